/*
 * Shows a task list with a user count and three text rows, a sign-in day grid with a sign button,
 * and a game list. init builds each list and its adapter, creates an ActivityPresent and fires
 * three requests whose answers come back through the IActivityView show methods, which refill the
 * lists. The sign and game sections are shown or hidden from the string flags in Constant. Those
 * flags are rechecked whenever the fragment is un-hidden and whenever a SignConstantEvent arrives
 * over EventBus. Pressing sign posts a sign request; on success the sign data is fetched again and
 * a dialog shows the coins earned.
 */
package com.renmerel.sskd.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.apprentice.ApprenticeActivity;
import com.renmerel.sskd.base.BaseFragment;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.callback.OnItemClickListener;
import com.renmerel.sskd.dialog.SignDialog;
import com.renmerel.sskd.entity.been.ActivityTaskBeen;
import com.renmerel.sskd.entity.been.GameItemBeen;
import com.renmerel.sskd.entity.been.LinkBtnBeen;
import com.renmerel.sskd.entity.been.SignDayItemBeen;
import com.renmerel.sskd.entity.event.SignConstantEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.ActivityTaskResult;
import com.renmerel.sskd.entity.result.GameResult;
import com.renmerel.sskd.entity.result.SignDayResult;
import com.renmerel.sskd.entity.result.SignResult;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.me.withdraw.WithDrawActivity;
import com.renmerel.sskd.utils.ActionTypeUtil;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.ResultUtil;
import com.renmerel.sskd.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityFragment extends BaseFragment implements IActivityView, OnItemClickListener, GameAdapter.OnItemButtonListener {

    /**
     * Created and attached only in init, so it is null until onActivityCreated has run;
     * onHiddenChanged checks for that.
     */
    ActivityPresent mPresent;

    @BindView(R.id.tv_user_number)
    TextView mtvUserNumber;

    @BindView(R.id.rcy_task)
    RecyclerView mRecy;

    /**
     * Backing list for the task adapter. Responses clear and refill this same list instead of
     * replacing it, so the list handed to the adapter in init stays the one that is updated.
     */
    List<ActivityTaskBeen> mDatas;
    ActivityTaskAdapter mAdapter;

    @BindView(R.id.tv_old_text_1)
    TextView mtvOldText1;
    @BindView(R.id.tv_old_text_2)
    TextView mtvOldText2;
    @BindView(R.id.tv_old_text_3)
    TextView mtvOldText3;

    //签到
    @BindView(R.id.rcy_sign_day)
    RecyclerView mRecySignDay;
    /**
     * Adapter and backing list for the sign-in day grid, refilled in place by showSignView.
     */
    SingDayAdapter mSignAdapter;
    List<SignDayItemBeen> mSignDatas;

    @BindView(R.id.tv_sign)
    TextView mtvSign;

    //游戏
    @BindView(R.id.lay_game_title)
    View mViewGameTitle;
    @BindView(R.id.tv_game_tip)
    TextView mtvGameTip;
    @BindView(R.id.tv_game_title)
    TextView mtvGameTitle;

    @BindView(R.id.rcy_game)
    RecyclerView mRecyGame;
    /**
     * Adapter and backing list for the game rows, refilled in place by showGameResult; the
     * fragment receives row button clicks as onItemButtonClick.
     */
    GameAdapter mGameAdapter;
    List<GameItemBeen> mGameDatas;

    /**
     * The three parts of the sign section, shown or hidden together by switchSignView.
     */
    @BindView(R.id.lay_sign_a)
    View viewSignA;
    @BindView(R.id.lay_sign_b)
    View viewSignB;
    @BindView(R.id.lay_sign_c)
    View viewSignC;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        // Binding must happen here, before onActivityCreated calls init, because init uses the
        // bound RecyclerViews.
        ButterKnife.bind(this, view);
        // Registered once per view and unregistered in onDestroyView; EventBus rejects a second
        // registration of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @OnClick(R.id.lay_add_user)
    void addApprentice() {
        // No token means no logged-in user, so the login screen opens instead of the apprentice
        // screen.
        if (TextUtils.isEmpty(BaseRequest.token)) {
            LoginActivity.start(getContext());
            return;
        }
        ApprenticeActivity.start(getContext(), "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view reloads all three data sets and reapplies the visibility flags,
        // which may have changed while the fragment was hidden.
        if (!hidden) {
            if (mPresent != null) {
                mPresent.getData(JSON.toJSONString(new BaseRequest()));
                mPresent.getSignData(JSON.toJSONString(new BaseRequest()));
                mPresent.getGame(JSON.toJSONString(new BaseRequest()));
            }
            switchSignView();
            switchGameView();
        }
    }

    /**
     * Runs on the main thread because it changes view visibility; another part of the app posts
     * this event after the sign and game flags change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSign(SignConstantEvent event) {
        switchSignView();
        switchGameView();
    }

    private void switchSignView() {
        // The flag is compared as the exact string "true", so null or any other value hides the
        // section.
        if ("true".equals(Constant.IS_SHOW_SIGN)) {
            viewSignA.setVisibility(View.VISIBLE);
            viewSignB.setVisibility(View.VISIBLE);
            viewSignC.setVisibility(View.VISIBLE);
        } else {
            viewSignA.setVisibility(View.GONE);
            viewSignB.setVisibility(View.GONE);
            viewSignC.setVisibility(View.GONE);
        }
    }

    private void switchGameView() {
        if ("true".equals(Constant.IS_SHOW_GAME)) {
            mViewGameTitle.setVisibility(View.VISIBLE);
            mtvGameTip.setVisibility(View.VISIBLE);
            mRecyGame.setVisibility(View.VISIBLE);
        } else {
            mViewGameTitle.setVisibility(View.GONE);
            mtvGameTip.setVisibility(View.GONE);
            mRecyGame.setVisibility(View.GONE);
        }
    }

    private void init() {
        mDatas = new ArrayList<>();
        mAdapter = new ActivityTaskAdapter(getContext(), mDatas);
        mAdapter.setOnItemClickListener(this);
        mRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecy.setAdapter(mAdapter);

        mSignDatas = new ArrayList<>();
        // Seven cells per row, so ten day items fill one row of seven and a second row of three.
        mRecySignDay.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mSignAdapter = new SingDayAdapter(getContext(), mSignDatas);
        mRecySignDay.setAdapter(mSignAdapter);

        //游戏
        mGameDatas = new ArrayList<>();
        mGameAdapter = new GameAdapter(getContext(), mGameDatas);
        mGameAdapter.setOnItemButtonListener(this);
        mRecyGame.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyGame.setAdapter(mGameAdapter);

        mPresent = new ActivityPresent();
        mPresent.attachView(this);
        // The three requests run independently, and their results may arrive in any order; each
        // updates only its own section.
        mPresent.getData(JSON.toJSONString(new BaseRequest()));
        mPresent.getSignData(JSON.toJSONString(new BaseRequest()));
        mPresent.getGame(JSON.toJSONString(new BaseRequest()));
        switchSignView();
        switchGameView();
    }

    @OnClick(R.id.tv_sign)
    void sign() {
        // Relies on init having created mPresent; the button only responds after the view exists
        // and onActivityCreated has run.
        mPresent.signDay(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    public void showActivityView(ActivityTaskResult result) {
        // If checkCode returns false, nothing on screen changes and the previous data stays.
        if (!ResultUtil.checkCode(getContext(), result)) {
            return;
        }
        // The count is concatenated with an empty string because setText with an int would be read
        // as a string resource id.
        mtvUserNumber.setText(result.getData().getUserCount() + "");
        mtvOldText1.setText(result.getData().getOldText1());
        mtvOldText2.setText(result.getData().getOldText2());
        mtvOldText3.setText(result.getData().getOldText3());

        mDatas.clear();
        List<ActivityTaskBeen> data = result.getData().getTasks();
        if (data != null) {
            mDatas.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSignView(SignDayResult result) {
        if (!ResultUtil.checkCode(getContext(), result)) {
            return;
        }

        // Both the button text and whether it can be pressed come from the server, so the client
        // does not decide whether signing is still allowed today.
        mtvSign.setText(result.getData().getButtonText());
        mtvSign.setEnabled(result.getData().isButtonValid());

        List<SignDayItemBeen> data = result.getData().getItems();
        mSignDatas.clear();
        if (data != null) {
            mSignDatas.addAll(data);
        }
        mSignAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSignResult(SignResult result) {
        if (!ResultUtil.checkCode(getContext(), result)) {
            return;
        }
        //签到后再次请求
        mPresent.getSignData(JSON.toJSONString(new BaseRequest()));
        // The result data is the coin amount passed to SignDialog.
        showSignSuccessView(result.getData());
    }

    @Override
    public void showGameResult(GameResult result) {
        if (!ResultUtil.checkCode(getContext(), result)) {
            return;
        }
        mtvGameTitle.setText(result.getData().getTitle());
        mtvGameTip.setText(result.getData().getTips());
        mGameDatas.clear();
        List<GameItemBeen> items = result.getData().getItems();
        if (items != null) {
            mGameDatas.addAll(items);
        }
        mGameAdapter.notifyDataSetChanged();
    }

    private void showSignSuccessView(int coin) {
        SignDialog dialog = new SignDialog(getContext(), coin);
        dialog.show();
    }

    @OnClick(R.id.lay_old_text_one)
    void onClickOldTextOne() {
        MainActivity.start(getContext(), 0);
    }

    @OnClick(R.id.lay_old_text_two)
    void onClickOldTextTwo() {
        ApprenticeActivity.start(getContext(), "");
    }

    @OnClick(R.id.lay_old_text_three)
    void onClickOldTextThree() {
        MainActivity.start(getContext(), 1);
    }

    @Override
    public void onItemClick(int position) {
        // Acts only when the task status is 0. Page 1 opens MainActivity at index 0, page 3 at
        // index 1, page 11 the apprentice screen and page 12 withdrawal; any other page does
        // nothing. For example, status 0 with page 3 calls MainActivity.start with 1.
        ActivityTaskBeen been = mDatas.get(position);
        Log.i("sskd", "page: "+been.getPage());
        if(been.getStatus() == 0){
            switch (been.getPage()){
                case 1:
                    MainActivity.start(getContext(), 0);
                    break;
                case 3:
                    MainActivity.start(getContext(), 1);
                    break;
                case 11:
                    //徒弟界面
                    ApprenticeActivity.start(getContext(),"");
                    break;
                case 12:
                    //提现界面
                    WithDrawActivity.start(getContext());
                    break;
            }

        }

    }

    @Override
    public void onItemButtonClick(LinkBtnBeen link) {
        // Action type 0 opens the URL through AppUtils.goWebChorme, 1 opens it in WebActivity, and
        // any other type goes to ActionTypeUtil, which gets only the type and not the URL.
        String url = link.getData();
        if (link.getActionType() == 0) {
            AppUtils.goWebChorme(getContext(), url);
        } else if (link.getActionType() == 1) {
            WebActivity.start(getContext(), url, true);
        } else {
            ActionTypeUtil.switchActionType(getContext(), link.getActionType());
        }
    }
}
