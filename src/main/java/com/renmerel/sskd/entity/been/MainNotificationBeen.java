/*
 * A plain holder for one start-up notification. It only stores its values and does not itself
 * track which uris have already been shown.
 */
package com.renmerel.sskd.entity.been;

/**
 * A notification shown at start; showType 0 shows it only once per uri.
 */
public class MainNotificationBeen {
    /**
     * The once-only rule for showType 0 goes by uri, so two notifications that share a uri count
     * as one.
     */
    private String uri;
    private int showType;
    private String title;
    private String content;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
