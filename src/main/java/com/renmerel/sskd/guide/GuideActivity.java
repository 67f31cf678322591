/*
 * Runs a three-page swipe-through intro. Each drawable in mRids becomes a full-page ImageView in a
 * ViewPager, and three indicator ImageViews mark the current page by being disabled. Tapping the
 * last page leaves the screen. onPageSelected keeps mCanNext and the indicators in step with the
 * pager, and next() checks mCanNext before leaving. init() reads the view fields, so they must be
 * set before it runs in onCreate.
 */
package com.renmerel.sskd.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.sp.DefaultDataSp;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {

    ImageView mivOne;
    ImageView mivTwo;
    ImageView mivThree;
    ViewPager mViewPager;
    MyAdapter mAdapter;
    /**
     * mRids, mIVGuide and mivPoints are all indexed by the same page position, so their lengths
     * must stay equal. A fourth drawable here would overflow the three-slot arrays in init.
     */
    int[] mRids = {R.drawable.bg_guild_one, R.drawable.bg_guild_two, R.drawable.bg_guild_three};
    ImageView[] mIVGuide = new ImageView[3];
    ImageView[] mivPoints = new ImageView[3];
    /**
     * Starts false and is changed only by onPageSelected, which sets it true just while the last
     * page is selected.
     */
    boolean mCanNext = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        for (int i = 0; i < mRids.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setBackgroundResource(mRids[i]);
            mIVGuide[i] = iv;
        }
        mivPoints[0] = mivOne;
        mivPoints[1] = mivTwo;
        mivPoints[2] = mivThree;
        // Page 0 is showing at start, so its dot starts disabled, matching what onPageSelected
        // does for later pages.
        mivOne.setEnabled(false);
        mIVGuide[mIVGuide.length - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        mAdapter = new MyAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    public static void start(Context context){
        Intent intent = new Intent(context,GuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * If the guide was seen before, the activity just finishes back to its caller; otherwise
     * MainActivity is started first. The seen flag is written afterwards either way, so later
     * visits take the finish-only path.
     */
    private void next() {
        if(mCanNext){
            if(DefaultDataSp.isGuide()){
                finish();
            }else{
                MainActivity.start(this);
                finish();
            }
            DefaultDataSp.setGuide(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example with three pages: selecting position 2 sets mCanNext true, re-enables dots 0 and
        // 1, then disables dot 2.
        if(position==mIVGuide.length-1){
            mCanNext = true;
        }else{
            mCanNext = false;
        }
        for (int i = 0; i < mivPoints.length; i++) {
            mivPoints[i].setEnabled(true);
        }
        mivPoints[position].setEnabled(false);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the ImageViews built in init instead of creating pages. instantiateItem returns the
     * view itself, which is why isViewFromObject compares by identity. destroyItem removes that
     * same view so it has no parent when the pager adds it again.
     */
    class MyAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return mRids.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mIVGuide[position]);
            return mIVGuide[position];
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mIVGuide[position]);
        }
    }
}
