/*
 * Shows the personal page, made of a header and a menu list. The header holds name, phone,
 * apprentice counts, an unread-message dot, gold and money, and tapping a menu entry opens a
 * feature screen. MePresent builds the menu and fetches the user-home data off the main thread.
 * Results come back through the IMeView callbacks, which store the user in mUserBeen, repaint the
 * header and rebuild the menu. EventBus events for login, logout, invite codes and profile changes
 * trigger a refetch or a reset. Most navigation first checks the static BaseRequest.token and
 * sends users without one to the login screen.
 */
package com.renmerel.sskd.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.renmerel.sskd.R;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.apprentice.ApprenticeActivity;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.BaseFragment;
import com.renmerel.sskd.base.LogVisitPageType;
import com.renmerel.sskd.callback.OnItemClickListener;
import com.renmerel.sskd.entity.been.MeMenuBeen;
import com.renmerel.sskd.entity.been.UserBeen;
import com.renmerel.sskd.entity.been.UserHomeBeen;
import com.renmerel.sskd.entity.event.InviteCodeEvent;
import com.renmerel.sskd.entity.event.LoginEvent;
import com.renmerel.sskd.entity.event.UserInfoEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.UserHomeResult;
import com.renmerel.sskd.guide.GuideActivity;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.me.activity.AppendActivity;
import com.renmerel.sskd.me.edit.EditUserActivity;
import com.renmerel.sskd.me.forward.ForwardArticleActivity;
import com.renmerel.sskd.me.income.InComeActivity;
import com.renmerel.sskd.me.invite.InviteCodeActivity;
import com.renmerel.sskd.me.message.MessageActivity;
import com.renmerel.sskd.me.question.WebQuestionActivity;
import com.renmerel.sskd.me.read.GetGoldByReadActivity;
import com.renmerel.sskd.me.setting.SettingActivity;
import com.renmerel.sskd.me.translate.GoldTranslateActivity;
import com.renmerel.sskd.me.withdraw.WithDrawActivity;
import com.renmerel.sskd.utils.NumberUtil;
import com.renmerel.sskd.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements IMeView, OnItemClickListener {
    RecyclerView mRcyMenu;
    /**
     * The adapter holds this same list instance, and showMenuView refills it in place; assigning a
     * new list here would leave the adapter on the old one.
     */
    List<MeMenuBeen> mDatas = new ArrayList<>();
    MePresent mPresent = new MePresent();
    MeMenuAdapter mAdapter;
    ImageView mHeadImage;
    TextView mtvName;
    TextView mtvInviteNumber;
    View mUnreadMsg;
    TextView mtvGold;
    TextView mtvMoney;
    TextView mtvApprentice;
    /**
     * Last user-home data received; null means logged out or not yet loaded, and both
     * showUserDataView and onItemClick branch on it.
     */
    UserHomeBeen mUserBeen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Views are bound here so that init, run later from onActivityCreated, can use mRcyMenu
        // and the header fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        // Registered after init, so handlers find views bound and the presenter attached;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void init() {
        setPageType(LogVisitPageType.HOME);
        mRcyMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MeMenuAdapter(getContext(), mDatas);
        mAdapter.setOnItemClickListener(this);
        mRcyMenu.setAdapter(mAdapter);
        // Must come after the adapter is set: getMenu reports back at once through showMenuView,
        // which calls mAdapter.notifyDataSetChanged.
        mPresent.attachView(this);
        mPresent.getMenu(mUserBeen);
        // The result is delivered on the main thread after init returns, so the header below shows
        // the current mUserBeen, which is null on first creation and gives the logged-out
        // placeholders.
        mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
        showUserDataView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again with no token, the header is reset locally without a request; otherwise
        // the data is refetched so coins and counts are current.
        if (!hidden) {
            if (TextUtils.isEmpty(BaseRequest.token)) {
                mUserBeen = null;
                showUserDataView();
            } else {
                mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
            }
        }
    }

    /**
     * Updates only name and avatar straight from the event, with no refetch; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserInfo(UserBeen userBeen) {
        if (userBeen != null) {
            mtvName.setText(userBeen.getNick());
            Glide.with(this).load(userBeen.getPortrait()).apply(MyApplication.getInstance().getCircleOptions()).into(mHeadImage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, late network callbacks in MePresent see getView() as null and return
        // early.
        mPresent.detachView();
        EventBus.getDefault().unregister(this);
    }

    void onClickHead() {
        if (checkLogin()) {
            InComeActivity.start(getContext());
        }
    }

    void editUser() {
        if (TextUtils.isEmpty(BaseRequest.token)) {
            LoginActivity.start(getContext());
        } else {
            EditUserActivity.start(getContext());
        }
    }

    void messageView() {
        if (checkLogin()) {
            MessageActivity.start(getActivity());
        }
    }

    void settingView() {
        // Passes the fragment rather than a Context, the form a launch needs for its result to
        // reach this fragment's onActivityResult.
        SettingActivity.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for FLAG_SETTING_LOGOUT, a LoginEvent with login false is posted. This
        // fragment's own onEventLogin also receives it and resets to the logged-out view.
        if (requestCode == BaseActivity.FLAG_SETTING_LOGOUT) {
            if (resultCode == Activity.RESULT_OK) {
                LoginEvent event = new LoginEvent();
                event.setLogin(false);
                event.setCanSee(true);
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void showMenuView(List<MeMenuBeen> data) {
        mDatas.clear();
        mDatas.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserHomeView(UserHomeResult result) {
        // If checkCode rejects the result, nothing here changes and the previous header and menu
        // stay.
        if (ResultUtil.checkCode(getActivity(), result)) {
            mUserBeen = result.getData();
            MyApplication.getInstance().setUserHomeBeen(mUserBeen);
            showUserDataView();
            // The menu is rebuilt because the reading entry shows today's earnings and the
            // invite-code entry depends on hasParent.
            mPresent.getMenu(mUserBeen);
        }
    }

    private void showUserDataView() {
        // Logged-out state: fixed placeholder texts, 0/0 apprentices, and the unread dot hidden
        // with INVISIBLE, which keeps its layout space.
        if (mUserBeen == null) {
            mtvName.setText("请登录/注册");
            mtvInviteNumber.setText(" ");
            mtvApprentice.setText("0/0");
            mUnreadMsg.setVisibility(View.INVISIBLE);
            mtvGold.setText("0");
            mtvMoney.setText("0");
            Glide.with(this).load("").apply(MyApplication.getInstance().getCircleOptions()).into(mHeadImage);
        } else {
            mtvName.setText(mUserBeen.getNick());
            mtvInviteNumber.setText(mUserBeen.getPhone());
            // For example, getDescCount 3 and getDescDescCount 12 display as 3/12.
            mtvApprentice.setText(mUserBeen.getDescCount() + "/" + mUserBeen.getDescDescCount());
            // The dot shows only for a positive count; zero hides it.
            if (mUserBeen.getMsgCount() > 0) {
                mUnreadMsg.setVisibility(View.VISIBLE);
            } else {
                mUnreadMsg.setVisibility(View.INVISIBLE);
            }
            mtvGold.setText(String.valueOf(mUserBeen.getCoin()));
            mtvMoney.setText(NumberUtil.getMoneyNumber(mUserBeen.getMoney()));
            Glide.with(this).load(mUserBeen.getPortrait()).apply(MyApplication.getInstance().getCircleOptions()).into(mHeadImage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent login) {
        // Login triggers a refetch and lets showUserHomeView repaint; logout clears mUserBeen and
        // shows placeholders with no request, leaving the menu as it was built.
        if (login.isLogin()) {
            mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
        } else {
            mUserBeen = null;
            showUserDataView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInviteCode(InviteCodeEvent event) {
        // Every invite-code event refetches unconditionally, so the header and menu follow the
        // server's new data.
        mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserInfoChange(UserInfoEvent even) {
        if (even.isChange()) {
            mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
        }
    }

    /**
     * With no token this opens the login screen and returns false, and callers then skip their own
     * navigation.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(BaseRequest.token)) {
            LoginActivity.start(getContext());
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(int position) {
        // Positions index the list built by MePresent.getMenu. Positions 0, 5 and 8 are the type-1
        // entries with no icon and have no case, so taps on them do nothing. When the user has a
        // parent, entry 9 is removed and later entries shift up one. Case 9 then opens the
        // questions page instead of the invite-code screen, and case 10 opens the guide instead of
        // questions. Case 11 only exists in the full twelve-entry list.
        switch (position) {
            case 1:
                // A tap with a token but no loaded mUserBeen is ignored here and in cases 2 and 3.
                if (checkLogin() && mUserBeen != null) {
                    ApprenticeActivity.start(getContext(), mUserBeen.getCode());
                }
                break;
            case 2:
                if (checkLogin() && mUserBeen != null) {
                    ForwardArticleActivity.start(getContext());
                }
                break;
            case 3:
                if (checkLogin() && mUserBeen != null) {
                    AppendActivity.start(getContext());
                }
                break;
            case 4:
                if (checkLogin()) {
                    GetGoldByReadActivity.start(getContext());
                }
                break;
            case 6:
                if (checkLogin()) {
                    GoldTranslateActivity.start(getContext());
                }
                break;
            case 7:
                if (checkLogin()) {
                    WithDrawActivity.start(getContext());
                }
                break;
            case 9:
                if (checkLogin()) {
                    if (mUserBeen != null && mUserBeen.isHasParent()) {
                        WebQuestionActivity.start(getContext());
                    } else {
                        InviteCodeActivity.start(getContext());
                    }
                }
                break;
            case 10:
                // Without a parent, position 10 is the questions entry and opens with no login
                // check.
                if (mUserBeen != null && mUserBeen.isHasParent()) {
                    if (checkLogin()) {
                        GuideActivity.start(getContext());
                    }
                } else {
                    WebQuestionActivity.start(getContext());
                }
                break;
            case 11:
                GuideActivity.start(getContext());
                break;
        }
    }

}
