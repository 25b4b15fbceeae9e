/*
 * Shows a paged list of control rooms with the same refresh and load-more paging as the leave
 * records. The "whereCome" extra picks the mode. When it is "CheckSetActivity", a tap hands the
 * room's name and id back as the activity result and closes the screen. Otherwise a tap opens
 * ClassDetailActivity for a result, and an OK result reloads the first page. The title button
 * opens AddClassActivity with a plain startActivity, so coming back from it does not reload the
 * list.
 */
package com.ralraro.room.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.room.adapter.ListClassAdapter;
import com.ralraro.room.bean.ListClassBean;
import com.ralraro.room.ui.lnterface.ListClassListener;
import com.ralraro.room.ui.presenter.ListClassPresenter;

import java.util.ArrayList;
import java.util.List;

public class ListClassActivity extends BaseActivity implements ListClassListener.View {

    ListClassPresenter presenter;
    ListClassAdapter listClassAdapter;
    /**
     * Null when the extra is absent, which selects the browsing mode.
     */
    String whereCome;
    /**
     * Backing list for the adapter, edited in place by onSuccess.
     */
    List<ListClassBean.DataListBean> classData = new ArrayList<>();
    int page = 1;
    /**
     * Request code for ClassDetailActivity; onActivityResult reloads only for results that carry
     * it.
     */
    final int BACK_CODE = 351;

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;


    @Override
    public void initPresenter() {
        presenter = new ListClassPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_class;
    }

    @Override
    public void initView() {
        whereCome = getIntent().getStringExtra("whereCome");
        // clickTitle returns the clickable view of the title's right-hand action, which gets the
        // listener.
        clickTitle(this,"消控室列表","添加",true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(ListClassActivity.this,AddClassActivity.class));
            }
        });
        listClassAdapter = new ListClassAdapter(R.layout.item_list_class, classData);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        rvList.setAdapter(listClassAdapter);
        listClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The literal comes first, so a null whereCome simply fails the test instead of
                // throwing.
                if("CheckSetActivity".equals(whereCome)){
                    Intent data = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller reads the room back from the extras under "roomName" and
                    // "roomId".
                    bundle.putString("roomName",classData.get(position).getControlRoomName());
                    bundle.putInt("roomId",classData.get(position).getId());
                    data.putExtras(bundle);
                    setResult(RESULT_OK,data);
                    finish();
                }else{
                    // The room id goes out under the key "schedulingId", and the result comes back
                    // to onActivityResult tagged with BACK_CODE.
                    startActivityForResult(new Intent().putExtra("schedulingId",classData.get(position).getId()).setClass(ListClassActivity.this,ClassDetailActivity.class),BACK_CODE);
                }
            }
        });
        //下拉刷新
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the list rather than append to it.
                page = 1;
                presenter.getData();
            }
        });
        //上拉加载
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the fetch since the presenter reads getPage; a failure lowers it
                // again.
                page++;
                presenter.getData();
            }
        });
        presenter.getData();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onSuccess(ListClassBean listClassBean) {
        // Page 1 rebuilds the list; a later page, such as 2 after one load-more, is appended to
        // the rows already shown.
        if(page==1){
            classData.clear();
        }
        classData.addAll(listClassBean.getDataList());
        listClassAdapter.notifyDataSetChanged();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        // Steps back a failed load-more so that the next attempt asks for the same page again;
        // page 1 is never lowered.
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
        // Only an OK result from the detail screen triggers a reload; a cancelled one leaves the
        // list as it was.
        if(requestCode == BACK_CODE && resultCode == RESULT_OK){
            if(presenter!=null){
                // Reloading from page 1 replaces the rows, so the changes made in the detail
                // screen show up.
                page = 1;
                presenter.getData();
            }
        }
    }
}
