/*
 * Reply whose data is one GameBody, beside code and msg.
 */
package com.renmerel.sskd.entity.result;

public class GameResult extends BaseResult {
    private GameBody data;

    public GameBody getData() {
        return data;
    }

    public void setData(GameBody data) {
        this.data = data;
    }
}
