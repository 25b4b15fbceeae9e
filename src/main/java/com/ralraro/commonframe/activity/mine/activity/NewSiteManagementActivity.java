/*
 * Shows one site's details, its responsible person and its contact list, and lets the user edit,
 * add and delete them. initView and every pull-to-refresh issue three presenter loads, and each
 * result arrives in its own callback: onSuccess(SiteDetailBean), onSuccess(List) and
 * onLinkSuccess. Field edits open ChangeEditActivity, and the location opens MapSearchActivity,
 * both through startActivityForResult; onActivityResult then reloads the data or sends the new
 * location. The activity also implements the presenter's view interface, and its getters return
 * fields that the click handlers fill just before calling addLinkMan or delData.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.Dialog.AddLinkmanDialog;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.ChangeEditActivity;
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;
import com.ralraro.commonframe.activity.mine.Interface.SiteManagementListener;
import com.ralraro.commonframe.activity.mine.presenter.SiteManagementPresenter;
import com.ralraro.commonframe.adapter.mine.NewLinkmanAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.LinkmanBean;
import com.ralraro.commonframe.bean.SiteDetailBean;
import com.ralraro.commonframe.bean.SiteManagementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is built with this activity as its view, so the overloaded onSuccess methods,
 * onLinkSuccess and onFile are the activity's entry points for results.
 */
