/*
 * Runs the account registration screen. getSmsIdentify validates the phone and asks
 * RegisterPresent for an SMS code, and a successful send starts a 60-second countdown that keeps
 * the code button disabled. register checks the phone, password, code and agreement checkbox
 * locally, adds the channel read from the APK as the inviter, and sends the JSON request. A
 * successful registration stores the returned token the same way login does and shows a success
 * dialog. Only the dialog's click listener posts the LoginEvent, opens MainActivity and closes
 * this screen, and onDestroy detaches the presenter and stops the countdown.
 */
package com.renmerel.sskd.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.dialog.RegisterSuccessDialog;
import com.renmerel.sskd.entity.event.LoginEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.RegisterRequest;
import com.renmerel.sskd.entity.request.SendSmsRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.RegisterResult;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.sp.RequestSp;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.PhoneCheckUtil;
import com.renmerel.sskd.utils.ResultUtil;
import com.renmerel.sskd.web.WebActivity;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements IRegisterView {


    TextView mtvTitle;
    EditText metPhone;
    EditText metPassword;
    CheckBox mcbCheck;
    Button mbtIdentify;
    EditText metIdentify;

    RegisterPresent mPresent;

    /**
     * Starts hidden. Each togglePasswordShow call flips it to choose the password field's input
     * type.
     */
    boolean isShowPassword = false;
    /**
     * Null until the first successful SMS send. On every later send the old timer is cancelled and
     * this one is replaced.
     */
    private CountDownTimer mCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        init();
    }

    public static void start(Context context){
        Intent intent =new Intent(context,RegisterActivity.class);
        context.startActivity(intent);
    }

    private void init() {
        mtvTitle.setText("注册");
        mPresent=new RegisterPresent();
        mPresent.attachView(this);
    }


    /**
     * 返回
     */
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        // Cancelling here keeps the timer from writing to the button after the screen is
        // destroyed.
        cancelCountDown();
    }

    /**
     * 显示或隐藏密码
     */
    void togglePasswordShow(TextView tv) {
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("隐藏密码");
        } else {
            metPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("显示密码");
        }
    }

    /**
     * 获取验证码
     */
    void getSmsIdentify() {
        String phone = metPhone.getText().toString().trim();
        // The code request goes out only when PhoneCheckUtil accepts the trimmed number; otherwise
        // a toast asks for a correct phone number.
        if (PhoneCheckUtil.isChinaPhoneLegal(phone)) {
            SendSmsRequest request = new SendSmsRequest();
            request.setPhone(phone);
            mPresent.getSmsIdentify(JSON.toJSONString(request));
        } else {
            showToast("请输入正确手机号码");
        }
    }


    /**
     * 注册
     */
    void register() {
        String phone = metPhone.getText().toString().trim();
        String password = metPassword.getText().toString().trim();
        String identify = metIdentify.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.please_input_password);
            return;
        }
        // The checks run in field order and stop at the first failure, so a 5-character password
        // is rejected before the code or checkbox is looked at.
        if (password.length() < 6) {
            showToast(R.string.please_input_correct_password);
            return;
        }
        if (TextUtils.isEmpty(identify)) {
            showToast(R.string.please_input_identify);
            return;
        }
        if (!mcbCheck.isChecked()) {
            showToast("你必须先同意『随手看点用户协议』才可以进行注册");
            return;
        }
        //邀请码 查找apk中的渠道信息
        String inviteCode = AppUtils.readChannelFromApkMetaInfo(this);
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phone);
        request.setPassword(password);
        request.setCode(identify);
        request.setInviter(inviteCode);
        mPresent.register(JSON.toJSONString(request));
    }

    /**
     * 查看协议
     */
    void seeLaw() {
        String url = "https://app-terms.example/contract.html";
        WebActivity.start(this, url);
    }

    private void startCountDown() {
        // Any running timer is cancelled first. A second successful send therefore restarts the
        // count from 60 instead of leaving two timers writing to the button.
        cancelCountDown();
        mCountDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 59500 ms remaining displays 59.
                mbtIdentify.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                mbtIdentify.setEnabled(true);
                mbtIdentify.setText("获取验证码");
            }
        };
        // The button stays disabled until onFinish or cancelCountDown re-enables it, which blocks
        // repeated code requests during the wait.
        mbtIdentify.setEnabled(false);
        mCountDown.start();
    }

    private void cancelCountDown() {
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        // The button is reset even when no timer exists, so this method also works as a plain
        // reset.
        mbtIdentify.setEnabled(true);
        mbtIdentify.setText("获取验证码");
    }

    @Override
    public void showSmsIdentifyResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // The countdown starts only after ResultUtil.checkCode accepts the result, so a
            // rejected send leaves the button usable.
            startCountDown();
        }
    }

    @Override
    public void showRegisterResult(RegisterResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // The token is stored in the same two places as in LoginActivity before the dialog
            // appears.
            String token = result.getData().getToken();
            BaseRequest.token = token;
            RequestSp.setToken(token);
            showSuccessDialog(result.getData().getCoin());
        }
    }

    private void showSuccessDialog(int number){
        RegisterSuccessDialog dialog = new RegisterSuccessDialog(this);
        // Outside taps do not close the dialog. Its click listener posts the login event and moves
        // on to MainActivity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNumber(number);
        dialog.setListener(new RegisterSuccessDialog.OnClickListener() {
            @Override
            public void onClick() {
                LoginEvent loginEvent =new LoginEvent();
                loginEvent.setLogin(true);
                EventBus.getDefault().post(loginEvent);
                MainActivity.start(RegisterActivity.this);
                finish();
            }
        });
        dialog.show();
    }
}
