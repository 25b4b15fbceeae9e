/*
 * Lets the user set how attendance check-in works for one schedule: by Wi-Fi, by location, or
 * both. On start the class list is loaded, and its first entry supplies schedulingId and the room
 * label before the check settings are requested. Two lists are kept: putCheckSetBeans holds
 * everything that will be uploaded, and checkSetBeans holds only the Wi-Fi rows shown in the
 * RecyclerView. Entries picked in the Wi-Fi screen are the same objects in both lists. The room,
 * Wi-Fi and map screens return through onActivityResult, and tapping next validates the chosen
 * mode, serializes the upload list as JSON and sends it.
 */
package com.ralraro.room.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.room.adapter.WifiAdapter;
import com.ralraro.room.bean.CheckSetBtnBean;
import com.ralraro.room.bean.ListClassBean;
import com.ralraro.room.bean.PutCheckSetBean;
import com.ralraro.room.bean.WifiBean;
import com.ralraro.room.ui.lnterface.CheckSetListener;
import com.ralraro.room.ui.lnterface.ListClassListener;
import com.ralraro.room.ui.presenter.CheckSetPresenter;
import com.ralraro.room.ui.presenter.ListClassPresenter;

import java.util.ArrayList;
import java.util.List;

public class CheckSetActivity extends BaseActivity implements ListClassListener.View, CheckSetListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.ll_my_room)
    LinearLayout llMyRoom;
    @BindView(R.id.cb_wifi)
    CheckBox cbWifi;
    @BindView(R.id.cb_gps)
    CheckBox cbGps;
    @BindView(R.id.ll_cb_gps)
    LinearLayout llCbGps;
    @BindView(R.id.ll_cb_wifi)
    LinearLayout llCbWifi;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_add_gps)
    LinearLayout llAddGps;
    @BindView(R.id.ll_add_wifi)
    LinearLayout llAddWifi;
    @BindView(R.id.tv_my_room)
    TextView tvMyRoom;
    ListClassPresenter presenter;
    @BindView(R.id.tv_next)
    TextView tvNext;
    CheckSetPresenter checkSetPresenter;
    /**
     * Request codes that onActivityResult uses to tell apart the results of the room, Wi-Fi and
     * map screens.
     */
    final int BACK_CODE_ROOM = 21, BACK_WIFI = 42, BACK_MAP = 4;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_effective_range)
    TextView tvEffectiveRange;
    /**
     * Every entry to upload: Wi-Fi entries of type "0" and location entries of type "1".
     */
    List<PutCheckSetBean> putCheckSetBeans = new ArrayList<>();
    /**
     * Backing list of the adapter; only non-location entries are added here, so the list never
     * shows the location.
     */
    List<PutCheckSetBean> checkSetBeans = new ArrayList<>();
    /**
     * Schedule the settings belong to; it is set from the first class in the list or from the room
     * picker, and stamped into each new entry.
     */
    int schedulingId;
    WifiAdapter adapter;
    /**
     * Check-in mode chosen when next is tapped and read back through getIsPunchin; it stays empty
     * until then.
     */
    String isPunchin = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_set;
    }

    @Override
    public void initPresenter() {
        presenter = new ListClassPresenter(this);
        checkSetPresenter = new CheckSetPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "打卡设置", "", true);
        adapter = new WifiAdapter(R.layout.item_wifi, checkSetBeans, new WifiAdapter.DeleteBack() {
            @Override
            public void deleteBack(int position) {
                // The matching upload entries must be removed first, because this reads the row at
                // position, which only leaves checkSetBeans afterwards.
                for (int i = 0; i < putCheckSetBeans.size(); i++) {
                    if (checkSetBeans.get(position).getSsid().equals(putCheckSetBeans.get(i).getSsid())) {
                        putCheckSetBeans.remove(i);
                    }
                }
                checkSetBeans.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        // A one-column staggered grid, so rows stack like a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        // Starts the chain: the class-list result arrives in onSuccess(ListClassBean), which then
        // requests the check settings.
        presenter.getData();
    }

    @Override
    public int getSchedulingId() {
        return schedulingId;
    }

    @Override
    public String getIsPunchin() {
        return isPunchin;
    }

    @Override
    public void onSuccess() {
        showShortToast("考勤设置成功");
        finish();
    }

    @Override
    public void onBtnSuccess(CheckSetBtnBean bean) {
        // Uses the same mode mapping as tv_next: "0" ticks Wi-Fi only, "1" location only and "2"
        // both. A null, empty or other value leaves both boxes as they are.
        if (bean.getIsPunchin() != null && !TextUtils.isEmpty(bean.getIsPunchin())) {
            if ("0".equals(bean.getIsPunchin())) {
                cbWifi.setChecked(true);
                cbGps.setChecked(false);
            } else if ("1".equals(bean.getIsPunchin())) {
                cbWifi.setChecked(false);
                cbGps.setChecked(true);
            } else if ("2".equals(bean.getIsPunchin())) {
                cbWifi.setChecked(true);
                cbGps.setChecked(true);
            }
        }
    }

    @Override
    public void onSuccess(List<PutCheckSetBean> bean) {
        // The server list replaces the upload list. Type "1" entries fill the location labels and
        // all other entries go to the Wi-Fi list. checkSetBeans is not cleared here; a class switch
        // clears it before it loads again.
        putCheckSetBeans.clear();
        putCheckSetBeans.addAll(bean);
        if (putCheckSetBeans.size() > 0) {
            for (int i = 0; i < putCheckSetBeans.size(); i++) {
                // If several type "1" entries arrive, the labels end up showing the last one.
                if ("1".equals(putCheckSetBeans.get(i).getType())) {
                    tvLocation.setText("考勤地点 : " + putCheckSetBeans.get(i).getOfficeLocation());
                    tvEffectiveRange.setText("有效范围 : " + putCheckSetBeans.get(i).getEffectiveRange() + "米");
                } else {
                    checkSetBeans.add(putCheckSetBeans.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onSuccess(ListClassBean bean) {
        // An empty or null class list keeps the previous schedulingId (0 at first) but still loads
        // the settings.
        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
            schedulingId = bean.getDataList().get(0).getId();
            tvMyRoom.setText(bean.getDataList().get(0).getControlRoomName());
        }
        checkSetPresenter.getData();
        checkSetPresenter.getTimeCard();
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
    }

    @OnClick({R.id.ll_cb_gps, R.id.ll_add_wifi, R.id.ll_add_gps, R.id.tv_next, R.id.ll_my_room, R.id.ll_cb_wifi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_gps:
                startActivityForResult(new Intent().setClass(this, MapAddGpsActivity.class), BACK_MAP);
                break;
            case R.id.ll_add_wifi:
                startActivityForResult(new Intent().setClass(this, AddWifiActivity.class), BACK_WIFI);
                break;
            case R.id.ll_cb_gps:
                // The whole row toggles its checkbox, so a tap anywhere in the row flips it.
                cbGps.setChecked(!cbGps.isChecked());
                break;

            case R.id.ll_cb_wifi:
                cbWifi.setChecked(!cbWifi.isChecked());
                break;
            case R.id.ll_my_room:
                // Tags the request with this screen's name in "whereCome"; the chosen room comes
                // back under BACK_CODE_ROOM.
                startActivityForResult(new Intent().putExtra("whereCome", "CheckSetActivity").setClass(this, ListClassActivity.class), BACK_CODE_ROOM);
                break;
            case R.id.tv_next:
                //发布考勤规则  考勤方式（0, "Wi-Fi打卡", 1, "地点打卡", 2, "地点&Wi-Fi打卡"）
                if (cbWifi.isChecked() && cbGps.isChecked()) {
                    isPunchin = "2";
                } else if (!cbWifi.isChecked() && cbGps.isChecked()) {
                    isPunchin = "1";
                } else if (cbWifi.isChecked() && !cbGps.isChecked()) {
                    isPunchin = "0";
                } else {
                    showShortToast("请选择打卡方式");
                    return;
                }
                // Mode "2" only needs the upload list to be non-empty, with entries of any type.
                // Modes "1" and "0" each need at least one entry of their own type. Example: Wi-Fi
                // ticked alone, with only a location stored, gives "0`. No type "0" entry is
                // found, so a toast shows and nothing is sent, while isPunchin stays "0".
                if (isPunchin == "2" && putCheckSetBeans.size() < 1) {
                    showShortToast("请添加考勤Wi-Fi或地点");
                    return;
                } else if (isPunchin == "1") {
                    boolean isType = false;
                    for (int i = 0; i < putCheckSetBeans.size(); i++) {
                        if ("1".equals(putCheckSetBeans.get(i).getType())) {
                            isType = true;
                        }
                    }
                    if (!isType) {
                        showShortToast("请添加考勤地点");
                        return;
                    }

                } else if (isPunchin == "0") {
                    boolean isType = false;
                    for (int i = 0; i < putCheckSetBeans.size(); i++) {
                        if ("0".equals(putCheckSetBeans.get(i).getType())) {
                            isType = true;
                        }
                    }
                    if (!isType) {
                        showShortToast("请添加考勤Wi-Fi");
                        return;
                    }

                }
                //上传打卡设置
                Gson gson = new Gson();
                // Sends the whole upload list as one JSON array, the location entry included, and
                // then issues putTimeCard.
                String listBeans = gson.toJson(putCheckSetBeans);
                checkSetPresenter.putData(listBeans);
                checkSetPresenter.putTimeCard();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent skips every branch, so a screen that finishes without data changes nothing
        // here.
        if (data != null) {
            if (requestCode == BACK_CODE_ROOM && resultCode == Activity.RESULT_OK) {
                // A missing "roomId" gives 0. Switching rooms drops every entry and resets both
                // labels before the new room's settings are requested, so nothing from the old
                // room is uploaded.
                schedulingId = data.getIntExtra("roomId", 0);
                String roomName = data.getStringExtra("roomName");
                tvMyRoom.setText(roomName);
                putCheckSetBeans.clear();
                checkSetBeans.clear();
                adapter.notifyDataSetChanged();
                tvLocation.setText("考勤地点 : ");
                tvEffectiveRange.setText("有效范围 : ");
                checkSetPresenter.getData();
                checkSetPresenter.getTimeCard();
            } else if (requestCode == BACK_WIFI && resultCode == Activity.RESULT_OK) {
                // The picker returns WifiBean objects; here the PutCheckSetBean ssid field takes
                // the BSSID and its name field takes the SSID.
                List<WifiBean> beans = (List<WifiBean>) data.getSerializableExtra("wifiBeans");
                for (int i = 0; i < beans.size(); i++) {
                    boolean exist = false;
                    // Checks each BSSID against the shown rows, so picking a network that is
                    // already listed adds nothing.
                    for (int a = 0; a < checkSetBeans.size(); a++) {
                        if (checkSetBeans.get(a).getSsid().equals(beans.get(i).getBssid())) {
                            exist = true;
                        }
                    }
                    if (!exist) {
                        PutCheckSetBean bean = new PutCheckSetBean();
                        bean.setSchedulingId(schedulingId);
                        bean.setSsid(beans.get(i).getBssid());
                        bean.setName(beans.get(i).getSsid());
                        bean.setType("0");
                        checkSetBeans.add(bean);
                        // The same object goes into both lists, so the delete callback can find it
                        // by ssid.
                        putCheckSetBeans.add(bean);
                    }
                }
                adapter.notifyDataSetChanged();
            } else if (requestCode == BACK_MAP && resultCode == Activity.RESULT_OK) {
                //记录gps地点
                String longitude = data.getStringExtra("longitude");
                String latitude = data.getStringExtra("latitude");
                String officeLocation = data.getStringExtra("officeLocation");
                String effectiveRange = data.getStringExtra("effectiveRange");
                boolean isType = false;
                // Every existing type "1" entry is overwritten in place, and a new one is appended
                // only when none exists, so later picks do not add more locations.
                for (int i = 0; i < putCheckSetBeans.size(); i++) {
                    if ("1".equals(putCheckSetBeans.get(i).getType())) {
                        putCheckSetBeans.get(i).setSchedulingId(schedulingId);
                        putCheckSetBeans.get(i).setEffectiveRange(effectiveRange);
                        putCheckSetBeans.get(i).setOfficeLocation(officeLocation);
                        putCheckSetBeans.get(i).setLatitude(latitude);
                        putCheckSetBeans.get(i).setLongitude(longitude);
                        putCheckSetBeans.get(i).setType("1");
                        isType = true;
                    }
                }
                if (!isType) {
                    PutCheckSetBean bean = new PutCheckSetBean();
                    bean.setSchedulingId(schedulingId);
                    bean.setEffectiveRange(effectiveRange);
                    bean.setOfficeLocation(officeLocation);
                    bean.setLatitude(latitude);
                    bean.setLongitude(longitude);
                    bean.setType("1");
                    putCheckSetBeans.add(bean);
                }
                // The labels show the picked values at once, before anything is uploaded.
                tvLocation.setText("考勤地点 : " + officeLocation);
                tvEffectiveRange.setText("有效范围 : " + effectiveRange + "米");
            }
        }
    }

    @Override
    public int getPage() {
        return 1;
    }

    @Override
    public void onTimeCardSuccess() {

    }
}
