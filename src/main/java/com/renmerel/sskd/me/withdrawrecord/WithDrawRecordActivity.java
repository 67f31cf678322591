/*
 * Shows the user's withdrawal history as a list and lets the user ask for a listed withdrawal to
 * be run again. init attaches a RecordPresent, gives a WithDrawRecordAdapter the shared mData list
 * and requests the history. showRecordView refills mData in place and refreshes the adapter. When
 * the adapter reports a tap through onWithdraw, a confirm dialog sends that row's key to
 * reWithdraw, and a successful reply starts a fresh history request. The presenter is detached in
 * onDestroy so later replies are ignored.
 */
package com.renmerel.sskd.me.withdrawrecord;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.entity.been.WithDrawRecordBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.RewithdrawRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.WithDrawRecordResult;
import com.renmerel.sskd.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordActivity extends BaseActivity implements IRecordView, WithDrawRecordAdapter.OnWithdrawListener {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.rcy_record)
    RecyclerView mRcyRecord;
    @BindView(R.id.tv_tips)
    TextView mtvTips;

    RecordPresent mPresent;

    /**
     * The same list instance is passed to the adapter; it is cleared and refilled, never replaced,
     * so the adapter keeps seeing the current rows.
     */
    List<WithDrawRecordBeen> mData;

    WithDrawRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mData = new ArrayList<>();
        mPresent = new RecordPresent();
        // The view must be attached before any request, since getRecordData calls getView()
        // straight away.
        mPresent.attachView(this);

        mtvTitle.setText("提现记录");
        mRcyRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WithDrawRecordAdapter(this, mData);
        mRcyRecord.setAdapter(mAdapter);

        //请求提现记录数据
        mPresent.getRecordData(JSON.toJSONString(new BaseRequest()));
        //设置提现记录中的提醒
        String tipFormat = getResources().getString(R.string.cash_record_time_tip);
        // The tip's format placeholder is filled with Constant.WECHAT_OFFICIAL_ACCOUNT.
        String tip = String.format(tipFormat, Constant.WECHAT_OFFICIAL_ACCOUNT);
        mtvTips.setText(tip);
        mAdapter.setOnWithdrawListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WithDrawRecordActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


    @Override
    public void showRecordView(WithDrawRecordResult result) {
        // checkCode decides whether the result is usable; when it is not, the list keeps its
        // previous rows.
        if (ResultUtil.checkCode(this, result)) {
            mData.clear();
            mData.addAll(result.getData());
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showReWithdrawResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            //重新提现后刷新页面
            mPresent.getRecordData(JSON.toJSONString(new BaseRequest()));
        }
    }

    @Override
    public void onWithdraw(int position) {
        // The key is taken when the dialog opens, so a list reloaded meanwhile cannot change it.
        final String key = mData.get(position).getKey();
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否重新提现?")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RewithdrawRequest request = new RewithdrawRequest();
                request.setKey(key);
                mPresent.reWithdraw(JSON.toJSONString(request));
            }
        })
                .setNegativeButton("否", null)
                .show();


    }
}