public class NewSiteManagementActivity extends BaseActivity implements SiteManagementListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.ll_place_name)
    LinearLayout llPlaceName;
    @BindView(R.id.tv_region_name)
    TextView tvRegionName;
    @BindView(R.id.ll_region_name)
    LinearLayout llRegionName;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.ll_place)
    LinearLayout llPlace;
    @BindView(R.id.tv_detail_location)
    TextView tvDetailLocation;
    @BindView(R.id.ll_detail_location)
    LinearLayout llDetailLocation;
    @BindView(R.id.tv_contacts_num)
    TextView tvContactsNum;
    @BindView(R.id.tv_agreement_people)
    TextView tvAgreementPeople;
    @BindView(R.id.ll_agreement_people)
    LinearLayout llAgreementPeople;
    @BindView(R.id.tv_agreement_num)
    TextView tvAgreementNum;
    @BindView(R.id.ll_agreement_num)
    LinearLayout llAgreementNum;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_administration)
    TextView tvAdministration;
    SiteManagementPresenter presenter;
    NewLinkmanAdapter adapter;
    /**
     * Read from the "siteId" intent extra in initView and returned by getSiteId. getStringExtra
     * gives null when the extra is absent, which replaces this empty default.
     */
    String siteId = "";
    /**
     * The adapter is built from this same list, and onLinkSuccess refills it in place with clear
     * and addAll. Each row's isShowClick flag controls whether its checkbox shows, and its isClick
     * flag marks it for deletion.
     */
    List<LinkmanBean.DataBean> siteDatas = new ArrayList<>();
    @BindView(R.id.ll_contacts_gone)
    LinearLayout llContactsGone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    /**
     * Holds the first duty record's phone. iv_phone only opens the dialer while this is non-empty.
     */
    String agreementPhone = "";
    //添加联系人dialog
    AddLinkmanDialog addLinkManDialog;
    /**
     * Request code for every ChangeEditActivity edit. An RESULT_OK result with this code reloads
     * all three data sets.
     */
    int CHANGE_CODE = 235;
    /**
     * etName and etPhone are set from the add dialog before addLinkMan. deleteId holds
     * comma-joined ids before delData. detailId comes from the site detail and agreementId from
     * the first duty record, and each is sent as the changeId for its own edit rows.
     */
    String etName = "", etPhone = "", deleteId = "", detailId = "", agreementId = "";
    /**
     * isContactsShown is true while the add/delete panel is shown. isShowDelete is true while rows
     * show checkboxes.
     */
    boolean isContactsShown = false, isShowDelete = false;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    //跳转到地址选择
    int GOTO_CODE = 21;
    /**
     * Filled from the site detail and passed to the map screen, then overwritten with the map's
     * result written out as the text of a double.
     */
    String longtitude = "", latitude = "";
    /**
     * Set to the size of the latest contact list. A value of 0 blocks entering delete mode.
     */
    int contactsNum = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_site_management;
    }

    @Override
    public void initPresenter() {
        presenter = new SiteManagementPresenter(this);
    }

    @Override
    public void initView() {
        // The loading indicator started here is stopped in onSuccess(SiteDetailBean) or in onFile.
        startLoading();
        clickTitle(this, "场所详情", "", true).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning RESULT_OK on back lets the calling screen know it may need to refresh.
                setResult(RESULT_OK);
                finish();
            }
        });
        //接收传过来的信息
        siteId = getIntent().getStringExtra("siteId");
        // A staggered grid with one span lays the rows out as a single vertical column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new NewLinkmanAdapter(R.layout.item_site_link_man, siteDatas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps only flip a row's selection while delete mode is on; otherwise they are
                // ignored.
                if (isShowDelete) {
                    siteDatas.get(position).setIsClick(!siteDatas.get(position).getIsClick());
                    adapter.notifyDataSetChanged();
                }

            }
        });
        rvList.setAdapter(adapter);
        // The same three loads run on pull-to-refresh and after a successful edit, so every path
        // fills the screen the same way.
        presenter.getSiteDetail();
        presenter.getSiteDuty();
        presenter.getLinkMan();
        // The refresh spinner is finished only in onSuccess(SiteDetailBean), so it ends when the
        // site detail arrives.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getSiteDetail();
                presenter.getSiteDuty();
                presenter.getLinkMan();
            }
        });
        // The lists are loaded whole, so paging by load-more is switched off.
        srlRefresh.setEnableLoadMore(false);
    }

    @OnClick({R.id.tv_next, R.id.ll_place_name, R.id.ll_place, R.id.ll_add, R.id.ll_delete,
            R.id.ll_detail_location, R.id.ll_agreement_people, R.id.ll_agreement_num, R.id.tv_administration, R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_administration:
                // Toggles the add/delete panel and keeps isContactsShown in step with its
                // visibility.
                if (isContactsShown) {
                    llContactsGone.setVisibility(View.GONE);
                } else {
                    llContactsGone.setVisibility(View.VISIBLE);
                }
                isContactsShown = !isContactsShown;
                break;
            case R.id.iv_phone:
                if (!TextUtils.isEmpty(agreementPhone)) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intentTel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + agreementPhone));
                    startActivity(intentTel);
                }
                break;
            case R.id.ll_place_name:
                // Each edit row passes a title, a changeType code, the record id and the current
                // text. The place-name and detailed-address rows use detailId, and the two
                // responsible-person rows use agreementId.
                startActivityForResult(new Intent().putExtra("titleBar", "修改场所名称").putExtra("changeType", "63").putExtra("changeId", detailId).
                        putExtra("textDetail", tvPlaceName.getText().toString()).setClass(NewSiteManagementActivity.this, ChangeEditActivity.class), CHANGE_CODE);
                break;
            case R.id.ll_place:
                // Changing the location goes through a fine-location permission request before the
                // map screen opens.
                getPower();
                break;
            case R.id.ll_agreement_people:
                startActivityForResult(new Intent().putExtra("titleBar", "修改负责人姓名").putExtra("changeType", "65").putExtra("changeId", agreementId).
                        putExtra("textDetail", tvAgreementPeople.getText().toString()).setClass(this, ChangeEditActivity.class), CHANGE_CODE);
                break;
            case R.id.ll_agreement_num:
                startActivityForResult(new Intent().putExtra("titleBar", "修改负责人电话").putExtra("changeId", agreementId).putExtra("changeType", "66").
                        putExtra("textDetail", tvAgreementNum.getText().toString()).setClass(this, ChangeEditActivity.class), CHANGE_CODE);
                break;
            case R.id.ll_detail_location:
                startActivityForResult(new Intent().putExtra("titleBar", "修改详细地址").putExtra("changeType", "64").putExtra("changeId", detailId).
                        putExtra("textDetail", tvDetailLocation.getText().toString()).setClass(this, ChangeEditActivity.class), CHANGE_CODE);
                break;
            case R.id.ll_add:
                // The panel is hidden and its flag reset first, so the next tap on
                // tv_administration shows it again.
                llContactsGone.setVisibility(View.GONE);
                isContactsShown = false;
                addLinkManDialog = new AddLinkmanDialog(this);
                View viewDialog = LayoutInflater.from(this).inflate(R.layout.activity_add_linkman, null);
                addLinkManDialog.showAtLocation(viewDialog, Gravity.CENTER, 0, 0);
                addLinkManDialog.setOnItemClick(new AddLinkmanDialog.selectOnclick() {
                    @Override
                    public void OnItemClick(int type, String name, String phone) {
                        // Type 1 stores the entered name and phone in fields before addLinkMan,
                        // because the presenter gets them through getName and getPhone. Type 2
                        // only closes the dialog.
                        switch (type) {
                            case 1:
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
                break;
            case R.id.ll_delete:
                // With no contacts loaded there is nothing to select, so delete mode is not
                // entered.
                if (contactsNum == 0) {
                    showShortToast("暂无联系人");
                    return;
                }
                // Entering delete mode shows tv_next and a checkbox on every row. Leaving it hides
                // both, but the rows' isClick flags stay as they were.
                isShowDelete = !isShowDelete;
                llContactsGone.setVisibility(View.GONE);
                isContactsShown = false;
                if (isShowDelete) {
                    tvNext.setVisibility(View.VISIBLE);
                    for (int i = 0; i < siteDatas.size(); i++) {
                        siteDatas.get(i).setIsShowClick(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    tvNext.setVisibility(View.GONE);
                    for (int i = 0; i < siteDatas.size(); i++) {
                        siteDatas.get(i).setIsShowClick(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_next:
                BaseDialog.DialogCallBack callBack = new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        deleteId = "";
                        for (int i = 0; i < siteDatas.size(); i++) {
                            if (siteDatas.get(i).getIsClick()) {
                                if (TextUtils.isEmpty(deleteId)) {
                                    deleteId = siteDatas.get(i).getId();
                                } else {
                                    // Selected ids are joined with commas, so two checked contacts
                                    // with ids 7 and 9 give "7,9". deleteId is rebuilt on each
                                    // confirm, so ids from a failed delete are not carried over.
                                    deleteId = deleteId + "," + siteDatas.get(i).getId();
                                }
                            }
                        }
                        startLoading();
                        // If no row is checked, deleteId stays empty and delData still runs.
                        presenter.delData();
                    }

                    @Override
                    public void leftBtn() {

                    }
                };
                // The right-button callback builds the id list and deletes; the left button does
                // nothing.
                new BaseDialog().BaseDialog(this, "温馨提示：", "你确定要删除该联系人吗？", "取消", "确定", callBack);
                break;
        }
    }

    @Override
    public String getSiteId() {
        return siteId;
    }

    @Override
    public String getId() {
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
    public void onAddLinkManSuccess() {
        presenter.getLinkMan();
        stopLoading();
    }

    @Override
    public void onDeleteSuccess() {
        // Leaves delete mode the same way the ll_delete toggle does, then reloads the contacts.
        // The refilled list replaces the old rows and their selection flags.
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

    }

    @Override
    public void onSuccess(SiteDetailBean siteDetailBean) {
        // The coordinates are kept for the map screen, and detailId becomes the changeId for the
        // site-name and detailed-address edits.
        longtitude = siteDetailBean.getLongtitude();
        latitude = siteDetailBean.getLatitude();
        detailId = siteDetailBean.getId();
        tvPlaceName.setText(siteDetailBean.getDeployment());
        tvRegionName.setText(siteDetailBean.getRegionName());
        tvPlace.setText(siteDetailBean.getLocation());
        tvDetailLocation.setText(siteDetailBean.getDetailLocation());
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onSuccess(List<SiteManagementBean> siteManagementBean) {
        // Only the first record is used. A null or empty list leaves the previous
        // responsible-person values and agreementId unchanged.
        if (siteManagementBean != null && siteManagementBean.size() > 0) {
            agreementId = siteManagementBean.get(0).getId();
            tvAgreementPeople.setText(siteManagementBean.get(0).getName());
            tvAgreementNum.setText(siteManagementBean.get(0).getPhone());
            agreementPhone = siteManagementBean.get(0).getPhone();
        }
    }

    @Override
    public void onLinkSuccess(List<LinkmanBean.DataBean> linkmanBean) {
        // A null list leaves the rows, the count and contactsNum as they were. Otherwise the count
        // label and contactsNum both take the list size, for example 3 contacts show "3" and allow
        // delete mode.
        if (linkmanBean != null) {
            contactsNum = linkmanBean.size();
            tvContactsNum.setText("" + linkmanBean.size());
            siteDatas.clear();
            siteDatas.addAll(linkmanBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
    }

    //更改定位
    private void getPower() {
        // Acp asks for ACCESS_FINE_LOCATION and calls onGranted or onDenied with the outcome.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // The current coordinates are sent so the map can start at the site's present
                // location.
                startActivityForResult(new Intent().putExtra("longtitude", longtitude).putExtra("latitude", latitude).
                                setClass(NewSiteManagementActivity.this, MapSearchActivity.class),
                        GOTO_CODE);
            }

            @Override
            public void onDenied(List<String> permissions) {
                onFile(getResources().getString(R.string.no_locate_permission_need_open));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful edit restarts the loading indicator and reruns all three loads, so the
        // edited value is shown as the server returns it.
        if (resultCode == RESULT_OK && requestCode == CHANGE_CODE) {
            if (presenter != null) {
                startLoading();
                presenter.getSiteDetail();
                presenter.getSiteDuty();
                presenter.getLinkMan();
            }
        } else if (requestCode == GOTO_CODE && resultCode == RESULT_OK) {
            // getDoubleExtra returns 0 when the extra is missing, so the text becomes "0.0". A
            // longitude of 116.4 becomes "116.4".
            longtitude = "" + data.getDoubleExtra("longitude", 0);
            latitude = "" + data.getDoubleExtra("latitude", 0);
            String qu = data.getStringExtra("district");
            String sheng = data.getStringExtra("province");
            String shi = data.getStringExtra("city");
            String location = data.getStringExtra("address");
            String adCode = data.getStringExtra("adCode");
            // The region name joins province, city and district with no separator, so parts "A",
            // "B" and "C" give "ABC", and the full address appends the street address to that. A
            // missing extra is null, which string concatenation writes as "null".
            String regionName = sheng + shi + qu;
            // The labels are updated before the request is sent, and onLocationSuccess leaves them
            // as set here.
            tvPlace.setText(sheng + shi + qu + location);
            tvRegionName.setText(sheng + shi + qu);
            // The arguments go in the order latitude, full address, longitude, adCode, region
            // name.
            presenter.getMap(latitude, sheng + shi + qu + location, longtitude, adCode, regionName);
        }
    }
}
