/*
 * Holds one row of a channel's article list, which is either an article or a CPM ad. The cpm flag
 * tells which, and for an ad cpmData carries the ad body. All fields are set and read through
 * pairs of getters and setters with no checks, so cpm and cpmData can disagree if only one of them
 * is set.
 */
package com.renmerel.sskd.entity.been;

import com.renmerel.sskd.cpm.result.CPMResultBody;

import java.util.List;

/**
 * An article of a channel, or a CPM ad placed between the articles (CPM true, cpmData set).
 */
public class ArticleBeen {
    /**
     * id anchors paging: ArticlesRequest sends an article id with type 0 to get newer articles or
     * 1 to get older ones.
     */
    private int id;
    private String curi;
    private String uri;
    private String link;
    private String title;
    /**
     * The thumbs list is kept and returned by reference, not copied.
     */
    private List<String> thumbs;
    private boolean cpm;
    private CPMResultBody cpmData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCuri() {
        return curi;
    }

    public void setCuri(String curi) {
        this.curi = curi;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    public boolean isCPM() {
        return cpm;
    }

    public void setCPM(boolean cpm) {
        this.cpm = cpm;
    }

    public CPMResultBody getCpmData() {
        return cpmData;
    }

    public void setCpmData(CPMResultBody cpmData) {
        this.cpmData = cpmData;
    }
}
