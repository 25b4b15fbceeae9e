/*
 * Shows a list of sites with their push-notification settings, lets the user switch or customize
 * them per site, and filters the list by typed or scanned text. PushAreaPresenter loads the sites
 * through getSiteData, and onSiteSuccess refills the list that SitePushAdapter also holds. A
 * switch toggle sends the new settings as JSON through PushSetPresenter and updates the local
 * entries at once. The custom button opens PushSetCustomActivity, and onActivityResult writes its
 * result back into the site matched by pendingSiteId. Both presenters must exist before initView
 * makes its first getSiteData call.
 */
package com.ralraro.company.ui.spare;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.Interface.PushAreaListener;
import com.ralraro.commonframe.activity.mine.Interface.PushSetListener;
import com.ralraro.commonframe.activity.mine.activity.PushDeviceActivity;
import com.ralraro.commonframe.activity.mine.activity.PushSetCustomActivity;
import com.ralraro.commonframe.activity.mine.presenter.PushAreaPresenter;
import com.ralraro.commonframe.activity.mine.presenter.PushSetPresenter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.base.utils.TDevice;
import com.ralraro.commonframe.bean.CycleListBean;
import com.ralraro.commonframe.bean.MessageSetForm;
import com.ralraro.commonframe.bean.MessageSetupDataForm;
import com.ralraro.commonframe.bean.PushAreaListBean;
import com.ralraro.commonframe.bean.PushSiteListBean;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.company.adapter.SitePushAdapter;
import com.ralraro.company.bean.event.RefreshEvent;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收推送设置-场所设置
 */
public class PushSiteFragment extends BaseFragment implements PushAreaListener.View, PushSetListener.View {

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
    @BindView(R.id.tcv_search)
    YcCardView tcvSearch;

    int page = 1;
    SitePushAdapter adapter;
    PushAreaPresenter presenter;
    PushSetPresenter pushSetPresenter;

