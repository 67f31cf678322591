package com.renmerel.sskd.entity.request;

/**
 * Request of update-user-news-channels: display is the JSON text of the uris of the user's
 * channels, in order, e.g. ["redian","keji"].
 */
public class ChannelRequest extends BaseRequest {
    private String display;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
