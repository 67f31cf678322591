package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's database, kept in memory: users by phone, login tokens, SMS codes
 * waiting to be used, password-reset tickets and visit records. The server serves one request at a
 * time under this object's lock, and its accessors take the same lock.
 */
public class Store {
    /** SMS code purposes. */
    public static final String SMS_REG = "reg";
    public static final String SMS_RESET = "reset";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String[]> resets = new HashMap<>();
    private final Map<String, Map<String, VisitPage>> visits = new HashMap<>();
    private final List<Map<String, String>> clients = new ArrayList<>();
    private int lastUserId = 10000;

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    synchronized User createUser(String phone, String password, String inviter) {
        User user = new User(++lastUserId, phone, password, inviter);
        users.put(phone, user);
        return user;
    }

    /** A new login token for the user (each login gets its own; older ones stay valid). */
    synchronized String issueToken(User user) {
        String token = hex(16);
        tokens.put(token, user);
        return token;
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Ends every login of the user (after a password reset). */
    synchronized void dropTokens(User user) {
        Iterator<Map.Entry<String, User>> it = tokens.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == user) {
                it.remove();
            }
        }
    }

    /** A new six-digit code for the phone and purpose; it replaces any earlier one. */
    synchronized String newSmsCode(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + phone, code);
        return code;
    }

    /** The code waiting for the phone and purpose, or null. */
    public synchronized String smsCode(String purpose, String phone) {
        return smsCodes.get(purpose + ":" + phone);
    }

    /** True when the code is the one waiting; it is then used up. */
    synchronized boolean takeSmsCode(String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    /** Opens a password-reset ticket for the phone: {xtoken, xsign}. */
    synchronized String[] openReset(String phone) {
        String[] ticket = {hex(16), hex(16), phone};
        resets.put(ticket[0], ticket);
        return ticket;
    }

    /** The phone of the reset ticket that matches both values, closing it; null if none. */
    synchronized String closeReset(String xtoken, String xsign) {
        String[] ticket = resets.get(xtoken);
        if (ticket == null || !ticket[1].equals(xsign)) {
            return null;
        }
        resets.remove(xtoken);
        return ticket[2];
    }

    /** The visit record of a page for the user (null = visits without a logged-in user). */
    synchronized VisitPage visitPage(User user, String uri) {
        Map<String, VisitPage> pages = visits.get(owner(user));
        if (pages == null) {
            pages = new LinkedHashMap<>();
            visits.put(owner(user), pages);
        }
        VisitPage page = pages.get(uri);
        if (page == null) {
            page = new VisitPage(uri);
            pages.put(uri, page);
        }
        return page;
    }

    /** The visited pages of the user with this phone (null phone = without a user), by page uri. */
    public synchronized Map<String, VisitPage> visits(String phone) {
        Map<String, VisitPage> pages = visits.get(phone == null ? "" : phone);
        return pages == null ? new LinkedHashMap<String, VisitPage>() : new LinkedHashMap<>(pages);
    }

    /** Keeps a device report (sys-report-client) as the form fields received. */
    synchronized void addClient(Map<String, String> fields) {
        clients.add(new HashMap<>(fields));
    }

    /** Every device report received, oldest first. */
    public synchronized List<Map<String, String>> clients() {
        return new ArrayList<>(clients);
    }

    private static String owner(User user) {
        return user == null ? "" : user.getPhone();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
