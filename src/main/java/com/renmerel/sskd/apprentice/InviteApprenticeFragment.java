/*
 * Builds the invite tab: a list of the newest apprentices, plus the invite code, share link and
 * total earnings that are passed to ShareIncomeActivity. init creates an ApprenticePresent,
 * attaches this view and starts the requests. Their answers come back through the show callbacks,
 * which keep a value only when ResultUtil.checkCode accepts the result. The presenter is detached
 * in onDestroy.
 */
package com.renmerel.sskd.apprentice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BaseFragment;
import com.renmerel.sskd.entity.been.NewFriendBeen;
import com.renmerel.sskd.entity.been.ShareBeen;
import com.renmerel.sskd.entity.been.UserHomeBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.ShareRequest;
import com.renmerel.sskd.entity.result.FriendGoldResult;
import com.renmerel.sskd.entity.result.NewFriendsResult;
import com.renmerel.sskd.entity.result.ShareResult;
import com.renmerel.sskd.entity.result.TotalEarnResult;
import com.renmerel.sskd.entity.result.UserHomeResult;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Invite tab: the latest apprentices in a list, and the entry to show off the total income.
 */
public class InviteApprenticeFragment extends BaseFragment implements IApprenticeView {

    /**
     * Filled by InviteApprenticeFragment_ViewBinding when ButterKnife.bind runs in onCreateView.
     */
    RecyclerView mRcy;

    NewFriendsAdapter mAdapter;
    List<NewFriendBeen> mData = new ArrayList<>();
    ApprenticePresent mPresent;
    /**
     * Stays 0 until showIncomeResult gets a result that passes the check.
     */
    int money;
    /**
     * Starts empty and is replaced by the cached user's code or by the user home answer, so a
     * share opened before either arrives passes an empty code.
     */
    String mCode = "";
    /**
     * Null until a share URL answer passes the check; until then shareIncome falls back to an
     * empty link.
     */
    ShareBeen mShareBeen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_apprentice, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views bound there are ready when init uses them.
        init();
    }

    private void init() {
        // The presenter is attached before any request goes out, since its answers are delivered
        // to this view.
        mPresent = new ApprenticePresent();
        mPresent.attachView(this);

        mAdapter = new NewFriendsAdapter(getContext(), mData);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcy.setAdapter(mAdapter);

        // The invite code comes from the cached user, or from the user home request when none is
        // cached yet.
        UserHomeBeen userBeen = MyApplication.getInstance().getUserBeen();
        if (userBeen == null) {
            mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
        } else {
            mCode = userBeen.getCode();
        }

        ShareRequest request = new ShareRequest();
        request.setType(0);
        request.setVersion(AppUtils.getVersionCode(getContext()));

        // Each of these answers comes back through its own show callback below and sets only its
        // own field.
        mPresent.getNewFriend(JSON.toJSONString(new BaseRequest()));
        mPresent.getShareUrl(JSON.toJSONString(request));
        mPresent.getUserTotalEarn(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    void shareIncome() {
        String link = "";
        if (mShareBeen != null) {
            link = mShareBeen.getLink();
        }
        // Whatever has arrived by now is passed on; fields whose answers have not come yet go out
        // with their initial values.
        ShareIncomeActivity.start(getContext(), mCode, money, link);
    }

    @Override
    public void showIncomeResult(TotalEarnResult result) {
        if (ResultUtil.checkCode(getContext(), result)) {
            // A failed check leaves the previous total in place.
            money = result.getData();
        }
    }

    @Override
    public void showShareUrlResult(ShareResult result) {
        if (ResultUtil.checkCode(getContext(), result)) {
            mShareBeen = result.getData();
        }
    }

    @Override
    public void showNewFriendResult(NewFriendsResult result) {
        if (ResultUtil.checkCode(getContext(), result)) {
            List<NewFriendBeen> data = result.getData();
            // Refilled in place, since the adapter holds this same list.
            mData.clear();
            // A null data list still empties the rows, because the list was already cleared.
            if (data != null) {
                mData.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This tab never asks for the friends' gold list.
     */
    @Override
    public void showFriendGoldResult(FriendGoldResult result) {

    }

    @Override
    public void showUserHomeView(UserHomeResult result) {
        if (ResultUtil.checkCode(getContext(), result)) {
            // Within this fragment the user home request is made only when no user is cached, so
            // in that case this is where the code comes from.
            mCode = result.getData().getCode();
        }
    }
}
