/*
 * Final step: the user chooses a new password, and Next is enabled only when the trimmed text has
 * six or more characters. Tapping Next sends the password as both password and confirm, together
 * with the token and sign extras set by start(), through resetForgetPwd. When the reply passes
 * ResultUtil.checkCode, a toast is shown and LoginActivity is opened. tv_show_password switches
 * the field between visible and masked text, and isShowPassword tracks the mode.
 */
package com.renmerel.sskd.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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

public class ForgetPasswordThreeActivity extends BaseActivity implements IForgetPasswordView{
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;

    @BindView(R.id.et_password)
    EditText metPassword;
    /**
     * Built when the field is initialized, attached in init, and detached in onDestroy.
     */
    ForgetPasswordPresent mPresent = new ForgetPasswordPresent();
    @BindView(R.id.btn_next)
    Button mbtnNext;
    /**
     * Starts false, the masked mode. Each click flips it before the input type is chosen.
     */
    boolean isShowPassword = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_three);
        ButterKnife.bind(this);
        init();
    }
    private void init(){
        mtvTitle.setText("设置密码");
        mPresent.attachView(this);
        metPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured after trimming: " abcde " is 5 characters after trim and
                // keeps Next disabled, while "abcdef" enables it.
                if(TextUtils.isEmpty(s.toString()) || s.toString().trim().length() < 6)
                    mbtnNext.setEnabled(false);
                else
                    mbtnNext.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }
    @OnClick(R.id.btn_next)
    void resetPwd(){
        // The same trimmed string is sent as both password and confirm, so the two always match.
        final String password = metPassword.getText().toString().trim();
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        // These extras are set by start(); if the screen is opened without them, getStringExtra
        // returns null.
        String token = getIntent().getStringExtra("token");
        String sign = getIntent().getStringExtra("sign");

        request.setPassword(password);
        request.setConfirm(password);
        request.setXsign(sign);
        request.setXtoken(token);
        mPresent.resetForgetPwd(JSON.toJSONString(request));
    }

    /**
     * token and sign come from the data of the code-check reply in step two.
     */
    public static void start(Context context,String token,String sign){
        Intent intent = new Intent(context,ForgetPasswordThreeActivity.class);
        intent.putExtra("token",token);
        intent.putExtra("sign",sign);
        context.startActivity(intent);
    }

    /**
     * Toggles visibility and puts the cursor back at the end after the input type is replaced. Both
     * modes set the text class with a password variation.
     */
    @OnClick(R.id.tv_show_password)
    void togglePasswordShow(TextView tv){
        isShowPassword = !isShowPassword;
        if(isShowPassword){
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("隐藏密码");
        }else {
            metPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("显示密码");
        }
    }

    @Override
    public void showSmsIdentifyResult(BaseResult result) {

    }

    @Override
    public void showCheckSmsIdentifyResult(ForgetPasswordResult result) {

    }

    @Override
    public void showResetForgetPwdResult(BaseResult result) {
        // Only a passing reply leads to login; otherwise the user stays on this screen and can try
        // again.
        if(ResultUtil.checkCode(this,result)) {
            showToast("修改成功");
            LoginActivity.start(this);
        }
    }
}
