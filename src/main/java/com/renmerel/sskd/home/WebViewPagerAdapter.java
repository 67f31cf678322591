package com.renmerel.sskd.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;
import com.renmerel.sskd.entity.been.ChannelItemBeen;
import com.renmerel.sskd.utils.ADWebClient;

import java.util.List;

/**
 * One WebView page per news channel, loading the channel's url. The list is the caller's own, so
 * the pages follow it after notifyDataSetChanged.
 */
public class WebViewPagerAdapter extends PagerAdapter {

    Context mContext;
    List<ChannelItemBeen> mDatas;

    public WebViewPagerAdapter(Context context, List<ChannelItemBeen> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * The tab title of each page, read by TabLayout.setupWithViewPager.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mDatas.get(position).getName();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ChannelItemBeen been = mDatas.get(position);
        WebView webView = new WebView(mContext);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client keeps the channel's own page here and opens every other link in NewActivity
        // with this channel's uri.
        ADWebClient client = new ADWebClient(mContext);
        client.setStartUrl(been.getUrl());
        client.setChannelUri(been.getUri());
        webView.setWebViewClient(client);
        // The page remembers its channel, so getItemPosition can find it again after the list
        // changes.
        webView.setTag(been.getUri());
        webView.loadUrl(been.getUrl());
        container.addView(webView);
        return webView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        WebView webView = (WebView) object;
        container.removeView(webView);
        webView.destroy();
    }

    /**
     * After the channel list is refilled, a page whose channel is still listed moves to that
     * channel's position; a page whose channel is gone is destroyed and rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        Object uri = ((WebView) object).getTag();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getUri().equals(uri)) {
                return i;
            }
        }
        return POSITION_NONE;
    }
}
