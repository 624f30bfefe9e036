/*
 * Shows a hot ranking screen with three tabs, each backed by a fragment. onCreate prepares the tab
 * mediator and starts a request for the ranking list. The response is sorted by ranking and split
 * by category into three arrays stored at indexes 0 to 2 of jsonArray, exposed through the public
 * getDataList. When the request ends, with or without success, the fragments and pager are built
 * and the mediator attached. Once the window has focus, header sizes are measured and an app bar
 * listener fades the header in as the toolbar collapses.
 */
package com.telvazo.taketrip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.base.FragmentAdapter;
import com.telvazo.taketrip.databinding.ActivityHotListBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.recycler.fragment.HotListFragmentDelicacyCity;
import com.telvazo.taketrip.recycler.fragment.HotListFragmentHotCity;
import com.telvazo.taketrip.recycler.fragment.HotListFragmentMountainScenic;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HotListActivity extends BaseActivity {


    private ActivityHotListBinding binding;
    private AppBarLayout.OnOffsetChangedListener offsetListener;


    /**
     * Null until a response is parsed; index i holds the array for tab i.
     */
    private JSONArray jsonArray;

    private TabLayoutMediator tabMediator;
    /**
     * Scroll distance in pixels over which the header fades in; it is set in onWindowFocusChanged
     * before initAppbarLayout uses it.
     */
    private int mHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHotListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setStatusBar();
        initClick();
        setTabLayout();
        initData();

    }

    private void setTabLayout() {
        TabLayout tabLayout = binding.tabs;
        List<String> mTitles = new ArrayList<>();

        mTitles.add("热门地区");
        mTitles.add("中华名山");
        mTitles.add("美食打卡");

        // The mediator is only created here; attach waits until initFragment, because
        // TabLayoutMediator requires the ViewPager2 to have an adapter when attached.
        tabMediator = new TabLayoutMediator(tabLayout, binding.viewPager2, (tab, position) -> {
            tab.setText(mTitles.get(position));
            // Long-press and the tooltip are turned off on each tab view.
            tab.view.setLongClickable(false);
            tab.view.setTooltipText(null);
        });
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpManger.getResourcesUrl() + "get_hot_charts_list");
        x.http().get(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {

                if (result.optBoolean("state")) {
                    try {
                        JSONObject jsonObject = result.getJSONObject("result");

                        // Objects are appended to their category in this sorted order, so each
                        // tab's array keeps the ranking order.
                        JSONArray arr = AppUtils.sortJsonArray(jsonObject.getJSONArray("charts"), "ranking", 1);
                        // jsonArray is set to an empty array before filling, so if parsing throws
                        // before the three puts below, getDataList sees length 0 and returns null.
                        jsonArray = new JSONArray();

                        JSONArray hotCity = new JSONArray();
                        JSONArray scenic = new JSONArray();
                        JSONArray food_city = new JSONArray();

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject object = arr.getJSONObject(i);

                            // Categories other than 0, 1 and 2 are dropped, and the order of the
                            // three puts below must match the tab titles and the fragment order.
                            switch (object.optInt("category")) {
                                case 0:
                                    hotCity.put(object);
                                    break;
                                case 1:
                                    scenic.put(object);
                                    break;
                                case 2:
                                    food_city.put(object);
                                    break;
                            }
                        }
                        jsonArray.put(hotCity);
                        jsonArray.put(scenic);
                        jsonArray.put(food_city);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                showToast("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the pager and tabs are always
                // built and the loading view hidden; after a failure getDataList returns null.
                initFragment();
                closeLoading();
            }
        });
    }

    /**
     * INVISIBLE hides the loading view but keeps its space in the layout.
     */
    protected void closeLoading() {
        binding.loading.setVisibility(View.INVISIBLE);
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        FragmentAdapter fragmentAdapter;
        fragments.add(new HotListFragmentHotCity());
        fragments.add(new HotListFragmentMountainScenic());
        fragments.add(new HotListFragmentDelicacyCity());


        ViewPager2 viewPager2 = binding.viewPager2;

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragments);

        viewPager2.setAdapter(fragmentAdapter);
        // A limit of 3 keeps all three pages alive once they are created.
        viewPager2.setOffscreenPageLimit(3);
        tabMediator.attach();
    }


    /**
     * Returns the category array at index i, or null when no response was parsed; optJSONArray
     * also returns null for an index outside 0 to 2.
     */
    public JSONArray getDataList(int i) {
        if (jsonArray != null && jsonArray.length() > 0) {
            return jsonArray.optJSONArray(i);
        } else
            return null;
    }


    /**
     * Fades the header background and title text in as the app bar collapses. The background is
     * white when AppUtils.isNight is false and black when it is true, and the text takes the
     * opposite shade. With mHeight 400 and offset -100, d is 100 / 400 * 255 = 63.75, truncated to
     * 63. At an offset of 400 or more, both colors reach full opacity. If mHeight is 0 or less,
     * any nonzero offset gives full opacity and no division happens.
     */
    private void initAppbarLayout() {

        int color;
        int color2;
        if (AppUtils.isNight(this)) {
            color = 0;
            color2 = 255;
        } else {
            color = 255;
            color2 = 0;
        }

        // This method runs on every focus gain, so the previous listener is removed first and
        // listeners do not pile up.
        if (offsetListener != null) {
            binding.appBar.removeOnOffsetChangedListener(offsetListener);
        }
        binding.appBar.addOnOffsetChangedListener(offsetListener = (appBarLayout, i) -> {
            int abs = Math.abs(i);
            int curColor;
            int curColor2;
            // At the fully expanded position both colors have zero alpha, so the header background
            // and the title are invisible.
            if (abs <= 0) {
                curColor = Color.argb(0, color, color, color);
                curColor2 = Color.argb(0, 255, 255, 255);

            } else {
                if (abs < mHeight) {
                    int d = (int) (Math.abs(abs) / (float) (mHeight) * 255);
                    curColor = Color.argb(d, color, color, color);
                    curColor2 = Color.argb(d, color2, color2, color2);
                } else {
                    curColor = Color.argb(255, color, color, color);

                    curColor2 = Color.argb(255, color2, color2, color2);

                }
            }
            binding.header.setBackgroundColor(curColor);
            binding.tvHeader.setTextColor(curColor2);
        });

    }

    private void initClick() {
        MyClickListener listener = new MyClickListener();
        binding.btnBack.setOnClickListener(listener);
    }

    /**
     * Requests a translucent status bar with dark icons, falling back to a semi-transparent black
     * color when that request fails.
     */
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            int headerHeight = binding.header.getHeight();

            //更改顶部占位
            ViewGroup.LayoutParams layoutParams = binding.toolbarPerch.getLayoutParams();
            layoutParams.height = headerHeight;
            binding.toolbarPerch.setLayoutParams(layoutParams);

            // The fade span is the collapsing toolbar's height minus the header's height, measured
            // here because both sizes are only known after layout.
            mHeight = binding.collapsingToolbar.getHeight() - headerHeight;
            initAppbarLayout();

        }
    }


    /**
     * Only the back button uses this listener, and tapping it closes the activity.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btn_back) {
                finish();
            }
        }
    }


}
