/*
 * Lets the user pick a start and an end time on four wheels, hour and minute for each, and returns
 * them as zero-padded strings. initView first installs the confirm handler, then reads the
 * starting wheel positions from the launching intent (defaulting to 00:00 and 12:00), then fills
 * and positions the wheels. A wheel's index maps straight to its value, because index i of the
 * hour list holds hour i and index i of the minute list holds minute i. On confirm the four
 * strings go back with setResult(RESULT_OK) and the activity finishes.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

import java.util.ArrayList;

public class SelectTimeActivity extends BaseActivity {

    @BindView(R.id.wv_start_time_hour)
    WheelView wvStartTimeHour;
    @BindView(R.id.wv_start_time_minute)
    WheelView wvStartTimeMinute;
    @BindView(R.id.wv_end_time_hout)
    WheelView wvEndTimeHout;
    @BindView(R.id.wv_end_time_minute)
    WheelView wvEndTimeMinute;


    /**
     * Starting wheel indexes; initView overwrites them from the intent before initTimeWheel reads
     * them, so these initial values only mirror the intent defaults.
     */
    int startHour = 0;
    int startMinute = 0;
    int endHour = 12;
    int endMinute = 0;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selete_time;
    }

    @Override
    public void initView() {

        // Confirm rebuilds the hour and minute lists to turn each wheel's current index into its
        // text, e.g. index 7 on an hour wheel yields "07". The results are Strings, although the
        // inputs arrive as int extras.
        clickTitle(this,"选择时间","确定",true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("startHour",getHourData().get(wvStartTimeHour.getCurrentItem()));
                bundle.putString("startMinute",getMinuteData().get(wvStartTimeMinute.getCurrentItem()));
                bundle.putString("endHour",getHourData().get(wvEndTimeHout.getCurrentItem()));
                bundle.putString("endMinute",getMinuteData().get(wvEndTimeMinute.getCurrentItem()));
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // The extras are used directly as list indexes, so an hour extra of 9 selects "09" and a
        // minute extra of 30 selects "30".
        startHour = getIntent().getIntExtra("startHour", 0);
        startMinute = getIntent().getIntExtra("startMinute", 0);
        endHour = getIntent().getIntExtra("endHour", 12);
        endMinute = getIntent().getIntExtra("endMinute", 0);
        // Must run after the extras are read, since it positions each wheel at these fields.
        initTimeWheel();
    }

    /**
     * 初始化时间选择器
     */
    private void initTimeWheel() {
        // Each wheel gets its own adapter over a freshly built list, so the four wheels share no
        // list instance.
        wvStartTimeHour.setDividerType(WheelView.DividerType.WRAP);
        wvStartTimeHour.setAdapter(new ArrayWheelAdapter<String>(getHourData()));
        wvStartTimeHour.setCurrentItem(startHour);

        wvEndTimeHout.setDividerType(WheelView.DividerType.WRAP);
        wvEndTimeHout.setAdapter(new ArrayWheelAdapter<String>(getHourData()));
        wvEndTimeHout.setCurrentItem(endHour);

        wvStartTimeMinute.setDividerType(WheelView.DividerType.WRAP);
        wvStartTimeMinute.setAdapter(new ArrayWheelAdapter<String>(getMinuteData()));
        wvStartTimeMinute.setCurrentItem(startMinute);

        wvEndTimeMinute.setDividerType(WheelView.DividerType.WRAP);
        wvEndTimeMinute.setAdapter(new ArrayWheelAdapter<String>(getMinuteData()));
        wvEndTimeMinute.setCurrentItem(endMinute);
    }

    /**
     * 获取时间
     */
    private ArrayList<String> getHourData() {

        ArrayList<String> objects = new ArrayList<>();
        // 24 entries where the index equals the hour; values below 10 get a leading zero, so 5
        // becomes "05" while 12 stays "12".
        for (int i = 0; i < 24; i++) {
            String s = String.valueOf(i);
            if (i < 10) {
                objects.add("0" + s);
            } else {
                objects.add(s);
            }
        }
        return objects;
    }

    /**
     * 获取分钟
     */
    private ArrayList<String> getMinuteData() {

        ArrayList<String> objects = new ArrayList<>();
        // Same padding over 60 entries, so index 0 is "00" and index 59 is "59".
        for (int i = 0; i < 60; i++) {
            String s = String.valueOf(i);
            if (i < 10) {
                objects.add("0" + s);
            } else {
                objects.add(s);
            }
        }
        return objects;
    }
}
