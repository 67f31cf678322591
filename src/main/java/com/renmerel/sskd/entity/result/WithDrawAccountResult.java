/*
 * Reply whose data is one WithDrawAccountBeen, beside the inherited code and msg fields.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.WithDrawAccountBeen;

public class WithDrawAccountResult extends BaseResult {
    private WithDrawAccountBeen data;

    public WithDrawAccountBeen getData() {
        return data;
    }

    public void setData(WithDrawAccountBeen data) {
        this.data = data;
    }
}
