/*
 * Shows message groups from MessagePresenter as a single-column list with pull-to-refresh and no
 * load-more. Every getData call replaces the whole list through onSuccess, so a refresh, the
 * RefreshEvent bus event and a return from MessageDetailActivity all simply reload. Tapping a row
 * asks the presenter to mark that group read through getRead and opens its details, passing the
 * group code. EventBus is registered in initView and unregistered in onDestroy, and both onSuccess
 * and onFile stop the loading view and end the refresh animation.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.DividerItemDecoration;
import com.ralraro.company.adapter.MessageHomeAdapter;
import com.ralraro.company.bean.MessageTypeBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.Interface.MessageListener;
import com.ralraro.company.ui.moni.activity.MessageDetailActivity;
import com.ralraro.company.ui.moni.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMessageFragment extends BaseFragment implements MessageListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * This list is shared with the adapter, so it is kept in place and changed only through clear
     * and addAll.
     */
    List<MessageTypeBean> messageTypeBeans = new ArrayList<>();
    MessageHomeAdapter adapter;
    MessagePresenter presenter;

    /**
     * The request code for the detail screen; onActivityResult does not compare it, so any screen
     * started from here that returns RESULT_OK causes a reload.
     */
    int BACK_CODE =24;
    @Override
    public void initPresenter() {
        presenter = new MessagePresenter(this);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.view_recycview;
    }


    @Override
    protected void initView() {
        //注册 EventBus
        EventBus.getDefault().register(this);
        setTitle(getActivity(), "消息", "", true);
        // A vertical staggered grid with one span lays the rows out as a plain list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MessageHomeAdapter(R.layout.item_message_home, messageTypeBeans);
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击消息列表中的每条消息，弹出当前消息的详情
                presenter.getRead(messageTypeBeans.get(position).getGroupCode());
                startActivityForResult(new Intent()
                        .putExtra("groupCode", messageTypeBeans.get(position).getGroupCode())
                        .setClass(getActivity(), MessageDetailActivity.class),BACK_CODE);
            }
        });

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getData();
            }
        });
        // Load-more is off because no page number is kept, and every load replaces the list.
        srlRefresh.setEnableLoadMore(false);
        startLoading();
        presenter.getData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {//更新消息列表界面
        // Only events whose getIsRefresh() is 22 reload the list; all others are ignored.
        if (event.getIsRefresh()== 22){
            if (presenter!=null){
                presenter.getData();
            }
        }
    }
    @Override
    protected void lazyLoad() {
    }
    @Override
    public void onSuccess(List<MessageTypeBean> beans) {
        messageTypeBeans.clear();
        messageTypeBeans.addAll(beans);
        // An empty result hides the list and shows tvNoData in its place.
        if (messageTypeBeans.size()==0){
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        if (srlRefresh!=null){
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        // A failure keeps the current rows; it only reports msg and ends the spinners.
        showShortToast(msg);
        if (srlRefresh!=null){
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that comes back with RESULT_OK reloads, which covers a group read in
        // MessageDetailActivity.
        if (resultCode == Activity.RESULT_OK) {
            if (presenter != null) {//阅读单个消息后，刷新列表
                presenter.getData();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑 EventBus
        EventBus.getDefault().unregister(this);
    }
}
