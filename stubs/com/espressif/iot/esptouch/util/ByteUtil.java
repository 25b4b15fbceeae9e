/** Stand-in for ByteUtil of the ESP-Touch library (not served by any registry here): a string's UTF-8 bytes. */
package com.espressif.iot.esptouch.util;

import java.nio.charset.Charset;

public class ByteUtil {

    public static byte[] getBytesByString(String string) {
        return string.getBytes(Charset.forName("UTF-8"));
    }
}
