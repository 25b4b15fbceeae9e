/*
 * Shows one user's installed devices grouped by site in a pull-to-refresh list, and lets the user
 * add, open or delete sites and devices, edit the person, or scan a device code to install a new
 * device. initView reads userId, userType and isArea from the intent, wires every listener and
 * asks the presenter for data; onSuccess and onFile are the presenter's answers, and both stop the
 * loading indicator and end the refresh. Most child screens are opened for a result, and
 * onActivityResult reloads the list when they return RESULT_OK, while a scanned code goes to
 * checkDeviceId, whose answer arrives in onCheckSuccess. deviceInstallBeans is the list shared
 * with the adapter, and itemPosition and popupWindow track which site's menu is open.
 */
package com.ralraro.company.ui.moni.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.commonframe.activity.home.activity.NewAddSiteActivity;
import com.ralraro.commonframe.activity.mine.activity.SiteDetailActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.utils.ScanUtil;
import com.ralraro.company.adapter.DeviceInstallAdapter;
import com.ralraro.company.bean.DeviceInstallBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.Interface.DeviceInstallListener;
import com.ralraro.company.ui.moni.presenter.DeviceInstallPresenter;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 设备安装页面
 */
public class DeviceInstallActivity extends BaseActivity implements DeviceInstallListener.View {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cv_people)
    YcCardView cvPeople;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_header)
    ImageView ivHeader;

    DeviceInstallPresenter presenter;
    DeviceInstallAdapter adapter;
    /**
     * The same list instance is handed to the adapter and is cleared and refilled in place by
     * onSuccess, so it must not be reassigned or the adapter would keep showing the old list.
     */
    List<DeviceInstallBean.SiteNameVOSBeanXX> deviceInstallBeans = new ArrayList<>();
    /**
     * userName and userPhone are filled only by onSuccess, so a screen opened before the first
     * load finishes gets an empty name and a null phone in its extras.
     */
    String userId = "";
    String userName = "";
    String userPhone;
    String userType;
    boolean isArea = false;
    /**
     * Result code that, for the EDIT_PEOPLE request, makes this screen report RESULT_OK to its
     * caller and close.
     */
    public static final int DELETE_CODE = 99;

    /**
     * Request codes told apart in onActivityResult: the first three only trigger a reload, while
     * EDIT_PEOPLE also passes a result up to whoever opened this screen.
     */
    static final int ADD_SITE_BACK = 51;//添加场所
    static final int DEVICE_DETAIL = 53;//设备详情
    static final int EDIT_SITE_BACK = 58;//编辑场所
    static final int EDIT_PEOPLE = 984;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_install;
    }

    @Override
    public void initPresenter() {
        presenter = new DeviceInstallPresenter(this);

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; between the two, onEvent receives
        // RefreshEvent posts on the main thread.
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        // The field's current value, false, is the default when the intent has no isArea extra.
        isArea = getIntent().getBooleanExtra("isArea", isArea);
        // The constant-first equals also covers a null userType: with no userType and isArea
        // false, the edit icon stays visible.
        if ("1".equals(userType) || isArea) {
            ivEdit.setVisibility(View.GONE);
        } else {
            ivEdit.setVisibility(View.VISIBLE);
        }
        clickTitle(this, "设备安装", "添加场所", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent().putExtra("role", "site_category").putExtra("otherUserId", userId).putExtra("otherUserName", userName)
                                .putExtra("otherUserPhone", userPhone).putExtra("userType", userType)
                                .setClass(DeviceInstallActivity.this, NewAddSiteActivity.class),
                        ADD_SITE_BACK);
            }
        });
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // In the callbacks, position indexes deviceInstallBeans, childPosition indexes that site's
        // nested getSiteNameVOS list, and grandsonPosition indexes the list nested one level
        // deeper, where the device sits.
        adapter = new DeviceInstallAdapter(R.layout.item_already_install, deviceInstallBeans, new DeviceInstallAdapter.ChildClickBack() {
            @Override
            public void childClickBack(int position, int childPosition, int grandsonPosition) {
                startActivityForResult(new Intent()
                                .putExtra("deviceId", deviceInstallBeans.get(position).getSiteNameVOS().get(childPosition).getSiteNameVOS().get(grandsonPosition).getDeviceName())
                                .putExtra("isHaveManege", true)
                                .putExtra("userId", userId)
                                .setClass(DeviceInstallActivity.this, DeviceDetailActivity.class),
                        DEVICE_DETAIL);
            }

            @Override
            public void devDelete(int position, int childPosition, int grandsonPosition) {
                //删除设备
                new BaseDialog().BaseDialog(DeviceInstallActivity.this, "温馨提示:", "是否删除该设备!", "取消", "删除", new BaseDialog.DialogCallBack() {
                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void rightBtn() {
                        // Only the right button acts; the device name is the value sent for
                        // deletion, and the presenter's answer lands in an onDeleteSuccess
                        // overload that reloads the list.
                        presenter.getAllDeviceDelete(deviceInstallBeans.get(position).getSiteNameVOS().get(childPosition).getSiteNameVOS().get(grandsonPosition).getDeviceName());
                    }
                });
            }

            @Override
            public void ivRightClick(int itemPosition, View view) {
                // Stored in the field because the popup's dismiss and delete handlers read
                // itemPosition, not the position given to initPop.
                DeviceInstallActivity.this.itemPosition = itemPosition;
                //弹出popView
                if (deviceInstallBeans.get(itemPosition).getIsClick()) {
                    //点击的当前这个展开
                    if (null != popupWindow) {
                        //已经展开，收起
                        popupWindow.dismiss();
                        deviceInstallBeans.get(itemPosition).setIsClick(false);
                    }
                } else {
                    //点击的其他的展开
                    for (int i = 0; i < deviceInstallBeans.size(); i++) {
                        deviceInstallBeans.get(i).setIsClick(false);
                    }
                    deviceInstallBeans.get(itemPosition).setIsClick(true);
                    if (null != popupWindow) {
                        popupWindow.dismiss();
                    }
                    initPop(view, itemPosition);
                }
            }
        });
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(new Intent().putExtra("siteId", deviceInstallBeans.get(position).getId()).
                                putExtra("userId", userId).
                                setClass(DeviceInstallActivity.this, SiteDetailActivity.class),
                        EDIT_SITE_BACK);
            }
        });
        // Matched by stopLoading in onSuccess or onFile, whichever the presenter calls.
        startLoading();
        presenter.getData();
        // Scanning starts only after the camera permission is granted, in getPowerPhoto.
        ivQrCode.setOnClickListener(view -> getPowerPhoto());
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        srlRefresh.finishLoadMore();
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent().putExtra("userId", userId).putExtra("userName", userName).putExtra("phone", userPhone).setClass(DeviceInstallActivity.this, EditPeopleActivity.class), EDIT_PEOPLE);
            }
        });
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public void onSuccess(DeviceInstallBean deviceInstallBean) {
        stopLoading();
        userName = deviceInstallBean.getUserName();
        userPhone = deviceInstallBean.getPhone();
        tvName.setText(deviceInstallBean.getUserName());
        tvPhone.setText(deviceInstallBean.getPhone());
        // Cleared even when getSiteNameVOS is null, so a response with no sites empties the list
        // instead of keeping the old one.
        deviceInstallBeans.clear();
        if (null != deviceInstallBean.getSiteNameVOS()) {
            deviceInstallBeans.addAll(deviceInstallBean.getSiteNameVOS());
        }
        adapter.notifyDataSetChanged();
        // Also used on pull-to-refresh; calling finishRefresh when no refresh is running is
        // harmless for the loading path.
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onDeleteSuccess(String str) {
        showShortToast(str);
        presenter.getData();
    }

    @Override
    public void onFile(String str) {
        stopLoading();
        showShortToast(str);
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onDeleteSuccess() {
        showShortToast("删除成功");
        presenter.getData();
    }

    private void getPowerPhoto() {
        Acp.getInstance(DeviceInstallActivity.this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA).build(),
                new AcpListener() {

                    @Override
                    public void onGranted() {
                        // Sticky post, so an EventBus subscriber that registers later still
                        // receives this event; it is posted before the scanner screen opens.
                        EventBus.getDefault().postSticky(new RefreshEvent(66));
                        new ScanUtil().goScan(new IntentIntegrator(DeviceInstallActivity.this));
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of these child screens returning RESULT_OK reloads the list; the presenter null
        // check guards a result arriving before initPresenter has run.
        if ((requestCode == ADD_SITE_BACK || requestCode == DEVICE_DETAIL || requestCode == EDIT_SITE_BACK) && resultCode == RESULT_OK) {
            if (null != presenter) {
                startLoading();
                presenter.getData();
            }
        } else if (requestCode == EDIT_PEOPLE && resultCode == RESULT_OK && null != presenter) {
            // Passes RESULT_OK up, so the screen that opened this one also learns the person was
            // edited.
            setResult(RESULT_OK);
            //对该用户设备列表刷新一下
            startLoading();
            presenter.getData();
        } else if (requestCode == EDIT_PEOPLE && resultCode == DELETE_CODE) {
            setResult(RESULT_OK);

            finish();
        }
        // Runs for every result, not only scans; parseActivityResult returns null for request
        // codes other than the scanner's, so other results fall into the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            String scanResult = result.getContents();
            presenter.checkDeviceId(scanResult);
        } else {
            //返回 当前扫描上一个扫描结果
            if (null != data) {
                // Any returned intent with result code 33 is read for a deviceNo extra, whatever
                // request it answers, and checked like a fresh scan.
                if (resultCode == 33) {
                    String scanResult = data.getStringExtra("deviceNo");
                    presenter.checkDeviceId(scanResult);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only events of type "add" carrying refresh value 22 reload the list; all others are
        // ignored.
        if ("add".equals(event.getType())) {
            //添加完成
            if (event.getIsRefresh() == 22) {
                if (null != presenter) {
                    startLoading();
                    presenter.getData();
                }
            }
        }
    }

    @Override
    public void onCheckSuccess(CheckDeviceBean checkDeviceBean) {
        // A device whose AddState is "1" is reported as installed; otherwise the add screen opens
        // with the checked device's type, group and id plus this user's data, and it is not opened
        // for a result, so onActivityResult does not reload after it.
        if ("1".equals(checkDeviceBean.getAddState())) {
            showShortToast("该设备已经安装!");
        } else {
            startActivity(new Intent(DeviceInstallActivity.this, AddDeviceDetailActivity.class).putExtra("deviceType", checkDeviceBean.getTypeName()).
                    putExtra("groupId", checkDeviceBean.getGroupId())
                    .putExtra("id", checkDeviceBean.getDeviceId())
                    .putExtra("role", "site_category")
                    .putExtra("userId", userId)
                    .putExtra("otherUserName", userName)
                    .putExtra("otherUserPhone", userPhone)
                    .putExtra("userType", userType));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must pair with the register call in initView, or EventBus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }



    /**
     * Index of the site whose popup was last opened; the dismiss and delete handlers created in
     * initPop read this field.
     */
    int itemPosition;
    //弹出popView
    private PopupWindow popupWindow;

    /**
     * The popup layout's ids are reused with new text: tv_device_detail shows site detail and
     * tv_site_detail shows delete site.
     */
    private TextView tvSiteDetail, tvDeleteSite;

    private void initPop(View v, int position) {
        //填充布局
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_message, null, false);
        //window:布局内容  width：宽 高 ：高  能否获取焦点
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        tvSiteDetail = popView.findViewById(R.id.tv_device_detail);
        tvDeleteSite = popView.findViewById(R.id.tv_site_detail);
        tvSiteDetail.setText("场所详情");
        tvDeleteSite.setText("删除场所");
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // Clearing the flag on every dismiss keeps getIsClick in step with whether a popup
                // is showing, whether it closes by an outside touch, a button or ivRightClick.
                deviceInstallBeans.get(itemPosition).setIsClick(false);
            }
        });
        tvDeleteSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog.DialogCallBack callBack;
                callBack = new BaseDialog.DialogCallBack() {
                    @Override
                    public void leftBtn() {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void rightBtn() {
                        popupWindow.dismiss();
                        // Deletes the site at itemPosition by its id; the presenter answers
                        // through an onDeleteSuccess overload, which reloads the list.
                        presenter.getDelete(deviceInstallBeans.get(itemPosition).getId());
                    }
                };
                new BaseDialog().BaseDialog(DeviceInstallActivity.this, "温馨提示:", "您是否删除此场所", "取消", "确定", callBack);
            }
        });
        tvSiteDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position passed to initPop, which matches itemPosition at the time the
                // popup opened.
                startActivityForResult(new Intent().putExtra("siteId", deviceInstallBeans.get(position).getId()).
                                putExtra("userId", userId).
                                setClass(DeviceInstallActivity.this, SiteDetailActivity.class),
                        EDIT_SITE_BACK);
                popupWindow.dismiss();
            }
        });
        //设置popup背景
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A background is set together with outside-touchable so that a touch outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //计算xoff ， popView.getMeasuredWidth() 获取测量后的宽度
        int xOff = -popView.getMeasuredWidth() + (v.getWidth() + 20);
        int yOff = -20;
        popupWindow.showAsDropDown(v, xOff, yOff);
        // Dims this window to 0.6 while the popup shows; the dismiss listener sets it back to 1.
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha of this activity's whole window, where 1 is fully opaque.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
