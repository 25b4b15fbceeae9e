/*
 * Runs a device-list screen with a drawer of device groups, four count tiles, a site search box
 * with a suggestion panel, a QR scan entry and an expanding add menu, and opens a detail screen
 * for each tapped device based on its group code. The fragment is the view for
 * NewNewDevicePresenter: each user action first sets the shared query fields (page, groupId,
 * siteId, topType and the search text), then calls the presenter, which answers through the
 * on...Success callbacks or onFile. On start only the group list is requested, and
 * onDevTypeSuccess then picks a group and requests the statistics and device page 1. Every new
 * query restarts at page 1, and onSuccess clears the list only for page 1, so later pages append.
 * An EventBus subscription, registered in initView and removed in onDestroy, reloads the groups
 * when a matching RefreshEvent arrives.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.NewNewDeviceListener;
import com.ralraro.commonframe.activity.device.presenter.NewNewDevicePresenter;
import com.ralraro.commonframe.activity.home.activity.NewAddSiteActivity;
import com.ralraro.commonframe.activity.home.activity.NewCommonScanActivity;
import com.ralraro.commonframe.activity.home.activity.NewNewAddDeviceActivity;
import com.ralraro.commonframe.adapter.device.NewNewDeviceAdapter;
import com.ralraro.commonframe.adapter.device.NewNewDeviceLeftAdapter;
import com.ralraro.commonframe.adapter.home.SearchSiteAdapter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.base.utils.BaseUtil;
import com.ralraro.commonframe.base.utils.TDevice;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.bean.ExistDevTypeBean;
import com.ralraro.commonframe.bean.SiteListBean;
import com.ralraro.commonframe.bean.StatisticsBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.activity.DeviceDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, as the device adapter's swipe-button and row-click listener, and
 * as the TextWatcher of the search box.
 */
