/*
 * A plain holder for one ad, set and read through pairs of getters and setters with no checks. An
 * unset type reads as 0 and the unset strings and array read as null.
 */
package com.renmerel.sskd.entity.been;

/**
 * An ad: type 0 is a video-style item, 1 three images, otherwise one image.
 */
public class ADInfoBeen {
    private String uri;
    private String title;
    private String link;
    private int type;
    /**
     * The array is stored and returned by reference, so a change made through either the caller's
     * array or the getter shows in both.
     */
    private String[] images;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }
}
