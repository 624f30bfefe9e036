/*
 * Shows the app's about page: the customer phone and mail from HttpUrl, the app icon and version
 * name read from the package manager, and links to legal pages. onCreate inflates the binding,
 * then styles the status bar, fills the views and wires one shared click listener whose handler
 * branches on the view id. The version code saved by initView is the state goUpdateApp later
 * depends on, so initView must run before any version click can be handled.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityAboutUsBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.xutils.http.RequestParams;

/**
 * Description: 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    private Activity mActivity;

    private ActivityAboutUsBinding binding;

    /**
     * Stays 0 when the package lookup fails, which goUpdateApp treats as an unknown version.
     */
    int appVersionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mActivity = this;

        setStatusBar();
        initView();
        initClick();
    }

    private void initView() {

        PackageManager pm = getPackageManager();
        binding.tvPhone.setText(HttpUrl.getCustomerPhone());
        binding.tvMail.setText(HttpUrl.getCustomerMail());
        try {
            // Flag 0 asks for no extra package details, since only versionCode and versionName are
            // read.
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            Drawable iconDraw = pm.getApplicationIcon(getPackageName());
            binding.ivLogo.setImageDrawable(iconDraw);
            appVersionCode = info.versionCode;
            // For a versionName of 2.1.0 the label reads V2.1.0.
            binding.tvVersion.setText(String.format("V%s", info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            binding.tvVersion.setText("获取版本信息失败");
        }
    }

    private void initClick() {

        MyClickListener listener = new MyClickListener();
        binding.btnBack.setOnClickListener(listener);
        binding.btnMail.setOnClickListener(listener);
        binding.btnPhone.setOnClickListener(listener);
        binding.btnVersion.setOnClickListener(listener);
        binding.tvAppBeian.setOnClickListener(listener);
        binding.tvAgreement.setOnClickListener(listener);
        binding.tvPrivacy.setOnClickListener(listener);
    }

    private void goUpdateApp() {

        // Blocks the request when initView could not read a version, because the server check
        // needs a real code.
        if (appVersionCode <= 0) {
            showToast("获取版本信息出错");
            return;
        }

        showLoading();
        // Posts the current version code with the platform tag android to the checkAppVersion
        // endpoint. A false state shows the server message, and a true state shows the returned
        // version_log text in a dialog whose only button closes it.
        RequestParams params = new RequestParams(HttpUrl.res() + "checkAppVersion");
        params.addBodyParameter("version", String.valueOf(appVersionCode));
        params.addBodyParameter("type", "android");
        HttpUtils.start().post(params, bean -> {
            if (!bean.state) {
                showToast(bean.msg);
            } else {
                String data = bean.data.optString("version_log");
                new AlertDialog.Builder(mActivity)
                        .setTitle("发现新版本")
                        .setMessage(data + "\n\n请前往应用市场更新")
                        .setPositiveButton("我知道了", (dialog, which) -> {
                        })
                        .show();
            }
            // Runs after either branch, so the loading indicator closes whatever the server
            // answered.
            closeLoading();
        });
    }

    /**
     * Asks for confirmation first, then opens the dialer with the customer number prefilled;
     * ACTION_DIAL does not place the call itself.
     */
    private void goCallPhone() {
        new Alert(mActivity, "即将跳转到拨号界面，是否继续？")
                .setOnClickListener(new Alert.OnClickListener() {
                    @Override
                    public void onClick(boolean isOK) {
                        // 拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HttpUrl.getCustomerPhone()));
                        startActivity(intent);
                    }
                })
                .show();
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // Falls back to a fixed status bar color when the dark theme call reports failure.
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Views whose id matches none of the branches below are ignored.
            int id = v.getId();

            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.btn_phone) {
                goCallPhone();
            } else if (id == R.id.btn_version) {
                goUpdateApp();
            } else if (id == R.id.tv_app_beian) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/"));
                startActivity(intent);
            } else if (id == R.id.btn_mail) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text currently shown in tvMail, which is whatever initView set from
                // HttpUrl.
                ClipData clip = ClipData.newPlainText("label", binding.tvMail.getText());
                cmb.setPrimaryClip(clip);
                showToast("复制成功");
            } else if (id == R.id.tv_agreement) {
                // ShowHtmlActivity receives a page key in the showHtmlUrl extra, user_agreement
                // here or privacy_policy below, rather than a full address.
                Intent s = new Intent(mActivity, ShowHtmlActivity.class);
                s.putExtra("showHtmlUrl", "user_agreement");
                startActivity(s);
            } else if (id == R.id.tv_privacy) {
                Intent s = new Intent(mActivity, ShowHtmlActivity.class);
                s.putExtra("showHtmlUrl", "privacy_policy");
                startActivity(s);
            }
        }
    }
}