public class NewNewDeviceFragment extends BaseFragment implements NewNewDeviceListener.View, NewNewDeviceAdapter.IonSlidingViewClickListener, NewNewDeviceAdapter.ItemClickListener, TextWatcher {
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_add_device)
    ImageView ivAddDevice;
    @BindView(R.id.iv_add_site)
    ImageView ivAddSite;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.iv_left_device)
    ImageView ivLeftDevice;
    @BindView(R.id.tv_left_device_type)
    TextView tvLeftDeviceType;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_count_device)
    TextView tvCountDevice;
    @BindView(R.id.tv_count_fire)
    TextView tvCountFire;
    @BindView(R.id.tv_count_on)
    TextView tvCountOn;
    @BindView(R.id.tv_count_off)
    TextView tvCountOff;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list_left)
    RecyclerView rvListLeft;
    @BindView(R.id.srl_refresh_left)
    SmartRefreshLayout srlRefreshLeft;
    /**
     * Container of the add buttons whose layout height is animated open and closed from the ivAdd
     * handler.
     */
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_left_red)
    TextView tvLeftRed;
    @BindView(R.id.ll_all_device)
    LinearLayout llAllDevice;
    @BindView(R.id.ll_all_fire)
    LinearLayout llAllFire;
    @BindView(R.id.ll_all_wifi)
    LinearLayout llAllWifi;
    @BindView(R.id.ll_all_no_wifi)
    LinearLayout llAllNoWifi;
    /**
     * Suggestion panel for the site search; shown only when a site lookup returns rows.
     */
    @BindView(R.id.ll_search_site)
    LinearLayout llSearchSite;

    /**
     * deviceListData is the list the adapter was built with and is changed in place and then
     * notified, so assigning a new list here would leave the adapter showing the old one.
     */
    NewNewDeviceAdapter deviceAdapter;
    List<DeviceListBean.DataListBean> deviceListData = new ArrayList<>();
    SearchSiteAdapter searchSiteAdapter;
    NewNewDeviceLeftAdapter adapterLeft;
    /**
     * Group rows for the drawer; each carries an isSelect flag for the highlighted row and a state
     * flag where "1" marks the default group.
     */
    ArrayList<ExistDevTypeBean> dataLeft = new ArrayList<>();

    NewNewDevicePresenter presenter;
    List<SiteListBean> siteListBeans = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Created before the views exist, so the handlers set up in initView can always reach it.
        presenter = new NewNewDevicePresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_new_device;
    }

    @Override
    protected void initView() {
        setTitle(getActivity(), "", "", false);
        // Registration is paired with the unregister in onDestroy; EventBus throws if the same
        // subscriber registers twice, so this must run once per fragment instance.
        EventBus.getDefault().register(this);
        // The loading indicator is cleared by whichever success or failure callback calls
        // stopLoading first.
        startLoading();
        etSearch.addTextChangedListener(this);
        deviceAdapter = new NewNewDeviceAdapter(R.layout.item_new_new_device, deviceListData, this, this);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(deviceAdapter);

        searchSiteAdapter = new SearchSiteAdapter(R.layout.item_search_site, siteListBeans);
        rvSearchList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvSearchList.setAdapter(searchSiteAdapter);
        // Picking a suggested site stores its id in siteId and fills the box with its name.
        // isClick is raised first so the afterTextChanged fired by setText skips a second site
        // lookup, and the cursor is moved to the end of the inserted name.
        searchSiteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isClick = true;
                siteId = siteListBeans.get(position).getId();
                etSearch.setText(siteListBeans.get(position).getSiteName());
                etSearch.setSelection(siteListBeans.get(position).getSiteName().length());
                page = 1;
                presenter.getDevList();
                llSearchSite.setVisibility(View.GONE);
                TDevice.closeKeyboard(etSearch);
            }
        });
        // The callback passes the row position through to the presenter so onSetDefaultSuccess can
        // flag that same row as the default.
        adapterLeft = new NewNewDeviceLeftAdapter(R.layout.item_new_new_device_left, dataLeft, new NewNewDeviceLeftAdapter.SetDefaultCallBack() {
            @Override
            public void setDefaultCallBack(int position) {
                presenter.setDefaultDev(dataLeft.get(position).getGroupId(), position);
            }
        });
        rvListLeft.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvListLeft.setAdapter(adapterLeft);
        // Keeps a single selected group: every row is cleared, then the tapped one is set. The
        // header image and name update at once, but the device page and counts are only reloaded
        // when the row has a non-empty group id; the drawer closes either way.
        adapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < dataLeft.size(); i++) {
                    dataLeft.get(i).setIsSelect(false);
                }
                dataLeft.get(position).setIsSelect(true);
                adapterLeft.notifyDataSetChanged();
                Glide.with(getActivity()).load(dataLeft.get(position).getPicUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.icon_loading)//占位图
                                .error(R.drawable.icon_loading))//加载失败显示的图
                        .into(ivLeftDevice);
                tvLeftDeviceType.setText(dataLeft.get(position).getGroupName());
                groupId = dataLeft.get(position).getGroupId();
                if (!TextUtils.isEmpty(groupId)) {
                    if (presenter != null) {
                        page = 1;
                        presenter.getDevList();
                        presenter.getStatistics();
                    }
                }
                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        // A pull refresh reloads page 1 and the counts, while load-more only fetches the next page
        // and leaves the counts as they are.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getDevList();
                presenter.getStatistics();
            }
        });

        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request. onFile rolls it back if the load-more
                // fails, so the next attempt asks for the same page again.
                page = page + 1;
                loadingMore = true;
                presenter.getDevList();
            }
        });

        // Refreshing the drawer reloads the groups, and onDevTypeSuccess then reloads the counts
        // and page 1 as well.
        srlRefreshLeft.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getExistDevType();
            }
        });
        srlRefreshLeft.finishLoadMore();
        // Starts the initial load chain; device data follows from onDevTypeSuccess.
        presenter.getExistDevType();

        // Any editor action, whatever its action id, runs a device search with the current text
        // from page 1. isClick is raised here with no text change after it, so it stays raised and
        // swallows the next edit's site lookup.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                isClick = true;
                page = 1;
                presenter.getDevList();
                llSearchSite.setVisibility(View.GONE);
                TDevice.closeKeyboard(etSearch);
                return true;
            }
        });
    }

    /**
     * True while the add menu is open; flipped only after the open or close animations have
     * started.
     */
    boolean isShowAdd = false;
    /**
     * Lets the first tap on ivAdd measure the collapsed height of llAdd once, after layout has
     * given it a size.
     */
    boolean isFirst1 = true;
    /**
     * Raised by the height animator while it runs, so taps on ivAdd are ignored until it ends.
     */
    boolean isShowNow = false;
    /**
     * One-shot flag: when raised, the next afterTextChanged clears it and does nothing else.
     */
    boolean isClick = false;
    int addSize;

    /**
     * One-based page number sent with each device request; reset to 1 for every new query.
     */
    int page = 1;
    boolean loadingMore = false;
    /**
     * Empty string means no group or site filter has been chosen.
     */
    String groupId = "";
    String siteId = "";
    /**
     * Tile filter: "0" to "3" match the four count tiles, and setTopClick highlights the tile for
     * the current value.
     */
    String topType = "0";

    @OnClick({R.id.iv_add, R.id.iv_add_device, R.id.iv_add_site, R.id.ll_left, R.id.iv_qr_code,
            R.id.ll_all_device, R.id.ll_all_fire, R.id.ll_all_wifi, R.id.ll_all_no_wifi, R.id.et_search, R.id.ll_search_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_device:
                startActivity(new Intent().setClass(getActivity(), NewNewAddDeviceActivity.class));
                break;
            case R.id.iv_add_site:
                startActivity(new Intent().setClass(getActivity(), NewAddSiteActivity.class));
                break;
            // Worked example: with addSize 120 px and ivAdd 120 px high, opening grows llAdd from
            // 120 to 360 px over 600 ms, and closing shrinks it back over 700 ms. If 4 dp converts
            // to 12 px, the device button slides up from 264 px below and the site button from 132
            // px below, while ivAdd turns 45 degrees.
            case R.id.iv_add:
                if (isShowNow) {
                    return;
                }
                if (isFirst1) {
                    addSize = llAdd.getHeight();
                    isFirst1 = false;
                }
                if (!isShowAdd) {
                    animHeightToView(llAdd, addSize, addSize * 2 + ivAdd.getHeight(), 600);
                    ivAddDevice.setVisibility(View.VISIBLE);
                    ivAddSite.setVisibility(View.VISIBLE);
                    translateAnimation(ivAddDevice, (ivAdd.getHeight() + BaseUtil.dipToPx(getActivity(), 4)) * 2, 0);
                    translateAnimation(ivAddSite, (ivAdd.getHeight() + BaseUtil.dipToPx(getActivity(), 4)), 0);
                    rotateAnim(ivAdd, 0, 45);
                } else {
                    animHeightToView(llAdd, addSize * 2 + ivAdd.getHeight(), addSize, 700);
                    translateAnimation(ivAddDevice, 0, (ivAdd.getHeight() + BaseUtil.dipToPx(getActivity(), 4)) * 2);
                    translateAnimation(ivAddSite, 0, (ivAdd.getHeight() + BaseUtil.dipToPx(getActivity(), 4)));
                    rotateAnim(ivAdd, 45, 0);
                }
                // Flipping isShowAdd after starting the animations means the translate end
                // listener, which runs later, sees the new state: after closing it is false and
                // both buttons are set to GONE; after opening they stay visible.
                isShowAdd = !isShowAdd;
                break;
            case R.id.ll_left:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.iv_qr_code:
                getPowerPhoto();
                break;
            // The all-devices tile also clears the site filter and the search text. setText("")
            // fires afterTextChanged at once, before isClick is raised, so that run only clears
            // siteId; isClick then stays raised for the next edit.
            case R.id.ll_all_device:
                page = 1;
                etSearch.setText("");
                siteId = "";
                topType = "0";
                setTopClick(true);
                isClick = true;
                llSearchSite.setVisibility(View.GONE);
                presenter.getDevList();
                break;
            // The other three tiles only change topType, keeping the current group, search text
            // and site filter.
            case R.id.ll_all_fire:
                page = 1;
                topType = "1";
                setTopClick(true);
                presenter.getDevList();
                break;
            case R.id.ll_all_wifi:
                page = 1;
                topType = "2";
                setTopClick(true);
                presenter.getDevList();
                break;
            case R.id.ll_all_no_wifi:
                page = 1;
                topType = "3";
                setTopClick(true);
                presenter.getDevList();
                break;
            // Forces focus and the soft keyboard onto the box, then asks for site suggestions
            // using the current text.
            case R.id.et_search:
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                etSearch.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etSearch, 0);

                presenter.getSite();
                break;
            // Tapping the panel hides the suggestions and the keyboard without changing any query
            // field.
            case R.id.ll_search_site:
                llSearchSite.setVisibility(View.GONE);
                com.ralraro.commonframe.utils.BaseUtil.closeKeyboard(getActivity());
                break;
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getSiteId() {
        // A site id is reported only while the box has text, so clearing the box drops the site
        // filter even if siteId still holds an old value.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            return "";
        } else {
            return siteId;
        }
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getType() {
        return topType;
    }

    @Override
    public String getSiteName() {
        // The same raw search text is returned both as the site name and as the content text.
        return etSearch.getText().toString();
    }

    @Override
    public String getContentText() {
        return etSearch.getText().toString();
    }

    @Override
    public void onSiteSuccess(List<SiteListBean> data) {
        stopLoading();
        siteListBeans.clear();
        if (data != null && data.size() >= 1) {
            llSearchSite.setVisibility(View.VISIBLE);
            siteListBeans.addAll(data);
            searchSiteAdapter.notifyDataSetChanged();
        } else {
            llSearchSite.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(DeviceListBean data) {
        if (page == 1) {
            deviceListData.clear();
        }
        if (data.getDataList() != null) {
            deviceListData.addAll(data.getDataList());
        }
        if (deviceListData.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        deviceAdapter.notifyDataSetChanged();
        loadingMore = false;
        // Both refresh states are ended whichever gesture started the request; the null check lets
        // a callback that arrives without the layout still reach stopLoading.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onStatisticsSuccess(StatisticsBean data) {
        // Concatenating with "" hands setText a String, so if the counts are numbers they are
        // shown as text instead of being looked up as string resource ids.
        tvCountDevice.setText("" + data.getDevCount());
        tvCountFire.setText("" + data.getFireCount());
        tvCountOn.setText("" + data.getOnLineCount());
        tvCountOff.setText("" + data.getOffLineCount());
        stopLoading();
    }

    @Override
    public void onSetDefaultSuccess(int position) {
        for (int i = 0; i < dataLeft.size(); i++) {
            dataLeft.get(i).setState("0");
        }
        dataLeft.get(position).setState("1");
        adapterLeft.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void onDevTypeSuccess(List<ExistDevTypeBean> data) {
        dataLeft.clear();
        dataLeft.addAll(data);
        if (dataLeft.size() > 0) {
            int sel = 0;
            // Picks the last row flagged "1", or row 0 if none is; for states "0", "1", "1" the
            // third row is highlighted.
            for (int i = 0; i < dataLeft.size(); i++) {
                if ("1".equals(dataLeft.get(i).getState())) {
                    sel = i;
                }
            }
            dataLeft.get(sel).setIsSelect(true);
            adapterLeft.notifyDataSetChanged();
            tvLeftDeviceType.setText(dataLeft.get(sel).getGroupName());
            Glide.with(getActivity()).load(dataLeft.get(sel).getPicUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_loading)//占位图
                            .error(R.drawable.icon_loading))//加载失败显示的图
                    .into(ivLeftDevice);
        }
        // groupId is not reset first, so when no row is flagged "1" a group chosen earlier stays
        // in effect; only a still-empty groupId falls back to row 0 below.
        for (int i = 0; i < dataLeft.size(); i++) {
            if ("1".equals(dataLeft.get(i).getState())) {
                groupId = dataLeft.get(i).getGroupId();
            }
            "1".equals(dataLeft.get(i).getFireState());
        }
        if (TextUtils.isEmpty(groupId) && dataLeft.size() > 0) {
            groupId = dataLeft.get(0).getGroupId();
        }
        // This is the step that fills the counts and the first device page after groups load; with
        // no group id neither is requested.
        if (!TextUtils.isEmpty(groupId)) {
            if (presenter != null) {
                page = 1;
                presenter.getStatistics();
                presenter.getDevList();
            }
        }
        if (srlRefreshLeft != null) {
            srlRefreshLeft.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void itemClickListener(int position) {
        itemClickListener(deviceListData.get(position).getGroupId(), deviceListData.get(position).getDeviceId(), deviceListData.get(position).getDeviceCode(), position);
    }

    @Override
    public void onDeleteBtnClick(final int position, String deviceType) {
        BaseDialog.DialogCallBack dialogCallBack = new BaseDialog.DialogCallBack() {
            @Override
            public void rightBtn() {
                presenter.getAllDeviceDelete(deviceListData.get(position).getDeviceId(), position);
            }

            @Override
            public void leftBtn() {

            }
        };
        new BaseDialog().BaseDialog(getActivity(), "温馨提示:", "是否删除该设备!", "取消", "删除", dialogCallBack);
    }

    @Override
    public void onDeleteSuccess(int position) {
        // The deleted row is not removed locally; reloading the groups leads through
        // onDevTypeSuccess to fresh counts and a fresh page 1, so position goes unused.
        presenter.getExistDevType();
        showShortToast("删除成功!");
        stopLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onEvent(RefreshEvent event) {
        if ("add".equals(event.getType())) {
            if (event.getIsRefresh() == 22 && presenter != null) {
                presenter.getExistDevType();
            }
        }
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        if (srlRefreshLeft != null) {
            srlRefreshLeft.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Programmatic setText also lands here, which is why callers that set the text raise
        // isClick first.
        if (isClick) {
            isClick = false;
            return;
        }
        // Each non-empty edit starts a site lookup; clearing the box only resets siteId.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            siteId = "";
        } else {
            presenter.getSite();
        }
    }

    private void itemClickListener(String code, String id, String deviceCode, int position) {
        // Chooses the screen by exact match on the group code; a code with no branch opens
        // nothing. Extras differ between screens, such as airDevId instead of deviceId for one of
        // them.
        if ("000001".equals(code)) {
            startActivity(new Intent().putExtra("deviceId", id).putExtra("isHaveManege", true).setClass(getActivity(), DeviceDetailActivity.class));
        } else if ("000002".equals(code)) {
            //摄像头
            if (!TextUtils.isEmpty(deviceListData.get(position).getAccessToken()) && !TextUtils.isEmpty(deviceListData.get(position).getDeviceCode())) {
                // The player that takes a token is used only when both the access token and the
                // device code are non-empty.
                startActivity(new Intent().putExtra("deviceId", id).putExtra("accessToken", deviceListData.get(position).getAccessToken()).putExtra("deviceCode", deviceListData.get(position).getDeviceCode()).setClass(getActivity(), VideoHivActivity.class));
            } else {
                // Otherwise the other player screen receives only the device id.
                startActivity(new Intent().putExtra("deviceId", id).setClass(getActivity(), NewCameraPlayActivity.class));
            }
        } else if ("000003".equals(code)) {
            //空气卫士
            startActivity(new Intent().putExtra("airDevId", id).setClass(getActivity(), AirGuardActivity.class));
        } else if ("000004".equals(code)) {
            //水浸
            startActivity(new Intent().putExtra("deviceId", id).setClass(getContext(), WaterDetailActivity.class));
        } else if ("000005".equals(code)) {
            //卷帘门
            startActivity(new Intent().putExtra("deviceId", id).setClass(getContext(), CurtainsDetailActivity.class));
        } else if ("000006".equals(code)) {
            // Shares DeviceDetailActivity and its extras with the first branch; the same holds for
            // the branches at the later codes that open it.
            startActivity(new Intent().putExtra("deviceId", id).putExtra("isHaveManege", true).setClass(getActivity(), DeviceDetailActivity.class));
        } else if ("000007".equals(code)) {
            //电气火灾
            startActivity(new Intent().putExtra("deviceId", id).setClass(getContext(), ElectricDetailActivity.class));
        } else if ("000010".equals(code)) {
            startActivity(new Intent().putExtra("deviceId", id).setClass(getContext(), TransmissionDetailActivity.class));
        } else if ("000012".equals(code)) {
            //温度测温
            startActivity(new Intent().putExtra("deviceId", id).putExtra("type", "000012").setClass(getContext(), TempChartActivity.class));
        } else if ("000013".equals(code)) {
            //智慧用电
            startActivity(new Intent().putExtra("deviceId", id).putExtra("deviceCode", deviceCode).setClass(getContext(), SmartElectricityActivity.class));
        } else if ("000014".equals(code)) {
            //消火栓
            startActivity(new Intent().putExtra("deviceId", id).setClass(getContext(), HydrantDetailActivity.class));
        } else if ("000015".equals(code)) {
            startActivity(new Intent().putExtra("deviceId", id).putExtra("isHaveManege", true).setClass(getActivity(), DeviceDetailActivity.class));
        } else if ("000018".equals(code)) {
            //温湿度
            startActivity(new Intent().putExtra("deviceId", id).putExtra("type", code).setClass(getContext(), TempAndHActivity.class));
        } else if ("000017".equals(code)) {
            //电弧监测
            startActivity(new Intent().putExtra("deviceId", id).setClass(getContext(), ArcActivity.class));
        } else if ("000019".equals(code)) {
            startActivity(new Intent().putExtra("deviceId", id).putExtra("isHaveManege", true).setClass(getActivity(), DeviceDetailActivity.class));
        } else if ("000020".equals(code)) {
            //电涌
            startActivity(new Intent().putExtra("deviceId", id).setClass(getActivity(), SpdActivity.class));
        } else if ("000021".equals(code)) {
            //电控箱
            startActivity(new Intent().putExtra("deviceId", id).setClass(getActivity(), CuControllerActivity.class));
        }
    }

    private void getPowerPhoto() {
        // The scanner starts only after the camera permission is granted; a denial only shows a
        // toast.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA
                ).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // A sticky event is kept by EventBus and delivered to subscribers that
                        // register later, so a screen opened after this post still receives it.
                        EventBus.getDefault().postSticky(new RefreshEvent(65));
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setCaptureActivity(NewCommonScanActivity.class);
                        integrator.setPrompt("将二维码/条形码放入框内，即可自动扫描");
                        integrator.setOrientationLocked(true);
                        integrator.setBarcodeImageEnabled(false);
                        integrator.setBeepEnabled(true);
                        integrator.setCameraId(0);
                        // Launched through the host activity, so the result is delivered to the
                        // activity's onActivityResult and reaches this fragment only if the
                        // activity passes it on. The request code 5447 must match the one checked
                        // below.
                        getActivity().startActivityForResult(integrator.createScanIntent(), 5447);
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
        if (data != null) {
            if (requestCode == 5447) {
                String result = "";
                if (data != null && resultCode == 33) {
                    result = data.getStringExtra("deviceNo");
                } else {
                    result = data.getStringExtra("SCAN_RESULT");
                }
                // isClick is not raised, so this setText also triggers a site lookup through
                // afterTextChanged, next to the device request below.
                etSearch.setText("" + result);
                page = 1;
                presenter.getDevList();
            }
        }
    }


    private void translateAnimation(final View view, int fromYDelta, int toYDelta) {
        // Moves the view vertically by the given pixel offsets over 600 ms without keeping the end
        // position; the end listener hides the view only when the menu has been closed.
        Animation mHiddenAction = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
        mHiddenAction.setDuration(600);
        mHiddenAction.setFillAfter(false);
        view.setAnimation(mHiddenAction);
        view.startAnimation(mHiddenAction);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isShowAdd) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Animates the view's layout height from fromHeight to toHeight pixels over durationMillis
     * milliseconds, updating the shared LayoutParams on every frame.
     */
    public void animHeightToView(final View view, int fromHeight, int toHeight, int durationMillis) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        // The same LayoutParams object is edited and reapplied on every frame.
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces Integer values, so the cast is safe.
                int intValue = (int) animation.getAnimatedValue();
                params.height = intValue;
                view.setLayoutParams(params);
                view.requestLayout();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // This animator alone drives isShowNow, so the tap guard in onClick lasts 600 ms
                // when opening and 700 ms when closing.
                isShowNow = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowNow = false;
            }
        });
        valueAnimator.setDuration(durationMillis);
        valueAnimator.start();
    }

    private void rotateAnim(final View view, float fromDegrees, float toDegrees) {
        // Rotates about the view's centre; fillAfter keeps the icon at its end angle, so it stays
        // turned 45 degrees while the menu is open.
        RotateAnimation mRotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotate.setDuration(600);
        mRotate.setRepeatCount(0);
        mRotate.setFillAfter(true);

        // Attached with setAnimation instead of startAnimation, so it plays once the view's parent
        // is next redrawn.
        view.setAnimation(mRotate);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no further events reach this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets all four tiles to the plain colour, then highlights the one matching topType when is
     * is true; a topType outside "0" to "3" leaves none highlighted.
     */
    private void setTopClick(boolean is) {
        llAllDevice.setBackgroundColor(getResources().getColor(R.color.blue_3c));
        llAllFire.setBackgroundColor(getResources().getColor(R.color.blue_3c));
        llAllNoWifi.setBackgroundColor(getResources().getColor(R.color.blue_3c));
        llAllWifi.setBackgroundColor(getResources().getColor(R.color.blue_3c));
        if (is) {
            if ("0".equals(topType)) {
                llAllDevice.setBackgroundColor(getResources().getColor(R.color.blue_71));
            } else if ("1".equals(topType)) {
                llAllFire.setBackgroundColor(getResources().getColor(R.color.blue_71));
            } else if ("2".equals(topType)) {
                llAllWifi.setBackgroundColor(getResources().getColor(R.color.blue_71));
            } else if ("3".equals(topType)) {
                llAllNoWifi.setBackgroundColor(getResources().getColor(R.color.blue_71));
            }
        }
    }
}
