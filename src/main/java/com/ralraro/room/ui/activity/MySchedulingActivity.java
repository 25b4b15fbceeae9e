/*
 * Shows the user's duty schedule on a month calendar, marks each duty day with its shift name and
 * color, and lets the user read and save a note for a selected day. initView registers the
 * calendar listeners, shows the current year and month, and asks the presenter for this month's
 * duties. onSuccess merges the returned duties into leaveBeans, paints them as scheme dates and
 * scrolls to a day. Selecting a day records nowSelectTime and that day's scheduling and
 * watchkeeper ids, then requests its shift details, which onShiftSuccess writes into the text
 * views and note box. Saving goes through the presenter, which reads the ids and the note back
 * through the getters.
 */
package com.ralraro.room.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.LeaveBean;
import com.ralraro.company.util.TimeUtil;
import com.ralraro.room.bean.ShiftMaterBean;
import com.ralraro.room.ui.calendar.GetSchemeCalendar;
import com.ralraro.room.ui.lnterface.MySchedulingListener;
import com.ralraro.room.ui.presenter.MySchedulingPresenter;
import com.ralraro.room.util.NumberChangeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//值班管理-我的值班
public class MySchedulingActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, MySchedulingListener.View {
	@BindView(R.id.base_title_bar)
	TitleBar baseTitleBar;
	@BindView(R.id.iv_left_back)
	ImageView ivLeftBack;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_top_year)
	TextView tvTopYear;
	@BindView(R.id.tv_top_month)
	TextView tvTopMonth;
	@BindView(R.id.rl_tool)
	RelativeLayout rlTool;
	@BindView(R.id.calendarView)
	CalendarView mCalendarView;
	@BindView(R.id.tv_shift_time)
    TextView tvShiftTime;
    @BindView(R.id.tv_shift_name)
    TextView tvShiftName;
    @BindView(R.id.tv_shift_clock)
    TextView tvShiftClock;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.et_content)
	EditText etContent;
	@BindView(R.id.nestedScrollView)
	NestedScrollView nestedScrollView;
	@BindView(R.id.calendarLayout)
	CalendarLayout calendarLayout;
	
	MySchedulingPresenter presenter;
    
	/**
	 * Grows with every onSuccess call, since entries are only appended; initData repaints from the
	 * whole list, so months loaded earlier stay marked.
	 */
	List<LeaveBean> leaveBeans = new ArrayList<>();
	/**
	 * Written in onCalendarSelect with a 0-based month and formatted as yyyy-MM-dd when a note is
	 * saved.
	 */
	Calendar nowSelectTime = Calendar.getInstance();

	@Override
    public void initPresenter() {
		presenter = new MySchedulingPresenter(this);
    }
    
	@Override
    public void initView() {
		mCalendarView.setOnCalendarSelectListener(this);
		mCalendarView.setOnYearChangeListener(this);
		mCalendarView.setOnMonthChangeListener(this);
		mYear = mCalendarView.getCurYear();
		tvTopYear.setText(String.valueOf(mCalendarView.getCurYear()));
		tvTopMonth.setText(NumberChangeUtil.numberToChinese(mCalendarView.getCurMonth()) + "月");

		// The name view is set only when a stored user name exists; otherwise it keeps its layout
		// text.
		if (Hawk.get("user_name") != null) {
			tvName.setText(Hawk.get("user_name").toString());
		}
		
		// Passing true makes onSuccess scroll to today's day of the month instead of the 1st.
		presenter.getData(TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth(), true); // 默认显示本月
		
    }
	
	@Override
    public int getLayoutId() {
        return R.layout.activity_my_scheduling;
    }
    
    private int mYear;
    
	@OnClick({R.id.iv_left_back, R.id.tv_save})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_left_back:
				finish();
				break;
			case R.id.tv_save:  //保存备注信息
				// -1 marks a selected day without a duty entry (set in onCalendarSelect), so no
				// note is sent for it.
				if (schedulingId < 0) {
					showShortToast("该天未排班");
					return;
				}
				if (TextUtils.isEmpty(etContent.getText().toString())) {
					showShortToast("请输入待办事项");
					return;
				}
				// The presenter gets the ids and note text from getSchedulingId, getWatchkeeperId
				// and getRemarks; only the date is passed here.
				presenter.putScheduleRemarks(TimeUtil.getTime(nowSelectTime, "yyyy-MM-dd"));
				break;
		}
	}

	@Override
	public void onYearChange(int year) {
		tvTopYear.setText(String.valueOf(year));
		mYear = year;
	}
	
	@Override
	public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

	}
	
	@Override
	@RequiresApi(api = Build.VERSION_CODES.M)
	public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
		tvTopYear.setText(String.valueOf(calendar.getYear()));
		tvTopMonth.setText(NumberChangeUtil.numberToChinese(calendar.getMonth()) + "月");
		mYear = calendar.getYear();
		
		// The calendar view's months are 1-based and java.util.Calendar's are 0-based, so a
		// selected month 3 is stored as 2.
		nowSelectTime.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay()); //记录选中的时间
		
		// A day with a LeaveBean has a duty; without one both ids become -1, which the save check
		// rejects.
		if (calendar.getLeaveBean() != null){
			schedulingId = calendar.getLeaveBean().getSchedulingId();
			watchkeeperId = calendar.getLeaveBean().getWatchkeeperId();
		} else {
			schedulingId = -1;
			watchkeeperId = -1;
		}
		
		// The date is built as year, TimeUtil.getMonth(month) and day joined by dashes; the week
		// is passed along so onShiftSuccess can print the weekday.
		presenter.getShiftMater(calendar.getYear() + "-" + TimeUtil.getMonth(calendar.getMonth()) + "-" + calendar.getDay(), calendar.getWeek());
	}
	
	@Override
	public void onMonthChange(int year, int month) {
		tvTopYear.setText(String.valueOf(year));
		tvTopMonth.setText(NumberChangeUtil.numberToChinese(month) + "月");
		mYear = year;
		// Passing false makes onSuccess scroll to the 1st of the newly shown month.
		presenter.getData(year + "-" + TimeUtil.getMonth(month) + "-01", false);
	}
	
    int schedulingId; //排班ID
	int watchkeeperId; //值班人ID
	
	@Override
	public int getSchedulingId() {
		return schedulingId;
	}
	
	@Override
	public int getWatchkeeperId() {
		return watchkeeperId;
	}
	
	@Override
	public String getRemarks() {
		return etContent.getText().toString();
	}
	
	@Override
	public void onSaveRemarksSuccess() {
		showShortToast("保存成功");
	}
	
	@Override
	public void onShiftSuccess(ShiftMaterBean bean, int week) {
		// Shows the shift's start and end times followed by the weekday in Chinese.
		tvShiftTime.setText(bean.getStartTime() + " - " + bean.getEndTime() + "   周"+ NumberChangeUtil.weekToChinese(week));
		
		if (bean.getShiftName()!=null){ //如果已经排班  则显示班次
			tvShiftName.setText(bean.getShiftName());
			// Color.parseColor throws IllegalArgumentException if the style color string is not a
			// valid color.
			tvShiftName.setTextColor(Color.parseColor(bean.getStyleColor()));
		}else { //没有排班
			tvShiftName.setText("暂未排班");
			tvShiftName.setTextColor(getResources().getColor(R.color.green));
		}
		
		// Each clock time falls back to 未打卡 on its own when empty, so a day with only a start time
		// shows that time and 未打卡.
		tvShiftClock.setText("打卡时间：" + (TextUtils.isEmpty(bean.getStartWorkTime()) ? "未打卡" : bean.getStartWorkTime()) + " - " + (!TextUtils.isEmpty(bean.getOffWorkTime()) ? bean.getOffWorkTime() : "未打卡"));
		
		if (!TextUtils.isEmpty(bean.getDetail())){
			etContent.setText(bean.getDetail());
		} else {
			// Clearing the box stops the previous day's note from staying visible for a day
			// without one.
			etContent.setText("");
		}
	}
	
	@Override
    public void onSuccess(List<LeaveBean> list, String  param, boolean isToday) {
		leaveBeans.addAll(list);
        initData(leaveBeans);
        
        Calendar calendar = null;
	    try {
			calendar = TimeUtil.strToCalendar(param, "yyyy-MM");
	    } catch (ParseException e) {
			e.printStackTrace();
	    }
        // param is parsed as yyyy-MM; the +1 turns java.util.Calendar's 0-based month back into
        // the calendar view's 1-based month.
        if (isToday){
			mCalendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH), true, true);
        } else{
			mCalendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1, true, true);
        }
    }
    
    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }
	
	/**
	 * Converts each duty's yyyy-MM-dd date into a scheme calendar carrying its color, shift name
	 * and bean, then hands the whole set to the calendar view.
	 */
	protected void initData(List<LeaveBean> beans) {
		Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
		
		for (int i = 0; i < beans.size(); i++) {
			Calendar calendar = null;
			try {
				calendar = TimeUtil.strToCalendar(beans.get(i).getOnDutyTime(), "yyyy-MM-dd");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DATE);
			
			// The scheme calendar is built twice, once for its toString() key and once as the
			// value; beans whose scheme calendars give the same key collapse to the last one.
			map.put(GetSchemeCalendar.getSchemeCalendar(year, month, day, Color.parseColor(beans.get(i).getStyleColor()), beans.get(i).getShiftName(), beans.get(i)).toString(),
					GetSchemeCalendar.getSchemeCalendar(year, month, day, Color.parseColor(beans.get(i).getStyleColor()), beans.get(i).getShiftName(), beans.get(i)));
		}
	
		mCalendarView.setSchemeDate(map);
	}
}
