/*
 * Serves GET paths for the app's WebViews. get splits the path on "/" and chooses by part count
 * and prefix: an HTML page for a channel list, an article, a forwarded article, a game, an invite
 * or the QA list, or a one-colour PNG for an img path. Any other path, or a name that is not
 * found, gives null. Opening a forwarded-article path first credits the share reward to every user
 * whose invite code matches, while holding the store's lock, and then shows the article page.
 * Links and images are made absolute by putting root in front.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the backend's web pages the app shows in its WebViews: a channel page
 * ({@code page/news/<uri>}, {@code page/video/<uri>}) lists the channel's articles as links, an
 * article page ({@code page/article/<uri>}) shows the article, and {@code img/<name>.png} is an
 * article's thumbnail (one colour per name); {@code page/game/<uri>} is a game of the activity tab,
 * {@code page/invite/<code>} the page a user's invite link opens, {@code page/share/<uri>/<code>}
 * an article a user forwarded, and {@code page/qa} lists the
 * questions and answers of data.json "me.qa".
 */
public class Pages {

    /** A GET answer: content type and bytes. */
    static class Page {
        final String type;
        final byte[] body;

        Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private final Content content;
    private final Store store;

    Pages(Content content, Store store) {
        this.content = content;
        this.store = store;
    }

    /** The page at a path relative to the server root, with absolute links; null when there is none. */
    Page get(String path, String root) throws IOException {
        String[] parts = path.split("/");
        if (parts.length == 4 && parts[0].equals("page") && parts[1].equals("share")) {
            return sharedArticle(content.article(parts[2]), parts[3], root);
        }
        if (parts.length == 3 && parts[0].equals("page")) {
            if (parts[1].equals("news")) {
                return channelPage(Content.find(content.newsChannels(), parts[2]), root);
            }
            if (parts[1].equals("video")) {
                return channelPage(Content.find(content.videoChannels(), parts[2]), root);
            }
            if (parts[1].equals("article")) {
                return articlePage(content.article(parts[2]), root);
            }
            if (parts[1].equals("game")) {
                return gamePage(parts[2]);
            }
            if (parts[1].equals("invite")) {
                return textPage("邀请码 " + parts[2], "用邀请码 " + parts[2] + " 注册，一起看新闻赚金币。");
            }
        }
        if (path.equals("page/qa")) {
            return qaPage();
        }
        if (parts.length == 2 && parts[0].equals("img") && parts[1].endsWith(".png")) {
            return image(parts[1]);
        }
        return null;
    }

    private Page channelPage(Channel channel, String root) {
        if (channel == null) {
            return null;
        }
        List<Article> articles = content.articles(channel.getUri());
        StringBuilder html = head(channel.getName());
        html.append("<h1>").append(escape(channel.getName())).append("</h1>\n<ul>\n");
        if (articles != null) {
            for (Article a : articles) {
                html.append("<li><a href=\"").append(root).append(a.getLink()).append("\">")
                        .append(escape(a.getTitle())).append("</a> <small>").append(escape(a.getSource()))
                        .append("</small></li>\n");
            }
        }
        html.append("</ul>\n</body></html>\n");
        return new Page("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Page articlePage(Article article, String root) {
        if (article == null) {
            return null;
        }
        StringBuilder html = head(article.getTitle());
        html.append("<h1>").append(escape(article.getTitle())).append("</h1>\n<p><small>")
                .append(escape(article.getSource())).append("</small></p>\n");
        for (String thumb : article.getThumbs()) {
            html.append("<img src=\"").append(root).append(thumb).append("\" width=\"240\">\n");
        }
        html.append("<p>").append(escape(article.getAbs())).append("</p>\n</body></html>\n");
        return new Page("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A forwarded article ({@code page/share/<uri>/<invite code>}): each read earns the user who
     * forwarded it data.json's "rewards.share" coins, noted with the article's link.
     */
    private Page sharedArticle(Article article, String code, String root) {
        if (article == null) {
            return null;
        }
        synchronized (store) {
            for (User u : store.users()) {
                if (u.getInviteCode().equals(code)) {
                    u.earn("share", content.data().getJSONObject("rewards").getIntValue("share"), article.getLink());
                }
            }
        }
        return articlePage(article, root);
    }

    private Page gamePage(String uri) {
        for (Object o : content.data().getJSONObject("activity").getJSONObject("games").getJSONArray("items")) {
            JSONObject game = (JSONObject) o;
            if (game.getString("uri").equals(uri)) {
                return textPage(game.getString("title"), game.getString("desc"));
            }
        }
        return null;
    }

    private static Page textPage(String title, String text) {
        StringBuilder html = head(title).append("<h1>").append(escape(title)).append("</h1>\n<p>")
                .append(escape(text)).append("</p>\n</body></html>\n");
        return new Page("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Page qaPage() {
        StringBuilder html = head("常见问题");
        for (Object o : content.data().getJSONObject("me").getJSONArray("qa")) {
            JSONObject qa = (JSONObject) o;
            html.append("<h3>").append(escape(qa.getString("q"))).append("</h3>\n<p>")
                    .append(escape(qa.getString("a"))).append("</p>\n");
        }
        html.append("</body></html>\n");
        return new Page("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Page image(String name) throws IOException {
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Page("image/png", out.toByteArray());
    }

    private static StringBuilder head(String title) {
        return new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(escape(title)).append("</title></head>\n<body>\n");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
