package backend;

import java.util.Map;

/**
 * One request to the stand-in backend: its path below {@code /api/}, its form fields, and the
 * user its {@code token} field names (BaseRequest.getToken() puts it on every request).
 */
public class Call {

    /** Thrown by {@link #requireUser()}; the server answers code 100 "请先登录". */
    public static class LoginRequired extends RuntimeException {
        LoginRequired() {
            super("login required", null, false, false);
        }
    }

    private final String path;
    private final Map<String, String> fields;
    private final Store store;
    private final String root;

    Call(String path, Map<String, String> fields, Store store, String root) {
        this.path = path;
        this.fields = fields;
        this.store = store;
        this.root = root;
    }

    public String path() {
        return path;
    }

    public Map<String, String> fields() {
        return fields;
    }

    /** The field's text, trimmed; "" when it was not sent. */
    public String text(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    /** The field as a number; {@code absent} when it was not sent or is not a number. */
    public int number(String name, int absent) {
        try {
            return Integer.parseInt(text(name));
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    /** The user whose token was sent, or null for a missing or unknown token. */
    public User user() {
        return store.userByToken(text("token"));
    }

    public User requireUser() {
        User user = user();
        if (user == null) {
            throw new LoginRequired();
        }
        return user;
    }

    /** An absolute url on this server for a path relative to its root (e.g. "page/news/x"). */
    public String absolute(String relative) {
        return root + relative;
    }
}
