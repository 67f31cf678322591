/*
 * Reply whose data is a list of IncomeShowItemBeen, the same item type that IncomeBody lists; the
 * list is null until set.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.IncomeShowItemBeen;

import java.util.List;

public class GoldByReadResult extends BaseResult {
    private List<IncomeShowItemBeen> data;

    public List<IncomeShowItemBeen> getData() {
        return data;
    }

    public void setData(List<IncomeShowItemBeen> data) {
        this.data = data;
    }
}
