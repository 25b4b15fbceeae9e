/*
 * Edit screen for one text value. The intent supplies the id, the starting text, an optional title
 * and a changeType code. On submit, non-empty input goes to one of six presenter update methods
 * chosen by changeType ("61" to "66"). The id and the typed text are available through getChangeId
 * and getContentEdit. Success returns RESULT_OK and closes the screen; failure shows the error and
 * stops loading.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.ChangeEditListener;
import com.ralraro.commonframe.activity.device.presenter.ChangeEditPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class ChangeEditActivity extends BaseActivity implements ChangeEditListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cv_site_name)
    YcCardView cvSiteName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    ChangeEditPresenter changeEditPresenter;

    String changeId = "";
    String textDetail = "";
    String titleBar = "";
    /**
     * Only "61" to "66" do anything on submit, and any other value leaves the button without
     * effect once the empty check passes. "66" also limits input to 11 digits.
     */
    String changeType = "";

    @Override
    public void initPresenter() {
        changeEditPresenter = new ChangeEditPresenter(this) ;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_edit;
    }

    @Override
    public void initView() {
        changeId = getIntent().getStringExtra("changeId");
        textDetail = getIntent().getStringExtra("textDetail");
        titleBar = getIntent().getStringExtra("titleBar");
        changeType = getIntent().getStringExtra("changeType");
        // Without a "titleBar" extra, a default title is used.
        if (TextUtils.isEmpty(titleBar)){
            setTitle(this, "修改资料","", true);
        }else {
            setTitle(this, titleBar,"", true);
        }
        etContent.setText(textDetail);
        // Set after the prefilled text, so a longer saved number is shown whole, not cut to 11.
        if ("66".equals(changeType)){
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // textDetail must be passed in the intent, because its length is read here to put the
        // cursor after the prefilled text.
        etContent.setSelection(textDetail.length());

        tvNext.setOnClickListener(view -> {
                    // The empty check applies to every changeType before any update is chosen.
                    if (TextUtils.isEmpty(etContent.getText().toString())){
                        showShortToast("输入不能为空!");
                        return;
                    }
                    if ("61".equals(changeType)){
                        // The hint is set just before the update, so it only shows if the field is
                        // emptied later.
                        etContent.setHint("请输入设备名称");
                        changeEditPresenter.changeName();
                    }else if ("62".equals(changeType)){
                        etContent.setHint("请输入安装位置");
                        changeEditPresenter.changeLocation();
                    }else if ("63".equals(changeType)){
                        etContent.setHint("请输入场所名称");
                        changeEditPresenter.updateSiteName();
                    }else if ("64".equals(changeType)){
                        etContent.setHint("请输入详细地址");
                        changeEditPresenter.updateSiteDetailLocation();
                    }else if ("65".equals(changeType)){
                        etContent.setHint("请输入负责人姓名");
                        changeEditPresenter.updateLinkmanName();
                    }else if ("66".equals(changeType)){
                        etContent.setHint("请输入负责人电话");
                        // The 11-character limit and numeric keyboard are also set in initView,
                        // so they already apply while the value being submitted is typed.
                        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // Unlike the other types, "66" also resets the filter and the numeric
                        // input type before updating.
                        changeEditPresenter.updateLinkmanPhone();
                    }
        });
    }

    @Override
    public String getChangeId() {
        return changeId;
    }

    @Override
    public String getContentEdit() {
        return etContent.getText().toString();
    }

    @Override
    public void onSuccess() {
        showShortToast("修改成功!");
        // RESULT_OK reports the change to a caller that started this screen for a result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFile(String errorMsg) {
        showShortToast(errorMsg);
        // On failure the screen stays open for another try, and the loading indicator is stopped.
        stopLoading();
    }
}
