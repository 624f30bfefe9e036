/*
 * Lists the current user's finished trips from two sources and lets them be filtered and opened.
 * initTripData fetches an API token, and getTripData uses that token to load paid trips from the
 * trip service into webTripBeans as type 1 entries. Once that request ends, initLocationData adds
 * finished free routes from the local RouteDBHelper table as type 2 entries. It then merges both
 * lists into recyclerBeans, sorts them and shows them. The screen filter rebuilds recyclerBeans
 * from the two source lists, and tapping a row opens a detail screen chosen by the row's type.
 */
package com.telvazo.taketrip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityFinishTripBinding;
import com.telvazo.taketrip.datebase.FreeRouteInfo;
import com.telvazo.taketrip.datebase.RouteDBHelper;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.recycler.adapter.TripFragmentFinishAdapter;
import com.telvazo.taketrip.recycler.bean.TripFinishBeans;
import com.telvazo.taketrip.utils.DateUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FinishTripActivity extends BaseActivity {

    private ActivityFinishTripBinding binding;
    private TripFragmentFinishAdapter recyclerAdapter;
    /**
     * This list backs the adapter and is rebuilt in place. The adapter holds this same list, so
     * changes only show after notifyDataSetChanged.
     */
    private final ArrayList<TripFinishBeans> recyclerBeans = new ArrayList<>();

    /**
     * 1 shows all trips, 2 only remote trips, 3 only local routes. It starts at 1 because
     * initLocationData first shows the full merged list.
     */
    private int nowMenu = 1;
    /**
     * Remote trips fill this list once per screen and it is never cleared, so the filter can
     * rebuild recyclerBeans without another request.
     */
    private final ArrayList<TripFinishBeans> webTripBeans = new ArrayList<>();
    private final ArrayList<TripFinishBeans> locationTripBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFinishTripBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        initClick();
        initView();
    }

    private void initView() {
        recyclerAdapter = new TripFragmentFinishAdapter(FinishTripActivity.this, recyclerBeans);
        RecyclerView recyclerView = binding.recycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(FinishTripActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recyclerAdapter);

        // Type 1 rows carry a remote trip id passed as a string. Type 2 rows carry a local route
        // id, which is parsed back to an int for the route screen.
        recyclerAdapter.setOnItemClickListener((position, beans) -> {

            Intent intent;

            String id = beans.getId();
            int type = beans.getType();

            if (TextUtils.isEmpty(id) || type == 0) {
                showToast("网络好像出问题了，请重试");
                return;
            }

            if (type == 1) {
                intent = new Intent(FinishTripActivity.this, TripDetailsActivity.class);
                intent.putExtra("trip_id", id);
            } else {
                intent = new Intent(FinishTripActivity.this, FreeRouteDetailsFinishActivity.class);
                intent.putExtra("id", Integer.parseInt(id));
            }

            startActivity(intent);
        });

        initTripData();
    }

    protected void closeLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    /**
     * Hides the list and shows the empty view with the given text. The loading view is left for
     * the caller to close.
     */
    private void showErrPage(String text) {
        binding.recycler.setVisibility(View.GONE);
        binding.noData.setVisibility(View.VISIBLE);
        binding.noDataText.setText(text);
    }

    /**
     * A token is requested first, and only its success leads to the trip request. Each early
     * failure shows an error page and closes the loading view itself, because initLocationData is
     * never reached on those paths.
     */
    private void initTripData() {

        if (!UserManger.isLogin()) {
            showErrPage("未登录");
            closeLoading();
            return;
        }

        if (!UserManger.checkInfo()) {
            showErrPage("获取用户信息错误，请重试");
            closeLoading();
            return;
        }

        // The current time in seconds, for example 1700000000123 ms gives "1700000000".
        String now_time = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams requestParams = new RequestParams(HttpManger.getSignUrl() + "get_token");
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        requestParams.addBodyParameter("get_time", now_time);


        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.optBoolean("state")) {
                    JSONObject result;
                    String token = null;
                    try {
                        result = jsonObject.getJSONObject("result");
                        token = result.optString("token");
                    } catch (JSONException ignored) {
                    }
                    // The token stays null only when "result" is missing or not an object, because
                    // optString returns an empty string rather than null.
                    if (token == null) {
                        showErrPage("网络链接错误");
                        closeLoading();
                        return;
                    }
                    getTripData(token);
                } else {
                    showErrPage(jsonObject.optString("msg"));
                    closeLoading();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showErrPage("网络错误");
                closeLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {
                showErrPage("取消操作");
                closeLoading();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The API token and the user's stored credentials are both sent. Parsed rows are only added to
     * webTripBeans; nothing is displayed until initLocationData runs.
     */
    private void getTripData(String token) {
        RequestParams requestParams = new RequestParams(HttpManger.getTripUrl() + "get_trip_data_finish");
        requestParams.addBodyParameter("api_token", token);
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        requestParams.addBodyParameter("user_token", UserManger.getUserToken());
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.optBoolean("state")) {
                    try {
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray tripList = result.getJSONArray("trip_list");
                        // A JSON error in any row stops the loop, but rows added before it are
                        // kept.
                        for (int i = 0; i < tripList.length(); i++) {
                            JSONObject tripInfo = tripList.getJSONObject(i);
                            TripFinishBeans tripBean = new TripFinishBeans();
                            tripBean.setType(1);
                            tripBean.setId(tripInfo.optString("id"));
                            tripBean.setName(tripInfo.optString("trip_name"));
                            // The day count gets the suffix "天", so "3" becomes "3天".
                            tripBean.setDays(tripInfo.optString("trip_days") + "天");
                            long createTime = tripInfo.optLong("create_time");
                            tripBean.setCreateTime(DateUtils.shortStampToString(createTime));
                            webTripBeans.add(tripBean);
                        }
                    } catch (JSONException ignored) {

                    }
                } else {
                    showErrPage(jsonObject.optString("msg"));
                    closeLoading();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showErrPage("网络错误");
                closeLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // This runs after success, error or cancel, so local routes still load and display
                // even when the remote request failed.
                initLocationData();
            }
        });
    }


    /**
     * It reads finished free routes, merges them with the remote trips, then sorts and shows the
     * list and closes the loading view.
     */
    private void initLocationData() {

        RouteDBHelper dbHelper = RouteDBHelper.getInstance(FinishTripActivity.this, 1);
        dbHelper.openReadLink();

        // Only routes with state=1 are read, which is the finished set this screen lists.
        List<FreeRouteInfo> query = dbHelper.query("state=1");
        dbHelper.closeLink();

        TripFinishBeans tripBean;
        for (int i = 0; i < query.size(); i++) {
            tripBean = new TripFinishBeans();
            tripBean.setType(2);
            tripBean.setId(String.valueOf(query.get(i).id));
            tripBean.setName(query.get(i).name);
            tripBean.setDays(query.get(i).days);
            tripBean.setCreateTime(query.get(i).date);
            locationTripBeans.add(tripBean);
        }

        // Remote trips and local routes are merged before sorting. The comparator returns o2 minus
        // o1, so ids "5" and "12" give 12 - 5 = 7 and 12 is placed first.
        recyclerBeans.addAll(webTripBeans);
        recyclerBeans.addAll(locationTripBeans);

        // Descending by id
        Collections.sort(recyclerBeans, (TripFinishBeans o1, TripFinishBeans o2) ->
                Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId()));

        // When the list has items, the recycler is shown and any error page from a failed remote
        // request is hidden.
        if (recyclerBeans.size() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataText.setText("这里啥也没有");
        } else {
            binding.recycler.setVisibility(View.VISIBLE);
            binding.noData.setVisibility(View.GONE);
        }
        recyclerAdapter.notifyDataSetChanged();
        closeLoading();
    }


    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();

        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnScreen.setOnClickListener(myClickListener);
    }


    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.btn_back) {
                finish();
            } else if (viewId == R.id.btn_screen) {
                PopupMenu popupMenu = new PopupMenu(FinishTripActivity.this, binding.btnScreen);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.finish_trip_screen_menu, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                    int itemId = item.getItemId();
                    if (itemId == R.id.trip_menu_all) {
                        changeMenu(1);
                    } else if (itemId == R.id.trip_menu_plan_route) {
                        changeMenu(2);
                    } else if (itemId == R.id.trip_menu_free_route) {
                        changeMenu(3);
                    }
                    // Returning false leaves the selected item unconsumed. The filter has already
                    // been applied by then.
                    return false;
                });
                popupMenu.show();
            }
        }
    }

    /**
     * Picking the current filter does nothing. Otherwise recyclerBeans is rebuilt from the source
     * lists and its label is updated.
     */
    private void changeMenu(int i) {
        if (i == nowMenu) {
            return;
        }

        nowMenu = i;
        recyclerBeans.clear();

        switch (i) {
            case 1:
                binding.btnScreen.setText("全部");
                recyclerBeans.addAll(webTripBeans);
                recyclerBeans.addAll(locationTripBeans);
                break;
            case 2:
                binding.btnScreen.setText("付费");
                recyclerBeans.addAll(webTripBeans);
                break;
            case 3:
                binding.btnScreen.setText("自建");
                recyclerBeans.addAll(locationTripBeans);
                break;
        }

        if (recyclerBeans.size() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataText.setText("这里啥也没有");
        } else {
            // The empty view is hidden again when a later filter has items. initLocationData also
            // hides it when its list has items.
            binding.noData.setVisibility(View.GONE);
        }
        // Sorting is repeated because the source lists keep insertion order, and only the merged
        // list was sorted earlier.
        Collections.sort(recyclerBeans, (TripFinishBeans o1, TripFinishBeans o2) ->
                Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId()));
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * If the dark status bar theme cannot be applied, the code falls back to a fixed status bar
     * color.
     */
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        boolean boo = StatusBarUtils.setStatusBarDarkTheme(this, true);
        if (!boo) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

}
