/*
 * Shows one order for a social activity, loaded by two POSTs in turn: getDataToken fetches an api
 * token from the sign endpoint, then getOrderData sends it with the user's id and token to
 * get_order_details. initView then turns order_state, trip_state and refund_state into panel
 * visibility, a status text and the set of enabled action buttons. Cancel, apply-refund and
 * cancel-refund work the same way through getToken, which fetches a fresh token and dispatches on
 * a type string to the matching order endpoint. After a successful action the screen broadcasts
 * "refresh_order_data" and finishes. The inline binding.loading view covers data loads, and a
 * LoadingDialog covers actions.
 */
package com.telvazo.taketrip;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityOrderDetailsSocializeBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.ui.BottomPersonalServers;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.DateUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Expects a non-empty "order_id" string extra and a logged-in user with valid info; otherwise
 * initData shows an error panel instead of loading.
 */
public class OrderDetailsSocializeActivity extends BaseActivity {

    /**
     * Set to null in onDestroy; closeLoading, showError and initView check for null, so network
     * callbacks that arrive after destruction leave the views alone.
     */
    private ActivityOrderDetailsSocializeBinding binding;
    /**
     * Holds this activity; used as the Context for the WeChat API and for the help screen intent.
     */
    private Context mActivity;

    /**
     * Read once from the intent in initData and reused by refreshData and by the cancel-order and
     * cancel-refund confirmations.
     */
    private String order_id;
    /**
     * The order object from the last successful get_order_details response; click handlers and
     * applyRefundCheck read fields from it, so they rely on a load having completed.
     */
    private JSONObject order_info;
    /**
     * Modal dialog shown while an action request runs; startLoadingToast creates it and
     * closeLoadingToast dismisses and clears it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Kept so onDestroy can unregister the receiver from the same manager.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Receives the "refresh_order_data" broadcast, which this screen also sends after a successful
     * cancel or refund action, and reloads the order unless this screen is closing.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Posting through a Handler makes refreshData run after onReceive returns rather than
            // inside the broadcast dispatch.
            new Handler().post(OrderDetailsSocializeActivity.this::refreshData);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();
        binding = ActivityOrderDetailsSocializeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        mActivity = this;

        setStatusBar();
        // initData needs binding to be set already, since its error paths write to the view; the
        // click listeners are bound afterwards and act only on taps.
        initData();
        initClick();

    }

    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_order_data");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    /**
     * Resets the panels and hides and disables the action buttons before reloading; a closing
     * screen is left as it is. Only orderState 1 in initView turns cancel and pay back on, so a
     * reload that returns any other state leaves them off.
     */
    private void refreshData() {
        if (isFinishing()) {
            return;
        }
        binding.mainContent.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.GONE);
        binding.orderInfo.setVisibility(View.VISIBLE);
        binding.demandInfo.setVisibility(View.VISIBLE);
        binding.policyInfo.setVisibility(View.VISIBLE);
        binding.refundInfo.setVisibility(View.GONE);
        binding.btnGroup.setVisibility(View.GONE);
        binding.btnRequestRefund.setVisibility(View.INVISIBLE);
        binding.btnRequestRefund.setEnabled(false);
        binding.btnCancelRefund.setVisibility(View.INVISIBLE);
        binding.btnCancelRefund.setEnabled(false);
        binding.btnOrderCancel.setVisibility(View.INVISIBLE);
        binding.btnOrderCancel.setEnabled(false);
        binding.btnOrderPay.setVisibility(View.INVISIBLE);
        binding.btnOrderPay.setEnabled(false);

