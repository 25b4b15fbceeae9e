/** Plain stand-in for EZConstants of the EZVIZ (videogo) SDK (not served by any registry here): the real-play handler messages. */
package com.videogo.openapi;

public class EZConstants {

    public static class EZRealPlayConstants {
        public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
        public static final int MSG_REALPLAY_PLAY_FAIL = 103;
    }
}
