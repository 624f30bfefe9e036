/*
 * Shows an order passed in through the launching Intent and lets the user pay it with WeChat or
 * Alipay. Confirming posts the order id and chosen method to the server's order_to_pay endpoint;
 * the returned pay_info is handed to the WeChat SDK, or run through the Alipay PayTask on a
 * background thread. Alipay results come back to the main thread through mHandler, and WeChat
 * results arrive as a local wechat_pay_state broadcast, registered in onCreate and removed in
 * onDestroy. Both paths end in getOrderPayResult, which waits two seconds, asks the server for the
 * pay state, broadcasts refresh_order_data on success and opens the matching detail screen.
 */
package com.telvazo.taketrip;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityCashierBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.ui.BottomPersonalServers;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.AlipayResult;
import com.telvazo.taketrip.utils.DateUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CashierActivity extends BaseActivity {
    /**
     * Message code that tags the Alipay result map so mHandler can tell it from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    private ActivityCashierBinding binding;
    private String orderID;

    private IWXAPI iwxapi;
    /*
    0微信
    1支付宝
     */
    private int payType;
    /**
     * The order of rows here sets payType: switchPayType stores the row's index, so WeChat is 0
     * and Alipay is 1, the values goPay branches on; reordering the rows swaps which payment runs.
     */
    private ArrayList<LinearLayout> allList;
    /**
     * Row whose icon is currently shown as selected; null until initView preselects WeChat.
     */
    private LinearLayout nowSelect;
    private LoadingDialog loadingDialog;
    /**
     * Set at the end of initView and used by showLoading to build the dialog, so no loading dialog
     * can be shown before initView has run.
     */
    private Context activity;
    //订单的类型 1线路 2活动
    private int orderType;
    /**
     * Kept in a field so onDestroy unregisters the receiver from the same manager it was
     * registered on.
     */
    private LocalBroadcastManager broadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();
        binding = ActivityCashierBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        initView();
        initClick();
        regToWx();

    }

    /**
     * Subscribes mRefreshReceiver to the app-local wechat_pay_state action, the only route by
     * which a WeChat payment reaches getOrderPayResult.
     */
    private void registerReceiver(){
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wechat_pay_state");
        broadcastManager.registerReceiver(mRefreshReceiver,intentFilter);
    }

    private void regToWx() {
        // The registered API object is kept in iwxapi; goWechatPay sends the PayReq through it.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initView() {
        /*
        拿到订单信息，然后显示出来
         */
        Intent intent = getIntent();
        // A missing order_type extra reads as 0, which matches neither detail-screen branch, so a
        // confirmed payment then only closes this screen.
        orderID = intent.getStringExtra("order_id");
        String orderName = intent.getStringExtra("order_name");
        String orderPrice = intent.getStringExtra("order_price");
        orderType = intent.getIntExtra("order_type", 0);
        long createTime = intent.getLongExtra("order_create_time", 0);
        String createTimeString = "获取时间失败";
        // 0 is the default returned when order_create_time was not passed, so the fallback text
        // stays.
        if(createTime != 0){
            createTimeString = DateUtils.shortStampToTimeString(createTime);
        }
        binding.title.setText(orderName);
        binding.orderPrice.setText(orderPrice);
        binding.orderId.setText(orderID);
        binding.createTime.setText(createTimeString);
        binding.orderPrice2.setText(orderPrice);
        /*
        设置支付方式，默认为微信支付--》0
         */
        allList = new ArrayList<>();
        allList.add(binding.payWechat);
        allList.add(binding.payAlipay);
        // Must run after allList is filled: switchPayType finds the WeChat row at index 0, so
        // payType starts as 0.
        switchPayType(binding.payWechat);
        // showLoading builds its dialog from this field.
        activity = this;
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.payWechat.setOnClickListener(myClickListener);
        binding.payAlipay.setOnClickListener(myClickListener);
        binding.orderCopy.setOnClickListener(myClickListener);
        binding.severs.setOnClickListener(myClickListener);
        binding.btnConfirm.setOnClickListener(myClickListener);
    }

    /**
     * Any payType other than 0 or 1 leaves the button without effect.
     */
    private void goPay() {
        /*
        根据支付方式选择不同的支付方式
         */
        if (payType == 0) {
            goWechat();
        } else if (payType == 1) {
            goAlipay();
        }
    }

    /*
    开启客服弹窗
     */
    private void openSeversDialog() {
        // The dialog reports 1 for WeChat customer service and 2 for a phone call; other values
        // are ignored.
        BottomPersonalServers bottomPersonalServers = new BottomPersonalServers(this);
        bottomPersonalServers.setOnClickListener(item -> {
            if (item == 1) {
                // The installed WeChat's supported API level is compared with a fixed minimum;
                // below it, or with no WeChat installed, the user is pointed to phone support
                // instead.
                IWXAPI api = WXAPIFactory.createWXAPI(CashierActivity.this, "YOUR_WECHAT_APP_ID");
                // 需要支持企业微信客服的微信版本
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                    api.sendReq(req);
                } else {
                    showToast("您未安装微信或版本暂不支持，请使用电话客服");
                }
            } else if (item == 2) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HttpManger.getCustomerPhone()));
                startActivity(intent);
            }
        });
        bottomPersonalServers.show();
    }

    /**
     * The loading dialog shown here is closed in onFinished, which xUtils runs once the request
     * ends, whether it succeeded or failed.
     */
    private void goWechat() {
        /*
        点击了微信支付，发起微信支付的请求,此处需要加载弹窗
         */
        showLoading();
        RequestParams requestParams = new RequestParams(HttpManger.getOrderUrl() + "order_to_pay");
        requestParams.addBodyParameter("order_id", orderID);
        requestParams.addBodyParameter("pay_type", "wechat");
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // getBoolean throws when state is missing, which lands in the catch with the
                    // same toast; the Alipay path uses optBoolean and shows the server's msg
                    // instead.
                    if (result.getBoolean("state")) {
                        JSONObject resultJson = result.getJSONObject("result");
                        JSONObject payInfo = resultJson.getJSONObject("pay_info");
                        // This path does not check the outcome itself; the server check starts
                        // only when mRefreshReceiver gets a wechat_pay_state broadcast with
                        // pay_state true.
                        goWechatPay(payInfo);
                    } else {
                        showToast("获取支付信息错误，请重试");
                    }
                } catch (JSONException e) {
                    showToast("获取支付信息错误，请重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                missLoading();
            }
        });
    }

    /**
     * Maps the server's pay_info keys onto the PayReq, e.g. package goes to packageValue and
     * paySign to sign; any missing key throws before sendReq, so nothing reaches WeChat.
     */
    private void goWechatPay(JSONObject payInfo) {
        try {
            PayReq request = new PayReq();
            request.appId = payInfo.getString("appId");
            request.partnerId = payInfo.getString("partnerId");
            request.prepayId = payInfo.getString("prepayId");
            request.packageValue = payInfo.getString("package");
            request.nonceStr = payInfo.getString("nonceStr");
            request.timeStamp = payInfo.getString("timeStamp");
            request.sign = payInfo.getString("paySign");
            request.extData = "app data";
            iwxapi.sendReq(request);
        } catch (JSONException e) {
            showToast("获取支付信息错误，请重试");
        }
    }

    public void goAlipay() {
        showLoading();
            /*
            支付宝支付
             */
        RequestParams requestParams = new RequestParams(HttpManger.getOrderUrl() + "order_to_pay");
        requestParams.addBodyParameter("order_id", orderID);
        requestParams.addBodyParameter("pay_type", "alipay");
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                // A missing state reads as false, so the server's msg is shown (an empty toast if
                // msg is absent too).
                if (result.optBoolean("state")) {
                    String orderInfo;
                    try {
                        JSONObject resultJson = result.getJSONObject("result");
                        // optString yields an empty string when pay_info is absent, and that empty
                        // string is still passed to payV2.
                        orderInfo = resultJson.optString("pay_info");
                    } catch (JSONException e) {
                        showToast("获取支付信息错误，请重试");
                        return;
                    }
                    final String finalOrderInfo = orderInfo;
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and the
                    // result map is posted to mHandler to get back to the main thread.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(CashierActivity.this);
                        Map<String, String> result1 = alipay.payV2(finalOrderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result1;
                        mHandler.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                missLoading();
            }
        });
    }

    /**
     * Bound to the main looper so the toast and the follow-up request run on the UI thread even
     * though the message is sent from the payment thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // The cast holds because the only SDK_PAY_FLAG messages are sent by payRunnable
                // with the payV2 result map.
                AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                /*
                同步结果信息
                 */
                String resultInfo = alipayResult.getResult();
                // Only status "9000" leads to the server check with pay type "alipay"; any other
                // status shows a failure toast without asking the server.
                String resultStatus = alipayResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    getOrderPayResult("alipay");
                } else {
                    showToast("支付失败");
                }
            }
        }
    };

    /**
     * Dismisses an existing dialog first, so back-to-back calls, such as a new result check while
     * a dialog is up, leave exactly one dialog on screen.
     */
    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    /**
     * The null check makes repeated calls harmless, e.g. onFinished running after the dialog was
     * already closed.
     */
    private void missLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /*
    获取支付结果，延时2秒，确保支付信息能够更新
     */
    private void getOrderPayResult(String payTypeName){
        // payTypeName is sent as pay_type: "alipay" from mHandler and "wechat_pay" from
        // mRefreshReceiver. The loading dialog also covers the two-second wait.
        showLoading();
        //延时请求结果
        Handler handler = new Handler();
        // The delay gives the server time to record the payment; the Handler uses the calling
        // thread's looper, and both callers run on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                /*
                构建查询支付结果的Uri
                 */
                String payResultUrl = HttpManger.getOrderUrl() + "get_order_pay_result";
                RequestParams params = new RequestParams(payResultUrl);
                params.addBodyParameter("order_id", orderID);
                params.addBodyParameter("pay_type", payTypeName);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if (result.optBoolean("state")) {
                            /*
                            查询到结果，判断是否支付成功
                             */
                            try {
                                JSONObject resultJson = result.getJSONObject("result");
                                // Only pay_state 1 counts as paid; any other value, or a missing
                                // one read as 0, leaves the screen open with a try-later toast.
                                if (resultJson.optInt("pay_state") == 1) {
                                    showToast("支付成功");
                                    //发送广播通知订单信息刷新
                                    Intent intent = new Intent("refresh_order_data");
                                    intent.putExtra("pay_state",true);
                                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CashierActivity.this);
                                    // Sent before leaving so screens listening for
                                    // refresh_order_data reload their order data.
                                    broadcastManager.sendBroadcast(intent);
                                    //启动详情页
                                    if(orderType == 2){
                                        //活动
                                        Intent intent1 = new Intent(CashierActivity.this, OrderDetailsSocializeActivity.class);
                                        intent1.putExtra("order_id",orderID);
                                        startActivity(intent1);
                                    }else if(orderType == 1){
                                        //线路
                                        Intent intent1 = new Intent(CashierActivity.this, OrderDetailsRouteActivity.class);
                                        intent1.putExtra("order_id",orderID);
                                        startActivity(intent1);
                                    }
                                    // Runs for every order type once paid, so back navigation from
                                    // the detail screen skips the cashier; with type 0 the screen
                                    // just closes.
                                    finish();
                                }else{
                                    showToast("未查询到您的支付结果，请稍后关注订单状态");
                                }
                            } catch (JSONException e) {
                                showToast("获取支付结果失败，您可以稍后查询");
                            }
                        } else {
                            showToast(result.optString("msg"));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        showToast("网络失败");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        missLoading();
                    }
                });
            }
        }, 2000);

    }

    /**
     * Copies the text shown in the order id view, which initView filled from orderID.
     */
    private void copyOrderID() {
        /*
        复制订单号
         */
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText("text", String.valueOf(binding.orderId.getText()));
        //添加ClipData对象到剪切板中
        cmb.setPrimaryClip(clipData);
        showToast("订单号已复制");
    }

    /**
     * Relies on each pay row holding its check icon as child index 2; the old row's icon is reset
     * before the new one is set, and tapping the selected row again leaves it selected.
     */
    private void switchPayType(LinearLayout thisView) {
        if(nowSelect != null){
            ImageView imageView = (ImageView) nowSelect.getChildAt(2);
            imageView.setImageResource(R.drawable.icon_select_normal);
        }
        ImageView imageView = (ImageView) thisView.getChildAt(2);
        imageView.setImageResource(R.drawable.icon_select_selected);
        payType = allList.indexOf(thisView);
        nowSelect = thisView;
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate so the receiver does not outlive the screen.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
    }

    /**
     * One listener instance serves all six clickable views and dispatches by view id.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.pay_wechat) {
                //微信支付
                switchPayType((LinearLayout) v);
            } else if (id == R.id.pay_alipay) {
                //支付宝支付
                switchPayType((LinearLayout) v);
            } else if (id == R.id.order_copy) {
                copyOrderID();
            } else if (id == R.id.severs) {
                openSeversDialog();
            } else if(id == R.id.btn_confirm){
                //去支付
                goPay();
            }
        }
    }

    /**
     * Only pay_state true starts the result check; false or a missing extra is ignored. The post
     * runs the check on a later pass of the main loop instead of inside onReceive.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean payState = intent.getBooleanExtra("pay_state",false);
            if(payState){
                new Handler().post(()->{
                    getOrderPayResult("wechat_pay");
                });
            }
        }
    };
}
