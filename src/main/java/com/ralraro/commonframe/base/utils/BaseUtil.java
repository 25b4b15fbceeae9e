/*
 * Static helpers with no shared state: a rounded dp-to-pixel conversion, hiding the keyboard for
 * whichever view has focus, and a lookup that turns an image file path into a media-store content
 * Uri when the media store has a row for it.
 */
package com.ralraro.commonframe.base.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 常用工具：尺寸换算、收起键盘、本地图片路径转 Uri
 */
public class BaseUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10.2 dp at
        // density 3 gives 30.6 + 0.5 = 31.1, so 31 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void closeKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 媒体库中该路径的图片 Uri，不在媒体库中时为文件 Uri
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches rows whose stored file path equals path exactly; only the _ID column is needed
        // to build the Uri.
        Cursor cursor = context.getContentResolver().query(mediaUri, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        // Fallback file Uri, which is kept when the cursor is null or has no matching row.
        Uri uri = Uri.fromFile(new java.io.File(path));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // When several rows match, only the first one counts; an id of 42 gives
                // EXTERNAL_CONTENT_URI with /42 appended.
                uri = ContentUris.withAppendedId(mediaUri, cursor.getLong(0));
            }
            // The cursor is closed whether or not a row matched; a null cursor skips this step.
            cursor.close();
        }
        return uri;
    }
}
