package com.renmerel.sskd.entity.been;

/**
 * A shared article: its title, when it was shared, how often it was read and the coins it earned.
 */
public class ArticleItemBeen {
    private String title;
    private String time;
    private int reads;
    private int award;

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

    public int getReads() {
        return reads;
    }

    public void setReads(int reads) {
        this.reads = reads;
    }

    public int getAward() {
        return award;
    }

    public void setAward(int award) {
        this.award = award;
    }
}
