/*
 * A plain record with no logic: the getters return exactly what the setters stored, so an unset
 * title or time reads as null and an unset coin reads as 0.
 */
package com.renmerel.sskd.entity.been;

/**
 * Coins earned by taking part in an activity.
 */
public class ActivityGoldRecordBeen {
    private String title;
    private String time;
    private int coin;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
