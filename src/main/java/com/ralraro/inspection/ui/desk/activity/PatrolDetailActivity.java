/*
 * Shows one patrol item: its type label, content, notes and a three-column grid of attachment
 * images. The id comes from the launching Intent's "itemId" extra and reaches the presenter
 * through getItemId; the result arrives in onSuccess, or a message in onFile. The title bar's
 * right button opens CustomPatrolActivity for the same id unless the loaded item is flagged as a
 * template. A RESULT_OK from that screen is passed on to this activity's caller and triggers a
 * reload.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.inspection.adapter.desk.PatrolImgAdapter;
import com.ralraro.inspection.bean.PatrolDetailBean;
import com.ralraro.inspection.ui.desk.Interface.PatrolDetailListener;
import com.ralraro.inspection.ui.desk.presenter.PatrolDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class PatrolDetailActivity extends BaseActivity implements PatrolDetailListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    PatrolDetailPresenter presenter;
    // 巡检项详情id
    String itemId = "";
    /**
     * Same list object handed to the adapter; onSuccess refills it in place before notifying.
     */
    List<PatrolDetailBean.DetailAttachBean> detailAttachBeans = new ArrayList<>();
    PatrolImgAdapter adapter;
    /**
     * Request code for the edit screen, checked again in onActivityResult.
     */
    int EDIT_CODE = 32;
    // 为true时是模板巡检项，不可编辑
    boolean isCustom = false;

    @Override
    public void initPresenter() {
        presenter = new PatrolDetailPresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(this,"巡检项详情","编辑",true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCustom reflects the last loaded item, so until a load succeeds it is false and
                // editing is allowed.
                if(isCustom){
                    showShortToast("模板巡检项不能修改");
                }else{
                    startActivityForResult(new Intent()
                            .putExtra("itemId",itemId)
                            .setClass(PatrolDetailActivity.this,CustomPatrolActivity.class),EDIT_CODE);
                }
            }
        });

        itemId = getIntent().getStringExtra("itemId");
        adapter = new PatrolImgAdapter(R.layout.item_photo, detailAttachBeans);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        // Runs after itemId is read, so getItemId returns the extra rather than the empty default.
        presenter.getDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_detail;
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public void onSuccess(PatrolDetailBean data) {
        // Only content type "00" sets a label; other types leave tvType's existing text.
        if ("00".equals(data.getContentType())) {
            tvType.setText("判断题");
        }
        tvTitle.setText(data.getDetailContent());
        tvContent.setText(data.getDetailDemos());
        if (data.getDetailAttach() != null) {
            // Cleared first so a reload after editing replaces the images instead of appending; if
            // the response has no attachments, the previous images stay.
            if (detailAttachBeans != null && detailAttachBeans.size() > 0)
                detailAttachBeans.clear();
            detailAttachBeans.addAll(data.getDetailAttach());
        }
        adapter.notifyDataSetChanged();
        // Value "0" marks a template and blocks editing; any other value, including null, allows
        // it.
        if("0".equals(data.getIsCustom())){
            isCustom = true;
        }else{
            isCustom = false;
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit counts: the OK result is forwarded so this activity's caller also
        // sees a change, and the detail is fetched again to show the edited values.
        if(requestCode == EDIT_CODE && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            presenter.getDetail();
        }
    }
}
