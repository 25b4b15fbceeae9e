/*
 * Runs a login screen that switches between personal and company login, a register or
 * forgot-password panel, and WeChat authorization. Clicks go through onClick, which checks the
 * input, records the login type in Hawk and asks LoginPresenter or NewLoginPresenter to act. The
 * presenters read input back through the getter methods and report through onSuccess,
 * onSuccessLogin, onCodeSuccess and onFile. The flags isPrivateLogin, isRegister and isForget are
 * shared state that setLoginTop reads to relabel the cards, so they must be set before it is
 * called. On success, user data is stored in Hawk and a main activity starts in a cleared task;
 * company accounts may first pick a corp.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.Dialog.LoginPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.MainActivity;
import com.ralraro.commonframe.activity.login.Interface.LoginListener;
import com.ralraro.commonframe.activity.login.Interface.NewLoginListener;
import com.ralraro.commonframe.activity.login.presenface.LoginPresenter;
import com.ralraro.commonframe.activity.login.presenface.NewLoginPresenter;
import com.ralraro.commonframe.activity.mine.activity.PrivacyPolicyActivity;
import com.ralraro.commonframe.activity.mine.activity.UserAgreementActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.LoginBean;
import com.ralraro.commonframe.utils.GetMacUtils;
import com.ralraro.company.ui.MainCompanyActivity;
import com.ralraro.inspection.ui.home.activity.MainInspectionActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both presenters, which is why it implements both listener View interfaces
 * and exposes input through getters.
 */
public class NewLoginActivity extends BaseActivity implements LoginListener.View, NewLoginListener.View {

