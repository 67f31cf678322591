/*
 * Lets the user see and set the account used for withdrawals. On creation it attaches
 * WithDrawAccountPresent, watches both text fields, and requests the saved account, which
 * showWithDrawResult writes into the fields. The submit button is enabled only while both fields
 * are non-empty. submit sends the trimmed name and account as JSON. On success it shows a toast
 * and posts a SetWithdrawEvent on the default EventBus so that subscribers elsewhere can react.
 */
package com.renmerel.sskd.me.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.event.SetWithdrawEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.WithDrawAccountRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.WithDrawAccountResult;
import com.renmerel.sskd.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

public class AliPayActivity extends BaseActivity implements TextWatcher,IWithDrawAccountView{

    TextView mtvTitle;
    EditText metName;
    EditText metAccount;
    Button mbtnSubmit;

    WithDrawAccountPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_account);
        ButterKnife.bind(this);
        init();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AliPayActivity.class);
        context.startActivity(intent);
    }

    private void init() {
        mPresent = new WithDrawAccountPresent();
        mPresent.attachView(this);
        mtvTitle.setText("绑定支付宝账号");
        // Both fields share one watcher, so afterTextChanged always re-checks both fields,
        // whichever one changed.
        metName.addTextChangedListener(this);
        metAccount.addTextChangedListener(this);
        mPresent.getWithDrawAccount(JSON.toJSONString(new BaseRequest()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    void back() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing either field disables the button right away, before the check of both fields
        // below.
        if (TextUtils.isEmpty(s.toString())) {
            mbtnSubmit.setEnabled(false);
        }
        // For example, name "A" with an empty account returns here with the button disabled. With
        // both fields filled, the button is enabled. Whitespace counts as filled here, although
        // submit trims it.
        if (TextUtils.isEmpty(metName.getText().toString()) ||
                TextUtils.isEmpty(metAccount.getText().toString())) return;
        mbtnSubmit.setEnabled(true);
    }

    void submit() {
        // Trimming means "  abc " is sent as "abc".
        String name = metName.getText().toString().trim();
        String account = metAccount.getText().toString().trim();
        WithDrawAccountRequest request = new WithDrawAccountRequest();
        request.setAccount(account);
        request.setName(name);
        mPresent.setAliAccount(JSON.toJSONString(request));
    }


    @Override
    public void showSetAliPayResult(BaseResult result) {
        // If the code check fails, neither the toast nor the event is posted.
        if (ResultUtil.checkCode(this, result)) {
            showToast("设置成功");
            EventBus.getDefault().post(new SetWithdrawEvent());
        }
    }

    @Override
    public void showWithDrawResult(WithDrawAccountResult result) {
        if (ResultUtil.checkCode(this, result)) {
            if (result.getData()!=null) {
                // Filling the fields fires the text watcher, so prefilled saved values also enable
                // the submit button.
                metName.setText(result.getData().getAliRealname());
                metAccount.setText(result.getData().getAliAccount());
            }
        }
    }
}
