/*
 * Adapter for the first level of custom sites. All three level adapters bind their rows through
 * the shared static bindRow, which shows an editable title and a select icon. Edits and icon taps
 * are reported by adapter position through a CheckCall, and the caller then updates its own data.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.CustomAddSiteBean;

import java.util.List;

/**
 * 自定义场所第一层级：每行一个可编辑名称和选中标记。点选标记回调 checkCall，编辑名称回调 textChange。
 */
public class CustomAddAdapter extends BaseQuickAdapter<CustomAddSiteBean, BaseViewHolder> {
    /**
     * Supplied by the owning screen; it receives both select taps and title edits.
     */
    CheckCall checkCall;

    public CustomAddAdapter(int layoutResId, @Nullable List<CustomAddSiteBean> data, CheckCall checkCall) {
        super(layoutResId, data);
        this.checkCall = checkCall;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomAddSiteBean item) {
        bindRow(helper, item.getTitle(), item.isIsSelect(), checkCall);
    }

    /**
     * 三个层级共用的行绑定。The previous row's watcher is removed before the text is set, so
     * recycling a row neither fires textChange nor reports edits to the wrong position.
     */
    static void bindRow(final BaseViewHolder helper, String title, boolean isSelect, final CheckCall checkCall) {
        EditText etTitle = helper.getView(R.id.et_title);
        // The EditText's tag holds the watcher added on this row's last bind, so it can be found
        // and removed when the view is reused.
        TextWatcher oldWatcher = (TextWatcher) etTitle.getTag();
        if (oldWatcher != null) {
            etTitle.removeTextChangedListener(oldWatcher);
        }
        etTitle.setText(title);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A negative position means the holder is no longer tied to a list item, so the
                // edit is dropped instead of being sent with an invalid index.
                if (helper.getAdapterPosition() >= 0) {
                    checkCall.textChange(helper.getAdapterPosition(), s.toString());
                }
            }
        };
        etTitle.addTextChangedListener(watcher);
        etTitle.setTag(watcher);

        helper.setImageResource(R.id.iv_select, isSelect ? R.drawable.icon_green_select : R.drawable.icon_green_no_select);
        // Each bind replaces the previous listener. The position is read at click time, so it
        // stays correct after items move.
        helper.getView(R.id.iv_select).setOnClickListener(v -> {
            if (helper.getAdapterPosition() >= 0) {
                checkCall.checkCall(helper.getAdapterPosition());
            }
        });
    }

    public interface CheckCall {
        void checkCall(int position);

        void textChange(int position, String title);
    }
}
