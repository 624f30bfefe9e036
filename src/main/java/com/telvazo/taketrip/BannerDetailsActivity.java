/*
 * Shows a banner's detail page built from Intent extras: a title and a single image that xUtils
 * loads from the "details" value. A bottom button opens PlanRouteActivity and passes the banner's
 * location as the "dest" extra.
 */
package com.telvazo.taketrip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityBannerDetailsBinding;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.xutils.x;

public class BannerDetailsActivity extends BaseActivity {

//    顶部自定义拼接，内容页为纯图片展示，底部单独跳转到规划方案，参数携带指定目的地位置，并做本页面的信息初始化

    private ActivityBannerDetailsBinding binding;
    private String location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBannerDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBar();
        initData();
        initClick();
    }

    /**
     * Every extra is optional: a missing or empty one leaves that view's layout default. location
     * is kept in a field for openPlanRoute.
     */
    private void initData() {
        location = getIntent().getStringExtra("location");
        String title = getIntent().getStringExtra("title");
        String details = getIntent().getStringExtra("details");

        if (!TextUtils.isEmpty(location)) {
            binding.btnBottom.setText(String.format("定制前往”%s”的旅行线路", location));
        }
        if (!TextUtils.isEmpty(title)) {
            binding.headerTitle.setText(title);
        }
        if (!TextUtils.isEmpty(details)) {
            // "details" is used as the image address that xUtils loads into contentImage.
            x.image().bind(binding.contentImage, details);
        }
    }

    private void initClick() {
        MyClickListener listener = new MyClickListener();
        binding.btnBack.setOnClickListener(listener);
        binding.btnBottom.setOnClickListener(listener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.btn_bottom) {
                openPlanRoute();
            }
        }
    }

    /**
     * Without a location the route screen opens with no "dest" extra.
     */
    private void openPlanRoute() {
        Intent intent = new Intent(this, PlanRouteActivity.class);
        if (!TextUtils.isEmpty(location)) {
            intent.putExtra("dest", location);
        }
        startActivity(intent);
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