    /**
     * The adapter is given this same list instance, so onSiteSuccess clears and refills it in
     * place rather than replacing it.
     */
    List<PushSiteListBean> pushSiteListBeans = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.view_search_recycview;
    }

    @Override
    public void initPresenter() {
        // Both presenters take this fragment as their view; getSiteData results come back through
        // onSiteSuccess.
        presenter = new PushAreaPresenter(this);
        pushSetPresenter = new PushSetPresenter(this);
    }

    @Override
    protected void initView() {
        baseTitleBar.setVisibility(View.GONE);
        // A one-column vertical staggered grid lays items out as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SitePushAdapter(R.layout.item_push_area, pushSiteListBeans, new SitePushAdapter.BtnClick() {
            @Override
            public void btnClick(int position, String notifyType, String notifyMethod, String pushDay) {
                // The site id is kept here so the result updates the same site even if the list
                // was reloaded in between.
                pendingSiteId = pushSiteListBeans.get(position).getAlistOfPlacesVo().getId();
                // Extras carry the tapped row's current notifyType, notifyMethod and pushDay so
                // the settings screen opens on them; CHANGE_SET_CODE lets onActivityResult tell
                // this result apart.
                startActivityForResult(new Intent().putExtra("siteId",pushSiteListBeans.get(position).getAlistOfPlacesVo().getId())
                        .putExtra("position",position)
                        .putExtra("notifyType",notifyType)
                        .putExtra("notifyMethod",notifyMethod)
                        .putExtra("pushDay",pushDay)
                        .setClass(getActivity(),PushSetCustomActivity.class),CHANGE_SET_CODE);
            }

            @Override
            @SuppressLint("NewApi")
            public void switchClick(int position, boolean isClick,List<PushSiteListBean.MessageSetupDataVosBean> data) {
                MessageSetForm messageSetForm = new MessageSetForm();
                // The form covers only the entries passed in data, each tagged with the tapped
                // site's id.
                messageSetForm.setSiteId(pushSiteListBeans.get(position).getAlistOfPlacesVo().getId());
                List<MessageSetupDataForm> listForms = new ArrayList<>();
                for (PushSiteListBean.MessageSetupDataVosBean datum : data) {
                    MessageSetupDataForm setupDataForm = new MessageSetupDataForm();
                    setupDataForm.setNotifyMethod(datum.getNotifyMethod());
                    setupDataForm.setNotifyType(datum.getNotifyType());
                    // When switched on, isPush "1", isDIY "0" and the entry's own pushDay are sent
                    // (for example pushDay "3" stays "3"); when off, "0", "-1" and "-1".
                    setupDataForm.setIsPush(isClick?"1":"0");
                    setupDataForm.setIsDIY(isClick?"0":"-1");
                    setupDataForm.setPushDay(isClick?datum.getPushDay():"-1");
                    listForms.add(setupDataForm);
                    // Entries in the local list that match on both notifyMethod and notifyType get
                    // the same isDIY, so the row redraws without waiting for a reload.
                    for (PushSiteListBean.MessageSetupDataVosBean be : pushSiteListBeans.get(position).getMessageSetupDataVos()) {
                        if (be.getNotifyMethod().equals(datum.getNotifyMethod()) && be.getNotifyType().equals(datum.getNotifyType()))
                        {
                            be.setIsDIY(isClick?"0":"-1");
                        }
                    }
                }
                messageSetForm.setData(listForms);
                String data1 = new Gson().toJson(messageSetForm);
                pushSetPresenter.putSiteData(data1);
                // RecyclerView throws if the adapter is notified while it is computing a layout,
                // as happens when the switch fires during a bind, so the refresh is posted to run
                // afterwards.
                if (rvList.isComputingLayout()) {
                    rvList.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain row tap opens the device list for that site, passing its id and its
                // deployment text as the name.
                startActivity(new Intent().putExtra("siteId", pushSiteListBeans.get(position).getAlistOfPlacesVo().getId())
                        .putExtra("siteName", pushSiteListBeans.get(position).getAlistOfPlacesVo().getDeployment())
                        .setClass(getActivity(), PushDeviceActivity.class));
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the whole site list; load-more is turned off, so only
                // this path and the search action fetch data.
                page = 1;
                presenter.getSiteData();
            }
        });
        srlRefresh.setEnableLoadMore(false);
        // The loading indicator started here is stopped in onSiteSuccess or onFile.
        startLoading();

        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPowerPhoto();
            }
        });
        presenter.getSiteData();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId, reloads with the current search text
                // and is consumed by returning true.
                presenter.getSiteData();
                TDevice.closeKeyboard(etSearch);
                return true;
            }
        });
    }
    /**
     * Asks for the camera permission before scanning; denial only shows a toast.
     */
    private void getPowerPhoto() {
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // A sticky RefreshEvent(65) is posted before the scanner opens, so subscribers
                // registering later still receive it.
                EventBus.getDefault().postSticky(new RefreshEvent(65));
                new ScanUtil().goScan(new IntentIntegrator(getActivity()));
            }

            @Override
            public void onDenied(List<String> permissions) {
                showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // parseActivityResult returns null for request codes other than the scanner's, so a
        // settings result skips this block.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {

                String scanResult = result.getContents();
                // The scanned text only fills the search box and resets page; the list reloads on
                // the next search action or pull-to-refresh.
                etSearch.setText(scanResult + "");
                page=1;
            } else {
                // With no scan contents, a result code of 33 carrying a deviceNo extra fills the
                // search box in the same way.
                if (data != null && resultCode == 33)
                {
                    String deviceNo = data.getStringExtra("deviceNo");
                    etSearch.setText(deviceNo+"");
                    page=1;
                }
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_SET_CODE)
        {
            if (data != null)
            {
                String isDIY = data.getStringExtra("isDIY");
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                // The site is looked up by the id kept at launch; if it is no longer listed,
                // nothing is updated.
                int position = -1;
                for (int i = 0; pendingSiteId != null && i < pushSiteListBeans.size(); i++) {
                    if (pendingSiteId.equals(pushSiteListBeans.get(i).getAlistOfPlacesVo().getId())) {
                        position = i;
                        break;
                    }
                }
                String notifyType = data.getStringExtra("notifyType");
                String notifyMethod = data.getStringExtra("notifyMethod");
                String pushDay = data.getStringExtra("pushDay");
                if (position >= 0) {
                    // Every entry matching both notifyMethod and notifyType takes the returned
                    // isDIY, pushDay and time window.
                    for (PushSiteListBean.MessageSetupDataVosBean be : pushSiteListBeans.get(position).getMessageSetupDataVos()) {
                        if (be.getNotifyMethod().equals(notifyMethod) && be.getNotifyType().equals(notifyType))
                        {
                            be.setIsDIY(isDIY);
                            be.setPushDay(pushDay);
                            be.setPushStartTime(startTime);
                            be.setPushEndTime(endTime);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Request code for PushSetCustomActivity, checked together with RESULT_OK in onActivityResult.
     */
    int CHANGE_SET_CODE = 0X36;
    /**
     * Set on each custom-button tap and read when the result returns; while still null the lookup
     * loop does not run and nothing is updated.
     */
    String pendingSiteId;
    @Override
    protected void lazyLoad() {

    }

    @Override
    public String searchText() {
        // Returns the search box text as typed, an empty string when nothing is entered.
        return etSearch.getText().toString();
    }

    @Override
    public void onSuccess(List<PushAreaListBean> pushAreaListBeans) {

    }

    @Override
    public void onSiteSuccess(List<PushSiteListBean> pushSiteListBeans) {
        this.pushSiteListBeans.clear();
        this.pushSiteListBeans.addAll(pushSiteListBeans);
        // An empty result hides the list and shows the no-data text instead.
        if (this.pushSiteListBeans.size() == 0) {
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        // srlRefresh is set to null by the binding's unbind, so a response arriving after that
        // skips the refresh-finish calls.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onCycleSuccess(List<CycleListBean> cycleListBeans) {

    }

    @Override
    public void onSuccess(String s) {
        // Shows the message returned after a settings save.
        showShortToast(s);
    }

    @Override
    public void onFile(String s) {
        // Shows the message and ends the refresh and loading indicators, leaving the current list
        // as it is.
        showShortToast(s);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }
}
