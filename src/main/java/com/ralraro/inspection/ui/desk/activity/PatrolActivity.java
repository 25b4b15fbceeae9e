/*
 * Check-in screen for a patrol point: it tracks the device location, holds a grid of attached
 * photos and keeps one result form per patrol item, then submits these through PatrolPresenter.
 * The forms live in putData. They are seeded when the item list arrives and updated both by the
 * list adapter's selection callback and by forms returned from another screen. Submitting first
 * checks that every item with solution "0" has content and then calls presenter.putData().
 * onSuccess(String) stores the returned image url and calls putTask(), and onPutSuccess closes the
 * screen on code 0. In the photo grid, a flagged placeholder tile sits at index 0 and is removed
 * when the ninth photo is added.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.TakePhotoPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.message.NewSubmitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.commonframe.utils.map.AMapLocationUtils;
import com.ralraro.inspection.adapter.desk.PatrolListAdapter;
import com.ralraro.inspection.bean.PatrolBean;
import com.ralraro.inspection.bean.PatrolItemBean;
import com.ralraro.inspection.bean.PatrolTaskBean;
import com.ralraro.inspection.ui.desk.Interface.PatrolListener;
import com.ralraro.inspection.ui.desk.presenter.PatrolPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 巡检
 */
public class PatrolActivity extends BaseActivity implements PatrolListener.View {

