/*
 * A plain record with no logic; the getters return what the setters stored, so an unset nick or
 * time reads as null and an unset coin reads as 0.
 */
package com.renmerel.sskd.entity.been;

/**
 * Coins an apprentice's reading earned the user.
 */
public class FriendGoldBeen {
    private String nick;
    private String time;
    private int coin;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
