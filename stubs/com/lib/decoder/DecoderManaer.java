/** Plain stand-in for DecoderManaer of the camera vendor SDK (not served by any registry here): says whether Android's hardware codecs may be used; here they may. */
package com.lib.decoder;

public class DecoderManaer {

    public static boolean IsEnableHDec() {
        return true;
    }
}
