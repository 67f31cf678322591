/*
 * Supplies one ArticleFragment per channel to the ViewPager; titles and the page count come from a
 * list that the caller owns and changes.
 */
package com.renmerel.sskd.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renmerel.sskd.entity.been.ChannelItemBeen;
import com.renmerel.sskd.video.Article.ArticleFragment;

import java.util.HashMap;
import java.util.List;

public class VideoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Created fragments cached by channel uri, so a channel that moves to another position after a
     * reload gets its old fragment back. The cache is never cleared.
     */
    HashMap<String, Fragment> mFragmentMap = new HashMap<>();
    List<ChannelItemBeen> channelItemBeens;

    public VideoPagerAdapter(FragmentManager fm, List<ChannelItemBeen> channelItemBeens) {
        super(fm);
        this.channelItemBeens = channelItemBeens;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channelItemBeens.get(position).getName();
    }

    /**
     * Each new fragment receives its channel bean as a Parcelable under the key data. Channels
     * with the same uri, null included, share one fragment.
     */
    @Override
    public Fragment getItem(int position) {
        String uri = channelItemBeens.get(position).getUri();
        // Fragments are cached per channel uri
        Fragment fragment = mFragmentMap.get(uri);
        if (fragment == null) {
            fragment = new ArticleFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", channelItemBeens.get(position));
            fragment.setArguments(bundle);
            mFragmentMap.put(uri, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Reads the size of the live list, so the count follows the caller's changes.
        return channelItemBeens.size();
    }
}
