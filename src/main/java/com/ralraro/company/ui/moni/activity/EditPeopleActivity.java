/*
 * Edits one person's name and phone, or deletes the person, and reports which one happened through
 * the result code. initView puts a delete action behind a confirm dialog on the title bar and
 * copies the extras into the inputs. The save button checks the inputs and sends them as JSON. The
 * presenter gets the person's id through userId and calls back onSuccess, onDeleteSuccess or
 * onFile.
 */
package com.ralraro.company.ui.moni.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.ui.moni.Interface.EditPeopleListener;
import com.ralraro.company.ui.moni.presenter.EditPeoplePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑人员：改名称、电话，或删除该人员。Extras "userId", "userName", "phone"；
 * 保存返回 RESULT_OK，删除返回 DeviceInstallActivity.DELETE_CODE
 */
public class EditPeopleActivity extends BaseActivity implements EditPeopleListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;

    EditPeoplePresenter presenter;
    String userId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_people;
    }

    @Override
    public void initPresenter() {
        presenter = new EditPeoplePresenter(this);
    }

    @Override
    public void initView() {
        // Only the dialog's right button starts the delete; the left button does nothing here.
        clickTitle(this, "编辑人员", "删除", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BaseDialog().BaseDialog(EditPeopleActivity.this, "温馨提示:", "是否删除该人员!", "取消", "删除", new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        startLoading();
                        presenter.deletePeople();
                    }

                    @Override
                    public void leftBtn() {
                    }
                });
            }
        });
        userId = getIntent().getStringExtra("userId");
        etName.setText(getIntent().getStringExtra("userName"));
        etPhone.setText(getIntent().getStringExtra("phone"));
    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        avoidDoubleClick(tvNext);
        // The checks run before startLoading, so rejected input shows only a toast. The phone must
        // be exactly 11 characters long: an 11-character entry passes, a 10-character one is
        // refused, and the characters themselves are not checked.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showShortToast("昵称输入为空");
            return;
        }
        if (etPhone.getText().toString().length() != 11) {
            showShortToast("手机号输入错误");
            return;
        }
        // The body keys are userId, username and phone; name and phone are sent as typed, without
        // trimming.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("username", etName.getText().toString());
        map.put("phone", etPhone.getText().toString());
        startLoading();
        presenter.editPeopleInfo(new Gson().toJson(map));
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public void onSuccess(String any) {
        stopLoading();
        showShortToast("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDeleteSuccess(String msg) {
        stopLoading();
        showShortToast("删除成功");
        // Using DeviceInstallActivity's code lets the caller tell a removal apart from an edit,
        // which returns RESULT_OK.
        setResult(DeviceInstallActivity.DELETE_CODE);
        finish();
    }

    @Override
    public void onFile(String info) {
        // A failed save and a failed delete both land here; the screen stays open for another try.
        stopLoading();
        showShortToast(info);
    }
}
