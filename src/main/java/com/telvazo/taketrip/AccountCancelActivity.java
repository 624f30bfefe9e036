/*
 * Lets a signed-in user delete their account after ticking an agreement checkbox and confirming a
 * dialog. The submit button starts disabled and tinted with colorBreak, and the checkbox listener
 * switches it between enabled with colorMain and disabled with colorBreak. On confirmation
 * goCancelAccount posts a token-bearing request. On success it wipes the stored login data and
 * tells other screens through a local broadcast before closing.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityAccountCancelBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.xutils.http.RequestParams;

/**
 * Description: 注销账号
 */
public class AccountCancelActivity extends BaseActivity {

    private Activity mActivity;

    private ActivityAccountCancelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountCancelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mActivity = this;

        setStatusBar();
        initView();
        initClick();
    }

    private void initView() {

        // Keeps submit locked until the checkbox listener sees a checked state; the disabled look
        // uses colorBreak.
        binding.submit.setEnabled(false);
        binding.submit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBreak)));
    }

    private void initClick() {

        MyClickListener listener = new MyClickListener();

        binding.cancel.setOnClickListener(listener);
        binding.submit.setOnClickListener(listener);
        binding.agreeCheck.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                binding.submit.setEnabled(true);
                binding.submit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorMain)));
            } else {
                binding.submit.setEnabled(false);
                binding.submit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBreak)));
            }
        });
    }

    private void goCancelAccount() {

        showLoading();
        RequestParams params = new RequestParams(HttpUrl.account() + "cancelAccount");
        // Sends the request with the user's token; loading is closed before branching, so it also
        // ends on failure.
        HttpUtils.start().postWithToken(params, bean -> {
            closeLoading();
            if (bean.state) {

                // 清除登录信息
                SharedPreferences sp = getSharedPreferences("login_sp_info", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.apply();
                UserManger.clear();
                // 关于账号的广播
                Intent intent = new Intent("reg_broad_type_account");
                intent.putExtra("reg_broad_intent_flag", BroadString.USER_ACCOUNT_CANCEL);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);

                // 提示信息
                new Alert(mActivity, "您已成功注销账号，感谢您的使用与支持，" +
                        "如您需要再次使用我们的APP需要重新注册登录", false)
                        .setOnClickListener(isOK -> finish())
                        .show();
            } else {
                // On failure the screen stays open and shows the server's message.
                showToast(bean.msg);
            }
        });
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(mActivity);
        // Uses the same fixed fallback color as the about page when the dark status bar theme
        // cannot be applied.
        if (!StatusBarUtils.setStatusBarDarkTheme(mActivity)) {
            StatusBarUtils.setStatusBarColor(mActivity, 0x55000000);
        }
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.cancel) {
                finish();
            } else if (id == R.id.submit) {

                // Repeats the checkbox rule at click time, so confirmation never opens while
                // unchecked even though the button is normally disabled then.
                if (!binding.agreeCheck.isChecked()) {
                    showToast("请阅读须知并勾选同意");
                    return;
                }

                // The cancel request is sent only from this confirmation dialog's callback.
                new Alert(mActivity, "您确定要注销账号吗？该操作不可逆")
                        .setOnClickListener(isOK -> goCancelAccount())
                        .show();
            }
        }
    }
}
