/*
 * Shows a province's detail page and lets the user collect it. onCreate builds the view, then
 * initView reads select_type/select_param from the launching Intent and initData posts them to the
 * resources service. The reply fills the header, the brief text and a list of cities, and a tap on
 * a city opens DetailsCityActivity. Once the reply sets detailsId and detailsData, the collect
 * button posts add or cancel requests and copies each server result into the local CollectDBHelper
 * table, then sends a local broadcast. onWindowFocusChanged measures the header and installs an
 * app-bar listener that fades the header and button colors as the toolbar collapses.
 */
package com.telvazo.taketrip;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityDetailsProvinceBinding;
import com.telvazo.taketrip.datebase.CollectDBHelper;
import com.telvazo.taketrip.datebase.CollectInfo;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerAdapter;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerListener;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerViewHolder;
import com.telvazo.taketrip.recycler.bean.CityDetailsBeansCity;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.ActivityManager;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 省份介绍
 **/
public class DetailsProvinceActivity extends BaseActivity {

    /**
     * Created first in onCreate; every view access in this class, including those in network
     * callbacks, goes through it.
     */
    private ActivityDetailsProvinceBinding binding;
    /**
     * Kept so the old listener can be removed when focus returns; otherwise each focus gain would
     * stack another listener on the app bar.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Gray level, 0 or 255, used for all three RGB channels of the header background.
     */
    private int headerColor;
    /**
     * Gray level for the icons and title while the header collapses; always the opposite of
     * headerColor so they contrast with it.
     */
    private int buttonColor;
    private LoadingDialog loadingDialog;
    /**
     * The "details" object of the server reply; null until initData succeeds, and addCollect
     * refuses to run while it is null.
     */
    private JSONObject detailsData;
    /**
     * Province id taken from the details; sent as collect_id and used in the local database where
     * clauses.
     */
    private String detailsId;
    /**
     * Chooses between add and cancel on click, and stops the offset listener from overwriting the
     * main-color tint of the filled star.
     */
    private boolean isCollect = false;
    private BaseRecyclerAdapter recyclerAdapter;
    /**
     * Replaced on each initRecyclerData call; the item click handler indexes into it by adapter
     * position.
     */
    private ArrayList<CityDetailsBeansCity> recyclerBeans;
    /**
     * Read from the Intent extras and sent unchanged as "type" and "param" in initData.
     */
    private String selectType;
    private String selectParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailsProvinceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must follow setContentView, because its callbacks and the later focus handling
        // use views from binding.
        setStatusBar();
        initView();
        initClick();
    }

    private void initView() {
        // Night mode gives a black header with white icons once collapsed; day mode gives a white
        // header with black icons.
        if (AppUtils.isNight(this)) {
            headerColor = 0;
            buttonColor = 255;
        } else {
            headerColor = 255;
            buttonColor = 0;
        }

        // isMyItemViewType returns true for every item, so the list has one view type and each
        // bean is a CityDetailsBeansCity.
        recyclerAdapter = new BaseRecyclerAdapter(new BaseRecyclerListener() {
            @Override
            public boolean isMyItemViewType(int datePos, Object bean) {
                return true;
            }

            @Override
            public BaseRecyclerViewHolder<CityDetailsBeansCity> getMyViewHolder(ViewGroup parent) {
                return new BaseRecyclerViewHolder<CityDetailsBeansCity>(parent, R.layout.item_details_province_city) {
                    @Override
                    protected void bindViewCasted(int position, CityDetailsBeansCity cityDetailsBeansCity) {
                        ShapeableImageView img = itemView.findViewById(R.id.img);
                        TextView name = itemView.findViewById(R.id.name);
                        TextView subtitle = itemView.findViewById(R.id.subtitle);
                        // Each image fades in, shows a loading drawable while it loads and a
                        // fallback drawable if it fails.
                        ImageOptions imageOptions = new ImageOptions.Builder()
                                .setFadeIn(true)
                                .setLoadingDrawableId(R.drawable.icon_img_loading)
                                .setFailureDrawableId(R.drawable.icon_img_fail)
                                .build();
                        x.image().bind(img, cityDetailsBeansCity.getImg(), imageOptions);
                        name.setText(cityDetailsBeansCity.getName());
                        subtitle.setText(cityDetailsBeansCity.getSubtitle());
                    }
                };
            }
        });
        RecyclerView recycler = binding.recycler;
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The list does not dispatch nested scroll events of its own.
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(recyclerAdapter);
        recycler.addOnItemTouchListener(new BaseRecyclerItemClick(recycler, new BaseRecyclerItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 查看城市详情
                String id = recyclerBeans.get(position).getId();
                if (TextUtils.isEmpty(id)) {
                    showToast("网络好像出问题了，请重试");
                    return;
                }
                Intent detailsCity = new Intent(DetailsProvinceActivity.this, DetailsCityActivity.class);
                // DetailsCityActivity is launched with the same extra keys this activity reads,
                // using type "id" and the city id as the parameter.
                detailsCity.putExtra("select_type", "id");
                detailsCity.putExtra("select_param", id);
                startActivity(detailsCity);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // 获取参数
        Intent intent = getIntent();
        // Data is requested and the activity registered with ActivityManager only when an Intent
        // is present; otherwise it closes at once.
        if (intent != null) {
            selectType = intent.getStringExtra("select_type");
            selectParam = intent.getStringExtra("select_param");
            initData();
            ActivityManager.addActivity(this);
        } else {
            showToast("加载失败啦");
            finish();
        }
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnHome.setOnClickListener(myClickListener);
        binding.btnCollect.setOnClickListener(myClickListener);
    }

    /**
     * One listener serves all three header buttons and dispatches by view id.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.btn_home) {
                ActivityManager.clearActivity();
            } else if (id == R.id.btn_collect) {
                // 收藏和取消收藏
                if (isCollect) {
                    cancelCollect();
                } else {
                    addCollect();
                }
            }
        }
    }

    /**
     * Requires a logged-in user, valid user info and loaded detailsData. Otherwise it shows a
     * toast and returns before any dialog is shown.
     */
    private void addCollect() {
        if (!UserManger.isLogin()) {
            showToast("未登录，请登录后再试");
            return;
        }
        if (!UserManger.checkInfo()) {
            showToast("获取用户信息失败，请稍后再试");
            return;
        }
        if (detailsData == null) {
            showToast("获取资源信息失败，请稍后再试");
            return;
        }

        String brief = detailsData.optString("brief");
        // The dialog opens only after every check has passed, so an early return leaves nothing to
        // close; onFinished closes it.
        showLoadingToast();
        RequestParams params = new RequestParams(HttpManger.getCollectUrl() + "add_collect");
        // Type "1" marks a province collection; cancelCollect and the local queries use the same
        // value.
        params.addBodyParameter("type", "1");
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("collect_id", detailsId);
        params.addBodyParameter("title", detailsData.optString("details_name"));
        params.addBodyParameter("subtitle", brief);
        params.addBodyParameter("image_url", detailsData.optString("image_url"));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    JSONObject object = result.optJSONObject("result");
                    // The helper is opened for writing and closed on both branches of the result
                    // check below.
                    CollectDBHelper helper = CollectDBHelper.getInstance(DetailsProvinceActivity.this, 1);
                    helper.openWriteLink();
                    CollectInfo collectInfo = new CollectInfo();
                    // The row stored locally is built from the record the server sends back, not
                    // from local values. If state is true but no record comes back, nothing is
                    // inserted and the star is left unchanged.
                    if (object != null) {
                        collectInfo.type = object.optInt("type");
                        collectInfo.user_id = object.optString("user_id");
                        collectInfo.collect_id = object.optString("collect_id");
                        collectInfo.title = object.optString("title");
                        collectInfo.subtitle = object.optString("subtitle");
                        collectInfo.image_url = object.optString("image_url");
                        helper.insert(collectInfo);
                        helper.closeLink();
                        isCollect = true;
                        binding.btnCollect.setImageResource(R.drawable.icon_star_fill);
                        // The offset listener skips btnCollect while isCollect is true, so this
                        // main-color tint survives scrolling.
                        binding.btnCollect.setColorFilter(ContextCompat.getColor(DetailsProvinceActivity.this, R.color.colorMain));
                        // 发送广播，刷新数据
                        Intent intent = new Intent("refresh_collect_list");
                        intent.putExtra("refresh_state", true);
                        LocalBroadcastManager.getInstance(DetailsProvinceActivity.this).sendBroadcast(intent);
                        showToast("收藏成功");
                    } else {
                        showToast("网络繁忙，请稍后再试");
                        helper.closeLink();
                    }
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {showToast("网络错误，请稍后再试");}

            @Override
            public void onCancelled(CancelledException cex) {}

            @Override
            public void onFinished() {
                // Runs after success or error alike, so the dialog is dismissed whatever the
                // outcome.
                closeLoadingToast();
            }
        });
    }

    /**
     * Checks login and user info, then asks the server to drop the record with this user,
     * detailsId and type 1.
     */
    private void cancelCollect() {
        if (!UserManger.isLogin()) {
            showToast("未登录，请登录后再试");
            return;
        }
        if (!UserManger.checkInfo()) {
            showToast("获取用户信息失败，请稍后再试");
            return;
        }

        showLoadingToast();
        RequestParams params = new RequestParams(HttpManger.getCollectUrl() + "cancel_collect");
        // 收藏类型为1
        params.addBodyParameter("type", "1");
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("collect_id", detailsId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    // The local row is deleted only after the server reports success, so the two
                    // stores change together.
                    CollectDBHelper helper = CollectDBHelper.getInstance(DetailsProvinceActivity.this, 1);
                    helper.openWriteLink();
                    // SQL语句：collectId=" + collect_id + " AND userId=" + user_id + " AND type=" + type
                    String sql = "collectId" + "=" + DatabaseUtils.sqlEscapeString(detailsId)
                            + " AND " + "userId" + "=" + DatabaseUtils.sqlEscapeString(UserManger.getUserId())
                            + " AND " + "type" + "=" + "1";
                    // The values are escaped with sqlEscapeString, so quotes in an id stay
                    // literal. The clause matches the row addCollect stored, provided the server
                    // echoed the same ids.
                    helper.delete(sql);
                    helper.closeLink();
                    isCollect = false;
                    binding.btnCollect.setImageResource(R.drawable.icon_star_border);
                    // Since isCollect is now false, the next app-bar offset change re-tints this
                    // button with the current fade color.
                    binding.btnCollect.setColorFilter(ContextCompat.getColor(DetailsProvinceActivity.this, R.color.colorWhiteNoDark));
                    // 发送广播，刷新数据
                    Intent intent = new Intent("refresh_collect_list");
                    intent.putExtra("refresh_state", true);
                    LocalBroadcastManager.getInstance(DetailsProvinceActivity.this).sendBroadcast(intent);
                    showToast("取消收藏成功");
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {showToast("网络错误，请稍后再试");}

            @Override
            public void onCancelled(CancelledException cex) {}

            @Override
            public void onFinished() {
                closeLoadingToast();
            }
        });

    }

    /**
     * Any existing dialog is dismissed before a new one is created, so at most one dialog is
     * referenced. closeLoadingToast does nothing if the dialog is already gone.
     */
    private void showLoadingToast() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    private void closeLoadingToast() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Posts target "province" with the Intent's param and type. The reply must contain
     * result.details and result.pager, or the JSONException branch shows a toast and finishes.
     */
    private void initData() {
        // 获取选中省份相关的资源信息
        RequestParams params = new RequestParams(HttpManger.getResourcesUrl() + "get_city_and_scenic_details");
        // 查询目标：省份
        params.addBodyParameter("target", "province");
        // 查询条件
        params.addBodyParameter("param", selectParam);
        // 查询类型
        params.addBodyParameter("type", selectType);
        // A false state, a missing key or a network error each end the activity, because the page
        // cannot show anything without details.
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    try {
                        JSONObject data = result.getJSONObject("result");
                        detailsData = data.getJSONObject("details");
                        String name = detailsData.optString("name");
                        detailsId = detailsData.optString("id");
                        ImageOptions imageOptions = new ImageOptions.Builder()
                                .setFadeIn(true)
                                .setLoadingDrawableId(R.drawable.icon_img_loading)
                                .setFailureDrawableId(R.drawable.icon_img_fail)
                                .build();
                        x.image().bind(binding.ivBackground, detailsData.optString("image_url"), imageOptions);
                        binding.tvHeader.setText(name);
                        // For a province named "X", the tab title reads "X的城市".
                        binding.pagerTitle.setText(String.format("%s的城市", name));
                        binding.cityName.setText(detailsData.optString("details_name"));
                        // Two leading spaces indent the first line of the brief.
                        binding.cityBrief.setText(String.format("  %s", detailsData.optString("brief")));
                        // 获取recycler相关数据
                        JSONArray pager = data.getJSONArray("pager");
                        initRecyclerData(pager);
                        // 加载收藏信息
                        initCollectInfo();
                        // 展示收藏按钮
                        binding.btnCollect.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        showToast("获取数据失败，请稍后再试");
                        finish();
                    }
                } else {
                    showToast(result.optString("msg"));
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误，请稍后再试");
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {}

            @Override
            public void onFinished() {
                // onFinished also runs after an error, so the loading placeholder is replaced even
                // when the activity is finishing.
                closeLoading();
            }
        });
    }

    /**
     * Hides the loading placeholder and shows the main content.
     */
    protected void closeLoading() {
        binding.loadingContent.setVisibility(View.INVISIBLE);
        binding.mainContent.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh bean list from the pager array. A null or empty array shows the "nothing
     * here" view and leaves the adapter untouched.
     */
    private void initRecyclerData(JSONArray data) {
        recyclerBeans = new ArrayList<>();
        if (data == null || data.length() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataText.setText("这里啥也没有");
        } else {
            for (int i = 0; i < data.length(); i++) {
                try {
                    // An entry that is not an object throws and is skipped, so the list can be
                    // shorter than the array. Click positions still line up, because the adapter
                    // gets this same list.
                    JSONObject city = data.getJSONObject(i);
                    CityDetailsBeansCity recyclerBean = new CityDetailsBeansCity(
                            city.optString("id"),
                            city.optString("image_url"),
                            city.optString("name"),
                            city.optString("brief")
                    );
                    recyclerBeans.add(recyclerBean);
                } catch (JSONException ignored) {}
            }
            recyclerAdapter.setData(recyclerBeans);
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Restores the filled star if the local table already holds this province for the current
     * user. Nothing happens when logged out, when the user id is "0" or when detailsId is empty.
     * The read link is closed on every path inside the logged-in branch.
     */
    private void initCollectInfo() {
        if (UserManger.isLogin()) {
            CollectDBHelper helper = CollectDBHelper.getInstance(this, 1);
            helper.openReadLink();
            String userId = UserManger.getUserId();
            if (!userId.equals("0") && !detailsId.isEmpty()) {
                // SQL语句
                String sql = "collectId" + "=" + DatabaseUtils.sqlEscapeString(detailsId)
                        + " AND " + "userId" + "=" + DatabaseUtils.sqlEscapeString(userId)
                        + " AND " + "type" + "=" + "1";
                List<CollectInfo> collectInfos = helper.query(sql);
                // Any matching row counts as collected, so duplicate rows make no difference.
                if (collectInfos.size() != 0) {
                    isCollect = true;
                    binding.btnCollect.setImageResource(R.drawable.icon_star_fill);
                    binding.btnCollect.setColorFilter(ContextCompat.getColor(this, R.color.colorMain));
                }
            }
            helper.closeLink();
        }
    }

    private void setStatusBar() {
        // If dark status-bar text cannot be set, a tinted status bar keeps the light icons
        // readable over the image.
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            // 无法改变状态栏字体色，状态栏设为半透明黑色
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Heights are read here because the views have been laid out by the time the window gains
        // focus. This runs on every focus gain, which is why initAppbarLayout removes the previous
        // listener.
        if (hasFocus) {
            int headerHeight = binding.header.getHeight();
            ViewGroup.LayoutParams params = binding.toolbarPerch.getLayoutParams();
            // The placeholder takes the header's height, so content under the collapsing toolbar
            // starts below the floating header.
            params.height = headerHeight;
            binding.toolbarPerch.setLayoutParams(params);
            // maxY is the scroll distance over which the fade runs. For example, a 600 px
            // collapsing toolbar and a 150 px header give maxY = 450.
            int maxY = binding.collapsingToolbar.getHeight() - headerHeight;
            initAppbarLayout(maxY);
        }
    }

    private void initAppbarLayout(int maxY) {
        if (offsetListener != null) {
            binding.appBar.removeOnOffsetChangedListener(offsetListener);
        }
        binding.appBar.addOnOffsetChangedListener(offsetListener = (appBarLayout, verticalOffset) -> {
            // verticalOffset is zero or negative as the bar collapses, so its absolute value is
            // the distance scrolled.
            int offset = Math.abs(verticalOffset);
            int bgColor, btnColor, titleColor;
            // Fully expanded: the header is transparent, the buttons are plain white, and the
            // title is invisible over the image.
            if (offset <= 0) {
                // 完全展开
                bgColor = Color.argb(0, headerColor, headerColor, headerColor);
                btnColor = Color.argb(255, 255, 255, 255);
                titleColor = Color.argb(0, 255, 255, 255);
            } else if (offset < maxY) {
                // 收缩中，按滑动比例渐变
                int alpha = (int) (offset * 1f / maxY * 255);
                bgColor = Color.argb(alpha, headerColor, headerColor, headerColor);
                btnColor = Color.argb(alpha, buttonColor, buttonColor, buttonColor);
                titleColor = Color.argb(alpha, buttonColor, buttonColor, buttonColor);
            } else {
                // 完全收缩
                bgColor = Color.argb(255, headerColor, headerColor, headerColor);
                btnColor = Color.argb(255, buttonColor, buttonColor, buttonColor);
                titleColor = Color.argb(255, buttonColor, buttonColor, buttonColor);
            }
            binding.header.setBackgroundColor(bgColor);
            binding.tvHeader.setTextColor(titleColor);
            binding.btnBack.setColorFilter(btnColor);
            // A collected star keeps its main-color tint; only the empty star follows the fade.
            if (!isCollect) {
                binding.btnCollect.setColorFilter(btnColor);
            }
            binding.btnHome.setColorFilter(btnColor);
        });
    }
}
