/*
 * Shows yesterday's coin-to-cash conversion figures and a list of records fetched from the server.
 * onCreate binds the views and then runs init, which sets up the list, creates a
 * GoldTranslatePresent, attaches this activity as its view and requests the data once. The
 * presenter answers through showData on the main thread. onDestroy detaches the view, so the
 * presenter drops any late response.
 */
package com.renmerel.sskd.me.translate;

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
import com.renmerel.sskd.entity.been.GoldTranslateBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.GoldTranslateResult;
import com.renmerel.sskd.utils.NumberUtil;
import com.renmerel.sskd.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class GoldTranslateActivity extends BaseActivity implements IGoldView{

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_yesterday_gold)
    TextView mtvGold;
    @BindView(R.id.tv_yesterday_rate)
    TextView mtvRate;
    @BindView(R.id.tv_yesterday_money)
    TextView mtvMoney;
    @BindView(R.id.recy_record)
    RecyclerView mRecyRecord;

    /**
     * Passed to the adapter in init; showData appends server items here rather than replacing
     * them.
     */
    List<GoldTranslateBeen> mRecordData = new ArrayList<>();
    GoldTranslateAdapter mAdapter;
    GoldTranslatePresent mPresent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_translate);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("金币转零钱");
        mAdapter = new GoldTranslateAdapter(this,mRecordData);
        mRecyRecord.setLayoutManager(new LinearLayoutManager(this));
        mRecyRecord.setAdapter(mAdapter);
        // The presenter must be attached before getGoldTranslateData runs, since that call uses
        // the view at once to show the loading state.
        mPresent = new GoldTranslatePresent();
        mPresent.attachView(this);
        mPresent.getGoldTranslateData(JSON.toJSONString(new BaseRequest()));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once detached, the presenter's callbacks see a null view and return without touching
        // destroyed widgets.
        mPresent.detachView();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,GoldTranslateActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void showData(GoldTranslateResult result) {
        // Nothing is shown unless ResultUtil.checkCode accepts the result.
        if (ResultUtil.checkCode(this,result)) {
            mtvGold.setText(""+result.getData().getYesterdayCoins());
            // A money value of -1 means no conversion has happened yet, so a fixed label replaces
            // the formatted amount.
            if (result.getData().getMoney() == -1) {
                mtvMoney.setText("尚未转换");
            } else {
                mtvMoney.setText(NumberUtil.getMoneyNumber(result.getData().getMoney()) + "元");
            }
            mtvRate.setText("" + result.getData().getRate());
            List<GoldTranslateBeen> data = result.getData().getItems();
            // A null item list leaves the records unchanged; otherwise the items are appended and
            // the adapter is told to redraw.
            if (data != null) {
                mRecordData.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
