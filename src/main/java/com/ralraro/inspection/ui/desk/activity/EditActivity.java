/*
 * General single-field editor. It reads the text, title and hint from intent extras, prefills the
 * field, and on confirm returns non-empty text under the key "editText" with RESULT_OK.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class EditActivity extends BaseActivity {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cv_site_name)
    YcCardView cvSiteName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    String textDetail="";
    String titleBar="";
    String hintText="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_edit;
    }

    @Override
    public void initView() {
        textDetail=getIntent().getStringExtra("textDetail");
        titleBar=getIntent().getStringExtra("titleBar");
        hintText=getIntent().getStringExtra("hintText");
        // A missing or empty titleBar extra falls back to a default title.
        if (TextUtils.isEmpty(titleBar)){
            setTitle(this,"修改资料","",true);
        }else {
            setTitle(this,titleBar,"",true);
        }
        if (!TextUtils.isEmpty(hintText)){
            etContent.setHint(hintText);
        }

        if (!TextUtils.isEmpty(textDetail)){
            etContent.setText(textDetail);
            // Places the cursor after the prefilled text so typing continues at the end.
            etContent.setSelection(textDetail.length());
        }
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is refused with a toast, and the screen stays open with no result
                // set.
                if (TextUtils.isEmpty(etContent.getText().toString())){
                    showShortToast("输入不能为空!");
                }else {
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    // The caller reads the edited text back from the result intent under this key.
                    bundle.putString("editText",etContent.getText().toString());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
