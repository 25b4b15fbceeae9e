/*
 * Keeps one draggable overlay button on screen for as long as the service lives. onStartCommand
 * builds it only when none exists, showFloatView sets up the window parameters and the view, and
 * DragListener edits the same mParams to move the window or opens MainCompanyActivity on a tap. If
 * adding the window fails, the service stops itself. onDestroy removes the view, so
 * mWindowManager, mFloatView and mParams are shared state between creation, dragging and teardown.
 */
package com.ralraro.commonframe.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralraro.company.ui.MainCompanyActivity;

/**
 * 悬浮窗服务：在其它应用之上显示一个可拖动的圆形悬浮按钮，点一下回到应用首页
 * （MainCompanyActivity）。需要悬浮窗权限，由 MainCompanyActivity 申请后再启动本服务；
 * 服务停止时移除悬浮按钮。
 */
public class SuspendService extends Service {

    /**
     * Set in showFloatView and checked again in onDestroy before the view is removed.
     */
    private WindowManager mWindowManager;
    private View mFloatView;
    /**
     * Shared with DragListener, which changes x and y in place and hands the same object back to
     * updateViewLayout.
     */
    private WindowManager.LayoutParams mParams;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // mFloatView stays non-null after a successful add, so repeated start commands never add a
        // second button. A failed add resets it to null, which lets a later start try again.
        if (mFloatView == null) {
            showFloatView();
        }
        // START_STICKY lets the system recreate the service after it is killed, which runs
        // onStartCommand again and shows the button again.
        return START_STICKY;
    }

    /**
     * Converts dp to pixels at the current density and truncates the result; for example, 56 dp at
     * density 3.0 gives 168 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void showFloatView() {
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (mWindowManager == null) {
            return;
        }
        mParams = new WindowManager.LayoutParams();
        // From Android O on, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath while the button still
        // receives touches.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With START|TOP gravity, x and y are offsets from the top-left corner, and the drag
        // arithmetic relies on that.
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.width = dp(56);
        mParams.height = dp(56);
        // The button starts flush with the right edge, one third of the way down: on a 1080x1920
        // screen with a 168 px button, x = 912 and y = 640.
        mParams.x = getResources().getDisplayMetrics().widthPixels - mParams.width;
        mParams.y = getResources().getDisplayMetrics().heightPixels / 3;

        TextView button = new TextView(this);
        button.setText("返回");
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xCC1E88E5);
        button.setBackgroundDrawable(background);
        button.setOnTouchListener(new DragListener());
        mFloatView = button;
        try {
            mWindowManager.addView(mFloatView, mParams);
        } catch (RuntimeException e) {
            // 没有悬浮窗权限
            e.printStackTrace();
            // Cleared so that onDestroy does not try to remove a view that was never added.
            mFloatView = null;
            stopSelf();
        }
    }

    /**
     * 拖动移动悬浮按钮；没有拖动的一次按下抬起算点击，回到应用
     */
    private class DragListener implements View.OnTouchListener {
        /**
         * Raw screen coordinates and the window position captured at ACTION_DOWN. Every move is
         * measured from these rather than from the previous move, so truncation errors do not
         * build up.
         */
        private float downRawX, downRawY;
        private int startX, startY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = mParams.x;
                    startY = mParams.y;
                    // Reset on each new press, so every gesture starts out counting as a tap.
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    int slop = ViewConfiguration.get(SuspendService.this).getScaledTouchSlop();
                    // Movement stays ignored until the finger first leaves the touch slop. After
                    // that, moved stays true, so small motions keep tracking the finger.
                    if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moved = true;
                        // Example: the press is at raw (100,500) with the window at (912,640), and
                        // the finger is now at (60,530). That gives dx = -40 and dy = 30, so the
                        // window moves to (872,670).
                        mParams.x = startX + (int) dx;
                        mParams.y = startY + (int) dy;
                        mWindowManager.updateViewLayout(mFloatView, mParams);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        Intent intent = new Intent(SuspendService.this, MainCompanyActivity.class);
                        // NEW_TASK is required when starting an activity from a Service context.
                        // REORDER_TO_FRONT brings an existing instance forward instead of stacking
                        // another one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks matter because showFloatView may have returned early or failed to add the
        // view before the service is destroyed.
        if (mWindowManager != null && mFloatView != null) {
            mWindowManager.removeView(mFloatView);
            mFloatView = null;
        }
    }
}
