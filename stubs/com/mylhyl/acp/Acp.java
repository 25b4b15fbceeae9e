/** Stand-in for the Acp entry point of the Acp permission library (not served by any registry here): request() checks each permission with ContextCompat.checkSelfPermission; when all are granted it calls onGranted at once, otherwise AcpActivity asks Android for the missing ones and the answer goes to onGranted or onDenied. */
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private static Acp mInstance;

    private final Context mContext;
    private AcpListener mPendingListener;

    private Acp(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Acp getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Acp(context);
        }
        return mInstance;
    }

    /**
     * Only Android's own permission dialog is shown here; the Acp library can also show a
     * rationale dialog and a dialog pointing to settings after a denial.
     */
    public void request(AcpOptions options, AcpListener acpListener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            acpListener.onGranted();
            return;
        }
        mPendingListener = acpListener;
        Intent intent = new Intent(mContext, AcpActivity.class)
                .putExtra(AcpActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /** Called by AcpActivity with Android's answer. */
    void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        AcpListener listener = mPendingListener;
        mPendingListener = null;
        if (listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
