/*
 * Edits an existing point and saves it. initView loads both the point and its current patrol
 * items; the loaded point seeds the editable state, and the group, location and patrol pickers
 * each return through onActivityResult to overwrite one part of it. Adding patrol items is sent
 * right away and then reloads the list. Save starts a loading indicator and asks the presenter to
 * update; the values are exposed through the getters, and success returns RESULT_OK so the detail
 * screen reloads.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.inspection.adapter.desk.PointEditAdapter;
import com.ralraro.inspection.bean.EditPatrolBean;
import com.ralraro.inspection.bean.PointEditBean;
import com.ralraro.inspection.ui.desk.Interface.PointEditListener;
import com.ralraro.inspection.ui.desk.presenter.PointEditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑点位：按 "ptId" 加载点位与其巡检项，可改名称、地址、分组、位置，添加或删除巡检项，保存后 RESULT_OK 返回
 */
public class PointEditActivity extends BaseActivity implements PointEditListener.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    PointEditPresenter presenter;
    PointEditAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is refilled in place.
     */
    List<EditPatrolBean> patrolBeans = new ArrayList<>();
    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    int GROUP_CODE = 11, PATROL_CODE = 12, LOCATION_CODE = 13;
    String ptId = "";
    // 加载到的点位，保存时未改动的字段原样提交
    PointEditBean point = new PointEditBean();
    /**
     * Null until onSuccess with the point or a picker sets them; before that the matching getters
     * return null.
     */
    String grpId, ptLat, ptLng, location, regionCode, regionName;
    /**
     * Ids chosen in the patrol picker; stays empty until that picker returns.
     */
    String itemIds = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_edit;
    }

    @Override
    public void initPresenter() {
        presenter = new PointEditPresenter(this);
    }

    @Override
    public void initView() {
        // Loading is started here and stopped only in onUpdateSuccess or onFile, so the save must
        // answer with one of them.
        clickTitle(this, "编辑点位", "保存", true).setRightClickListener(v -> {
            startLoading();
            presenter.getUpdatePatrol();
        });
        ptId = getIntent().getStringExtra("ptId");
        // The adapter's callback opens the patrol picker for this point; ptId is read when the
        // callback runs, after initView has assigned it.
        adapter = new PointEditAdapter(R.layout.item_point_edit, patrolBeans, () ->
                startActivityForResult(new Intent().putExtra("ptId", ptId).setClass(this, ChangePatrolActivity.class), PATROL_CODE));
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        // Two independent loads that fill different state, so their replies may arrive in either
        // order.
        presenter.getPointDetail();
        presenter.getEditPatrol();
    }

    @OnClick({R.id.ll_group, R.id.ll_location})
    public void onClick(View view) {
        // Any other id is handled as the location row, which holds because only these two ids are
        // bound to this method.
        if (view.getId() == R.id.ll_group) {
            startActivityForResult(new Intent().putExtra("groupId", grpId).setClass(this, ChangeGroupActivity.class), GROUP_CODE);
        } else {
            startActivityForResult(new Intent().setClass(this, MapSearchActivity.class), LOCATION_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returned no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == GROUP_CODE) {
            grpId = data.getStringExtra("groupId");
            tvGroup.setText(data.getStringExtra("groupName"));
        } else if (requestCode == PATROL_CODE) {
            // Adding items is sent immediately rather than held until save; onAddSuccess then
            // reloads the list.
            itemIds = data.getStringExtra("selectPatrolId");
            presenter.getAddPatrol();
        } else if (requestCode == LOCATION_CODE) {
            // getDoubleExtra falls back to 0, so a missing coordinate becomes "0.0"; a longitude
            // of 104.06 becomes "104.06".
            ptLng = "" + data.getDoubleExtra("longitude", 0d);
            ptLat = "" + data.getDoubleExtra("latitude", 0d);
            regionCode = data.getStringExtra("adCode");
            regionName = data.getStringExtra("district");
            // Joins province, city, district and address with no separator; a missing extra is
            // appended as the text "null".
            location = data.getStringExtra("province") + data.getStringExtra("city") + regionName + data.getStringExtra("address");
            tvLocation.setText(location);
        }
    }

    @Override
    public void onSuccess(PointEditBean bean) {
        // Replaces the placeholder bean, so getDeviceId_2 and getRemark return the loaded values
        // from now on.
        point = bean;
        // These copies can later be overwritten by the pickers without touching point.
        grpId = bean.getGrpId();
        ptLat = bean.getPtLat();
        ptLng = bean.getPtLng();
        location = bean.getLocation();
        regionCode = bean.getRegionCode();
        regionName = bean.getRegionName();
        // Only the name, address and location views are filled here; tvGroup changes only when the
        // group picker returns.
        etName.setText(bean.getPtName());
        etAddress.setText(bean.getPtAddr());
        tvLocation.setText(location);
    }

    @Override
    public void onSuccess(List<EditPatrolBean> beans) {
        patrolBeans.clear();
        patrolBeans.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String msg) {
        showShortToast(msg);
    }

    @Override
    public void onAddSuccess(String msg) {
        showShortToast(msg);
        // Reloads the patrol list so the newly added items appear.
        presenter.getEditPatrol();
    }

    @Override
    public void onUpdateSuccess(String msg) {
        // Stops the indicator started by the save action before leaving.
        stopLoading();
        showShortToast(msg);
        // RESULT_OK is what makes the detail screen reload.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFile(String msg) {
        // Also stops the indicator in case this failure ended a save.
        stopLoading();
        showShortToast(msg);
    }

    @Override
    public String getPtId() {
        return ptId;
    }

    @Override
    public String getItemIds() {
        return itemIds;
    }

    @Override
    public String getDeviceId_2() {
        // Read from the loaded point; before it arrives this reads the default bean created with
        // the field.
        return point.getDeviceId();
    }

    @Override
    public String getRemark() {
        return point.getRemark();
    }

    @Override
    public String getPtName() {
        // Trimmed, unlike the address below, which is returned exactly as typed.
        return etName.getText().toString().trim();
    }

    @Override
    public String getPtAddr() {
        return etAddress.getText().toString();
    }

    @Override
    public String getGrpId() {
        return grpId;
    }

    @Override
    public String getPtLat() {
        return ptLat;
    }

    @Override
    public String getPtLng() {
        return ptLng;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public String getRegionCode() {
        return regionCode;
    }

    @Override
    public String getRegionName() {
        return regionName;
    }
}
