package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend side of the main screen's startup calls: the app config, the notices
 * in effect, the float icon, the update check and the device report. Their content is the "main"
 * section of data.json: {@code config} (the settings fetch-config hands out), {@code notices}
 * ({uri, showType, title, content, until?}; a notice is in effect up to its "until" date,
 * yyyy-MM-dd, or always without one), {@code floatIcon} ({icon, url, actionType}) and
 * {@code versions} ({code, v, optional, desc, url}; optional 0 = a forced update).
 */
public class MainApi {
    private final Store store;
    private final Content content;

    MainApi(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
        routes.put("fetch-config", this::fetchConfig);
        routes.put("fetch-notices", this::fetchNotices);
        routes.put("fetch-float-icon-info", this::fetchFloatIconInfo);
        routes.put("check-upgrade", this::checkUpgrade);
        routes.put("sys-report-client", this::reportClient);
    }

    private JSONObject main() {
        return content.data().getJSONObject("main");
    }

    /** The config settings, and "valid.notice.count": how many notices are in effect today. */
    Reply fetchConfig(Call call) {
        Map<String, Object> data = new LinkedHashMap<>(main().getJSONObject("config"));
        data.put("valid.notice.count", notices().size());
        return Reply.ok(data);
    }

    /** The notices in effect today, in the order of the content. */
    Reply fetchNotices(Call call) {
        return Reply.ok(notices());
    }

    private List<Object> notices() {
        String today = LocalDate.now().toString();
        List<Object> valid = new ArrayList<>();
        for (Object o : main().getJSONArray("notices")) {
            String until = ((JSONObject) o).getString("until");
            if (until == null || today.compareTo(until) <= 0) {
                valid.add(o);
            }
        }
        return valid;
    }

    /** The float icon with absolute urls; no data while the config's "show.float.icon" is not "true". */
    Reply fetchFloatIconInfo(Call call) {
        if (!"true".equals(main().getJSONObject("config").getString("show.float.icon"))) {
            return Reply.ok();
        }
        JSONObject icon = main().getJSONObject("floatIcon");
        Map<String, Object> data = new LinkedHashMap<>(icon);
        data.put("icon", call.absolute(icon.getString("icon")));
        data.put("url", call.absolute(icon.getString("url")));
        return Reply.ok(data);
    }

    /**
     * Field v (the app's version code). Code 1 "已经是最新版" when no version is newer; else code 0
     * with the newest version {v, optional, desc, url}, forced (optional 0) when any version
     * after the app's is forced.
     */
    Reply checkUpgrade(Call call) {
        int v = call.number("v", -1);
        if (v < 0) {
            return Reply.fail("参数错误");
        }
        JSONObject newest = null;
        int optional = 1;
        JSONArray versions = main().getJSONArray("versions");
        for (Object o : versions) {
            JSONObject version = (JSONObject) o;
            if (version.getIntValue("code") <= v) {
                continue;
            }
            optional = Math.min(optional, version.getIntValue("optional"));
            if (newest == null || version.getIntValue("code") > newest.getIntValue("code")) {
                newest = version;
            }
        }
        if (newest == null) {
            return new Reply(1, "已经是最新版", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("v", newest.getString("v"));
        data.put("optional", optional);
        data.put("desc", newest.getString("desc"));
        data.put("url", call.absolute(newest.getString("url")));
        return Reply.ok(data);
    }

    /** Stores the device's report (brand, model, width, height, sdk_version, app_version, imei). */
    Reply reportClient(Call call) {
        store.addClient(call.fields());
        return Reply.ok();
    }
}
