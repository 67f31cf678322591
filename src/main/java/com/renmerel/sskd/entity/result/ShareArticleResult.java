/*
 * Reply to sharing an article, with its payload in one ShareArticleBeen beside code and msg.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.ShareArticleBeen;

public class ShareArticleResult extends BaseResult {
    private ShareArticleBeen data;

    public ShareArticleBeen getData() {
        return data;
    }

    public void setData(ShareArticleBeen data) {
        this.data = data;
    }
}
