/*
 * Shows a paged list of alarm review records for one device and lets the user pick a handling type
 * before moving on. initView reads deviceId, deviceState and countAlarm from the launching intent
 * and sets the labels by deviceState. It then wires the adapter and asks the presenter for the
 * first page. Pull-to-refresh resets the page and load-more advances it, and both ask again.
 * Results arrive through onSuccess or onFile, which update alarmReviewBeans and stop the refresh
 * indicators. proType and deviceState decide which screen btn_next opens, and a RESULT_OK from
 * that screen is passed up before this screen closes.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.company.adapter.AlarmReviewAdapter;
import com.ralraro.company.bean.AlarmReviewBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.Interface.AlarmReviewListener;
import com.ralraro.company.ui.moni.presenter.AlarmReviewPresenter;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 报警复核
 */

public class AlarmReviewActivity extends BaseActivity implements AlarmReviewListener.View {

    /**
     * Built in initPresenter with this activity as its view. getPage, getDeviceId_2 and
     * getDeviceState expose the request values through that view interface.
     */
    AlarmReviewPresenter presenter;

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_alarm_num)
    TextView tvAlarmNum;
    @BindView(R.id.tv_alarm_text)
    TextView tvAlarmText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ycv_all)
    YcCardView ycvAll;
    @BindView(R.id.bt_type_real)
    TextView btTypeReal;
    @BindView(R.id.bt_type_error)
    TextView btTypeError;
    @BindView(R.id.bt_type_test)
    TextView btTypeTest;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Backing list shared with the adapter. onSuccess edits it in place and then notifies, so it
     * must not be replaced by a new list.
     */
    List<AlarmReviewBean> alarmReviewBeans = new ArrayList<>();
    AlarmReviewAdapter alarmReviewAdapter;
    /**
     * 1-based page number. Refresh resets it to 1, load-more increments it before the request, and
     * onFile steps it back after a failed load-more.
     */
    int page = 1;
    /**
     * proType starts at "01", the value bt_type_real sets, so btn_next works even if no type
     * button was pressed.
     */
    String deviceId = "", deviceState = "", proType = "01";
    int countAlarm;

    @Override
    public void initPresenter() {
        presenter = new AlarmReviewPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_review;
    }

    @Override
    public void initView() {
        setTitle(this, "告警复核", "", true);
        // A deviceState of "0" selects the two-option layout below: the error button is hidden and
        // the other two are relabelled. Any other value, including a missing extra read as null,
        // shows all three.
        deviceId = getIntent().getStringExtra("deviceId");
        deviceState = getIntent().getStringExtra("deviceState");
        countAlarm = getIntent().getIntExtra("countAlarm", 0);
        // This count is only shown until the first onSuccess replaces it with bean.getRows().
        tvAlarmNum.setText("报警次数：" + countAlarm + "次");
        tvAlarmText.setText(
                "0".equals(deviceState) ? "异常详情" : "报警详情"
        );

        if ("0".equals(deviceState)) {
            btTypeError.setVisibility(View.GONE);
            btTypeReal.setText("指派巡检");
            btTypeTest.setText("状态测试");
        } else {
            btTypeError.setVisibility(View.VISIBLE);
            btTypeReal.setText("报警确认");
            btTypeError.setText("报警误报");
            btTypeTest.setText("报警测试");
        }

        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is created before the first getData so onSuccess finds it set.
        alarmReviewAdapter = new AlarmReviewAdapter(R.layout.item_alarm_review, alarmReviewBeans);
        rvList.setAdapter(alarmReviewAdapter);

        presenter.getData();

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before fetching so onSuccess sees page 1 and clears the old items
                // instead of appending.
                page = 1;
                presenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.getData();
            }
        });
    }

    /**
     * Request code shared by both follow-up screens. onActivityResult reacts only to this code.
     */
    static final int BACK_CODE = 42;

    @OnClick({R.id.bt_type_real, R.id.bt_type_error, R.id.bt_type_test, R.id.btn_finish, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_type_real:
                proType = "01";
                btnSwitch(view.getId());
                break;
            case R.id.bt_type_error:
                proType = "02";
                btnSwitch(view.getId());
                break;
            case R.id.bt_type_test:
                proType = "03";
                btnSwitch(view.getId());
                break;
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_next:
                // Only proType "01" together with deviceState "0" opens the inspection form, and
                // only deviceId is passed to it. Every other pair, for example "02" with state
                // "1", goes to batch submission with all three values.
                if ("01".equals(proType) && "0".equals(deviceState)) {//01 真实警情 0、设备异常
                    startActivityForResult(
                            new Intent()
                                    .putExtra("deviceId", deviceId)
                                    .setClass(this, CreateInspectionFormActivity.class), BACK_CODE);
                } else {
                    startActivityForResult(
                            new Intent()
                                    .putExtra("deviceId", deviceId)
                                    .putExtra("proType", proType)
                                    .putExtra("deviceState", deviceState)
                                    .setClass(this, BatchNewSubmitActivity.class), BACK_CODE);
                }
                break;
        }
    }

    private void btnSwitch(int id) {
        // All three buttons are reset first, so only the pressed one ends up highlighted.
        bgGray();
        switch (id) {
            case R.id.bt_type_real:
                btTypeReal.setBackgroundResource(R.drawable.bg_corner_blue);
                btTypeReal.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.bt_type_error:
                btTypeError.setBackgroundResource(R.drawable.bg_corner_blue);
                btTypeError.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.bt_type_test:
                btTypeTest.setBackgroundResource(R.drawable.bg_corner_blue);
                btTypeTest.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    private void bgGray() {
        btTypeReal.setBackground(null);
        btTypeReal.setTextColor(getResources().getColor(R.color.myblue));
        btTypeError.setBackground(null);
        btTypeError.setTextColor(getResources().getColor(R.color.myblue));
        btTypeTest.setBackground(null);
        btTypeTest.setTextColor(getResources().getColor(R.color.myblue));
    }


    @Override
    public String getPage() {
        // The page is sent as text, for example page 3 becomes "3".
        return page + "";
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getDeviceState() {
        return deviceState;
    }

    @Override
    public void onSuccess(BaseListBean<List<AlarmReviewBean>> bean) {
        // Page 1 replaces the list and any later page appends to it. For example, two pages of 10
        // records leave 20 items.
        if (page == 1) {
            alarmReviewBeans.clear();
        }
        alarmReviewBeans.addAll(bean.getDataList());
        alarmReviewAdapter.notifyDataSetChanged();

        // The empty message depends on the whole list, so a load-more that returns nothing keeps
        // the existing rows visible.
        if (alarmReviewBeans.size() < 1) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        // The total from the response overrides the countAlarm passed in the intent.
        tvAlarmNum.setText("报警次数：" + bean.getRows() + "次");
        if (bean.getDataList().size() > 0) {
            // The heading follows the first record of this response, so a later page can change
            // it.
            tvAlarmText.setText(
                    "0".equals(bean.getDataList().get(0).getDeviceState()) ? "异常详情" : "报警详情"
            );
        }
        // srlRefresh is null after the binding's unbind, so a response arriving after that skips
        // these calls. Both finish methods are called because this one callback ends either a
        // refresh or a load-more.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // On failure of a load-more the page counter is rolled back, so the next load-more asks
        // for the same page again.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success from the follow-up screen is passed to this screen's caller via setResult. It is
        // also posted as a sticky RefreshEvent, which a subscriber that registers later still
        // receives, and then this screen closes.
        if (requestCode == BACK_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            EventBus.getDefault().postSticky(new RefreshEvent(22));
            finish();
        }
    }
}
