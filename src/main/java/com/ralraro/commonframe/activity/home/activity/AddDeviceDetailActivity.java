/*
 * Screen that collects the details for registering one device and submits them through
 * AddDeviceDetailPresenter. The device id, type, group, preselected site and optional other-user
 * fields come from the launching intent. The user then picks a site from a paged dropdown whose
 * first row opens a site-creation screen, and can drill down through up to three floor levels
 * loaded one at a time. The user can also pick an expiration date, but only for one specific group
 * id. The presenter reads the form through the View getters and reports back through the on*
 * callbacks, which update the lists and paging state or finish the screen.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.AirAddWifiActivity;
import com.ralraro.commonframe.activity.home.Interface.AddDeviceDetailListener;
import com.ralraro.commonframe.activity.home.presenter.AddDeviceDetailPresenter;
import com.ralraro.commonframe.adapter.device.FloorAdapter;
import com.ralraro.commonframe.adapter.home.SiteDownAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AddDeviceBean;
import com.ralraro.commonframe.bean.NewSiteListBean;
import com.ralraro.commonframe.bean.SiteFloorInfoBean;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's View: site lists, floor levels and add/network-check results arrive
 * through the callbacks below, and the getters expose the current form values when the presenter
 * asks.
 */
public class AddDeviceDetailActivity extends BaseActivity implements AddDeviceDetailListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    private String deviceId = "";
    @BindView(R.id.et_device_name)
    EditText etDeviceName;
    @BindView(R.id.et_device_id)
    EditText etDeviceId;
    @BindView(R.id.ll_add_site)
    LinearLayout llAddSite;
    @BindView(R.id.iv_right_down)
    ImageView ivRightDown;
    @BindView(R.id.view_add_site)
    View viewAddSite;
    @BindView(R.id.tv_add_site)
    TextView tvAddSite;
    @BindView(R.id.et_device_place)
    EditText etDevicePlace;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rv_list)
    MaxHeightRecyclerView rvList;
    SiteDownAdapter siteDownAdapter;
    /**
     * Backing list of siteDownAdapter, mutated in place so the adapter keeps seeing it; after a
     * first-page load index 0 is the synthetic "add site" row.
     */
    private List<NewSiteListBean.DataListBean> siteListData = new ArrayList<>();
    private String deviceType = "";
    /**
     * One-based page of the site list the presenter fetches next; getPage() hands it over.
     */
    private int page = 1;
    /**
     * True only while a load-more request is outstanding, so onFile knows whether to roll the page
     * back.
     */
    private boolean loadingMore = false;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_expiration_time)
    LinearLayout llExpirationTime;
    @BindView(R.id.tv_expiration_time)
    TextView tvExpirationTime;

    private String groupId = "";

    private AddDeviceDetailPresenter presenter;
    /**
     * Value written to Hawk under "new_need_change" when the add succeeds; it becomes "place" once
     * a new site was created from this screen.
     */
    private String needChange = "device";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device_detail;
    }


    @Override
    public void initPresenter() {
        presenter = new AddDeviceDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, getResources().getString(R.string.adddevice), "", true);

        userId = getIntent().getStringExtra("userId");

        deviceId = getIntent().getStringExtra("id");
        deviceType = getIntent().getStringExtra("deviceType");
        groupId = getIntent().getStringExtra("groupId");
        siteId = getIntent().getStringExtra("siteId");
        siteName = getIntent().getStringExtra("siteName");
        tvAddSite.setText(siteName);

        role = getIntent().getStringExtra("role");
        otherUserName = getIntent().getStringExtra("otherUserName");
        otherUserPhone = getIntent().getStringExtra("otherUserPhone");
        userType = getIntent().getStringExtra("userType");

        // A missing userId extra falls back to the id stored in Hawk under "user_id".
        if (TextUtils.isEmpty(userId)) {
            userId = (String) Hawk.get("user_id");
        }
        etDeviceName.setText(deviceType);
        etDeviceId.setText(deviceId);
        presenter.getSite();

        etDeviceName.requestFocus();

        // Only this exact group id shows the expiration-date row; for every other group
        // expirationTime stays unset unless chosen.
        if ("000019".equals(groupId)) {
            llExpirationTime.setVisibility(View.VISIBLE);
        } else {
            llExpirationTime.setVisibility(View.GONE);
        }

        siteDownAdapter = new SiteDownAdapter(R.layout.spiner_item_layout, siteListData);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(siteDownAdapter);
        siteDownAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is recognised as the "add site" entry by comparing its deployment text
                // with the localized add_site string that onGetSiteSuccess put there.
                if (getResources().getString(R.string.add_site).equals(siteListData.get(position).getDeployment())) {
                    // The other-user extras are forwarded only when all four values are present;
                    // otherwise the site screen is opened with just type "2".
                    if (!TextUtils.isEmpty(userType) && !TextUtils.isEmpty(otherUserPhone) && !TextUtils.isEmpty(otherUserName) && !TextUtils.isEmpty(role)) {
                        startActivityForResult(new Intent().putExtra("type", "2").putExtra("role", "site_category").putExtra("otherUserId", userId).putExtra("otherUserName", otherUserName).putExtra("otherUserPhone", otherUserPhone).putExtra("userType", userType).setClass(AddDeviceDetailActivity.this, NewAddSiteActivity.class), BACK_CODE);
                    } else {
                        startActivityForResult(new Intent().putExtra("type", "2").setClass(AddDeviceDetailActivity.this, NewAddSiteActivity.class), BACK_CODE);
                    }
                } else {
                    // Choosing a real site records its id and requests floor level 0 with an empty
                    // parent id; onFloorSuccess then decides whether floors exist.
                    tvAddSite.setText(siteListData.get(position).getDeployment());
                    siteId = siteListData.get(position).getId();
                    presenter.getSiteFloorInfo(siteId, "", 0);
                }
                // Either branch closes the dropdown afterwards.
                isShowDown = false;
                isShowDown(isShowDown);
            }
        });
        // Pull-to-refresh is off; the layout is used only for paging further sites at the bottom
        // of the dropdown.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, because presenter.getSite() reads it
                // back through getPage(); onFile undoes the step on failure.
                page += 1;
                loadingMore = true;
                presenter.getSite();
            }
        });
    }

    /**
     * Request code used to start NewAddSiteActivity and matched in onActivityResult.
     */
    final int BACK_CODE = 0X36;

    @OnClick({R.id.ll_add_site, R.id.btn_next, R.id.ll_level_0, R.id.ll_level_1, R.id.ll_level_2, R.id.ll_expiration_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_site:
                // Toggles the dropdown and hides the keyboard first so it does not cover the list.
                isShowDown = !isShowDown;
                hideInput();
                isShowDown(isShowDown);
                break;
            case R.id.btn_next:
                avoidDoubleClick(view);
                // Location is checked before site, so with both empty only the location toast
                // shows; TextUtils.isEmpty also treats a null siteId as missing.
                if (TextUtils.isEmpty(etDevicePlace.getText().toString())) {
                    showShortToast(getResources().getString(R.string.please_edit_location));
                } else if (TextUtils.isEmpty(siteId)) {
                    showShortToast(getResources().getString(R.string.please_choose_site));
                } else {
                    startLoading();
                    // Missing other-user name and phone are sent as empty strings. expirationTime
                    // stays null unless a date was picked, and Gson leaves null fields out of the
                    // JSON by default.
                    AddDeviceBean bean = new AddDeviceBean();
                    bean.setUserId(userId);
                    bean.setUserName(TextUtils.isEmpty(otherUserName) ? "" : otherUserName);
                    bean.setUserPhone(TextUtils.isEmpty(otherUserPhone) ? "" : otherUserPhone);
                    bean.setDeviceId(deviceId);
                    bean.setDeviceLatitude(getDeviceLatitude());
                    bean.setDeviveLongtitude(getDeviceLongtitude());
                    bean.setDeviceLocation(getLocation());
                    bean.setDeviceName(getDeviceName());
                    bean.setDeviceType(getDeviceType());
                    bean.setGroupId(groupId);
                    bean.setSiteId(siteId);
                    bean.setUserType(userType);
                    bean.setExpirationTime(expirationTime);

                    // The deepest selected floor level wins
                    String floorId = "";
                    // Example: if no level-3 floor is selected and the second level-2 entry is,
                    // floorId takes that entry's id and the level-1 loop is skipped because
                    // floorId is no longer empty.
                    if (floorData3.size() > 0) {
                        for (SiteFloorInfoBean floor : floorData3) {
                            if (floor.isIsSelect()) {
                                floorId = floor.getId();
                                break;
                            }
                        }
                    }
                    if (floorData2.size() > 0 && TextUtils.isEmpty(floorId)) {
                        for (SiteFloorInfoBean floor : floorData2) {
                            if (floor.isIsSelect()) {
                                floorId = floor.getId();
                                break;
                            }
                        }
                    }
                    if (floorData1.size() > 0 && TextUtils.isEmpty(floorId)) {
                        for (SiteFloorInfoBean floor : floorData1) {
                            if (floor.isIsSelect()) {
                                floorId = floor.getId();
                                break;
                            }
                        }
                    }
                    bean.setFloorId(floorId);

                    // The request body is the bean serialized to JSON; loading stays visible until
                    // onSuccess or onFile stops it.
                    String json = new Gson().toJson(bean);
                    presenter.addDevice(json);
                }
                break;
            // The three level headers flip their own open flag and pass the matching title id,
            // which isShowRv uses to choose the list to show or hide.
            case R.id.ll_level_0:
                isShowOne = !isShowOne;
                isShowRv(isShowOne, R.id.tv_title_level_0);
                break;
            case R.id.ll_level_1:
                isShowTwo = !isShowTwo;
                isShowRv(isShowTwo, R.id.tv_title_level_1);
                break;
            case R.id.ll_level_2:
                isShowThree = !isShowThree;
                isShowRv(isShowThree, R.id.tv_title_level_2);
                break;
            case R.id.ll_expiration_time:
                showTimePV();
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor yet, in which case there is no
        // window token and nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful return from the site-creation screen started with BACK_CODE.
        if (requestCode == BACK_CODE && resultCode == RESULT_OK) {
            if (presenter != null) {
                // The site list is reloaded from page 1 so the new site appears, and the label
                // goes back to the prompt because the earlier selection text is no longer shown as
                // chosen.
                page = 1;
                presenter.getSite();
                tvAddSite.setText(getResources().getString(R.string.please_choose_site));
                needChange = "place";
            }
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public String getDeviceName() {
        return etDeviceName.getText().toString();
    }

    @Override
    public String getLocation() {
        return etDevicePlace.getText().toString();
    }

    @Override
    public String getSiteId() {
        return siteId;
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    /**
     * Latitude and longitude come from siteLatitude and siteLongtitude, which start as empty
     * strings.
     */
    @Override
    public String getDeviceLatitude() {
        return siteLatitude;
    }

    @Override
    public String getDeviceLongtitude() {
        return siteLongtitude;
    }

    @Override
    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public void onSuccess() {
        setResult(RESULT_OK);
        showShortToast("添加成功");
        Hawk.put("new_need_change", needChange);
        EventBus.getDefault().postSticky(new RefreshEvent("add", 22));
        stopLoading();
        finish();
    }

    /**
     * Floor choices for the three drop-down levels, filled by responses 1, 2 and 3 of
     * getSiteFloorInfo. They are cleared and refilled in place because each FloorAdapter holds the
     * same list instance.
     */
    List<SiteFloorInfoBean> floorData1 = new ArrayList<>();
    List<SiteFloorInfoBean> floorData2 = new ArrayList<>();
    List<SiteFloorInfoBean> floorData3 = new ArrayList<>();
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    @BindView(R.id.ll_floor_level_0)
    LinearLayout llFloorLevel0;
    @BindView(R.id.ll_floor_level_1)
    LinearLayout llFloorLevel1;
    @BindView(R.id.rv_list_one)
    RecyclerView rvListOne;
    @BindView(R.id.rv_list_two)
    RecyclerView rvListTwo;
    @BindView(R.id.ll_floor_level_2)
    LinearLayout llFloorLevel2;
    @BindView(R.id.rv_list_three)
    RecyclerView rvListThree;

    FloorAdapter floorAdapter1;
    FloorAdapter floorAdapter2;
    FloorAdapter floorAdapter3;

    @Override
    public void onFloorSuccess(List<SiteFloorInfoBean> floors, int level) {
        if (level == 0) {
            // A null or empty level-0 result hides the floor block and clears the lists, so no
            // floor of an earlier site is submitted.
            if (floors != null && floors.size() >= 1) {
                llFloor.setVisibility(View.VISIBLE);

                // Deeper levels are emptied before the first real level is requested so nothing
                // from a previously chosen site stays selectable.
                floorData1.clear();
                floorData2.clear();
                floorData3.clear();
                if (floorAdapter1 != null) {
                    floorAdapter1.notifyDataSetChanged();
                }
                if (floorAdapter2 != null) {
                    floorAdapter2.notifyDataSetChanged();
                }
                if (floorAdapter3 != null) {
                    floorAdapter3.notifyDataSetChanged();
                }

                // The first real level is requested with an empty parent id.
                presenter.getSiteFloorInfo(siteId, "", 1);
            } else {
                llFloor.setVisibility(View.GONE);
                floorData1.clear();
                floorData2.clear();
                floorData3.clear();
            }
        } else if (level == 1) {
            floorData1.clear();
            floorData1.addAll(floors);

            // Each adapter and its click listener are created on the first response for its level
            // and reused after, so a later response only needs notifyDataSetChanged.
            if (floorAdapter1 == null) {
                rvListOne.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                floorAdapter1 = new FloorAdapter(R.layout.item_floor_child, floorData1);
                rvListOne.setAdapter(floorAdapter1);
                floorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping the already selected entry does nothing, so the list stays open;
                        // otherwise the selection becomes single by clearing every flag first.
                        if (!floorData1.get(position).isIsSelect()) {
                            for (int j = 0; j < floorData1.size(); j++) {
                                floorData1.get(j).setIsSelect(false);
                            }
                            floorData1.get(position).setIsSelect(true);
                            // Choosing a level-1 floor invalidates everything below it: level 2 is
                            // re-requested for this parent, levels 2 and 3 are emptied and their
                            // titles blanked.
                            presenter.getSiteFloorInfo(siteId, floorData1.get(position).getId(), 2);
                            floorData2.clear();
                            floorData3.clear();
                            floorAdapter1.notifyDataSetChanged();
                            if (floorAdapter2 != null) {
                                floorAdapter2.notifyDataSetChanged();
                            }
                            if (floorAdapter3 != null) {
                                floorAdapter3.notifyDataSetChanged();
                            }

                            tvTitleLevel0.setText(floorData1.get(position).getFloorName());
                            tvTitleLevel1.setText("");
                            tvTitleLevel2.setText("");

                            // Flipping the open flag closes this level's list after a choice,
                            // matching the header toggle in onClick.
                            isShowOne = !isShowOne;
                            isShowRv(isShowOne, R.id.tv_title_level_0);
                        }
                    }
                });
            }
            floorAdapter1.notifyDataSetChanged();
        } else if (level == 2) {
            floorData2.clear();
            floorData2.addAll(floors);

            if (floorAdapter2 == null) {
                rvListTwo.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                floorAdapter2 = new FloorAdapter(R.layout.item_floor_child, floorData2);
                rvListTwo.setAdapter(floorAdapter2);
                floorAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same single-selection rule as level 1; only level 3 is reset below this
                        // choice.
                        if (!floorData2.get(position).isIsSelect()) {
                            for (int j = 0; j < floorData2.size(); j++) {
                                floorData2.get(j).setIsSelect(false);
                            }
                            floorData2.get(position).setIsSelect(true);
                            presenter.getSiteFloorInfo(siteId, floorData2.get(position).getId(), 3);
                            // Level 3 is emptied straight away so a floor of the previous parent
                            // cannot be submitted while the new request is in flight.
                            floorData3.clear();
                            floorAdapter2.notifyDataSetChanged();
                            if (floorAdapter3 != null) {
                                floorAdapter3.notifyDataSetChanged();
                            }

                            tvTitleLevel1.setText(floorData2.get(position).getFloorName());
                            tvTitleLevel2.setText("");

                            isShowTwo = !isShowTwo;
                            isShowRv(isShowTwo, R.id.tv_title_level_1);
                        }
                    }
                });
            }
            floorAdapter2.notifyDataSetChanged();
        } else if (level == 3) {
            floorData3.clear();
            floorData3.addAll(floors);

            if (floorAdapter3 == null) {
                rvListThree.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                floorAdapter3 = new FloorAdapter(R.layout.item_floor_child, floorData3);
                rvListThree.setAdapter(floorAdapter3);
                floorAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The deepest level triggers no further request; selecting here only marks
                        // the entry, shows its name and closes the list.
                        if (!floorData3.get(position).isIsSelect()) {
                            for (int j = 0; j < floorData3.size(); j++) {
                                floorData3.get(j).setIsSelect(false);
                            }
                            floorData3.get(position).setIsSelect(true);

                            floorAdapter3.notifyDataSetChanged();

                            tvTitleLevel2.setText(floorData3.get(position).getFloorName());

                            isShowThree = !isShowThree;
                            isShowRv(isShowThree, R.id.tv_title_level_2);
                        }
                    }
                });
            }
            floorAdapter3.notifyDataSetChanged();
        }
    }


    @Override
    public void onAirSuccess() {
        presenter.chickIsNetwork();
    }

    @Override
    public void onAirChickSuccess(String result) {
        // Result "1" ends the flow at once. Any other value opens a dialog whose left button
        // finishes as a successful add, while the right button opens AirAddWifiActivity with the
        // device and group ids.
        if ("1".equals(result)) {
            showShortToast("设备添加成功!");
            Hawk.put("new_need_change", needChange);
            finish();
        } else {
            new BaseDialog().BaseDialog(AddDeviceDetailActivity.this, "温馨提示：", "该设备未配网，是否前去配置网络!", "取消", "确定", new BaseDialog.DialogCallBack() {
                @Override
                public void leftBtn() {
                    showShortToast("设备添加成功!");
                    Hawk.put("new_need_change", needChange);
                    finish();
                }

                @Override
                public void rightBtn() {
                    startActivity(new Intent().putExtra("deviceId", getDeviceId_2()).putExtra("groupId", groupId).setClass(AddDeviceDetailActivity.this, AirAddWifiActivity.class));
                    finish();
                }
            });
        }
        // The dialog does not block, so loading stops as soon as it is shown, before the user
        // chooses.
        stopLoading();
    }

    @Override
    public void onGetSiteSuccess(NewSiteListBean bean) {
        // Page 1 rebuilds the list with the "add site" row at index 0; later pages only append
        // after it.
        if (page == 1) {
            siteListData.clear();
            NewSiteListBean.DataListBean addSite = new NewSiteListBean.DataListBean();
            addSite.setDeployment(getResources().getString(R.string.add_site));
            siteListData.add(addSite);
        }
        siteListData.addAll(bean.getDataList());
        siteDownAdapter.notifyDataSetChanged();
        // Paging state is reset and the footer spinner stopped on every success, first page
        // included.
        loadingMore = false;

        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFile(String message) {
        stopLoading();
        showShortToast(message);
        // A failed load-more rolls the page back so the next pull asks for the same page again,
        // for example page 3 fails and returns to 2. The page > 1 check keeps it from dropping
        // below 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
        }
    }

    /**
     * Selected site id and its label; initialised from the intent and replaced when a dropdown row
     * is chosen.
     */
    String siteId = "";
    String siteName = "";
    String siteLatitude = "";
    String siteLongtitude = "";
    /**
     * Open state of the site dropdown, flipped by the header and forced false after a row is
     * picked.
     */
    boolean isShowDown = false;
    String role;
    String otherUserName;
    String otherUserPhone;

    String userType;
    String userId = "";
    String expirationTime;

    /**
     * Shows or hides the paged site list and swaps the arrow icon to match.
     */
    private void isShowDown(boolean isShowDown) {
        if (isShowDown) {
            srlRefresh.setVisibility(View.VISIBLE);
            ivRightDown.setImageResource(R.drawable.icon_up);
        } else {
            srlRefresh.setVisibility(View.GONE);
            ivRightDown.setImageResource(R.drawable.icon_down);
        }
    }

    /**
     * Open state of the three floor-level lists, flipped by the header clicks and by a selection
     * inside each list.
     */
    boolean isShowOne;
    boolean isShowTwo;
    boolean isShowThree;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_title_level_0)
    TextView tvTitleLevel0;
    @BindView(R.id.iv_level_0)
    ImageView ivLevel0;
    @BindView(R.id.ll_level_0)
    LinearLayout llLevel0;
    @BindView(R.id.tv_title_level_1)
    TextView tvTitleLevel1;
    @BindView(R.id.iv_level_1)
    ImageView ivLevel1;
    @BindView(R.id.ll_level_1)
    LinearLayout llLevel1;
    @BindView(R.id.tv_title_level_2)
    TextView tvTitleLevel2;
    @BindView(R.id.iv_level_2)
    ImageView ivLevel2;
    @BindView(R.id.ll_level_2)
    LinearLayout llLevel2;

    /**
     * Opens or closes the list of one floor level, chosen by the title id. Opening shows the list,
     * switches the border to the blue shape and plays the arrow rotation animation toward 180°.
     * Closing reverses all three.
     */
    private void isShowRv(boolean isShow, int id) {
        switch (id) {
            case R.id.tv_title_level_0:
                if (isShow) {
                    rvListOne.setVisibility(View.VISIBLE);
                    llLevel0.setBackgroundResource(R.drawable.shape_blue_line_4);

                    Animation rotate = AnimationUtils.loadAnimation(AddDeviceDetailActivity.this, R.anim.rotate_anim_0_180);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotate.setInterpolator(lin);
                    ivLevel0.startAnimation(rotate);
                } else {
                    rvListOne.setVisibility(View.GONE);
                    llLevel0.setBackgroundResource(R.drawable.shape_gray_line_4);

                    Animation rotate = AnimationUtils.loadAnimation(AddDeviceDetailActivity.this, R.anim.rotate_anim_180_0);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotate.setInterpolator(lin);
                    ivLevel0.startAnimation(rotate);
                }
                break;
            case R.id.tv_title_level_1:
                if (isShow) {
                    rvListTwo.setVisibility(View.VISIBLE);
                    llLevel1.setBackgroundResource(R.drawable.shape_blue_line_4);

                    Animation rotate = AnimationUtils.loadAnimation(AddDeviceDetailActivity.this, R.anim.rotate_anim_0_180);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotate.setInterpolator(lin);
                    ivLevel1.startAnimation(rotate);
                } else {
                    rvListTwo.setVisibility(View.GONE);
                    llLevel1.setBackgroundResource(R.drawable.shape_gray_line_4);

                    Animation rotate = AnimationUtils.loadAnimation(AddDeviceDetailActivity.this, R.anim.rotate_anim_180_0);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotate.setInterpolator(lin);
                    ivLevel1.startAnimation(rotate);
                }
                break;
            case R.id.tv_title_level_2:
                if (isShow) {
                    rvListThree.setVisibility(View.VISIBLE);
                    llLevel2.setBackgroundResource(R.drawable.shape_blue_line_4);

                    Animation rotate = AnimationUtils.loadAnimation(AddDeviceDetailActivity.this, R.anim.rotate_anim_0_180);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotate.setInterpolator(lin);
                    ivLevel2.startAnimation(rotate);
                } else {
                    rvListThree.setVisibility(View.GONE);
                    llLevel2.setBackgroundResource(R.drawable.shape_gray_line_4);

                    Animation rotate = AnimationUtils.loadAnimation(AddDeviceDetailActivity.this, R.anim.rotate_anim_180_0);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotate.setInterpolator(lin);
                    ivLevel2.startAnimation(rotate);
                }
                break;
        }
    }

    TimePickerView pvTime;

    protected void showTimePV() {
        // In TimePickerBuilder.setType the flags stand for year, month, day, hour, minute and
        // second, so only the date part can be picked.
        boolean[] booleans = {true, true, true, false, false, false};
        // The picker is built once and reused; the selected date is stored as a yyyy-MM-dd string
        // in expirationTime, which the submit step sends.
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    expirationTime = TimeUtil.getTime(date, "yyyy-MM-dd");
                    tvExpirationTime.setText(expirationTime + "");
                }
            }).setType(booleans)
                    .build();
        }
        pvTime.setTitleText("选择过期时间");
        pvTime.show();
    }
}
