package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend side of the Me tab: summary, profile, messages, feedback, questions.
 * Each user's profile (birth, sex, education, career, portrait) and how far the user has read and
 * cleared the notices and announcements (from data.json "me") are kept here; a portrait is served
 * back at {@code portrait/<user id>-<upload number>.jpg}.
 */
public class MeApi {
    /** Messages per page. */
    static final int PAGE = 10;
    /** Education levels the app offers (values 0..6). */
    static final int EDU_LEVELS = 7;

    /** A user's own part of the Me tab. */
    static class Profile {
        String birth = "";
        int sex;
        int edu;
        int career;
        byte[] portrait;
        int portraitNumber;
        /** Highest id delivered, and highest id cleared, of notices [0] and announcements [1]. */
        final int[] read = new int[2];
        final int[] cleared = new int[2];
    }

    /** One feedback as received: who sent it ("" without login), its text and its decoded pictures. */
    public static class Feedback {
        private final String phone;
        private final String content;
        private final List<byte[]> pictures;

        Feedback(String phone, String content, List<byte[]> pictures) {
            this.phone = phone;
            this.content = content;
            this.pictures = pictures;
        }

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }

        public List<byte[]> getPictures() {
            return pictures;
        }
    }

    private final Store store;
    private final Content content;
    private final Map<User, Profile> profiles = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();

    MeApi(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
        routes.put("user-home", this::userHome);
        routes.put("get-user-info", this::getUserInfo);
        routes.put("set-nick", this::setNick);
        routes.put("set-sex", this::setSex);
        routes.put("set-birth", this::setBirth);
        routes.put("set-edu", this::setEdu);
        routes.put("set-career", this::setCareer);
        routes.put("upload-portrait", this::uploadPortrait);
        routes.put("fetch-user-notices", call -> fetchMessages(call, 0, "notices"));
        routes.put("fetch-user-announces", call -> fetchMessages(call, 1, "announces"));
        routes.put("clear-user-notices", call -> clearMessages(call, 0, "notices"));
        routes.put("clear-user-announces", call -> clearMessages(call, 1, "announces"));
        routes.put("user-feedback", this::userFeedback);
        routes.put("fetch-qa", call -> Reply.ok(call.absolute("page/qa")));
        routes.put("user-earn-by-activity", this::userEarnByActivity);
    }

    /** The feedback received so far, oldest first. */
    public List<Feedback> feedbacks() {
        synchronized (store) {
            return new ArrayList<>(feedbacks);
        }
    }

    private Profile profile(User user) {
        Profile profile = profiles.get(user);
        if (profile == null) {
            profile = new Profile();
            profiles.put(user, profile);
        }
        return profile;
    }

    private String portraitUrl(Call call, User user) {
        Profile p = profile(user);
        return p.portrait == null ? "" : call.absolute("portrait/" + user.getId() + "-" + p.portraitNumber + ".jpg");
    }

    /**
     * data {nick, phone, portrait, code, descCount (apprentices), descDescCount (their apprentices),
     * msgCount (messages newer than read or cleared), coin, money (fen), todayEarn, hasParent}.
     */
    Reply userHome(Call call) {
        User user = call.requireUser();
        int desc = 0;
        int descDesc = 0;
        for (User other : store.users()) {
            User master = other.getMaster();
            if (master == user) {
                desc++;
            } else if (master != null && master.getMaster() == user) {
                descDesc++;
            }
        }
        Profile p = profile(user);
        int unread = 0;
        String[] lists = {"notices", "announces"};
        for (int i = 0; i < lists.length; i++) {
            for (Object o : messages(lists[i])) {
                if (((JSONObject) o).getIntValue("id") > Math.max(p.read[i], p.cleared[i])) {
                    unread++;
                }
            }
        }
        LocalDate today = LocalDate.now();
        int todayEarn = 0;
        for (Earning e : user.getEarnings()) {
            if (e.getCoins() > 0 && Instant.ofEpochMilli(e.getTime()).atZone(ZoneId.systemDefault()).toLocalDate().equals(today)) {
                todayEarn += e.getCoins();
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("nick", user.getNick());
        data.put("phone", user.getPhone());
        data.put("portrait", portraitUrl(call, user));
        data.put("code", user.getInviteCode());
        data.put("descCount", desc);
        data.put("descDescCount", descDesc);
        data.put("msgCount", unread);
        data.put("coin", user.getCoins());
        data.put("money", user.getMoney());
        data.put("todayEarn", todayEarn);
        data.put("hasParent", user.getMaster() != null);
        return Reply.ok(data);
    }

    /** data {nick, portrait, birth ("Y-M-D" or ""), sex 0..2, edu 0..6, career (job id, 0 = none)}. */
    Reply getUserInfo(Call call) {
        User user = call.requireUser();
        Profile p = profile(user);
        Map<String, Object> data = new HashMap<>();
        data.put("nick", user.getNick());
        data.put("portrait", portraitUrl(call, user));
        data.put("birth", p.birth);
        data.put("sex", p.sex);
        data.put("edu", p.edu);
        data.put("career", p.career);
        return Reply.ok(data);
    }

    Reply setNick(Call call) {
        User user = call.requireUser();
        if (call.text("nick").isEmpty()) {
            return Reply.fail("昵称不能为空");
        }
        user.setNick(call.text("nick"));
        return Reply.done("修改成功");
    }

    Reply setSex(Call call) {
        User user = call.requireUser();
        int sex = call.number("sex", -1);
        if (sex < 0 || sex > 2) {
            return Reply.fail("性别不正确");
        }
        profile(user).sex = sex;
        return Reply.done("修改成功");
    }

    /** Field birth "Y-M-D": a real date, not in the future. */
    Reply setBirth(Call call) {
        User user = call.requireUser();
        String[] parts = call.text("birth").split("-");
        try {
            if (parts.length != 3 || LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2])).isAfter(LocalDate.now())) {
                return Reply.fail("日期不正确");
            }
        } catch (RuntimeException e) {
            return Reply.fail("日期不正确");
        }
        profile(user).birth = call.text("birth");
        return Reply.done("修改成功");
    }

    Reply setEdu(Call call) {
        User user = call.requireUser();
        int edu = call.number("edu", -1);
        if (edu < 0 || edu >= EDU_LEVELS) {
            return Reply.fail("学历不正确");
        }
        profile(user).edu = edu;
        return Reply.done("修改成功");
    }

    Reply setCareer(Call call) {
        User user = call.requireUser();
        int career = call.number("career", 0);
        if (career <= 0) {
            return Reply.fail("职业不正确");
        }
        profile(user).career = career;
        return Reply.done("修改成功");
    }

    /** Field data: the picture as Base64 text. data = the url the picture is now served at. */
    Reply uploadPortrait(Call call) {
        User user = call.requireUser();
        byte[] picture = decode(call.text("data"));
        if (picture == null || picture.length == 0) {
            return Reply.fail("图片无效");
        }
        Profile p = profile(user);
        p.portrait = picture;
        p.portraitNumber++;
        return Reply.ok(portraitUrl(call, user));
    }

    /** The portrait at {@code portrait/<user id>-<upload number>.jpg}; null for any other path. */
    Pages.Page page(String path) {
        synchronized (store) {
            for (Map.Entry<User, Profile> e : profiles.entrySet()) {
                Profile p = e.getValue();
                if (p.portrait != null && path.equals("portrait/" + e.getKey().getId() + "-" + p.portraitNumber + ".jpg")) {
                    return new Pages.Page("image/jpeg", p.portrait);
                }
            }
        }
        return null;
    }

    private JSONArray messages(String list) {
        return content.data().getJSONObject("me").getJSONArray(list);
    }

    /**
     * Field from: 0 for the newest page, else the id of the last item received. data {list}: at
     * most 10 items older than from and newer than the user's clear, newest first, links absolute.
     */
    Reply fetchMessages(Call call, int kind, String list) {
        User user = call.requireUser();
        Profile p = profile(user);
        int from = call.number("from", 0);
        List<JSONObject> page = new ArrayList<>();
        JSONArray all = messages(list);
        for (int i = all.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            JSONObject m = (JSONObject) ((JSONObject) all.get(i)).clone();
            int id = m.getIntValue("id");
            if (id > p.cleared[kind] && (from == 0 || id < from)) {
                String link = m.getString("link");
                m.put("link", link.isEmpty() || link.startsWith("http") ? link : call.absolute(link));
                page.add(m);
                p.read[kind] = Math.max(p.read[kind], id);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("list", page);
        return Reply.ok(data);
    }

    /** Clears every message of the list the user has now; newer ones will show. */
    Reply clearMessages(Call call, int kind, String list) {
        User user = call.requireUser();
        for (Object o : messages(list)) {
            profile(user).cleared[kind] = Math.max(profile(user).cleared[kind], ((JSONObject) o).getIntValue("id"));
        }
        return Reply.done("清空成功");
    }

    /** Fields content, pic1..pic3 (Base64, "" for none); also without login. */
    Reply userFeedback(Call call) {
        User user = call.user();
        List<byte[]> pictures = new ArrayList<>();
        for (String field : new String[]{"pic1", "pic2", "pic3"}) {
            if (!call.text(field).isEmpty()) {
                byte[] picture = decode(call.text(field));
                if (picture == null) {
                    return Reply.fail("图片无效");
                }
                pictures.add(picture);
            }
        }
        if (call.text("content").isEmpty() && pictures.isEmpty()) {
            return Reply.fail("请填写反馈信息!");
        }
        feedbacks.add(new Feedback(user == null ? "" : user.getPhone(), call.text("content"), pictures));
        return Reply.done("提交成功");
    }

    /** data [{title, time, coin}]: the user's earnings of the types data.json "me.activityEarnings" names, newest first. */
    Reply userEarnByActivity(Call call) {
        User user = call.requireUser();
        List<String> types = content.data().getJSONObject("me").getJSONArray("activityEarnings").toJavaList(String.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Object> data = new ArrayList<>();
        for (Earning e : user.getEarnings()) {
            if (types.contains(e.getType())) {
                Map<String, Object> item = new HashMap<>();
                item.put("title", e.getNote());
                item.put("time", format.format(new Date(e.getTime())));
                item.put("coin", e.getCoins());
                data.add(0, item);
            }
        }
        return Reply.ok(data);
    }

    private static byte[] decode(String base64) {
        try {
            return Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
