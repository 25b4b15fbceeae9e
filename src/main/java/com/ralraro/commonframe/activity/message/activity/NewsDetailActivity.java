/*
 * Shows the detail of one alarm, identified by the "alarmId" intent extra, together with the list
 * of recheck records attached to it. initView starts two presenter requests: one for the device
 * detail and one for the recheck list. Their results come back through onNewsDetailSuccess,
 * onRecheckMsgSuccess and onFile. Pull-to-refresh repeats both requests. Returning from
 * CheckActivity with result code 31 reloads only the recheck list. Tapping a recheck row opens
 * ReviewDetailActivity with that record's id.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.Interface.NewsDetailListener;
import com.ralraro.commonframe.activity.message.presenter.NewsDetailPresenter;
import com.ralraro.commonframe.adapter.message.RecheckMsgAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.NewCheckBean;
import com.ralraro.commonframe.bean.RecheckMsgModel;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends BaseActivity implements NewsDetailListener.View {
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_fire_type)
    TextView tvFireType;
    @BindView(R.id.tv_battery_voltage)
    TextView tvBatteryVoltage;
    @BindView(R.id.tv_signal_strength)
    TextView tvSignalStrength;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_recheck)
    TextView tvNoRecheck;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_fire)
    ImageView ivFire;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.ll_recheck_data)
    LinearLayout llRecheckData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.view_fire_reason)
    View viewFireReason;
    @BindView(R.id.view_temp)
    View viewTemp;
    @BindView(R.id.ll_fire_reason)
    LinearLayout llFireReason;
    @BindView(R.id.tv_fire_reason_title)
    TextView tvFireReasonTitle;
    @BindView(R.id.tv_fire_reason)
    TextView tvFireReason;
    @BindView(R.id.view_humidity)
    View viewHumidity;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;


    NewsDetailPresenter presenter;
    private RecheckMsgAdapter recheckMsgAdapter;
    /**
     * The adapter is built over this same list instance, so the list is changed in place and then
     * notifyDataSetChanged is called; assigning a new list here would leave the adapter showing
     * the old one.
     */
    List<RecheckMsgModel.DataBean> recheckList = new ArrayList<>();
    /**
     * Replaced in initView by the intent extra, which is null when the extra is absent; getAlarmId
     * returns whatever is stored here.
     */
    String alarmId = "";

    @Override
    public void initPresenter() {
        presenter = new NewsDetailPresenter(this);
    }

    @Override
    public void initView() {
        // Paired with stopLoading, which runs only in onRecheckMsgSuccess or onFile, not when the
        // device detail arrives.
        startLoading();
        alarmId = getIntent().getStringExtra("alarmId");
        llRecheckData.setVisibility(View.VISIBLE);
        // The right title button opens CheckActivity with request code 31, which onActivityResult
        // checks.
        clickTitle(this, getResources().getString(R.string.message_detail), getResources().getString(R.string.recheck), true)
                .setRightClickListener(v -> {
            Intent intent = new Intent(NewsDetailActivity.this, CheckActivity.class);
            intent.putExtra("alarmId", alarmId);
            startActivityForResult(intent, 31);
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        recheckMsgAdapter = new RecheckMsgAdapter(R.layout.item_recheck_msg, recheckList);
        recheckMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes recheckList directly, so it holds only while the adapter is
                // backed by that list.
                startActivity(new Intent().putExtra("id", recheckList.get(position).getId()).setClass(NewsDetailActivity.this, ReviewDetailActivity.class));
            }
        });
        rvList.setAdapter(recheckMsgAdapter);
        rvList.setNestedScrollingEnabled(false);
        // The two requests are independent; each success callback calls finishRefresh, so the
        // refresh indicator stops at whichever result arrives first.
        presenter.getDeviceDetail();
        presenter.getRecheckMsg();
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            presenter.getDeviceDetail();
            presenter.getRecheckMsg();
        });
        // Only pull-to-refresh is used; the recheck list is fetched whole, with no paging.
        srlRefresh.setEnableLoadMore(false);
        // The caller receives RESULT_OK whenever this screen closes after initView, whether or not
        // anything changed.
        setResult(RESULT_OK);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 31, so CheckActivity has to finish with result code 31 for the list
        // to reload; any other result leaves it unchanged.
        if (requestCode == 31 && resultCode == 31) {
            presenter.getRecheckMsg();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public void onNewsDetailSuccess(NewCheckBean bean) {
        // Each label is built by concatenation; a site location of "Hall B" shows as "场所位置：Hall
        // B", and a null value shows as the text "null".
        tvPlace.setText("场所位置：" + bean.getSiteLocation());
        tvTime.setText(bean.getAlarmTime());
        tvDeviceId.setText(bean.getDeviceId());
        tvSiteName.setText(bean.getSiteName());
        tvLocation.setText(bean.getLocation());
        tvDeviceType.setText(bean.getDevName());
        tvFireType.setText(bean.getTroubleTypeName());
        if (TextUtils.isEmpty(bean.getEnvTemp())) {
            tvTemp.setVisibility(View.GONE);
        }
        tvTemp.setText("环境温度：" + bean.getEnvTemp() + "℃");
        if (TextUtils.isEmpty(bean.getBatteryVoltage())) {
            tvBatteryVoltage.setVisibility(View.GONE);
        }
        tvBatteryVoltage.setText(bean.getBatteryVoltage() + "V");
        if (TextUtils.isEmpty(bean.getSignalStrength())) {
            tvSignalStrength.setVisibility(View.GONE);
        }
        tvSignalStrength.setText(bean.getSignalStrength() + "ASU");

        // For these two group types the temperature row and its divider are hidden. For any other
        // group type both are made visible, and this check runs after the empty-temperature check
        // above.
        if ("000012".equals(bean.getGroupType()) || "000014".equals(bean.getGroupType())) {
            tvTemp.setVisibility(View.GONE);
            viewTemp.setVisibility(View.GONE);
        } else {
            tvTemp.setVisibility(View.VISIBLE);
            viewTemp.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bean.getHumidity())) {
            tvHumidity.setVisibility(View.VISIBLE);
            viewHumidity.setVisibility(View.VISIBLE);
            tvHumidity.setText("环境湿度：" + bean.getHumidity() + "%");
        } else {
            tvHumidity.setVisibility(View.GONE);
            viewHumidity.setVisibility(View.GONE);
        }

        // The reason row needs both a name and a value; e.g. name "Smoke" and value "High" show as
        // "Smoke：" beside "High", while an empty value hides the row and its divider.
        if (TextUtils.isEmpty(bean.getStatusName()) || TextUtils.isEmpty(bean.getStatusValue())) {
            viewFireReason.setVisibility(View.GONE);
            llFireReason.setVisibility(View.GONE);
        } else {
            llFireReason.setVisibility(View.VISIBLE);
            viewFireReason.setVisibility(View.VISIBLE);
            tvFireReasonTitle.setText(bean.getStatusName() + "：");
            tvFireReason.setText(bean.getStatusValue());
        }

        // Type "1" colors the type and reason texts red and uses the red icon. Types "0", "2" and
        // "3" color only the type text orange and use the other icon. Any other value leaves the
        // colors and icon as they were.
        if ("1".equals(bean.getTroubleType())) {
            tvFireType.setTextColor(getResources().getColor(R.color.my_red));
            ivFire.setImageResource(R.mipmap.redlinght);
            tvFireReasonTitle.setTextColor(getResources().getColor(R.color.my_red));
            tvFireReason.setTextColor(getResources().getColor(R.color.my_red));
        } else if ("0".equals(bean.getTroubleType())) {
            tvFireType.setTextColor(getResources().getColor(R.color.my_orange));
            ivFire.setImageResource(R.mipmap.redlinght0);
        } else if ("2".equals(bean.getTroubleType())) {
            tvFireType.setTextColor(getResources().getColor(R.color.my_orange));
            ivFire.setImageResource(R.mipmap.redlinght0);
        } else if ("3".equals(bean.getTroubleType())) {
            tvFireType.setTextColor(getResources().getColor(R.color.my_orange));
            ivFire.setImageResource(R.mipmap.redlinght0);
        }
        // Null-checked because the callback can arrive after the bound views have been cleared.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onRecheckMsgSuccess(List<RecheckMsgModel.DataBean> list) {
        // A non-empty result replaces the old records and hides the "no recheck" hint. An empty
        // result shows the hint.
        if (list.size() != 0) {
            tvNoRecheck.setVisibility(View.GONE);
            recheckList.clear();
        } else {
            tvNoRecheck.setVisibility(View.VISIBLE);
        }
        recheckList.addAll(list);

        recheckMsgAdapter.notifyDataSetChanged();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
        // Ends the loading started in initView; stopLoading is called here and in onFile only.
        stopLoading();
    }

    @Override
    public void onFile(String info) {
        stopLoading();
        showShortToast(info);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }
}
