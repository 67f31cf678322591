package com.renmerel.sskd.entity.been;

/**
 * The floating icon on the main screen and what a tap on it opens.
 */
public class FloatIconBeen {
    private String icon;
    private String url;
    private int actionType;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
