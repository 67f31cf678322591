/*
 * Shows the user's balance figures and income records in three tabs. init attaches the presenter,
 * asks for the tab titles and requests the data for tab 0. showMenu builds the pager, the tabs and
 * one list with its adapter per page; index 0 to 2 refers to the same tab in mDatas, mAdapters and
 * the pager's list views. Each showIncomeData updates the header figures and the rate text, marks
 * its type as loaded and replaces that tab's rows. Selecting a tab that is not yet loaded requests
 * it, and loaded tabs are never requested again.
 */
package com.renmerel.sskd.me.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.been.IncomeShowItemBeen;
import com.renmerel.sskd.entity.request.IncomeRequest;
import com.renmerel.sskd.entity.result.IncomeResult;
import com.renmerel.sskd.me.withdraw.WithDrawActivity;
import com.renmerel.sskd.utils.NumberUtil;
import com.renmerel.sskd.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class InComeActivity extends BaseActivity implements IInComeView, ViewPager.OnPageChangeListener {

    /**
     * Created at field initialization, attached in init and detached in onDestroy.
     */
    InComePresent mPresent = new InComePresent();

    TextView mtvReteDesc;
    TextView mtvMenu;
    TextView mtvTitle;
    TabLayout mtabMenu;
    ViewPager mViewPager;
    TextView mtvCurrentMoney;
    TextView mtvTotalWithdraw;
    TextView mtvGoldIncome;
    TextView mtvMoneyIncome;
    InComePagerAdapter mPagerAdapter;

    /**
     * These three are parallel per-tab slots for pages 0, 1 and 2, filled only by showMenu.
     */
    RecyclerView mRcya, mRcyb, mRcyc;
    InComeAdapter mAAdapter, mBAdapter, mCAdapter;
    InComeAdapter[] mAdapters;

    ArrayList<IncomeShowItemBeen> mAData, mBData, mCData;
    ArrayList<ArrayList<IncomeShowItemBeen>> mDatas;

    /**
     * mLoaded[i] becomes true once a result for tab i arrives. While it is false, selecting tab i
     * sends a request.
     */
    boolean [] mLoaded = new boolean[3];

    /**
     * Holds the raw money value from the latest result, before any formatting.
     */
    int mCurrentMoney = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        ButterKnife.bind(this);
        init();


    }

    private void init() {
        mtvMenu.setText("提现");
        mtvTitle.setText("我的收入");
        mPresent.attachView(this);
        // The menu is requested before the tab 0 data. addData uses mDatas and mAdapters, which
        // exist only after showMenu has run.
        mPresent.getMenuData();
        getIncomeItemData(0);
    }

    /**
     * The type sent is the tab index, and the result's type is later used as that same index.
     */
    private void getIncomeItemData(int type) {
        IncomeRequest request = new IncomeRequest();
        request.setType(type);
        mPresent.getIncomeData(JSON.toJSONString(request));
    }

    void cash() {
        WithDrawActivity.start(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InComeActivity.class);
        context.startActivity(intent);
    }

    void back() {
        finish();
    }


    @Override
    public void showMenu(String[] menus) {
        mPagerAdapter = new InComePagerAdapter(this, menus);
        mViewPager.setAdapter(mPagerAdapter);
        mtabMenu.setupWithViewPager(mViewPager);
        // The page listener drives lazy loading through onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        // The pager adapter must supply at least three list views, one per tab.
        mRcya = mPagerAdapter.getRecyView().get(0);
        mRcyb = mPagerAdapter.getRecyView().get(1);
        mRcyc = mPagerAdapter.getRecyView().get(2);
        mAData = new ArrayList<>();
        mBData = new ArrayList<>();
        mCData = new ArrayList<>();
        mAAdapter = new InComeAdapter(this, mAData);
        mBAdapter = new InComeAdapter(this, mBData);
        mCAdapter = new InComeAdapter(this, mCData);
        // Only the third tab's adapter is given type 1; the other two keep their default.
        mCAdapter.setType(1);
        mRcya.setAdapter(mAAdapter);
        mRcyb.setAdapter(mBAdapter);
        mRcyc.setAdapter(mCAdapter);
        // The array and the list wrap the same adapter and list objects, so updating by index
        // changes what the matching list view shows.
        mAdapters = new InComeAdapter[]{mAAdapter,mBAdapter,mCAdapter};
        mDatas = new ArrayList<>();
        mDatas.add(mAData);
        mDatas.add(mBData);
        mDatas.add(mCData);
    }

    @Override
    public void showIncomeData(IncomeResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // After the code check passes, getData is dereferenced without a null check.
            mCurrentMoney = result.getData().getMoney();
            int coins = result.getData().getCoins();
            int yesterdayMoneyConvert = result.getData().getYesterdayMoneyConvert();
            mtvCurrentMoney.setText(NumberUtil.getMoneyNumber(result.getData().getMoney()) + "元");
            mtvTotalWithdraw.setText(NumberUtil.getMoneyNumber(result.getData().getTotalWithdraw()) + "元");
            mtvGoldIncome.setText("" + coins);
            mtvMoneyIncome.setText(NumberUtil.getMoneyNumber(result.getData().getYesterdayMoneyEarn()));
            StringBuilder sb = new StringBuilder();
            sb.append("昨日最后金币(转)零钱清算 ");
            // Traced: with 0 coins the fixed zero text is appended. With 500 coins and a
            // conversion of 0, the not-yet-converted text is appended. With 500 coins and a
            // positive conversion, the text is "500金币=", then the formatted conversion, then "元".
            // Negative values append nothing here.
            if (coins == 0) {
                sb.append("0金币=0.00元");
            } else if (coins > 0) {
                if (yesterdayMoneyConvert == 0) {
                    sb.append("尚未转化");
                } else if (yesterdayMoneyConvert > 0) {
                    sb.append(coins);
                    sb.append("金币=");
                    sb.append(NumberUtil.getMoneyNumber(yesterdayMoneyConvert));
                    sb.append("元");
                }
            }
            // The line break always follows, so the rate note sits on a second line in every case.
            sb.append("\n");
            sb.append("金币转换汇率受每日广告收益影响(上下有浮动)");
            mtvReteDesc.setText(sb.toString());
            int type = result.getData().getType();
            List<IncomeShowItemBeen> itemBeens = result.getData().getItems();
            // type indexes mLoaded, mDatas and mAdapters, so it must be 0 to 2. The tab is marked
            // loaded even when the item list is null.
            mLoaded[type] = true;
            addData(type,itemBeens);
        }
    }

    private void addData(int position, List<IncomeShowItemBeen> data) {
        // A null list returns before clearing, so any earlier rows of that tab stay visible.
        if (data == null) return;
        // Rows replace the tab's list, so a repeated result for the same tab shows its rows once.
        mDatas.get(position).clear();
        mDatas.get(position).addAll(data);
        mAdapters[position].notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: the first visit to tab 2 sends a type 2 request, and swiping back after the
        // reply sends nothing. Selecting it again before the reply arrives sends a second request.
        if (!mLoaded[position]) {
            getIncomeItemData(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
