/*
 * Shows one inspection task to the person who assigned it and, while the task waits for
 * acceptance, lets them accept or reject it. initView locks the editing controls, sets up the
 * picture grid and asks the presenter for data. The presenter reads taskId() and answers through
 * onSuccess or onFile. onSuccess stores the status code in taskState, and the pass and no-pass
 * clicks check it before putState sends the new state as JSON. onUpdateSuccess reports back to the
 * calling screens and reloads, so the view always follows the state from the latest load.
 */
package com.ralraro.company.ui.server.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.message.NewSubmitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.company.bean.InspectionInfoBean;
import com.ralraro.company.bean.PutInspUpdateBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.server.Interface.InspectionInfoListener;
import com.ralraro.company.ui.server.presenter.InspectionInfoPresenter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡检信息：指派人查看任务单，待验收（03）时可验收通过（04）或不通过（05）
 */
@SuppressLint("ValidFragment")
public class InspectionInfoFragment extends BaseFragment implements InspectionInfoListener.View {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_assign_people)
    TextView tvAssignPeople;
    @BindView(R.id.tv_inspection_people)
    TextView tvInspectionPeople;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;
    @BindView(R.id.tv_detail_location)
    TextView tvDetailLocation;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.rv_add_pic)
    RecyclerView rvAddPic;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.video_player_add)
    NiceVideoPlayer videoPlayerAdd;
    @BindView(R.id.item_photo_img_cha)
    ImageView itemPhotoImgCha;
    @BindView(R.id.rl_video_add)
    RelativeLayout rlVideoAdd;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.tv_finish_inspection)
    TextView tvFinishInspection;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.cv_inspection_info)
    YcCardView cvInspectionInfo;
    @BindView(R.id.tv_no_pass)
    TextView tvNoPass;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_durstion_time)
    TextView tvDurstionTime;
    @BindView(R.id.tv_is_open)
    TextView tvIsOpen;
    @BindView(R.id.tv_device_voltage)
    TextView tvDeviceVoltage;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.ll_durstion_time)
    LinearLayout llDurstionTime;

    /**
     * Task whose details are shown, read by the presenter through taskId(). It stays empty when
     * the fragment is built with the no-argument constructor and has no arguments.
     */
    String taskId = "";
    /**
     * Status code from the last successful load, "00" to "05". It stays empty until the first
     * onSuccess, so pass and no-pass clicks before then do nothing.
     */
    String taskState = "";
    InspectionInfoPresenter presenter;
    /**
     * Displays photoNormalSaveBeans itself, so onSuccess refills that same list in place and calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    NewSubmitAdapter picAdapter;
    /**
     * Built once in initView and handed to the player again on every load that has a video.
     */
    NiceVideoPlayerController controllerAdd;
    List<PhotoNormalBean> photoNormalSaveBeans = new ArrayList<>();

    /**
     * Used when the system recreates the fragment; taskId then comes back from the arguments in
     * initView.
     */
    public InspectionInfoFragment() {
    }

    /**
     * Stores taskId both in the field and in the arguments Bundle, so an instance recreated
     * through the empty constructor finds the same task.
     */
    @SuppressLint("ValidFragment")
    public InspectionInfoFragment(String taskId) {
        this.taskId = taskId;
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_inspection_info;
    }

    @Override
    public void initPresenter() {
        // initView calls presenter.getData(), so the presenter has to exist before the view is set
        // up.
        presenter = new InspectionInfoPresenter(this);
    }

    @Override
    protected void initView() {
        // A fragment the system recreates through the no-argument constructor gets taskId back
        // from its arguments.
        if (getArguments() != null) {
            taskId = getArguments().getString("taskId", taskId);
        }
        // The assigner only reads the inspector's result: nothing here can be edited.
        etContent.setFocusable(false);
        etContent.setFocusableInTouchMode(false);
        ivLocation.setClickable(false);
        llAddPic.setVisibility(View.GONE);
        llAddVideo.setVisibility(View.GONE);
        llEdit.setVisibility(View.GONE);
        itemPhotoImgCha.setVisibility(View.GONE);
        tvFinishInspection.setVisibility(View.GONE);
        // One controller serves the whole fragment; onSuccess sets its title and cover on each
        // load.
        controllerAdd = new TxVideoPlayerController(getActivity());
        // Pictures are laid out in a vertical grid of three columns.
        rvAddPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        picAdapter = new NewSubmitAdapter(R.layout.item_photo, photoNormalSaveBeans, false);
        rvAddPic.setAdapter(picAdapter);
        // The loading indicator ends in onSuccess or onFile, whichever the presenter calls.
        startLoading();
        presenter.getData();
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.tv_finish_inspection, R.id.tv_no_pass, R.id.tv_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no_pass:
                // Acceptance is decided only while the result waits for it (03).
                if ("03".equals(taskState)) {
                    // Rejection needs a written reason: the dialog text reaches putState as the
                    // explanation for state 05. Cancelling through leftBtn sends nothing and
                    // leaves the task at 03.
                    new BaseDialog().editDialog(getActivity(), "不通过说明", "请添加说明", 100, false, new BaseDialog.DialogVideoCallBack() {
                        @Override
                        public void rightBtn(String text) {
                            putState("05", text);
                        }

                        @Override
                        public void leftBtn() {

                        }
                    });
                }
                break;
            case R.id.tv_pass:
                if ("03".equals(taskState)) {
                    // Acceptance carries no explanation. Gson leaves null fields out of the JSON
                    // by default, so the explanation is simply absent from the request.
                    putState("04", null);
                }
                break;
        }
    }

    /**
     * Wraps taskId, the new state and the explanation in a PutInspUpdateBean and passes it to the
     * presenter as a JSON string. The answer comes back through onUpdateSuccess, or through onFile
     * on failure. The indicator stays on until the reload that follows finishes.
     */
    private void putState(String state, String explain) {
        PutInspUpdateBean putInspUpdateBean = new PutInspUpdateBean();
        putInspUpdateBean.setTaskId(taskId);
        putInspUpdateBean.setTaskState(state);
        putInspUpdateBean.setTaskExplain(explain);
        startLoading();
        presenter.putUpdateData(new Gson().toJson(putInspUpdateBean));
    }

    /**
     * The presenter reads this to know which task to load and update.
     */
    @Override
    public String taskId() {
        return taskId;
    }

    @Override
    public void onSuccess(InspectionInfoBean inspectionInfoBean) {
        stopLoading();
        taskState = inspectionInfoBean.getCode();
        // Reset first because the same views are reused on every reload. After a pass, for
        // example, the reply carries 04, and llNext stays hidden because only the 03 branch shows
        // it again.
        llNext.setVisibility(View.GONE);
        cvInspectionInfo.setVisibility(View.VISIBLE);
        if ("00".equals(taskState)) {
            tvState.setText("退回");
            tvState.setTextColor(getResources().getColor(R.color.my_red));
            // Returned, unaccepted and running tasks have no inspector record yet, so the record
            // card is hidden.
            cvInspectionInfo.setVisibility(View.GONE);
        } else if ("01".equals(taskState)) {
            tvState.setText("待接单");
            tvState.setTextColor(getResources().getColor(R.color.my_orange));
            cvInspectionInfo.setVisibility(View.GONE);
        } else if ("02".equals(taskState)) {
            tvState.setText("正在巡检");
            tvState.setTextColor(getResources().getColor(R.color.myblue));
            cvInspectionInfo.setVisibility(View.GONE);
        } else if ("03".equals(taskState)) {
            tvState.setText("待验收");
            tvState.setTextColor(getResources().getColor(R.color.my_orange));
            llNext.setVisibility(View.VISIBLE);
            tvNoPass.setText("不通过");
            tvPass.setText("通过");
        } else if ("04".equals(taskState)) {
            tvState.setText("已完成");
            tvState.setTextColor(getResources().getColor(R.color.gray_666));
        } else if ("05".equals(taskState)) {
            tvState.setText("验收不通过");
            tvState.setTextColor(getResources().getColor(R.color.my_red));
        }
        // 03, 04 and 05 carry the inspector's record: times, clock-in, explanation and media.
        if ("03".equals(taskState) || "04".equals(taskState) || "05".equals(taskState)) {
            InspectionInfoBean.InspectionInformationVoBean info = inspectionInfoBean.getInspectionInformationVo();
            // An empty completion or response time hides its whole row instead of showing a blank
            // value.
            if (!TextUtils.isEmpty(info.getCompletionTime())) {
                llFinishTime.setVisibility(View.VISIBLE);
                tvFinishTime.setText(info.getCompletionTime());
            } else {
                llFinishTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.getResponseTime())) {
                llDurstionTime.setVisibility(View.VISIBLE);
                tvDurstionTime.setText(info.getResponseTime());
            } else {
                llDurstionTime.setVisibility(View.GONE);
            }
            tvMyLocation.setText(info.getPunch());
            etContent.setText(info.getAsExplain());
            // Cleared before refilling so a reload does not append the same pictures a second
            // time; a null picture list leaves the grid empty.
            photoNormalSaveBeans.clear();
            if (info.getPictures() != null) {
                for (int i = 0; i < info.getPictures().size(); i++) {
                    PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                    photoNormalBean.setStrPath(info.getPictures().get(i).getUrl());
                    // Each picture becomes a PhotoNormalBean holding its URL and attach id, marked
                    // as old and not a video.
                    photoNormalBean.setIsOld(true);
                    photoNormalBean.setIsVideo(false);
                    photoNormalBean.setImgId(info.getPictures().get(i).getAttachId());
                    photoNormalBean.setFlag(false);
                    photoNormalSaveBeans.add(photoNormalBean);
                }
            }
            picAdapter.notifyDataSetChanged();
            // Only the first video in the list is shown; with no video the player block is hidden.
            if (info.getVideos() != null && info.getVideos().size() > 0) {
                rlVideoAdd.setVisibility(View.VISIBLE);
                String url = info.getVideos().get(0).getUrl();
                videoPlayerAdd.setPlayerType(111);
                videoPlayerAdd.setUp(url, null);
                controllerAdd.setTitle(getResources().getString(R.string.video_on));
                // The video URL is also loaded through Glide into the controller's image view as a
                // cover, with icon_loading shown both while loading and on error.
                Glide.with(this).load(url)
                        .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                        .into(controllerAdd.imageView());
                videoPlayerAdd.setController(controllerAdd);
            } else {
                rlVideoAdd.setVisibility(View.GONE);
            }
        }
        // Task details come from inspTaskVo and are filled in for every code.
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

    @Override
    public void onFile(String msg) {
        stopLoading();
        showShortToast(msg);
    }

    @Override
    public void onLocationSuccess(String s) {
    }

    @Override
    public void onUpdateSuccess(String msg) {
        showShortToast(msg);
        // The task list reloads on RESULT_OK, and the log tab on RefreshEvent 25.
        getActivity().setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new RefreshEvent(25));
        // Reloads so the label and the pass and no-pass buttons follow the new state.
        presenter.getData();
    }
}
