/*
 * Receives WeChat SDK payment callbacks. The error code of a pay response is reduced to paid or
 * not paid and sent as two local broadcasts: one carries a BroadString result constant, the other
 * a boolean. Every response then finishes the activity whatever its type or outcome, and so do
 * requests and intents the SDK does not handle.
 */
package com.telvazo.taketrip.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.wechat.Constants;
import com.telvazo.taketrip.manger.BroadString;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调页面：把支付结果广播给开通会员页（reg_broad_type_wechat_pay）和收银台（wechat_pay_state），
 * 支付是否成功仍以服务器查询为准
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        if (!iwxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
        // Only pay responses are broadcast; other response types just close the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any code other than ERR_OK, including a user cancel, counts as not paid.
            boolean paid = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
            Intent vipIntent = new Intent("reg_broad_type_wechat_pay");
            vipIntent.putExtra("reg_broad_intent_data", paid ? BroadString.WECHAT_RESULT_SUCCESS : BroadString.WECHAT_RESULT_FAIL);
            broadcastManager.sendBroadcast(vipIntent);
            Intent orderIntent = new Intent("wechat_pay_state");
            orderIntent.putExtra("pay_state", paid);
            // Both broadcasts go out before finish, so receivers hear the result even though the
            // activity closes.
            broadcastManager.sendBroadcast(orderIntent);
        }
        finish();
    }
}
