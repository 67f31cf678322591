package com.renmerel.sskd.entity.event;

/**
 * Asks to clear the messages of a page: 0 notices, 1 announcements.
 */
public class ClearMessageEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
