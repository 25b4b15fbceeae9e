/**
 * Stand-in for RxGalleryFinalApi of the RxGalleryFinal library (not served by any registry here): open() shows
 * MediaPickActivity (a grid of the device's images, or videos, from MediaStore) and hands the picked items to the
 * registered RxBusResultDisposable as an ImageMultipleResultEvent; openZKCamera() lets the camera app write a new
 * photo to fileImagePath and answers the activity with request code 19001.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.MediaPickActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxGalleryFinalApi {

    /** setType's first argument that picks images; any other value picks videos. */
    public static final int TYPE_IMAGE = 801;
    /** setType's second argument that lets several items be picked; any other value picks one. */
    public static final int MODE_MULTIPLE = 2;
    /** Request code of the camera activity started by openZKCamera. */
    public static final int TAKE_IMAGE_REQUEST_CODE = 19001;

    /** The file the last openZKCamera asked the camera to write. */
    public static File fileImagePath;

    private static RxBusResultDisposable<ImageMultipleResultEvent> pendingResult;

    private final Activity activity;
    private boolean image = true;
    private int maxSize = 9;

    private RxGalleryFinalApi(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinalApi getInstance(Activity activity) {
        return new RxGalleryFinalApi(activity);
    }

    public RxGalleryFinalApi setType(int type, int mode) {
        image = type == TYPE_IMAGE;
        if (mode != MODE_MULTIPLE) {
            maxSize = 1;
        }
        return this;
    }

    public RxGalleryFinalApi setType(int type, int mode, int maxSize) {
        setType(type, mode);
        if (mode == MODE_MULTIPLE) {
            this.maxSize = maxSize;
        }
        return this;
    }

    public RxGalleryFinalApi setImageMultipleResultEvent(RxBusResultDisposable<ImageMultipleResultEvent> result) {
        pendingResult = result;
        return this;
    }

    public void open() {
        activity.startActivity(new Intent(activity, MediaPickActivity.class)
                .putExtra(MediaPickActivity.EXTRA_IMAGE, image)
                .putExtra(MediaPickActivity.EXTRA_MAX_SIZE, maxSize));
    }

    /** Called by MediaPickActivity with the picked items: the receiver registered last gets them, once. */
    public static void deliver(ImageMultipleResultEvent event) {
        // The library passes results over its RxBus, but here one static slot holds the receiver.
        // A receiver registered later replaces an earlier one before that one gets anything, and a
        // delivery clears the slot, so each receiver gets at most one result.
        RxBusResultDisposable<ImageMultipleResultEvent> result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.deliver(event);
        }
    }

    public static void openZKCamera(Activity activity) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        fileImagePath = new File(dir, name);
        // A MediaStore row for the file gives the camera app a content Uri to write to; from Android 10
        // the row names its folder and file instead of a path.
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            values.put(MediaStore.Images.Media.DATA, fileImagePath.getAbsolutePath());
        }
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            uri = Uri.fromFile(fileImagePath);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_IMAGE_REQUEST_CODE);
    }
}
