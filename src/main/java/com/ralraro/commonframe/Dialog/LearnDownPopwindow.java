/*
 * Shows a full-screen popup with a countdown in days, hours, minutes and seconds toward a fixed
 * calendar target. A Timer thread posts a message every second to timeHandler, which recomputes
 * the remaining time from the clock and writes it into tvClock. The timer is cancelled when the
 * reading reaches zero or the window is dismissed. Views and both button clicks are wired by
 * ButterKnife through the matching binding class, and the next button dismisses the window before
 * reporting type 0 to the listener.
 */
package com.ralraro.commonframe.Dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralraro.commonframe.R;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class LearnDownPopwindow extends PopupWindow implements View.OnClickListener {

    /**
     * 上下文
     */
    private Activity    mContext;
    /**
     * PopWindow的View
     */

    @BindView(R.id.tv_clock)
    TextView  tvClock;
    @BindView(R.id.tv_dismiss)
    TextView  tvDismiss;
    @BindView(R.id.tv_next)
    TextView  tvNext;

    /**
     * 和Activity通信的接口
     */
    private selectOnclick listener;


    private           View  mView;
    private           Timer mTimer;//定时器对象
    long millis;

    @SuppressWarnings("static-access")
    public LearnDownPopwindow(Activity context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // 加载布局
        mView = inflater.inflate(R.layout.dialog_learn_down, null);
        // Binding has to follow the inflate and precede the countdown, since the handler writes to
        // tvClock.
        ButterKnife.bind(this, mView);

        this.setContentView(mView);

        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Back, an outside touch and both buttons all dismiss, and each stops the countdown.
        setOnDismissListener(() -> mTimer.cancel());

        // startTime creates mTimer, so it must run before startRun schedules on it and before the
        // dismiss listener can cancel it.
        startTime();
        startRun();

    }

    /**
     * The no-argument Handler attaches to the looper of the thread that builds the popup, which
     * moves the Timer thread's ticks onto that thread where the TextView may be changed.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                // 根据时间戳计算各天时分秒具体时间; a passed target counts as zero left
                long l = Math.max(0, millis - System.currentTimeMillis());

                // Each unit is split off by integer division and its share subtracted; for
                // example, 90061000 ms gives 1 day and leaves 3661000, which then yields 1 hour, 1
                // minute and 1 second.
                int day = (int) (l / (1000 * 60 * 60 * 24));
                l -= (long) day * (1000 * 60 * 60 * 24);

                int hour = (int) (l / (1000 * 60 * 60));
                l -= (long) hour * (1000 * 60 * 60);

                int minute = (int) (l / (1000 * 60));
                l -= (long) minute * (1000 * 60);

                int second = (int) (l / 1000);

                tvClock.setText(day + "天" + hour + "时" + minute + "分" + second + "秒");

                // Stops on the 0/0/0/0 reading, which a passed target also gives.
                if (second == 0 && day == 0 && hour == 0 && minute == 0) {
                    mTimer.cancel();
                }
            }
        }
    };

    private void startRun() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                //每隔1秒发送一个消息给timeHandler
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        //开始定时任务
        mTimer.schedule(task, 0, 1000);
    }

    private void startTime() {

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2021, 3, 15);
        // Clearing the calendar first leaves the time-of-day fields at zero, so the target is the
        // start of that day in the default time zone.
        millis = calendar.getTimeInMillis();
        mTimer = new Timer();
    }

    @OnClick({R.id.tv_dismiss, R.id.tv_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismiss:
                dismiss();
                break;
            case R.id.tv_next:
                // Dismissing first fires the dismiss listener, so the countdown is already stopped
                // when the callback runs.
                dismiss();
                if (listener != null) {
                    listener.OnItemClick(0);

                }
                break;

        }
    }

    /**
     * 和Activity通信的接口
     *
     */
    public interface selectOnclick {

        void OnItemClick(int type);
    }

    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }
}
