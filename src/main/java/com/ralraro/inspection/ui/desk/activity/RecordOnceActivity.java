/*
 * Shows the details of one patrol record, whose task id is passed in the launching intent.
 * initView connects two lists to adapters backed by this activity's own lists, reads the id and
 * asks RecordOncePresenter for the detail. getTaskIds returns the id for the
 * RecordOnceListener.View contract. The outcome arrives through onSuccess, which fills the texts,
 * shows or hides sections and appends points and picture URLs before notifying the adapters, or
 * through onFile, which shows the error.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.device.PictureAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.PatrolOnceDetailBean;
import com.ralraro.inspection.adapter.desk.PointOnceAdapter;
import com.ralraro.inspection.ui.desk.Interface.RecordOnceListener;
import com.ralraro.inspection.ui.desk.presenter.RecordOncePresenter;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

public class RecordOnceActivity extends BaseActivity implements RecordOnceListener.View{


    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.ll_task_name)
    LinearLayout llTaskName;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.rv_list_pic)
    RecyclerView rvListPic;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.tv_point_state)
    TextView tvPointState;
    @BindView(R.id.rv_list_point)
    RecyclerView rvListPoint;
    @BindView(R.id.ycv_point_state)
    YcCardView ycvPointState;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.tv_patrol_content)
    TextView tvPatrolContent;
    @BindView(R.id.rv_patrol_img)
    RecyclerView rvPatrolImg;
    @BindView(R.id.rv_patrol_audio)
    RecyclerView rvPatrolAudio;
    @BindView(R.id.rv_list_video)
    RecyclerView rvListVideo;
    @BindView(R.id.iv_autograph)
    ImageView ivAutograph;
    @BindView(R.id.rv_patrol)
    RecyclerView rvPatrol;
    @BindView(R.id.ll_many_times)
    LinearLayout llManyTimes;
    @BindView(R.id.ll_patrol)
    LinearLayout llPatrol;

    /**
     * adapter is built on pointData and photoAdapter on listPic. The code therefore changes those
     * lists in place and then calls notifyDataSetChanged.
     */
    PointOnceAdapter adapter;
    RecordOncePresenter presenter;
    PictureAdapter photoAdapter;

    /**
     * initView overwrites this with the intent extra, which is null when the launching intent has
     * no "taskId".
     */
    String taskId = "";

    /**
     * 图片集合
     */
    List<String> listPic = new ArrayList<>();
    /**
     * 点位数据
     */
    List<PatrolOnceDetailBean.PointListVOSBean> pointData = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_single_patrol;
    }

    @Override
    public void initPresenter() {
        presenter = new RecordOncePresenter(this);
    }

    @Override
    public void initView() {
        adapter = new PointOnceAdapter(R.layout.item_implement, pointData);
        // A staggered grid with a single vertical column lays the points out as a plain vertical
        // list.
        rvListPoint.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvListPoint.setAdapter(adapter);

        // Pictures are laid out three per row. For example, five URLs take two rows: three, then
        // two.
        rvListPic.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        photoAdapter = new PictureAdapter(R.layout.item_pic, listPic);
        rvListPic.setNestedScrollingEnabled(true);
        rvListPic.setAdapter(photoAdapter);

        // The id is read before getOnceDetail is called, so getTaskIds already returns it during
        // that request.
        taskId = getIntent().getStringExtra("taskId");
        presenter.getOnceDetail();
    }

    @Override
    public String getTaskIds() {
        return taskId;
    }


    @Override
    public void onSuccess(PatrolOnceDetailBean bean) {

            // An item status of "1" shows 正常 (normal) and "0" shows 异常 (abnormal). Any other
            // value, including null, leaves the status text as the layout set it.
            if ("1".equals(bean.getOnceInspMessage().getItemStatus())) {
                tvStatus.setText("正常");
            } else if ("0".equals(bean.getOnceInspMessage().getItemStatus())) {
                tvStatus.setText("异常");
            }
        tvTime.setText(bean.getOnceInspMessage().getInspectionTime());
        tvLocation.setText(bean.getOnceInspMessage().getLocation());

        // Only the point and picture sections are shown for this record. The people, task-name,
        // patrol and many-times sections are hidden even though their views are bound.
        llPeople.setVisibility(View.GONE);
        llTaskName.setVisibility(View.GONE);
        llPatrol.setVisibility(View.GONE);
        llManyTimes.setVisibility(View.GONE);
        llPoint.setVisibility(View.VISIBLE);
        llPic.setVisibility(View.VISIBLE);

        // Points are appended to the list the adapter already holds, and then the whole list is
        // redrawn.
        pointData.addAll(bean.getPointListVOS());
        adapter.notifyDataSetChanged();

        // Pictures are added only when the attachment list is non-null and non-empty; otherwise
        // the grid keeps whatever listPic held. Only each attachment's picture URL is taken: three
        // attachments add three URLs, which fill one grid row.
        if ((bean.getAttachReferVOS() != null)&&(bean.getAttachReferVOS().size() > 0)) {
            for (int i = 0; i < bean.getAttachReferVOS().size(); i++) {
                listPic.add(bean.getAttachReferVOS().get(i).getPictureUrl());
            }
            photoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFile(String error) {
        // A failure only shows the message as a short toast. The texts and lists keep their
        // previous contents.
        showShortToast(error);
    }


}
