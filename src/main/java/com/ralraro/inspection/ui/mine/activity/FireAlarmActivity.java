/*
 * Runs a fire-alarm report form: the user enters name, phone, incident location and description,
 * and attaches up to nine photos and up to nine videos in two three-column grids. Each grid's list
 * may hold, at index 0, an entry with flag true and an empty path that acts as the add button.
 * Every add and delete path removes or re-inserts that entry so it is present while fewer than
 * nine items are attached. Location permission is requested on start to track the device, and
 * again when the pin icon is tapped to open a map search that fills the incident location. Tapping
 * next starts loading and calls the file presenter; its three-string success callback hands the
 * photo and video results to the fire-alarm presenter. Success closes the screen, while onFile
 * shows a toast and leaves the form open.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.commonframe.utils.map.AMapLocationUtils;
import com.ralraro.inspection.ui.mine.Interface.BasePutFileListener;
import com.ralraro.inspection.ui.mine.Interface.FireAlarmListener;
import com.ralraro.inspection.ui.mine.presenter.BasePutFilePresenter;
import com.ralraro.inspection.ui.mine.presenter.FireAlarmPresenter;

import java.util.ArrayList;
import java.util.List;

public class FireAlarmActivity extends BaseActivity implements BasePutFileListener.View, FireAlarmListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_accident_location)
    EditText etAccidentLocation;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_location)
    ImageView ivLocation;

    /**
     * Request types passed to the permission helpers: this value means capture with the device and
     * the next means pick from storage. For videos, the capture choice opens the record screen
     * through click().
     */
    private int SELECT_PHOTO_PHONE = 13;//手机拍摄
    private int SELECT_PHOTO_ALBUM = 127;//相册选择
    /**
     * Tell showPopupWindow whether the chosen action applies to the photo list or the video list.
     */
    private int SELECT_PHOTO = 11;
    private int SELECT_VIDEO = 12;
    /**
     * Request codes for startActivityForResult: this one for the video picker, VIDEO_CODE for the
     * record screen started by click(). onActivityResult matches on them.
     */
    private int SELECT_VIDEO_CODE = 166;
    private int VIDEO_CODE = 54;
    TakePhotoPopwindow takePhotoPopwindow;
    /**
     * The adapters are built over these same list objects, so editing a list in place and then
     * calling notifyDataSetChanged redraws its grid.
     */
    List<PhotoNormalBean> photoDatas = new ArrayList<>();
    List<PhotoNormalBean> videoData = new ArrayList<>();
    NewSubmitAdapter photoAdapter;
    NewSubmitAdapter videoAdapter;
    BasePutFilePresenter basePutFilePresenter;
    FireAlarmPresenter fireAlarmPresenter;
    /**
     * GOTO_CODE is the request code for the map search; INTI and GOTO tell getPower whether to
     * start device location or open that search.
     */
    int GOTO_CODE = 21;
    int INTI = 10;
    int GOTO = 11;
    /**
     * Plain fields hold the device's own position from location updates, and the Fire-suffixed
     * fields hold the place picked in the map search. All start at 0 or empty strings, so their
     * getters report "0.0" or "" until a value arrives.
     */
    double longitude = 0, latitude = 0, longitudeFire = 0, latitudeFire = 0;
    String district = "", districtFire = "", cityCode = "", cityCodeFire = "",
            AdCode = "", AdCodeFire = "", city = "", cityFire = "", province = "", provinceFire = "",
            address = "", addressFire = "";
    /**
     * Kept so onDestroy can stop location; it stays null unless permission was granted on the INTI
     * path.
     */
    private AMapLocationUtils aMapLocationUtils;

    @Override
    public void initPresenter() {
        // Both presenters take this activity as their view and read the form through the getters
        // below.
        basePutFilePresenter = new BasePutFilePresenter(this);
        fireAlarmPresenter = new FireAlarmPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "警情上报", "", true);
        takePhotoPopwindow = new TakePhotoPopwindow(this);
        // Seed each list with the add-button entry (flag true, empty path) so an empty grid still
        // shows one tappable cell; the size check prevents a second entry if initView runs on
        // non-empty lists.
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
        // Three columns per row, so nine cells fill three rows.
        rvPhotoList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        photoAdapter = new NewSubmitAdapter(R.layout.item_photo, photoDatas, onclick);
        rvPhotoList.setAdapter(photoAdapter);

        rvVideoList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        videoAdapter = new NewSubmitAdapter(R.layout.item_photo, videoData, new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
            @Override
            public void deletePhotoOnclick(int size, int position, PhotoNormalBean bean) {
                videoData.remove(position);
                if (videoData.size() == 0) {
                    PhotoNormalBean bean1 = new PhotoNormalBean();
                    bean1.setFlag(true);
                    bean1.setStrPath("");
                    videoData.add(bean1);
                } else if (videoData.size() < 9 && videoData.size() > 0 && !videoData.get(0).isFlag()) {
                    PhotoNormalBean bean1 = new PhotoNormalBean();
                    bean1.setFlag(true);
                    bean1.setStrPath("");
                    videoData.add(0, bean1);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void addPhotoOnclick() {
                showPopupWindow(SELECT_VIDEO);
            }
        });
        rvVideoList.setAdapter(videoAdapter);
        // Upload starts here; the loading indicator is stopped later by onSuccess or onFile.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
                basePutFilePresenter.putData();
            }
        });
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPower(GOTO);
            }
        });
        // Asks for location permission at start so the device position can be gathered before the
        // report is sent.
        getPower(INTI);
    }

    /**
     * flag为true的条目是添加按钮占位
     */
    NewSubmitAdapter.SelectPhotoDeleteOnclick onclick = new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
        @Override
        public void deletePhotoOnclick(int size, int position, PhotoNormalBean bean) {
            //删除
            photoDatas.remove(position);
            // After removal, an emptied list gets the placeholder back, and a list of one to eight
            // real items with no placeholder at index 0 gets one there. Example: nine photos fill
            // the grid with no add cell; deleting one leaves eight, so the add cell returns at
            // index 0, giving nine entries.
            if (photoDatas.size() == 0) {
                PhotoNormalBean bean1 = new PhotoNormalBean();
                bean1.setFlag(true);
                bean1.setStrPath("");
                photoDatas.add(bean1);
            } else if (photoDatas.size() < 9 && photoDatas.size() > 0 && !photoDatas.get(0).isFlag()) {
                PhotoNormalBean bean1 = new PhotoNormalBean();
                bean1.setFlag(true);
                bean1.setStrPath("");
                photoDatas.add(0, bean1);
            }
            photoAdapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            showPopupWindow(SELECT_PHOTO);
        }
    };

    /**
     * Shows the shared chooser popup and routes its result: code 1 captures, code 2 picks from
     * storage, code 3 only closes. The argument i decides whether the photo or video permission
     * helper handles the choice. The inflated layout only serves as the anchor for showAtLocation,
     * and the click handler is replaced on each call so it captures the current i.
     */
    public void showPopupWindow(int i) {
        //创建父试图
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_submit, null);
        //显示PopupWindow
        takePhotoPopwindow.showAtLocation(rootview,
                Gravity.CENTER, 0, 0);
        //设置点击回调
        takePhotoPopwindow.setOnItemClick((code) -> {
            if (code == 1) {
                //手机拍摄
                if (i == SELECT_PHOTO) {
                    getPowerPhone(SELECT_PHOTO_PHONE);
                } else if (i == SELECT_VIDEO) {
                    getPowerVideo(SELECT_PHOTO_PHONE);
                }
                takePhotoPopwindow.dismiss();
            } else if (code == 2) {
                //相册选择
                if (i == SELECT_PHOTO) {
                    getPowerPhone(SELECT_PHOTO_ALBUM);
                } else if (i == SELECT_VIDEO) {
                    getPowerVideo(SELECT_PHOTO_ALBUM);
                }
                takePhotoPopwindow.dismiss();
            } else if (code == 3) {
                takePhotoPopwindow.dismiss();
            }
        });
    }

    /**
     * 拍摄或者选择视频前动态获取相机权限
     */
    private void getPowerVideo(int type) {
        // Both choices ask for camera permission first; a grant leads to the record screen or the
        // video picker, and a denial only shows a toast.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (type == SELECT_PHOTO_PHONE) {
                            FireAlarmActivity.this.click();
                        } else if (type == SELECT_PHOTO_ALBUM) {
                            openVideoSelectRadioMethod();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    /**
     * 拍照或者相册选图前动态获取相机权限
     */
    private void getPowerPhone(int type) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (type == SELECT_PHOTO_PHONE) {
                            RxGalleryFinalApi.openZKCamera(FireAlarmActivity.this);
                        } else if (type == SELECT_PHOTO_ALBUM) {
                            // The allowance is 10 minus the list size because the list still holds
                            // the placeholder: placeholder plus 3 photos is size 4, so 6 more may
                            // be chosen, reaching nine photos.
                            FireAlarmActivity.this.openImageSelectMultiMethod(10 - photoDatas.size());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    /**
     * 功能描述：图片多选
     */
    private void openImageSelectMultiMethod(int i) {
        RxGalleryFinalApi.getInstance(this)
                .setType(801, 2, i)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) {
                        Logger.i("多选图片的回调");
                        List<MediaBean> list = imageMultipleResultEvent.getResult();
                        // Each chosen image becomes a non-placeholder entry appended after the
                        // existing ones, which keeps the placeholder at index 0.
                        for (int j = 0; j < list.size(); j++) {
                            PhotoNormalBean bean = new PhotoNormalBean();
                            bean.setFlag(false);
                            bean.setThumbnailSmallPath(list.get(j).getThumbnailSmallPath());
                            bean.setThumbnailBigPath(list.get(j).getThumbnailBigPath());
                            bean.setStrPath(list.get(j).getOriginalPath());
                            photoDatas.add(bean);
                        }
                        // Size 10 with the placeholder first means nine real photos, so the add
                        // cell is removed to stop further picks.
                        if (photoDatas.size() == 10 && photoDatas.get(0).isFlag()) {
                            photoDatas.remove(0);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                })
                .open();
    }

    //打开视频选择页面，并且绑定一个requestCode
    private void openVideoSelectRadioMethod() {
        startActivityForResult(new Intent().setClass(this, VideoSelectActivity.class), SELECT_VIDEO_CODE);
    }

    public void click() {
        startActivityForResult(new Intent(mContext, SelectAlbumRecordActivity.class), VIDEO_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //19001为拍照请求码
        if (requestCode == 19001
                && resultCode == RESULT_OK) {
            Logger.i("拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
            Logger.d("演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");

            // A camera result appends one photo. When the list is the placeholder plus eight
            // photos (size 9), the placeholder is dropped first, so the ninth photo fills the grid
            // with no add cell.
            if (photoDatas.size() == 9 && photoDatas.get(0).isFlag()) {
                photoDatas.remove(0);
            }
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(false);
            bean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
            photoDatas.add(bean);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    photoAdapter.notifyDataSetChanged();
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == SELECT_VIDEO_CODE) {
            // The video picker returns its path in the originalPath extra; the entry is marked as
            // a video, and the same size-9 rule drops the placeholder.
            String path = data.getStringExtra("originalPath");
            if (videoData.size() == 9 && videoData.get(0).isFlag()) {
                videoData.remove(0);
            }
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(false);
            bean.setIsVideo(true);
            bean.setStrPath(path);
            videoData.add(bean);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoAdapter.notifyDataSetChanged();
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == VIDEO_CODE) {
            // A missing Intent ends handling here; the path comes from the videoUrl extra and is
            // then handled like the picker result.
            if (data == null) {
                return;
            }
            String videoPath = data.getStringExtra("videoUrl");
            data.getStringExtra("videoImage");
            Log.v("NewSubmitActivity", videoPath);
            if (videoData.size() == 9 && videoData.get(0).isFlag()) {
                videoData.remove(0);
            }
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(false);
            bean.setIsVideo(true);
            bean.setStrPath(videoPath);
            videoData.add(bean);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoAdapter.notifyDataSetChanged();
                }
            });
        } else if (requestCode == GOTO_CODE && resultCode == RESULT_OK) {
            // Map search result: stores the picked coordinates and region fields in the
            // Fire-suffixed fields, then writes province, city, district and address, joined with
            // no separator, into the incident location box.
            longitudeFire = data.getDoubleExtra("longitude", 0);
            latitudeFire = data.getDoubleExtra("latitude", 0);
            districtFire = data.getStringExtra("district");
            provinceFire = data.getStringExtra("province");
            cityFire = data.getStringExtra("city");
            addressFire = data.getStringExtra("address");
            AdCodeFire = data.getStringExtra("adCode");
            etAccidentLocation.setText(provinceFire + cityFire + districtFire + addressFire);
        }
    }

    /**
     * Requests fine location permission, then either starts device location (INTI) or opens the
     * map search (GOTO). A denial goes through onFile, which shows the toast and stops loading.
     */
    private void getPower(int Type) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        stopLoading();
                        if (Type == INTI) {
                            aMapLocationUtils = new AMapLocationUtils(FireAlarmActivity.this, new AMapLocationUtils.MapLocationOnClick() {
                                @Override
                                public void location(AMapLocation aMapLocation) {
                                    // Each location update overwrites the device fields and saves
                                    // longitude and latitude in Hawk under keys of the same names.
                                    longitude = aMapLocation.getLongitude();
                                    latitude = aMapLocation.getLatitude();
                                    district = aMapLocation.getDistrict();//区域
                                    cityCode = "" + aMapLocation.getCityCode();
                                    AdCode = "" + aMapLocation.getAdCode();
                                    city = "" + aMapLocation.getCity();
                                    province = "" + aMapLocation.getProvince();
                                    address = "" + aMapLocation.getAddress();
                                    Hawk.put("longitude", longitude);
                                    Hawk.put("latitude", latitude);
                                }
                            });
                            aMapLocationUtils.startLocation();
                        } else if (Type == GOTO) {
                            startActivityForResult(new Intent().setClass(FireAlarmActivity.this, MapSearchActivity.class), GOTO_CODE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        onFile(getResources().getString(R.string.no_locate_permission_need_open));
                        stopLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_fire;
    }

    /**
     * Returns only real photo paths, skipping the placeholder's empty path, so a form with no
     * photos yields an empty list.
     */
    @Override
    public List<String> getPic() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < photoDatas.size(); i++) {
            if (!TextUtils.isEmpty(photoDatas.get(i).getStrPath())) {
                list.add(photoDatas.get(i).getStrPath());
            }
        }
        return list;
    }

    @Override
    public List<String> getVideo() {
        // Same filtering as getPic, applied to the video list.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < videoData.size(); i++) {
            if (!TextUtils.isEmpty(videoData.get(i).getStrPath())) {
                list.add(videoData.get(i).getStrPath());
            }
        }
        return list;
    }

    @Override
    public List<String> getAudio() {
        return null;
    }

    @Override
    public void onSuccess(String pics, String video, String audios) {
        fireAlarmPresenter.putFire(pics, video);
    }

    @Override
    public String getAlarmDesc() {
        return etContent.getText().toString();
    }

    /**
     * The device coordinates are converted to text by string concatenation: latitude 30.5 gives
     * "30.5", and before any location update it gives "0.0".
     */
    @Override
    public String getLatitude() {
        return latitude + "";
    }

    @Override
    public String getLocation() {
        // Device address built from the tracked fields, separate from the incident location the
        // user types or picks.
        return province + city + district + address;
    }

    @Override
    public String getLongitude() {
        return longitude + "";
    }

    @Override
    public String getMobile() {
        return etPhone.getText().toString();
    }

    /**
     * The region code and name come from the map-search pick, not from device location, and stay
     * empty strings until a place is picked.
     */
    @Override
    public String getRegionCode() {
        return AdCodeFire;
    }

    @Override
    public String getRegionName() {
        return districtFire;
    }

    @Override
    public String getUserName() {
        return etName.getText().toString();
    }

    /**
     * Incident coordinates come from the map search; each reads "0.0" until a place is picked.
     */
    @Override
    public String getIncidentLatitude() {
        return latitudeFire + "";
    }

    /**
     * Read from the text box, so it reflects any manual edits rather than only the picked fields.
     */
    @Override
    public String getIncidentLocation() {
        return etAccidentLocation.getText().toString();
    }

    @Override
    public String getIncidentLongitude() {
        return longitudeFire + "";
    }

    @Override
    public void onSuccess(String s) {
        showShortToast(s);
        stopLoading();
        finish();
    }

    @Override
    public void onFile(String error) {
        showShortToast(error);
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
