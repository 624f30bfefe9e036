/*
 * Collects invoice details for one order and submits them as an invoice request. The order id and
 * price come from the launching intent. The user fills in either the basic fields or, when
 * switch_type is 2, the tax fields as well. Submitting posts get_token to obtain an api token,
 * then getWebData posts the form together with that token. A successful submission sends a local
 * "refresh_invoice_data" broadcast and closes the screen once the dialog is confirmed; every
 * failure branch dismisses the loading dialog instead.
 */
package com.telvazo.taketrip;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityInvoiceRequestBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen for entering invoice details for one order, with all fields held in the view binding.
 */
public class InvoiceRequestActivity extends BaseActivity {


    private ActivityInvoiceRequestBinding binding;

    /**
     * Header type sent to the server as header_type: 1 for the btnSwitchPer layout and 2 for the
     * btnSwitchEnt layout. switchType keeps it in step with the visible fields.
     */
    private int switch_type;
    /**
     * Read once from the intent in initView and reused as the order_id parameter and in the
     * refresh broadcast.
     */
    private String order_id;
    /**
     * Non-null only while a request chain is in flight, so closeLoadingToast can tell whether
     * anything needs dismissing.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();

        initView();
        initClick();
    }


    /**
     * Loads the intent extras and starts in type 1, which matches the layout with taxDetails and
     * btnMore hidden.
     */
    private void initView() {
        order_id = getIntent().getStringExtra("order_id");
        String invoice_price = getIntent().getStringExtra("invoice_price");
        // An empty or absent extra reports an error and finishes the activity.
        if (TextUtils.isEmpty(order_id) || TextUtils.isEmpty(invoice_price)) {
            errorAndFinish("获取数据失败，请重试");
        }
        binding.orderId.setText(order_id);
        binding.invoicePrice.setText(invoice_price);
        // Set directly, bypassing switchType, so the views keep their initial state.
        switch_type = 1;
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnSubmit.setOnClickListener(myClickListener);
        binding.btnMore.setOnClickListener(myClickListener);
        binding.btnSwitchPer.setOnClickListener(myClickListener);
        binding.btnSwitchEnt.setOnClickListener(myClickListener);
    }

    /**
     * One listener shared by all five buttons, dispatching on the clicked view's id.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            if (vid == R.id.btn_back) {
                finish();
            } else if (vid == R.id.btn_switch_ent) {
                switchType(2);
            } else if (vid == R.id.btn_switch_per) {
                switchType(1);
            } else if (vid == R.id.btn_more) {
                showEntMore();
            } else if (vid == R.id.btn_submit) {
                getWebToken();
            }
        }
    }


    /**
     * Toggles the optional entDetails block and flips the btnMore label between its expand and
     * collapse texts.
     */
    private void showEntMore() {
        if (binding.entDetails.getVisibility() == View.VISIBLE) {
            binding.entDetails.setVisibility(View.GONE);
            binding.btnMore.setText("更多选填项");
        } else {
            binding.entDetails.setVisibility(View.VISIBLE);
            binding.btnMore.setText("收起选填项");
        }
    }


    /**
     * Repaints the two toggle buttons and shows or hides the tax section for the chosen type.
     * switch_type is updated only after the views change.
     */
    private void switchType(int type) {
        // Tapping the already selected button is a no-op, so the views are not restyled again.
        if (type == switch_type) {
            return;
        }
        if (type == 2) {
            binding.btnSwitchPer.setTextColor(ContextCompat.getColor(this, R.color.colorGrey));
            binding.btnSwitchPer.setBackgroundResource(R.drawable.bg_invoice_button_normal);
            binding.btnSwitchEnt.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            binding.btnSwitchEnt.setBackgroundResource(R.drawable.bg_invoice_button_select);
            binding.btnMore.setVisibility(View.VISIBLE);
            binding.taxDetails.setVisibility(View.VISIBLE);
        } else {
            binding.btnSwitchEnt.setTextColor(ContextCompat.getColor(this, R.color.colorGrey));
            binding.btnSwitchEnt.setBackgroundResource(R.drawable.bg_invoice_button_normal);
            binding.btnSwitchPer.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            binding.btnSwitchPer.setBackgroundResource(R.drawable.bg_invoice_button_select);
            binding.taxDetails.setVisibility(View.GONE);
            binding.btnMore.setVisibility(View.GONE);
            // Leaving type 2 also collapses the expanded optional block and resets its label. That
            // way, switching back to 2 starts collapsed, consistent with btnMore's text.
            if (binding.entDetails.getVisibility() == View.VISIBLE) {
                binding.entDetails.setVisibility(View.GONE);
                binding.btnMore.setText("更多选填项");
            }
        }
        switch_type = type;
    }


