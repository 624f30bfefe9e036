/*
 * Lists the free-route trips whose state is 0, newest id first, and shows an empty-state message
 * when there are none. freeRouteInfoList is the same list object the adapter was given, so every
 * load clears and refills it in place and then notifies the adapter. onCreateView runs initView,
 * which builds the adapter and swipe handling before initData, because initData calls the adapter.
 * A tap opens FreeRouteDetailsActivity with the trip id, and a confirmed swipe deletes the row
 * from the database and the list. The receiver is registered in onCreate and unregistered in
 * onDestroy; while registered, a "refresh_free_trip_data" local broadcast reloads the list.
 */
package com.telvazo.taketrip.recycler.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.FreeRouteDetailsActivity;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.datebase.FreeRouteInfo;
import com.telvazo.taketrip.datebase.RouteDBHelper;
import com.telvazo.taketrip.recycler.adapter.FreeRouteTripAdapter;
import com.telvazo.taketrip.recycler.adapter.ItemSwipeTouchCallBack;

import java.util.ArrayList;

public class TripViewPagerFragmentFreeRoute extends BaseFragment {
    /**
     * Inflated only once, so a recreated view reuses this layout, and refreshData and the delete
     * handler can reach it later.
     */
    View rootView;
    private FreeRouteTripAdapter recyclerAdapter;
    private final ArrayList<FreeRouteInfo> freeRouteInfoList = new ArrayList<>();
    /**
     * Reassigned on each load; the swipe-delete handler uses whichever instance the last load
     * stored.
     */
    private RouteDBHelper DBHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mRefreshReceiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call still runs initView, so each view creation makes a new adapter and touch
        // helper over the same list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycler_list, container, false);
        }
        initView();
        return rootView;
    }

    private void initData() {
        DBHelper = RouteDBHelper.getInstance(getActivity(), 1);
        DBHelper.openReadLink();
        if (DBHelper == null) {
            rootView.findViewById(R.id.recycler).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
        } else {
            freeRouteInfoList.clear();
            // The selection string keeps only rows whose state is 0.
            freeRouteInfoList.addAll(DBHelper.query("state=0"));
            if (freeRouteInfoList.size() == 0) {
                DBHelper.closeLink();
                rootView.findViewById(R.id.recycler).setVisibility(View.GONE);
                rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
            } else {
                DBHelper.closeLink();
                rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
                // Sorts by id in descending order, so ids 3, 7, 5 become 7, 5, 3.
                freeRouteInfoList.sort((o1, o2) -> o2.id - o1.id);
                // A full notify is needed because the list was cleared and refilled rather than
                // changed item by item.
                recyclerAdapter.notifyDataSetChanged();
                rootView.findViewById(R.id.recycler).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs the same load as initData and is reached from the broadcast receiver rather than from
     * view creation.
     */
    private void refreshData() {
        DBHelper = RouteDBHelper.getInstance(getActivity(), 1);
        DBHelper.openReadLink();
        if (DBHelper == null) {
            rootView.findViewById(R.id.recycler).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
        } else {
            freeRouteInfoList.clear();
            freeRouteInfoList.addAll(DBHelper.query("state=0"));
            if (freeRouteInfoList.size() == 0) {
                DBHelper.closeLink();
                rootView.findViewById(R.id.recycler).setVisibility(View.GONE);
                rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
            } else {
                DBHelper.closeLink();
                rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
                freeRouteInfoList.sort((o1, o2) -> o2.id - o1.id);
                recyclerAdapter.notifyDataSetChanged();
                rootView.findViewById(R.id.recycler).setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView() {
        recyclerAdapter = new FreeRouteTripAdapter(freeRouteInfoList);
        recyclerAdapter.setOnItemClickListener((view, freeRouteInfo) -> {
            int id = freeRouteInfo.id;
            // An id of 0 is treated as an unusable record, so a toast is shown and no activity is
            // started.
            if (id == 0) {
                showToast("数据好像出问题了，请重试");
            } else {
                Intent intent = new Intent(mActivity, FreeRouteDetailsActivity.class);
                // The details screen receives the trip id under the key "id".
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recyclerAdapter);

        ItemSwipeTouchCallBack touchCallBack = new ItemSwipeTouchCallBack();
        touchCallBack.setOnItemTouchListener(new myTouchCallBack());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallBack);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Only swipe gestures are turned on; drag is turned off on the same callback.
        touchCallBack.setSwipe(true);
        touchCallBack.setDrag(false);

        // Must run after the adapter is assigned above, because the load notifies it.
        initData();
    }

    private class myTouchCallBack implements ItemSwipeTouchCallBack.OnItemTouchListener {

        @Override
        public void onSwiped(int position) {
            // The row is read before the dialog opens, so the confirm handler deletes this trip by
            // its id and removes it at this position.
            final FreeRouteInfo info = freeRouteInfoList.get(position);
            String msg = "您确定要删除行程”" + info.name + "”吗？";
            new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage(msg)
                    .setNegativeButton("取消", (di, which) -> recyclerAdapter.notifyItemChanged(position))
                    .setPositiveButton("确定删除", (di, which) -> {
                        DBHelper.openWriteLink();
                        DBHelper.delete("id=" + info.id);
                        DBHelper.closeLink();
                        // Removes the item from the shared list before notifying the adapter, so
                        // the adapter's count already matches when the removal animation runs.
                        freeRouteInfoList.remove(position);
                        recyclerAdapter.notifyItemRemoved(position);
                        // Deleting the last row switches to the empty-state view, just as an empty
                        // query does.
                        if (freeRouteInfoList.size() < 1) {
                            rootView.findViewById(R.id.recycler).setVisibility(View.GONE);
                            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                            ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
                        }
                        showToast("删除成功");
                    })
                    .show();

        }

        @Override
        public void onMove(int srcPosition, int targetPosition) {

        }
    }

    /**
     * 注册广播接收器，接收广播数据
     */
    private void registerReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_free_trip_data");
        localBroadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    /**
     * The field initializer runs when the fragment is constructed, so the receiver exists before
     * onCreate registers it.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Posts the reload to the current thread's looper, so it runs after the current
            // broadcast dispatch has finished.
            new Handler().post(() -> refreshData());
        }
    };

}
