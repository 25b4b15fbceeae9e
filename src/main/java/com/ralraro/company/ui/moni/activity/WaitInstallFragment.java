/*
 * Shows a paged, searchable list of WaitInstallBean items for one group, loaded through
 * WaitInstallPresenter, which reads its query back from this view through getPage, getGroupId,
 * getAreaId and getName. Pull-to-refresh, the keyboard search action and a scan result all set
 * page to 1 before calling presenter.getData, while load-more raises page first. Replies come back
 * through onSuccess, which replaces the list on page 1 and appends on later pages, or through
 * onFile, which shows the message and steps page back. The list waitInstallBeans is shared with
 * the adapter, so it is changed in place and the adapter is notified.
 */
package com.ralraro.company.ui.moni.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.base.utils.TDevice;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.company.adapter.WaitInstallAdapter;
import com.ralraro.company.bean.WaitInstallBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.Interface.WaitInstallListener;
import com.ralraro.company.ui.moni.presenter.WaitInstallPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class WaitInstallFragment extends BaseFragment implements WaitInstallListener.View {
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
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * The adapter is built on this same list instance, so it must be cleared and filled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<WaitInstallBean> waitInstallBeans = new ArrayList<>();
    WaitInstallAdapter adapter;
    WaitInstallPresenter presenter;
    /**
     * One-based page number, sent as a string by getPage; any new query resets it to 1.
     */
    int page = 1;
    /**
     * Stays empty when the no-argument constructor is used, and is handed to the presenter
     * unchanged as the group filter.
     */
    String groupId = "";

    /**
     * Used when the system recreates the fragment; InstallStatisticsActivity then replaces it with
     * a new one that has the group.
     */
    public WaitInstallFragment() {
    }

    /**
     * Takes groupId through a non-default constructor; the annotation silences that lint check.
     */
    @SuppressLint("ValidFragment")
    public WaitInstallFragment(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void initPresenter() {
        // initView calls presenter.getData, so the presenter has to be created before initView
        // runs.
        presenter = new WaitInstallPresenter(this);
    }

    @Override
    protected void initView() {
        baseTitleBar.setVisibility(View.GONE);

        // Span count 1 with orientation 1 (StaggeredGridLayoutManager.VERTICAL) gives a single
        // vertical column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        adapter = new WaitInstallAdapter(R.layout.item_device_id, waitInstallBeans);
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                presenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request; onFile rolls it back, so the next load-more asks
                // for the same page again.
                page++;
                presenter.getData();
            }
        });
        // First load as soon as the views are set up: page 1 and the search box text, which is
        // empty at this point.
        presenter.getData();
        // Any editor action, whatever its id, reruns the search from page 1 with the box text as
        // the name filter and hides the keyboard; returning true consumes the action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                page = 1;
                presenter.getData();
                TDevice.closeKeyboard(etSearch);
                return true;
            }
        });
        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner is only started after the camera permission check in getPowerPhoto.
                getPowerPhoto();
            }
        });
        etSearch.setFocusable(true);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_search_recycview;
    }

    @Override
    public String getPage() {
        // Page as a decimal string, for example page 3 gives "3".
        return "" + page;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getAreaId() {
        return (String) Hawk.get("area_id");
    }

    @Override
    public String getName() {
        // The raw search text, an empty string when the box is empty.
        return etSearch.getText().toString();
    }

    @Override
    public void onSuccess(List<WaitInstallBean> waitInstallBeans1) {
        // Example: page 1 returns 10 items, so the list holds 10; load-more returns 10 more on
        // page 2 and the list holds 20; a refresh clears back to the new first page.
        if (page == 1) {
            waitInstallBeans.clear();
        }
        waitInstallBeans.addAll(waitInstallBeans1);
        adapter.notifyDataSetChanged();
        // A reply that arrives after the views were unbound has nothing more to show.
        if (tvNoData == null || rvList == null) {
            return;
        }
        // Switches between the empty-state text and the list based on the merged list, not on the
        // size of this one reply.
        if (waitInstallBeans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        // Both finish calls are made because the same callback serves refresh and load-more.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // Example: a failed load-more for page 3 sets page back to 2; a failed page 1 request
        // leaves it at 1.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    /**
     * Asks for the camera permission through Acp; when granted it posts a sticky RefreshEvent and
     * starts the scanner through an IntentIntegrator bound to the host activity, and when denied
     * it shows a toast instead.
     */
    private void getPowerPhoto() {
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(
                "android.permission.CAMERA")
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        //二维码扫描
                        EventBus.getDefault().postSticky(new RefreshEvent(65));
                        // postSticky keeps the event so that a subscriber registering after this
                        // call still receives it.
                        new ScanUtil().goScan(new IntentIntegrator(WaitInstallFragment.this.getActivity()));
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that IntentIntegrator did not start,
        // so unrelated results pass through untouched.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            // A scanned value replaces the search text and the list reloads from page 1 with it as
            // the name filter.
            if (scanResult.getContents() != null) {
                String result = scanResult.getContents();
                etSearch.setText("" + result);
                page = 1;
                presenter.getData();
            } else {
                // With no scanned contents, a reply with result code 33 and data is handled the
                // same way, using its "deviceNo" extra as the search text.
                if (data != null) {
                    if (resultCode == 33) {
                        //若返回结果有所需要数据，获取数据操作UI
                        String result = data.getStringExtra("deviceNo");
                        etSearch.setText("" + result);
                        page = 1;
                        presenter.getData();
                    }
                }
            }
        }
    }

}
