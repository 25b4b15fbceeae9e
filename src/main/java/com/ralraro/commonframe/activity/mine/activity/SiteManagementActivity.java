/*
 * Shows one site's deployment, region and address from a SiteModel row passed in the starting
 * intent. It also lists that site's duty entries, which SiteManagementPresenter fetches. The
 * presenter reads the site id through getSiteId and hands the entries to onSuccess(List), which
 * appends them to siteDatas, the list the adapter holds. onFile reports a failure. The remaining
 * SiteManagementListener.View callbacks have empty bodies, and getName, getPhone and getId return
 * null. The title's right button opens AddLinkmanActivity for this site.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.Interface.SiteManagementListener;
import com.ralraro.commonframe.activity.mine.presenter.SiteManagementPresenter;
import com.ralraro.commonframe.adapter.mine.SiteDutyAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.LinkmanBean;
import com.ralraro.commonframe.bean.SiteDetailBean;
import com.ralraro.commonframe.bean.SiteManagementBean;
import com.ralraro.commonframe.bean.SiteModel;

import java.util.ArrayList;
import java.util.List;

public class SiteManagementActivity extends BaseActivity implements SiteManagementListener.View {

    @BindView(R.id.tv_palce)
    TextView tvPalce;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    SiteManagementPresenter presenter;
    SiteDutyAdapter adapter;
    String siteId = "";
    /**
     * The default instance only lives until initView replaces it with the intent's SiteModel
     * extra.
     */
    SiteModel.DataBean.DataListBean siteModel = new SiteModel.DataBean.DataListBean();
    List<SiteManagementBean> siteDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_management;
    }

    @Override
    public void initPresenter() {
        presenter = new SiteManagementPresenter(this);
    }

    @Override
    public void initView() {
        startLoading();
        clickTitle(this, getResources().getString(R.string.site_detail), "联系人", true)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SiteManagementActivity.this, AddLinkmanActivity.class);
                        // siteModel is read at click time, when it already holds the row from the
                        // intent.
                        intent.putExtra("siteid", siteModel.getId());
                        startActivity(intent);
                    }
                });
        // The intent has to carry a "SiteModel" extra of this type, because siteId is taken from
        // it before the presenter asks for duties.
        siteModel = (SiteModel.DataBean.DataListBean) getIntent().getSerializableExtra("SiteModel");
        siteId = siteModel.getId();

        // Each field is set only when the value is non-null, so a missing value leaves the
        // layout's own text. The empty-string prefix turns the value into text.
        if (siteModel.getDeployment() != null)
            tvPalce.setText("" + siteModel.getDeployment());

        if (siteModel.getRegionName() != null)
            tvArea.setText("" + siteModel.getRegionName());

        if (siteModel.getLocation() != null)
            tvAddress.setText(siteModel.getLocation());

        if (siteModel.getDetailLocation() != null)
            tvAddressDetail.setText("详细地址：" + siteModel.getDetailLocation());

        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SiteDutyAdapter(R.layout.item_site_duty, siteDatas);
        rvList.setAdapter(adapter);

        // The loading indicator started at the top of initView is stopped by onSuccess(List) or
        // onFile.
        presenter.getSiteDuty();

    }

    @Override
    public String getSiteId() {
        return siteId;
    }


    @Override
    public void onSuccess(SiteDetailBean bean) {

    }

    @Override
    public void onSuccess(List<SiteManagementBean> list) {
        // Appends the received entries; because the adapter holds siteDatas itself, notifying it
        // is enough to show them.
        siteDatas.addAll(list);
        adapter.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void onLocationSuccess() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onAddLinkManSuccess() {

    }

    @Override
    public void onLinkSuccess(List<LinkmanBean.DataBean> list) {

    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        stopLoading();
    }


    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

}
