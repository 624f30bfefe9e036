/*
 * Shows one scenic spot's details and lets the logged-in user add it to or remove it from their
 * collection. The spot id comes from the launching intent, and initData posts it to the resources
 * service. A successful reply fills detailsData and detailsId, renders the view, and reads the
 * local collect table to set the star's initial state. Star clicks call the collect service first.
 * Only after the server confirms do they update the local CollectDBHelper table, flip isCollect,
 * restyle the button and broadcast "refresh_collect_list" so listening screens can reload.
 */
package com.telvazo.taketrip;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityDetailsScenicBinding;
import com.telvazo.taketrip.datebase.CollectDBHelper;
import com.telvazo.taketrip.datebase.CollectInfo;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.ActivityManager;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class DetailsScenicActivity extends BaseActivity {

    private ActivityDetailsScenicBinding binding;
    
    /**
     * Spot id read from the "select_param" extra. It is sent as "param" with type "id", so the
     * server looks the spot up by id.
     */
    private String selectParam;

    /**
     * Stays null until the details reply is parsed. It is then used as collect_id in every collect
     * request and in every local table query or delete.
     */
    private String detailsId;
    /**
     * Stays null until details load, so addCollect refuses to run before then.
     */
    private JSONObject detailsData;

    /**
     * Whether the brief text is currently expanded to full length or clipped to three lines.
     */
    private boolean isMore = false;
    /**
     * Set from the local collect table when details load, and flipped only after the server
     * confirms an add or cancel. The star click uses it to choose between addCollect and
     * cancelCollect.
     */
    private boolean isCollect = false;
    /**
     * At most one dialog is referenced at a time; showLoadingToast replaces any existing one and
     * closeLoadingToast clears it.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailsScenicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        initView();
        initClick();
    }

    /**
     * A null intent shows a failure toast and closes the screen. Otherwise the details request
     * starts at once.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            selectParam = intent.getStringExtra("select_param");
            initData();
            // The activity is registered with ActivityManager, whose clearActivity is what the
            // home button calls.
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

    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.btn_back) {
                finish();
            } else if (viewId == R.id.btn_home) {
                ActivityManager.clearActivity();
            } else if (viewId == R.id.btn_collect) {
                if (isCollect) {
                    cancelCollect();
                } else {
                    addCollect();
                }
            }
        }
    }

    /**
     * The checks run in order: login, then user info, then loaded details. Each failure shows a
     * toast and sends no request.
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

        // Joined with no separator, so city "A" and location "B" give the subtitle "AB".
        String subtitle = detailsData.optString("city") + detailsData.optString("location");

        showLoadingToast();

        RequestParams post = new RequestParams(HttpManger.getCollectUrl() + "add_collect");
        post.addBodyParameter("type", "3");
        post.addBodyParameter("user_id", UserManger.getUserId());
        post.addBodyParameter("collect_id", detailsId);
        post.addBodyParameter("title", detailsData.optString("name"));
        post.addBodyParameter("subtitle", subtitle);
        // The full image URL is stored, not the bare file name from the details reply.
        post.addBodyParameter("image_url", HttpManger.getScenicImageUrl() + detailsData.optString("image_url"));
        x.http().post(post, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.optBoolean("state")) {
                    JSONObject result = jsonObject.optJSONObject("result");
                    CollectDBHelper collectDBHelper = CollectDBHelper.getInstance(DetailsScenicActivity.this, 1);
                    collectDBHelper.openWriteLink();
                    CollectInfo collectInfo = new CollectInfo();
                    // The write link is already open here, so it is closed before returning.
                    if (result == null) {
                        showToast("网络繁忙，请稍后再试");
                        collectDBHelper.closeLink();
                        return;
                    }
                    // The local row is built from the fields the server echoes back, not from the
                    // values this method sent.
                    collectInfo.type = result.optInt("type");
                    collectInfo.user_id = result.optString("user_id");
                    collectInfo.collect_id = result.optString("collect_id");
                    collectInfo.title = result.optString("title");
                    collectInfo.subtitle = result.optString("subtitle");
                    collectInfo.image_url = result.optString("image_url");
                    collectDBHelper.insert(collectInfo);
                    collectDBHelper.closeLink();
                    isCollect = true;
                    binding.btnCollect.setImageResource(R.drawable.icon_star_fill);
                    binding.btnCollect.setColorFilter(ContextCompat.getColor(DetailsScenicActivity.this, R.color.colorMain));

                    // Other screens can listen for this local broadcast to reload their collect
                    // lists.
                    Intent intent = new Intent("refresh_collect_list");
                    intent.putExtra("refresh_state", true);
                    LocalBroadcastManager.getInstance(DetailsScenicActivity.this).sendBroadcast(intent);

                    showToast("收藏成功");
                } else {
                    showToast(jsonObject.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络错误，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the dialog is
                // dismissed on every outcome.
                closeLoadingToast();
            }
        });
    }

    /**
     * Unlike addCollect, this does not check detailsData. It relies on detailsId, which the star
     * can only reach after details have loaded.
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

        RequestParams post = new RequestParams(HttpManger.getCollectUrl() + "cancel_collect");
        post.addBodyParameter("type", "3");
        post.addBodyParameter("user_id", UserManger.getUserId());
        post.addBodyParameter("collect_id", detailsId);
        x.http().post(post, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.optBoolean("state")) {
                    CollectDBHelper collectDBHelper = CollectDBHelper.getInstance(DetailsScenicActivity.this, 1);
                    collectDBHelper.openWriteLink();
                    // Both ids are SQL-escaped. The type value "3" must match the type sent in
                    // add_collect, or the local row would not be found.
                    String where = "collectId=" + DatabaseUtils.sqlEscapeString(detailsId)
                            + " AND userId=" + DatabaseUtils.sqlEscapeString(UserManger.getUserId()) + " AND type=" + "3";
                    collectDBHelper.delete(where);
                    collectDBHelper.closeLink();
                    isCollect = false;
                    binding.btnCollect.setImageResource(R.drawable.icon_star_border);
                    binding.btnCollect.setColorFilter(ContextCompat.getColor(DetailsScenicActivity.this, R.color.colorWhiteNoDark));

                    Intent intent = new Intent("refresh_collect_list");
                    intent.putExtra("refresh_state", true);
                    LocalBroadcastManager.getInstance(DetailsScenicActivity.this).sendBroadcast(intent);

                    showToast("取消收藏成功");
                } else {
                    showToast(jsonObject.optString("msg"));
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络错误，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                closeLoadingToast();
            }
        });
    }

    /**
     * Any dialog still showing is dismissed before a new one is created, so repeated taps never
     * leave an orphaned dialog.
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
     * A reply with state false only shows the server's message and leaves the screen open. A JSON
     * error or network error closes it.
     */
    private void initData() {
        RequestParams requestParams = new RequestParams(HttpManger.getResourcesUrl() + "get_city_and_scenic_details");
        requestParams.addBodyParameter("target", "scenic");
        requestParams.addBodyParameter("param", selectParam);
        requestParams.addBodyParameter("type", "id");
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.optBoolean("state")) {
                    try {
                        // getJSONObject throws when "result" or "details" is missing, which leads
                        // to the catch and closes the screen.
                        JSONObject result = jsonObject.getJSONObject("result");
                        detailsData = result.getJSONObject("details");
                        detailsId = detailsData.optString("id");
                        initDetailsView();
                        initCollectInfo();
                        // The star is made visible only here, after detailsId and detailsData are
                        // set.
                        binding.btnCollect.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        showToast("获取数据失败，请稍后再试");
                        finish();
                    }
                } else {
                    showToast(jsonObject.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络错误，请稍后再试");
                finish();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            // Hides the full-screen loading view on every outcome, including a failed request.
            @Override
            public void onFinished() {
                closeLoading();
            }
        });
    }

    /**
     * Fields that hold the string "0" are treated as absent and shown as placeholder text.
     */
    private void initDetailsView() {
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setFadeIn(true)
                .setLoadingDrawableId(R.drawable.icon_img_loading)
                .setFailureDrawableId(R.drawable.icon_img_fail).build();
        x.image().bind(binding.img, HttpManger.getScenicImageUrl() + detailsData.optString("image_url"), imageOptions);

        binding.scenicName.setText(detailsData.optString("name"));
        binding.scenicBrief.setText(detailsData.optString("brief"));

        String briefDetails = detailsData.optString("brief_details");
        String address = detailsData.optString("address");
        String openTime = detailsData.optString("open_time");
        String level = detailsData.optString("level");

        if (level.equals("0")) {
            level = "暂无信息";
        }

        // With no brief, the expand toggle is hidden and no click listener is attached.
        if (briefDetails.equals("0")) {
            binding.more.setVisibility(View.GONE);
            briefDetails = "暂无简介信息";
        } else {
            // Each tap toggles between unlimited lines and three lines, and swaps the toggle's
            // label to match.
            binding.more.setOnClickListener((View view) -> {
                if (!isMore) {
                    binding.more.setText("收起");
                    binding.brief.setMaxLines(Integer.MAX_VALUE);
                    isMore = true;
                } else {
                    binding.more.setText("全文");
                    binding.brief.setMaxLines(3);
                    isMore = false;
                }
            });
        }

        if (address.equals("0")) {
            address = "暂无地址信息";
        }

        if (openTime.equals("0")) {
            openTime = "暂无信息";
        }

        binding.level.setText(level);
        binding.brief.setText(briefDetails);
        binding.address.setText(address);
        binding.openTime.setText(openTime);
    }

    protected void closeLoading() {
        binding.loading.setVisibility(View.INVISIBLE);
    }

    /**
     * The initial star state comes only from the local collect table, not from the server.
     * Logged-out users always start with an unfilled star.
     */
    private void initCollectInfo() {
        if (UserManger.isLogin()) {
            CollectDBHelper collectDBHelper = CollectDBHelper.getInstance(this, 1);
            collectDBHelper.openReadLink();
            String userId = UserManger.getUserId();
            // A user id of "0" or an empty detailsId skips the query, so no row can match.
            if (!userId.equals("0") && !detailsId.isEmpty()
                    && collectDBHelper.query("collectId=" + DatabaseUtils.sqlEscapeString(detailsId)
                    + " AND userId=" + DatabaseUtils.sqlEscapeString(userId) + " AND type=" + "3").size() != 0) {
                isCollect = true;
                binding.btnCollect.setImageResource(R.drawable.icon_star_fill);
                binding.btnCollect.setColorFilter(ContextCompat.getColor(this, R.color.colorMain));
            }
            collectDBHelper.closeLink();
        }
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
