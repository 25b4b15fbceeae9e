/*
 * Builds and submits the "add site" form: the user enters a site name, the device location or a
 * map-search pick fills the address and region fields, and two dropdowns loaded from dictionary
 * lookups supply a trade-type code and a tag code. The screen implements AddSiteListener.View, so
 * AddSitePresenter fetches the dropdown data and reports back through onDownSuccess, and at submit
 * time it reads the form through the getter methods. Location state lives in activity fields that
 * both the location callback and onActivityResult write and that the getters read. On success a
 * dialog offers to go on to adding a contact for the new site.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.Interface.AddSiteListener;
import com.ralraro.commonframe.activity.home.presenter.AddSitePresenter;
import com.ralraro.commonframe.activity.mine.activity.AddLinkmanActivity;
import com.ralraro.commonframe.adapter.home.AddSiteDownAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AddSiteDownBean;
import com.ralraro.commonframe.utils.map.AMapLocationUtils;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reads every value it submits through the getters below, so what they return when
 * submit is pressed is what gets sent.
 */
public class NewAddSiteActivity extends BaseActivity implements AddSiteListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.cv_site_name)
    YcCardView cvSiteName;
    @BindView(R.id.cv_region_name)
    YcCardView cvRegionName;
    @BindView(R.id.cv_detail_address)
    YcCardView cvDetailAddress;
    @BindView(R.id.cv_name)
    YcCardView cvName;
    @BindView(R.id.cv_phone)
    YcCardView cvPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_site_name)
    EditText etSiteName;

    @BindView(R.id.tv_region_name)
    TextView tvRegionName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.ycv_detail_address)
    YcCardView ycvDetailAddress;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.ycv_trade_type)
    YcCardView ycvTradeType;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ycv_label)
    YcCardView ycvLabel;
    @BindView(R.id.rv_trade_type_list)
    RecyclerView rvTradeTypeList;
    @BindView(R.id.rv_label_list)
    RecyclerView rvLabelList;

    /**
     * Both coordinates start at 0, which the submit check treats as "no location yet"; the device
     * fix or a map pick must set them first.
     */
    double longitude = 0;
    double latitude = 0;
    String district = "";
    String cityCode = "";
    String AdCode = "";
    String city = "";
    String province = "";
    String address = "";
    /**
     * INTI and GOTO pick the branch getPower runs once permission is granted; GOTO_CODE is the
     * request code that onActivityResult matches against the map-search result.
     */
    int INTI = 10;
    int GOTO = 11;
    int GOTO_CODE = 21;
    /**
     * Set to province + city + district by whichever location source ran last; it stays empty
     * until one of them does.
     */
    String regionName = "";
    /**
     * Each dropdown's open or closed state; a header tap flips it and picking an item closes it.
     */
    boolean isShowTradeType = false;
    boolean isShowLabel = false;

    /**
     * The adapters are built over these exact list objects, so onDownSuccess must refill them in
     * place rather than replace them, or the adapters would keep showing the old lists.
     */
    List<AddSiteDownBean> dataTradeType = new ArrayList<>();
    List<AddSiteDownBean> dataLabel = new ArrayList<>();

    /**
     * Read from the launching Intent in initView; the other-user values only matter when role is
     * "site_category", and otherUserId is also passed on to AddLinkmanActivity after success.
     */
    String role;
    String otherUserId;
    String otherUserName;
    String otherUserPhone;
    String userType;

    AddSiteDownAdapter addSiteDownAdapter;
    AddSiteDownAdapter addSiteDownAdapter1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_add_site;
    }

    AddSitePresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new AddSitePresenter(this);
    }

    private AMapLocationUtils aMapLocationUtils;
    /**
     * Stay empty until the user picks an item; for a "/app/company" login an empty code blocks
     * submit.
     */
    String tradeTypeCode = "";
    String labelCode = "";
    @Override
    public void initView() {
        clickTitle(this, "添加场所", "", true);
        role = getIntent().getStringExtra("role");
        otherUserId = getIntent().getStringExtra("otherUserId");
        otherUserName = getIntent().getStringExtra("otherUserName");
        otherUserPhone = getIntent().getStringExtra("otherUserPhone");
        userType = getIntent().getStringExtra("userType");

        // With role "site_category" the contact fields show the other user passed in the Intent;
        // otherwise they show the name and phone saved in Hawk, and any key that is missing leaves
        // its field blank.
        if ("site_category".equals(role)) {
            tvName.setText(otherUserName);
            tvPhone.setText(otherUserPhone);
        } else {
            if (Hawk.get("user_name") != null) {
                tvName.setText("" + Hawk.get("user_name"));
            }
            if (Hawk.get("phone") != null) {
                tvPhone.setText("" + Hawk.get("phone"));
            }
        }

        ycvLabel.setVisibility(View.VISIBLE);
        ycvTradeType.setVisibility(View.VISIBLE);
        // Both lists are requested up front so the dropdowns already have items when first opened;
        // each reply arrives in onDownSuccess tagged with its dictionary code.
        presenter.getDictResult("site_tag");
        presenter.getDictResult("site_category");


        // The loading indicator stays up until the permission request ends, because both onGranted
        // and onDenied stop it.
        startLoading();
        // The result is set to OK at once, so the caller gets RESULT_OK even if the user leaves
        // without saving.
        setResult(RESULT_OK);
        getPower(INTI);

        addSiteDownAdapter = new AddSiteDownAdapter(R.layout.item_spinner_down, dataTradeType);
        // One span in vertical orientation makes each dropdown a single-column list.
        rvTradeTypeList.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        rvTradeTypeList.setAdapter(addSiteDownAdapter);

        addSiteDownAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's name is shown while its code is kept for submission; picking an item
                // also closes the list.
                tvTradeType.setText(dataTradeType.get(position).getDictName());
                tradeTypeCode = dataTradeType.get(position).getDictCode();
                isShowTradeType = false;
                rvTradeTypeList.setVisibility(View.GONE);
            }
        });


        addSiteDownAdapter1 = new AddSiteDownAdapter(R.layout.item_spinner_down, dataLabel);
        rvLabelList.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        rvLabelList.setAdapter(addSiteDownAdapter1);

        addSiteDownAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvLabel.setText(dataLabel.get(position).getDictName());
                labelCode = dataLabel.get(position).getDictCode();
                isShowLabel = false;
                rvLabelList.setVisibility(View.GONE);
            }
        });

    }


    @OnClick({R.id.cv_detail_address, R.id.cv_region_name, R.id.tv_next, R.id.ycv_trade_type, R.id.ycv_label})
    public void onClick(View view) {
        // The submit button is disabled again further down while a request runs, so repeat taps
        // are blocked at both points.
        avoidDoubleClick(view);
        switch (view.getId()) {
            case R.id.ycv_label:

                isShowLabel = !isShowLabel;
                if (isShowLabel) {
                    rvLabelList.setVisibility(View.VISIBLE);
                } else {
                    rvLabelList.setVisibility(View.GONE);
                }

                // An empty list means the first fetch returned nothing or has not come back yet,
                // so opening the dropdown asks again.
                if (dataLabel.size() < 1) {
                    presenter.getDictResult("site_tag");
                }
                break;

            case R.id.ycv_trade_type:
                isShowTradeType = !isShowTradeType;
                if (isShowTradeType) {
                    rvTradeTypeList.setVisibility(View.VISIBLE);
                } else {
                    rvTradeTypeList.setVisibility(View.GONE);
                }

                if (dataTradeType.size() < 1) {
                    presenter.getDictResult("site_category");
                }
                break;


            case R.id.cv_detail_address: {
                // This goes through the same permission request, but once granted it opens map
                // search instead of starting a device fix.
                getPower(GOTO);
            }

            break;
            case R.id.tv_next: {
                // The checks run in this order and the first one that fails ends the click: site
                // name, then location, then contact name, phone length, and finally tag and trade
                // type.
                if (TextUtils.isEmpty(etSiteName.getText().toString())){
                    onFile(getResources().getString(R.string.site_name_cannot_be_null));
                    return;
                }
                // Because of the && both coordinates must be non-zero; a pick whose extras were
                // missing leaves 0 and ends up in the fail-to-locate branch.
                if (longitude != 0 && latitude != 0) {
                    if (TextUtils.isEmpty(tvName.getText().toString())) {
                        showShortToast("负责人名字不能为空");
                        return;
                    }
                    // Only the length is checked: "13800000000" passes, while a 10-digit
                    // "1380000000" is rejected.
                    if (tvPhone.getText().toString().length() != 11) {
                        showShortToast("负责人电话输入有误");
                        return;
                    }

                    // The tag and trade type are required only when the saved login_type is
                    // "/app/company"; any other login may submit with empty codes.
                    if (TextUtils.isEmpty(labelCode) && "/app/company".equals(Hawk.get("login_type"))) {
                        showShortToast("请选择标签");
                        return;
                    }

                    if (TextUtils.isEmpty(tradeTypeCode) && "/app/company".equals(Hawk.get("login_type"))) {
                        showShortToast("请选择行业类别");
                        return;
                    }

                    // The button stays unclickable until onSuccess or onFile turns it back on.
                    startLoading();
                    tvNext.setClickable(false);
                    if ("site_category".equals(role)) {
                        presenter.addSiteForOther();
                    } else {
                        presenter.addSite();
                    }
                } else {
                    onFile(getResources().getString(R.string.fail_to_locate_information));
                }
            }
            break;
        }
    }

    @Override
    public String getDeployment() {
        return etSiteName.getText().toString();
    }

    @Override
    public String getRegionName() {
        return regionName;
    }

    @Override
    public String getLocation() {
        return tvAddress.getText().toString();
    }

    @Override
    public String getLongtitude() {
        // Java's double-to-string conversion gives a value such as "113.93", and "0.0" when no
        // location was ever set.
        return longitude + "";
    }

    @Override
    public String getDetailLocation() {
        // Read live from the field when the presenter asks, so edits made after the location was
        // chosen are included.
        return etDetailAddress.getText().toString() + "";
    }

    @Override
    public String getDutyName() {
        return tvName.getText().toString();
    }

    @Override
    public String getDutyPhone() {
        return tvPhone.getText().toString();
    }

    @Override
    public String getSiteCategory() {
        return tradeTypeCode;
    }

    @Override
    public String getSiteTag() {
        return labelCode;
    }

    @Override
    public String getOtherUserId() {
        return otherUserId;
    }

    @Override
    public String getOtherUserName() {
        return otherUserName;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public void onDownSuccess(List<AddSiteDownBean> data, String dictCode) {
        if ("site_category".equals(dictCode)) {
            dataTradeType.clear();
            dataTradeType.addAll(data);
            addSiteDownAdapter.notifyDataSetChanged();
        } else if ("site_tag".equals(dictCode)) {
            dataLabel.clear();
            dataLabel.addAll(data);
            addSiteDownAdapter1.notifyDataSetChanged();
        }
    }

    @Override
    public String getRegionCode() {
        return AdCode;
    }

    @Override
    public String getLatitude() {
        return latitude + "";
    }

    @Override
    public void onSuccess(final String data) {
        tvNext.setClickable(true);
        stopLoading();
        showShortToast(getResources().getString(R.string.success_to_add_site));
        // Stores a "place" marker under new_need_change in Hawk; whatever reads that key is
        // outside this screen.
        Hawk.put("new_need_change","place");
        BaseDialog.DialogCallBack callback = new BaseDialog.DialogCallBack() {
            @Override
            public void leftBtn() {
                setResult(RESULT_OK);
                finish();
            }
            @Override
            public void rightBtn() {
                // Both dialog buttons finish this screen with RESULT_OK; the right button first
                // opens AddLinkmanActivity for the new site on behalf of otherUserId.
                startActivity(new Intent().putExtra("siteid", data).putExtra("userId", otherUserId).setClass(NewAddSiteActivity.this, AddLinkmanActivity.class));
                setResult(RESULT_OK);
                finish();
            }
        };
        new BaseDialog().BaseDialog(this, getResources().getString(R.string.tips),
                getResources().getString(R.string.sure_to_add_link_man),
                getResources().getString(R.string.cancel), getResources().getString(R.string.add), callback);
    }

    @Override
    public void onFile(String msg) {
        tvNext.setClickable(true);
        showShortToast(msg);
        stopLoading();
    }


    // Requests location permission, then either locates the device or opens the map search
    private void getPower(final int type) {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).build(), new AcpListener() {
            @Override
            public void onGranted() {
                stopLoading();
                // A device fix writes straight into the shared location fields, and Hawk also
                // keeps the coordinates. String concatenation turns a null city code, ad code,
                // city, province or address into the text "null".
                if (type == INTI) {
                    aMapLocationUtils = new AMapLocationUtils(NewAddSiteActivity.this, new AMapLocationUtils.MapLocationOnClick() {
                        @Override
                        public void location(AMapLocation aMapLocation) {
                            longitude = aMapLocation.getLongitude();
                            latitude = aMapLocation.getLatitude();
                            district = aMapLocation.getDistrict();
                            cityCode = aMapLocation.getCityCode() + "";
                            AdCode = aMapLocation.getAdCode() + "";
                            city = aMapLocation.getCity() + "";
                            province = aMapLocation.getProvince() + "";
                            address = aMapLocation.getAddress() + "";

                            Hawk.put("longitude", longitude);
                            Hawk.put("latitude", latitude);
                            // For example, province "Guangdong", city "Shenzhen" and district
                            // "Nanshan" give the region name "GuangdongShenzhenNanshan".
                            regionName = province + city + district;

                            // After a device fix only the street address is shown, while a map
                            // pick shows the full province + city + district + address text.
                            tvAddress.setText("" + address);
                        }
                    });
                    aMapLocationUtils.startLocation();
                } else if (type == GOTO) {
                    // The pick comes back to onActivityResult under request code GOTO_CODE.
                    startActivityForResult(new Intent().setClass(NewAddSiteActivity.this, MapSearchActivity.class), GOTO_CODE);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                // onFile already stops the loading indicator, so the second stop only repeats it.
                onFile(getResources().getString(R.string.no_locate_permission_need_open));
                stopLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick is applied only when it has data, matches GOTO_CODE and came back with
        // RESULT_OK; a cancelled search leaves the earlier location in place.
        if (data != null) {
            if (requestCode == GOTO_CODE && resultCode == RESULT_OK) {
                // A missing coordinate extra falls back to 0, which submit later rejects as "no
                // location".
                longitude = data.getDoubleExtra("longitude", 0);
                latitude = data.getDoubleExtra("latitude", 0);
                district = data.getStringExtra("district");
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                address = data.getStringExtra("address");
                AdCode = data.getStringExtra("adCode");
                regionName = province + city + district;
                tvAddress.setText(province + city + district + address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix still being sought would call back into the closed screen.
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
        }
    }
}
