/*
 * Checks the code of a server result and reacts on the UI. Code 0 means success. Code 100 clears
 * the stored token and opens the login screen, and any other code shows the server's message as a
 * toast.
 */
package com.renmerel.sskd.utils;

import android.content.Context;
import android.widget.Toast;

import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.sp.RequestSp;

public class ResultUtil {


    /**
     * Returns true only for code 0; a null result and every other code return false.
     */
    public static boolean checkCode(Context context, BaseResult result) {
        if (result == null) {
            return false;
        }
        int code = result.getCode();
        switch (code) {
            case 0:
                return true;
            case 100:
                BaseRequest.token = "";
                RequestSp.setToken("");
                showToast("请先登录");
                LoginActivity.start(context);
                break;
            default:
                ResultUtil.showToast(result.getMsg());
                break;
        }
        return false;
    }

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
