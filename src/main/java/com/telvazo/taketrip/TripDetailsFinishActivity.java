/*
 * Shows a finished trip: a collapsing header with its name, days, start date and location, and two
 * ViewPager2 tabs, one holding the trip fragment and the other the cash book fragment flagged as
 * finished. The share button opens a share-code dialog, and each permission toggle in it updates
 * the local bean and is broadcast, while delete asks for confirmation, posts to the trip endpoint
 * and broadcasts the deleted id. Each time the window gains focus, the measured header heights are
 * used to fade the collapsed-title view in as the app bar scrolls.
 */
package com.telvazo.taketrip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonObject;
import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.base.FragmentAdapter;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.databinding.ActivityTripDetailsFinishBinding;
import com.telvazo.taketrip.fragment.FragmentTripDetailsCashBook;
import com.telvazo.taketrip.fragment.FragmentTripDetailsTrip;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.ui.BottomTripShareCodeDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class TripDetailsFinishActivity extends BaseActivity {

    private ActivityTripDetailsFinishBinding binding;
    private TripListBean tripData;
    /**
     * Created by initTabs and attached in initData once the pager has its adapter.
     */
    private TabLayoutMediator tabMediator;
    /**
     * Kept so that initAppbarLayout can remove the previous listener before adding a new one.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTripDetailsFinishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        initData();
        initClick();
    }

    /**
     * Works the same way as the edit screen's delete: posts the id, and on success broadcasts it
     * with the delete flag and finishes.
     */
    private void deleteTrip() {
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.trip() + "delete");
        params.addBodyParameter("trip_id", String.valueOf(tripData.getTrip_id()));

        HttpUtils.start().postWithToken(params, bean -> {
            if (bean.state) {
                Intent intent = new Intent("reg_broad_type_trip");
                intent.putExtra("reg_broad_type_trip_flag", BroadString.REFRESH_TRIP_FLAG_DELETE);
                intent.putExtra("reg_broad_intent_data", tripData.getTrip_id());
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                showToast("删除行程成功");
                finish();
            } else {
                showToast(bean.msg);
            }
            closeLoading();
        });
    }

    /**
     * Tab titles are matched to pages by index, so their order must follow the fragment order
     * built in initData. Long-press and tooltips are turned off on each tab view.
     */
    private void initTabs() {
        TabLayout tabLayout = binding.tabs;
        List<String> tabNames = new ArrayList<>();
        tabNames.add("行程");
        tabNames.add("旅行账单");

        tabMediator = new TabLayoutMediator(tabLayout, binding.viewPager2, (tab, position) -> {
            tab.setText(tabNames.get(position));
            tab.view.setLongClickable(false);
            tab.view.setTooltipText(null);
        });
    }

    /**
     * An empty name, start date or location is replaced by fixed text, and both name views get the
     * same value.
     */
    private void dataToView() {
        binding.tvTripName.setText(tripData.getTrip_name().isEmpty() ? "未设置行程标题" : tripData.getTrip_name());
        binding.tvTripNameHeader.setText(tripData.getTrip_name().isEmpty() ? "未设置行程标题" : tripData.getTrip_name());
        binding.tvTripDays.setText(String.format("共%s天行程", tripData.getTrip_days()));
        binding.tvStartDate.setText(tripData.getTrip_start_date().isEmpty() ? "未定出发时间" : String.format("%s出发", tripData.getTrip_start_date()));
        binding.tvStartLocation.setText(tripData.getTrip_start_location().isEmpty() ? "未定出发地点" : String.format("%s出发", tripData.getTrip_start_location()));
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showToast("获取数据失败");
            return;
        }
        tripData = (TripListBean) bundle.getSerializable("reg_broad_intent_data");
        if (tripData == null) {
            showToast("获取数据失败");
            return;
        }

        List<Fragment> fragmentList = new ArrayList<>();
        FragmentTripDetailsTrip fragmentTrip = new FragmentTripDetailsTrip();
        Bundle bundleTrip = new Bundle();
        bundleTrip.putSerializable("reg_broad_intent_data", tripData);
        fragmentTrip.setArguments(bundleTrip);
        fragmentList.add(fragmentTrip);
        FragmentTripDetailsCashBook fragmentCashBook = new FragmentTripDetailsCashBook();
        Bundle bundleCashBook = new Bundle();
        // The cash book fragment gets a finished flag and the trip id as a string, while the trip
        // fragment gets the whole bean.
        bundleCashBook.putBoolean("trip_is_finish", true);
        bundleCashBook.putString("trip_id", String.valueOf(tripData.getTrip_id()));
        fragmentCashBook.setArguments(bundleCashBook);
        fragmentList.add(fragmentCashBook);
        binding.viewPager2.setAdapter(new FragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList));
        // The offscreen limit equals the page count (2), so both fragments stay alive. Swiping is
        // disabled, so pages change only through the tabs.
        binding.viewPager2.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager2.setUserInputEnabled(false);

        // initTabs must run first to create tabMediator, and attach comes after setAdapter because
        // TabLayoutMediator requires an adapter on the pager when it attaches.
        initTabs();
        tabMediator.attach();
        dataToView();
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnDelete.setOnClickListener(myClickListener);
        binding.btnShare.setOnClickListener(myClickListener);
    }

    /**
     * The QR payload is a JSON object holding a fixed share_name, the share code and the current
     * user id. Each dialog callback sets the one permission named by type, then broadcasts all
     * three current values with the trip id. An unrecognized type changes nothing in the bean, but
     * the broadcast is still sent.
     */
    private void showShareCode(String shareCode, String shareTripName, int shareTripId, int shareCanScan, int shareCanCollect, int shareCanCopy) {
        JsonObject codeJson = new JsonObject();
        codeJson.addProperty("share_name", "plan_route");
        codeJson.addProperty("share_code", shareCode);
        codeJson.addProperty("share_user_id", String.valueOf(UserManger.getUserId()));
        String shareJson = codeJson.toString();

        BottomTripShareCodeDialog dialog = new BottomTripShareCodeDialog(shareJson, shareTripName, shareTripId, shareCanScan, shareCanCollect, shareCanCopy);
        dialog.setOnClickListener((type, value) -> {
            switch (type) {
                case "trip_can_scan":
                    tripData.setTrip_can_scan(value);
                    break;
                case "trip_can_collect":
                    tripData.setTrip_can_collect(value);
                    break;
                case "trip_can_copy":
                    tripData.setTrip_can_copy(value);
                    break;
            }

            Intent intent = new Intent("reg_broad_type_trip");
            intent.putExtra("reg_broad_type_trip_flag", BroadString.REFRESH_TRIP_FLAG_Edit_SHARECODE);
            intent.putExtra("trip_id", tripData.getTrip_id());
            intent.putExtra("copy", tripData.getTrip_can_copy());
            intent.putExtra("scan", tripData.getTrip_can_scan());
            intent.putExtra("collect", tripData.getTrip_can_collect());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        });
        dialog.show(getSupportFragmentManager(), "tripShareCode");
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.btn_back) {
                finish();
            } else if (viewId == R.id.btn_share) {
                showShareCode(tripData.getTrip_share_code(), tripData.getTrip_name(), tripData.getTrip_id(), tripData.getTrip_can_scan(), tripData.getTrip_can_collect(), tripData.getTrip_can_copy());
            } else if (viewId == R.id.btn_delete) {
                Alert alert = new Alert(TripDetailsFinishActivity.this, "确定要删除此次行程吗？");
                alert.setOnClickListener((isOk) -> {
                    deleteTrip();
                });
                alert.show();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Heights are read here because the views have been laid out by the time the window
            // has focus. This runs on every focus gain, which is why initAppbarLayout replaces its
            // listener.
            int headerViewHeight = binding.header.getHeight();
            int toolbarHeight = binding.collapsingToolbar.getHeight();
            initAppbarLayout(toolbarHeight, headerViewHeight);
        }
    }

    /**
     * limit is the collapsible distance, toolbar height minus header height. For example, with a
     * toolbar of 600 and a header of 200, limit is 400, so an offset of 100 gives an alpha of 0.25
     * and an offset of 0 gives 0. When limit is zero or negative, no offset is below it, so the
     * division is never reached.
     */
    private void initAppbarLayout(int toolbarHeight, int headerViewHeight) {
        int limit = toolbarHeight - headerViewHeight;
        // Removing the old listener stops listeners from piling up across repeated focus changes.
        if (offsetListener != null) {
            binding.appBar.removeOnOffsetChangedListener(offsetListener);
        }
        binding.appBar.addOnOffsetChangedListener(offsetListener = (appBarLayout, verticalOffset) -> {
            int offset = Math.abs(verticalOffset);
            float alpha = 0;
            if (offset > 0) {
                if (offset < limit) {
                    alpha = (float) offset / limit;
                } else {
                    alpha = 255;
                }
            }
            binding.tvTripNameHeader.setAlpha(alpha);
        });
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // If the dark status bar theme cannot be applied, a fixed status bar color is set instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding after super.onDestroy releases the view tree it holds.
        binding = null;
    }
}
