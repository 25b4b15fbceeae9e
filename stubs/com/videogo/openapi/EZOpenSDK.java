/** Plain stand-in for EZOpenSDK of the EZVIZ (videogo) SDK (not served by any registry here; the camera cloud is not rebuilt): hands out players. */
package com.videogo.openapi;

public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
    }

    /** Sets the stream level a device sends (the caller passes 2 for HD, 1 for SD); with no camera cloud it only answers true. */
    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) {
        return true;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer();
    }
}
