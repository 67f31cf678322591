/*
 * A plain holder for the user's summary, read and written through pairs of getters and setters
 * with no logic linking one field to another. Every value is exactly what was last set, and unset
 * fields read as null, 0 or false.
 */
package com.renmerel.sskd.entity.been;

/**
 * The user's summary: descCount/descDescCount are apprentices and their apprentices, money is in
 * cents, code is the user's invite code, hasParent whether a master's code was entered.
 */
public class UserHomeBeen {
    private String nick;
    private String phone;
    private String portrait;
    /**
     * code is the user's own invite code; hasParent records whether someone else's code was
     * entered, and the two are not checked against each other.
     */
    private String code;
    private int descCount;
    private int descDescCount;
    private int msgCount;
    /**
     * coin and money are separate balances; the class never converts one into the other.
     */
    private int coin;
    /**
     * money is in cents, so a value of 1234 means 12.34 in display units and must be divided by
     * 100 before showing.
     */
    private int money;
    private int todayEarn;
    /**
     * The getter is named isHasParent after the boolean field. An unset field reads as false, so a
     * missing value looks the same as no master code entered.
     */
    private boolean hasParent;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDescCount() {
        return descCount;
    }

    public void setDescCount(int descCount) {
        this.descCount = descCount;
    }

    public int getDescDescCount() {
        return descDescCount;
    }

    public void setDescDescCount(int descDescCount) {
        this.descDescCount = descDescCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getTodayEarn() {
        return todayEarn;
    }

    public void setTodayEarn(int todayEarn) {
        this.todayEarn = todayEarn;
    }

    public boolean isHasParent() {
        return hasParent;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }
}
