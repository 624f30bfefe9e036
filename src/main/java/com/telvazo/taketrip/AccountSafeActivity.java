/*
 * Shows the signed-in user's phone and WeChat bindings and lets them unbind either one, rebind
 * WeChat, replace the phone or start account cancellation. onCreate registers a local receiver,
 * reads the user once from UserManger into the isLogin, user_id and bind flags, then wires the
 * clicks; later changes arrive as "refresh_user_data" broadcasts and pass through refreshView.
 * Binding WeChat and unbinding are each two chained POSTs: get_token fetches an API token, then
 * the account request carries it. A LoadingDialog opens before the first request and closes on any
 * failure or when the second finishes.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityAccountSafeBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen state sits in fields that click handlers, the broadcast receiver and the network
 * callbacks all read and write, so every change to a binding must update the flag and the label
 * together.
 */
public class AccountSafeActivity extends BaseActivity {

//管理注销
//    管理手机、微信绑定

    private Activity mActivity;
    private ActivityAccountSafeBinding binding;

    private boolean isLogin;//始终不能为null
    /**
     * replaceBind and cancelBind test isLogin before user_id, so once the cancel_account refresh
     * sets this to null, the check stops at isLogin.
     */
    private String user_id;//为"0"说明未登录

    private LocalBroadcastManager broadcastManager;

    /**
     * Together with wechatIsBind this drives cancelBind's rule that one of the two bindings must
     * remain.
     */
    private boolean phoneIsBind;//默认false，不是0就是true
    private boolean wechatIsBind;

    /**
     * Created in regToWx, which onCreate runs before initClick, so goWechatLogin never sees it
     * unset.
     */
    private IWXAPI iwxapi;

