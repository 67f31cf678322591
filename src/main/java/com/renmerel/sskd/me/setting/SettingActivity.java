/*
 * Settings screen whose menu leads to login, password reset, profile editing, cache clearing,
 * feedback, update check, about, and a web page. init shows or hides the logout entry based on
 * BaseRequest.token, sets up UpdateApkUtil, and asks SettingPresent for the menu and the cache
 * size. The cache size comes back through showCacheSize, which requests the menu again with that
 * text. EventBus registration from onCreate to onDestroy lets login changes made elsewhere toggle
 * the logout entry. Logging out clears the token, posts a LoginEvent and returns RESULT_OK to the
 * calling fragment.
 */
package com.renmerel.sskd.me.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.callback.OnItemClickListener;
import com.renmerel.sskd.entity.been.SettingMenuBeen;
import com.renmerel.sskd.entity.event.LoginEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.login.ResetPasswordActivity;
import com.renmerel.sskd.me.about.AboutActivity;
import com.renmerel.sskd.me.edit.EditUserActivity;
import com.renmerel.sskd.me.feedback.FeedBackActivity;
import com.renmerel.sskd.sp.RequestSp;
import com.renmerel.sskd.utils.UpdateApkUtil;
import com.renmerel.sskd.web.WebActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements ISettingView, OnItemClickListener {
    RecyclerView mRcyMenu;
    TextView mtvTitle;
    TextView mtvLogout;

    UpdateApkUtil mUpdateApk;
    SettingPresent mPresent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus accepts registration because onEventLogin is a @Subscribe method, and the
        // matching unregister in onDestroy stops the bus from holding the finished activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // An empty or null token means no user is logged in, so the logout entry is hidden.
        if(TextUtils.isEmpty(BaseRequest.token)){
            mtvLogout.setVisibility(View.GONE);
        }else{
            mtvLogout.setVisibility(View.VISIBLE);
        }
        mUpdateApk = new UpdateApkUtil(this);
        // Only needNotUpdate gives feedback, a toast saying the app is already the newest version;
        // the cancel and error callbacks do nothing here.
        mUpdateApk.setListener(new UpdateApkUtil.OnUpdateListener() {
            @Override
            public void cancelUpdate() {

            }

            @Override
            public void needNotUpdate() {
                showToast("已经是最新版");
            }

            @Override
            public void cancelNeedUpdate() {

            }

            @Override
            public void checkError() {

            }
        });
        mtvTitle.setText("设置");
        mPresent = new SettingPresent();
        mPresent.attachView(this);
        // The menu is first built with an empty cache-size label; getCacheSize later leads to
        // showCacheSize, which rebuilds the menu with the real value.
        mPresent.getMenu("");
        mPresent.getCacheSize();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so changing mtvLogout here is allowed
     * even when the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent login) {
        Log.i("app","setting 收到通知");
        if(login.isLogin()){
            mtvLogout.setVisibility(View.VISIBLE);
        }else{
            mtvLogout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPresent.detachView();
        mUpdateApk.onDestroy();
    }

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(),SettingActivity.class);
        // The calling fragment gets FLAG_SETTING_LOGOUT back, and RESULT_OK if the user logged out.
        fragment.startActivityForResult(intent,FLAG_SETTING_LOGOUT);
    }

    void back() {
        finish();
    }

    void logout() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否要退出")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exit();
                    }
                })
                .setNegativeButton("否",null)
                .create();
        dialog.show();
    }

    private void exit() {
        // Both the static token and the copy kept through RequestSp are emptied, so later token
        // checks such as those in onItemClick treat the user as logged out.
        BaseRequest.token = "";
        RequestSp.setToken("");
        LoginEvent event = new LoginEvent();
        event.setLogin(false);
        // This activity is still registered, so it also receives its own event and hides mtvLogout
        // before finishing.
        EventBus.getDefault().post(event);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMenu(List<SettingMenuBeen> data) {
        // This runs every time the presenter rebuilds the menu, so a fresh layout manager and
        // adapter replace the previous ones on each call.
        mRcyMenu.setLayoutManager(new LinearLayoutManager(this));
        SettingAdapter adapter = new SettingAdapter(this,data);
        mRcyMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showCacheSize(String cacheSize) {
        mPresent.getMenu(cacheSize);
    }

    @Override
    public void showClearCacheResult() {
        showToast("清除成功");
        // "0K" is passed as the new cache-size label, so the menu shows an emptied cache without
        // measuring it again.
        mPresent.getMenu("0K");
    }

    @Override
    public void onItemClick(int position) {
        // Positions follow the order of items in the menu list, and positions 2 and 5, like any
        // not listed, do nothing. For example, with no token, tapping position 0 or 1 opens
        // LoginActivity instead of the password or profile screen.
        switch (position) {
            case 0:
                if(TextUtils.isEmpty(BaseRequest.token)){
                    LoginActivity.start(this);
                }else{
                    ResetPasswordActivity.start(this);
                }
                break;
            case 1:
                if(TextUtils.isEmpty(BaseRequest.token)){
                    LoginActivity.start(this);
                }else{
                    EditUserActivity.start(this);
                }
                break;
            case 3:
                showClearCacheDialog();
                break;
            case 4:
                FeedBackActivity.start(this);
                break;
            case 6:
                checkUpdate();
                break;
            case 7:
                AboutActivity.start(this);
                break;
            case 8:
                String url = "https://site.example/contract.html";
                WebActivity.start(this,url);
                break;
        }
    }

    private void checkUpdate() {
        mUpdateApk.check(true);
    }

    private void showClearCacheDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否清除缓存")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing starts only after the user confirms, and the presenter reports
                        // back through showClearCacheResult.
                        mPresent.clearCache();
                    }
                })
                .setNegativeButton("否",null)
                .create();
        dialog.show();
    }
}
