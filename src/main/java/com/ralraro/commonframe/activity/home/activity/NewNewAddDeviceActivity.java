/*
 * Two-pane device picker: the left list holds DevTypeBean groups, and the right three-column grid
 * holds DevTypeDetailBean types for the selected group. initView attaches adapters to the shared
 * leftBeans and rightBeans lists and asks the presenter for groups. onSuccess selects the first
 * group and requests its types, which arrive in onTypeSuccess. The selected group is exposed
 * through getGroupId. Tapping a type asks for camera permission, then opens a group-specific
 * screen or a ZXing scan. A scanned or returned device number goes to presenter.checkDeviceId.
 * onCheckSuccess either shows a toast or opens AddDeviceDetailActivity with the type, group and
 * id.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.Interface.NewNewAddDeviceListener;
import com.ralraro.commonframe.activity.home.presenter.NewNewAddDevicePresenter;
import com.ralraro.commonframe.adapter.home.NewAddDeviceLeftAdapter;
import com.ralraro.commonframe.adapter.home.NewAddDeviceRightAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.DevTypeBean;
import com.ralraro.commonframe.bean.DevTypeDetailBean;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.company.bean.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewNewAddDeviceActivity extends BaseActivity implements NewNewAddDeviceListener.View {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;

    /**
     * The adapters wrap leftBeans and rightBeans directly, so the lists are changed in place with
     * clear and addAll and are never replaced.
     */
    NewAddDeviceLeftAdapter addDeviceLeftAdapter;
    NewAddDeviceRightAdapter addDeviceRightAdapter;
    NewNewAddDevicePresenter presenter;

    /**
     * Cache used by getGroupId. It keeps its previous value when no left item is selected.
     */
    String groupId = "";

    List<DevTypeBean> leftBeans = new ArrayList<>();
    List<DevTypeDetailBean> rightBeans = new ArrayList<>();

    @Override
    public void initPresenter() {
        presenter = new NewNewAddDevicePresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(this, "添加设备", R.color.white, R.color.black, R.mipmap.icon_black_back, true);
        addDeviceLeftAdapter = new NewAddDeviceLeftAdapter(R.layout.item_new_add_device_left, leftBeans);
        rvLeft.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvLeft.setAdapter(addDeviceLeftAdapter);
        addDeviceLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the item that is already selected returns early, so the types are not
                // fetched again.
                if (leftBeans.get(position).getIsSelect()) {
                    return;
                }
                // Every flag is cleared before the tapped one is set, so at most one group is
                // selected at a time.
                for (int i = 0; i < leftBeans.size(); i++) {
                    leftBeans.get(i).setIsSelect(false);
                }
                leftBeans.get(position).setIsSelect(true);
                addDeviceLeftAdapter.notifyDataSetChanged();
                if (presenter != null)
                    presenter.getSearchDevType();
            }
        });
        addDeviceRightAdapter = new NewAddDeviceRightAdapter(R.layout.item_add_device, rightBeans);
        // The right grid uses three vertical columns.
        rvRight.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvRight.setAdapter(addDeviceRightAdapter);
        addDeviceRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped type's own devgroupid, not the id of the group selected on the
                // left.
                getPowerPhoto(rightBeans.get(position).getDevgroupid());
            }
        });
        presenter.getSearchDevGroup();
    }

    @Override
    public String getGroupId() {
        // Scans the whole list. If several items were flagged, the last one wins. With nothing
        // flagged it returns the earlier value, which is "" at first.
        for (int i = 0; i < leftBeans.size(); i++) {
            if (leftBeans.get(i).getIsSelect()) {
                groupId = leftBeans.get(i).getGroupId();
            }
        }
        return groupId;
    }

    @Override
    public void onSuccess(List<DevTypeBean> list) {
        leftBeans.clear();
        leftBeans.addAll(list);
        // An empty result leaves no group selected. The types request below still runs, using
        // whatever getGroupId returns.
        if (leftBeans.size() > 0) {
            leftBeans.get(0).setIsSelect(true);
        }
        addDeviceLeftAdapter.notifyDataSetChanged();
        if (presenter != null)
            presenter.getSearchDevType();
    }

    @Override
    public void onTypeSuccess(List<DevTypeDetailBean> list) {
        rightBeans.clear();
        rightBeans.addAll(list);
        addDeviceRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }

    private void getPowerPhoto(String groupId) {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Group "000002" opens AddDeviceCameraActivity, and "000003" or "000005"
                        // open AddDeviceAirActivity. Any other value, including null, posts sticky
                        // RefreshEvent(66) and starts a ZXing scan.
                        if ("000002".equals(groupId)) {
                            Intent intent = new Intent(NewNewAddDeviceActivity.this, AddDeviceCameraActivity.class);
                            startActivity(intent);
                        } else if ("000003".equals(groupId)) {
                            startActivity(new Intent(NewNewAddDeviceActivity.this, AddDeviceAirActivity.class));
                        } else if ("000005".equals(groupId)) {
                            startActivity(new Intent(NewNewAddDeviceActivity.this, AddDeviceAirActivity.class));
                        } else {
                            EventBus.getDefault().postSticky(new RefreshEvent(66));
                            new ScanUtil().goScan(new IntentIntegrator(NewNewAddDeviceActivity.this));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // If camera permission is denied, the explanation string is shown through
                        // the same toast path that onFile uses.
                        onFile(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_new_add_device;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseActivityResult returns null for request codes that are not ZXing's, and those
        // results fall through to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {// 处理扫描结果
            // When the scan has no contents, a device number is still accepted if resultCode is 33
            // and the data carries a "deviceNo" extra. For example, resultCode 33 with deviceNo
            // "X1" leads to checkDeviceId("X1").
            if (result.getContents() != null) {
                String deviceId = result.getContents();
                presenter.checkDeviceId(deviceId);
            } else {
                if (data != null && resultCode == 33) {
                    String deviceId = data.getStringExtra("deviceNo");
                    presenter.checkDeviceId(deviceId);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCheckSuccess(CheckDeviceBean checkDeviceBean) {
        // An addState of "1" only shows a toast. Any other value, including null, opens the detail
        // screen with deviceType, groupId and id extras.
        if ("1".equals(checkDeviceBean.getAddState())) {
            showShortToast("该设备已经安装!");
        } else {
            Intent intent = new Intent(this, AddDeviceDetailActivity.class);
            intent.putExtra("deviceType", checkDeviceBean.getTypeName());
            intent.putExtra("groupId", checkDeviceBean.getGroupId());
            intent.putExtra("id", checkDeviceBean.getDeviceId());
            startActivity(intent);
        }
    }
}
