/*
 * Holds one page-visit tick for logging. A caller sets each field before the request goes out, and
 * the getters return what was stored, with no checks and no defaults beyond Java's 0 and null.
 */
package com.renmerel.sskd.entity.request;

import com.renmerel.sskd.entity.been.ADDataUri;
import com.renmerel.sskd.entity.been.ActionType;

/**
 * One page-visit tick: duration so far, the page's uuid, app version, page type, the page url and
 * channel, an optional ad payload and the swipe/tap counts since the last tick.
 */
public class LogVisitRequest extends BaseRequest {
    private int duration;
    private String uri;
    /**
     * v holds the app version as an int, unlike the string uri and url.
     */
    private int v;
    private int pageType;
    private String url;
    private String channelUri;
    /**
     * Left null when the tick has no ad; the setter keeps the given reference, so later changes to
     * that ADDataUri object show up in this request.
     */
    private ADDataUri data;
    /**
     * Same rule as data: the ActionType object is stored as passed, not copied.
     */
    private ActionType action;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannelUri() {
        return channelUri;
    }

    public void setChannelUri(String channelUri) {
        this.channelUri = channelUri;
    }

    public ADDataUri getData() {
        return data;
    }

    public void setData(ADDataUri data) {
        this.data = data;
    }

    public ActionType getAction() {
        return action;
    }

    public void setAction(ActionType action) {
        this.action = action;
    }
}
