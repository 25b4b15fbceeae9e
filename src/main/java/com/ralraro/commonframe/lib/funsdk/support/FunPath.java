/*
 * Builds file paths for camera snapshots and recordings. Each path names a file after the current
 * second inside a fixed directory, and the directory is created first if needed. The file itself
 * is not created here.
 */
package com.ralraro.commonframe.lib.funsdk.support;

import android.os.Environment;

import com.ralraro.commonframe.common.constant.BaseConstants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 摄像头截图与录像的本地路径
 */
public class FunPath {

    private static final String PATH_ROOT = Environment.getExternalStorageDirectory().getPath() + "/commonframe";
    /** 用户保存的截图 */
    public static final String PATH_PHOTO = PATH_ROOT + "/photo";
    /** 刚截下、还没决定保存或删除的图 */
    private static final String PATH_CAPTURE = PATH_ROOT + "/capture";

    /**
     * 新截图的路径（jpg）
     */
    public static String getCapturePath() {
        return newFile(PATH_CAPTURE, ".jpg");
    }

    /**
     * 新录像的路径（mp4），放在录像浏览页读取的目录里
     */
    public static String getRecordPath() {
        return newFile(BaseConstants.STR_RECORD_FILE, ".mp4");
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false when the file is missing or could not be deleted.
        return file.exists() && file.delete();
    }

    private static String newFile(String dir, String suffix) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            folder.mkdirs();
        }
        // The name is the time formatted as yyyyMMdd_HHmmss plus the suffix, so two calls within
        // the same second return the same path.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return dir + File.separator + name + suffix;
    }
}
