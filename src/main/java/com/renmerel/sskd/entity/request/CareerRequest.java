package com.renmerel.sskd.entity.request;

/**
 * career is the id of a JobItemBeen.
 */
public class CareerRequest extends BaseRequest {
    private int career;

    public int getCareer() {
        return career;
    }

    public void setCareer(int career) {
        this.career = career;
    }
}
