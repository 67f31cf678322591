/*
 * A plain holder for one task, read and written through pairs of getters and setters with no
 * checks on the values.
 */
package com.renmerel.sskd.entity.been;

/**
 * A task: status 0 means not done yet; page names the screen that does it.
 */
public class ActivityTaskBeen {
    private String title;
    private String desc;
    private int coin;
    /**
     * An unset status reads as 0, the same value as a task that is not done yet, so the two cannot
     * be told apart.
     */
    private int status;
    /**
     * The class does no mapping from page to a screen; it only stores the number.
     */
    private int page;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
