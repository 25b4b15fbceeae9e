/*
 * Shows one alarm's details for review and lets the user pick a review type before submitting it.
 * initView reads the alarm id from the launching intent and asks CheckPresenter for data, and the
 * presenter answers through onSuccess or onFile. The presenter reads alarmId and proType back
 * through the two getters. Tapping next starts loading and submits; onRecheckSuccess then opens
 * NewSubmitActivity for a result, and onActivityResult closes this screen once that screen returns
 * RESULT_OK. proType is shared by the click handler, the getter and the intent extras.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.Interface.CheckListener;
import com.ralraro.commonframe.activity.message.presenter.CheckPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.NewCheckBean;

public class CheckActivity extends BaseActivity implements CheckListener.View {


    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_site_palce)
    TextView tvSitePalce;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_smoke)
    TextView tvSmoke;
    @BindView(R.id.tv_alarm_type)
    TextView tvAlarmType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The three type selectors are bound as TextView, not Button, and changeType restyles them as
     * a group.
     */
    @BindView(R.id.bt_type_test)
    TextView btTypeTest;
    @BindView(R.id.bt_type_error)
    TextView btTypeError;
    @BindView(R.id.bt_type_real)
    TextView btTypeReal;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Built in initPresenter with this activity as its view, and every data load and submit goes
     * through it.
     */
    CheckPresenter presenter;
    @BindView(R.id.img_fire)
    ImageView img_fire;
    /**
     * Request code for NewSubmitActivity; onActivityResult reacts only to this code.
     */
    final int BACK_CODE = 102;

    /**
     * Static, but initView resets it to "01" so a new CheckActivity matches the highlighted
     * layout default.
     */
    static String proType = "01";
    static String processId;
    /**
     * initView overwrites this with the "alarmId" extra, and getStringExtra returns null when the
     * extra is absent, so the empty default does not survive that case.
     */
    String alarmId = "";
    @BindView(R.id.view_smoke)
    View view_smoke;
    @BindView(R.id.view_humidity)
    View viewHumidity;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    public void initPresenter() {
        presenter = new CheckPresenter(this);

    }

    @Override
    public void initView() {
        setTitle(this, getResources().getString(R.string.fire_check), "", true);
        alarmId = getIntent().getStringExtra("alarmId");
        proType = "01";
        // The result is set before any submit, so leaving through back or the finish button still
        // reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        // Answered by onSuccess(NewCheckBean) or by onFile; no loading indicator is started for
        // this request.
        presenter.getData();
    }

    @OnClick({R.id.bt_type_error, R.id.bt_type_real, R.id.bt_type_test, R.id.btn_next, R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_next:
                // The indicator stays up until onRecheckSuccess or onFile stops it.
                startLoading();
                // The presenter reads getAlarmId and getRecheckType, so the type sent is whichever
                // selector was last tapped, or "01" if none was.
                presenter.reCheckTrouble();
                break;
            case R.id.bt_type_test:
                // Codes per selector: test gives "03", error gives "02", real gives "01".
                proType = "03";
                changeType(btTypeTest);
                break;
            case R.id.bt_type_error:
                proType = "02";
                changeType(btTypeError);
                break;
            case R.id.bt_type_real:
                proType = "01";
                changeType(btTypeReal);
                break;
        }
    }

    /**
     * Only the three selector views are reset, so the view passed in ends up as the sole
     * highlighted one.
     */
    private void changeType(TextView view) {
        //重置三个类型按钮的样式，再高亮选中的按钮
        btTypeTest.setBackgroundResource(R.drawable.bg_corner);
        btTypeTest.setTextColor(getResources().getColor(R.color.myblue));
        btTypeError.setBackgroundResource(R.drawable.bg_corner);
        btTypeError.setTextColor(getResources().getColor(R.color.myblue));
        btTypeReal.setBackgroundResource(R.drawable.bg_corner);
        btTypeReal.setTextColor(getResources().getColor(R.color.myblue));
        view.setBackgroundResource(R.drawable.bg_corner_blue);
        view.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BACK_CODE && resultCode == RESULT_OK) {
            // BACK_CODE - 71 gives 31, a result code distinct from RESULT_OK (-1), which overrides
            // the OK set in initView before finishing.
            setResult(BACK_CODE - 71);
            finish();
        }
    }

    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public String getRecheckType() {
        return proType;
    }

    /**
     * Fills the labels from the bean, hiding rows whose optional values are empty.
     */
    @Override
    public void onSuccess(NewCheckBean bean) {
        tvPlace.setText("场所名称：" + bean.getSiteName());
        tvSiteName.setText("设备名称：" + bean.getDevName());
        tvSitePalce.setText("安装位置：" + bean.getLocation());
        // An empty temperature only hides the row; it is never made visible again here.
        if (!TextUtils.isEmpty(bean.getEnvTemp())) {
            tvTemp.setText("环境温度：" + bean.getEnvTemp() + "℃");
        } else {
            tvTemp.setVisibility(View.GONE);
        }
        // The status line needs both a name and a value; otherwise the line and its separator
        // view_smoke are hidden.
        if (!TextUtils.isEmpty(bean.getStatusName()) && !TextUtils.isEmpty(bean.getStatusValue())) {
            tvSmoke.setText(bean.getStatusName() + "：" + bean.getStatusValue());
        } else {
            view_smoke.setVisibility(View.GONE);
            tvSmoke.setVisibility(View.GONE);
        }
        // For these two group types the status text is hidden even when both parts are present,
        // while view_smoke keeps the visibility set above.
        if ("000012".equals(bean.getGroupType())) {//(温烟感)不用显示烟雾浓度
            tvSmoke.setVisibility(View.GONE);

        }
        if ("000002".equals(bean.getGroupType())) {//温感
            tvSmoke.setVisibility(View.GONE);

        }

        // "1" turns the alarm text, status and temperature red and shows the redlinght image; "0",
        // "2" and "3" only turn the alarm text orange and show redlinght0; any other value keeps
        // the layout's colors and image.
        if ("1".equals(bean.getTroubleType())) {
            tvAlarmType.setTextColor(getResources().getColor(R.color.my_red));
            img_fire.setImageResource(R.mipmap.redlinght);
            tvSmoke.setTextColor(getResources().getColor(R.color.my_red));
            tvTemp.setTextColor(getResources().getColor(R.color.my_red));
        } else if ("0".equals(bean.getTroubleType())) {
            tvAlarmType.setTextColor(getResources().getColor(R.color.my_orange));
            img_fire.setImageResource(R.mipmap.redlinght0);
        } else if ("2".equals(bean.getTroubleType())) {
            tvAlarmType.setTextColor(getResources().getColor(R.color.my_orange));
            img_fire.setImageResource(R.mipmap.redlinght0);
        } else if ("3".equals(bean.getTroubleType())) {
            tvAlarmType.setTextColor(getResources().getColor(R.color.my_orange));
            img_fire.setImageResource(R.mipmap.redlinght0);
        }
        tvAlarmType.setText(bean.getTroubleTypeName());
        tvTime.setText("发生时间：" + bean.getAlarmTime());

        // Unlike temperature, humidity sets visibility both ways.
        if (!TextUtils.isEmpty(bean.getHumidity())) {
            tvHumidity.setVisibility(View.VISIBLE);
            viewHumidity.setVisibility(View.VISIBLE);
            tvHumidity.setText("环境湿度：" + bean.getHumidity() + "%");
        } else {
            tvHumidity.setVisibility(View.GONE);
            viewHumidity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecheckSuccess(String recheckId) {
        showShortToast("复核成功");
        setResult(RESULT_OK);
        startActivityForResult(new Intent().putExtra("proType", proType).putExtra("recheckId", recheckId).putExtra("processId", alarmId).setClass(this, NewSubmitActivity.class), BACK_CODE);
        stopLoading();
    }

    @Override
    public void onFile(String error) {
        stopLoading();
        showShortToast(error);
    }


}
