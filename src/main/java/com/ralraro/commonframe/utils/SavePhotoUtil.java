/*
 * Renders a view into an off-screen bitmap, writes it as a JPEG file named after the current time
 * in milliseconds into the public Pictures folder, and asks the media scanner to index it. The
 * context from the constructor sends the broadcast. The context passed in shows the toasts.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把控件当前显示的内容存成图片放进相册
 */
public class SavePhotoUtil {

    private final Context mContext;

    public SavePhotoUtil(Context context) {
        mContext = context;
    }

    /**
     * 把 view 画成白底 JPEG，存到 外部存储/Pictures 下并通知相册，结果以 Toast 提示
     */
    public void SaveBitmapFromView(Context context, View view) {
        // A view that has not been laid out yet has zero size, and Bitmap.createBitmap throws on
        // zero dimensions, so this returns early with the failure toast.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha channel, so areas the view leaves transparent would come out black
        // without this white fill.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Two saves within the same millisecond produce the same name, and the second overwrites
        // the first.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The scan broadcast lets gallery apps show the file without waiting for a full media
            // rescan.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        } finally {
            // The bitmap is recycled on both the success and the failure path. It is never
            // returned, so no caller holds it afterwards.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
