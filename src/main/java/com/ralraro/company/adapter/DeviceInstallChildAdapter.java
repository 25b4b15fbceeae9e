/*
 * Binds each device row of a nested device list to a swipe-to-reveal row that shows the device
 * name and a colored status word, and passes taps on the row body and on its delete button to
 * callbacks by adapter position. The adapter registers itself as each row's sliding listener. The
 * row that reports an open menu is kept in mMenu, and that one reference is the shared state used
 * to close an open menu before handling a tap, or when another row is touched. A tap on the row
 * body while a menu is open only closes the menu. The delete button closes any open menu and then
 * reports the position.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.utils.TDevice;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.LeftSlideView;
import com.ralraro.company.bean.DeviceInstallBean;

import java.util.List;

/**
 * Describe:设备安装页面adapter，孙子层
 */
public class DeviceInstallChildAdapter extends BaseQuickAdapter<DeviceInstallBean.SiteNameVOSBeanXX.SiteNameVOSBeanX.SiteNameVOSBean,
        BaseViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * Holds the one row whose slide menu is open, or null when none is open; onMenuIsOpen sets it
     * and closeMenu clears it.
     */
    private LeftSlideView     mMenu           = null;
    ItemClickListener itemClickListener;

    public DeviceInstallChildAdapter(int layoutResId, @Nullable List<DeviceInstallBean.SiteNameVOSBeanXX.SiteNameVOSBeanX.SiteNameVOSBean> data, IonSlidingViewClickListener iDeleteBtnClickListener, ItemClickListener itemClickListener) {
        super(layoutResId, data);
        this.mIDeleteBtnClickListener = iDeleteBtnClickListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInstallBean.SiteNameVOSBeanXX.SiteNameVOSBeanX.SiteNameVOSBean item) {
        ((LeftSlideView) helper.itemView).setSlidingButtonListener(this);
        LinearLayout linear = (LinearLayout) helper.getView(R.id.item_layout);
        // Sets the content width to the screen width minus 42 dp; for example, a 1080 px screen at
        // 3x density gives 1080 - 126 = 954 px.
        linear.getLayoutParams().width = BaseUtil.getScreenWidth(mContext) - (int) TDevice.dipToPx(mContext.getResources(), 42);
        TextView tvDelete = (TextView) helper.getView(R.id.tv_delete);

        helper.setText(R.id.tv_device_id, item.getDeviceName());
        // States "0" and "-1" both show offline; any value outside "-1" to "3" sets neither the
        // text nor the color.
        if ("0".equals(item.getState()) || "-1".equals(item.getState())) {
            helper.setText(R.id.tv_status, "离线");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.gray_666));//灰色
        } else if ("1".equals(item.getState())) {
            helper.setText(R.id.tv_status, "在线");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.myblue));//蓝色
        } else if ("2".equals(item.getState())) {
            helper.setText(R.id.tv_status, "报警");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.my_red));//红色
        } else if ("3".equals(item.getState())) {
            helper.setText(R.id.tv_status, "异常");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.my_orange));//橙色
        }

        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while any row's menu is open, not only this row's, is used to close that
                // menu and is not reported as a click.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    itemClickListener.itemClickListener(helper.getPosition());
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除设备，返回位置
                if (menuIsOpen()) {
                    closeMenu();
                }
                // The delete is reported even right after closing the menu; helper.getPosition()
                // is read at click time, so it gives the row's position at the moment of the tap.
                mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition());
            }
        });
    }


    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView slideView) {
        // Touching a different row closes the open one; touching the same row leaves it open so
        // its delete button stays usable.
        if (menuIsOpen() && mMenu != slideView) {
            closeMenu();
        }
    }

    //关闭菜单
    public void closeMenu() {
        // mMenu is null when no menu is open, so callers check menuIsOpen() first, as every caller
        // here does.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean that is true exactly when an open row is held.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * Receives the child position of the row whose delete button was tapped.
     */
    public interface IonSlidingViewClickListener {
        void onDeleteBtnClick(int position);
    }

    public interface ItemClickListener {
        void itemClickListener(int position);
    }


}
