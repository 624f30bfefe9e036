/*
 * Drives the personal page and the account-related screens under Robolectric against the server
 * returned by TestServer.get(), and judges each screen by what it shows and what it starts: view
 * text, the next started activity, dialogs, toasts, the clipboard and content-resolver records.
 * Every screen is built fresh with Robolectric.buildActivity, and each click is followed by
 * reading the shadow's started-activity queue before the next click. Server data such as login,
 * VIP status, feedback replies and the published version is changed through TestServer and
 * StubServer calls between steps. The affected screens are then rebuilt so they load the new
 * state.
 */
package com.telvazo.taketrip;

import static com.telvazo.taketrip.TestServer.click;
import static com.telvazo.taketrip.TestServer.lastToast;
import static com.telvazo.taketrip.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.manger.UserManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

/** The personal page, feedback, about us, the web pages and the customer-service sheet. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesJobsTest {
    /**
     * Shared server handle; tests change its data (VIP, feedback replies, versions) to steer what
     * the app receives next.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Taken before every test; the ShowHtml test checks that the app's page URLs start with
        // this server's baseUrl.
        server = TestServer.get();
    }

    /**
     * Built anew on each call, so a page made after loginByPhone reflects the logged-in state;
     * clicking dd2 switches MainActivity to the personal page.
     */
    private static MainActivity personalPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.dd2));
        return main;
    }

    /** Clicks the view and returns the class name of the screen it started (null if none). */
    private static String opens(Activity activity, int id) {
        // The click must come before reading the queue, since only intents started by this click
        // should be seen.
        click(activity.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so repeated calls to opens each
        // see only their own click's target.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A click that starts no screen, such as join_trip or personal_card_vip_btn in some
        // states, gives null here.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Logged out, every gated entry goes to LoginActivity and about_us opens directly; after a
     * phone login the same entries open their own screens, and a VIP account changes the card.
     */
    @Test
    public void personalPageGatesEntriesByLoginAndShowsUserAndVipCard() {
        MainActivity main = personalPage();
        assertEquals("未登录", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        // Each id in this array must route to login while logged out; a newly gated entry needs
        // its id added here.
        for (int id : new int[]{R.id.user_info, R.id.join_trip, R.id.feedback, R.id.personal_collect,
                R.id.personal_share_record, R.id.personal_card_vip_btn}) {
            assertEquals(LoginActivity.class.getName(), opens(main, id));
        }
        assertEquals(AboutUsActivity.class.getName(), opens(main, R.id.about_us));

        // loginByPhone returns the number it logged in with, used below to grant VIP to that same
        // account.
        String phone = TestServer.loginByPhone();
        // The page is rebuilt because the earlier instance was built while logged out.
        main = personalPage();
        assertEquals(UserManger.getUserName(), ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals(AccountSettingActivity.class.getName(), opens(main, R.id.user_info));
        assertEquals(FeedbackActivity.class.getName(), opens(main, R.id.feedback));
        assertEquals(CollectListActivity.class.getName(), opens(main, R.id.personal_collect));
        assertEquals(ShareListActivity.class.getName(), opens(main, R.id.personal_share_record));
        assertEquals(VipOpenActivity.class.getName(), opens(main, R.id.personal_card_vip_btn));
        // When logged in, join_trip starts no screen and shows a dialog instead, checked on the
        // next line.
        assertNull(opens(main, R.id.join_trip));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // the QR source sheet

        // VIP granted on the server reaches the card through MainActivity's account check (flag 103).
        long expire = System.currentTimeMillis() / 1000 + 30 * 86400;
        // expire is in epoch seconds, 30 × 86400 seconds ahead; the subtitle is checked against
        // the same value times 1000 in milliseconds, formatted as yyyy-MM-dd.
        server.setVip(phone, true, expire);
        MainActivity vipMain = personalPage();
        TextView title = vipMain.findViewById(R.id.vip_card_title);
        // The title changes only after the account check answers, so waitFor is used instead of an
        // immediate assertion.
        waitFor(() -> "您已激活高级功能".equals(title.getText().toString()));
        assertEquals("有效期：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(expire * 1000)),
                ((TextView) vipMain.findViewById(R.id.vip_card_subtitle)).getText().toString());
        // With VIP active the open button is hidden and the card no longer starts VipOpenActivity.
        assertEquals(View.GONE, vipMain.findViewById(R.id.btn_open_vip).getVisibility());
        assertNull(opens(vipMain, R.id.personal_card_vip_btn));
    }

    @Test
    public void feedbackIsSubmittedListedAndItsReplyRead() {
        // The text is entered with surrounding spaces, and the list is expected to show it
        // trimmed.
        String phone = TestServer.loginByPhone();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("  希望增加离线地图  ");
        click(feedback.findViewById(R.id.btn_submit));
        EditText edit = feedback.findViewById(R.id.feedback_edit);
        waitFor(() -> edit.getText().length() == 0);   // cleared once the server took it; then the thanks alert
        // The thanks dialog's submit button leads on to FeedbackListActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Intent list = shadowOf(feedback).getNextStartedActivity();
        assertEquals(FeedbackListActivity.class.getName(), list.getComponent().getClassName());

        // The list screen is built from the intent the app itself started, so any extras it
        // carries are kept.
        FeedbackListActivity pending = Robolectric.buildActivity(FeedbackListActivity.class, list).setup().get();
        RecyclerView items = pending.findViewById(R.id.list);
        waitFor(() -> items.getChildCount() == 1);
        assertEquals("希望增加离线地图", ((TextView) items.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("已提交，请等待答复", ((TextView) items.getChildAt(0).findViewById(R.id.state)).getText().toString());
        click(items.getChildAt(0));
        // An unanswered item only shows a toast when clicked; no reply dialog opens.
        assertEquals("请耐心等待答复", lastToast());

        // answerFeedback is expected to report success for this phone's feedback; the list is then
        // rebuilt to fetch the answered state.
        assertTrue(server.answerFeedback(phone, "已加入开发计划"));
        FeedbackListActivity answered = Robolectric.buildActivity(FeedbackListActivity.class, list).setup().get();
        RecyclerView answeredItems = answered.findViewById(R.id.list);
        waitFor(() -> answeredItems.getChildCount() == 1);
        assertEquals("已答复", ((TextView) answeredItems.getChildAt(0).findViewById(R.id.state)).getText().toString());
        click(answeredItems.getChildAt(0));
        Dialog reply = ShadowDialog.getLatestDialog();
        assertTrue(reply.isShowing());
        assertEquals("已加入开发计划", ((TextView) reply.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aboutUsShowsVersionChecksUpdateDialsCopiesMailAndOpensAgreements() {
        // The host's part: Robolectric's package manager knows no launcher icon until it is given one.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(0xFF07C160));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The version label is read from the screen right after setup.
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about.findViewById(R.id.btn_version));
        // The first check runs before any newer version is published, so the server reports the
        // app as current.
        waitFor(() -> "当前已是最新版本".equals(lastToast()));
        // Publishing version 2 with notes makes the next check show an alert whose message is the
        // notes, a blank line, then a fixed line.
        server.publishVersion(2, "修复已知问题");
        click(about.findViewById(R.id.btn_version));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Version 1 is published again as soon as the alert appears, so later checks find the app
        // current; the alert already shown keeps its text.
        server.publishVersion(1, "");
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题\n\n请前往应用市场更新", shadowOf(update).getMessage().toString());
        update.dismiss();

        // btn_phone starts nothing by itself; it shows a confirm dialog whose submit starts the
        // dial intent.
        assertNull(opens(about, R.id.btn_phone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Intent dial = shadowOf(about).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());

        click(about.findViewById(R.id.btn_mail));
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());

        click(about.findViewById(R.id.tv_agreement));
        // Agreement links pass a page key, not a URL, in the showHtmlUrl extra.
        assertEquals("user_agreement", shadowOf(about).getNextStartedActivity().getStringExtra("showHtmlUrl"));
        click(about.findViewById(R.id.tv_privacy));
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(ShowHtmlActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy_policy", privacy.getStringExtra("showHtmlUrl"));
    }

    @Test
    public void showHtmlLoadsEveryPageKeyTheCodeNamesAndShowsItsTitle() throws Exception {
        // Each key must load baseUrl + go_play_page/<key>.html; a page the server cannot serve
        // fails when it is fetched below.
        String[] keys = {"user_agreement", "privacy_policy", "vip_agreement", "information_share_list",
                "information_collect_list", "help_main", "help_plan_route", "help_socialize",
                "socialize_refund_policy", "socialize_notice"};
        for (String key : keys) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowHtmlActivity.class)
                    .putExtra("showHtmlUrl", key);
            ShowHtmlActivity page = Robolectric.buildActivity(ShowHtmlActivity.class, intent).setup().get();
            WebView web = page.findViewById(R.id.webView);
            ShadowWebView shadowWeb = shadowOf(web);
            // ShadowWebView records the URL instead of fetching it, so the page is fetched here
            // directly.
            String url = shadowWeb.getLastLoadedUrl();
            assertEquals(server.baseUrl() + "go_play_page/" + key + ".html", url);
            // The WebView engine's part: fetch the page and report its <title> to the app's client.
            String html;
            try (InputStream in = new URL(url).openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // indexOf("<title>") + 7 skips the seven characters of the opening tag; a page without
            // a title makes both indexOf calls return -1, and substring(6, -1) throws.
            String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
            assertFalse(key, title.isEmpty());
            shadowWeb.getWebChromeClient().onReceivedTitle(web, title);
            // Progress 100 is the step expected to hide the loading view, checked two lines below.
            shadowWeb.getWebChromeClient().onProgressChanged(web, 100);
            assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
        }
        // Without the showHtmlUrl extra the page shows an error title and the no-data view.
        ShowHtmlActivity none = Robolectric.buildActivity(ShowHtmlActivity.class).setup().get();
        assertEquals("出错啦", ((TextView) none.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void customerSheetLoadsQrAndSavesItToAlbum() {
        // The image permission is granted first so saving the QR code is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = personalPage();
        click(main.findViewById(R.id.customer));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The QR image loads asynchronously; the progress view going GONE marks the load as
        // finished.
        waitFor(() -> sheet.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("添加客服微信", ((TextView) sheet.findViewById(R.id.msg)).getText().toString());
        assertTrue(((ImageView) sheet.findViewById(R.id.iv_qr)).getDrawable() != null);

        click(sheet.findViewById(R.id.btn_yes));
        assertEquals("保存成功", lastToast());
        assertFalse(sheet.isShowing());
        ShadowContentResolver resolver = shadowOf(main.getContentResolver());
        // The most recent insert is the image row the save created; its RELATIVE_PATH places it in
        // a DCIM subfolder.
        ContentValues saved = resolver.getInsertStatements().get(resolver.getInsertStatements().size() - 1).getContentValues();
        assertEquals("DCIM/出去玩线路规划", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The most recent update sets IS_PENDING to 0, the MediaStore step that makes a pending
        // image visible once its bytes are written.
        ContentValues published = resolver.getUpdateStatements().get(resolver.getUpdateStatements().size() - 1).getContentValues();
        assertEquals(Integer.valueOf(0), published.getAsInteger(MediaStore.Images.Media.IS_PENDING));
    }
}
