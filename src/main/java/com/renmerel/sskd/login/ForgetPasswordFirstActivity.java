/*
 * First step of the password reset. The user types a phone number, and the Next button is enabled
 * only while PhoneCheckUtil accepts that number. Tapping Next sends the trimmed number as JSON to
 * ForgetPasswordPresent.getSmsIdentify. The presenter is created and attached in init and detached
 * in onDestroy. Its reply comes back through showSmsIdentifyResult, which opens
 * ForgetPasswordSecondActivity with the same trimmed number when ResultUtil.checkCode passes. The
 * other two view callbacks belong to later steps and do nothing here.
 */
package com.renmerel.sskd.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.renmerel.sskd.utils.PhoneCheckUtil;
import com.renmerel.sskd.utils.ResultUtil;

public class ForgetPasswordFirstActivity extends BaseActivity implements IForgetPasswordView{
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.et_phone)
    EditText metPhone;
    @BindView(R.id.btn_next)
    Button mbtnNext;
    ForgetPasswordPresent mPresent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_first);
        ButterKnife.bind(this);
        // init runs after ButterKnife.bind because it uses mtvTitle, metPhone and mbtnNext, which
        // are null until bound.
        init();
    }

    /**
     * Takes no extras; the phone number is entered on this screen and handed on to the second
     * step.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,ForgetPasswordFirstActivity.class);
        context.startActivity(intent);
    }

    private void init(){
        mtvTitle.setText("输入手机号");
        mPresent = new ForgetPasswordPresent();
        mPresent.attachView(this);
        metPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button state follows the whole current text. The
                // check sees the untrimmed text, while next() trims before sending.
                if(PhoneCheckUtil.isChinaPhoneLegal(s.toString())){
                    mbtnNext.setEnabled(true);
                }else{
                    mbtnNext.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, presenter callbacks find getView() null and skip their UI work.
        mPresent.detachView();
    }

    @OnClick(R.id.btn_next)
    void next(){
        // The number is trimmed here and again in showSmsIdentifyResult, so the number sent and
        // the number handed to step two match as long as the field is not edited in between.
        String phone = metPhone.getText().toString().trim();
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        request.setPhone(phone);
        mPresent.getSmsIdentify(JSON.toJSONString(request));
    }

    @Override
    public void showSmsIdentifyResult(BaseResult result) {
        if( ResultUtil.checkCode(this,result)){
            Log.i("devlog","进入");
            ForgetPasswordSecondActivity.start(this, metPhone.getText().toString().trim());
        }else{
            Log.i("devlog","不进去");
        }
    }

    @Override
    public void showCheckSmsIdentifyResult(ForgetPasswordResult result) {

    }

    @Override
    public void showResetForgetPwdResult(BaseResult result) {

    }
}
