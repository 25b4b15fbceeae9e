/*
 * Runs under Robolectric with native graphics so views actually draw into bitmaps. start builds
 * the launcher screen, then loops: it fills the login form if the screen is LoginActivity, waits
 * for an activity start, builds the started class with that intent and draws it. A wait that times
 * out ends the loop. Screens are numbered in the order reached.
 */
package com.ralraro.commonframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralraro.commonframe.activity.login.activity.LoginActivity;
import com.ralraro.commonframe.activity.login.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (tools/start.sh, not part of the test run): launches the manifest's launcher activity as
 * Android does, against the backend that the setting backend.url names, follows each screen it opens
 * and writes a PNG of each to target/screens/. On the login screen it logs in as the stand-in's user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Counter prefixed to each file name so the files sort in visiting order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        screenshot(screen);
        while (screen != null) {
            final Activity current = screen;
            if (current instanceof LoginActivity) {
                logIn(current);
            }
            try {
                // peek leaves the intent queued so getNextStartedActivity below can take the same
                // one.
                Backend.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
            } catch (AssertionError stays) {
                System.out.println("start: stays on " + current.getClass().getSimpleName());
                return;
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            System.out.println("start: " + current.getClass().getSimpleName() + " -> " + next.getComponent().getClassName());
            // The class named in the intent's component is built with the intent itself, so its
            // extras arrive as a real start would deliver them.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // The condition holds at once, so this only idles the main looper once before the
            // screenshot.
            Backend.waitFor(() -> true);
            screenshot(screen);
        }
    }

    /** Agrees to the privacy terms and logs in as the backend stand-in's personal user. */
    private void logIn(Activity login) throws Exception {
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_name)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_next).performClick();
        System.out.println("start: logging in as 13800000000");
    }

    private void screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Both sides floor at 1 because a bitmap cannot be zero-sized, so a decor without layout
        // still yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screenshot " + file);
    }
}
