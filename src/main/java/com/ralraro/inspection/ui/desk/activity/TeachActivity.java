/*
 * Shows the tutorial for one inspection item as text plus a three-column grid of attached images.
 * The item id arrives as the "itemId" extra, and the presenter reads it through getItemId. Results
 * come back through onSuccess or onFile. The image list is a single instance shared with the
 * adapter and refilled in place on each success.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.PatrolImgAdapter;
import com.ralraro.inspection.bean.PatrolDetailBean;
import com.ralraro.inspection.bean.TeachBean;
import com.ralraro.inspection.ui.desk.Interface.TeachListener;
import com.ralraro.inspection.ui.desk.presenter.TeachPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检项教程：按 "itemId" 加载教程文字与图片
 */
public class TeachActivity extends BaseActivity implements TeachListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    TeachPresenter presenter;
    PatrolImgAdapter adapter;
    List<PatrolDetailBean.DetailAttachBean> detailAttachBeans = new ArrayList<>();
    String itemId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_teach;
    }

    @Override
    public void initPresenter() {
        presenter = new TeachPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "教程", "", true);
        // getStringExtra returns null when the extra is absent, which replaces the empty default,
        // so getItemId can then hand null to the presenter.
        itemId = getIntent().getStringExtra("itemId");
        adapter = new PatrolImgAdapter(R.layout.item_photo, detailAttachBeans);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        // Needs the presenter from initPresenter; if that has not run first, this call throws a
        // NullPointerException.
        presenter.getDetail();
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public void onSuccess(TeachBean bean) {
        tvContent.setText(bean.getDetailDemos());
        // Clearing first stops repeated successes from appending duplicates; a null attachment
        // list leaves the grid empty.
        detailAttachBeans.clear();
        if (bean.getDetailAttach() != null) {
            detailAttachBeans.addAll(bean.getDetailAttach());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }
}
