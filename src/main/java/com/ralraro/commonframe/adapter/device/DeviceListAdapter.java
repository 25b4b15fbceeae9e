/*
 * Binds device records into swipeable rows and tracks which row has its slide menu open. Each
 * row's root view is a LeftSlideView that reports back to this adapter, and the one open row is
 * kept in mMenu. A tap on a row's content first closes any open menu; only when no menu is open
 * does the tap go to the item listener. The delete button closes an open menu and then passes the
 * row position and its device type code to the delete listener. The location text and the status
 * text and color are chosen per device type code, with each type reading different fields of the
 * record.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.DrawableCenterTextView;
import com.ralraro.commonframe.utils.LeftSlideView;

import java.util.List;

/**
 * 加载物联网设备列表
 */
public class DeviceListAdapter extends BaseQuickAdapter<DeviceListBean.DataListBean,BaseViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    /**
     * Receives delete taps from the tv_delete view of any row, with the row position and the
     * device type code of its record.
     */
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * Gets the row position on a content tap, but only when no slide menu is open at that moment.
     */
    ItemClickListener itemClickListener;
    /**
     * The single row whose slide menu is open, or null when none is; menuIsOpen and closeMenu work
     * only through this field.
     */
    private LeftSlideView mMenu = null;

    public DeviceListAdapter(int layoutResId,
                             @Nullable List<DeviceListBean.DataListBean> data,
                             IonSlidingViewClickListener iDeleteBtnClickListener,
                             ItemClickListener itemClickListener) {
        // Both listeners are stored as given; a null one would throw when the matching tap
        // arrives.
        super(layoutResId, data);
        mIDeleteBtnClickListener = iDeleteBtnClickListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListBean.DataListBean item) {
        // The row layout's root must be a LeftSlideView or this cast throws; the adapter registers
        // itself again on each bind because rows are recycled between records.
        LeftSlideView itemLayout = (LeftSlideView) helper.itemView;//最外层的layout
        itemLayout.setSlidingButtonListener(this);

        RelativeLayout item_layout = helper.getView(R.id.item_layout);
        DrawableCenterTextView tv_delete = helper.getView(R.id.tv_delete);
        ViewGroup.LayoutParams param = helper.getView(R.id.item_layout).getLayoutParams();//先获取当前对象的布局参数
        // The content area is made two thirds of the screen width, with the multiply done before
        // the integer divide; a 1080 px screen gives 2160 / 3 = 720 px.
        param.width = BaseUtil.getScreenWidth(mContext) * 2 / 3;//设置当前控件布局的宽度

        helper.setText(R.id.item_content, "编号：" + item.getDeviceId());
        // Type 000001 takes its location from getDeviceLocation and its status from troubleType
        // and troubleName; the other types use getLocation, status and statusName. A record whose
        // type matches none of the codes sets neither view here.
        if ("000001".equals(item.getDeviceType())) {
            helper.setText(R.id.item_local, "位置：" + item.getDeviceLocation());
            // troubleType "1" gives my_red, "2" or "0" gives my_orange and "3" gives mygray; null
            // or any other value falls to myblue.
            if (item.getTroubleType() != null && "1".equals(item.getTroubleType())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_red));
            } else if (item.getTroubleType() != null && "2".equals(item.getTroubleType())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_orange));
            } else if (item.getTroubleType() != null && "0".equals(item.getTroubleType())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_orange));
            } else if (item.getTroubleType() != null && "3".equals(item.getTroubleType())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.mygray));
            } else {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.myblue));
            }
            helper.setText(R.id.tv_fire_status, item.getTroubleName());

        } else if ("000002".equals(item.getDeviceType())) {
            helper.setText(R.id.item_local, "位置：" + item.getLocation());
            // Status "1" shows the online string in myblue; any other value, null included, shows
            // the offline string in mygray.
            helper.setText(R.id.tv_fire_status, "1".equals(item.getStatus()) ? mContext.getResources().getString(R.string.state_online) : mContext.getResources().getString(R.string.state_outline));
            helper.setTextColor(R.id.tv_fire_status, "1".equals(item.getStatus()) ? mContext.getResources().getColor(R.color.myblue) : mContext.getResources().getColor(R.color.mygray));
        } else if ("000003".equals(item.getDeviceType())) {
            helper.setText(R.id.item_local, "位置：" + item.getLocation());
            // The text comes from statusName, while the color only checks whether status is "1"
            // (myblue); anything else is mygray.
            helper.setText(R.id.tv_fire_status, item.getStatusName());
            helper.setTextColor(R.id.tv_fire_status, "1".equals(item.getStatus()) ? mContext.getResources().getColor(R.color.myblue) : mContext.getResources().getColor(R.color.mygray));
        } else if ("000004".equals(item.getDeviceType())) {
            helper.setText(R.id.item_local, "位置：" + item.getLocation());
            // Status "0" gives myblue, "1" gives my_orange and "5" gives mygray; null and every
            // other value fall to my_red.
            if (item.getStatus() != null && "0".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.myblue));
            } else if (item.getStatus() != null && "1".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_orange));
            } else if (item.getStatus() != null && "5".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.mygray));
            } else {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_red));
            }
            helper.setText(R.id.tv_fire_status, item.getStatusName());
        } else if ("000005".equals(item.getDeviceType())) {
            helper.setText(R.id.item_local, "位置：" + item.getLocation());
            helper.setText(R.id.tv_fire_status, item.getStatusName());
            helper.setTextColor(R.id.tv_fire_status, "1".equals(item.getStatus()) ? mContext.getResources().getColor(R.color.myblue) : mContext.getResources().getColor(R.color.mygray));

        } else if ("000006".equals(item.getDeviceType())) {
            helper.setText(R.id.item_local, "位置：" + item.getLocation());
            // Only "0" (myblue) and "1" (my_red) set a color; any other status leaves the view
            // with the color it already had.
            if ("0".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.myblue));
            } else if ("1".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_red));
            }
            helper.setText(R.id.tv_fire_status, item.getStatusName());
        } else if ("000007".equals(item.getDeviceType())) {
            helper.setText(R.id.item_local, "位置：" + item.getLocation());
            // The same color rules as type 000001 apply, but read from status: "1" red, "2" and
            // "0" orange, "3" gray, else blue.
            if (item.getStatus() != null && "1".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_red));
            } else if (item.getStatus() != null && "2".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_orange));
            } else if (item.getStatus() != null && "0".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_orange));
            } else if (item.getStatus() != null && "3".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.mygray));
            } else {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.myblue));
            }
            helper.setText(R.id.tv_fire_status, item.getStatusName());
        } else if ("000012".equals(item.getDeviceType())) {
            helper.setText(R.id.item_local, "位置：" + item.getLocation());
            // Status "0" gives myblue and "5" gives mygray; "1", null and any other value all end
            // in my_red.
            if (item.getStatus() != null && "0".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.myblue));
            } else if (item.getStatus() != null && "1".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_red));
            } else if (item.getStatus() != null && "5".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.mygray));
            } else {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_red));
            }
            helper.setText(R.id.tv_fire_status, item.getStatusName());
        } else if ("000013".equals(item.getDeviceType())) {
            helper.setText(R.id.item_local, "位置：" + item.getLocation());
            // Status "1" gives my_red and "0" gives mygray; null or any other value gives myblue.
            if (item.getStatus() != null && "1".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.my_red));
            } else if (item.getStatus() != null && "0".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.mygray));
            } else {
                helper.setTextColor(R.id.tv_fire_status, mContext.getResources().getColor(R.color.myblue));
            }
            helper.setText(R.id.tv_fire_status, item.getStatusName());
        }

        // New listeners are attached on every bind and capture this record; helper.getPosition is
        // read at tap time, not at bind time.
        item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While any row's menu is open, a tap on any row only closes that menu and is not
                // passed to the item listener.
                if (menuIsOpen()) {
                    closeMenu();//如果有菜单打开 关闭菜单
                } else {
                    itemClickListener.itemClickListener(helper.getPosition());
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike a content tap, a delete tap still goes on to the delete listener after
                // closing the open menu.
                if (menuIsOpen()) {
                    closeMenu();//如果有菜单打开 关闭菜单
                }
                // The type code passed on is the literal matched here; a record with an unlisted
                // type makes no delete call.
                if ("000001".equals(item.getDeviceType())) {
                    mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition(), "000001");
                } else if ("000002".equals(item.getDeviceType())) {
                    mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition(), "000002");
                } else if ("000003".equals(item.getDeviceType())) {
                    mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition(), "000003");
                } else if ("000004".equals(item.getDeviceType())) {
                    mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition(), "000004");
                } else if ("000005".equals(item.getDeviceType())) {
                    mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition(), "000005");
                } else if ("000006".equals(item.getDeviceType())) {
                    mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition(), "000006");
                } else if ("000007".equals(item.getDeviceType())) {
                    mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition(), "000007");
                } else if ("000012".equals(item.getDeviceType())) {
                    mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition(), "000012");
                } else if ("000013".equals(item.getDeviceType())) {
                    mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition(), "000013");
                }
            }
        });
    }

    /**
     * 删除的接口
     */
    public interface IonSlidingViewClickListener {
        /**
         * Called with the row position of the tapped delete button and the device type code of its
         * record.
         */
        void onDeleteBtnClick(int view, String type);
    }

    /**
     * 设备列表点击
     */
    public interface ItemClickListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void itemClickListener(int position);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Stores the view it receives as the open row; it must be a LeftSlideView or the cast
        // throws.
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView leftSlideView) {
        // A touch on a different row closes the open one; a touch on the open row itself leaves it
        // open.
        if (menuIsOpen()) {
            if (mMenu != leftSlideView) {
                closeMenu();
            }
        }
    }

    public void closeMenu() {
        // mMenu must be non-null here or this throws, so callers check menuIsOpen first; setting
        // it to null afterwards makes menuIsOpen return false.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        // Returns a boxed Boolean that is true exactly when an open row is stored.
        if (mMenu != null) {
            return true;
        }
        return false;
    }
}
