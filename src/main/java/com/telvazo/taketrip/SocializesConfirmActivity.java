/*
 * Collects the head count and contact details for signing up to one activity, then creates the
 * order on the server. Title, place, date text, price and id come from the intent built by the
 * details page. The head count starts at 1 and is kept between 1 and 10, and the shown total is
 * recomputed as price times count. Confirming checks login, user info, name and phone before
 * posting, then opens the cashier with the returned order, or the existing order's details when
 * the server answers with code 100. A local broadcast, registered in onCreate and removed in
 * onDestroy, closes the page once a payment reports success.
 */
package com.telvazo.taketrip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivitySocializesConfirmBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 线下活动订单报名确认页面activity
 */
public class SocializesConfirmActivity extends BaseActivity {

    private ActivitySocializesConfirmBinding binding;

    /**
     * 活动价格
     */
    private int activityPrice;
    /**
     * 报名人数
     */
    private int population;

    private String socializeId;

    /**
     * Kept so that onDestroy can unregister mRefreshReceiver from the same manager it was
     * registered with.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * At most one loading dialog is held at a time; showLoading dismisses any previous one before
     * creating another.
     */
    private LoadingDialog loadingDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is built. The matching unregister is in onDestroy.
        registerReceiver();
        binding = ActivitySocializesConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBar();
        initClick();
        initView();
    }

    // 注册广播
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_order_data");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    // 退出界面销毁广播
    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(mRefreshReceiver);
    }

    /**
     * 支付成功后接收刷新订单广播
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a broadcast with pay_state true ends the page; a missing extra defaults to
            // false and is ignored.
            boolean payState = intent.getBooleanExtra("pay_state", false);
            if (payState) {
                // finish is posted to this thread's looper instead of being called inside
                // onReceive, so it runs after the receiver has returned.
                new Handler().post(() -> {
                    payFinish();
                });
            }
        }
    };

    private void payFinish() {
        finish();
    }

    private void initView() {
        // The head count starts at 1, which matches orderPrice being set to the single price
        // further down.
        population = 1;
        socializeId = getIntent().getStringExtra("socialize_id");
        binding.activityTitleDetails.setText(getIntent().getStringExtra("socialize_title"));
        binding.activityLocation.setText(getIntent().getStringExtra("socialize_location"));
        binding.activityDate.setText(getIntent().getStringExtra("socialize_date"));
        activityPrice = getIntent().getIntExtra("socialize_price", 0);
        // A zero price is reported but does not block the page. The shown totals then stay 0
        // whatever the head count, while the order itself is still posted without a price.
        if (activityPrice == 0) {
            showToast("价格获取失败，请返回重试");
        }
        binding.activityPrice.setText(String.valueOf(activityPrice));
        // 填写联系人默认填写已登录手机号
        if (!TextUtils.isEmpty(UserManger.getUserPhone()) && !UserManger.getUserPhone().equals("0")) {
            binding.attendPhone.setText(UserManger.getUserPhone());
        }

        binding.orderPrice.setText(String.valueOf(activityPrice));
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);

        binding.orderPopulationIncrease.setOnClickListener(myClickListener);
        binding.orderPopulationReduce.setOnClickListener(myClickListener);

        binding.btnConfirm.setOnClickListener(myClickListener);

        binding.btnPolicyAttend.setOnClickListener(myClickListener);
        binding.btnPolicyRefund.setOnClickListener(myClickListener);

        // Tapping the right-hand drawable of either contact field empties that field.
        binding.attendName.setOnDrawableRightListener(() -> {
            binding.attendName.setText("");
        });
        binding.attendPhone.setOnDrawableRightListener(() -> {
            binding.attendPhone.setText("");
        });
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.order_population_reduce) {
                changePopulation(0);
            } else if (id == R.id.order_population_increase) {
                changePopulation(1);
            } else if (id == R.id.btn_policy_refund) {
                Intent intent = new Intent(SocializesConfirmActivity.this, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl", "socialize_refund_policy");
                startActivity(intent);
            } else if (id == R.id.btn_policy_attend) {
                Intent intent = new Intent(SocializesConfirmActivity.this, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl", "socialize_notice");
                startActivity(intent);
            } else if (id == R.id.btn_confirm) {
                createOrder();
            }
        }
    }

    /**
     * action 0 decrements and action 1 increments; any other value returns without touching the
     * views. The count is bounded to 1..10, and a step past either end only shows a toast.
     */
    private void changePopulation(int action) {
        if (action == 0) {
            // 减
            if (population <= 1) {
                showToast("不可以再减少人数啦");
                return;
            } else {
                population--;
            }
        } else if (action == 1) {
            // 加
            if (population >= 10) {
                showToast("一次最多报名十人哦");
                return;
            } else {
                population++;
            }
        } else {
            return;
        }
        binding.orderPopulationNumber.setText(String.valueOf(population));

        // 更新下方价格
        String price = String.valueOf(activityPrice * population);
        binding.orderPopulation.setText(String.valueOf(population));
        binding.orderPrice.setText(price);
    }

    // 创建订单
    private void createOrder() {
        // 判断是否登录
        if (!UserManger.isLogin()) {
            showToast("未登录，请登陆后再试");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // A failed checkInfo also sends the user to log in again instead of only warning.
        if (!UserManger.checkInfo()) {
            showToast("用户信息错误，请重新登录后再试");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // 判断姓名
        String name = String.valueOf(binding.attendName.getText());
        if (TextUtils.isEmpty(name)) {
            showToast("请填写联系人真实姓名");
            return;
        }
        // 判断电话
        String phone = String.valueOf(binding.attendPhone.getText());
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写联系人手机号码");
            return;
        }
        // isNoPhoneNumber returning true means the entered value fails the format check and is
        // rejected.
        if (AppUtils.isNoPhoneNumber(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // 备注
        String orderNotes = String.valueOf(binding.orderNotes.getText());
        // An empty note is replaced by a fixed placeholder text, so order_notes is never posted
        // empty.
        if (TextUtils.isEmpty(orderNotes)) {
            orderNotes = "无备注";
        }

        // The dialog is shown only after every local check has passed, so the early returns above
        // never leave it open.
        showLoading();

        RequestParams params = new RequestParams(HttpManger.getOrderUrl() + "create_new_socialize_order");
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("order_type", "一起玩线下活动");
        // The count is posted as a string and no price is posted. The cashier is given the
        // order_price returned by the server.
        params.addBodyParameter("order_population", String.valueOf(population));
        params.addBodyParameter("socialize_id", socializeId);
        params.addBodyParameter("contact_name", name);
        params.addBodyParameter("contact_phone", phone);
        params.addBodyParameter("order_notes", orderNotes);
        params.addBodyParameter("client_name", "android");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                boolean state = jsonObject.optBoolean("state");
                if (state) {
                    try {
                        // If result or order_info is missing, the user is told to pay from the
                        // order centre instead of reaching the cashier.
                        JSONObject orderInfo = jsonObject.getJSONObject("result").getJSONObject("order_info");
                        Intent intent = new Intent(SocializesConfirmActivity.this, CashierActivity.class);
                        intent.putExtra("order_type", orderInfo.optString("order_type"));
                        intent.putExtra("order_name",
                                String.format("%s - %s", orderInfo.optString("order_type"), orderInfo.optString("order_name")));
                        intent.putExtra("order_id", orderInfo.optString("order_id"));
                        intent.putExtra("order_price", orderInfo.optString("order_price"));
                        intent.putExtra("order_create_time", orderInfo.optLong("order_create_time"));
                        intent.putExtra("order_type", 2);
                        startActivity(intent);
                    } catch (JSONException e) {
                        showToast("跳转至收银台失败，请前往订单中心支付");
                    }
                } else {
                    showToast(jsonObject.optString("msg"));
                    // Code 100 carries the id of an order that already exists. Its details page
                    // opens after the message toast, and a missing order_id silently skips the
                    // jump.
                    if (jsonObject.optInt("code") == 100) {
                        // 若已有订单，则跳转
                        try {
                            Intent intent = new Intent(SocializesConfirmActivity.this, OrderDetailsSocializeActivity.class);
                            intent.putExtra("order_id", jsonObject.getJSONObject("result").getString("order_id"));
                            startActivity(intent);
                        } catch (JSONException e) {

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络出错啦");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

                // Runs after success, error or cancellation, so the dialog is closed on every
                // outcome.
                closeLoading();
            }
        });
    }

    /**
     * loading display
     */
    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(SocializesConfirmActivity.this);
        loadingDialog.show();
    }

    /**
     * loading disappear
     */
    protected void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 点击空白区域隐藏键盘.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event is always passed on to super, so the tap
        // still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // A null focus or a focused view that is not an EditText fails the instanceof check,
            // so nothing is hidden and v is not dereferenced.
            if (isShouldHideKeyboard(v, ev)) {
                v.clearFocus();
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判定是否需要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            Rect l = new Rect();
            v.getGlobalVisibleRect(l);
            // Raw screen coordinates are compared with the field's global visible rect. A touch
            // outside it hides the keyboard, and a touch inside keeps it.
            return !l.contains((int) event.getRawX(), (int) event.getRawY());
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(token, 0);
    }

    // 设置状态栏
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
