/*
 * Binds a person's devices to rows that show the device id, a status label with its colour, and an
 * optional install location. A tap on a row reports only that row's position through DevItemClick,
 * and the owning adapter adds the outer indices.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.AlreadyInstallBean;

import java.util.List;

public class AlreadyInstallChildAdapter extends BaseQuickAdapter<AlreadyInstallBean.PersonListBean.DevListBean,BaseViewHolder> {
    DevItemClick devItemClick;

    public AlreadyInstallChildAdapter(int layoutResId, @Nullable List<AlreadyInstallBean.PersonListBean.DevListBean> data,DevItemClick devItemClick) {
        super(layoutResId, data);
        this.devItemClick=devItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlreadyInstallBean.PersonListBean.DevListBean item) {
        helper.setText(R.id.tv_device_id,item.getDeviceId());
        // Status codes map as follows: "0" offline in grey, "1" online in blue, "2" alarm in red,
        // and "3" abnormal in orange. Any other value leaves the label text and colour untouched.
        if ("0".equals(item.getStatus())){
            helper.setText(R.id.tv_status,"离线");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.gray_666));
        }else  if ("1".equals(item.getStatus())){
            helper.setText(R.id.tv_status,"在线");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.myblue));
        }else  if ("2".equals(item.getStatus())){
            helper.setText(R.id.tv_status,"报警");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_red));
        }else  if ("3".equals(item.getStatus())){
            helper.setText(R.id.tv_status,"异常");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.my_orange));
        }
        // setGone with false hides the location view when the location is empty, and with true
        // shows it. Both branches set it, so a recycled row never keeps an old location.
        if (TextUtils.isEmpty(item.getDeviceLocation())){
            helper.setGone(R.id.tv_device_location,false);
        }else{
            helper.setGone(R.id.tv_device_location,true);
            helper.setText(R.id.tv_device_location,""+item.getDeviceLocation());
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devItemClick.devItemClick(helper.getPosition());
            }
        });
    }
    /**
     * Receives the tapped device's row position within this person's device list.
     */
    public interface DevItemClick{
        void devItemClick(int position);
    }
}
