/*
 * Shows the user's activity gold records in a list, with buttons to go back or to open the main
 * screen. On create it binds the views and sets up the list over mDatas. It then attaches a
 * presenter and asks it for data, sending a new BaseRequest serialized to JSON. The presenter
 * answers through showRecordView, and it is detached when the activity is destroyed.
 */
package com.renmerel.sskd.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.been.ActivityGoldRecordBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.ActivityGoldResult;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class AppendActivity extends BaseActivity implements IAppendActivityView {

    @BindView(R.id.rcy_content)
    RecyclerView mRecy;

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;

    AppendActivityPresent mPresent;
    GoldRecordAdapter mApdapter;

    /**
     * The adapter is built over this same list, so new records are written into it in place rather
     * than by replacing it.
     */
    List<ActivityGoldRecordBeen> mDatas=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_append_activity);

        ButterKnife.bind(this);
        init();
    }
    public static void start(Context packageContext){
        Intent i=new Intent(packageContext,AppendActivity.class);
        packageContext.startActivity(i);
    }
    private void init() {
        mtvTitle.setText("参加活动赢奖励");
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mApdapter=new GoldRecordAdapter(this,mDatas);
        mRecy.setAdapter(mApdapter);
        mPresent=new AppendActivityPresent();
        mPresent.attachView(this);
        mPresent.getData(JSON.toJSONString(new BaseRequest()));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresent stays null if init never ran; the presenter's callbacks check getView() for
        // null before they use it.
        if(mPresent!=null){
            mPresent.detachView();
        }
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @OnClick(R.id.btn_append_activity)
    void appendActivity(){
        MainActivity.start(this,2);
    }
    @Override
    public void showRecordView(ActivityGoldResult result) {
        // Rows change only when ResultUtil.checkCode accepts the result; otherwise the old rows
        // stay. An accepted result with null data clears the list and leaves it empty.
        if(ResultUtil.checkCode(this,result)){
            List<ActivityGoldRecordBeen> data=result.getData();
            mDatas.clear();
            if(data!=null){
                mDatas.addAll(data);
            }
            mApdapter.notifyDataSetChanged();
        }
    }
}
