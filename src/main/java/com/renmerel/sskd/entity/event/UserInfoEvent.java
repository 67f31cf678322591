package com.renmerel.sskd.entity.event;

/**
 * Posted when the user's profile changed.
 */
public class UserInfoEvent {
    private boolean change;

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
