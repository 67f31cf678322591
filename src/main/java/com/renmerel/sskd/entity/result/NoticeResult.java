/*
 * Reply whose data is one NoticeBody holding the notice list.
 */
package com.renmerel.sskd.entity.result;

public class NoticeResult extends BaseResult {
    private NoticeBody data;

    public NoticeBody getData() {
        return data;
    }

    public void setData(NoticeBody data) {
        this.data = data;
    }
}
