/*
 * Collects message search filters and returns them to the caller as Intent extras. initView first
 * fills both time fields with defaults: the start is yesterday and the end is today, each at hour
 * 23. It then wires two date-time pickers and the checkbox listeners. The listeners keep the
 * string flags type1 to type3 and checktime in step with the boxes. Each pick also posts a sticky
 * SelectTimeEvent. searchMessage packs the flags and both field texts, rejects a start later than
 * the end, and otherwise finishes with result code 1.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.company.bean.event.SelectTimeEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SearchMessageActivity extends BaseActivity {
    @BindView(R.id.checkBox_type_L)
    LinearLayout checkBox_type_L;

    @BindView(R.id.checkBox_type4_L)
    LinearLayout checkBox_type4_L;

    @BindView(R.id.checkBox_type)
    CheckBox checkBoxType;

    @BindView(R.id.checkBox_type1)
    CheckBox checkBoxType1;

    @BindView(R.id.checkBox_type2)
    CheckBox checkBoxType2;

    @BindView(R.id.checkBox_type3)
    CheckBox checkBoxType3;

    @BindView(R.id.checkBox_type4)
    CheckBox checkBoxType4;

    @BindView(R.id.timestart)
    TextView timestart;

    @BindView(R.id.overtime)
    TextView overtime;

    @BindView(R.id.search)
    Button bt;

    /**
     * Holds the most recently built picker. Each click on a time field rebuilds it before show(),
     * so its range and default come from the moment of that click and its listener writes to the
     * field that was tapped.
     */
    private TimePickerView pvTime;
    private Calendar calendar;
    /**
     * Today's month and day, zero-padded, so month 3 becomes "03" and day 11 stays "11". Only
     * setCurrentTime writes them.
     */
    private String monthOfYear2;
    private String dayOfMonth2;
    private Calendar calendar2;
    /**
     * Yesterday's month and day, padded the same way. setCurrentTime declares locals with these
     * names, so it writes these fields through this.
     */
    private String monthOfYear3;
    private String dayOfMonth3;

    /**
     * Per-type filter flags sent as extras: "1" while the matching box is checked and "ok" while
     * it is unchecked. All three start as "1".
     */
    private String type1="1";
    private String type2="1";
    private String type3="1";
    /**
     * Sent as the checkTime extra: "0" while checkBoxType4 is checked and "1" while it is
     * unchecked. Only the row click listener changes it.
     */
    private String checktime="0";

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this,getResources().getString(R.string.search),"",true);
        // Fills both fields before any picker can open, so searchMessage has two strings in the
        // compared layout even if the user never picks a time.
        setCurrentTime();
        timestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a picker bound to timestart before showing it. The overtime listener
                // below does the same for its own field.
                initStartEven();
                pvTime.show();
            }
        });
        overtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEndEven();
                pvTime.show();
            }
        });

        checkBoxListener();

    }

    private void setCurrentTime() {
        calendar = Calendar.getInstance();//当前时间
        calendar2 = Calendar.getInstance();
        //获取当前的时间
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        // calendar now has hour 23 but the live minute and second. At 9:05:07 the end field
        // therefore shows "yyyy-MM-dd  23:5:7", with hour, minute and second not padded.
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Pads single-digit values so the date part always has two-digit month and day, e.g. 7
        // becomes "07".
        if (monthOfYear < 10) {
            monthOfYear2 = "0" + monthOfYear;
        } else {
            monthOfYear2 = "" + monthOfYear;
        }
        if (dayOfMonth < 10) {
            dayOfMonth2 = "0" + dayOfMonth;
        } else {
            dayOfMonth2 = "" + dayOfMonth;
        }
        // Two spaces separate the date from the time, the same layout compare_date parses.
        overtime.setText(year + "-" + monthOfYear2 + "-" + dayOfMonth2 + "  " + hourOfDay + ":" + minute + ":" + second);
        //获取前一天的时间
        calendar2.set(Calendar.HOUR_OF_DAY, 23);
        // Stepping back one day lets Calendar roll the month and year, e.g. from the first of a
        // month to the last day of the previous one.
        calendar2.add(Calendar.DATE, -1);
        int year2 = calendar2.get(Calendar.YEAR);
        // These locals shadow the fields of the same name; the padded strings reach the fields
        // through this.
        int monthOfYear3 = calendar2.get(Calendar.MONTH) + 1;
        int dayOfMonth3 = calendar2.get(Calendar.DAY_OF_MONTH);
        int hourOfDay3 = calendar2.get(Calendar.HOUR_OF_DAY);
        int minute3 = calendar2.get(Calendar.MINUTE);
        int second3 = calendar2.get(Calendar.SECOND);
        if (monthOfYear3 < 10) {
            this.monthOfYear3 = "0" + monthOfYear3;
        } else {
            this.monthOfYear3 = "" + monthOfYear3;
        }
        if (dayOfMonth3 < 10) {
            this.dayOfMonth3 = "0" + dayOfMonth3;
        } else {
            this.dayOfMonth3 = "" + dayOfMonth3;
        }

        //默认开始时间为上一天，结束时间为今天
        timestart.setText(year2 + "-" + this.monthOfYear3 + "-" + this.dayOfMonth3 + "  " + hourOfDay3 + ":" + minute3 + ":" + second3);
    }

    private void checkBoxListener() {
        // Clicking the row does not toggle the box, so this listener flips the master box by hand
        // and then applies the same all-or-none rule as a direct tap on it.
        checkBox_type_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              checkBoxType.setChecked(!checkBoxType.isChecked());
              if ( checkBoxType.isChecked()){
                  checkBoxType1.setChecked(true);
                  checkBoxType2.setChecked(true);
                  checkBoxType3.setChecked(true);

                  type1="1";
                  type2="1";
                  type3="1";
              }else {
                  checkBoxType1.setChecked(false);
                  checkBoxType2.setChecked(false);
                  checkBoxType3.setChecked(false);

                  type1="ok";
                  type2="ok";
                  type3="ok";

              }
            }
        });



        // A CheckBox has already toggled itself when its OnClickListener runs, so isChecked is the
        // new state. setChecked on the children does not fire their click listeners, so nothing
        // recurses.
        checkBoxType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( checkBoxType.isChecked()){
                    checkBoxType1.setChecked(true);
                    checkBoxType2.setChecked(true);
                    checkBoxType3.setChecked(true);

                    type1="1";
                    type2="1";
                    type3="1";
                }else {
                    checkBoxType1.setChecked(false);
                    checkBoxType2.setChecked(false);
                    checkBoxType3.setChecked(false);

                  type1="ok";
                  type2="ok";
                  type3="ok";
                }
            }
        });

        // This row reads the state before toggling: a checked box becomes unchecked with checktime
        // "1", and an unchecked one becomes checked with "0".
        checkBox_type4_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( checkBoxType4.isChecked()){
                    checkBoxType4.setChecked(false);
                    checktime="1";
                }else {
                    checkBoxType4.setChecked(true);
                    checktime="0";
                }
            }
        });

        // Checking any single type also checks the master box. Unchecking one clears the master
        // only when all three are unchecked, and the other types' flags stay as they are.
        checkBoxType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( checkBoxType1.isChecked()){
                    type1="1";
                    checkBoxType.setChecked(true);
                }else {
                    type1="ok";
                    isCheckBoxAllfalse();
                }
            }
        });

        checkBoxType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( checkBoxType2.isChecked()){
                    type2="1";
                    checkBoxType.setChecked(true);
                }else {
                   type2="ok";
                    isCheckBoxAllfalse();
                }
            }
        });

        checkBoxType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( checkBoxType3.isChecked()){
                    type3="1";
                    checkBoxType.setChecked(true);
                }else {
                    type3="ok";
                    isCheckBoxAllfalse();
                }
            }
        });
    }

    //开始时间选择器
    private void initStartEven() {
        // selectedDate only supplies today's year, month and day. The other calendars keep the
        // current time of day, because set(y, m, d) leaves hour, minute and second untouched.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // endDate2 becomes yesterday. The lenient Calendar normalises DAY_OF_MONTH - 1, so on the
        // first of a month day 0 turns into the last day of the previous month.
        Calendar endDate2 = Calendar.getInstance();
        //起始时间设置成上一天
        endDate2.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH) - 1);
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // Calendar months start at 0, so month index 1 is February. This sets the earliest
        // selectable day.
        startDate.set(2010, 1, 1);
        // The six true flags show year, month, day, hour, minute and second columns, and the
        // picker opens on yesterday. The listener pads only month and day, matching
        // setCurrentTime.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar endCalendar1 = Calendar.getInstance();
                endCalendar1.setTime(date);
                String monthOfYear = (endCalendar1.get(Calendar.MONTH) + 1) + "";
                String dayOfMonth = endCalendar1.get(Calendar.DAY_OF_MONTH) + "";
                String hourOfDay = endCalendar1.get(Calendar.HOUR_OF_DAY) + "";
                String minute = endCalendar1.get(Calendar.MINUTE) + "";
                String second = endCalendar1.get(Calendar.SECOND) + "";
                if (dayOfMonth.length() == 1) {
                    dayOfMonth = "0" + dayOfMonth;
                }
                if (monthOfYear.length() == 1) {
                    monthOfYear = "0" + monthOfYear;
                }
                timestart.setText(endCalendar1.get(Calendar.YEAR)
                        + "-" + monthOfYear + "-" + dayOfMonth + "  " + hourOfDay + ":" + minute + ":" + second);

                SelectTimeEvent selectTimeEvent=new SelectTimeEvent();
                selectTimeEvent.setSelectTime(timestart.getText().toString());
                // postSticky keeps this as the latest SelectTimeEvent, replacing any earlier one,
                // so a subscriber registering later still receives it. Start and end picks post
                // the same class, so only the most recent pick is kept.
                EventBus.getDefault().postSticky(selectTimeEvent);
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setDate(endDate2)
                .setRangDate(startDate, endDate)
                .build();

    }

    //结束时间选择器
    private void initEndEven() {
        // Works like initStartEven, but it writes to overtime, and endDate (today at the current
        // time of day) is both the opening value and the upper end of the range.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        //起始时间设置成当前时间

        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        startDate.set(2010, 1, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar endCalendar1 = Calendar.getInstance();
                endCalendar1.setTime(date);
                String monthOfYear = (endCalendar1.get(Calendar.MONTH) + 1) + "";
                String dayOfMonth = endCalendar1.get(Calendar.DAY_OF_MONTH) + "";
                String hourOfDay = endCalendar1.get(Calendar.HOUR_OF_DAY) + "";
                String minute = endCalendar1.get(Calendar.MINUTE) + "";
                String second = endCalendar1.get(Calendar.SECOND) + "";
                if (dayOfMonth.length() == 1) {
                    dayOfMonth = "0" + dayOfMonth;
                }
                if (monthOfYear.length() == 1) {
                    monthOfYear = "0" + monthOfYear;
                }
                overtime.setText(endCalendar1.get(Calendar.YEAR)
                        + "-" + monthOfYear + "-" + dayOfMonth + "  " + hourOfDay + ":" + minute + ":" + second);

                SelectTimeEvent selectTimeEvent=new SelectTimeEvent();
                selectTimeEvent.setSelectTime(overtime.getText().toString());
                EventBus.getDefault().postSticky(selectTimeEvent);
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .build();

    }

    /**
     * Only ever unchecks the master box, once all three type boxes are unchecked, and leaves the
     * type flags alone.
     */
    public void isCheckBoxAllfalse(){
        if ( !checkBoxType1.isChecked()&&!checkBoxType2.isChecked()&&!checkBoxType3.isChecked()){
            checkBoxType.setChecked(false);
        }
    }


    /**
     * The view argument is unused. The extras are filled before the range check, but the Intent is
     * returned only when the check passes; it then carries the four flags and both field texts as
     * shown.
     */
    public void searchMessage(View view){
        Intent intent=new Intent();
        intent.putExtra("type1",type1);
        intent.putExtra("type2",type2);
        intent.putExtra("type3",type3);
        intent.putExtra("checkTime",checktime);
        intent.putExtra("timeStart",timestart.getText().toString());
        intent.putExtra("overtime",overtime.getText().toString());
        // Date and time are both compared, so a start later than the end is rejected.
        if(compare_date(timestart.getText().toString(),overtime.getText().toString())==1){
            showShortToast(getResources().getString(R.string.choose_error_time));
            return;
        }
        setResult(1,intent);
        finish();
    }

    //对比时间
    public int compare_date(String DATE1, String DATE2) {

        // The pattern has two spaces between date and time, matching the text written by
        // setCurrentTime and both pickers.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        try {
            // Returns 1 when DATE1 is later, -1 when it is earlier and 0 when they are equal. If
            // either string fails to parse, the stack trace is printed and 0 is returned, so
            // searchMessage accepts that range.
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_message;
    }
}
