/*
 * Drives the app through a fixed route of touches against the in-process stub server while acting
 * as the Android host itself. The screens list is a stack of activity controllers whose last entry
 * is the live screen. tap and back act on that screen, or on the topmost shown dialog, and then
 * follow starts any activity the top one launched and unwinds finished ones, handing their results
 * down. Before each tap, check walks the current root and fails on the first control that breaks a
 * rule. find and check both skip views that are not shown or have no visible rect, so only what a
 * user could see is judged.
 */
package com.telvazo.taketrip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Follows the app from the launcher by touch on a phone of 360x740dp: the consent sheet, the tabs,
 * sign-in, creating a trip, its details, cash book and edit mode, and the personal page's entries.
 * Before each touch every control of the screen (a view with a click listener, a field or a
 * switch) must have a size, lie on the screen or inside something that scrolls to it, be the view
 * a touch at its centre reaches, and show a word or a face.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")   // sizes in dp; a denser screen would stay in xUtils' statics for the next tests
public class ScreenWalkTest {
    /**
     * Stack of started screens in start order; follow pushes onto it and pops from it, and top()
     * and root() read its last entry, so it must hold at least the splash screen from the first
     * setup on.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Test
    public void everyControlOnTheWayFromTheStartIsInViewAndReachedByATouch() {
        // Called before the first activity is built, so the app reads this sandbox's server
        // address, starts signed out and has no receivers left over from earlier tests.
        StubServer server = TestServer.get();
        screens.add(Robolectric.buildActivity(SplashActivity.class, StartJobsTest.launcher()).setup());
        // A first launch shows the consent sheet as a dialog, so this tap and the check before it
        // act on the dialog's window, not the splash screen.
        tap("同意");
        tap("历史行程");
        back();
        tap("我的");
        tap("关于我们");
        back();
        tap("联系客服");
        back();
        // user_info is matched by resource id, not text; while signed out, the next lines expect
        // the sign-in fields to be on screen after it.
        tap("user_info");
        String phone = TestServer.newPhone();
        ((EditText) find("et_phone")).setText(phone);
        tap("我已阅读并同意");
        tap("获取验证码");
        // The code reaches the stub server from the app's background request, so it is polled for
        // rather than read at once; a fresh phone number keeps an earlier login's code from
        // matching.
        TestServer.waitFor(() -> server.lastSmsCode(phone) != null);
        ((EditText) find("et_code")).setText(server.lastSmsCode(phone));
        tap("登录");
        tap("意见反馈");
        back();
        tap("扫码加入行程");
        back();
        tap("线路规划高级功能");
        back();
        tap("user_info");
        back();

        tap("行程");
        tap("创建行程");
        tap("选择出发地");
        tap("北京");
        tap("下一步");
        tap("完成");
        tap("确定");
        tap("tv_trip_name");
        tap("旅行账单");
        tap("行程");
        tap("编辑");
        // 编辑 opened a PopupMenu; its edit_card item is chosen through the shadow's listener rather
        // than by touch, so nothing of the menu itself is checked.
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit_card));
        // This bypasses tap, so no follow runs; the settle lets the main looper handle what the
        // menu item posted before the next check.
        settle(300);
        tap("添加行程");
        tap("交通");
        tap("添加一天");
        tap("保存");
        tap("分享");
        // No tap follows the share tap, so the screen it leaves is checked here.
        check();
    }

    /** Checks the screen, then touches the centre of the view with this word (text, description or id). */
    private void tap(String word) {
        // Checking first means every screen on the route is checked before it is left, and a
        // failure stops the walk on the screen that has the faulty control.
        check();
        View view = find(word);
        assertNotNull("no view '" + word + "' on " + screenName(), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        int[] window = new int[2];
        view.getRootView().getLocationOnScreen(window);
        // Visible rects are in screen coordinates, while dispatch on the root wants root-relative
        // ones; for example a root placed at (0, 400) turns a centre at (180, 500) into (180,
        // 100).
        float x = seen.exactCenterX() - window[0], y = seen.exactCenterY() - window[1];
        settle(200);   // BaseActivity drops a touch that follows another within 100 ms
        long t = SystemClock.uptimeMillis();
        // Sending down and up through the root lets real dispatch pick the receiver, so an
        // overlapping view would take the touch instead of the one found.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        follow();
    }

    /**
     * A shown dialog takes the back key before the activity beneath it.
     */
    private void back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.onBackPressed();
        else top().onBackPressed();
        follow();
    }

