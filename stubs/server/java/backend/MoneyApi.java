package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend side of the money screens: income, accounts, withdrawals, invite code,
 * forwarding, reading and conversion, with the rules of data.json's "money". Each user has a
 * wallet here: the Alipay account, the money income, the withdrawals and the coin conversions.
 * The backend's day ends with its nightly settlement ({@link #settleDay()}, run when the date
 * changes or when BackendServer.settleDay() is called): each apprentice's coins of the day give his
 * master a share, each user's coins become money, and the waiting withdrawals are paid (below
 * alipayFrom by WeChat, from it by Alipay) or fail when that account is not bound. "Yesterday" is
 * the day the last settlement ended.
 */
public class MoneyApi {
    private static final int WAITING = 0;
    private static final int PAID = 1;
    private static final int FAILED = 2;

    /** A line of money income, or a withdrawal (key, status), or a conversion (coins). */
    private static class Entry {
        final String title;
        final int money;
        final int day;
        final long time = System.currentTimeMillis();
        String key;
        int status;
        int coins;

        Entry(String title, int money, int day) {
            this.title = title;
            this.money = money;
            this.day = day;
        }
    }

    private static class Wallet {
        String aliName = "";
        String aliAccount = "";
        final List<Entry> income = new ArrayList<>();
        final List<Entry> withdrawals = new ArrayList<>();
        final List<Entry> conversions = new ArrayList<>();
        /** Where the open day starts in the user's earnings; [from, to) is yesterday's. */
        int mark;
        int from;
        int to;
        Entry yesterday;
    }

    private final Store store;
    private final Content content;
    private final Map<User, Wallet> wallets = new HashMap<>();
    /** Days ended so far: the open day's number. */
    private int day;
    private LocalDate date = LocalDate.now();
    private int lastKey = 1000;

    MoneyApi(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
        routes.put("user-earn", this::userEarn);
        routes.put("get-withdraw-account", this::getWithdrawAccount);
        routes.put("set-ali-account", this::setAliAccount);
        routes.put("submit-withdraw", this::submitWithdraw);
        routes.put("new-withdraw-history", this::withdrawHistory);
        routes.put("re-withdraw", this::reWithdraw);
        routes.put("input-teacher", this::inputTeacher);
        routes.put("fetch-user-share-stat", this::shareStat);
        routes.put("user-earn-by-reading", this::earnByReading);
        routes.put("user-earn-yesterday-by-reading", this::yesterdayByReading);
        routes.put("get-yesterday-coin-info", this::yesterdayCoinInfo);
    }

    /** Ends the open day for every user (see the class comment). */
    void settleDay() {
        JSONObject rules = rules();
        List<User> users = store.users();
        for (User u : users) {
            if (u.getMaster() != null) {
                int coins = 0;
                for (Earning e : u.getEarnings().subList(wallet(u).mark, u.getEarnings().size())) {
                    coins += e.getCoins() > 0 && !e.getType().equals("apprentice") ? e.getCoins() : 0;
                }
                int share = coins * rules.getIntValue("apprenticeShare") / 100;
                if (share > 0) {
                    u.getMaster().earn("apprentice", share, "徒弟" + u.getNick() + "的贡献");
                }
            }
        }
        for (User u : users) {
            Wallet w = wallet(u);
            w.from = w.mark;
            w.to = u.getEarnings().size();
            w.yesterday = null;
            int coins = u.getCoins();
            if (coins > 0) {
                int money = coins * 100 / rules.getIntValue("coinsPerYuan");
                u.earn("convert", -coins, "金币转零钱");
                u.addMoney(money);
                w.income.add(new Entry("金币转零钱", money, day));
                w.yesterday = new Entry(date.toString(), money, day);
                w.yesterday.coins = coins;
                w.conversions.add(w.yesterday);
            }
            w.mark = u.getEarnings().size();
            for (Entry d : w.withdrawals) {
                if (d.status == WAITING) {
                    // No WeChat account can be bound here: the app binds it through the official account.
                    boolean bound = d.money >= rules.getIntValue("alipayFrom") && !w.aliAccount.isEmpty();
                    d.status = bound ? PAID : FAILED;
                }
            }
        }
        day++;
        date = LocalDate.now();
    }

