/*
 * Edits a shift, with a name, a start time, an end time, an ordinary or transparent type and one
 * colour taken from a resource array. The entered values are exposed to EditClassPresenter through
 * the EditClassListener.View getters. initView fills the form from the launching intent, parses
 * the HH:mm times into startTimes and endTimes, and builds a single-select colour grid backed by
 * data. showPV pickers overwrite those Date fields and their labels. Save hands off to the
 * presenter: onSuccess returns RESULT_OK and closes the screen, while onFile shows the message as
 * a toast.
 */
package com.ralraro.room.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.util.TimeUtil;
import com.ralraro.room.adapter.SelectColorAdapter;
import com.ralraro.room.bean.SelectBean;
import com.ralraro.room.ui.lnterface.EditClassListener;
import com.ralraro.room.ui.presenter.EditClassPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditClassActivity extends BaseActivity implements EditClassListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.iv_ordinary)
    ImageView ivOrdinary;
    @BindView(R.id.ll_ordinary)
    LinearLayout llOrdinary;
    @BindView(R.id.iv_transparent)
    ImageView ivTransparent;
    @BindView(R.id.ll_transparent)
    LinearLayout llTransparent;
    @BindView(R.id.rv_list_color)
    RecyclerView rvListColor;
    @BindView(R.id.et_shift_name)
    EditText etShiftName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;

    /**
     * Created in initPresenter with this activity as its view.
     */
    EditClassPresenter presenter;
    /**
     * 是否选择普通班次
     */
    boolean isSelectOrdinary = true;
    /**
     * 班次表ID
     */
    int shiftId;
    /**
     * 班次开始时间
     */
    String startTime;
    /**
     * 班次结束时间
     */
    String endTime;
    /**
     * 班次名称
     */
    String shiftName;
    /**
     * Parsed forms of the times. They stay null until a non-empty extra parses or the user picks a
     * time, and the getters format these rather than the raw intent strings.
     */
    Date startTimes;
    Date endTimes;
    SelectColorAdapter selectColorAdapter;
    /**
     * One entry per item of R.array.select_color; the entry whose isClick is true is the chosen
     * colour.
     */
    List<SelectBean> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_class;
    }

    @Override
    public void initPresenter() {
        presenter = new EditClassPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "编辑班次", "", true);
        //班次表ID
        shiftId = getIntent().getIntExtra("shiftId", 0);
        //班次开始时间
        startTime = getIntent().getStringExtra("startTime");
        //班次结束时间
        endTime = getIntent().getStringExtra("endTime");
        //班次名称
        shiftName = getIntent().getStringExtra("shiftName");

        // A parse failure is only logged, so startTimes stays null while the label still shows the
        // raw text.
        if (!TextUtils.isEmpty(startTime)) {
            try {
                startTimes = TimeUtil.strToDate(startTime, "HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvStartTime.setText("当日" + startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            try {
                endTimes = TimeUtil.strToDate(endTime, "HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The end is shown as next day when its hour is smaller, or the hours match and its
            // minute is smaller. For example, start 22:00 and end 06:00 gives 6 < 22, so the label
            // is 次日06:00. Start 08:30 and end 08:30 is not earlier, so it reads 当日08:30. Without a
            // startTimes the label is always 当日.
            if (startTimes != null && (endTimes.getHours() < startTimes.getHours() || endTimes.getHours() == startTimes.getHours() && endTimes.getMinutes() < startTimes.getMinutes())) {
                tvEndTime.setText("次日" + TimeUtil.getTime(endTimes, "HH:mm"));
            } else {
                tvEndTime.setText("当日" + TimeUtil.getTime(endTimes, "HH:mm"));
            }

        }
        if (!TextUtils.isEmpty(shiftName)) {
            etShiftName.setText(shiftName);
        }
        String[] array = getResources().getStringArray(R.array.select_color);
        for (int i = 0; i < array.length; i++) {
            SelectBean selectBean = new SelectBean();
            selectBean.setData(array[i]);
            // Only the first colour starts selected, so getStyleColor has a value even if the grid
            // is never tapped.
            selectBean.setIsClick(i == 0);
            data.add(selectBean);
        }
        selectColorAdapter = new SelectColorAdapter(R.layout.item_select_color, data);
        // Eight columns laid out vertically (orientation 1).
        rvListColor.setLayoutManager(new StaggeredGridLayoutManager(8, 1));
        rvListColor.setAdapter(selectColorAdapter);
        selectColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one colour
                // selected. notifyDataSetChanged redraws all items so the old highlight
                // disappears.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIsClick(false);
                }
                data.get(position).setIsClick(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.ll_ordinary, R.id.ll_transparent, R.id.tv_save, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            //普通班次
            case R.id.ll_ordinary:
                // Each branch acts only when switching, swapping the two icons and flipping
                // isSelectOrdinary; tapping the type already chosen changes nothing.
                if (!isSelectOrdinary) {
                    ivOrdinary.setImageResource(R.drawable.icon_green_select);
                    ivTransparent.setImageResource(R.drawable.icon_green_no_select);
                    isSelectOrdinary = !isSelectOrdinary;
                }
                break;
            //透明班次
            case R.id.ll_transparent:
                if (isSelectOrdinary) {
                    ivTransparent.setImageResource(R.drawable.icon_green_select);
                    ivOrdinary.setImageResource(R.drawable.icon_green_no_select);
                    isSelectOrdinary = !isSelectOrdinary;
                }
                break;
            //保存
            case R.id.tv_save:
                // The form values reach the presenter only through the getters below.
                presenter.getData();
                break;
            //删除
            case R.id.tv_delete:
                break;
            //上班时间
            case R.id.ll_start_time:
                showPV(1);
                break;
            //下班时间
            case R.id.ll_end_time:
                showPV(2);
                break;
        }
    }

    @Override
    public int getSchedulingId() {
        // 0 when the launching intent carried no shiftId extra.
        return shiftId;
    }

    @Override
    public String getEndTime() {
        return TimeUtil.getTime(endTimes, "HH:mm");
    }

    @Override
    public String getShiftName() {
        return etShiftName.getText().toString();
    }

    @Override
    public String getStartTime() {
        return TimeUtil.getTime(startTimes, "HH:mm");
    }

    @Override
    public String getStyleColor() {
        String styleColor = "";
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsClick()) {
                styleColor = data.get(i).getData();
            }
        }
        return styleColor;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public void onSuccess() {
        // RESULT_OK tells an activity that started this one for a result that the save succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }

    private TimePickerView pvTime;

    /**
     * typeTitle 1 edits the start time; any other value edits the end time.
     */
    private void showPV(final int typeTitle) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The initial value is set at 00:00:00 so the hour and minute wheels open at midnight;
        // setType below hides every other unit.
        selectedDate.set(2020, 1, 1,0,0,0);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (typeTitle == 1) {
                    startTimes = date;
                    tvStartTime.setText("当日" + TimeUtil.getTime(date, "HH:mm"));
                } else {
                    endTimes = date;
                    // Uses the same next-day rule as initView, comparing the picked time against
                    // the current startTimes.
                    if (startTimes != null && (date.getHours() < startTimes.getHours() || date.getHours() == startTimes.getHours() && date.getMinutes() < startTimes.getMinutes())) {
                        tvEndTime.setText("次日" + TimeUtil.getTime(date, "HH:mm"));
                    } else {
                        tvEndTime.setText("当日" + TimeUtil.getTime(date, "HH:mm"));
                    }
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDate(selectedDate)
                .build();
        // The title follows the same 1-or-other split as the selection callback.
        pvTime.setTitleText(typeTitle == 1 ? "开始时间" : "结束时间");
        pvTime.show();
    }


}
