/*
 * Manages the alarm contacts of one site. It loads the list on start, adds a contact from the name
 * and phone fields, and deletes every checked contact after a confirmation dialog.
 * AddLinkmanPresenter receives the site id, the user id, the trimmed input and the comma-joined
 * delete ids through the view getters. Every successful add or delete reloads the list through
 * getData. siteDatas is the same list the adapter displays, so each reload refills it in place.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.Interface.AddLinkManListener;
import com.ralraro.commonframe.activity.mine.presenter.AddLinkmanPresenter;
import com.ralraro.commonframe.adapter.mine.NewLinkmanAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.LinkmanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 场所报警联系人：添加、勾选删除
 */
public class AddLinkmanActivity extends BaseActivity implements AddLinkManListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    AddLinkmanPresenter presenter;
    NewLinkmanAdapter adapter;
    /**
     * Shared with NewLinkmanAdapter, so replace its contents and never the reference, or the
     * adapter keeps showing the old list.
     */
    List<LinkmanBean.DataBean> siteDatas = new ArrayList<>();

    String siteId = "";
    String userId = "";
    /**
     * Built by showDeleteDialog from the checked rows and returned by getId; emptied again after a
     * delete succeeds.
     */
    String deleteId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_linkman_manage;
    }

    @Override
    public void initPresenter() {
        presenter = new AddLinkmanPresenter(this);
    }

    @Override
    public void initView() {
        siteId = getIntent().getStringExtra("siteid");
        userId = getIntent().getStringExtra("userId");
        // Falls back to the logged-in user id stored in Hawk when the caller passes none or an
        // empty one.
        if (TextUtils.isEmpty(userId)) {
            userId = Hawk.get("user_id");
        }
        clickTitle(this, "联系人", "删除", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewLinkmanAdapter(R.layout.item_site_link_man, siteDatas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the row's checked flag. The selection lives in the beans, so a reload
                // replaces it with whatever the presenter's new beans hold.
                siteDatas.get(position).setIsClick(!siteDatas.get(position).getIsClick());
                adapter.notifyDataSetChanged();
            }
        });
        rvList.setAdapter(adapter);

        startLoading();
        presenter.getData();
    }

    @OnClick(R.id.btn_add)
    public void onClick(View view) {
        // The name is trimmed before the empty check, so spaces alone are rejected; the phone is
        // also trimmed and must then be exactly 11 characters.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showShortToast("请输入联系人姓名");
            return;
        }
        if (etPhone.getText().toString().trim().length() != 11) {
            showShortToast("手机号输入错误");
            return;
        }
        startLoading();
        presenter.addLinkMan();
    }

    private void showDeleteDialog() {
        // Reset first so ids from an earlier, cancelled dialog are not reused.
        deleteId = "";
        for (int i = 0; i < siteDatas.size(); i++) {
            if (siteDatas.get(i).getIsClick()) {
                if (TextUtils.isEmpty(deleteId)) {
                    deleteId = siteDatas.get(i).getId();
                } else {
                    // Ids are joined in list order with commas, so checked ids 3 and 7 give "3,7".
                    deleteId = deleteId + "," + siteDatas.get(i).getId();
                }
            }
        }
        if (TextUtils.isEmpty(deleteId)) {
            showShortToast("请勾选要删除的联系人");
            return;
        }
        // Cancel does nothing and keeps the selection; confirm sends deleteId to the presenter
        // through getId.
        new BaseDialog().BaseDialog(this, "温馨提示：", "你确定要删除该联系人吗？", "取消", "确定", new BaseDialog.DialogCallBack() {
            @Override
            public void leftBtn() {
            }

            @Override
            public void rightBtn() {
                startLoading();
                presenter.delData();
            }
        });
    }

    @Override
    public String getSiteId() {
        return siteId;
    }

    @Override
    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getId() {
        return deleteId;
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public void onSuccess(List<LinkmanBean.DataBean> list) {
        stopLoading();
        // The list is cleared even when the response is null, so a null result shows the empty
        // state.
        siteDatas.clear();
        if (list != null) {
            siteDatas.addAll(list);
        }
        //列表一直显示勾选框
        for (int i = 0; i < siteDatas.size(); i++) {
            siteDatas.get(i).setIsShowClick(true);
        }
        // The empty text and the list swap visibility, so exactly one of them is shown.
        tvNoData.setVisibility(siteDatas.size() == 0 ? View.VISIBLE : View.GONE);
        rvList.setVisibility(siteDatas.size() == 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddLinkManSuccess() {
        // The loading view started in onClick stays up; the reload's onSuccess or onFile clears
        // it.
        showShortToast("添加成功");
        etName.setText("");
        etPhone.setText("");
        presenter.getData();
    }

    @Override
    public void onDeleteSuccess() {
        // Emptied so a later getId cannot send ids that were already deleted.
        deleteId = "";
        showShortToast("删除成功");
        presenter.getData();
    }

    @Override
    public void onFile(String msg) {
        stopLoading();
        showShortToast(msg);
    }
}
