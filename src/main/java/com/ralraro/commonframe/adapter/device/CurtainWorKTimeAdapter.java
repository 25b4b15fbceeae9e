/*
 * Shows timed schedules in left-swipe rows, each with a formatted time range, a name with a day
 * range, and an on/off switch. The adapter serves as each row's slide listener and keeps the one
 * open menu in mMenu. It closes that menu when another row is touched or when a row's buttons are
 * tapped. Update, delete and switch taps go to OnItemClickLitener with the row position.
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

public class CurtainWorKTimeAdapter extends BaseQuickAdapter<AirGuardRunTimeListModel.DataBean,BaseViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    private OnItemClickLitener mListener;
    private LeftSlideView  mMenu =null ;
    public CurtainWorKTimeAdapter(int layoutResId, @Nullable List<AirGuardRunTimeListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirGuardRunTimeListModel.DataBean item) {
        ((LeftSlideView)helper.itemView).setSlidingButtonListener(this);
        RelativeLayout relativeLayout=helper.getView(R.id.item_layout);
        // The content area is sized to the full screen width, independent of the row's own width.
        relativeLayout.getLayoutParams().width= BaseUtil.getScreenWidth(mContext);
        // A colon goes after the second character, e.g. "0830" becomes "08:30" and the range reads
        // "08:30-17:00"; a time shorter than two characters makes insert throw.
        StringBuilder starttime = new StringBuilder(item.getStartTime());
            starttime.insert(2, ":");
        StringBuilder endTime=new StringBuilder(item.getEndTime());
            endTime.insert(2, ":");
        helper.setText(R.id.tv_worktime,starttime.toString()+"-"+endTime.toString());
        // These fields are shared by all rows, so they are reset before each scan.
        firstPositin=-1;
        endPositon=-1;
        if (item.getWeeks()!=null&&item.getWeeks().size()>0){
            for (int i = 0; i < item.getWeeks().size(); i++) {
                // Type "1" marks the start day, "2" the end day and "3" both; later matches
                // override earlier ones, e.g. types 1, 0, 2 give start 0 and end 2.
                if ("1".equals(item.getWeeks().get(i).getType())){
                    firstPositin=i;
                }else if ("2".equals(item.getWeeks().get(i).getType())){
                    endPositon=i;
                }else if ("3".equals(item.getWeeks().get(i).getType())){
                    firstPositin=i;
                    endPositon=i;
                }
            }
        }
        // When both days are found, the text is the name, the start msg, a tilde and the end msg;
        // otherwise tv_content is not set in this bind.
        if (firstPositin!=-1&&endPositon!=-1){
        helper.setText(R.id.tv_content,item.getName()+","+item.getWeeks().get(firstPositin).getMsg()+"～"+item.getWeeks().get(endPositon).getMsg());
        }
        Switch aSwitch = helper.getView(R.id.switch_worktime);
        aSwitch.setClickable(false);
        // The height is measured from the first bound row with unspecified size limits and is
        // reused for later rows once it is 10 or more.
        if (high<10) {
            relativeLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            high=  relativeLayout.getMeasuredHeight(); //布局的高度
        }
        ViewGroup.LayoutParams layoutParams=helper.getView(R.id.ll_right).getLayoutParams();
        // The right-hand button column takes that height so it lines up with the content row.
        layoutParams.height=high;
        helper.getView(R.id.ll_right).setLayoutParams(layoutParams);
        if ("1".equals(item.getState())){
            aSwitch.setChecked(true);
        }else{
            aSwitch.setChecked(false);
        }
        // The open state must parse as an integer, or NumberFormatException is thrown during bind;
        // the parsed value is passed to onUpdateClick as wind_speed.
        int wind_speed = Integer.parseInt(item.getOpenState());
        helper.getView(R.id.time_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuIsOpen()) {
                    closeMenu();
                }
                mListener.onUpdateClick(helper.getPosition(),wind_speed,item.getStartTime(),item.getEndTime(),item.getName(),item.getWeeks(),item.getState());
            }
        });
        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row body only closes an open menu and reports an update only when no
                // menu is open; the update, delete and switch buttons both close the menu and
                // report.
                if(menuIsOpen()) {
                    closeMenu();
                }else{
                    mListener.onUpdateClick(helper.getPosition(),wind_speed,item.getStartTime(),item.getEndTime(),item.getName(),item.getWeeks(),item.getState());
                }
            }
        });
        helper.getView(R.id.time_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuIsOpen()) {
                    closeMenu();
                }
                mListener.onDeleteClick(helper.getPosition());
            }
        });
        helper.getView(R.id.switch_worktime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuIsOpen()) {
                    closeMenu();
                }
                mListener.onSwitchListener(helper.getPosition());
            }
        });
    }
    int firstPositin=-1;
    int endPositon=-1;
    int high=0;



    /**
     * 监听事件
     */
    @Override
    public void onMenuIsOpen(View view) {
        // Remembers the row whose menu just opened, so a later touch elsewhere can close it.
        mMenu=(LeftSlideView)view;
    }

    @Override
    public void onDownOrMove(LeftSlideView leftSlideView) {
        // A touch on a different row closes the open menu; touching the row whose menu is open
        // leaves it open.
        if(menuIsOpen()){
            if(mMenu!=leftSlideView){
                closeMenu();
            }
        }
    }


    /**
     * 关闭menu
     */
    public void closeMenu(){
        // Needs an open menu, because mMenu is null otherwise; callers check menuIsOpen first.
        mMenu.closeMenu();
        mMenu=null;
    }

    /**
     * 判断是否有菜单打开
     */
    public Boolean menuIsOpen(){
        if(mMenu!=null){
            return true;
        }
        return false;
    }
    public void setOnItenClickListener(OnItemClickLitener listener) {
        this.mListener = listener;
    }
    public interface OnItemClickLitener {
        void onUpdateClick(int position, int wind_speed, String startTime, String endTime, String name, List<AirGuardRunTimeListModel.DataBean.WeeksBean> weeks, String state);

        void onDeleteClick(int position);

        void onSwitchListener(int position);
    }
}
