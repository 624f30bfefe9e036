/*
 * Loads one trip-planning order and shows its details, and lets the user pay, cancel, request or
 * withdraw a refund, view the trip, open help or reach customer service. Page data flows from
 * onCreate through initData (checks on the intent and login) to getDataToken, which fetches a
 * fresh api token from the sign endpoint and chains into getOrderData; its response is kept in
 * order_info and rendered by initView. Each user action goes through getToken, which shows a
 * LoadingDialog, fetches its own token and dispatches by a type string to applyRefund,
 * cancelRefund or cancelOrder. Each of those, on success, sends a local "refresh_order_data"
 * broadcast and finishes; the receiver registered in onCreate and removed in onDestroy reloads the
 * page when that broadcast arrives. Page loads use the inline binding.loading view and actions use
 * the dialog, so each has its own close method.
 */
package com.telvazo.taketrip;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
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
import com.telvazo.taketrip.databinding.ActivityOrderDetailsRouteBinding;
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

public class OrderDetailsRouteActivity extends BaseActivity {

    /**
     * Set in onCreate and nulled in onDestroy; initView, showError and closeLoading return early
     * when it is null because network callbacks can arrive after the screen is destroyed.
     */
    private ActivityOrderDetailsRouteBinding binding;

    /**
     * Order id read from the intent extra; used for page loads, cancel-order and cancel-refund
     * requests.
     */
    private String order_id;

    /**
     * Last order object returned by get_order_details; null until the first successful load, then
     * read by the click handlers and applyRefundCheck.
     */
    private JSONObject order_info;

    /**
     * The activity itself, assigned in onCreate; used as the Context for the loading dialog, the
     * opensdk API and the help intent.
     */
    private Context mActivity;

    /**
     * Kept so onDestroy can unregister the same receiver from the same manager.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * Dialog shown while an action request runs; non-null exactly while one is showing, because
     * closeLoadingToast nulls it after dismissing.
     */
    private LoadingDialog loadingDialog;


