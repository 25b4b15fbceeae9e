/*
 * Formats a duration in milliseconds as zero-padded minutes and seconds; leftover milliseconds are
 * dropped.
 */
package com.ralraro.commonframe.utils.soundrecording;

/**
 * 录音时长显示
 */
public class TimeUtils {

    /**
     * 毫秒转 "分:秒"，如 65000 为 "01:05"
     */
    public static String long2String(long time) {
        long totalSeconds = time / 1000;
        // Minutes are not capped at 59, e.g. 3725000 ms gives 62:05.
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }
}
