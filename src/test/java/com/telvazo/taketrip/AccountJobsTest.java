/*
 * Robolectric tests that drive the login and main screens against a stub server obtained from
 * TestServer. One test checks that a three-digit code is refused, that the server's real code then
 * logs the user in, and that the personal tab shows the name. The other checks that a saved login
 * is checked again when MainActivity starts: VIP state is stored, and a login with an expired
 * token is cleared. UserManger holds static state across screens, so tests clear it where a fresh
 * start is needed.
 */
package com.telvazo.taketrip;

import static com.telvazo.taketrip.TestServer.click;
import static com.telvazo.taketrip.TestServer.lastToast;
import static com.telvazo.taketrip.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.telvazo.taketrip.manger.UserManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Account jobs (new API) against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    private static SharedPreferences login() {
        // Reads the same preferences file the app writes login data to, so assertions can see what
        // it stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
    }

    @Test
    public void phoneLoginRefusesShortCodeThenShowsUserOnPersonalPage() {
        String phone = TestServer.newPhone();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.CheckBox) activity.findViewById(R.id.cb_login)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        // The code request goes to the stub; waitFor blocks until its success toast appears.
        click(activity.findViewById(R.id.tv_get_code));
        waitFor(() -> "发送验证码成功".equals(lastToast()));
        ((EditText) activity.findViewById(R.id.et_code)).setText("123");
        click(activity.findViewById(R.id.tv_login_phone));
        // The toast is expected at once, with no wait, so the short code is refused without a
        // login.
        assertEquals("请输入6位数验证码", lastToast());
        assertFalse(UserManger.isLogin());

        ((EditText) activity.findViewById(R.id.et_code)).setText(server.lastSmsCode(phone));
        click(activity.findViewById(R.id.tv_login_phone));
        waitFor(UserManger::isLogin);
        // A successful login closes the login screen and stores the phone under user_phone.
        assertTrue(activity.isFinishing());
        assertEquals(phone, login().getString("user_phone", ""));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // dd2 opens the personal page, whose user_name must match the name UserManger holds and
        // must not be empty.
        click(main.findViewById(R.id.dd2));
        TextView name = main.findViewById(R.id.user_name);
        assertEquals(UserManger.getUserName(), name.getText().toString());
        assertFalse(name.getText().toString().isEmpty());
    }

    @Test
    public void savedLoginIsCheckedAtStartVipStoredAndExpiredCleared() {
        String phone = TestServer.loginByPhone();
        // VIP is set to expire one day (86400 seconds) from now, in epoch seconds.
        server.setVip(phone, true, System.currentTimeMillis() / 1000 + 86400);
        // Clearing the in-memory user makes MainActivity restore the login from preferences and
        // check it with the server.
        UserManger.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(UserManger::isVip);
        assertTrue(login().getBoolean("vip_state", false));

        // A token replaced by an unknown value should make the start-up check log the user out and
        // clear user_login.
        login().edit().putString("user_token", "expired").commit();
        UserManger.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !login().getBoolean("user_login", false));
        assertFalse(UserManger.isLogin());
    }
}
