/*
 * Shows review records for a day picked on a month calendar, with paged loading, a search screen
 * and QR scanning as extra filters. Selecting a day, returning from the search screen or scanning
 * a code sets the query fields, resets page to 1 and calls presenter.getData(). Results come back
 * through onSuccess, onCalendarSuccess or onFile. Month or year changes on the calendar re-request
 * the per-day statistics, which initData turns into colored day markers. The list, its adapter and
 * the page counter are shared state: page 1 replaces the list, later pages append, and a failed
 * load-more steps the page back.
 */
package com.ralraro.company.ui.server.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.company.adapter.ReviewRecordAdapter;
import com.ralraro.company.bean.ReviewCalendarBean;
import com.ralraro.company.bean.ReviewListBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.server.Interface.ReviewListListener;
import com.ralraro.company.ui.server.presenter.ReviewListPresenter;
import com.ralraro.company.util.TimeUtil;
import com.ralraro.room.ui.calendar.GetSchemeCalendar;
import com.zyp.cardview.YcCardView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//复核列表

public class ReviewListActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener,ReviewListListener.View{
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tcv_search)
    YcCardView tcvSearch;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_top_year_month)
    TextView tvTopYearMonth;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    /**
     * Request code for the search screen; onActivityResult reads filters only when a result
     * carries this code together with RESULT_OK.
     */
    static final int SEARCH_CODE = 0x234;//搜索筛选的code
    ReviewListPresenter presenter;
    /**
     * Year and month as the calendar view reports them, with months counting from 1; they feed the
     * header text and getYear/getMonth.
     */
    private int mYear;
    private int mMonth;
    ReviewRecordAdapter adapter;
    /**
     * Last selected day as a java.util.Calendar, whose months count from 0.
     */
    java.util.Calendar nowSelectTime = java.util.Calendar.getInstance();
    /**
     * Backing data handed to the adapter; item clicks index into it by position.
     */
    List<ReviewListBean> reviewListBeans = new ArrayList<>();
    /**
     * 1-based page number read through getPage; every new query resets it to 1.
     */
    int page = 1;
    /**
     * True only while a load-more request is pending, so onFile knows whether to undo the page
     * increment.
     */
    private boolean loadingMore;

    /**
     * Filter values exposed to the presenter through the getters; they are null until a day is
     * selected or the search screen returns.
     */
    String startTime,endTime,groupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spare3;
    }

    @Override
    public void initPresenter() {
        presenter = new ReviewListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this,"\u590d\u6838\u8bb0\u5f55","",true);
        // The indicator started here is stopped by whichever of the two initial responses, or a
        // failure, arrives first.
        startLoading();
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this,false);
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        tvTopYearMonth.setText(mYear+"\u5e74"+TimeUtil.getMonth(mMonth) +"\u6708");

        // A one-span vertical staggered grid lays the records out as a single column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        adapter = new ReviewRecordAdapter(R.layout.item_review,reviewListBeans);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the three ids of the tapped record.
                startActivity(new Intent()
                        .putExtra("recheckId",reviewListBeans.get(position).getRecheckId())
                        .putExtra("deviceId",reviewListBeans.get(position).getDeviceId())
                        .putExtra("siteId",reviewListBeans.get(position).getSiteId())
                        .setClass(ReviewListActivity.this,ReviewDetailActivity.class)
                );
            }
        });


        tcvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current search text so the search screen can prefill it; its result
                // comes back under SEARCH_CODE.
                startActivityForResult(new Intent().putExtra("textContent",etSearch.getText().toString()).setClass(ReviewListActivity.this,SearchActivity.class),SEARCH_CODE);

            }
        });

        // Two independent requests: the record list for the current filters and the day markers
        // for the shown month.
        presenter.getData();
        presenter.getReviewCalendarStatistics();

        // Pull-to-refresh is off; only pulling up to load the next page is enabled.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the request, and onFile lowers it again after a failure.
                page++;
                loadingMore = true;
                presenter.getData();
            }
        });
        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPowerPhoto();
            }
        });

    }

    @Override
    public void onYearChange(int year) {
        // Only the year changes and mMonth is kept; the list is not reloaded here, only the day
        // markers.
        mYear = year;
        tvTopYearMonth.setText(mYear+"\u5e74"+TimeUtil.getMonth(mMonth) +"\u6708");
        presenter.getReviewCalendarStatistics();

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        tvTopYearMonth.setText(mYear+"\u5e74"+TimeUtil.getMonth(mMonth) +"\u6708");
        // Example: picking 5 March stores month 2, since java.util.Calendar months start at 0.
        nowSelectTime.set(calendar.getYear(),calendar.getMonth()-1,calendar.getDay());
        // The selected day becomes the only date filter and the group filter is cleared, while the
        // search text in etSearch is kept.
        startTime = mYear+"-"+TimeUtil.getMonth(mMonth)+"-"+TimeUtil.getMonth(calendar.getDay());
        endTime = "";
        groupId = "";
        page = 1;
        presenter.getData();
    }
    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }


    @Override
    public void onMonthChange(int year, int month) {
        mYear = year;
        mMonth = month;
        tvTopYearMonth.setText(mYear + "\u5e74"+TimeUtil.getMonth(mMonth) + "\u6708");
        // Month paging refreshes the markers for the new month but leaves the list as it was.
        presenter.getReviewCalendarStatistics();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getYear() {
        return mYear;
    }

    @Override
    public int getMonth() {
        return mMonth;
    }

    @Override
    public String getContentText() {
        return etSearch.getText().toString();
    }

    @Override
    public String getSearchStartTime() {
        return startTime;
    }

    @Override
    public String getSearchEndTime() {
        return endTime;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getAreaId() {
        // Hawk returns null if nothing was stored under this key.
        return  Hawk.get("area_id");
    }

    @Override
    public void onSuccess(List<ReviewListBean> reviewListBeans_){
        loadingMore = false;
        // Page 1 means a new query, so old rows are dropped; later pages add to the existing rows.
        if(page==1){
            reviewListBeans.clear();
        }
        reviewListBeans.addAll(reviewListBeans_);
        adapter.notifyDataSetChanged();
        // The view binding's unbind sets srlRefresh to null, so a response arriving after that
        // skips this call.
        if(srlRefresh!= null)
        srlRefresh.finishLoadMore();

        // The empty view depends on the whole list, so an empty later page keeps the existing rows
        // visible.
        if(reviewListBeans.size() == 0){
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }else {
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }

        stopLoading();
    }
    @Override
    public void onCalendarSuccess(List<ReviewCalendarBean> reviewCalendarBeans){
        initData(reviewCalendarBeans);
        stopLoading();

    }
    @Override
    public void onFile(String result){
        showShortToast(result);
        // Example: a load-more raised page from 2 to 3 and failed, so page returns to 2 and the
        // next pull asks for 3 again; a failed first-page query leaves page at 1.
        if(loadingMore && page>1){
            page--;
        }
        loadingMore = false;
        if(srlRefresh!= null)
        srlRefresh.finishLoadMore();
        stopLoading();
    }

    private void getPowerPhoto() {
        //摄像头权限
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build()
                , new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The event is posted as sticky before the scanner starts, so subscribers
                        // that register later still receive it.
                        EventBus.getDefault().postSticky(new RefreshEvent(65));
                        // The scan result returns through onActivityResult, in the branch for
                        // results other than the search screen.
                        new ScanUtil().goScan(new IntentIntegrator(ReviewListActivity.this));
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索筛选/扫描二维码回传
        if (requestCode == SEARCH_CODE && resultCode == RESULT_OK) {
                 // These four keys match the extras SearchActivity puts in its result; an empty
                 // string there means that filter is unused.
                 startTime = data.getStringExtra("startTime");
                 endTime = data.getStringExtra("endTime");
                 groupId = data.getStringExtra("groupId");
                String contentText = data.getStringExtra("contentText");
                   etSearch.setText(contentText);

               page = 1;
               presenter.getData();

        } else {
            // Any other result goes to the scanner library, which gives null when the request code
            // is not its own, so a cancelled search ends here with no action.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() != null) {
                    String contents = result.getContents();
                    etSearch.setText(""+contents);
                    page = 1;
                    presenter.getData();
                } else {
                    // 处理intent未携带的情况
                    if (data != null && resultCode == 33) {
                        // A result code of 33 that carries a deviceNo extra is also taken as a
                        // scanned code.
                        String barCode = data.getStringExtra("deviceNo");
                        etSearch.setText(""+barCode);
                        page = 1;
                        presenter.getData();
                    }
                }
            }
        }
    }
    protected void initData(List<ReviewCalendarBean> reviewCalendarBeans) {
        // Markers are keyed by the scheme calendar's string form; a later bean with the same key
        // replaces the earlier one.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < reviewCalendarBeans.size(); i++) {
            // If parsing fails, that entry is skipped and the other markers are still shown.
            java.util.Calendar calendar = null;
            try {
                calendar = TimeUtil.strToCalendar(reviewCalendarBeans.get(i).getDateDay(),"yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            int year = calendar.get(java.util.Calendar.YEAR);
            // One is added to convert the 0-based java.util.Calendar month to the calendar view's
            // 1-based month.
            int month = calendar.get(java.util.Calendar.MONTH)+1;
            int day = calendar.get(java.util.Calendar.DATE);
            int color;
            String text ;
            Calendar schemeCalendar;
            //故障
            if("1".equals(reviewCalendarBeans.get(i).getTroubleType())){
                color = Color.parseColor("#f32e2e");
                text = "\u544a\u8b66";
                schemeCalendar = GetSchemeCalendar.getSchemeCalendar(year, month, day, color,text);
                map.put(schemeCalendar.toString(),
                        schemeCalendar);
                //其他
            }else {
                color = Color.parseColor("#ff9000");
                text = "\u5f02\u5e38";
                schemeCalendar = GetSchemeCalendar.getSchemeCalendar(year, month, day, color,text);
                map.put(schemeCalendar.toString(),
                        schemeCalendar);
            }

        }
        mCalendarView.setSchemeDate(map);
    }
}
