/*
 * Saves a Bitmap at a file path as a JPEG at quality 100, creating the parent folders first. An
 * empty or null path is only logged, and nothing is written. I/O errors are printed and not passed
 * on, so the caller gets no failure signal.
 */
package com.ralraro.commonframe.yinshi;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.videogo.exception.InnerException;
import com.videogo.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EZUtils {
    private static final String TAG = "EZUtils";

    public static void saveCapturePictrue(String filePath, Bitmap capturePicture) throws InnerException {
        if (TextUtils.isEmpty(filePath)) {
            LogUtil.d("EZUtils", "saveCapturePictrue file is null");
        } else {
            File file = new File(filePath);
            File parentFilepath = file.getParentFile();
            // Folders are made when the parent is missing or is a plain file. The result of mkdirs
            // is not checked. If the folder cannot be made, opening the stream throws
            // FileNotFoundException, which is caught below.
            if (parentFilepath != null && (!parentFilepath.exists() || parentFilepath.isFile())) {
                parentFilepath.mkdirs();
            }

            FileOutputStream fos = null;

            try {
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }

                fos = new FileOutputStream(file);
                // A quality of 100 keeps the most detail and gives the largest JPEG.
                capturePicture.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the stream when compress or flush throws before the close inside the try.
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
}
