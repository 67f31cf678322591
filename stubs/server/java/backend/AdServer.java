package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the CPM ad server that cpm.CpmUtil asks (POST {@code cpm} below the base url):
 * it hands out the ads of data.json's "ads", in turn, {@code perRequest} at a time, each as one
 * impression with its own tracker urls on this server ({@code ad/show/<impression>},
 * {@code ad/click/<impression>}) that record the app's show and click reports, and its landing
 * page ({@code ad/land/<ad>}), package ({@code ad/apk/<ad>}) and image ({@code img/<ad>.png}).
 */
public class AdServer {

    /** One ad handed to a device, with the fields the device sent and the reports it made. */
    public static class Impression {
        private final String id;
        private final JSONObject ad;
        private final Map<String, String> device;
        private int shows;
        private int clicks;

        Impression(String id, JSONObject ad, Map<String, String> device) {
            this.id = id;
            this.ad = ad;
            this.device = device;
        }

        public String getId() {
            return id;
        }

        /** The ad's title. */
        public String getTitle() {
            return ad.getString("title");
        }

        /** The form fields of the request the ad answered (imei, brand, model, width, height, lat, lon...). */
        public Map<String, String> getDevice() {
            return device;
        }

        public int getShows() {
            return shows;
        }

        public int getClicks() {
            return clicks;
        }
    }

    private final Store store;
    private final Content content;
    private final List<Impression> impressions = new ArrayList<>();
    private int next;

    AdServer(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
        routes.put("cpm", this::cpm);
    }

    /**
     * Fields of CreateCpmData. A request without the screen size gets code 2; otherwise data is a
     * list of ad items: {at_type, interaction, click_url, expire, materiel {title, desc, images [{url}],
     * packages {url}}, trackers {show [{url}], click [{url}]}}.
     */
    synchronized Reply cpm(Call call) {
        if (call.number("width", 0) <= 0 || call.number("height", 0) <= 0) {
            return Reply.fail("缺少设备信息");
        }
        JSONObject ads = content.data().getJSONObject("ads");
        JSONArray items = ads.getJSONArray("items");
        long expire = System.currentTimeMillis() / 1000 + ads.getIntValue("expire");
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < ads.getIntValue("perRequest"); i++) {
            JSONObject ad = items.getJSONObject(next++ % items.size());
            Impression imp = new Impression("i" + (impressions.size() + 1), ad, new LinkedHashMap<>(call.fields()));
            impressions.add(imp);
            boolean download = "download".equals(ad.getString("interaction"));
            Map<String, Object> materiel = new LinkedHashMap<>();
            materiel.put("title", ad.getString("title"));
            materiel.put("desc", ad.getString("desc"));
            materiel.put("images", Arrays.asList(url(call.absolute("img/" + ad.getString("id") + ".png"))));
            materiel.put("packages", download ? url(call.absolute("ad/apk/" + ad.getString("id"))) : null);
            Map<String, Object> trackers = new LinkedHashMap<>();
            trackers.put("show", Arrays.asList(url(call.absolute("ad/show/" + imp.getId()))));
            trackers.put("click", Arrays.asList(url(call.absolute("ad/click/" + imp.getId()))));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("at_type", ad.getString("type"));
            item.put("interaction", ad.getString("interaction"));
            item.put("click_url", call.absolute("ad/land/" + ad.getString("id")));
            item.put("expire", expire);
            item.put("materiel", materiel);
            item.put("trackers", trackers);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** GET {@code ad/show|click/<impression>} records a report; {@code ad/land|apk/<ad>}; null when unknown. */
    synchronized Pages.Page get(String path) {
        String[] parts = path.split("/");
        String kind = parts.length == 3 ? parts[1] : "";
        if (kind.equals("show") || kind.equals("click")) {
            for (Impression imp : impressions) {
                if (imp.getId().equals(parts[2])) {
                    if (kind.equals("show")) {
                        imp.shows++;
                    } else {
                        imp.clicks++;
                    }
                    return new Pages.Page("text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                }
            }
            return null;
        }
        for (Object o : content.data().getJSONObject("ads").getJSONArray("items")) {
            JSONObject ad = (JSONObject) o;
            if (!ad.getString("id").equals(parts[parts.length - 1])) {
                continue;
            }
            if (kind.equals("land")) {
                String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + ad.getString("title")
                        + "</title></head>\n<body><h1>" + ad.getString("title") + "</h1><p>" + ad.getString("desc")
                        + "</p></body></html>\n";
                return new Pages.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
            if (kind.equals("apk")) {
                return new Pages.Page("application/vnd.android.package-archive", ad.getString("id").getBytes(StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    /** Every ad handed out so far, in order. */
    public synchronized List<Impression> impressions() {
        return new ArrayList<>(impressions);
    }

    private static Map<String, Object> url(String url) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("url", url);
        return map;
    }
}
