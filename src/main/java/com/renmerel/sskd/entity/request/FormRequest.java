package com.renmerel.sskd.entity.request;

/**
 * from is the id of the last item already shown, 0 for the first page.
 */
public class FormRequest extends BaseRequest {
    private int from;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
