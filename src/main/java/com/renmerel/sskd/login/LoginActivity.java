/*
 * Shows the phone-and-password login screen, checks the inputs locally, and passes them as a JSON
 * string to LoginPresent, which calls back showLoginResult. The presenter is attached in init
 * after the views are bound, and it is detached in onDestroy. On a successful result the returned
 * token is stored in the static request field and in RequestSp. A LoginEvent is then posted on the
 * default EventBus and the screen closes.
 */
package com.renmerel.sskd.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.LogVisitPageType;
import com.renmerel.sskd.entity.event.LoginEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.LoginRequest;
import com.renmerel.sskd.entity.result.LoginResult;
import com.renmerel.sskd.sp.RequestSp;
import com.renmerel.sskd.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements ILoginView {



    EditText metPhone;
    EditText metPassword;
    TextView mtvTitle;

    LoginPresent mPresent;

    /**
     * Tracks whether the password field currently shows plain text. It starts hidden and flips on
     * each togglePasswordShow call.
     */
    boolean isShowPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageType(LogVisitPageType.LOGIN);
        setContentView(R.layout.activity_login);
        // Binding must happen before init, because init writes to mtvTitle.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("登录");
        mPresent=new LoginPresent();
        mPresent.attachView(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    public static void start(Context context){
        Intent intent = new Intent(context,LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 清空手机号码输入
     */
    void deletePhone() {
        metPhone.setText("");
    }

    /**
     * 返回
     */
    void back() {
        finish();
    }

    /**
     * 注册
     */
    void register() {
        RegisterActivity.start(this);
    }

    /**
     * 忘记密码
     */
    void forgetPassword() {
        ForgetPasswordFirstActivity.start(this);
    }

    /**
     * 登录
     */
    void login() {
        // Both values are trimmed, so spaces around the password are never sent.
        String phone = metPhone.getText().toString().trim();
        String password = metPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.please_input_password);
            return;
        }
        // Only the length is checked locally: a trimmed 5-character password is rejected with a
        // toast, while 6 or more characters go to the server.
        if (password.length() < 6) {
            showToast(R.string.please_input_correct_password);
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setPhone(phone);
        request.setPassword(password);
        // The request object is serialized to JSON here, and LoginPresent parses it back into a
        // string map for the API call.
        mPresent.login(JSON.toJSONString(request));
    }

    /**
     * 显示或隐藏密码
     */
    void togglePasswordShow(TextView tv) {
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // After the input type changes, the cursor is placed after the last character again.
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("隐藏密码");
        } else {
            metPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("显示密码");
        }
    }

    @Override
    public void showLoginResult(LoginResult result) {
        if(ResultUtil.checkCode(this,result)){
            showToast("登录成功");
            // The token is written both to the static BaseRequest field and to RequestSp.
            // RegisterActivity sets the same pair after a successful registration.
            BaseRequest.token = result.getData();
            RequestSp.setToken(result.getData());
            LoginEvent loginEvent =new LoginEvent();
            loginEvent.setLogin(true);
            // The event is posted before finish, so subscribers on the default bus can react to
            // the login.
            EventBus.getDefault().post(loginEvent);
            finish();
        }
    }
}
