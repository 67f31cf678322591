/*
 * Reply whose data is one ArticleRecordBody, beside the inherited code and msg.
 */
package com.renmerel.sskd.entity.result;

public class ArticleRecordResult extends BaseResult {
    private ArticleRecordBody data;

    public ArticleRecordBody getData() {
        return data;
    }

    public void setData(ArticleRecordBody data) {
        this.data = data;
    }
}
