/*
 * Shows a paged, searchable list of sites and lets the user add, open or delete one.
 * SiteListPresenter makes the requests. It reads the page number, user id and search text back
 * through getPage, getUserId_2 and getContentText, and answers through onGetSiteSuccess,
 * onDelSuccess or onFile. The fields page and loadingMore are the shared state. Refresh, search,
 * delete and a return from the add or detail screen set page to 1, so the next success replaces
 * the rows, while load-more raises page so the success appends. dataBeans is mutated in place
 * because the adapter holds that same list.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.NewAddSiteActivity;
import com.ralraro.commonframe.activity.mine.Interface.SiteListListener;
import com.ralraro.commonframe.activity.mine.presenter.SiteListPresenter;
import com.ralraro.commonframe.adapter.mine.SiteListAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.base.utils.TDevice;
import com.ralraro.commonframe.bean.NewSiteListBean;

import java.util.ArrayList;
import java.util.List;

public class SiteListActivity extends BaseActivity implements SiteListListener.View, SiteListAdapter.IonSlidingViewClickListener, SiteListAdapter.ItemClickListener {

    SiteListPresenter presenter;
    /**
     * Request codes for the add screen and the detail screen; onActivityResult reloads only when
     * one of these comes back with RESULT_OK.
     */
    int ADD_CODE = 231;
    int BACK_CODE = 232;

    /**
     * Page sent with the next request; the value 1 is what makes onGetSiteSuccess replace the list
     * instead of appending to it.
     */
    int page = 1;
    /**
     * True only while a load-more request is outstanding, so onFile can tell whether page was
     * advanced and must be stepped back.
     */
    boolean loadingMore = false;
    /**
     * Filled in initView from Hawk storage under "user_id" and handed to the presenter through
     * getUserId_2.
     */
    String userId = "";

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    /**
     * Shared by reference with siteListAdapter, so it is cleared and refilled rather than
     * replaced, and the adapter keeps reading the current rows.
     */
    List<NewSiteListBean.DataListBean> dataBeans = new ArrayList<>();
    SiteListAdapter siteListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_list;
    }

    @Override
    public void initPresenter() {
        presenter = new SiteListPresenter(this);
    }

    @Override
    public void initView() {
        startLoading();
        clickTitle(this, "场所列表", "新增", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent().setClass(SiteListActivity.this, NewAddSiteActivity.class), ADD_CODE);
            }
        });

        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The activity is passed twice, once as the sliding-delete listener and once as the
        // item-click listener.
        siteListAdapter = new SiteListAdapter(R.layout.item_site_list, dataBeans, this, this);
        rvList.setAdapter(siteListAdapter);

        // Looked up only while still empty, so a value that is already set is kept.
        if (TextUtils.isEmpty(userId)) {
            userId = Hawk.get("user_id");
        }

        // First load: page is still 1, so the result fills the empty list.
        presenter.getSite();

        srlRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getSite();
        });
        // Load-more increments the page before the request is sent. The failure path rolls it
        // back, so the next load-more requests the same page again.
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadingMore = true;
            presenter.getSite();
        });

        // The keyboard action key runs a search. page goes back to 1, and the presenter picks up
        // the current text through getContentText. Returning true marks the action as handled.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                page = 1;
                presenter.getSite();
                TDevice.closeKeyboard(etSearch);
                return true;
            }
        });

        // The confirm button runs the same search as the keyboard action.
        tvTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                presenter.getSite();
                TDevice.closeKeyboard(etSearch);
            }
        });
        startLoading();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getContentText() {
        return etSearch.getText().toString();
    }

    @Override
    public void onDelSuccess() {
        // Reloads from page 1, so the list is rebuilt instead of appended to.
        page = 1;
        presenter.getSite();
        // Records in Hawk, under "new_need_change", that a place changed.
        Hawk.put("new_need_change", "place");
        showShortToast("删除成功");
        stopLoading();
    }

    @Override
    public void onGetSiteSuccess(NewSiteListBean bean) {
        // Page 1 means a fresh load, so the old rows are dropped; any later page is appended.
        // Example: 10 rows on page 1 followed by 10 rows on page 2 leaves 20 rows.
        if (page == 1) {
            dataBeans.clear();
        }
        dataBeans.addAll(bean.getDataList());

        // With no rows at all, the empty-state text takes the list's place.
        if (dataBeans.size() < 1) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        siteListAdapter.notifyDataSetChanged();
        loadingMore = false;

        // Both finish calls run because either gesture may have started the request. The null
        // check covers views that were already unbound.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        // Undoes the increment made by load-more. Example: page moves from 1 to 2, the request
        // fails, and page returns to 1. A failed refresh or search leaves page at 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    /**
     * Opens the detail screen with the tapped row's id; a RESULT_OK return reloads the list in
     * onActivityResult.
     */
    @Override
    public void itemClickListener(View view, int position) {
        //点击item事件,进入场所详情界面
        startActivityForResult(new Intent().putExtra("siteId", dataBeans.get(position).getId()).setClass(this, SiteDetailActivity.class), BACK_CODE);
    }

    @Override
    public void onDeleteBtnClick(View view, int position) {
        avoidDoubleClick(view);
        BaseDialog.DialogCallBack callBack = new BaseDialog.DialogCallBack() {
            @Override
            public void rightBtn() {
                // Only rightBtn deletes, and leftBtn does nothing. The loading indicator started
                // here is stopped by onDelSuccess or onFile.
                startLoading();
                presenter.delSite(dataBeans.get(position).getId());

            }

            @Override
            public void leftBtn() {

            }
        };
        new BaseDialog().BaseDialog(this, "提示", "确定要删除该场所么？", "取消", "确定", callBack);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code together with RESULT_OK reloads from page 1; any other result,
        // including a cancel, keeps the current rows.
        if ((resultCode == RESULT_OK && requestCode == ADD_CODE)
                || (resultCode == RESULT_OK && requestCode == BACK_CODE)) {
            if (presenter != null) {
                startLoading();
                page = 1;
                presenter.getSite();
            }
        }
    }


}
