/*
 * Shows whether location and storage or image access are currently granted, and opens the system
 * settings page from either row. The status texts are computed in onCreate and again in onRestart,
 * so they reflect any change made in settings once the user comes back.
 */
package com.telvazo.taketrip;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivitySystemPermissionBinding;
import com.telvazo.taketrip.utils.PermissionPageUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

/**
 * 系统权限管理界面activity
 */
public class SystemPermissionActivity extends BaseActivity {

    private ActivitySystemPermissionBinding binding;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySystemPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBar();
        initClick();
        checkPermissions();
    }

    private void initClick() {
        MyClickListener clickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(clickListener);
        binding.llPermissionStorage.setOnClickListener(clickListener);
        binding.llPermissionLocation.setOnClickListener(clickListener);
    }

    /**
     * 检测权限
     */
    private void checkPermissions() {
        // 检测定位权限
        boolean coarseLocation = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Only ACCESS_COARSE_LOCATION is checked; fine location is not consulted.
        if (coarseLocation) {
            binding.tvPermissionLocation.setText("已开启");
        } else {
            binding.tvPermissionLocation.setText("去设置");
        }
        // 检测存储权限
        String STORAGE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        boolean storage = ContextCompat.checkSelfPermission(this,
                STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (storage) {
            binding.tvPermissionStorage.setText("已开启");
        } else {
            binding.tvPermissionStorage.setText("去设置");
        }
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.ll_permission_storage || id == R.id.ll_permission_location) {
                // 跳转权限设置页面
                PermissionPageUtils.goToSetting(SystemPermissionActivity.this);
            }
        }
    }

    // 设置状态栏
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rechecks after returning from the settings screen, because onCreate does not run again
        // for the same instance.
        checkPermissions();
    }
}
