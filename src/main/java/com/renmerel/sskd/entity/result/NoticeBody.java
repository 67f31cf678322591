/*
 * Wraps the notice items in one list field, which NoticeResult carries as data; the list is null
 * until set.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.NoticeItemBeen;

import java.util.List;

public class NoticeBody {
    private List<NoticeItemBeen> list;

    public List<NoticeItemBeen> getList() {
        return list;
    }

    public void setList(List<NoticeItemBeen> list) {
        this.list = list;
    }
}
