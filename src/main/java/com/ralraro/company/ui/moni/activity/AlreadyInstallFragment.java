/*
 * Shows the installed devices of one device group as a paged list with pull-to-refresh. Each entry
 * holds people, and each person holds their own device list. Requests go through
 * AlreadyInstallPresenter, which reads its query inputs back through the View getters (page, group
 * id, search text, site category, area id) and answers through onSuccess, onSuccessSiteDev or
 * onFile. The page and loadingMore fields are shared by the refresh, load-more and failure paths,
 * so a failed load-more can undo its page step. Non-empty search text selects getData and empty
 * text selects getAreaSite; tapping a device opens a detail screen chosen by the group id.
 */
package com.ralraro.company.ui.moni.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
import com.ralraro.commonframe.activity.device.activity.AirGuardActivity;
import com.ralraro.commonframe.activity.device.activity.ArcActivity;
import com.ralraro.commonframe.activity.device.activity.CuControllerActivity;
import com.ralraro.commonframe.activity.device.activity.CurtainsDetailActivity;
import com.ralraro.commonframe.activity.device.activity.ElectricDetailActivity;
import com.ralraro.commonframe.activity.device.activity.HydrantDetailActivity;
import com.ralraro.commonframe.activity.device.activity.NewCameraPlayActivity;
import com.ralraro.commonframe.activity.device.activity.SmartElectricityActivity;
import com.ralraro.commonframe.activity.device.activity.TempAndHActivity;
import com.ralraro.commonframe.activity.device.activity.TempChartActivity;
import com.ralraro.commonframe.activity.device.activity.TransmissionDetailActivity;
import com.ralraro.commonframe.activity.device.activity.VideoHivActivity;
import com.ralraro.commonframe.activity.device.activity.WaterDetailActivity;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.company.adapter.AlreadyInstallAdapter;
import com.ralraro.company.adapter.AlreadyInstallPropleAdapter;
import com.ralraro.company.bean.AlreadyInstallBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.Interface.AlreadyInstallListener;
import com.ralraro.company.ui.moni.presenter.AlreadyInstallPresenter;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The suppression is needed because the class has a constructor that takes an argument, which the
 * fragment lint check flags; a fragment recreated by the system goes through the no-argument
 * constructor instead.
 */
