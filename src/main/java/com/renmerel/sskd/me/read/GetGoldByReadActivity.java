/*
 * Screen that lists gold earned by reading articles and shows yesterday's reading reward total. On
 * creation it binds views and connects the RecyclerView to an adapter that shares the mData list.
 * It then has a GetGoldPresent fire two requests, and the presenter answers through
 * showReadingRecord and showYesterDayGold on the main thread. The presenter is attached in init
 * and detached in onDestroy.
 */
package com.renmerel.sskd.me.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.been.IncomeShowItemBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.GoldByReadResult;
import com.renmerel.sskd.entity.result.YesterDayGoldResult;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class GetGoldByReadActivity extends BaseActivity implements IGetGoldView{
    TextView mtvTitle;
    TextView mtvReadInfo;
    TextView mtvGoldNumber;
    RecyclerView mRecyRecord;

    List<IncomeShowItemBeen> mData = new ArrayList<>();
    GoldRecordAdapter mAdapter;
    GetGoldPresent mPresent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_gold_by_read);
        // ButterKnife.bind must come after setContentView so the views exist, and init relies on
        // the bound fields being filled.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("阅读文章得金币");
        // The adapter keeps a reference to mData, so a later addAll followed by
        // notifyDataSetChanged is what updates the list.
        mAdapter = new GoldRecordAdapter(this,mData);
        mRecyRecord.setLayoutManager(new LinearLayoutManager(this));
        mRecyRecord.setAdapter(mAdapter);

        mPresent = new GetGoldPresent();
        mPresent.attachView(this);
        // Both requests send an empty BaseRequest as JSON, which the presenter turns back into a
        // string map of query parameters.
        mPresent.getGoldRecord(JSON.toJSONString(new BaseRequest()));
        mPresent.getYesterDayGoldNumber(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    void readNew() {
        MainActivity.start(this,0);
    }

    void back() {
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,GetGoldByReadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showYesterDayGold(YesterDayGoldResult result) {
        if(ResultUtil.checkCode(this,result)){
            mtvGoldNumber.setText("昨天看文章奖励金币总数："+result.getData()+"个");
        }
    }

    @Override
    public void showReadingRecord(GoldByReadResult result) {
        // The view is updated only when ResultUtil.checkCode accepts the result.
        if(ResultUtil.checkCode(this,result)){
            List<IncomeShowItemBeen> data = result.getData();
            if(data!=null){
                // Records are appended rather than replaced, so each accepted response adds to
                // what is already shown; a null list leaves the data unchanged.
                mData.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
