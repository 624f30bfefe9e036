/*
 * Tests the sharing side of trips under Robolectric against the stub server: the cash book, the
 * share card and its QR flags, joining by QR, collections, share records and the trip image
 * screen. Setup such as creating or collecting a trip goes through api(), which posts as the
 * logged-in user and fails the test on any refused reply; screens are then built straight from
 * intents. Native graphics mode draws and decodes bitmaps for real, so a share card saved to
 * Robolectric's media store can later be picked from the album and have its QR read back. Several
 * tests log in more than once, since each loginByPhone switches the session, and server.setVip
 * changes a user's VIP state between steps.
 */
package com.telvazo.taketrip;

import static com.telvazo.taketrip.TestServer.click;
import static com.telvazo.taketrip.TestServer.lastToast;
import static com.telvazo.taketrip.TestServer.loginByPhone;
import static com.telvazo.taketrip.TestServer.swipeLeft;
import static com.telvazo.taketrip.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.fragment.FragmentTripDetailsCashBook;
import com.telvazo.taketrip.http.HttpBean;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.UserManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.http.RequestParams;

import java.io.InputStream;
import java.time.Duration;

import stubserver.StubServer;

/** Cash book, sharing by QR, joining, collections, share records, trip image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripShareJobsTest {
    /**
     * The shared stub server; tests use its base URL and its setVip switch.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    // ---- helpers ----

    /** Setup through the server's API as the app calls it (token trio of the logged-in user). */
    private HttpBean api(String path, String... kv) {
        // Paths are relative to the API root, so "trip/add" posts to baseUrl +
        // "go_play_api/trip/add".
        RequestParams params = new RequestParams(server.baseUrl() + "go_play_api/" + path);
        for (int i = 0; i < kv.length; i += 2) params.addBodyParameter(kv[i], kv[i + 1]);
        HttpBean[] reply = new HttpBean[1];
        HttpUtils.start().postWithToken(params, bean -> reply[0] = bean);
        waitFor(() -> reply[0] != null);
        // A refused reply fails right here with the server's message, so a setup error shows at
        // the call that caused it.
        assertTrue(reply[0].msg, reply[0].state);
        return reply[0];
    }

    private TripListBean newTrip(String name, String... qrFlagsOn) {
        // Every trip made here is two days long, with one card on the first day and none on the
        // second.
        HttpBean bean = api("trip/add", "trip_name", name, "trip_days", "2", "trip_start_location", "杭州",
                "trip_details", "[[{\"viewType\":1006,\"name\":\"集合\",\"note\":\"八点西湖边\"}],[]]");
        // The reply's data is the new trip; reading it as TripListBean gives its id and share
        // code.
        TripListBean trip = new Gson().fromJson(bean.data.toString(), TripListBean.class);
        // Each key passed turns that QR flag on, for example newTrip(name, "trip_can_collect")
        // lets others collect the trip; with no keys the flags stay at the server's defaults.
        for (String key : qrFlagsOn) {
            api("trip/changeQrState", "trip_id", String.valueOf(trip.getTrip_id()), "change_key", key, "change_state", "1");
        }
        return trip;
    }

    private static TripDetailsActivity openDetails(TripListBean trip) {
        // The trip bean goes in as the extra the details screen is opened with, so no list screen
        // is needed first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity.class)
                .putExtra("reg_broad_intent_data", trip);
        return Robolectric.buildActivity(TripDetailsActivity.class, intent).setup().get();
    }

    /** Lets the main looper's clock run (layout passes, animations, posted work). */
    private static void settle() {
        // Half a second of looper time; helpers call it before reading dialogs or rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The next screen the activity started (after a server reply); on none, says the last toast. */
    private static Intent nextStarted(Activity from) {
        // waitFor reports a timeout as an AssertionError; the rethrow adds the last toast, so a
        // refused step shows the app's own message.
        try {
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("nothing started; last toast: " + lastToast());
        }
        return shadowOf(from).getNextStartedActivity();
    }

    private static Dialog latestDialog() {
        settle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible row whose view `id` shows `value`, or null. */
    private static View row(RecyclerView list, int id, String value) {
        // Only the rows laid out right now are searched, so a row scrolled off screen is not
        // found; returning null lets tests assert that a row is gone.
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            View v = child.findViewById(id);
            if (v instanceof TextView && value.equals(((TextView) v).getText().toString())) return child;
        }
        return null;
    }

    private static void grantAlbumAndCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // Read, write and camera permissions are granted up front so the album and scanner flows
        // do not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** The newest picture of the album (Robolectric's media store), or null. */
    private static Uri newestAlbumPicture(Activity activity) {
        // External images are tried before internal ones; ordering by _ID descending puts the
        // newest inserted picture first.
        for (Uri base : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI}) {
            try (Cursor c = activity.getContentResolver().query(base, new String[]{MediaStore.MediaColumns._ID}, null, null,
                    MediaStore.MediaColumns._ID + " DESC")) {
                if (c != null && c.moveToFirst()) return ContentUris.withAppendedId(base, c.getLong(0));
            }
        }
        return null;
    }

    private static DialogFragment openShareCard(TripDetailsActivity details) {
        click(details.findViewById(R.id.btn_share));
        settle();
        DialogFragment sheet = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("tripShareCode");
        assertNotNull(sheet);
        return sheet;
    }

    /** Saves the trip's share card to the album from its details screen; returns the picture. */
    private static Uri saveShareCard(TripDetailsActivity details, DialogFragment sheet) throws Exception {
        grantAlbumAndCamera();
        // btn_yes saves the card; the toast says it worked, and decoding the stored picture shows
        // that a real image was written.
        click(sheet.requireView().findViewById(R.id.btn_yes));
        assertEquals("保存成功", lastToast());
        Uri picture = newestAlbumPicture(details);
        try (InputStream in = details.getContentResolver().openInputStream(picture)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
        return picture;
    }

    // ---- cash book ----

    @Test
    public void cashBookNeedsVipThenAddsEditsDeletesAndShowsStatistics() {
        // The phone is kept so this same user can be given VIP later.
        String phone = loginByPhone();
        TripDetailsActivity details = openDetails(newTrip("账本之旅"));
        ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(1).select();
        Fragment book = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentTripDetailsCashBook) book = f;
        }
        View page = book.requireView();
        // The page shows its empty message until the first record exists.
        waitFor(() -> page.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        assertEquals("您还没有记账，去试试吧", text(page, R.id.error_msg));

        // without VIP the server answers 333: toast and the VIP screen
        addRecord(page.findViewById(R.id.error_button), R.id.food, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_point, R.id.keyboard_5);
        waitFor(() -> "旅行记账为VIP功能，如需使用请开通VIP后使用".equals(lastToast()));
        assertEquals(VipOpenActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // The expiry is in seconds: now plus 86400, one day ahead.
        server.setVip(phone, true, System.currentTimeMillis() / 1000 + 86400);
        addRecord(page.findViewById(R.id.error_button), R.id.food, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_point, R.id.keyboard_5);
        // Totals show two decimals, so 12.5 reads 12.50; adding 30 with keys 3 and 0 makes 42.50.
        waitFor(() -> "12.50".equals(text(page, R.id.trip_all_price)));
        addRecord(page.findViewById(R.id.btn_add_accounting), R.id.traffic, R.id.keyboard_3, R.id.keyboard_0);
        waitFor(() -> "42.50".equals(text(page, R.id.trip_all_price)));
        RecyclerView list = page.findViewById(R.id.recycler_item);
        // Rows show one decimal, as in "30.0", and are looked up by that text.
        assertEquals("交通", text(row(list, R.id.price, "30.0"), R.id.type));

        // edit: 12.5 -> 20
        click(row(list, R.id.price, "12.5"));
        Dialog sheet = latestDialog();
        // Four backspaces clear the four characters of "12.5" before keys 2 and 0 type 20, so the
        // total becomes 20 + 30 = 50.00.
        for (int i = 0; i < 4; i++) click(sheet.findViewById(R.id.keyboard_back));
        click(sheet.findViewById(R.id.keyboard_2));
        click(sheet.findViewById(R.id.keyboard_0));
        click(sheet.findViewById(R.id.submit));
        waitFor(() -> "50.00".equals(text(page, R.id.trip_all_price)));
        assertNotNull(row(list, R.id.price, "20.0"));

        // The statistics dialog splits the 50.00 total by category: food 20.00 and traffic 30.00.
        click(page.findViewById(R.id.statistics));
        Dialog statistics = latestDialog();
        assertEquals("50.00", text(statistics.getWindow().getDecorView(), R.id.total));
        assertEquals("20.00", text(statistics.getWindow().getDecorView(), R.id.price_food));
        assertEquals("30.00", text(statistics.getWindow().getDecorView(), R.id.price_traffic));
        statistics.dismiss();

        // swipe deletes after the confirm
        swipeLeft(list, row(list, R.id.price, "30.0"));
        // A swipe only asks first; confirming deletes the record, the total falls back to 20.00
        // and the 30.0 row disappears.
        Dialog confirm = latestDialog();
        assertEquals("您确定要删除这一条记账记录吗？", text(confirm.getWindow().getDecorView(), R.id.msg));
        click(confirm.findViewById(R.id.submit));
        waitFor(() -> "20.00".equals(text(page, R.id.trip_all_price)));
        assertEquals(null, row(list, R.id.price, "30.0"));
    }

    /** Opens the record sheet with `opener`, picks the category, types the keys, submits. */
    private static void addRecord(View opener, int category, int... keys) {
        // The category is chosen before the keys are typed, and submit sends the record.
        click(opener);
        Dialog sheet = latestDialog();
        click(sheet.findViewById(category));
        for (int key : keys) click(sheet.findViewById(key));
        click(sheet.findViewById(R.id.submit));
    }

    // ---- share card ----

    @Test
    public void shareCardTogglesPermissionsOnServerAndSavesToAlbum() throws Exception {
        loginByPhone();
        TripListBean trip = newTrip("分享之旅");
        TripDetailsActivity details = openDetails(trip);
        DialogFragment sheet = openShareCard(details);
        View card = sheet.requireView();
        // For a trip made without flags the card opens with a drawn QR, copy switched off and scan
        // switched on.
        assertTrue(((ImageView) card.findViewById(R.id.iv_qr)).getDrawable() instanceof BitmapDrawable);
        assertFalse(((SwitchMaterial) card.findViewById(R.id.switch_copy)).isChecked());
        assertTrue(((SwitchMaterial) card.findViewById(R.id.switch_scan)).isChecked());

        // The first tap turns copy on once the server replies; an immediate second tap is turned
        // away with the too-fast toast instead of being sent.
        click(card.findViewById(R.id.click_copy));
        waitFor(() -> ((SwitchMaterial) card.findViewById(R.id.switch_copy)).isChecked());
        click(card.findViewById(R.id.click_copy));
        assertEquals("你操作的太快了，请稍后再试", lastToast());
        // Scan is switched off once its reply arrives.
        click(card.findViewById(R.id.click_scan));
        waitFor(() -> !((SwitchMaterial) card.findViewById(R.id.switch_scan)).isChecked());

        // the server holds the new flags
        TripListBean stored = new Gson().fromJson(api("trip/getTripData").data.optJSONArray("list").optString(0), TripListBean.class);
        assertEquals(1, stored.getTrip_can_copy());
        assertEquals(0, stored.getTrip_can_scan());

        // Saving the card also closes the sheet, checked once the looper has run.
        saveShareCard(details, sheet);
        settle();
        assertFalse(sheet.isAdded());

        // the screen is made again (a configuration change) while the card is showing
        org.robolectric.android.controller.ActivityController<TripDetailsActivity> again =
                Robolectric.buildActivity(TripDetailsActivity.class, details.getIntent()).setup();
        openShareCard(again.get());
        again.recreate();
        settle();
        assertNotNull(again.get().findViewById(R.id.btn_share));
        assertEquals(null, again.get().getSupportFragmentManager().findFragmentByTag("tripShareCode"));
        assertFalse("创建二维码失败".equals(lastToast()));
    }

    // ---- joining a shared trip ----

    @Test
    public void joinByQrFromAlbumThenCollectAndCopyWithVip() throws Exception {
        loginByPhone();
        // The shared trip has both the collect and copy flags on.
        TripListBean shared = newTrip("朋友的行程", "trip_can_collect", "trip_can_copy");
        TripDetailsActivity owner = openDetails(shared);
        Uri picture = saveShareCard(owner, openShareCard(owner));
        // The owner's name is read before the next login replaces the session, to compare with the
        // share screen.
        String ownerName = UserManger.getUserName();

        // The second login is the joining user, whose phone is given VIP later.
        String phone = loginByPhone();
        grantAlbumAndCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.dd2));
        // camera: the scanner screen starts as far as Robolectric's camera allows
        click(main.findViewById(R.id.join_trip));
        // cream starts the scanner for a result; clearing the plain started queue leaves
        // nextStarted to see only what comes after.
        click(latestDialog().findViewById(R.id.cream));
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).clearNextStartedActivities();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        assertNotNull(scanner.findViewById(R.id.dbv_custom));
        // close finishes the scanner without a scan.
        click(scanner.findViewById(R.id.close));
        assertTrue(scanner.isFinishing());

        // album: the saved card is picked and decoded
        click(main.findViewById(R.id.join_trip));
        // photo starts an ACTION_PICK; answering it with the saved card's URI makes main decode
        // the QR and open the shared trip.
        click(latestDialog().findViewById(R.id.photo));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).clearNextStartedActivities();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent next = nextStarted(main);
        assertEquals(TripShareDetailsActivity.class.getName(), next.getComponent().getClassName());

        TripShareDetailsActivity details = Robolectric.buildActivity(TripShareDetailsActivity.class, next).setup().get();
        assertEquals("朋友的行程", text(details.getWindow().getDecorView(), R.id.tv_trip_name));
        assertEquals(ownerName, text(details.getWindow().getDecorView(), R.id.share_user_name));
        // Collecting disables the button once the server accepts it.
        click(details.findViewById(R.id.btn_collect));
        waitFor(() -> !details.findViewById(R.id.btn_collect).isEnabled());

        // copying needs VIP: first the VIP screen, then (VIP restored at start) the copy
        click(details.findViewById(R.id.btn_copy));
        assertEquals("一键复制行程为VIP功能，如需使用请开通VIP后使用", lastToast());
        assertEquals(VipOpenActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // After VIP is granted on the server, building a MainActivity makes the app reload the
        // user until isVip turns true.
        server.setVip(phone, true, System.currentTimeMillis() / 1000 + 86400);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(UserManger::isVip);
        click(details.findViewById(R.id.btn_copy));
        // Success comes as an alert whose msg starts with the success text; its OK closes the
        // share screen, and the copy is then first in this user's own trip list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.msg).startsWith("行程复制成功"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertTrue(details.isFinishing());
        assertEquals("朋友的行程", api("trip/getTripData").data.optJSONArray("list").optJSONObject(0).optString("trip_name"));
    }

    // ---- collections and share records ----

    /** The owner shares a collectable trip, the collector collects it; returns {owner, collector} phones. */
    private String[] collected(String name) {
        // Two logins in turn: the first phone owns a collectable trip, the second collects it by
        // id and share code and stays logged in.
        String owner = loginByPhone();
        TripListBean trip = newTrip(name, "trip_can_collect");
        String collector = loginByPhone();
        api("trip/collectShareTrip", "trip_id", String.valueOf(trip.getTrip_id()), "share_code", trip.getTrip_share_code());
        return new String[]{owner, collector};
    }

    @Test
    public void collectionsOpenTheTripAndSwipeDeletes() {
        collected("收藏的行程");
        // The list loads as the collector, the user left logged in by collected().
        CollectListActivity list = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        waitFor(() -> list.findViewById(R.id.loading).getVisibility() == View.GONE);
        View row = row(rows, R.id.tv_trip_name, "收藏的行程");
        click(row);
        Intent open = nextStarted(list);
        assertEquals(TripShareDetailsActivity.class.getName(), open.getComponent().getClassName());
        TripShareDetailsActivity details = Robolectric.buildActivity(TripShareDetailsActivity.class, open).setup().get();
        // Opened from collections, the share screen hides the collect button because the trip is
        // already collected.
        assertEquals(View.GONE, details.findViewById(R.id.btn_collect).getVisibility());
        assertEquals("收藏的行程", text(details.getWindow().getDecorView(), R.id.tv_trip_name));

        // Swipe plus confirm removes the collection, after which the list shows its empty message.
        swipeLeft(rows, row);
        click(latestDialog().findViewById(R.id.submit));
        waitFor(() -> "已删除收藏".equals(lastToast()));
        assertEquals("您还没有收藏过行程", text(list.getWindow().getDecorView(), R.id.error_msg));
    }

    @Test
    public void revokingAShareRecordInvalidatesTheCollection() {
        String[] users = collected("被取消的行程");
        // The owner logs back in to see who collected the trip.
        loginByPhone(users[0]);
        ShareListActivity records = Robolectric.buildActivity(ShareListActivity.class).setup().get();
        View page = records.findViewById(R.id.list);
        // The record rows live in the first child of the R.id.list container.
        RecyclerView rows = (RecyclerView) ((ViewGroup) page).getChildAt(0);
        waitFor(() -> page.findViewById(R.id.loading).getVisibility() == View.GONE);
        View row = row(rows, R.id.text, "收藏了你的行程：“被取消的行程”");
        assertNotNull(row);
        // Tapping a record asks for a confirm; confirming cancels that collection and leaves the
        // records empty.
        click(row);
        click(latestDialog().findViewById(R.id.submit));
        waitFor(() -> "已删除收藏".equals(lastToast()));
        assertEquals("没有用户收藏你的行程记录", text(records.getWindow().getDecorView(), R.id.error));

        // Back as the collector, the collection is still listed but marked invalid, and tapping it
        // only shows a toast.
        loginByPhone(users[1]);
        CollectListActivity list = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        RecyclerView collects = list.findViewById(R.id.list);
        waitFor(() -> list.findViewById(R.id.loading).getVisibility() == View.GONE);
        View invalid = row(collects, R.id.tv_trip_name, "被取消的行程");
        assertEquals("已失效", text(invalid, R.id.state));
        click(invalid);
        assertEquals("行程所有者已取消分享，你无法查看该行程", lastToast());
    }

    // ---- trip image ----

    @Test
    public void tripImageShowsServedPictureAndSavesIt() {
        // The image URL points to a picture the stub server serves.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripDetailsImgActivity.class)
                .putExtra("img_url", server.baseUrl() + "go_play/wechatCustomer.png");
        TripDetailsImgActivity activity = Robolectric.buildActivity(TripDetailsImgActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.details_image);
        // The wait ends only once the drawable is loaded and is 240 pixels wide.
        waitFor(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 240);

        grantAlbumAndCamera();
        // The threads alive before the tap are recorded, so any new one belongs to the save.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        click(activity.findViewById(R.id.btn_download));
        // Saving ends in an AlertDialog titled with the success text, and a picture then exists in
        // the album.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("保存成功", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        assertNotNull(newestAlbumPicture(activity));
        // the thread that fetched and saved the picture has ended
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> !before.contains(t) && t.getName().startsWith("Thread-")));
    }
}
