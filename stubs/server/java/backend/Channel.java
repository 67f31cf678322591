package backend;

/**
 * Stand-in for a channel the backend offers (news: a web page per channel; video: an article
 * feed): name, uri, the page's path on this server, and whether new users see it.
 */
public class Channel {
    private final String name;
    private final String uri;
    private final String url;
    private final boolean byDefault;

    Channel(String name, String uri, String url, boolean byDefault) {
        this.name = name;
        this.uri = uri;
        this.url = url;
        this.byDefault = byDefault;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    /** The page's path relative to the server root, e.g. "page/news/keji". */
    public String getUrl() {
        return url;
    }

    public boolean isByDefault() {
        return byDefault;
    }
}
