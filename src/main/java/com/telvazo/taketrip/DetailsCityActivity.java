/*
 * Shows a city's details page. On creation it reads a lookup type and parameter from the launching
 * intent and posts them to the resources service. The returned details fill the header, background
 * image and brief, and the first batch of scenic spots fills a RecyclerView. Scrolling to the
 * bottom requests the next batch, keyed by the last loaded spot's id, while isLoadMore and
 * isMaxPage stop overlapping or needless requests. The collect button toggles a favourite on the
 * server, mirrors it in the local collect database and sends a refresh broadcast. Once the window
 * has focus, an app bar offset listener fades the header and button colours as the toolbar
 * collapses.
 */
package com.telvazo.taketrip;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityDetailsCityBinding;
import com.telvazo.taketrip.datebase.CollectDBHelper;
import com.telvazo.taketrip.datebase.CollectInfo;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.recycler.adapter.DetailsCityAdapter;
import com.telvazo.taketrip.recycler.bean.CityDetailsBeansScenic;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.ActivityManager;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Every network callback here updates views through binding, so the view fields are always read
 * after onCreate has inflated them.
 */
public class DetailsCityActivity extends BaseActivity {

    /**
     * Grey channel values, either 0 or 255, set from night mode in initView and read by the offset
     * listener. The header background uses headerColor and the icons and title use buttonColor, so
     * the two always contrast.
     */
    private int headerColor;
    private int buttonColor;

    private ActivityDetailsCityBinding binding;
    /**
     * Kept so initAppbarLayout can remove the previous listener before adding a new one, since
     * focus can be gained many times and listeners would otherwise pile up.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * Both values come from the intent extras and are sent unchanged as the "type" and "param"
     * fields by initData.
     */
    private String selectType;   // 查询方式
    private String selectParam;  // 查询参数

    /**
     * Stays null until initData succeeds; addCollect checks for null and moreScenicData reads the
     * city name from it.
     */
    private JSONObject detailsData;  // 城市详情数据
    private JSONArray pagerData;     // 热门景点

    /**
     * Decides whether a tap on the collect button adds or cancels, and stops the offset listener
     * from re-tinting the filled star.
     */
    private boolean isCollect = false;            // 当前城市是否已收藏
    /**
     * Filled from the details "id" through optString, so it is an empty string rather than null
     * when the field is absent; used as collect_id and in local database queries.
     */
    private String detailsId;                     // 城市id
    private LoadingDialog loadingDialog;          // 加载框