    /**
     * Replaces any previous dialog reference with a new one and shows it.
     */
    private void startLoadingToast() {
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    private void closeLoadingToast() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
            // labelPrice becomes visible whenever a request chain ends with the dialog still open.
            binding.labelPrice.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the message and then closes the activity.
     */
    private void errorAndFinish(String error_msg) {
        showToast(error_msg);
        finish();
    }

    /**
     * Validates the form, then starts the two-step request: fetch a token, then submit. The method
     * returns early with a toast on the first missing required field, before any loading dialog
     * appears.
     */
    private void getWebToken() {
        // Login and user-info failures end the activity rather than just warning.
        if (!UserManger.isLogin()) {
            errorAndFinish("未登录");
            return;
        }
        if (!UserManger.checkInfo()) {
            errorAndFinish("获取用户信息错误，请重新登录后再试");
            return;
        }
        String mail_address = String.valueOf(binding.mailAddress.getText());
        if (TextUtils.isEmpty(mail_address)) {
            showToast("请输入接收发票的邮箱");
            return;
        }
        String header_name = String.valueOf(binding.headerName.getText());
        if (TextUtils.isEmpty(header_name)) {
            showToast("请输入抬头名称");
            return;

        }
        String tax_number;
        // Optional fields default to "0", which is sent when the user leaves them blank or when
        // the type is 1.
        String ent_address = "0";
        String ent_phone = "0";
        String ent_bank = "0";
        String ent_bank_account = "0";


        // In type 2 the tax number is required, while the four entDetails fields are copied only
        // when non-empty.
        if (switch_type == 2) {
            String tt = String.valueOf(binding.taxNumber.getText());
            if (TextUtils.isEmpty(tt)) {
                showToast("请输入单位税号");
                return;
            } else {
                tax_number = tt;
            }
            String ta = String.valueOf(binding.entAddress.getText());
            if (!TextUtils.isEmpty(ta)) {
                ent_address = ta;
            }
            String tpn = String.valueOf(binding.entPhone.getText());
            if (!TextUtils.isEmpty(tpn)) {
                ent_phone = tpn;
            }
            String tb = String.valueOf(binding.entBank.getText());
            if (!TextUtils.isEmpty(tb)) {
                ent_bank = tb;
            }
            String tba = String.valueOf(binding.entBankAccount.getText());
            if (!TextUtils.isEmpty(tba)) {
                ent_bank_account = tba;
            }
        } else {
            // Type 1 sends "0" for the tax number as well as for the four optional fields.
            tax_number = "0";
        }


        // Shown only after validation passes, so early returns above never leave a dialog open.
        startLoadingToast();

        // Positional bundle consumed by getWebData. Index 0 is mail, 1 header, 2 tax number and 3
        // to 6 the optional fields, so the order here must match the indexes there.
        String[] array = {
                mail_address,
                header_name,
                tax_number,
                ent_address,
                ent_phone,
                ent_bank,
                ent_bank_account
        };

        // Seconds since the epoch, truncated by integer division; for example, 12345678 ms becomes
        // "12345".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams requestParams = new RequestParams(HttpManger.getSignUrl() + "get_token");
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        requestParams.addBodyParameter("get_time", timestamp);
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A false or missing state shows the server's msg text and stops.
                if (jsonObject.optBoolean("state")) {
                    String api_token = null;
                    try {
                        api_token = jsonObject.getJSONObject("result").optString("token");
                    } catch (JSONException ignored) {
                    }
                    // api_token stays null only when getJSONObject throws because result is absent
                    // or not an object. A result without a token yields an empty string instead
                    // and still proceeds.
                    if (api_token == null) {
                        showToast("网络链接错误");
                        closeLoadingToast();
                        return;
                    }
                    // The loading dialog stays open across both requests and is dismissed by
                    // getWebData's callbacks.
                    getWebData(api_token, array);
                } else {
                    showToast(jsonObject.optString("msg"));
                    closeLoadingToast();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络错误");
                closeLoadingToast();
            }

            @Override
            public void onCancelled(CancelledException e) {
                showToast("取消操作");
                closeLoadingToast();
            }

            // Nothing is cleaned up here, so every branch above closes the dialog itself.
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Second step: posts the user credentials, the order id, the seven form values and the current
     * header type to the invoice endpoint.
     */
    private void getWebData(String api_token, String[] array) {
        RequestParams requestParams = new RequestParams(HttpManger.getInvoiceUrl() + "submit_invoice_request");
        requestParams.addBodyParameter("api_token", api_token);
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        requestParams.addBodyParameter("user_token", UserManger.getUserToken());
        requestParams.addBodyParameter("order_id", order_id);
        requestParams.addBodyParameter("mail_address", array[0]);
        requestParams.addBodyParameter("header_name", array[1]);
        requestParams.addBodyParameter("tax_number", array[2]);
        requestParams.addBodyParameter("ent_address", array[3]);
        requestParams.addBodyParameter("ent_phone", array[4]);
        requestParams.addBodyParameter("ent_bank", array[5]);
        requestParams.addBodyParameter("ent_bank_account", array[6]);
        // Read at response time of the first call, so it reflects the selection when the token
        // arrived.
        requestParams.addBodyParameter("header_type", String.valueOf(switch_type));
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.optBoolean("state")) {
                    // optJSONObject returns null when result is missing, so a successful state is
                    // expected to carry a result object.
                    String invoice_id = jsonObject.optJSONObject("result").optString("invoice_id");
                    Intent intent = new Intent("refresh_invoice_data");
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("invoice_id", invoice_id);
                    // Lets other screens listening for "refresh_invoice_data" update the order's
                    // invoice status without this activity returning a result.
                    LocalBroadcastManager.getInstance(InvoiceRequestActivity.this).sendBroadcast(intent);
                    closeLoadingToast();
                    // The activity stays open until the user confirms the dialog, and only then
                    // finishes.
                    new AlertDialog.Builder(InvoiceRequestActivity.this)
                            .setTitle("申请成功")
                            .setMessage("您已提交开票申请，开票成功后我们会通过您填写的邮箱地址发送邮件给您，请注意查收")
                            .setPositiveButton("确定", (dialog, which) -> {
                                finish();
                            }).show();
                } else {
                    showToast(jsonObject.optString("msg"));
                    closeLoadingToast();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络错误");
                closeLoadingToast();
            }

            @Override
            public void onCancelled(CancelledException e) {
                showToast("取消操作");
                closeLoadingToast();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 设置StatusBar为透明，字体颜色为深色，失败时为半灰色
     */
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }


}
