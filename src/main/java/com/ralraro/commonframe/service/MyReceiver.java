/*
 * JPush broadcast receiver. For a received custom message or an opened notification, it reads the
 * JSON extras and parses them with Gson into JushBean.DataBean. It then opens NewFireAlarmActivity
 * with that bean as the "jushBean" extra. Any other action, and extras that are missing, empty or
 * unparseable, end without opening anything.
 */
package com.ralraro.commonframe.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralraro.commonframe.activity.home.activity.NewFireAlarmActivity;
import com.ralraro.commonframe.bean.JushBean;

/**
 * 极光推送：收到报警消息或点开报警通知时弹出报警页
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Every other broadcast action returns here untouched.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)
                && !JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            return;
        }
        Bundle bundle = intent.getExtras();
        String extras = bundle == null ? null : bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d(TAG, "[MyReceiver] " + action + " extras: " + extras);
        // Covers both a missing bundle and an extra that is null or zero-length.
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        JushBean.DataBean jushBean;
        try {
            jushBean = new Gson().fromJson(extras, JushBean.DataBean.class);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "[MyReceiver] 推送内容无法解析", e);
            return;
        }
        // Checked because Gson can return null for some input instead of throwing.
        if (jushBean == null) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity and has
        // no task to start into.
        context.startActivity(new Intent(context, NewFireAlarmActivity.class)
                .putExtra("jushBean", jushBean)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
