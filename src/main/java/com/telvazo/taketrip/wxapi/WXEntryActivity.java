/*
 * Receives WeChat SDK callbacks and turns a successful login authorisation into user data. The
 * code from a successful SendAuth response is exchanged for an access token and openid. These are
 * then used to fetch the nickname and avatar URL, each step being an xUtils GET whose JSON body is
 * passed on. The final result, and a failure at either step, goes through sendLoginBroadcast,
 * which sends two local broadcasts and finishes the activity. Requests and intents the SDK does
 * not handle finish it directly.
 */
package com.telvazo.taketrip.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.wechat.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 微信回调页面：接收微信授权结果，用code换取用户信息后广播给登录页和账号设置页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    // 微信登录服务（taketrip.server 指向本机服务）
    private static final String wechatUrl = System.getProperty("taketrip.server", "https://api.weixin.qq.com/");

    /**
     * Created in onCreate; onNewIntent relies on it for later callbacks delivered to the same
     * instance.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        // When handleIntent returns false, the activity closes without broadcasting anything.
        if (!iwxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the callback now being handled.
        setIntent(intent);
        if (!iwxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type also take the failure branch.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) baseResp).code);
        } else {
            // 用户取消或拒绝授权
            sendLoginBroadcast(false, "", "", "");
        }
    }

    // 第一步：用code换取access_token和openid
    private void getAccessToken(String code) {
        // The default base URL ends with a slash, so the path is appended without one.
        RequestParams params = new RequestParams(wechatUrl + "sns/oauth2/access_token");
        params.addQueryStringParameter("appid", Constants.APP_ID);
        params.addQueryStringParameter("secret", Constants.App_Secret);
        params.addQueryStringParameter("code", code);
        params.addQueryStringParameter("grant_type", "authorization_code");
        get(params, result -> {
            String openid = result.optString("openid");
            // optString gives an empty string when openid is absent, as in an error reply, and
            // that is treated as failure.
            if (openid.isEmpty()) {
                sendLoginBroadcast(false, "", "", "");
            } else {
                getUserInfo(result.optString("access_token"), openid);
            }
        });
    }

    // 第二步：获取微信昵称和头像
    private void getUserInfo(String accessToken, String openid) {
        // Success needs the userinfo reply to carry the same openid. If it does not, the failure
        // broadcast still carries the openid and whatever nickname and avatar the reply held.
        RequestParams params = new RequestParams(wechatUrl + "sns/userinfo");
        params.addQueryStringParameter("access_token", accessToken);
        params.addQueryStringParameter("openid", openid);
        get(params, result -> sendLoginBroadcast(openid.equals(result.optString("openid")), openid,
                result.optString("nickname"), result.optString("headimgurl")));
    }

    private void get(RequestParams params, OnResult onResult) {
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A body that is not a JSON object is reported as a failed login.
                    onResult.onResult(new JSONObject(result));
                } catch (JSONException e) {
                    sendLoginBroadcast(false, "", "", "");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Request errors report failure the same way.
                sendLoginBroadcast(false, "", "", "");
            }

            // Cancellation sends nothing and does not finish the activity.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Takes the parsed reply of one request step.
     */
    private interface OnResult {
        void onResult(JSONObject result);
    }

    private void sendLoginBroadcast(boolean success, String wxId, String userName, String userHead) {
        // The first broadcast carries the result flag together with the openid, nickname and
        // avatar URL.
        Intent intent = new Intent("reg_broad_type_wechat_login");
        intent.putExtra("reg_broad_intent_data", success);
        intent.putExtra("wx_id", wxId);
        intent.putExtra("user_name", userName);
        intent.putExtra("user_head", userHead);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // 账号安全页绑定微信读取的是不带 refresh_type 的 refresh_user_data
        Intent bind = new Intent("refresh_user_data");
        bind.putExtra("login_state", success);
        bind.putExtra("wx_id", wxId);
        bind.putExtra("user_name", userName);
        LocalBroadcastManager.getInstance(this).sendBroadcast(bind);
        // Closing here ends the activity once the result has been sent.
        finish();
    }
}
