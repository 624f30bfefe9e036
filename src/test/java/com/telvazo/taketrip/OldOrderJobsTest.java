/*
 * Drives the order screens end to end under Robolectric against the shared stub server. Each test
 * logs in by phone in setUp and seeds orders by posting forms straight to the old API. It then
 * changes order, refund and invoice state through the stub's own handles, starts screens, clicks
 * through them, and checks both the views and the records the stub stored. The helpers share the
 * server and phone fields set in setUp. List and details screens are read only after their loading
 * view stops being VISIBLE, and each tab switch idles the main looper so the reload lands before
 * the next assertion.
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
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.datebase.FreeRouteInfo;
import com.telvazo.taketrip.datebase.RouteDBHelper;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.wxapi.WXEntryActivity;
import com.telvazo.taketrip.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.OldApi;
import stubserver.StubServer;

/** Older version, old API: orders, cashier, invoices, finished trips, account safety. */
@RunWith(RobolectricTestRunner.class)
public class OldOrderJobsTest {
    /**
     * Shared stub server from TestServer.get(); tests use its base URL for form posts and read its
     * old-API order and invoice records.
     */
    private StubServer server;
    /**
     * Phone number of the current login; it is sent as contact_phone in activity orders and
     * compared with the account screen's stored phone.
     */
    private String phone;

    @Before
    public void setUp() {
        server = TestServer.get();
        phone = TestServer.loginByPhone();
        // Clears the static RouteDBHelper instance so the finished-trips test does not reuse an
        // instance left by an earlier test.
        RouteDBHelper.routeDBHelper = null;
    }

    // ---- helpers ----

    /** A form POST to the old API as the older screens send it; returns the reply. */
    private JSONObject post(String path, String... kv) throws Exception {
        // Builds an application/x-www-form-urlencoded body from alternating key/value arguments,
        // URL-encoding only the values as UTF-8; for example "a", "x y" becomes a=x+y, and pairs
        // are joined with '&'.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // Paths are relative to baseUrl plus "api/", so "order/create_new_socialize_order" is
        // posted to baseUrl + "api/order/create_new_socialize_order".
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/" + path).openConnection();
        // setDoOutput lets the body be written, and HttpURLConnection then sends the request as a
        // POST rather than a GET.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so a failing stub call fails the test
        // instead of yielding an error JSON.
        return new JSONObject(read(c.getInputStream()));
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // Reads the whole reply body into memory and decodes it as UTF-8.
        in.transferTo(b);
        return b.toString("UTF-8");
    }

    /** An activity sign-up order (as SocializesConfirmActivity creates it); returns its order number. */
    private String activityOrder() throws Exception {
        // Creates the order over HTTP rather than through the screens, for one participant and
        // socialize_id 1; the order number is read from result.order_info.order_id in the reply.
        JSONObject reply = post("order/create_new_socialize_order", "user_id", UserManger.getUserId(),
                "order_type", "一起玩线下活动", "order_population", "1", "socialize_id", "1",
                "contact_name", "张三", "contact_phone", phone, "order_notes", "", "client_name", "android");
        return reply.getJSONObject("result").getJSONObject("order_info").getString("order_id");
    }

    /** A route-plan order (as PlanRouteActivity creates it); returns its order number. */
    private String routeOrder() throws Exception {
        // Route-plan order with fixed trip fields; its order_name is the text that the order list
        // and finished-trip tests later expect on screen.
        JSONObject reply = post("order/create_new_plan_route_order", "user_id", UserManger.getUserId(),
                "order_type", "旅行线路规划", "order_name", "杭州出发3天旅游线路规划", "order_start_city", "杭州",
                "order_traffic", "自驾", "order_population", "2成人", "order_days", "3", "order_start_date", "2030-05-01",
                "order_start_time", "08:00", "order_date", "2030-05-01", "order_dest_is_recommend", "false",
                "order_dest_setting", "黄山", "order_hotel_setting", "经济型", "order_food_setting", "不限", "client_name", "android");
        return reply.getJSONObject("result").getJSONObject("order_info").getString("order_id");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // returned screen is already showing and has begun its first load.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent, checks which class it targets, and only then launches
        // that screen from the same intent so its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler);
        // Forces a 1080 by 8000 measure and layout so the RecyclerView binds holders for its rows;
        // without a layout pass findViewHolderForAdapterPosition would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static View row(Activity a, int position) {
        // A position that has no bound holder fails here with a NullPointerException.
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Presses a button of the AlertDialog on screen. */
    private static void alert(int which) {
        // The latest dialog must be an AlertDialog that is showing; otherwise the cast or the
        // assertion fails the test.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(which));
    }

    private static OrderActivity orders(int tab) {
        // tabIndex selects the tab the order list opens on.
        OrderActivity a = start(OrderActivity.class, new Intent().putExtra("tabIndex", tab));
        // The loading view leaving VISIBLE is the signal that the first list load has finished and
        // the rows can be read.
        waitFor(() -> a.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        return a;
    }

    private OldApi.OldOrder order(String orderId) {
        // Reads the stub's own order record, so assertions check server-side state rather than
        // what the screen shows.
        return server.old.findOrder(orderId);
    }

    // ---- orders ----

    @Test
    public void ordersAreListedPerTab() throws Exception {
        // One unpaid route order and one paid activity order: tab 1 is expected to list only the
        // unpaid one with its pay button, and tab 0 only the paid one.
        routeOrder();
        String paid = activityOrder();
        assertTrue(server.old.markOrderPaid(paid));

        OrderActivity a = orders(1);
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("杭州出发3天旅游线路规划", text(row(a, 0), R.id.order_name));
        assertEquals("待支付", text(row(a, 0), R.id.order_state));
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.btn_order_pay).getVisibility());

        ((TabLayout) a.findViewById(R.id.order_tab)).getTabAt(0).select();
        // Idling the main looper lets the reload triggered by the tab change post its rows before
        // the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("已付款，待确认报名", text(row(a, 0), R.id.order_state));
    }

