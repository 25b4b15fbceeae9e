/*
 * Collects a nickname, a phone number and a password typed twice, and checks them when the next
 * button is pressed. If every check passes, it packs the values into an InsertUserBean and
 * serializes it to JSON with Gson. It then hands that JSON to the presenter, which answers through
 * onSuccess or onFile. A loading indicator is started just before the request, and each of the two
 * callbacks stops it.
 */
package com.ralraro.company.ui.moni.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.bean.InsertUserBean;
import com.ralraro.company.ui.moni.Interface.CompanyRegisterListener;
import com.ralraro.company.ui.moni.presenter.CompanyRegisterPresenter;

public class CompanyRegisterActivity extends BaseActivity implements CompanyRegisterListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Assigned in initPresenter and used by the click handler to send the request; it is null
     * until initPresenter has run.
     */
    CompanyRegisterPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_register;
    }

    @Override
    public void initPresenter() {
        presenter = new CompanyRegisterPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "添加用户", "", true);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avoidDoubleClick(tvNext);
                // 验证
                if (etPhone.getText().toString().length() != 11) {
                    showShortToast("手机号输入错误");
                    return;
                }
                // The checks run in this order and each returns at its first failure, so at most
                // one toast shows per click. For example, an empty second password reports
                // emptiness before the length or match rules are tried.
                if (TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etPassword1.getText().toString())) {
                    showShortToast("密码输入为空");
                    return;
                }
                // Either password being shorter than 6 characters fails: "12345" is rejected,
                // while "123456" passes.
                if (etPassword.getText().toString().length() < 6 || etPassword1.getText().toString().length() < 6) {
                    showShortToast("密码小于6位");
                    return;
                }
                if (!etPassword1.getText().toString().equals(etPassword.getText().toString())) {
                    showShortToast("两次输入密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showShortToast("昵称输入为空");
                    return;
                }
                // Loading starts only after every check has passed, so a rejected click never
                // leaves the indicator running.
                startLoading();
                InsertUserBean insertUserBean = new InsertUserBean();
                // Both password values are equal at this point, having passed the match check
                // above.
                insertUserBean.setPassword1(etPassword1.getText().toString());
                insertUserBean.setPassword2(etPassword.getText().toString());
                insertUserBean.setPhone(etPhone.getText().toString());
                insertUserBean.setUsername(etName.getText().toString());
                Gson gson = new Gson();
                String json = gson.toJson(insertUserBean);
                presenter.getData(json);

            }
        });
    }


    @Override
    public void onSuccess(String userBeans) {
        // The result is set before finish so the starting activity sees RESULT_OK in its
        // onActivityResult.
        setResult(RESULT_OK);
        stopLoading();
        showShortToast("添加成功");
        finish();
    }

    @Override
    public void onFile(String meg) {
        // On failure the screen stays open with the typed values intact, so the user can correct
        // them and press next again.
        stopLoading();
        showShortToast(meg);
    }
}
