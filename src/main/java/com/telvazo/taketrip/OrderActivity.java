/*
 * Shows the signed-in user's orders split across four tabs (in progress, unpaid, refunding,
 * finished) and lets the user pay, cancel an order, request or withdraw a refund, edit a trip or
 * reach customer service. Every order request first fetches a short-lived api token through
 * getDataToken or getToken, which then calls the load or action request chosen by a type string.
 * Each response carries the user's order list, which is split by order_state into JSONArray
 * buckets shared by all callbacks. closeLoading or closeLoadingToast then copies the bucket for
 * tabIndex into orderBeansList, the list the adapter renders. Tabs are disabled while a request
 * runs and re-enabled when it finishes, and binding is nulled in onDestroy so that late callbacks
 * can skip view work.
 */
package com.telvazo.taketrip;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityOrderBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.recycler.adapter.OrderAdapter;
import com.telvazo.taketrip.recycler.bean.OrderBeans;
import com.telvazo.taketrip.ui.BottomOrderRefund;
import com.telvazo.taketrip.ui.BottomPersonalServers;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;
import com.telvazo.taketrip.utils.TabLayoutUtil;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Order list screen. Views are reached only through binding, and every network callback runs on
 * the main thread through xUtils, so the bucket fields and tabIndex are read and written from one
 * thread.
 */
@SuppressWarnings({"FieldCanBeLocal", "deprecation"})
public class OrderActivity extends BaseActivity {
    // Set in onCreate and cleared in onDestroy. Most network callbacks return early when it is
    // null, because a response can arrive after the activity is destroyed.
    private ActivityOrderBinding binding;     //布局

    // Built once in initRecyclerView around orderBeansList. changeRecyclerData refills that same
    // list and then calls notifyDataSetChanged on this adapter.
    private OrderAdapter orderAdapter;  //列表适配器
    // Same view as binding.recycler, kept so changeRecyclerData can scroll back to the top after
    // each refill.
    private RecyclerView recyclerView;

    //未支付，进行中，退款中和已完成的数据
    private JSONArray orderArrayUnpaid, orderArrayProgress, orderArrayRefund, orderArrayFinished;

    // The adapter holds this exact instance, so after initRecyclerView it must only be cleared and
    // refilled, never reassigned, or the adapter would keep rendering the old list.
    private ArrayList<OrderBeans> orderBeansList = new ArrayList<>();

    // Modal loader for the action requests (cancel order, cancel refund, apply refund).
    // startLoadingToast creates it and closeLoadingToast dismisses it and nulls the field.
    private LoadingDialog loadingDialog;

