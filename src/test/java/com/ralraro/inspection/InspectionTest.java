/*
 * Test base for the patrol screens, built on the company login state of CompanyTest, with four
 * static helpers: pressing the title bar's right button, clicking and then draining the main
 * looper, taking the activity a screen launched and checking its class, and parsing a recorded
 * request body as JSON.
 */
package com.ralraro.inspection;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.ralraro.commonframe.R;
import com.ralraro.company.CompanyTest;

import org.json.JSONObject;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for the patrol screens: the company login state, plus the title button and the next screen. */
public abstract class InspectionTest extends CompanyTest {

    /**
     * Presses the view at child index 2 of the base title bar, the right-hand action that the
     * tests use to save or submit a screen.
     */
    protected static void titleRight(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.base_title_bar)).getChildAt(2).performClick();
    }

    /** A click, then the main looper idled (ButterKnife re-enables clicks by a posted runnable). */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The screen the activity started next, checked to be of the given class. */
    protected static Intent next(Activity activity, Class<?> type) {
        // Robolectric removes the intent from the started queue when it is read, so a second call
        // returns the launch after it; if nothing was started it returns null and the next line
        // throws a NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Reading the body consumes the recorded request's buffer, so it can be parsed only once per
     * request.
     */
    protected static JSONObject json(RecordedRequest r) throws Exception {
        return new JSONObject(r.getBody().readUtf8());
    }
}
