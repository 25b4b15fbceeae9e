package com.ralraro.commonframe.Dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.ralraro.commonframe.R;

/**
 * Full-screen popup asking for a contact's name and phone. Confirm reports type 1 with both
 * values, cancel reports type 2; the listener closes the popup.
 */
public class AddLinkmanDialog extends PopupWindow implements View.OnClickListener {

    /**
     * 上下文
     */
    private Activity mContext;
    /**
     * PopWindow的View
     */
    EditText et_name, et_phone;
    /**
     * 和Activity通信的接口
     */
    private selectOnclick listener;
    private View mView;

    public AddLinkmanDialog(Activity context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.popup_add_linkman, null);
        et_name = mView.findViewById(R.id.et_name);
        et_phone = mView.findViewById(R.id.et_phone);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mView.findViewById(R.id.tv_sure).setOnClickListener(this);

        this.setContentView(mView);
        // A non-null background lets the popup close on the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_sure://提交
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, "请输入联系人姓名和电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.OnItemClick(1, name, phone);
                break;
            case R.id.tv_cancel://取消
                listener.OnItemClick(2, "", "");
                break;
        }
    }

    /**
     * 和Activity通信的接口：1 提交，2 取消
     */
    public interface selectOnclick {
        void OnItemClick(int type, String name, String phone);
    }

    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }
}
