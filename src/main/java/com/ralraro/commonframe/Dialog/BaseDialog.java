package com.ralraro.commonframe.Dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 通用对话框：提示框（左右两个按钮）与输入框
 */
public class BaseDialog {

    public interface DialogCallBack {
        void leftBtn();

        void rightBtn();
    }

    public interface DialogVideoCallBack {
        void leftBtn();

        void rightBtn(String content);
    }

    public void BaseDialog(Context context, String title, String message, String left, String right) {
        BaseDialog(context, title, message, left, right, null);
    }

    /**
     * 提示框，left 为空时只有右侧按钮
     */
    public void BaseDialog(Context context, String title, String message, String left, String right, final DialogCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) {
                            callBack.rightBtn();
                        }
                    }
                });
        if (!TextUtils.isEmpty(left)) {
            builder.setNegativeButton(left, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callBack != null) {
                        callBack.leftBtn();
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * 提示框，点右侧按钮时把 data 交给回调，如录像完成后打开录像文件
     */
    public void BaseDialog(Context context, String title, String message, String left, String right,
                           final DialogVideoCallBack callBack, final String data) {
        BaseDialog(context, title, message, left, right, new DialogCallBack() {
            @Override
            public void leftBtn() {
                callBack.leftBtn();
            }

            @Override
            public void rightBtn() {
                callBack.rightBtn(data);
            }
        });
    }

    /**
     * 输入框：hint 为提示，maxLength 为最多字数，password 时按密码输入
     */
    public void editDialog(Context context, String title, String hint, int maxLength, boolean password, final DialogVideoCallBack callBack) {
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (password) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.leftBtn();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.rightBtn(editText.getText().toString());
                    }
                })
                .show();
    }
}