    /**
     * Holds at most one dialog: showLoading dismisses any previous one before it opens another.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountSafeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mActivity = this;
        // The receiver is registered before initUserData, so a refresh sent while the screen
        // starts is not lost; onDestroy removes it.
        registerReceiver();
        setStatusBar();
        initView();
        // initUserData writes into binding's views, so it must run after inflate and
        // setContentView.
        initUserData();
        regToWx();
        initClick();
    }

    private void regToWx(){
        // IWXAPI 是第三方app和微信通信的openApi接口
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_user_data");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    //利用广播接收器完成本页面内，用户信息展示框的动态刷新
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String refreshType = intent.getStringExtra("refresh_type");
            if (refreshType != null) {
                switch (refreshType) {
                    case "edit_user_phone":
                        // Each update is posted to a Handler on the receiving thread's looper, so
                        // the view change runs after onReceive has returned.
                        new Handler().post(() -> {
                            String newPhoneNumber = intent.getStringExtra("refresh_data");
                            refreshView(1, newPhoneNumber);
                        });
                        break;
                    case "edit_user_wechat":
                        new Handler().post(() -> {
                            String newWechatName = intent.getStringExtra("refresh_data");
                            refreshView(2, newWechatName);
                        });
                        break;
                    case "cancel_account":
                        // cancel_account carries no data; refreshView type 3 resets the login,
                        // both flags and both labels.
                        new Handler().post(() -> refreshView(3, null));
                        break;
                }
            } else {//微信登录成功后，执行绑定微信
                // A broadcast without refresh_type is the WeChat login result; binding starts only
                // when login_state is true, and a false or missing flag does nothing.
                boolean loginState = intent.getBooleanExtra("login_state", false);
                if (loginState) {
                    new Handler().post(() -> {
                        String wxId = intent.getStringExtra("wx_id");
                        String wechatName = intent.getStringExtra("user_name");
                        loginByWechatGetToken(wxId, wechatName);
                    });
                }
            }
        }
    };

    /**
     * Every precondition is checked before showLoading, so an early return leaves no dialog open.
     * An empty wx_id or name stops the flow before any request is made.
     */
    private void loginByWechatGetToken(String wxId, String wechatName) {
        if (!UserManger.isLogin()) {
            showToast("未登录");
            return;
        }
        if (!UserManger.checkInfo()) {
            showToast("获取用户信息错误，请重新登录后再试");
            return;
        }
        if (TextUtils.isEmpty(wxId)) {
            showToast("获取微信用户信息失败，请稍后再试");
            return;
        }
        if (TextUtils.isEmpty(wechatName)) {
            showToast("获取微信用户信息失败，请稍后再试");
            return;
        }
        showLoading();
        // The timestamp is sent in whole seconds, e.g. 12,345,678 ms becomes "12345".
        String tokenTime = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params = new RequestParams(HttpManger.getSignUrl() + "get_token");
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("get_time", tokenTime);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean state = result.optBoolean("state");
                if (state) {
                    // token stays null only when getJSONObject throws because "result" is missing
                    // or is not an object; a missing "token" key gives an empty string.
                    String token = null;
                    try {
                        token = result.getJSONObject("result").optString("token");
                    } catch (JSONException ignored) {
                    }
                    if (token == null) {
                        showToast("网络链接错误");
                        closeLoading();
                    } else {
                        // The dialog stays open here: loginByWechat closes it in its onFinished
                        // once the second request ends.
                        loginByWechat(wxId, wechatName, token);
                    }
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

            // Left empty because closing the dialog here would close it while the chained bind
            // request is still running.
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Binds the WeChat account to the current user with the token from loginByWechatGetToken plus
     * the stored user id and user token.
     */
    private void loginByWechat(String wxId, String wechatName, String apiToken) {
        RequestParams params = new RequestParams(HttpManger.getAccountUrl() + "bind_new_wechat");
        params.addBodyParameter("api_token", apiToken);
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("user_token", UserManger.getUserToken());
        params.addBodyParameter("wx_id", wxId);
        params.addBodyParameter("wechat_name", wechatName);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // optBoolean gives false when "state" is missing, so an unexpected reply takes the
                // error branch and shows its "msg".
                Boolean state = result.optBoolean("state");
                if (state) {
                    try {
                        // The label uses the name the server sends back, not the one from the
                        // login broadcast. If "result" is missing, the catch only shows "已绑定" and
                        // writes nothing to preferences or UserManger.
                        String name = result.getJSONObject("result").optString("wechat_name");
                        //更新SP
                        SharedPreferences sharedPreferences = getSharedPreferences("login_sp_info", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("user_wechat", name);
                        editor.apply();
                        UserManger.setUserWechat(name);
                        refreshView(2, name);
                        showToast("绑定微信成功");
                    } catch (JSONException e) {
                        refreshView(2, "已绑定");
                        showToast("绑定微信成功");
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
                // Runs after success, error or cancel alike, so this is the single place that
                // closes the dialog opened in loginByWechatGetToken.
                closeLoading();
            }
        });
    }

    /**
     * type 1 sets the phone, 2 sets WeChat, and 3 clears the user. The text is shown as given, so
     * a phone from a broadcast is not masked. binding is null after onDestroy, so late callbacks
     * change only the fields.
     */
    private void refreshView(int type, String data) {
        if (binding == null) {
            return;
        }
        switch (type) {
            case 1:
                binding.tvPhone.setText(data);
                phoneIsBind = true;
                break;
            case 2:
                binding.tvWechat.setText(data);
                wechatIsBind = true;
                break;
            case 3:
                user_id = null;
                isLogin = false;
                phoneIsBind = false;
                wechatIsBind = false;
                binding.tvPhone.setText("未登录");
                binding.tvWechat.setText("未登录");
        }
    }

    /**
     * This reads the user from UserManger once, at creation. "" (what the login stores), "0" and
     * the unbound label mean not bound; "0" is the value goCancelBind stores.
     */
    private void initUserData() {
        String phoneNumber, wechatName;
        if (UserManger.isLogin()) {
            isLogin = true;
            user_id = UserManger.getUserId();
            phoneNumber = UserManger.getUserPhone();

            // Any of the three unbound markers is turned into the "未绑定" label before masking;
            // changPhoneNumber passes that label through unchanged.
            if (phoneNumber.isEmpty() || phoneNumber.equals("0") || phoneNumber.equals("未绑定")) {
                phoneIsBind = false;
                phoneNumber = "未绑定";
            } else {
                phoneIsBind = true;
            }
            phoneNumber = changPhoneNumber(phoneNumber);
            wechatName = UserManger.getUserWechat();
            if (wechatName.isEmpty() || wechatName.equals("0") || wechatName.equals("未绑定")) {
                wechatIsBind = false;
                wechatName = "未绑定";
            } else {
                wechatIsBind = true;
            }
            initUserView(phoneNumber, wechatName);
        } else {
            isLogin = false;
            phoneIsBind = false;
            wechatIsBind = false;
            initUserView("未登录", "未登录");
        }
    }

    /**
     * Keeps the first three and the eighth to eleventh characters, with "****" in between, e.g.
     * "12345678901" becomes "123****8901". Characters after the eleventh are dropped. Input of ten
     * or fewer characters gives an empty string, and the "未绑定" label is returned as is.
     */
    private String changPhoneNumber(String phoneNumber) {
        if (phoneNumber.equals("未绑定")) {
            return phoneNumber;
        }
        StringBuilder builder = new StringBuilder();
        if (phoneNumber.length() > 10) {
            builder.append(phoneNumber.substring(0, 3)).append(phoneNumber.substring(3, 7)
                    .replace(phoneNumber.substring(3, 7), "****")).append(phoneNumber.substring(7, 11));
            phoneNumber = builder.toString();
        } else {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    private void initUserView(String phoneNumber, String wechatName) {
        binding.tvPhone.setText(phoneNumber);
        binding.tvWechat.setText(wechatName);
    }

    /**
     * Both sections start hidden, so the first tap in foldSwitch shows one and turns its arrow by
     * +90 degrees.
     */
    private void initView() {
        //视图
        binding.foldPhone.setVisibility(View.GONE);
        binding.foldWechat.setVisibility(View.GONE);
    }

    private void initClick() {
        MyClickListener listener = new MyClickListener();
        binding.btnBack.setOnClickListener(listener);
        binding.foldPhoneSwitch.setOnClickListener(listener);
        binding.foldWechatSwitch.setOnClickListener(listener);
        binding.phoneReplaceBind.setOnClickListener(listener);
        binding.wechatReplaceBind.setOnClickListener(listener);
        binding.phoneCancelBind.setOnClickListener(listener);
        binding.wechatCancelBind.setOnClickListener(listener);
        binding.cancelAccount.setOnClickListener(listener);
    }

    /**
     * Only confirms and opens AccountCancelActivity. Clearing this screen is left to the
     * receiver's cancel_account case.
     */
    private void cancelAccount() {
        new AlertDialog.Builder(this)
                .setTitle("注销账号")
                .setMessage("注销会导致账号清空，您确定要注销吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定注销", (dialog, which) -> {
                    Intent intent = new Intent(mActivity, AccountCancelActivity.class);
                    startActivity(intent);
                })
                .show();
    }

    /**
     * The phone is replaced in ReplacePhoneActivity, and its result reaches this screen through
     * the edit_user_phone broadcast. WeChat rebinding asks for confirmation only when an account
     * is already bound.
     */
    private void replaceBind(String type) {
        if (!isLogin || user_id.equals("0")) {
            showToast("未登录");
            return;
        }
        if (type.equals("phone")) {
            Intent intent = new Intent(mActivity, ReplacePhoneActivity.class);
            startActivity(intent);
        } else if (type.equals("wechat")) {
            if (wechatIsBind) {
                new AlertDialog.Builder(this)
                        .setTitle("绑定提示")
                        .setMessage("您已经绑定微信账号，是否需要重新绑定？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("重新绑定", (dialog, which) -> goWechatLogin()) //弹出微信授权应用对话框
                        .show();

            } else {
                goWechatLogin();
            }
        }
    }

    /**
     * Only sends the authorization request. The binding continues in the receiver's branch for
     * broadcasts that have no refresh_type.
     */
    private void goWechatLogin(){
        if (!iwxapi.isWXAppInstalled()) {
            // 提醒用户没有按照微信
            showToast("您的设备未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            iwxapi.sendReq(req);//拿到Code之后进入另一个Activity完成第三方登录业务
        }
    }

    /**
     * A binding can be removed only while the other one is still bound, so the account always
     * keeps one way to log in. Each path checks its own flag first, then the other.
     */
    private void cancelBind(String type) {
        if (!isLogin || user_id.equals("0")) {
            showToast("未登录");
            return;
        }
        if (type.equals("phone")) {
            if (!phoneIsBind) {
                showToast("您没有绑定手机号");
                return;
            } else if (!wechatIsBind) {
                showToast("至少绑定一个哦");
                return;
            }
            new AlertDialog.Builder(this)
                    .setTitle("解绑手机号")
                    .setMessage("您确定解绑手机号码吗？解绑后将不能使用手机号登录此账号")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定解绑", (dialog, which) -> {
                        bindGetToken("phone");
                    })
                    .show();
        } else if (type.equals("wechat")) {
            if (!wechatIsBind) {
                showToast("您没有绑定微信");
                return;
            } else if (!phoneIsBind) {
                showToast("至少绑定一个哦");
                return;
            }
            new AlertDialog.Builder(this)
                    .setTitle("解绑微信")
                    .setMessage("您确定解绑微信吗？解绑后将不能使用微信登录此账号")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定解绑", (dialog, which) -> {
                        bindGetToken("wechat");
                    })
                    .show();
        }
    }

    /**
     * Replacing rather than reusing the dialog means a second call never leaves an older dialog on
     * screen.
     */
    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    protected void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Same checks and token request as loginByWechatGetToken, but a token leads to goCancelBind
     * with the same bindType. On success the dialog stays open for goCancelBind's onFinished.
     */
    private void bindGetToken(String bindType) {
        if (!UserManger.isLogin()) {
            showToast("未登录");
            return;
        }
        if (!UserManger.checkInfo()) {
            showToast("获取用户信息错误，请重新登录后再试");
            return;
        }
        showLoading();
        String tokenTime = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params = new RequestParams(HttpManger.getSignUrl() + "get_token");
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("get_time", tokenTime);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean state = result.optBoolean("state");
                if (state) {
                    String token = null;
                    try {
                        token = result.getJSONObject("result").optString("token");
                    } catch (JSONException ignored) {
                    }
                    if (token == null) {
                        showToast("网络链接错误");
                        closeLoading();
                    } else {
                        goCancelBind(bindType, token);
                    }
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
     * This acts on the bind_type the server returns, or on the one sent when the reply has none. An
     * unbound value is stored as "0", the marker initUserData checks for.
     */
    private void goCancelBind(String bindType, String apiToken) {
        RequestParams params = new RequestParams(HttpManger.getAccountUrl() + "cancel_bind_phone_or_wechat");
        params.addBodyParameter("api_token", apiToken);
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("user_token", UserManger.getUserToken());
        params.addBodyParameter("bind_type", bindType);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Boolean state = result.optBoolean("state");
                if (state) {
                    try {
                        // If "result" is an object without bind_type, type is empty, neither
                        // branch runs, and the reply is still reported as a success.
                        String type = result.optJSONObject("result") != null
                                ? result.getJSONObject("result").optString("bind_type") : bindType;
                        //更新SP
                        SharedPreferences sharedPreferences = getSharedPreferences("login_sp_info", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (type.equals("phone")) {
                            editor.putString("user_phone", "0");
                            UserManger.setUserPhone("0");
                            phoneIsBind = false;
                            // The reply can arrive after onDestroy has cleared binding, so only
                            // the flag, the preferences and UserManger are updated then.
                            if (binding != null) {
                                binding.tvPhone.setText("未绑定");
                            }
                        } else if (type.equals("wechat")) {
                            editor.putString("user_wechat", "0");
                            UserManger.setUserWechat("0");
                            wechatIsBind = false;
                            if (binding != null) {
                                binding.tvWechat.setText("未绑定");
                            }
                        }
                        editor.apply();
                        showToast("解绑成功!");
                    } catch (JSONException e) {
                        showToast("解绑成功!");
                    }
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
                // Closes the dialog opened in bindGetToken whatever the outcome.
                closeLoading();
            }
        });
    }

    /**
     * rotationBy is relative, so the arrow's angle follows the number of toggles. Starting hidden
     * means the arrow is at its layout angle while closed and at +90 degrees while open.
     */
    private void foldSwitch(LinearLayout layout, ImageView imageView) {
        if (layout == null) {
            return;
        }
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            imageView.animate().rotationBy(-90f).setDuration(100).start();
        } else {
            layout.setVisibility(View.VISIBLE);
            imageView.animate().rotationBy(90f).setDuration(100).start();
        }
    }

    // 状态栏透明、深色字体，不支持深色字体时改用半透明黑色状态栏
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with registerReceiver in onCreate. Clearing binding makes refreshView and
        // goCancelBind skip the views in callbacks that arrive later.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }

    /**
     * One listener serves every clickable view and dispatches on the view id.
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.fold_phone_switch) {
                foldSwitch(binding.foldPhone, binding.ivFoldPhoneSwitch);
            } else if (id == R.id.fold_wechat_switch) {
                foldSwitch(binding.foldWechat, binding.ivFoldWechatSwitch);
            } else if (id == R.id.phone_cancel_bind) {
                cancelBind("phone");
            } else if (id == R.id.wechat_cancel_bind) {
                cancelBind("wechat");
            } else if (id == R.id.phone_replace_bind) {
                replaceBind("phone");
            } else if (id == R.id.wechat_replace_bind) {
                replaceBind("wechat");
            } else if (id == R.id.cancel_account) {
                cancelAccount();
            }
        }
    }
}
