/*
 * Carries the list by reference, so a receiver sees later changes to it; an unset list reads as
 * null.
 */
package com.renmerel.sskd.entity.event;

import com.renmerel.sskd.entity.been.ChannelItemBeen;

import java.util.List;

/**
 * The channels the user chose, in order.
 */
public class ChannelEvent {
    private List<ChannelItemBeen> data;

    public List<ChannelItemBeen> getData() {
        return data;
    }

    public void setData(List<ChannelItemBeen> data) {
        this.data = data;
    }
}
