package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend side of the app's OtherServiceApi: the alive probe, the article feed of
 * a channel, an article's share card, and the page-visit heartbeat with its reading reward.
 */
public class OtherApi {
    /** Articles per feed page. */
    static final int PAGE = 10;

    private final Store store;
    private final Content content;

    OtherApi(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
        routes.put("test-alive", this::testAlive);
        routes.put("fetch-articles", this::fetchArticles);
        routes.put("fetch-article-share-info", this::fetchArticleShareInfo);
        routes.put("log-visit", this::logVisit);
    }

    Reply testAlive(Call call) {
        return Reply.done("alive");
    }

    /**
     * Fields curi, id, type. id 0: the newest page. type 1: the page older than id (load more);
     * type 0: the newer articles just above id (pull to refresh). Newest first, at most 10.
     */
    Reply fetchArticles(Call call) {
        List<Article> all = content.articles(call.text("curi"));
        if (all == null) {
            return Reply.fail("频道不存在");
        }
        int id = call.number("id", 0);
        int type = call.number("type", 0);
        List<Article> page = new ArrayList<>();
        if (id == 0) {
            page.addAll(all.subList(0, Math.min(PAGE, all.size())));
        } else if (type == 1) {
            for (Article a : all) {
                if (a.getId() < id && page.size() < PAGE) {
                    page.add(a);
                }
            }
        } else if (type == 0) {
            int newer = 0;
            while (newer < all.size() && all.get(newer).getId() > id) {
                newer++;
            }
            page.addAll(all.subList(Math.max(0, newer - PAGE), newer));
        } else {
            return Reply.fail("参数错误");
        }
        List<Object> data = new ArrayList<>();
        for (Article a : page) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", a.getId());
            item.put("curi", a.getCuri());
            item.put("uri", a.getUri());
            item.put("title", a.getTitle());
            item.put("link", call.absolute(a.getLink()));
            List<String> thumbs = new ArrayList<>();
            for (String t : a.getThumbs()) {
                thumbs.add(call.absolute(t));
            }
            item.put("thumbs", thumbs);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** Field uri (the article's): data {title, abs, link, thumb}. */
    Reply fetchArticleShareInfo(Call call) {
        Article a = content.article(call.text("uri"));
        if (a == null) {
            return Reply.fail("文章不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", a.getTitle());
        data.put("abs", a.getAbs());
        // A logged-in user's link names the user, so that friends' reads of it count as forwarded.
        User user = call.user();
        data.put("link", call.absolute(user == null ? a.getLink() : "page/share/" + a.getUri() + "/" + user.getInviteCode()));
        data.put("thumb", a.getThumbs().isEmpty() ? "" : call.absolute(a.getThumbs().get(0)));
        return Reply.ok(data);
    }

    /**
     * One heartbeat of a page (fields duration, uri = page UUID, v, pageType, url, channelUri, data,
     * action), stored per user and page. For a logged-in user on an article page (the rule's
     * pageTypes), each full {@code seconds} of duration earns {@code coins}, up to
     * {@code maxPerPage} times a page: the answer is then code 1, data = the coins granted, msg = the
     * rule's text. Anything else answers code 0.
     */
    Reply logVisit(Call call) {
        User user = call.user();
        int duration = call.number("duration", 0);
        VisitPage page = store.visitPage(user, call.text("uri"));
        page.add(call.fields(), duration);
        if (user == null) {
            return Reply.ok();
        }
        JSONObject rule = content.readingRule();
        if (!rule.getJSONArray("pageTypes").contains(call.number("pageType", -1))) {
            return Reply.ok();
        }
        int due = Math.min(page.getDuration() / rule.getIntValue("seconds"), rule.getIntValue("maxPerPage"));
        int steps = due - page.getRewards();
        if (steps <= 0) {
            return Reply.ok();
        }
        int coins = steps * rule.getIntValue("coins");
        page.reward(steps, coins);
        user.earn("reading", coins, call.text("url"));
        return new Reply(Reply.REWARD, rule.getString("msg"), String.valueOf(coins));
    }
}
