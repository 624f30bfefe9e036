/*
 * Shows one trip's details under a collapsing app bar, with a two-page pager holding the trip plan
 * and the trip cash book. The trip is a TripListBean read from the launching intent under
 * "reg_broad_intent_data" and kept in tripData. The header, share dialog, edit screen and finish
 * request all read tripData, and local broadcasts on "reg_broad_type_trip" update it in place. A
 * TripDetailsViewModel state flag drives card-edit mode: inEditCard sets it true and locks the
 * header, and the observer restores the header when it turns false. The receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.telvazo.taketrip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import android.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonObject;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.base.FragmentAdapter;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.databinding.ActivityTripDetailsBinding;
import com.telvazo.taketrip.fragment.FragmentTripDetailsCashBook;
import com.telvazo.taketrip.fragment.FragmentTripDetailsTrip;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.ui.BottomTripShareCodeDialog;
import com.telvazo.taketrip.utils.LockableAppBarBehavior;
import com.telvazo.taketrip.utils.StatusBarUtils;
import com.telvazo.taketrip.viewmodel.TripDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class TripDetailsActivity extends BaseActivity {
    private ActivityTripDetailsBinding binding;
    /**
     * Kept so initAppbarLayout can remove the previous listener before adding a new one, because
     * window focus, and with it that method, can come back many times.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Built in initTabs and attached in initData after the tab-selected listener is added. Its
     * titles are indexed by page position, so the pager must hold exactly two pages.
     */
    private TabLayoutMediator tabMediator;
    private TripDetailsViewModel viewModel;
    // 编辑模式
    private boolean isEditModel = false;
    /**
     * Stored so onDestroy can unregister the same receiver; it stays null if registration never
     * ran.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Trip read from the intent and changed in place by editTripInfo and the share dialog, so
     * every later click sees the latest values.
     */
    private TripListBean tripData;

    /**
     * Listens only for the "reg_broad_type_trip" action, and only through LocalBroadcastManager,
     * so only broadcasts sent inside this app reach mRefreshReceiver.
     */
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reg_broad_type_trip");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    /**
     * Routes on the int extra "reg_broad_type_trip_flag", which defaults to 0. EDIT_INFO carries a
     * replacement TripListBean and DELETE closes the screen. Any other flag, a missing bundle or a
     * null bean does nothing.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("reg_broad_type_trip")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    int flag = bundle.getInt("reg_broad_type_trip_flag", 0);
                    if (flag == BroadString.REFRESH_TRIP_FLAG_EDIT_INFO) {
                        TripListBean bean = (TripListBean) bundle.getSerializable("reg_broad_intent_data");
                        if (bean != null) {
                            // LocalBroadcastManager delivers on the main thread, so this Handler
                            // posts to the main looper and the view update runs after the current
                            // dispatch returns.
                            new Handler().post(() -> editTripInfo(bean));
                        }
                    } else if (flag == BroadString.REFRESH_TRIP_FLAG_DELETE) {
                        new Handler().post(() -> {
                            delTripInfo();
                        });
                    }
                }
            }
        }
    };

    /**
     * The trip was deleted elsewhere, so the screen closes at once, even in edit mode, without the
     * quit prompt.
     */
    private void delTripInfo() {
        finish();
    }

    /**
     * Copies only the info-screen fields onto the existing tripData instead of replacing it. The
     * id, share code and scan switch keep their current values, and the share dialog and
     * finishTrip still read them.
     */
    private void editTripInfo(TripListBean bean) {
        tripData.setTrip_days(bean.getTrip_days());
        tripData.setTrip_start_location(bean.getTrip_start_location());
        tripData.setTrip_start_date(bean.getTrip_start_date());
        tripData.setTrip_name(bean.getTrip_name());
        tripData.setTrip_can_collect(bean.getTrip_can_collect());
        tripData.setTrip_can_copy(bean.getTrip_can_copy());
        tripData.setTrip_days(bean.getTrip_days());
        binding.tvTripDays.setText(tripData.getTrip_days());
        // Redraws every header text from tripData, including the formatted day count.
        dataToView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views exist. A broadcast handled later still relies on binding and
        // tripData, which are set further down in onCreate.
        registerReceiver();
        binding = ActivityTripDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity, so the state flag survives configuration changes.
        viewModel = new ViewModelProvider(this).get(TripDetailsViewModel.class);
        // A false state means card-edit mode has ended, so this undoes inEditCard: it unlocks app
        // bar scrolling, shows the tabs, toolbar and header again, and hides the spacer. True
        // values are ignored here because inEditCard applies that layout itself.
        viewModel.getState().observe(this, value -> {
            if (!value) {
                isEditModel = false;
                CoordinatorLayout.LayoutParams compat = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
                LockableAppBarBehavior behavior = (LockableAppBarBehavior) compat.getBehavior();
                if (behavior != null) {
                    behavior.setScrollEnabled(true);
                }
                binding.tabs.setVisibility(View.VISIBLE);
                binding.collapsingToolbar.setVisibility(View.VISIBLE);
                binding.header.setVisibility(View.VISIBLE);
                binding.spacer.setVisibility(View.GONE);
                // Leaves the bar collapsed without animation, the same as when entering edit mode.
                binding.appBar.setExpanded(false, false);
            }
        });
        // LiveData observers only receive values once the activity is started, so this behavior is
        // already installed when the observer above casts it back.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        params.setBehavior(new LockableAppBarBehavior());
        setStatusBar();
        // Runs before initClick, because the click handlers read tripData.
        initData();
        initClick();
    }

    /**
     * Sets isEditModel so back and the back button ask before leaving, and publishes true through
     * the view model. It then locks app bar scrolling and swaps the tabs, toolbar and header for
     * the spacer.
     */
    private void inEditCard() {
        isEditModel = true;
        viewModel.setState(true);
        // 编辑卡片时锁定标题栏滚动
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        LockableAppBarBehavior behavior = (LockableAppBarBehavior) params.getBehavior();
        if (behavior != null) {
            behavior.setScrollEnabled(false);
        }
        // INVISIBLE keeps the tab strip's space in the layout, while the toolbar and header are
        // removed with GONE.
        binding.tabs.setVisibility(View.INVISIBLE);
        binding.collapsingToolbar.setVisibility(View.GONE);
        binding.header.setVisibility(View.GONE);
        binding.spacer.setVisibility(View.VISIBLE);
        binding.appBar.setExpanded(false, false);
    }

    /**
     * Only builds the mediator; initData attaches it. Position 0 is the trip tab and 1 the
     * cash-book tab, matching the fragment order in initData.
     */
    private void initTabs() {
        TabLayout tabs = binding.tabs;
        List<String> titles = new ArrayList<>();
        titles.add("行程");
        titles.add("旅行账单");
        tabMediator = new TabLayoutMediator(tabs, binding.viewPager2, (tab, position) -> {
            tab.setText(titles.get(position));
            // 隐藏长按提示
            tab.view.setLongClickable(false);
            tab.view.setTooltipText(null);
        });
    }

    /**
     * 将数据绑定到视图
     */
    private void dataToView() {
        // An empty name falls back to the same "title not set" placeholder for both the large
        // title and the pinned header title.
        String tripNameStr = tripData.getTrip_name().isEmpty() ? "未设置行程标题" : tripData.getTrip_name();
        String tripHeaderNameStr = tripData.getTrip_name().isEmpty() ? "未设置行程标题" : tripData.getTrip_name();
        binding.tvTripName.setText(tripNameStr);
        binding.tvTripNameHeader.setText(tripHeaderNameStr);
        // The day value is inserted with %s, so a trip with 3 days shows the day-count sentence
        // with 3 in it.
        binding.tvTripDays.setText(String.format("共%s天行程", tripData.getTrip_days()));
        // Date and location each show a placeholder when empty, otherwise the value followed by a
        // "depart" suffix.
        String startDateStr = tripData.getTrip_start_date().isEmpty() ? "未定出发时间" : String.format("%s出发", tripData.getTrip_start_date());
        binding.tvStartDate.setText(startDateStr);
        String startLocationStr = tripData.getTrip_start_location().isEmpty() ? "未定出发地点" : String.format("%s出发", tripData.getTrip_start_location());
        binding.tvStartLocation.setText(startLocationStr);
    }

    /**
     * If the bundle or the bean is missing, it shows a toast and returns early. The pager, tabs
     * and header then stay unset, while the buttons are still wired later.
     */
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
        // List order fixes the tab positions. Index 0 gets the whole bean and index 1 gets only
        // the trip id as a string under "trip_id".
        List<Fragment> fragments = new ArrayList<>();
        // 行程
        FragmentTripDetailsTrip tripFragment = new FragmentTripDetailsTrip();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("reg_broad_intent_data", tripData);
        tripFragment.setArguments(bundle1);
        fragments.add(tripFragment);
        // 旅行账本
        FragmentTripDetailsCashBook cashBook = new FragmentTripDetailsCashBook();
        Bundle bundle2 = new Bundle();
        bundle2.putString("trip_id", String.valueOf(tripData.getTrip_id()));
        cashBook.setArguments(bundle2);
        fragments.add(cashBook);

        ViewPager2 viewPager2 = binding.viewPager2;
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager2.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive. Swiping is disabled, so pages
        // change only through the tabs.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setUserInputEnabled(false);
        initTabs();
        // The edit button appears only on the trip tab (position 0) and is hidden on the cash-book
        // tab.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    binding.btnEdit.setVisibility(View.VISIBLE);
                } else {
                    binding.btnEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Attaching fills the tab strip from the adapter, running the title lambda once per
        // position.
        tabMediator.attach();

        dataToView();
    }

    /**
     * Back, finish, share and the four header texts share MyClickListener, while the edit button
     * gets its own popup-menu handler.
     */
    private void initClick() {
        MyClickListener listener = new MyClickListener();
        binding.btnBack.setOnClickListener(listener);
        binding.btnEdit.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, v);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.trip_details_edit_menu, popupMenu.getMenu());
            // setForceShowIcon exists only from API 29 (Q), so older devices show the menu without
            // icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                popupMenu.setForceShowIcon(true);
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    int itemId = menuItem.getItemId();
                    // This screen picks up edits only through the EDIT_INFO broadcast handled by
                    // mRefreshReceiver, not through an activity result.
                    if (itemId == R.id.edit_info) {
                        Intent intent = new Intent(TripDetailsActivity.this, TripDetailsEditInfoActivity.class);
                        intent.putExtra("reg_broad_intent_data", tripData);
                        startActivity(intent);
                    } else if (itemId == R.id.edit_card) {
                        inEditCard();
                    }
                    return false;
                }
            });
            popupMenu.show();
        });
        binding.btnFinish.setOnClickListener(listener);
        binding.btnShare.setOnClickListener(listener);
        binding.tvTripName.setOnClickListener(listener);
        binding.tvTripDays.setOnClickListener(listener);
        binding.tvStartLocation.setOnClickListener(listener);
        binding.tvStartDate.setOnClickListener(listener);
    }

    /**
     * Each switch change reported by the dialog updates the matching field on tripData; an unknown
     * key changes nothing but still broadcasts. The Edit_SHARECODE broadcast carries the trip id
     * and all three current switch values. It also closes the loading indicator shown by the share
     * click.
     */
    private void showShareCode(String code, String tripName, int tripId, int scan, int collect, int copy) {
        JsonObject object = new JsonObject();
        object.addProperty("share_name", "plan_route");
        object.addProperty("share_code", code);
        object.addProperty("share_user_id", String.valueOf(UserManger.getUserId()));
        // Gson writes compact JSON here, with share_name "plan_route", share_code set to the code
        // and share_user_id set to the user id as a string. That string is passed to the dialog as
        // its url argument.
        String url = object.toString();
        BottomTripShareCodeDialog codeDialog = new BottomTripShareCodeDialog(url, tripName, tripId, scan, collect, copy);
        codeDialog.setOnClickListener((key, value) -> {
            switch (key) {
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
            Intent intent = new Intent();
            intent.setAction("reg_broad_type_trip");
            intent.putExtra("reg_broad_type_trip_flag", BroadString.REFRESH_TRIP_FLAG_Edit_SHARECODE);
            intent.putExtra("trip_id", tripData.getTrip_id());
            intent.putExtra("copy", tripData.getTrip_can_copy());
            intent.putExtra("scan", tripData.getTrip_can_scan());
            intent.putExtra("collect", tripData.getTrip_can_collect());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        });
        codeDialog.show(getSupportFragmentManager(), "tripShareCode");
        closeLoading();
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the back button: in edit mode it asks
        // before closing.
        if (isEditModel) {
            showQuitAlert();
        } else {
            finish();
        }
    }

    /**
     * The listener passed to Alert closes the screen; edits in progress are not saved.
     */
    private void showQuitAlert() {
        Alert alert = new Alert(this, "您正处在编辑模式，退出当前页面将不会保存您已修改的内容，是否退出？");
        alert.setOnClickListener(z -> {
            finish();
        });
        alert.show();
    }

    /**
     * A single handler that dispatches on view id. The text-view ids open the info edit screen
     * with the current tripData.
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                if (isEditModel) {
                    showQuitAlert();
                } else {
                    finish();
                }
            } else if (id == R.id.btn_edit || id == R.id.tv_trip_name || id == R.id.tv_start_date
                    || id == R.id.tv_start_location || id == R.id.tv_trip_days) {
                Intent intent = new Intent(TripDetailsActivity.this, TripDetailsEditInfoActivity.class);
                intent.putExtra("reg_broad_intent_data", tripData);
                startActivity(intent);
            } else if (id == R.id.btn_share) {
                // The loading indicator started here is closed inside showShareCode once the
                // dialog is shown.
                showLoading();
                showShareCode(tripData.getTrip_share_code(), tripData.getTrip_name(), tripData.getTrip_id(), tripData.getTrip_can_scan(), tripData.getTrip_can_collect(), tripData.getTrip_can_copy());
            } else if (id == R.id.btn_finish) {
                // Finishing needs confirmation; only the alert's listener calls finishTrip.
                Alert alert = new Alert(TripDetailsActivity.this, "确定要结束此次行程吗？结束后将不可再编辑改行程，但可以删除或分享给好友");
                alert.setOnClickListener(z -> {
                    finishTrip();
                });
                alert.show();
            }
        }
    }

    /**
     * 将行程状态更改为已完成
     */
    private void finishTrip() {
        // POSTs trip_id to the trip base URL plus "finish" with the user token, and closes the
        // loading indicator before checking the result. On success it hides the finish and edit
        // buttons and broadcasts FINISH. On failure it shows the server's msg.
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.trip() + "finish");
        params.addBodyParameter("trip_id", String.valueOf(tripData.getTrip_id()));
        HttpUtils.start().postWithToken(params, bean -> {
            closeLoading();
            if (bean.state) {
                // 隐藏结束按钮
                binding.btnFinish.setVisibility(View.GONE);
                // 隐藏编辑按钮
                binding.btnEdit.setVisibility(View.GONE);
                //广播通知
                Intent intent = new Intent();
                intent.setAction("reg_broad_type_trip");
                intent.putExtra("reg_broad_type_trip_flag", BroadString.REFRESH_TRIP_FLAG_FINISH);
                // Here the "reg_broad_intent_data" key carries the int trip id, while EDIT_INFO
                // broadcasts carry a TripListBean under the same key. Receivers must check the
                // flag before reading it.
                intent.putExtra("reg_broad_intent_data", tripData.getTrip_id());
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                showToast("您已成功完成该行程");
            } else {
                showToast(bean.msg);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Heights are read only when the window has focus, by which time layout has measured
            // the header and toolbar.
            int headerHeight = binding.header.getHeight();
            int toolbarHeight = binding.collapsingToolbar.getHeight();
            initAppbarLayout(toolbarHeight, headerHeight);
        }
    }

    /**
     * scrollRange is the toolbar height minus the header height. With a toolbar of 600 and a
     * header of 200, the range is 400. An offset of -100 gives alpha 0.25, -400 or less gives 1,
     * and 0 gives 0.
     */
    private void initAppbarLayout(int appbarHeight, int topHeight) {
        final int scrollRange = appbarHeight - topHeight;
        AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout, verticalOffset) -> {
            int verticalOffset2 = Math.abs(verticalOffset);
            float alphaValue;
            // verticalOffset2 is an absolute value, so this branch only matches 0, the fully
            // expanded bar, where the header title is hidden.
            if (verticalOffset2 <= 0) {
                alphaValue = 0;
            } else if (verticalOffset2 < scrollRange) {
                alphaValue = (float) verticalOffset2 / (float) scrollRange;
            } else {
                alphaValue = 1;
            }
            binding.tvTripNameHeader.setAlpha(alphaValue);
        };
        if (offsetListener != null) {
            binding.appBar.removeOnOffsetChangedListener(offsetListener);
        }
        binding.appBar.addOnOffsetChangedListener(offsetListener = onOffsetChangedListener);
    }

    private void setStatusBar() {
        //将页面内容显示到状态栏下
        StatusBarUtils.setTranslucentStatus(this);
        // A false result means dark status-bar icons could not be set, so a translucent dark
        // background keeps them readable.
        boolean result = StatusBarUtils.setStatusBarDarkTheme(this);
        if (!result) {
            //如果不支持设置深色风格，则使用半透明底色
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver so no broadcast reaches the destroyed screen, then drops the
        // binding.
        super.onDestroy();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(mRefreshReceiver);
        }
        binding = null;
    }
}
