/*
 * Lets the user pick devices of one site and push a set of notification rules to them. initView
 * reads the site id and name from the intent, asks the presenter for the device list and fills six
 * default rule entries. The presenter answers through onNameSuccess, onSuccess or onFile. Tapping
 * a row toggles that device's flag. The next button opens a popup whose callbacks edit the shared
 * rule list, open a custom-settings screen whose result is merged back in onActivityResult, or
 * send the selected device ids and the rules as JSON through the presenter.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.Dialog.PushSetPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.Interface.PushDeviceListener;
import com.ralraro.commonframe.activity.mine.presenter.PushDevicePresenter;
import com.ralraro.commonframe.adapter.mine.DeviceNameAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.DeviceNameBean;
import com.ralraro.commonframe.bean.MessageSetForm;
import com.ralraro.commonframe.bean.MessageSetupDataForm;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PushDeviceActivity extends BaseActivity implements PushDeviceListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tcv_search)
    YcCardView tcvSearch;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    PushDevicePresenter presenter;
    DeviceNameAdapter adapter;
    /**
     * Shared with the adapter, which was built on this same list. The list is only changed in
     * place, so the adapter keeps seeing it.
     */
    List<DeviceNameBean> deviceNameBeans = new ArrayList<>();
    String siteId;
    String siteName;
    /**
     * Select-all state, flipped only by the select-all icon. After single-row taps, the next
     * select-all tap still sets every row to the opposite of this value.
     */
    boolean isSelect = false;
    /**
     * Request code for the custom-settings screen; onActivityResult only merges results that come
     * back with it.
     */
    int CHANGE_SET_CODE = 54;
    PushSetPopwindow pushSetPopwindow;
    /**
     * Rule entries, filled by defaultConfiguration, edited by the popup callbacks and
     * onActivityResult, and sent in next().
     */
    List<MessageSetupDataForm> messageSetupDataVos = new ArrayList<>();

    @Override
    public void initPresenter() {
        presenter = new PushDevicePresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "推送配置", "", true);
        // getStringExtra yields null for a missing extra, so siteId() can return null.
        siteId = getIntent().getStringExtra("siteId");
        siteName = getIntent().getStringExtra("siteName");
        presenter.getData();
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new DeviceNameAdapter(R.layout.item_device_name, deviceNameBeans);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips one row's selection and then redraws the whole list, not just that row.
                deviceNameBeans.get(position).setIsClick(!deviceNameBeans.get(position).getIsClick());
                adapter.notifyDataSetChanged();
            }
        });

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull re-requests the list; the spinner is stopped in onNameSuccess or onFile.
                presenter.getData();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ids of the selected rows with commas; for example, rows with ids 7 and
                // 9 give "7,9". Here the string only decides whether anything is selected, and
                // next() builds it again when the rules are sent.
                String ids = "";
                for (DeviceNameBean bean :
                        deviceNameBeans) {
                    if (bean.getIsClick()) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = bean.getId();
                        } else {
                            ids = ids + "," + bean.getId();
                        }
                    }
                }
                if (TextUtils.isEmpty(ids)) {
                    showShortToast("未选择设备");
                    return;
                } else {
                    showPopwindow();
                }

            }
        });

        ivAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = !isSelect;
                for (DeviceNameBean bean : deviceNameBeans) {
                    bean.setIsClick(isSelect);
                }
                adapter.notifyDataSetChanged();
                if (isSelect) {
                    ivAllSelect.setImageResource(R.drawable.icon_green_select);
                } else {
                    ivAllSelect.setImageResource(R.drawable.icon_green_no_select);
                }
            }
        });
        // Runs after the views are set up. It appends to messageSetupDataVos, so the list holds
        // six entries after the first initView.
        defaultConfiguration();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_device;
    }

    /**
     * Returns the siteId extra read in initView.
     */
    @Override
    public String siteId() {
        return siteId;
    }

    @Override
    public void onNameSuccess(List<DeviceNameBean> list) {
        // Clears and refills the existing list instead of replacing it, because the adapter holds
        // this exact list object. srlRefresh is null-checked because the bound field is null after
        // unbind.
        deviceNameBeans.clear();
        deviceNameBeans.addAll(list);
        adapter.notifyDataSetChanged();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onSuccess(String data) {
        showShortToast(data);
        // A success closes the rule popup if one was shown.
        if (pushSetPopwindow != null) {
            pushSetPopwindow.dismiss();
        }
    }

    @Override
    public void onFile(String data) {
        // Shows the failure message and stops any pull-to-refresh spinner.
        showShortToast(data);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    /**
     * 展示规则选择popwindow
     */
    private void showPopwindow() {
        // One popup is created on first use and then reused. Its callbacks are set again on each
        // show, replacing the previous set.
        if (pushSetPopwindow == null) {
            pushSetPopwindow = new PushSetPopwindow(this);
        }
        // A freshly inflated view with no parent is passed only as the anchor for centering the
        // popup.
        View root = LayoutInflater.from(this).inflate(R.layout.fragment_parameter, null);
        pushSetPopwindow.showAtLocation(root, Gravity.CENTER, 0, 0);
        pushSetPopwindow.setOnItemClick(new PushSetPopwindow.selectOnclick() {
            @Override
            public void OnItemClick(String notifyType, String notifyMethod) {
                // Joins the pushDay of every rule entry that matches both values. With the
                // defaults exactly one entry matches, so pushDays is "1,2,3,4,5,6,7".
                String pushDays = "";
                for (MessageSetupDataForm ms :
                        messageSetupDataVos) {
                    if (notifyMethod.equals(ms.getNotifyMethod()) && notifyType.equals(ms.getNotifyType())) {
                        if (TextUtils.isEmpty(pushDays)) {
                            pushDays = ms.getPushDay();
                        } else {
                            pushDays = pushDays + "," + ms.getPushDay();
                        }
                    }
                }
                // The current pushDay string and the chosen pair go to the custom-settings screen,
                // whose answer returns through onActivityResult under CHANGE_SET_CODE.
                startActivityForResult(new Intent().putExtra("notifyType", notifyType).
                        putExtra("notifyMethod", notifyMethod)
                        .putExtra("pushDay", pushDays)
                        .putExtra("isBack", true)
                        .setClass(PushDeviceActivity.this, PushSetCustomActivity.class), CHANGE_SET_CODE);
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void next() {
                String ids = "";
                for (DeviceNameBean bean :
                        deviceNameBeans) {
                    if (bean.getIsClick()) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = bean.getId();
                        } else {
                            ids = ids + "," + bean.getId();
                        }
                    }
                }
                // The selected device ids and the whole rule list, edited or default, are sent as
                // one JSON form.
                MessageSetForm messageSetForm = new MessageSetForm();
                messageSetForm.setDeviceId(ids);
                messageSetForm.setData(messageSetupDataVos);
                String data = new Gson().toJson(messageSetForm);
                presenter.putData(data);

            }

            @Override
            public void btnClick(String notifyType, String notifyMethod, boolean isClick) {
                for (MessageSetupDataForm ms :
                        messageSetupDataVos) {
                    // Switching a rule on marks it pushed and non-custom and keeps its days.
                    // Switching it off marks it not pushed and sets both the custom flag and the
                    // days to "-1".
                    if (notifyType.equals(ms.getNotifyType()) && notifyMethod.equals(ms.getNotifyMethod())) {
                        ms.setIsPush(isClick ? "1" : "0");
                        ms.setIsDIY(isClick ? "0" : "-1");
                        ms.setPushDay(isClick ? ms.getPushDay() : "-1");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the custom-settings request is merged.
        if (resultCode == RESULT_OK && requestCode == CHANGE_SET_CODE) {
            if (data != null) {
                // The returned form is matched to the first entry with the same notify type and
                // method. Its days, custom flag, time range and push flag are copied into that
                // entry, the form is posted as a sticky EventBus event for later subscribers, and
                // the loop stops.
                MessageSetupDataForm messageSetupDataForm = (MessageSetupDataForm) data.getSerializableExtra("dataForm");
                for (int i = 0; i < messageSetupDataVos.size(); i++) {
                    if (messageSetupDataVos.get(i).getNotifyType().equals(messageSetupDataForm.getNotifyType()) && messageSetupDataVos.get(i).getNotifyMethod().equals(messageSetupDataForm.getNotifyMethod())) {
                        messageSetupDataVos.get(i).setPushDay(messageSetupDataForm.getPushDay());
                        messageSetupDataVos.get(i).setIsDIY(messageSetupDataForm.getIsDIY());
                        messageSetupDataVos.get(i).setPushStartTime(messageSetupDataForm.getPushStartTime());
                        messageSetupDataVos.get(i).setPushEndTime(messageSetupDataForm.getPushEndTime());
                        messageSetupDataVos.get(i).setIsPush(messageSetupDataForm.getIsPush());
                        EventBus.getDefault().postSticky(messageSetupDataForm);
                        return;
                    }
                }

            }
        }
    }

    /**
     * 设置默认数据
     */
    private List<MessageSetupDataForm> defaultConfiguration() {
        // Six entries, one for each combination of a first argument in {0,1} and a second in
        // {0,1,2}; all the other arguments are the same. The list is also returned, though
        // initView ignores the result.
        messageSetupDataVos.add(new MessageSetupDataForm("0", "0", "0", "1,2,3,4,5,6,7", null, null, "1"));
        messageSetupDataVos.add(new MessageSetupDataForm("1", "0", "0", "1,2,3,4,5,6,7", null, null, "1"));
        messageSetupDataVos.add(new MessageSetupDataForm("0", "1", "0", "1,2,3,4,5,6,7", null, null, "1"));
        messageSetupDataVos.add(new MessageSetupDataForm("1", "1", "0", "1,2,3,4,5,6,7", null, null, "1"));
        messageSetupDataVos.add(new MessageSetupDataForm("0", "2", "0", "1,2,3,4,5,6,7", null, null, "1"));
        messageSetupDataVos.add(new MessageSetupDataForm("1", "2", "0", "1,2,3,4,5,6,7", null, null, "1"));
        return messageSetupDataVos;
    }
}
