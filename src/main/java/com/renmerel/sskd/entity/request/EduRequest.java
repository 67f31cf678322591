/*
 * Sends one edu int, with the inherited BaseRequest getter adding the shared token.
 */
package com.renmerel.sskd.entity.request;

public class EduRequest extends BaseRequest {
    private int edu;

    public int getEdu() {
        return edu;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }
}
