package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend side of the activity tab and apprentices: tasks, sign-in, games, friends, share links, earnings.
 * Tasks, the sign-in cycle's coins, the games and the share texts are the "activity" section of data.json. A sign-in is a
 * line of type "sign" in the user's coin ledger: the days signed in a row are read back from it. A user's apprentices are
 * the users whose master he is.
 */
public class ActivityApi {
    static final String SIGN = "sign";
    /** Friends listed at most, and the days of apprentice earnings listed. */
    static final int FRIENDS = 100;
    static final int EARN_DAYS = 3;

    private final Store store;
    private final Content content;

    ActivityApi(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
        routes.put("user-task", this::userTask);
        routes.put("get-sign-in-info", this::getSignInInfo);
        routes.put("sign-in", this::signIn);
        routes.put("get-game-info", this::getGameInfo);
        routes.put("get-latest-friends", this::getLatestFriends);
        routes.put("user-earn-by-desc", this::userEarnByDesc);
        routes.put("get-share-link", this::getShareLink);
        routes.put("get-user-total-earn", this::getUserTotalEarn);
    }

    private JSONObject section() {
        return content.data().getJSONObject("activity");
    }

    /**
     * data {userCount (all users), oldText1-3 (with the user's {today} coins and {apprentices}), tasks}: each task with
     * status 1 when what its "done" names holds (sign: signed today, reading: reading coins today, apprentice: has one,
     * withdraw: money went out), else 0.
     */
    Reply userTask(Call call) {
        User user = call.requireUser();
        int today = 0;
        for (Earning e : user.getEarnings()) {
            today += isToday(e) ? e.getCoins() : 0;
        }
        int apprentices = apprentices(user).size();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userCount", store.users().size());
        JSONArray texts = section().getJSONArray("oldTexts");
        for (int i = 0; i < texts.size(); i++) {
            data.put("oldText" + (i + 1), texts.getString(i).replace("{today}", String.valueOf(today))
                    .replace("{apprentices}", String.valueOf(apprentices)));
        }
        List<Object> tasks = new ArrayList<>();
        for (Object o : section().getJSONArray("tasks")) {
            JSONObject task = (JSONObject) o;
            String done = task.getString("done");
            boolean status = done.equals("apprentice") ? apprentices > 0
                    : done.equals("withdraw") ? user.getEarnedMoney() > user.getMoney() : earnedToday(user, done);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", task.getString("title"));
            item.put("desc", task.getString("desc"));
            item.put("coin", task.getIntValue("coin"));
            item.put("status", status ? 1 : 0);
            item.put("page", task.getIntValue("page"));
            tasks.add(item);
        }
        data.put("tasks", tasks);
        return Reply.ok(data);
    }

    /**
     * data {buttonText, buttonValid, items}: the days of the cycle with their coins, valid while still to be signed;
     * the button is valid until today's sign-in.
     */
    Reply getSignInInfo(Call call) {
        User user = call.requireUser();
        JSONArray coins = section().getJSONArray("signCoins");
        int signed = signedDays(user, coins.size());
        boolean today = earnedToday(user, SIGN);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < coins.size(); i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("valid", i >= signed);
            item.put("coin", coins.getIntValue(i));
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("buttonText", today ? "今日已签到" : "签到领" + coins.getIntValue(signed) + "金币");
        data.put("buttonValid", !today);
        data.put("items", items);
        return Reply.ok(data);
    }

    /** Once a day: earns the coins of the next day of the cycle; data = those coins. */
    Reply signIn(Call call) {
        User user = call.requireUser();
        if (earnedToday(user, SIGN)) {
            return Reply.fail("今日已签到，明天再来吧");
        }
        JSONArray coins = section().getJSONArray("signCoins");
        int day = signedDays(user, coins.size());
        user.earn(SIGN, coins.getIntValue(day), "签到第" + (day + 1) + "天");
        return new Reply(Reply.OK, "签到成功", coins.getIntValue(day));
    }

