/*
 * Shows bound devices as sliding rows. Each row shows the device id, site, bind time, location, an
 * optional floor and a status name colored by trouble type, plus a picture loaded by Glide. Both
 * listeners come in through the constructor and are called directly on taps, so they must not be
 * null. mMenu holds the one row whose slide menu is open. Any tap first closes it, and a touch on
 * a different row closes it through onDownOrMove.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.utils.TDevice;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.DrawableCenterTextView;
import com.ralraro.commonframe.utils.LeftSlideView;

import java.util.List;

public class NewNewDeviceAdapter extends BaseQuickAdapter<DeviceListBean.DataListBean, BaseViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    public interface IonSlidingViewClickListener {
        void onDeleteBtnClick(int position, String deviceType);
    }

    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    ItemClickListener itemClickListener;

    public NewNewDeviceAdapter(int layoutResId, @Nullable List<DeviceListBean.DataListBean> data, IonSlidingViewClickListener iDeleteBtnClickListener, ItemClickListener itemClickListener) {
        super(layoutResId, data);
        this.mIDeleteBtnClickListener = iDeleteBtnClickListener;
        this.itemClickListener = itemClickListener;
    }

    /**
     * The open slide row, or null. It is shared by all rows, so only one menu stays open at a
     * time.
     */
    private LeftSlideView mMenu = null;
    @Override
    protected void convert(final BaseViewHolder helper, DeviceListBean.DataListBean dataListBean) {
        ((LeftSlideView) helper.itemView).setSlidingButtonListener(this);
        final LinearLayout item_layout = helper.getView(R.id.item_layout);
        // Row content is the screen width minus 20dp, converted to pixels for the device density
        // by TDevice.
        item_layout.getLayoutParams().width = BaseUtil.getScreenWidth(mContext) - (int) TDevice.dipToPx(mContext.getResources(), 20f);
        final DrawableCenterTextView tv_delete = helper.getView(R.id.tv_delete);
        helper.setText(R.id.tv_device_id, dataListBean.getDeviceId());
        helper.setText(R.id.tv_site, "所属场所:" + dataListBean.getSiteName());
        helper.setText(R.id.tv_time, "绑定时间:" + dataListBean.getDeviceGmtCreate());
        helper.setText(R.id.tv_location, "安装位置:" + dataListBean.getDeviceLocation());
        // The floor line appears only when a floor name exists. Otherwise it is set to GONE, so it
        // takes no space.
        if(!TextUtils.isEmpty(dataListBean.getFloorName())){
            helper.setGone(R.id.tv_floor_name, true);
            helper.setText(R.id.tv_floor_name, "楼层详情:" + dataListBean.getFloorName());
        } else {
            helper.setGone(R.id.tv_floor_name, false);
        }

        ImageView iv_device = helper.getView(R.id.iv_device);
        // The same loading icon shows while the picture loads and when the load fails.
        Glide.with(mContext)
                .load(dataListBean.getPicUrl())
                .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                .into(iv_device);
        // Trouble-type colors are 0 and 3 orange, 1 red, 2 and 5 gray, and 4 blue. Any other
        // value, null included, keeps the color from the row's previous binding. The status text
        // below is always reset.
        if(dataListBean.getTroubleType() != null && "0".equals(dataListBean.getTroubleType())){
            helper.setTextColor(R.id.tv_device_state, mContext.getResources().getColor(R.color.my_orange));
        }else if (dataListBean.getTroubleType() != null && "1".equals(dataListBean.getTroubleType())){
            helper.setTextColor(R.id.tv_device_state, mContext.getResources().getColor(R.color.my_red));
        }else if (dataListBean.getTroubleType() != null && "2".equals(dataListBean.getTroubleType())){
            helper.setTextColor(R.id.tv_device_state, mContext.getResources().getColor(R.color.mygray));
        }else if (dataListBean.getTroubleType() != null && "3".equals(dataListBean.getTroubleType())){
            helper.setTextColor(R.id.tv_device_state, mContext.getResources().getColor(R.color.my_orange));
        }else if (dataListBean.getTroubleType() != null && "4".equals(dataListBean.getTroubleType())){
            helper.setTextColor(R.id.tv_device_state, mContext.getResources().getColor(R.color.myblue));
        }else if (dataListBean.getTroubleType() != null && "5".equals(dataListBean.getTroubleType())){
            helper.setTextColor(R.id.tv_device_state, mContext.getResources().getColor(R.color.mygray));
        }

        helper.setText(R.id.tv_device_state, dataListBean.getTroubleName());



        item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一旦项目布局是打开状态，则点击后不会有反应
                if(menuIsOpen()){
                    closeMenu();
                }else{
                    // The position is read at tap time, so it matches the row's current place in
                    // the list.
                    itemClickListener.itemClickListener(helper.getPosition());
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一旦删除的是已经打开的需要把mMenu置空
                if(menuIsOpen()){
                    closeMenu();
                }
                //调用删除按钮监听
                mIDeleteBtnClickListener.onDeleteBtnClick(helper.getPosition(), dataListBean.getDeviceType());
            }
        });

    }


    /**
     * 侧滑删除回调
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu=(LeftSlideView)view;
    }

    @Override
    public void onDownOrMove(LeftSlideView slideView) {
        //如果有已经打开的菜单栏则关闭
        if(menuIsOpen()){
            // Touching or dragging a row other than the open one closes the open one first.
            if(mMenu!=slideView){
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // mMenu must be non-null here, so every caller checks menuIsOpen first.
        mMenu.closeMenu();
        mMenu=null;
    }

    /**
     * 判断菜单是否打开
     */
    public Boolean menuIsOpen(){
        if(mMenu!=null){
            return true;
        }
        return false;
    }

    public interface ItemClickListener { //自定义点击条目事件接口
        void itemClickListener(int position);
    }
}
