package com.renmerel.sskd.entity.been;

/**
 * A day of the sign-in calendar: valid while still to be signed (its coin shown), and the coins of that day.
 */
public class SignDayItemBeen {
    private boolean valid;
    private int coin;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
