/*
 * Shows the areas a user can switch to and applies the chosen one. initView fetches the list once
 * through the presenter, which answers with onAreaSuccess or onFile. A tap stores the row in
 * selectArea and starts a second presenter request, and the choice is persisted and broadcast only
 * after onSuccess.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AreaListBean;
import com.ralraro.company.adapter.AreaListAdapter;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.Interface.AreaListListener;
import com.ralraro.company.ui.moni.presenter.AreaListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 区域切换：选中的区域先告知服务器（getAreaCache），再存入 Hawk area_id/area_name，
 * 并发出 RefreshEvent("area_change",180) 让首页重新加载
 */
public class AreaListActivity extends BaseActivity implements AreaListListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    AreaListPresenter presenter;
    AreaListAdapter adapter;
    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place
     * rather than replaced, and notifyDataSetChanged then shows the new content.
     */
    List<AreaListBean> areaListBeans = new ArrayList<>();
    /**
     * The tapped area; getAreaId sends its id to getAreaCache.
     */
    AreaListBean selectArea;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_list;
    }

    @Override
    public void initPresenter() {
        presenter = new AreaListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "区域切换", "", true);
        // A staggered grid with one span behaves as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new AreaListAdapter(R.layout.item_area_list, areaListBeans);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes areaListBeans directly, which works because the adapter was
                // built on this list and no header is added here.
                selectArea = areaListBeans.get(position);
                startLoading();
                presenter.getCacheData();
            }
        });
        startLoading();
        presenter.getData();
    }

    @Override
    public String getPage() {
        // Always asks for the first page; nothing here requests further pages.
        return "1";
    }

    @Override
    public String getAreaId() {
        // Returns an empty string until a row is tapped, so a request made before any tap carries
        // no area id.
        return selectArea == null ? "" : selectArea.getAreaId();
    }

    @Override
    public void onSuccess() {
        stopLoading();
        // The choice is stored only after the server accepts it, so a failure leaves the
        // previously stored area in place and the screen open, with onFile showing the message.
        Hawk.put("area_id", selectArea.getAreaId());
        Hawk.put("area_name", selectArea.getAreaName());
        // The event is posted before finish and after the Hawk writes, so listeners that reload
        // already find the new area stored.
        EventBus.getDefault().post(new RefreshEvent("area_change", 180));
        finish();
    }

    @Override
    public void onAreaSuccess(List<AreaListBean> list) {
        stopLoading();
        areaListBeans.clear();
        // A null list is treated as empty, which shows the no-data text instead of the list.
        if (list != null) {
            areaListBeans.addAll(list);
        }
        if (areaListBeans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String info) {
        stopLoading();
        showShortToast(info);
    }
}
