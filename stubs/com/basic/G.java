/** Plain stand-in for G of the camera vendor SDK (not served by any registry here): text helpers for the SDK's byte buffers. */
package com.basic;

import java.nio.charset.Charset;

public class G {

    /** The UTF-8 text in data up to its first 0 byte; "" for null. */
    public static String ToString(byte[] data) {
        if (data == null) {
            return "";
        }
        int end = 0;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, 0, end, Charset.forName("UTF-8"));
    }
}
