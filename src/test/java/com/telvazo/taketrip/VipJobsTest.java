/*
 * Tests the VIP purchase screen under Robolectric against a shared stub server, with a fresh phone
 * login before each test. The Alipay case expects an order to be recorded while the user stays
 * non-VIP. The WeChat case replays a pay reply twice, before and after marking the order paid on
 * the server, then checks VIP state, the toast, the screen closing and the main screen's card. The
 * last case checks the agreement link.
 */
package com.telvazo.taketrip;

import static com.telvazo.taketrip.TestServer.click;
import static com.telvazo.taketrip.TestServer.lastToast;
import static com.telvazo.taketrip.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** Buying VIP; the pay stand-ins answer unpaid, only the test's own call pays an order. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    private StubServer server;
    private String phone;

    @Before
    public void setUp() {
        server = TestServer.get();
        phone = TestServer.loginByPhone();
    }


    /**
     * Advances the main looper by 2100 ms so that work posted with a delay up to that long runs;
     * each WeChat reply is followed by this before waiting on the toast.
     */
    private static void afterCheckDelay() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void alipayEndsUnpaid() {
        VipOpenActivity vip = Robolectric.buildActivity(VipOpenActivity.class).setup().get();
        click(vip.findViewById(R.id.btn_alipay));
        click(vip.findViewById(R.id.submit));
        waitFor(() -> "支付失败".equals(lastToast()));
        assertNotNull(server.lastOrderNo(phone));
        assertFalse(UserManger.isVip());
    }

    @Test
    public void wechatPayIsCheckedWithServerUnpaidThenPaid() {
        VipOpenActivity vip = Robolectric.buildActivity(VipOpenActivity.class).setup().get();
        click(vip.findViewById(R.id.btn_vip_month));
        click(vip.findViewById(R.id.submit));
        // The order number must exist here, since it is later passed to markOrderPaid.
        waitFor(() -> server.lastOrderNo(phone) != null);
        SystemClock.sleep(300);

        // The same default PayResp is sent both times, so only the server's order state differs
        // between the two checks.
        Robolectric.buildActivity(WXPayEntryActivity.class, TestServer.wechatReply(new PayResp())).setup();
        afterCheckDelay();
        waitFor(() -> "暂未查询到您的支付结果，请稍后再试".equals(lastToast()));
        assertFalse(UserManger.isVip());

        // Expected to return true for the order the app just created.
        assertTrue(server.markOrderPaid(server.lastOrderNo(phone)));
        Robolectric.buildActivity(WXPayEntryActivity.class, TestServer.wechatReply(new PayResp())).setup();
        afterCheckDelay();
        waitFor(UserManger::isVip);
        assertEquals("支付成功", lastToast());
        assertTrue(vip.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // VIP state is read from UserManger, so a new main screen shows the activated card title
        // after this click.
        click(main.findViewById(R.id.dd2));
        assertEquals("您已激活高级功能", ((android.widget.TextView) main.findViewById(R.id.vip_card_title)).getText().toString());
    }

    @Test
    public void agreementOpensVipAgreementPage() {
        VipOpenActivity vip = Robolectric.buildActivity(VipOpenActivity.class).setup().get();
        click(vip.findViewById(R.id.agreement));
        Intent page = shadowOf(vip).getNextStartedActivity();
        assertEquals(ShowHtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("vip_agreement", page.getStringExtra("showHtmlUrl"));
    }
}
