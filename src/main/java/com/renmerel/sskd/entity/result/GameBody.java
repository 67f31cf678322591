/*
 * Holds a game section: a title, a tips string and the list of game items. GameResult carries it
 * as data, and each value is stored and returned exactly as set; items is null until set.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.GameItemBeen;

import java.util.List;

public class GameBody {
    private String title;
    private String tips;
    private List<GameItemBeen> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<GameItemBeen> getItems() {
        return items;
    }

    public void setItems(List<GameItemBeen> items) {
        this.items = items;
    }
}
