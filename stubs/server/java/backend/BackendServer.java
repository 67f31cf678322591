package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server, which cannot be had: an HTTP server on 127.0.0.1 that
 * answers the app's form POSTs to {@code url() + path} with JSON {@code {code, msg, data}}
 * computed from what was sent and what it holds (users, tokens, codes, visits in memory; channels,
 * articles and reward rules from stubs/server/data.json), and serves the channel and article pages
 * and thumbnails the app's WebViews load, and the portraits users upload. Every request it serves, and every SMS it "sends", is
 * written to its log (kept in memory and printed to System.out).
 *
 * <pre>
 * BackendServer server = new BackendServer().start();
 * Constant.Base_Url = server.url();          // http://127.0.0.1:PORT/api/
 * ... server.log(), server.store().user(phone), server.smsCode(phone) ...
 * server.stop();
 * </pre>
 */
public class BackendServer {
    private final Store store = new Store();
    private final Content content;
    private final Pages pages;
    private final MoneyApi money;
    private final MeApi me;
    private final AdServer ads;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private String root;

    /** With the content of {@link Content#DATA_FILE} (or data.json on the class path). */
    public BackendServer() {
        this(Content.load());
    }

    public BackendServer(File dataFile) throws IOException {
        this(Content.load(dataFile));
    }

    private BackendServer(Content content) {
        this.content = content;
        this.pages = new Pages(content, store);
        new OtherApi(store, content).routes(routes);
        new ChannelApi(store, content).routes(routes);
        new LoginApi(store, content, this::note).routes(routes);
        new MainApi(store, content).routes(routes);
        ads = new AdServer(store, content);
        ads.routes(routes);
        me = new MeApi(store, content);
        me.routes(routes);
        money = new MoneyApi(store, content);
        money.routes(routes);
        new ActivityApi(store, content).routes(routes);
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        note("started at " + root);
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            note("stopped");
        }
    }

    /** The base url the app appends its paths to: {@code http://127.0.0.1:PORT/api/}. */
    public String url() {
        return root + "api/";
    }

    /** The server root, {@code http://127.0.0.1:PORT/}; channel pages are below it. */
    public String root() {
        return root;
    }

    /** A copy of the log so far: one line per request served ("POST path {fields} -> code msg"), SMS sent, start and stop. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Users, tokens, SMS codes and visits. */
    public Store store() {
        return store;
    }

    /** Channels, articles and rules. */
    public Content content() {
        return content;
    }

    /** The Me tab's profiles, portraits, messages read and cleared, and feedback. */
    public MeApi me() {
        return me;
    }

    /** The CPM ad server stand-in: the ads handed out and their show and click reports. */
    public AdServer ads() {
        return ads;
    }

    /** Creates an account as user-reg does (with the registration coins), without an SMS code. */
    public User addUser(String phone, String password) {
        synchronized (store) {
            User user = store.createUser(phone, password, "");
            user.earn("register", content.registerCoins(), "注册奖励");
            return user;
        }
    }

    /** A new login token for the user with this phone, as user-login-by-pwd gives. */
    public String login(String phone) {
        return store.issueToken(store.user(phone));
    }

    /** Runs the backend's nightly settlement now, ending the day (see MoneyApi). */
    public void settleDay() {
        synchronized (store) {
            money.settleDay();
        }
    }

    /** The SMS code waiting for the phone (registration, or else password reset); null if none. */
    public String smsCode(String phone) {
        String code = store.smsCode(Store.SMS_REG, phone);
        return code != null ? code : store.smsCode(Store.SMS_RESET, phone);
    }

    private void note(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println("[backend] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring(1);
            if (path.startsWith("api/") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> fields = form(readBody(exchange.getRequestBody()));
                String json = answer(path.substring(4), fields);
                if (json == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Pages.Page page = !exchange.getRequestMethod().equals("GET") ? null
                    : path.startsWith("ad/") ? ads.get(path) : pages.get(path, root);
            if (page == null && exchange.getRequestMethod().equals("GET")) {
                page = me.page(path);
            }
            note(exchange.getRequestMethod() + " " + path + (page == null ? " -> 404" : ""));
            if (page == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, page.type, page.body);
            }
        } catch (RuntimeException e) {
            note("error " + e);
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Runs the endpoint of the path (one request at a time) and gives the JSON answer; null when there is none. */
    private String answer(String path, Map<String, String> fields) {
        Endpoint endpoint = routes.get(path);
        if (endpoint == null) {
            note("POST " + path + " " + fields + " -> 404 no such endpoint");
            return null;
        }
        Reply reply;
        synchronized (store) {
            try {
                reply = endpoint.handle(new Call(path, fields, store, root));
            } catch (Call.LoginRequired e) {
                reply = Reply.login();
            }
        }
        note("POST " + path + " " + fields + " -> " + reply.getCode() + " " + reply.getMsg());
        return reply.toJson();
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
