/*
 * Lists FunDevice entries as expandable rows for adding devices. The header shows the device icon,
 * name and status. The name is colored by AP connection state and the status by online or offline.
 * Tapping the header toggles the detail body. The add button hands the device serial to the
 * registered ClickDevice.
 */
package com.ralraro.commonframe.adapter.device;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.lib.funsdk.support.FunSupport;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevStatus;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;

import java.util.List;

public class AddCameraRouterAdapter extends BaseQuickAdapter<FunDevice, BaseViewHolder> {
    /**
     * This one flag is shared by every row, not kept per item. Any header tap flips it, and each
     * later bind uses it to pick the arrow icon, so rebinding can show an arrow that does not
     * match that row's body visibility.
     */
    boolean isExpanded = false;
    /**
     * Must be set through setClickDevice before an add button is pressed, because the click
     * handler calls it without a null check.
     */
    public ClickDevice clickDevice;

    public AddCameraRouterAdapter(int layoutResId, @Nullable List<FunDevice> data) {
        super(layoutResId, data);
    }

    public interface ClickDevice {
        void addDevice(String deviceId);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, final FunDevice funDevice) {
        final ImageView imgDevIcon = helper.getView(R.id.imgDevIcon);
        TextView txtDevName = helper.getView(R.id.txtDevName);
        final LinearLayout llBody = helper.getView(R.id.ll_body);
        imgDevIcon.setImageResource(funDevice.devType.getDrawableResId());


        txtDevName.setText(funDevice.getDevName());
        final TextView txtDevStatus = helper.getView(R.id.txtDevStatus);
        // Connection state is asked of the FunSupport singleton on each bind, so the name color
        // follows the live state when a row is rebound.
        if (isDeviceConnected(funDevice)) {
            txtDevName.setTextColor(this.mContext.getResources().getColorStateList(R.drawable.common_text_selector));
        } else {
            txtDevName.setTextColor(this.mContext.getResources().getColorStateList(R.drawable.common_title_color));
        }

        txtDevStatus.setText(funDevice.devStatus.getStatusResId());
        // Online shows as opaque blue (0xff177fca) and offline as opaque red (0xffda202e). Any
        // other status uses the demo_desc color resource.
        if (funDevice.devStatus == FunDevStatus.STATUS_ONLINE) {
            txtDevStatus.setTextColor(0xff177fca);
        } else if (funDevice.devStatus == FunDevStatus.STATUS_OFFLINE) {
            txtDevStatus.setTextColor(0xffda202e);
        } else {
            txtDevStatus.setTextColor(this.mContext.getResources().getColor(R.color.demo_desc));
        }

        final ImageView imgArrowIcon = helper.getView(R.id.imgArrowIcon);

        if (isExpanded) {
            imgArrowIcon.setImageResource(R.drawable.icon_arrow_up);
        } else {
            imgArrowIcon.setImageResource(R.drawable.icon_arrow_down);
        }

        View rl = helper.getView(R.id.rl_head);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing the body sets the up arrow and expanding it sets the down arrow,
                // based on the body's current visibility at the moment of the tap.
                if (llBody.getVisibility() == View.VISIBLE) {
                    imgArrowIcon.setImageResource(R.drawable.icon_arrow_up);
                    llBody.setVisibility(View.GONE);
                } else {
                    imgArrowIcon.setImageResource(R.drawable.icon_arrow_down);
                    llBody.setVisibility(View.VISIBLE);
                }

                isExpanded = !isExpanded;
            }
        });


        helper.setText(R.id.txtDevType, funDevice.devType.getTypeStrId());
        helper.setText(R.id.txtDevMac, funDevice.getDevMac());
        helper.setText(R.id.txtDevSn, funDevice.getDevSn());
        helper.setText(R.id.txtDevIp, funDevice.getDevIP());
        helper.setText(R.id.txtDevStatusMore, funDevice.getStatusMore());

        View button = helper.getView(R.id.btn_add_device);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The serial is read from the devSn field of the FunDevice captured at bind time.
                clickDevice.addDevice(funDevice.devSn);
            }
        });

    }

    private boolean isDeviceConnected(FunDevice funDevice) {
        return FunSupport.getInstance().isAPDeviceConnected(funDevice);
    }


    public void setClickDevice(ClickDevice clickDevice) {
        this.clickDevice = clickDevice;
    }
}