@SuppressLint("ValidFragment")
public class AlreadyInstallFragment extends BaseFragment implements AlreadyInstallListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * Created in initPresenter; every data request in this class goes through it, and its replies
     * come back through the View callbacks below.
     */
    AlreadyInstallPresenter presenter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tcv_search)
    YcCardView tcvSearch;

    AlreadyInstallAdapter adapter;
    /**
     * Top-level entries, indexed by group position in the adapter callbacks; cleared in place when
     * page 1 arrives and appended to for later pages.
     */
    List<AlreadyInstallBean> alreadyInstallBeans = new ArrayList<>();
    /**
     * One-based page of the top-level list, handed to the presenter as a string by getPage;
     * refresh and every new search reset it to 1, and load-more increases it.
     */
    int page = 1;
    /**
     * True only between a load-more request and its reply, so onFile can tell whether the page
     * must be stepped back.
     */
    boolean loadingMore = false;
    String groupId = "";
    /**
     * Holds the searchId returned by the search screen; the presenter reads it through
     * siteCategory().
     */
    String siteCategory = "";
    /**
     * Request code for the search screen; onActivityResult checks it only when the result is not a
     * scan reply.
     */
    static final int SEARCH_CACK = 68;

    public AlreadyInstallFragment() {
    }

    @SuppressLint("ValidFragment")
    public AlreadyInstallFragment(String groupId) {
        this.groupId = groupId;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_search_recycview;
    }

    @Override
    protected void initView() {
        // Replaces the constructor's value with the hosting activity's groupId extra, so that
        // extra decides the queries, the search screen's group and the detail routing.
        groupId = getActivity().getIntent().getStringExtra("groupId");
        baseTitleBar.setVisibility(View.GONE);
        // A staggered grid with one vertical column, which lays the entries out as a plain
        // vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The GetDev callback does two things: it loads each person's devices lazily, page by
        // page, and it opens the detail screen when a device is tapped.
        adapter = new AlreadyInstallAdapter(R.layout.item_already_install, alreadyInstallBeans, new AlreadyInstallPropleAdapter.GetDev() {
            @Override
            public void getDev(int groupPosition, int personPosition, boolean isLoadMore) {
                //点击查看设备
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    // Per-person device requests are made only while the search box is empty,
                    // matching the getAreaSite listing; with search text present, expanding a
                    // person sends nothing.
                    if (isLoadMore) {
                        // Load-more advances this person's own page counter before asking. For
                        // example, a person on page 2 requests page 3, and onSuccessSiteDev
                        // appends that reply to the devices already shown.
                        alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).setPage(alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getPage() + 1);
                        presenter.getAreaSiteDev(groupPosition, personPosition,
                                alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getPage(),
                                alreadyInstallBeans.get(groupPosition).getSiteId(),
                                alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getUserId());
                    } else {
                        // The first expansion finds a page below 1, sets it to 1 and fetches page
                        // 1. Later expansions see 1 or more and reuse the devices already loaded
                        // instead of fetching again.
                        if (alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getPage() < 1) {
                            alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).setPage(1);
                            presenter.getAreaSiteDev(groupPosition, personPosition, 1,
                                    alreadyInstallBeans.get(groupPosition).getSiteId(),
                                    alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getUserId());
                        }
                    }
                }
            }

            @Override
            public void devItemClick(int groupPosition, int personPosition, int devPosition) {
                //点击查看设备详情
                if ("000001".equals(groupId)) {
                    // Several group ids, here and further down, share DeviceDetailActivity with
                    // isHaveManege set to true.
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .putExtra("isHaveManege", true)
                            .setClass(getActivity(), DeviceDetailActivity.class));
                } else if ("000002".equals(groupId)) {//视频
                    // VideoHivActivity is used only when both accessToken and deviceCode are
                    // non-empty, and it receives both values; otherwise only the device id goes to
                    // NewCameraPlayActivity.
                    if (!TextUtils.isEmpty(alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getAccessToken()) &&
                            !TextUtils.isEmpty(alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceCode())) {
                        startActivity(new Intent()
                                .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                                .putExtra("accessToken", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getAccessToken())
                                .putExtra("deviceCode", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceCode())
                                .setClass(getActivity(), VideoHivActivity.class));
                    } else {
                        startActivity(new Intent()
                                .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                                .setClass(getActivity(), NewCameraPlayActivity.class));
                    }
                } else if ("000003".equals(groupId)) {
                    // This screen receives the device id under the key airDevId rather than
                    // deviceId.
                    startActivity(new Intent()
                            .putExtra("airDevId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .setClass(getActivity(), AirGuardActivity.class));
                } else if ("000004".equals(groupId)) {
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .setClass(getContext(), WaterDetailActivity.class));
                } else if ("000005".equals(groupId)) {
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .setClass(getContext(), CurtainsDetailActivity.class));
                } else if ("000006".equals(groupId)) {
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .putExtra("isHaveManege", true)
                            .setClass(getActivity(), DeviceDetailActivity.class));
                } else if ("000007".equals(groupId)) {
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .setClass(getContext(), ElectricDetailActivity.class));
                } else if ("000010".equals(groupId)) {
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .setClass(getContext(), TransmissionDetailActivity.class));
                } else if ("000012".equals(groupId)) {
                    // The type extra carries the group id here as a literal, while the
                    // TempAndHActivity branch below passes the groupId field itself.
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .putExtra("type", "000012")
                            .setClass(getContext(), TempChartActivity.class));
                } else if ("000013".equals(groupId)) {
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .setClass(getContext(), SmartElectricityActivity.class));
                } else if ("000014".equals(groupId)) {
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .setClass(getContext(), HydrantDetailActivity.class));
                } else if ("000015".equals(groupId)) {
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .putExtra("isHaveManege", true)
                            .setClass(getActivity(), DeviceDetailActivity.class));
                } else if ("000018".equals(groupId)) {
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .putExtra("type", groupId)
                            .setClass(getContext(), TempAndHActivity.class));
                }else if("000017".equals(groupId)){
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .setClass(getContext(), ArcActivity.class));
                }else if ("000019".equals(groupId)){
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .putExtra("isHaveManege", true)
                            .setClass(getActivity(), DeviceDetailActivity.class));
                }else if ("000021".equals(groupId)) {
                    startActivity(new Intent()
                            .putExtra("deviceId", alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().get(devPosition).getDeviceId())
                            .setClass(getActivity(), CuControllerActivity.class));
                }

            }
        });
        rvList.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1 and repeats whichever query the search text selects;
        // onSuccess then clears the old entries before adding the new ones.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    presenter.getData();
                } else {
                    presenter.getAreaSite();
                }

            }
        });
        // Load-more raises the page and sets loadingMore before the request, so a failure can roll
        // it back. For example, the page goes from 2 to 3, and onFile returns it to 2.
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadingMore = true;
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    presenter.getData();
                } else {
                    presenter.getAreaSite();
                }
            }
        });
        // Initial load; the loading indicator stays up until onSuccess or onFile calls
        // stopLoading.
        startLoading();
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            presenter.getData();
        } else {
            presenter.getAreaSite();
        }

        // The QR icon asks for camera permission before any scan is started.
        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPowerPhoto();
            }
        });
        // Both the search card and the search field open SearchActivity with the current group id
        // and text. The result comes back to onActivityResult under SEARCH_CACK.
        tcvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent().
                        putExtra("groupId", groupId).
                        putExtra("contentText", etSearch.getText().toString()).
                        setClass(getActivity(), SearchActivity.class), SEARCH_CACK);
            }
        });
        // Not focusable, so tapping never brings up the keyboard; the text changes only through
        // search or scan results.
        etSearch.setFocusable(false);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent().
                        putExtra("groupId", groupId).
                        putExtra("contentText", etSearch.getText().toString()).
                        setClass(getActivity(), SearchActivity.class), SEARCH_CACK);
            }
        });
    }

    /**
     * No lazy loading takes place here; the first request is sent from initView.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    public void initPresenter() {
        presenter = new AlreadyInstallPresenter(this);
    }

    /**
     * The presenter takes the page as text; for example, page 3 is returned as "3".
     */
    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getName() {
        return etSearch.getText().toString();
    }

    @Override
    public String siteCategory() {
        return siteCategory;
    }

    /**
     * Reads area_id from Hawk storage; the stored value must be a String, or the cast throws
     * ClassCastException.
     */
    @Override
    public String getAreaId() {
        return (String) Hawk.get("area_id");
    }

    /**
     * Page 1 replaces the list and later pages append to it. For example, a refresh drops all old
     * entries first, while a load-more of page 2 keeps page 1's entries and adds the new ones
     * after them.
     */
    @Override
    public void onSuccess(List<AlreadyInstallBean> list) {
        if (page == 1) {
            alreadyInstallBeans.clear();
        }
        alreadyInstallBeans.addAll(list);
        adapter.notifyDataSetChanged();
        loadingMore = false;
        // A reply that arrives after the views were unbound has nothing more to show.
        if (tvNoData == null || rvList == null) {
            return;
        }
        // The emptiness check runs after merging, so the no-data text appears only when the
        // accumulated list is empty, not just the latest page.
        if (alreadyInstallBeans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }

        // Both finish calls are made because the same reply may end either a refresh or a
        // load-more.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onSuccessSiteDev(List<AlreadyInstallBean.PersonListBean.DevListBean> dataBeans, int groupPosition, int personPosition) {
        // The reply arrives asynchronously, so the requested positions are checked against the
        // current list before use, since a refresh in between may have shrunk it. A null or empty
        // reply changes nothing.
        if (dataBeans != null && dataBeans.size() > 0 && groupPosition < alreadyInstallBeans.size() && alreadyInstallBeans.get(groupPosition) != null &&
                personPosition < alreadyInstallBeans.get(groupPosition).getPersonList().size() &&
                alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition) != null) {
            // Devices are appended to the person's existing list, so page 1 and the later pages
            // accumulate in order.
            alreadyInstallBeans.get(groupPosition).getPersonList().get(personPosition).getDevList().addAll(dataBeans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Failure path for every presenter request. It shows the message, undoes a pending load-more
     * page step and stops all loading indicators.
     */
    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // Only a load-more failure steps the page back; a failed refresh or search leaves the page
        // at 1.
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
     * Requests the camera permission through Acp and starts the ZXing scan only after it is
     * granted; a denial only shows a toast.
     */
    private void getPowerPhoto() {
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(
                                Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The event is posted as sticky before the scan starts, so an EventBus
                        // subscriber that registers later still receives it.
                        EventBus.getDefault().postSticky(new RefreshEvent(65));
                        new ScanUtil().goScan(new IntentIntegrator(getActivity()));
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    /**
     * Handles three kinds of reply: a scan with contents, a contentless reply with result code 33
     * that carries a deviceNo extra, and the search screen under SEARCH_CACK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns non-null only for ZXing's own request code, so every other
        // request, including SEARCH_CACK, falls through to the switch below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Without scanned contents, only a reply with data and result code 33 is used; its
            // deviceNo becomes the search text and the list restarts at page 1.
            if (result.getContents() == null) {
                if (data != null && resultCode == 33) {
                    String deviceNo = data.getStringExtra("deviceNo");
                    etSearch.setText("" + deviceNo);
                    page = 1;
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        presenter.getData();
                    } else {
                        presenter.getAreaSite();
                    }
                }
            } else {
                // The scanned text becomes the search text and the list restarts from page 1;
                // non-empty text then queries through getData.
                String qRcode = result.getContents();
                etSearch.setText("" + qRcode);
                page = 1;
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    presenter.getData();
                } else {
                    presenter.getAreaSite();
                }
            }
        } else {
            switch (requestCode) {
                case SEARCH_CACK:
                    // The search screen returns searchName as the visible text and searchId as the
                    // site category, and both feed the next request from page 1.
                    if (resultCode == Activity.RESULT_OK) {
                        String searchName = data.getStringExtra("searchName");
                        String searchId = data.getStringExtra("searchId");
                        // Nothing changes if the presenter has not been created yet, so the search
                        // text and category stay as they were.
                        if (presenter != null) {
                            etSearch.setText(searchName);
                            siteCategory = searchId;
                            page = 1;
                            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                                presenter.getData();
                            } else {
                                presenter.getAreaSite();
                            }
                        }
                    }
                    break;
            }

        }
    }
}
