/*
 * Reply whose data is a list of ArticleBeen items, beside code and msg; the list is null until
 * set.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.ArticleBeen;

import java.util.List;

public class ArticlesResult extends BaseResult {
    private List<ArticleBeen> data;

    public List<ArticleBeen> getData() {
        return data;
    }

    public void setData(List<ArticleBeen> data) {
        this.data = data;
    }
}
