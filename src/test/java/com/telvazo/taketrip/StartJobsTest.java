/*
 * Builds SplashActivity and MainActivity directly and checks their outcomes through the shadows,
 * reading started intents, finishing state and the stored agreement instead of running a host
 * stack. The consent tests drive the sheet's own views and spans, and MainActivity's tests click
 * its bottom bar and back key.
 */
package com.telvazo.taketrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The launcher start with its consent sheet, and MainActivity's pages and back key. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @org.junit.Before
    public void setUp() {
        // Every test gets its server address set, leftover receivers dropped and login cleared
        // before any app class is built.
        TestServer.get();
    }

    /**
     * Package-private, so ScreenWalkTest starts SplashActivity with the same intent.
     */
    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Runs only what is due now without moving the clock, so delayed posts stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchAgreeOpensMainAndIsRemembered() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        TextView content = sheet.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected in the consent text; the first must open
        // ShowHtmlActivity.
        assertEquals(2, links.length);
        // The span is clicked directly because it is not a view that performClick could reach.
        links[0].onClick(content);
        Intent html = shadowOf(splash).getNextStartedActivity();
        assertEquals(ShowHtmlActivity.class.getName(), html.getComponent().getClassName());

        sheet.findViewById(R.id.btn_yes).performClick();
        // Runs anything the agree click posted before the started activity and finishing state are
        // read.
        idle();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The agreement must be stored, which is what lets a later launch skip the sheet.
        assertTrue(splash.getSharedPreferences("privacy_permissions", Context.MODE_PRIVATE).getBoolean("is_agree", false));
    }

    @Test
    public void firstLaunchDisagreeClosesApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws InterruptedException {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is in place before the splash reads it.
        context.getSharedPreferences("privacy_permissions", Context.MODE_PRIVATE).edit().putBoolean("is_agree", true).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
        Intent main = null;
        // MainActivity is not started right after setup, so this polls up to 50 times with 100 ms
        // of real sleep, about 5 s, idling the looper each time.
        for (int i = 0; i < 50 && main == null; i++) {
            Thread.sleep(100);
            idle();
            main = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void bottomBarSwitchesPagesAndOpensCreate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.view_pager2);
        assertEquals(0, pager.getCurrentItem());
        // dd1 and dd2 switch pages in place, while dd3 is expected to start TripCreateActivity.
        main.findViewById(R.id.dd2).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.dd1).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.dd3).performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(TripCreateActivity.class.getName(), create.getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle does not move the clock, so the second back falls well inside the two-second
        // window: the first only arms the exit, the second finishes.
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }
}
