package com.renmerel.sskd.entity.been;

/**
 * The ad payload of a page visit: the uri of the ad the page showed.
 */
public class ADDataUri {
    private String ad;

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }
}
