/*
 * Shows the signed-in user's trip list and keeps it in step with the rest of the app. The list is
 * loaded from the server's getTripData action through HttpUtils.postWithToken, parsed with Gson
 * into beanList and shown by a RecyclerView adapter. An error panel takes the list's place when it
 * is empty or loading fails. A local broadcast receiver, registered in onCreate and removed in
 * onDestroy, either reloads the whole list or patches single entries in place for created, edited,
 * deleted, finished or share-changed trips. Pull-to-refresh also reloads.
 */
package com.telvazo.taketrip.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.telvazo.taketrip.TripDetailsActivity;
import com.telvazo.taketrip.TripHistoryActivity;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.databinding.FragmentTripBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.recycler.adapter.TripListAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class TripFragment extends BaseFragment {
    /**
     * Rows of the list in display order, with createTrip inserting at the top; every change below
     * is followed by the matching adapter notify call so the RecyclerView stays in step.
     */
    private final ArrayList<TripListBean> beanList = new ArrayList<>();
    private LocalBroadcastManager broadcastManager;
    private FragmentTripBinding binding;
    private TripListAdapter recyclerAdapter;
    /**
     * The last "list" array the server sent (getData, for the old tab pages).
     */
    private JSONArray listData;
    /**
     * Source codes for getWebData. Every source clears the list before reloading.
     */
    private final int getDataFormInit = 1661;
    /**
     * Only getDataFormSwipe changes anything in closeWebLoad, where it stops the pull-to-refresh
     * spinner; init and broadcast loads behave alike.
     */
    private final int getDataFormSwipe = 1662;
    private final int getDataFormBroadcast = 1663;

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the receiver lives as long as the fragment
        // rather than its view.
        registerReceiver();
    }

    /**
     * 创建视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTripBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        initView();
        return root;
    }

    /**
     * 设置接收广播
     */
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reg_broad_type_trip");
        intentFilter.addAction("reg_broad_type_account");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }


    /**
     * The account action always triggers a full reload; the trip action carries a flag that picks
     * which in-place update to apply.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String aClass = intent.getAction();
            if (aClass != null) {
                switch (aClass) {
                    case "reg_broad_type_account": {
                        // Posting through a new Handler queues the work on this thread's looper,
                        // so onReceive returns before the list is touched.
                        new Handler().post(()->getWebData(getDataFormBroadcast));
                        break;
                    }
                    case "reg_broad_type_trip": {
                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            // A missing flag reads as 0; a flag matching none of the branches
                            // below changes nothing.
                            int mFlag = bundle.getInt("reg_broad_type_trip_flag", 0);
                            if (mFlag == BroadString.REFRESH_TRIP_FLAG_ADD) {  //创建行程
                                TripListBean bean = (TripListBean) bundle.getSerializable("reg_broad_intent_data");
                                new Handler().post(() -> createTrip(bean));   //直接添加
                            } else if (mFlag == BroadString.REFRESH_TRIP_FLAG_EDIT_INFO) {   //修改行程
                                TripListBean bean = (TripListBean) bundle.getSerializable("reg_broad_intent_data");
                                if (bean != null) {
                                    new Handler().post(() -> editTripInfo(bean));
                                }
                            } else if (mFlag == BroadString.REFRESH_TRIP_FLAG_DELETE) {   //删除行程
                                // The id for a delete defaults to 0 here, while finish uses -1; a
                                // missing id then matches only a trip whose id equals that
                                // default.
                                int id = bundle.getInt("reg_broad_intent_data");
                                new Handler().post(() -> delTripInfo(id));
                            } else if (mFlag == BroadString.REFRESH_TRIP_FLAG_Edit_SHARECODE) {  //修改分享权限
                                // The -1 defaults mark a permission as absent; delTripShareCode
                                // writes only 0 or 1, so scan=1, copy=-1, collect=0 sets scan to 1
                                // and collect to 0 and leaves copy unchanged.
                                int trip_id = bundle.getInt("trip_id", -1);
                                int scan = bundle.getInt("scan", -1);
                                int collect = bundle.getInt("collect", -1);
                                int copy = bundle.getInt("copy", -1);
                                new Handler().post(() -> delTripShareCode(trip_id, scan, copy, collect));
                            } else if (mFlag == BroadString.REFRESH_TRIP_FLAG_FINISH) {   //完成行程
                                int id = bundle.getInt("reg_broad_intent_data", -1);
                                new Handler().post(() -> finishTrip(id));
                            }
                        } else {  //无标志位，属于更新
                            // A trip broadcast with no extras reloads the whole list, the same as
                            // the account action.
                            new Handler().post(() -> getWebData(getDataFormBroadcast));   //刷新
                        }
                        break;
                    }
                }
            }
        }
    };

    /**
     * 创建行程
     */
    private void createTrip(TripListBean bean) {
        // Inserting at index 0 with notifyItemInserted(0) puts the new trip on top without a
        // reload, and the scroll below brings it into view.
        beanList.add(0, bean);
        recyclerAdapter.notifyItemInserted(0);
        // The empty-list panel may still be showing from a load that returned no trips.
        if (binding.error.getVisibility() == View.VISIBLE) {
            binding.error.setVisibility(View.GONE);
        }
        binding.recycler.scrollToPosition(0);
    }

    /**
     * 完成行程
     */
    private void finishTrip(int id) {
        // Removes only the first entry with this id and then stops; with no match the list stays
        // as it was, but the empty check below still runs.
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getTrip_id() == id) {
                beanList.remove(i);
                recyclerAdapter.notifyItemRemoved(i);
                break;
            }
        }
        // Once the last trip is gone, the empty-list panel returns with the same text closeWebLoad
        // uses.
        if (beanList.size() == 0) {
            binding.error.setVisibility(View.VISIBLE);
            binding.errorMsg.setText("您还没有行程数据哦，请前往创建~");
        }
    }

    /**
     * 修改行程
     */
    private void editTripInfo(TripListBean bean) {
        // Copies the new values onto the existing bean in place, so the list keeps the same
        // object, then redraws just that row.
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getTrip_id() == bean.getTrip_id()) {
                beanList.get(i).setTrip_days(bean.getTrip_days());
                beanList.get(i).setTrip_start_location(bean.getTrip_start_location());
                beanList.get(i).setTrip_start_date(bean.getTrip_start_date());
                beanList.get(i).setTrip_name(bean.getTrip_name());
                beanList.get(i).setTrip_details(bean.getTrip_details());
                beanList.get(i).setTrip_can_collect(bean.getTrip_can_collect());
                beanList.get(i).setTrip_can_copy(bean.getTrip_can_copy());
                beanList.get(i).setTrip_days(bean.getTrip_days());
                recyclerAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 删除行程
     */
    private void delTripInfo(int id) {
        // Same removal as finishTrip; the two differ only in which broadcast flag leads here.
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getTrip_id() == id) {
                beanList.remove(i);
                recyclerAdapter.notifyItemRemoved(i);
                break;
            }
        }
        if (beanList.size() == 0) {
            binding.error.setVisibility(View.VISIBLE);
            binding.errorMsg.setText("您还没有行程数据哦，请前往创建~");
        }
    }

    private void delTripShareCode(int trip_id, int scan, int copy, int collect) {
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getTrip_id() == trip_id) {
                // Only 0 and 1 are written; any other value, such as the -1 default, leaves that
                // field as it was.
                if (scan == 1 || scan == 0) {
                    beanList.get(i).setTrip_can_scan(scan);
                }
                if (copy == 1 || copy == 0) {
                    beanList.get(i).setTrip_can_copy(copy);
                }
                if (collect == 1 || collect == 0) {
                    beanList.get(i).setTrip_can_collect(collect);
                }
                break;
            }
        }
    }


    /**
     * 获取用户行程数据列表
     */
    private void getWebData(int formWhere) {
        // The delayed swipe reload or a queued broadcast post may run after onDestroy has cleared
        // binding; returning here skips it.
        if (binding == null) {
            return;
        }
        // Every reload starts from an empty list.
        beanList.clear();
        // The adapter is told about the clear at once, so the old rows vanish while the loading
        // view shows.
        recyclerAdapter.notifyDataSetChanged();
        binding.loading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams(HttpUrl.trip() + "getTripData");
        // HttpUtils posts this callback through a main-looper handler, so it may touch beanList
        // and the views directly.
        HttpUtils.start().postWithToken(params, bean -> {
            if (bean.state) {
                Gson gson = new Gson();
                try {
                    // A reply without a "list" array throws JSONException and is shown as a data
                    // error; an empty array succeeds with no rows.
                    JSONArray array = bean.data.getJSONArray("list");
                    listData = array;
                    for (int i = 0; i < array.length(); i++) {
                        // optString(i) gives each element's JSON text, which Gson maps onto a
                        // TripListBean.
                        TripListBean tripListBean = gson.fromJson(array.optString(i), TripListBean.class);
                        beanList.add(tripListBean);
                    }
                    closeWebLoad(true, "success", formWhere);
                } catch (JSONException e) {
                    closeWebLoad(false, "获取数据错误，请稍后再试吧", formWhere);
                }
            } else {
                closeWebLoad(false, bean.msg, formWhere);
            }
        });
    }

    /**
     * The trips of the last load, as the server sent them; null before the first load.
     */
    public JSONArray getData() {
        return listData;
    }

    /**
     * 关闭网络请求处理
     */
    private void closeWebLoad(boolean state, String message, int formWhere) {
        // The response can arrive after onDestroy; with binding null nothing is shown.
        if (binding == null) {
            return;
        }
        if (formWhere == getDataFormSwipe) {
            binding.swipeRefresh.setRefreshing(false);
        }
        binding.loading.setVisibility(View.GONE);
        if (state) {  //成功
            // An empty successful load needs no notify here because getWebData already notified
            // the clear.
            if (beanList.size() == 0) {
                binding.error.setVisibility(View.VISIBLE);
                binding.errorMsg.setText("您还没有行程数据哦，请前往创建~");
            } else {
                binding.error.setVisibility(View.GONE);
                recyclerAdapter.notifyDataSetChanged();
            }
        } else {   //失败
            // The message is either the server's msg or one of HttpUtils' local texts, such as the
            // network error sent with code 500.
            binding.error.setVisibility(View.VISIBLE);
            binding.errorMsg.setText(message);
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        binding.btnHistory.setOnClickListener(view -> startActivity(new Intent(mActivity, TripHistoryActivity.class)));
        binding.swipeRefresh.setOnRefreshListener(new mOnRefresh());
        // The adapter has to exist before getWebData runs below, since getWebData calls
        // notifyDataSetChanged on it.
        recyclerAdapter = new TripListAdapter(beanList);
        recyclerAdapter.setOnItemClickListener((position, bean) -> {  //Item点击事件
            Intent intent = new Intent(mActivity, TripDetailsActivity.class);
            // The details screen gets the clicked bean under the same key that trip broadcasts use
            // for bean payloads.
            intent.putExtra("reg_broad_intent_data", bean);
            startActivity(intent);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        binding.recycler.setLayoutManager(linearLayoutManager);  //设置管理器
        binding.recycler.setNestedScrollingEnabled(true);  //设置支持嵌套模式
        binding.recycler.setAdapter(recyclerAdapter);
        getWebData(getDataFormInit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver from onCreate; with binding null afterwards, getWebData and
        // closeWebLoad return early.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }

    //下拉刷新
    private class mOnRefresh implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // The reload waits one second, and the spinner keeps showing until closeWebLoad stops
            // it for the swipe source.
            new Handler().postDelayed(() -> getWebData(getDataFormSwipe), 1000);
        }
    }
}
