package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Pattern;

/**
 * Stand-in for the backend side of the app's LoginServiceApi: accounts kept by phone with their
 * password, SMS codes (sent by writing them to the server log, each usable once), registration
 * with its coin reward, login by password, and the two ways to change a password.
 */
public class LoginApi {
    /** A mainland mobile number, as the app's PhoneCheckUtil has it. */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final int MIN_PASSWORD = 6;

    private final Store store;
    private final Content content;
    private final Consumer<String> log;

    LoginApi(Store store, Content content, Consumer<String> log) {
        this.store = store;
        this.content = content;
        this.log = log;
    }

    void routes(Map<String, Endpoint> routes) {
        routes.put("sms-send-reg-code", this::smsSendRegCode);
        routes.put("user-reg", this::userReg);
        routes.put("user-login-by-pwd", this::userLoginByPwd);
        routes.put("sms-send-reset-password-code", this::smsSendResetPasswordCode);
        routes.put("want-to-reset-password", this::wantToResetPassword);
        routes.put("reset-password", this::resetPassword);
        routes.put("change-password", this::changePassword);
    }

    /** Field phone: a registration code for a phone not yet registered. */
    Reply smsSendRegCode(Call call) {
        String phone = call.text("phone");
        if (!PHONE.matcher(phone).matches()) {
            return Reply.fail("请输入正确手机号码");
        }
        if (store.user(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        sendSms(Store.SMS_REG, phone);
        return Reply.done("验证码已发送");
    }

    /** Fields phone, password, code, inviter: data {token, coin} (the registration reward). */
    Reply userReg(Call call) {
        String phone = call.text("phone");
        String password = call.text("password");
        if (!PHONE.matcher(phone).matches()) {
            return Reply.fail("请输入正确手机号码");
        }
        if (password.length() < MIN_PASSWORD) {
            return Reply.fail("密码至少6位");
        }
        if (store.user(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!store.takeSmsCode(Store.SMS_REG, phone, call.text("code"))) {
            return Reply.fail("验证码错误");
        }
        User user = store.createUser(phone, password, call.text("inviter"));
        int coins = content.registerCoins();
        user.earn("register", coins, "注册奖励");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store.issueToken(user));
        data.put("coin", coins);
        return Reply.ok(data);
    }

    /** Fields phone, password: data = a new token. */
    Reply userLoginByPwd(Call call) {
        User user = store.user(call.text("phone"));
        if (user == null || !user.getPassword().equals(call.text("password"))) {
            return Reply.fail("手机号或密码错误");
        }
        return Reply.ok(store.issueToken(user));
    }

    /** Field phone: a reset code for a registered phone. */
    Reply smsSendResetPasswordCode(Call call) {
        String phone = call.text("phone");
        if (!PHONE.matcher(phone).matches()) {
            return Reply.fail("请输入正确手机号码");
        }
        if (store.user(phone) == null) {
            return Reply.fail("该手机号未注册");
        }
        sendSms(Store.SMS_RESET, phone);
        return Reply.done("验证码已发送");
    }

    /** Fields phone, code: data {xtoken, xsign}, the ticket reset-password needs. */
    Reply wantToResetPassword(Call call) {
        String phone = call.text("phone");
        if (store.user(phone) == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!store.takeSmsCode(Store.SMS_RESET, phone, call.text("code"))) {
            return Reply.fail("验证码错误");
        }
        String[] ticket = store.openReset(phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("xtoken", ticket[0]);
        data.put("xsign", ticket[1]);
        return Reply.ok(data);
    }

    /** Fields password, confirm, xtoken, xsign: sets the password and ends the user's logins. */
    Reply resetPassword(Call call) {
        String password = call.text("password");
        if (password.length() < MIN_PASSWORD) {
            return Reply.fail("密码至少6位");
        }
        if (!password.equals(call.text("confirm"))) {
            return Reply.fail("两次密码不一致");
        }
        String phone = store.closeReset(call.text("xtoken"), call.text("xsign"));
        if (phone == null) {
            return Reply.fail("验证已失效，请重新获取验证码");
        }
        User user = store.user(phone);
        user.setPassword(password);
        store.dropTokens(user);
        return Reply.done("修改成功");
    }

    /** Fields old, password, confirm, for the logged-in user. */
    Reply changePassword(Call call) {
        User user = call.requireUser();
        String password = call.text("password");
        if (!user.getPassword().equals(call.text("old"))) {
            return Reply.fail("原密码错误");
        }
        if (password.length() < MIN_PASSWORD) {
            return Reply.fail("密码至少6位");
        }
        if (!password.equals(call.text("confirm"))) {
            return Reply.fail("两次新密码不一致");
        }
        user.setPassword(password);
        return Reply.done("修改成功");
    }

    private void sendSms(String purpose, String phone) {
        String code = store.newSmsCode(purpose, phone);
        log.accept("SMS " + phone + " " + purpose + " code " + code);
    }
}
