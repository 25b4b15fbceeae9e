/*
 * Binds each site entry's deployment and location text into a swipe-to-reveal row that holds a
 * content area and a delete button. The adapter registers itself as the sliding listener of every
 * row, so the one field mMenu records whichever row last reported itself open, and touching any
 * other row closes that one first. Content taps reach the item listener only when no row is open.
 * Delete taps close any open row and then reach the delete listener. Both listeners get the
 * holder's current position.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.SiteModel;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.DrawableCenterTextView;
import com.ralraro.commonframe.utils.LeftSlideView;

import java.util.List;

public class SiteDetailsAdapter extends BaseQuickAdapter<SiteModel.DataBean.DataListBean, BaseViewHolder> implements LeftSlideView.IonSlidingButtonListener {

    /**
     * Null means no row is known to be open; otherwise it points at the single row that last
     * reported itself slid open.
     */
    private LeftSlideView mMenu = null;

    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    ItemClickListener itemClickListener;

    public SiteDetailsAdapter(int layoutResId, @Nullable List<SiteModel.DataBean.DataListBean> data, IonSlidingViewClickListener mIDeleteBtnClickListener, ItemClickListener itemClickListener) {
        super(layoutResId, data);
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SiteModel.DataBean.DataListBean item) {

        ((LeftSlideView) helper.itemView).setSlidingButtonListener(this);
        LinearLayout mContentView = helper.getView(R.id.layout_content);

        DrawableCenterTextView mDeleteBtn = helper.getView(R.id.tv_delete);

        // Sets the content area to the full screen width, so the content alone fills the row's
        // visible width.
        mContentView.getLayoutParams().width = BaseUtil.getScreenWidth(mContext);

        helper.setText(R.id.re_item, item.getDeployment());
        helper.setText(R.id.re_item1, item.getLocation());

        //内容界面单击事件
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open row swallows the tap: it is closed and the item listener is not called,
                // so a second tap is needed to open the item.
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
                // Runs whether or not a row was open, so one tap both closes the menu and reports
                // the delete.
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
            // Touching the row that is already open leaves it open; touching any other row closes
            // the open one before the new gesture goes on.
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
        // Callers check menuIsOpen first, because mMenu must be non-null here; clearing it
        // afterwards records that no row is open.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * @description 判断菜单是否打开
     */
    public Boolean menuIsOpen() {
        // Openness is judged only by the recorded field, not by asking the row itself.
        if (mMenu != null) {
            return true;
        }
        return false;
    }
}
