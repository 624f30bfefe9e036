/*
 * Drives the trip screens end to end under Robolectric against the shared stub server, logging in
 * by phone and then tapping real views instead of calling activity methods. Setup data goes
 * straight to the server through post(), so a screen only sees it by loading or refreshing.
 * Screens open through start() or next(), and both record their controllers for tearDown to close.
 * Helpers lay lists out before reading rows, wait for server replies with waitFor, and hand
 * results such as a picked city back to the caller. Each test checks what the screens show and,
 * where it matters, what the server stored.
 */
package com.telvazo.taketrip;

import static com.telvazo.taketrip.TestServer.click;
import static com.telvazo.taketrip.TestServer.lastToast;
import static com.telvazo.taketrip.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvazo.taketrip.cityselect.SelectCityActivity;
import com.telvazo.taketrip.fragment.FragmentTripDetailsTrip;
import com.telvazo.taketrip.http.HttpBean;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.xutils.http.RequestParams;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/** Trip jobs (new API): list, create, details and cards, edit info, finish/history, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {

    /**
     * Controllers of every activity a test started, in start order; tearDown walks them from the
     * end.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // Makes sure the shared stub server exists before any screen or post() call needs it.
        TestServer.get();
    }

    @After
    public void tearDown() {
        // Closing the newest first lets a screen go before the one that opened it; each controller
        // is paused, stopped and destroyed.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
    }

    /** A trip/* call with the logged-in session, made elsewhere than the screen under test. */
    private static HttpBean post(String path, String... keyValues) {
        RequestParams params = new RequestParams(HttpUrl.trip() + path);
        // keyValues alternates names and values, so ("trip_name", "周末") becomes a single body
        // parameter trip_name=周末.
        for (int i = 0; i < keyValues.length; i += 2) params.addBodyParameter(keyValues[i], keyValues[i + 1]);
        // A one-element array lets the callback lambda store the reply, because a lambda cannot
        // assign a local variable; waitFor then polls until it is filled.
        HttpBean[] reply = new HttpBean[1];
        HttpUtils.start().postWithToken(params, bean -> reply[0] = bean);
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the Activity the given one asked for. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Reading the next started intent also consumes it, so a second call sees the start after
        // it; the class check fails at once if the screen opened something else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Across a real start the extras arrive as copies, not the caller's objects.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return start(type, copy);
    }

    /** Opens the city picker from the caller's view, lets choose() pick, hands the result back. */
    private void pickCity(Activity caller, int openerId, Consumer<SelectCityActivity> choose) {
        click(caller.findViewById(openerId));
        // The picker is read from the for-result queue, but the same start is also queued as a
        // plain started activity, so that copy is dropped to keep a later next() from reading the
        // picker instead of the screen that follows.
        ShadowActivity.IntentForResult pick = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).getNextStartedActivity();
        SelectCityActivity city = start(SelectCityActivity.class, pick.intent);
        choose.accept(city);
        // choose must end with a pick that finishes the picker; its result code and intent are
        // then delivered to the caller the way onActivityResult would receive them.
        assertTrue(city.isFinishing());
        shadowOf(caller).receiveResult(pick.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
    }

    /** The row view at a position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // A fixed 1080 by 4000 measure and layout gives the list room to bind its rows; without
        // this pass findViewHolderForAdapterPosition finds no holder and reading itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The OK button of the Alert the screen shows next (waits for the reply that opens it). */
    private static View alertButton() {
        // The dialog opens only after the server replies, and the latest dialog may be of another
        // kind, so the wait also requires a submit button inside it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.submit) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.submit);
    }

    /** MainActivity once its trip page has loaded the given number of trips (0: its empty message shows). */
    private MainActivity mainWithTrips(int count) {
        MainActivity main = start(MainActivity.class, null);
        // The loading view going away means the first reply has been handled; only then are the
        // row count and the empty message checked, for example count 0 expects error VISIBLE and
        // count 1 expects it GONE.
        waitFor(() -> main.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(count, tripList(main).getAdapter().getItemCount());
        assertEquals(count == 0 ? View.VISIBLE : View.GONE, main.findViewById(R.id.error).getVisibility());
        return main;
    }

    /** Taps the first trip row; TripFragment opens its details. */
    private TripDetailsActivity openTrip(MainActivity main) {
        click(row(tripList(main), 0));
        return next(main, TripDetailsActivity.class);
    }

    /** Picks an entry of the popup menu just shown (null: its first). */
    private static void pickMenu(Integer itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is called directly instead of tapping a popup row; with a null id the
        // first entry is chosen, which addCard uses for fields filled from a menu. Idling the
        // looper then runs whatever the handler posted.
        shadowOf(menu).getOnMenuItemClickListener()
                .onMenuItemClick(itemId == null ? menu.getMenu().getItem(0) : menu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds a card of the kind behind typeButton to the shown day, taps it and fills its sheet:
     * pairs of view id and text (null text: the first entry of the field's menu).
     */
    private static void addCard(Activity details, int typeButton, Object... idAndText) {
        // Opens the card-type dialog and taps the chosen type, which appends an empty card to the
        // shown day.
        click(details.findViewById(R.id.content_add));
        click(ShadowDialog.getLatestDialog().findViewById(typeButton));
        RecyclerView cards = details.findViewById(R.id.recycler_content);
        // The new card is the last row, so when n cards exist after adding it sits at position n -
        // 1; tapping it opens its edit sheet.
        click(row(cards, cards.getAdapter().getItemCount() - 1));
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int i = 0; i < idAndText.length; i += 2) {
            TextView field = sheet.findViewById((Integer) idAndText[i]);
            // A null text opens the field's menu and takes its first entry; any other value is
            // typed into the field.
            if (idAndText[i + 1] == null) {
                click(field);
                pickMenu(null);
            } else {
                field.setText((String) idAndText[i + 1]);
            }
        }
        click(sheet.findViewById(R.id.submit));
        // The sheet closing after submit shows that the entries were accepted.
        assertFalse(sheet.isShowing());
    }

    private static RecyclerView tripList(MainActivity main) {
        return main.findViewById(R.id.recycler);
    }

    /** A pull on the list: SwipeRefreshLayout hands it to the app's listener when its spinner settles. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // setRefreshing(true) alone does not call the OnRefreshListener, so the listener is read
        // from SwipeRefreshLayout's private mListener field and called by hand, as a real pull
        // would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // One second of looper time lets the spinner settle and the refresh request's posted work
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tripListShowsEmptyMessageRefreshesAndHistoryIsEmpty() throws Exception {
        TestServer.loginByPhone();
        MainActivity main = mainWithTrips(0);
        assertEquals("您还没有行程数据哦，请前往创建~", ((TextView) main.findViewById(R.id.error_msg)).getText().toString());

        // The trip is added behind the screen's back, so the list only learns of it through the
        // pull; trip_details "[[]]" means one day with no cards.
        assertTrue(post("add", "trip_name", "周末", "trip_days", "1", "trip_details", "[[]]",
                "trip_start_location", "杭州").state);
        pullToRefresh(main.findViewById(R.id.swipe_refresh));
        waitFor(() -> tripList(main).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, main.findViewById(R.id.error).getVisibility());

        // The only trip is still active, so history has nothing to show and displays its empty
        // text once its request returns.
        click(main.findViewById(R.id.btn_history));
        TripHistoryActivity history = next(main, TripHistoryActivity.class);
        TextView error = history.findViewById(R.id.error);
        waitFor(() -> "没有历史记录".equals(error.getText().toString()));
    }

    @Test
    public void createTripWithCityFromPickerThenSecondNeedsVip() {
        TestServer.loginByPhone();
        MainActivity main = mainWithTrips(0);
        click(main.findViewById(R.id.dd3));
        TripCreateActivity create = next(main, TripCreateActivity.class);

        // Going on without a start city is refused with a toast, and the screen stays on the same
        // step.
        click(create.findViewById(R.id.btn_next));
        assertEquals("选择一下出发地吧", lastToast());
        pickCity(create, R.id.btn_start, city -> {
            View bar = city.findViewById(R.id.city_side_bar);
            // A touch at the bar's bottom edge (y = height - 1) selects its last section, Z, and
            // the list then scrolls past its first row.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 1, 0));
            assertEquals("Z", ((TextView) city.findViewById(R.id.city_section_text)).getText().toString());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((LinearLayoutManager) ((RecyclerView) city.findViewById(R.id.city_list)).getLayoutManager())
                    .findFirstVisibleItemPosition() > 0);
            ((EditText) city.findViewById(R.id.filter_edit)).setText("chengdu");
            RecyclerView cities = city.findViewById(R.id.city_list);
            assertEquals(1, cities.getAdapter().getItemCount());
            click(row(cities, 0));
        });
        assertEquals("成都", ((TextView) create.findViewById(R.id.tv_start)).getText().toString());

        // Two taps on the day button give the three days that the list row later shows.
        click(create.findViewById(R.id.btn_day_add));
        click(create.findViewById(R.id.btn_day_add));
        // Next after the days leads on to naming; next again with a name submits, and the alert's
        // OK closes the create screen.
        click(create.findViewById(R.id.btn_next));
        ((EditText) create.findViewById(R.id.et_name)).setText("川西");
        click(create.findViewById(R.id.btn_next));
        click(alertButton());
        assertTrue(create.isFinishing());
        // main picks up the new trip without the test refreshing it, so the wait is on its list
        // count.
        waitFor(() -> tripList(main).getAdapter().getItemCount() == 1);
        View row = row(tripList(main), 0);
        assertEquals("川西", ((TextView) row.findViewById(R.id.tv_trip_name)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_days)).getText().toString());

        // A user without VIP holds one active trip at a time.
        TripCreateActivity second = start(TripCreateActivity.class, null);
        pickCity(second, R.id.btn_start, city -> click(city.findViewById(R.id.hot_2)));
        assertEquals("上海", ((TextView) second.findViewById(R.id.tv_start)).getText().toString());
        click(second.findViewById(R.id.btn_next));
        click(second.findViewById(R.id.btn_next));
        // The refusal arrives with the server reply, so the wait is for a started screen, which
        // must be the VIP one.
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(VipOpenActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // The refused trip never reaches main's list.
        assertEquals(1, tripList(main).getAdapter().getItemCount());
    }

    @Test
    public void editCardsOfEachKindReorderUndoDeleteDayAndSave() throws Exception {
        TestServer.loginByPhone();
        // A one-day trip with no cards, created through the API before main loads.
        post("add", "trip_name", "周末", "trip_days", "1", "trip_details", "[[]]", "trip_start_location", "杭州");
        MainActivity main = mainWithTrips(1);
        TripDetailsActivity details = openTrip(main);
        assertEquals("共1天行程", ((TextView) details.findViewById(R.id.tv_trip_days)).getText().toString());

        click(details.findViewById(R.id.header).findViewById(R.id.btn_edit));   // the fragment has a btn_edit too
        // edit_card switches the details screen into card editing, which the ll_edit bar becomes
        // visible to show.
        pickMenu(R.id.edit_card);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_edit).getVisibility());
        // Two taps of left_add take the trip from one day to three, the count checked before one
        // day is deleted.
        click(details.findViewById(R.id.left_add));
        click(details.findViewById(R.id.left_add));
        // Each addCard appends to the shown day, so the six cards sit at positions 0 to 5:
        // traffic, scenic, food, hotel, location, note.
        addCard(details, R.id.btn_traffic, R.id.traffic_type, null, R.id.edit_start, "杭州东", R.id.edit_end, "黄山北",
                R.id.edit_time, "2小时", R.id.edit_price, "120");
        addCard(details, R.id.btn_scenic, R.id.name, "黄山", R.id.level, null);
        addCard(details, R.id.btn_food, R.id.name, "徽菜馆", R.id.meals, null);
        addCard(details, R.id.btn_hotel, R.id.name, "山顶酒店", R.id.days, "1");
        addCard(details, R.id.btn_location, R.id.name, "光明顶", R.id.location, "黄山风景区");
        addCard(details, R.id.btn_note, R.id.name, "备忘", R.id.note, "带雨衣");

        FragmentTripDetailsTrip trip = (FragmentTripDetailsTrip) details.getSupportFragmentManager().findFragmentByTag("f0");
        // After the move the order is scenic, traffic, food, hotel, location, note.
        trip.onMove(0, 1);   // drag the traffic card below the scenic one
        trip.onSwiped(5);    // swipe the note away, then undo
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's undo puts the note back at position 5, so position 4 is still the
        // location card.
        click(details.findViewById(com.google.android.material.R.id.snackbar_action));
        assertEquals("撤销删除成功", lastToast());
        // Left on day one: scenic, traffic, food, hotel, note, the five cards read back from the
        // server below.
        trip.onSwiped(4);    // the location card goes for good

        RecyclerView days = details.findViewById(R.id.recycler_paging);
        assertEquals(3, days.getAdapter().getItemCount());
        // Long-pressing the third day and confirming the alert removes it, taking the count from 3
        // to 2.
        row(days, 2).performLongClick();
        click(alertButton());
        assertEquals(2, days.getAdapter().getItemCount());

        // Saving sends the edited days to the server; the header and main's row then both show the
        // new day count.
        click(details.findViewById(R.id.btn_edit_done));
        waitFor(() -> "修改成功".equals(lastToast()));
        assertEquals("共2天行程", ((TextView) details.findViewById(R.id.tv_trip_days)).getText().toString());
        assertEquals("2", ((TextView) row(tripList(main), 0).findViewById(R.id.tv_days)).getText().toString());

        // getTripData returns trip_details as a JSON string, parsed here to check exactly what was
        // stored.
        JSONArray saved = new JSONArray(post("getTripData").data.getJSONArray("list").getJSONObject(0).getString("trip_details"));
        assertEquals(2, saved.length());
        JSONArray day1 = saved.getJSONArray(0);
        assertEquals(5, day1.length());
        // The scenic card, moved ahead, comes first; the traffic card follows with its fields kept
        // and its price stored as a number.
        assertEquals(1002, day1.getJSONObject(0).getInt("viewType"));
        JSONObject traffic = day1.getJSONObject(1);
        assertEquals(1001, traffic.getInt("viewType"));
        assertEquals("杭州东", traffic.getString("start"));
        assertEquals(120.0, traffic.getDouble("price"), 0);
        assertEquals("徽菜馆", day1.getJSONObject(2).getString("name"));
        assertEquals("山顶酒店", day1.getJSONObject(3).getString("name"));
        assertEquals("带雨衣", day1.getJSONObject(4).getString("note"));
        // The second day was added empty and is saved empty.
        assertEquals(0, saved.getJSONArray(1).length());
    }

    @Test
    public void editTripInfoThenDeleteTrip() throws Exception {
        TestServer.loginByPhone();
        post("add", "trip_name", "周末", "trip_days", "1", "trip_details", "[[]]", "trip_start_location", "杭州");
        MainActivity main = mainWithTrips(1);
        TripDetailsActivity details = openTrip(main);

        // Tapping the trip name opens the info editor.
        click(details.findViewById(R.id.tv_trip_name));
        TripDetailsEditInfoActivity edit = next(details, TripDetailsEditInfoActivity.class);
        ((EditText) edit.findViewById(R.id.et_trip_name)).setText("西湖一日");
        pickCity(edit, R.id.tv_start_location, city -> click(city.findViewById(R.id.hot_3)));
        click(edit.findViewById(R.id.tv_start_date));
        // The date dialog is confirmed unchanged; the checks below expect the resulting start date
        // to be today, in yyyy-MM-dd.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        click(edit.findViewById(R.id.btn_submit));
        // The editor finishes only once the server reply is handled.
        waitFor(edit::isFinishing);
        assertEquals("信息修改成功", lastToast());
        // The new name, city and date reach both the details header and main's row without either
        // screen being reopened.
        assertEquals("西湖一日", ((TextView) details.findViewById(R.id.tv_trip_name)).getText().toString());
        assertEquals("广州出发", ((TextView) details.findViewById(R.id.tv_start_location)).getText().toString());
        assertEquals(today + "出发", ((TextView) details.findViewById(R.id.tv_start_date)).getText().toString());
        View row = row(tripList(main), 0);
        assertEquals("西湖一日", ((TextView) row.findViewById(R.id.tv_trip_name)).getText().toString());
        assertEquals(today, ((TextView) row.findViewById(R.id.tv_start)).getText().toString());

        click(details.findViewById(R.id.tv_trip_name));
        TripDetailsEditInfoActivity again = next(details, TripDetailsEditInfoActivity.class);
        // Deleting from the editor closes the details screen as well and empties main's list; the
        // server's own list confirms it.
        click(again.findViewById(R.id.btn_delete));
        click(alertButton());
        waitFor(details::isFinishing);
        assertEquals("删除行程成功", lastToast());
        assertEquals(0, tripList(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.error).getVisibility());
        assertEquals(0, post("getTripData").data.getJSONArray("list").length());
    }

    @Test
    public void finishedTripLeavesListIsReadOnlyInHistoryAndDeletedThere() throws Exception {
        TestServer.loginByPhone();
        post("add", "trip_name", "周末", "trip_days", "1", "trip_details", "[[]]", "trip_start_location", "杭州");
        MainActivity main = mainWithTrips(1);
        TripDetailsActivity details = openTrip(main);
        // Finishing the trip after the confirm hides the edit button and drops the trip from
        // main's list of active trips.
        click(details.findViewById(R.id.btn_finish));
        click(alertButton());
        waitFor(() -> "您已成功完成该行程".equals(lastToast()));
        assertEquals(View.GONE, details.findViewById(R.id.header).findViewById(R.id.btn_edit).getVisibility());
        assertEquals(0, tripList(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.error).getVisibility());

        click(main.findViewById(R.id.btn_history));
        TripHistoryActivity history = next(main, TripHistoryActivity.class);
        // The history rows live in the first child of the R.id.list container, not in the
        // container itself.
        RecyclerView rows = (RecyclerView) ((ViewGroup) history.findViewById(R.id.list)).getChildAt(0);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        click(row(rows, 0));
        // A trip opened from history is read-only: neither the editing bar nor the add-accounting
        // button shows.
        TripDetailsFinishActivity finished = next(history, TripDetailsFinishActivity.class);
        assertEquals("周末", ((TextView) finished.findViewById(R.id.tv_trip_name)).getText().toString());
        assertEquals(View.GONE, finished.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.GONE, finished.findViewById(R.id.btn_add_accounting).getVisibility());

        // Deleting there finishes the screen and leaves history empty both on screen and on the
        // server.
        click(finished.findViewById(R.id.btn_delete));
        click(alertButton());
        waitFor(finished::isFinishing);
        assertEquals("没有历史记录", ((TextView) history.findViewById(R.id.error)).getText().toString());
        assertEquals(0, post("tripHistory").data.getJSONArray("list").length());
    }
}