    //消息
    private LocalBroadcastManager broadcastManager;
    // Listens for the local "refresh_order_data" broadcast, so other screens can ask this list to
    // reload after they change an order.
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Posting defers the reload until the current message finishes. It still passes
            // through refreshData's five-second throttle, so a broadcast that arrives too soon
            // only shows the "too frequent" toast.
            new Handler().post(OrderActivity.this::refreshData);
        }
    };

    // Unix seconds at which the last refresh request finished. It starts at 0, so the first manual
    // refresh always passes the five-second check. Only refreshOrderDataGetData sets it, so the
    // initial load does not count toward the throttle.
    private long refreshTime = 0;
    // Which bucket to show after a load: 1 unpaid, 2 refunding, 3 finished, and any other value
    // means in progress. It comes from the "tabIndex" extra at start and is re-read from the
    // selected tab before each reload.
    private int tabIndex;

    // Registers with the process-local LocalBroadcastManager only. onDestroy unregisters the same
    // receiver through the broadcastManager field.
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_order_data");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    // The order of setup matters. The receiver needs binding for refreshData, and initRecyclerView
    // must run before getDataToken, because the not-logged-in path calls closeLoading
    // synchronously, which reaches orderAdapter and recyclerView.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);
        setStatusBar();
        // Registered before any data exists. A refresh broadcast arriving now would still go
        // through refreshData, which needs binding and the tabs already set up.
        registerReceiver();

        initView();
        initRecyclerView();

        // Starts the two-step initial load: a token request, then getOrderData. Its onFinished
        // renders the bucket for tabIndex and re-enables the tabs.
        getDataToken("get_data");

        initClick();
    }

    // Selects the starting tab and locks all tabs until the first load finishes. The tab listener
    // is added before select() but does nothing yet, because the order buckets are still null.
    private void initView() {
        //设置tab
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        // Tabs stay unclickable until a load's onFinished re-enables them, so the user cannot
        // switch to a bucket that has not been filled.
        TabLayoutUtil.enableTabs(binding.orderTab, false);
        initTabClick();
        // getTabAt returns null for a position outside the tab count, so a "tabIndex" extra such
        // as 7 makes requireNonNull throw during onCreate.
        Objects.requireNonNull(binding.orderTab.getTabAt(tabIndex)).select();

        //取消长按时的提示
        for (int i = 0; i < binding.orderTab.getTabCount(); i++) {
            // Turning off long-click and clearing the tooltip stops the tab title popup from
            // showing when a tab is held down.
            TabLayout.Tab mTab = binding.orderTab.getTabAt(i);
            if (mTab != null) {
                mTab.view.setLongClickable(false);
                mTab.view.setTooltipText(null);
            }
        }
    }

    // Initial load of the user's orders. It posts the api token together with the stored user id
    // and user token, rebuilds all four buckets from the reply, and marks the unpaid tab with a
    // count badge. On a failed state it either logs the user out (code 800) or shows the server
    // message.
    private void getOrderData(String token) {
        String url = HttpManger.getOrderUrl() + "get_order_data";
        RequestParams ps = new RequestParams(url);
        // The token obtained by getDataToken authorises this single request, and user_id and
        // user_token identify the account whose orders are returned.
        ps.addBodyParameter("api_token", token);
        ps.addBodyParameter("user_id", UserManger.getUserId());
        ps.addBodyParameter("user_token", UserManger.getUserToken());

        x.http().post(ps, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // optBoolean returns false when "state" is missing, so a reply without it is
                // handled like a server refusal.
                boolean state = result.optBoolean("state");
                if (state) {
                    try {
                        JSONObject resultObj = result.getJSONObject("result");

                        // Orders are sorted on their "id" field before they are split, so each
                        // bucket keeps that order and the list shows it top to bottom.
                        JSONArray jsonArray = AppUtils.sortJsonArray(resultObj.getJSONArray("order"), "id", 0);

                        //拆分类型
                        int unpaidCount = 0;  //未支付的数量
                        orderArrayProgress = new JSONArray();
                        orderArrayUnpaid = new JSONArray();
                        orderArrayRefund = new JSONArray();
                        orderArrayFinished = new JSONArray();

                        // Each entry has its own try block, so an entry that is not an object is
                        // skipped and the remaining orders are still sorted into buckets.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject orderObj = jsonArray.getJSONObject(i);
                                // optInt returns 0 for a missing or non-numeric order_state.
                                // Orders whose state is not 1, 2, 3 or 5 (for example 0 or 4) land
                                // in no bucket and appear on no tab.
                                int orderState = orderObj.optInt("order_state");
                                switch (orderState) {
                                    case 1:   //未支付
                                        unpaidCount++;
                                        orderArrayUnpaid.put(orderObj);
                                        break;
                                    case 2:   //已支付，进行中
                                        orderArrayProgress.put(orderObj);
                                        break;
                                    case 3:   //退款中
                                        orderArrayRefund.put(orderObj);
                                        break;
                                    case 5:   //已结束的
                                        orderArrayFinished.put(orderObj);
                                        break;
                                }
                            } catch (JSONException ignored) {
                            }
                        }


                        //给tab加上提醒
                        if (unpaidCount > 0 && binding != null) {
                            // Tab position 1 is the unpaid tab. For example, three orders with
                            // state 1 give a red badge showing 3. When there are none, no badge is
                            // added here, which matches a fresh screen that has no badge yet.
                            BadgeDrawable drawable = Objects.requireNonNull(binding.orderTab.getTabAt(1)).getOrCreateBadge();
                            drawable.setBackgroundColor(Color.RED);
                            drawable.setBadgeTextColor(Color.WHITE);
                            drawable.setNumber(unpaidCount);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Code 800 marks an expired login. Any other failure code only shows the
                    // server message.
                    int code = result.optInt("code");
                    //登录失效
                    if (code == 800) {
                        // Wipes the stored login so the next launch also starts logged out.
                        // apply() writes asynchronously, but the in-memory UserManger values below
                        // are reset right away.
                        SharedPreferences sp = getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        editor.apply();

                        // Resets every cached user field to "0", which is how the rest of the app
                        // sees a logged-out user.
                        UserManger.setLogin(false);     //登录
                        UserManger.setUserId("0");  //用户id
                        UserManger.setUserToken("0");  //用户token
                        UserManger.setUserPhone("0");  //用户手机
                        UserManger.setUserWechat("0");  //用户微信
                        UserManger.setUserName("0");  //用户昵称
                        UserManger.setUserLoginTime("0");  //登录时间
                        UserManger.setUserGender("0");   //用户性别
                        UserManger.setUserHead("0");   //头像

                        //发送通知
                        Intent intent = new Intent("refresh_user_data");
                        // The "login_out" broadcast tells other screens listening for
                        // "refresh_user_data" to drop their user state.
                        intent.putExtra("refresh_type", "login_out");
                        LocalBroadcastManager.getInstance(OrderActivity.this).sendBroadcast(intent);

                        // Uses the server's message as the dialog body. Dismissing the dialog only
                        // closes it and does not leave this screen.
                        new AlertDialog.Builder(OrderActivity.this)
                                .setTitle("登录已失效")
                                .setMessage(result.optString("msg"))
                                .setNegativeButton("确定", null).show();
                    } else {
                        // Other refusals are shown as a toast. onFinished still runs afterwards,
                        // and with null buckets the list falls back to the empty-state text.
                        showToast(result.optString("msg"));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // After a network error onFinished still runs. If no earlier load filled the
                // buckets, closeLoading passes null to changeRecyclerData, which shows the empty
                // view.
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after onSuccess or onError, so the loader always closes and the tabs unlock
                // once the request ends, whatever the outcome.
                if (binding == null) return;
                //关闭等待
                closeLoading();
                //开启点击事件
                TabLayoutUtil.enableTabs(binding.orderTab, true);
            }
        });
    }

    //显示正在加载
    protected void showLoading() {
        // Needs a live binding. It is only called from refreshData, which runs on user or
        // broadcast action while the screen exists.
        binding.loading.setVisibility(View.VISIBLE);
    }

    //关闭正在加载数据
    protected void closeLoading() {
        // Renders the bucket chosen by tabIndex, hides the spinner and shows the list. A null or
        // empty bucket still goes through changeRecyclerData, which switches to the empty view.
        if (binding == null) return;
        //显示数据
        if (tabIndex == 1) {
            changeRecyclerData(orderArrayUnpaid);
        } else if (tabIndex == 2) {
            changeRecyclerData(orderArrayRefund);
        } else if (tabIndex == 3) {
            changeRecyclerData(orderArrayFinished);
        } else {
            changeRecyclerData(orderArrayProgress);
        }
        //加载条取消
        binding.loading.setVisibility(View.GONE);
        //列表显示出来
        binding.recycler.setVisibility(View.VISIBLE);
    }

    //点击事件绑定
    private void initClick() {

        // One shared listener handles both the back button and the refresh button, telling them
        // apart by view id.
        MyClickListener clickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(clickListener);
        binding.btnRefresh.setOnClickListener(clickListener);

    }

    //tab单击事件
    private void initTabClick() {
        // Switches the displayed bucket when the user changes tabs. It does not update tabIndex,
        // which is re-read from getSelectedTabPosition just before each reload.
        binding.orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // All four buckets stay null until the first successful load, so tab changes
                // before that are ignored instead of showing a false empty list.
                if (orderArrayProgress != null && orderArrayUnpaid != null && orderArrayRefund != null
                        && orderArrayFinished != null) {
                    if (tab.getPosition() == 0) {
                        changeRecyclerData(orderArrayProgress);
                    } else if (tab.getPosition() == 1) {
                        changeRecyclerData(orderArrayUnpaid);
                    } else if (tab.getPosition() == 2) {
                        changeRecyclerData(orderArrayRefund);
                    } else if (tab.getPosition() == 3) {
                        changeRecyclerData(orderArrayFinished);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    //改变recycler数据
    private void changeRecyclerData(JSONArray jsonArray) {

        // Clears first because the adapter renders this shared list. Without it, rows from the
        // previously shown tab would stay in the list.
        orderBeansList.clear();

        // A null bucket (no successful load yet) and an empty bucket both give the "nothing here"
        // view. The list is still notified, so old rows disappear.
        if (jsonArray == null || jsonArray.length() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataText.setText("这里啥也没有");
        } else {
            // Copies each order into a bean. The opt getters yield "" for missing strings and 0
            // for missing numbers, so incomplete orders still render, with blank or zero fields.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject orderObj = jsonArray.getJSONObject(i);

                    OrderBeans bean = new OrderBeans();
                    bean.setOrder_id(orderObj.optString("order_id"));
                    bean.setOrder_type(orderObj.optString("order_type"));
                    bean.setOrder_state(orderObj.optInt("order_state"));
                    bean.setOrder_name(orderObj.optString("order_name"));
                    bean.setTrip_population(orderObj.optString("order_population"));
                    bean.setTrip_date(orderObj.optString("order_date"));
                    bean.setOrder_price(orderObj.optString("order_price"));
                    // The time fields are read as longs in whatever unit the server sends. They
                    // are not converted here.
                    bean.setOrder_pay_time(orderObj.optLong("pay_time"));
                    bean.setRequest_refund_time(orderObj.optLong("refund_apply_time"));
                    bean.setRefund_finish_time(orderObj.optLong("refund_finish_time"));
                    bean.setOrder_create_time(orderObj.optLong("order_create_time"));
                    bean.setTrip_state(orderObj.optInt("trip_state"));
                    bean.setOrder_type_int(orderObj.optInt("order_type_int"));
                    bean.setRefund_state(orderObj.optInt("refund_state"));
                    bean.setTrip_is_look(orderObj.optInt("trip_look_state"));
                    bean.setTrip_id(orderObj.optString("trip_id"));
                    orderBeansList.add(bean);
                } catch (JSONException ignored) {
                }
            }
            // INVISIBLE keeps the empty view's layout space, unlike GONE.
            binding.noData.setVisibility(View.INVISIBLE);
        }

        // The adapter is told that everything changed because the list was rebuilt, and scrolling
        // to 0 starts each tab at its first order.
        orderAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    //初始化recycler
    private void initRecyclerView() {
        // This assignment must come before the adapter is built, because the adapter receives this
        // instance and later refills depend on it being the same object.
        orderBeansList = new ArrayList<>();
        recyclerView = binding.recycler;
        // Each row uses the item_order layout. The adapter reports clicks on the buttons inside a
        // row through setOnItemClickListener.
        orderAdapter = new OrderAdapter(orderBeansList, R.layout.item_order);
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        // The first argument is compared with view ids, so it carries the id of the button pressed
        // inside the row, not the row index.
        orderAdapter.setOnItemClickListener((position, bean) -> {
            // Both the row itself and the refund-details button open the order details screen.
            if (position == R.id.btn_item || position == R.id.btn_refund_details) {
                //打开订单详情 (the refund details are shown there too)
                Intent intent;
                // order_type_int chooses the details screen: 1 opens the route order screen and 2
                // the socialize order screen. Any other value, including a missing field read as
                // 0, only shows an error toast.
                if (bean.getOrder_type_int() == 1) {
                    intent = new Intent(OrderActivity.this, OrderDetailsRouteActivity.class);
                } else if (bean.getOrder_type_int() == 2) {
                    intent = new Intent(OrderActivity.this, OrderDetailsSocializeActivity.class);
                } else {
                    showToast("系统错误，请稍后重试");
                    return;
                }

                intent.putExtra("order_id", bean.getOrder_id());
                startActivity(intent);
            } else if (position == R.id.btn_order_pay) {    //去支付
                // The cashier screen receives the order's name, id, price and creation time, and
                // the payment happens there.
                Intent intent = new Intent(OrderActivity.this, CashierActivity.class);
                intent.putExtra("order_name", bean.getOrder_name());
                intent.putExtra("order_id", bean.getOrder_id());
                intent.putExtra("order_price", bean.getOrder_price());
                intent.putExtra("order_create_time", bean.getOrder_create_time());
                startActivity(intent);
            } else if (position == R.id.btn_order_cancel) { //取消订单

                // Cancelling needs confirmation. Only the positive button starts the token
                // request, which then calls cancelOrder.
                new AlertDialog.Builder(OrderActivity.this)
                        .setTitle("取消订单")
                        .setMessage("您确定要取消该订单吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            getToken("cancel_order", bean.getOrder_id());
                        })
                        .setNegativeButton("不取消", null).show();

            } else if (position == R.id.btn_cancel_refund) { //取消退款
                // The same confirmation pattern as cancelling an order, leading to cancelRefund
                // through getToken.
                new AlertDialog.Builder(OrderActivity.this)
                        .setTitle("取消退款")
                        .setMessage("确定要取消该退款申请吗？")
                        .setPositiveButton("确定", (dialog, which) -> getToken("cancel_refund", bean.getOrder_id()))
                        .setNegativeButton("不取消", null).show();
            } else if (position == R.id.btn_order_revise) { //修改
                // Editing goes to the trip details screen by trip_id, not by order id.
                Intent intent = new Intent(OrderActivity.this, TripDetailsActivity.class);
                intent.putExtra("trip_id", bean.getTrip_id());
                startActivity(intent);
            } else if (position == R.id.btn_request_refund) {   //申请退款
                // Opens the refund choice sheet, which may lead to applyRefundCheck or to customer
                // service.
                openRefundDialog(bean);
            } else if (position == R.id.btn_customer) {

                // Opens the customer service sheet, which offers a chat or a phone call.
                openCustomer();
            }
        });
    }


    //取消退款申请
    private void cancelRefund(String token, String order_id) {
        // Withdraws a refund request. The reply carries the updated order list, which is split
        // into all four buckets again. onSuccess only prepares the state (tabIndex, locked tabs,
        // hidden list), and onFinished then calls closeLoadingToast to render the chosen bucket
        // and close the loader.
        String url = HttpManger.getOrderUrl() + "cancel_refund";
        RequestParams rp = new RequestParams(url);
        rp.addBodyParameter("api_token", token);
        rp.addBodyParameter("user_id", UserManger.getUserId());
        rp.addBodyParameter("order_id", order_id);
        rp.addBodyParameter("user_token", UserManger.getUserToken());

        x.http().post(rp, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // If the activity is gone the reply is dropped. onFinished makes the same check,
                // so nothing touches the views.
                if (binding == null) return;
                boolean state = result.optBoolean("state");
                if (state) {
                    try {
                        JSONObject resultObj = result.getJSONObject("result");

                        // Sorted the same way as the initial load, so the order of rows stays the
                        // same after the action.
                        JSONArray jsonArray = AppUtils.sortJsonArray(resultObj.getJSONArray("order"), "id", 0);

                        //拆分类型
                        int unpaidCount = 0;  //未支付的数量
                        orderArrayUnpaid = new JSONArray();
                        orderArrayProgress = new JSONArray();
                        orderArrayRefund = new JSONArray();
                        orderArrayFinished = new JSONArray();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // These calls are not inside a per-entry try block, so a non-object
                            // entry jumps to the outer catch. Entries after it are not sorted, and
                            // the buckets keep what was added before it.
                            JSONObject orderObj = jsonArray.getJSONObject(i);
                            int orderState = orderObj.optInt("order_state");
                            switch (orderState) {
                                case 1:   //未支付
                                    unpaidCount++;
                                    orderArrayUnpaid.put(orderObj);
                                    break;
                                case 2:   //已支付，进行中
                                    orderArrayProgress.put(orderObj);
                                    break;
                                case 3:   //退款中
                                    orderArrayRefund.put(orderObj);
                                    break;
                                case 5:   //已结束的
                                    orderArrayFinished.put(orderObj);
                                    break;

                            }
                        }

                        //给tab加上提醒
                        if (unpaidCount > 0) {
                            BadgeDrawable drawable = Objects.requireNonNull(binding.orderTab.getTabAt(1)).getOrCreateBadge();
                            drawable.setBackgroundColor(Color.RED);
                            drawable.setBadgeTextColor(Color.WHITE);
                            drawable.setNumber(unpaidCount);
                        } else {
                            // Unlike the initial load, the badge is removed when no unpaid orders
                            // remain, for example after the last unpaid order has changed state.
                            Objects.requireNonNull(binding.orderTab.getTabAt(1)).removeBadge();
                        }
                        //改变tab状态
                        tabIndex = binding.orderTab.getSelectedTabPosition();
                        // Remembers the visible tab so closeLoadingToast re-renders that tab's
                        // bucket, and locks the tabs until onFinished unlocks them.
                        TabLayoutUtil.enableTabs(binding.orderTab, false);

                        // Hides the list until closeLoadingToast refills it and makes it visible
                        // again.
                        binding.recycler.setVisibility(View.INVISIBLE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Shown whenever state is true, even if parsing the order list threw. In that
                    // case the buckets may be only partly rebuilt.
                    showToast("取消退款成功！");
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // onFinished runs after this too, so the loader closes and the list re-renders
                // from the old buckets.
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // closeLoadingToast may run here and again from onFinished. The second call skips
                // the dismiss because the dialog field is already null, and it only re-renders the
                // list.
                closeLoadingToast();
            }

            @Override
            public void onFinished() {
                if (binding == null) return;
                // Dismisses the loader and renders the tabIndex bucket, whether the action
                // succeeded or failed.
                closeLoadingToast();
                //开启点击事件
                TabLayoutUtil.enableTabs(binding.orderTab, true);
            }
        });

    }

    //显示错误信息
    private void showError(final String err) {
        // Hides the list and puts the given text in the empty view. A later changeRecyclerData
        // call can overwrite that text or hide the view.
        if (binding == null) return;
        binding.recycler.setVisibility(View.INVISIBLE);
        binding.noData.setVisibility(View.VISIBLE);
        binding.noDataText.setText(err);
    }

    //获取令牌,type用来判断接下来要用的哪个参数
    private void getDataToken(String type) {
        // Runs the login checks synchronously and then requests an api token for the data loads.
        // "get_data" leads to getOrderData and "refresh_data" to refreshOrderDataGetData.
        if (!UserManger.isLogin()) {
            closeLoading();
            showError("未登录");
            return;
        }

        // checkInfo is a second gate after isLogin. When it fails the request is not sent and the
        // error is shown in place of the list.
        if (!UserManger.checkInfo()) {
            closeLoading();
            showError("获取用户信息错误，请重新登录后再试");
            return;
        }

        //请求数据
        long time = System.currentTimeMillis();
        // The server receives the request time in whole Unix seconds. For example, 12345678 ms
        // becomes "12345".
        String getTime = String.valueOf(time / 1000);
        String url = HttpManger.getSignUrl() + "get_token";
        RequestParams ps = new RequestParams(url);
        ps.addBodyParameter("user_id", UserManger.getUserId());
        ps.addBodyParameter("get_time", getTime);

        // Only user_id and get_time are sent here. The returned token is passed to the data
        // request that follows.
        x.http().post(ps, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean state = result.optBoolean("state");
                if (state) {
                    String token = null;
                    try {
                        JSONObject resultObj = result.getJSONObject("result");
                        // optString never returns null (a missing key gives ""), so token stays
                        // null only when "result" is missing or is not an object.
                        token = resultObj.optString("token");
                    } catch (JSONException ignored) {
                    }
                    if (token != null) {
                        // Any type other than these two sends no request and closes nothing, so
                        // the spinner and the locked tabs would stay as they are.
                        switch (type) {
                            case "get_data":
                                getOrderData(token);
                                break;
                            case "refresh_data":
                                refreshOrderDataGetData(token);
                                break;
                        }
                    } else {
                        // The token could not be read, so this path closes the spinner and unlocks
                        // the tabs itself, because no data request will follow to do it.
                        OrderActivity.this.showToast("网络链接错误");
                        closeLoading();
                        if (binding != null) {
                            TabLayoutUtil.enableTabs(binding.orderTab, true);
                        }
                    }
                } else {
                    // A refused token request shows the server message as the error text. The tabs
                    // stay locked in this path.
                    closeLoading();
                    showError(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure on the token step ends the load and shows the error text in
                // place of the list.
                closeLoading();
                showError("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled token request closes this screen entirely rather than leaving it
                // half loaded.
                closeLoading();
                finish();
            }

            // Nothing to do here: each branch above either closes the loader itself or hands over
            // to a data request whose onFinished does it.
            @Override
            public void onFinished() {
            }
        });
    }

    //获取操作数据所需要的参数
    private void getToken(String type, String order_id) {
        // Token step for the row actions. The login checks fail with a toast before any loader
        // appears. After that, every failure path closes the loader, and success hands over to the
        // action, whose onFinished closes it.
        if (!UserManger.isLogin()) {
            showToast("未登录");
            return;
        }

        if (!UserManger.checkInfo()) {
            showToast("获取用户信息错误，请重新登录后再试");
            return;
        }

        // The dialog is shown only after both checks pass, so an early return never leaves it on
        // screen.
        startLoadingToast();

        //请求数据
        long time = System.currentTimeMillis();
        String getTime = String.valueOf(time / 1000);
        String url = HttpManger.getSignUrl() + "get_token";
        RequestParams ps = new RequestParams(url);
        ps.addBodyParameter("user_id", UserManger.getUserId());
        ps.addBodyParameter("get_time", getTime);

        x.http().post(ps, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean state = result.optBoolean("state");
                if (state) {
                    String token = null;
                    try {
                        JSONObject resultObj = result.getJSONObject("result");
                        token = resultObj.optString("token");
                    } catch (JSONException ignored) {
                    }
                    // Chooses the action request for the type. "cancel_order", "cancel_refund" and
                    // "apply_refund" match the types passed from the row click handler and
                    // applyRefundCheck.
                    if (token != null) {
                        switch (type) {
                            case "cancel_order":
                                cancelOrder(token, order_id);
                                break;
                            case "cancel_refund":
                                cancelRefund(token, order_id);
                                break;
                            case "apply_refund":
                                applyRefund(token, order_id);
                                break;
                            // An unknown type still has to close the loader, because no action
                            // request will do it.
                            default:
                                showToast("请求失败");
                                closeLoadingToast();
                                break;
                        }
                    } else {
                        OrderActivity.this.showToast("网络链接错误");
                        closeLoadingToast();
                    }
                } else {
                    showToast(result.optString("msg"));
                    closeLoadingToast();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error at the token step ends the action and closes the loader without
                // any server change.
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

    // Creates and shows a new modal loader for each action. closeLoadingToast is the method that
    // dismisses it.
    private void startLoadingToast() {
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        // The dialog is bound to this activity's context, so it has to be dismissed before the
        // activity goes away.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    // Closes an action: re-renders the bucket chosen by tabIndex (1 unpaid, 2 refunding, 3
    // finished, otherwise in progress), dismisses the loader and shows the list again. It returns
    // early once binding is null.
    private void closeLoadingToast() {
        if (binding == null) return;
        //显示数据
        if (tabIndex == 1) {
            changeRecyclerData(orderArrayUnpaid);
        } else if (tabIndex == 2) {
            changeRecyclerData(orderArrayRefund);
        } else if (tabIndex == 3) {
            changeRecyclerData(orderArrayFinished);
        } else {
            changeRecyclerData(orderArrayProgress);
        }
        //关闭等待
        if (loadingDialog != null) {
            // Nulling the field after dismiss is what makes a second call in the same request
            // harmless.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        //列表显示出来
        binding.recycler.setVisibility(View.VISIBLE);
    }

    //取消订单
    private void cancelOrder(String token, String order_id) {
        // Cancels an unpaid order and rebuilds the buckets from the returned list. Only the
        // unpaid, in-progress and refunding buckets are rebuilt here, and the finished bucket
        // keeps what the last full load put in it.
        String url = HttpManger.getOrderUrl() + "cancel_order";
        RequestParams rp = new RequestParams(url);
        rp.addBodyParameter("api_token", token);
        rp.addBodyParameter("user_id", UserManger.getUserId());
        rp.addBodyParameter("order_id", order_id);
        rp.addBodyParameter("user_token", UserManger.getUserToken());

        x.http().post(rp, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (binding == null) return;
                boolean state = result.optBoolean("state");
                if (state) {
                    try {
                        JSONObject resultObj = result.getJSONObject("result");
                        JSONArray jsonArray = AppUtils.sortJsonArray(resultObj.getJSONArray("order"), "id", 0);

                        //拆分类型
                        int unpaidCount = 0;  //未支付的数量
                        // Orders with state 5 in this reply are not added to any bucket, because
                        // this switch has no case for that state.
                        orderArrayUnpaid = new JSONArray();
                        orderArrayProgress = new JSONArray();
                        orderArrayRefund = new JSONArray();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject orderObj = jsonArray.getJSONObject(i);
                            int orderState = orderObj.optInt("order_state");
                            switch (orderState) {
                                case 1:   //未支付
                                    unpaidCount++;
                                    orderArrayUnpaid.put(orderObj);
                                    break;
                                case 2:   //已支付，进行中
                                    orderArrayProgress.put(orderObj);
                                    break;
                                case 3:   //退款中
                                    orderArrayRefund.put(orderObj);
                                    break;

                            }
                        }

                        //给tab加上提醒
                        if (unpaidCount > 0) {
                            BadgeDrawable drawable = Objects.requireNonNull(binding.orderTab.getTabAt(1)).getOrCreateBadge();
                            drawable.setBackgroundColor(Color.RED);
                            drawable.setBadgeTextColor(Color.WHITE);
                            drawable.setNumber(unpaidCount);
                        } else {
                            // Removes the unpaid badge when the cancellation leaves no unpaid
                            // orders.
                            Objects.requireNonNull(binding.orderTab.getTabAt(1)).removeBadge();
                        }
                        //改变tab状态
                        tabIndex = binding.orderTab.getSelectedTabPosition();
                        // Records the visible tab for closeLoadingToast and locks the tabs until
                        // onFinished unlocks them.
                        TabLayoutUtil.enableTabs(binding.orderTab, false);

                        binding.recycler.setVisibility(View.INVISIBLE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The success toast follows any state-true reply, even one whose order list
                    // failed to parse.
                    showToast("取消订单成功！");
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // onFinished still runs after an error, so the loader closes and the list shows
                // the buckets as they were.
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation re-renders the list and closes the loader. onFinished may repeat
                // the render.
                closeLoadingToast();
            }

            @Override
            public void onFinished() {
                if (binding == null) return;
                // Closes the loader and renders the tab remembered in onSuccess, or the older
                // tabIndex if that code never ran.
                closeLoadingToast();
                //开启点击事件
                TabLayoutUtil.enableTabs(binding.orderTab, true);
            }
        });

    }

    //联系客服
    private void openCustomer() {
        // The sheet's index 1 opens a customer service chat and index 2 opens the dialer. Other
        // indexes do nothing.
        new BottomPersonalServers(this).setOnClickListener(index -> {
            if (index == 1) {
                // A WeChat API client is created on each tap to open the customer service chat.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                //判断是否支持打开客服
                int wxVersion = iwxapi.getWXAppSupportAPI();
                // The chat is only requested when the installed app reports an API level at or
                // above this threshold. A lower value, including the one reported when the app is
                // not installed, falls back to a toast.
                if (wxVersion >= 0x2800073A) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    iwxapi.sendReq(req);
                } else {
                    showToast("您未安装微信或版本暂不支持，请使用电话客服");
                }
            } else if (index == 2) {
                // ACTION_DIAL only fills in the number in the dialer, so the user still confirms
                // the call and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HttpManger.getCustomerPhone()));
                startActivity(intent);
            }
        }).show();
    }

    //打开退款选择框
    private void openRefundDialog(OrderBeans bean) {
        // In the refund sheet, index 1 starts the refund checks, 3 opens the chat and 4 the
        // dialer. Other indexes do nothing here.
        new BottomOrderRefund(this, bean).setOnClickListener((index, bean1) -> {
            // The sheet hands back the bean it was opened with, and that bean is the one checked.
            if (index == 1) {
                applyRefundCheck(bean1);
            } else if (index == 3) {
                // Same customer service chat request as openCustomer, with the same version
                // threshold.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                //判断是否支持打开客服
                int wxVersion = iwxapi.getWXAppSupportAPI();
                if (wxVersion >= 0x2800073A) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    iwxapi.sendReq(req);
                } else {
                    showToast("您未安装微信或版本暂不支持，请使用电话客服");
                }
            } else if (index == 4) {
                // Same dial intent as the phone choice in openCustomer.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HttpManger.getCustomerPhone()));
                startActivity(intent);
            }
        }).show();
    }

    //申请退款检查
    private void applyRefundCheck(OrderBeans bean) {
        //退款检查
        if (bean.getOrder_state() != 2) {
            // Only paid, in-progress orders (state 2) can be refunded. Every other state stops
            // here with a toast.
            showToast("该订单状态无法退款");
            return;
        }


        // Route orders (type 1) depend on trip planning progress. Socialize orders (type 2) only
        // check trip_state, and any other type does nothing.
        if (bean.getOrder_type_int() == 1) {

            // A route whose planned trip the user has already viewed (trip_look_state 1) cannot be
            // refunded here. The dialog points the user to editing the trip or to customer
            // service.
            if (bean.getTrip_is_look() == 1) {
                new AlertDialog.Builder(OrderActivity.this)
                        .setTitle("退款提示")
                        .setMessage("该订单行程已为您规划好且您已查看过，如您对行程不满意请提交修改行程，如有其他需要请联系客服。")
                        .setPositiveButton("确定", null).show();
            } else {
                //路线旅行订单退款提示
                if (bean.getTrip_state() == 1) {
                    // trip_state 1 asks for confirmation before the refund request. States 2 and 3
                    // get a longer warning about a possible service fee, and any other trip_state
                    // shows nothing.
                    new AlertDialog.Builder(OrderActivity.this)
                            .setTitle("退款提示")
                            .setMessage("我们已经在快马加鞭的为您规划行程，确定要退款吗？")
                            .setPositiveButton("确定退款", (dialog, which) -> getToken("apply_refund", bean.getOrder_id()))
                            .setNegativeButton("取消", null).show();
                } else if (bean.getTrip_state() == 2 || bean.getTrip_state() == 3) {
                    // The fee warning is the same confirmation for trip_state 2 and 3. Only the
                    // positive button starts the request.
                    new AlertDialog.Builder(OrderActivity.this)
                            .setTitle("退款提示")
                            .setMessage("我们已为您规划好行程，如您对行程不满意可提交修改行程，如您需要退款可能会收取部分服务费，您是否需要继续退款？")
                            .setPositiveButton("确定退款", (dialog, which) -> getToken("apply_refund", bean.getOrder_id()))
                            .setNegativeButton("取消", null).show();
                }
            }

        } else if (bean.getOrder_type_int() == 2) {

            // Socialize orders in trip_state 1 or 2 go straight to the refund request without a
            // confirmation dialog.
            if (bean.getTrip_state() == 1 || bean.getTrip_state() == 2) {

                // getToken shows the loader and then calls applyRefund through the "apply_refund"
                // type.
                getToken("apply_refund", bean.getOrder_id());

            } else {
                // Socialize orders in any other trip_state are refused with a toast.
                showToast("该订单的状态不可退款，如有疑问请联系客服");
            }
        }

    }

    //申请退款
    private void applyRefund(String token, String order_id) {
        // Requests a refund and rebuilds the buckets from the returned list. Like cancelOrder, it
        // rebuilds the unpaid, in-progress and refunding buckets and leaves the finished bucket as
        // it was.
        String url = HttpManger.getOrderUrl() + "apply_refund";
        RequestParams rp = new RequestParams(url);
        rp.addBodyParameter("api_token", token);
        rp.addBodyParameter("user_id", UserManger.getUserId());
        rp.addBodyParameter("order_id", order_id);
        rp.addBodyParameter("user_token", UserManger.getUserToken());

        x.http().post(rp, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (binding == null) return;
                boolean state = result.optBoolean("state");
                if (state) {
                    try {
                        JSONObject resultObj = result.getJSONObject("result");
                        JSONArray jsonArray = AppUtils.sortJsonArray(resultObj.getJSONArray("order"), "id", 0);

                        //拆分类型
                        int unpaidCount = 0;  //未支付的数量
                        // The refunded order should now come back with state 3 and so move into
                        // the refunding bucket on the next render.
                        orderArrayUnpaid = new JSONArray();
                        orderArrayProgress = new JSONArray();
                        orderArrayRefund = new JSONArray();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject orderObj = jsonArray.getJSONObject(i);
                            int orderState = orderObj.optInt("order_state");
                            switch (orderState) {
                                case 1:   //未支付
                                    unpaidCount++;
                                    orderArrayUnpaid.put(orderObj);
                                    break;
                                case 2:   //已支付，进行中
                                    orderArrayProgress.put(orderObj);
                                    break;
                                case 3:   //退款中
                                    orderArrayRefund.put(orderObj);
                                    break;

                            }
                        }

                        //给tab加上提醒
                        if (unpaidCount > 0) {
                            BadgeDrawable drawable = Objects.requireNonNull(binding.orderTab.getTabAt(1)).getOrCreateBadge();
                            drawable.setBackgroundColor(Color.RED);
                            drawable.setBadgeTextColor(Color.WHITE);
                            drawable.setNumber(unpaidCount);
                        } else {
                            // Removes the unpaid badge when no unpaid orders remain after the
                            // refund.
                            Objects.requireNonNull(binding.orderTab.getTabAt(1)).removeBadge();
                        }
                        //改变tab状态
                        tabIndex = binding.orderTab.getSelectedTabPosition();
                        TabLayoutUtil.enableTabs(binding.orderTab, false);

                        binding.recycler.setVisibility(View.INVISIBLE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Shown for any state-true reply. The list updates when onFinished calls
                    // closeLoadingToast.
                    showToast("申请退款成功，我们会尽快处理，请您耐心等待");
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // onFinished follows an error as well, so the loader still closes.
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoadingToast();
            }

            @Override
            public void onFinished() {
                if (binding == null) return;
                closeLoadingToast();
                //开启点击事件
                TabLayoutUtil.enableTabs(binding.orderTab, true);
            }
        });
    }

    //刷新数据
    private void refreshData() {
        // Throttles reloads to one per five seconds after the previous refresh finished. For
        // example, with refreshTime 100 a call at 103 is refused (3 < 5) and a call at 105 goes
        // ahead.
        long time = System.currentTimeMillis() / 1000;
        // Compares whole seconds, so a gap of 4.9 s can count as 4 or 5 depending on where the
        // second boundaries fall.
        if (time - refreshTime < 5) {
            showToast("您刷新太频繁啦，等一会再试试吧");
            return;
        }
        //改变tab状态
        tabIndex = binding.orderTab.getSelectedTabPosition();
        // Remembers the visible tab so closeLoading shows the same tab after the reload, and locks
        // the tabs until the request ends.
        TabLayoutUtil.enableTabs(binding.orderTab, false);

        // Shows the spinner. closeLoading hides it again in the data request's onFinished or in
        // the token-step failure paths.
        showLoading();

        binding.recycler.setVisibility(View.INVISIBLE);
        // Same token step as the initial load, but it hands over to refreshOrderDataGetData, which
        // also records refreshTime.
        getDataToken("refresh_data");
    }

    //刷新数据，获取数据
    private void refreshOrderDataGetData(String token) {
        // Reload used by the refresh button and the broadcast. It rebuilds all four buckets and
        // sets or removes the unpaid badge. Unlike getOrderData it does not handle code 800 and
        // shows failures in the error view.
        String url = HttpManger.getOrderUrl() + "get_order_data";
        RequestParams ps = new RequestParams(url);
        ps.addBodyParameter("api_token", token);
        ps.addBodyParameter("user_id", UserManger.getUserId());
        ps.addBodyParameter("user_token", UserManger.getUserToken());

        x.http().post(ps, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (binding == null) return;
                boolean state = result.optBoolean("state");
                if (state) {
                    try {
                        JSONObject resultObj = result.getJSONObject("result");

                        JSONArray jsonArray = AppUtils.sortJsonArray(resultObj.getJSONArray("order"), "id", 0);


                        //拆分类型
                        int unpaidCount = 0;  //未支付的数量
                        orderArrayUnpaid = new JSONArray();
                        orderArrayProgress = new JSONArray();
                        orderArrayRefund = new JSONArray();
                        orderArrayFinished = new JSONArray();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                // An entry that is not an object is rethrown as an unchecked
                                // exception here. The outer catch only handles JSONException, so
                                // it does not catch this one.
                                JSONObject orderObj = jsonArray.getJSONObject(i);
                                int orderState = orderObj.optInt("order_state");
                                switch (orderState) {
                                    case 1:   //未支付
                                        unpaidCount++;
                                        orderArrayUnpaid.put(orderObj);
                                        break;
                                    case 2:   //已支付，进行中
                                        orderArrayProgress.put(orderObj);
                                        break;
                                    case 3:   //退款中
                                        orderArrayRefund.put(orderObj);
                                        break;
                                    case 5:   //已结束的
                                        orderArrayFinished.put(orderObj);
                                        break;
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }

                        //给tab加上提醒
                        if (unpaidCount > 0) {
                            // Badge on the unpaid tab, position 1. It is added or updated when
                            // unpaid orders exist and removed when none remain.
                            BadgeDrawable drawable = Objects.requireNonNull(binding.orderTab.getTabAt(1)).getOrCreateBadge();
                            drawable.setBackgroundColor(Color.RED);
                            drawable.setBadgeTextColor(Color.WHITE);
                            drawable.setNumber(unpaidCount);
                        } else {
                            Objects.requireNonNull(binding.orderTab.getTabAt(1)).removeBadge();
                        }

                    } catch (JSONException e) {
                        // A reply with no readable "result" or "order" shows this error.
                        // onFinished then still runs closeLoading, which re-renders the bucket for
                        // tabIndex.
                        showError("获取数据错误");
                    }
                } else {
                    // A refused reload shows the server message, and onFinished then re-renders
                    // whatever the buckets hold.
                    showError(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows the error in place of the list. The buckets are left as they were before
                // the refresh.
                showError("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled reload closes the screen.
                finish();
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, so refreshTime marks the end of every refresh
                // attempt and the five-second throttle counts from that moment.
                if (binding == null) return;
                //关闭等待
                closeLoading();
                //开启点击事件
                TabLayoutUtil.enableTabs(binding.orderTab, true);
                //记录时间信息
                refreshTime = System.currentTimeMillis() / 1000;
            }
        });
    }

    // Makes the status bar translucent with dark icons. If the dark-icon call reports failure, a
    // fixed status bar color is used instead so light icons stay readable.
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    // Tears down in a set order: after super, the receiver is removed and binding is nulled. Later
    // network callbacks see the null binding and skip their view work.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must use the same receiver instance that registerReceiver registered, or no further
        // refresh broadcasts would reach a destroyed activity.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }

    //点击事件
    private class MyClickListener implements View.OnClickListener {
        /**
         * Back closes the screen. Refresh goes through refreshData, so it obeys the five-second
         * throttle.
         */
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.btn_back) {
                OrderActivity.this.finish();
            } else if (id == R.id.btn_refresh) {
                // Triggers the same throttled reload as the "refresh_order_data" broadcast.
                refreshData();
            }
        }
    }
}
