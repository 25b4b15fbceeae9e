/*
 * Builds an inspection form for one device. At start it reads the deviceId and taskId extras and
 * asks the presenter for device details, which it displays and copies into a shared
 * PutInspTaskForm. The user picks an inspector through MailListActivity's result and can view the
 * site on a map. On next, it checks that an inspector and coordinates are present. With a taskId
 * it returns the note and inspector id to the caller; without one it sends the form as JSON
 * through the presenter and closes on onAddSuccess.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.MapActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.bean.DeviceDetailBean;
import com.ralraro.company.bean.PutInspTaskForm;
import com.ralraro.company.ui.moni.Interface.CreateInspectionFormListener;
import com.ralraro.company.ui.moni.presenter.CreateInspectionFormPresenter;
import com.zyp.cardview.YcCardView;

public class CreateInspectionFormActivity extends BaseActivity implements CreateInspectionFormListener.View {
  /**
   * Request code that onActivityResult matches to recognise the inspector pick from
   * MailListActivity.
   */
  static final int SELECT_PEOPLE_CODE = 0X36;
  @BindView(R.id.base_title_bar)
  TitleBar baseTitleBar;
  @BindView(R.id.tv_people)
  TextView tvPeople;
  @BindView(R.id.tv_device_name)
  TextView tvDeviceName;
  @BindView(R.id.tv_device_id)
  TextView tvDeviceId;
  @BindView(R.id.tv_site_name)
  TextView tvSiteName;
  @BindView(R.id.tv_site_location)
  TextView tvSiteLocation;
  @BindView(R.id.ll_site_map)
  LinearLayout llSiteMap;
  @BindView(R.id.tv_detail_location)
  TextView tvDetailLocation;
  @BindView(R.id.ll_point_location)
  LinearLayout llPointLocation;
  @BindView(R.id.et_content)
  EditText etContent;
  @BindView(R.id.ycv_all)
  YcCardView ycvAll;
  @BindView(R.id.tv_next)
  TextView tvNext;
  CreateInspectionFormPresenter presenter;
  /**
   * Replaced in initView by the intent extra, which is null if the caller supplied none.
   */
  String deviceId = "";
  /**
   * The coordinates stay 0 until onSuccess fills them, so opening the map before the details load
   * sends "0.0".
   */
  double longtitude;
  double latitude;
  String siteLocation;
  /**
   * Accumulates data from onSuccess (coordinates, device, user, punch) and onActivityResult
   * (inspector); the next button validates it.
   */
  PutInspTaskForm putInspTaskForm = new PutInspTaskForm();
  String taskId;
  String  asUserId;
  @Override
  public int getLayoutId() {
    return R.layout.activity_create_inspection_form;
  }

  @Override
  public void initPresenter() {
    presenter = new CreateInspectionFormPresenter(this);
  }

  @Override
  public void initView() {
    setTitle(this, "生成巡检单", "", true);
    deviceId = getIntent().getStringExtra("deviceId");
    // A non-empty taskId switches the next button from submitting the form to returning its values
    // to the caller.
    taskId = getIntent().getStringExtra("taskId");
    presenter.getData();
  }

  @Override
  public String deviceId() {
    return deviceId;
  }

  @OnClick({R.id.tv_next, R.id.ll_site_map, R.id.ll_people})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_next:
        avoidDoubleClick(tvNext);
        // The coordinates are set only in onSuccess, so before the device details arrive the
        // location check below fails.
        if (TextUtils.isEmpty(putInspTaskForm.getAsUserId())) {
          showShortToast("请选择巡检人员");
          return;
        }
        // After onSuccess the coordinate strings always come from double concatenation, such as
        // "0.0", so they are never empty and this check passes.
        if (TextUtils.isEmpty(putInspTaskForm.getLongtitude()) || TextUtils.isEmpty(putInspTaskForm.getLatitude())) {
          showShortToast("请选择巡检位置");
          return;
        }
        // In this mode nothing is sent to the presenter; the caller receives deExplain and
        // asUserId in the result extras.
        if (!TextUtils.isEmpty(taskId)) {
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putString("deExplain",etContent.getText().toString());
          bundle.putString("asUserId",putInspTaskForm.getAsUserId());
          intent.putExtras(bundle);
          setResult(RESULT_OK,intent);
          finish();
        } else {
          // The note is copied into the form just before serialization, so the latest text is the
          // one sent.
          putInspTaskForm.setDeExplain(etContent.getText().toString());
          String asInspForm = new Gson().toJson(putInspTaskForm);
          presenter.putData(asInspForm);
        }
        break;
      case R.id.ll_site_map:
        // The coordinates are passed as strings through concatenation, so 120.5 becomes "120.5".
        startActivity(new Intent()
                .putExtra("longtitude", longtitude + "")
                .putExtra("latitude", latitude + "")
                .putExtra("address", siteLocation)
                .setClass(this, MapActivity.class));
        break;
      case R.id.ll_people:
        // The chosen person comes back in onActivityResult under SELECT_PEOPLE_CODE.
        startActivityForResult(new Intent()
                        .putExtra("isSelect", true)
                        .setClass(this, MailListActivity.class)
                , SELECT_PEOPLE_CODE);
        break;
    }
  }

  @Override
  public void onSuccess(DeviceDetailBean deviceDetailBean) {
    tvDeviceName.setText(deviceDetailBean.getDeviceName());
    tvDeviceId.setText(deviceDetailBean.getDeviceId());
    tvSiteName.setText(deviceDetailBean.getDeployment());
    tvSiteLocation.setText(deviceDetailBean.getSiteLocation());
    tvDetailLocation.setText(deviceDetailBean.getDeviceLocation());
    // The values are kept in fields for the map button and also written into the form as strings.
    longtitude = deviceDetailBean.getLongtitude();
    latitude = deviceDetailBean.getLatitude();
    siteLocation = deviceDetailBean.getSiteLocation();
    putInspTaskForm.setLatitude(latitude + "");
    putInspTaskForm.setLongtitude(longtitude + "");
    putInspTaskForm.setDeviceId(deviceDetailBean.getDeviceId());
    // The creating user's id is read from Hawk storage under "user_id" and cast to String.
    putInspTaskForm.setDeUserId((String) Hawk.get("user_id"));
    putInspTaskForm.setPunch(deviceDetailBean.getSiteLocation());
  }

  @Override
  public void onFile(String meg) {
    // A failure only shows the message, and the form keeps whatever it has gathered so far.
    showShortToast(meg);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or unrelated results are ignored. Both userId and userName are read from the
    // returned extras.
    if (requestCode == SELECT_PEOPLE_CODE && resultCode == RESULT_OK) {
      asUserId = data.getStringExtra("userId");
      String userName = data.getStringExtra("userName");
      putInspTaskForm.setAsUserId(asUserId);
      tvPeople.setText(userName);
    }
  }

  @Override
  public void onAddSuccess(String des) {
    showShortToast(des);
    setResult(RESULT_OK);
    finish();
  }
}
