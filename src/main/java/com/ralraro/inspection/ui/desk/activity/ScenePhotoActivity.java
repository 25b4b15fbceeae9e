/*
 * Shows a grid of scene photos for the point id passed in the intent and lets the user add photos
 * from the camera or the album, or delete them. The `datas` list feeds the adapter directly, and
 * every change to it is followed by `notifyDataSetChanged`. A flag-true, empty-path entry at index
 * 0 acts as the add slot. It is removed once the photo count reaches the cap and put back when a
 * delete drops below it. The add callback opens a popup, then a camera-permission request, then
 * either the camera or the multi-image picker.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ralraro.commonframe.Dialog.TakePhotoPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.message.NewSubmitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.commonframe.utils.base.BaseUtil;

import java.util.ArrayList;
import java.util.List;

public class ScenePhotoActivity extends BaseActivity {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_name)
    TextView tvName;
    String pointId = "";
    public NewSubmitAdapter newSubmitAdapter;
    public List<PhotoNormalBean> datas = new ArrayList<>();
    private int SELECT_PHOTO_PHONE = 13;//点击拍照
    private int SELECT_PHOTO_ALBUM = 12;//点击相册
    TakePhotoPopwindow takePhotoPopwindow;

    @Override
    public void initView() {
        setTitle(this, "现场图拍摄", "", true);

        takePhotoPopwindow = new TakePhotoPopwindow(this);
        // `datas` is still empty on first setup, so the grid opens with just the add slot.
        if (datas.size() == 0) {
            PhotoNormalBean addPhotoBean = new PhotoNormalBean();
            addPhotoBean.setFlag(true);
            addPhotoBean.setStrPath("");
            datas.add(addPhotoBean);
        }

        pointId = getIntent().getStringExtra("pointId");
        tvName.setText(pointId);

        // Three-column vertical grid, so the add slot and photos fill rows of three.
        rvList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        newSubmitAdapter = new NewSubmitAdapter(R.layout.item_photo, datas, onclick);
        rvList.setAdapter(newSubmitAdapter);
    }

    /**
     * Adapter callbacks. `position` is used as an index straight into `datas`, so the adapter must
     * report indexes into this same list.
     */
    NewSubmitAdapter.SelectPhotoDeleteOnclick onclick = new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int section, int position, PhotoNormalBean bean) {
            datas.remove(position);
            // Deleting the last photo after the add slot was dropped leaves the list empty, so a
            // fresh add slot is created.
            if (datas.size() == 0) {
                PhotoNormalBean addPhotoBean = new PhotoNormalBean();
                addPhotoBean.setFlag(true);
                addPhotoBean.setStrPath("");
                datas.add(addPhotoBean);
            } else {
                // For example, with 9 photos and no add slot, deleting one leaves 8 photos with a
                // photo at index 0, so an add slot is inserted at the front, making 9 entries
                // again.
                if (datas.size() < 9 && datas.size() > 0) {
                    if (!datas.get(0).isFlag()) {
                        PhotoNormalBean addPhotoBean = new PhotoNormalBean();
                        addPhotoBean.setFlag(true);
                        addPhotoBean.setStrPath("");
                        datas.add(0, addPhotoBean);
                    }
                }
            }
            newSubmitAdapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            showPopupWindow();
        }
    };

    /**
     * The `tv_next` view is wired to this method by the view binding class.
     */
    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tv_next:
                BaseUtil.isNetworkConnected(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_photo;
    }

    @Override
    public void initPresenter() {

    }

    public void showPopupWindow() {
        // The inflated layout is never attached and only serves as the anchor view for
        // `showAtLocation`.
        final View vHeadRoot = LayoutInflater.from(this).inflate(R.layout.activity_submit, null);
        takePhotoPopwindow.showAtLocation(vHeadRoot,
                Gravity.CENTER, 0, 0);
        // Item 1 leads to the camera and item 2 to the album, both after a permission check; item
        // 3 only closes the popup, and other positions do nothing.
        takePhotoPopwindow.setOnItemClick(position -> {
            if (position == 1) {
                getPowerPhone(SELECT_PHOTO_PHONE);
                takePhotoPopwindow.dismiss();
            } else if (position == 2) {
                getPowerPhone(SELECT_PHOTO_ALBUM);
                takePhotoPopwindow.dismiss();
            } else if (position == 3) {
                takePhotoPopwindow.dismiss();
            }
        });
    }

    /**
     * Both camera and album go through a `CAMERA` permission request; if it is denied, a toast is
     * shown and nothing opens.
     */
    private void getPowerPhone(final int type) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (type == SELECT_PHOTO_PHONE) {
                            RxGalleryFinalApi.openZKCamera(ScenePhotoActivity.this);
                        } else if (type == SELECT_PHOTO_ALBUM) {
                            // The limit passed is 10 minus the list size, add slot included. For
                            // example, the add slot plus 2 photos gives 3 entries and allows 7
                            // more, for up to 9 photos.
                            openImageSelectMultiMethod(10 - datas.size());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }


    private void openImageSelectMultiMethod(int value) {
        // Picked images arrive in `onEvent` and are appended after existing entries, leaving the
        // add slot at index 0.
        RxGalleryFinalApi.getInstance(this).setType(801, 2, value).setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                Logger.i("多选图片的回调");
                List<MediaBean> mListTemp = imageMultipleResultEvent.getResult();
                for (int i = 0; i < mListTemp.size(); i++) {
                    PhotoNormalBean addPhotoBean = new PhotoNormalBean();
                    addPhotoBean.setFlag(false);
                    addPhotoBean.setThumbnailSmallPath(mListTemp.get(i).getThumbnailSmallPath());
                    addPhotoBean.setThumbnailBigPath(mListTemp.get(i).getThumbnailBigPath());
                    addPhotoBean.setStrPath(mListTemp.get(i).getOriginalPath());
                    datas.add(addPhotoBean);
                }
                // Ten entries means the add slot plus 9 photos, so the slot is dropped once the
                // grid is full.
                if (datas.size() == 10) {
                    if (datas.get(0).isFlag()) {
                        datas.remove(0);
                    }
                }
                newSubmitAdapter.notifyDataSetChanged();
            }
        }).open();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with this request code and `RESULT_OK` is taken as a finished capture whose
        // file path is read from `RxGalleryFinalApi.fileImagePath`.
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            Logger.i("拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
            Logger.d("演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");
            // With the add slot plus 8 photos (9 entries), the slot is removed before appending,
            // so the grid ends at 9 photos.
            if ((datas.size() == 9)) {
                if (datas.get(0).isFlag()) {
                    datas.remove(0);
                }
            }

            PhotoNormalBean addPhotoBean = new PhotoNormalBean();
            addPhotoBean.setFlag(false);
            addPhotoBean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
            datas.add(addPhotoBean);

            // The adapter refresh is posted to the UI thread.
            runOnUiThread(() -> newSubmitAdapter.notifyDataSetChanged());
        }
    }

}
