/** Stand-in for NiceVideoPlayerManager of the NiceVideoPlayer library (not served by any registry here): keeps the one player that is playing, so starting another or leaving a screen releases it. */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mCurrent;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mCurrent;
    }

    /** Makes player the current one, releasing the one before it. */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrent != player) {
            releaseNiceVideoPlayer();
            mCurrent = player;
        }
    }

    /** Called by a player that releases itself. */
    void clearCurrent(NiceVideoPlayer player) {
        if (mCurrent == player) {
            mCurrent = null;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mCurrent != null) {
            NiceVideoPlayer player = mCurrent;
            mCurrent = null;
            player.release();
        }
    }

    /**
     * Whether the back press was used by a player. The players here never leave their place in the
     * layout (no full screen or small window), so there is nothing to go back from: always false.
     */
    public boolean onBackPressd() {
        return false;
    }
}
