/*
 * Shows one inspection task and lets its assignee accept or return it, record a location, attach
 * photos and one video, and submit the result. initView starts loading and asks
 * InspectionInfoPresenter for the task, and onSuccess(InspectionInfoBean) stores the task's state
 * code and shows or enables views to match it. Status changes are sent as PutInspUpdateBean JSON
 * through presenter.putUpdateData, and onUpdateSuccess then reloads the task. Submitting first
 * uploads new media through BasePutFilePresenter, whose success callback merges existing
 * attachment ids and sends state "03". The photo list, the single video slot and the coordinates
 * are shared by the pickers, the upload getters and the submit step.
 */
package com.ralraro.company.ui.server.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.Dialog.BottomPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.activity.SelectAlbumRecordActivity;
import com.ralraro.commonframe.activity.message.activity.VideoSelectActivity;
import com.ralraro.commonframe.adapter.message.NewSubmitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.base.utils.PowerUtil;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.PowerUtils;
import com.ralraro.commonframe.utils.map.AMapLocationUtils;
import com.ralraro.company.bean.InspectionInfoBean;
import com.ralraro.company.bean.PutInspUpdateBean;
import com.ralraro.company.ui.server.Interface.InspectionInfoListener;
import com.ralraro.company.ui.server.presenter.InspectionInfoPresenter;
import com.ralraro.inspection.ui.mine.Interface.BasePutFileListener;
import com.ralraro.inspection.ui.mine.presenter.BasePutFilePresenter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检单详情页面
 */