    private DetailsCityAdapter recyclerAdapter;                                // 景点 Adapter
    /**
     * Passed to the adapter at creation; items are appended here and then the adapter is notified
     * of the changed range.
     */
    private final ArrayList<CityDetailsBeansScenic> recyclerBeans = new ArrayList<>(); // 景点数据
    /**
     * Set once a batch holds fewer than 30 entries, which blocks the scroll trigger for good.
     */
    private boolean isMaxPage = false;                                         // 是否已到最后一页
    /**
     * True from the start of a request until its delayed result has been applied, so the scroll
     * trigger cannot send a second request meanwhile.
     */
    private boolean isLoadMore = false;                                        // 加载更多状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any other method, since every
        // view access goes through it.
        binding = ActivityDetailsCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        // initView starts the network load, but the responses arrive later through callbacks, so
        // the click listeners set next are already in place by then.
        initView();   // 初始化页面
        initClick();  // 初始化点击事件
    }

    private void initView() {
        // Night mode gives a dark header (0) with light icons (255); day mode gives the reverse.
        boolean isNight = AppUtils.isNight(this);
        if (isNight) {
            headerColor = 0;
            buttonColor = 255;
        } else {
            headerColor = 255;
            buttonColor = 0;
        }

        recyclerAdapter = new DetailsCityAdapter(recyclerBeans);
        // Opens the scenic details screen looked up by id. A spot whose id came back empty shows a
        // toast instead of starting it.
        recyclerAdapter.setOnItemClickListener((view, itemData) -> {
            String scenicId = itemData.getId();
            if (TextUtils.isEmpty(scenicId)) {
                showToast("网络好像出问题了，请重试");
                return;
            }
            Intent intent = new Intent(DetailsCityActivity.this, DetailsScenicActivity.class);
            intent.putExtra("select_type", "id");
            intent.putExtra("select_param", scenicId);
            startActivity(intent);
        });
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so the list scrolls as part of the surrounding NestedScrollView, whose scroll
        // listener below drives paging.
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.setAdapter(recyclerAdapter);

        // 监听 nestedScrollView 滑动事件
        binding.contentMain.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals the child height minus the viewport
            // height. For example, 3000 px of content in an 1800 px view fires at scrollY 1200.
            // Exact equality is required, so only a scroll that lands on the last pixel triggers a
            // load.
            int scrollViewMeasuredHeight = v.getMeasuredHeight();
            int scrollViewHeight = v.getChildAt(0).getMeasuredHeight();
            if (scrollY == (scrollViewHeight - scrollViewMeasuredHeight) && !isLoadMore && !isMaxPage) { // 检测是否滑动到底部
                moreScenicData();
            }
        });

        // 传递参数
        Intent intent = getIntent();
        // Without an intent there is nothing to look up, so the screen closes straight away.
        if (intent != null) {
            selectType = intent.getStringExtra("select_type");
            selectParam = intent.getStringExtra("select_param");
            initData(); // 加载网络数据
            // Registered so that the home button's ActivityManager.clearActivity call covers this
            // screen as well.
            ActivityManager.addActivity(this);
        } else {
            showToast("加载失败啦");
            finish();
        }
    }

    /**
     * 加载更多数据
     */
    private void moreScenicData() {
        // A second guard in addition to the scroll listener's check, so a direct call cannot start
        // overlapping requests.
        if (isLoadMore) {
            return;
        }
        binding.tvMore.setText("正在加载数据");
        binding.loadingCircular.startAnim();
        binding.loadingCircular.setVisibility(View.VISIBLE);
        isLoadMore = true;
        // The next page is keyed by the id of the last spot in the list. This needs at least one
        // loaded spot, which holds once a first page of 30 or more entries has left isMaxPage
        // false.
        String cityId = recyclerBeans.get(recyclerBeans.size() - 1).getId();
        RequestParams params = new RequestParams(HttpManger.getResourcesUrl() + "get_more_scenic_data");
        // Reads the city name from detailsData, so paging can only follow a successful initData.
        params.addBodyParameter("city_name", detailsData.optString("name"));
        params.addBodyParameter("last_scenic_id", cityId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    try {
                        JSONArray recycler_data = result.getJSONArray("result");
                        // 延迟处理数据
                        new Handler().postDelayed(() -> categoricalMoreData(recycler_data), 500);
                    } catch (JSONException e) {
                        // A missing or malformed "result" array resets the paging state after the
                        // same delay, so the user can retry by scrolling again.
                        new Handler().postDelayed(() -> {
                            isLoadMore = false;
                            showToast("加载更多数据失败");
                            binding.tvMore.setText("加载更多数据失败");
                            binding.loadingCircular.stopAnim();
                            binding.loadingCircular.setVisibility(View.INVISIBLE);
                        }, 500);
                    }
                } else {
                    // The server reported failure; its "msg" is shown and paging is reset so a
                    // later scroll can retry.
                    new Handler().postDelayed(() -> {
                        isLoadMore = false;
                        showToast(result.optString("msg"));
                        binding.tvMore.setText("加载更多数据失败");
                        binding.loadingCircular.stopAnim();
                        binding.loadingCircular.setVisibility(View.INVISIBLE);
                    }, 500);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error takes the same delayed reset path as a failed response.
                new Handler().postDelayed(() -> {
                    isLoadMore = false;
                    showToast("网络好像出错了");
                    binding.tvMore.setText("加载更多数据失败");
                    binding.loadingCircular.stopAnim();
                    binding.loadingCircular.setVisibility(View.INVISIBLE);
                }, 500);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation resets at once, without the delay, and restores the scroll prompt
                // instead of a failure text.
                isLoadMore = false;
                binding.tvMore.setText("上滑加载更多");
                binding.loadingCircular.stopAnim();
                binding.loadingCircular.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 分类更多数据
    private void categoricalMoreData(JSONArray data) {
        // A null batch is treated as a failure: the indicator stops and isLoadMore is cleared so
        // scrolling can retry.
        if (data == null) {
            binding.loadingCircular.stopAnim();
            binding.loadingCircular.setVisibility(View.INVISIBLE);
            binding.tvMore.setText("加载失败，请重试");
            isLoadMore = false;
            return;
        }

        // The size before appending marks where the new items start. For example, 30 existing
        // spots plus 12 new ones notifies positions 30 to 41.
        int insertStart = recyclerBeans.size();
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject item = data.getJSONObject(i);
                CityDetailsBeansScenic itemBean = new CityDetailsBeansScenic();
                // 获取资源 id
                itemBean.setId(item.optString("id"));
                // 获取资源图片
                itemBean.setImg(HttpManger.getScenicImageUrl() + item.optString("image_url"));
                // 获取资源位置
                String itemLocation = item.optString("location");
                // A location of "0" is taken as missing and replaced by the spot's city field.
                if (itemLocation.equals("0")) {
                    itemLocation = item.optString("city");
                }
                itemBean.setLocation(itemLocation);
                // 获取景点介绍
                String itemBrief = item.optString("brief");
                // A brief or level of "0" is taken as missing and shown as empty.
                if (itemBrief.equals("0")) {
                    itemBrief = "";
                }
                itemBean.setSubtitle(itemBrief);
                // 获取景点等级
                String itemLevel = item.optString("level");
                if (itemLevel.equals("0")) {
                    itemLevel = "";
                }
                itemBean.setLevel(itemLevel);
                // 获取开放时间
                String itemHours = item.optString("open_time");
                if (itemHours.equals("0")) {
                    itemHours = "";
                }
                // 获取资源名称
                itemBean.setName(item.optString("name"));
                // A spot is added only after all of its fields are read; an entry that is not an
                // object throws from getJSONObject and is skipped.
                recyclerBeans.add(itemBean); // 填充 Adapter 数据
            } catch (JSONException e) {
            }
        }

        // 判断是否为最大页数
        if (data.length() < 30) {
            // A batch shorter than 30 entries is taken as the last page. The count is of raw
            // entries, skipped ones included. For example, 12 entries sets isMaxPage and scrolling
            // stops asking for more.
            binding.tvMore.setText("已经到底了");
            isMaxPage = true;
        } else {
            binding.tvMore.setText("上滑加载更多");
        }

        binding.loadingCircular.stopAnim();
        binding.loadingCircular.setVisibility(View.INVISIBLE);

        // 更新数据页面数据
        recyclerAdapter.notifyItemRangeInserted(insertStart, recyclerBeans.size() - insertStart);
        // Cleared last, so no new load can start before the adapter has been told about the
        // appended range.
        isLoadMore = false;
    }

    // 初始化点击事件
    private void initClick() {
        // A single listener serves all three buttons and tells them apart by view id.
        MyClickListener clickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(clickListener);
        binding.btnHome.setOnClickListener(clickListener);
        binding.btnCollect.setOnClickListener(clickListener);
    }

    // 收藏当前资源
    private void addCollect() {
        // The request is sent only if the user is logged in, the user info checks out and the
        // details are loaded; each failed check shows a toast and returns.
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

        String collectSubtitle = detailsData.optString("province");

        // The loading dialog opens before the post and is closed in onFinished.
        showLoadingToast();
        RequestParams params = new RequestParams(HttpManger.getCollectUrl() + "add_collect");
        // The same type value "2" is used here, in cancelCollect and in initCollectInfo's query,
        // so these three must stay consistent.
        params.addBodyParameter("type", "2");
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("collect_id", detailsId);
        params.addBodyParameter("title", detailsData.optString("details_name"));
        params.addBodyParameter("subtitle", collectSubtitle);
        params.addBodyParameter("image_url", detailsData.optString("image_url"));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    JSONObject data = result.optJSONObject("result");
                    // On success, the local row is built from the record the server returns, not
                    // from the fields that were sent.
                    CollectDBHelper dbHelper = CollectDBHelper.getInstance(DetailsCityActivity.this, 1);
                    dbHelper.openWriteLink();
                    CollectInfo info = new CollectInfo();
                    // The write link is already open at this point, so this early return has to
                    // close it itself.
                    if (data == null) {
                        showToast("网络繁忙，请稍后再试");
                        dbHelper.closeLink();
                        return;
                    }
                    // 字段值
                    info.type = data.optInt("type");
                    info.user_id = data.optString("user_id");
                    info.collect_id = data.optString("collect_id");
                    info.title = data.optString("title");
                    info.subtitle = data.optString("subtitle");
                    info.image_url = data.optString("image_url");
                    dbHelper.insert(info);
                    dbHelper.closeLink();
                    // Once the row is stored, the star is filled and tinted with the main colour;
                    // the offset listener leaves that tint alone while isCollect is true.
                    isCollect = true;
                    binding.btnCollect.setImageResource(R.drawable.icon_star_fill);
                    binding.btnCollect.setColorFilter(ContextCompat.getColor(DetailsCityActivity.this, R.color.colorMain));
                    // 刷新收藏页面
                    Intent intent = new Intent("refresh_collect_list");
                    intent.putExtra("refresh_state", true);
                    LocalBroadcastManager.getInstance(DetailsCityActivity.this).sendBroadcast(intent);
                    showToast("收藏成功");
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error and cancel alike, so the dialog always closes once the
                // request ends.
                closeLoadingToast();
            }
        });
    }

    // 取消收藏
    private void cancelCollect() {
        // Unlike addCollect, this does not check detailsData; it relies only on detailsId.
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
        params.addBodyParameter("type", "2");
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("collect_id", detailsId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    CollectDBHelper dbHelper = CollectDBHelper.getInstance(DetailsCityActivity.this, 1);
                    dbHelper.openWriteLink();
                    // Values are quoted with sqlEscapeString, and the same collectId, userId and
                    // type condition is used by initCollectInfo to read the row.
                    dbHelper.delete("collectId=" + DatabaseUtils.sqlEscapeString(detailsId) + " AND userId=" + DatabaseUtils.sqlEscapeString(UserManger.getUserId()) + " AND type=" + "2");
                    dbHelper.closeLink();
                    // With isCollect false, the next app bar offset event replaces this white tint
                    // with the fading button colour.
                    isCollect = false;
                    binding.btnCollect.setImageResource(R.drawable.icon_star_border);
                    binding.btnCollect.setColorFilter(ContextCompat.getColor(DetailsCityActivity.this, R.color.colorWhiteNoDark));
                    // 刷新收藏页面
                    Intent intent = new Intent("refresh_collect_list");
                    intent.putExtra("refresh_state", true);
                    LocalBroadcastManager.getInstance(DetailsCityActivity.this).sendBroadcast(intent);
                    showToast("取消收藏成功");
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                closeLoadingToast();
            }
        });
    }

    // 显示加载框
    private void showLoadingToast() {
        // Any dialog already open is dismissed first, so only one is ever referenced.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    // 隐藏加载框
    private void closeLoadingToast() {
        // Does nothing when no dialog is open, so the onFinished callbacks can call it
        // unconditionally.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // 初始化数据
    private void initData() {
        // 加载资源详情
        RequestParams params = new RequestParams(HttpManger.getResourcesUrl() + "get_city_and_scenic_details");
        // Asks for the city target; the response must contain result.details and result.pager.
        params.addBodyParameter("target", "city");
        params.addBodyParameter("param", selectParam);
        params.addBodyParameter("type", selectType);

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    try {
                        JSONObject arrayData = result.getJSONObject("result");
                        // getJSONObject throws when "details" is missing, which leads to the catch
                        // block and closes the screen.
                        detailsData = arrayData.getJSONObject("details"); // 获取详情页面数据
                        // 更改标题
                        String cityName = detailsData.optString("name");
                        // detailsId must be set before initCollectInfo runs, because that method
                        // queries by it.
                        detailsId = detailsData.optString("id");
                        ImageOptions options = new ImageOptions.Builder()
                                .setFadeIn(true) // 设置 淡入淡出 效果
                                .setLoadingDrawableId(R.drawable.icon_img_loading) // 设置加载中图片
                                .setFailureDrawableId(R.drawable.icon_img_fail) // 设置加载失败图片
                                .build();
                        x.image().bind(binding.ivBackground, detailsData.optString("image_url"), options);
                        binding.tvHeader.setText(cityName);
                        binding.pagerTitle.setText(String.format("%s的热门景点",cityName));
                        binding.cityName.setText(detailsData.optString("details_name"));
                        binding.cityBrief.setText(String.format("  %s",detailsData.optString("brief")));
                        // Run only after detailsId is set; it may fill the star before the button
                        // becomes visible.
                        initCollectInfo();
                        binding.btnCollect.setVisibility(View.VISIBLE);

                        // If "pager" is missing, the header is already filled but the catch block
                        // still closes the screen.
                        pagerData = arrayData.getJSONArray("pager");
                        initRecyclerData();
                    } catch (JSONException e) {
                        showToast("获取数据失败，请稍后再试");
                        // Each failure path closes the screen, since there is no content to show
                        // without the details.
                        finish();
                    }
                } else {
                    showToast(result.optString("msg"));
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络加载失败，请稍后重试");
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                showToast("您取消了操作");
                // A cancelled details request also closes the screen, like an error.
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 初始化收藏信息
    private void initCollectInfo() {
        // Only logged-in users are checked. A user id of "0" or an empty detailsId skips the
        // query, and the read link is closed in both cases.
        if (UserManger.isLogin()) {
            CollectDBHelper dbHelper = CollectDBHelper.getInstance(this, 1);
            dbHelper.openReadLink();
            String userId = UserManger.getUserId();
            if (!userId.equals("0") && !detailsId.isEmpty()) {
                if (dbHelper.query("collectId=" + DatabaseUtils.sqlEscapeString(detailsId) + " AND userId=" + DatabaseUtils.sqlEscapeString(userId) + " AND type=" + "2").size() != 0) {
                    // 城市已被收藏
                    isCollect = true;
                    binding.btnCollect.setImageResource(R.drawable.icon_star_fill);
                    binding.btnCollect.setColorFilter(ContextCompat.getColor(DetailsCityActivity.this, R.color.colorMain));
                }
            }
            dbHelper.closeLink();
        }
    }

    /**
     * Swaps the loading placeholder for the content; both exits of initRecyclerData end here.
     */
    protected void closeLoading() {
        binding.loadingContent.setVisibility(View.GONE);
        binding.mainContent.setVisibility(View.VISIBLE);
        binding.btnCollect.setVisibility(View.VISIBLE);
    }

    private void initRecyclerData() {
        // A missing or empty first page shows the no-data view and marks the last page, so
        // scrolling never asks for more.
        if (pagerData == null || pagerData.length() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataText.setText("这里啥也没有");
            isMaxPage = true;
            closeLoading();
            return;
        }
        for (int i = 0; i < pagerData.length(); i++) {
            try {
                JSONObject item = pagerData.getJSONObject(i);
                CityDetailsBeansScenic itemBean = new CityDetailsBeansScenic();
                // 获取资源id
                itemBean.setId(item.optString("id"));
                // 获取资源图片
                itemBean.setImg(HttpManger.getScenicImageUrl() + item.optString("image_url"));
                // 获取资源位置
                String itemLocation = item.optString("location");
                if (itemLocation.equals("0")) {
                    itemLocation = item.optString("city");
                }
                itemBean.setLocation(itemLocation);
                // 获取景点介绍
                String itemBrief = item.optString("brief");
                if (itemBrief.equals("0")) {
                    itemBrief = "";
                }
                itemBean.setSubtitle(itemBrief);
                // 获取景点等级
                String itemLevel = item.optString("level");
                if (itemLevel.equals("0")) {
                    itemLevel = "";
                }
                itemBean.setLevel(itemLevel);
                // 获取开放时间
                String itemHours = item.optString("open_time");
                if (itemHours.equals("0")) {
                    itemHours = "";
                }
                // 获取资源名称
                itemBean.setName(item.optString("name"));
                recyclerBeans.add(itemBean); // 填充 Adapter 数据
            } catch (JSONException e) {
            }
        }

        // 判断是否为最大页数
        if (pagerData.length() < 30) {
            // The same 30-entry rule as categoricalMoreData: a shorter first page means no more
            // pages to fetch.
            isMaxPage = true;
            binding.tvMore.setText("已经到底了");
        } else {
            isMaxPage = false;
            binding.tvMore.setText("上滑加载更多");
        }
        // The paging prompt is shown only when the first page has at least one entry.
        binding.tvMore.setVisibility(View.VISIBLE);

        // Notifies the adapter across every loaded position, then reveals the content.
        recyclerAdapter.notifyItemRangeChanged(0, recyclerBeans.size());
        closeLoading();
    }

    // 设置沉浸式状态栏
    private void setStatusBar() {
        // 设置沉浸式状态栏
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            // 如果不支持设置深色风格 为了兼容 只能设置为半透明
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    // 窗口焦点变化后回调
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Heights are only measured once the window has focus. The spacer is sized to the
            // header so content starts below it, and the fade distance is the collapsing toolbar
            // height minus the header height, for example 600 − 150 = 450.
            int headerH = binding.header.getHeight();
            ViewGroup.LayoutParams layoutParams = binding.toolbarPerch.getLayoutParams();
            layoutParams.height = headerH;
            binding.toolbarPerch.setLayoutParams(layoutParams);
            int maxScrollOffset = binding.collapsingToolbar.getHeight() - headerH;
            initAppbarLayout(maxScrollOffset);
        }
    }

    // 初始化滚动监听
    private void initAppbarLayout(int maxScrollOffset) {
        // Replaces any earlier listener, since this method runs each time focus is regained.
        if (offsetListener != null) {
            binding.appBar.removeOnOffsetChangedListener(offsetListener);
        }
        binding.appBar.addOnOffsetChangedListener(offsetListener = (appBarLayout, offset) -> {
            // The offset is 0 when the bar is fully expanded and becomes negative as it collapses,
            // so its absolute value measures the distance scrolled.
            int absOffset = Math.abs(offset);

            int headerBGColor;
            int buttonColor;
            int headerColor;

            // 展开状态
            if (absOffset <= 0) {
                // Fully expanded: transparent header and title, with opaque white buttons so they
                // show over the image.
                headerBGColor = Color.argb(0, DetailsCityActivity.this.headerColor, DetailsCityActivity.this.headerColor, DetailsCityActivity.this.headerColor);
                buttonColor = Color.argb(255, 255, 255, 255);
                headerColor = Color.argb(0, 255, 255, 255);
                // 滑动中
            } else if (absOffset < maxScrollOffset) {
                // 设置透明度渐变 从 0 ~ 100%
                int alphaValues = (int) ((absOffset / (float) maxScrollOffset) * 255);
                // 设置背景渐变
                headerBGColor = Color.argb(alphaValues, DetailsCityActivity.this.headerColor, DetailsCityActivity.this.headerColor, DetailsCityActivity.this.headerColor);
                // 设置字体和图标渐变
                buttonColor = Color.argb(alphaValues, DetailsCityActivity.this.buttonColor, DetailsCityActivity.this.buttonColor, DetailsCityActivity.this.buttonColor);
                // The alpha grows in step with the scroll distance: 225 of 450 px gives (225 /
                // 450) × 255 = 127. The title uses buttonColor channels, like the icons.
                headerColor = Color.argb(alphaValues, DetailsCityActivity.this.buttonColor, DetailsCityActivity.this.buttonColor, DetailsCityActivity.this.buttonColor);

                // 折叠状态
            } else {
                // At or past maxScrollOffset everything is opaque. If maxScrollOffset is 0 or
                // less, any non-zero offset lands here.
                headerBGColor = Color.argb(255, DetailsCityActivity.this.headerColor, DetailsCityActivity.this.headerColor, DetailsCityActivity.this.headerColor);
                buttonColor = Color.argb(255, DetailsCityActivity.this.buttonColor, DetailsCityActivity.this.buttonColor, DetailsCityActivity.this.buttonColor);
                headerColor = Color.argb(255, DetailsCityActivity.this.buttonColor, DetailsCityActivity.this.buttonColor, DetailsCityActivity.this.buttonColor);
            }

            binding.header.setBackgroundColor(headerBGColor); // 修改背景颜色
            binding.tvHeader.setTextColor(headerColor); //  修改标题文字颜色
            binding.btnBack.setColorFilter(buttonColor); // 修改返回按钮颜色
            // A collected star keeps its main-colour tint rather than fading with the other icons.
            if (!isCollect) {
                binding.btnCollect.setColorFilter(buttonColor); // 修改收藏按钮颜色
            }

            binding.btnHome.setColorFilter(buttonColor); // 修改主页按钮颜色
        });
    }

    // 点击事件
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.btn_home) {
                // Home goes through ActivityManager.clearActivity, which this screen registered
                // with in initView.
                ActivityManager.clearActivity();
            } else if (id == R.id.btn_collect) {
                // The action depends on isCollect, which initCollectInfo and the two collect
                // callbacks keep in step with the stored state.
                if (isCollect) {
                    cancelCollect();
                } else {
                    addCollect();
                }
            }
        }
    }
}
