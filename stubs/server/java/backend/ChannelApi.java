package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend side of the app's ChannelServiceApi: the news and video channels a
 * user sees (the defaults until a logged-in user saves a choice).
 * Answer data: {@code {display: [{name, uri, url}], other: [...]}}: display = the chosen channels
 * in order, other = the rest of the offer.
 */
public class ChannelApi {
    private final Store store;
    private final Content content;

    ChannelApi(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
        routes.put("fetch-user-news-channels", this::fetchUserNewsChannels);
        routes.put("update-user-news-channels", this::updateUserNewsChannels);
        routes.put("fetch-user-video-channels", this::fetchUserVideoChannels);
        routes.put("update-user-video-channels", this::updateUserVideoChannels);
    }

    Reply fetchUserNewsChannels(Call call) {
        User user = call.user();
        return Reply.ok(body(call, content.newsChannels(), user == null ? null : user.getNewsChannels()));
    }

    Reply fetchUserVideoChannels(Call call) {
        User user = call.user();
        return Reply.ok(body(call, content.videoChannels(), user == null ? null : user.getVideoChannels()));
    }

    /** Field {@code display}: JSON text of the chosen channels in order, each {name, uri, url} or a uri. */
    Reply updateUserNewsChannels(Call call) {
        User user = call.requireUser();
        List<String> uris = chosen(call, content.newsChannels());
        if (uris == null) {
            return Reply.fail("频道不存在");
        }
        if (uris.isEmpty()) {
            return Reply.fail("请至少保留一个频道");
        }
        user.setNewsChannels(uris);
        return Reply.done("保存成功");
    }

    Reply updateUserVideoChannels(Call call) {
        User user = call.requireUser();
        List<String> uris = chosen(call, content.videoChannels());
        if (uris == null) {
            return Reply.fail("频道不存在");
        }
        if (uris.isEmpty()) {
            return Reply.fail("请至少保留一个频道");
        }
        user.setVideoChannels(uris);
        return Reply.done("保存成功");
    }

    /** The uris of the sent list, duplicates dropped; null when it names a channel not offered. */
    private List<String> chosen(Call call, List<Channel> offer) {
        JSONArray sent;
        try {
            sent = JSON.parseArray(call.text("display"));
        } catch (JSONException e) {
            return null;
        }
        List<String> uris = new ArrayList<>();
        if (sent == null) {
            return uris;
        }
        for (Object item : sent) {
            String uri = item instanceof JSONObject ? ((JSONObject) item).getString("uri") : String.valueOf(item);
            if (Content.find(offer, uri) == null) {
                return null;
            }
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
        return uris;
    }

    private Map<String, Object> body(Call call, List<Channel> offer, List<String> chosen) {
        List<String> uris = chosen;
        if (uris == null) {
            uris = new ArrayList<>();
            for (Channel c : offer) {
                if (c.isByDefault()) {
                    uris.add(c.getUri());
                }
            }
        }
        List<Object> display = new ArrayList<>();
        for (String uri : uris) {
            display.add(item(call, Content.find(offer, uri)));
        }
        List<Object> other = new ArrayList<>();
        for (Channel c : offer) {
            if (!uris.contains(c.getUri())) {
                other.add(item(call, c));
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("display", display);
        body.put("other", other);
        return body;
    }

    private static Map<String, Object> item(Call call, Channel c) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", c.getName());
        item.put("uri", c.getUri());
        item.put("url", call.absolute(c.getUrl()));
        return item;
    }
}
