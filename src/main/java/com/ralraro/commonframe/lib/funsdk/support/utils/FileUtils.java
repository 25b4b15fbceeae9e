/*
 * Copies a file byte for byte in 8 KB chunks and creates missing parent folders first. Failure is
 * reported by returning false instead of throwing.
 */
package com.ralraro.commonframe.lib.funsdk.support.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 复制文件，目标目录不存在时先建好；成功返回 true
     */
    public static boolean copyFile(String srcPath, String destPath) {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked. If the folder still does not exist, opening the
            // output throws and the method returns false.
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcPath);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of file, and the > 0 test stops the loop there.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing runs whether or not the copy worked. A close error is only printed and does
            // not change the value already being returned.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
