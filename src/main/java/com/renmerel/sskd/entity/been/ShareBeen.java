/*
 * A plain holder for share content: title, abs, image and link. All four are strings that read as
 * null until set, and the class neither formats nor checks them.
 */
package com.renmerel.sskd.entity.been;

public class ShareBeen {
    private String title;
    private String abs;
    private String image;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbs() {
        return abs;
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
