/*
 * Lists work-time schedule entries as sliding rows that carry update, delete and switch controls.
 * convert fills each row and sends taps to an OnItemClickLitener, which must be set through
 * setOnItenClickListener before any tap arrives. Rows report an opened slide menu through
 * onMenuIsOpen. mMenu tracks that single open row, so any tap or a touch on another row closes it
 * first.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.LeftSlideView;

import java.util.List;

public class NewAirGuardWorKTimeAdapter extends BaseQuickAdapter<AirGuardRunTimeListModel.DataBean, BaseViewHolder> implements LeftSlideView.IonSlidingButtonListener {


    public NewAirGuardWorKTimeAdapter(int layoutResId, @Nullable List<AirGuardRunTimeListModel.DataBean> data) {
        super(layoutResId, data);
    }
    /**
     * Holds the one row whose slide menu is open, or null when none is. onMenuIsOpen sets it and
     * closeMenu clears it.
     */
    private LeftSlideView mMenu = null;
    private OnItemClickLitener mListener;
    /**
     * These are scratch indices into the current item's weeks list. They are reset at the start of
     * every convert call.
     */
    int firstPositin = -1;
    int endPositon = -1;
    /**
     * Cached row height in pixels, shared by all rows. It is measured again only while it is below
     * 10.
     */
    int high = 0;
    @Override
    protected void convert(BaseViewHolder helper, AirGuardRunTimeListModel.DataBean item) {
        ((LeftSlideView) helper.itemView).setSlidingButtonListener(this);
        RelativeLayout item_layout = helper.getView(R.id.item_layout);
        item_layout.getLayoutParams().width = BaseUtil.getScreenWidth(mContext);
        // Times arrive as digit strings and get a colon after the second character, so "0830" and
        // "1730" become "08:30-17:30". A string shorter than two characters makes insert throw.
        helper.setText(R.id.tv_worktime, new StringBuilder(item.getStartTime()).insert(2, ":") + "-" + new StringBuilder(item.getEndTime()).insert(2, ":"));
        firstPositin = -1;
        endPositon = -1;
        if (item.getWeeks() != null && item.getWeeks().size() > 0) {
            // Type 1 marks the first day of the span, 2 the last day, and 3 a single day that is
            // both; later matches overwrite earlier ones. With types [1, 0, 0, 2], the text
            // becomes the name, then the msg of index 0, "～", and the msg of index 3.
            for (int i = 0 ; i < item.getWeeks().size(); i++){
                if("1".equals(item.getWeeks().get(i).getType())){
                    firstPositin = i;
                } else if ("2".equals(item.getWeeks().get(i).getType())){
                    endPositon = i;
                }else if ("3".equals(item.getWeeks().get(i).getType())){
                    firstPositin = i;
                    endPositon = i;
                }
            }
        }
        // If either end is missing, the content text is not set, so a recycled row keeps its old
        // description.
        if(firstPositin != -1 && endPositon != -1){
            helper.setText(R.id.tv_content, item.getName() + "," + item.getWeeks().get(firstPositin).getMsg() + "～" + item.getWeeks().get(endPositon).getMsg());
        }

        Switch sw_worktime = (Switch) helper.getView(R.id.switch_worktime);
        sw_worktime.setClickable(false);
        // The content is measured unconstrained only until a height of 10 or more is cached. After
        // that, every row's ll_right gets that same first measured height.
        if(high < 10){
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            item_layout.measure(w, h);
            high = item_layout.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_right).getLayoutParams();
        layoutParams.height = high;
        helper.getView(R.id.ll_right).setLayoutParams(layoutParams);
        if("1".equals(item.getState())){
            sw_worktime.setChecked(true);
        } else {
            sw_worktime.setChecked(false);
        }
        // The speed is parsed once per binding and captured by the listeners below. A non-numeric
        // or null speed throws NumberFormatException here.
        int wind_speed = Integer.parseInt(item.getSpeed());
        helper.getView(R.id.time_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一旦删除的是已经打开的需要把mMenu置空
                if(menuIsOpen()){
                    closeMenu();
                }
                mListener.onUpdateClick(helper.getPosition(),wind_speed,item.getStartTime(), item.getEndTime(), item.getName(), item.getWeeks(), item.getState());
            }
        });
        // When a menu is open, a tap on the content only closes it. The update callback fires only
        // when no menu was open.
        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一旦删除的是已经打开的需要把mMenu置空
                if(menuIsOpen()){
                    closeMenu();
                }else{
                    mListener.onUpdateClick(helper.getPosition(),wind_speed,item.getStartTime(), item.getEndTime(), item.getName(), item.getWeeks(), item.getState());
                }
            }
        });
        helper.getView(R.id.time_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一旦删除的是已经打开的需要把mMenu置空
                if(menuIsOpen()){
                    closeMenu();
                }
                mListener.onDeleteClick(helper.getPosition());
            }
        });
        //            开关按钮点击事件
        helper.getView(R.id.switch_worktime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一旦删除的是已经打开的需要把mMenu置空
                if(menuIsOpen()){
                    closeMenu();
                }
                mListener.onSwitchListener(helper.getPosition());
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
            if(mMenu!=slideView){
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // mMenu is used here without a null check, so every caller checks menuIsOpen first.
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

    public void setOnItenClickListener(OnItemClickLitener mListener) {
        this.mListener = mListener;
    }

    /**
     * 自定义接口，用于回调按钮点击事件
     *
     */
    public interface OnItemClickLitener {
        void onDeleteClick(int position);
        void onSwitchListener(int position);
        void onUpdateClick(int position, int wind_speed, String startTime, String endTime, String name, List<AirGuardRunTimeListModel.DataBean.WeeksBean> weeks, String state);
    }
}
