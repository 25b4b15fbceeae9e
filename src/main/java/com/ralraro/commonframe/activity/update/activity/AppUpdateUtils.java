/*
 * Helpers for the update flow: getApkName turns a download URL into a local file name, and
 * installApp opens the system installer on the downloaded file.
 */
package com.ralraro.commonframe.activity.update.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

/**
 * 安装包的命名与安装
 */
public class AppUpdateUtils {

    /**
     * 下载地址最后一段作文件名（去掉 ? 之后的参数），不是 .apk 结尾时补上
     */
    public static String getApkName(String url) {
        String name = "";
        if (!TextUtils.isEmpty(url)) {
            String path = url;
            // Query parameters are cut first so they never reach the file name; for example,
            // a/b/app.apk?v=2 gives app.apk.
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            // With no slash, lastIndexOf returns -1 and the whole string is kept. A URL ending in
            // a slash gives an empty name, which later becomes update.apk.
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        if (TextUtils.isEmpty(name)) {
            name = "update";
        }
        if (!name.endsWith(".apk")) {
            name = name + ".apk";
        }
        return name;
    }

    /**
     * 调起系统安装界面；7.0 起经 FileProvider（authority 为 包名.fileprovider）交出文件
     */
    public static void installApp(Fragment fragment, File apkFile) {
        Context context = fragment.getActivity();
        // Does nothing when the fragment has no activity or the file is missing.
        if (context == null || apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file URI cannot be passed to another app, so a content URI with a
            // temporary read grant is used. The authority must match the provider declared in the
            // manifest.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
