/** Stand-in for the TimePickerView of the Android-PickerView library (not served by any registry here): a picker dialog with one NumberPicker for each field that setType switches on (年 月 日 时 分 秒), starting at the given date and held inside the given range; 确定 hands the chosen time to the OnTimeSelectListener. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar current;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar startDate, Calendar endDate, String title, boolean outSideCancelable) {
        super(context, title, outSideCancelable);
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.current = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        clamp();

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readPickers();
                clamp();
                syncPickers();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (type != null && i < type.length && !type[i]) {
                continue;
            }
            // Each field gets a platform NumberPicker here, where the library uses its own
            // WheelView columns.
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(onChange);
            pickers[i] = picker;
            row.addView(picker);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setPadding(0, 0, 16, 0);
            row.addView(label);
        }
        syncPickers();
        setContent(row);
    }

    private void readPickers() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = pickers[i] != null ? pickers[i].getValue() : current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, values[0]);
        current.set(Calendar.MONTH, values[1] - 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(values[2], current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.set(Calendar.HOUR_OF_DAY, values[3]);
        current.set(Calendar.MINUTE, values[4]);
        current.set(Calendar.SECOND, values[5]);
    }

    private void clamp() {
        if (startDate != null && current.before(startDate)) {
            current.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && current.after(endDate)) {
            current.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    private void syncPickers() {
        // Only the year list follows the range here. Months, days and times always offer their
        // full span, and a choice outside the range snaps back through clamp. The library instead
        // narrows those lists at the range's first and last year.
        int[][] ranges = {
                {startDate != null ? startDate.get(Calendar.YEAR) : 1900, endDate != null ? endDate.get(Calendar.YEAR) : 2100},
                {1, 12}, {1, current.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) {
                continue;
            }
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(Math.max(ranges[i][0], ranges[i][1]));
            pickers[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    @Override
    protected void onConfirm(View v) {
        readPickers();
        clamp();
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), v);
        }
    }
}
