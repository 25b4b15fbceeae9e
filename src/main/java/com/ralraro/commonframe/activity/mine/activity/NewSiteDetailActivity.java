/*
 * Shows the user's sites as a paged, pull-to-refresh list and lets the user open, add or delete
 * one. The page field drives every fetch: getPage exposes it, a refresh or any reload sets it to
 * 1, and load-more raises it. onGetSiteSuccess replaces the rows when page is 1 and appends them
 * otherwise. Deleting goes through a confirmation dialog and then presenter.delSite. Returning
 * with RESULT_OK from the add screen or the detail screen reloads from page 1, and onFile undoes a
 * failed load-more.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.NewAddSiteActivity;
import com.ralraro.commonframe.activity.mine.Interface.SiteDetailListener;
import com.ralraro.commonframe.activity.mine.presenter.SiteDetailPresenter;
import com.ralraro.commonframe.adapter.mine.SiteDetailsAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.SiteModel;
import com.ralraro.commonframe.utils.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewSiteDetailActivity extends BaseActivity implements SiteDetailListener.View, SiteDetailsAdapter.IonSlidingViewClickListener, SiteDetailsAdapter.ItemClickListener {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_contacts_gone)
    LinearLayout llContactsGone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new SiteDetailPresenter(this);
    }

    boolean isShowDelete;
    @Override
    public void initView() {
        // The spinner started here and in later reloads is stopped by onGetSiteSuccess or onFile,
        // whichever callback answers.
        startLoading();
        clickTitle(this, getResources().getString(R.string.site_list), "新增", true)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ADD_CODE lets onActivityResult recognise a return from the add screen
                        // and reload after it.
                        startActivityForResult(new Intent().setClass(NewSiteDetailActivity.this, NewAddSiteActivity.class), ADD_CODE);
                    }
                });
        // A staggered grid with one vertical span lays the sites out as a single column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.addItemDecoration(new LinearItemDecoration(this, 0, 4, getResources().getColor(R.color.thingray)));
        // dataBeans is passed to the adapter and later changed in place, each change followed by
        // notifyDataSetChanged.
        siteDetailsAdapter = new SiteDetailsAdapter(R.layout.item_mine_device, dataBeans, this, this);
        rvList.setAdapter(siteDetailsAdapter);
        // The first fetch uses the initial page value of 1.
        presenter.getSite();
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            // Reset to 1 so that the refreshed result replaces the list instead of being appended
            // to it.
            page = 1;
            presenter.getSite();
        });
        srlRefresh.setOnLoadMoreListener(refreshlayout -> {
            // Page is incremented before fetching; a failed load-more steps it back in onFile, so
            // the next attempt requests the same page again.
            page++;
            // Marks the fetch as a load-more so that onFile knows to roll page back on failure.
            loadingMore = true;
            presenter.getSite();
        });
    }

    boolean isShowTop;

    SiteDetailPresenter presenter;
    /**
     * Starts at 1. For example, two load-mores move it from 1 to 2 to 3 and append rows each time,
     * and a refresh drops it back to 1.
     */
    int page = 1;
    /**
     * True only while a load-more fetch is pending; both callbacks reset it.
     */
    boolean loadingMore;
    List<SiteModel.DataBean.DataListBean> dataBeans = new ArrayList<>();
    SiteDetailsAdapter siteDetailsAdapter;

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onDelSuccess() {
        // This reload restarts from page 1 so the result replaces the existing rows.
        page = 1;
        presenter.getSite();
        Hawk.put("new_need_change", "place");
        showShortToast("删除成功");
        stopLoading();
    }

    @Override
    public void onGetSiteSuccess(SiteModel.DataBean model) {
        loadingMore = false;
        // After a refresh, page is 1 and the old rows are cleared; after a load-more to page 2,
        // the new rows follow the existing ones.
        if (page == 1) {
            dataBeans.clear();
        }
        dataBeans.addAll(model.getDataList());
        siteDetailsAdapter.notifyDataSetChanged();

        // srlRefresh is checked for null before use; both finish calls run because either gesture
        // may have started the fetch.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        // For example, if a load-more raised page from 2 to 3 and failed, page goes back to 2; a
        // failed refresh or reload leaves page at 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        showShortToast(msg);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void itemClickListener(View v, int position) {
        // The row's id is passed as "siteId", and BACK_CODE marks the return so onActivityResult
        // can reload.
        startActivityForResult(
                new Intent()
                        .putExtra("siteId", dataBeans.get(position).getId())
                        .setClass(this, NewSiteManagementActivity.class)
                , BACK_CODE);
    }
    @Override
    public void onDeleteBtnClick(View view, int position) {
        avoidDoubleClick(view);
        // Only the right button, 确定, deletes; the left one, 取消, does nothing. The id is read from
        // dataBeans when the user confirms, at the position captured from the tap.
        BaseDialog.DialogCallBack callBack = new BaseDialog.DialogCallBack() {
            @Override
            public void rightBtn() {
                startLoading();
                presenter.delSite(dataBeans.get(position).getId());
            }

            @Override
            public void leftBtn() {
            }
        };
        new BaseDialog()
                .BaseDialog(this, "提示", "确定要删除该场所么？", "取消", "确定", callBack);
    }

    /**
     * Distinct request codes for the add screen and the site management screen.
     */
    int ADD_CODE = 231;
    int BACK_CODE = 232;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled add, leaves the list as it is.
        if ((resultCode == RESULT_OK && requestCode == ADD_CODE) || (resultCode == RESULT_OK && requestCode == BACK_CODE)) {
            if (presenter != null) {
                startLoading();
                page = 1;
                presenter.getSite();
            }
        }

    }
}
