/*
 * Shows one device's details at the top and a paged list of its alarms below, with pull-to-refresh
 * and load-more. initView reads the deviceId and groupId extras, builds the adapter over
 * fireListBeans, and asks FireListPresenter for the detail and the first page. The presenter reads
 * page, device and group ids through the getters and answers through the two onSuccess overloads
 * or onFile. page and loadingMore are shared by the listeners and callbacks: refresh resets page
 * to 1, load-more raises it, a page-1 success replaces the list, and a failed load-more rolls page
 * back.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.Interface.FireListListener;
import com.ralraro.commonframe.activity.message.presenter.FireListPresenter;
import com.ralraro.commonframe.adapter.message.FireListAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.FireListBean;
import com.ralraro.commonframe.bean.FireListDetailBean;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

public class FireListActivity extends BaseActivity implements FireListListener.View {

    FireListPresenter presenter;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;

    FireListAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called.
     */
    List<FireListBean> fireListBeans = new ArrayList<>();
    @BindView(R.id.cv_site_name)
    YcCardView cvSiteName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Overwritten from the intent in initView; it becomes null if the extra is absent.
     */
    String groupId="";

    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_device_state)
    TextView tvDeviceState;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;

    String deviceId="";
    
    /**
     * One-based page number, sent to the presenter as a string.
     */
    int page = 1;
    /**
     * True only between a load-more request and its answer, so onFile can tell a failed load-more
     * from other failures.
     */
    boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fire_list;
    }

    @Override
    public void initPresenter() {
        presenter = new FireListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "报警列表", "", true);
        deviceId=getIntent().getStringExtra("deviceId");
        groupId=getIntent().getStringExtra("groupId");
        adapter = new FireListAdapter(R.layout.item_fire_list, fireListBeans,groupId,deviceId);
        // One span, vertical, so items show as a single column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                presenter.getFireList();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; onFile lowers it again if this request fails.
                page++;
                loadingMore = true;
                presenter.getFireList();
            }
        });
        // Both requests go out together; only the list callbacks call stopLoading, so the
        // indicator waits for the list.
        presenter.getDetail();
        presenter.getFireList();
        startLoading();
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    /**
     * troubleState picks the state text color; values outside "0" to "5" keep the layout color.
     */
    @Override
    public void onSuccess(FireListDetailBean bean) {
        tvDeviceId.setText(bean.getDeviceId());
        tvDeviceState.setText(bean.getTroubleName());
        tvSiteName.setText("所属场所:" + bean.getSiteName());
        tvLocation.setText("安装位置:" + bean.getDeviceLocation());
        tvSiteLocation.setText("场所位置:" + bean.getSiteLocation());
        Glide.with(this).load(bean.getPicUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading))
                .into(ivDevice);
        if ("0".equals(bean.getTroubleState())) {//当前非故障--黄色
            tvDeviceState.setTextColor(getResources().getColor(R.color.my_orange));
        } else if ("1".equals(bean.getTroubleState())) {//当前故障-红色
            tvDeviceState.setTextColor(getResources().getColor(R.color.my_red));
        } else if ("2".equals(bean.getTroubleState())) {//断电--灰色
            tvDeviceState.setTextColor(getResources().getColor(R.color.mygray));
        } else if ("3".equals(bean.getTroubleState())) {//消音--黄色
            tvDeviceState.setTextColor(getResources().getColor(R.color.my_orange));
        } else if ("4".equals(bean.getTroubleState())) {//联动--蓝色
            tvDeviceState.setTextColor(getResources().getColor(R.color.myblue));
        } else if ("5".equals(bean.getTroubleState())) {//失联-灰色
            tvDeviceState.setTextColor(getResources().getColor(R.color.mygray));
        }
        // srlRefresh is null once the bindings are cleared, so a late answer skips the refresh
        // calls.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(List<FireListBean> fireListBeans) {
        // For example, a refresh sets page to 1, so the old items are cleared before the new ones
        // are added, while a load-more at page 2 appends to them.
        if (page == 1) {
            this.fireListBeans.clear();
        }
        this.fireListBeans.addAll(fireListBeans);
        adapter.notifyDataSetChanged();
        loadingMore = false;
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onFile(String error) {
        // For example, if loading page 2 fails, page drops back to 1, so the next load-more asks
        // for page 2 again; the page > 1 check keeps page from going below 1.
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
    
}
