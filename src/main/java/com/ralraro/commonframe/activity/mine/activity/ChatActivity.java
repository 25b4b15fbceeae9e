/*
 * Customer-service message screen. On start it shows loading and asks ChatPresenter for the
 * conversation, which arrives in onDataSuccess and fills tvChat. Sending first checks the trimmed
 * text, and the presenter then reads it back through remark(). A successful send clears the box
 * and reloads the conversation, and any failure reaches onFile, which ends the loading state.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.Interface.ChatListener;
import com.ralraro.commonframe.activity.mine.presenter.ChatPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * 客服留言：提交留言并查看回复
 */
public class ChatActivity extends BaseActivity implements ChatListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_send)
    Button btnSend;

    /**
     * Must be created by initPresenter before initView runs, because initView calls getData on it.
     */
    ChatPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initPresenter() {
        presenter = new ChatPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "客服", "", true);
        startLoading();
        presenter.getData();
    }

    @OnClick(R.id.btn_send)
    public void onClick(View view) {
        // Whitespace-only input counts as empty, which matches the trimmed value that remark()
        // hands to the presenter.
        if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
            showShortToast("请输入留言内容");
            return;
        }
        startLoading();
        presenter.putData();
    }

    @Override
    public String remark() {
        return etRemark.getText().toString().trim();
    }

    @Override
    public void onSuccess(String msg) {
        stopLoading();
        showShortToast("留言成功");
        // Reloads so that tvChat shows the message just sent.
        presenter.getData();
        etRemark.setText("");
    }

    @Override
    public void onDataSuccess(String chat) {
        stopLoading();
        // A null or empty reply leaves the earlier conversation text on screen instead of blanking
        // it.
        if (!TextUtils.isEmpty(chat)) {
            tvChat.setText(chat);
        }
    }

    @Override
    public void onFile(String msg) {
        stopLoading();
        showShortToast(msg);
    }
}
