/*
 * Hosts two swipeable pages, NoticeFragment at index 0 and AnnouncesFragment at index 1, with
 * title tabs that switch pages and a menu title that clears messages. The fragments are created
 * once in init, and the inner pager adapter returns them by index. Confirming the clear dialog
 * posts a ClearMessageEvent whose type is the current page index, so a fragment acts only on the
 * type that matches its own page. onPageSelected disables the tab of the page being shown and
 * enables the other.
 */
package com.renmerel.sskd.me.message;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.event.ClearMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    ViewPager mViewPager;

    TextView mtvTitleMessage;

    TextView mtvTitleMenu;

    TextView mtvTitleNotice;

    /**
     * The order here fixes the page indexes that ClearMessageEvent types and switchTitle targets
     * depend on.
     */
    Fragment[] mFragments;
    MessagePagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        mtvTitleMenu.setText("清空");
        mFragments = new Fragment[]{new NoticeFragment(), new AnnouncesFragment()};
        mPagerAdapter = new MessagePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // onPageSelected is not called for the starting page, so the tabs' enabled state is first
        // changed by this listener only when the page changes.
        mViewPager.addOnPageChangeListener(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    void clearData() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否清空消息")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClearMessageEvent event = new ClearMessageEvent();
                        // For example, with the announcements page shown, getCurrentItem returns
                        // 1, and AnnouncesFragment, which clears on type 1, handles the event.
                        event.setType(mViewPager.getCurrentItem());
                        EventBus.getDefault().post(event);

                    }
                })
                .setNegativeButton("否", null)
                .create();
        alertDialog.show();
    }

    void back() {
        finish();
    }

    /**
     * Both title tabs share this handler; any other id falls through without changing the page.
     */
    void switchTitle(View view) {
        switch (view.getId()) {
            case R.id.tv_title_message:
                mViewPager.setCurrentItem(0, true);
                break;
            case R.id.tv_title_notice:
                mViewPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            mtvTitleMessage.setEnabled(false);
            mtvTitleNotice.setEnabled(true);
        } else {
            mtvTitleMessage.setEnabled(true);
            mtvTitleNotice.setEnabled(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class MessagePagerAdapter extends FragmentPagerAdapter {


        public MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in init; FragmentPagerAdapter calls getItem only when
            // it does not already hold a fragment for that position.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }
}
