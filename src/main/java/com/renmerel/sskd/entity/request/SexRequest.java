/*
 * Carries the user's sex as an int; values aren't checked here.
 */
package com.renmerel.sskd.entity.request;

public class SexRequest extends BaseRequest {
    private int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