        // Goes straight to getDataToken without repeating initData's login checks, using the
        // order_id that initData read.
        startLoading();
        getDataToken(order_id);
    }

    private void startLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later broadcasts from reaching refreshData, which writes to
        // binding without a null check, once binding is cleared below.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }

    private void initData() {
        Intent intent_id = getIntent();
        // getStringExtra returns null when the extra is absent; TextUtils.isEmpty treats null and
        // "" alike, so both reach the error branch.
        order_id = intent_id.getStringExtra("order_id");
        if (TextUtils.isEmpty(order_id)) {
            closeLoading();
            showError("获取订单信息错误，请退出重试");
        } else {
            // Login and user-info checks run only on this first load; each failure hides the
            // loading view and replaces the content with a message.
            if (!UserManger.isLogin()) {
                closeLoading();
                showError("未登录");
                return;
            }
            if (!UserManger.checkInfo()){
                closeLoading();
                showError("获取用户信息错误，请重新登录后再试");
                return;
            }
            getDataToken(order_id);
        }
    }

    private void getOrderData(String order_api_token, String order_id) {
        // Body fields are the api_token just fetched, the stored user id and user token, and the
        // order id; the URL is the order base URL with get_order_details appended.
        RequestParams orderData = new RequestParams(HttpManger.getOrderUrl() + "get_order_details");
        orderData.addBodyParameter("api_token", order_api_token);
        orderData.addBodyParameter("user_id", UserManger.getUserId());
        orderData.addBodyParameter("user_token", UserManger.getUserToken());
        orderData.addBodyParameter("order_id", order_id);

        x.http().post(orderData, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // optBoolean yields false when "state" is missing, so such a response takes the
                // error path with the server's "msg", or an empty message if that is missing too.
                if (result.optBoolean("state")) {
                    try {
                        JSONObject data = result.getJSONObject("result");
                        // Stored in the field before initView runs, so the click handlers see the
                        // same order that is displayed.
                        order_info = data.getJSONObject("order_info");
                        initView(order_info);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    closeLoading();
                    showError(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                closeLoading();
                showError("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoading();
                showToast("取消操作");
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView(JSONObject order_info) {
        // Guards against a response that arrives after onDestroy cleared binding.
        if (binding == null) {
            return;
        }
        binding.orderId.setText(order_info.optString("order_id"));
        binding.orderPrice.setText(order_info.optString("order_price"));
        binding.orderName.setText(order_info.optString("order_name"));
        // optString gives "" for a missing field; e.g. order_population 3 shows as "3人", and a
        // missing one as just "人".
        binding.orderPopulation.setText(String.format("%s人", order_info.optString("order_population")));
        binding.orderDate.setText(order_info.optString("order_date"));

        binding.service0Text.setText(order_info.optString("order_name"));
        binding.service1Text.setText(order_info.optString("order_dest_setting"));
        // Start date and time are joined with one space; when both are missing the text is a
        // single space.
        binding.service2Text.setText(String.format("%s %s", order_info.optString("order_start_date"), order_info.optString("order_start_time")));
        binding.service3Text.setText(order_info.optString("order_content"));
        binding.service4Text.setText(order_info.optString("order_cost"));

        // optInt returns 0 for a missing or non-numeric field, and 0 matches none of the cases
        // below.
        int orderState = order_info.optInt("order_state");
        int tripState = order_info.optInt("trip_state");
        int refundState = order_info.optInt("refund_state");

        // Only states 1, 2, 3 and 5 have branches; any other value sets no status text and leaves
        // every button as it already is, which after refreshData means hidden and disabled.
        switch (orderState) {
            case 1:
                binding.btnGroup.setVisibility(View.VISIBLE);
                binding.orderState.setText("订单待支付");

                binding.btnOrderCancel.setVisibility(View.VISIBLE);
                binding.btnOrderCancel.setEnabled(true);
                binding.btnOrderPay.setVisibility(View.VISIBLE);
                binding.btnOrderPay.setEnabled(true);
                break;
            case 2:
                // Trip states 1 and 2 both enable the refund button, and applyRefundCheck later
                // uses the same trip_state to pick its warning text; any other trip state only
                // shows the paid label.
                if (tripState == 1) {
                    binding.btnGroup.setVisibility(View.VISIBLE);
                    binding.orderState.setText("已付款，待确认");

                    binding.btnRequestRefund.setVisibility(View.VISIBLE);
                    binding.btnRequestRefund.setEnabled(true);
                } else if (tripState == 2) {
                    binding.btnGroup.setVisibility(View.VISIBLE);
                    binding.orderState.setText("已确认报名");

                    binding.btnRequestRefund.setVisibility(View.VISIBLE);
                    binding.btnRequestRefund.setEnabled(true);
                } else {
                    binding.orderState.setText("订单已付款");
                }
                break;
            // A finished order keeps the order panel but hides the demand and policy panels, and
            // enables no buttons.
            case 5:
                binding.orderState.setText("订单已结束");

                binding.policyInfo.setVisibility(View.GONE);
                binding.demandInfo.setVisibility(View.GONE);

                break;
            case 3:
                // 售后：显示退款信息
                binding.orderInfo.setVisibility(View.GONE);
                binding.demandInfo.setVisibility(View.GONE);
                binding.refundInfo.setVisibility(View.VISIBLE);

                // The timestamps go through DateUtils.shortStampToTimeString. A missing field
                // arrives as 0L from optLong.
                binding.orderCreateTime.setText(DateUtils.shortStampToTimeString(order_info.optLong("order_create_time")));
                binding.orderRefundTime.setText(DateUtils.shortStampToTimeString(order_info.optLong("refund_apply_time")));

                // refund_state picks the status text and what the refund panel shows: 1 is the
                // only case with a button (cancel refund); 2 to 4 fill the finish time, result and
                // message fields; any other value shows a generic after-sales label.
                if (refundState == 1) {
                    binding.btnGroup.setVisibility(View.VISIBLE);
                    binding.orderState.setText("已申请退款，审核中");

                    binding.btnCancelRefund.setVisibility(View.VISIBLE);
                    binding.btnCancelRefund.setEnabled(true);
                } else if (refundState == 2) {
                    binding.orderState.setText("退款失败");

                    binding.orderFinishRefundTime.setText(DateUtils.shortStampToTimeString(order_info.optLong("refund_finish_time")));
                    binding.orderFinishRefundResult.setText("退款失败");
                    // The server's refusal text comes first and the fixed suffix after it; a
                    // missing field leaves the suffix after an empty string.
                    binding.orderRefundSms.setText(String.format("%s；如有疑问，请联系客服", order_info.optString("refund_refuse_sms")));
                } else if (refundState == 3) {
                    binding.orderState.setText("部分退款成功");

                    binding.orderFinishRefundTime.setText(DateUtils.shortStampToTimeString(order_info.optLong("refund_finish_time")));
                    // Shows the refunded amount with " 元" appended, e.g. "50" becomes "50 元".
                    binding.orderFinishRefundResult.setText(String.format("%s 元", order_info.optString("refund_has_amount")));
                    binding.orderRefundSms.setText(String.format("%s；已退款金额按原支付方式已退回到您的支付账户中，请您查看，如有疑问请联系客服", order_info.optString("refund_refuse_sms")));
                } else if (refundState == 4) {
                    binding.orderState.setText("全额退款成功");

                    binding.orderFinishRefundTime.setText(DateUtils.shortStampToTimeString(order_info.optLong("refund_finish_time")));
                    binding.orderFinishRefundResult.setText(String.format("%s 元", order_info.optString("refund_has_amount")));
                    binding.orderRefundSms.setText("退款已全部按原支付方式退回，请您查看，如有疑问请联系客服");
                    // A full refund also hides the policy panel; states 2 and 3 keep it.
                    binding.policyInfo.setVisibility(View.GONE);
                } else {
                    binding.orderState.setText("售后中");
                }
                break;
        }

        // Runs for every order state, including values with no matching case.
        closeLoading();
    }

    private void showError(String msg) {
        if (binding == null) {
            return;
        }
        // INVISIBLE keeps the content's layout space while the no-data panel shows msg;
        // refreshData makes the content visible again.
        binding.mainContent.setVisibility(View.INVISIBLE);
        binding.noData.setVisibility(View.VISIBLE);
        binding.noDataText.setText(msg);
    }

    protected void closeLoading() {
        if (binding == null) {
            return;
        }
        // INVISIBLE rather than GONE, matching startLoading, which sets it back to VISIBLE.
        binding.loading.setVisibility(View.INVISIBLE);
    }

    private void initClick() {
        // One listener instance serves every clickable view and branches on the view id.
        MyClickListener myClickListener = new MyClickListener();

        binding.btnBack.setOnClickListener(myClickListener);
        // The order id text view is clickable, so tapping the number copies it.
        binding.orderId.setOnClickListener(myClickListener);
        binding.btnServiceActivityDetails.setOnClickListener(myClickListener);

        binding.btnOrderCancel.setOnClickListener(myClickListener);
        binding.btnCancelRefund.setOnClickListener(myClickListener);
        binding.btnRequestRefund.setOnClickListener(myClickListener);
        binding.btnOrderPay.setOnClickListener(myClickListener);
        binding.btnCustomer.setOnClickListener(myClickListener);
        binding.btnHelp.setOnClickListener(myClickListener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.btn_back) {// 返回
                finish();

            } else if (viewId == R.id.order_id) {// 复制订单号
                copyOrderId();
            } else if (viewId == R.id.btn_service_activity_details) {// 跳转活动详情
                Intent intent = new Intent(OrderDetailsSocializeActivity.this, SocializeDetailsActivity.class);
                // Reads socialize_id from the loaded order, passing "" if the field is missing.
                intent.putExtra("socialize_id", order_info.optString("socialize_id"));
                startActivity(intent);
            } else if (viewId == R.id.btn_customer) {// 打开客服
                openCustomerSwitch();
            } else if (viewId == R.id.btn_order_cancel) {// 取消订单
                // The cancel request starts only when the positive button is pressed; the negative
                // button has no listener and just closes the dialog.
                new android.app.AlertDialog.Builder(OrderDetailsSocializeActivity.this)
                        .setTitle("取消订单")
                        .setMessage("您确定要取消该订单吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            // Uses the order_id field from the intent, not the id inside
                            // order_info.
                            getToken("cancel_order", order_id);
                        })
                        .setNegativeButton("不取消", null)
                        .show();
            } else if (viewId == R.id.btn_order_pay) {// 支付订单
                // Hands the loaded order's name, id, price and creation time to the cashier
                // screen; order_create_time goes as a long, 0 when missing.
                Intent payIntent = new Intent(OrderDetailsSocializeActivity.this, CashierActivity.class);
                payIntent.putExtra("order_name", order_info.optString("order_name"));
                payIntent.putExtra("order_id", order_info.optString("order_id"));
                payIntent.putExtra("order_price", order_info.optString("order_price"));
                payIntent.putExtra("order_create_time", order_info.optLong("order_create_time"));
                startActivity(payIntent);
            } else if (viewId == R.id.btn_request_refund) {// 申请退款
                applyRefundCheck();
            } else if (viewId == R.id.btn_cancel_refund) {// 取消退款
                new android.app.AlertDialog.Builder(OrderDetailsSocializeActivity.this)
                        .setTitle("取消退款")
                        .setMessage("您确定要取消本次退款申请吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            getToken("cancel_refund", order_id);
                        })
                        .setNegativeButton("不取消", null)
                        .show();
            } else if (viewId == R.id.btn_help) {
                Intent intent = new Intent(mActivity, ShowHtmlActivity.class);
                // Passes a key under showHtmlUrl rather than a full URL.
                intent.putExtra("showHtmlUrl", "help_socialize");
                startActivity(intent);
            }
        }
    }

    private void openCustomerSwitch() {
        BottomPersonalServers customerSwitch = new BottomPersonalServers(this);
        // The listener gets 1 for the WeChat option and 2 for phone; any other value does nothing.
        customerSwitch.setOnClickListener(customer -> {
            if (customer == 1) {// 微信客服
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                // getWXAppSupportAPI reports the supported API level of the installed app; below
                // the threshold, the user is told to use phone support instead.
                int supportWx = api.getWXAppSupportAPI();
                if (supportWx >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    api.sendReq(req);
                } else {
                    showToast("您未安装微信或版本暂不支持，请使用电话客服");
                }
            } else if (customer == 2) {// 电话客服
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HttpManger.getCustomerPhone()));
                startActivity(intent);
            }
        });
        customerSwitch.show();
    }


    // 获取操作token
    private void getToken(String type, String order_id) {

        // Unlike initData, these failures only show a toast and leave the displayed order in
        // place.
        if (!UserManger.isLogin()) {
            showToast("未登录");
            return;
        }
        if (!UserManger.checkInfo()){
            showToast("获取用户信息错误，请重新登录后再试");
            return;
        }
        startLoadingToast();

        // get_time is Unix time in whole seconds as a decimal string, e.g. 12345678 ms becomes
        // "12345".
        String currentDate = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams getToken = new RequestParams(HttpManger.getSignUrl() + "get_token");
        getToken.addBodyParameter("user_id", UserManger.getUserId());
        getToken.addBodyParameter("get_time", currentDate);

        x.http().post(getToken, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    String api_token = null;
                    try {
                        JSONObject resultSelect = result.getJSONObject("result");
                        api_token = resultSelect.optString("token");
                    } catch (JSONException ignored) {
                    }
                    // api_token stays null when "result" is missing or is not an object, and is empty
                    // when it has no token.
                    if (TextUtils.isEmpty(api_token)) {
                        showToast("网络链接错误");
                        closeLoadingToast();
                        return;
                    }

                    // The type string chooses the action endpoint; every call in this class passes
                    // cancel_order, apply_refund or cancel_refund. The loading dialog stays open
                    // into the action request, whose callbacks dismiss it.
                    switch (type) {
                        case "cancel_order":
                            cancelOrder(api_token, order_id);
                            break;
                        case "apply_refund":
                            applyRefund(api_token, order_id);
                            break;
                        case "cancel_refund":
                            cancelRefund(api_token, order_id);
                            break;
                        default:
                            // An unknown type ends the screen instead of sending any action
                            // request.
                            showToast("请求失败");
                            finish();
                            break;
                    }
                } else {
                    // A refused token request shows the server's message and drops the dialog
                    // without calling any action endpoint.
                    showToast(result.optString("msg"));
                    closeLoadingToast();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
                closeLoadingToast();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoadingToast();
            }


            @Override
            public void onFinished() {

            }
        });
    }


    // 获取数据的token
    private void getDataToken(String order_id) {

        // Same token request as getToken, but with no login checks and no dialog; failures go to
        // the error panel instead of only a toast.
        String currentDate = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams getToken = new RequestParams(HttpManger.getSignUrl() + "get_token");
        getToken.addBodyParameter("user_id", UserManger.getUserId());
        getToken.addBodyParameter("get_time", currentDate);

        x.http().post(getToken, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    String api_token = null;
                    try {
                        JSONObject resultSelect = result.getJSONObject("result");
                        api_token = resultSelect.optString("token");
                    } catch (JSONException ignored) {
                    }
                    if (api_token == null) {
                        showToast("网络链接错误");
                        closeLoading();
                        showError("网络链接错误");
                        return;
                    }
                    // The order request starts only inside this success callback, so the two
                    // requests always run in sequence.
                    getOrderData(api_token, order_id);
                } else {
                    closeLoading();
                    showError(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                closeLoading();
                showError("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled token request closes the screen, like a cancelled order request.
                closeLoading();
                finish();
            }


            @Override
            public void onFinished() {

            }
        });
    }


    // 取消退款申请
    private void cancelRefund(String order_api_token, String order_id) {
        // Same body fields as the other order endpoints, sent to cancel_refund.
        RequestParams CancelRefund = new RequestParams(HttpManger.getOrderUrl() + "cancel_refund");
        CancelRefund.addBodyParameter("api_token", order_api_token);
        CancelRefund.addBodyParameter("user_id", UserManger.getUserId());
        CancelRefund.addBodyParameter("order_id", order_id);
        CancelRefund.addBodyParameter("user_token", UserManger.getUserToken());
        x.http().post(CancelRefund, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // On success the broadcast tells listening screens to reload, then this screen
                // finishes; LocalBroadcastManager delivers asynchronously, so this screen's own
                // receiver finds isFinishing true and skips the reload.
                if (result.optBoolean("state")) {
                    // 刷新列表
                    Intent intent = new Intent("refresh_order_data");
                    LocalBroadcastManager.getInstance(OrderDetailsSocializeActivity.this).sendBroadcast(intent);
                    showToast("取消退款成功！订单已恢复");
                    finish();
                } else {
                    // A refused request keeps the screen open and shows the server's message.
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoadingToast();
            }


            @Override
            public void onFinished() {
                // Dismisses the dialog after success and error alike; closeLoadingToast clears the
                // field, so a second call does nothing.
                closeLoadingToast();
            }
        });
    }

    private void applyRefundCheck() {
        // Checks run in order against the loaded order: order_state must be 2 and order_type_int
        // must be 2, then trip_state 1 or 2 chooses the warning; e.g. state 2, type 2, trip 2
        // shows the deduction warning.
        int order_state = order_info.optInt("order_state");
        if (order_state != 2) {
            showToast("该订单状态无法退款");
            return;
        }

        int order_type = order_info.optInt("order_type_int");
        if (order_type != 2) {
            showToast("系统错误，如有需要请联系客服");
            return;
        }

        int trip_state = order_info.optInt("trip_state");
        if (trip_state == 1) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle("退款提示")
                    .setMessage("该订单您已经付款，我们会尽快的为您确认报名，您确认要取消报名并退款吗？")
                    .setPositiveButton("确定退款", (dialog, which) -> {
                        // Here the id comes from the loaded order rather than from the order_id
                        // field.
                        getToken("apply_refund", order_info.optString("order_id"));
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else if (trip_state == 2) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle("退款提示")
                    .setMessage("您已报名成功！我们可能已经为您准备了活动必需的物资或者道具、门票等，如若产生相应费用将会扣除，您是否需要继续退款？")
                    .setPositiveButton("确定退款", (dialog, which) -> {
                        getToken("apply_refund", order_info.optString("order_id"));
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            showToast("系统出错啦，如有需要请联系客服");
        }
    }

    // 申请退款
    private void applyRefund(String order_api_token, String order_id) {
        // Posts to apply_refund with the same fields as cancel_refund; success broadcasts the
        // refresh and closes the screen.
        RequestParams ApplyRefund = new RequestParams(HttpManger.getOrderUrl() + "apply_refund");
        ApplyRefund.addBodyParameter("api_token", order_api_token);
        ApplyRefund.addBodyParameter("user_id", UserManger.getUserId());
        ApplyRefund.addBodyParameter("order_id", order_id);
        ApplyRefund.addBodyParameter("user_token", UserManger.getUserToken());
        x.http().post(ApplyRefund, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    // 刷新列表
                    Intent intent = new Intent("refresh_order_data");
                    LocalBroadcastManager.getInstance(OrderDetailsSocializeActivity.this).sendBroadcast(intent);
                    showToast("申请退款成功，我们会尽快处理，请您耐心等待");
                    finish();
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
                closeLoadingToast();
                // Unlike the other two action calls, a cancelled refund request also tells the
                // user with a toast.
                showToast("您已取消操作");
            }


            @Override
            public void onFinished() {
                closeLoadingToast();
            }
        });
    }


    // 取消订单，更新data列表
    private void cancelOrder(String order_api_token, String order_id) {
        // Same request shape as the refund calls, sent to cancel_order.
        RequestParams CancelOrder = new RequestParams(HttpManger.getOrderUrl() + "cancel_order");
        CancelOrder.addBodyParameter("api_token", order_api_token);
        CancelOrder.addBodyParameter("user_id", UserManger.getUserId());
        CancelOrder.addBodyParameter("order_id", order_id);
        CancelOrder.addBodyParameter("user_token", UserManger.getUserToken());
        x.http().post(CancelOrder, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    // 刷新列表
                    Intent intent = new Intent("refresh_order_data");
                    LocalBroadcastManager.getInstance(OrderDetailsSocializeActivity.this).sendBroadcast(intent);
                    showToast("取消订单成功！");
                    finish();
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
                closeLoadingToast();
            }


            @Override
            public void onFinished() {
                closeLoadingToast();
            }
        });
    }

    // 点击复制
    private void copyOrderId() {
        ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the displayed text, so before the order loads it copies whatever the view already
        // holds.
        copy.setPrimaryClip(ClipData.newPlainText("text", String.valueOf(binding.orderId.getText())));
        showToast("订单号已复制");
    }


    private void startLoadingToast() {
        if (loadingDialog != null) {
            loadingDialog = null;
        }

        // A new dialog is created for each action request.
        loadingDialog = new LoadingDialog(this);

        loadingDialog.show();
    }

    private void closeLoadingToast() {
        // The null check makes repeated calls harmless, as when onCancelled and onFinished both
        // run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // setStatusBarDarkTheme returning false is what triggers the fallback colour below.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }


}
