package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the backend's user record: the account (phone, password), its coins and their
 * history, and the channels the user chose (null = the defaults).
 */
public class User {
    private final int id;
    private final long created = System.currentTimeMillis();
    private final String phone;
    private String password;
    private String nick;
    private int coins;
    /** Money in fen. */
    private int money;
    /** All money ever added, in fen (what went out is the difference to money). */
    private int earnedMoney;
    private final String inviter;
    /** The user whose invite code this user bound, or null. */
    private User master;
    private final List<Earning> earnings = new ArrayList<>();
    private List<String> newsChannels;
    private List<String> videoChannels;

    User(int id, String phone, String password, String inviter) {
        this.id = id;
        this.phone = phone;
        this.password = password;
        this.nick = "用户" + phone.substring(phone.length() - 4);
        this.inviter = inviter;
    }

    /** Adds coins and records why. */
    void earn(String type, int amount, String note) {
        coins += amount;
        earnings.add(new Earning(type, amount, note));
    }

    public int getId() {
        return id;
    }

    /** When the account was created (ms). */
    public long getCreated() {
        return created;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    void setPassword(String password) {
        this.password = password;
    }

    public String getNick() {
        return nick;
    }

    void setNick(String nick) {
        this.nick = nick;
    }

    /** The code other users bind to become this user's apprentices. */
    public String getInviteCode() {
        return String.valueOf(id);
    }

    public int getMoney() {
        return money;
    }

    /** Adds (or, negative, takes) money in fen. */
    void addMoney(int fen) {
        money += fen;
        earnedMoney += Math.max(fen, 0);
    }

    public int getEarnedMoney() {
        return earnedMoney;
    }

    public User getMaster() {
        return master;
    }

    void setMaster(User master) {
        this.master = master;
    }

    public int getCoins() {
        return coins;
    }

    public String getInviter() {
        return inviter;
    }

    public List<Earning> getEarnings() {
        return earnings;
    }

    /** The uris of the news channels the user saved, or null when the user never saved any. */
    public List<String> getNewsChannels() {
        return newsChannels;
    }

    void setNewsChannels(List<String> newsChannels) {
        this.newsChannels = newsChannels;
    }

    public List<String> getVideoChannels() {
        return videoChannels;
    }

    void setVideoChannels(List<String> videoChannels) {
        this.videoChannels = videoChannels;
    }
}
