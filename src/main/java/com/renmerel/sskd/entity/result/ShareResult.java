/*
 * Reply to a share request, with its payload in one ShareBeen beside code and msg.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.ShareBeen;

public class ShareResult extends BaseResult {
    private ShareBeen data;

    public ShareBeen getData() {
        return data;
    }

    public void setData(ShareBeen data) {
        this.data = data;
    }
}
