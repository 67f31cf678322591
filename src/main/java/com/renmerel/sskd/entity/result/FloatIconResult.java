/*
 * Reply whose data is one FloatIconBeen, alongside the inherited code and msg fields.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.FloatIconBeen;

public class FloatIconResult extends BaseResult {
    private FloatIconBeen data;

    public FloatIconBeen getData() {
        return data;
    }

    public void setData(FloatIconBeen data) {
        this.data = data;
    }
}
