/*
 * Shows a trip shared by another user and lets the viewer copy or collect it. The trip arrives as
 * a Serializable TripListBean in the launching intent, together with the sharer's name and avatar.
 * Its trip_details JSON is an array of day arrays: each day adds one entry to the left pane and
 * one content list to dataListArray, and picking a left entry copies that day's content into the
 * right list. Copy and collect check the owner's permission flags on the bean, then post trip_id
 * and share_code with a token. When the window gains focus, a listener fades the header title in
 * as the app bar collapses.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.databinding.ActivityTripShareDetilsBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.recycler.adapter.TripDetailsLeftAdapter;
import com.telvazo.taketrip.recycler.adapter.TripDetailsRightAdapter;
import com.telvazo.taketrip.recycler.bean.TripContentBeans;
import com.telvazo.taketrip.recycler.bean.TripLeftBeans;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TripShareDetailsActivity extends BaseActivity {
    private Activity mActivity;
    private ActivityTripShareDetilsBinding binding;
    /**
     * Kept so the previous listener can be removed before a new one is added, because
     * onWindowFocusChanged can fire more than once.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    private TripListBean tripData;

    /**
     * Holds one entry per day, in the same order as dataListArray, so one index selects both.
     */
    private final ArrayList<TripLeftBeans> leftList = new ArrayList<>();
    /**
     * This is the list instance owned by the right adapter. It is refilled in place, never
     * replaced.
     */
    private final ArrayList<TripContentBeans> rightList = new ArrayList<>();
    private final ArrayList<ArrayList<TripContentBeans>> dataListArray = new ArrayList<>();

    /**
     * Index of the selected day. It starts at 0 to match the first left entry, which is created
     * marked as current.
     */
    private int leftIndex = 0;

    private TripDetailsLeftAdapter leftAdapter;
    private TripDetailsRightAdapter rightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTripShareDetilsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mActivity = this;
        setStatusBar();

        initView();
        initData();
        initClick();
    }

    /**
     * Both indices must be valid in leftList. The method moves the "now" mark, refreshes the left
     * pane, and then loads the new day's content.
     */
    private void changeLeftIndicator(int oldIndex, int newIndex) {
        leftList.get(oldIndex).setNow(false);
        leftList.get(newIndex).setNow(true);
        leftAdapter.update();
        changeContentData(newIndex);
    }

    /**
     * Copies the day's items into rightList instead of swapping lists, so the adapter keeps its
     * reference. An empty day shows the no-data view.
     */
    private void changeContentData(int index) {
        rightList.clear();
        rightList.addAll(dataListArray.get(index));
        if (rightList.size() == 0) {
            binding.contentNoData.setVisibility(View.VISIBLE);
        } else {
            binding.contentNoData.setVisibility(View.GONE);
        }
        rightAdapter.update();
    }

    private void initView() {
        RecyclerView recyclerPaging = binding.recyclerPaging;

        leftAdapter = new TripDetailsLeftAdapter(mActivity, leftList);
        leftAdapter.setOnItemClickListener(new TripDetailsLeftAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // A tap on the day already shown does nothing. leftIndex is updated only after the
                // switch has run, so changeLeftIndicator still gets the old index.
                if (position == leftIndex) {
                    return;
                }
                changeLeftIndicator(leftIndex, position);
                leftIndex = position;
            }

            @Override
            public void OnItemLongClick(int position) {

            }
        });
        recyclerPaging.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerPaging.setNestedScrollingEnabled(true);
        recyclerPaging.setAdapter(leftAdapter);

        RecyclerView recyclerContent = binding.recyclerContent;
        rightAdapter = new TripDetailsRightAdapter(rightList);
        recyclerContent.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerContent.setNestedScrollingEnabled(true);
        recyclerContent.setAdapter(rightAdapter);

    }

    private void dataToView(String shareUserName, String shareUserHead) {
        // Uses a fallback text when the trip name is empty. getTrip_name must not return null
        // here, because isEmpty is called on it directly.
        binding.tvTripName.setText(tripData.getTrip_name().isEmpty() ? "未设置行程标题" : tripData.getTrip_name());
        binding.tvTripNameHeader.setText(!tripData.getTrip_name().isEmpty() ? tripData.getTrip_name() : "未设置行程标题");
        binding.tvTripDays.setText(String.format("共%s天行程", tripData.getTrip_days()));
        binding.tvStartDate.setText(tripData.getTrip_start_date().isEmpty() ? "未定出发时间" : String.format("%s出发", tripData.getTrip_start_date()));
        binding.tvStartLocation.setText(tripData.getTrip_start_location().isEmpty() ? "未定出发地点" : String.format("%s出发", tripData.getTrip_start_location()));

        // Hands the avatar address to xUtils' image loader, which fills the view.
        x.image().bind(binding.shareUserHead, shareUserHead);
        binding.shareUserName.setText(shareUserName);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // On a missing bundle or bean, only a toast is shown and the rest of setup is skipped.
        // tripData stays null, so copy and collect later stop at their null check.
        if (bundle == null) {
            showToast("获取数据失败");
            return;
        }
        tripData = (TripListBean) bundle.getSerializable("reg_broad_intent_data");
        if (tripData == null) {
            showToast("获取数据失败");
            return;
        }

        // The collect button is hidden when this extra is true.
        if (bundle.getBoolean("show_collect_btn", false)) {
            binding.btnCollect.setVisibility(View.GONE);
        }

        dataToView(bundle.getString("share_user_name"), bundle.getString("share_user_head"));

        try {
            // For example, [[a,b],[c]] yields two left entries with items 2 and 1, the first one
            // marked current, and dataListArray holding the parsed content of each day.
            JSONArray fullArray = new JSONArray(tripData.getTrip_details());
            for (int i = 0; i < fullArray.length(); i++) {
                JSONArray newArray = fullArray.getJSONArray(i);
                ArrayList<TripContentBeans> data = AppUtils.getTripDetailsList(newArray);

                TripLeftBeans leftBeans;
                // Only the first day is created as the current one.
                if (leftList.size() == 0) {
                    leftBeans = new TripLeftBeans(true);
                } else {
                    leftBeans = new TripLeftBeans(false);
                }
                leftBeans.setItems(newArray.length());

                leftList.add(leftBeans);
                dataListArray.add(data);
            }

            // leftList was empty before the loop, so the inserted range starts at 0.
            leftAdapter.notifyItemRangeInserted(0, leftList.size());
            // Guards against a trip with no days, where get(0) would fail.
            if (!dataListArray.isEmpty()) {
                changeContentData(leftIndex);
            }
        } catch (JSONException e) {
            showToast("获取数据失败");
        }
    }

    private void initClick() {
        binding.btnBack.setOnClickListener(view -> finish());
        binding.btnCollect.setOnClickListener(view -> collectTrip());
        binding.btnCopy.setOnClickListener(view -> copyTrip());
    }

    /**
     * Checks run in order: bean present, copy allowed by the owner (exactly 1), and a VIP user. A
     * non-VIP user is sent to the VIP page with a slide animation.
     */
    private void copyTrip() {
        if (tripData == null) {
            showToast("获取数据失败");
            return;
        }
        if (tripData.getTrip_can_copy() != 1) {
            showToast("行程所有者设置了不可复制，你无法复制藏该行程");
            return;
        }
        if (!UserManger.isVip()) {
            showToast("一键复制行程为VIP功能，如需使用请开通VIP后使用");
            Intent intent = new Intent(mActivity, VipOpenActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
            return;
        }

        showLoading();
        RequestParams params = new RequestParams(HttpUrl.trip() + "copyShareTrip");
        params.addBodyParameter("trip_id", String.valueOf(tripData.getTrip_id()));
        params.addBodyParameter("share_code", tripData.getTrip_share_code());
        // The loading view is closed before the result is handled. A failure with code 333 also
        // opens the VIP page.
        HttpUtils.start().postWithToken(params, bean -> {
            closeLoading();
            if (!bean.state) {
                showToast(bean.msg);
                if (bean.code == 333) {
                    Intent intent = new Intent(mActivity, VipOpenActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                }
            } else {
                // Builds the new trip from the response. Scanning is set to 1; the copy and
                // collect flags are not set here.
                TripListBean tripItem = new TripListBean();
                tripItem.setTrip_id(bean.data.optInt("trip_id"));
                tripItem.setTrip_days(bean.data.optString("trip_days"));
                tripItem.setTrip_name(bean.data.optString("trip_name"));
                tripItem.setTrip_details(bean.data.optString("trip_details"));
                tripItem.setCreate_date(bean.data.optString("create_date"));
                tripItem.setTrip_state(bean.data.optInt("trip_state"));
                tripItem.setTrip_can_scan(1);
                tripItem.setTrip_share_code(bean.data.optString("trip_share_code"));
                tripItem.setTrip_start_location(bean.data.optString("trip_start_location"));
                tripItem.setTrip_start_date(bean.data.optString("trip_start_date"));

                // Uses the same action that TripHistoryActivity listens for, but with the ADD
                // flag, which that activity's receiver does not act on.
                Intent intent = new Intent("reg_broad_type_trip");
                intent.putExtra("reg_broad_type_trip_flag", BroadString.REFRESH_TRIP_FLAG_ADD);
                intent.putExtra("reg_broad_intent_data", tripItem);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);

                // Closing the alert also finishes this screen.
                new Alert(mActivity, "行程复制成功，您可从行程页查看您的行程或编辑您的行程", false)
                        .setOnClickListener(view -> finish())
                        .show();
            }
        });
    }

    /**
     * Collecting needs only the owner's collect permission, with no VIP check. On success the
     * button is disabled and tinted so it cannot be sent again.
     */
    private void collectTrip() {
        if (tripData == null) {
            showToast("获取数据失败");
            return;
        }
        if (tripData.getTrip_can_collect() != 1) {
            showToast("行程所有者设置了不可收藏，你无法收藏该行程");
            return;
        }
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.trip() + "collectShareTrip");
        params.addBodyParameter("trip_id", String.valueOf(tripData.getTrip_id()));
        params.addBodyParameter("share_code", tripData.getTrip_share_code());
        HttpUtils.start().postWithToken(params, bean -> {
            closeLoading();
            if (!bean.state) {
                showToast(bean.msg);
            } else {
                binding.btnCollect.setEnabled(false);
                binding.btnCollect.setColorFilter(getColor(R.color.colorMain));

                new Alert(this, "你已成功收藏该行程，请前往“我的收藏”查看；请注意，行程所有者有权取消你的收藏", false)
                        .show();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The views are measured by the time focus arrives, so their heights are read here. The
        // values are read again on each focus gain.
        if (hasFocus) {
            int headerHeight = binding.header.getHeight();
            int appbarHeight = binding.collapsingToolbar.getHeight();
            initAppbarLayout(appbarHeight, headerHeight);
        }
    }

    private void initAppbarLayout(int appbarHeight, int headerHeight) {
        // This is the collapsible distance; for example, an app bar of 600 px with a header of 150
        // px gives 450.
        int totalScrollDistance = appbarHeight - headerHeight;

        if (offsetListener != null) {
            binding.appBar.removeOnOffsetChangedListener(offsetListener);
        }
        binding.appBar.addOnOffsetChangedListener(offsetListener = (appBarLayout, verticalOffset) -> {
            // AppBarLayout reports zero or negative offsets while collapsing, so the absolute
            // value is used.
            verticalOffset = Math.abs(verticalOffset);

            float a;
            // With a distance of 450, an offset of 0 gives 0, an offset of 225 gives 0.5, and any
            // offset of 450 or more takes the last branch and gives 255.
            if (verticalOffset <= 0) {
                a = 0;
            } else if (verticalOffset < totalScrollDistance) {
                a = (float) verticalOffset / totalScrollDistance;
            } else {
                a = 255;
            }

            binding.tvTripNameHeader.setAlpha(a);
        });
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is cleared once the activity is destroyed.
        binding = null;
    }
}
