/*
 * Shows the video channels as scrollable tabs over a ViewPager of ArticleFragment pages and keeps
 * visit logging pointed at the selected channel. Once the activity is created, init sets the page
 * type, passes slide counts from CountSlideView to the base fragment, attaches
 * ChannelControlPresent, connects the adapter and tabs to one shared channel list and requests the
 * user's video channels. When the list arrives it is replaced in place, the adapter is refreshed,
 * and the previously selected channel, matched by name, is selected again.
 */
package com.renmerel.sskd.video;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.apprentice.ApprenticeActivity;
import com.renmerel.sskd.base.BaseFragment;
import com.renmerel.sskd.base.LogVisitPageType;
import com.renmerel.sskd.cpm.CpmUtil;
import com.renmerel.sskd.entity.been.ChannelItemBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.ChannelResult;
import com.renmerel.sskd.home.channel.ChannelControlPresent;
import com.renmerel.sskd.home.channel.IChannelControlView;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.utils.FragmentBackHelper;
import com.renmerel.sskd.utils.ResultUtil;
import com.renmerel.sskd.video.Article.ArticleFragment;
import com.renmerel.sskd.view.CountSlideView;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment implements FragmentBackHelper.FragmentBackHandler, IChannelControlView {
    @BindView(R.id.tab_channel)
    TabLayout mTabChannel;
    @BindView(R.id.count_slide)
    CountSlideView mCountSlideView;
    @BindView(R.id.viewpager_content)
    ViewPager mViewPager;
    VideoPagerAdapter mAdapter;
    List<ArticleFragment> mFragments;
    /**
     * This is the same list the adapter reads, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    List<ChannelItemBeen> mChannelDatas = new ArrayList<>();
    ChannelControlPresent mChannelPresent;
    /**
     * Name of the page selected last; it is kept across channel reloads so that channel can be
     * selected again. It starts empty, so unless a channel has an empty name the first load
     * selects index 0.
     */
    String mLastSelectChannelName = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound views already exist.
        init();
        getCPMData();
    }

    private void getCPMData() {
        CpmUtil.createCpm();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mChannelPresent.detachView();
    }

    @OnClick(R.id.lay_add_user)
    void addApprentice() {
        // An empty token means the user is not logged in, so the login screen opens instead.
        if (TextUtils.isEmpty(BaseRequest.token)) {
            LoginActivity.start(getContext());
        } else {
            ApprenticeActivity.start(getContext(), "");
        }
    }

    private void init() {
        setPageType(LogVisitPageType.VIDEOS);
        // Each pair of slide counts from the view is passed to the base fragment's down and up
        // counters.
        mCountSlideView.setOnSlideListener(new CountSlideView.onSlideListener() {
            @Override
            public void onSlide(int slideDown, int slidUp) {
                setSlideDown(slideDown);
                setSlideUp(slidUp);
            }
        });
        mChannelPresent = new ChannelControlPresent();
        mChannelPresent.attachView(this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("position", "onPageSelected: " + position);

                setLogVisitChannelUri(mChannelDatas.get(position).getUri());
                ChannelItemBeen tempBeen = mChannelDatas.get(position);
                mLastSelectChannelName = tempBeen.getName();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabChannel.setTabMode(TabLayout.MODE_SCROLLABLE);
        mFragments = new ArrayList<>();

        // The adapter shares mChannelDatas, which stays empty until the first channel response
        // arrives.
        mAdapter = new VideoPagerAdapter(getChildFragmentManager(), mChannelDatas);

        mViewPager.setAdapter(mAdapter);
        // The tabs take their titles from the adapter's getPageTitle; the true flag makes them
        // rebuild when the adapter's data changes.
        mTabChannel.setupWithViewPager(mViewPager, true);

        getChannelData();
    }


    private void getChannelData() {
        // A new BaseRequest, serialized to JSON, is the whole request payload.
        BaseRequest baseRequest = new BaseRequest();
        String data = JSON.toJSONString(baseRequest);
        mChannelPresent.getUserVideoChannel(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mChannelPresent.detachView();

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to the host.
        return false;
    }

    /**
     * Nothing to do here: this fragment only requests video channels.
     */
    @Override
    public void showUserNewChannels(ChannelResult result) {

    }

    @Override
    public void showUserVideoChannels(ChannelResult result) {
        // Only a result accepted by ResultUtil.checkCode replaces the channels; otherwise the old
        // list stays.
        if (ResultUtil.checkCode(getContext(), result)) {
            List<ChannelItemBeen> data = result.getData().getDisplay();

            mChannelDatas.clear();
            mChannelDatas.addAll(data);
            mAdapter.notifyDataSetChanged();
            // With no channels there is no tab or page to select, so the reselect step is skipped.
            if (data.isEmpty()) return;
            int lastTimePosition = 0;

            // Restore the channel that was selected before the reload
            for (int i = 0; i < data.size(); i++) {
                // The first exact name match wins. With channels A, B, C and last name B, position
                // 1 is used; with no match the loop leaves position 0.
                if (data.get(i).getName()
                        .equals(mLastSelectChannelName)) {
                    lastTimePosition = i;
                    break;
                }
            }
            mViewPager.setCurrentItem(lastTimePosition, true);

            mTabChannel.getTabAt(lastTimePosition)
                    .select();

            // Logging follows the pager's current item, which setCurrentItem has just set.
            setLogVisitChannelUri(mChannelDatas.get(mViewPager.getCurrentItem()).getUri());
        }
    }

    @Override
    public void showSaveUserNewChannelsResult(BaseResult result) {

    }
}
