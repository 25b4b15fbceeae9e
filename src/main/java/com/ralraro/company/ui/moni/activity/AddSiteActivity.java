/*
 * Collects the data for a new site: name, location, detail address, contact name and phone, and,
 * for company logins, one trade category and one tag picked from dictionary grids. It exposes each
 * value through the AddSiteListener.View getters. Location comes from a device fix started once
 * fine-location permission is granted at startup, or from MapSearchActivity when the location row
 * is tapped. Both paths write the same coordinate and region fields. Dictionary data arrives
 * through onDownSuccess and feeds two single-select grids that collapse to six items. onSuccess
 * and onFile report the save result.
 */
package com.ralraro.company.ui.moni.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;
import com.ralraro.commonframe.activity.home.presenter.AddSitePresenter;
import com.ralraro.commonframe.activity.mine.activity.AddLinkmanActivity;
import com.ralraro.commonframe.adapter.mine.LabelListAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AddSiteDownBean;
import com.ralraro.commonframe.utils.map.AMapLocationUtils;

import java.util.ArrayList;
import java.util.List;

public class AddSiteActivity extends BaseActivity implements AddSiteListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_site_name)
    EditText etSiteName;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;
    @BindView(R.id.et_detail_location)
    EditText etDetailLocation;
    @BindView(R.id.ll_select_location)
    LinearLayout llSelectLocation;
    @BindView(R.id.et_people_name)
    EditText etPeopleName;
    @BindView(R.id.et_people_phone)
    EditText etPeoplePhone;
    @BindView(R.id.tv_custom_site)
    TextView tvCustomSite;
    @BindView(R.id.ll_custom_site)
    LinearLayout llCustomSite;
    @BindView(R.id.rv_label_list)
    RecyclerView rvLabelList;
    @BindView(R.id.ll_industry_type)
    LinearLayout llIndustryType;
    @BindView(R.id.rv_industry_list)
    RecyclerView rvIndustryList;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.iv_industry_type)
    ImageView ivIndustryType;
    @BindView(R.id.iv_label)
    ImageView ivLabel;
    @BindView(R.id.ll_lable)
    LinearLayout llLable;

    LabelListAdapter labelListAdapter;
    LabelListAdapter industryListAdapter;

    /**
     * Created only when permission is granted for the INTI request.
     */
    private AMapLocationUtils aMapLocationUtils;
    //经度
    double longitude = 0;
    //纬度
    double latitude = 0;
    //区县
    String district = "";
    //城市Code
    String cityCode = "";
    //区域编码
    String AdCode = "";
    //城市
    String city = "";
    //省名称
    String province = "";
    //地址
    String address = "";

    /**
     * INTI and GOTO tell getPower what to do once permission is granted. GOTO_CODE (21) is the
     * request code a result must carry for onActivityResult to read it.
     */
    int INTI = 10;
    int GOTO = 11;
    int GOTO_CODE = 21;


    //省市区
    String regionName = "";
    //场所类别
    String tradeTypeCode = "";
    //场所标签
    String labelCode = "";

    /**
     * Set in initPresenter. initView calls getDictResult on it for company logins, so it must
     * exist before initView runs.
     */
    AddSitePresenter presenter;

    //交易行业类型
    List<AddSiteDownBean> dataTradeType = new ArrayList<>();
    //场所标签
    List<AddSiteDownBean> dataLabel = new ArrayList<>();
    //交易行业类型
    List<AddSiteDownBean> dataTradeTypeAll = new ArrayList<>();
    //场所标签
    List<AddSiteDownBean> dataLabelAll = new ArrayList<>();

    /**
     * Both start false, meaning collapsed. Each tap on the matching header flips the flag.
     */
    boolean isShowLable = false;
    boolean isShowIndustry = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_site;
    }

    @Override
    public void initPresenter() {
        presenter = new AddSitePresenter(this);
    }

    @Override
    public void initView() {
        // Pans the window so the focused field stays visible above the keyboard, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        clickTitle(this, getResources().getString(R.string.add_site), "确认", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Contact fields are prefilled from stored values. Prepending "" turns any stored object
        // into text, and absent keys leave the fields empty.
        if (Hawk.get("user_name") != null) {
            etPeopleName.setText("" + Hawk.get("user_name"));
        }
        if (Hawk.get("phone") != null) {
            etPeoplePhone.setText("" + Hawk.get("phone"));
        }

        // "/app" hides both dictionary sections and loads nothing. "/app/company" shows them and
        // requests both dictionaries. Any other value keeps the layout's default visibility and
        // requests nothing.
        if ("/app".equals(Hawk.get("login_type"))) {
            llIndustryType.setVisibility(View.GONE);
            rvIndustryList.setVisibility(View.GONE);
            llLable.setVisibility(View.GONE);
            rvLabelList.setVisibility(View.GONE);
        } else if ("/app/company".equals(Hawk.get("login_type"))) {
            llIndustryType.setVisibility(View.VISIBLE);
            rvIndustryList.setVisibility(View.VISIBLE);
            llLable.setVisibility(View.VISIBLE);
            rvLabelList.setVisibility(View.VISIBLE);
            //获取行业分类&场所标签
            presenter.getDictResult("site_tag");
            presenter.getDictResult("site_category");
        }


        // Asks for permission and, on grant, starts a device fix, so the location label fills
        // without user action.
        getPower(INTI);

        // Three columns of tag chips.
        rvLabelList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        labelListAdapter = new LabelListAdapter(R.layout.item_select_text, dataLabel);
        rvLabelList.setAdapter(labelListAdapter);
        // Single selection. Tapping the selected item clears it and labelCode. Tapping another
        // clears every flag and then marks that one. E.g. with A selected, tapping B leaves only B
        // marked and sets labelCode to B's dict code.
        labelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dataLabel.get(position).getIsClick()) {
                    dataLabel.get(position).setIsClick(false);
                    labelCode = "";
                } else {
                    for (int i = 0; i < dataLabel.size(); i++) {
                        dataLabel.get(i).setIsClick(false);
                    }

                    dataLabel.get(position).setIsClick(true);
                    labelCode = dataLabel.get(position).getDictCode();
                }
                labelListAdapter.notifyDataSetChanged();
            }
        });

        //交易行业分类
        rvIndustryList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        industryListAdapter = new LabelListAdapter(R.layout.item_select_text, dataTradeType);
        rvIndustryList.setAdapter(industryListAdapter);
        // Same single-select rule for the trade grid, writing tradeTypeCode.
        industryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dataTradeType.get(position).getIsClick()) {
                    dataTradeType.get(position).setIsClick(false);
                    tradeTypeCode = "";
                } else {
                    for (int i = 0; i < dataTradeType.size(); i++) {
                        dataTradeType.get(i).setIsClick(false);
                    }

                    dataTradeType.get(position).setIsClick(true);
                    tradeTypeCode = dataTradeType.get(position).getDictCode();
                }

                industryListAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.ll_select_location, R.id.ll_custom_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_location:
                //选择位置
                getPower(GOTO);
                break;

            // Started without a request code, so nothing comes back to this screen from it.
            case R.id.ll_custom_site:
                startActivity(new Intent().setClass(this, CustomAddSiteActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 权限
     */
    private void getPower(final int type) {
        // Every path asks for ACCESS_FINE_LOCATION first. The type argument decides the follow-up
        // only on grant.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Loading is stopped on both grant and denial.
                        stopLoading();

                        if (type == INTI) {
                            aMapLocationUtils = new AMapLocationUtils(AddSiteActivity.this, new AMapLocationUtils.MapLocationOnClick() {
                                @Override
                                public void location(AMapLocation l) {
                                    // The fix overwrites all location fields. Appending "" turns
                                    // the values into strings.
                                    longitude = l.getLongitude();
                                    latitude = l.getLatitude();
                                    district = l.getDistrict();
                                    cityCode = l.getCityCode() + "";
                                    AdCode = l.getAdCode() + "";
                                    city = l.getCity() + "";
                                    province = l.getProvince() + "";
                                    address = l.getAddress() + "";
                                    // The coordinates are also persisted under "longitude" and
                                    // "latitude" for reads elsewhere.
                                    Hawk.put("longitude", longitude);
                                    Hawk.put("latitude", latitude);
                                    regionName = province + city + district;
                                    // Only the street address is shown here. The map-search path
                                    // shows the region plus address.
                                    tvSiteLocation.setText("" + address);
                                }
                            });

                            aMapLocationUtils.startLocation();
                        } else if (type == GOTO) {
                            // The result returns through onActivityResult with GOTO_CODE.
                            startActivityForResult(new Intent().setClass(AddSiteActivity.this, MapSearchActivity.class), GOTO_CODE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_locate_permission_need_open));
                        stopLoading();
                    }
                });
    }

    //startActivityForResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no Intent, e.g. when the picker closed without a result, the current location
        // stays.
        if (data == null) {
            return;
        }
        if (requestCode == GOTO_CODE && resultCode == RESULT_OK) {
            // Missing coordinate extras default to 0. Missing string extras become null, and
            // concatenating them yields the text "null".
            longitude = data.getDoubleExtra("longitude", 0);
            latitude = data.getDoubleExtra("latitude", 0);
            district = data.getStringExtra("district");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            address = data.getStringExtra("address");
            AdCode = data.getStringExtra("adCode");
            regionName = province + city + district;
            // getLocation returns this label, so its format depends on which path set it last.
            tvSiteLocation.setText(province + city + district + address);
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
        // Reads the visible label, not the stored fields.
        return tvSiteLocation.getText().toString();
    }

    @Override
    public String getLongtitude() {
        // Plain double-to-string, e.g. 0 before any fix gives "0.0".
        return longitude + "";
    }

    @Override
    public String getDetailLocation() {
        return etDetailLocation.getText().toString() + "";
    }

    @Override
    public String getDutyName() {
        return etPeopleName.getText().toString();
    }

    @Override
    public String getDutyPhone() {
        return etPeoplePhone.getText().toString();
    }

    @Override
    public String getSiteCategory() {
        // Empty string while no trade item is selected.
        return tradeTypeCode;
    }

    @Override
    public String getSiteTag() {
        return labelCode;
    }

    @Override
    public String getRegionCode() {
        // Set by either the device fix or map search.
        return AdCode;
    }

    @Override
    public String getLatitude() {
        return latitude + "";
    }


    @Override
    public void onDownSuccess(List<AddSiteDownBean> datas, String type) {
        // A null list leaves both grids unchanged.
        if (datas == null) {
            return;
        }
        // "site_category" fills the tag grid (dataLabel). "site_tag" fills the trade grid. Fewer
        // than seven items are shown in full with the arrow hidden. Seven or more are kept whole
        // in the All list, with only the first six shown and a header toggle added.
        if ("site_category".equals(type)) {
            //场所标签
            if (datas != null && datas.size() < 7) {
                ivLabel.setVisibility(View.GONE);
                dataLabel.addAll(datas);
                labelListAdapter.notifyDataSetChanged();
            } else {
                ivLabel.setVisibility(View.VISIBLE);
                if (dataLabelAll == null) {
                    dataLabelAll = new ArrayList<>();
                }
                // Nothing is cleared first, so a repeated call for the same type appends
                // duplicates to both lists.
                dataLabelAll.addAll(datas);
                // subList(0, 6) takes indexes 0 to 5; this branch is reached only with seven or
                // more items.
                dataLabel.addAll(dataLabelAll.subList(0, 6));
                labelListAdapter.notifyDataSetChanged();
                // The toggle is attached only in this branch, so a short list has no expand
                // action.
                llLable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isShowLable = !isShowLable;
                        if (isShowLable) {
                            ivLabel.setImageResource(R.mipmap.ic_top_gray);
                            // Clearing before addAll keeps the shown list from doubling when
                            // switching views.
                            dataLabel.clear();
                            dataLabel.addAll(dataLabelAll);
                            labelListAdapter.notifyDataSetChanged();
                        } else {
                            ivLabel.setImageResource(R.mipmap.ic_drow_gray);
                            dataLabel.clear();
                            dataLabel.addAll(dataLabelAll.subList(0, 6));
                            labelListAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        } else if ("site_tag".equals(type)) {
            //行业分类
            if (datas != null && datas.size() < 7) {
                ivIndustryType.setVisibility(View.GONE);
                dataTradeType.addAll(datas);
                industryListAdapter.notifyDataSetChanged();
            } else {
                ivIndustryType.setVisibility(View.VISIBLE);
                if (dataTradeTypeAll == null) {
                    dataTradeTypeAll = new ArrayList<>();
                }
                dataTradeTypeAll.addAll(datas);
                // As above, indexes 0 to 5 are shown while collapsed.
                dataTradeType.addAll(dataTradeTypeAll.subList(0, 6));
                industryListAdapter.notifyDataSetChanged();
                llIndustryType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isShowIndustry = !isShowIndustry;
                        if (isShowIndustry) {
                            ivIndustryType.setImageResource(R.mipmap.ic_top_gray);
                            dataTradeType.clear();
                            dataTradeType.addAll(dataTradeTypeAll);
                            industryListAdapter.notifyDataSetChanged();
                        } else {
                            ivIndustryType.setImageResource(R.mipmap.ic_drow_gray);
                            dataTradeType.clear();
                            dataTradeType.addAll(dataTradeTypeAll.subList(0, 6));
                            industryListAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onSuccess(final String data) {
        // Only reached after a save, with data passed on as the new site's ID.
        stopLoading();
        showShortToast(getResources().getString(R.string.success_to_add_site));
        // Records "place" under "new_need_change" in Hawk.
        Hawk.put("new_need_change", "place");

        // Both choices set RESULT_OK and close this screen. The right button first opens
        // AddLinkmanActivity with data as the "siteid" extra.
        BaseDialog.DialogCallBack callBack = new BaseDialog.DialogCallBack() {
            @Override
            public void leftBtn() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void rightBtn() {
                startActivity(new Intent().putExtra("siteid", data).setClass(AddSiteActivity.this, AddLinkmanActivity.class));
                setResult(RESULT_OK);
                finish();
            }
        };
        // Left button shows the cancel text, right button the add text. They map to leftBtn and
        // rightBtn.
        new BaseDialog().BaseDialog(this, getResources().getString(R.string.tips), getResources().getString(R.string.sure_to_add_link_man),
                getResources().getString(R.string.cancel), getResources().getString(R.string.add), callBack);

    }

    /**
     * Shows the failure message and stops loading. The form stays as filled.
     */
    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
    }

    /**
     * These three getters return null from this screen.
     */
    @Override
    public String getOtherUserId() {
        return null;
    }

    @Override
    public String getOtherUserName() {
        return null;
    }

    @Override
    public String getUserType() {
        return null;
    }
}
