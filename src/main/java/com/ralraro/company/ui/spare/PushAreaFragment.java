/*
 * Lists the user's areas with their push notification settings, loading them through
 * PushAreaPresenter and saving changes through PushSetPresenter. initView wires the adapter,
 * pull-to-refresh, the search box and the scan button, then requests the first load. onSuccess
 * refills pushAreaListData with a loaded list, and onFile handles a failure message. Toggling an
 * area's switch sends a JSON MessageSetForm and updates the shown items at once. The edit button
 * opens PushSetCustomActivity, and its result is applied in onActivityResult to the area recorded
 * in pendingAreaId, while a scanned code or a returned device number is written into the search
 * box.
 */
package com.ralraro.company.ui.spare;

import android.Manifest;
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
import com.ralraro.company.adapter.PushAdapter;
import com.ralraro.company.bean.event.RefreshEvent;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PushAreaFragment extends BaseFragment implements PushAreaListener.View, PushSetListener.View {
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
    PushAreaPresenter presenter;
    PushSetPresenter pushSetPresenter;
    PushAdapter adapter;
    int page = 1;
    @Override
    public void initPresenter() {
        presenter = new PushAreaPresenter(this);
        pushSetPresenter = new PushSetPresenter(this);
    }

    /**
     * Rows shown by the adapter: an adapter position is an index into this list, and it is the
     * same object passed to the PushAdapter constructor.
     */
    List<PushAreaListBean> pushAreaListData = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.view_search_recycview;
    }

    @Override
    protected void initView() {
        baseTitleBar.setVisibility(View.GONE);
        // A one-column vertical staggered grid, so rows stack as a plain list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PushAdapter(R.layout.item_push_area, pushAreaListData, new PushAdapter.BtnClick() {
            @Override
            public void btnClick(int position, String notifyType, String notifyMethod, String pushDay) {
                // The area id is kept here so the result updates the same area even if the list
                // was reloaded in between.
                pendingAreaId = pushAreaListData.get(position).getAreaListVO().getAreaId();
                // Opens the custom settings screen with the row's current values; its answer
                // returns to onActivityResult under CHANGE_SET_CODE.
                startActivityForResult(new Intent()
                                .putExtra("areaId", pushAreaListData.get(position).getAreaListVO().getAreaId())
                                .putExtra("position", position)
                                .putExtra("notifyType", notifyType)
                                .putExtra("notifyMethod", notifyMethod)
                                .putExtra("pushDay", pushDay)
                                .setClass(getActivity(), PushSetCustomActivity.class)
                        , CHANGE_SET_CODE);
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void switchClick(int position, boolean isOn, List<PushAreaListBean.MessageSetupDataVosBean> messageSetupDataVos) {
                // Builds one form entry per setup item passed in, all sharing the switch state:
                // with isOn false and two items the form gets two entries, each with isPush "0",
                // isDIY "-1" and pushDay "-1"; with isOn true each gets "1", "0" and the item's
                // own pushDay.
                MessageSetForm messageSetForm = new MessageSetForm();
                messageSetForm.setAreaId(pushAreaListData.get(position).getAreaListVO().getAreaId());
                List<MessageSetupDataForm> data = new ArrayList<>();
                for (PushAreaListBean.MessageSetupDataVosBean datum : messageSetupDataVos) {
                    MessageSetupDataForm messageSetupDataForm = new MessageSetupDataForm();
                    messageSetupDataForm.setNotifyMethod(datum.getNotifyMethod());
                    messageSetupDataForm.setNotifyType(datum.getNotifyType());
                    messageSetupDataForm.setIsPush(isOn ? "1" : "0");
                    messageSetupDataForm.setIsDIY(isOn ? "0" : "-1");
                    messageSetupDataForm.setPushDay(isOn ? datum.getPushDay() : "-1");
                    data.add(messageSetupDataForm);
                    // Mirrors the new isDIY onto the shown area's items that match on both
                    // notifyMethod and notifyType, so the redraw below shows the new state.
                    for (PushAreaListBean.MessageSetupDataVosBean messageSetupDataVosBean : pushAreaListData.get(position).getMessageSetupDataVos()) {
                        if (messageSetupDataVosBean.getNotifyMethod().equals(datum.getNotifyMethod())
                                && messageSetupDataVosBean.getNotifyType().equals(datum.getNotifyType())) {
                            messageSetupDataVosBean.setIsDIY(isOn ? "0" : "-1");
                        }
                    }
                }
                messageSetForm.setData(data);
                String json = new Gson().toJson(messageSetForm);
                pushSetPresenter.putData(json);
                // RecyclerView throws an IllegalStateException when it is notified while computing
                // layout, so in that case the redraw is posted to run after the current pass.
                if (rvList.isComputingLayout()) {
                    // 布局计算期间延后刷新
                    rvList.post(() -> {
                        adapter.notifyDataSetChanged();
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Pull-to-refresh reloads the whole area list; load-more is turned off below, so
                // there is no paging from the bottom.
                presenter.getAreaData();
            }
        });
        srlRefresh.setEnableLoadMore(false);
        // The loading indicator is cleared by stopLoading in either onSuccess(List) or onFile.
        startLoading();
        ivQrCode.setOnClickListener(v -> {
            getPowerPhoto();
        });
        presenter.getAreaData();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action reloads, not only the search key; searchText() returns the
                // box's current text.
                presenter.getAreaData();
                TDevice.closeKeyboard(etSearch);
                return true;
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Asks for the camera permission first and starts the scan only once it is granted; a denial
     * just shows a toast.
     */
    private void getPowerPhoto() {
        Acp.getInstance(getActivity()).
                request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // Posted as sticky, so the event stays in EventBus for subscribers
                                // that register after this call.
                                EventBus.getDefault().postSticky(new RefreshEvent(65));
                                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                                new ScanUtil().goScan(integrator);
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
        // IntentIntegrator returns null for any request code other than its own scan code, so the
        // settings result falls through to the check below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            //说明二维码扫描成功，这里可以判断扫描的内容
            if (result.getContents() != null) {
                String resultStr = result.getContents();
                etSearch.setText("" + resultStr);
                page = 1;
            } else {
                // A null intent ends the method here, which also skips the CHANGE_SET_CODE
                // handling below.
                if (data == null)
                    return;
                // A result code of 33 carries a deviceNo extra, which is written into the search
                // box the same way as a scanned code.
                if (resultCode == 33) {
                    String deviceNo = data.getStringExtra("deviceNo");
                    etSearch.setText("" + deviceNo);
                    page = 1;
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHANGE_SET_CODE && data != null) {
                // Reads the values chosen on the custom screen; they are applied only to setup
                // items whose notifyMethod and notifyType match the returned ones.
                String isDIY = data.getStringExtra("isDIY");
                String startTime = data.getStringExtra("startTime");
                String endTime2 = data.getStringExtra("endTime");
                // The area is looked up by the id kept at launch; if it is no longer listed,
                // nothing is updated.
                int position = -1;
                // A null pendingAreaId stops the loop before it starts and leaves position at -1;
                // if a reload moved the area from index 3 to index 1, the loop finds it at 1.
                for (int i = 0; pendingAreaId != null && i < pushAreaListData.size(); i++) {
                    if (pendingAreaId.equals(pushAreaListData.get(i).getAreaListVO().getAreaId())) {
                        position = i;
                        break;
                    }
                }
                String notifyType = data.getStringExtra("notifyType");
                String notifyMethod = data.getStringExtra("notifyMethod");
                String pushDay = data.getStringExtra("pushDay");

                if (position >= 0) {
                    for (PushAreaListBean.MessageSetupDataVosBean messageSetupDataVosBean : pushAreaListData.get(position).getMessageSetupDataVos()) {
                        if (messageSetupDataVosBean.getNotifyMethod().equals(notifyMethod) && messageSetupDataVosBean.getNotifyType().equals(notifyType)) {
                            messageSetupDataVosBean.setIsDIY(isDIY);
                            messageSetupDataVosBean.setPushDay(pushDay);
                            messageSetupDataVosBean.setPushStartTime(startTime);
                            messageSetupDataVosBean.setPushEndTime(endTime2);
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public String searchText() {
        // Returns the search box text, whether typed or filled in by a scan, for the
        // PushAreaListener view contract.
        return etSearch.getText().toString();
    }

    @Override
    public void onSuccess(List<PushAreaListBean> beans) {
        // Cleared and refilled in place, so pushAreaListData stays the same object that was given
        // to the adapter.
        pushAreaListData.clear();
        pushAreaListData.addAll(beans);
        // An empty result swaps the list for the no-data text and skips notifying the adapter; a
        // non-empty one does the reverse and redraws.
        if (pushAreaListData.size() == 0) {
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        // The binding's unbind sets srlRefresh to null, so a response that arrives after the view
        // is torn down skips these calls.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onSuccess(String str) {
        // Shows the returned message as a short toast.
        showShortToast(str);
    }

    @Override
    public void onCycleSuccess(List<CycleListBean> beans) {

    }

    @Override
    public void onSiteSuccess(List<PushSiteListBean> beans) {

    }

    @Override
    public void onFile(String str) {
        // Failure path: shows the message and runs the same refresh and loading cleanup as a
        // successful list load, so the indicators stop either way.
        showShortToast(str);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    /**
     * Request code for PushSetCustomActivity, checked in onActivityResult before its extras are
     * read.
     */
    int CHANGE_SET_CODE = 54;
    /**
     * Area id from the last settings launch; it stays null until the edit button is first used.
     */
    String pendingAreaId;
}
