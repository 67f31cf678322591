/*
 * Shows a paged list of notice messages and acts as the view for NoticePresent. Once the activity
 * exists, init wires the presenter, the adapter and the list, then requests the first page. Each
 * scroll to the bottom requests the next page from the cursor mFrom. showNoticeView appends each
 * reply and moves that cursor forward. A ClearMessageEvent with type 0 from EventBus asks the
 * presenter to clear the notices, and a successful reply empties the shown list.
 */
package com.renmerel.sskd.me.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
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

public class NoticeFragment extends BaseFragment implements INoticeView, OnItemClickListener {

    @BindView(R.id.rcy)
    XRecyclerView mRcy;

    NoticePresent mPresent;
    NoticeAdapter mNoticeAdapter;
    /**
     * The adapter and this fragment share this one list. It is changed in place, so the adapter
     * always sees the current items, and onItemClick indexes into it by adapter position.
     */
    List<NoticeItemBeen> mData;

    /**
     * Paging cursor sent as the request's from value. It is 0 before any page has arrived and
     * afterwards holds the id of the last item received.
     */
    int mFrom = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        // Registration happens here and is undone in onDestroy, so events are only delivered
        // between those two points.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClearMessage(ClearMessageEvent event) {
        // Only type 0 concerns notices; events of any other type are ignored by this fragment.
        if (event.getType() == 0) {
            mPresent.clearNoticeData(JSON.toJSONString(new BaseRequest()));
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
        // Only load-more paging is used, which is why onRefresh below does nothing.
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

        // Requests the first page while mFrom is still 0.
        getData();
    }

    private void getData() {
        FormRequest request = new FormRequest();
        request.setFrom(mFrom);
        mPresent.getNoticeData(JSON.toJSONString(request));
    }

    @Override
    public void dismissLoadingView() {
        super.dismissLoadingView();
        // Ends the list footer's loading state after each request, so a later scroll can trigger
        // another load-more.
        mRcy.loadMoreComplete();
    }

    @Override
    public void showLoadingView() {
        // The full loading view is shown only for the first page; later pages show progress in the
        // list footer.
        if (mFrom == 0) {
            super.showLoadingView();
        }
    }

    @Override
    public void showError() {
        super.showError();
        mRcy.loadMoreComplete();
    }

    @Override
    public void showNoticeView(NoticeResult result) {
        if (ResultUtil.checkCode(getContext(), result)) {
            List<NoticeItemBeen> data = result.getData().getList();
            // A page of 10 or more items means another page may follow. A smaller or null list
            // turns load-more off and marks the end; for example, a page of 7 items stops paging.
            if (data != null && data.size() >= 10) {
                mRcy.setLoadingMoreEnabled(true);
            } else {
                mRcy.setLoadingMoreEnabled(false);
                mRcy.setNoMore(true);
            }
            // The first page replaces whatever is shown instead of being appended to it.
            if (mFrom == 0) {
                mData.clear();
            }
            if (data != null && !data.isEmpty()) {
                // For example, if the last item has id 57, the next load-more request is sent with
                // from=57.
                mFrom = data.get(data.size() - 1).getId();
                mData.addAll(data);
            }
            mNoticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showClearNoticeView(BaseResult result) {
        if (ResultUtil.checkCode(getContext(), result)) {
            mData.clear();
            mNoticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAnnouncesView(NoticeResult result) {

    }

    @Override
    public void showClearAnnouncesView(BaseResult result) {
    }

    @Override
    public void onItemClick(int position) {
        NoticeItemBeen been = mData.get(position);
        Log.i("dev", "actionType: " + been.getActionType());
        // Type 0 opens the link through AppUtils.goWebChorme and type 1 opens it in WebActivity.
        // Any other value is passed to ActionTypeUtil with only the type, not the link.
        switch (been.getActionType()) {
            case 0:
                AppUtils.goWebChorme(getContext(),been.getLink());
                break;
            case 1:
                WebActivity.start(getContext(),been.getLink());
                break;
            default:
                ActionTypeUtil.switchActionType(getContext(),been.getActionType());
                break;
        }
    }
}
