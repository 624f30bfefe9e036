/*
 * Shows the user's trip history in a list and keeps that list in step with trip broadcasts.
 * onCreate registers a local receiver for "reg_broad_type_trip", builds the RecyclerView over the
 * shared list field, and asks HttpViewModel for the "tripHistory" endpoint with a token. The
 * observer parses each element of data.list into a TripListBean, appends it to the list, and calls
 * showPage to switch between the list and the error text. Broadcasts later delete a trip or change
 * its share flags in that same list. The receiver is unregistered in onDestroy.
 */
package com.telvazo.taketrip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.databinding.ActivityTripHistoryBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpViewModel;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.recycler.adapter.TripHistoryAdapter;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class TripHistoryActivity extends BaseActivity {

    /**
     * Set in onCreate and used as the Context for intents started from the item-click callback.
     */
    private Activity mActivity;
    private ActivityTripHistoryBinding binding;

    private HttpViewModel viewModel;

    /**
     * The same instance is handed to TripHistoryAdapter, so every change made here must be
     * followed by an adapter notify call to show up on screen.
     */
    private final ArrayList<TripListBean> list = new ArrayList<>();
    private TripHistoryAdapter adapter;
    private LocalBroadcastManager broadcastManager;

    /**
     * Acts only on intents that have an action and extras, and dispatches on the flag extra; flags
     * other than the two handled here are ignored.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // A missing flag reads as 0.
                    int flag = bundle.getInt("reg_broad_type_trip_flag", 0);
                    if (flag == BroadString.REFRESH_TRIP_FLAG_DELETE) {
                        //删除行程
                        int tripId = bundle.getInt("reg_broad_intent_data");
                        // The Handler uses the current thread's looper, so the deletion runs after
                        // onReceive returns rather than inside it.
                        Handler handler = new Handler();
                        handler.post(() -> delTripInfo(tripId));
                    } else if (flag == BroadString.REFRESH_TRIP_FLAG_Edit_SHARECODE) {
                        //行程分享相关权限改变
                        int tripId = bundle.getInt("trip_id", -1);
                        int scan = bundle.getInt("scan", -1);
                        int collect = bundle.getInt("collect", -1);
                        int copy = bundle.getInt("copy", -1);
                        Handler handler = new Handler();
                        handler.post(() -> delTripShareCode(tripId, scan, copy, collect));
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views are built; its work is always posted to a Handler, and the
        // matching unregister is in onDestroy.
        registerReceiver();

        binding = ActivityTripHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mActivity = this;
        setStatusBar();

        initView();
        initViewModel();
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.trip() + "tripHistory");
        viewModel.getDataWithToken(params);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HttpViewModel.class);
        // Each emission appends to the list without clearing it first. A failed response shows the
        // server's msg in the error view.
        viewModel.getData().observe(this, bean -> {
            if (!bean.state) {
                showPage(false, bean.msg);
            } else {
                try {
                    // Throws JSONException when data has no "list" array, which lands in the catch
                    // branch below.
                    JSONArray array = bean.data.getJSONArray("list");
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        // optString gives each element as JSON text, which Gson then maps onto
                        // TripListBean.
                        TripListBean tripBean = gson.fromJson(array.optString(i), TripListBean.class);
                        list.add(tripBean);
                    }
                    // An empty array is shown as the no-history message rather than as an empty
                    // list.
                    if (list.size() == 0) {
                        showPage(false, "没有历史记录");
                        return;
                    }
                    showPage(true, "success");
                } catch (JSONException e) {
                    showPage(false, "获取数据失败，请重试");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }

    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("reg_broad_type_trip");
        broadcastManager.registerReceiver(mRefreshReceiver, filter);
    }

    private void delTripShareCode(int tripId, int scan, int copy, int collect) {
        // Finds the first trip with a matching id and stops there. Only values 0 or 1 are applied;
        // for example, scan=1, copy=-1 and collect=0 sets scan to 1, collect to 0, and leaves copy
        // unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTrip_id() == tripId) {
                if (scan == 1 || scan == 0) {
                    list.get(i).setTrip_can_scan(scan);
                }
                if (copy == 1 || copy == 0) {
                    list.get(i).setTrip_can_copy(copy);
                }
                if (collect == 1 || collect == 0) {
                    list.get(i).setTrip_can_collect(collect);
                }
                break;
            }
        }
    }

    /**
     * Removes only the first matching trip and notifies the adapter at that index. The empty check
     * runs even when no id matched, so an already empty list shows the no-history message again.
     */
    private void delTripInfo(int tripId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTrip_id() == tripId) {
                list.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
        if (list.size() == 0) {
            showPage(false, "没有历史记录");
        }
    }

    private void initView() {
        binding.btnBack.setOnClickListener(view -> finish());

        // The adapter reads from the list field directly, so it sees the items added by the
        // observer.
        adapter = new TripHistoryAdapter(list);
        adapter.setOnItemClickListener((bean, position) -> {
            Intent intent = new Intent(mActivity, TripDetailsFinishActivity.class);
            // The clicked bean is passed as an extra under "reg_broad_intent_data".
            intent.putExtra("reg_broad_intent_data", bean);
            startActivity(intent);
        });
        RecyclerView tripList = binding.list.list;
        tripList.setLayoutManager(new LinearLayoutManager(this));
        tripList.setNestedScrollingEnabled(false);
        tripList.setAdapter(adapter);
    }


    @SuppressLint("NotifyDataSetChanged")
    private void showPage(boolean success, String msg) {
        binding.list.loading.setVisibility(View.GONE);

        if (success) {
            binding.list.error.setVisibility(View.GONE);
            binding.list.list.setVisibility(View.VISIBLE);

            adapter.notifyDataSetChanged();
        } else {
            binding.list.list.setVisibility(View.GONE);
            binding.list.error.setVisibility(View.VISIBLE);
            binding.list.error.setText(msg);
        }
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // When the dark status bar theme cannot be set, the bar falls back to ARGB 0x55000000,
        // which is black at about one-third opacity.
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