    @BindView(R.id.cv_big)
    YcCardView cvBig;
    @BindView(R.id.cv_small_down)
    YcCardView cvSmallDown;
    @BindView(R.id.cv_small_top)
    YcCardView cvSmallTop;
    /**
     * Checked before the card-swap animation starts; the end listener in scale sets it back to
     * false.
     */
    boolean isAnima = false;
    @BindView(R.id.tv_down_top)
    TextView tvDownTop;
    @BindView(R.id.tv_down_text)
    TextView tvDownText;
    @BindView(R.id.tv_bg)
    ImageView tvBg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.ll_forget)
    LinearLayout llForget;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.iv_register)
    ImageView ivRegister;
    /**
     * True means personal login. Each swap of the small card flips it. It decides the login_type
     * path, the card labels and which main activity opens after login.
     */
    boolean isPrivateLogin = true;
    @BindView(R.id.card_name)
    YcCardView cardName;
    @BindView(R.id.tv_login_type_one)
    TextView tvLoginTypeOne;
    /**
     * Lets smallMove be measured only once, on the first swap click.
     */
    boolean isFirst = true;
    int smallMove;
    int bigMove;
    /**
     * 1 while the first register step is shown and 2 after tv_finish moves to the second step;
     * showRight resets it to 1.
     */
    int isRegisterOne;
    @BindView(R.id.ll_big)
    LinearLayout llBig;
    @BindView(R.id.ll_register_one)
    LinearLayout llRegisterOne;
    @BindView(R.id.ll_register_two)
    LinearLayout llRegisterTwo;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_anima_all)
    RelativeLayout rlAnimaAll;
    @BindView(R.id.include_login)
    View includeLogin;
    @BindView(R.id.include_register)
    View includeRegister;
    @BindView(R.id.iv_wechar_login)
    ImageView ivWecharLogin;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;//logo img
    @BindView(R.id.tv_register_agreement)
    TextView tvRegisterAgreement;
    @BindView(R.id.tv_person_agreement)
    TextView tvPersonAgreement;

    /**
     * At most one of isRegister and isForget is true while the right panel is shown; both false
     * means the login panel is active.
     */
    boolean isRegister = false;
    boolean isForget = false;
    private String mac = "";
    private IWXAPI iwxapi;
    /**
     * WeChat authorization code from the launching intent; a non-empty value starts wxLogin, and
     * the presenter reads it through getCode.
     */
    private String code = "";
    /**
     * Set from the chosen corp before selectCorp is called, so the presenter can read it through
     * getCorpId.
     */
    private String corpId = "";
    /**
     * Request codes compared in onActivityResult to tell a forgot-password result from a register
     * result.
     */
    private int FORGET_CODE = 10;
    private int REGISTER_CODE = 12;
    LoginPresenter presenter;
    LoginPopwindow loginPopwindow;
    NewLoginPresenter newLoginPresenter;
    /**
     * Holds the last successful login result so the popup's click handler can look up corp ids
     * later.
     */
    LoginBean loginDatas = new LoginBean();
    private TimeCount time;

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
        newLoginPresenter = new NewLoginPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "", "", false);
        // 60000 ms total with a 1000 ms tick gives a 60-second countdown on the get-code button.
        time = new TimeCount(60000, 1000);
        // Personal login is the default path; tv_next writes it again before every password login.
        Hawk.put("login_type", "/app");
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mac = new GetMacUtils().getNewMac();
        // Saved credentials are restored only when is_remember holds the string "true", the same
        // value that saveUserInfo writes.
        if (Hawk.get("is_remember") != null && "true".equals(Hawk.get("is_remember"))) {
            if (Hawk.get("user_username") != null) {
                etName.setText((CharSequence) Hawk.get("user_username"));
            }
            if (Hawk.get("user_password") != null) {
                etPass.setText((CharSequence) Hawk.get("user_password"));
            }
            cbRemember.setChecked(true);
        }
        // When this activity is opened with a code extra, it logs in through WeChat at once and
        // does not wait for user input.
        code = getIntent().getStringExtra("code");

        if (code != null && !TextUtils.isEmpty(code)) {
            presenter.wxLogin();
        }
    }


    @OnClick({R.id.iv_register, R.id.cv_small_down, R.id.tv_next, R.id.ll_forget, R.id.iv_wechar_login
            , R.id.tv_get_code, R.id.tv_finish, R.id.tv_register_agreement, R.id.tv_person_agreement
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_register://切换到右边
                isRegister = true;
                isForget = false;
                showRight();
                break;
            case R.id.tv_get_code://获取验证码
                // Only the length is checked. A 10-digit entry shows the toast and sends no
                // request.
                if (etPhone.getText().toString().length() != 11) {
                    showShortToast("手机号输入错误");
                    return;
                }
                newLoginPresenter.getCode();
                break;
            case R.id.tv_finish://完成
                // The first press moves from step one to step two and relabels the button. Any
                // later press goes to the register or forget branch.
                if (isRegisterOne == 1) {//切换注册页面
                    llRegisterOne.setVisibility(View.GONE);
                    llRegisterTwo.setVisibility(View.VISIBLE);
                    isRegisterOne = 2;
                    tvFinish.setText("完成");
                } else {
                    if (isRegister) {
                    } else if (isForget) {
                    }
                }
                break;
            case R.id.iv_wechar_login://微信登录
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                // The scope requests user info. The state string comes back with the response, and
                // the resulting code is delivered later through an intent that onNewIntent
                // handles.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "new_login";
                iwxapi.sendReq(req);
                break;
            case R.id.ll_forget://忘记密码
                isRegister = false;
                isForget = true;
                showRight();
                break;
            case R.id.cv_small_down://切换
                // While the register or forget panel is open, this card works as a back button: it
                // restores the login panel and its labels without any animation.
                if (isRegister || isForget) {
                    includeLogin.setVisibility(View.VISIBLE);
                    includeRegister.setVisibility(View.GONE);
                    isRegister = false;
                    isForget = false;
                    setLoginTop();
                    return;
                }
                if (isFirst) {
                    // Read on the click, not in initView, so the card has been laid out and has a
                    // real height. For example, an 84 px card gives smallMove 42.
                    smallMove = cvSmallDown.getHeight() / 2;
                    bigMove = 0;
                    isFirst = false;
                }
                if (!isAnima) {
                    cvSmallTop.setVisibility(View.VISIBLE);
                    cvSmallDown.setVisibility(View.GONE);
                    // setLoginTop runs here while the old mode is still set. It runs again in
                    // scale's end listener after the flip below, so the final labels match the new
                    // mode.
                    setLoginTop();
                    isPrivateLogin = !isPrivateLogin;
                    // The small card moves up and grows while the big card moves down and shrinks
                    // by the inverse factors (1.36 × 25/34 = 1 and 32/21 × 21/32 = 1), so the two
                    // appear to trade size and place.
                    scale(cvSmallTop, -smallMove, 1, 1.36f, 1, 32f / 21f, 1, 0, 1000, true);
                    scale(cvBig, smallMove, 1, 25f / 34f, 1, 21f / 32f, 1, 0, 1000, false);
                    trans(tvBg, 0, 1, 1000);
                }
                break;
            case R.id.tv_next://登录按钮
                // The account is checked before the password, and only the first empty field is
                // reported.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showShortToast("账号不能为空");
                    return;
                } else if (TextUtils.isEmpty(etPass.getText().toString())) {
                    showShortToast("密码不能为空");
                    return;
                } else {
                    if (isPrivateLogin) {
                        Hawk.put("login_type", "/app");
                    } else {
                        Hawk.put("login_type", "/app/company");
                    }
                    // The loading indicator stays up until onSuccess or onFile stops it.
                    startLoading();
                    presenter.passLogin();
                }
                break;
            case R.id.tv_register_agreement://注册协议
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.tv_person_agreement://隐私协议
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new one. Without it, the code extra
        // would be read from the original launch intent.
        setIntent(intent);
        code = getIntent().getStringExtra("code");
        if (code != null && !TextUtils.isEmpty(code)) {
            presenter.wxLogin();
        }
    }

    @Override
    public String getPhone() {
        return etName.getText().toString();
    }

    @Override
    public String getPass() {
        return etPass.getText().toString();
    }

    @Override
    public String getClientId() {
        return mac;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getRegisterPhone() {
        return etPhone.getText().toString();
    }

    //倒计时记数
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvGetCode.setClickable(false);
            // Integer division cuts off the fraction, so 59999 ms remaining shows as "59S".
            tvGetCode.setText(millisUntilFinished / 1000 + "S");
        }
    }

    @Override
    public void onCodeSuccess() {
        // The countdown starts only after the presenter reports that the code was sent, so a
        // failed request leaves the button clickable.
        time.start();
    }

    @Override
    public String getCorpId() {
        return corpId;
    }

    //登录成功
    @Override
    public void onSuccess(LoginBean bean) {
        loginDatas = bean;
        stopLoading();
        saveUserInfo(bean);
        // Personal accounts go straight to MainActivity. NEW_TASK together with CLEAR_TASK removes
        // this login screen from the back stack.
        if (isPrivateLogin) {
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            //判读是否需要选择企业
            if (bean.isNeedSelectCorp()) {
                List<String> name = new ArrayList<>();
                // The corp flags gathered here become the items of the selection popup.
                for (int i = 0; i < bean.getCorpList().size(); i++) {//获取当前账号的企业列表
                    name.add(bean.getCorpList().get(i).getCorpFlag());
                }
                // With exactly one corp the popup is skipped: its id is stored and its flag is
                // parsed to an int for selectCorp. Integer.valueOf throws NumberFormatException if
                // the flag is not numeric.
                if (name.size() == 1) {
                    corpId = bean.getCorpList().get(0).getCorpId();
                    presenter.selectCorp(Integer.valueOf(bean.getCorpList().get(0).getCorpFlag()));

                } else {
                    loginPopwindow = new LoginPopwindow(this, name);
                    showPopupWindow();
                }
            } else {
                // When no corp has to be chosen, the system type is stored as "0" and the company
                // main screen opens.
                Hawk.put("company_system_type", "0");
                startActivity(new Intent(this, MainCompanyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
    }

    //选择企业登录成功
    @Override
    public void onSuccessLogin(int i) {
        // Only the values 0 and 4 navigate. Any other value leaves the user on this screen with
        // nothing shown.
        if (i == 0) {
            Hawk.put("company_system_type", "0");
            startActivity(new Intent(this, MainCompanyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else if (i == 4) {
            Hawk.put("company_system_type", "4");
            startActivity(new Intent(this, MainInspectionActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Override
    public void onWxGoRegister() {

    }


    //存储相关信息
    private void saveUserInfo(LoginBean bean) {
        //将相关信息存进sp
        Hawk.put("user_name", "" + bean.getUsername());
        Hawk.put("token", "" + bean.getToken());
        Hawk.put("phone", "" + bean.getPhone());
        // A null head image URL skips the write, so any picture saved earlier stays in place.
        if (bean.getHeadImgUrl() != null) {
            Hawk.put("picture", "" + bean.getHeadImgUrl());
        }
        Hawk.put("login_id", "" + bean.getLoginId());
        // The token is written in both branches. The checkbox only decides whether the account and
        // password are kept or blanked. Blank strings are not null, so a later initView sets the
        // fields to empty text.
        if (cbRemember.isChecked()) {
            Hawk.put("user_username", "" + etName.getText().toString());
            Hawk.put("user_password", "" + etPass.getText().toString());
            Hawk.put("is_remember", "true");
            Hawk.put("token", "" + bean.getToken());
        } else {
            Hawk.put("is_remember", "false");
            Hawk.put("user_username", "");
            Hawk.put("user_password", "");
            Hawk.put("token", "" + bean.getToken());
        }
    }

    //失败
    @Override
    public void onFile(String msg) {
        // Loading is stopped first so the error toast is not hidden behind the indicator.
        stopLoading();
        showShortToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results put the returned phone into the account field, and only when resultCode is
        // 2. A null data intent is ignored, and a missing extra shows the text "null".
        if (data != null) {
            if (requestCode == FORGET_CODE && resultCode == 2) {//忘记密码
                String name = data.getStringExtra("phone");
                etName.setText("" + name);
            } else {
                if (requestCode == REGISTER_CODE && resultCode == 2) {//注册
                    String name = data.getStringExtra("phone");
                    etName.setText("" + name);
                }
            }
        }
    }


    /**
     * Runs translationY from 0 to moveY together with scaleX and scaleY over du ms. The alpha
     * arguments are not animated here; they are passed to trans only from the zero-duration run.
     * When a timed run ends, it calls itself with du 0, no translation and unit scale to snap the
     * view back. It then swaps the small cards, relabels and clears isAnima. Both swap calls from
     * onClick reach that branch.
     */
    public void scale(View viewStart, int moveY, float scaleXStart, float scaleXEnd,
                      float scaleYStart, float scaleYEnd, float startAlpha, float endAlpha,
                      int du, boolean SmallToBig) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewStart,
                "translationY", 0F, moveY);
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(viewStart,
                "scaleX", scaleXStart, scaleXEnd);
        ObjectAnimator transAnimatorTwo = ObjectAnimator.ofFloat(viewStart,
                "scaleY", scaleYStart, scaleYEnd);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, transAnimator, transAnimatorTwo);
        set.setDuration(du);
        set.start();
        // tvDownTop fades out only during the timed small-to-big run.
        if (SmallToBig && du != 0) {
            trans(tvDownTop, 1, 0, 1000);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (du != 0) {
                    scale(viewStart, 0, 1, 1, 1, 1, 1, 0, 0, SmallToBig);
                    cvSmallTop.setVisibility(View.GONE);
                    cvSmallDown.setVisibility(View.VISIBLE);
                    setLoginTop();
                    isAnima = false;
                }
                // The zero-duration run comes from the recursive call with startAlpha 1 and
                // endAlpha 0, so for the small card it fades tvBg from 1 to 0 over 1500 ms.
                if (du == 0 && SmallToBig) {
                    trans(tvBg, startAlpha, endAlpha, 1500);
                }
            }
        });
    }

    /**
     * Fades view from start to end alpha over du ms. Whichever view was faded, every run ends by
     * setting tvDownText back to fully opaque.
     */
    public void trans(View view, float start, float end, int du) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                "alpha", start, end);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator);
        set.setDuration(du);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                tvDownText.setAlpha(1);
            }
        });
    }

    /**
     * isRegister or isForget must already be set, because setLoginTop reads them here to choose
     * the labels. The panel always reopens at register step one.
     */
    private void showRight() {
        includeLogin.setVisibility(View.GONE);
        includeRegister.setVisibility(View.VISIBLE);
        isRegisterOne = 1;
        setLoginTop();
        llRegisterOne.setVisibility(View.VISIBLE);
        llRegisterTwo.setVisibility(View.GONE);
        tvFinish.setText("下一步");
        // Slides the whole animated area in from the right by the width of llBig and brings it to
        // rest at 0.
        translateAnimation(rlAnimaAll, llBig.getWidth(), 0);
    }

    /**
     * In company mode the forgot-password and register entries are hidden, so the register and
     * forget labels below can only be reached from personal mode.
     */
    private void setLoginTop() {
        //小卡片换
        if (isPrivateLogin) {
            if (isRegister) {
                tvDownText.setText("个人登录");
                tvDownTop.setText("个人登录");
                cardName.setVisibility(View.VISIBLE);
                tvLoginTypeOne.setText("用户注册-个人用户");
            } else if (isForget) {
                tvDownText.setText("个人登录");
                tvDownTop.setText("个人登录");
                cardName.setVisibility(View.GONE);
                tvLoginTypeOne.setText("忘记密码-个人用户");
            } else {
                tvLoginType.setText("个人登录");
                tvDownText.setText("企业登录");
                tvDownTop.setText("企业登录");
                llForget.setVisibility(View.VISIBLE);
                ivRegister.setVisibility(View.VISIBLE);
            }
        } else {
            tvLoginType.setText("企业登录");
            tvDownText.setText("个人登录");
            tvDownTop.setText("个人登录");
            llForget.setVisibility(View.GONE);
            ivRegister.setVisibility(View.GONE);
        }
    }

    private void translateAnimation(View view, int startX, int endX) {
        // TranslateAnimation moves only the drawn image; fillAfter keeps that image at the end
        // position after the animation finishes.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(startX, endX, 0, 0);
        mTranslateAnimation.setDuration(1000);
        mTranslateAnimation.setFillEnabled(true);//使其可以填充效果从而不回到原地
        mTranslateAnimation.setFillAfter(true);//不回到起始位置
        mTranslateAnimation.setInterpolator(new BounceInterpolator());//效果为弹跳效果
        view.setAnimation(mTranslateAnimation);
        view.startAnimation(mTranslateAnimation);
        mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops it from updating the button after the activity is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    public void showPopupWindow() {
        // The popup is centered on the window's decor view.
        View rootview = getWindow().getDecorView();
        loginPopwindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        loginPopwindow.setOnItemClick((position) -> {
            if (position == 0) {
                // Positions 0 and 4 look up the corp whose flag matches before calling selectCorp.
                // If several match, the last one wins; if none match, corpId keeps its previous
                // value.
                for (int i = 0; i < loginDatas.getCorpList().size(); i++) {
                    if (loginDatas.getCorpList().get(i).getCorpFlag().equals("0")) {
                        corpId = loginDatas.getCorpList().get(i).getCorpId();
                    }
                }
                presenter.selectCorp(0);
            } else if (position == 1) {
                // Positions 1, 2, 3 and 5 only show an informational dialog and do not log in.
                new BaseDialog().BaseDialog(this, "温馨提示:", "安卓端暂时无法使用该系统," +
                                "&#160; &#160; \n请登录明川平台使用该系统。\n" +
                                " 网址：https://www.platform.example/",
                        "取消", "确定");
            } else if (position == 2) {
                new BaseDialog().BaseDialog(this, "温馨提示:", "安卓端暂无法使用该系统," +
                                "&#160; &#160;  \n请登录明川平台使用该系统。\n" +
                                " 网址：https://www.platform.example/",
                        "取消", "确定");
            } else if (position == 3) {
                new BaseDialog().BaseDialog(this, "温馨提示:", "安卓端暂无法使用该系统," +
                                "&#160; &#160; \n请登录明川平台使用该系统。\n" +
                                " 网址：https://www.platform.example/ &#160; ",
                        "取消", "确定");
            } else if (position == 4) {
                for (int i = 0; i < loginDatas.getCorpList().size(); i++) {
                    if (loginDatas.getCorpList().get(i).getCorpFlag().equals("4")) {
                        corpId = loginDatas.getCorpList().get(i).getCorpId();
                    }
                }
                presenter.selectCorp(4);
            } else if (position == 5) {
                new BaseDialog().BaseDialog(this, "温馨提示:", "安卓端暂无法使用该系统，请登录明川平台使用该系统。网址：https://www.platform.example/",
                        "取消", "确定");
            } else if (position == 6) {
                loginPopwindow.dismiss();
            }
            // Every click dismisses the popup, so position 6 calls dismiss twice.
            loginPopwindow.dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that BaseActivity inflates and that the bound views refer to.
        return R.layout.activity_new_login;
    }
}
