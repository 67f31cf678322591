/*
 * Supplies a ViewPager with one page per title in the given array, each page holding a vertically
 * laid out RecyclerView. All pages are inflated once in the constructor and kept for the adapter's
 * lifetime. instantiateItem and destroyItem only attach and detach those same views. Callers fill
 * the lists through getRecyView(), whose index i matches page i and title i.
 */
package com.renmerel.sskd.me.income;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmerel.sskd.R;

import java.util.ArrayList;
import java.util.List;

public class InComePagerAdapter extends PagerAdapter {

    Context context;
    List<View> mContentView;
    List<RecyclerView> mRcys;
    String[] mDatas;

    public InComePagerAdapter(Context context, String[] datas){
        this.context = context;
        mDatas = datas;
        init();
    }


    private void init(){
        LayoutInflater mInflater = LayoutInflater.from(context);
        mContentView = new ArrayList<>();
        mRcys = new ArrayList<>();
        // An empty title array yields no pages and an empty list from getRecyView().
        for (int i=0 ;i < mDatas.length; i++){
            View  view = mInflater.inflate(R.layout.item_income_viewpager,null);
            RecyclerView rcy = (RecyclerView)view.findViewById(R.id.rcy_list);
            rcy.setLayoutManager(new LinearLayoutManager(context));
            mRcys.add(rcy);
            mContentView.add(view);
        }
    }

   public List<RecyclerView> getRecyView(){
        return mRcys;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDatas[position];
    }

    @Override
    public int getCount() {
        return mDatas.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in mContentView, so a later instantiateItem re-adds the same page with
        // its list contents intact.
        container.removeView(mContentView.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mContentView.get(position));
        return mContentView.get(position);
    }
}