    @Test
    public void unpaidOrderIsCancelled() throws Exception {
        String id = activityOrder();
        OrderActivity a = orders(1);
        // Cancel asks for confirmation first, so the positive button of that dialog is what sends
        // the cancel.
        click(row(a, 0).findViewById(R.id.btn_order_cancel));
        alert(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "取消订单成功！".equals(lastToast()));
        // After the cancel the stub holds state 4 for the order, and the unpaid tab reloads empty.
        assertEquals(4, order(id).state);
        assertEquals(0, list(a).getAdapter().getItemCount());

        // from either details page: the page closes and does not load the order again
        String[] ids = {activityOrder(), routeOrder()};
        // Each index pairs an order with the details page for its type: the socialize page for the
        // activity order and the route page for the route order.
        Class<?>[] pages = {OrderDetailsSocializeActivity.class, OrderDetailsRouteActivity.class};
        for (int i = 0; i < 2; i++) {
            // asSubclass narrows the Class<?> entry to an Activity subclass so that start()
            // accepts it.
            Activity details = start(pages[i].asSubclass(Activity.class), new Intent().putExtra("order_id", ids[i]));
            waitFor(() -> details.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
            click(details.findViewById(R.id.btn_order_cancel));
            alert(DialogInterface.BUTTON_POSITIVE);
            waitFor(details::isFinishing);
            assertEquals(4, order(ids[i]).state);
            assertEquals(View.INVISIBLE, details.findViewById(R.id.loading).getVisibility());
        }
    }

    @Test
    public void refundedOrderOpensItsRefundDetails() throws Exception {
        String id = activityOrder();
        server.old.markOrderPaid(id);
        // The stub record is changed in place, with no request, before the list screen is opened.
        order(id).state = 3;        // the operator refunded it in full
        order(id).refundState = 4;
        // Tab 2 is where an order in state 3 is listed; with refundState 4 both the row and the
        // details page show the completed-refund texts.
        OrderActivity a = orders(2);
        assertEquals("退款成功", text(row(a, 0), R.id.order_state));
        click(row(a, 0).findViewById(R.id.btn_refund_details));
        OrderDetailsSocializeActivity details = next(a, OrderDetailsSocializeActivity.class);
        waitFor(() -> details.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        assertEquals("全额退款成功", text(details.getWindow().getDecorView(), R.id.order_state));
    }

    @Test
    public void paidOrderAsksForRefundThenCancelsItAndOpensDetails() throws Exception {
        // A finished order is seeded first so that the finished tab still has a row to check after
        // the reload that follows the refund cancel.
        String finished = activityOrder();
        server.old.markOrderPaid(finished);
        assertTrue(server.old.orderApi.finishOrder(finished));
        String id = activityOrder();
        server.old.markOrderPaid(id);
        OrderActivity a = orders(0);
        click(row(a, 0).findViewById(R.id.btn_request_refund));
        // The refund dialog's own btn_refund submits the request; the stub then holds state 3 with
        // refundState 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_refund));
        waitFor(() -> "申请退款成功，我们会尽快处理，请您耐心等待".equals(lastToast()));
        assertEquals(3, order(id).state);
        assertEquals(1, order(id).refundState);

        ((TabLayout) a.findViewById(R.id.order_tab)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("申请退款中", text(row(a, 0), R.id.order_state));
        // Cancelling the refund needs confirmation; once it is confirmed the stub puts the order
        // back to state 2, the paid state that tab 0 lists.
        click(row(a, 0).findViewById(R.id.btn_cancel_refund));
        alert(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "取消退款成功！".equals(lastToast()));
        assertEquals(2, order(id).state);
        // the finished order is still listed after the reload that follows the cancel
        ((TabLayout) a.findViewById(R.id.order_tab)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单已结束", text(row(a, 0), R.id.order_state));

        ((TabLayout) a.findViewById(R.id.order_tab)).getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the whole row, rather than one of its buttons, opens the socialize details page
        // for that order.
        click(row(a, 0));
        OrderDetailsSocializeActivity details = next(a, OrderDetailsSocializeActivity.class);
        waitFor(() -> details.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        assertEquals(id, text(details.getWindow().getDecorView(), R.id.order_id));
        assertEquals("千岛湖露营两日游", text(details.getWindow().getDecorView(), R.id.order_name));
        // Tapping the order number copies it to the clipboard, which the test reads back through
        // ClipboardManager.
        click(details.findViewById(R.id.order_id));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- cashier ----


    @Test
    public void payEndsUnpaid() throws Exception {
        // An unpaid activity order is the only row on tab 1, so its pay button opens the cashier
        // for this order.
        String id = activityOrder();
        OrderActivity a = orders(1);
        click(row(a, 0).findViewById(R.id.btn_order_pay));
        CashierActivity cashier = next(a, CashierActivity.class);
        assertEquals(id, text(cashier.getWindow().getDecorView(), R.id.order_id));

        click(cashier.findViewById(R.id.btn_confirm));   // WeChat is preselected
        // Waits until the latest dialog, if there is one, is no longer showing before delivering
        // the WeChat reply.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Delivers a PayResp with its fields left at their defaults to the pay callback screen, as
        // WeChat would call back.
        Robolectric.buildActivity(WXPayEntryActivity.class, TestServer.wechatReply(new PayResp())).setup();
        // Advances the main clock by 2.1 seconds so that posts delayed up to that long run; only
        // after that does the no-payment-result toast appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        waitFor(() -> "未查询到您的支付结果，请稍后关注订单状态".equals(lastToast()));
        // The stub order is still in state 1 and the cashier stays open, so the user can try
        // paying again.
        assertEquals(1, order(id).state);
        assertFalse(cashier.isFinishing());
    }

    // ---- invoices ----

    @Test
    public void invoiceIsRequestedForPaidOrderAndItsDetailsRead() throws Exception {
        String id = activityOrder();
        server.old.markOrderPaid(id);
        InvoiceActivity invoices = start(InvoiceActivity.class, new Intent());
        waitFor(() -> invoices.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        // One row, the paid order seeded above, is offered for an invoice.
        assertEquals(1, list(invoices).getAdapter().getItemCount());
        click(row(invoices, 0).findViewById(R.id.btn_request_invoice));

        InvoiceRequestActivity request = next(invoices, InvoiceRequestActivity.class);
        ((EditText) request.findViewById(R.id.mail_address)).setText("zhang@example.com");
        ((EditText) request.findViewById(R.id.header_name)).setText("张三");
        click(request.findViewById(R.id.btn_submit));
        // Submitting sends the request and then shows an AlertDialog; the test waits for that
        // dialog before pressing its positive button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        alert(DialogInterface.BUTTON_POSITIVE);
        assertTrue(request.isFinishing());
        // The stub links the new invoice to the order; its id is used below to issue the invoice
        // and to open its details directly.
        String invoiceId = server.old.orderApi.invoiceIdOf(id);

        ((TabLayout) invoices.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list(invoices).getAdapter().getItemCount());
        click(row(invoices, 0).findViewById(R.id.btn_details_invoice));
        InvoiceDetailsActivity details = next(invoices, InvoiceDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        assertEquals("张三", text(details.getWindow().getDecorView(), R.id.header_name));
        // 399 is the amount of the one-person activity order the invoice belongs to.
        assertEquals("399", text(details.getWindow().getDecorView(), R.id.invoice_price));
        click(details.findViewById(R.id.btn_download));
        // Before the stub issues the invoice, download only shows a toast and starts nothing.
        assertEquals("发票还未开出，请耐心等待哦", lastToast());

        assertTrue(server.old.orderApi.issueInvoice(invoiceId));
        // A new details screen is started by invoice_id because the first one loaded the invoice
        // before it was issued.
        InvoiceDetailsActivity issued = start(InvoiceDetailsActivity.class, new Intent().putExtra("invoice_id", invoiceId));
        waitFor(() -> issued.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        click(issued.findViewById(R.id.btn_download));
        alert(DialogInterface.BUTTON_POSITIVE);
        // After confirmation, download opens an ACTION_VIEW intent; the test fetches that URL from
        // the stub and checks that the page carries the header name.
        Intent browser = shadowOf(issued).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(read(page.getInputStream()).contains("张三"));
    }

    // ---- finished trips ----

    @Test
    public void finishedTripsListServerAndLocalRoutesAndFilter() throws Exception {
        String id = routeOrder();
        server.old.markOrderPaid(id);
        // Only a finished order counts as a finished trip, so the route order is paid and then
        // finished on the stub.
        assertTrue(server.old.orderApi.finishOrder(id));
        RouteDBHelper db = RouteDBHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication(), 1);
        db.openWriteLink();
        // One object is inserted twice with a changed name and state: a local route with state 1
        // and one with state 0; the list expects 2 rows, the server route and the state 1 local
        // route.
        FreeRouteInfo local = new FreeRouteInfo();
        local.name = "周末自驾";
        local.state = 1;
        local.days = "1天";
        local.date = "2030年5月1日";
        db.insert(local);
        local.name = "还没走完";
        local.state = 0;
        db.insert(local);
        db.closeLink();

        FinishTripActivity a = start(FinishTripActivity.class, new Intent());
        waitFor(() -> a.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        assertEquals(2, list(a).getAdapter().getItemCount());

        click(a.findViewById(R.id.btn_screen));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The filter menu's listener is called directly with a menu item instead of tapping the
        // popup; the plan-route item leaves only the server route.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.trip_menu_plan_route));
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("杭州出发3天旅游线路规划", text(row(a, 0), R.id.trip_name));
        assertEquals("付费行程规划", text(row(a, 0), R.id.trip_type));

        // The same menu's free-route item switches the list to the local route alone.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.trip_menu_free_route));
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("周末自驾", text(row(a, 0), R.id.trip_name));
        click(row(a, 0));
        // A local route's row opens the finished free-route details screen, which must not close
        // itself on start.
        FreeRouteDetailsFinishActivity finished = next(a, FreeRouteDetailsFinishActivity.class);
        assertFalse(finished.isFinishing());
    }

    // ---- account safety, replace phone (old API) ----

    @Test
    public void phoneIsReplacedWithACode() {
        ReplacePhoneActivity a = start(ReplacePhoneActivity.class, new Intent());
        String newPhone = TestServer.newPhone();
        ((EditText) a.findViewById(R.id.et_phone)).setText(newPhone);
        // Requesting a code makes the stub record an SMS code for the new number; the test polls
        // for it and types it in as a user would.
        click(a.findViewById(R.id.btn_get_code));
        waitFor(() -> server.lastSmsCode(newPhone) != null);
        ((EditText) a.findViewById(R.id.et_code)).setText(server.lastSmsCode(newPhone));
        click(a.findViewById(R.id.btn_bind));
        waitFor(() -> "绑定成功！".equals(lastToast()));
        // Binding updates the stored user phone and closes the screen.
        assertEquals(newPhone, UserManger.getUserPhone());
        assertTrue(a.isFinishing());

        // Clearing the local user makes the next login go through the server.
        UserManger.clear();
        assertEquals(newPhone, TestServer.loginByPhone(newPhone));   // the server keeps the new phone
    }

    @Test
    public void unbindIsRefusedWhenOnlyOneBindingIsLeftThenWechatIsBound() {
        AccountSafeActivity a = start(AccountSafeActivity.class, new Intent());
        assertEquals("未绑定", text(a.getWindow().getDecorView(), R.id.tv_wechat));
        // With only the phone bound, unbinding it is refused with a toast and the stored phone
        // stays the same.
        click(a.findViewById(R.id.phone_cancel_bind));
        assertEquals("至少绑定一个哦", lastToast());
        assertEquals(phone, UserManger.getUserPhone());

        // Marks WeChat as installed before the bind tap.
        TestServer.installWechat();
        click(a.findViewById(R.id.wechat_replace_bind));
        // nanoTime makes the code and nickname differ from those used by other tests on the shared
        // server; the nickname keeps at most its last five digits, from 0 to 99999.
        String code = "wxcode" + System.nanoTime();
        String nickname = "微信旅人" + System.nanoTime() % 100000;
        // The stub is told which nickname the code maps to, and WXEntryActivity is then started
        // with a sign-in reply carrying that code, as WeChat would call back.
        server.wechatAuthorize(code, nickname, "");
        start(WXEntryActivity.class, TestServer.wechatSignIn(code));
        waitFor(() -> "绑定微信成功".equals(lastToast()));
        assertEquals(nickname, text(a.getWindow().getDecorView(), R.id.tv_wechat));
        assertEquals(nickname, UserManger.getUserWechat());
    }
}
