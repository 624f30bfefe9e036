/*
 * Walks the activity sign-up, the three demand forms and the route-planning wizard through their
 * screens under Robolectric against the shared stub server, then checks the orders and demand
 * records the stub stored. The row, text and start helpers come from OldSearchJobsTest. started()
 * and pickCity() consume the next intent an activity started, so each must follow the click that
 * starts that screen. Each later screen is built by hand from the captured intent, so it runs as a
 * real activity with the extras the previous screen sent.
 */
package com.telvazo.taketrip;

import static com.telvazo.taketrip.OldSearchJobsTest.count;
import static com.telvazo.taketrip.OldSearchJobsTest.row;
import static com.telvazo.taketrip.OldSearchJobsTest.start;
import static com.telvazo.taketrip.OldSearchJobsTest.tapRow;
import static com.telvazo.taketrip.OldSearchJobsTest.text;
import static com.telvazo.taketrip.TestServer.click;
import static com.telvazo.taketrip.TestServer.lastToast;
import static com.telvazo.taketrip.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.cityselect.SelectCityActivity;
import com.telvazo.taketrip.manger.UserManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubserver.OldApi;
import stubserver.StubServer;

/** Older version, old API: activities and sign-up, demand forms, route planning, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class OldRouteJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** The screen the activity started last, checked by class. */
    private static Intent started(Activity from, Class<?> screen) {
        // Polls because a start can follow an asynchronous reply; getNextStartedActivity then
        // consumes that intent, so a later call sees the one after it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The city picker answers as cityselect.SelectCityActivity does. */
    private static void pickCity(Activity from, String city) {
        Intent pick = shadowOf(from).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), pick.getComponent().getClassName());
        // Delivers RESULT_OK with the city under result_data back to the starting activity, as if
        // the picker had returned.
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result_data", city));
    }

    private Map<String, String> lastDemand() {
        // The newest demand is the last entry in the stub's list; an empty list makes get(-1)
        // throw.
        List<Map<String, String>> all = server.old.demands();
        return all.get(all.size() - 1);
    }

    @Test
    public void activitySignUpCreatesAnOrderAndOpensTheCashier() {
        SocializeActivity list = start(SocializeActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Four activities are listed, and the wait lasts until all of them have loaded.
        waitFor(() -> count(rows) == 4);
        assertEquals("成都美食探店", text(row(rows, 0), R.id.title));     // soonest first
        assertEquals("20人报名", text(row(rows, 0), R.id.population));
        String enrolled = text(row(rows, 1), R.id.population);               // earlier tests' sign-ups count too
        tapRow(rows, 1);
        Intent details = started(list, SocializeDetailsActivity.class);
        // The tapped second row opens details for socialize_id 1.
        assertEquals("1", details.getStringExtra("socialize_id"));

        // Login happens before the details screen is built, so the order it creates carries this
        // user's id, which is checked at the end.
        TestServer.loginByPhone();
        SocializeDetailsActivity detail = Robolectric.buildActivity(SocializeDetailsActivity.class, details).setup().get();
        waitFor(() -> "千岛湖湖畔露营 · 星空烧烤两日游".equals(text(detail, R.id.title)));
        // Details shows the bare number while the list row appends 人报名, so the two counts must
        // match.
        assertEquals(enrolled, text(detail, R.id.enrollment) + "人报名");
        click(detail.findViewById(R.id.btn_application));
        Intent confirmIntent = started(detail, SocializesConfirmActivity.class);
        assertEquals(399, confirmIntent.getIntExtra("socialize_price", 0));

        SocializesConfirmActivity confirm = Robolectric.buildActivity(SocializesConfirmActivity.class, confirmIntent).setup().get();
        // One tap raises the head count from 1 to 2, so the price doubles: 2 × 399 = 798, and the
        // order later stores population "2".
        click(confirm.findViewById(R.id.order_population_increase));
        assertEquals("798", text(confirm, R.id.order_price));
        click(confirm.findViewById(R.id.btn_confirm));
        // Confirming without a contact name is refused with a toast and starts nothing.
        assertEquals("请填写联系人真实姓名", lastToast());
        ((EditText) confirm.findViewById(R.id.attend_name)).setText("张三");
        click(confirm.findViewById(R.id.btn_confirm));
        Intent cashier = started(confirm, CashierActivity.class);
        // order_type 2 here, and 1 from the route wizard below, tells the cashier which kind of
        // order it received.
        assertEquals(2, cashier.getIntExtra("order_type", 0));
        assertEquals("798", cashier.getStringExtra("order_price"));
        assertEquals("一起玩线下活动 - 千岛湖露营两日游", cashier.getStringExtra("order_name"));
        OldApi.OldOrder order = server.old.findOrder(cashier.getStringExtra("order_id"));
        assertEquals(UserManger.getUserId(), order.userId);
        assertEquals("2", order.population);
        assertEquals("张三", order.fields.get("contact_name"));
    }

    @Test
    public void eachDemandFormSubmitsAndRefusesAnEmptyField() {
        CustomizedActivity customized = start(CustomizedActivity.class);
        click(customized.findViewById(R.id.btn_get_customized));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.name_edit)).setText("李先生");
        click(sheet.findViewById(R.id.btn_submit));
        assertEquals("请填写您的联系方式", lastToast());
        ((EditText) sheet.findViewById(R.id.phone_edit)).setText("wx_li2024");
        // Demand count before the first submission; each later form is expected to add exactly one
        // record, giving before + 1, + 2 and + 3.
        int before = server.old.demands().size();
        click(sheet.findViewById(R.id.btn_submit));
        waitFor(() -> server.old.demands().size() == before + 1);
        assertEquals("定制带团旅行", lastDemand().get("type"));
        assertEquals("李先生", lastDemand().get("surname"));
        // After submitting, an alert appears; its positive button closes the customized screen.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(customized.isFinishing());

        TeamActivity team = start(TeamActivity.class);
        ((EditText) team.findViewById(R.id.team_phone_edit)).setText("13900001111");
        click(team.findViewById(R.id.btn_confirm));
        assertEquals("请选择您企业所在的城市", lastToast());
        // btn_location starts the city picker, which pickCity answers at once.
        click(team.findViewById(R.id.btn_location));
        pickCity(team, "杭州");
        click(team.findViewById(R.id.btn_confirm));
        waitFor(() -> server.old.demands().size() == before + 2);
        assertEquals("公司团建", lastDemand().get("type"));
        assertEquals("杭州", lastDemand().get("location"));

        CooperateActivity cooperate = start(CooperateActivity.class);
        ((EditText) cooperate.findViewById(R.id.phone_edit)).setText("13900002222");
        ((EditText) cooperate.findViewById(R.id.name_edit)).setText("王经理");
        click(cooperate.findViewById(R.id.btn_submit));
        assertEquals("请填写您的合作需求", lastToast());
        ((EditText) cooperate.findViewById(R.id.cooperate_edit)).setText("景区门票分销合作");
        click(cooperate.findViewById(R.id.btn_submit));
        waitFor(() -> server.old.demands().size() == before + 3);
        assertEquals("商务合作需求", lastDemand().get("type"));
        assertEquals("景区门票分销合作", lastDemand().get("cooperate"));
    }

    @Test
    public void routeWizardCreatesAnOrderAndOpensTheCashier() {
        TestServer.loginByPhone();
        PlanRouteActivity plan = start(PlanRouteActivity.class, "dest", "千岛湖");   // as BannerDetailsActivity puts it
        click(plan.findViewById(R.id.btn_next));
        assertEquals("您还没选择出发城市", lastToast());
        // Step one needs a start city, so the first Next is refused; the traffic dialog then picks
        // one long-distance and one local option, stored together in order_traffic.
        click(plan.findViewById(R.id.content1_location_start_btn));
        pickCity(plan, "杭州");
        click(plan.findViewById(R.id.content1_traffic_btn));
        Dialog traffic = ShadowDialog.getLatestDialog();
        click(traffic.findViewById(R.id.traffic_far_motor_car));
        click(traffic.findViewById(R.id.traffic_near_taxi));
        click(traffic.findViewById(R.id.traffic_btn_ok));
        click(plan.findViewById(R.id.btn_next));

        click(plan.findViewById(R.id.btn_next));
        assertEquals("您还没选择出发日期", lastToast());
        click(plan.findViewById(R.id.content2_date_start_btn));
        // The date dialog is accepted as opened, which satisfies step two's start-date check.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // One adult increase and two day increases give the order's 2 adults and 3 days, and a
        // price of 147 that the cashier and order carry unchanged.
        click(plan.findViewById(R.id.content2_adult_increase));
        click(plan.findViewById(R.id.content2_days_increase));
        click(plan.findViewById(R.id.content2_days_increase));
        assertEquals("147", text(plan, R.id.all_price));
        click(plan.findViewById(R.id.btn_next));

        click(plan.findViewById(R.id.content3_hotel_need));
        click(plan.findViewById(R.id.content3_hotel));
        Dialog hotel = ShadowDialog.getLatestDialog();
        click(hotel.findViewById(R.id.hotel_star2));
        click(hotel.findViewById(R.id.btn_ok));
        click(plan.findViewById(R.id.btn_next));
        // After step three the Next button turns into the final order button; tapping it creates
        // the order and opens the cashier.
        assertEquals("确认无误，下单", text(plan, R.id.btn_next));
        click(plan.findViewById(R.id.btn_next));

        Intent cashier = started(plan, CashierActivity.class);
        assertEquals(1, cashier.getIntExtra("order_type", 0));
        assertEquals("147", cashier.getStringExtra("order_price"));
        OldApi.OldOrder order = server.old.findOrder(cashier.getStringExtra("order_id"));
        assertEquals("杭州出发3天旅游线路规划", order.name);
        assertEquals("2成人", order.population);
        assertEquals("高铁动车，打车", order.fields.get("order_traffic"));
        assertEquals("目的地：千岛湖。", order.fields.get("order_dest_setting"));
        assertEquals("三星/舒适", order.fields.get("order_hotel_setting"));
        assertEquals("不需要规划饮食", order.fields.get("order_food_setting"));
        // No start time was chosen, so this is the time the wizard sent without it.
        assertEquals("09:00", order.fields.get("order_start_time"));
    }
}
