/*
 * Groups eleven lists of TrackersReportBeen, one per ad lifecycle event in the JSON sketch inside
 * the class: show, show_before, click, download start, success and failure, install start, success
 * and failure, active_before and active. Each list sits behind a getter and setter pair with no
 * checks. A list that was never set stays null, so callers must null-check before iterating.
 */
package com.renmerel.sskd.cpm.result;

import java.util.List;

/**
 * Each field below has the same name as a key in the commented JSON shape, and each key holds an
 * array of report entries.
 */
public class TrackersBeen {
    /*
              "trackers": {
                  "show": [
                      {}
                  ],
                  "show_before": [
                      {}
                  ],
                  "click": [
                      {}
                  ],
                  "download_start": [
                      {}
                  ],
                  "download_success": [
                      {}
                  ],
                  "download_failed": [
                      {}
                  ],
                  "install_start": [
                      {}
                  ],
                  "install_success": [
                      {}
                  ],
                  "install_failed": [
                      {}
                  ],
                  "active_before": [
                      {}
                  ],
                  "active": [
                      {}
                  ]
              }
       */

    List<TrackersReportBeen> show;
    /**
     * Setters store the caller's list reference itself, so later changes to that list show through
     * the matching getter.
     */
    List<TrackersReportBeen> show_before;
    List<TrackersReportBeen> click;
    /**
     * The three download lists cover start, success and failure as separate events. Any of them
     * may be empty or null independently of the others.
     */
    List<TrackersReportBeen> download_start;
    List<TrackersReportBeen> download_success;
    List<TrackersReportBeen> download_failed;
    /**
     * Install events follow the same start, success and failure split as the download lists above.
     */
    List<TrackersReportBeen> install_start;
    List<TrackersReportBeen> install_success;
    List<TrackersReportBeen> install_failed;
    /**
     * active_before and active pair up the same way show_before and show do, one list before the
     * event and one for the event itself.
     */
    List<TrackersReportBeen> active_before;
    List<TrackersReportBeen> active;

    public List<TrackersReportBeen> getShow_before() {
        return show_before;
    }

    public void setShow_before(List<TrackersReportBeen> show_before) {
        this.show_before = show_before;
    }

    public List<TrackersReportBeen> getShow() {
        return show;
    }

    public void setShow(List<TrackersReportBeen> show) {
        this.show = show;
    }

    public List<TrackersReportBeen> getClick() {
        return click;
    }

    public void setClick(List<TrackersReportBeen> click) {
        this.click = click;
    }

    public List<TrackersReportBeen> getDownload_start() {
        return download_start;
    }

    public void setDownload_start(List<TrackersReportBeen> download_start) {
        this.download_start = download_start;
    }

    public List<TrackersReportBeen> getDownload_success() {
        return download_success;
    }

    public void setDownload_success(List<TrackersReportBeen> download_success) {
        this.download_success = download_success;
    }

    public List<TrackersReportBeen> getDownload_failed() {
        return download_failed;
    }

    public void setDownload_failed(List<TrackersReportBeen> download_failed) {
        this.download_failed = download_failed;
    }

    public List<TrackersReportBeen> getInstall_start() {
        return install_start;
    }

    public void setInstall_start(List<TrackersReportBeen> install_start) {
        this.install_start = install_start;
    }

    public List<TrackersReportBeen> getInstall_success() {
        return install_success;
    }

    public void setInstall_success(List<TrackersReportBeen> install_success) {
        this.install_success = install_success;
    }

    public List<TrackersReportBeen> getInstall_failed() {
        return install_failed;
    }

    public void setInstall_failed(List<TrackersReportBeen> install_failed) {
        this.install_failed = install_failed;
    }

    public List<TrackersReportBeen> getActive_before() {
        return active_before;
    }

    public void setActive_before(List<TrackersReportBeen> active_before) {
        this.active_before = active_before;
    }

    public List<TrackersReportBeen> getActive() {
        return active;
    }

    public void setActive(List<TrackersReportBeen> active) {
        this.active = active;
    }
}
