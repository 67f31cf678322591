package com.renmerel.sskd.home.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.been.ChannelItemBeen;
import com.renmerel.sskd.entity.event.ChannelEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.ChannelRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.ChannelResult;
import com.renmerel.sskd.utils.ResultUtil;
import com.renmerel.sskd.view.DragGrid;
import com.renmerel.sskd.view.OtherGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 频道管理: the user's channels above, the other channels below. In edit mode a tap moves a channel
 * between the two grids and a long press drags it to another place; leaving edit mode saves the
 * order. Outside edit mode a tap on one of the user's channels opens it on the home page.
 */
public class ChannelControlActivity extends BaseActivity implements IChannelControlView {

    /**
     * Filled by ChannelControlActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    TextView mtvTitle;
    TextView mtvEditChannelTip;
    DragGrid userGridView;
    OtherGridView otherGridView;
    Button mbtEdit;

    ChannelControlPresent mPresent;
    /**
     * The adapters hold these same list objects; channels are moved between them in place.
     */
    List<ChannelItemBeen> mUserChannels = new ArrayList<>();
    List<ChannelItemBeen> mOtherChannels = new ArrayList<>();
    ChannelAdapter mUserAdapter;
    ChannelAdapter mOtherAdapter;
    boolean mIsEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_control);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The fragment gets FLAG_CHANNEL_CONTROL back, and RESULT_OK with the extra "channel" (a
     * channel name) when the user picked a channel.
     */
    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ChannelControlActivity.class);
        fragment.startActivityForResult(intent, BaseActivity.FLAG_CHANNEL_CONTROL);
    }

    private void init() {
        mtvTitle.setText("频道管理");
        mUserAdapter = new ChannelAdapter(this, mUserChannels);
        userGridView.setAdapter(mUserAdapter);
        mOtherAdapter = new ChannelAdapter(this, mOtherChannels);
        otherGridView.setAdapter(mOtherAdapter);
        userGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickUserChannel(position);
            }
        });
        otherGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickOtherChannel(position);
            }
        });
        switchEditState(false);
        mPresent = new ChannelControlPresent();
        mPresent.attachView(this);
        mPresent.getUserNewChannel(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    private void clickUserChannel(int position) {
        if (mIsEdit) {
            // The home page needs at least one channel.
            if (mUserChannels.size() == 1) {
                showToast("至少保留一个频道");
                return;
            }
            mOtherChannels.add(mUserChannels.remove(position));
            mUserAdapter.notifyDataSetChanged();
            mOtherAdapter.notifyDataSetChanged();
        } else {
            Intent data = new Intent();
            data.putExtra("channel", mUserChannels.get(position).getName());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void clickOtherChannel(int position) {
        if (mIsEdit) {
            mUserChannels.add(mOtherChannels.remove(position));
            mUserAdapter.notifyDataSetChanged();
            mOtherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles edit mode. Leaving it saves the user's channels in their new order.
     */
    void editChannel() {
        if (mIsEdit) {
            saveChannel();
        }
        switchEditState(!mIsEdit);
    }

    private void switchEditState(boolean isEdit) {
        mIsEdit = isEdit;
        mUserAdapter.setEdit(isEdit);
        if (isEdit) {
            mbtEdit.setText("完成");
            mtvEditChannelTip.setText("点击删除，长按拖动排序");
        } else {
            mbtEdit.setText("编辑");
            mtvEditChannelTip.setText("点击进入频道");
        }
    }

    /**
     * Sends the uris of the user's channels, in order, as JSON text.
     */
    private void saveChannel() {
        List<String> uris = new ArrayList<>();
        for (ChannelItemBeen been : mUserChannels) {
            uris.add(been.getUri());
        }
        ChannelRequest request = new ChannelRequest();
        request.setDisplay(JSON.toJSONString(uris));
        mPresent.saveUserNewChannel(JSON.toJSONString(request));
    }

    /**
     * In edit mode, back leaves edit mode (and saves) instead of closing the screen.
     */
    void back() {
        if (mIsEdit) {
            editChannel();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void showUserNewChannels(ChannelResult result) {
        if (!ResultUtil.checkCode(this, result)) {
            return;
        }
        mUserChannels.clear();
        mUserChannels.addAll(result.getData().getDisplay());
        mOtherChannels.clear();
        mOtherChannels.addAll(result.getData().getOther());
        mUserAdapter.notifyDataSetChanged();
        mOtherAdapter.notifyDataSetChanged();
    }

    /**
     * This screen edits the news channels only.
     */
    @Override
    public void showUserVideoChannels(ChannelResult result) {

    }

    /**
     * Once the server holds the new order, the home page is told to show it.
     */
    @Override
    public void showSaveUserNewChannelsResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            ChannelEvent event = new ChannelEvent();
            event.setData(new ArrayList<>(mUserChannels));
            EventBus.getDefault().post(event);
        }
    }
}
