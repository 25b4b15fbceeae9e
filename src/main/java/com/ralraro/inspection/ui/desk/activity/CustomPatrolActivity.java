/*
 * Screen for creating or editing a custom inspection item with a title, tutorial text and up to
 * nine photos, with saving handed to CustomPresenter. initView sets up a three-column photo grid
 * over the shared datas list. When an itemId extra is present, it asks the presenter for the
 * existing detail, which arrives in onSuccess(PatrolDetailBean). Photos join datas from the
 * gallery callback or from onActivityResult after the camera, and leave through the adapter's
 * delete callback; each change is followed by notifyDataSetChanged. The CustomListener.View
 * getters expose the form's title, text, ids, content type and new image paths, and the outcome
 * comes back through onSuccess(String) or onFile.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.ralraro.inspection.bean.PatrolDetailBean;
import com.ralraro.inspection.ui.desk.Interface.CustomListener;
import com.ralraro.inspection.ui.desk.presenter.CustomPresenter;

import java.util.ArrayList;
import java.util.List;

public class CustomPatrolActivity extends BaseActivity implements CustomListener.View{
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_add_img)
    TextView tvAddImg;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_next)
    TextView tvNext;
    CustomPresenter presenter;
    TakePhotoPopwindow takePhotoPopwindow;
    /**
     * Request types for getPowerPhone. They are only compared with each other in onGranted, so the
     * two values just need to differ.
     */
    private int SELECT_PHOTO_PHONE = 13;
    private int SELECT_PHOTO_ALBUM = 12;
    public NewSubmitAdapter newSubmitAdapter;
    /**
     * Shared by reference with newSubmitAdapter, so each add or remove here must be followed by
     * notifyDataSetChanged. Entries with an imgId come from onSuccess as server attachments;
     * entries without one hold local file paths from the camera or gallery.
     */
    public List<PhotoNormalBean> datas=new ArrayList<>();
    /**
     * An empty itemId means a new item is being created; a non-empty one switches initView and the
     * submit button to edit mode.
     */
    String itemId="";
    /**
     * Stays empty until onSuccess fills it from the loaded detail; getDetailId returns it as it
     * stands.
     */
    String detailId="";
    @Override
    public void initPresenter() {
        presenter=new CustomPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "自定义巡检项", "", true);
        takePhotoPopwindow = new TakePhotoPopwindow(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The onclick field is initialised when the activity object is built, so it is non-null by
        // the time initView runs.
        newSubmitAdapter =new NewSubmitAdapter(R.layout.item_photo,datas,onclick);
        rvList.setAdapter(newSubmitAdapter);
        itemId=getIntent().getStringExtra("itemId");
        if (itemId!=null&& !TextUtils.isEmpty(itemId)){
            presenter.getDetail();
        }
    }

    @OnClick({R.id.tv_add_img, R.id.tv_next})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_add_img) {
            // More than eight photos means the grid is full; for example, with nine entries a
            // toast is shown instead of the picker.
            if (datas!=null&&datas.size()>8){
                showShortToast("最多添加9张图片，请删除后再添加");
            }else {
                showPopupWindow();
            }

        } else if (i == R.id.tv_next) {
            if (TextUtils.isEmpty(etTitle.getText().toString())) {
                showShortToast("请输入巡检项内容");
            }else if (TextUtils.isEmpty(etContent.getText().toString())) {
                showShortToast("请输入教程内容");
            }else {
                // In edit mode, the ids of kept server attachments are joined with commas. For
                // example, kept ids a and b give "a,b", since the first id is added without a
                // leading comma. New local photos have no imgId, so they are left out here and are
                // supplied by getImgUrl.
                if (itemId!=null&&!TextUtils.isEmpty(itemId)){
                    String imgId="";
                    for (int j=0;j<datas.size();j++){
                        if (!TextUtils.isEmpty(datas.get(j).getStrPath())){
                            if (!TextUtils.isEmpty(datas.get(j).getImgId())){
                                if (TextUtils.isEmpty(imgId)){
                                    imgId=datas.get(j).getImgId();
                                }else {
                                    imgId=imgId+","+datas.get(j).getImgId();
                                }
                            }
                        }
                    }
                    presenter.putData(imgId,true);
                }else {
                    presenter.putData();
                }
            }
        }
    }

    /**
     * The inflated layout is only used as an anchor view for showAtLocation. The item listener is
     * set again on every call. Choice 1 opens the camera, 2 opens the album and 3 just dismisses.
     */
    public void showPopupWindow() {
        View v = LayoutInflater.from(this).inflate(R.layout.activity_submit, null);
        takePhotoPopwindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        takePhotoPopwindow.setOnItemClick(so -> {
            if (so == 1) {
                getPowerPhone(SELECT_PHOTO_PHONE);
                takePhotoPopwindow.dismiss();
            } else if (so == 2) {
                getPowerPhone(SELECT_PHOTO_ALBUM);
                takePhotoPopwindow.dismiss();
            } else if (so == 3) {
                takePhotoPopwindow.dismiss();
            }
        });
    }

    /**
     * Camera permission is requested through Acp for both the camera and the album paths; the
     * actual picker opens only from onGranted.
     */
    private void getPowerPhone(int type) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (type == SELECT_PHOTO_PHONE) {
                            RxGalleryFinalApi.openZKCamera(CustomPatrolActivity.this);
                        } else if (type == SELECT_PHOTO_ALBUM) {
                            // Only the free slots are offered; for example, six photos leave 9 - 6
                            // = 3 selectable images.
                            openImageSelectMultiMethod(9-datas.size());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }
    private void openImageSelectMultiMethod(int num) {
        RxGalleryFinalApi.getInstance(this)
                .setType(801, 2,num)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        Logger.i("多选图片的回调");
                        List<MediaBean> imageMultiples = imageMultipleResultEvent.getResult();

                        // Each picked image becomes a local entry with flag false and no imgId,
                        // keeping its original path for upload and its thumbnails for display.
                        for (int i=0;i<imageMultiples.size();i++){
                            PhotoNormalBean photoNormalBean=new PhotoNormalBean();
                            photoNormalBean.setFlag(false);
                            photoNormalBean.setThumbnailSmallPath(imageMultiples.get(i).getThumbnailSmallPath());
                            photoNormalBean.setThumbnailBigPath(imageMultiples.get(i).getThumbnailBigPath());
                            photoNormalBean.setStrPath(imageMultiples.get(i).getOriginalPath());
                            datas.add(photoNormalBean);
                        }
                        // If the list now holds more than nine entries, the head entry is removed
                        // only when its flag is set.
                        if (datas.size()>9){
                            if (datas.get(0).isFlag()){
                                datas.remove(0);
                            }
                        }
                        newSubmitAdapter.notifyDataSetChanged();
                    }
                })

                .open();
    }
    /**
     * The delete callback removes by the adapter position, which lines up with datas because the
     * adapter displays that same list.
     */
    NewSubmitAdapter.SelectPhotoDeleteOnclick onclick=new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int type, int position, PhotoNormalBean photoNormalBean) {
            datas.remove(position);
            newSubmitAdapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {

            showPopupWindow();
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_patrol;
    }
    @Override
    public String getDetailContent() {
        return etTitle.getText().toString();
    }

    @Override
    public String getDetailDemos() {
        return etContent.getText().toString();
    }

    /**
     * Collects only entries that have a path but no imgId, meaning photos added on this device.
     * Server attachments are sent as the id string built in onClick instead.
     */
    @Override
    public List<String> getImgUrl() {
        List<String> strings=new ArrayList<>();
        for (int i=0;i<datas.size();i++){
            if (!TextUtils.isEmpty(datas.get(i).getStrPath())){
                if (TextUtils.isEmpty(datas.get(i).getImgId())){
                    strings.add(datas.get(i).getStrPath());
                }
            }
        }
        return strings;
    }

    @Override
    public String getContentType() {
        return "00";
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public String getDetailId() {
        return detailId;
    }

    /**
     * Fills both text fields and keeps detailId for getDetailId. With more than eight attachments,
     * datas is cleared first. With one to eight, they are appended to whatever is already listed.
     * A null or empty list leaves the photos unchanged. For example, three attachments add three
     * entries whose imgId is the attachId and whose strPath is the url.
     */
    @Override
    public void onSuccess(PatrolDetailBean detailBean) {
        etTitle.setText(detailBean.getDetailContent());
        etContent.setText(detailBean.getDetailDemos());
        detailId=detailBean.getDetailId();
        if (detailBean.getDetailAttach()!=null&&detailBean.getDetailAttach().size()>8){
            datas.clear();

            for ( int i=0;i<detailBean.getDetailAttach().size();i++){
                PhotoNormalBean photoNormalBean=new PhotoNormalBean();
                photoNormalBean.setImgId(detailBean.getDetailAttach().get(i).getAttachId());
                photoNormalBean.setStrPath(detailBean.getDetailAttach().get(i).getUrl());
                photoNormalBean.setFlag(false);
                datas.add(photoNormalBean);
            }

        }else if (detailBean.getDetailAttach()!=null&&detailBean.getDetailAttach().size()>0&&detailBean.getDetailAttach().size()<=8){
            for ( int i=0;i<detailBean.getDetailAttach().size();i++){
                PhotoNormalBean photoNormalBean=new PhotoNormalBean();
                photoNormalBean.setImgId(detailBean.getDetailAttach().get(i).getAttachId());
                photoNormalBean.setStrPath(detailBean.getDetailAttach().get(i).getUrl());
                photoNormalBean.setFlag(false);
                datas.add(photoNormalBean);
            }
        }
        newSubmitAdapter.notifyDataSetChanged();
    }

    /**
     * After a successful save, the message is shown, RESULT_OK is reported to the starting
     * activity and the screen closes.
     */
    @Override
    public void onSuccess(String message) {
        showShortToast(message);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * A failure only shows the message, so the form stays open with its input intact.
     */
    @Override
    public void onFile(String message) {
        showShortToast(message);
    }

    /**
     * The photo path is read from the static RxGalleryFinalApi.fileImagePath, not from the
     * returned intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of a photo taken with the camera
        if (requestCode ==19001&&resultCode==RESULT_OK){
            Logger.i("拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
            Logger.d("演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");
            // At exactly nine entries, the head entry is dropped before the new photo is appended,
            // but only when its flag is set.
            if (datas.size()==9){
                if (datas.get(0).isFlag()){
                    datas.remove(0);
                }
            }
            PhotoNormalBean photoNormalBean=new PhotoNormalBean();
            photoNormalBean.setFlag(false);
            photoNormalBean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
            datas.add(photoNormalBean);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    newSubmitAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
