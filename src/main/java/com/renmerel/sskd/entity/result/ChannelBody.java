package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.ChannelItemBeen;

import java.util.List;

/**
 * The channels the user shows, in order, and the other channels he can add.
 */
public class ChannelBody {
    private List<ChannelItemBeen> display;
    private List<ChannelItemBeen> other;

    public List<ChannelItemBeen> getDisplay() {
        return display;
    }

    public void setDisplay(List<ChannelItemBeen> display) {
        this.display = display;
    }

    public List<ChannelItemBeen> getOther() {
        return other;
    }

    public void setOther(List<ChannelItemBeen> other) {
        this.other = other;
    }
}
