/*
 * Lets a logged-in user replace the bound phone number. The screen shows the current number
 * masked, requests an SMS code for a new number, and then binds that number. Binding takes two
 * requests: getBindPhoneToken posts to the sign service for a token, and its success handler
 * passes that token, the phone and the code to postRequestBindPhone. The loading dialog is opened
 * by the token request and closed by whichever step ends the chain. A one-second Timer counts the
 * get-code button down from 60, and the number that received the code is remembered so a different
 * number cannot be bound with it.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityReplacePhoneBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ReplacePhoneActivity extends BaseActivity {

    private ActivityReplacePhoneBinding binding;
    private Activity mActivity;
    /**
     * Raw, unmasked current number, or a placeholder when it is unbound or the user is logged out;
     * getCode and goBind compare the typed number against it, so it must never hold the masked
     * form.
     */
    private String old_phone;
    private LoadingDialog loadingDialog;
    /**
     * Seconds left in the countdown; startCountdown sets it to 60 and each timer tick decrements
     * it on the UI thread.
     */
    private int time;
    /**
     * Number the last successful code request went to; it stays null until then, and goBind skips
     * the mismatch check while it is null.
     */
    private String get_code_phone;
    /**
     * Kept so that a new countdown or onDestroy can cancel the running timer.
     */
    private Timer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReplacePhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mActivity = this;

        setStatusBar();
        // Sets old_phone, which the get-code and bind checks later compare against.
        initUserData();
        initClick();
        initEditTextListen();
    }

    private void initClick() {
        // One listener serves all three buttons and dispatches on the clicked view's id.
        MyClickListener m = new MyClickListener();
        binding.btnClose.setOnClickListener(m);
        binding.btnGetCode.setOnClickListener(m);
        binding.btnBind.setOnClickListener(m);
    }


    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.btn_close) {
                finish();
            } else if (i == R.id.btn_get_code) {
                getCode();
            } else if (i == R.id.btn_bind) {
                goBind();
            }
        }
    }


    //初始化用户信息
    private void initUserData() {
        if (UserManger.isLogin()) {
            old_phone = UserManger.getUserPhone();
            // A stored value of "0" means no number is bound; it becomes the placeholder, which
            // changPhoneNumber returns unchanged.
            if (old_phone.equals("0")) {
                old_phone = "未绑定";
            }
            initUserView(changPhoneNumber(old_phone));
        } else {
            // old_phone also gets a placeholder here, but getCode and goBind stop at their login
            // check before they compare against it.
            old_phone = "未登录";
            initUserView("未登录");
        }
    }


    //手机号码隐藏中间四位
    private String changPhoneNumber(String phone) {
        // Keeps the first three and the last four of eleven characters, so "12345678901" becomes
        // "123****8901"; input of ten characters or fewer yields an empty string, and anything
        // past the eleventh character is dropped.
        if (phone.equals("未绑定")) return phone;
        StringBuilder sb = new StringBuilder();
        if (phone.length() > 10) {
            sb.append(phone, 0, 3);
            String middle_text = phone.substring(3, 7);
            // The substring is replaced as a whole, so the result is always exactly four asterisks
            // whatever the digits are.
            String secretPhone = middle_text.replace(middle_text, "****");
            sb.append(secretPhone);
            sb.append(phone.substring(7, 11));

            return String.valueOf(sb);
        }
        return "";
    }

    //初始化用户信息UI
    private void initUserView(String view_phone) {
        binding.oldPhone.setText(view_phone);
    }


    //获取验证码
    private void getCode() {
        // Checks run in a fixed order: login, cached user info, empty input, number format, then
        // sameness with the current number; each failure shows a toast and returns before any
        // request is made.
        if (!UserManger.isLogin()) {
            showToast("未登录");
            return;
        }
        if (!UserManger.checkInfo()) {
            showToast("获取用户信息失败，请重新登录后再试");
            return;
        }
        String phone = String.valueOf(binding.etPhone.getText());

        if (phone.length() == 0) {
            showToast("请输入手机号");
            editTextErrorShake(binding.etPhone);
            return;
        }
        if (AppUtils.isNoPhoneNumber(phone)) {
            showToast("手机号输入错误，请检查");
            editTextErrorShake(binding.etPhone);
            return;
        }
        // The comparison uses the raw old number, so entering the current number again is refused.
        if (phone.equals(old_phone)) {
            showToast("新手机号与旧手机号不能相同");
            return;
        }

        //发送验证码
        postRequestGetPhoneCode(phone);
    }

    //显示加载界面
    protected void showLoading() {
        // Dismisses any earlier dialog first, so the field refers to at most one visible dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    //关闭加载
    protected void closeLoading() {
        // The field is nulled, so a second call does nothing; the bind chain relies on this
        // because several paths call it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    private void postRequestGetPhoneCode(String phone) {
        showLoading();
        RequestParams rp = new RequestParams(HttpManger.getAccountUrl() + "get_phone_code");
        rp.addBodyParameter("phone", phone);
        rp.addBodyParameter("check_user_data", "true");
        x.http().post(rp, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean state = result.optBoolean("state");
                if (state) {
                    // The number is recorded only on success, so a failed request keeps the
                    // previously recorded number.
                    ReplacePhoneActivity.this.get_code_phone= phone;
                    startCountdown();
                    showToast("发送成功");
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络链接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success and after error alike, so the dialog opened at the start of
                // this request is always closed here.
                closeLoading();
            }
        });
    }


    private void startCountdown() {
        // The counter is reset before any old timer is cancelled, so a restarted countdown begins
        // again at 60.
        time = 60;
        //设置60秒倒计时
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The task captures this local Timer, so it cancels its own Timer even after
        // countdownTimer points to a newer one.
        Timer timer = new Timer();
        countdownTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so all button changes are
                // posted to the UI thread.
                runOnUiThread(() -> {
                    // With no initial delay, the first tick shows "60S" and disables the button;
                    // ticks at 59 down to 1 follow, and the tick that sees 0 re-enables the button
                    // with the retry text about 60 seconds after the first.
                    if (time <= 0) {
                        // Cancels both the task and its Timer so that no further ticks are queued.
                        cancel();
                        timer.cancel();
                        binding.btnGetCode.setEnabled(true);
                        binding.btnGetCode.setBackgroundColor(ContextCompat.getColor(ReplacePhoneActivity.this, R.color.colorMain));
                        binding.btnGetCode.setText("重新获取");
                    } else {
                        binding.btnGetCode.setEnabled(false);
                        binding.btnGetCode.setBackgroundColor(ContextCompat.getColor(ReplacePhoneActivity.this, R.color.colorGrey));
                        binding.btnGetCode.setText(String.format("%sS", time));
                    }
                    time -= 1;
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so that none of them touch the binding after the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }


    //绑定手机号
    private void goBind() {
        // Uses the same login and user-info checks as getCode, and adds checks for the code: it
        // must not be empty and must be exactly six characters.
        if (!UserManger.isLogin()) {
            showToast("未登录");
            return;
        }
        if (!UserManger.checkInfo()) {
            showToast("获取用户信息失败，请重新登录后再试");
            return;
        }
        String phone = String.valueOf(binding.etPhone.getText());
        String code = String.valueOf(binding.etCode.getText());

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            editTextErrorShake(binding.etPhone);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            editTextErrorShake(binding.etCode);
            return;
        }

        if (AppUtils.isNoPhoneNumber(phone)) {
            showToast("手机号输入错误，请检查");
            editTextErrorShake(binding.etPhone);
            return;
        }
        if (code.length() != 6) {
            showToast("请输入6位数验证码");
            editTextErrorShake(binding.etCode);
            return;
        }
        // Applies only after a code has been requested; with no request yet, any valid number
        // passes this check.
        if (get_code_phone!=null&&!phone.equals(get_code_phone)){
            showToast("绑定手机号与获取验证码的手机号不同");
            editTextErrorShake(binding.etPhone);
            return;
        }
        if (phone.equals(old_phone)) {
            showToast("新手机号与旧手机号不能相同");
            return;
        }

        //获取通行证
        getBindPhoneToken(phone, code);
    }


    /**
     * Second step of binding, reached only from getBindPhoneToken's success handler while the
     * loading dialog is still showing; its early returns close the dialog themselves because no
     * request will finish to close it.
     */
    private void postRequestBindPhone(String phone, String code, String api_token) {
        if (!UserManger.isLogin()) {
            closeLoading();
            showToast("未登录");
            return;
        }
        if (!UserManger.checkInfo()) {
            closeLoading();
            showToast("获取用户信息失败，请重新登录后再试");
            return;
        }
        RequestParams rp = new RequestParams(HttpManger.getAccountUrl() + "bind_new_phone");
        rp.addBodyParameter("api_token", api_token);
        rp.addBodyParameter("user_id", UserManger.getUserId());
        rp.addBodyParameter("user_token", UserManger.getUserToken());
        rp.addBodyParameter("phone", phone);
        rp.addBodyParameter("code", code);

        x.http().post(rp, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean state = result.optBoolean("state");
                if (state) {
                    try {
                        // The confirmed number from the response is written to the "login_sp_info"
                        // preferences and to UserManger, so later screens read the new value.
                        JSONObject jb = result.getJSONObject("result");
                        String new_phone = jb.optString("phone");
                        SharedPreferences sp = getSharedPreferences("login_sp_info", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("user_phone", new_phone);
                        editor.apply();
                        UserManger.setUserPhone(new_phone);
                        // Local broadcast with action "refresh_user_data"; receivers get the
                        // refresh type and the new number as extras.
                        Intent intent = new Intent("refresh_user_data");
                        intent.putExtra("refresh_type", "edit_user_phone");
                        intent.putExtra("refresh_data", new_phone);
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                        showToast("绑定成功！");
                        ReplacePhoneActivity.this.finish();
                    } catch (JSONException e) {
                        showToast("绑定成功！");
                        ReplacePhoneActivity.this.finish();
                    }
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络链接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the dialog that getBindPhoneToken opened, ending the chain.
                closeLoading();
            }
        });
    }


    //获取绑定手机号的token
    private void getBindPhoneToken(String phone, String code) {
        if (!UserManger.isLogin()) {
            showToast("未登录");
            return;
        }
        if (!UserManger.checkInfo()) {
            showToast("获取用户信息错误，请重新登录后再试");
            return;
        }
        //显示加载
        showLoading();

        // The request time is sent in whole seconds, so 12345678 ms becomes "12345".
        long currentTimeMillis = System.currentTimeMillis();
        String getTime = String.valueOf(currentTimeMillis / 1000);
        RequestParams rp = new RequestParams(HttpManger.getSignUrl() + "get_token");
        rp.addBodyParameter("user_id", UserManger.getUserId());
        rp.addBodyParameter("get_time", getTime);

        // In this callback every path except success closes the dialog explicitly, and onFinished
        // stays empty so the dialog remains open for the bind request that success starts.
        x.http().post(rp, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean state = result.optBoolean("state");
                if (state) {
                    String api_token;
                    try {
                        JSONObject jb = result.getJSONObject("result");
                        api_token = jb.optString("token");
                    } catch (JSONException e) {
                        closeLoading();
                        showToast("网络链接错误");
                        return;
                    }
                    // Continues the chain; the loading dialog is closed later by
                    // postRequestBindPhone or its callback.
                    postRequestBindPhone(phone, code, api_token);

                } else {
                    showToast(result.optString("msg"));
                    closeLoading();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
                closeLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoading();
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 抖动当前控件
     *
     * @param controls
     */
    private void editTextErrorShake(EditText controls) {
        // 数据未填写完整或处理错误
        controls.setBackgroundResource(R.drawable.bg_edit_error_shake_stokre_red);
        // Shows the error background while the shake animation plays, and the end listener below
        // puts the normal background back.
        Animation shake = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.edittext_animation);
        controls.startAnimation(shake);
        //监听动画结束
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                controls.setBackgroundResource(R.drawable.bg_edit_normal);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 触摸 edittext 以外地方时，关闭输入法
     *
     * @param ev action_down
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the visible screen rectangle of the focused EditText, the field
        // loses focus and the keyboard is hidden; raw coordinates are used because
        // getGlobalVisibleRect gives screen coordinates.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    //初始化输入框监听
    private void initEditTextListen() {
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = String.valueOf(s);
                // At eleven characters, the usual length this screen expects for a phone number,
                // the keyboard is hidden and focus is cleared; the code field below does the same
                // at six characters.
                if (phone.length() == 11) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(binding.etPhone.getWindowToken(), 0);
                    }
                    binding.etPhone.clearFocus();
                }
            }
        });

        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = String.valueOf(s);
                if (code.length() == 6) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(binding.etCode.getWindowToken(), 0);
                    }
                    binding.etCode.clearFocus();
                }
            }
        });
    }


    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(mActivity);
        // The status bar is made translucent first, and the fallback color is used only when dark
        // status-bar text cannot be set.
        if (!StatusBarUtils.setStatusBarDarkTheme(mActivity, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtils.setStatusBarColor(mActivity, 0x55000000);
        }
    }

}
