package com.telvazo.taketrip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.manger.UserManger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The stubs/ server in-process for the tests, and the waits that xUtils' background replies need. */
public final class TestServer {
    private static StubServer server;

    /**
     * Starts the server once, points the app at it, drops earlier tests' broadcast receivers and login.
     * HttpUrl reads the setting when it is first loaded, so every test class calls this in its @Before.
     */
    public static synchronized StubServer get() {
        if (server == null) {
            server = new StubServer(0);
            server.start();
        }
        // Each Robolectric sandbox (e.g. another graphics mode) loads its own classes and server:
        // set the setting every time, so that what a sandbox loads next reads its own server.
        System.setProperty("taketrip.server", server.baseUrl());
        // LocalBroadcastManager is a process-wide singleton: screens left over from earlier tests
        // would still get this test's broadcasts.
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The login is kept in statics too: each test starts as a new process, signed out.
        UserManger.clear();
        return server;
    }

    /** Idles the main looper until the condition holds (xUtils answers from its own threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** Logs in through LoginActivity with a new phone number, as a user would; returns the phone. */
    public static String loginByPhone() {
        return loginByPhone(newPhone());
    }

    /** The same with a given phone: a second login of a known user switches back to it. */
    public static String loginByPhone(String phone) {
        StubServer server = get();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(login.findViewById(R.id.tv_get_code));
        // the toast may still be the one of an earlier login: wait for this phone's code too
        waitFor(() -> "发送验证码成功".equals(lastToast()) && server.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastSmsCode(phone));
        click(login.findViewById(R.id.tv_login_phone));
        waitFor(UserManger::isLogin);
        waitFor(login::isFinishing);
        controller.pause().stop().destroy();   // as the host does with a finished screen (drops its receivers)
        return phone;
    }

    /** The text of the app's last toast (ToastDialog's own view). */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    /** The reply WeChat hands the app's wxapi entries: the SDK's own message extras around a response. */
    public static android.content.Intent wechatReply(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_APP_ID";
        int sdkVersion = 0x27000D00;
        return new android.content.Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
    }

    /** WeChat on this device, as the SDK's isWXAppInstalled looks it up. */
    public static void installWechat() {
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The reply WeChat sends to the app's WXEntryActivity after the user authorised the login. */
    public static android.content.Intent wechatSignIn(String code) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        return wechatReply(resp);
    }

    /** A left swipe over the row with real touch events, as a finger would do it. */
    public static void swipeLeft(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.95f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x - list.getWidth() * 0.09f * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x - list.getWidth() * 0.9f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** BaseActivity drops a touch that follows another within 100 ms; clicks here are plain. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