    /** Field type (0 coins, 1 apprentice share, 2 money): the balances of the header and that tab's items. */
    Reply userEarn(Call call) {
        User user = user(call);
        Wallet w = wallet(user);
        int type = call.number("type", -1);
        List<Object> items = new ArrayList<>();
        if (type == 0 || type == 1) {
            for (Earning e : user.getEarnings()) {
                if (e.getCoins() > 0 && e.getType().equals("apprentice") == (type == 1)) {
                    items.add(item(title(e), e.getTime(), e.getCoins()));
                }
            }
        } else if (type == 2) {
            for (Entry e : w.income) {
                items.add(item(e.title, e.time, e.money));
            }
        } else {
            return Reply.fail("参数错误");
        }
        Collections.reverse(items);
        int withdrawn = 0;
        for (Entry d : w.withdrawals) {
            withdrawn += d.money;
        }
        int yesterdayEarn = 0;
        for (Entry e : w.income) {
            yesterdayEarn += e.day == day - 1 ? e.money : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("money", user.getMoney());
        data.put("coins", w.yesterday == null ? 0 : w.yesterday.coins);
        data.put("yesterdayMoneyConvert", w.yesterday == null ? 0 : w.yesterday.money);
        data.put("totalWithdraw", withdrawn);
        data.put("yesterdayMoneyEarn", yesterdayEarn);
        data.put("type", type);
        data.put("items", items);
        return Reply.ok(data);
    }

    /** The bound accounts: {aliRealname, aliAccount, wechatOpenid}, empty when not bound. */
    Reply getWithdrawAccount(Call call) {
        Wallet w = wallet(user(call));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aliRealname", w.aliName);
        data.put("aliAccount", w.aliAccount);
        data.put("wechatOpenid", "");
        return Reply.ok(data);
    }

    /** Fields name, account: binds (or replaces) the Alipay account. */
    Reply setAliAccount(Call call) {
        Wallet w = wallet(user(call));
        if (call.text("name").isEmpty() || call.text("account").isEmpty()) {
            return Reply.fail("请填写姓名和支付宝账号");
        }
        w.aliName = call.text("name");
        w.aliAccount = call.text("account");
        return Reply.done("设置成功");
    }

    /**
     * Field money (fen): one withdrawal a day, at least the minimum for the user's count of
     * withdrawals (withdrawMinimums, the last for all later ones), within the balance, which it
     * takes. It waits for the settlement to be paid.
     */
    Reply submitWithdraw(Call call) {
        User user = user(call);
        Wallet w = wallet(user);
        int money = call.number("money", 0);
        JSONArray minimums = rules().getJSONArray("withdrawMinimums");
        int minimum = minimums.getIntValue(Math.min(w.withdrawals.size(), minimums.size() - 1));
        if (!w.withdrawals.isEmpty() && w.withdrawals.get(w.withdrawals.size() - 1).day == day) {
            return Reply.fail("每天只允许提现一次");
        }
        if (money < minimum) {
            return Reply.fail("本次提现金额不能低于" + minimum / 100 + "元");
        }
        if (money > user.getMoney()) {
            return Reply.fail("零钱余额不足");
        }
        user.addMoney(-money);
        Entry d = new Entry("提现", money, day);
        d.key = String.valueOf(++lastKey);
        w.withdrawals.add(d);
        return Reply.done("提现申请已提交");
    }

    /** The user's withdrawals, newest first: [{key, money, time, status}]. */
    Reply withdrawHistory(Call call) {
        List<Object> data = new ArrayList<>();
        for (Entry d : wallet(user(call)).withdrawals) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("key", d.key);
            item.put("money", d.money);
            item.put("time", time(d.time));
            item.put("status", d.status);
            data.add(0, item);
        }
        return Reply.ok(data);
    }

    /** Field key: a failed withdrawal of the user waits again for the settlement. */
    Reply reWithdraw(Call call) {
        for (Entry d : wallet(user(call)).withdrawals) {
            if (d.key.equals(call.text("key"))) {
                if (d.status != FAILED) {
                    return Reply.fail("该提现不能重新提交");
                }
                d.status = WAITING;
                return Reply.done("已重新提交");
            }
        }
        return Reply.fail("提现记录不存在");
    }

