/*
 * Shows one site's details and lets the user edit it: site info with an AMap marker, the first
 * responsible person, an editable contact list, and two sideways-paged record lists. initView sets
 * up the adapters and fires the first presenter loads. Each result comes back through its own
 * callback, which fills a shared list or labels and notifies the matching adapter. Values the
 * View-interface getters expose (delete ids, new contact name and phone, page numbers) are set
 * just before the presenter call that needs them. Edits, map picks and scans run in other
 * activities started for result, and onActivityResult reloads data or forwards the new values to
 * the presenter.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.Dialog.AddLinkmanDialog;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.ChangeEditActivity;
import com.ralraro.commonframe.activity.home.activity.AddDeviceCameraActivity;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.commonframe.activity.home.activity.MapActivity;
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;
import com.ralraro.commonframe.activity.home.activity.NewCommonScanActivity;
import com.ralraro.commonframe.activity.message.activity.FireListActivity;
import com.ralraro.commonframe.activity.mine.Interface.NewSiteDetailListener;
import com.ralraro.commonframe.activity.mine.presenter.NewSiteDetailPresenter;
import com.ralraro.commonframe.adapter.mine.NewLinkmanAdapter;
import com.ralraro.commonframe.adapter.mine.SiteHistoryAdapter;
import com.ralraro.commonframe.adapter.mine.SiteWaitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.LinkmanBean;
import com.ralraro.commonframe.bean.SiteDetailBean;
import com.ralraro.commonframe.bean.SiteHistoryBean;
import com.ralraro.commonframe.bean.SiteManagementBean;
import com.ralraro.commonframe.bean.SiteWaitBean;
import com.ralraro.commonframe.utils.ObservableScrollView;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.activity.DeviceDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 场所详情
 */

