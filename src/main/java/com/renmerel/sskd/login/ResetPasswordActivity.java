/*
 * A screen for changing the password, with three password fields, a show/hide toggle, a back
 * button and a submit button. onCreate binds the views and init attaches a ResetPasswordPresent
 * and registers the activity as TextWatcher on all three fields, so every edit rechecks whether
 * submit is enabled. submit checks that the new password matches its confirmation, serialises a
 * ResetPasswordRequest to JSON and hands it to the presenter, whose reply returns through
 * showResetPasswordResult. onDestroy detaches the view so late replies are dropped by the
 * presenter's null checks.
 */
package com.renmerel.sskd.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.renmerel.sskd.entity.request.ResetPasswordRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.utils.ResultUtil;

public class ResetPasswordActivity extends BaseActivity implements IResetPasswordView,TextWatcher {


    /**
     * Starts this screen from the given Context with an Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context,ResetPasswordActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.et_old_password)
    EditText metOldPassword;
    @BindView(R.id.et_new_password)
    EditText metNewPassword;
    @BindView(R.id.et_password)
    EditText metPassword;
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;

    @BindView(R.id.btn_submit)
    Button mbtnSubmit;

    ResetPasswordPresent mPresent;

    /**
     * Flips on each tap of tv_show_password; the first tap sets it true and reveals all three
     * fields.
     */
    boolean isShowPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must happen before init, which uses the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("修改密码");
        mPresent = new ResetPasswordPresent();
        // The view is attached before any submit can call resetPassword, which uses getView()
        // without a null check.
        mPresent.attachView(this);
        metOldPassword.addTextChangedListener(this);
        metPassword.addTextChangedListener(this);
        metNewPassword.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes getView() null, so callbacks still pending in the presenter return
        // early.
        mPresent.detachView();
    }



    @OnClick(R.id.tv_show_password)
    void togglePasswordShow(TextView tv) {
        isShowPassword = !isShowPassword;
        if(isShowPassword) {
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            metOldPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            metNewPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Only metPassword has its cursor moved to the end of its text; the other two fields
            // are not repositioned.
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("隐藏密码");
        } else {
            // Both branches combine TYPE_CLASS_TEXT with a password variation.
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            metNewPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            metOldPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("显示密码");
        }
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        String old = metOldPassword.getText().toString();
        String password = metPassword.getText().toString();
        String confirm = metNewPassword.getText().toString();

        //先做最简单的校验
        if(password.equals(confirm)) {

            ResetPasswordRequest request = new ResetPasswordRequest();
            request.setPassword(password);
            request.setOld(old);
            request.setConfirm(confirm);
            // The request goes out as JSON text, which the presenter parses back into a field map.
            mPresent.resetPassword(JSON.toJSONString(request));
        } else {
            showToast("两次新密码不一致");
        }


    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void showResetPasswordResult(BaseResult result) {
        // ResultUtil.checkCode decides success; when it returns false this screen stays open and
        // shows nothing of its own.
        if(ResultUtil.checkCode(this,result)) {
            showToast("修改成功!");
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String old = metOldPassword.getText().toString();
        String password = metPassword.getText().toString();
        String confirm = metNewPassword.getText().toString();
        // Every field needs at least 6 characters: "12345" (5) keeps submit disabled, "123456" (6)
        // enables it once the other two also qualify; this runs after each edit of any field.
        if(old.length() > 5 && password.length() > 5 && confirm.length() > 5) {
            mbtnSubmit.setEnabled(true);
        } else {
            mbtnSubmit.setEnabled(false);
        }
    }
}
