package backend;

/**
 * Stand-in for one line of the backend's coin ledger: what a user earned, why and when.
 */
public class Earning {
    private final String type;
    private final int coins;
    private final String note;
    private final long time;

    Earning(String type, int coins, String note) {
        this.type = type;
        this.coins = coins;
        this.note = note;
        this.time = System.currentTimeMillis();
    }

    /**
     * "register", "reading", "sign", "apprentice" (a share of an apprentice's day), "share" (a read
     * of a forwarded article, its url as note), "convert" (coins made money, negative).
     */
    public String getType() {
        return type;
    }

    public int getCoins() {
        return coins;
    }

    public String getNote() {
        return note;
    }

    public long getTime() {
        return time;
    }
}
