/*
 * Wraps the Acp permission request so callers pass only a context, the permission names and a
 * PowerBack; each Acp result is mapped to one PowerBack method.
 */
package com.ralraro.commonframe.base.utils;

import android.content.Context;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

/**
 * 申请权限，结果回到 PowerBack
 */
public class PowerUtil {

    /**
     * powerError receives the list that Acp reports as denied.
     */
    public interface PowerBack {
        void powerSuccess();

        void powerError(List<String> permission);
    }

    /**
     * Not static, so an instance is needed; back is captured by the anonymous listener and must
     * not be null when a result arrives.
     */
    public void getPowers(Context context, String[] permissions, final PowerBack back) {
        Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(permissions).build(), new AcpListener() {
            @Override
            public void onGranted() {
                back.powerSuccess();
            }

            @Override
            public void onDenied(List<String> permissions) {
                back.powerError(permissions);
            }
        });
    }
}
