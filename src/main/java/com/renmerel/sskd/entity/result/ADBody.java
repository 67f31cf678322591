package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.ADInfoBeen;

import java.util.List;

/**
 * The ads to mix into feeds: total/max is the chance that a server ad item is replaced by one of
 * these; in a feed without ad items, x == 1 places one ad, otherwise two.
 */
public class ADBody {
    private List<ADInfoBeen> ads;
    private int total;
    private int max;
    private int x;

    public List<ADInfoBeen> getAds() {
        return ads;
    }

    public void setAds(List<ADInfoBeen> ads) {
        this.ads = ads;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }
}
