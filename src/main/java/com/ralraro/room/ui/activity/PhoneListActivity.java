/*
 * Shows a searchable, paged list of people. The intent's "type" extra chooses which presenter
 * request loads the list and what a tap does: it either returns one person to the caller with
 * setResult, or it toggles that person's selection. In "add_member" mode, the title's confirm
 * button joins the selected user ids with commas into userId and asks the presenter to add them.
 * The presenter reads page, the search text and userId through getPage, getEdit and getUserId_2,
 * and answers through onSuccess, onFile and onAddSuccess. page and loadingMore are shared between
 * refresh, load-more, search and those callbacks.
 */
package com.ralraro.room.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.room.adapter.PhoneListAdapter;
import com.ralraro.room.bean.PhoneListBean;
import com.ralraro.room.ui.lnterface.PhoneListListener;
import com.ralraro.room.ui.presenter.PhoneListPresenter;

import java.util.ArrayList;
import java.util.List;

public class PhoneListActivity extends BaseActivity implements PhoneListListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    PhoneListPresenter presenter;

    PhoneListAdapter adapter;

    /**
     * Backing list of the adapter; it is cleared and appended in place so the adapter keeps the
     * same list.
     */
    List<PhoneListBean.DataListBean> phoneListBeans = new ArrayList<>();

    /**
     * 1-based page number read by the presenter through getPage; refresh and search reset it to 1,
     * load-more raises it.
     */
    int page = 1;
    /**
     * True only while a load-more request is pending, so onFile knows whether to undo the page
     * increment.
     */
    boolean loadingMore = false;

    int shiftId;

    /**
     * userId holds the comma-joined ids of the selected people for getUserId_2.
     */
    String type = "",userId = "";

    /*--------------------------------------------重写方法-----------------------------------------------*/
    @Override
    public int getLayoutId() {
        // The window is set to pan rather than resize when the soft keyboard opens, before the
        // layout is returned.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_phone_list;
    }

    @Override
    public void initPresenter() {
        presenter = new PhoneListPresenter(this);

        // Two empty entries sit in the list until the first result with page 1 clears it in
        // onSuccess.
        phoneListBeans.add(new PhoneListBean.DataListBean());
        phoneListBeans.add(new PhoneListBean.DataListBean());
    }

    @Override
    public void initView() {

        // A missing extra leaves type null; every check is written as constant.equals(type), so
        // null falls through to the default branches.
        type = getIntent().getStringExtra("type");
        shiftId = getIntent().getIntExtra("shiftId", 0);

        if ("add_member".equals(type)){
            clickTitle(this, "人员管理", "确定", true).setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilt on each press; selected users a, b and c give "a,b,c", and with
                    // nothing selected no request is sent.
                    userId = "";
                    for (int i = 0; i < phoneListBeans.size(); i++) {
                        if (phoneListBeans.get(i).getIsSelect()){
                            if (TextUtils.isEmpty(userId)) {
                                userId = phoneListBeans.get(i).getUserId();
                            }else {
                                userId = userId + "," + phoneListBeans.get(i).getUserId();
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(userId)) {
                        presenter.getAddPeople();
                    }
                }
            });
        }else {
            clickTitle(this, "人员管理", "", true);
        }
        adapter = new PhoneListAdapter(R.layout.item_phone_list, phoneListBeans);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // These modes return the tapped person at once; add_manage and add_ordinary also
                // pass back the shiftId received in the intent.
                if ("add_manage".equals(type) || "add_ordinary".equals(type)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phoneListBeans.get(position).getPhone());
                    bundle.putString("userName", phoneListBeans.get(position).getUserName());
                    bundle.putString("userId", phoneListBeans.get(position).getUserId());
                    bundle.putInt("shiftId", shiftId);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }else if ("select_ordinary".equals(type)){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("userName",phoneListBeans.get(position).getUserName());
                    bundle.putString("userId", phoneListBeans.get(position).getUserId());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    // Any other type, including add_member, flips the row's selection, which the
                    // confirm button reads later.
                    phoneListBeans.get(position).setIsSelect(!phoneListBeans.get(position).getIsSelect());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Refresh reloads each type from the same source that load-more and search use.
                if ("add_ordinary".equals(type)){
                    presenter.getAddScheduling();
                }else if ("select_ordinary".equals(type)){
                    presenter.getOrdinaryData();
                }else {
                    presenter.getData();
                }
            }
        });

        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request so the presenter asks for the next page;
                // onFile lowers it again if the request fails.
                page++;
                loadingMore = true;
                if ("add_ordinary".equals(type)){
                    presenter.getAddScheduling();
                }else if ("select_ordinary".equals(type)){
                    presenter.getOrdinaryData();
                }
                else {
                    presenter.getData();
                }
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down starts a search from page 1 with the current text. Returning
                // false lets the key event continue.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    page = 1;
                    if ("add_ordinary".equals(type)){
                        presenter.getAddScheduling();
                    }else if ("select_ordinary".equals(type)){
                        presenter.getOrdinaryData();
                    }else {
                        presenter.getData();
                    }
                    return false;
                }
                return false;
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter editor actions that come with a key event are reported as handled; actions
                // without an event return false.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        // The first load differs from the later ones in select_ordinary mode: it calls
        // getSchedulingData with the intent's schedulingId, which is -1 when that extra is absent.
        startLoading();
        if ("add_ordinary".equals(type)){
            presenter.getAddScheduling();
        }else if ("select_ordinary".equals(type)){
            int schedulingId = getIntent().getIntExtra("schedulingId", -1);
            presenter.getSchedulingData(schedulingId);
        }
        else {
            presenter.getData();
        }

    }

    /*--------------------------------------------view方法-----------------------------------------------*/
    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getEdit() {
        return etSearch.getText().toString();
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public void onAddSuccess() {
        // A successful add returns RESULT_OK with no data and closes the screen.
        showShortToast("成员添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccess(PhoneListBean bean) {
        stopLoading();
        // Page 1 replaces the list, as for refresh and search; later pages are appended to it.
        if (page == 1) {
            phoneListBeans.clear();
        }
        phoneListBeans.addAll(bean.getDataList());
        adapter.notifyDataSetChanged();
        loadingMore = false;
        // Both finish calls are made because either a refresh or a load-more may be pending; the
        // null check covers an unset view field.
        if (srlRefresh!=null){
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String message) {
        stopLoading();
        showShortToast(message);
        // A failed load-more goes back one page, so that page 2 failing leaves page at 1 and the
        // next load-more asks for page 2 again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        if (srlRefresh!=null){
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
