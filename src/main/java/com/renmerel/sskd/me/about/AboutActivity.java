/*
 * Shows the About screen: onCreate sets the layout, binds the title and version views, and only
 * then calls init, which writes the title and the version name read through AppUtils.
 */
package com.renmerel.sskd.me.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.utils.AppUtils;

/**
 * 关于我们: shows the installed version name.
 */
public class AboutActivity extends BaseActivity {

    /**
     * Filled by AboutActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    TextView mtvTitle;
    TextView mtvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The views must be bound before init uses them; until then they are null.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("关于我们");
        mtvVersion.setText("版本号 " + AppUtils.getVersionName(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * Finishing simply returns to the previous screen.
     */
    void back() {
        finish();
    }
}
