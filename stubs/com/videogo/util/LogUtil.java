/** Plain stand-in for LogUtil of the EZVIZ (videogo) SDK (not served by any registry here): writes to Android's debug log. */
package com.videogo.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
