/*
 * Shows a titled screen with one list, filled with three placeholder "0" entries and drawn by
 * AbnormalReviewAdapter using the item_alarm_review row layout. The footer buttons, alarm count
 * and card view are bound but not used here.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.adapter.AbnormalReviewAdapter;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

public class AbnormalReviewActivity extends BaseActivity {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_alarm_num)
    TextView tvAlarmNum;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ycv_all)
    YcCardView ycvAll;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    AbnormalReviewAdapter abnormalReviewAdapter;

    List<String> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_abnormal_review;
    }

    @Override
    public void initView() {
        // The adapter gets this same list, so these three entries give three rows. Adding to it
        // later needs a notify call on the adapter.
        data.add("0");
        data.add("0");
        data.add("0");
        setTitle(this, "底座脱离处理", "", true);
        // Span count 1 in vertical orientation gives a single column of full-width rows.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        abnormalReviewAdapter = new AbnormalReviewAdapter(R.layout.item_alarm_review, data);
        rvList.setAdapter(abnormalReviewAdapter);
    }

    /**
     * No presenter is created, so nothing is loaded.
     */
    @Override
    public void initPresenter() {

    }

}
