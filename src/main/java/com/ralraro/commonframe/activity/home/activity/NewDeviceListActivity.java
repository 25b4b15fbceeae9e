/*
 * Shows a paged device list for the site passed in the "siteId" extra, and opens an alarm review
 * for a tapped device. NewDeviceListPresenter is asked for data through getDevice. getPage and
 * getSiteId expose the request parameters, and results come back through onSuccess or onFile. page
 * is the shared state: pull-to-refresh and a successful return from the review set it to 1,
 * load-more raises it before requesting, and onFile lowers it again.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.Interface.NewDeviceListListener;
import com.ralraro.commonframe.activity.home.presenter.NewDeviceListPresenter;
import com.ralraro.commonframe.adapter.home.NewDeviceAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DeviceTroubleBean;
import com.ralraro.company.ui.moni.activity.AlarmReviewActivity;

import java.util.ArrayList;
import java.util.List;

public class NewDeviceListActivity extends BaseActivity implements NewDeviceListListener.View{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_security)
    ImageView tvSecurity;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private String siteId;
    NewDeviceAdapter adapter;
    List<DeviceTroubleBean> listData = new ArrayList<>();
    int page = 1;
    /**
     * Request code for AlarmReviewActivity. onActivityResult reloads only when this code comes
     * back with RESULT_OK.
     */
    int BACK_CODE = 541;
    NewDeviceListPresenter presenter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_site_device_list;
    }

    @Override
    public void initPresenter() {
        presenter = new NewDeviceListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, getResources().getString(R.string.device_list), "", true);
        siteId = getIntent().getStringExtra("siteId");
        adapter = new NewDeviceAdapter(R.layout.item_home_alarm, listData);
        // One column with vertical orientation, so the staggered grid lays items out as a plain
        // list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The device's name is sent under the "deviceId" key and its trouble type as
            // "deviceState". countAlarm is always "1".
            startActivityForResult(new Intent().putExtra("deviceId", listData.get(position).getDeviceName())
                    .putExtra("countAlarm", "1")
                    .putExtra("deviceState", listData.get(position).getTroubleType())
                    .setClass(mContext, AlarmReviewActivity.class), BACK_CODE);
        });
        // Paired with stopLoading, which onSuccess and onFile both call.
        startLoading();
        presenter.getDevice();
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            // Resetting to 1 makes onSuccess clear the old rows instead of appending to them.
            page = 1;
            presenter.getDevice();
        });
        srlRefresh.setOnLoadMoreListener(refreshlayout -> {
            // Advanced before the request is made, and rolled back in onFile if the request fails.
            page++;
            presenter.getDevice();
        });
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getSiteId() {
        return siteId;
    }

    @Override
    public void onSuccess(List<DeviceTroubleBean> list) {
        // Page 1 replaces the list, and later pages append. For example, after a refresh returns
        // 10 items and one load-more returns 5, the list holds 15.
        if (page == 1) {
            listData.clear();
        }
        listData.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty placeholder and the list are swapped, so exactly one of them is visible.
        if (listData.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        if (srlRefresh != null) {
            // Both are finished because either gesture may have started the request.
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onFile(String data) {
        showShortToast(data);
        // Undoes the load-more increment, so the next attempt asks for the same page again. For
        // example, if page 3 fails it drops back to 2, and the next load-more asks for 3 again.
        // Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BACK_CODE && resultCode == RESULT_OK) {
            if (presenter != null) {
                // Reloads from the first page so the list reflects whatever changed in the review.
                page = 1;
                presenter.getDevice();
            }
        }
    }
}
