/*
 * Shows the trips held by the parent TripFragment as a list and reloads it whenever a local
 * "refresh_trip_data" broadcast arrives. The receiver is registered in onCreate and removed in
 * onDestroy, so refreshes are heard for the fragment's whole life. initView wires the adapter to a
 * fixed list, and initData refills that list in place from the parent's JSON, sorted by "id" and
 * keeping only trips whose state is 0. Tapping a trip opens TripDetailsActivity, and two buttons
 * open the socialize and hot-list screens.
 */
package com.telvazo.taketrip.recycler.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.HotListActivity;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.SocializeActivity;
import com.telvazo.taketrip.TripDetailsActivity;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.fragment.TripFragment;
import com.telvazo.taketrip.recycler.adapter.TripFragmentChargeAdapter;
import com.telvazo.taketrip.recycler.bean.TripBeans;
import com.telvazo.taketrip.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripViewPagerFragmentChargeRoute extends BaseFragment {
    View rootView;
    /**
     * The parent fragment, read once in onCreate. initData casts it to TripFragment to fetch the
     * data, so this fragment must be a child of a TripFragment.
     */
    private Fragment mFragment;

    private TripFragmentChargeAdapter recyclerAdapter;
    /**
     * Final and shared with the adapter, so initData clears and refills this same list instead of
     * replacing it, and the adapter sees the changes.
     */
    private final ArrayList<TripBeans> recyclerBeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();
        mFragment = getParentFragment();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so the manager stops delivering refreshes to
        // this fragment once it is destroyed.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mRefreshReceiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once; initData later updates this same cached view on each refresh.
        if (rootView == null) {
            // 装载fragment布局
            rootView = inflater.inflate(R.layout.fragment_trip_view_charge, container, false);
        }

        initView();
        // Click listeners are set on every onCreateView call; setting them again replaces the
        // earlier ones.
        initClick();
        return rootView;
    }

    private void registerReceiver() {
        // 实例化本地广播，并注册
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mActivity);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_trip_data");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager delivers on the main thread, so this Handler posts to the main
            // looper and the reload runs after the current message finishes.
            Handler handler = new Handler();
            handler.post(() -> reFreshLogin());
        }
    };

    private void reFreshLogin() {
        initData();
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        rootView.findViewById(R.id.btn_socialize_list).setOnClickListener(myClickListener);
        rootView.findViewById(R.id.btn_hot_list).setOnClickListener(myClickListener);
    }

    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_socialize_list) {
                Intent intent1 = new Intent(mActivity, SocializeActivity.class);
                startActivity(intent1);
            } else if (id == R.id.btn_hot_list) {
                Intent intent = new Intent(mActivity, HotListActivity.class);
                startActivity(intent);
            }
        }
    }

    private void initView() {
        recyclerAdapter = new TripFragmentChargeAdapter(recyclerBeans);
        RecyclerView mRecycler = rootView.findViewById(R.id.recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setNestedScrollingEnabled(false); // 取消滑动
        mRecycler.setAdapter(recyclerAdapter);

        // 设置点击事件
        recyclerAdapter.setOnItemClickListener((position, beans) -> {
            String trip_id = beans.getTrip_id();
            // An empty id cannot identify a trip, so a retry toast is shown instead.
            if (TextUtils.isEmpty(trip_id)) {
                showToast("网络好像出问题了，请重试");
                return;
            }
            Intent intent = new Intent(mActivity, TripDetailsActivity.class);
            intent.putExtra("trip_id", trip_id);
            startActivity(intent);
        });

        initData();
    }

    private void initData() {
        // Cleared in place because the adapter holds this same list object.
        if (recyclerBeans.size() != 0) {
            recyclerBeans.clear();
        }

        JSONArray mJsonArray = ((TripFragment) mFragment).getData();

        // When the parent has no data, the list is hidden and the empty-state text is shown.
        if (mJsonArray == null || mJsonArray.length() == 0) {
            rootView.findViewById(R.id.recycler).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
            return;
        }

        // 排序
        mJsonArray = AppUtils.sortJsonArray(mJsonArray, "id", 0);

        // Undoes the empty state an earlier refresh may have left, because rootView is reused.
        rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
        rootView.findViewById(R.id.recycler).setVisibility(View.VISIBLE);

        for (int i = 0; i < mJsonArray.length(); i++) {
            // A failure reading one element only skips that element, and the loop goes on with the
            // next one.
            try {
                JSONObject jsonObject = mJsonArray.getJSONObject(i);

                // optInt gives 0 for a missing or non-numeric state, so such trips are kept too.
                if (jsonObject.optInt("state") != 0) {
                    // 只保留 state 为 0 的行程
                    continue;
                }

                TripBeans beans = new TripBeans();
                beans.setTrip_id(jsonObject.optString("id"));
                beans.setTrip_name(jsonObject.optString("trip_name"));
                beans.setTrip_traffic(jsonObject.optString("trip_traffic"));
                // The bean's number field comes from the "trip_population" key.
                beans.setTrip_number(jsonObject.optString("trip_population"));
                beans.setTrip_days(jsonObject.optString("trip_days"));
                // optLong gives 0 when the start date is missing.
                beans.setTrip_start_date(jsonObject.optLong("trip_start_date"));
                beans.setTrip_type(jsonObject.optString("trip_type"));
                beans.setTrip_edit_state(jsonObject.optInt("edit_state"));

                recyclerBeans.add(beans);
            } catch (JSONException e) {
            }
        }

        // When trips exist but none has state 0, the empty-state text is shown while the list view
        // stays visible with no rows.
        if (recyclerBeans.size() == 0) {
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
        }
        // Redraws from the refilled shared list.
        recyclerAdapter.notifyDataSetChanged();
    }
}