    /** Does the host's part: starts what was started, hands results back and drops finished screens. */
    @SuppressWarnings("unchecked")
    private void follow() {
        settle(1500);
        // Only one started intent is taken per call; an activity started during the new screen's
        // own setup waits for the next follow.
        Intent next = shadowOf(top()).getNextStartedActivity();
        // An intent without a component, such as an implicit share intent, is consumed here and
        // started nowhere, so the walk stays on the current screen.
        if (next != null && next.getComponent() != null) {
            // The old top is only paused, not stopped, so it stays on the stack to receive a
            // result and resume later.
            screens.get(screens.size() - 1).pause();
            try {
                screens.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            settle(1500);
        }
        // Loops so that several screens finishing together all unwind; the first screen is never
        // removed, so top() always has one.
        while (screens.size() > 1 && top().isFinishing()) {
            Activity done = top();
            screens.remove(screens.size() - 1).pause().stop().destroy();
            // Hands the finished screen's result code and data to the screen below through its
            // shadow, matched by the intent that started it.
            shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            // Resumed after the result is delivered, so onActivityResult runs before onResume, as
            // on a device.
            screens.get(screens.size() - 1).resume();
            settle(1000);
        }
    }

    /**
     * Advances the main looper's clock in 50 ms steps, so 200 gives four steps and anything under
     * 50 gives none; the real sleep in each step lets background replies be posted between steps.
     */
    private static void settle(int millis) {
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);   // xUtils answers from its own threads
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /**
     * Scans from the newest so a dialog opened over another wins; isShowing skips entries that
     * have since been dismissed.
     */
    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private String screenName() {
        Dialog dialog = dialog();
        return (dialog != null ? dialog : top()).getClass().getSimpleName();
    }

    private View find(String word) {
        return find(root(), word);
    }

    /**
     * Depth-first, children before the view itself, so the deepest match wins and among siblings
     * the lower index wins; a hidden or fully clipped view cuts off its whole subtree.
     */
    private static View find(View view, String word) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        // Only ids with 0x7f in the top byte are looked up by entry name; other ids, and NO_ID,
        // fall through to the word match.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f && view.getResources().getResourceEntryName(view.getId()).equals(word)) return view;
        // String.valueOf turns a null description into the text null, which no route word equals.
        return word.equals(String.valueOf(view.getContentDescription())) || (view instanceof TextView && word.equals(((TextView) view).getText().toString())) ? view : null;
    }

    private void check() {
        View root = root();
        // The frame is the root's own size at its origin, the same window coordinates that rect()
        // gives.
        check(root, root, new Rect(0, 0, root.getWidth(), root.getHeight()));
    }

    private void check(View root, View view, Rect window) {
        if (!view.isShown()) return;
        // Children are checked before their parent, so the first failure names the innermost
        // faulty control.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(root, ((ViewGroup) view).getChildAt(i), window);
        // A clickable view without a listener is not judged; only listeners, fields and switches
        // count as controls.
        if (!view.hasOnClickListeners() && !(view instanceof EditText) && !(view instanceof CompoundButton)) return;
        if (view.getId() == com.google.android.material.R.id.touch_outside) return;   // a sheet's own catcher of touches beside it
        String where = screenName() + ": " + (view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName()) + " ";
        if (view.getWidth() == 0 || view.getHeight() == 0) fail(where + "is 0 px");
        Rect rect = rect(view);
        Rect seen = new Rect();
        boolean shown = view.getGlobalVisibleRect(seen);
        // A control partly outside the window or not visible at all passes only when some ancestor
        // scrolls; the message gives its rect in window coordinates.
        if ((!shown || !window.contains(rect)) && !scrolledTo(view)) fail(where + "is off the screen at " + rect.toShortString());
        if (!shown) return;
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        // Shifts the screen-based visible rect into the root's frame, which hit compares against.
        seen.offset(-at[0], -at[1]);
        View reached = hit(root, seen.centerX(), seen.centerY());
        // A field or switch without a listener may be covered by a clickable view that takes its
        // touches, e.g. a row spanning 0..360 by 100..160 over a switch at 300..340 by 110..150;
        // that counts only when the covering rect holds the whole control.
        boolean overlay = reached != null && !view.hasOnClickListeners() && rect(reached).contains(rect);
        // within also accepts a descendant of the control, since hit returns the deepest clickable
        // view; a null hit fails.
        if (!within(view, reached) && !overlay) fail(where + "is not reached by a touch at its centre");
        if (!hasWord(view) && !wordBeneath(view)) fail(where + "shows no word");
    }

    /**
     * Full bounds from getLocationInWindow, ignoring the clipping that getGlobalVisibleRect
     * applies.
     */
    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Inside a list, a pager, a scroll view or a collapsing bar, which bring it into view. */
    private static boolean scrolledTo(View view) {
        // The first scrolling ancestor is enough; whether it can actually scroll that far is not
        // checked.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof androidx.recyclerview.widget.RecyclerView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof android.widget.ScrollView || p instanceof com.google.android.material.appbar.AppBarLayout) return true;
        }
        return false;
    }

    /** The view a touch at (x, y) of the window goes to: the topmost clickable one, as dispatch picks it. */
    private static View hit(View view, int x, int y) {
        // A non-VISIBLE view hides its subtree, and bounds come from rect(), so a clipped view
        // still counts where its full rect lies.
        if (view.getVisibility() != View.VISIBLE || !rect(view).contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            // List.sort is stable, so walking from the end tries higher Z first and, at equal Z,
            // the later child, which is drawn on top.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View reached = hit(children.get(i), x, y);
                if (reached != null) return reached;
            }
        }
        // A view that is neither clickable nor long-clickable passes the touch up, and its parent
        // returns itself only if it is clickable.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View ancestor, View view) {
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) if (p == ancestor) return true;
        return false;
    }

    /** A clear view laid over a row takes the row's word. */
    private static boolean wordBeneath(View view) {
        // Only a view with no background counts as clear; a sibling lies beneath it when the
        // sibling's centre falls inside this view's rect.
        if (view.getBackground() != null || !(view.getParent() instanceof ViewGroup)) return false;
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View under = parent.getChildAt(i);
            if (under != view && rect(view).contains(rect(under).centerX(), rect(under).centerY()) && hasWord(under)) return true;
        }
        return false;
    }

    private static boolean hasWord(View view) {
        // GONE and INVISIBLE views show nothing; a description, any switch, non-empty text or any
        // hint, an image with a drawable, or any visible descendant holding one of these counts.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.getContentDescription() != null || view instanceof CompoundButton) return true;
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasWord(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }
}
