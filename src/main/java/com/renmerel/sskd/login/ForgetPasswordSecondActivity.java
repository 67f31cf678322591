/*
 * Second step: the user enters the SMS code sent to the number carried in the "phone" extra. A
 * 60-second countdown starts on entry and again after each successful resend, and it keeps the
 * resend button disabled while it runs. Next is enabled once the code has at least three
 * characters. Tapping Next sends the phone and code to checkSmsIdentify, and a passing result
 * opens ForgetPasswordThreeActivity with the returned token and sign.
 */
package com.renmerel.sskd.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.request.ForgetPasswordRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.ForgetPasswordResult;
import com.renmerel.sskd.utils.ResultUtil;

public class ForgetPasswordSecondActivity extends BaseActivity implements IForgetPasswordView{
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.et_identify)
    EditText metIdentify;
    @BindView(R.id.btn_get_identify)
    Button mbtnIdentify;
    @BindView(R.id.btn_next)
    Button mbtnNext;
    /**
     * Built when the field is initialized, attached only in init, and detached in onDestroy.
     */
    ForgetPasswordPresent mPresent = new ForgetPasswordPresent();
    private CountDownTimer mCountDown;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_second);
        ButterKnife.bind(this);
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so that no further onTick writes to mbtnIdentify after the screen
        // is destroyed.
        cancelCountDown();
        mPresent.detachView();
    }
    private void init(){
        mPresent.attachView(this);
        mtvTitle.setText("输入验证码");
        metIdentify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // "12" keeps Next disabled and "123" enables it. The text is not trimmed here,
                // unlike in next().
                if(!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 3){
                    mbtnNext.setEnabled(true);
                }else{
                    mbtnNext.setEnabled(false);
                }
            }
        });
        // The countdown starts right away because step one has just requested a code.
        startCountDown();
    }

    @OnClick(R.id.btn_get_identify)
    void getIdentify(){
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        // The phone comes from the intent rather than from a field on this screen, so it is the
        // number that step one checked.
        request.setPhone(getIntent().getStringExtra("phone"));
        mPresent.getSmsIdentify(JSON.toJSONString(request));
    }
    private void startCountDown(){
        // Cancelling first drops any running timer, so two timers never write to the button at
        // once.
        cancelCountDown();
        // Runs 60000 ms with ticks every 1000 ms, and onTick shows whole seconds left: 59500 ms
        // remaining displays 59.
        mCountDown = new CountDownTimer(60*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mbtnIdentify.setText((millisUntilFinished / 1000) + "");
            }

            @Override
            public void onFinish() {
                mbtnIdentify.setEnabled(true);
                mbtnIdentify.setText("获取验证码");
            }
        };
        mbtnIdentify.setEnabled(false);
        mCountDown.start();
    }
    /**
     * Also restores the button to enabled with its default label; startCountDown disables it again
     * right after.
     */
    private void cancelCountDown() {
        if(mCountDown != null)
            mCountDown.cancel();

        mbtnIdentify.setEnabled(true);
        mbtnIdentify.setText("获取验证码");
    }
    public static void start(Context context, String phone){
        Intent intent = new Intent(context,ForgetPasswordSecondActivity.class);
        intent.putExtra("phone",phone);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }
    @OnClick(R.id.btn_next)
    void next(){
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        String phone = getIntent().getStringExtra("phone");
        String code = metIdentify.getText().toString().trim();
        request.setPhone(phone);
        request.setCode(code);
        mPresent.checkSmsIdentify(JSON.toJSONString(request));
    }

    @Override
    public void showSmsIdentifyResult(BaseResult result) {
        if(ResultUtil.checkCode(this,result)) {
            cancelCountDown();
            // Cancelling and then starting restarts the 60-second wait from the beginning.
            startCountDown();
        }
    }

    @Override
    public void showCheckSmsIdentifyResult(ForgetPasswordResult result) {
        if(ResultUtil.checkCode(this,result)){
            // getData() is used without a null check, so a result that passes checkCode is
            // expected to carry data.
            String token = result.getData().getXtoken();
            String sign = result.getData().getXsign();
            ForgetPasswordThreeActivity.start(this,token,sign);
        }
    }

    @Override
    public void showResetForgetPwdResult(BaseResult result) {

    }
}