    @BindView(R.id.tv_now_location)
    TextView tvNowLocation;
    @BindView(R.id.tv_point_location)
    TextView tvPointLocation;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_patrol_list)
    RecyclerView rvPatrolList;
    PatrolListAdapter patrolListAdapter;
    TakePhotoPopwindow takePhotoPopwindow;
    private AMapLocationUtils AMapLocationUtils;
    //经纬度
    double longitude = 0.0;
    double latitude = 0.0;
    String cityCode = "";//获取城市代码
    String AdCode = "";//获取行政标记号
    String city = "";//获取城市
    String province = "";//获取省
    String address = "";
    String district = "";

    /**
     * Backing list of the photo grid: the entry with flag true is the empty add tile with an empty
     * strPath, and chosen photos follow it with flag false.
     */
    public List<PhotoNormalBean> datas = new ArrayList<>();
    /**
     * These two values are compared only in getPowerPhone to choose camera (13) or album (12);
     * they are passed nowhere else.
     */
    private int SELECT_PHOTO_PHONE = 13;
    private int SELECT_PHOTO_ALBUM = 12;
    /**
     * Created on the first submit and reused afterwards; onSuccess(String) and onFile dismiss it.
     */
    private ProgressDialog mProgressDialog;
    PatrolPresenter presenter;
    String taskExecutionId = "";
    String pointId = "";
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<PatrolItemBean> patrolItemBeans = new ArrayList<>();
    /**
     * Forms sent on submit, matched to items by itemId; each starts with the item's own solution
     * and empty text fields.
     */
    List<PatrolTaskBean.AddInspPointFormsBean> putData = new ArrayList<>();
    public NewSubmitAdapter newSubmitAdapter;
    /**
     * Site picture url from the upload step. It stays at its previous value when the upload
     * answers with an empty url, and patrolBean sends it as it is.
     */
    String imgUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol;
    }

    @Override
    public void initPresenter() {
        presenter = new PatrolPresenter(this);
    }

    @Override
    public void initView() {
        // The title starts with a generic name; onSuccess(PatrolBean) swaps in the point name and
        // attaches the same submit checks.
        clickTitle(this, "巡检点名称", "提交", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks submit at the first form whose solution is "0" and whose content is
                // empty. For example, forms with solutions "1" and "0" and both contents empty
                // stop at the second one.
                for (int i = 0; i < putData.size(); i++) {
                    if ("0".equals(putData.get(i).getSolution())) {
                        if (TextUtils.isEmpty(putData.get(i).getContent())) {
                            showShortToast("您有异常巡查项未填写详细情况!");
                            return;
                        }
                    }
                }
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(PatrolActivity.this);
                    mProgressDialog.setMessage("视频图片正在上传中，请稍后...");
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                mProgressDialog.show();
                // This only starts the upload; the task itself is sent after onSuccess(String)
                // calls putTask.
                presenter.putData();
            }
        });
        // Location permission and updates start as soon as the screen opens; the refresh button
        // runs the same steps again.
        getPower();
        // getStringExtra gives null when the caller left an extra out; getPointId returns pointId
        // unchanged in that case.
        taskExecutionId = getIntent().getStringExtra("taskExecutionId");
        pointId = getIntent().getStringExtra("pointId");
        takePhotoPopwindow = new TakePhotoPopwindow(this);
        // Seeds the add tile so the grid has something to tap before any photo exists.
        if (datas.size() == 0) {
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(true);
            bean.setStrPath("");
            datas.add(bean);
        }

        // Three-column photo grid; rvPatrolList below uses a single column.
        rvList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        newSubmitAdapter = new NewSubmitAdapter(R.layout.item_photo, datas, onclick);
        rvList.setAdapter(newSubmitAdapter);


        rvPatrolList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        patrolListAdapter = new PatrolListAdapter(R.layout.item_patrol_list, patrolItemBeans, this, taskExecutionId, new PatrolListAdapter.SelectBack() {
            @Override
            public void selectBack(String id, String state) {
                for (int i = 0; i < putData.size(); i++) {
                    if (putData.get(i).getItemId().equals(id)) {
                        putData.get(i).setSolution(state);
                    }
                }

            }
        });
        rvPatrolList.setAdapter(patrolListAdapter);
        presenter.getDetail();
        presenter.getPatrolItem();

    }


    /**
     * Grid callbacks: delete restores the placeholder rule, and add opens the source picker.
     */
    NewSubmitAdapter.SelectPhotoDeleteOnclick onclick = new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int size, int position, PhotoNormalBean photoNormalBean) {
            // position indexes datas directly, so the placeholder slot counts as position 0.
            datas.remove(position);

            // Re-adds the add tile at index 0 when 1 to 8 entries remain and none leads. For
            // example, deleting one of 9 photos leaves 8 photos, and the tile is inserted before
            // them, giving 9 entries.
            if (datas.size() == 0) {
                PhotoNormalBean bean = new PhotoNormalBean();
                bean.setFlag(true);
                bean.setStrPath("");
                datas.add(bean);
            } else if (datas.size() < 9 && datas.size() > 0) {
                if (!datas.get(0).isFlag()) {
                    PhotoNormalBean bean = new PhotoNormalBean();
                    bean.setFlag(true);
                    bean.setStrPath("");
                    datas.add(0, bean);

                }
            }
            newSubmitAdapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            showPopupWindow();
        }
    };


    @OnClick({R.id.tv_refresh})
    public void onClick(View view) {
        // Only the refresh view is bound here; it restarts the location request.
        switch (view.getId()) {
            case R.id.tv_refresh:
                getPower();
                break;
        }
    }

    /**
     * 地图授权
     */
    private void getPower() {
        // If the user denies, the stored location fields keep whatever the last fix set.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        stopLoading();
                        // Each callback overwrites the stored location, so the submitted
                        // coordinates are those of the latest fix; until one arrives they stay
                        // 0.0. A refresh first stops the request still waiting for a fix.
                        if (AMapLocationUtils != null) {
                            AMapLocationUtils.stopLocation();
                        }
                        AMapLocationUtils = new AMapLocationUtils(PatrolActivity.this, aMapLocation -> {
                            longitude = aMapLocation.getLongitude();
                            latitude = aMapLocation.getLatitude();
                            district = aMapLocation.getDistrict();
                            // Concatenating with "" turns a null result into the text "null"
                            // instead of leaving it null; district is assigned without this.
                            cityCode = aMapLocation.getCityCode() + "";
                            AdCode = aMapLocation.getAdCode() + "";

                            city = aMapLocation.getCity() + "";
                            province = aMapLocation.getProvince() + "";
                            address = aMapLocation.getAddress() + "";

                            // The latest coordinates are also persisted with Hawk under the keys
                            // "longitude" and "latitude".
                            Hawk.put("longitude", longitude);
                            Hawk.put("latitude", latitude);
                            tvNowLocation.setText("当前位置：" + address);
                        });
                        AMapLocationUtils.startLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_locate_permission_need_open));
                        stopLoading();
                    }
                });
    }


    public void showPopupWindow() {
        // The inflated view is never attached to the screen; it serves only as the anchor argument
        // for showAtLocation.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_submit, null);
        takePhotoPopwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Item 1 takes a photo, 2 picks from the album, and 3 only closes the popup; the listener
        // is set again each time the popup is shown.
        takePhotoPopwindow.setOnItemClick(item -> {
            if (item == 1) {
                getPowerPhone(SELECT_PHOTO_PHONE);
                takePhotoPopwindow.dismiss();
            } else if (item == 2) {
                getPowerPhone(SELECT_PHOTO_ALBUM);
                takePhotoPopwindow.dismiss();
            } else if (item == 3) {
                takePhotoPopwindow.dismiss();
            }
        });
    }

    /**
     * 检查相机权限
     */

    private void getPowerPhone(int type) {
        // Camera permission is requested for both sources, so album picking also needs it.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (type == SELECT_PHOTO_PHONE) {
                            RxGalleryFinalApi.openZKCamera(PatrolActivity.this);
                        } else if (type == SELECT_PHOTO_ALBUM) {
                            // The album limit is 10 minus the grid size, counting the placeholder.
                            // With the placeholder and 3 photos (size 4), up to 6 more may be
                            // picked, reaching 9 photos.
                            openImageSelectMultiMethod(10 - datas.size());
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }


    /**
     * 多选图片
     *
     * @param maxSize 多选数量
     */
    private void openImageSelectMultiMethod(final int maxSize) {

        RxGalleryFinalApi rxGalleryFinalApi = RxGalleryFinalApi.getInstance(this);
        //多选模式
        int selectMode = 2;

        //801: 图片类型
        rxGalleryFinalApi.setType(801, selectMode, maxSize).setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                Logger.i("多选图片的回调");
                List<MediaBean> result = imageMultipleResultEvent.getResult();
                // Each picked image is appended after the existing entries, with flag false and
                // its small, big and original paths.
                for (int i = 0; i < result.size(); i++) {
                    PhotoNormalBean bean = new PhotoNormalBean();
                    bean.setFlag(false);
                    bean.setThumbnailSmallPath(result.get(i).getThumbnailSmallPath());
                    bean.setThumbnailBigPath(result.get(i).getThumbnailBigPath());
                    bean.setStrPath(result.get(i).getOriginalPath());
                    datas.add(bean);
                }

                // Size 10 means the placeholder plus nine photos, so the leading placeholder is
                // dropped. For example, placeholder + 3 photos + 6 picked gives 10 entries, and 9
                // remain.
                if (datas.size() == 10) {
                    if (datas.get(0).isFlag()) {
                        datas.remove(0);
                    }
                }
                newSubmitAdapter.notifyDataSetChanged();
            }
        }).open();
    }

    /**
     * 选图部分
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //19001: 拍照返回
        if (requestCode == 19001 && resultCode == Activity.RESULT_OK) {
            Logger.i("拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
            Logger.d("演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");

            // With the placeholder and 8 photos (size 9), the placeholder is removed before the
            // new photo is added, so the grid ends with 9 photos.
            if (datas.size() == 9) {
                if (datas.get(0).isFlag()) {
                    datas.remove(0);
                }
            }
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(false);
            bean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
            datas.add(bean);

            runOnUiThread(() -> newSubmitAdapter.notifyDataSetChanged());
        } else if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A form edited on another screen comes back under request code 32 in the
                // "patrolItemBean" extra and is merged into putData by itemId.
                PatrolTaskBean.AddInspPointFormsBean patrolItemBean = (PatrolTaskBean.AddInspPointFormsBean) data.getSerializableExtra("patrolItemBean");
                // found decides between overwriting an existing form and appending the returned
                // one.
                boolean found = false;
                if (putData != null && putData.size() > 0) {
                    for (int i = 0; i < putData.size(); i++) {
                        if (putData.get(i).getItemId().equals(patrolItemBean.getItemId())) {
                            found = true;
                            // All seven fields are overwritten, so a value the other screen
                            // returns empty also replaces an earlier non-empty one.
                            putData.get(i).setTaskExecutionId(patrolItemBean.getTaskExecutionId());
                            putData.get(i).setSolution(patrolItemBean.getSolution());
                            putData.get(i).setSignaturePics(patrolItemBean.getSignaturePics());
                            putData.get(i).setVideos(patrolItemBean.getVideos());
                            putData.get(i).setAudios(patrolItemBean.getAudios());
                            putData.get(i).setContent(patrolItemBean.getContent());
                            putData.get(i).setPictures(patrolItemBean.getPictures());
                            // The row with the same itemId shows the returned content as its item
                            // text, and then the list is refreshed.
                            for (int l = 0; l < patrolItemBeans.size(); l++) {
                                if (patrolItemBeans.get(l).getItemId().equals(patrolItemBean.getItemId())) {
                                    patrolItemBeans.get(l).setItemContent(patrolItemBean.getContent());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            patrolListAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
                // When no form has this itemId, the returned form is appended as it is and the
                // matching row is updated the same way.
                if (!found) {
                    putData.add(patrolItemBean);
                    for (int i = 0; i < patrolItemBeans.size(); i++) {
                        if (patrolItemBeans.get(i).getItemId().equals(patrolItemBean.getItemId())) {
                            patrolItemBeans.get(i).setItemContent(patrolItemBean.getContent());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    patrolListAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            }

        }


    }

    @Override
    public List<String> getImgUrl() {
        // Collects local paths still to upload. It skips the placeholder (empty strPath) and any
        // photo that already has an imgId, so the placeholder plus two new photos yields two
        // paths.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(datas.get(i).getStrPath())) {
                if (TextUtils.isEmpty(datas.get(i).getImgId())) {
                    data.add(datas.get(i).getStrPath());
                }
            }
        }
        return data;
    }

    @Override
    public String getPointId() {
        return pointId;
    }

    @Override
    public PatrolTaskBean patrolBean() {
        // Coordinates go out as strings, for example "0.0" before any fix; location is the address
        // text from the latest callback.
        PatrolTaskBean bean = new PatrolTaskBean();
        bean.setLatitude("" + latitude);
        bean.setLongitude("" + longitude);
        bean.setLocation(address);
        bean.setSitePicture(imgUrl);
        bean.setAddInspPointForms(putData);
        return bean;
    }

    @Override
    public void onSuccess(PatrolBean data) {
        // An empty point name keeps the generic title; the point location label is set either way.
        if (!TextUtils.isEmpty(data.getPointName())) {
            clickTitle(this, data.getPointName(), "提交", true).
                    setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int i = 0; i < putData.size(); i++) {
                                if ("0".equals(putData.get(i).getSolution())) {
                                    if (TextUtils.isEmpty(putData.get(i).getContent())) {
                                        showShortToast("您有异常巡查项未填写详细情况!");
                                        return;
                                    }
                                }
                            }
                            if (mProgressDialog == null) {
                                mProgressDialog = new ProgressDialog(PatrolActivity.this);
                                mProgressDialog.setMessage("视频图片正在上传中，请稍后...");
                                mProgressDialog.setCanceledOnTouchOutside(false);
                            }
                            mProgressDialog.show();

                            presenter.putData();
                        }
                    });
        }
        tvPointLocation.setText("点位位置：" + data.getLocation());
    }

    @Override
    public void onSuccess(String url) {
        // An empty url skips the toast and keeps the previous imgUrl, but the task is still
        // submitted.
        if (!TextUtils.isEmpty(url)) {
            showShortToast("图片上传成功!");
            imgUrl = url;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        presenter.putTask();
    }

    @Override
    public void onPutSuccess(int code, String message) {
        // Code 500 shows the server message; code 0 reports success, returns RESULT_OK and closes.
        // Any other code leaves the screen open with no message.
        if (code == 500) {
            showShortToast(message);
        } else if (code == 0) {
            showShortToast("提交成功!");
            setResult(Activity.RESULT_OK);
            finish();

        }
    }

    @Override
    public void onSuccess(List<PatrolItemBean> data) {
        // Refilled in place so the adapter, which holds this same list, sees the new rows.
        patrolItemBeans.clear();
        patrolItemBeans.addAll(data);
        patrolListAdapter.notifyDataSetChanged();
        // Builds one blank form per item with its itemId, its initial solution and this screen's
        // taskExecutionId. putData is added to without being cleared.
        for (int i = 0; i < data.size(); i++) {
            PatrolTaskBean.AddInspPointFormsBean bean = new PatrolTaskBean.AddInspPointFormsBean();
            bean.setItemId(patrolItemBeans.get(i).getItemId());
            bean.setSolution(patrolItemBeans.get(i).getSolution());
            bean.setTaskExecutionId(taskExecutionId);
            bean.setSignaturePics("");
            bean.setVideos("");
            bean.setAudios("");
            bean.setContent("");
            bean.setPictures("");
            putData.add(bean);
        }
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix still being sought would call back into the closed screen.
        if (AMapLocationUtils != null) {
            AMapLocationUtils.stopLocation();
        }
    }
}
