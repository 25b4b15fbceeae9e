/*
 * Hosts one ArchivesFragment per archives_type title in swipeable tabs, under a pull-to-refresh
 * layout and a month picker. It loads no data itself: pull-to-refresh, load-more and the month
 * choice become EventBus events that the fragments act on. The selected tab's title is kept in
 * type and sent with refresh events, so only the matching fragment responds. A month event reaches
 * every fragment.
 */
package com.ralraro.company.ui.server.files.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.company.adapter.FragmentAdapter;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.bean.event.SelectTimeEvent;
import com.ralraro.company.util.TablayoutLineWidth;
import com.ralraro.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilesActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_data_select)
    TextView tvDataSelect;
    int position;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private TimePickerView pvTime;
    List<String> data = new ArrayList<>();
    /**
     * Title of the selected tab, written by the tab listener; it stays null until a selection is
     * reported, and RefreshEvents carry it as is.
     */
    String type;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_files;
    }

    @Override
    public void initView() {
        setTitle(this, "档案", "", true);
        // Starts on the current month, in the same year.month form the fragments use for their own
        // default.
        tvDataSelect.setText(TimeUtil.getNowYear() + "." + TimeUtil.getNowMonth());
        // Titles must be loaded before tabLayout builds tabs and fragments from them.
        addData();
        tabLayout();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Code 22 tells the matching fragment to reload from page 1; the spinner closes
                // right away instead of waiting for the result.
                EventBus.getDefault().postSticky(new RefreshEvent(type, 22));
                srlRefresh.finishRefresh();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Code 23, or any code other than 22, tells the matching fragment to fetch its
                // next page.
                EventBus.getDefault().postSticky(new RefreshEvent(type, 23));
                srlRefresh.finishLoadMore();
            }
        });
        tvDataSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvTime is built by initEven at the end of initView, before any click can arrive.
                pvTime.show();
            }
        });
        initEven();
    }

    private void tabLayout() {
        for (int i = 0; i < data.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(data.get(i)));
            // Each fragment takes its title as its type, which is also what refresh events are
            // matched against.
            fragments.add(new ArchivesFragment(data.get(i)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                type = tab.getText().toString().toString();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, data);
        // Keeps up to four pages on each side of the current one, so the other tabs' fragments are
        // not torn down when the user swipes.
        vpContent.setOffscreenPageLimit(4);
        vpContent.setAdapter(fragmentAdapter);
        // Links the tab strip and the pager so that selecting in either moves the other; the tab
        // listener added above still fires on selection.
        tabLayout.setupWithViewPager(vpContent);
        TablayoutLineWidth.reflex(tabLayout, 20);
    }

    private void addData() {
        String[] strings = getResources().getStringArray(R.array.archives_type);
        for (int i = 0; i < strings.length; i++) {
            data.add(strings[i]);
        }
    }

    @Override
    public void initPresenter() {

    }

    protected void initEven() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The latest selectable value is the first day of the current month, and the picker opens
        // there.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), 1);
        startDate.set(2000, 1, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar ca = Calendar.getInstance();
                ca.setTime(date);
                // Calendar months count from zero, so 1 is added and a single digit is padded;
                // e.g. month index 2 gives "3" and then "03".
                String s = (ca.get(Calendar.MONTH) + 1) + "";
                if (s.length() == 1) {
                    s = "0" + s;
                }
                tvDataSelect.setText(ca.get(Calendar.YEAR) + "." + s);
                SelectTimeEvent selectTimeEvent = new SelectTimeEvent();
                // The event reuses the label text, so what the user sees and what the fragments
                // filter by are the same string.
                selectTimeEvent.setSelectTime(tvDataSelect.getText().toString());
                EventBus.getDefault().postSticky(selectTimeEvent);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .build();
    }
}
