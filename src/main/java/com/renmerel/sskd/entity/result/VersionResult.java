/*
 * Reply whose data is one VersionBeen, beside the inherited code and msg fields.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.VersionBeen;

public class VersionResult extends BaseResult {
    private VersionBeen data;

    public VersionBeen getData() {
        return data;
    }

    public void setData(VersionBeen data) {
        this.data = data;
    }
}
