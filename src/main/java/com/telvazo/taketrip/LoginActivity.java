/*
 * Runs the sign-in screen, which offers two routes: a phone number with an SMS code, or WeChat
 * authorization. Taps go through MyClickListener to getCode, goPhoneLogin or goWechatLogin. Each
 * of these checks its input; if the agreement box is unticked, it opens the privacy dialog, whose
 * accept button ticks the box and re-enters the same route through continueLogin. The WeChat route
 * sends an auth request to the WeChat app and resumes when mRefreshReceiver gets a local broadcast
 * with the WeChat user data. Both routes end in saveDataToLocation, which stores the server's user
 * record, fills UserManger, announces the login and closes the screen.
 */
package com.telvazo.taketrip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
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
import com.telvazo.taketrip.databinding.ActivityLoginBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.ui.BottomLoginPrivacy;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * <b> 登陆页面</b>
 */

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    /**
     * Grey and main-colour tints for the get-code button, built once in onCreate; startCountdown
     * applies the grey when it locks the button and the main colour when it unlocks it.
     */
    private ColorStateList disableColor;
    private ColorStateList activeColor;

    private IWXAPI iwxapi;

    /**
     * Seconds left in the resend countdown. startCountdown sets it to 60, and it is changed only
     * inside UI-thread ticks.
     */
    private int time;

    /**
     * Phone number the server echoed after sending a code; goPhoneLogin refuses a login for any
     * other number. It stays null until a code request succeeds, and while it is null that
     * comparison is skipped.
     */
    private String get_code_phone;

    private LocalBroadcastManager broadcastManager;

    /**
     * Timer of the most recent countdown, kept so onDestroy can cancel it and stop ticks from
     * touching views after the screen is gone.
     */
    private Timer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers the WeChat result receiver at the start of creation; onDestroy unregisters it,
        // so the pair spans the screen's whole life.
        registerReceiver();
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        disableColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorGrey));
        activeColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorMain));

        setStatusBar();

        // 注册到微信
        regToWx();
        // 初始化点击监听
        initClick();
        // 输入框监听
        initEditTextListen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in registerReceiver; cancelling the timer stops a running
        // countdown from posting more updates.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Creates the WeChat API handle that goWechatLogin uses for isWXAppInstalled and sendReq, and
     * registers the app id with WeChat. Both steps must run before any request is sent.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // 将该app注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Only intents with this action that are sent through LocalBroadcastManager in this process
     * reach mRefreshReceiver.
     */
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("reg_broad_type_wechat_login");
        broadcastManager.registerReceiver(mRefreshReceiver, filter);
    }

    private void initClick() {
        // One listener instance serves all six clickable views and dispatches on the view id.
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.tvGetCode.setOnClickListener(myClickListener);
        binding.tvLoginPhone.setOnClickListener(myClickListener);
        binding.tvUserAgreement.setOnClickListener(myClickListener);
        binding.tvPrivacyPolicy.setOnClickListener(myClickListener);
        binding.btnWechat.setOnClickListener(myClickListener);
    }

    // 微信登录
    private void goWechatLogin() {
        // 未勾选隐私协议时弹出隐私弹窗
        if (!binding.cbLogin.isChecked()) {
            showPrivacyDialog(1);
            return;
        }
        // Checked after the agreement, so the dialog comes first and the missing-app toast only
        // follows a ticked box.
        if (!iwxapi.isWXAppInstalled()) {
            showToast("您的设备未安装微信客户端");
            return;
        }
        // scope asks WeChat for user-info access; state is a caller-chosen string that WeChat
        // returns with its response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    // 隐私权限弹窗
    private void showPrivacyDialog(int code) {
        // 自定义隐私弹窗
        BottomLoginPrivacy myDialog = new BottomLoginPrivacy(LoginActivity.this);
        // Dialog result 1 opens the user agreement, 2 opens the privacy policy, and 200 means
        // accepted; other values do nothing. The captured code records which route opened the
        // dialog (1 WeChat, 2 get code, 3 phone login), so acceptance can resume it.
        myDialog.setOnClickListener(i -> {
            switch (i) {
                case 1:
                    Intent intent1 = new Intent(LoginActivity.this, ShowHtmlActivity.class);
                    intent1.putExtra("showHtmlUrl", "user_agreement");
                    startActivity(intent1);
                    break;
                case 2:
                    Intent intent2 = new Intent(LoginActivity.this, ShowHtmlActivity.class);
                    intent2.putExtra("showHtmlUrl", "privacy_policy");
                    startActivity(intent2);
                    break;
                case 200:
                    //强制勾选上并且继续后面的登录
                    binding.cbLogin.setChecked(true);
                    continueLogin(code);
                    break;
            }
        });
        myDialog.show();
    }

    // 后续登录方式选择与动作
    private void continueLogin(int code) {
        // Re-runs the route that opened the dialog. The box is now ticked, so the rerun passes the
        // agreement check instead of opening the dialog again.
        if (code == 1) {
            goWechatLogin();
        } else if (code == 2) {
            getCode();
        } else if (code == 3) {
            goPhoneLogin();
        }
    }

    // 获取验证码
    private void getCode() {
        String loginPhone = String.valueOf(binding.etPhone.getText());
        boolean checked = binding.cbLogin.isChecked();
        //输入的电话号码为空
        if (loginPhone.isEmpty()) {
            showToast("请输入手机号");
            editTextErrorShake(binding.etPhone);
            return;
        }

        // Order of checks: an empty number is reported before the dialog can appear, and the
        // number's format is checked only after the agreement is accepted.
        if (!checked) {
            showPrivacyDialog(2);
            return;
        }

        if (AppUtils.isNoPhoneNumber(loginPhone)) {
            showToast("手机号输入错误，请检查");
            editTextErrorShake(binding.etPhone);
            return;
        }
        postRequestGetPhoneCode(loginPhone);
    }

    // 请求验证码
    private void postRequestGetPhoneCode(String phone) {
        showLoading();
        // POSTs the number to the getPhoneCode path of the account endpoint. On success the echoed
        // number is kept and the 60-second lock starts; closeLoading runs in both branches.
        RequestParams requestParams = new RequestParams(HttpUrl.account() + "getPhoneCode");
        requestParams.addBodyParameter("phone", phone);
        HttpUtils.start().post(requestParams, httpBean -> {
            if (httpBean.state) {
                get_code_phone = httpBean.data.optString("phone");
                startCountdown();
                showToast("发送验证码成功");
            } else {
                showToast(httpBean.msg);
            }
            closeLoading();
        });
    }

    // 倒计时
    private void startCountdown() {
        // Locks the button before the timer starts, so extra taps cannot request more codes during
        // the countdown.
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setTextColor(disableColor);
        time = 60;
        // Ticks every 1000 ms starting at once, and each tick posts its work to the UI thread,
        // where the views and time are touched. Example: the first tick shows "60S" and the
        // sixtieth shows "1S"; on the sixty-first tick time is 0, so the timer stops and the
        // button is re-enabled as "重新获取".
        Timer timer = new Timer();
        countdownTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LoginActivity.this.runOnUiThread(() -> {
                    if (time <= 0) {
                        // This cancel() is the TimerTask's own and ends this task; timer.cancel()
                        // then stops the Timer's thread.
                        cancel();
                        timer.cancel();
                        binding.tvGetCode.setEnabled(true);
                        binding.tvGetCode.setTextColor(activeColor);
                        binding.tvGetCode.setText("重新获取");
                    } else {
                        binding.tvGetCode.setText(String.format("%sS", String.valueOf(time)));
                    }
                    // Runs after either branch, so time ends at -1 when a countdown finishes; the
                    // next start resets it to 60.
                    time--;
                });
            }
        }, 0, 1000);
    }


    // 电话登陆
    private void goPhoneLogin() {

        // Check order: empty number, empty code, agreement box, number format, code length, then
        // match with the number the code was sent to. Each failure shows a toast and shakes the
        // field at fault.
        String loginPhone = String.valueOf(binding.etPhone.getText());
        String loginCode = String.valueOf(binding.etCode.getText());
        boolean checked = binding.cbLogin.isChecked();

        //输入的电话号码为空
        if (TextUtils.isEmpty(loginPhone)) {
            showToast("请输入手机号");
            editTextErrorShake(binding.etPhone);
            return;
        }

        if (TextUtils.isEmpty(loginCode)) {
            showToast("请输入验证码");
            editTextErrorShake(binding.etCode);
            return;
        }

        // 未勾选隐私协议
        if (!checked) {
            showPrivacyDialog(3);
            return;
        }
        if (AppUtils.isNoPhoneNumber(loginPhone)) {
            showToast("手机号输入错误，请检查");
            editTextErrorShake(binding.etPhone);
            return;
        }

        // Exactly six characters are required; for example "12345" or "1234567" is refused before
        // any request.
        if (loginCode.length() != 6) {
            showToast("请输入6位数验证码");
            editTextErrorShake(binding.etCode);
            return;
        }

        // Example: a code is requested for one number and the field is then edited to another, so
        // login is refused. If no code was requested on this screen, get_code_phone is null and
        // this check passes.
        if (get_code_phone != null && !loginPhone.equals(get_code_phone)) {
            showToast("登录手机号与获取验证码的手机号不同");
            editTextErrorShake(binding.etPhone);
            return;
        }
        postRequestLoginByPhone(loginPhone, loginCode);
    }

    // 手机号登录请求服务端
    private void postRequestLoginByPhone(String phone, String code) {
        showLoading();
        // Uses the same login path as the WeChat route, told apart by login_type "phone". On
        // success the loading indicator stays up; saveDataToLocation closes it and finishes the
        // screen.
        RequestParams requestParams = new RequestParams(HttpUrl.account() + "login");
        requestParams.addBodyParameter("phone", phone);
        requestParams.addBodyParameter("code", code);
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("login_type", "phone");
        HttpUtils.start().post(requestParams, httpBean -> {
            if (httpBean.state) {
                saveDataToLocation(httpBean.data);
            } else {
                closeLoading();
                showToast(httpBean.msg);
            }
        });
    }

    // 微信登录成功回调
    private void loginByWechat(String wx_id, String user_name, String user_head) {
        // An empty WeChat id stops here without a request. A missing name or avatar becomes an
        // empty string, so every parameter is sent with a value.
        if (TextUtils.isEmpty(wx_id)) {
            showToast("获取微信用户信息失败，请稍后再试");
            return;
        }
        String nickName = TextUtils.isEmpty(user_name) ? "" : user_name;
        String headImgUrl = TextUtils.isEmpty(user_head) ? "" : user_head;

        showLoading();
        RequestParams requestParams = new RequestParams(HttpUrl.account() + "login");
        requestParams.addBodyParameter("wx_id", wx_id);
        requestParams.addBodyParameter("user_name", nickName);
        requestParams.addBodyParameter("user_head", headImgUrl);
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("login_type", "wechat_id");
        HttpUtils.start().post(requestParams, httpBean -> {
            if (httpBean.state) {
                saveDataToLocation(httpBean.data);
            } else {
                closeLoading();
                showToast(httpBean.msg);
            }
        });
    }

    // 保存到本地
    private void saveDataToLocation(JSONObject data) {
        // optString returns an empty string for a missing key, so absent fields are stored as
        // empty strings instead of raising an error.
        String user_id = data.optString("id");
        String user_token = data.optString("token");
        //登录时间
        String login_time = data.optString("login_time");
        //用户名
        String user_name = data.optString("name");
        String user_phone = data.optString("phone");
        String user_wechat = data.optString("wechat");
        String user_head = data.optString("head");
        String user_gender = data.optString("gender");
        //是否vip
        boolean vip_state = data.optInt("vip_state", 0) == 1;
        String vip_expire_time = data.optString("vip_expire_time");

        // These keys are the ones MainActivity.initUserData reads at startup to restore the
        // session.
        SharedPreferences sharedPreferences = getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("user_id", user_id);
        edit.putString("user_phone", user_phone);
        edit.putString("user_wechat", user_wechat);
        edit.putString("user_token", user_token);
        edit.putString("user_login_time", login_time);
        edit.putString("user_name", user_name);
        edit.putString("user_head", user_head);
        edit.putString("user_gender", user_gender);

        edit.putBoolean("vip_state", vip_state);

        edit.putBoolean("user_login", true);
        edit.putString("vip_expire_time", vip_expire_time);

        //UserManger保存
        UserManger.setLogin(true);
        UserManger.setVip(vip_state);
        UserManger.setVipExpireTime(vip_expire_time);

        UserManger.setUserId(user_id);
        UserManger.setUserToken(user_token);

        UserManger.setUserPhone(user_phone);
        UserManger.setUserHead(user_head);
        UserManger.setUserWechat(user_wechat);
        UserManger.setUserName(user_name);

        // apply writes in the background; the values are already in UserManger, so nothing here
        // waits for the write.
        edit.apply();

        //发送广播，通知登录成功
        Intent intent = new Intent("reg_broad_type_account");
        intent.putExtra("reg_broad_intent_flag", BroadString.LOGIN_IN);
        LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent);

        closeLoading();
        finish();
    }

    // 输入框变化动画
    private void editTextErrorShake(EditText controls) {
        //开始输入框晃动动画
        controls.setBackgroundResource(R.drawable.background_edittext_error);
        // Sets the error background before the shake; onAnimationEnd restores the normal
        // background.
        Animation anim = AnimationUtils.loadAnimation(LoginActivity.this.getApplicationContext(), R.anim.edittext_animation);
        controls.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                controls.setBackgroundResource(R.drawable.background_edittext);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, if an EditText has focus and the touch falls outside its on-screen
        // rectangle, focus is cleared and the keyboard hidden. Raw coordinates are used because
        // getGlobalVisibleRect gives screen coordinates. The event is still passed to super, so
        // the touched view gets it too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                if (!r.contains(rawX, rawY)) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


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
                String content = String.valueOf(s);
                // Typing the eleventh digit hides the keyboard and drops focus; the code field
                // does the same at six characters.
                if (content.length() == 11) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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

                String content = String.valueOf(s);
                if (content.length() == 6) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(binding.etCode.getWindowToken(), 0);
                    }
                    binding.etCode.clearFocus();
                }
            }
        });
    }

    // 设置状态栏
    private void setStatusBar() {
        // 把状态栏设置成透明,内容延伸到状态栏
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    // 点击监听器
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Dispatches on the view id. The agreement and policy links open ShowHtmlActivity with
            // the same extras the privacy dialog uses.
            int id = view.getId();
            if (id == R.id.btn_back) {
                finish();
                //获取验证码
            } else if (id == R.id.tv_get_code) {
                getCode();
                //电话登陆
            } else if (id == R.id.tv_login_phone) {
                goPhoneLogin();
                //微信登陆
            } else if (id == R.id.btn_wechat) {
                goWechatLogin();
                //用户协议
            } else if (id == R.id.tv_user_agreement) {
                Intent intent = new Intent(LoginActivity.this, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl", "user_agreement");
                startActivity(intent);
                //隐私政策
            } else if (id == R.id.tv_privacy_policy) {
                Intent intent = new Intent(LoginActivity.this, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl", "privacy_policy");
                startActivity(intent);
            }
        }
    }

    /******************************** 广播注册 ***********************************/
    // 微信广播
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the boolean extra is true; any other broadcast on this action is
            // ignored. The login is posted through a Handler on the current thread's looper, so it
            // runs after onReceive returns.
            boolean content = intent.getBooleanExtra("reg_broad_intent_data", false);
            if (content) {
                new Handler().post(() -> {
                    String wx_id = intent.getStringExtra("wx_id");
                    String user_name = intent.getStringExtra("user_name");
                    String user_head = intent.getStringExtra("user_head");

                    loginByWechat(wx_id, user_name, user_head);
                });
            }
        }
    };
}
