/*
 * Shows the user's article-forwarding earnings and a list of forwarded-article records. On
 * creation it binds the views, attaches a list adapter to mData, and asks ForwardArticlePresent
 * for the records, passing a serialized BaseRequest. The presenter answers through
 * showArticleRecordResult on the main thread, which fills the four totals and replaces the list
 * contents. The forward button opens MainActivity with argument 0, and back closes the screen;
 * onDestroy detaches the presenter so that late replies find no view.
 */
package com.renmerel.sskd.me.forward;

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
import com.renmerel.sskd.entity.been.ArticleItemBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.ArticleRecordBody;
import com.renmerel.sskd.entity.result.ArticleRecordResult;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.utils.ResultUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ForwardArticleActivity extends BaseActivity implements IForwardArticleView {

    TextView mtvTitle;
    TextView mtvReadInfo;
    TextView mtvTodayMoney;
    TextView mtvTodayAward;
    TextView mtvTotalMoney;
    TextView mtvTotalAward;
    RecyclerView mRecyRecord;

    ForwardArticlePresent mPresent;
    ForwardRecordAdapter mAdapter;
    /**
     * The adapter keeps this same list instance, so updates must change it in place with clear and
     * addAll rather than assign a new list.
     */
    List<ArticleItemBeen> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_article);
        // The view fields stay null until this bind runs, so it must come after setContentView and
        // before init touches them.
        ButterKnife.bind(this);
        init();

    }


    private void init() {
        mtvTitle.setText("转发分享，传播阅读价值");
        mAdapter = new ForwardRecordAdapter(this,mData);
        mRecyRecord.setLayoutManager(new LinearLayoutManager(this));
        mRecyRecord.setAdapter(mAdapter);
        mPresent = new ForwardArticlePresent();
        // The view is attached before the request because the presenter immediately calls
        // showLoadingView through it.
        mPresent.attachView(this);
        mPresent.getArticleRecord(JSON.toJSONString(new BaseRequest()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    void forwardArticle(){
        MainActivity.start(this, 0);

    }

    void back(){
        finish();
    }

    public static void start(Context context){
        Intent intent = new Intent(context,ForwardArticleActivity.class);
        context.startActivity(intent);
    }


    /**
     * Formats to exactly two decimals with at least one integer digit, so 3.14159f gives "3.14"
     * and 0.5f gives "0.50".
     */
    private String getPointNumber(float number) {
        DecimalFormat fnum = new DecimalFormat("##0.00");
        return fnum.format(number);
    }


    @Override
    public void showArticleRecordResult(ArticleRecordResult result) {
        // When the code check fails, no figure or row is changed.
        if (ResultUtil.checkCode(this,result)) {
            ArticleRecordBody body = result.getData();
            // Appending to an empty string prints each total in its default string form, with no
            // rounding or unit.
            mtvTodayMoney.setText(body.getTodayMoney()+"");
            mtvTodayAward.setText(body.getTodayAward() + "");
            mtvTotalMoney.setText(body.getTotalMoney()+"");
            mtvTotalAward.setText(body.getTotalAward()+"");
            // Old rows are always removed, so a null article list leaves the record list empty
            // instead of showing stale entries.
            mData.clear();
            List<ArticleItemBeen> data = body.getArticles();
            if (data!=null) {
                mData.addAll(data);
            }
            mAdapter.notifyDataSetChanged();

        }
    }
}
