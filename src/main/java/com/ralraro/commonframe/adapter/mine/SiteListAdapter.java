/*
 * Binds each site's name, total, online, offline and alarm device counts and user name into a
 * swipe-to-reveal row with a delete button. The adapter registers itself as the sliding listener
 * of every row, and its field mMenu records the one row last reported open. A touch on a different
 * row closes that open row. Content taps open the item only when no row is open. Delete taps close
 * any open row and then reach the delete listener, passing the holder's current position.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.utils.TDevice;
import com.ralraro.commonframe.bean.NewSiteListBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.DrawableCenterTextView;
import com.ralraro.commonframe.utils.LeftSlideView;

import java.util.List;

public class SiteListAdapter extends BaseQuickAdapter<NewSiteListBean.DataListBean, BaseViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    /**
     * Null means no row is known to be open; otherwise it is the single open row.
     */
    private LeftSlideView mMenu = null;

    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    ItemClickListener itemClickListener;

    public SiteListAdapter(int layoutResId, @Nullable List<NewSiteListBean.DataListBean> data, IonSlidingViewClickListener mIDeleteBtnClickListener, ItemClickListener itemClickListener) {
        super(layoutResId, data);
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewSiteListBean.DataListBean item) {

        ((LeftSlideView) helper.itemView).setSlidingButtonListener(this);
        LinearLayout mContentView = helper.getView(R.id.item_layout);

        DrawableCenterTextView mDeleteBtn = helper.getView(R.id.tv_delete);

        // The content is the screen width less 20dp. For example, a 1080px screen at 3x density
        // loses 60px and gives 1020px.
        mContentView.getLayoutParams().width = BaseUtil.getScreenWidth(mContext)- (int) TDevice.dipToPx(mContext.getResources(), 20.0F);

        helper.setText(R.id.tv_site_name, item.getDeployment());
        // Each count is shown after its label; Java string concatenation prints a null value as
        // the word null.
        helper.setText(R.id.tv_all_device, "设备总数："+item.getTotalEquipment() );
        helper.setText(R.id.tv_wifi_device, "在线："+item.getNumberOfOnline());
        helper.setText(R.id.tv_no_wifi_device, "离线："+item.getNumberOfOffline());
        helper.setText(R.id.tv_alarm_device, "告警："+item.getNumberOfAlarms());
        // Appending an empty string turns the name into text whatever its type, and a null name
        // prints as null.
        helper.setText(R.id.tv_user_name, item.getUserName() + "");
        //内容界面单击事件
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any row is open, the tap only closes it and the item listener is skipped.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    itemClickListener.itemClickListener(v, helper.getPosition());
                }
            }
        });

        //删除界面單擊事件
        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuIsOpen())
                    closeMenu();
                // Called even when the tap also closed an open row, so deletion is reported in
                // both cases.
                mIDeleteBtnClickListener.onDeleteBtnClick(v, helper.getPosition());
            }
        });
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView leftSlideView) {
        if (menuIsOpen()) {
            // The row being touched stays open if it is the open one; any other open row is
            // closed.
            if (mMenu != leftSlideView) {
                closeMenu();
            }
        }
    }

    public interface IonSlidingViewClickListener {
        void onDeleteBtnClick(View view, int position);
    }

    public interface ItemClickListener {
        void itemClickListener(View view, int position);
    }

    /**
     * @description 关闭菜单
     */

    public void closeMenu() {
        // mMenu must be non-null here, which callers ensure by checking menuIsOpen; nulling it
        // records that no row is open.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * @description 判断菜单是否打开
     */
    public Boolean menuIsOpen() {
        // Reports state only from the recorded field, not from the row itself.
        if (mMenu != null) {
            return true;
        }
        return false;
    }
}
