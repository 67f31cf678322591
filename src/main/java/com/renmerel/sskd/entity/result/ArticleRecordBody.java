/*
 * Holds the shared-article statistics that ArticleRecordResult carries. Each money string is
 * paired with a coin count, once for today and once in total, and the article list follows.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.ArticleItemBeen;

import java.util.List;

/**
 * Statistics of the user's shared articles: money as shown in yuan ("1.20"), awards in coins.
 */
public class ArticleRecordBody {
    /**
     * Money stays text, so "1.20" is shown as sent and is never parsed or summed here.
     */
    private String todayMoney;
    /**
     * Awards are int coin counts that read 0 until set; unlike the money strings, they are numbers
     * a caller can add up directly.
     */
    private int todayAward;
    private String totalMoney;
    private int totalAward;
    private List<ArticleItemBeen> articles;

    public String getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(String todayMoney) {
        this.todayMoney = todayMoney;
    }

    public int getTodayAward() {
        return todayAward;
    }

    public void setTodayAward(int todayAward) {
        this.todayAward = todayAward;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalAward() {
        return totalAward;
    }

    public void setTotalAward(int totalAward) {
        this.totalAward = totalAward;
    }

    public List<ArticleItemBeen> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleItemBeen> articles) {
        this.articles = articles;
    }
}