    /** data {title, tips, items}: each game {icon, title, desc, link {text, data (its page), actionType}}. */
    Reply getGameInfo(Call call) {
        JSONObject games = section().getJSONObject("games");
        List<Object> items = new ArrayList<>();
        for (Object o : games.getJSONArray("items")) {
            JSONObject game = (JSONObject) o;
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("text", game.getString("button"));
            link.put("data", call.absolute("page/game/" + game.getString("uri")));
            link.put("actionType", game.getIntValue("actionType"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("icon", call.absolute("img/" + game.getString("uri") + ".png"));
            item.put("title", game.getString("title"));
            item.put("desc", game.getString("desc"));
            item.put("link", link);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", games.getString("title"));
        data.put("tips", games.getString("tips"));
        data.put("items", items);
        return Reply.ok(data);
    }

    /** data: the user's newest apprentices, at most 100: {nick, portrait, time (registration)}. */
    Reply getLatestFriends(Call call) {
        List<Object> data = new ArrayList<>();
        for (User a : apprentices(call.requireUser())) {
            if (data.size() < FRIENDS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("nick", a.getNick());
                item.put("portrait", call.absolute("img/u" + a.getId() + ".png"));
                item.put("time", time(a.getCreated()));
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    /** data: the coins the user's apprentices earned in the last three days, newest first, at most 100: {nick, time, coin}. */
    Reply userEarnByDesc(Call call) {
        long since = System.currentTimeMillis() - EARN_DAYS * 24 * 3600 * 1000L;
        List<Object[]> lines = new ArrayList<>();
        for (User a : apprentices(call.requireUser())) {
            for (Earning e : a.getEarnings()) {
                if (e.getTime() >= since) {
                    lines.add(new Object[]{a, e});
                }
            }
        }
        lines.sort((x, y) -> Long.compare(((Earning) y[1]).getTime(), ((Earning) x[1]).getTime()));
        List<Object> data = new ArrayList<>();
        for (Object[] line : lines.subList(0, Math.min(FRIENDS, lines.size()))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("nick", ((User) line[0]).getNick());
            item.put("time", time(((Earning) line[1]).getTime()));
            item.put("coin", ((Earning) line[1]).getCoins());
            data.add(item);
        }
        return Reply.ok(data);
    }

    /**
     * Field type (0 invite, 1 income): data {title, abs, image, link}, the texts of that type with the user's {code} and
     * total earnings {money} in yuan; the link is the user's invite page.
     */
    Reply getShareLink(Call call) {
        User user = call.requireUser();
        JSONArray shares = section().getJSONArray("share");
        int type = call.number("type", -1);
        if (type < 0 || type >= shares.size()) {
            return Reply.fail("参数错误");
        }
        JSONObject share = shares.getJSONObject(type);
        String money = String.format("%d.%02d", user.getEarnedMoney() / 100, user.getEarnedMoney() % 100);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"title", "abs"}) {
            data.put(key, share.getString(key).replace("{code}", user.getInviteCode()).replace("{money}", money));
        }
        data.put("image", call.absolute("img/share" + type + ".png"));
        data.put("link", call.absolute("page/invite/" + user.getInviteCode()));
        return Reply.ok(data);
    }

    /** data: all the money the user ever earned, in fen. */
    Reply getUserTotalEarn(Call call) {
        return Reply.ok(call.requireUser().getEarnedMoney());
    }

    /** The users whose master is the user, newest first. */
    private List<User> apprentices(User user) {
        List<User> list = new ArrayList<>();
        for (User u : store.users()) {
            if (u.getMaster() == user) {
                list.add(0, u);
            }
        }
        return list;
    }

    /**
     * Days of the cycle signed: those signed in a row up to today or yesterday, counted in cycles of {@code cycle} days;
     * a cycle completed before today starts again at 0.
     */
    private static int signedDays(User user, int cycle) {
        LocalDate expect = LocalDate.now();
        int run = 0;
        List<Earning> list = user.getEarnings();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).getType().equals(SIGN)) {
                continue;
            }
            LocalDate day = day(list.get(i).getTime());
            if (run == 0 && day.equals(expect.minusDays(1))) {
                expect = day;
            }
            if (!day.equals(expect)) {
                break;
            }
            run++;
            expect = day.minusDays(1);
        }
        if (run == 0) {
            return 0;
        }
        return earnedToday(user, SIGN) ? (run - 1) % cycle + 1 : run % cycle;
    }

    private static boolean earnedToday(User user, String type) {
        for (Earning e : user.getEarnings()) {
            if (e.getType().equals(type) && isToday(e)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isToday(Earning e) {
        return day(e.getTime()).equals(LocalDate.now());
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
