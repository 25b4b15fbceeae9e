/*
 * Renders one inspection item per row with a two-button choice stored in the item's solution
 * field, and opens the knowledge-base and detail screens for that item. Each bind first sets the
 * buttons from the stored solution with the group listener detached. It then attaches a listener
 * that writes the user's choice back to the item and reports it through SelectBack. The detail
 * screen is started for a result from the host PatrolActivity, so its reply arrives there under
 * request code 0x20.
 */
package com.ralraro.inspection.adapter.desk;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.PatrolItemBean;
import com.ralraro.inspection.ui.desk.activity.PatrolActivity;
import com.ralraro.inspection.ui.desk.activity.PatrolWriteDetailActivity;
import com.ralraro.inspection.ui.desk.activity.TeachActivity;

import java.util.List;

public class PatrolListAdapter extends BaseQuickAdapter<PatrolItemBean, BaseViewHolder> {
    /**
     * Host screen; the detail screen is started through it so that screen's result is delivered to
     * it.
     */
    PatrolActivity activity;
    SelectBack selectBack;
    /**
     * Request code for the detail screen, 0x20 = 32.
     */
    int BACK_CODE = 0x20;
    String taskExecutionId = "";

    /**
     * Receives the item id and the new solution, "1" or "0", each time the user changes an item's
     * choice.
     */
    public interface SelectBack {
        void selectBack(String itemId, String solution);
    }

    public PatrolListAdapter(int layoutResId, @Nullable List<PatrolItemBean> data, PatrolActivity activity, String taskExecutionId, SelectBack selectBack) {
        super(layoutResId, data);
        this.activity = activity;
        this.taskExecutionId = taskExecutionId;
        this.selectBack = selectBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolItemBean item) {
        RadioGroup rgAll = helper.getView(R.id.rg_all);
        RadioButton rb_one = helper.getView(R.id.rb_one);
        RadioButton rb_two = helper.getView(R.id.rb_two);
        helper.setText(R.id.tv_patrol_name, item.getItemName());
        // setGone shows the view when its second argument is true, so the content line appears
        // only when the item has content text.
        if (!TextUtils.isEmpty(item.getItemContent())) {
            helper.setGone(R.id.tv_content, true);
        } else {
            helper.setGone(R.id.tv_content, false);
        }
        helper.setText(R.id.tv_content, item.getItemContent());


        // Recycled rows keep the listener of the item they showed before. Without removing it,
        // checking a button below would fire that listener, write into the other item and call
        // selectBack.
        rgAll.setOnCheckedChangeListener(null);
        // Only "1" selects the first button and hides the tips; "0", null or any other value
        // selects the second button and shows them.
        if ("1".equals(item.getSolution())) {
            rb_one.setChecked(true);
            rb_two.setChecked(false);
            helper.setGone(R.id.tv_tips, false);
        } else {
            rb_one.setChecked(false);
            rb_two.setChecked(true);
            helper.setGone(R.id.tv_tips, true);
        }

        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_one) {
                    helper.setGone(R.id.tv_tips, false);
                    // Fires selectBack only when the stored value differs; for example, a stored
                    // null shown on the second button becomes "1" with one callback when the first
                    // is picked.
                    if (!"1".equals(item.getSolution())) {
                        item.setSolution("1");
                        selectBack.selectBack(item.getItemId(), item.getSolution());
                    }

                } else if (checkedId == R.id.rb_two) {
                    helper.setGone(R.id.tv_tips, true);
                    if (!"0".equals(item.getSolution())) {
                        item.setSolution("0");
                        selectBack.selectBack(item.getItemId(), item.getSolution());
                    }
                }
            }
        });


        // 知识库按钮
        helper.getView(R.id.tv_teach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent()
                        .putExtra("itemId", item.getItemId())
                        .setClass(mContext, TeachActivity.class));
            }
        });

        // 详情按钮
        helper.getView(R.id.tv_patrol_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivityForResult(new Intent()
                        .putExtra("position", String.valueOf(helper.getPosition()))
                        .putExtra("taskExecutionId", taskExecutionId)
                        .putExtra("itemId", item.getItemId())
                        .putExtra("solution", item.getSolution())
                        .setClass(mContext, PatrolWriteDetailActivity.class), BACK_CODE);
            }
        });


    }
}
