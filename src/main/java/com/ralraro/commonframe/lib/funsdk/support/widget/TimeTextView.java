/*
 * TextView that shows a device timestamp given in seconds as a local date and time, and shows any
 * other text unchanged.
 */
package com.ralraro.commonframe.lib.funsdk.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 显示时间的文字框：设备给的是秒数时转成 "yyyy-MM-dd HH:mm:ss"，其他文字原样显示
 */
public class TimeTextView extends TextView {

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTime(String time) {
        // Only strings of 9 or 10 digits count as seconds. For example, "1000000000" is multiplied
        // by 1000 into milliseconds and formatted in the device's default time zone. Text such as
        // "12:30", or an 11-digit number, is shown as is.
        if (time != null && time.matches("\\d{9,10}")) {
            setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(time) * 1000)));
        } else {
            setText(time);
        }
    }
}
