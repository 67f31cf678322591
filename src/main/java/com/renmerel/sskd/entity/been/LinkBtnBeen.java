package com.renmerel.sskd.entity.been;

/**
 * A button: text is its label, data the url it opens; actionType 0 opens a browser, 1 the app's
 * web screen, others a screen of the app.
 */
public class LinkBtnBeen {
    private String text;
    private String data;
    private int actionType;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
