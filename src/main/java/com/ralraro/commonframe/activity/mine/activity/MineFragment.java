/*
 * Runs the "mine" tab: it fills the header from values kept in Hawk, sends taps on its entries to
 * other screens, and shows or hides the chat entry from presenter results. initView sets up the
 * title bar, profile text and avatar, and asks the presenter for data only for company logins;
 * onSuccess then makes llChat visible and onFile hides it. The binding class wires the tapped
 * views to onClick, while the WeChat entry gets its own listener in changeWxPublic.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.FullPlayVideoActivity;
import com.ralraro.commonframe.activity.device.activity.VideoHivActivity;
import com.ralraro.commonframe.activity.mine.Interface.MineListener;
import com.ralraro.commonframe.activity.mine.presenter.MinePresenter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.inspection.ui.home.activity.MainInspectionActivity;
import com.ralraro.room.ui.activity.MainRoomActivity;

public class MineFragment extends BaseFragment implements MineListener.View {
    @BindView(R.id.ll_wx_message)
    LinearLayout llWxMessage;

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        // The right title icon opens SetupActivity, and the bar's background is set to fully
        // transparent ARGB #00000000.
        clickTitle(getActivity(), getResources().getString(R.string.text_tab_mine), R.drawable.setup, false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent()
                                .setClass(getActivity(), SetupActivity.class)
                        );
                    }
                })
                .setBackgroundColor(Color.parseColor("#00000000"));
        // Each Hawk key is read only when it holds a value, so an absent value leaves the view as
        // the layout defines it instead of failing on toString.
        if (Hawk.get("phone") != null) {
            tvPhone.setText(Hawk.get("phone").toString());
        }
        if (Hawk.get("user_name") != null) {
            tvName.setText(Hawk.get("user_name").toString());
        }
        if (Hawk.get("picture") != null) {
            // Glide shows icon_head_img while loading and on failure, and crops the loaded picture
            // to a circle.
            Glide.with(this).load(Hawk.get("picture").toString())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_head_img)
                            .error(R.drawable.icon_head_img)
                            .transform(new CircleCrop()))
                    .into(imageHead);
        }
        // The constant comes first, so a missing login_type compares as false; for any other login
        // type llChat is never changed here.
        if ("/app/company".equals(Hawk.get("login_type"))) {
            presenter.getData();
        }
        //微信公众号相关
        changeWxPublic();
        // Both entries are made visible at the end of every initView, whatever the layout
        // declares.
        rlCustomer.setVisibility(View.VISIBLE);
        llWxMessage.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_place, R.id.rl_customer, R.id.rl_fire, R.id.rl_qusstion, R.id.tv_aaaa, R.id.tv_bbbb, R.id.tv_cccc,
            R.id.tv_dddd, R.id.ll_chat, R.id.tv_eeee, R.id.tv_video, R.id.tv_video111})
    public void onClick(View view) {
        // Ids that are listed in the annotation but have no case here, tv_bbbb, tv_cccc and
        // tv_dddd, reach the switch and start nothing.
        switch (view.getId()) {
            case R.id.rl_place://场所
                startActivity(new Intent().setClass(getActivity(), SiteListActivity.class));
                break;
            case R.id.rl_customer://顾客
                startActivity(new Intent().setClass(getActivity(), CustomerActivity.class));
                break;
            case R.id.rl_fire://告警记录
                startActivity(new Intent().setClass(getActivity(), HistoryActivity.class));
                break;
            case R.id.rl_qusstion://常见问题
                startActivity(new Intent().setClass(getActivity(), QuestionActivity.class));
                break;
            case R.id.tv_aaaa:
                startActivity(new Intent(getActivity(), MainInspectionActivity.class));
                break;
            case R.id.tv_eeee:
                startActivity(new Intent(getActivity(), MainRoomActivity.class));
                break;
            case R.id.tv_video:
                startActivity(new Intent(getActivity(), FullPlayVideoActivity.class));
                break;
            case R.id.tv_video111:
                startActivity(new Intent(getActivity(), VideoHivActivity.class));
                break;
            case R.id.ll_chat://客服 工单列表
                startActivity(new Intent(getActivity(), ChatActivity.class));
                break;
        }
    }

    /**
     * 微信公众号相关
     */
    private void changeWxPublic() {
        // ll_wx_message is not in the onClick list, so the listener set here is its only tap
        // handler.
        llWxMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WXPublicCodeActivity.class));
            }
        });
    }


    /**
     * Assigned in initPresenter and used by initView for company logins.
     */
    MinePresenter presenter;
    //头像
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.rl_customer)
    LinearLayout rlCustomer;

    /**
     * Together with onFile, this is the only place that changes llChat's visibility.
     */
    @Override
    public void onSuccess() {
        llChat.setVisibility(View.VISIBLE);

    }

    /**
     * The message is not shown; a failure only hides the chat entry.
     */
    @Override
    public void onFile(String msg) {
        llChat.setVisibility(View.GONE);

    }
}
