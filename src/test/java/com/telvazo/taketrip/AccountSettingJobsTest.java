/*
 * Walks the WeChat sign-in and account-settings flows screen by screen under Robolectric, starting
 * each new screen with the intent the previous one queued. Every activity is opened through start,
 * which records its controller so closeScreens can tear them all down after the test. setUp clears
 * LocalBroadcastManager's singleton, so only this test's screens receive its broadcasts. The
 * WeChat round trip is driven by registering a code with the server, marking the client installed
 * and starting WXEntryActivity with TestServer.wechatSignIn(code).
 */
package com.telvazo.taketrip;

import static com.telvazo.taketrip.TestServer.click;
import static com.telvazo.taketrip.TestServer.lastToast;
import static com.telvazo.taketrip.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** WeChat sign-in and the account settings, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingJobsTest {
    private StubServer server;
    private Application app;
    /**
     * Controllers of every screen started in the current test, in start order; closeScreens walks
     * this list after each test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // a fresh app process: screens that earlier tests left open must not hear this test's broadcasts
        java.lang.reflect.Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    /** The host destroys the screens a test opened, so their receivers don't hear the next test. */
    @After
    public void closeScreens() {
        // Each screen is paused, stopped and destroyed in lifecycle order, as on a device.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    /**
     * Builds and fully starts the screen and keeps its controller for closeScreens;
     * openPersonalPage passes a null intent.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Opens the personal page and taps user_info, as a logged-in user reaches the account page. */
    private MainActivity openPersonalPage() {
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.dd2));
        return main;
    }

    /**
     * Fails at once if user_info started anything other than AccountSettingActivity, for example
     * LoginActivity when no one is logged in.
     */
    private AccountSettingActivity openAccountSetting(MainActivity main) {
        click(main.findViewById(R.id.user_info));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountSettingActivity.class.getName(), intent.getComponent().getClassName());
        return start(AccountSettingActivity.class, intent);
    }

    /**
     * Acts on whichever dialog was shown last, so it must follow the click that opened that
     * dialog.
     */
    private static void clickDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wechatLoginThenBindPhoneUnbindWechatAndLogOut() {
        // The time-derived suffixes give each run its own code and nickname on the shared server.
        String nickname = "微信旅人" + System.nanoTime() % 100000;
        String code = "wxcode" + System.nanoTime();
        // Registers the code with the server so that signing in with it yields a user with this
        // nickname.
        server.wechatAuthorize(code, nickname, "");

        LoginActivity login = start(LoginActivity.class, null);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        // The agreement box is ticked first, so the only obstacle left is the missing WeChat
        // client.
        click(login.findViewById(R.id.btn_wechat));
        assertEquals("您的设备未安装微信客户端", lastToast());

        // Once the client is marked installed, the same button starts a screen in the
        // com.tencent.mm package instead of showing a toast.
        TestServer.installWechat();
        click(login.findViewById(R.id.btn_wechat));
        Intent toWechat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());

        // WXEntryActivity receives the sign-in carrying the code; the app signs in with the
        // server, and the login screen then finishes.
        start(WXEntryActivity.class, TestServer.wechatSignIn(code));
        waitFor(UserManger::isLogin);
        waitFor(login::isFinishing);
        assertEquals(nickname, UserManger.getUserName());
        assertEquals(nickname, UserManger.getUserWechat());

        MainActivity main = openPersonalPage();
        assertEquals(nickname, text(main, R.id.user_name));
        AccountSettingActivity account = openAccountSetting(main);
        assertEquals("未绑定", text(account, R.id.tv_phone));

        // WeChat is the only binding: unbinding it is refused
        click(account.findViewById(R.id.btn_wechat));
        // bind_cancel is the unbind choice; with no phone bound the app refuses and keeps WeChat.
        clickDialog(R.id.bind_cancel);
        assertEquals("你只绑定了微信，无法解绑，你可以绑定手机号码后解绑微信", lastToast());

        // bind a phone with an SMS code
        click(account.findViewById(R.id.btn_phone));
        // bind_new queues AccountReplacePhoneActivity, which is started here from that intent.
        clickDialog(R.id.bind_new);
        Intent replace = shadowOf(account).getNextStartedActivity();
        AccountReplacePhoneActivity phoneScreen = start(AccountReplacePhoneActivity.class, replace);
        String phone = TestServer.newPhone();
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText(phone);
        click(phoneScreen.findViewById(R.id.btn_get_code));
        waitFor(() -> "发送成功".equals(lastToast()));
        ((EditText) phoneScreen.findViewById(R.id.et_code)).setText(server.lastSmsCode(phone));
        // The SMS code was read back from the server, which records the code it sent to this
        // phone.
        click(phoneScreen.findViewById(R.id.btn_bind));
        waitFor(phoneScreen::isFinishing);
        assertEquals(phone, UserManger.getUserPhone());
        // The phone is shown masked as the first three digits, four stars, then everything from
        // index 7; 13812345678 becomes 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(account, R.id.tv_phone));

        // now WeChat may go
        click(account.findViewById(R.id.btn_wechat));
        clickDialog(R.id.bind_cancel);
        // With a phone now bound, the same unbind path succeeds and the WeChat row resets.
        waitFor(() -> "解绑微信成功".equals(lastToast()));
        assertEquals("未绑定", text(account, R.id.tv_wechat));

        // log out
        click(account.findViewById(R.id.btn_quit_login));
        // Confirming clears both the in-memory login and the saved user_login flag, finishes the
        // settings page and resets the name on the personal page that is still open.
        clickDialog(R.id.submit);
        assertFalse(UserManger.isLogin());
        assertFalse(app.getSharedPreferences("login_sp_info", Context.MODE_PRIVATE).getBoolean("user_login", false));
        assertTrue(account.isFinishing());
        assertEquals("未登录", text(main, R.id.user_name));
    }

    @Test
    public void accountSettingNameAvatarCopyIdAndCancelAccount() throws Exception {
        // The user id is kept to check the avatar URL, the copied id, and that cancelling the
        // account produces a new id.
        String phone = TestServer.loginByPhone();
        String userId = UserManger.getUserId();
        MainActivity main = openPersonalPage();
        AccountSettingActivity account = openAccountSetting(main);

        // nickname
        click(account.findViewById(R.id.btn_user_name));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.account_new_name)).setText("新昵称");
        // The new name is expected on this page and on the personal page still open beneath it.
        clickDialog(R.id.submit);
        waitFor(() -> "修改成功".equals(lastToast()));
        assertEquals("新昵称", text(account, R.id.tv_user_name));
        assertEquals("新昵称", text(main, R.id.user_name));

        // avatar: the picked image comes back to the page, is cropped and uploaded
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both image permissions were granted just above, so the pick intent is started without a
        // permission prompt first.
        click(account.findViewById(R.id.personal_user_head));
        // The request intent is kept and handed back to receiveResult so the page can match the
        // result to its request.
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(app.getCacheDir(), "picked.png");
        // A 400x300 PNG in the cache directory serves as the picked file; the server later serves
        // a 100x100 image, so the upload is cropped and resized.
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", picture);
        // the cropper asks the GPU (EGL) for its texture limit, which the JVM has not: give it a device's
        java.lang.reflect.Field maxTexture = com.canhub.cropper.BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 2048);
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The cropped bitmap becoming available marks the crop view as ready to submit.
        waitFor(() -> account.cropView.getCroppedImage() != null);
        assertEquals(View.VISIBLE, account.findViewById(R.id.crop_view_content).getVisibility());
        click(account.findViewById(R.id.submit));
        waitFor(() -> "更换头像成功".equals(lastToast()));
        String url = UserManger.getUserHead();
        // The avatar URL starts with the server's image path followed by the user's id; fetching
        // it shows the served size.
        assertTrue(url, url.startsWith(server.baseUrl() + "image/" + userId));
        try (InputStream in = new URL(url).openStream()) {
            BufferedImage served = ImageIO.read(in);
            assertEquals(100, served.getWidth());
            assertEquals(100, served.getHeight());
        }

        // copy user id
        click(account.findViewById(R.id.btn_user_id));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(userId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // bind WeChat: the page asks WeChat and binds what WeChat's reply names
        TestServer.installWechat();
        String code = "wxcode" + System.nanoTime();
        String nickname = "微信绑定" + System.nanoTime() % 100000;
        server.wechatAuthorize(code, nickname, "");
        click(account.findViewById(R.id.btn_wechat));
        clickDialog(R.id.bind_new);
        // Starting WXEntryActivity while the settings page is open binds WeChat to the current
        // account; the WeChat row updates once the server answers.
        start(WXEntryActivity.class, TestServer.wechatSignIn(code));
        waitFor(() -> nickname.equals(text(account, R.id.tv_wechat)));
        assertEquals(nickname, UserManger.getUserWechat());

        // cancel the account
        click(account.findViewById(R.id.btn_cancel_account));
        clickDialog(R.id.submit);
        // Confirming the first dialog starts AccountCancelActivity from the queued intent.
        Intent cancelIntent = shadowOf(account).getNextStartedActivity();
        AccountCancelActivity cancel = start(AccountCancelActivity.class, cancelIntent);
        ((android.widget.CheckBox) cancel.findViewById(R.id.agree_check)).setChecked(true);
        // The agreement box is ticked before submit, which then opens the confirm dialog.
        click(cancel.findViewById(R.id.submit));
        clickDialog(R.id.submit);
        // After the cancellation, the user is logged out and the settings page finishes; a final
        // dialog on the cancel screen then closes it.
        waitFor(() -> !UserManger.isLogin());
        assertTrue(account.isFinishing());
        clickDialog(R.id.submit);
        assertTrue(cancel.isFinishing());

        // the account is gone: the same phone now logs in to a fresh account
        TestServer.loginByPhone(phone);
        // loginByPhone(phone) reuses the given number rather than making a new one.
        assertNotEquals(userId, UserManger.getUserId());
    }
}
