/*
 * Lets a logged-in user replace the phone number bound to their account in two steps. The new
 * number is first validated and sent to the account server's getPhoneCode endpoint, which starts a
 * 60-second countdown on the get-code button. The number and a six-digit code then go to
 * bindNewPhone. On success the returned number is saved to shared preferences and UserManger, and
 * announced by a local broadcast. The field get_code_phone links the two steps, while time and
 * countdownTimer hold the countdown state.
 */
package com.telvazo.taketrip;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityReplacePhoneBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.http.RequestParams;

public class AccountReplacePhoneActivity extends BaseActivity {
    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so it
     * must be set before initClick and the listeners run.
     */
    private ActivityReplacePhoneBinding binding;
    private Activity mActivity;
    /**
     * Number that last received a code successfully; it stays null until the first successful
     * getPhoneCode response, and goBind only compares against it when it is set.
     */
    private String get_code_phone;
    private int disableColor, activeColor;
    /**
     * Seconds left in the countdown; it is only read and written inside runOnUiThread, so the UI
     * thread alone touches it.
     */
    private int time;
    /**
     * Kept so onDestroy can stop the ticks; it holds only the most recently started timer.
     */
    private Timer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReplacePhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mActivity = this;

        // Colors are resolved once here because the countdown toggles the button text between them
        // on every start and finish.
        disableColor = ContextCompat.getColor(this, R.color.colorGrey);
        activeColor = ContextCompat.getColor(this, R.color.colorMain);

