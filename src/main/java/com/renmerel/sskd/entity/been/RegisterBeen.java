package com.renmerel.sskd.entity.been;

/**
 * The token of the new user and the coins the registration gave.
 */
public class RegisterBeen {
    private String token;
    private int coin;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
