/*
 * Company login screen: it checks that account and password are filled in, then starts a login
 * through the presenter, and exposes the typed values, device identifier and chosen corpId through
 * the View getters. On success it saves the user data to Hawk. It then either opens the company
 * home screen directly, or, when a company must be chosen, picks the only company automatically or
 * shows a popup of company flags. A choice sets corpId before calling presenter.selectCorp.
 * onSuccessLogin then stores company_system_type and opens the home screen for type 0 or 4,
 * clearing the task so back does not return here.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.Dialog.LoginPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.login.Interface.LoginListener;
import com.ralraro.commonframe.activity.login.presenface.LoginPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.LoginBean;
import com.ralraro.commonframe.utils.GetMacUtils;
import com.ralraro.company.ui.MainCompanyActivity;
import com.ralraro.inspection.ui.home.activity.MainInspectionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户登录
 */
public class LoginCompanyActivity extends BaseActivity implements LoginListener.View {
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    LoginPresenter presenter;
    /**
     * Filled once in initView from GetMacUtils and returned by getClientId; it stays null if read
     * before initView runs.
     */
    private String mac = null;//手机唯一标识
    /**
     * Empty until a company is chosen; it is assigned just before each selectCorp call so
     * getCorpId returns the id that matches the chosen flag.
     */
    String corpId = "";

    LoginPopwindow loginPopwindow;
    /**
     * Keeps the latest login result so the popup click handler can look up company ids by flag
     * after onSuccess has returned.
     */
    LoginBean loginDatas = new LoginBean();


    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_company;
    }

    @Override
    public void initView() {
        setTitle(this, "企业登录", "", false);
        // login_type is written here, again before every login attempt, and again in saveUserInfo.
        Hawk.put("login_type", "/app/company");
        GetMacUtils macUtils = new GetMacUtils();
        mac = macUtils.getNewMac();
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty account is checked before empty password; the loading indicator starts
                // only when both are non-empty, so a failed check never leaves it running.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showShortToast("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showShortToast("密码不能为空");
                    return;
                }
                Hawk.put("login_type", "/app/company");
                startLoading();
                presenter.passLogin();
            }
        });
    }

    @Override
    public String getPhone() {
        return etName.getText().toString();
    }

    @Override
    public String getPass() {
        return etPassword.getText().toString();
    }

    @Override
    public String getClientId() {
        return mac;
    }

    @Override
    public String getCorpId() {
        return corpId;
    }

    @Override
    public void onSuccess(LoginBean datas) {
        loginDatas = datas;
        stopLoading();
        saveUserInfo(datas);
        // Requires getCorpList to be non-null when selection is needed. Its flags are copied in
        // list order into the strings shown by the popup.
        if (datas.isNeedSelectCorp()) {
            //弹窗
            List<String> corpLists = new ArrayList<>();
            for (int i = 0; i < datas.getCorpList().size(); i++) {
                corpLists.add(datas.getCorpList().get(i).getCorpFlag());
            }

            // With one company, e.g. a single entry with flag "4", corpId takes its id and
            // selectCorp(4) runs without a popup. Integer.valueOf throws NumberFormatException for
            // a non-numeric flag.
            if (corpLists.size() == 1) {
                corpId = loginDatas.getCorpList().get(0).getCorpId();
                presenter.selectCorp(Integer.valueOf(loginDatas.getCorpList().get(0).getCorpFlag()));
            } else {
                loginPopwindow = new LoginPopwindow(this, corpLists);
                showPopupWindow();
            }
        } else {
            // No company choice needed, so system type "0" is stored and the company home opens.
            Hawk.put("company_system_type", "0");
            startActivity(new Intent(this, MainCompanyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }


    @Override
    public void onSuccessLogin(int type) {
        // Any type other than 0 or 4 does nothing, leaving the user on this screen.
        if (type == 0) {
            Hawk.put("company_system_type", "0");
            startActivity(new Intent(this, MainCompanyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        else if (type == 4) {
            Hawk.put("company_system_type", "4");
            startActivity(new Intent(this, MainInspectionActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /**
     * The "" prefix turns a null getter result into the text "null". picture is written only when
     * non-null, so an earlier stored picture survives a login without one.
     */
    private void saveUserInfo(LoginBean bean) {
        Hawk.put("login_type", "/app/company");
        Hawk.put("user_name", "" + bean.getUsername());
        Hawk.put("user_id", "" + bean.getUserId());
        Hawk.put("token", "" + bean.getToken());
        Hawk.put("phone", "" + bean.getPhone());
        if (bean.getHeadImgUrl() != null){
            Hawk.put("picture", "" + bean.getHeadImgUrl());
        }
        Hawk.put("login_id", "" + bean.getLoginId());
    }


    @Override
    public void onWxGoRegister() {

    }

    @Override
    public String getCode() {
        return null;
    }


    /**
     * Failure callback: stops the loading indicator started by the login button and shows the
     * message.
     */
    @Override
    public void onFile(String msg) {
        stopLoading();
        showShortToast(msg);
    }


    /**
     * loginPopwindow must be assigned before this is called.
     */
    public void  showPopupWindow() {
        // The window's decor view is used only to give showAtLocation an anchor view.
        View rootView = getWindow().getDecorView(); //找到父窗体
        loginPopwindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Positions 0 and 4 set corpId and select that company type. Positions 1, 2, 3 and 5 only
        // show a notice dialog. Any other position just closes the popup.
        loginPopwindow.setOnItemClick(position -> {
            if (position == 0) {
                // Every entry with a matching flag is visited, so the last match wins; with no
                // match corpId keeps its previous value.
                for (int i = 0; i < loginDatas.getCorpList().size(); i++) {
                    if (loginDatas.getCorpList().get(i).getCorpFlag().equals("0")) {
                        corpId = loginDatas.getCorpList().get(i).getCorpId();
                    }
                }
                presenter.selectCorp(0);
            }
            else if (position == 1) {
                BaseDialog dialog = new BaseDialog();
                dialog.BaseDialog(this, "温馨提示:", "安卓端暂时无法使用该系统,&#160; &#160; \n请登录示例管理平台使用该系统。\n" +
                        " 网址：https://www.platform.example/", "取消", "确定");
            }else if (position == 2) {
                BaseDialog dialog = new BaseDialog();
                dialog.BaseDialog(this, "温馨提示:", "安卓端暂无法使用该系统,&#160; &#160;  \n请登录示例管理平台使用该系统。\n" +
                        " 网址：https://www.platform.example/", "取消", "确定");
            }else if (position == 3) {
                BaseDialog dialog = new BaseDialog();
                dialog.BaseDialog(this, "温馨提示:", "安卓端暂无法使用该系统,&#160; &#160; \n请登录示例管理平台使用该系统。\n" +
                        " 网址：https://www.platform.example/ &#160; ", "取消", "确定");
            } else if (position == 4) {
                for (int i = 0; i < loginDatas.getCorpList().size(); i++) {
                    if (loginDatas.getCorpList().get(i).getCorpFlag().equals("4")) {
                        corpId = loginDatas.getCorpList().get(i).getCorpId();
                    }
                }
                presenter.selectCorp(4);
            }else if (position == 5) {
                BaseDialog dialog = new BaseDialog();
                dialog.BaseDialog(this, "温馨提示:", "安卓端暂无法使用该系统，请登录示例管理平台使用该系统。网址：https://www.platform.example/", "取消", "确定");
            } else if (position == 6) {
                loginPopwindow.dismiss();
            }
            // Runs after every position, so the popup closes whichever item was clicked.
            loginPopwindow.dismiss();
        });
    }
}
