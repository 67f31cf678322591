/*
 * Parses the JSON data from the file path, or from a class-path resource when that file is absent,
 * into fixed channel lists and per-channel article lists ordered by descending id. The constructor
 * records the highest article id it sees, so publish can hand out the next id and insert the
 * article at the head of its channel's list, which keeps that order. Article lookups and
 * publishing synchronize on the instance, and articles returns a copy, so later publishes do not
 * change a list a caller already holds. Reward values are read from the parsed JSON on each call.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the content a real backend holds (channels, articles, reward rules), read from
 * stubs/server/data.json. Articles can be published while the server runs.
 */
public class Content {
    /** The data file, relative to the working directory (the project root under Maven). */
    public static final String DATA_FILE = "stubs/server/data.json";

    private final JSONObject data;
    private final List<Channel> newsChannels;
    private final List<Channel> videoChannels;
    private final Map<String, List<Article>> articles = new LinkedHashMap<>();
    private int lastArticleId;

    Content(JSONObject data) {
        this.data = data;
        newsChannels = channels(data.getJSONArray("newsChannels"));
        videoChannels = channels(data.getJSONArray("videoChannels"));
        JSONObject lists = data.getJSONObject("articles");
        for (String curi : lists.keySet()) {
            List<Article> list = new ArrayList<>();
            for (Object o : lists.getJSONArray(curi)) {
                JSONObject a = (JSONObject) o;
                list.add(new Article(a.getIntValue("id"), curi, a.getString("uri"), a.getString("title"),
                        a.getString("source"), a.getString("abs"), a.getString("link"),
                        a.getJSONArray("thumbs").toJavaList(String.class)));
                lastArticleId = Math.max(lastArticleId, a.getIntValue("id"));
            }
            sortNewestFirst(list);
            articles.put(curi, list);
        }
    }

    /** Reads data.json from {@link #DATA_FILE}, or from the class path root when that file is absent. */
    static Content load() {
        File file = new File(DATA_FILE);
        try {
            if (file.isFile()) {
                return load(file);
            }
            try (InputStream in = Content.class.getResourceAsStream("/data.json")) {
                if (in == null) {
                    throw new IllegalStateException("no " + file.getAbsolutePath() + " and no data.json on the class path");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return new Content(JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data.json", e);
        }
    }

    static Content load(File file) throws IOException {
        return new Content(JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
    }

    private static List<Channel> channels(JSONArray array) {
        List<Channel> list = new ArrayList<>();
        for (Object o : array) {
            JSONObject c = (JSONObject) o;
            list.add(new Channel(c.getString("name"), c.getString("uri"), c.getString("url"), c.getBooleanValue("default")));
        }
        return Collections.unmodifiableList(list);
    }

    private static void sortNewestFirst(List<Article> list) {
        list.sort(new Comparator<Article>() {
            @Override
            public int compare(Article a, Article b) {
                return Integer.compare(b.getId(), a.getId());
            }
        });
    }

    /** The whole data file, for sections read by one endpoint only. */
    public JSONObject data() {
        return data;
    }

    public List<Channel> newsChannels() {
        return newsChannels;
    }

    public List<Channel> videoChannels() {
        return videoChannels;
    }

    public static Channel find(List<Channel> channels, String uri) {
        for (Channel c : channels) {
            if (c.getUri().equals(uri)) {
                return c;
            }
        }
        return null;
    }

    /** The channel's articles, newest first; null for a channel without articles. */
    public synchronized List<Article> articles(String curi) {
        List<Article> list = articles.get(curi);
        return list == null ? null : new ArrayList<>(list);
    }

    public synchronized Article article(String uri) {
        for (List<Article> list : articles.values()) {
            for (Article a : list) {
                if (a.getUri().equals(uri)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** Publishes a new article, the newest of its channel; it gets the next id. */
    public synchronized Article publish(String curi, String title) {
        int id = ++lastArticleId;
        String uri = String.format("a%04d", id);
        Article article = new Article(id, curi, uri, title, "看点视频", title + "。", "page/article/" + uri,
                Collections.singletonList("img/" + uri + ".png"));
        List<Article> list = articles.get(curi);
        if (list == null) {
            list = new ArrayList<>();
            articles.put(curi, list);
        }
        list.add(0, article);
        return article;
    }

    /** Coins a new user gets on registration. */
    public int registerCoins() {
        return data.getJSONObject("rewards").getIntValue("register");
    }

    /** The reading reward rule: pageTypes, seconds, coins, maxPerPage, msg. */
    public JSONObject readingRule() {
        return data.getJSONObject("rewards").getJSONObject("reading");
    }
}
