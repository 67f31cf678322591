/*
 * A plain holder for what a shared article shows: title, abs, link and thumb. All four are strings
 * that read as null until set, and the class does no formatting or checking of them.
 */
package com.renmerel.sskd.entity.been;

public class ShareArticleBeen {
    private String title;
    private String abs;
    private String link;
    private String thumb;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
