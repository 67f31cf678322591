/*
 * Callbacks that ChannelControlPresent uses to deliver parsed channel lists and the save reply;
 * loading and error methods come from IBaseView.
 */
package com.renmerel.sskd.home.channel;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.ChannelResult;

public interface IChannelControlView extends IBaseView {

    void showUserNewChannels(ChannelResult result);
    void showUserVideoChannels(ChannelResult result);
    void showSaveUserNewChannelsResult(BaseResult result);
}
