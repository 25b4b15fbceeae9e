/** Stand-in for Logger of the RxGalleryFinal library (not served by any registry here): writes to Android's log under the tag "RxGalleryFinal". */
package cn.finalteam.rxgalleryfinal.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "RxGalleryFinal";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
