/*
 * Settings screen that shows the current cache size and opens the about, permission, account and
 * HTML document pages. It also handles cache clearing and logout. One shared click listener routes
 * each row by view id, and both cache clearing and logout go through a confirmation AlertDialog
 * before acting. Logout wipes stored and in-memory login data, notifies other screens through a
 * local "refresh_user_data" broadcast, then closes this screen.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivitySettingBinding;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.utils.CacheDataUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;

    /**
     * Holds the same object as this, so lambdas can pass the activity as a Context to the dialog
     * builder and to LocalBroadcastManager.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mActivity = this;
        setStatusBar();
        initCacheSize();
        initClick();
    }

    /**
     * Fills the cache label from CacheDataUtils, and any exception it throws is rethrown
     * unchecked. It runs again after clearing, so the label shows the new size.
     */
    private void initCacheSize() {
        try {
            String cacheSize = CacheDataUtils.getTotalCacheSize(this);
            binding.tvCache.setText(cacheSize);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void initClick() {
        SettingActivity.MyClickListener listener = new SettingActivity.MyClickListener();
        binding.btnBack.setOnClickListener(listener);
        binding.llAboutUs.setOnClickListener(listener);
        binding.llClearCache.setOnClickListener(listener);

        binding.llSystemPermission.setOnClickListener(listener);
        binding.llInformationShareList.setOnClickListener(listener);
        binding.llInformationCollectList.setOnClickListener(listener);
        binding.llUserAgreement.setOnClickListener(listener);
        binding.llPrivacyPolicy.setOnClickListener(listener);
        binding.settingAccountSafe.setOnClickListener(listener);
        binding.settingLoginOut.setOnClickListener(listener);
    }


    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.ll_about_us) {
               Intent intent =  new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
            } else if (id == R.id.ll_clear_cache) {
                goClearCache();
            } else if (id == R.id.ll_system_permission) {
                Intent intent =  new Intent(SettingActivity.this, SystemPermissionActivity.class);
                startActivity(intent);
            }else if (id == R.id.ll_user_agreement) {
                // Each document row opens ShowHtmlActivity with a page key under "showHtmlUrl";
                // the four rows differ only in that key.
                Intent intent =  new Intent(SettingActivity.this, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl","user_agreement");
                startActivity(intent);
            }else if (id == R.id.ll_privacy_policy) {
                Intent intent =  new Intent(SettingActivity.this, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl","privacy_policy");
                startActivity(intent);
            }else if (id == R.id.ll_information_share_list) {
                Intent intent =  new Intent(SettingActivity.this, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl","information_share_list");
                startActivity(intent);
            }else if (id == R.id.ll_information_collect_list) {
                Intent intent =  new Intent(SettingActivity.this, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl","information_collect_list");
                startActivity(intent);
            }else if (id == R.id.setting_account_safe) {
                // Account safety needs a logged-in user; otherwise only a toast is shown.
                if (!UserManger.isLogin()){
                    showToast("未登录");
                    return;
                }
                Intent intent =  new Intent(SettingActivity.this, AccountSafeActivity.class);
                startActivity(intent);
            }else if (id == R.id.setting_login_out) {
                loginOut();
            }
        }
    }

    /**
     * When not logged in, this only shows a toast. On confirm, the "login_sp_info" preferences are
     * cleared (apply writes asynchronously) and every UserManger field is reset to "0" before the
     * broadcast, so receivers reading UserManger see the logged-out state.
     */
    private void loginOut(){
        if (!UserManger.isLogin()){
            showToast("未登录");
            return;
        }
        new AlertDialog.Builder(mActivity).setTitle("提示")
                .setMessage("您确定要退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出登录", (dialogInterface, i) -> {
                    //清除存储的登录信息
                    SharedPreferences.Editor editor = getSharedPreferences("login_sp_info",MODE_PRIVATE).edit();
                    editor.clear();
                    editor.apply();
                    //重置登录信息
                    UserManger.setLogin(false);
                    UserManger.setUserId("0");
                    UserManger.setUserToken("0");
                    UserManger.setUserPhone("0");
                    UserManger.setUserWechat("0");
                    UserManger.setUserName("0");
                    UserManger.setUserLoginTime("0");
                    UserManger.setUserGender("0");
                    UserManger.setUserHead("0");

                    //发送广播
                    Intent intent = new Intent("refresh_user_data");
                    // Receivers of "refresh_user_data" get refresh_type set to "login_out".
                    intent.putExtra("refresh_type","login_out");
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                    showToast("退出登录成功！");
                    finish();
                }).show();
    }


    /**
     * The cache is cleared only from the positive button; "取消" closes the dialog with no change.
     */
    private void goClearCache() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("清除缓存");
        dialog.setMessage("此操作会导致部分本地浏览记录清除，是否继续？");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", (dialog1, which) -> {
            CacheDataUtils.clearAllCache(SettingActivity.this);
            SettingActivity.this.showToast("清除成功");
            //重新赋值
            initCacheSize();
        });
        dialog.show();
    }

    private void setStatusBar() {
        //设置透明
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格，则设置半透明黑色
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }


}
