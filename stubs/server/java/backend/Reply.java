package backend;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the backend's answer envelope: JSON {@code {code, msg, data}}. Code 0 is success,
 * 100 asks the app to log in again (ResultUtil.checkCode), any other code carries a message the
 * app shows; log-visit answers code 1 when it grants a reward.
 */
public class Reply {
    public static final int OK = 0;
    public static final int REWARD = 1;
    public static final int FAIL = 2;
    public static final int LOGIN = 100;

    private final int code;
    private final String msg;
    private final Object data;

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(OK, "ok", data);
    }

    public static Reply ok() {
        return ok(null);
    }

    public static Reply done(String msg) {
        return new Reply(OK, msg, null);
    }

    public static Reply fail(String msg) {
        return new Reply(FAIL, msg, null);
    }

    public static Reply login() {
        return new Reply(LOGIN, "请先登录", null);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public String toJson() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return JSON.toJSONString(body);
    }
}
