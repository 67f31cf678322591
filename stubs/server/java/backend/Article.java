package backend;

import java.util.List;

/**
 * Stand-in for an article the backend serves in a channel: ids grow with newness; link and
 * thumbs are paths on this server.
 */
public class Article {
    private final int id;
    private final String curi;
    private final String uri;
    private final String title;
    private final String source;
    private final String abs;
    private final String link;
    private final List<String> thumbs;

    Article(int id, String curi, String uri, String title, String source, String abs, String link,
            List<String> thumbs) {
        this.id = id;
        this.curi = curi;
        this.uri = uri;
        this.title = title;
        this.source = source;
        this.abs = abs;
        this.link = link;
        this.thumbs = thumbs;
    }

    public int getId() {
        return id;
    }

    public String getCuri() {
        return curi;
    }

    public String getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getAbs() {
        return abs;
    }

    public String getLink() {
        return link;
    }

    public List<String> getThumbs() {
        return thumbs;
    }
}
