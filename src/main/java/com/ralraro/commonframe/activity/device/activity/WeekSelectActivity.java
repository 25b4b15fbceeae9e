/*
 * Lets the user pick a start day and an end day from two drop-down lists and hands both back to
 * the caller as the activity result. initView restores an earlier choice from the intent extras,
 * or else defaults the start to today. It then attaches both lists to one shared datas list and
 * asks the presenter for the day entries. onSuccess fills datas and shows the texts for the stored
 * positions. The title bar's right button checks both positions, joins the chosen codes with ","
 * and the chosen names with "～", and finishes with RESULT_OK.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.WeakSelectListener;
import com.ralraro.commonframe.activity.device.presenter.WeakSelectPresenter;
import com.ralraro.commonframe.adapter.device.WeekSelectAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.WeekBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekSelectActivity extends BaseActivity implements WeakSelectListener.View {

    @BindView(R.id.rv_first)
    RecyclerView rvFirst;
    @BindView(R.id.rv_end)
    RecyclerView rvEnd;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    WeakSelectPresenter presenter;
    /**
     * Both adapters share this list, so a single addAll in onSuccess fills both drop-downs.
     */
    List<WeekBean> datas = new ArrayList<>();
    WeekSelectAdapter weekSelectEndAdapter;
    WeekSelectAdapter weekSelectFirstAdapter;
    String weekCode = "";
    String week = "";
    /**
     * Each open flag mirrors whether its list is visible, and both row taps and item taps update
     * it so the two stay in step.
     */
    boolean isFirstOpen = false;
    boolean isEndOpen = false;
    /**
     * -1 means nothing is chosen yet, and any other value is an index into datas.
     */
    int firstPosition = -1;
    int endPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_week_select;
    }

    @Override
    public void initPresenter() {
        presenter = new WeakSelectPresenter(this);
    }

    @Override
    public void initView() {
        startLoading();
        clickTitle(this, "重复时间段", "确定", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positions can come from the intent or the calendar before any data arrives,
                // so they are checked against datas.size() before use.
                if (firstPosition == -1 || firstPosition >= datas.size()) {
                    showShortToast("未选择开始时间");
                    return;
                }
                if (endPosition == -1 || endPosition >= datas.size()) {
                    showShortToast("未选择结束时间");
                    return;
                }
                // For example, entries with codes "1" and "5" give weekCode "1,5", which is the
                // format initView splits again when the screen is reopened.
                weekCode = datas.get(firstPosition).getCode() + "," + datas.get(endPosition).getCode();
                week = datas.get(firstPosition).getMsg() + "～" + datas.get(endPosition).getMsg();
                Intent intent = new Intent();
                intent.putExtra("weekCode", weekCode);
                intent.putExtra("week", week);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        week = getIntent().getStringExtra("week");
        weekCode = getIntent().getStringExtra("weekCode");
        if (!TextUtils.isEmpty(week) && !TextUtils.isEmpty(weekCode)) {
            String[] weekSplit = week.split("～");
            String[] weekSplit1 = weekCode.split(",");
            // If either extra does not split into exactly two parts, both positions stay -1 and
            // neither text is filled.
            if (weekSplit.length == 2 && weekSplit1.length == 2) {
                tvFirst.setText(weekSplit[0]);
                tvEnd.setText(weekSplit[1]);
                // Each code becomes a position by subtracting 1, so "1,5" gives positions 0 and 4.
                // parseInt throws NumberFormatException if a code is not a number.
                firstPosition = Integer.parseInt(weekSplit1[0]) - 1;
                endPosition = Integer.parseInt(weekSplit1[1]) - 1;
            }
        } else {
            // Default the start day to today, with Monday at position 0 and Sunday at 6
            Calendar instance = Calendar.getInstance();
            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so Tuesday (3) gives position 1
            // and Saturday (7) gives 5. In this branch endPosition stays -1.
            int dayForWeek = instance.get(Calendar.DAY_OF_WEEK);
            if (Calendar.SUNDAY < dayForWeek) {
                firstPosition = dayForWeek - 2;
            } else if (Calendar.SUNDAY == dayForWeek) {
                firstPosition = 6;
            }
        }
        // A vertical staggered grid with one span lays the entries out as a single column.
        rvFirst.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        weekSelectFirstAdapter = new WeekSelectAdapter(R.layout.item_week_select, datas);
        rvFirst.setAdapter(weekSelectFirstAdapter);
        weekSelectFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an entry also collapses the list and clears the flag, so the next row
                // tap opens it again.
                tvFirst.setText(datas.get(position).getMsg());
                firstPosition = position;
                rvFirst.setVisibility(View.GONE);
                isFirstOpen = false;
            }
        });
        rvEnd.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        weekSelectEndAdapter = new WeekSelectAdapter(R.layout.item_week_select, datas);
        rvEnd.setAdapter(weekSelectEndAdapter);
        weekSelectEndAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvEnd.setText(datas.get(position).getMsg());
                endPosition = position;
                rvEnd.setVisibility(View.GONE);
                isEndOpen = false;
            }
        });
        // This runs after both adapters exist because onSuccess calls notifyDataSetChanged on
        // them.
        presenter.getData();
    }

    @OnClick({R.id.rl_first, R.id.rl_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_first:
                // Each tap on a row flips its list between shown and hidden.
                if (isFirstOpen) {
                    rvFirst.setVisibility(View.GONE);
                } else {
                    rvFirst.setVisibility(View.VISIBLE);
                }
                isFirstOpen = !isFirstOpen;
                break;
            case R.id.rl_end:
                if (isEndOpen) {
                    rvEnd.setVisibility(View.GONE);
                } else {
                    rvEnd.setVisibility(View.VISIBLE);
                }
                isEndOpen = !isEndOpen;
                break;
        }
    }

    @Override
    public void onSuccess(List<WeekBean> list) {
        datas.addAll(list);
        weekSelectEndAdapter.notifyDataSetChanged();
        weekSelectFirstAdapter.notifyDataSetChanged();
        // Fills in the texts for positions set in initView, which had no entries to read before
        // the data arrived.
        if (firstPosition != -1) {
            tvFirst.setText(datas.get(firstPosition).getMsg());
        }
        if (endPosition != -1) {
            tvEnd.setText(datas.get(endPosition).getMsg());
        }
        // This ends the loading state begun at the start of initView.
        stopLoading();
    }

    @Override
    public void onFile(String file) {
        // The presenter's failure message is shown and loading is ended, which leaves datas and
        // both lists unchanged.
        showShortToast(file);
        stopLoading();
    }
}
