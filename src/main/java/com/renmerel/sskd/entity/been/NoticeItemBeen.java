/*
 * A plain holder for one notice or announcement, set and read through pairs of getters and setters
 * without checks.
 */
package com.renmerel.sskd.entity.been;

/**
 * A notice or announcement and what a tap on it opens.
 */
public class NoticeItemBeen {
    /**
     * id is a plain int, and nothing in this class keeps it unique across notices.
     */
    private int id;
    private String title;
    private String content;
    private String time;
    private String link;
    /**
     * The class does not interpret actionType or link together; an unset actionType reads as 0 and
     * an unset link reads as null, so a caller must handle a notice that has nothing to open.
     */
    private int actionType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
