/*
 * Robolectric tests for the main patrol shell and the screens reached from it. A field holds the
 * MainInspectionActivity each test opens; tab clicks a tab button and idles the main looper so the
 * fragment switch is applied before views are read. The desk grid lives in the second fragment of
 * the support fragment manager, so it is read only after the desk tab has been shown. Tests check
 * started intents, toasts, tab selection and the stored token.
 */
package com.ralraro.inspection.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.login.activity.LoginActivity;
import com.ralraro.company.CompanyTest;
import com.ralraro.inspection.ui.desk.activity.PatrolRecordActivity;
import com.ralraro.inspection.ui.desk.activity.TaskManageActivity;
import com.ralraro.inspection.ui.home.activity.MainInspectionActivity;
import com.ralraro.inspection.ui.mine.activity.AllNationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patrol shell: home, desk and mine tabs; the desk grid; logout and citizen reporting. */
@RunWith(RobolectricTestRunner.class)
public class InspectionShellTest extends CompanyTest {

    private MainInspectionActivity main;

    /**
     * A click only queues the fragment change; idling the looper applies it.
     */
    private void tab(int id) {
        main.findViewById(id).performClick();
        shadowOf(main.getMainLooper()).idle();
    }

    private RecyclerView deskGrid() {
        // Index 1 assumes the fragments were added home, desk, mine in that order; the desk
        // fragment has no view until its tab has been shown.
        View desk = main.getSupportFragmentManager().getFragments().get(1).getView();
        return (RecyclerView) desk.findViewById(R.id.rv_list);
    }

    @Test
    public void deskGridOpensItsScreensAndDisabledTilesToast() throws Exception {
        main = open(MainInspectionActivity.class);
        assertTrue(main.findViewById(R.id.btn_tab_home).isSelected());
        tab(R.id.btn_tab_desk);
        assertTrue(main.findViewById(R.id.btn_tab_desk).isSelected());
        assertTrue(!main.findViewById(R.id.btn_tab_home).isSelected());
        RecyclerView grid = deskGrid();
        // Nine tiles: tiles 3 and 0 start screens, while tile 1 only shows a toast and starts
        // nothing, which the null next intent confirms.
        assertEquals(9, count(grid));
        row(grid, 3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskManageActivity.class.getName(), next.getComponent().getClassName());
        row(grid, 0).performClick();
        assertEquals(PatrolRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(grid, 1).performClick();
        assertEquals("暂无开通权限，请在后台查看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mineLogsOutThroughAppManagerAndOpensCitizenReporting() throws Exception {
        main = open(MainInspectionActivity.class);
        tab(R.id.btn_tab_mine);
        main.findViewById(R.id.ll_all).performClick();
        assertEquals(AllNationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logging out starts the login screen, finishes the shell and leaves no token in Hawk.
        main.findViewById(R.id.tv_out_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(Hawk.get("token"));
    }

    @Test
    public void citizenReportingDialsFireBrigade() throws Exception {
        AllNationActivity all = open(AllNationActivity.class);
        all.findViewById(R.id.ll_phone).performClick();
        Intent dial = shadowOf(all).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in without placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:119", dial.getDataString());
    }

    @Test
    public void screensNothingOpensStillOpenWithTheirLayouts() throws Exception {
        // Screens no other test reaches are opened directly to check that each puts a layout into
        // the content frame; the simple class name labels a failing assertion.
        Class<?>[] screens = {com.ralraro.inspection.ui.desk.activity.InvitationActivity.class,
                com.ralraro.inspection.ui.desk.activity.DepartmentManageActivity.class,
                com.ralraro.inspection.ui.desk.activity.AppointPersonActivity.class,
                com.ralraro.inspection.ui.desk.activity.NoFinishPatrolActivity.class,
                com.ralraro.inspection.ui.desk.activity.PatrolRecordDetailActivity.class};
        for (Class<?> screen : screens) {
            android.app.Activity shown = open(screen.asSubclass(android.app.Activity.class));
            assertTrue(screen.getSimpleName(), ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
