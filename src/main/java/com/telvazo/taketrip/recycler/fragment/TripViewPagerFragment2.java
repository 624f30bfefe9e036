/*
 * Shows the trips whose state is 1 from the parent fragment's JSON array as a vertical list, or an
 * empty-state panel when there are none. onCreate registers a local broadcast receiver for
 * "refresh_trip_data" and caches the parent fragment. onCreateView inflates the layout and calls
 * initView, which builds the adapter and the tap handling and then calls initData. initData
 * rebuilds the bean list from the parent's current data, and each refresh broadcast runs it again.
 * Tapping a row opens the trip details screen with that trip's id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.TripDetailsActivity;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.fragment.TripFragment;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerAdapter;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerListener;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerViewHolder;
import com.telvazo.taketrip.recycler.bean.TripBeans;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.DateUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripViewPagerFragment2 extends BaseFragment {

    private ArrayList<TripBeans> recyclerBeans;
    /**
     * Kept across onCreateView calls, so the layout is inflated only once per instance, but
     * initView still runs on every call and builds a new adapter.
     */
    View rootView;
    private BaseRecyclerAdapter recyclerAdapter;


    /**
     * initData casts this to TripFragment, so the fragment must be hosted inside a TripFragment.
     */
    private Fragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment lifetime rather than only while a view exists.
        registerReceiver();
        mFragment = getParentFragment();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mRefreshReceiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycler_list, container, false);
        }

        initView();
        return rootView;
    }

    private void registerReceiver() {
        LocalBroadcastManager mLBM = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("refresh_trip_data");
        mLBM.registerReceiver(mRefreshReceiver, mFilter);
    }

    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The Handler uses the looper of the thread delivering the broadcast, so the rebuild
            // runs later as a separate message on that thread.
            Handler mHandler = new Handler();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    reFreshLogin();
                }
            });
        }
    };

    private void reFreshLogin() {
        //获取最新数据
        initData();
    }

    private void initData() {

        if (recyclerBeans != null) {
            recyclerBeans.clear();
        }

        // A fresh list is created on every call, so the tap handler and the adapter both see
        // whatever list the last rebuild produced.
        recyclerBeans = new ArrayList<>();

        JSONArray data = ((TripFragment) mFragment).getData();

        // For a missing or empty array, the method returns before touching the adapter, so it
        // keeps its previous items behind the hidden list.
        if (data == null || data.length() == 0) {
            rootView.findViewById(R.id.recycler).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
            return;
        }

        // Restores the list in case an earlier call switched to the empty panel.
        rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
        rootView.findViewById(R.id.recycler).setVisibility(View.VISIBLE);

        // The array is sorted on its "id" field before filtering, so rows appear in the order that
        // sort produces.
        data = AppUtils.sortJsonArray(data, "id", 0);

        for (int i = 0; i < data.length(); i++) {
            JSONObject dataObj;
            try {
                dataObj = data.getJSONObject(i);
                // optInt yields 0 when "state" is absent, so such entries are skipped; for
                // example, states 1, 0 and 1 give two rows.
                if (dataObj.optInt("state") == 1) {
                    TripBeans tripBeans = new TripBeans();
                    tripBeans.setTrip_id(dataObj.optString("id"));
                    tripBeans.setTrip_name(dataObj.optString("trip_name"));
                    tripBeans.setTrip_traffic(dataObj.optString("trip_traffic"));
                    tripBeans.setTrip_number(dataObj.optString("trip_population"));
                    tripBeans.setTrip_start_date(dataObj.optLong("trip_start_date"));
                    tripBeans.setTrip_end_date(dataObj.optLong("trip_end_date"));
                    tripBeans.setTrip_type(dataObj.optString("trip_type"));
                    recyclerBeans.add(tripBeans);
                }

            } catch (JSONException e) {
                // getJSONObject throws when an element is not an object, and that is turned into
                // an unchecked exception that ends the rebuild.
                throw new RuntimeException(e);
            }
        }

        // Every entry was filtered out: the panel is shown, but the list stays visible and still
        // receives the empty data below.
        if (recyclerBeans.size() == 0) {
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
        }


        recyclerAdapter.setData(recyclerBeans);

        recyclerAdapter.notifyDataSetChanged();

    }

    private void initView() {

        recyclerAdapter = new BaseRecyclerAdapter(new BaseRecyclerListener() {
            @Override
            public boolean isMyItemViewType(int position, Object mData) {
                // Every position gets the same view type, so all rows use the item_trip holder.
                return true;
            }

            @Override
            public BaseRecyclerViewHolder<TripBeans> getMyViewHolder(ViewGroup parent) {
                return new BaseRecyclerViewHolder<TripBeans>(parent, R.layout.item_trip) {
                    @Override
                    protected void bindViewCasted(int position, TripBeans data) {
                        View view = this.itemView;
                        bindView(view,data);
                    }
                };
            }
        });

        final RecyclerView recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        //处理嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.addOnItemTouchListener(new BaseRecyclerItemClick(recyclerView, new BaseRecyclerItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes recyclerBeans directly, which holds only because the
                // adapter was given this same list.
                String trip_id = recyclerBeans.get(position).getTrip_id();

                // optString turns a missing "id" into an empty string, which ends up here as a
                // toast instead of opening the details screen.
                if (TextUtils.isEmpty(trip_id)) {
                    showToast("网络好像出问题了，请重试");
                    return;
                }
                Intent intent = new Intent(mActivity, TripDetailsActivity.class);
                intent.putExtra("trip_id", trip_id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        initData();

    }

    /**
     * Looks up all six TextViews on every bind, with no caching in the holder. The start and end
     * dates are stored as longs, 0 when the JSON field is missing, and are formatted through
     * DateUtils.shortStampToString.
     */
    private void bindView(View view, TripBeans tripBeans) {
        TextView tripType = view.findViewById(R.id.trip_type);
        TextView tripName = view.findViewById(R.id.trip_name);
        TextView tripTraffic = view.findViewById(R.id.trip_traffic);
        TextView tripNum = view.findViewById(R.id.trip_population);
        TextView tripStartDate = view.findViewById(R.id.trip_start_date);
        TextView tripEndDate = view.findViewById(R.id.trip_end_date);

        tripType.setText(tripBeans.getTrip_type());
        tripName.setText(tripBeans.getTrip_name());
        tripTraffic.setText(tripBeans.getTrip_traffic());
        tripNum.setText(tripBeans.getTrip_number());
        tripStartDate.setText(DateUtils.shortStampToString(tripBeans.getTrip_start_date()));
        tripEndDate.setText(DateUtils.shortStampToString(tripBeans.getTrip_end_date()));

    }
}
