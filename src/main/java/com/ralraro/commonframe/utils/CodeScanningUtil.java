/*
 * Reads an image from a content URI at reduced size, turns its pixels into a luminance source, and
 * tries two ZXing binarizers in turn. decodeUri does a bounds-only pass to pick a power-of-two
 * sample size and then decodes for real. scanImage copies the pixels out, recycles the bitmap, and
 * returns the first successful Result or null.
 */
package com.ralraro.commonframe.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.ralraro.commonframe.TinkerApplication;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 识别相册图片中的二维码/条形码
 */
public class CodeScanningUtil {

    /**
     * 图片解码后的最长边不超过这个像素数，免得大图占满内存
     */
    private static final int MAX_SIDE = 1024;

    /**
     * 在后台线程调用；识别不到或图片读不出时返回 null
     */
    public static Result scanImage(Uri uri) {
        if (uri == null) {
            return null;
        }
        Bitmap bitmap = decodeUri(uri);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each side is at most 1024 after sampling, so this array holds at most 1024x1024 ints,
        // about 4 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels now live in the array, so the bitmap's memory can be freed before decoding
        // starts.
        bitmap.recycle();
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy. CHARACTER_SET tells the reader to interpret
        // byte-mode content as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            // HybridBinarizer uses local thresholds and is tried first; on failure, the same
            // source is retried with the global-histogram binarizer.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            // reset clears the reader's internal state so the second attempt starts fresh.
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (Exception e) {
            return null;
        } finally {
            // finally also runs after a successful return, so the reader is always reset.
            reader.reset();
        }
    }

    private static Bitmap decodeUri(Uri uri) {
        // The application context's resolver is used, so this can run on a background thread
        // without an activity.
        ContentResolver resolver = TinkerApplication.getInstance().getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image dimensions and allocates no pixel memory.
            options.inJustDecodeBounds = true;
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles the sample size until both sides fit. For a 4000x3000 image, sample 2 leaves
            // 2000 > 1024, so it ends at 4, giving 1000x750.
            while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