public class SiteDetailActivity extends BaseActivity implements NewSiteDetailListener.View{

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.iv_people_set)
    ImageView ivPeopleSet;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_detail_location)
    LinearLayout llDetailLocation;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;
    @BindView(R.id.ll_place_name)
    LinearLayout llPlaceName;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    /**
     * Created in initPresenter with this activity as its view; every load and change in this
     * screen goes through it.
     */
    NewSiteDetailPresenter presenter;
    @BindView(R.id.tv_region_name)
    TextView tvRegionName;
    @BindView(R.id.ll_region_name)
    LinearLayout llRegionName;
    @BindView(R.id.ll_place)
    LinearLayout llPlace;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_detail_location)
    TextView tvDetailLocation;
    @BindView(R.id.tv_agreement_people)
    TextView tvAgreementPeople;
    @BindView(R.id.ll_agreement_people)
    LinearLayout llAgreementPeople;
    @BindView(R.id.tv_agreement_num)
    TextView tvAgreementNum;
    @BindView(R.id.ll_agreement_num)
    LinearLayout llAgreementNum;
    @BindView(R.id.rv_list_people)
    RecyclerView rvListPeople;
    @BindView(R.id.ll_contacts_gone)
    LinearLayout llContactsGone;
    @BindView(R.id.rv_list_history)
    RecyclerView rvListHistory;
    @BindView(R.id.rv_list_wait)
    RecyclerView rvListWait;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data_history)
    TextView tvNoDataHistory;
    @BindView(R.id.horizontal_scroll_view_history)
    ObservableScrollView horizontalScrollViewHistory;
    @BindView(R.id.tv_no_data_wait)
    TextView tvNoDataWait;
    @BindView(R.id.horizontal_scroll_view_wait)
    ObservableScrollView horizontalScrollViewWait;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_no_data_people)
    TextView tvNoDataPeople;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Read from the "siteId" intent extra in initView, returned by getSiteId and forwarded when a
     * scanned device is added.
     */
    String siteId = "";//场所id
    /**
     * Filled from the detail's deployment value in onSuccess and passed as "siteName" to
     * AddDeviceDetailActivity.
     */
    String siteName = "";//场所名称
    /**
     * Falls back to the "user_id" stored in Hawk when the intent carries none or an empty value.
     */
    String userId = "";//用户id

    AMap aMap;//地图对象
    LatLonPoint latLonPoint;//中心点坐标
    NewLinkmanAdapter adapter;//联系人适配器
    /**
     * Backing list of NewLinkmanAdapter, replaced wholesale in onLinkSuccess. Each item's
     * isShowClick flag shows its selector and its isClick flag marks it for deletion.
     */
    List<LinkmanBean.DataBean> siteDatas = new ArrayList<>();

    AddLinkmanDialog addLinkManDialog;//添加联系人弹框
    /**
     * Phone of the first responsible-person record, set only when onSuccess receives a non-empty
     * list.
     */
    String agreementPhone = "";
    /**
     * Request code for both ChangeEditActivity edits; an OK result reloads the detail, the duty
     * person and the contacts.
     */
    int CHANGE_CODE = 235;
    /**
     * etName and etPhone hold the add dialog's input and are set right before
     * presenter.addLinkMan, so getName and getPhone return them.
     */
    String etName = "";
    String etPhone = "";
    /**
     * Comma-joined ids of the selected contacts, built on delete confirm and reset to empty in
     * onDeleteSuccess.
     */
    String deleteId = "";
    /**
     * Id of the site detail record from onSuccess, sent as "changeId" to both edit screens.
     */
    String detailId = "";
    String agreementId = "";
    /**
     * Mirrors whether llContactsGone is visible; adding or entering delete mode hides the panel
     * and resets this to false.
     */
    boolean isContactsShown = false;//联系人展开
    /**
     * While true, tapping a contact toggles its selection and the tv_next confirm button is
     * visible.
     */
    boolean isShowDelete = false;//点击删除
    /**
     * Request code for MapSearchActivity; its OK result carries the picked coordinates and address
     * parts.
     */
    int GOTO_CODE = 21;
    /**
     * Coordinates are kept as strings. A map pick stores "" + double, so 30.5 becomes "30.5" and a
     * missing extra becomes "0.0".
     */
    String longtitude = "";
    String latitude = "";
    /**
     * Size of the last contact list received; ll_delete refuses to enter delete mode while it is
     * 0.
     */
    int contactsNum = 0;//联系人数量
    @Override
    public void initPresenter() {
        presenter = new NewSiteDetailPresenter(this);
    }

    /**
     * pageHistory and pageWait are 1-based page counters. A page-1 result replaces its list and
     * later pages append to it.
     */
    int pageHistory = 1;
    int pageWait = 1;
    SiteHistoryAdapter siteHistoryAdapter;//历史异常
    SiteWaitAdapter siteWaitAdapter;//等待异常
    List<SiteHistoryBean.DataListBean> siteHistoryData = new ArrayList<>();
    List<SiteWaitBean.DataListBean> siteWaitData = new ArrayList<>();
    /**
     * Location text passed as the address to MapActivity and used as the marker snippet.
     */
    String siteLocation="";
    @Override
    public void initView() {
        // The loading indicator stays up until onSuccess for the detail or onFile stops it.
        startLoading();
        // The title's right icon first asks for camera permission and then opens the scanner.
        clickTitle(this, "场所详情",R.drawable.icon_code_small,true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPowerPhoto();
            }
        });

        // getSiteId returns this id, and the loads at the end of initView run only after it has
        // been read.
        siteId = getIntent().getStringExtra("siteId");
        userId= getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)){
            userId = (String) Hawk.get("user_id");
        }

        // One vertical column, so contacts stack as a plain list.
        rvListPeople.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new NewLinkmanAdapter(R.layout.item_site_link_man, siteDatas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside delete mode a tap does nothing. Inside it the tap flips the item's
                // isClick flag and redraws the whole list.
                if (isShowDelete){
                    siteDatas.get(position).setIsClick(!siteDatas.get(position).getIsClick());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        rvListPeople.setAdapter(adapter);

        // Two rows laid out horizontally; the rows sit inside horizontalScrollViewHistory, whose
        // end-of-scroll listener drives paging.
        rvListHistory.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        siteHistoryAdapter = new SiteHistoryAdapter(R.layout.item_history_device, siteHistoryData);
        rvListHistory.setAdapter(siteHistoryAdapter);

        rvListWait.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        siteWaitAdapter = new SiteWaitAdapter(R.layout.item_wait_device, siteWaitData);
        rvListWait.setAdapter(siteWaitAdapter);

        siteWaitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Only a "/app/company" login type opens FireListActivity with the record's device
                // and group ids; other login types ignore taps.
                if ("/app/company".equals(Hawk.get("login_type"))) {
                    // 查看异常详情
                    startActivity(new Intent()
                            .putExtra("deviceId", siteWaitData.get(i).getDeviceId())
                            .putExtra("groupId", siteWaitData.get(i).getGroupId())
                            .setClass(SiteDetailActivity.this, FireListActivity.class));
                }
            }
        });
        // Five independent loads, each reported through its own callback; the history and wait
        // loads use page 1 at this point.
        presenter.getLinkMan();
        presenter.getSiteDetail();
        presenter.getSiteDuty();
        presenter.getHistory();
        presenter.getWait();

        // Pull-to-refresh reloads the detail, the duty person and the contacts but not the two
        // paged lists; onSuccess for the detail calls finishRefresh.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getSiteDetail();
                presenter.getSiteDuty();
                presenter.getLinkMan();
            }
        });
        srlRefresh.setEnableLoadMore(false);

        horizontalScrollViewHistory.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Fires when the right edge of the viewport meets the content's width. For
                // example, 1200px of content in a 400px view triggers at scrollX 800; the page
                // counter then advances and onHistorySuccess appends the next page.
                if (scrollView.getScrollX() + scrollView.getWidth() ==
                        horizontalScrollViewHistory.getChildAt(0).getMeasuredWidth()) {
                    //如果滚动到底部了
                    showShortToast("加载新数据中...");
                    pageHistory++;
                    presenter.getHistory();
                }
            }
        });
        horizontalScrollViewWait.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Same end-of-scroll test for the wait list, advancing pageWait so onWaitSuccess
                // appends instead of replacing.
                if (scrollView.getScrollX() + scrollView.getWidth() ==
                        horizontalScrollViewWait.getChildAt(0).getMeasuredWidth()) {
                    //如果滚动到底部了
                    showShortToast("加载新数据中...");
                    pageWait++;
                    presenter.getWait();
                }
            }
        });
    }
    @OnClick({2131297009, 2131297008, 2131296923, 2131296871, 2131296870, 2131296767, 2131296860, 2131296921,
            2131297786, 2131296985})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids with no case below do nothing.
        switch (view.getId()) {
            // Requests location permission; only when it is granted does MapSearchActivity open
            // for GOTO_CODE.
            case R.id.ll_place://定位
                getPower();
                break;
            case R.id.ll_map:
                // Passes the coordinates as the strings currently held, which may still be empty
                // before the detail has loaded.
                startActivity(new Intent().putExtra("longtitude", "" + longtitude)
                        .putExtra("latitude", "" + latitude)
                        .putExtra("address",siteLocation)
                        .setClass(this, MapActivity.class));
                break;
            case R.id.tv_next:
                // The cancel button does nothing, so the selection and delete mode stay as they
                // are.
                BaseDialog.DialogCallBack callBack1 = new BaseDialog.DialogCallBack() {
                    @Override public void leftBtn() {
                    }
                    @Override public void rightBtn() {
                        // The selected contact ids are joined with commas, e.g. ids 3 and 7 give
                        // "3,7". deleteId is rebuilt from the current selection on every confirm.
                        deleteId = "";
                        for (int i = 0; i < siteDatas.size(); i++) {
                            if (siteDatas.get(i).getIsClick()) {
                                if (TextUtils.isEmpty(deleteId)) {
                                    deleteId = siteDatas.get(i).getId();
                                } else {
                                    deleteId = deleteId + "," + siteDatas.get(i).getId();
                                }
                            }
                        }

                        // Loading stays up until onDeleteSuccess or onFile stops it.
                        startLoading();
                        presenter.delData();
                    }
                };
                BaseDialog dialog1 = new BaseDialog();
                dialog1.BaseDialog(this, "温馨提示：", "你确定要删除该联系人吗？", "取消", "确定", callBack1);
                break;
            case R.id.iv_people_set:
                // Flips the hidden contacts panel and keeps isContactsShown in step with its
                // visibility.
                if (isContactsShown){
                    llContactsGone.setVisibility(View.GONE);
                }else {
                    llContactsGone.setVisibility(View.VISIBLE);
                }
                isContactsShown = !isContactsShown;
                break;
            case R.id.ll_add:
                // Closes the contacts panel before the add dialog opens so that both are never
                // shown together.
                llContactsGone.setVisibility(View.GONE);
                isContactsShown = false;
                showAddDialog();
                break;
            case R.id.ll_place_name:
                // Opens the shared edit screen with the current name as starting text; an OK
                // result comes back under CHANGE_CODE and triggers a reload.
                startActivityForResult(new Intent().putExtra("titleBar","修改场所名称")
                        .putExtra("changeType", "63")
                        .putExtra("changeId", detailId)
                        .putExtra("textDetail", tvPlaceName.getText().toString())
                        .setClass(this, ChangeEditActivity.class), CHANGE_CODE);
                break;
            case R.id.ll_detail_location:
                // Same edit screen and request code as the place name, with a different change
                // type and the detailed address as starting text.
                startActivityForResult(new Intent().putExtra("titleBar","修改详细地址")
                        .putExtra("changeType", "64").putExtra("changeId", detailId)
                        .putExtra("textDetail", tvDetailLocation.getText().toString())
                        .setClass(this, ChangeEditActivity.class), CHANGE_CODE);
                break;
            case R.id.ll_delete:
                // With no contacts there is nothing to select, so delete mode is not entered and
                // the flag stays unchanged.
                if (contactsNum == 0) {
                    showShortToast("暂无联系人");
                    return;
                }
                // Each press toggles the mode. Entering it shows every item's selector and the
                // confirm button; leaving it hides both.
                isShowDelete = !isShowDelete;
                llContactsGone.setVisibility(View.GONE);
                isContactsShown = false;
                if (isShowDelete) {
                    tvNext.setVisibility(View.VISIBLE);
                    for (int i = 0; i < siteDatas.size(); i++) {
                        siteDatas.get(i).setIsShowClick(true);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    tvNext.setVisibility(View.GONE);
                    for (int i = 0; i < siteDatas.size(); i++) {
                        siteDatas.get(i).setIsShowClick(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    //返回场所信息
    @Override
    public String getSiteId() {
        // These getters return the screen's current state for the presenter to read; each is set
        // before the call that needs it.
        return siteId;
    }
    @Override
    public String getPageHistory() {
        // Page numbers are returned as strings, so page 3 becomes "3".
        return "" + pageHistory;
    }
    @Override
    public String getPageWait() {
        return "" + pageWait;
    }
    @Override
    public String getId() {
        // Empty unless a delete has just been confirmed, since rightBtn rebuilds it and
        // onDeleteSuccess clears it.
        return deleteId;
    }

    @Override
    public String getName() {
        return etName;
    }

    @Override
    public String getPhone() {
        return etPhone;
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public void onAddLinkManSuccess() {
        presenter.getLinkMan();
        stopLoading();
    }
    @Override
    public void onDeleteSuccess() {
        deleteId = "";
        llContactsGone.setVisibility(View.GONE);
        isShowDelete = false;
        tvNext.setVisibility(View.GONE);
        for (int i = 0; i < siteDatas.size(); i++) {
            siteDatas.get(i).setIsShowClick(false);
        }
        adapter.notifyDataSetChanged();
        presenter.getLinkMan();
        stopLoading();
    }
    @Override
    public void onLocationSuccess() {
        presenter.getSiteDetail();
    }
    @Override
    public void onHistorySuccess(SiteHistoryBean body) {
        if (pageHistory == 1) {
            siteHistoryData.clear();
        }
        siteHistoryData.addAll(body.getDataList());
        if (siteHistoryData.size() == 0) {
            horizontalScrollViewHistory.setVisibility(View.GONE);
            tvNoDataHistory.setVisibility(View.VISIBLE);
        } else {
            siteHistoryAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onWaitSuccess(SiteWaitBean bean) {
        if (pageWait == 1) {
            siteWaitData.clear();
        }

        siteWaitData.addAll(bean.getDataList());
        if (siteWaitData.size() == 0) {
            horizontalScrollViewWait.setVisibility(View.GONE);
            tvNoDataWait.setVisibility(View.VISIBLE);
        } else {
            siteWaitAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onSuccess(SiteDetailBean body) {
        siteLocation = body.getLocation();
        longtitude = body.getLongtitude();
        latitude = body.getLatitude();
        detailId = body.getId();
        tvSiteName.setText(body.getRegionName());
        tvSiteLocation.setText(body.getLocation());
        siteName = body.getDeployment();
        tvPlaceName.setText(body.getDeployment());
        tvRegionName.setText(body.getRegionName());
        tvPlace.setText(body.getLocation());
        tvDetailLocation.setText(body.getDetailLocation());

        if (srlRefresh!=null)srlRefresh.finishRefresh();
        // The map is drawn only when both coordinates are non-empty. Double.valueOf parses them,
        // so "31.2" and "121.5" place the marker at 31.2, 121.5.
        if (!TextUtils.isEmpty(body.getLatitude())&& !TextUtils.isEmpty(body.getLongtitude())){
            createMap(Double.valueOf(body.getLatitude()),Double.valueOf(body.getLongtitude()));
        }
        stopLoading();
    }

    @Override
    public void onSuccess(List<SiteManagementBean> body) {

        if (body!=null&&body.size()>0) {
            agreementId =body.get(0).getId();
            tvAgreementPeople.setText(body.get(0).getName());
            tvAgreementNum.setText(body.get(0).getPhone());
            agreementPhone = body.get(0).getPhone();
        }
    }

    @Override
    public void onLinkSuccess(List<LinkmanBean.DataBean> data) {
        // A null list leaves the contacts unchanged. Otherwise the list is replaced, contactsNum
        // is updated and either the list or the no-data text is shown.
        if (data!=null){
            contactsNum = data.size();
            siteDatas.clear();
            siteDatas.addAll(data);
            if (siteDatas.size() == 0) {
                rvListPeople.setVisibility(View.GONE);
                tvNoDataPeople.setVisibility(View.VISIBLE);
            } else {
                rvListPeople.setVisibility(View.VISIBLE);
                tvNoDataPeople.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
    }
    //检测设备返回结果
    @Override
    public void onCheckSuccess(CheckDeviceBean body) {
        // An add state of "1" opens DeviceDetailActivity with isHaveManege set to false. Any other
        // state opens an add screen: one fixed group id goes to AddDeviceCameraActivity, and every
        // other group goes to AddDeviceDetailActivity with this site's id and name.
        if ("1".equals(body.getAddState())) {
            startActivity(new Intent()
                    .putExtra("deviceId", body.getDeviceId())
                    .putExtra("isHaveManege", false)
                    .setClass(this, DeviceDetailActivity.class));
        } else {
            if ("000002".equals(body.getGroupId())) {
                startActivity(new Intent(this, AddDeviceCameraActivity.class));
            } else {
                Intent intent = new Intent(this, AddDeviceDetailActivity.class);
                intent.putExtra("deviceType",body.getTypeName());
                intent.putExtra("groupId",body.getGroupId());
                intent.putExtra("id",body.getDeviceId());
                intent.putExtra("siteId", siteId);
                intent.putExtra("siteName", siteName);
                startActivity(intent);
            }
        }
    }

    //获取定位权限
    private void getPower() {
        // Acp asks for fine location. If granted, MapSearchActivity opens with the current
        // coordinate strings as its start point.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(new Intent().putExtra("longtitude", longtitude)
                                .putExtra("latitude", latitude)
                                .setClass(SiteDetailActivity.this, MapSearchActivity.class), GOTO_CODE);

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        onFile(getResources().getString(R.string.no_locate_permission_need_open));
                    }
                });
    }
    //显示添加联系人弹框
    private void showAddDialog() {
        // A new dialog is built on every call. The inflated layout serves only as the anchor for
        // centering the popup.
        addLinkManDialog = new AddLinkmanDialog(this);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_add_linkman, null);
        addLinkManDialog.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        addLinkManDialog.setOnItemClick(new AddLinkmanDialog.selectOnclick() {
            @Override
            public void OnItemClick(int position, String name, String phone) {
                // Position 1 stores the name and phone, starts the add and closes the dialog;
                // position 2 only closes it.
                switch (position) {
                    case 1://	提交
                        etName = name;
                        etPhone = phone;
                        startLoading();
                        presenter.addLinkMan();
                        addLinkManDialog.dismiss();
                        break;
                    case 2:
                        addLinkManDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Always marks this screen's own result as OK, whichever child result arrived, even a
        // cancelled one.
        setResult(RESULT_OK);
        if (resultCode == RESULT_OK && requestCode == CHANGE_CODE) {
            if (presenter!=null) {
                startLoading();
                presenter.getSiteDetail();
                presenter.getSiteDuty();
                presenter.getLinkMan();
            }
        }else if (requestCode == GOTO_CODE && resultCode == RESULT_OK) {
            // If an extra is missing, the default 0 is stored, which becomes "0.0".
            longtitude = "" + data.getDoubleExtra("longitude", 0);
            latitude = "" + data.getDoubleExtra("latitude", 0);
            String district = data.getStringExtra("district");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String address = data.getStringExtra("address");
            String adCode = data.getStringExtra("adCode");

            // The region is province, city and district joined with no separator. The labels
            // update at once, and getMap sends the full address, the region, the coordinates and
            // adCode.
            String location = province + city + district;

            tvPlace.setText(province + city + district + address);
            tvRegionName.setText(province + city + district);
            presenter.getMap(latitude,province + city + district + address, longtitude, adCode,location);

        } else if (data != null && resultCode == 33) {
            // A result code of 33 with a "deviceNo" extra is checked through the same device check
            // as a scan.
            String deviceNo = data.getStringExtra("deviceNo");
            presenter.checkDeviceId(deviceNo);
        } else if (data != null && requestCode == 56) {
            // 56 is the request code getPowerPhoto uses for the scanner, which returns the scanned
            // text under "SCAN_RESULT".
            String result = data.getStringExtra("SCAN_RESULT");
            presenter.checkDeviceId(result);
        }
    }

    private void createMap(double lat, double lng) {
        // The same lat and lng are used for both the marker position and latLonPoint.
        LatLng latLng = new LatLng(lat, lng);
        latLonPoint = new LatLonPoint(lat,lng);
        latLonPoint.setLatitude(lat);
        latLonPoint.setLongitude(lng);
        AMapOptions aMapOptions = new AMapOptions()
                .camera(new CameraPosition(latLng, 10, 0, 0));
        mMapView.onCreate(getSavedInstanceState());
        // Gesture settings and the initial zoom are applied only when the map object is first
        // created. Every detail load moves the camera and replaces the marker, and
        // mMapView.onCreate still runs on every call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setTiltGesturesEnabled(false);//是否允许视图倾斜
            aMap.getUiSettings().setRotateGesturesEnabled(false);//是否允许地图旋转手势控制
            aMap.getUiSettings().setZoomControlsEnabled(false);//是否显示默认的放大按钮。
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//我的位置按钮
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
        }
        // clear drops the previous marker, so repeated detail loads leave exactly one marker at
        // the current position.
        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        aMap.addMarker(new MarkerOptions().position(latLng)
                .snippet(siteLocation));
    }
    //扫码获取权限
    private void getPowerPhoto() {
        // Acp asks for camera permission. If granted, a sticky RefreshEvent(66) is posted before
        // the scanner opens, and its result returns under request code 56.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        EventBus.getDefault().postSticky(new RefreshEvent(66));
                        IntentIntegrator intentIntegrator = new IntentIntegrator(SiteDetailActivity.this);
                        intentIntegrator.setCaptureActivity(NewCommonScanActivity.class);
                        intentIntegrator.setPrompt("将二维码/条形码放入框内，即可自动扫描");
                        intentIntegrator.setOrientationLocked(true);//扫描方向固定
                        intentIntegrator.setBarcodeImageEnabled(false);//不保存条码图片
                        intentIntegrator.setBeepEnabled(true);//设置beep
                        intentIntegrator.setCameraId(0);//使用后置摄像头
                        startActivityForResult(intentIntegrator.createScanIntent(), 56);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the base class tears down the activity.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }
    @Override
    public int getLayoutId() {
        // BaseActivity inflates this layout; every @BindView id above must exist in it.
        return R.layout.activity_new_site_detail;
    }
}
