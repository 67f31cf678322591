/*
 * Carries the new nickname as one string, stored without checks.
 */
package com.renmerel.sskd.entity.request;

public class NickRequest extends BaseRequest {
    private String nick;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
