/*
 * Shows the details of one offline activity whose id arrives in the launching intent under
 * "socialize_id", fetched by a single POST to the resources endpoint. onCreate sets up the status
 * bar and the listeners first, then starts the request. On success the returned socialize_details
 * object is kept in result_data and rendered into the views, and onFinished hides the loading
 * layer whether the call succeeded or failed. The sign-up button reads result_data, so it does
 * nothing until the response has arrived; after that it forwards title, place, date and price to
 * the confirmation screen. Scrolling fades the header in over mHeight pixels, a distance measured
 * once the window has focus.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivitySocializeDetailsBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.ui.BottomPersonalServers;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.DateUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 玩·线下活动详情页面activity
 */
public class SocializeDetailsActivity extends BaseActivity {

    private ActivitySocializeDetailsBinding binding;
    private Activity mActivity;

    /**
     * 活动Id
     */
    private String socializeId;

    /**
     * Scroll distance in pixels over which the header goes from transparent to opaque. It stays 0
     * until the window first gains focus, and while it is 0 any scroll past the top jumps straight
     * to the opaque colours.
     */
    private int mHeight;

    /**
     * The socialize_details object from the last successful response. It is null until then, and
     * openSocializeConfirm uses that to ignore taps that come too early.
     */
    private JSONObject result_data;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        binding = ActivitySocializeDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBar();
        initClick();
        initViewData();
    }

    // 初始化界面数据
    private void initViewData() {
        // A missing or empty id closes the page at once, because no request can be built without
        // it.
        socializeId = getIntent().getStringExtra("socialize_id");
        if (TextUtils.isEmpty(socializeId)) {
            showToast("获取信息失败");
            finish();
            return;
        }
        getSocializeInfo();
    }

    private void getSocializeInfo() {
        RequestParams params = new RequestParams(HttpManger.getResourcesUrl() + "get_socialize_activity_details");
        params.addBodyParameter("socialize_id", socializeId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // optBoolean yields false when "state" is absent, so a malformed response takes
                // the else branch and toasts its "msg".
                boolean state = jsonObject.optBoolean("state");
                if (state) {
                    try {
                        // Both nested objects are required. If either is missing, the
                        // JSONException is swallowed, leaving result_data null and the views
                        // unfilled once the loading layer is hidden.
                        result_data = jsonObject.getJSONObject("result").getJSONObject("socialize_details");
                        initView(result_data);
                    } catch (JSONException e) {
                    }
                } else {
                    showToast(jsonObject.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error and cancellation alike, so the loading
                // layer is removed on every outcome.
                closeLoading();
            }
        });
    }

    private void initView(JSONObject jsonObject) {
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setFadeIn(true)
                .setLoadingDrawableId(R.drawable.icon_img_loading)
                .setFailureDrawableId(R.drawable.icon_img_fail)
                .build();
        x.image().bind(binding.image, jsonObject.optString("image"), imageOptions);
        x.image().bind(binding.detailsImage, jsonObject.optString("details_image"), imageOptions);
        binding.price.setText(jsonObject.optString("activity_price"));
        binding.title.setText(jsonObject.optString("title_details"));
        binding.subtitle.setText(jsonObject.optString("subtitle_details"));
        binding.activityLocation1.setText(jsonObject.optString("activity_location"));
        binding.enrollment.setText(jsonObject.optString("population"));
        // Joins the formatted activity_date stamp and the raw activity_time string with one space.
        binding.gatherTime.setText(String.format("%s %s", DateUtils.shortStampToString(jsonObject.optLong("activity_date")), jsonObject.optString("activity_time")));
        binding.traffic.setText(jsonObject.optString("activity_traffic"));
        binding.briefActivityLocation.setText(jsonObject.optString("activity_location"));
        binding.briefActivityDays.setText(String.format("%s天", jsonObject.optString("activity_days")));
        binding.briefStartLocation.setText(jsonObject.optString("activity_start_location"));
        binding.tripDetails.setText(jsonObject.optString("activity_trip_details"));
        // 费用包含
        binding.costContain.setText(jsonObject.optString("activity_cost_contain"));
        binding.costContainNo.setText(jsonObject.optString("activity_cost_contain_no"));

        // optInt returns 0 for absent keys, so when neither count is present 0 >= 0 holds and the
        // button is disabled. Equal counts also disable it, for example population 12 with
        // max_population 12.
        if (jsonObject.optInt("population") >= jsonObject.optInt("max_population")) {
            binding.btnApplication.setText("报名人数已满");
            binding.btnApplication.setEnabled(false);
        }
    }

    /**
     * 关闭loading layout
     */
    protected void closeLoading() {
        binding.loadingContent.setVisibility(View.GONE);
    }

    private void initClick() {
        // v1 is the grey level of the header background and v2 that of the icon and title. Night
        // mode gives a black bar with white foreground, and day mode gives the reverse.
        int v1;
        int v2;
        if (AppUtils.isNight(mActivity)) {
            v1 = 0;
            v2 = 255;
        } else {
            v1 = 255;
            v2 = 0;
        }
        // 根据滚动距离渐变标题栏背景与前景颜色
        binding.scrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int abScrollY = Math.abs(scrollY);
            int color = 0;
            int color2 = 0;
            int color3 = 0;
            // At the very top the bar is fully transparent, the back arrow is opaque white over
            // the image, and the title is invisible.
            if (abScrollY <= 0) {
                color = Color.argb(0, v1, v1, v1);
                color2 = Color.argb(255, 255, 255, 255);
                color3 = Color.argb(0, 255, 255, 255);
                binding.header.setElevation(0);
            } else if (abScrollY < mHeight) {
                // Alpha grows linearly with scroll: with mHeight 432 and scrollY 108, (108 / 432)
                // * 255 = 63.75, which truncates to 63. Elevation is left as it was while in this
                // band.
                int red = (int) (((float) abScrollY / mHeight) * 255f);
                color = Color.argb(red, v1, v1, v1);
                color2 = Color.argb(red, v2, v2, v2);
                color3 = Color.argb(red, v2, v2, v2);
            } else {
                color = Color.argb(255, v1, v1, v1);
                color2 = Color.argb(255, v2, v2, v2);
                color3 = Color.argb(255, v2, v2, v2);
                // Past mHeight everything is opaque and the bar gets its shadow. Elevation is only
                // changed at the two ends of the range.
                binding.header.setElevation(10);
            }
            binding.header.setBackgroundColor(color);
            binding.btnBack.setColorFilter(color2);
            binding.tvHeader.setTextColor(color3);
        });

        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnCustomer.setOnClickListener(myClickListener);
        binding.btnHelp.setOnClickListener(myClickListener);
        binding.btnApplication.setOnClickListener(myClickListener);
        binding.btnRefundPolicy.setOnClickListener(myClickListener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.btn_refund_policy) {
                Intent intent = new Intent(mActivity, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl", "socialize_refund_policy");
                startActivity(intent);
            } else if (id == R.id.btn_customer) {
                openCustomerSwitch();
            } else if (id == R.id.btn_help) {
                Intent intent = new Intent(mActivity, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl", "help_socialize");
                startActivity(intent);
            } else if (id == R.id.btn_application) {
                openSocializeConfirm();
            }
        }
    }

    private void openSocializeConfirm() {
        if (result_data == null) {
            return;
        }
        // The button may still be enabled from the initial state, so fullness is checked again
        // here before the login check.
        if (result_data.optInt("population") >= result_data.optInt("max_population")) {
            showToast("报名人数已满！");
            return;
        }
        // A logged-out user is sent to the login screen and this method returns, so nothing here
        // resumes the sign-up afterwards.
        if (!UserManger.isLogin()) {
            showToast("未登录！请先登录后再报名");
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(mActivity, SocializesConfirmActivity.class);
        intent.putExtra("socialize_id", socializeId);
        intent.putExtra("socialize_title", result_data.optString("title_details"));
        intent.putExtra("socialize_location", result_data.optString("activity_location"));
        // Date, time and day count are packed into one display string, which the confirmation page
        // sets as text without parsing it.
        intent.putExtra("socialize_date", String.format("%s %s 共%s天",
                DateUtils.shortStampToString(result_data.optLong("activity_date")),
                result_data.optString("activity_time"),
                result_data.optString("activity_days")));
        // Sent as an int via optInt, so a missing or non-numeric price arrives as 0, which the
        // confirmation page reports as a failed price lookup.
        intent.putExtra("socialize_price", result_data.optInt("activity_price"));
        startActivity(intent);
    }

    /**
     * 打开切换客服方式弹窗
     */
    private void openCustomerSwitch() {
        BottomPersonalServers bottomPersonalServers = new BottomPersonalServers(mActivity).setOnClickListener(value -> {
            // Choice 1 opens the WeChat customer-service chat and choice 2 opens the dialer; any
            // other value does nothing.
            if (value == 1) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                int wxSdkVersion = api.getWXAppSupportAPI();
                // The chat request is sent only when the installed WeChat reports a supported API
                // level at least this high. Otherwise the user is pointed to phone support.
                if (wxSdkVersion >= 671090490) {

                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 开发者设置的 URL
                    api.sendReq(req);
                } else {
                    showToast("您未安装微信或版本暂不支持，请使用电话客服");
                }
            } else if (value == 2) {
                // ACTION_DIAL only fills in the dialer and leaves placing the call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HttpManger.getCustomerPhone()));
                startActivity(intent);
            }
        });
        bottomPersonalServers.show();
    }

    // 设置状态栏
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // If the dark status-bar theme cannot be applied, a semi-transparent black bar colour is
        // set instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Header height is only known after layout, which is why it is measured here rather
            // than in onCreate. For example, 200dp as 600 px minus a 168 px header gives mHeight
            // 432. The value is recomputed each time focus returns.
            int headerHeight = binding.header.getHeight();
            mHeight = AppUtils.dp2px(200) - headerHeight;
        }
    }

}
