/*
 * Builds on WebActivity's title view and web view: onCreate titles the screen, attaches a
 * WebQuestionPresent and asks it for the page, whose reply comes back through showQuestionResult;
 * onDestroy detaches the presenter.
 */
package com.renmerel.sskd.me.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.QAResult;
import com.renmerel.sskd.utils.ResultUtil;
import com.renmerel.sskd.web.WebActivity;

/**
 * 常见问题: the web screen showing the questions page whose address the server gives (fetch-qa).
 */
public class WebQuestionActivity extends WebActivity implements IWebQuestionView {

    WebQuestionPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mtvTitle.setText("常见问题");
        mPresent = new WebQuestionPresent();
        // Attaching first is required, since getQuestion calls getView() right away to show the
        // loading view.
        mPresent.attachView(this);
        mPresent.getQuestion(JSON.toJSONString(new BaseRequest()));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WebQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showQuestionResult(QAResult result) {
        // A result that ResultUtil.checkCode rejects leaves the web view unloaded.
        if (ResultUtil.checkCode(this, result)) {
            // data is the address of the questions page.
            mWebView.loadUrl(result.getData());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }
}
