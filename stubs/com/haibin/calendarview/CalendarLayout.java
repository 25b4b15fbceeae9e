/** Stand-in for the CalendarLayout of the CalendarView library (not served by any registry here): the vertical container that holds a CalendarView above the content of the screen. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This only stacks its children; the library's CalendarLayout also lets a drag fold the
        // month into a single week.
        setOrientation(VERTICAL);
    }
}
