/** Stand-in for the OnTimeSelectListener of the Android-PickerView library (not served by any registry here): receives the time confirmed in a TimePickerView. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
