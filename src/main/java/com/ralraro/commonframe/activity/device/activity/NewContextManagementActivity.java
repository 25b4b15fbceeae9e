/*
 * Shows the devices associated with one device, lets the user add more or delete selected ones,
 * and reloads the list after each change. initView builds the title bar, popup menu, list and
 * refresh control, then asks the presenter for the associations; results come back through
 * onSuccess, onDelSuccess or onFile. The popup menu's add callback opens an add screen for a
 * result, and its del callback toggles a selection mode in which item taps flip a per-item flag
 * instead of opening detail. The confirm button deletes every flagged item. connectDeviceDatas is
 * the same list instance the adapter displays, so it is refilled in place.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.NewContextManagementListener;
import com.ralraro.commonframe.activity.device.presenter.NewContextManagementPresenter;
import com.ralraro.commonframe.adapter.device.ConnectDeviceAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.utils.AddDeviceUtils;
import com.ralraro.commonframe.utils.ManagePopupMenu;

import java.util.ArrayList;
import java.util.List;

public class NewContextManagementActivity extends BaseActivity implements NewContextManagementListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    NewContextManagementPresenter presenter;
    ConnectDeviceAdapter connectDeviceAdapter;
    List<ConnectDeviceBean>          connectDeviceDatas  = new ArrayList<>();
    AddDeviceUtils                   addDeviceUtils      = new AddDeviceUtils();
    private ManagePopupMenu          manageMenu;
    /**
     * Id of the device whose associations are shown; initView replaces it with the launching
     * intent's "deviceId" extra, which is null if that extra is absent.
     */
    private String                   deviceId = "";

    @Override
    public void initPresenter() {
        presenter = new NewContextManagementPresenter(this);
    }

    @Override
    public void initView() {
        startLoading();
        // The right-button lambda reads manageMenu only when tapped, so the menu being assigned a
        // few lines later works as long as no tap comes first.
        clickTitle(this, getResources().getString(R.string.devicedetail_associateddevicemanagement), getResources().
                getString(R.string.devicecontext_management), true)
                .setRightClickListener(view -> manageMenu.show(view, 3));

        deviceId = getIntent().getStringExtra("deviceId");

        manageMenu = new ManagePopupMenu(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // addManageBack is set by an instance field initializer, so it already exists when the
        // menu callbacks are attached here.
        addDeviceUtils.AddManage(manageMenu, this, addManageBack);

        tvNext.setVisibility(View.GONE);

        // A one-column staggered grid lays the groups out as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        connectDeviceAdapter = new ConnectDeviceAdapter(R.layout.item_management, connectDeviceDatas);
        rvList.setAdapter(connectDeviceAdapter);

        connectDeviceAdapter.setItemDeviceClick(new ConnectDeviceAdapter.ItemDeviceClick() {
            @Override
            public void itemDeviceClick(String typeId, String sensorDeviceId, int pisiton, int parentPosition) {
                // In selection mode a tap flips the flag of child pisiton inside group
                // parentPosition, e.g. tapping child 1 of group 0 toggles dataList[1] of
                // connectDeviceDatas[0], and the whole list redraws; outside selection mode the
                // tap opens that sensor's detail screen.
                if (connectDeviceAdapter.getIsShow()) {
                    connectDeviceDatas.get(parentPosition).getData().getDataList().get(pisiton).setIsShow(!connectDeviceDatas.get(parentPosition).getData().getDataList().get(pisiton).getIsShow());
                    connectDeviceAdapter.notifyDataSetChanged();
                } else {
                    NewDeviceDetailActivity.connectDeviceStartActivity(NewContextManagementActivity.this, typeId, sensorDeviceId);
                }
            }
        });

        // A pull-to-refresh reloads the whole list; onSuccess or onFile ends the refresh animation.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            presenter.getConnect();
        });

        // Only pull-to-refresh is used; the whole list arrives in one request.
        srlRefresh.setEnableLoadMore(false);
        presenter.getConnect();

        tvNext.setOnClickListener(view -> {
            BaseDialog.DialogCallBack mDialogCallBack = new BaseDialog.DialogCallBack() {
                @Override
                public void rightBtn() {
                    // Sends one delete request per flagged child across every group, e.g. two
                    // flagged items give two requests; each onDelSuccess then reloads the list, so
                    // two reloads follow.
                    for (int i = 0; i < connectDeviceDatas.size(); i++) {
                        for (int j = 0; j < connectDeviceDatas.get(i).getData().getDataList().size(); j++) {
                            if (connectDeviceDatas.get(i).getData().getDataList().get(j).getIsShow()) {
                                startLoading();
                                presenter.deleteDeviceConnect(connectDeviceDatas.get(i).getData().getDataList().get(j).getId());
                            }
                        }
                    }
                    // Selection mode ends at once, before any delete response arrives.
                    connectDeviceAdapter.setIsShow(false);

                }

                @Override
                public void leftBtn() {

                }
            };

            BaseDialog mBaseDialog = new BaseDialog();
            mBaseDialog.BaseDialog(this, "温馨提示:", "您是否删除该设备!", "取消", "确定", mDialogCallBack);
        });
    }

    AddDeviceUtils.AddManageBack addManageBack = new AddDeviceUtils.AddManageBack() {
        @Override
        public void add() {
            // Opens the add screen for a result, passing this device's id, and leaves selection
            // mode.
            startActivityForResult(new Intent(NewContextManagementActivity.this, NewAddContextDeviceActivity.class).putExtra("deviceId", deviceId), BACK_CODE);
            connectDeviceAdapter.setIsShow(false);
            tvNext.setVisibility(View.GONE);
        }

        @Override
        public void del() {
            // Toggles selection mode together with the confirm button; with an empty list it only
            // shows a toast through onFile.
            if (connectDeviceDatas.size() > 0) {
                if (connectDeviceAdapter.getIsShow()) {
                    connectDeviceAdapter.setIsShow(false);
                    tvNext.setVisibility(View.GONE);
                } else {
                    connectDeviceAdapter.setIsShow(true);
                    tvNext.setVisibility(View.VISIBLE);
                }
            } else {
                onFile("还没有关联任何设备");
            }
        }
    };

    /**
     * Request code matched in onActivityResult to recognise the add screen's answer.
     */
    int BACK_CODE = 120;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful add, reloads the list and passes RESULT_OK on to whatever started
        // this screen.
        if (requestCode == BACK_CODE && resultCode == RESULT_OK) {
            startLoading();
            presenter.getConnect();
            setResult(RESULT_OK);
        }
    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public void onSuccess(List<ConnectDeviceBean> deviceDatas) {
        // Refilling in place keeps the adapter's reference valid; an empty result swaps the list
        // for the no-data text.
        connectDeviceDatas.clear();
        connectDeviceDatas.addAll(deviceDatas);
        if (connectDeviceDatas.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
        connectDeviceAdapter.notifyDataSetChanged();
        // The null check guards a response that arrives after the views have been unbound.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public void onDelSuccess() {
        // Marks the result so the caller can tell that associations changed, then reloads the
        // list.
        setResult(RESULT_OK);
        presenter.getConnect();
        stopLoading();
    }

    @Override
    public void onFile(String message) {
        // Serves both request failures and the empty-list message from del; either way it ends any
        // refresh animation and the loading indicator.
        showShortToast(message);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
        stopLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_context_management;
    }
}
