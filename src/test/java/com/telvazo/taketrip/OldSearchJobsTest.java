/*
 * Checks search, place details with collecting, and the hot lists under Robolectric against the
 * shared stub server. It also supplies the package-visible helpers that OldRouteJobsTest imports.
 * The helpers drive the main looper themselves: row() scrolls and idles so a holder is bound,
 * tapRow() sends a real down/up touch pair for touch-based click listeners, and waitLong()
 * advances the clock so delayed load-more replies arrive. Collect checks compare the stub's record
 * with the local collect table, whose helper is reset in setUp.
 */
package com.telvazo.taketrip;

import static com.telvazo.taketrip.TestServer.click;
import static com.telvazo.taketrip.TestServer.lastToast;
import static com.telvazo.taketrip.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvazo.taketrip.datebase.CollectDBHelper;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.recycler.fragment.HotListFragmentDelicacyCity;
import com.telvazo.taketrip.recycler.fragment.HotListFragmentHotCity;
import com.telvazo.taketrip.recycler.fragment.HotListFragmentMountainScenic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Older version, old API: search, place details and collecting, hot lists, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class OldSearchJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        // the collect table's helper is a process-wide singleton holding an earlier test's context
        CollectDBHelper.collectDBHelper = null;
    }

    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come as alternating name/value pairs; the i + 1 bound ignores a trailing name
        // that has no value.
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the whole window's decor view, so views outside the activity's content view are
        // found as well.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row's view at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the layout pass bind the holder; a position that still
        // has no holder fails with its number in the message.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so waitFor can poll before the first load sets
        // one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A finger tap on a row, as BaseRecyclerItemClick sees it. */
    static void tapRow(RecyclerView list, int position) {
        View item = row(list, position);
        // Centre of the row in the list's coordinates, because getLeft and getTop are relative to
        // the RecyclerView that contains it.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart form a tap; they go to the list so its touch
        // listeners see them, rather than to the row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the very bottom, where the lists load their next page. */
    static void scrollToBottom(NestedScrollView scroll) {
        // Idles first so that the content is laid out and its measured height is current.
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom offset is content height minus viewport height; for example, 3000 of content
        // in a 1920 viewport scrolls to 1080.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** waitFor, also running the screens' delayed posts (load-more answers come 500 ms late). */
    static void waitLong(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll advances the clock by 100 ms before checking, so a post delayed 500 ms
            // lands within about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static int localCollects(String userId, int type, String id) {
        CollectDBHelper helper = CollectDBHelper.getInstance(RuntimeEnvironment.getApplication(), 1);
        helper.openReadLink();
        // Builds the selection text directly from the arguments, with the ids quoted and the
        // numeric type unquoted, and counts the matching rows before closing the link.
        int n = helper.query("collectId='" + id + "' AND userId='" + userId + "' AND type=" + type).size();
        helper.closeLink();
        return n;
    }

    @Test
    public void searchRecommendsThenGroupsResultsAndLoadsMoreScenicSpots() {
        SearchActivity search = start(SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.recycler);
        waitFor(() -> count(hot) > 0);
        assertEquals("北京", text(row(hot, 0), R.id.tv_search_item_hot_city));
        // Tapping hot row 1 starts results with that city as the search extra; the intent is only
        // inspected here.
        tapRow(hot, 1);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("杭州", next.getStringExtra("search"));

        SearchResultActivity result = start(SearchResultActivity.class, "search", "浙江");
        RecyclerView rows = result.findViewById(R.id.recycler);
        waitFor(() -> count(rows) > 0);
        // 1 province, its 3 cities, a first page of 20 scenic spots; a title above each group's first row
        assertEquals(24, count(rows));
        assertEquals("浙江省", text(row(rows, 0), R.id.title));
        assertEquals("杭州市", text(row(rows, 1), R.id.title));
        assertEquals("西湖", text(row(rows, 4), R.id.title));
        RecyclerView.LayoutManager layout = rows.getLayoutManager();
        // Rows 0, 1 and 4 begin the province, city and scenic groups, so only they have a non-zero
        // top decoration.
        for (int i = 0; i < 6; i++) {
            boolean first = i == 0 || i == 1 || i == 4;
            assertEquals("title above row " + i, first, layout.getTopDecorationHeight(row(rows, i)) > 0);
        }

        scrollToBottom(result.findViewById(R.id.nested_scroll_view));
        // One load-more brings the list to 39 rows: 4 place rows plus 35 scenic spots, that is 20
        // on the first page and the 15 left on the second.
        waitLong(() -> count(rows) == 39);
        assertEquals("鲁迅故里", text(row(rows, 38), R.id.title));
        // Position 34 is the 31st scenic spot, the first one of the second page.
        assertEquals("天目山", text(row(rows, 4 + 30), R.id.title));
        assertEquals("已经到底了", text(result, R.id.tv_more));
        tapRow(rows, 38);
        next = shadowOf(result).getNextStartedActivity();
        assertEquals(DetailsScenicActivity.class.getName(), next.getComponent().getClassName());
        // Row 38 is the 35th scenic spot, so its select_param is "35".
        assertEquals("35", next.getStringExtra("select_param"));
    }

    @Test
    public void placesOpenWithTheirDataAndCollectingIsStoredOnServerAndLocally() {
        TestServer.loginByPhone();
        String uid = UserManger.getUserId();

        // select_type id with select_param 1 opens the province by its id.
        DetailsProvinceActivity province = start(DetailsProvinceActivity.class, "select_type", "id", "select_param", "1");
        waitFor(() -> "浙江省".equals(text(province, R.id.cityName)));
        RecyclerView cities = province.findViewById(R.id.recycler);
        assertEquals(3, count(cities));
        click(province.findViewById(R.id.btn_collect));
        waitFor(() -> "收藏成功".equals(lastToast()));
        // Collecting writes to both the stub and the local table, with type 1 for a province and
        // type 3 for a scenic spot below.
        assertNotNull(server.old.findCollect(uid, 1, "1"));
        assertEquals(1, localCollects(uid, 1, "1"));
        // The third city row opens that city with select_param "3".
        tapRow(cities, 2);
        Intent next = shadowOf(province).getNextStartedActivity();
        assertEquals(DetailsCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("select_param"));

        // a city by name, as the hot lists open it; its scenic spots come 30 a page
        DetailsCityActivity city = start(DetailsCityActivity.class, "select_type", "name", "select_param", "杭州");
        RecyclerView spots = city.findViewById(R.id.recycler);
        // The first page has 30 spots, and scrolling to the bottom loads the remaining 3, for 33.
        waitFor(() -> count(spots) == 30);
        assertEquals("杭州市", text(city, R.id.cityName));
        assertEquals("西湖", text(row(spots, 0), R.id.title));
        scrollToBottom(city.findViewById(R.id.content_main));
        waitLong(() -> count(spots) == 33);
        assertEquals("富春江", text(row(spots, 32), R.id.title));
        assertEquals("已经到底了", text(city, R.id.tv_more));

        DetailsScenicActivity scenic = start(DetailsScenicActivity.class, "select_type", "id", "select_param", "42");
        waitFor(() -> "黄山".equals(text(scenic, R.id.scenicName)));
        assertEquals("5A", text(scenic, R.id.level));
        assertEquals("黄山市黄山区汤口镇", text(scenic, R.id.address));
        click(scenic.findViewById(R.id.btn_collect));
        waitFor(() -> localCollects(uid, 3, "42") == 1);
        assertEquals("黄山黄山区", server.old.findCollect(uid, 3, "42").get("subtitle"));
        // A second tap on the same button removes the collect from both the local table and the
        // stub.
        click(scenic.findViewById(R.id.btn_collect));
        waitFor(() -> localCollects(uid, 3, "42") == 0);
        assertEquals("取消收藏成功", lastToast());
        assertNull(server.old.findCollect(uid, 3, "42"));
    }

    @Test
    public void eachHotListTabListsByRankAndBannerDetailsPlanTheRoute() {
        HotListActivity hot = start(HotListActivity.class);
        ViewPager2 pager = hot.findViewById(R.id.view_pager2);
        // The pager's adapter is set only after the screen loads, so the tabs are read once it
        // exists.
        waitFor(() -> pager.getAdapter() != null);
        String[][] firstTwo = {{"北京", "杭州"}, {"黄山", "泰山"}, {"成都", "长沙"}};
        Class<?>[] tabs = {HotListFragmentHotCity.class, HotListFragmentMountainScenic.class, HotListFragmentDelicacyCity.class};
        for (int t = 0; t < 3; t++) {
            // setCurrentItem without smooth scrolling, followed by an idle, attaches that tab's
            // fragment, which is then found by its class among the activity's fragments.
            pager.setCurrentItem(t, false);
            shadowOf(Looper.getMainLooper()).idle();
            View page = ((FragmentActivity) hot).getSupportFragmentManager().getFragments().stream()
                    .filter(tabs[t]::isInstance).findFirst().get().getView();
            RecyclerView list = page.findViewById(R.id.recycler);
            // The hot-city and food-city rows show the name in R.id.city, and the mountain list
            // shows it in R.id.title.
            int[] titleId = {R.id.city, R.id.title, R.id.city};
            for (int r = 0; r < 2; r++) {
                assertEquals(firstTwo[t][r], text(row(list, r), titleId[t]));
                // top_down shows the rank counting from 1, so rows 0 and 1 read "1" and "2".
                assertEquals(String.valueOf(r + 1), text(row(list, r), R.id.top_down));
            }
        }

        // The banner receives its title, location and details image URL as extras; its bottom
        // button starts the route wizard with the location passed as dest.
        BannerDetailsActivity banner = start(BannerDetailsActivity.class, "title", "夏日千岛湖", "location", "千岛湖",
                "details", server.baseUrl() + "api/image/banner/1_details.png");
        assertEquals("夏日千岛湖", text(banner, R.id.header_title));
        click(banner.findViewById(R.id.btn_bottom));
        Intent plan = shadowOf(banner).getNextStartedActivity();
        assertEquals(PlanRouteActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("千岛湖", plan.getStringExtra("dest"));
        assertTrue(text(banner, R.id.btn_bottom).contains("千岛湖"));
    }
}