    /**
     * Reloads the page when a "refresh_order_data" broadcast arrives; the reload is posted to the
     * current thread's Handler, so it runs on a later pass of the message loop, not inside the
     * delivery.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new Handler().post(() -> refreshData());
        }
    };

    /**
     * Order matters: binding must be inflated before initData and initClick, which touch its
     * views, and mActivity must be set before any dialog or click handler uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();
        binding = ActivityOrderDetailsRouteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mActivity = this;
        setStatusBar();
        initData();
        initClick();
    }

    /**
     * Listens only for "refresh_order_data", the same action string that cancelOrder, cancelRefund
     * and applyRefund broadcast on success.
     */
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_order_data");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    /**
     * Puts the layout back into its loading state and reruns the token-then-details chain for the
     * same order_id.
     */
    private void refreshData() {
        // This screen sends the broadcast itself just before it closes; a closing screen is not
        // reloaded.
        if (isFinishing()) {
            return;
        }
        // Panels and action buttons are reset before the reload. initView turns cancel and pay
        // back on only when order_state is 1, so a stale pay or cancel cannot be tapped while data
        // is in flight.
        binding.mainContent.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.GONE);
        binding.orderInfo.setVisibility(View.VISIBLE);
        binding.demandInfo.setVisibility(View.VISIBLE);
        binding.policyInfo.setVisibility(View.VISIBLE);
        binding.refundInfo.setVisibility(View.GONE);
        binding.waitConfirm.setVisibility(View.GONE);
        binding.btnGroup.setVisibility(View.GONE);
        binding.btnRequestRefund.setVisibility(View.INVISIBLE);
        binding.btnRequestRefund.setEnabled(false);
        binding.btnCancelRefund.setVisibility(View.INVISIBLE);
        binding.btnCancelRefund.setEnabled(false);
        binding.btnOrderRevise.setVisibility(View.INVISIBLE);
        binding.btnOrderRevise.setEnabled(false);
        binding.btnOrderCancel.setVisibility(View.INVISIBLE);
        binding.btnOrderCancel.setEnabled(false);
        binding.btnOrderPay.setVisibility(View.INVISIBLE);
        binding.btnOrderPay.setEnabled(false);
        // The inline loading view stays visible until initView finishes or an error path calls
        // closeLoading.
        startLoading();
        getDataToken(order_id);
    }

    /**
     * Unregistering stops later broadcasts from reaching a dead screen, and nulling binding makes
     * late network callbacks fall into their null guards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }

    /**
     * Each failed check hides the inline loading view and swaps the content for the error panel,
     * so the chain never starts without an order id and a logged-in user.
     */
    private void initData() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        if (TextUtils.isEmpty(order_id)) {
            closeLoading();
            showError("获取订单信息错误，请退出重试");
            return;
        }
        if(!UserManger.isLogin()) {
            closeLoading();
            showError("未登录");
            return;
        }
        if(!UserManger.checkInfo()) {
            closeLoading();
            showError("获取用户信息错误，请重新登录后再试");
            return;
        }
        // Success starts the asynchronous chain; the loading view is left as it is until that
        // chain ends.
        getDataToken(order_id);
    }

    /**
     * Sends the token together with user_id, user_token and order_id; a true "state" must carry
     * result.order_info, and a missing object is shown as a network error. Loading is hidden in
     * initView or in each failure branch rather than in onFinished, which stays empty.
     */
    private void getOrderData(String api_token, String order_id) {
        String url = HttpManger.getOrderUrl() + "get_order_details";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("api_token", api_token);
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        requestParams.addBodyParameter("user_token", UserManger.getUserToken());
        requestParams.addBodyParameter("order_id", order_id);
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    try {
                        JSONObject data = result.getJSONObject("result");
                        order_info = data.getJSONObject("order_info");
                        // The field is stored before rendering so the click handlers see the same
                        // order that is on screen.
                        initView(order_info);
                    } catch (JSONException e) {
                        showError("网络错误");
                        closeLoading();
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
                // A cancelled load closes the screen instead of leaving an empty page.
                finish();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fills the shared fields, then chooses the status text, panels and buttons from order_state,
     * trip_state and refund_state. optInt gives 0 for a missing key, so an order with no
     * order_state, or with a state of 0 or 4, keeps only the shared fields. Example: order_state 2
     * with trip_state 3 shows the button group, the wait panel with its rework message and only
     * the refund button.
     */
    @SuppressLint("SetTextI18n")
    private void initView(JSONObject order_info) {
        if (binding == null) {
            return;
        }
        binding.orderId.setText(order_info.optString("order_id"));
        binding.orderPrice.setText(order_info.optString("order_price"));
        binding.orderName.setText(order_info.optString("order_name"));
        binding.orderPopulation.setText(order_info.optString("order_population"));
        binding.orderDate.setText(order_info.optString("order_date"));
        // Joins the traffic mode and the start city into one sentence for the first service row.
        String str1 = order_info.optString("order_traffic") + "从" + order_info.optString("order_start_city") + "出发";
        binding.service1Text.setText(str1);
        // The same setting text is shown under one of two labels, chosen by whether the
        // destination was left for the planner to recommend.
        if (order_info.optBoolean("order_dest_is_recommend")) {
            binding.service2Label.setText("规划目的地范围和喜好设置");
        } else {
            binding.service2Label.setText("目的地和途径点");
        }
        binding.service2Text.setText(order_info.optString("order_dest_setting"));
        binding.service3Text.setText(order_info.optString("order_hotel_setting"));
        binding.service4Text.setText(order_info.optString("order_food_setting"));
        int orderState = order_info.optInt("order_state");
        int tripState = order_info.optInt("trip_state");
        int refundState = order_info.optInt("refund_state");
        // Cases only turn panels and buttons on or off from the reset state; states with no case
        // change nothing, so the reset from refreshData or the layout's own defaults stay in
        // place.
        switch (orderState) {
            case 1 -> {
                //未支付
                binding.btnGroup.setVisibility(View.VISIBLE);
                binding.orderState.setText("订单待支付");
                binding.btnOrderCancel.setVisibility(View.VISIBLE);
                binding.btnOrderCancel.setEnabled(true);
                binding.btnOrderPay.setVisibility(View.VISIBLE);
                binding.btnOrderPay.setEnabled(true);
            }
            // Paid orders: trip_state 1 and 3 show the waiting panel, only trip_state 2 offers the
            // view-trip button, and all three offer a refund; any other trip_state shows a plain
            // paid status with no button group.
            case 2 -> {
                //已支付
                if(tripState == 1) {
                    //到了付款，但是行程没出来
                    binding.btnGroup.setVisibility(View.VISIBLE);
                    binding.orderState.setText("待规划行程单");
                    binding.waitConfirm.setVisibility(View.VISIBLE);
                    binding.btnRequestRefund.setVisibility(View.VISIBLE);
                    binding.btnRequestRefund.setEnabled(true);
                } else if(tripState == 2) {
                    //行程完成最终行程
                    binding.btnGroup.setVisibility(View.VISIBLE);
                    binding.orderState.setText("已出具行程单");
                    binding.btnOrderRevise.setVisibility(View.VISIBLE);
                    binding.btnOrderRevise.setEnabled(true);
                    binding.btnRequestRefund.setVisibility(View.VISIBLE);
                    binding.btnRequestRefund.setEnabled(true);
                } else if(tripState == 3) {
                    //行程修改中
                    binding.btnGroup.setVisibility(View.VISIBLE);
                    binding.orderState.setText("行程完善中");
                    binding.waitConfirm.setVisibility(View.VISIBLE);
                    binding.waitTable.setText("正在为您重新完善行程单");
                    binding.btnRequestRefund.setVisibility(View.VISIBLE);
                    binding.btnRequestRefund.setEnabled(true);
                } else {
                    binding.orderState.setText("订单已付款");
                }
            }
            // Refund orders swap the order and demand panels for the refund panel. Times come from
            // optLong, so a missing timestamp is passed as 0. Only refund_state 1, still under
            // review, shows a button: withdraw refund.
            case 3 -> {
                //已发起退款
                binding.orderInfo.setVisibility(View.GONE);
                binding.demandInfo.setVisibility(View.GONE);
                binding.refundInfo.setVisibility(View.VISIBLE);
                binding.orderCreateTime.setText(DateUtils.shortStampToTimeString(order_info.optLong("order_create_time")));
                binding.orderRefundTime.setText(DateUtils.shortStampToTimeString(order_info.optLong("refund_apply_time")));
                if (refundState == 1) {
                    //待处理
                    binding.btnGroup.setVisibility(View.VISIBLE);
                    binding.orderState.setText("已申请退款，审核中");
                    binding.btnCancelRefund.setVisibility(View.VISIBLE);
                    binding.btnCancelRefund.setEnabled(true);
                } else if (refundState == 2) {
                    //退款失败
                    binding.orderState.setText("退款失败");
                    binding.orderFinishRefundTime.setText(DateUtils.shortStampToTimeString(order_info.optLong("refund_finish_time")));
                    binding.orderFinishRefundResult.setText("退款失败");
                    // The server's refusal text is put in front of the fixed contact hint; a
                    // missing key gives an empty string, so the text then begins with the
                    // separator.
                    binding.orderRefundSms.setText(String.format("%s；如有疑问，请联系客服", order_info.optString("refund_refuse_sms")));
                } else if (refundState == 3) {
                    //部分退款成功
                    binding.orderState.setText("部分退款成功");
                    binding.orderFinishRefundTime.setText(DateUtils.shortStampToTimeString(order_info.optLong("refund_finish_time")));
                    binding.orderFinishRefundResult.setText(String.format("%s 元", order_info.optString("refund_has_amount")));
                    binding.orderRefundSms.setText(String.format("%s；已退款金额按原支付方式已退回到您的支付账户中，请您查看，如有疑问请联系客服", order_info.optString("refund_refuse_sms")));
                } else if (refundState == 4) {
                    //全额退款
                    binding.orderState.setText("全额退款成功");
                    binding.orderFinishRefundTime.setText(DateUtils.shortStampToTimeString(order_info.optLong("refund_finish_time")));
                    binding.orderFinishRefundResult.setText(String.format("%s 元", order_info.optString("refund_has_amount")));
                    binding.orderRefundSms.setText("退款已全部按原支付方式退回，请您查看，如有疑问请联系客服");
                    // Only a full refund hides the policy panel, since no later refund can follow
                    // it.
                    binding.policyInfo.setVisibility(View.GONE);
                } else {
                    binding.orderState.setText("售后中");
                }
            }
            // Ended orders keep the order panel but hide demand and policy, and show no buttons.
            case 5 -> {
                //订单已结束
                binding.orderState.setText("订单已结束");
                binding.policyInfo.setVisibility(View.GONE);
                binding.demandInfo.setVisibility(View.GONE);
            }
        }
        // The normal point at which the inline loading view is hidden after a successful load.
        closeLoading();
    }

    /**
     * INVISIBLE keeps the main content's layout space while the error panel shows the message;
     * refreshData reverses both.
     */
    private void showError(String msg) {
        if (binding == null) {
            return;
        }
        binding.mainContent.setVisibility(View.INVISIBLE);
        binding.noData.setVisibility(View.VISIBLE);
        binding.noDataText.setText(msg);
    }

    /**
     * Hides only the inline page loader; the action dialog is closed by closeLoadingToast.
     */
    protected void closeLoading() {
        if (binding == null) {
            return;
        }
        binding.loading.setVisibility(View.INVISIBLE);
    }

    /**
     * One shared listener handles every button by view id.
     */
    private void initClick() {
        final MyClickListener listener = new MyClickListener();
        binding.btnBack.setOnClickListener(listener);
        binding.btnCustomer.setOnClickListener(listener);
        binding.btnOrderCancel.setOnClickListener(listener);
        binding.btnOrderPay.setOnClickListener(listener);
        binding.btnRequestRefund.setOnClickListener(listener);
        binding.btnCancelRefund.setOnClickListener(listener);
        binding.btnOrderRevise.setOnClickListener(listener);
        binding.btnHelp.setOnClickListener(listener);
    }

    /**
     * Pay and view-trip read order_info, so they rely on a load having succeeded; cancel and
     * withdraw-refund ask for confirmation before calling getToken.
     */
    private class MyClickListener implements View.OnClickListener {
        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.btn_customer) {
                //点击联系客户
                openCustomerSwitch();
            } else if (id == R.id.btn_order_cancel) {
                //点击取消订单
                new AlertDialog.Builder(OrderDetailsRouteActivity.this)
                        .setTitle("取消订单")
                        .setMessage("您确定要取消该订单吗？")
                        .setPositiveButton("确定", (dialog, which) -> getToken("cancel_order", order_id))
                        .setNegativeButton("不取消", null)
                        .show();
            } else if (id == R.id.btn_order_pay) {
                // Passes the loaded name, id, price and creation time to the cashier screen; this
                // screen stays open behind it.
                Intent intent = new Intent(OrderDetailsRouteActivity.this, CashierActivity.class);
                intent.putExtra("order_name", order_info.optString("order_name"));
                intent.putExtra("order_id", order_info.optString("order_id"));
                intent.putExtra("order_price", order_info.optString("order_price"));
                intent.putExtra("order_create_time", order_info.optLong("order_create_time"));
                startActivity(intent);
            } else if (id == R.id.btn_request_refund) {
                //点击退款
                applyRefundCheck();
            } else if (id == R.id.btn_cancel_refund) {
                //撤销退款
                new AlertDialog.Builder(OrderDetailsRouteActivity.this)
                        .setTitle("取消退款")
                        .setMessage("您确定要取消本次退款申请吗？")
                        .setPositiveButton("确定", (dialog, which) -> getToken("cancel_refund", order_id))
                        .setNegativeButton("不取消", null)
                        .show();
            } else if (id == R.id.btn_order_revise) {
                //点击查看
                Intent intent = new Intent(OrderDetailsRouteActivity.this, TripDetailsActivity.class);
                // The trip is opened by its own trip_id from the loaded order, not by order id.
                intent.putExtra("trip_id", order_info.optString("trip_id"));
                startActivity(intent);
            } else if (id == R.id.btn_help) {
                //点击帮助
                Intent showHtml = new Intent(mActivity, ShowHtmlActivity.class);
                // The help screen is given a key rather than a full URL.
                showHtml.putExtra("showHtmlUrl", "help_plan_route");
                startActivity(showHtml);
            }
        }
    }

    /**
     * 打开关闭客户窗口
     */
    private void openCustomerSwitch() {
        // Opens a bottom sheet of contact options: choice 1 opens a customer-service chat through
        // the opensdk, choice 2 opens the dialer, and any other value does nothing.
        new BottomPersonalServers(this).setOnClickListener(new BottomPersonalServers.OnClickListener() {
            @Override
            public void onClick(int choose) {
                if (choose == 1) {
                    //点击微信客服
                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                    // The chat request is sent only when the installed app reports a supported API
                    // level at or above this fixed minimum; otherwise the user is pointed to phone
                    // support.
                    if (api.getWXAppSupportAPI() >= 671090490) {
                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                        req.corpId = "YOUR_CORP_ID";
                        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                        api.sendReq(req);
                    } else {
                        showToast("您未安装微信或版本暂不支持，请使用电话客服");
                    }
                } else if (choose == 2) {
                    //点击电话客服
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HttpManger.getCustomerPhone())));
                }
            }
        }).show();
    }

    /**
     * Same request shape as applyRefund. On success it broadcasts, toasts and finishes; on a false
     * state it toasts the server message and the screen stays as it is.
     */
    private void cancelRefund(String api_token, String order_id) {
        String url = HttpManger.getOrderUrl() + "cancel_refund";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("api_token", api_token);
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        requestParams.addBodyParameter("order_id", order_id);
        requestParams.addBodyParameter("user_token", UserManger.getUserToken());
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if(result.optBoolean("state")) {
                    // LocalBroadcastManager delivers this to every receiver in the process
                    // registered for the action, this screen's own included.
                    Intent intent = new Intent("refresh_order_data");
                    LocalBroadcastManager.getInstance(OrderDetailsRouteActivity.this).sendBroadcast(intent);
                    showToast("取消退款成功！订单已恢复");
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
                // Both this and onFinished call closeLoadingToast; the second call is a no-op
                // because the field is nulled after the first.
                closeLoadingToast();
            }

            @Override
            public void onFinished() {
                closeLoadingToast();
            }
        });
    }

    /**
     * Checks the loaded order before any request: it must be paid (order_state 2), of
     * order_type_int 1, and not yet viewed (trip_look_state other than 1). Then trip_state 1 asks
     * a plain confirmation, 2 or 3 warn that a service fee may apply, and any other value stops
     * with a toast.
     */
    private void applyRefundCheck() {
        if (order_info.optInt("order_state") != 2) {
            showToast("该订单状态无法退款");
            return;
        }
        if (order_info.optInt("order_type_int") != 1) {
            showToast("系统错误，如有需要请联系客服");
            return;
        }
        // Once the trip has been viewed, the dialog only informs and offers no path to a refund.
        if (order_info.optInt("trip_look_state") == 1) {
            new AlertDialog.Builder(this)
                    .setTitle("退款提示")
                    .setMessage("该订单行程已为您规划好且您已查看过，如您对行程不满意请提交修改行程，如有其他需要请联系客服。")
                    .setPositiveButton("确定", null)
                    .show();
            return;
        }
        if (order_info.optInt("trip_state") == 1) {
            new AlertDialog.Builder(this)
                    .setTitle("退款提示")
                    .setMessage("我们已经在快马加鞭的为您规划行程，确定要退款吗？")
                    .setPositiveButton("确定退款", (dialog, which) -> getToken("apply_refund", order_info.optString("order_id")))
                    .setNegativeButton("取消", null)
                    .show();
        } else if (order_info.optInt("trip_state") == 2 || order_info.optInt("trip_state") == 3) {
            new AlertDialog.Builder(this)
                    .setTitle("退款提示")
                    .setMessage("我们已为您规划好行程，如您对行程不满意可提交修改行程，如您需要退款可能会收取部分服务费，您是否需要继续退款？")
                    .setPositiveButton("确定退款", (dialog, which) -> getToken("apply_refund", order_info.optString("order_id")))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            showToast("系统出错啦，如有需要请联系客服");
        }
    }

    /**
     * Same pattern as cancelRefund; the dialog from getToken is dismissed in onFinished whatever
     * the outcome.
     */
    private void applyRefund(String api_token, String order_id) {
        String url = HttpManger.getOrderUrl() + "apply_refund";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("api_token", api_token);
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        requestParams.addBodyParameter("order_id", order_id);
        requestParams.addBodyParameter("user_token", UserManger.getUserToken());
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if(result.optBoolean("state")) {
                    Intent intent = new Intent("refresh_order_data");
                    LocalBroadcastManager.getInstance(OrderDetailsRouteActivity.this).sendBroadcast(intent);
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
                showToast("您已取消操作");
            }

            @Override
            public void onFinished() {
                closeLoadingToast();
            }
        });
    }

    /**
     * Creates a fresh dialog on mActivity and shows it; closeLoadingToast dismisses whichever
     * dialog the field holds at that time.
     */
    private void startLoadingToast() {
        if(loadingDialog != null) {
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.show();
    }

    /**
     * The null check lets callers close more than once; only the first call dismisses.
     */
    private void closeLoadingToast() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 获取token后操作
     * @param type 需要做什么
     */
    private void getToken(String type, String order_id) {
        // Login checks come before the dialog, so a failure shows only a toast and no dialog is
        // left open.
        if(!UserManger.isLogin()) {
            showToast("未登录");
            return;
        }
        if(!UserManger.checkInfo()) {
            showToast("获取用户信息错误，请重新登录后再试");
            return;
        }

        // From here the dialog must stay up across both requests. Every failure branch below
        // closes it, and on success the chosen action's onFinished closes it, which is why this
        // callback's onFinished is empty.
        startLoadingToast();
        // Current time in whole seconds, for example 12345678 ms becomes "12345".
        String getTime = String.valueOf(System.currentTimeMillis() / 1000L);
        String url = HttpManger.getSignUrl() + "get_token";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        requestParams.addBodyParameter("get_time", getTime);
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    String token = null;
                    try {
                        JSONObject data = result.getJSONObject("result");
                        token = data.optString("token");
                    } catch (JSONException ignored) {
                    }
                    // Covers both a missing result object (token stays null) and a missing token
                    // key (optString gives an empty string).
                    if (TextUtils.isEmpty(token)) {
                        showToast("网络链接错误");
                        closeLoadingToast();
                        return;
                    }
                    // The type strings must match those passed by the click handlers and
                    // applyRefundCheck; an unknown type closes the dialog with a failure toast.
                    switch (type) {
                        case "apply_refund" -> applyRefund(token, order_id);
                        case "cancel_refund" -> cancelRefund(token, order_id);
                        case "cancel_order" -> cancelOrder(token, order_id);
                        default -> {
                            showToast("请求失败");
                            closeLoadingToast();
                        }
                    }

                } else {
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

    /**
     * Same token request as getToken but for page loads: no dialog and no login check here, and
     * failures go to the error panel instead of a toast. A cancel closes the screen.
     */
    private void getDataToken(String order_id) {
        String getTime = String.valueOf(System.currentTimeMillis() / 1000L);
        String url = HttpManger.getSignUrl() + "get_token";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        requestParams.addBodyParameter("get_time", getTime);
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    String token = null;
                    try {
                        JSONObject data = result.getJSONObject("result");
                        token = data.optString("token");
                    } catch (JSONException ignored) {
                    }
                    // The token is null only when "result" is not an object; an empty token string
                    // still goes on to getOrderData.
                    if (token == null) {
                        showToast("网络链接错误");
                        closeLoading();
                        showError("网络链接错误");
                        return;
                    }
                    getOrderData(token, order_id);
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
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shows the inline page loader; it is called only from refreshData, after its isFinishing
     * check.
     */
    private void startLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as cancelRefund; on success the broadcast triggers a reload wherever a receiver
     * is registered, and this screen then finishes.
     */
    private void cancelOrder(String api_token, String order_id) {
        String url = HttpManger.getOrderUrl() + "cancel_order";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("api_token", api_token);
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        requestParams.addBodyParameter("order_id", order_id);
        requestParams.addBodyParameter("user_token", UserManger.getUserToken());
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if(result.optBoolean("state")) {
                    Intent intent = new Intent("refresh_order_data");
                    LocalBroadcastManager.getInstance(OrderDetailsRouteActivity.this).sendBroadcast(intent);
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

    /**
     * Makes the status bar translucent and asks for dark status-bar icons; when that request
     * returns false, it sets a fixed status-bar color instead.
     */
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
