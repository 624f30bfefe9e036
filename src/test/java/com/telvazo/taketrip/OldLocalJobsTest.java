/*
 * Covers the screens that keep their data on the device: free routes stored through RouteDBHelper,
 * account books through AccountingDBHelper, and the settings page's cache clearing and logout.
 * Tests drive each screen by clicking, then check the visible text and, for routes, the rows read
 * back through routes. Because both DB helpers are held in static fields, setUp clears them before
 * each test. List rows are reached through row, which lays out the RecyclerView first so the
 * wanted position has a view.
 */
package com.telvazo.taketrip;

import static com.telvazo.taketrip.TestServer.click;
import static com.telvazo.taketrip.TestServer.lastToast;
import static com.telvazo.taketrip.TestServer.swipeLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.datebase.AccountingDBHelper;
import com.telvazo.taketrip.datebase.FreeRouteInfo;
import com.telvazo.taketrip.datebase.RouteDBHelper;
import com.telvazo.taketrip.manger.UserManger;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Older version, local storage and settings: free routes, account books, settings. */
@RunWith(RobolectricTestRunner.class)
public class OldLocalJobsTest {

    @Before
    public void setUp() {
        // The helpers keep their first Context in a static field; each test has a new application.
        RouteDBHelper.routeDBHelper = null;
        // Both helpers are cleared, so each opens on the new application's Context the next time
        // it is asked for.
        AccountingDBHelper.accountingDBHelper = null;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A RecyclerView creates item views only after layout, so the list is measured and laid out at
     * 1080x8000 first; a position that still has no holder makes itemView throw a
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the last dialog and fails unless it is showing, so a step that expected a dialog
     * stops at the first one missing.
     */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * which is a DialogInterface button constant such as BUTTON_POSITIVE; the latest dialog must
     * be an AlertDialog or the cast fails.
     */
    private static void alert(int which) {
        click(((AlertDialog) dialog()).getButton(which));
    }

    /**
     * Opens the link, queries with the given SQL condition and closes the link, so each call reads
     * the rows as currently saved.
     */
    private static List<FreeRouteInfo> routes(String where) {
        RouteDBHelper db = RouteDBHelper.getInstance(RuntimeEnvironment.getApplication(), 1);
        db.openReadLink();
        List<FreeRouteInfo> list = db.query(where);
        db.closeLink();
        return list;
    }

    /** Adds an item of a kind on the current day and fills its edit sheet with a name and a price. */
    private static void addItem(Activity a, int kind, String name, String price) {
        click(a.findViewById(R.id.content_add));
        click(dialog().findViewById(kind));
        RecyclerView content = a.findViewById(R.id.recycler_content);
        // The item just added is the last row, at position itemCount - 1; clicking it opens its
        // edit sheet.
        click(row(content, content.getAdapter().getItemCount() - 1));
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.edit_name)).setText(name);
        ((EditText) edit.findViewById(R.id.edit_price)).setText(price);
        click(edit.findViewById(R.id.btn_ok));
    }

    // ---- free routes ----

    @Test
    public void freeRouteIsCreatedWithItemsEditedAndFinished() throws Exception {
        // Builds a route with two items, saves it, edits its name and length from the details
        // screen, then marks it finished, checking the stored row after each step.
        FreeRouteCreateActivity create = start(FreeRouteCreateActivity.class, new Intent());
        click(create.findViewById(R.id.left_add));            // leaves the example, day 1
        addItem(create, R.id.btn_hotel, "锦江之星", "200");
        addItem(create, R.id.btn_scenic, "西湖", "0");
        ((EditText) create.findViewById(R.id.et_name)).setText("杭州两日");
        // Done asks for confirmation; the positive button saves the route and closes the screen.
        click(create.findViewById(R.id.btn_done));
        alert(DialogInterface.BUTTON_POSITIVE);
        assertTrue(create.isFinishing());

        // state=0 selects unfinished routes; the same route reads state 1 after it is finished.
        List<FreeRouteInfo> saved = routes("state=0");
        assertEquals(1, saved.size());
        FreeRouteInfo route = saved.get(0);
        // The price is the sum of the items with a unit: 200 + 0 gives 200元; one day gives 1天.
        assertEquals("200元", route.price);
        assertEquals("1天", route.days);
        // data is a JSON array of days, each an array of items; day 1's first item is checked for
        // viewType 1004 and its second for the scenic name.
        JSONArray day = new JSONArray(route.data).getJSONArray(0);
        assertEquals(1004, day.getJSONObject(0).getInt("viewType"));
        assertEquals("西湖", day.getJSONObject(1).getString("name"));

        FreeRouteDetailsActivity details = start(FreeRouteDetailsActivity.class, new Intent().putExtra("id", route.id));
        assertEquals("杭州两日", text(details, R.id.trip_title));
        click(details.findViewById(R.id.btn_done));            // edit mode
        ((EditText) details.findViewById(R.id.et_name)).setText("杭州三日");
        // Adding a day in edit mode makes the saved route two days long.
        click(details.findViewById(R.id.left_add));
        click(details.findViewById(R.id.btn_done));            // save
        // routes is queried again for each check so the values come from the saved row.
        assertEquals("杭州三日", routes("id=" + route.id).get(0).name);
        assertEquals("2天", routes("id=" + route.id).get(0).days);

        click(details.findViewById(R.id.btn_finish));
        alert(DialogInterface.BUTTON_POSITIVE);
        assertEquals("您已成功完成该行程", lastToast());
        assertEquals(1, routes("id=" + route.id).get(0).state);
    }

    // ---- account books ----

    @Test
    public void accountBookWithItemsAndStatistics() {
        // Creates a book, adds three typed records, checks totals and per-type statistics, edits
        // one record, reopens the screen to read the stored data, then deletes every record.
        AccountingActivity a = start(AccountingActivity.class, new Intent());
        click(a.findViewById(R.id.btn_add_book));
        ((EditText) dialog().findViewById(R.id.edit_name)).setText("云南之行");
        click(dialog().findViewById(R.id.btn_ok));
        // Opening the new book's row shows its records view with the book's name.
        click(row(a.findViewById(R.id.recycler_view), 0));
        assertEquals("云南之行", text(a, R.id.item_name));

        String[][] items = {{"餐饮", "过桥米线", "30"}, {"住宿", "客栈", "180"}, {"餐饮", "鲜花饼", "20"}};
        for (String[] item : items) {
            click(a.findViewById(R.id.btn_add_accounting));
            Dialog add = dialog();
            // The type comes from a popup menu; the listener is called directly with the item
            // whose title matches.
            click(add.findViewById(R.id.edit_type));
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            for (int i = 0; i < menu.getMenu().size(); i++) {
                if (menu.getMenu().getItem(i).getTitle().toString().equals(item[0])) {
                    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                }
            }
            ((EditText) add.findViewById(R.id.edit_name)).setText(item[1]);
            ((EditText) add.findViewById(R.id.edit_price)).setText(item[2]);
            click(add.findViewById(R.id.btn_ok));
        }
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recycler_item)).getAdapter().getItemCount());
        // Total of the three prices: 30 + 180 + 20 = 230.
        assertEquals("230", text(a, R.id.item_price));

        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_statistics).getVisibility());
        assertEquals("230", text(a, R.id.price_all));
        // Dining sums both 餐饮 records, 30 + 20 = 50; shopping has none, so it shows 0.
        assertEquals("50", text(a, R.id.price_canyin));
        assertEquals("180", text(a, R.id.price_zhusu));
        assertEquals("0", text(a, R.id.price_gouwu));

        click(row(a.findViewById(R.id.recycler_item), 0));   // the record added last, 鲜花饼 20
        ((EditText) dialog().findViewById(R.id.edit_price)).setText("25");
        click(dialog().findViewById(R.id.btn_ok));

        AccountingActivity again = start(AccountingActivity.class, new Intent());   // stored in the local tables
        click(row(again.findViewById(R.id.recycler_view), 0));
        // The edit raised 20 to 25, so the reopened book totals 30 + 180 + 25 = 235 and dining 30
        // + 25 = 55.
        assertEquals("235", text(again, R.id.item_price));
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.recycler_item)).getAdapter().getItemCount());
        ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals("55", text(again, R.id.price_canyin));

        // once the last record is swiped away and deleted, the statistics are all zero
        ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(0).select();
        RecyclerView records = again.findViewById(R.id.recycler_item);
        // Row 0 is swiped three times; each swipe opens a confirm alert whose positive button
        // deletes that record, leaving none.
        for (int i = 0; i < 3; i++) {
            swipeLeft(records, row(records, 0));
            alert(DialogInterface.BUTTON_POSITIVE);
        }
        ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals("0", text(again, R.id.price_all));
        assertEquals("0", text(again, R.id.price_canyin));
    }

    // ---- settings ----

    @Test
    public void cacheIsCleared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A 4096-byte file in the cache directory shows as 4096 / 1024 = 4.00KB, and as 0B once
        // cleared.
        File cached = new File(app.getCacheDir(), "image_cache/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity a = start(SettingActivity.class, new Intent());
        assertEquals("4.00KB", text(a, R.id.tv_cache));

        click(a.findViewById(R.id.ll_clear_cache));
        alert(DialogInterface.BUTTON_POSITIVE);
        assertEquals("清除成功", lastToast());
        assertFalse(cached.exists());
        assertEquals("0B", text(a, R.id.tv_cache));
    }

    @Test
    public void logOutFromSettings() {
        TestServer.loginByPhone();
        SettingActivity a = start(SettingActivity.class, new Intent());
        click(a.findViewById(R.id.setting_login_out));
        alert(DialogInterface.BUTTON_POSITIVE);
        assertEquals("退出登录成功！", lastToast());
        assertFalse(UserManger.isLogin());
        // After logout the whole login_sp_info preferences file is empty, not just the user_login
        // flag.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("login_sp_info", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(a.isFinishing());
    }
}