public class InspectionDetailActivity extends BaseActivity implements BasePutFileListener.View, InspectionInfoListener.View {
    /**
     * These fields are filled by ButterKnife from the views in the layout that getLayoutId
     * returns, and they are used from initView onward.
     */
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_voltage)
    TextView tvDeviceVoltage;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;
    @BindView(R.id.tv_is_open)
    TextView tvIsOpen;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Result card: onSuccess hides it in states 00 and 01 and shows it in 02, and again through
     * the shared block for 03, 04 and 05.
     */
    @BindView(R.id.cv_inspection_info)
    YcCardView cvInspectionInfo;
    @BindView(R.id.tv_finish_inspection)
    TextView tvFinishInspection;
    @BindView(R.id.tv_assign_people)
    TextView tvAssignPeople;
    @BindView(R.id.tv_inspection_people)
    TextView tvInspectionPeople;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_detail_location)
    TextView tvDetailLocation;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ll_durstion_time)
    LinearLayout llDurstionTime;
    @BindView(R.id.tv_durstion_time)
    TextView tvDurstionTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    @BindView(R.id.tv_no_pass)
    TextView tvNoPass;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    /**
     * Holds the return and accept buttons; onSuccess makes it visible only for state 01 and hides
     * it for 00, 02, 03 and 05.
     */
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_location_right)
    ImageView ivLocationRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.rv_add_pic)
    RecyclerView rvAddPic;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    /**
     * Plays the single attached video; rlVideoAdd wraps it together with the itemPhotoImgCha
     * delete icon, and hiding rlVideoAdd is how the video slot is shown as empty.
     */
    @BindView(R.id.video_player_add)
    NiceVideoPlayer  videoPlayerAdd;
    @BindView(R.id.item_photo_img_cha)
    ImageView itemPhotoImgCha;
    @BindView(R.id.rl_video_add)
    RelativeLayout rlVideoAdd;


    /**
     * taskId is read from the launching intent; taskState holds the code from the last loaded task
     * and stays empty until onSuccess, so the pass and no-pass buttons do nothing before data
     * arrives.
     */
    String taskId="";
    String taskState="";

    /**
     * Created on the first finish click and reused after that; it is dismissed by the upload
     * callbacks onSuccess(String, String, String) and onFile.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Address parts filled by the getLocation callback; district, street and streetNum are joined
     * into the punch text that is sent on submit.
     */
    String district="";
    String city="";
    String province="";
    String address="";
    String cityCode="";
    String AdCode="";
    String street="";
    String streetNum="";
    /**
     * Both coordinates stay 0.0 until a location fix arrives or state 05 restores them from the
     * server; the finish button treats 0 in either one as having no location.
     */
    double longitude;
    double latitude;
    private AMapLocationUtils aMapLocationUtils;
    /**
     * Request code for the system location settings screen; onActivityResult re-checks GPS when
     * that screen returns.
     */
    int GPS_CODE=77;
    InspectionInfoPresenter presenter;
    BasePutFilePresenter basePutFilePresenter;

    /**
     * Renders photoNormalSaveBeans directly, so every change to that list is followed by
     * notifyDataSetChanged or setNewData.
     */
    NewSubmitAdapter picAddAdapter;

    /**
     * Set true only by a successful getBasePower; until then, taps on the photo or video buttons
     * only ask for the storage permission.
     */
    boolean isReadPower=false;

    /**
     * SELECT_PHOTO and SELECT_VIDEO pick the popup mode, SELECT_PHOTO_PHONE and SELECT_PHOTO_ALBUM
     * pick capture or gallery, and SELECT_VIDEO_CODE and VIDEO_CODE are startActivityForResult
     * codes.
     */
    private final int SELECT_PHOTO_PHONE = 13;//从拍照中选取
    private final int SELECT_PHOTO_ALBUM = 127;//从相册中选取
    private final int SELECT_PHOTO = 11;
    private final int SELECT_VIDEO = 12;
    private final int SELECT_VIDEO_CODE = 166;//从相册获取视频Uri
    private final int VIDEO_CODE = 54;    //获取录像Uri
    private final int GET_LOCATION_CODE = 65; //定位
    private final int VIDEO_NO_AUDIO=121;//禁止录音
    BottomPopwindow bottomPopwindow;
    NiceVideoPlayerController controllerAdd;//播放器
    /**
     * The photo list mixes server items (isOld true, imgId holds the attachment id) and new local
     * files (isOld false, path only); the video bean is one slot, and an empty path means no
     * video.
     */
    List<PhotoNormalBean> photoNormalSaveBeans=new ArrayList<>();
    PhotoNormalBean videoSaveBeans=new PhotoNormalBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_info;
    }

    @Override
    public void initPresenter() {
        presenter=new InspectionInfoPresenter(this);
        basePutFilePresenter=new BasePutFilePresenter(this);
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the extra is missing, so a launch without "taskId"
        // replaces the empty default with null.
        taskId= getIntent().getStringExtra("taskId");
        baseTitleBar.setVisibility(View.VISIBLE);
        setTitle(this,"巡检任务单","",true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        controllerAdd = new TxVideoPlayerController(this);
        // The loading indicator started here is stopped in onSuccess when the task data arrives.
        startLoading();
        presenter.getData();
        // Location and media buttons start disabled; onSuccess enables them only for the editable
        // states 02 and 05.
        ivLocation.setClickable(false);
        ivAddPic.setClickable(false);
        ivAddVideo.setClickable(false);
        // Photos are laid out in three vertical columns.
        rvAddPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Deleting an item asks for confirmation first and only then edits the shared list;
        // addPhotoOnclick is empty because adding goes through iv_add_pic.
        picAddAdapter=new NewSubmitAdapter(R.layout.item_photo, photoNormalSaveBeans, new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
            @Override
            public void deletePhotoOnclick(int type, int position, PhotoNormalBean photoNormalBean) {
                new BaseDialog().BaseDialog(InspectionDetailActivity.this, "温馨提示：", "您确定要删除该图片/视频吗？", "取消", "确定", new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        // getPic and the upload success callback both read this list, so removing
                        // a server photo here also drops its attachment id from the submitted
                        // result.
                        photoNormalSaveBeans.remove(position);
                        picAddAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void leftBtn() {

                    }
                });
            }

            @Override
            public void addPhotoOnclick() {

            }
        });
        rvAddPic.setAdapter(picAddAdapter);
    }

    @OnClick({R.id.tv_finish_inspection, R.id.iv_location, R.id.tv_pass, R.id.tv_no_pass,R.id.iv_add_pic,R.id.iv_add_video,R.id.item_photo_img_cha})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_finish_inspection:
                // Submitting needs a location from getLocation or from the server data restored in
                // state 05; an exact 0 in either coordinate blocks it.
                if(longitude==0||latitude==0){
                    showShortToast("请先获取定位");
                }else {
                    if(mProgressDialog==null){
                        mProgressDialog = new ProgressDialog(this);
                        mProgressDialog.setMessage("视频图片正在上传中，请稍后...");
                        mProgressDialog.setCanceledOnTouchOutside(false);
                    }
                    mProgressDialog.show();
                    // New media is uploaded first; the status change to 03 is sent only from the
                    // upload success callback, after the attachment ids are known.
                    basePutFilePresenter.putData();
                }
                break;
            case R.id.iv_add_pic:
                // Without storage permission the first tap only requests it; the picker popup
                // opens on a later tap once isReadPower is true.
                if(!isReadPower){
                    getBasePower();
                }else {
                    BaseUtil.closeKeyboard(this);
                    showPicPopupWindow(SELECT_PHOTO);
                }
                break;
            case R.id.iv_add_video:
                if(!isReadPower){
                    getBasePower();
                }else {
                    BaseUtil.closeKeyboard(this);
                    showPicPopupWindow(SELECT_VIDEO);
                }
                break;
            // Emptying the path and id clears the video slot: getVideo then returns an empty list,
            // and an existing server video contributes only an empty id on submit.
            case R.id.item_photo_img_cha:
                videoSaveBeans.setStrPath("");
                videoSaveBeans.setImgId("");
                rlVideoAdd.setVisibility(View.GONE);
                break;
            case R.id.iv_location:
                getPowerLocation();
                break;
            case R.id.tv_no_pass:
                // Returning a task is handled only while it waits to be accepted (01); the text
                // typed in the dialog goes out as the explanation with target state 00.
                if("01".equals(taskState)){
                    BaseDialog baseDialog=new BaseDialog();
                    baseDialog.editDialog(this, "退回说明", "请添加说明", 100, false, new BaseDialog.DialogVideoCallBack() {
                        @Override
                        public void rightBtn(String text) {
                            PutInspUpdateBean putInspUpdateBean=new PutInspUpdateBean();
                            putInspUpdateBean.setTaskId(taskId);
                            putInspUpdateBean.setTaskState("00");
                            putInspUpdateBean.setTaskExplain(text);
                            Gson gson=new Gson();
                            String data=gson.toJson(putInspUpdateBean);
                            presenter.putUpdateData(data);
                        }

                        @Override
                        public void leftBtn() {

                        }
                    });
                }
                break;
            case R.id.tv_pass:
                // Accepting sends target state 02 with no explanation; onUpdateSuccess then
                // reloads, and the reload shows the editing controls for state 02.
                if("01".equals(taskState)){
                    PutInspUpdateBean putInspUpdateBean=new PutInspUpdateBean();
                    putInspUpdateBean.setTaskId(taskId);
                    putInspUpdateBean.setTaskState("02");
                    Gson gson=new Gson();
                    String data=gson.toJson(putInspUpdateBean);
                    presenter.putUpdateData(data);
                }
                break;
        }
    }

    /**
     * 任务Id
     * @return
     */
    @Override
    public String taskId() {
        // Passes the current task id to the presenters through the listener interface.
        return taskId;
    }

    /**
     * 更新状态成功
     * @param message
     */
    @Override
    public void onUpdateSuccess(String message) {
        // setResult(RESULT_OK) tells the launching screen that the task changed, and the reload
        // redraws every view for the new state.
        showShortToast(message);
        setResult(RESULT_OK);
        startLoading();
        presenter.getData();
    }

    /**
     * 巡检信息详情
     * @param inspectionInfoBean
     */
    @Override
    public void onSuccess(InspectionInfoBean inspectionInfoBean) {
        stopLoading();
        // Stored for the button handlers and the submit step; a code not handled below leaves the
        // views as they were set before.
        taskState=inspectionInfoBean.getCode();
//        00（退回）
//        01(待接单)：  接单（02）可退回（00）
//        02（正在巡检）： 提交巡检结果后变为 03
//        03（待验收）
//        04（已完成）
//        05(验收不通过)   该状态能    拍照  添加视频   说明   和   提交巡检结果（变为 03）
        if(("00").equals(inspectionInfoBean.getCode())){
            // Returned task: the whole result section and both action areas are hidden and the
            // explanation cannot be edited.
            tvState.setText("退回");
            tvState.setTextColor(getResources().getColor(R.color.my_red));
            etContent.setFocusable(false);
            etContent.setFocusableInTouchMode(false);
            //退回状态 隐藏整个巡检单信息
            cvInspectionInfo.setVisibility(View.GONE);
            tvFinishInspection.setVisibility(View.GONE);
            llNext.setVisibility(View.GONE);
        }else if(("01").equals(inspectionInfoBean.getCode())){
            // Waiting for acceptance: only the return and accept buttons are offered, with the
            // labels set here.
            tvState.setText("待接单");
            tvState.setTextColor(getResources().getColor(R.color.my_orange));
            cvInspectionInfo.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);
            etContent.setFocusable(false);
            etContent.setFocusableInTouchMode(false);
            tvNoPass.setText("退回");
            tvPass.setText("接单");
            tvFinishInspection.setVisibility(View.GONE);
        }else if(("02").equals(inspectionInfoBean.getCode())){
            // In progress: editing, location and media are enabled and the saved-result section
            // stays hidden.
            tvState.setText("正在巡检");
            tvState.setTextColor(getResources().getColor(R.color.myblue));
            cvInspectionInfo.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.GONE);
            llBody.setVisibility(View.GONE);
            tvFinishInspection.setVisibility(View.VISIBLE);
            ivLocation.setClickable(true);
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            ivAddPic.setClickable(true);
            ivAddVideo.setClickable(true);
            // Asks for the location right away; through getPowerLocation and getLocation this also
            // sends the check-in request to presenter.getIsClock.
            getPowerLocation();
        }else if(("03").equals(inspectionInfoBean.getCode())){
            tvState.setText("待验收");
            tvState.setTextColor(getResources().getColor(R.color.my_orange));
            etContent.setFocusable(false);
            etContent.setFocusableInTouchMode(false);
            tvFinishInspection.setVisibility(View.GONE);
            llNext.setVisibility(View.GONE);
        }else if(("04").equals(inspectionInfoBean.getCode())){
            tvState.setText("已完成");
            tvState.setTextColor(getResources().getColor(R.color.gray_666));
            etContent.setFocusable(false);
            etContent.setFocusableInTouchMode(false);
            tvFinishInspection.setVisibility(View.GONE);
        }else if(("05").equals(inspectionInfoBean.getCode())){
            // Failed acceptance: editable like state 02, but no new location is requested
            // automatically, and the saved result below is loaded for editing.
            tvState.setText("验收不通过");
            tvState.setTextColor(getResources().getColor(R.color.my_red));
            tvFinishInspection.setVisibility(View.GONE);
            llNext.setVisibility(View.GONE);
            cvInspectionInfo.setVisibility(View.VISIBLE);
            llBody.setVisibility(View.GONE);
            tvFinishInspection.setVisibility(View.VISIBLE);
            ivLocation.setClickable(true);
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            ivAddPic.setClickable(true);
            ivAddVideo.setClickable(true);
            // The storage permission is requested up front, so the media buttons open the picker
            // on the first tap in this state.
            if(!isReadPower){
                getBasePower();
            }
            // The server's saved coordinates are reused so that finish can pass its non-zero check
            // without a new fix; Double.valueOf throws NumberFormatException on non-numeric text.
            if(!TextUtils.isEmpty(inspectionInfoBean.getInspectionInformationVo().getLongtitude())&&!TextUtils.isEmpty(inspectionInfoBean.getInspectionInformationVo().getLatitude())){
               longitude=Double.valueOf(inspectionInfoBean.getInspectionInformationVo().getLongtitude());
               latitude=Double.valueOf(inspectionInfoBean.getInspectionInformationVo().getLatitude());
            }

        }
        // States 03, 04 and 05 show the saved result: times, punch text, explanation, pictures and
        // video.
        if("03".equals(inspectionInfoBean.getCode())||"04".equals(inspectionInfoBean.getCode())||"05".equals(inspectionInfoBean.getCode())){
            cvInspectionInfo.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(inspectionInfoBean.getInspectionInformationVo().getCompletionTime())){
                llFinishTime.setVisibility(View.VISIBLE);
                tvFinishTime.setText(inspectionInfoBean.getInspectionInformationVo().getCompletionTime());
            }else {
                llFinishTime.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(inspectionInfoBean.getInspectionInformationVo().getResponseTime())){
                llDurstionTime.setVisibility(View.VISIBLE);
                tvDurstionTime.setText(inspectionInfoBean.getInspectionInformationVo().getResponseTime());
            }else {
                llDurstionTime.setVisibility(View.GONE);
            }
            //上次打卡记录
            tvMyLocation.setText(inspectionInfoBean.getInspectionInformationVo().getPunch());
            etContent.setText(inspectionInfoBean.getInspectionInformationVo().getAsExplain());
            // The local list is replaced only when the server returns at least one picture; with
            // none, items already in the list stay.
            if(inspectionInfoBean.getInspectionInformationVo().getPictures()!=null&&inspectionInfoBean.getInspectionInformationVo().getPictures().size()>0){
                photoNormalSaveBeans.clear();
                for (int i = 0; i < inspectionInfoBean.getInspectionInformationVo().getPictures().size(); i++) {
                    PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                    photoNormalBean.setStrPath(inspectionInfoBean.getInspectionInformationVo().getPictures().get(i).getUrl());
                    photoNormalBean.setIsOld(true);
                    photoNormalBean.setIsVideo(false);
                    photoNormalBean.setImgId(inspectionInfoBean.getInspectionInformationVo().getPictures().get(i).getAttachId());
                    photoNormalBean.setFlag(false);
                    // Delete icons appear only in state 05, the one saved-result state whose media
                    // can still be changed.
                    if("03".equals(inspectionInfoBean.getCode())||"04".equals(inspectionInfoBean.getCode())){
                        photoNormalBean.setIsShowCha(false);
                    }else{
                        photoNormalBean.setIsShowCha(true);
                    }
                    photoNormalSaveBeans.add(photoNormalBean);
                }
                picAddAdapter.notifyDataSetChanged();
            }
            // Only the first returned video is used, matching the single video slot.
            if(inspectionInfoBean.getInspectionInformationVo().getVideos()!=null&&inspectionInfoBean.getInspectionInformationVo().getVideos().size()>0){
                rlVideoAdd.setVisibility(View.VISIBLE);
                if("03".equals(inspectionInfoBean.getCode())||"04".equals(inspectionInfoBean.getCode())){
                    itemPhotoImgCha.setVisibility(View.GONE);
                }else{
                    itemPhotoImgCha.setVisibility(View.VISIBLE);
                }
                videoSaveBeans.setStrPath(inspectionInfoBean.getInspectionInformationVo().getVideos().get(0).getUrl());
                videoSaveBeans.setFlag(false);
                videoSaveBeans.setIsVideo(true);
                videoSaveBeans.setIsOld(true);
                videoSaveBeans.setImgId(inspectionInfoBean.getInspectionInformationVo().getVideos().get(0).getAttachId());
                videoPlayerAdd.setPlayerType(111);
                videoPlayerAdd.setUp(videoSaveBeans.getStrPath(), null);
                controllerAdd.setTitle(getResources().getString(R.string.video_on));
                // Glide loads the video path into the controller's image as a cover, showing
                // icon_loading while loading and on error.
                Glide.with(this)
                        .load((videoSaveBeans.getStrPath()))
                        .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                        .into(controllerAdd.imageView());
                videoPlayerAdd.setController(controllerAdd);
            }
        }

        // Task details are filled in for every state code.
        tvAssignPeople.setText(inspectionInfoBean.getInspTaskVo().getDeUserName());
        tvInspectionPeople.setText(inspectionInfoBean.getInspTaskVo().getAsUserName());
        tvDeviceId.setText(inspectionInfoBean.getInspTaskVo().getDeviceId());
        tvSiteName.setText(inspectionInfoBean.getInspTaskVo().getDeployment());
        tvSiteLocation.setText(inspectionInfoBean.getInspTaskVo().getSiteLocation());
        tvDetailLocation.setText(inspectionInfoBean.getInspTaskVo().getDeviceLocation());
        tvInfo.setText(inspectionInfoBean.getInspTaskVo().getDeExplain());
        tvCreateTime.setText(inspectionInfoBean.getInspTaskVo().getGmtCreate());
        tvDeviceName.setText(inspectionInfoBean.getInspTaskVo().getDeviceName());
    }

    /**
     * Shows the message and switches the location icon to icon_location_right.
     */
    @Override
    public void onLocationSuccess(String message) {
        showShortToast(message);
        ivLocationRight.setImageResource(R.drawable.icon_location_right);
    }

    /**
     * Returns only new local photos: non-empty path, isFlag false, isOld false. For example, a
     * server photo, a local "/a.jpg" and an entry with an empty path give ["/a.jpg"]; server
     * photos are added later by attachment id instead.
     */
    @Override
    public List<String> getPic() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < photoNormalSaveBeans.size(); i++) {
            if (!TextUtils.isEmpty(photoNormalSaveBeans.get(i).getStrPath())) {
                if (!photoNormalSaveBeans.get(i).isFlag()) {
                    if (!photoNormalSaveBeans.get(i).isOld()) {//是不是旧图片
                        list.add(photoNormalSaveBeans.get(i).getStrPath());
                    }
                }
            }
        }
        return list;
    }

    /**
     * This screen collects no audio attachments.
     */
    @Override
    public List<String> getAudio() {
        return null;
    }

    /**
     * Returns at most one path, and only when the slot holds a new local video; an existing server
     * video is sent by id in the upload success callback.
     */
    @Override
    public List<String> getVideo() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(videoSaveBeans.getStrPath())){
            if(!videoSaveBeans.isOld()){
                list.add(videoSaveBeans.getStrPath());
            }
        }
        return list;
    }

    /**
     * 上传成功回调
     * @param successUrls
     * @param videoUrls
     * @param totalUrls
     */
    @Override
    public void onSuccess(String successUrls, String videoUrls, String totalUrls) {
        // Appends the id of every kept server photo to the ids returned by the upload,
        // comma-separated: "n1" plus old ids a and b gives "n1,a,b", and an empty upload result
        // gives "a,b". The old video id is used only when the upload returned no video id.
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
        for (int i = 0; i < photoNormalSaveBeans.size(); i++) {
            if (photoNormalSaveBeans.get(i).isOld()) {//是旧图片
                if(TextUtils.isEmpty(successUrls)){
                    successUrls=photoNormalSaveBeans.get(i).getImgId();
                }else {
                    successUrls=successUrls+","+photoNormalSaveBeans.get(i).getImgId();
                }
            }
        }
        if(videoSaveBeans.isOld()){
            if(TextUtils.isEmpty(videoUrls)){
                videoUrls=videoSaveBeans.getImgId();
            }
        }
        // The result is submitted only from the editable states 02 and 05 and always moves the
        // task to 03; onUpdateSuccess reloads the task afterwards.
        if(("02").equals(taskState)||("05").equals(taskState)){
            PutInspUpdateBean putInspUpdateBean=new PutInspUpdateBean();
            putInspUpdateBean.setTaskId(taskId);
            putInspUpdateBean.setTaskState("03");
            // Built from the last location fix; in state 05 without a new fix these fields still
            // hold their empty defaults.
            putInspUpdateBean.setPunch(district+street+streetNum);
            // Coordinates are sent as Java double text, for example 30.5 becomes "30.5".
            putInspUpdateBean.setLatitude(""+latitude);
            putInspUpdateBean.setLongtitude(""+longitude);
            putInspUpdateBean.setAttachIconId(successUrls);
            putInspUpdateBean.setAttachVideoId(videoUrls);
            putInspUpdateBean.setTaskExplain(etContent.getText().toString());
            Gson gson=new Gson();
            String data=gson.toJson(putInspUpdateBean);
            startLoading();
            presenter.putUpdateData(data);
        }
    }

    /**
     * 上传图片视频失败
     * @param message
     */
    @Override
    public void onFile(String message) {
        // On upload failure no status update is sent, so the user can press finish again to retry.
        showShortToast(message);
        stopLoading();
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the location settings screen: if GPS is now on, the location chain restarts;
        // otherwise the screen closes, because it needs a location to work.
        if (requestCode == GPS_CODE && resultCode == RESULT_CANCELED) {
            if (PowerUtils.isGPSAvailable(this)) {
                getPowerLocation();
            } else {
                showShortToast("GPS定位未开启，请手动开启");
                finish();
            }
        }
        // 拍照返回
        if (requestCode == 19001) {
            // Camera result: the path of the new photo comes from RxGalleryFinalApi.fileImagePath
            // and is appended as a new local item; return skips the video checks.
            if(resultCode == RESULT_OK) {
                Logger.i("拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
                Logger.d("演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");
                PhotoNormalBean PhotoNormalSaveBean=new PhotoNormalBean();
                PhotoNormalSaveBean.setFlag(false);
                PhotoNormalSaveBean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
                photoNormalSaveBeans.add(PhotoNormalSaveBean);
                InspectionDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        picAddAdapter.setNewData(photoNormalSaveBeans);
                    }
                });
                return;
            }
        }
        // 返回相册选取的视频路径
        if (resultCode == RESULT_OK && requestCode == SELECT_VIDEO_CODE) {
            // A video chosen in VideoSelectActivity replaces whatever is in the slot and is marked
            // new (isOld false), so getVideo will upload it.
            String path = data.getStringExtra("originalPath");
            rlVideoAdd.setVisibility(View.VISIBLE);
            videoSaveBeans.setStrPath(path);
            videoSaveBeans.setFlag(false);
            videoSaveBeans.setIsVideo(true);
            videoSaveBeans.setIsOld(false);
            videoPlayerAdd.setPlayerType(111);
            videoPlayerAdd.setUp(videoSaveBeans.getStrPath(), null);
            controllerAdd.setTitle(getResources().getString(R.string.video_on));
            Glide.with(this)
                    .load((videoSaveBeans.getStrPath()))
                    .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                    .into(controllerAdd.imageView());
            videoPlayerAdd.setController(controllerAdd);
        }
        // 返回视频录制路径
        if (resultCode == RESULT_OK && requestCode == VIDEO_CODE) {
            // A recorded video from SelectAlbumRecordActivity arrives as "videoUrl" and replaces
            // the slot the same way; results without data are ignored.
            if (data != null) {
                String path = data.getStringExtra("videoUrl");
                String coverImage = data.getStringExtra("videoImage");
                Log.v("NewSubmitActivity", path);
                rlVideoAdd.setVisibility(View.VISIBLE);
                videoSaveBeans.setStrPath(path);
                videoSaveBeans.setFlag(false);
                videoSaveBeans.setIsVideo(true);
                videoSaveBeans.setIsOld(false);
                videoPlayerAdd.setPlayerType(111);
                videoPlayerAdd.setUp(videoSaveBeans.getStrPath(), null);
                controllerAdd.setTitle(getResources().getString(R.string.video_on));
                Glide.with(this)
                        .load((videoSaveBeans.getStrPath()))
                        .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                        .into(controllerAdd.imageView());
                videoPlayerAdd.setController(controllerAdd);
            }
        }
    }

    /**
     * 底部栏图片/视频选择
     * @param type
     */
    public void showPicPopupWindow(int type) {
        // The popup is created once and reused; the inflated view serves only as the anchor that
        // showAtLocation needs.
        if(bottomPopwindow==null){
            bottomPopwindow=new BottomPopwindow(this);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_inspection_info, null);
        bottomPopwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // 1：拍摄，2：相册，3：取消
        bottomPopwindow.setOnItemClick(item -> {
            // Capture routes photos to the camera permission and camera, and videos to recording;
            // album routes photos to the multi-picker and videos to VideoSelectActivity.
            if(item==1){
                if(type==SELECT_PHOTO){
                    getPowerPhone(SELECT_PHOTO_PHONE);
                }else if(type==SELECT_VIDEO){
                    getPowerVideo(SELECT_PHOTO_PHONE);
                }
                bottomPopwindow.dismiss();
            }else if(item==2){
                if(type==SELECT_PHOTO){
                    getPowerPhone(SELECT_PHOTO_ALBUM);
                }else if(type==SELECT_VIDEO){
                    getPowerVideo(SELECT_PHOTO_ALBUM);
                }
                bottomPopwindow.dismiss();
            }else if(item==3){
                bottomPopwindow.dismiss();
            }
        });
    }

    /**
     * 获取拍照权限
     */
    private void getPowerPhone(int type) {
        // Requests only the camera permission; once granted, getVideo opens the camera or the
        // photo picker according to type.
        Acp.getInstance(this).request(new AcpOptions.Builder()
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

    /**
     * 根据类型拍照或从相册选取
     */
    private void getVideo(int type) {
        if (type == SELECT_PHOTO_PHONE) {
            RxGalleryFinalApi.openZKCamera(this);
        } else if (type == SELECT_PHOTO_ALBUM) {
            // Passes the number of free slots out of nine, for example 4 items already in the list
            // give 5.
            openImageSelectMultiMethod(9-photoNormalSaveBeans.size());
        }
    }

    private void openImageSelectMultiMethod(int photoMaxNum) {
        // Each chosen image becomes a new local item with thumbnail paths and its original path,
        // appended to the shared list before the adapter is reset.
        RxGalleryFinalApi.getInstance(this)
                .setType(801, 2)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) {
                        Logger.i("多选图片的回调");
                        List<MediaBean> list = imageMultipleResultEvent.getResult();
                        for (int i = 0; i < list.size(); i++) {
                            PhotoNormalBean PhotoNormalSaveBean=new PhotoNormalBean();
                            PhotoNormalSaveBean.setFlag(false);
                            PhotoNormalSaveBean.setThumbnailSmallPath(list.get(i).getThumbnailSmallPath());
                            PhotoNormalSaveBean.setThumbnailBigPath(list.get(i).getThumbnailBigPath());
                            PhotoNormalSaveBean.setStrPath(list.get(i).getOriginalPath());
                            photoNormalSaveBeans.add(PhotoNormalSaveBean);
                        }
                        picAddAdapter.setNewData(photoNormalSaveBeans);
                    }
                })
                .open();
    }

    /**
     * The chosen video path comes back in onActivityResult under SELECT_VIDEO_CODE.
     */
    private void openVideoSelectRadioMethod() {
        Intent intent = new Intent().setClass(this, VideoSelectActivity.class);
        startActivityForResult(intent, SELECT_VIDEO_CODE);
    }

    /**
     * Opens video recording; the result comes back in onActivityResult under VIDEO_CODE.
     */
    public void click() {
        Intent intent = new Intent(InspectionDetailActivity.this, SelectAlbumRecordActivity.class);
        startActivityForResult(intent, VIDEO_CODE);
    }

    /**
     * 上传图片需要的权限
     */
    private void getBasePower() {
        // Only success sets isReadPower, so after a denial each media tap asks again.
        new PowerUtil().getPowers(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PowerUtil.PowerBack() {
                    @Override
                    public void powerSuccess() {
                        isReadPower=true;
                    }

                    @Override
                    public void powerError(List<String> permission) {
                        showShortToast("读写权限打开失败，请到设置手动打开");
                    }
                });
    }

    /**
     * 获取拍照权限
     */
    private void getPowerVideo(int type) {
        // Recording needs storage, camera and audio permissions, while gallery selection needs
        // storage only; the matching screen opens only when they are granted.
        if (type == SELECT_PHOTO_PHONE) {
            new PowerUtil().getPowers(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                    new PowerUtil.PowerBack() {
                        @Override
                        public void powerSuccess() {
                            click();
                        }

                        @Override
                        public void powerError(List<String> permission) {
                            showShortToast("相机权限打开失败，请到设置手动打开");
                        }
                    });
        } else if (type == SELECT_PHOTO_ALBUM) {
            new PowerUtil().getPowers(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new PowerUtil.PowerBack() {
                        @Override
                        public void powerSuccess() {
                            openVideoSelectRadioMethod();
                        }

                        @Override
                        public void powerError(List<String> permission) {
                            showShortToast("相册权限打开失败，请到设置手动打开");
                        }
                    });
        }
    }

    /**
     * 获取定位
     */
    private void getPowerLocation() {
        // Location chain: permissions, then a GPS check, then getLocation; if GPS is off, the
        // settings screen opens under GPS_CODE and onActivityResult continues from there.
        new PowerUtil().getPowers(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},
                new PowerUtil.PowerBack() {
                    @Override
                    public void powerSuccess() {
                        stopLoading();
                        if (PowerUtils.isGPSAvailable(InspectionDetailActivity.this)) {
                            getLocation();
                        } else {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, GPS_CODE);
                        }
                    }

                    @Override
                    public void powerError(List<String> permission) {
                        showShortToast(getResources().getString(R.string.no_locate_permission_need_open));
                        stopLoading();
                    }

                });
    }

    private void getLocation() {
        // Each call builds a new helper and replaces the field, so onDestroy stops the most recent
        // one.
        aMapLocationUtils = new AMapLocationUtils(this, new AMapLocationUtils.MapLocationOnClick() {
            @Override
            public void location(AMapLocation location) {
                // Stores the coordinates and address parts for submit; concatenating with "" turns
                // a null city, province or code into the text "null".
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                district = location.getDistrict();
                cityCode = "" + location.getCityCode();
                AdCode = "" + location.getAdCode();
                city = "" + location.getCity();
                province = "" + location.getProvince();
                address = location.getAddress()+ "";
                street = location.getStreet();
                streetNum = location.getStreetNum();
                tvMyLocation.setText("当前位置："+district+street+streetNum);
                if(presenter!=null){
                    // Sends the new coordinates as strings to the check-in request; its message
                    // comes back through onLocationSuccess.
                    presenter.getIsClock(""+longitude,""+latitude);
                }
            }
        });
        aMapLocationUtils.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped only if getLocation ran; the helper stays null when
        // permission was denied or GPS was never enabled.
        super.onDestroy();
        // A fix still being sought would call back into the closed screen.
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
        }
    }
}
