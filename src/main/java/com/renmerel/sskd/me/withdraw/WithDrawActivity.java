/*
 * Lets the user withdraw a whole-number amount from their balance and shows which payout accounts
 * are bound. onCreate binds the views, registers with EventBus and runs init, which creates and
 * attaches both presenters and loads the balance. It then draws the tips with both accounts
 * unbound and asks WithDrawAccountPresent for the bound accounts; that answer, and each later
 * SetWithdrawEvent, redraws the tips. The balance mMoney comes from the application's cached
 * UserHomeBeen or, when that is absent, from the server, and it is fetched again after each
 * successful withdrawal. A text watcher enables submit only for amounts in range.
 */
package com.renmerel.sskd.me.withdraw;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.entity.been.UserHomeBeen;
import com.renmerel.sskd.entity.been.WithDrawAccountBeen;
import com.renmerel.sskd.entity.event.SetWithdrawEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.WithDrawRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.UserHomeResult;
import com.renmerel.sskd.entity.result.WithDrawAccountResult;
import com.renmerel.sskd.me.income.AliPayActivity;
import com.renmerel.sskd.me.income.IWithDrawAccountView;
import com.renmerel.sskd.me.income.WithDrawAccountPresent;
import com.renmerel.sskd.me.withdrawrecord.WithDrawRecordActivity;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.NumberUtil;
import com.renmerel.sskd.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawActivity extends BaseActivity implements IWithDrawView,IWithDrawAccountView {
    @BindView(R.id.et_money)
    EditText metMoney;
    @BindView(R.id.tv_could_withdraw_money)
    TextView mtvCouldWithDraw;
    @BindView(R.id.btn_submit)
    Button mbtnSubmit;
    @BindView(R.id.tv_bind_weichat)
    TextView mtvBindWeiChat;
    @BindView(R.id.tv_bind_alipay)
    TextView mtvBindAli;
    @BindView(R.id.tv_tips)
    TextView mtvTips;
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_menu)
    TextView mtvMenu;

    WithDrawPresent mPresent;
    WithDrawAccountPresent mAccountPresent;

    /**
     * Balance in hundredths of the amount the user types: submit sends the typed value times 100,
     * and the watcher compares input against mMoney/100. Stays 0 until a cached or fetched balance
     * arrives.
     */
    int mMoney = 0;
    /**
     * Empty means not bound; only setTips writes it, and the text watcher reads it to decide which
     * binding warning to show.
     */
    String mWeichatOpenId = "";
    String mAliPayAccount = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witchdraw);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
        // Drawn first with null, so both accounts appear unbound until the account request
        // returns.
        setTips(null);
        // Must follow init, which creates mAccountPresent.
        getWithDrawAccount();
    }

    private void getWithDrawAccount() {
        mAccountPresent.getWithDrawAccount(JSON.toJSONString(new BaseRequest()));
    }

    /**
     * Each SetWithdrawEvent received reloads the accounts so the bound state and tips are redrawn;
     * MAIN delivery starts the request from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetWithdrawAccount(SetWithdrawEvent event) {
        getWithDrawAccount();
    }

    /**
     * Rebuilds everything on every call: a null been or an empty field marks that account unbound
     * and clears its stored id, and otherwise the id is stored and the label shows it as bound.
     */
    private void setTips(WithDrawAccountBeen been) {
        if (been == null || TextUtils.isEmpty(been.getWechatOpenid())) {
            mtvBindWeiChat.setText("未绑定微信，去绑定");
            mtvBindWeiChat.setTextColor(getResources().getColor(R.color.colorMain));
            mWeichatOpenId = "";
        } else {
            mWeichatOpenId = been.getWechatOpenid();
            mtvBindWeiChat.setText("已绑定，可提现");
            mtvBindWeiChat.setTextColor(Color.parseColor("#347ebc"));
        }
        if (been == null || TextUtils.isEmpty(been.getAliAccount())) {
            mtvBindAli.setText("未绑定支付宝，去绑定");
            mtvBindAli.setTextColor(getResources().getColor(R.color.colorMain));
            mAliPayAccount = "";
        } else {
            mAliPayAccount = been.getAliAccount();
            mtvBindAli.setText("已绑定，可提现");
            mtvBindAli.setTextColor(Color.parseColor("#347ebc"));
        }

        // Without LinkMovementMethod the ClickableSpan below would not receive taps.
        mtvTips.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        StringBuilder sb = new StringBuilder();
        sb.append("1、单笔提现金额,首次2元起，第二次10元起，后续30元起;\n");
        sb.append("2、每天只允许提现一次，周六日、节假日不付款，付款顺延;\n");
        sb.append("3、不到两百的提现，平台使用微信公众号\"");
        stringBuilder.append(getNormalSpan(sb.toString()));
        // The clickable span covers the account name plus the copy hint, so tapping any part of it
        // copies only the account name.
        final String sourceTitle = Constant.WECHAT_OFFICIAL_ACCOUNT + "(点击可复制)";
        SpannableString redSpan = getRedSpan(sourceTitle);
        redSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                copyContent(Constant.WECHAT_OFFICIAL_ACCOUNT);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },0,sourceTitle.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(redSpan);
        // The same StringBuilder is emptied and reused for the text that follows the clickable
        // part.
        sb.delete(0,sb.length());
        sb.append("\"付款，提现前请先去微信关注公众号，并按提示完成账号绑定;超过两百元的提现，平台使用支付宝付款，提现前请先绑定支付宝账号。");
        stringBuilder.append(getNormalSpan(sb.toString()));
        mtvTips.setText(stringBuilder);
    }

    private SpannableString getNormalSpan(String source) {
        SpannableString spannableString = new SpannableString(source);
        return spannableString;
    }
    private SpannableString getRedSpan(String source) {
        SpannableString spannableString = new SpannableString(source);
        AbsoluteSizeSpan as = new AbsoluteSizeSpan(14,true);
        // The 14 with true means 14dp.
        spannableString.setSpan(as, 0, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#f03e3e"));
        spannableString.setSpan(foregroundColorSpan,0,source.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @OnClick(R.id.tv_bind_weichat)
    void onClickWeiChat() {
        // Tapping the WeChat label only explains where to bind and copies the account name when
        // the dialog is confirmed; it opens no screen.
        final String name = Constant.WECHAT_OFFICIAL_ACCOUNT;
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请在微信搜索和关注公众号:\"" + name + "\",按照提示完成账号的绑定，即可进行零钱提现")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        copyContent(name);
                    }
                })
                .create();
        alertDialog.show();
    }

    private void copyContent(String str) {
        AppUtils.copy(str,WithDrawActivity.this);
        showToast("公众号已复制");
    }

    private void init() {
        setHintSize();
        mPresent = new WithDrawPresent();
        mAccountPresent = new WithDrawAccountPresent();
        mAccountPresent.attachView(this);
        mPresent.attachView(this);
        // A cached UserHomeBeen gives the balance at once; otherwise mMoney stays 0 and the label
        // shows zero until showUserHomeView fills it in.
        UserHomeBeen userHomeBeen = MyApplication.getInstance().getUserBeen();
        if (userHomeBeen != null) {
            mMoney = userHomeBeen.getMoney();
        } else {
            mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
        }
        mtvTitle.setText("提现");
        mtvMenu.setText("提现记录");
        setCouldWithDraw(mMoney);
        metMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCouldWithDraw(mMoney);
                // An empty field disables submit and skips both the range and binding checks.
                if (TextUtils.isEmpty(s.toString())) {
                    mbtnSubmit.setEnabled(false);
                    return;
                }
                int number = Integer.valueOf(s.toString());
                mtvCouldWithDraw.setText("可提现金额: " + NumberUtil.getMoneyNumber(mMoney));
                // Submit is enabled only from 2 up to the whole units in mMoney: with mMoney 1550,
                // mMoney/100 is 15, so 15 enables while 16 or 1 disables.
                if (number >= 2 & number <= mMoney/100) {
                    mbtnSubmit.setEnabled(true);
                } else {
                    mbtnSubmit.setEnabled(false);
                }
                // These checks only warn and leave the button as set above; 200 falls in both
                // ranges, and with neither account bound only the WeChat warning appears because
                // of the return.
                if (TextUtils.isEmpty(mWeichatOpenId) && number <= 200) {
                    showToast("尚未绑定微信，请绑定");
                    return;
                }
                if (TextUtils.isEmpty(mAliPayAccount) && number >= 200) {
                    showToast("尚未绑定支付宝，请绑定");
                    return;
                }
            }
        });
    }

    /**
     * The size is applied through a span on the hint itself, so it changes only the hint and not
     * the text the user types.
     */
    private void setHintSize() {
        String hintStr = "首次2元起，第二次10元起，后续30元起";
        SpannableString ss = new SpannableString(hintStr);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
        metMoney.setHintTextColor(Color.parseColor("#b4b4b4"));
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        metMoney.setHint(new SpannedString(ss));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        mAccountPresent.detachView();
        // Pairs with the register in onCreate, so no further events reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void setCouldWithDraw(int money) {
        mtvCouldWithDraw.setText("可提现金额: " + NumberUtil.getMoneyNumber(money));
    }

    @OnClick(R.id.tv_menu)
    void record() {
        WithDrawRecordActivity.start(this);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        int money = Integer.valueOf(metMoney.getText().toString());
        WithDrawRequest request = new WithDrawRequest();
        // The typed whole amount is converted to hundredths before sending; for example 15 becomes
        // 1500.
        request.setMoney(money*100);
        mPresent.withDraw(JSON.toJSONString(request));
    }

    @OnClick(R.id.tv_bind_alipay)
    void bindAliPay() {
        AliPayActivity.start(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,WithDrawActivity.class);
        context.startActivity(intent);
    }


    /**
     * Required by IWithDrawAccountView; this screen does nothing with the result.
     */
    @Override
    public void showSetAliPayResult(BaseResult result) {

    }

    /**
     * Receives the BaseResult of a withdrawal through IWithDrawView; the WithDrawAccountResult
     * overload below handles the account request instead.
     */
    @Override
    public void showWithDrawResult(BaseResult result) {
        if (ResultUtil.checkCode(this,result)) {
            showToast("提现成功");
            // The balance shown and cached is fetched again, now less the withdrawal.
            mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
            // After a successful withdrawal the record screen is opened on top of this one.
            record();
        }
    }

    @Override
    public void showUserHomeView(UserHomeResult result) {
        if (ResultUtil.checkCode(this,result)) {
            // The fetched data replaces the application's cached UserHomeBeen as well as the local
            // balance, so the next init that reads the cache uses it.
            UserHomeBeen userHomeBeen = result.getData();
            MyApplication.getInstance().setUserHomeBeen(userHomeBeen);
            mMoney = userHomeBeen.getMoney();
            setCouldWithDraw(mMoney);
        }
    }

    @Override
    public void showWithDrawResult(WithDrawAccountResult result) {
        // Overload for WithDrawAccountResult: accepted account data redraws the binding labels,
        // stored ids and tips through setTips.
        if (ResultUtil.checkCode(this,result)) {
            setTips(result.getData());
        }
    }
}
