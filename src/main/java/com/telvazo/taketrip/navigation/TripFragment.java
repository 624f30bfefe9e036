/*
 * Shows a two-tab pager of trips and keeps a JSON list of the user's unfinished trips, which other
 * code can read through getData. Loading is two HTTP posts in a row: a token request to the sign
 * endpoint, then a trip-data request that sends that token with the user id and user token. The
 * first load starts on view creation and ends in closeLoading, which builds the pager. Later loads
 * come from the refresh button or a login broadcast and end by broadcasting refresh_trip_data
 * instead. A local broadcast receiver, live from onCreate to onDestroy, edits or clears the cached
 * list when a trip is edited or finished or the user signs in or out, and the list survives
 * recreation as a string in the saved state.
 */
package com.telvazo.taketrip.navigation;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.base.FragmentAdapter;
import com.telvazo.taketrip.databinding.FragmentTripBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.recycler.fragment.TripViewPagerFragmentChargeRoute;
import com.telvazo.taketrip.recycler.fragment.TripViewPagerFragmentFreeRoute;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TripFragment extends BaseFragment {

    /**
     * Kept so onDestroy can unregister the same receiver that registerReceiver added.
     */
    private LocalBroadcastManager broadcastManager;
    private FragmentTripBinding binding;
    /**
     * Cached trip_list array from the last successful trip-data response. It is null before any
     * load, after sign-out, or when a restored string fails to parse. The HTTP callbacks and
     * broadcast handlers write it; getData and onSaveInstanceState read it.
     */
    private JSONArray unfinishedTripData;
    /**
     * Created in setTabLayout but attached only in setViewPage, after the pager has an adapter,
     * because TabLayoutMediator needs the adapter when it attaches.
     */
    private TabLayoutMediator mediator;
    /**
     * Sent with each trip request; initUserData and reFreshLogin set both to the string "0" when
     * nobody is logged in.
     */
    private String user_id;
    private String user_token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the list written by onSaveInstanceState. A saved empty array comes back as an
        // empty JSONArray, not null, and a string that fails to parse leaves the list null.
        if (savedInstanceState != null) {
            String string = savedInstanceState.getString("saveJsonStr");

            try {
                unfinishedTripData = new JSONArray(string);
            } catch (JSONException e) {
                unfinishedTripData = null;
            }
        }
        // Registered here rather than in onCreateView, so broadcasts are still handled while the
        // view is gone; paired with the unregister in onDestroy.
        registerReceiver();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        String saveJsonStr;
        // A null list is saved as an empty array string, so the key always holds parseable JSON.
        saveJsonStr = unfinishedTripData != null ? unfinishedTripData.toString() : new JSONArray().toString();
        outState.putString("saveJsonStr", saveJsonStr);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTripBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        // Order matters: setTabLayout must create the mediator before initUserData runs, because a
        // logged-out user reaches closeLoading and then setViewPage synchronously, and setViewPage
        // attaches the mediator.
        initClick();
        setTabLayout();
        initUserData();
        return root;
    }

    private void initClick() {
        binding.btnRefresh.setOnClickListener(view -> {

            // A logged-out tap does nothing without any message, while a logged-in user with
            // incomplete info gets a toast.
            if (!UserManger.isLogin()) {
                return;
            } else if (!UserManger.checkInfo()) {
                showToast("获取用户信息错误，请重新登录后再试");
                return;
            }

            // Throttle in whole seconds, stamped when a refresh request finishes. With refreshTime
            // 1000, a tap at 1003 gives 3 < 5 and is refused, while a tap at 1005 goes through. A
            // failed token step never stamps it.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            if (currentTimeMillis - refreshTime < 5) {
                showToast("您刷新太频繁啦，等一会儿再试吧");
                return;
            }
            // Spinner shown here; closeRefreshLoading hides it on every exit of the refresh chain.
            binding.loading.setVisibility(View.VISIBLE);
            refreshDataGetToken();
        });

    }

    /**
     * Epoch seconds when the last refreshTripData call finished. The starting value of 0 means the
     * first tap always passes the throttle.
     */
    private long refreshTime = 0;

    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_user_data");
        filter.addAction("refresh_trip_main_data");
        broadcastManager.registerReceiver(mRefreshReceiver, filter);
    }

    /**
     * Only the refresh_type extra decides the action. The intent action is not checked, so
     * refresh_user_data and refresh_trip_main_data are treated alike, and unknown or missing types
     * are ignored. Each case is posted to a Handler on the receiving thread, so the work runs in a
     * later message after this dispatch returns.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String stringExtra = intent.getStringExtra("refresh_type");
            if (null != stringExtra) {
                switch (stringExtra) {
                    case "edit_trip": {
                        final String trip_id = intent.getStringExtra("trip_id");
                        new Handler().post(() -> reFreshEditTrip(trip_id));
                        break;
                    }
                    case "finish_trip": {
                        final String trip_id = intent.getStringExtra("trip_id");
                        new Handler().post(() -> reFreshFinishTrip(trip_id));
                        break;
                    }
                    case "login_out":
                    case "cancel_account": {
                        new Handler().post(() -> reFreshOut());
                        break;
                    }
                    case "login_in": {
                        new Handler().post(() -> reFreshLogin());
                        break;
                    }
                }
            }
        }
    };

    /**
     * For each entry whose id matches, sets edit_state to "1", appends that object to the end of
     * the array and removes index i, so the trip moves to the end. Example: [a,b,c] with b
     * matching at 1 becomes [a,b,c,b] and then [a,c,b]. refresh_trip_data is broadcast whether or
     * not a match was found.
     */
    private void reFreshEditTrip(String trip_id) {
        if (unfinishedTripData == null) {
            return;
        }
        for (int i = 0; i < unfinishedTripData.length(); i++) {

            JSONObject tripObject = unfinishedTripData.optJSONObject(i);
            if (tripObject.optString("id").equals(trip_id)) {
                try {
                    tripObject.put("edit_state", "1");
                    unfinishedTripData.put(tripObject);
                    unfinishedTripData.remove(i);
                } catch (JSONException ignored) {
                }
            }

        }
        Intent dataB = new Intent("refresh_trip_data");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(dataB);
    }

    /**
     * Removes entries whose id matches the finished trip, then broadcasts refresh_trip_data. A
     * null list means nothing was loaded, so nothing is updated or announced.
     */
    private void reFreshFinishTrip(String trip_id) {
        if (unfinishedTripData == null) {
            return;
        }
        for (int i = 0; i < unfinishedTripData.length(); i++) {
            JSONObject tripObject = unfinishedTripData.optJSONObject(i);
            if (tripObject.optString("id").equals(trip_id)) {
                unfinishedTripData.remove(i);
            }
        }
        Intent dataB = new Intent("refresh_trip_data");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(dataB);
    }

    /**
     * Drops the cached list on sign-out or account cancellation and broadcasts only when there was
     * a list to drop, so repeated sign-out events send one broadcast.
     */
    private void reFreshOut() {
        if (unfinishedTripData != null) {
            unfinishedTripData = null;
            Intent dataB = new Intent("refresh_trip_data");
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(dataB);
        }
    }

    /**
     * Re-reads the credentials from UserManger before reloading, because the fields still hold the
     * values captured by initUserData. It goes through the refresh chain, so the pager is not
     * rebuilt and the result arrives as a refresh_trip_data broadcast.
     */
    private void reFreshLogin() {
        if (UserManger.isLogin()) {
            user_id = UserManger.getUserId();
            user_token = UserManger.getUserToken();
        } else {
            user_id = "0";
            user_token = "0";
        }
        refreshDataGetToken();
    }

    private void initUserData() {
        if (UserManger.isLogin()) {
            user_id = UserManger.getUserId();
            user_token = UserManger.getUserToken();
        } else {
            user_id = "0";
            user_token = "0";
        }
        initTripData();
    }

    /**
     * Initial load. A logged-out or incomplete user skips the network and goes straight to
     * closeLoading, which still builds the pager. Every failure path also ends in closeLoading, so
     * the pager appears whether or not data arrived.
     */
    private void initTripData() {
        if (!UserManger.isLogin() || !UserManger.checkInfo()) {
            closeLoading();
            return;
        }
        // Epoch seconds as a string, sent with user_id to the get_token endpoint.
        String get_time = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params = new RequestParams(HttpManger.getSignUrl() + "get_token");
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("get_time", get_time);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    String token = null;
                    try {
                        token = result.getJSONObject("result").optString("token");
                    } catch (JSONException ignored) {

                    }
                    // token stays null only when the response has no object under "result",
                    // because optString returns an empty string, not null, for a missing key.
                    if (token == null) {
                        showToast("网络链接错误");
                        closeLoading();
                        return;
                    }
                    // The chain continues here; hiding the spinner and building the pager are left
                    // to getTripData's onFinished, which is why this onFinished is empty.
                    getTripData(token);
                } else {
                    showToast(result.optString("msg"));
                    closeLoading();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
                closeLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                showToast("取消操作");
                closeLoading();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Same token request as initTripData but without the login check. Its failure paths call
     * closeRefreshLoading, so an existing pager is left as it is.
     */
    private void refreshDataGetToken() {
        String get_time = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params = new RequestParams(HttpManger.getSignUrl() + "get_token");
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("get_time", get_time);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    String token = null;
                    try {
                        token = result.getJSONObject("result").optString("token");
                    } catch (JSONException ignored) {

                    }
                    if (token == null) {
                        showToast("网络链接错误");
                        closeRefreshLoading();
                        return;
                    }
                    refreshTripData(token);
                } else {
                    showToast(result.optString("msg"));
                    closeRefreshLoading();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                closeRefreshLoading();
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeRefreshLoading();
                showToast("取消操作");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * binding is null after onDestroy and a callback may still arrive then, so the view is touched
     * only while the binding exists.
     */
    private void closeRefreshLoading() {
        if (binding != null && binding.loading.getVisibility() == View.VISIBLE) {
            binding.loading.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * On success, replaces the cached list and broadcasts refresh_trip_data. A response without
     * result.trip_list keeps the old list and shows a toast.
     */
    private void refreshTripData(String token) {
        RequestParams params = new RequestParams(HttpManger.getTripUrl() + "get_trip_data");
        params.addBodyParameter("api_token", token);
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("user_token", user_token);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    try {
                        unfinishedTripData = result.getJSONObject("result").getJSONArray("trip_list");
                        Intent dataB = new Intent("refresh_trip_data");
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(dataB);
                    } catch (JSONException e) {
                        showToast("获取行程数据失败，请稍后再试");
                    }
                } else {
                    // Code 800 clears the login_sp_info preferences and resets every UserManger
                    // field to "0". It then sends a login_out broadcast, which this fragment's own
                    // receiver turns into reFreshOut, clearing the list. Last, a dialog shows the
                    // server message.
                    int code = result.optInt("code");
                    if (code == 800) {
                        SharedPreferences.Editor edit = mActivity.getSharedPreferences("login_sp_info", Context.MODE_PRIVATE).edit();
                        edit.clear();
                        edit.apply();
                        UserManger.setLogin(false);
                        UserManger.setUserId("0");
                        UserManger.setUserToken("0");
                        UserManger.setUserPhone("0");
                        UserManger.setUserWechat("0");
                        UserManger.setUserName("0");
                        UserManger.setUserLoginTime("0");
                        UserManger.setUserGender("0");
                        UserManger.setUserHead("0");
                        Intent dataBroadcast = new Intent("refresh_user_data");
                        dataBroadcast.putExtra("refresh_type", "login_out");
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(dataBroadcast);
                        new AlertDialog.Builder(mActivity)
                                .setTitle("登录已失效").setMessage(result.optString("msg"))
                                .setNegativeButton("确定", null).show();
                    } else {
                        showToast(result.optString("msg"));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // onFinished runs after success, error or cancel, so once this request ends the
            // spinner is always hidden and the throttle always restarts.
            @Override
            public void onFinished() {
                closeRefreshLoading();
                refreshTime = System.currentTimeMillis() / 1000;
            }
        });
    }

    /**
     * Initial-load twin of refreshTripData. It stores the list without broadcasting, since
     * closeLoading in onFinished builds the pager only after the list is set; the code-800
     * handling is the same.
     */
    private void getTripData(String token) {
        RequestParams params = new RequestParams(HttpManger.getTripUrl() + "get_trip_data");
        params.addBodyParameter("api_token", token);
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("user_token", user_token);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    try {
                        unfinishedTripData = result.getJSONObject("result").getJSONArray("trip_list");
                    } catch (JSONException ignored) {
                        showToast("获取行程数据失败，请稍后再试");
                    }
                } else {
                    int code = result.optInt("code");
                    if (code == 800) {
                        SharedPreferences.Editor edit = mActivity.getSharedPreferences("login_sp_info", Context.MODE_PRIVATE).edit();
                        edit.clear();
                        edit.apply();
                        UserManger.setLogin(false);
                        UserManger.setUserId("0");
                        UserManger.setUserToken("0");
                        UserManger.setUserPhone("0");
                        UserManger.setUserWechat("0");
                        UserManger.setUserName("0");
                        UserManger.setUserLoginTime("0");
                        UserManger.setUserGender("0");
                        UserManger.setUserHead("0");
                        Intent dataBroadcast = new Intent("refresh_user_data");
                        dataBroadcast.putExtra("refresh_type", "login_out");
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(dataBroadcast);
                        new AlertDialog.Builder(mActivity)
                                .setTitle("登录已失效").setMessage(result.optString("msg"))
                                .setNegativeButton("确定", null).show();
                    } else {
                        showToast(result.optString("msg"));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Runs on every outcome, so the initial spinner is hidden and the pager is built even
            // after an error.
            @Override
            public void onFinished() {
                closeLoading();
            }
        });
    }

    /**
     * Ends the initial load by hiding the spinner and building the pager, returning early when the
     * view was destroyed before the response came back.
     */
    private void closeLoading() {
        if (binding == null) {
            return;
        }
        binding.loading.setVisibility(View.INVISIBLE);
        setViewPage();
    }

    /**
     * Returns the cached array itself rather than a copy, or null when nothing is loaded, so a
     * caller that changes it changes the fragment's list.
     */
    public JSONArray getData() {
        if (unfinishedTripData != null) {
            return unfinishedTripData;
        }
        return null;
    }

    /**
     * Creates fresh page fragments and a new adapter, then attaches the mediator so the tabs get
     * their titles. An offscreen limit of 3 exceeds the two pages, so both stay created.
     */
    private void setViewPage() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new TripViewPagerFragmentChargeRoute());
        fragmentList.add(new TripViewPagerFragmentFreeRoute());

        ViewPager2 viewPage = binding.viewPager2;
        viewPage.setAdapter(new FragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList));
        viewPage.setOffscreenPageLimit(3);
        mediator.attach();
    }

    private void setTabLayout() {
        TabLayout tabLayout = binding.tab;
        List<String> stringList = new ArrayList<>();
        stringList.add("付费行程");
        stringList.add("自建行程");
        // Tab titles come from stringList by position, so its order must match fragmentList in
        // setViewPage. Long-press and the tooltip are disabled on each tab.
        mediator = new TabLayoutMediator(tabLayout, binding.viewPager2, (tab, position) -> {
            tab.setText(stringList.get(position));
            tab.view.setLongClickable(false);
            tab.view.setTooltipText(null);
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The refresh button shows only on tab 0; tab 1 hides it with INVISIBLE, which
                // keeps its space in the layout.
                if (tab.getPosition() == 0) {
                    binding.btnRefresh.setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    binding.btnRefresh.setVisibility(View.INVISIBLE);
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in onCreate and drops the binding. The loading helpers
        // check binding for null, since HTTP callbacks can still arrive after this.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }

}
