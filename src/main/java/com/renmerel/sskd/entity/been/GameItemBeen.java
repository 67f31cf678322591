/*
 * A plain holder for one game entry; its fields are set and read through pairs of getters and
 * setters without any checks.
 */
package com.renmerel.sskd.entity.been;

/**
 * A game and the button that opens it.
 */
public class GameItemBeen {
    private String icon;
    private String title;
    private String desc;
    /**
     * The button is a nested LinkBtnBeen, so its label, url and actionType come with the game; the
     * field is null until set.
     */
    private LinkBtnBeen link;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public LinkBtnBeen getLink() {
        return link;
    }

    public void setLink(LinkBtnBeen link) {
        this.link = link;
    }
}
