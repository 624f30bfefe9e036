/*
 * Lets the user buy a VIP plan through WeChat Pay or Alipay and then confirms the purchase with
 * the server. Tapping a plan or a payment method only updates the highlight and the selected
 * index. Submitting runs createOrder, then getPaySign, then either the Alipay SDK on a worker
 * thread or a WeChat PayReq. Both payment routes end in getOrderPayResult, which marks the user as
 * VIP and closes the screen. The WeChat result arrives only through a local broadcast, and the
 * Alipay result arrives through mHandler on the main looper.
 */
package com.telvazo.taketrip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityOpenVipBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.recycler.adapter.BannerVipAdapter;
import com.telvazo.taketrip.recycler.bean.openVipInfoBean;
import com.telvazo.taketrip.utils.AlipayResult;
import com.telvazo.taketrip.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class VipOpenActivity extends BaseActivity {

    private ActivityOpenVipBinding binding;
    private Activity mActivity;

    /**
     * Highlight and default text colours, read once in initView and reused whenever a plan or
     * payment selection changes.
     */
    private int mainColor, normalColor;

    /**
     * Index 0 is the WeChat button and index 1 is the Alipay button, matching the values payType
     * can take.
     */
    private final List<TextView> payList = new ArrayList<>();
    private final List<openVipInfoBean> vipList = new ArrayList<>();
    /**
     * Index into vipList of the selected plan; it starts at 0, which is the yearly plan
     * highlighted by initView.
     */
    private int nowIndex = 0;
    /**
     * 0 sends pay_type "wechat" and any other value sends "alipay" when the sign is requested.
     */
    private int payType = 0;

    private LocalBroadcastManager broadcastManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate so the receiver does not outlive the
        // activity.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        mActivity = this;
        // mActivity must be assigned before this call, because registerReceiver takes the
        // LocalBroadcastManager instance from it.
        registerReceiver();
        regToWx();
        setContentView(binding.getRoot());
        setStatusBar();
        // initClick and initView both read views from binding, so the binding has to be inflated
        // before either of them runs.
        initClick();
        initView();
        initBanner();
    }

    private void initBanner(){
        Banner banner = binding.banner;

        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.img_vip_1);
        list.add(R.drawable.img_vip_2);
        list.add(R.drawable.img_vip_3);

        BannerVipAdapter adapter = new BannerVipAdapter(list);
        banner.setAdapter(adapter);
        banner.addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
    }
    private IWXAPI iwxapi;
    private void regToWx(){
        String APP_ID = "YOUR_WECHAT_APP_ID";
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        iwxapi.registerApp(APP_ID);
    }
    private void registerReceiver(){
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter filter = new IntentFilter();
        // Only this action is received here; other local broadcasts sent by the app do not reach
        // this activity.
        filter.addAction("reg_broad_type_wechat_pay");
        broadcastManager.registerReceiver(mRefreshReceiver, filter);
    }
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            // A missing extra counts as a failure, so the server is queried only when a success
            // flag is actually sent.
            int flag = intent.getIntExtra("reg_broad_intent_data", BroadString.WECHAT_RESULT_FAIL);
            if (flag == BroadString.WECHAT_RESULT_SUCCESS) {
                new Handler().post(VipOpenActivity.this::getOrderPayResult);
            }
        }
    };
    /**
     * The 2000 ms delay gives the server time to record the payment before it is asked. The method
     * is reached from both the WeChat broadcast and the Alipay success path.
     */
    private void getOrderPayResult(){
        showLoading();
        new Handler().postDelayed(() -> {
            RequestParams params = new RequestParams(HttpUrl.pay() + "getVipOpenState");
            params.addBodyParameter("user_id", UserManger.getUserId());

            HttpUtils.start().post(params, bean -> {
                closeLoading();

                if (bean.state) {
                    int vipState = bean.data.optInt("vipState");
                    String vipExpireTime = bean.data.optString("vipExpireTime");
                    // Only vipState 1 is treated as active; any other value leaves the local VIP
                    // data untouched and asks the user to try again later.
                    if (vipState == 1){
                        // The VIP flag and expiry are saved in preferences and in UserManger, then
                        // VIP_CHANGE is broadcast, so screens listening on the account action can
                        // refresh before this one closes.
                        SharedPreferences.Editor preference = getSharedPreferences("login_sp_info",0).edit();
                        preference.putBoolean("vip_state",true);
                        preference.putString("vip_expire_time",vipExpireTime);
                        preference.apply();
                        UserManger.setVip(true);
                        UserManger.setVipExpireTime(vipExpireTime);
                        Intent intent = new Intent("reg_broad_type_account");
                        intent.putExtra("reg_broad_intent_flag", BroadString.VIP_CHANGE);
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                        showToast("支付成功");
                        finish();
                    }else {
                        showToast("暂未查询到您的支付结果，请稍后再试" );
                    }

                }else {
                    showToast(bean.msg);
                }
            });
        },2000);

    }

    private void createOrder() {
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.pay() + "createNewOrder");
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("client_name", "android");
        // The order type is taken from the selected plan, e.g. nowIndex 2 sends
        // "open_vip_one_month".
        params.addBodyParameter("order_type", vipList.get(nowIndex).getType());

        HttpUtils.start().post(params, bean -> {
            if (bean.state) {
                // Loading stays shown on success because getPaySign continues the flow and closes
                // it; it is closed here only when the order fails.
                getPaySign(bean.data.optString("order_no"));
            } else {
                showToast(bean.msg);
                closeLoading();
            }
        });
    }

    public void getPaySign(String orderNo) {
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.pay() + "getPaySign");
        params.addBodyParameter("order_no", orderNo);
        // Only the user's choice is sent here; the branch taken below follows the server's payWhat
        // field, not payType.
        params.addBodyParameter("pay_type", payType == 0 ? "wechat" : "alipay");


        HttpUtils.start().post(params, bean -> {
            closeLoading();

            if (bean.state) {
                if (bean.data.optString("payWhat").equals("alipay")) {
                    String paySign = bean.data.optString("paySign");
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                    // passes the result map back to mHandler instead of touching the UI.
                    Runnable payRun = () -> {
                        PayTask alipay = new PayTask(mActivity);
                        Map<String, String> result = alipay.payV2(paySign, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRun);
                    payThread.start();
                } else if (bean.data.optString("payWhat").equals("wechat")) {
                    try {
                        // WeChat's paySign must be a nested JSON object; getJSONObject throws if
                        // it is missing or is a plain string, and that case ends in the error
                        // toast.
                        JSONObject sign = bean.data.getJSONObject("paySign");
                        goWechatPay(sign);
                    } catch (JSONException e) {
                        showToast("获取支付信息错误，请重试");
                    }
                } else {
                    showToast("获取支付信息错误，请重试");
                }
            } else {
                showToast(bean.msg);
            }
        });
    }

    /**
     * Copies the server's sign fields into a PayReq; note that "package" goes to packageValue and
     * "paySign" goes to sign. The outcome is not returned here; success is seen only when
     * mRefreshReceiver gets the broadcast.
     */
    private void goWechatPay(JSONObject jsonObject) {
        PayReq request = new PayReq();
        request.appId = jsonObject.optString("appId");
        request.partnerId = jsonObject.optString("partnerId");
        request.prepayId = jsonObject.optString("prepayId");
        request.packageValue = jsonObject.optString("package");
        request.nonceStr = jsonObject.optString("nonceStr");
        request.timeStamp = jsonObject.optString("timeStamp");
        request.sign = jsonObject.optString("paySign");
        request.extData = "appData";
        iwxapi.sendReq(request);
    }

    private void initView() {

        mainColor = ContextCompat.getColor(this, R.color.colorMain);
        normalColor = ContextCompat.getColor(this, R.color.colorBlack);

        // List positions 0, 1 and 2 (year 58, quarter 28, month 12) are the indices that the click
        // listener passes to changeBtnSelect.
        vipList.add(new openVipInfoBean(binding.btnVipYear, 58, "open_vip_one_year"));
        vipList.add(new openVipInfoBean(binding.btnVipQuarter, 28, "open_vip_quarter"));
        vipList.add(new openVipInfoBean(binding.btnVipMonth, 12, "open_vip_one_month"));

        RelativeLayout layout = vipList.get(0).getBtnView();
        layout.setBackgroundResource(R.drawable.bg_vip_item_select);
        // Only children 1 and 2 of the plan layout are recoloured; child 0 keeps its own colour in
        // both states.
        for (int i = 1; i < 3; i++) {
            TextView textView = (TextView) layout.getChildAt(i);
            textView.setTextColor(mainColor);
        }
        // Shows the price of the selected plan, e.g. the yearly plan gives "¥58 开通".
        binding.submit.setText(String.format(Locale.CHINA, "¥%d 开通", vipList.get(0).getPrice()));

        payList.add(binding.btnWechatPay);
        payList.add(binding.btnAlipay);

        payList.get(0).setBackgroundResource(R.drawable.bg_vip_pay_select);
        payList.get(0).setTextColor(mainColor);
    }

    /**
     * The parameter is a payment index, not the plan field of the same name. Example: with payType
     * 0, tapping Alipay passes 1, which resets the WeChat button, highlights Alipay and stores 1.
     */
    private void changePaySelect(int nowIndex) {
        // Re-tapping the current method returns early, so the button does not flash through the
        // normal style.
        if (nowIndex == payType) {
            return;
        }
        payList.get(payType).setBackgroundResource(R.drawable.bg_vip_pay_normal);
        payList.get(payType).setTextColor(normalColor);

        payList.get(nowIndex).setBackgroundResource(R.drawable.bg_vip_pay_select);
        payList.get(nowIndex).setTextColor(mainColor);
        payType = nowIndex;
    }

    /**
     * Example: going from year (0) to month (2) resets the year layout, highlights the month
     * layout, sets the button text to "¥12 开通" and stores 2 in nowIndex.
     */
    private void changeBtnSelect(int index) {
        if (index == nowIndex) {
            return;
        }
        // The old selection must be reset before nowIndex is overwritten at the end, since it is
        // located through nowIndex.
        RelativeLayout layout = vipList.get(nowIndex).getBtnView();
        layout.setBackgroundResource(R.drawable.bg_vip_item_normal);
        for (int i = 1; i < 3; i++) {
            TextView textView = (TextView) layout.getChildAt(i);
            textView.setTextColor(normalColor);
        }

        layout = vipList.get(index).getBtnView();
        layout.setBackgroundResource(R.drawable.bg_vip_item_select);
        for (int i = 1; i < 3; i++) {
            TextView textView = (TextView) layout.getChildAt(i);
            textView.setTextColor(mainColor);
        }
        binding.submit.setText(String.format(Locale.CHINA,"¥%d 开通",vipList.get(index).getPrice()));
        nowIndex = index;
    }


    private void initClick() {
        // All these views share one listener, which dispatches on the view id.
        MyClickListener myClickListener = new MyClickListener();
        binding.btnVipYear.setOnClickListener(myClickListener);
        binding.btnVipQuarter.setOnClickListener(myClickListener);
        binding.btnVipMonth.setOnClickListener(myClickListener);
        binding.btnAlipay.setOnClickListener(myClickListener);
        binding.btnWechatPay.setOnClickListener(myClickListener);
        binding.cancel.setOnClickListener(myClickListener);
        binding.submit.setOnClickListener(myClickListener);
        binding.agreement.setOnClickListener(myClickListener);
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        boolean isSuccess = StatusBarUtils.setStatusBarDarkTheme(this);
        // If the dark status bar theme cannot be applied, a translucent black bar is used instead.
        if (!isSuccess) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A tap outside the focused EditText's on-screen bounds clears its focus and hides the
        // keyboard; the event is still passed to super, so normal handling goes on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect r = new Rect();
                view.getGlobalVisibleRect(r);
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                if (!r.contains(rawX, rawY)) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit, including the one after a successful payment, slides down with no enter
        // animation for the screen below.
        overridePendingTransition(0, R.anim.slide_to_bottom);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.btn_vip_year) {
                // These indices must match the order of vipList and payList set up in initView.
                changeBtnSelect(0);
            } else if (id == R.id.btn_vip_quarter) {
                changeBtnSelect(1);
            } else if (id == R.id.btn_vip_month) {
                changeBtnSelect(2);
            } else if (id == R.id.btn_wechat_pay) {
                changePaySelect(0);
            } else if (id == R.id.btn_alipay) {
                changePaySelect(1);
            } else if (id == R.id.cancel) {
                finish();
            } else if (id == R.id.submit) {
                createOrder();
            } else if (id == R.id.agreement) {
                Intent intent = new Intent(VipOpenActivity.this, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl", "vip_agreement");
                startActivity(intent);
            }
        }
    }

    private final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // A success status from the SDK is still checked against the server before
                        // VIP is granted.
                        getOrderPayResult();

                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
