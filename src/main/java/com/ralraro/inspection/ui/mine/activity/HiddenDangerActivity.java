/*
 * Collects a hazard report made of a description, phone number, address text, photos and videos,
 * plus coordinates and region fields. Location permission is requested on start for an automatic
 * fix, and again from the location icon to pick a place on a map screen. Both routes write the
 * same longitude, latitude and region fields. Photo and video paths live in two lists whose first
 * entry may be a flagged placeholder with an empty path, shown by the adapters as the add tile.
 * Pressing next starts loading and calls the file upload presenter. The three-string onSuccess
 * then passes the picture and video strings to the report presenter, and the one-string onSuccess
 * closes the screen.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.amap.api.location.AMapLocation;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.TakePhotoPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;
import com.ralraro.commonframe.activity.message.activity.SelectAlbumRecordActivity;
import com.ralraro.commonframe.activity.message.activity.VideoSelectActivity;
import com.ralraro.commonframe.adapter.message.NewSubmitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.base.utils.PowerUtil;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.commonframe.utils.map.AMapLocationUtils;
import com.ralraro.inspection.ui.mine.Interface.BasePutFileListener;
import com.ralraro.inspection.ui.mine.Interface.HiddenDangerListener;
import com.ralraro.inspection.ui.mine.presenter.BasePutFilePresenter;
import com.ralraro.inspection.ui.mine.presenter.HiddenDangerPresenter;

import java.util.ArrayList;
import java.util.List;

public class HiddenDangerActivity extends BaseActivity implements HiddenDangerListener.View, BasePutFileListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_my_location)
    ImageView ivMyLocation;
    /**
     * Mode and request codes. SELECT_PHOTO_PHONE and SELECT_PHOTO_ALBUM choose camera or album for
     * both photos and videos. SELECT_PHOTO and SELECT_VIDEO tell the popup which list it serves.
     * SELECT_VIDEO_CODE and VIDEO_CODE are the request codes matched in onActivityResult.
     */
    private int SELECT_PHOTO_PHONE = 13;
    private int SELECT_PHOTO_ALBUM = 127;
    private int SELECT_PHOTO = 11;
    private int SELECT_VIDEO = 12;
    private int SELECT_VIDEO_CODE = 166;
    private int VIDEO_CODE = 54;
    /**
     * Each list either starts with one flagged placeholder that has an empty path, or holds only
     * real entries. Every add and delete path below restores that shape before notifying its
     * adapter.
     */
    List<PhotoNormalBean> photoDatas = new ArrayList<>();
    List<PhotoNormalBean> videoData = new ArrayList<>();
    NewSubmitAdapter photoAdapter, videoAdapter;
    /**
     * GOTO_CODE is the map search request code. INTI and GOTO tell getPower what to do once
     * permission is granted. GOTO and SELECT_PHOTO are both 11, but they are compared in different
     * methods, so they never meet.
     */
    int GOTO_CODE = 21;
    int INTI = 10;
    int GOTO = 11;
    HiddenDangerPresenter presenter;
    BasePutFilePresenter basePutFilePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hidden_danger;
    }

    @Override
    public void initPresenter() {
        presenter = new HiddenDangerPresenter(this);
        basePutFilePresenter = new BasePutFilePresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "隐患举报", "", true);
        takePhotoPopwindow = new TakePhotoPopwindow(HiddenDangerActivity.this);
        // The size checks add a placeholder only to an empty list, so a list that already has
        // entries never gets a second add tile.
        if (photoDatas.size() == 0) {
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(true);
            bean.setStrPath("");
            photoDatas.add(bean);
        }
        if (videoData.size() == 0) {
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(true);
            bean.setStrPath("");
            videoData.add(bean);
        }
        rvPhotoList.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        photoAdapter = new NewSubmitAdapter(R.layout.item_photo, photoDatas, onclick);
        rvPhotoList.setAdapter(photoAdapter);

        rvVideoList.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        // Video delete callback. When removing the entry leaves the list empty, a placeholder is
        // added back so the add tile reappears.
        videoAdapter = new NewSubmitAdapter(R.layout.item_photo, videoData, new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
            @Override
            public void deletePhotoOnclick(int positionItem, int position, PhotoNormalBean entity) {
                videoData.remove(position);
                if (videoData.size() == 0) {
                    PhotoNormalBean bean = new PhotoNormalBean();
                    bean.setFlag(true);
                    bean.setStrPath("");
                    videoData.add(bean);
                } else if (videoData.size() < 1 && videoData.size() > 0 && !videoData.get(0).isFlag()) {
                    PhotoNormalBean bean = new PhotoNormalBean();
                    bean.setFlag(true);
                    bean.setStrPath("");
                    videoData.add(0, bean);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void addPhotoOnclick() {
                showPopupWindow(SELECT_VIDEO);
            }
        });
        rvVideoList.setAdapter(videoAdapter);

        // Loading starts before the upload, and it is stopped in onSuccess(message) or onFile.
        tvNext.setOnClickListener(v -> {
            startLoading();
            basePutFilePresenter.putData();

        });
        ivMyLocation.setOnClickListener(v -> {
            getPower(GOTO);
        });
        // Starts an automatic location fix as soon as the screen opens, if permission is granted.
        getPower(INTI);
    }

    /**
     * The inflated layout only serves as the parent view for showAtLocation. The click listener is
     * set again on every call, so it always uses the latest type. Item 1 is camera, item 2 is
     * album, and item 3 only closes the popup.
     */
    public void showPopupWindow(int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_submit, null);
        takePhotoPopwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        takePhotoPopwindow.setOnItemClick(type1 -> {
            if (type1 == 1) {// 拍摄
                if (type == SELECT_PHOTO) {
                    getPowerPhone(SELECT_PHOTO_PHONE);
                } else if (type == SELECT_VIDEO) {
                    getPowerVideo(SELECT_PHOTO_PHONE);
                }
                takePhotoPopwindow.dismiss();
            }
            else if (type1 == 2) {// 相册
                if (type == SELECT_PHOTO) {
                    getPowerPhone(SELECT_PHOTO_ALBUM);
                } else if (type == SELECT_VIDEO) {
                    getPowerVideo(SELECT_PHOTO_ALBUM);
                }
                takePhotoPopwindow.dismiss();
            }
            else if (type1 == 3) {
                takePhotoPopwindow.dismiss();
            }
        });
    }

    /**
     * Video capture asks for storage, camera and audio through PowerUtil, then opens
     * SelectAlbumRecordActivity through click(). Picking a video from the album asks for storage
     * only, then opens VideoSelectActivity.
     */
    private void getPowerVideo(int type) {
        if (type == SELECT_PHOTO_PHONE) {
            new PowerUtil().getPowers(HiddenDangerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,android.Manifest.permission.RECORD_AUDIO}, new PowerUtil.PowerBack() {
                @Override
                public void powerSuccess() {
                    click();
                }

                @Override
                public void powerError(List<String> deniedList) {
                    showShortToast("相机权限打开失败，请到设置手动打开");
                }
            });
        } else if (type == SELECT_PHOTO_ALBUM) {
            new PowerUtil().getPowers(HiddenDangerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PowerUtil.PowerBack() {
                @Override
                public void powerSuccess() {
                    openVideoSelectRadioMethod();
                }

                @Override
                public void powerError(List<String> deniedList) {
                    showShortToast("相册权限打开失败，请到设置手动打开");
                }
            });
        }
    }

    /**
     * For photos, both camera and album ask only for CAMERA through Acp, then getVideo(type) opens
     * the camera or the multi-image picker.
     */
    private void getPowerPhone(int type) {
        Acp.getInstance(this)
                .request(
                        new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                getVideo(type);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                            }

                        });
    }

    private void getVideo(int type) {
        if (type == SELECT_PHOTO_PHONE) {
            RxGalleryFinalApi.openZKCamera(this);
        } else if (type == SELECT_PHOTO_ALBUM) {
            // The photo limit is 3 minus the real photos already in the list; the placeholder,
            // when present, is not counted.
            openImageSelectMultiMethod(3 - (photoDatas.size() - (photoDatas.get(0).isFlag() ? 1 : 0)));
        }
    }


    /**
     * 打开图片多选方法
     */
    private void openImageSelectMultiMethod(int count) {
        // Each picked item is appended as a non-placeholder entry with its thumbnails and original
        // path. For example, a placeholder plus 1 photo gives a limit of 2. Picking 2 makes 4
        // entries, the placeholder is dropped, and 3 photos remain.
        RxGalleryFinalApi.getInstance(this).setType(801, 2, count)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) {
                        Logger.i("多选图片的回调");
                        List<MediaBean> resultList = imageMultipleResultEvent.getResult();
                        for (int i = 0; i < resultList.size(); i++) {
                            PhotoNormalBean bean = new PhotoNormalBean();
                            bean.setFlag(false);
                            bean.setThumbnailSmallPath(resultList.get(i).getThumbnailSmallPath());
                            bean.setThumbnailBigPath(resultList.get(i).getThumbnailBigPath());
                            bean.setStrPath(resultList.get(i).getOriginalPath());
                            photoDatas.add(bean);
                        }
                        // The placeholder is dropped only when the list reaches exactly 4 entries
                        // with the placeholder still first. Other sizes keep it; the picker's limit
                        // keeps the count at 3 photos or fewer.
                        if (photoDatas.size() == 4 && photoDatas.get(0).isFlag()) {
                            photoDatas.remove(0);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                })
                .open();
    }

    /**
     * Photo list callbacks: delete removes the entry at the adapter position, and add opens the
     * popup in photo mode.
     */
    NewSubmitAdapter.SelectPhotoDeleteOnclick onclick = new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int positionItem, int position, PhotoNormalBean entity) {
            photoDatas.remove(position);
            if (photoDatas.size() == 0) {
                PhotoNormalBean bean = new PhotoNormalBean();
                bean.setFlag(true);
                bean.setStrPath("");
                photoDatas.add(bean);
            } else if (photoDatas.size() < 3 && photoDatas.size() > 0 && !photoDatas.get(0).isFlag()) {
                PhotoNormalBean bean = new PhotoNormalBean();
                bean.setFlag(true);
                bean.setStrPath("");
                photoDatas.add(0, bean);
            }
            photoAdapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            showPopupWindow(SELECT_PHOTO);
        }
    };
    TakePhotoPopwindow takePhotoPopwindow;

    /**
     * 打开视频功能
     */
    private void openVideoSelectRadioMethod() {
        Intent intent = new Intent();
        intent.setClass(this, VideoSelectActivity.class);
        startActivityForResult(intent, SELECT_VIDEO_CODE);
    }

    public void click() {
        Intent sendIntent = new Intent(mContext, SelectAlbumRecordActivity.class);
        startActivityForResult(sendIntent, VIDEO_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the path that RxGalleryFinalApi.fileImagePath holds for request code 19001. With a
        // placeholder plus 2 photos, the placeholder is dropped and the new photo makes 3. With
        // fewer photos, the placeholder stays first.
        if (requestCode == 19001 && resultCode == Activity.RESULT_OK) {
            /** * 拍摄照片 */
            Logger.i("拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
            Logger.d("演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");
            if (photoDatas.size() == 3 && photoDatas.get(0).isFlag()) {
                photoDatas.remove(0);
            }
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(false);
            bean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
            photoDatas.add(bean);
            // The adapter refresh is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    photoAdapter.notifyDataSetChanged();
                }
            });
        }
        else if (resultCode == Activity.RESULT_OK && SELECT_VIDEO_CODE == requestCode) {
            String videoUrl = data.getStringExtra("originalPath");
            if (videoData.size() == 1 && videoData.get(0).isFlag()) {
                videoData.remove(0);
            }
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(false);
            bean.setIsVideo(true);
            bean.setStrPath(videoUrl);
            videoData.add(bean);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoAdapter.notifyDataSetChanged();
                }
            });
        }
        else if (resultCode == Activity.RESULT_OK && null != data && VIDEO_CODE == requestCode) {
            //从视频选择页面返回来的
            String videoUrl = data.getStringExtra("videoUrl");
            String videoImagePath = data.getStringExtra("videoImage");
            Log.v("NewSubmitActivity", videoUrl);
            if (videoData.size() == 1 && videoData.get(0).isFlag()) {
                videoData.remove(0);
            }
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(false);
            bean.setIsVideo(true);
            bean.setStrPath(videoUrl);
            videoData.add(bean);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoAdapter.notifyDataSetChanged();
                }
            });
        }
        else if (requestCode == GOTO_CODE && resultCode == Activity.RESULT_OK) {
            longitude = data.getDoubleExtra("longitude", 0.0);
            latitude = data.getDoubleExtra("latitude", 0.0);
            district = data.getStringExtra("district");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            address = data.getStringExtra("address");
            AdCode = data.getStringExtra("adCode");
            etDetailAddress.setText(province + city + district + address);
        }
    }

    /**
     * Asks for fine location, then either starts a location fix (INTI) or opens MapSearchActivity
     * for GOTO_CODE (GOTO). If permission is denied, onFile shows a toast.
     */
    private void getPower(int type) {
        Acp.getInstance(this)
                .request(
                        new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                stopLoading();
                                if (type == INTI) {
                                    aMapLocationUtils = new AMapLocationUtils(HiddenDangerActivity.this, new AMapLocationUtils.MapLocationOnClick() {
                                        @Override
                                        public void location(AMapLocation aMapLocation) {
                                            longitude = aMapLocation.getLongitude();
                                            latitude = aMapLocation.getLatitude();
                                            district = aMapLocation.getDistrict();
                                            // Concatenating with "" turns a null value into the
                                            // text null. The coordinates are also saved in Hawk,
                                            // which the logout in MineInspectionFragment wipes.
                                            cityCode = aMapLocation.getCityCode() + "";
                                            AdCode = aMapLocation.getAdCode() + "";
                                            city = aMapLocation.getCity() + "";
                                            province = aMapLocation.getProvince() + "";
                                            address = aMapLocation.getAddress() + "";
                                            Hawk.put("longitude", longitude);
                                            Hawk.put("latitude", latitude);
                                        }
                                    });
                                    aMapLocationUtils.startLocation();
                                }
                                else if (type == GOTO) {
                                    startActivityForResult(new Intent().setClass(HiddenDangerActivity.this, MapSearchActivity.class), GOTO_CODE);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                onFile(getResources().getString(R.string.no_locate_permission_need_open));
                                stopLoading();
                            }

                        });
    }

    private AMapLocationUtils aMapLocationUtils;
    /**
     * Location state shared by the automatic fix, the map pick and the getters. It stays 0 and
     * empty until either one writes it.
     */
    double longitude = 0d, latitude = 0d;
    String district = "",cityCode = "", AdCode = "", city = "", province = "", address = "";

    @Override
    public String getAlarmDesc() {
        return etContent.getText().toString();
    }

    @Override
    public String getLatitude() {
        // Returns "0.0" until a fix or a map pick has set the field.
        return latitude + "";
    }

    @Override
    public String getLocation() {
        // Returns whatever the user typed or the map pick filled in, which can differ from the
        // stored province, city and district fields.
        return etDetailAddress.getText().toString();
    }

    @Override
    public String getLongitude() {
        return longitude + "";
    }

    @Override
    public String getMobile() {
        return etPhone.getText().toString();
    }

    @Override
    public String getRegionCode() {
        return AdCode;
    }

    @Override
    public String getRegionName() {
        return district;
    }

    @Override
    public void onSuccess(String message) {
        showShortToast(message);
        stopLoading();
        finish();
    }

    @Override
    public List<String> getPic() {
        // Skips entries with an empty path, so the placeholder is never sent. A list holding only
        // the placeholder gives an empty list.
        List<String> photo = new ArrayList<>();
        for (int i = 0; i < photoDatas.size(); i++) {
            if (!TextUtils.isEmpty(photoDatas.get(i).getStrPath())) {
                photo.add(photoDatas.get(i).getStrPath());
            }
        }
        return photo;
    }

    @Override
    public List<String> getAudio() {
        // No audio is collected on this screen, so no list is built.
        return null;
    }

    @Override
    public List<String> getVideo() {
        List<String> photo = new ArrayList<>();
        for (int i = 0; i < videoData.size(); i++) {
            if (!TextUtils.isEmpty(videoData.get(i).getStrPath())) {
                photo.add(videoData.get(i).getStrPath());
            }
        }
        return photo;
    }

    @Override
    public void onSuccess(String pictureStr, String videoStr, String audioStr) {
        presenter.putHidden(pictureStr, videoStr);
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix still being sought would call back into the closed screen.
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
        }
    }
}
