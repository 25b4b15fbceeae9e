/*
 * Lists the shifts of one scheduling, whose id comes from the "schedulingId" intent extra, with
 * pull-to-refresh. The presenter loads the list, reads the id back through getSchedulingId, and
 * answers through onSuccess or onFile. Tapping a row opens EditClassActivity with that shift's id,
 * times and name. When that screen returns RESULT_OK, this activity reloads and sets RESULT_OK for
 * its own caller.
 */
package com.ralraro.room.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.room.adapter.SetClassAdapter;
import com.ralraro.room.bean.SetClassBean;
import com.ralraro.room.ui.lnterface.SetClassListener;
import com.ralraro.room.ui.presenter.SetClassPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 班次设置
 */
public class SetClassActivity extends BaseActivity implements SetClassListener.View {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;

    SetClassAdapter adapter;
    SetClassPresenter presenter;
    /**
     * The adapter was built on this exact list, so loads refill it in place rather than replacing
     * it, and notifyDataSetChanged then shows the new contents.
     */
    List<SetClassBean> shiftListBeans = new ArrayList<>();
    int schedulingId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_class;
    }

    @Override
    public void initPresenter() {
        presenter = new SetClassPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "班制设置", "", true);
        // Defaults to 0 when the starting intent carries no "schedulingId".
        schedulingId = getIntent().getIntExtra("schedulingId", 0);
        adapter = new SetClassAdapter(R.layout.item_set_class, shiftListBeans);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes shiftListBeans directly, which holds because the
                // adapter displays that same list.
                startActivityForResult(new Intent().putExtra("shiftId", shiftListBeans.get(position).getId())
                        .putExtra("startTime", shiftListBeans.get(position).getStartTime())
                        .putExtra("endTime", shiftListBeans.get(position).getEndTime())
                        .putExtra("shiftName", shiftListBeans.get(position).getShiftName())
                        .setClass(SetClassActivity.this, EditClassActivity.class), BACK_CODE);
            }
        });
        // Initial load. A refresh repeats the same call, and load more is turned off, so refresh
        // is the only gesture that triggers a load.
        presenter.getData();
        srlRefresh.setOnRefreshListener(refreshLayout -> presenter.getData());
        srlRefresh.setEnableLoadMore(false);
    }

    /**
     * Request code for EditClassActivity; onActivityResult reacts only to results carrying it.
     */
    final int BACK_CODE = 21;

    @Override
    public int getSchedulingId() {
        return schedulingId;
    }

    @Override
    public void onSuccess(List<SetClassBean> shiftListBeans) {
        // Clearing first means a null or empty result leaves an empty list instead of the previous
        // rows.
        this.shiftListBeans.clear();
        if (shiftListBeans != null && shiftListBeans.size() > 0) {
            this.shiftListBeans.addAll(shiftListBeans);
        }
        adapter.notifyDataSetChanged();
        // The refresh layout field is null after the binding is unbound, so a result arriving late
        // skips the indicator instead of failing.
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
        }

    }

    @Override
    public void onFile(String msg) {
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
        }
        showShortToast(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BACK_CODE && resultCode == RESULT_OK) {
            // Passes the change on to whoever started this screen, then reloads so the edited
            // shift appears.
            setResult(RESULT_OK);
            if (null != presenter) {
                presenter.getData();
            }
        }
    }
}
