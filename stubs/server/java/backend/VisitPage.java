package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's record of one page visit (one page UUID, the {@code uri} field of
 * log-visit): every heartbeat sent for it, the longest duration reached and the reading rewards
 * granted for it.
 */
public class VisitPage {
    private final String uri;
    private final List<Map<String, String>> records = new ArrayList<>();
    private int duration;
    private int rewards;
    private int coins;

    VisitPage(String uri) {
        this.uri = uri;
    }

    void add(Map<String, String> fields, int duration) {
        records.add(new HashMap<>(fields));
        this.duration = Math.max(this.duration, duration);
    }

    void reward(int steps, int coins) {
        this.rewards += steps;
        this.coins += coins;
    }

    public String getUri() {
        return uri;
    }

    /** Every log-visit sent for this page, as the form fields received (token included). */
    public List<Map<String, String>> getRecords() {
        return records;
    }

    /** The last record's value of a field, or null. */
    public String last(String field) {
        return records.isEmpty() ? null : records.get(records.size() - 1).get(field);
    }

    public int getDuration() {
        return duration;
    }

    /** How many reading rewards this page has earned. */
    public int getRewards() {
        return rewards;
    }

    public int getCoins() {
        return coins;
    }
}
