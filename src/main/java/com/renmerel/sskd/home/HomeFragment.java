/*
 * Shows the user's channels as scrollable tabs over a ViewPager whose pages come from
 * WebViewPagerAdapter. After the activity is created, init() attaches a ChannelControlPresent,
 * wires tabs, pager and adapter to the shared mChannelDatas list, and asks for saved channels, so
 * a cached list can appear before the server's. Every channel list, whether from the presenter, a
 * ChannelEvent or a login, goes through showUserNewChannels, which refills the list and reselects
 * the last channel by name. EventBus registration and the presenter both last from onCreateView
 * and init until onDestroyView.
 */
package com.renmerel.sskd.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.apprentice.ApprenticeActivity;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.BaseFragment;
import com.renmerel.sskd.base.LogVisitPageType;
import com.renmerel.sskd.entity.been.ChannelItemBeen;
import com.renmerel.sskd.entity.event.ChannelEvent;
import com.renmerel.sskd.entity.event.LoginEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.ChannelBody;
import com.renmerel.sskd.entity.result.ChannelResult;
import com.renmerel.sskd.home.channel.ChannelControlActivity;
import com.renmerel.sskd.home.channel.ChannelControlPresent;
import com.renmerel.sskd.home.channel.IChannelControlView;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.utils.FragmentBackHelper;
import com.renmerel.sskd.utils.ResultUtil;
import com.renmerel.sskd.view.CountSlideView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements FragmentBackHelper.FragmentBackHandler, IChannelControlView, ViewPager.OnPageChangeListener, CountSlideView.onSlideListener {

    TabLayout mTabChannel;
    CountSlideView mCountSlideView;
    ViewPager mViewPager;
    ChannelControlPresent mChannelPresent;

    WebViewPagerAdapter mAdapter;

    /**
     * 频道的数据，一个频道对应一个Uri和url
     */
    List<ChannelItemBeen> mChannelDatas = new ArrayList<>();
    /**
     * Name of the last channel the user paged to. Channels are matched by name, not position, so
     * the selection survives a reordered or refreshed list.
     */
    String mLastSelectChannelName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }


    /**
     * Without a stored token the user is sent to the login screen; otherwise the apprentice screen
     * opens with an empty string argument.
     */
    void addApprentice() {
        if (TextUtils.isEmpty(BaseRequest.token)) {
            LoginActivity.start(getContext());
        } else {
            ApprenticeActivity.start(getContext(), "");
        }
    }

    /**
     * Reloads the channels from the server whenever a LoginEvent is posted, delivered on the main
     * thread because the result updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent login) {
        getChannelData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewChannel(ChannelEvent event) {
        List<ChannelItemBeen> data = event.getData();
        ChannelResult result = new ChannelResult();
        ChannelBody body = new ChannelBody();
        body.setDisplay(data);
        result.setData(body);
        //显示
        showUserNewChannels(result);
        getChannelData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in init; the presenter's callbacks check getView() for null before
        // touching this fragment.
        mChannelPresent.detachView();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        mCountSlideView.setOnSlideListener(this);
        setPageType(LogVisitPageType.INDEX);
        mChannelPresent = new ChannelControlPresent();
        mChannelPresent.attachView(this);
        mTabChannel.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The adapter receives mChannelDatas itself, which showUserNewChannels later changes in
        // place rather than replacing.
        mAdapter = new WebViewPagerAdapter(getContext(), mChannelDatas);
        mViewPager.setAdapter(mAdapter);
        mTabChannel.setupWithViewPager(mViewPager, true);
        mViewPager.addOnPageChangeListener(this);
        // Shows any cached channel list right away, then requests a fresh one from the server.
        mChannelPresent.getSaveUserNewChannel();
    }

    private void getChannelData() {
        mChannelPresent.getUserNewChannel(JSON.toJSONString(new BaseRequest()));
    }

    void channelControl() {
        ChannelControlActivity.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only FLAG_CHANNEL_CONTROL with RESULT_OK is handled. The chosen channel name arrives
        // under "channel".
        if (requestCode == BaseActivity.FLAG_CHANNEL_CONTROL) {
            if (resultCode == Activity.RESULT_OK) {
                switchChannel(data.getStringExtra("channel"));
            }
        }
    }

    /**
     * Linear search by channel name. When nothing matches, including a null name, position stays 0
     * and the first channel is shown.
     */
    private void switchChannel(String channel) {
        int position = 0;
        for (int i = 0; i < mChannelDatas.size(); i++) {
            if (mChannelDatas.get(i).getName().equals(channel)) {
                position = i;
                break;
            }
        }
        mViewPager.setCurrentItem(position);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showUserNewChannels(ChannelResult result) {
        // When the result check fails, the current tabs and pages are left as they are.
        if (!ResultUtil.checkCode(getContext(), result)) {
            return;
        }
        List<ChannelItemBeen> data = result.getData().getDisplay();
        // clear and addAll keep the same list object, and notifyDataSetChanged then makes the
        // pager and the linked tabs pick up the new count.
        mChannelDatas.clear();
        mChannelDatas.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Example: if "News" was last selected and now sits at index 2 of the new list, pager and
        // tab move to 2. If it is gone or nothing was selected yet, they fall back to 0.
        int lastTimePosition = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals(mLastSelectChannelName)) {
                lastTimePosition = i;
                break;
            }
        }
        mViewPager.setCurrentItem(lastTimePosition, true);
        // setCurrentItem does not call onPageSelected when the item is unchanged, so the tab and
        // the logged channel uri are set here directly.
        mTabChannel.getTabAt(lastTimePosition).select();
        setLogVisitChannelUri(mChannelDatas.get(mViewPager.getCurrentItem()).getUri());
    }

    @Override
    public void showUserVideoChannels(ChannelResult result) {

    }

    @Override
    public void showSaveUserNewChannelsResult(BaseResult result) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.i("gao", "selected: " + position);
        mTabChannel.getTabAt(position).select();
        ChannelItemBeen been = mChannelDatas.get(position);
        setLogVisitChannelUri(been.getUri());
        setLogVisiturl(been.getUrl());
        mLastSelectChannelName = been.getName();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSlide(int slideDown, int slidUp) {
        setSlideDown(slideDown);
        setSlideUp(slidUp);
    }
}
