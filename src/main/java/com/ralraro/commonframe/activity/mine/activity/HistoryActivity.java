package com.ralraro.commonframe.activity.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.Interface.HistoryListener;
import com.ralraro.commonframe.activity.mine.presenter.HistoryPresenter;
import com.ralraro.commonframe.adapter.mine.HistoryAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.FireAlarmModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警记录：分页列出火警，点未读的一条标为已读
 */
public class HistoryActivity extends BaseActivity implements HistoryListener.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    HistoryPresenter presenter;
    HistoryAdapter adapter;
    List<FireAlarmModel.DataBean> dataBeans = new ArrayList<>();

    int page = 1;
    boolean loadingMore = false;
    String processId = "";
    int itemPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_history;
    }

    @Override
    public void initPresenter() {
        presenter = new HistoryPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "告警记录", "", true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter(R.layout.item_fire_history, dataBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!"1".equals(dataBeans.get(position).getIsRead())) {
                    processId = dataBeans.get(position).getProcessId();
                    itemPosition = position;
                    presenter.getKnowMessage();
                }
            }
        });
        rvList.setAdapter(adapter);

        srlRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getData();
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadingMore = true;
            presenter.getData();
        });
        startLoading();
        presenter.getData();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getProcessId() {
        return processId;
    }

    @Override
    public int getItemPosition() {
        return itemPosition;
    }

    @Override
    public void onSuccess(List<FireAlarmModel.DataBean> list) {
        if (page == 1) {
            dataBeans.clear();
        }
        if (list != null) {
            dataBeans.addAll(list);
        }
        if (dataBeans.size() < 1) {
            llNoMessage.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNoMessage.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        loadingMore = false;
        finishRefresh();
    }

    @Override
    public void onReadSuccess(int position) {
        if (position >= 0 && position < dataBeans.size()) {
            dataBeans.get(position).setIsRead("1");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReadError(int position) {
        showShortToast("标记已读失败");
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        finishRefresh();
    }

    private void finishRefresh() {
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }
}
