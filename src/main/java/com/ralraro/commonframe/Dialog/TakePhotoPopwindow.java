package com.ralraro.commonframe.Dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralraro.commonframe.R;

/**
 * Full-screen chooser with a bottom panel: take a photo (1), pick from the album (2) or cancel (3).
 * The choice goes to the listener; the listener closes the popup.
 */
public class TakePhotoPopwindow extends PopupWindow implements View.OnClickListener {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 和Activity通信的接口
     */
    private OnItemClick listener;
    private View mView;

    public TakePhotoPopwindow(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.popup_take_photo, null);
        mView.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        mView.findViewById(R.id.tv_album).setOnClickListener(this);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        this.setContentView(mView);

        // A non-null background lets the popup close on the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        // 点击面板以上的半透明区域时关闭
        mView.setOnTouchListener((v, event) -> {
            int top = mView.findViewById(R.id.ll_pop).getTop();
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < top) {
                dismiss();
            }
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_take_photo://拍摄
                listener.onClick(1);
                break;
            case R.id.tv_album://相册
                listener.onClick(2);
                break;
            case R.id.tv_cancel://取消
                listener.onClick(3);
                break;
        }
    }

    /**
     * 和Activity通信的接口：1 拍摄，2 相册，3 取消
     */
    public interface OnItemClick {
        void onClick(int position);
    }

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }
}
