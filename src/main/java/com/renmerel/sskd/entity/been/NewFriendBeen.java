/*
 * A plain record with no logic; the getters return what the setters stored. portrait and time are
 * plain strings, so no image loading or date parsing happens here.
 */
package com.renmerel.sskd.entity.been;

/**
 * A new apprentice and when he joined.
 */
public class NewFriendBeen {
    private String nick;
    private String portrait;
    private String time;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
