/*
 * Screen where an inspector records an abnormality for one inspection item: typed content, a
 * three-column grid of photos, videos and hand-drawn signatures, and a list of press-and-hold
 * voice clips. Pickers, the recorder callback and onActivityResult all append to two shared lists:
 * datas for the grid and audioListBeans for the clips. Each adapter shows the same list object, so
 * every append or delete is followed by notifyDataSetChanged. On submit the lists are split into
 * four path lists, read back through the getters, and uploaded by the presenter, which ends in
 * onSuccess or onFile. onSuccess packs the returned strings and the intent extras into a bean and
 * hands it back to the caller with RESULT_OK; every capture path first asks for a runtime
 * permission through Acp.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.Dialog.TakePhotoPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.drawing.DrawingBoardActivity;
import com.ralraro.commonframe.activity.message.activity.SelectAlbumRecordActivity;
import com.ralraro.commonframe.activity.message.activity.VideoSelectActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.AudioListBean;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.soundrecording.AudioRecoderUtils;
import com.ralraro.commonframe.utils.soundrecording.PopupWindowFactory;
import com.ralraro.commonframe.utils.soundrecording.TimeUtils;
import com.ralraro.inspection.adapter.desk.AudioListAdapter;
import com.ralraro.inspection.adapter.desk.PatrolWriteDetailAdapter;
import com.ralraro.inspection.bean.PatrolTaskBean;
import com.ralraro.inspection.ui.desk.Interface.PatrolWriteListener;
import com.ralraro.inspection.ui.desk.presenter.PatrolWritePresenter;

import java.util.ArrayList;
import java.util.List;

public class PatrolWriteDetailActivity extends BaseActivity implements PatrolWriteListener.View {

    /**
     * Request codes for startActivityForResult and tags routed through the popup and permission
     * helpers. They evaluate to 16, 13, 127, 11, 12, 166 and 54, and must stay distinct from each
     * other and from 19001, because showPopupWindow, the permission callbacks and onActivityResult
     * pick a branch by equality alone.
     */
    private int WRITE_CODE = 16;
    private int SELECT_PHOTO_PHONE = 13;
    private int SELECT_PHOTO_ALBUM = 132 - 5;
    private int SELECT_PHOTO = 1 * 10 + 1;
    private int SELECT_VIDEO = 1 * 10 + 2;
    private int SELECT_VIDEO_CODE = 333 / 2;
    private int VIDEO_CODE = 64 - 10; // 上传的视频
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    @BindView(R.id.tv_no_repair)
    TextView tvNoRepair;
    @BindView(R.id.tv_is_repair)
    TextView tvIsRepair;
    /**
     * Toggled by the two repair buttons: tv_is_repair sets it true and tv_no_repair sets it false,
     * and each also swaps which button gets the blue background.
     */
    boolean isChangeRepair = false;
    @BindView(R.id.et_content)
    EditText etContent;
    TakePhotoPopwindow takePhotoPopwindow;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Backing list of the grid adapter. Images, videos and signatures all live here, told apart
     * only by their isVideo and isSignature flags. The video button refuses new entries at 9, and
     * album selection asks for at most 9 minus the current size.
     */
    public List<PhotoNormalBean> datas = new ArrayList<>();
    PatrolWriteDetailAdapter patrolWriteDetailAdapter;
    @BindView(R.id.rv_list_audio)
    RecyclerView rvListAudio;
    AudioListAdapter audioListAdapter;
    /**
     * Recorded clips, each holding a local file path and a formatted length; they are added only
     * from the recorder's onStop.
     */
    List<AudioListBean> audioListBeans = new ArrayList<>();
    /**
     * Filled from intent extras in initView; itemId, solution and taskExecutionId are copied
     * unchanged into the result bean.
     */
    String position = "";
    String solution = "";
    PatrolWritePresenter presenter;
    String itemId = "";
    String taskExecutionId = "";
    /**
     * Rebuilt from datas and audioListBeans on each submit and exposed through the four getters
     * below.
     */
    List<String> imgUrl = new ArrayList<>();
    List<String> signatureUrl = new ArrayList<>();
    List<String> videoUrl = new ArrayList<>();
    List<String> audioUrl = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_write_detail;
    }


    @Override
    public void initPresenter() {
        presenter = new PatrolWritePresenter(this);
    }

    @Override
    public void initView() {

        // On "完成" the entered content must be non-empty, and then every queued item is sorted into
        // the four upload lists before the presenter reads them through the getters. The lists are
        // cleared first, so a second tap after a failed upload sends each path only once.
        clickTitle(this, "巡检点名称", "完成", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    showShortToast("请输入异常内容!");
                    return;
                }
                audioUrl.clear();
                videoUrl.clear();
                signatureUrl.clear();
                imgUrl.clear();
                for (int i = 0; i < audioListBeans.size(); i++) {
                    audioUrl.add(audioListBeans.get(i).getAudioUrl());
                }
                // The isVideo check comes first, so an item marked both video and signature is
                // sent as a video, and anything with neither flag goes to imgUrl.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getIsVideo()) {
                        videoUrl.add(datas.get(i).getStrPath());
                    } else if (datas.get(i).getIsSignature()) {
                        signatureUrl.add(datas.get(i).getStrPath());
                    } else {
                        imgUrl.add(datas.get(i).getStrPath());
                    }
                }

                // The dialog is built on the first submit and reused afterwards. An outside touch
                // cannot dismiss it; only onSuccess or onFile closes it.
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(PatrolWriteDetailActivity.this);
                    mProgressDialog.setMessage("视频图片正在上传中，请稍后...");
                    mProgressDialog.setCanceledOnTouchOutside(false);

                }
                mProgressDialog.show();
                // The four lists are filled before putData, so the getters already return this
                // submission's paths when the upload starts.
                presenter.putData();
            }
        });


        //拍照弹窗
        takePhotoPopwindow = new TakePhotoPopwindow(this);
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults; those nulls then flow into the result bean.
        itemId = getIntent().getStringExtra("itemId");
        position = getIntent().getStringExtra("position");
        solution = getIntent().getStringExtra("solution");
        taskExecutionId = getIntent().getStringExtra("taskExecutionId");


        rvListAudio.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter reports the tapped row index. The clip is removed only after the user
        // confirms in the dialog, and the left button does nothing.
        audioListAdapter = new AudioListAdapter(R.layout.item_audio_item, audioListBeans, this, index -> {
            new BaseDialog().BaseDialog(mContext, "温馨提示：", "您确定要删除该录音吗？", "取消", "确定", new BaseDialog.DialogCallBack() {
                @Override
                public void rightBtn() {
                    audioListBeans.remove(index);
                    audioListAdapter.notifyDataSetChanged();

                }

                @Override
                public void leftBtn() {

                }
            });
        });
        rvListAudio.setAdapter(audioListAdapter);


        rvList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Same confirm-then-remove pattern for the grid. Removing from datas also drops the item
        // from the next submission, because the upload lists are rebuilt from it.
        patrolWriteDetailAdapter = new PatrolWriteDetailAdapter(R.layout.item_photo, datas, index -> {
            new BaseDialog().BaseDialog(mContext, "温馨提示：", "您确定要删除该图片/视频吗？", "取消", "确定", new BaseDialog.DialogCallBack() {
                @Override
                public void rightBtn() {
                    datas.remove(index);
                    patrolWriteDetailAdapter.notifyDataSetChanged();

                }

                @Override
                public void leftBtn() {

                }
            });
        });
        rvList.setAdapter(patrolWriteDetailAdapter);


        //录制器的工具类
        mAudioRecoderUtils = new AudioRecoderUtils();

        // The recording popup view is inflated once here and reused for every press; its icon and
        // time text are the targets of onUpdate.
        View viewPupup = View.inflate(PatrolWriteDetailActivity.this, R.layout.layout_micro_phone, null);
        mPop = new PopupWindowFactory(PatrolWriteDetailActivity.this, viewPupup);

        //录音显示
        mImageView = (ImageView) viewPupup.findViewById(R.id.iv_recording_icon);
        mTextView = (TextView) viewPupup.findViewById(R.id.tv_recording_time);


        //录制回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            /**
             * 录音中....db为声音分贝，time为录音时长
             */
            @Override
            public void onUpdate(double db, long time) {

                // Maps loudness onto the drawable level: db 0 gives 3000, db 50 gives 6000 and db
                // 100 gives 9000, so the icon's level rises with volume.
                mImageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
                mTextView.setText(TimeUtils.long2String(time));
            }

            /**
             * 录音结束，filePath为保存路径
             */
            @Override
            public void onStop(String filePath, long time) {
                // A recording shorter than 2000 is reported and dropped, and the early return also
                // skips getPower below. A longer one is kept only when the recorder reported a
                // non-empty path.
                if (time < 2000) {
                    showShortToast("录制时间过短");
                    return;
                } else {
                    if (!TextUtils.isEmpty(filePath)) {

                        AudioListBean audioListBean = new AudioListBean();
                        audioListBean.setAudioUrl(filePath);
                        audioListBean.setAudioTime(TimeUtils.long2String(time));
                        audioListBeans.add(audioListBean);
                        audioListAdapter.notifyDataSetChanged();
                    }
                }
                getPower();
            }

        });

        // The touch listener on ll_audio is attached only once RECORD_AUDIO is granted, so until
        // then pressing the button does nothing.
        getAudioPower();

    }

    @OnClick({R.id.ll_write, R.id.ll_photo, R.id.ll_video, R.id.tv_no_repair, R.id.tv_is_repair})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_write:
                Intent intent = new Intent();
                intent.setClass(PatrolWriteDetailActivity.this, DrawingBoardActivity.class);
                // The drawing board's result comes back under WRITE_CODE and is stored as a
                // signature item.
                startActivityForResult(intent, WRITE_CODE);
                break;
            case R.id.ll_photo:
                //拍照功能
                BaseUtil.closeKeyboard(PatrolWriteDetailActivity.this);
                showPopupWindow(SELECT_PHOTO);

                break;
            case R.id.ll_video:
                //拍视频
                if (datas.size() >= 9) {
                    showShortToast("选择的图片视频已达上限!");
                    break;
                }
                BaseUtil.closeKeyboard(PatrolWriteDetailActivity.this);
                showPopupWindow(SELECT_VIDEO);

                break;
            case R.id.tv_no_repair:

                isChangeRepair = false;
                tvNoRepair.setBackgroundResource(R.drawable.shape_blue);
                tvIsRepair.setBackgroundResource(R.drawable.shape_gray_15dp);
                break;
            case R.id.tv_is_repair:
                isChangeRepair = true;
                tvNoRepair.setBackgroundResource(R.drawable.shape_gray_15dp);
                tvIsRepair.setBackgroundResource(R.drawable.shape_blue);
                break;
        }

    }


    /**
     * Camera permission gate for the video choices. The camera option opens
     * SelectAlbumRecordActivity, with its result under VIDEO_CODE. The album option opens
     * VideoSelectActivity, with its result under SELECT_VIDEO_CODE. Any other type is ignored, and
     * a denial only shows a toast.
     */
    private void getPowerVideo(int type) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                if (type == SELECT_PHOTO_PHONE) {
                    click();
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
     * Camera permission gate for the photo choices. The camera option opens the RxGalleryFinal
     * camera, and the album option opens multi-select sized to the free slots.
     */
    private void getPowerPhone(int type) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {

                if (type == SELECT_PHOTO_PHONE) {
                    //拍照
                    RxGalleryFinalApi.openZKCamera(PatrolWriteDetailActivity.this);
                } else if (type == SELECT_PHOTO_ALBUM) {
                    // Remaining slots: with 4 items already in the grid, the picker allows 5 more.
                    openImageSelectMultiMethod(9 - datas.size());
                }

            }

            @Override
            public void onDenied(List<String> permissions) {
                showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
            }
        });
    }


    /**
     * 多图选择
     */
    private void openImageSelectMultiMethod(int selectDataCount) {
        // selectDataCount caps how many images the gallery lets the user pick. The result comes
        // back through the RxBus disposable rather than through onActivityResult.
        RxGalleryFinalApi
                .getInstance(PatrolWriteDetailActivity.this)
                .setType(801, 2, selectDataCount)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) {
                        Logger.i("多选图片的回调");
                        List<MediaBean> imageList = imageMultipleResultEvent.getResult();
                        // Each picked MediaBean becomes a grid item holding its original path plus
                        // small and large thumbnails; no video or signature flag is set here.
                        for (int i = 0; i < imageList.size(); i++) {
                            PhotoNormalBean bean = new PhotoNormalBean();
                            bean.setFlag(false);
                            bean.setThumbnailSmallPath(imageList.get(i).getThumbnailSmallPath());
                            bean.setThumbnailBigPath(imageList.get(i).getThumbnailBigPath());
                            bean.setStrPath(imageList.get(i).getOriginalPath());
                            datas.add(bean);
                        }
                        patrolWriteDetailAdapter.notifyDataSetChanged();
                    }
                })
                .open();
    }


    private void openVideoSelectRadioMethod() {
        Intent intent = new Intent();
        intent.setClass(PatrolWriteDetailActivity.this, VideoSelectActivity.class);
        startActivityForResult(intent, SELECT_VIDEO_CODE);
    }

    public void click() {
        Intent intent = new Intent(mContext, SelectAlbumRecordActivity.class);
        startActivityForResult(intent, VIDEO_CODE);
    }


    /**
     * The inflated view only anchors showAtLocation for the shared popup. The item listener is
     * replaced on every call, so it always acts on the type from the latest call; its parameter
     * named position shadows the field of the same name. Item 1 means camera, 2 means album and 3
     * means cancel, and every branch dismisses the popup.
     */
    public void showPopupWindow(int type) {
        View view = LayoutInflater.from(PatrolWriteDetailActivity.this).inflate(R.layout.activity_submit, null);
        takePhotoPopwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //控件的点击事件
        takePhotoPopwindow.setOnItemClick(position -> {
            if (position == 1) {
                //拍照
                if (type == SELECT_PHOTO) {
                    getPowerPhone(SELECT_PHOTO_PHONE);

                } else if (type == SELECT_VIDEO) {
                    getPowerVideo(SELECT_PHOTO_PHONE);
                }

                takePhotoPopwindow.dismiss();
            } else if (position == 2) {
                //从相册选择
                if (type == SELECT_PHOTO) {
                    getPowerPhone(SELECT_PHOTO_ALBUM);
                } else if (type == SELECT_VIDEO) {
                    getPowerVideo(SELECT_PHOTO_ALBUM);
                }
                takePhotoPopwindow.dismiss();
            } else if (position == 3) {
                //取消
                takePhotoPopwindow.dismiss();
            }
        });
    }


    /**
     * Requests RECORD_AUDIO and, on grant, turns ll_audio into a press-and-hold record button. A
     * denial only shows a toast and leaves the button without a listener.
     */
    private void getAudioPower() {
        Acp.getInstance(PatrolWriteDetailActivity.this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                llAudio.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (v.getId()) {
                            case R.id.ll_audio:
                                //录制
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        mPop.showAtLocation(llAll, Gravity.CENTER, 0, 0);
                                        mAudioRecoderUtils.startRecord();
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.getParent().requestDisallowInterceptTouchEvent(false);
                                        mAudioRecoderUtils.stopRecord();
                                        mPop.dismiss();
                                        break;
                                }
                                break;

                        }

                        // Returning true consumes ACTION_DOWN, which is what lets the view receive
                        // the later ACTION_UP that stops the recording.
                        return true;
                    }
                });
            }

            @Override
            public void onDenied(List<String> permissions) {
                showShortToast(getResources().getString(R.string.no_write_read_permission_need_open));
            }
        });
    }


    /**
     * Views inside the recording popup, updated from the recorder's onUpdate callback.
     */
    private ImageView mImageView;
    private TextView mTextView;

    //录制工具类
    private AudioRecoderUtils mAudioRecoderUtils;
    //录音动画的PopupWindow封装
    private PopupWindowFactory mPop;

    /**
     * Asks for storage write permission after each recording that passes the length check.
     * Granting does nothing further, and a denial only shows a toast.
     */
    private void getPower() {
        Acp.getInstance(PatrolWriteDetailActivity.this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(List<String> permissions) {
                showShortToast(getResources().getString(R.string.no_write_read_permission_need_open));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * Created lazily on the first submit and shared by onSuccess and onFile, which both dismiss it
     * if present.
     */
    private ProgressDialog mProgressDialog;


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path comes from RxGalleryFinalApi.fileImagePath, a static on the library, rather
        // than from the returned intent, so this branch does not read data at all.
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            Logger.i("拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
            Logger.d("演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");
            PhotoNormalBean photoNormalBean = new PhotoNormalBean();
            photoNormalBean.setFlag(false);
            photoNormalBean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
            datas.add(photoNormalBean);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    patrolWriteDetailAdapter.notifyDataSetChanged();
                }
            });
        } else if (resultCode == Activity.RESULT_OK && requestCode == SELECT_VIDEO_CODE) {
            // The picked video's path is read from the "originalPath" extra and stored as a video
            // item.
            String photoPath = data.getStringExtra("originalPath");
            PhotoNormalBean photoNormalBean = new PhotoNormalBean();
            photoNormalBean.setFlag(false);
            photoNormalBean.setIsVideo(true);
            photoNormalBean.setStrPath(photoPath);
            datas.add(photoNormalBean);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    patrolWriteDetailAdapter.notifyDataSetChanged();
                }
            });
        } else if (resultCode == Activity.RESULT_OK && requestCode == VIDEO_CODE) {
            // Here the path comes from the "videoUrl" extra. The item is flagged as video, so on
            // submit it lands in videoUrl rather than imgUrl.
            if (data != null) {
                String videoUrl = data.getStringExtra("videoUrl");
                String videoImage = data.getStringExtra("videoImage");
                Log.v("NewSubmitActivity", videoUrl);
                PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                photoNormalBean.setFlag(false);
                photoNormalBean.setIsVideo(true);
                photoNormalBean.setStrPath(videoUrl);
                datas.add(photoNormalBean);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        patrolWriteDetailAdapter.notifyDataSetChanged();
                    }
                });
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == WRITE_CODE) {
            // A drawing result is added only when "writeUrl" is non-empty, and this is the only
            // place an item gets isSignature set to true.
            if (data != null) {
                String url = data.getStringExtra("writeUrl");
                if (!TextUtils.isEmpty(url)) {
                    PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                    photoNormalBean.setFlag(false);
                    photoNormalBean.setIsVideo(false);
                    photoNormalBean.setIsSignature(true);
                    photoNormalBean.setStrPath(url);
                    datas.add(photoNormalBean);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            patrolWriteDetailAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }


    /**
     * Each getter returns the live list filled by the submit handler, not a copy, so it reflects
     * the most recent submission.
     */
    @Override
    public List<String> getImgUrl() {
        return imgUrl;
    }

    @Override
    public List<String> getSignatureUrl() {
        return signatureUrl;
    }

    @Override
    public List<String> getVideoUrl() {
        return videoUrl;
    }

    @Override
    public List<String> getAudioUrl() {
        return audioUrl;
    }

    /**
     * The four strings are stored unchanged on the result bean, together with the typed content
     * and the three ids taken from the intent. The bean goes back to the caller as the
     * serializable extra "patrolItemBean" with RESULT_OK, and the screen closes.
     */
    @Override
    public void onSuccess(String signatures, String urlImg, String audioStr, String vieoUrl) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        stopLoading();
        PatrolTaskBean.AddInspPointFormsBean patrolItemBean = new PatrolTaskBean.AddInspPointFormsBean();
        patrolItemBean.setSolution(solution);
        patrolItemBean.setItemId(itemId);
        patrolItemBean.setContent(etContent.getText().toString());
        patrolItemBean.setPictures(urlImg);
        patrolItemBean.setAudios(audioStr);
        patrolItemBean.setVideos(vieoUrl);
        patrolItemBean.setSignaturePics(signatures);
        patrolItemBean.setTaskExecutionId(taskExecutionId);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("patrolItemBean", patrolItemBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onFile(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        stopLoading();
        showShortToast(message);
    }
}
