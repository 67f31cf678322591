/*
 * Reply whose data is one ChannelBody with the displayed and other channels.
 */
package com.renmerel.sskd.entity.result;

public class ChannelResult extends BaseResult {
    private ChannelBody data;

    public ChannelBody getData() {
        return data;
    }

    public void setData(ChannelBody data) {
        this.data = data;
    }
}
