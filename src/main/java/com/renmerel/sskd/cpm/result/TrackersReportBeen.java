package com.renmerel.sskd.cpm.result;

/**
 * One tracking address of an ad event; ReportUtils requests it when the event happens. The field
 * name matches the JSON key.
 */
public class TrackersReportBeen {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