    /** Field code: binds the master with this invite code, once; data = the reward money, as "0.50". */
    Reply inputTeacher(Call call) {
        User user = user(call);
        String code = call.text("code");
        if (user.getMaster() != null) {
            return Reply.fail("你已经有师父了");
        }
        User master = null;
        for (User u : store.users()) {
            master = u.getInviteCode().equals(code) ? u : master;
        }
        if (master == null) {
            return Reply.fail("邀请码不存在");
        }
        if (master == user) {
            return Reply.fail("不能填写自己的邀请码");
        }
        user.setMaster(master);
        int reward = rules().getIntValue("teacherReward");
        user.addMoney(reward);
        wallet(user).income.add(new Entry("填写邀请码奖励", reward, day));
        return Reply.ok(yuan(reward));
    }

    /**
     * The coins the user's forwarded articles earned (earnings of type "share", the article's url as
     * note): today's and in all, in coins and in the money they make at the rate; one row per
     * article, newest first.
     */
    Reply shareStat(Call call) {
        User user = user(call);
        int mark = wallet(user).mark;
        int today = 0;
        int total = 0;
        Map<String, Map<String, Object>> articles = new LinkedHashMap<>();
        List<Earning> earnings = user.getEarnings();
        for (int i = earnings.size() - 1; i >= 0; i--) {
            Earning e = earnings.get(i);
            if (e.getType().equals("share")) {
                total += e.getCoins();
                today += i >= mark ? e.getCoins() : 0;
                Map<String, Object> row = articles.get(e.getNote());
                if (row == null) {
                    row = item(title(e), e.getTime(), 0);
                    row.put("reads", 0);
                    row.put("award", 0);
                    articles.put(e.getNote(), row);
                }
                row.put("reads", (Integer) row.get("reads") + 1);
                row.put("award", (Integer) row.get("award") + e.getCoins());
            }
        }
        int perYuan = rules().getIntValue("coinsPerYuan");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("todayMoney", yuan(today * 100 / perYuan));
        data.put("todayAward", today);
        data.put("totalMoney", yuan(total * 100 / perYuan));
        data.put("totalAward", total);
        data.put("articles", new ArrayList<>(articles.values()));
        return Reply.ok(data);
    }

    /** The reading rewards, newest first: [{title, time, amount}]. */
    Reply earnByReading(Call call) {
        List<Object> data = new ArrayList<>();
        for (Earning e : user(call).getEarnings()) {
            if (e.getType().equals("reading")) {
                data.add(0, item(title(e), e.getTime(), e.getCoins()));
            }
        }
        return Reply.ok(data);
    }

    /** The coins reading gave yesterday. */
    Reply yesterdayByReading(Call call) {
        User user = user(call);
        Wallet w = wallet(user);
        int coins = 0;
        for (Earning e : user.getEarnings().subList(w.from, w.to)) {
            coins += e.getType().equals("reading") ? e.getCoins() : 0;
        }
        return Reply.ok(coins);
    }

    /**
     * Yesterday's conversion {yesterdayCoins, money (fen, -1 before the first settlement), rate}
     * and the past conversions as items [{time, coins, money}], newest first.
     */
    Reply yesterdayCoinInfo(Call call) {
        Wallet w = wallet(user(call));
        List<Object> items = new ArrayList<>();
        for (Entry c : w.conversions) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("time", c.title);
            item.put("coins", c.coins);
            item.put("money", c.money);
            items.add(0, item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("yesterdayCoins", w.yesterday == null ? 0 : w.yesterday.coins);
        data.put("money", day == 0 ? -1 : w.yesterday == null ? 0 : w.yesterday.money);
        data.put("rate", rules().getIntValue("coinsPerYuan") + "金币=1元");
        data.put("items", items);
        return Reply.ok(data);
    }

    /** The caller, after the settlement of a day that ended since the last one. */
    private User user(Call call) {
        if (LocalDate.now().isAfter(date)) {
            settleDay();
        }
        return call.requireUser();
    }

    private Wallet wallet(User user) {
        Wallet w = wallets.get(user);
        if (w == null) {
            w = new Wallet();
            wallets.put(user, w);
        }
        return w;
    }

    private JSONObject rules() {
        return content.data().getJSONObject("money");
    }

    /** The note, or for a page's url the title of the article it shows. */
    private String title(Earning e) {
        Article a = content.article(e.getNote().substring(e.getNote().lastIndexOf('/') + 1));
        return a != null ? a.getTitle() : e.getType().equals("reading") ? "阅读奖励" : e.getNote();
    }

    private static Map<String, Object> item(String title, long time, int amount) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("time", time(time));
        item.put("amount", amount);
        return item;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }
}
