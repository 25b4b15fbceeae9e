/*
 * Hosts NewMessageFragment in fragment_container. initView adds the fragment only when the
 * container is empty, so an activity whose fragment manager has restored the fragment does not get
 * a second copy on top of it.
 */
package com.ralraro.company.ui.moni.activity;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.activity.NewMessageFragment;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

/**
 * 消息：按分类列出消息（NewMessageFragment 自带标题栏，点分类进入 MessageDetailActivity）
 */
public class MessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new NewMessageFragment()).commit();
        }
    }
}