        setStatusBar();
        initClick();
        initEditTextListen();
    }

    private void initClick() {
        MyClickListener clickListener = new MyClickListener();
        binding.btnClose.setOnClickListener(clickListener);
        binding.btnGetCode.setOnClickListener(clickListener);
        binding.btnBind.setOnClickListener(clickListener);
    }

    /**
     * Masks the middle of a number, e.g. "13812345678" gives "138" + "****" + "5678". Any input of
     * 10 or fewer characters returns "", characters past index 10 are dropped, and the not-bound
     * placeholder string is passed through unchanged.
     */
    private String changPhoneNumber(String phone) {
        if (phone.equals("未绑定")) {
            return phone;
        }
        StringBuilder sBuilder = new StringBuilder();
        if (phone.length() > 10) {
            sBuilder.append(phone.substring(0, 3));
            String str = phone.substring(3, 7);
            // Replacing the whole substring with itself as the target always yields "****",
            // whatever the four digits were.
            sBuilder.append(str.replace(str, "****"));
            sBuilder.append(phone.substring(7, 11));
        } else {
            return "";
        }
        return String.valueOf(sBuilder);
    }

    /**
     * One listener serves all three buttons by dispatching on the view id.
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(@NonNull View view) {
            int viewId = view.getId();
            if (viewId == R.id.btn_close) {
                finish();     //关闭绑定页面

            } else if (viewId == R.id.btn_get_code) {
                getCode();  //获取验证码

            } else if (viewId == R.id.btn_bind) { //绑定
                goBind();
            }
        }
    }

    //获取验证码
    private void getCode() {
        // Both the get-code and bind paths repeat these login and user-info checks before reading
        // any input.
        if (!UserManger.isLogin()) {
            showToast("未登录");
            return;
        }

        if (UserManger.lackInfo()) {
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

        // Compared against the stored number so no code is requested for a number that is already
        // bound.
        if (phone.equals(UserManger.getUserPhone())) {
            showToast("新手机号与旧手机号不能相同");
            return;
        }

        postRequestGetPhoneCode(phone);
    }

    //请求服务器获取验证码
    private void postRequestGetPhoneCode(String phone) {
        showLoading();
        // This request is sent with post, not postWithToken, and carries check_user_data=true
        // alongside the number.
        RequestParams params = new RequestParams(HttpUrl.account() + "getPhoneCode");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("check_user_data", "true");

        HttpUtils.start().post(params, httpBean -> {
            closeLoading();
            if (httpBean.state) {
                // Recorded only on success, so a failed send leaves any earlier number in place
                // for the match check in goBind.
                get_code_phone = phone;
                startCountdown();
                showToast("发送成功");
            } else {
                showToast(httpBean.msg);
            }
        });
    }

    //开始倒计时1分钟
    @SuppressLint("SetTextI18n")
    private void startCountdown() {
        // The button is disabled first so a second tap cannot start an overlapping timer while one
        // is running.
        binding.btnGetCode.setEnabled(false);
        binding.btnGetCode.setTextColor(disableColor);
        time = 60;
        Timer timer = new Timer();
        countdownTimer = timer;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Timer callbacks run on a background thread, so the view updates and the
                // decrement of time are posted to the UI thread.
                runOnUiThread(() -> {
                    // With time = 60 and a 1000 ms period starting at delay 0, the button shows
                    // 60S down to 1S. On the 61st tick time is 0, the task and timer are
                    // cancelled, and the button is re-enabled as a retry button. The decrement
                    // still runs once more, leaving time at -1.
                    if (time <= 0) {
                        // Inside the lambda, this refers to the enclosing TimerTask, so this
                        // cancels the task and the next line stops its timer thread.
                        this.cancel();
                        timer.cancel();
                        binding.btnGetCode.setEnabled(true);
                        binding.btnGetCode.setText("重新获取");
                        binding.btnGetCode.setTextColor(activeColor);
                    } else {
                        binding.btnGetCode.setText(String.format("%sS", String.valueOf(time)));
                    }
                    time--;
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent. Cancelling stops further ticks that would otherwise
        // post updates to this destroyed activity's views.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    //绑定
    private void goBind() {
        if (!UserManger.isLogin()) {
            showToast("未登录");
            return;
        }

        if (UserManger.lackInfo()) {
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
        // Requires exactly six characters, the same length at which the code field's watcher hides
        // the keyboard.
        if (code.length() != 6) {
            showToast("请输入6位数验证码");
            editTextErrorShake(binding.etCode);
            return;
        }
        // Skipped when no code has been fetched in this screen instance, so a code obtained
        // earlier can still be submitted with any valid number.
        if (get_code_phone != null && !phone.equals(get_code_phone)) {
            showToast("绑定手机号与获取验证码的手机号不同");
            editTextErrorShake(binding.etPhone);
            return;
        }
        if (phone.equals(UserManger.getUserPhone())) {
            showToast("新手机号与旧手机号不能相同");
            return;
        }
        postRequestBindPhone(phone, code);
    }

    //请求服务器绑定手机号
    private void postRequestBindPhone(String phone, String code) {
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.account() + "bindNewPhone");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);

        // Unlike the code request, binding is sent with the user's token.
        HttpUtils.start().postWithToken(params, httpBean -> {
            if (httpBean.state) {
                // The number saved everywhere below is the one the server returns in data, not the
                // text typed in the field.
                String str_phone = httpBean.data.optString("phone");
                SharedPreferences sp = AccountReplacePhoneActivity.this.getSharedPreferences("login_sp_info", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("user_phone", str_phone);
                editor.apply();
                UserManger.setUserPhone(str_phone);
                // Other screens registered for this action on the local broadcast manager can
                // refresh their displayed number from the flag and the new value.
                Intent intent = new Intent("reg_broad_type_account");
                intent.putExtra("reg_broad_intent_flag", BroadString.USER_PHONE_CHANGE);
                intent.putExtra("reg_broad_intent_data", str_phone);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                showToast("绑定成功！");
                // finish runs before closeLoading; both are called from this same callback, so the
                // loading view is still dismissed.
                finish();
            } else {
                showToast(httpBean.msg);
            }
            closeLoading();
        });
    }

    //EditText错误抖动并恢复背景
    private void editTextErrorShake(@NonNull EditText editText) {
        // The error background is set before the shake and restored only in onAnimationEnd, so it
        // stays visible for the full animation.
        editText.setBackgroundResource(R.drawable.background_edittext_error);
        Animation editAnnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.edittext_animation);
        editText.startAnimation(editAnnimation);
        editAnnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                editText.setBackgroundResource(R.drawable.background_edittext);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 解决软键盘外的其他地方无法关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Only a press that starts outside the focused EditText's on-screen bounds clears focus
        // and hides the keyboard. The event is always passed on to super, so taps on buttons still
        // work.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    //收起软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //输入框监听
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
                String str = String.valueOf(s);
                int length = str.length();
                // Eleven characters is taken as a complete number, so the keyboard is closed
                // automatically; longer or shorter input leaves focus alone.
                if (length == 11) {
                    //自动收起软键盘并清除焦点
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(binding.etPhone.getWindowToken(), 0);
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
                String str = String.valueOf(s);
                int length = str.length();
                // Six characters matches the code length that goBind requires.
                if (length == 6) {
                    //自动收起软键盘并清除焦点
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(binding.etCode.getWindowToken(), 0);
                    }
                    binding.etCode.clearFocus();
                }
            }
        });
    }

    //设置状态栏
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(mActivity);
        // If the dark status-bar theme cannot be applied, the bar gets a semi-transparent black
        // color instead so light icons stay readable.
        if (!StatusBarUtils.setStatusBarDarkTheme(mActivity)) {
            StatusBarUtils.setStatusBarColor(mActivity, 0x55000000);
        }
    }
}
