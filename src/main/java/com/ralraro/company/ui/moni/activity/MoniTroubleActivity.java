/*
 * Shows a paged, pull-to-refresh list of alarm records of one type, chosen by the "troubleType"
 * intent extra, and opens a detail screen for a tapped record. initView builds the adapter over
 * listData, sets the title from the type and requests the first page from the presenter. The
 * presenter gets the type and page through getTroubleType and getPage, and answers through
 * onDevTroubleListSuccess or onFile. The page field is shared state: refresh resets it to 1,
 * load-more raises it, and the callbacks use it to decide whether to replace rows or append them.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.activity.NewsDetailActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.TroubleListBean;
import com.ralraro.company.adapter.MoniTroubleAdapter;
import com.ralraro.company.ui.moni.Interface.MoniTroubleListener;
import com.ralraro.company.ui.moni.presenter.MoniTroublePresenter;

import java.util.ArrayList;
import java.util.List;

public class MoniTroubleActivity extends BaseActivity implements MoniTroubleListener.View {
    @BindView(R.id.rv_trouble_list)
    RecyclerView rvTroubleList;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;
    /**
     * 标题
     */
    private String title;
    /**
     * 告警类型 0：异常 1：火警 2：故障 3:隐患
     */
    private String troubleType;
    private MoniTroubleAdapter mTroubleListAdapter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private MoniTroublePresenter presenter;
    /**
     * Page number for the next request, starting at 1; the success callback compares it with 1 to
     * choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Passed to the adapter in initView; every change made here is followed by
     * notifyDataSetChanged so the screen follows the list.
     */
    private List<TroubleListBean.DataBean.DataListBean> listData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_moni_trouble;
    }

    @Override
    public void initPresenter() {
        presenter = new MoniTroublePresenter(this);
    }

    @Override
    public void initView() {
        mTroubleListAdapter = new MoniTroubleAdapter(R.layout.item_message_fire, listData);
        rvTroubleList.setLayoutManager(new LinearLayoutManager(this));
        rvTroubleList.setAdapter(mTroubleListAdapter);
        mTroubleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id goes to the detail screen as alarmId; position indexes
                // listData, the list the adapter was built on.
                startActivity(new Intent()
                        .putExtra("alarmId", listData.get(position).getId())
                        .setClass(MoniTroubleActivity.this, NewsDetailActivity.class));
            }
        });

        // Each case joins the state label and the monitoring tab label into the title and copies
        // the same code into troubleType; e.g. "2" gives the fault label followed by the tab
        // label. A value outside "0" to "3" matches no case and leaves both fields null.
        String type = getIntent().getStringExtra("troubleType");
        switch (type) {
            case "0":
                title = (getResources().getString(R.string.state_abnormal) + getResources().getString(R.string.text_tab_moni));
                troubleType = "0";
                break;
            case "1":
                title = (getResources().getString(R.string.state_fire) + getResources().getString(R.string.text_tab_moni));
                troubleType = "1";
                break;
            case "2":
                title = (getResources().getString(R.string.state_fault) + getResources().getString(R.string.text_tab_moni));
                troubleType = "2";
                break;
            case "3":
                title = (getResources().getString(R.string.state_hidtrouble) + getResources().getString(R.string.text_tab_moni));
                troubleType = "3";
                break;
        }
        // Must come after the switch, since it reads the title the switch set.
        setTitle(this, title, "", true);
        // The first page is requested at once with page still 1; the loading indicator is stopped
        // in either callback.
        startLoading();
        presenter.getDevTroubleListByType();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the old rows before adding the
                // new ones.
                page = 1;
                presenter.getDevTroubleListByType();
            }
        });

        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, and rolled back in onFile if the request fails.
                page = page + 1;
                presenter.getDevTroubleListByType();
            }
        });
    }

    /**
     * Part of the view contract; returns the code set in initView, or null when the extra matched
     * no case.
     */
    @Override
    public String getTroubleType() {
        return troubleType;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onDevTroubleListSuccess(TroubleListBean.DataBean result) {
        // Page 1 means the first load or a refresh, so earlier rows are dropped; later pages only
        // append.
        if (page == 1) {
            listData.clear();
            mTroubleListAdapter.notifyDataSetChanged();
        }
        // Both animations are finished whichever one started the request; the null check covers a
        // layout field that unbind has already cleared.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        // A zero row count shows the empty view only when no earlier rows remain in the list.
        if (result.getRows() == 0) {
            if (listData.isEmpty()) {
                llNoMessage.setVisibility(View.VISIBLE);
            }
        } else {
            llNoMessage.setVisibility(View.GONE);
            // getRows only decides whether to append; the rows themselves come from getDataList.
            listData.addAll(result.getDataList());
            mTroubleListAdapter.notifyDataSetChanged();
        }
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        // Failure stops the loading indicator, finishes the refresh and load-more animation and
        // rolls back a load-more page increment.
        if (page > 1) {
            page = page - 1;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
        // The concatenation turns a null message into the text "null" instead of passing null to
        // the toast.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

}
