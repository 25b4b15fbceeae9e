/*
 * Copies one file to another and closes any number of streams without throwing; copyFile returns a
 * boolean and closes both of its streams in its finally block on every path.
 */
package com.ralraro.commonframe.base.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StreamUtil {

    public static void close(Closeable... closeables) {
        // A null or empty argument list does nothing, null entries are skipped, and an IOException
        // from one stream is printed so the remaining streams still get closed.
        if (closeables != null && closeables.length != 0) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static boolean copyFile(File srcFile, File destFile) {

        // Make sure the destination directory exists
        File destDir = destFile.getParentFile();
        // Gives false before opening any stream if the parent directory is missing and cannot be
        // made.
        if (destDir != null && !destDir.exists() && !destDir.mkdirs()) {
            return false;
        }

        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {
            in = new BufferedInputStream(new FileInputStream(srcFile));
            out = new BufferedOutputStream(new FileOutputStream(destFile));

            byte[] buffer = new byte[1024 * 4];
            int len;

            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }

            // Flushing inside the try turns a failed last write into a false result, while a
            // failure during the later close is only printed.
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(in, out);
        }
        return false;
    }
}
