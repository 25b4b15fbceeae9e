/**
 * Plain stand-in for JPushInterface of the JPush SDK (not served by any registry here; the push service is
 * not rebuilt): there is no push service to register with, so setAlias answers on the main thread with the
 * non-zero code NO_PUSH_SERVICE and the alias not set.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    /** Result code of every alias request here: no push service answered. */
    public static final int NO_PUSH_SERVICE = -1;

    /** Broadcast actions of a pushed custom message and of a tapped push notification, and the key of their extra JSON. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        // Without a callback nothing happens at all. JPush itself would still send the alias
        // request and simply report to no one.
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(NO_PUSH_SERVICE, alias, null);
            }
        });
    }
}
