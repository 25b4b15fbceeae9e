/** Stand-in for the CalendarView of the CalendarView library (not served by any registry here): draws one month as a week-day bar and a 6 x 7 grid of days (each with its scheme text or lunar day), today and the selection marked; a fling sideways turns the month, a tap selects a day (or toggles it in multi-select mode, chosen by the layout attribute select_mode="multi_mode" or by setting a multi-select listener), a long press reports it; scrollToCalendar jumps to a day; setSchemeDate marks days. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CalendarView extends View {

    private static final int MODE_DEFAULT = 0, MODE_SINGLE = 1, MODE_MULTI = 2;
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private int selectMode = MODE_DEFAULT;
    private boolean modeFromLayout;
    private int maxMultiSelectSize = Integer.MAX_VALUE;

    private Calendar selectedCalendar;
    private final Map<String, Calendar> multiSelected = new LinkedHashMap<>();
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private final Calendar[] cells = new Calendar[42];
    private final boolean[] cellInMonth = new boolean[42];
    private final String[] cellLunar = new String[42];

    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarMultiSelectListener multiSelectListener;
    private OnCalendarLongClickListener longClickListener;
    private boolean preventLongPressedSelected;
    /**
     * This stub has no year view, so this listener is never called; the library calls it when its
     * year picker opens or closes.
     */
    private OnYearViewChangeListener yearViewChangeListener;
    private OnCalendarInterceptListener interceptListener;

    private final float density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // The attribute is matched by its bare name here, from any namespace. The library
                // reads it through its declared styleable and also knows range_mode, which this
                // stub turns into the default mode.
                if ("select_mode".equals(attrs.getAttributeName(i))) {
                    String value = attrs.getAttributeValue(i);
                    modeFromLayout = true;
                    selectMode = "multi_mode".equals(value) ? MODE_MULTI
                            : "single_mode".equals(value) ? MODE_SINGLE : MODE_DEFAULT;
                }
            }
        }
        buildCells();
        if (selectMode == MODE_DEFAULT) {
            selectedCalendar = findCell(curYear, curMonth, curDay);
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int index = cellAt(e.getX(), e.getY());
                if (index >= 0) {
                    onDayClick(index, true);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int index = cellAt(e.getX(), e.getY());
                if (index < 0 || longClickListener == null) {
                    return;
                }
                longClickListener.onCalendarLongClick(cells[index]);
                if (!preventLongPressedSelected) {
                    onDayClick(index, true);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // Months turn without limit in this stub, whereas the library stops at the minimum
                // and maximum year it is given.
                int month = showMonth + (velocityX < 0 ? 1 : -1);
                int year = showYear;
                if (month > 12) {
                    month = 1;
                    year++;
                } else if (month < 1) {
                    month = 12;
                    year--;
                }
                showMonth(year, month);
                if (selectMode == MODE_DEFAULT) {
                    boolean thisMonth = year == curYear && month == curMonth;
                    selectDay(findCell(year, month, thisMonth ? curDay : 1), false);
                }
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- members the screens call

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    public void setSelectSingleMode() {
        selectMode = MODE_SINGLE;
        modeFromLayout = true;
        invalidate();
    }

    public void setMaxMultiSelectSize(int maxMultiSelectSize) {
        this.maxMultiSelectSize = maxMultiSelectSize;
    }

    /** Adds days to the multi-selection, without calling any listener. */
    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            if (calendar != null) {
                Calendar day = makeDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                multiSelected.put(day.toString(), day);
            }
        }
        invalidate();
    }

    /** Replaces the marked days; the keys are the days' toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        buildCells();
        if (selectedCalendar != null) {
            selectedCalendar.mergeScheme(this.schemeDates.get(selectedCalendar.toString()));
        }
        invalidate();
    }

    /** Shows the month of that day and selects the day; invokeListener makes it call onCalendarSelect. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        // smoothScroll is ignored here and the month changes at once, while the library animates
        // to it when smoothScroll is true.
        showMonth(year, month);
        if (selectMode == MODE_MULTI) {
            return;
        }
        Calendar calendar = findCell(year, month, day);
        if (calendar == null) {
            calendar = makeDay(year, month, day);
        }
        selectedCalendar = calendar;
        invalidate();
        if (invokeListener && calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendar, false);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Also switches the view to multi-select unless the layout chose a mode. */
    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        multiSelectListener = listener;
        if (!modeFromLayout && listener != null) {
            selectMode = MODE_MULTI;
            selectedCalendar = null;
            invalidate();
        }
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        longClickListener = listener;
        this.preventLongPressedSelected = preventLongPressedSelected;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        yearViewChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    // ---------------------------------------------------------------- month and selection

    private Calendar makeDay(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        calendar.setCurrentDay(calendar.getYear() == curYear && calendar.getMonth() == curMonth && calendar.getDay() == curDay);
        calendar.mergeScheme(schemeDates.get(calendar.toString()));
        return calendar;
    }

    private void buildCells() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        // Weeks always start on Sunday in this stub, whereas the library can start them on Monday
        // or Saturday.
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < cells.length; i++) {
            cells[i] = makeDay(showYear, showMonth, 1 - lead + i);
            cellInMonth[i] = cells[i].getMonth() == showMonth;
            cellLunar[i] = cells[i].getLunar();
        }
    }

    private Calendar findCell(int year, int month, int day) {
        for (Calendar cell : cells) {
            if (cell.getYear() == year && cell.getMonth() == month && cell.getDay() == day) {
                return cell;
            }
        }
        return null;
    }

    private void showMonth(int year, int month) {
        if (year == showYear && month == showMonth) {
            return;
        }
        boolean yearChanged = year != showYear;
        showYear = year;
        showMonth = month;
        buildCells();
        invalidate();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void selectDay(Calendar calendar, boolean isClick) {
        selectedCalendar = calendar;
        invalidate();
        if (calendarSelectListener != null && calendar != null) {
            calendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void onDayClick(int index, boolean isClick) {
        Calendar calendar = cells[index];
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, isClick);
            return;
        }
        if (!cellInMonth[index]) {
            showMonth(calendar.getYear(), calendar.getMonth());
            calendar = findCell(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        }
        if (selectMode != MODE_MULTI) {
            selectDay(calendar, isClick);
            return;
        }
        String key = calendar.toString();
        if (multiSelected.containsKey(key)) {
            multiSelected.remove(key);
        } else if (multiSelected.size() >= maxMultiSelectSize) {
            if (multiSelectListener != null) {
                multiSelectListener.onMultiSelectOutOfSize(calendar, maxMultiSelectSize);
            }
            return;
        } else {
            multiSelected.put(key, calendar);
        }
        invalidate();
        if (multiSelectListener != null) {
            multiSelectListener.onCalendarMultiSelect(calendar, multiSelected.size(), maxMultiSelectSize, multiSelected);
        }
    }

    // ---------------------------------------------------------------- drawing and touch

    private float weekBarHeight() {
        return 32 * density;
    }

    private float rowHeight() {
        return (getHeight() - weekBarHeight()) / 6f;
    }

    private int cellAt(float x, float y) {
        if (y < weekBarHeight() || getWidth() == 0) {
            return -1;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - weekBarHeight()) / rowHeight());
        if (column < 0 || column > 6 || row < 0 || row > 5) {
            return -1;
        }
        return row * 7 + column;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight() + 6 * 52 * density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The look of a day is fixed here, whereas the library hands each day to the MonthView
        // class named by its month_view attribute.
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float rowHeight = rowHeight();
        textPaint.setTextSize(13 * density);
        textPaint.setColor(0xFF666666);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellWidth * (i + 0.5f), weekBarHeight() * 0.65f, textPaint);
        }
        for (int i = 0; i < cells.length; i++) {
            Calendar cell = cells[i];
            float cx = cellWidth * (i % 7 + 0.5f);
            float top = weekBarHeight() + rowHeight * (i / 7);
            boolean selected = selectMode == MODE_MULTI ? multiSelected.containsKey(cell.toString())
                    : selectedCalendar != null && selectedCalendar.toString().equals(cell.toString());
            if (selected) {
                markPaint.setColor(0x332196F3);
                canvas.drawCircle(cx, top + rowHeight / 2, Math.min(cellWidth, rowHeight) * 0.45f, markPaint);
            }
            textPaint.setTextSize(16 * density);
            textPaint.setColor(!cellInMonth[i] ? 0xFFCCCCCC : cell.isCurrentDay() ? 0xFF2196F3 : 0xFF333333);
            canvas.drawText(String.valueOf(cell.getDay()), cx, top + rowHeight * 0.45f, textPaint);
            textPaint.setTextSize(10 * density);
            if (cell.getScheme() != null && cell.getScheme().length() > 0) {
                textPaint.setColor(cell.getSchemeColor() != 0 ? cell.getSchemeColor() : Color.RED);
                canvas.drawText(cell.getScheme(), cx, top + rowHeight * 0.78f, textPaint);
            } else {
                textPaint.setColor(cellInMonth[i] ? 0xFF999999 : 0xFFDDDDDD);
                canvas.drawText(cellLunar[i], cx, top + rowHeight * 0.78f, textPaint);
            }
        }
    }

    // ---------------------------------------------------------------- listeners

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls this method; the library calls it for a day
         * outside the range set by setRange.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarMultiSelectListener {
        /**
         * This stub never calls this method, because it has no date range.
         */
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize, Map<String, Calendar> selectCalendarMap);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClick(Calendar calendar);

        /**
         * This stub never calls this method either: a long press on any cell goes to
         * onCalendarLongClick.
         */
        void onCalendarLongClickOutOfRange(Calendar calendar);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
