/*
 * Handles the session-expired case in one place. Both overloads end in the three-argument one. It
 * ignores any other code and a null context. Otherwise it shows a toast, deletes the stored token
 * from Hawk, finishes every tracked activity and starts the login screen.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.login.activity.LoginActivity;
import com.ralraro.commonframe.base.base.AppManager;

/**
 * 统一处理接口返回的 code：登录失效（10001 未登录或 token 过期，10002 缺少登录信息）时清除登录并回到登录页
 */
public class LoginIn {

    public static void tokenOut(int code, Context context) {
        tokenOut(code, null, context);
    }

    public static void tokenOut(int code, String msg, Context context) {
        if ((code != 10001 && code != 10002) || context == null) {
            return;
        }
        Toast.makeText(context, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        Hawk.delete("token");
        AppManager.getAppManager().finishAllActivity();
        // NEW_TASK is needed because context may not be an Activity. CLEAR_TASK empties the task,
        // so pressing back cannot return to pages that needed the login.
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
