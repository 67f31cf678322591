/*
 * Shows a paged list of announcements in an XRecyclerView and opens an item's link or action when
 * it is tapped. init attaches a NoticePresent and requests the first page; each page comes back
 * through showAnnouncesView. Each request carries mFrom, the id of the last item loaded, so the
 * next load-more continues after it. A page of fewer than 10 items turns load-more off and marks
 * the list as ended. While resumed, the fragment listens on EventBus for ClearMessageEvent and,
 * for type 1, asks the presenter to clear announcements; showClearAnnouncesView then empties the
 * list.
 */
package com.renmerel.sskd.me.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseFragment;
import com.renmerel.sskd.callback.OnItemClickListener;
import com.renmerel.sskd.entity.been.NoticeItemBeen;
import com.renmerel.sskd.entity.event.ClearMessageEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.FormRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.NoticeResult;
import com.renmerel.sskd.utils.ActionTypeUtil;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.ResultUtil;
import com.renmerel.sskd.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnnouncesFragment extends BaseFragment implements INoticeView, OnItemClickListener {


    XRecyclerView mRcy;

    List<NoticeItemBeen> mData;
    NoticeAdapter mNoticeAdapter;
    NoticePresent mPresent;

    /**
     * Paging cursor. At 0 it marks the first page, which shows the full loading view and replaces
     * the list; afterwards it holds the id of the last loaded item.
     */
    int mFrom = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are received only between onResume and onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClearMessage(ClearMessageEvent event) {
        // MessageActivity sends type 1 when its pager shows index 1, which is this fragment.
        if (event.getType() == 1) {
            mPresent.clearAnnouncesData(JSON.toJSONString(new BaseRequest()));
        }
    }

    private void init() {
        mPresent = new NoticePresent();
        mPresent.attachView(this);
        mData = new ArrayList<>();
        mNoticeAdapter = new NoticeAdapter(getContext(), mData);
        mNoticeAdapter.setOnItemClickListener(this);

        mRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcy.setAdapter(mNoticeAdapter);
        mRcy.setFootViewText("加载中", "暂无更多内容");
        // Pull-to-refresh is disabled and onRefresh is empty, so only load-more fetches further
        // pages.
        mRcy.setPullRefreshEnabled(false);
        mRcy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });

        getData();
    }

    private void getData() {
        FormRequest request = new FormRequest();
        request.setFrom(mFrom);
        mPresent.getAnnouncesData(JSON.toJSONString(request));
    }

    @Override
    public void dismissLoadingView() {
        super.dismissLoadingView();
        // Ends the footer's loading state so that load-more can fire again.
        mRcy.loadMoreComplete();
    }

    @Override
    public void showLoadingView() {
        // Only the first page shows the base loading view; later pages rely on the list footer.
        if (mFrom == 0) {
            super.showLoadingView();
        }
    }

    @Override
    public void showError() {
        super.showError();
        mRcy.loadMoreComplete();
    }

    /**
     * Unused here, because this fragment requests only announcements.
     */
    @Override
    public void showNoticeView(NoticeResult result) {
    }

    @Override
    public void showClearNoticeView(BaseResult result) {
    }

    @Override
    public void showAnnouncesView(NoticeResult result) {

        if (ResultUtil.checkCode(getContext(), result)) {
            List<NoticeItemBeen> data = result.getData().getList();
            // Ten items count as a full page: a page of 10 keeps load-more on, while a page of 7
            // turns it off and shows the no-more footer.
            if (data != null && data.size() >= 10) {
                mRcy.setLoadingMoreEnabled(true);
            } else {
                mRcy.setLoadingMoreEnabled(false);
                mRcy.setNoMore(true);
            }
            // Clearing only on the first page means later pages append to what is already shown.
            if (mFrom == 0) {
                mData.clear();
            }
            if (data != null && !data.isEmpty()) {
                // For example, a page whose last item has id 57 makes the next request send from
                // 57; an empty page leaves mFrom unchanged.
                mFrom = data.get(data.size() - 1).getId();
                mData.addAll(data);
            }
            mNoticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showClearAnnouncesView(BaseResult result) {
        if (ResultUtil.checkCode(getContext(), result)) {
            // Only the local list is emptied; mFrom keeps its last value.
            mData.clear();
            mNoticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        NoticeItemBeen been = mData.get(position);
        Log.i("gao", "actionType: "+been.getActionType());
        // Action type 1 opens the link in the in-app WebActivity, 0 passes it to
        // AppUtils.goWebChorme, and any other type goes to ActionTypeUtil.
        switch (been.getActionType()) {
            case 1://网页跳转
                WebActivity.start(getContext(),been.getLink());
                break;
            case 0:
                AppUtils.goWebChorme(getContext(), been.getLink());
                break;
            default:
                ActionTypeUtil.switchActionType(getContext(), been.getActionType());
                break;
        }
    }
}
