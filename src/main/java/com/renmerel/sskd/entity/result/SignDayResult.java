/*
 * Reply whose data is one SignDayBody, the sign-in calendar.
 */
package com.renmerel.sskd.entity.result;

public class SignDayResult extends BaseResult {
    private SignDayBody data;

    public SignDayBody getData() {
        return data;
    }

    public void setData(SignDayBody data) {
        this.data = data;
    }
}
