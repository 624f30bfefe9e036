/*
 * Shows the user's orders in two tabs, those not yet invoiced and those already invoiced, and
 * opens the request or details screen from each row. onCreate registers a local broadcast
 * receiver, turns the tabs off and wires up the list. It then fetches a signing token and uses it
 * to fetch the invoice list; only when that second request finishes is the loading view hidden and
 * the tabs turned back on. The two JSONArray fields are the shared state: getWebData fills them,
 * tab selection and refreshData read them, and changeRecyclerData turns either one into adapter
 * beans. A "refresh_invoice_data" broadcast moves one order from the first array to the second and
 * redraws the selected tab.
 */
package com.telvazo.taketrip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityInvoiceBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.recycler.adapter.InvoiceAdapter;
import com.telvazo.taketrip.recycler.bean.InvoiceBeans;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;
import com.telvazo.taketrip.utils.TabLayoutUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class InvoiceActivity extends BaseActivity {
    private InvoiceAdapter adapter;
    private ArrayList<InvoiceBeans> invoiceBeansList;

    private JSONArray canInvoiceArray;
    private JSONArray invoiceRecord;
    private LocalBroadcastManager broadcastManager;

    /**
     * The extras are read and refreshData runs inside a task posted to the current thread's
     * looper, not directly in onReceive.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Handler handler = new Handler();
            handler.post(() -> {
                String order_id = intent.getStringExtra("order_id");
                String invoice_id = intent.getStringExtra("invoice_id");
                refreshData(order_id, invoice_id);
            });
        }
    };

    //注册刷新发票数据的本地广播
    private void registerReceiver() {
        // The manager kept here is used again in onDestroy to unregister, so this must run before
        // the activity can be destroyed, as onCreate ensures.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_invoice_data");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    private ActivityInvoiceBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding must be inflated before initView and initRecyclerView touch its views, and
        // the adapter must exist before the fetch, because its onFinished reaches
        // changeRecyclerData through closeLoading.
        registerReceiver();
        setStatusBar();
        initView();
        initRecyclerView();
        getWebDataToken();
        initClick();
    }

    private void initView() {
        //数据加载完成前禁用标签切换
        TabLayoutUtil.enableTabs(binding.tabLayout, false);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both arrays are created together in getWebData, so this guard keeps a tab switch
                // from drawing anything before the first successful load.
                if (canInvoiceArray == null || invoiceRecord == null) {
                    return;
                }
                // Position 0 shows orders whose invoice_state was 0; position 1 shows all other
                // orders; any other position does nothing.
                if (tab.getPosition() == 0) {
                    changeRecyclerData(canInvoiceArray);
                } else if (tab.getPosition() == 1) {
                    changeRecyclerData(invoiceRecord);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Walks tab indexes 0 to 2; getTabAt returns null past the last tab, and the null check
        // skips those indexes.
        for (int i = 0; i < 3; i++) {
            //设置不可长摁提示
            TabLayout.Tab itemTab = binding.tabLayout.getTabAt(i);
            if (itemTab != null) {
                TabLayout.TabView tabView = itemTab.view;
                tabView.setLongClickable(false);
                tabView.setTooltipText(null);
            }
        }
    }

    /**
     * Relies on both arrays having been filled by getWebData.
     */
    private void refreshData(String order_id, String invoice_id) {
        int tab_position = binding.tabLayout.getSelectedTabPosition();
        for (int i=0; i<canInvoiceArray.length(); i++) {
            JSONObject p = canInvoiceArray.optJSONObject(i);
            // The match is on string equality of order_id. The matched entry is removed, marked
            // with invoice_state 1 and the new invoice_id, then appended to invoiceRecord; for
            // example, with canInvoiceArray [A, B], a broadcast for A leaves [B] and adds A to the
            // record list.
            if (p.optString("order_id").equals(order_id)) {
                canInvoiceArray.remove(i);
                try {
                    p.put("invoice_state", 1);
                    p.put("invoice_id", invoice_id);
                } catch (JSONException ignored) {
                }
                invoiceRecord.put(p);
            }
        }
        // Redraws whichever tab is selected; any position other than 0 shows the record list.
        if (tab_position == 0) {
            changeRecyclerData(canInvoiceArray);
        } else {
            changeRecyclerData(invoiceRecord);
        }
    }

    private void initRecyclerView() {
        invoiceBeansList = new ArrayList<>();
        adapter = new InvoiceAdapter(invoiceBeansList);
        RecyclerView recyclerView = binding.recycler;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // The request button passes order_id and the net invoice price worked out in
        // changeRecyclerData; the details button passes only invoice_id; other view ids are
        // ignored.
        adapter.setOnItemClickListener((view_id, member_tip) -> {
            if (view_id == R.id.btn_request_invoice) {
                Intent intent = new Intent(InvoiceActivity.this, InvoiceRequestActivity.class);
                intent.putExtra("order_id", member_tip.getOrder_id());
                intent.putExtra("invoice_price", member_tip.getInvoice_price());
                startActivity(intent);
            } else if (view_id == R.id.btn_details_invoice) {
                Intent intent = new Intent(InvoiceActivity.this, InvoiceDetailsActivity.class);
                intent.putExtra("invoice_id", member_tip.getInvoice_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Always draws canInvoiceArray, whatever tab is selected, and then swaps the loading view for
     * the list.
     */
    protected void closeLoading() {
        changeRecyclerData(canInvoiceArray);
        binding.loading.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.VISIBLE);
    }

    /**
     * Each call builds a new bean list and hands it to the adapter through setData before
     * notifyDataSetChanged.
     */
    private void changeRecyclerData(JSONArray changeArray) {
        if (invoiceBeansList != null) {
            invoiceBeansList.clear();
        }
        invoiceBeansList = new ArrayList<>();

        // A null or empty array shows the empty-state view; a non-empty one hides it with
        // INVISIBLE, not GONE.
        if (changeArray == null || changeArray.length() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataText.setText("这里啥也没有");
        } else {
            // Entries are ordered on their "id" key by AppUtils.sortJsonArray before they are
            // mapped to beans.
            changeArray = AppUtils.sortJsonArray(changeArray, "id", 0);
            for (int i = 0; i < changeArray.length(); i++) {
                JSONObject jsonObject = changeArray.optJSONObject(i);

                InvoiceBeans invoiceBeans = new InvoiceBeans();
                invoiceBeans.setOrder_id(jsonObject.optString("order_id"));
                invoiceBeans.setOrder_type(jsonObject.optString("order_type"));
                invoiceBeans.setOrder_name(jsonObject.optString("order_name"));
                invoiceBeans.setOrder_finish_time(jsonObject.optLong("order_finish_time"));
                invoiceBeans.setInvoice_state(jsonObject.optInt("invoice_state"));
                invoiceBeans.setInvoice_id(jsonObject.optString("invoice_id"));
                int order_price = jsonObject.optInt("order_price");
                // Example: order_price 100 and refund_has_amount 30 give an invoice price of 70;
                // missing keys read as 0, so with no refund the invoice price equals the order
                // price.
                int invoice_price = order_price - jsonObject.optInt("refund_has_amount");
                invoiceBeans.setOrder_price(String.valueOf(order_price));
                invoiceBeans.setInvoice_price(String.valueOf(invoice_price));
                invoiceBeansList.add(invoiceBeans);
            }
            binding.noData.setVisibility(View.INVISIBLE);
        }
        adapter.setData(invoiceBeansList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the message and closes the screen; it is used for login, token and data failures.
     */
    private void errorAndFinish(String toastText) {
        showToast(toastText);
        finish();
    }

    /**
     * The first of two requests: it POSTs user_id and the current Unix time in seconds for a
     * token, and getWebData then uses that token. The login and user-info checks end the activity
     * before any network call.
     */
    private void getWebDataToken() {
        if (!UserManger.isLogin()) {
            errorAndFinish("未登录");
            return;
        }
        if (!UserManger.checkInfo()) {
            errorAndFinish("获取用户信息错误，请重新登录后再试");
            return;
        }
        // Whole seconds, not milliseconds: 1700000000123 ms becomes "1700000000".
        String getTime = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params1 = new RequestParams(HttpManger.getSignUrl() + "get_token");
        params1.addBodyParameter("user_id", UserManger.getUserId());
        params1.addBodyParameter("get_time", getTime);
        x.http().post(params1, new Callback.CommonCallback<JSONObject>(){
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    // optString gives "" rather than null for a missing key, so token stays null
                    // only when getJSONObject("result") throws.
                    String token = null;
                    try {
                        JSONObject jsonObject = result.getJSONObject("result");
                        token = jsonObject.optString("token");
                    } catch (JSONException ignored) {
                    }
                    if (token != null) {
                        getWebData(token);
                    } else {
                        showToast("网络链接错误");
                    }
                } else {
                    errorAndFinish(result.optString("msg"));
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errorAndFinish("网络错误");
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errorAndFinish("取消操作");
            }
            @Override
            public void onFinished() {}
        });
    }

    private void getWebData(String token) {
        RequestParams params = new RequestParams(HttpManger.getInvoiceUrl() + "get_invoice_data");
        params.addBodyParameter("api_token", token);
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("user_token", UserManger.getUserToken());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Orders with invoice_state 0 go to canInvoiceArray and all others go to
                // invoiceRecord; both arrays are made new, so a repeated load replaces the earlier
                // contents.
                if(result.optBoolean("state")) {
                    try {
                        JSONObject jsonObject = result.getJSONObject("result");
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        canInvoiceArray = new JSONArray();
                        invoiceRecord = new JSONArray();
                        for (int i=0; i<jsonArray.length(); i++) {
                            JSONObject order = jsonArray.optJSONObject(i);
                            if (order.optInt("invoice_state") == 0) {
                                canInvoiceArray.put(order);
                            } else {
                                invoiceRecord.put(order);
                            }
                        }
                    } catch (JSONException e) {
                        // A response without "result" or "list" ends the activity with the
                        // top-level msg.
                        errorAndFinish(result.optString("msg"));
                    }
                } else {
                    errorAndFinish(result.optString("msg"));
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errorAndFinish("网络错误");
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errorAndFinish("取消操作");
            }
            @Override
            public void onFinished() {
                if (binding == null) {
                    return;
                }
                closeLoading();
                TabLayoutUtil.enableTabs(binding.tabLayout, true);
            }
        });
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
    }

    /**
     * Handles only the back button.
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.btn_back){
                InvoiceActivity.this.finish();
            }
        }
    }

    /**
     * If the dark status-bar text cannot be set, it falls back to a semi-transparent black
     * status-bar colour, ARGB 0x55000000.
     */
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if(!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this,0x55000000);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreate; clearing binding makes a late
        // onFinished return early.
        super.onDestroy();
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }
}
