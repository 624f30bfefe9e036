/*
 * Shows the details of one invoice named by the "invoice_id" extra and offers to open a download
 * link in an external app. onCreate reads the id, wires up the buttons and, when the id is
 * present, fetches a token and then the invoice details. The response fills invoiceState,
 * invoiceDownloadUrl and order_id, which downloadInvoice reads later. Errors do not close this
 * screen: errorAndFinish writes the message into the empty-state view and hides the loading
 * indicator.
 */
package com.telvazo.taketrip;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityInvoiceDetailsBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class InvoiceDetailsActivity extends BaseActivity {
    private String invoiceId;
    private String invoiceDownloadUrl;
    private String order_id;
    private int invoiceState;

    private ActivityInvoiceDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        initView();
        initClick();
        // Repeats the id check from initView so that no request is sent without an invoice id.
        if (TextUtils.isEmpty(invoiceId)) {
            return;
        }
        getWebToken();
    }

    private void initView() {
        Intent intent = getIntent();
        invoiceId = intent.getStringExtra("invoice_id");
        // errorAndFinish here only shows the message. onCreate still goes on to initClick, but
        // skips getWebToken.
        if(TextUtils.isEmpty(invoiceId)) {
            errorAndFinish("获取数据失败，请重试");
        }
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnDownload.setOnClickListener(myClickListener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                InvoiceDetailsActivity.this.finish();
            } else if (id == R.id.btn_download) {
                downloadInvoice();
            }
        }
    }

    private void downloadInvoice() {
        // invoiceDownloadUrl stays null until the details load, so taps before then do nothing.
        if (TextUtils.isEmpty(invoiceDownloadUrl)) {
            return;
        }
        // A state of 0 or the URL string "0" counts as not ready: only the toast is shown and no
        // dialog opens.
        if (invoiceState == 0 || invoiceDownloadUrl.equals("0")) {
            showToast("发票还未开出，请耐心等待哦");
            return;
        }
        new AlertDialog.Builder(this).setTitle("下载发票").setMessage("即将打开外部浏览器进行发票下载，是否同意？")
                .setPositiveButton("去下载", (dialogInterface, i) -> {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The download URL is percent-encoded into the d_url query parameter and
                    // order_id is appended as is; ACTION_VIEW lets the system choose the app that
                    // opens it.
                    Uri content_url = Uri.parse( HttpManger.getUrl() + "/invoice_download?d_url=" + Uri.encode(invoiceDownloadUrl) +"&order_id=" + order_id);
                    intent.setData(content_url);
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    protected void closeLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    private void errorAndFinish(String toastText) {
        // Unlike the list screen's version, this one keeps the activity open and shows the text in
        // place of the content.
        binding.noData.setVisibility(View.VISIBLE);
        binding.noDataText.setText(toastText);
        closeLoading();
    }

    private void getWebToken() {
        if (!UserManger.isLogin()) {
            errorAndFinish("未登录");
            return;
        }
        if (!UserManger.checkInfo()) {
            errorAndFinish("获取用户信息错误，请重新登录后再试");
            return;
        }
        String getTime = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params1 = new RequestParams(HttpManger.getSignUrl() + "get_token");
        params1.addBodyParameter("user_id", UserManger.getUserId());
        params1.addBodyParameter("get_time", getTime);
        x.http().post(params1, new Callback.CommonCallback<JSONObject>(){
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    String token = null;
                    try {
                        JSONObject jsonObject = result.getJSONObject("result");
                        token = jsonObject.optString("token");
                    } catch (JSONException ignored) {
                    }
                    if (token != null) {
                        // A non-null token, possibly empty, goes straight to the details request.
                        getWebData(token);
                    } else {
                        showToast("网络链接错误");
                    }
                } else {
                    errorAndFinish(result.optString("msg"));
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errorAndFinish("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errorAndFinish("取消操作");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void getWebData(String token) {
        RequestParams params = new RequestParams(HttpManger.getInvoiceUrl() + "get_invoice_details");
        params.addBodyParameter("api_token", token);
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("user_token", UserManger.getUserToken());
        params.addBodyParameter("invoice_id", invoiceId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if(result.optBoolean("state")) {
                    try {
                        JSONObject jsonObject = result.getJSONObject("result");
                        JSONObject jsonInvoice = jsonObject.getJSONObject("invoice");
                        // These three values are kept for downloadInvoice.
                        invoiceState = jsonInvoice.optInt("state");
                        invoiceDownloadUrl = jsonInvoice.optString("invoice_download_url");
                        order_id = jsonInvoice.optString("order_id");
                        binding.invoicePrice.setText(jsonInvoice.optString("price"));
                        // Only state 1 switches to the finished images and the download button
                        // style; other states keep the layout's defaults.
                        if (invoiceState == 1) {
                            binding.invoiceStateImg.setImageResource(R.drawable.icon_invoice_state_finish);
                            binding.invoiceState.setText("开票已完成");
                            binding.ivProcessFinance.setImageResource(R.drawable.icon_invoice_done);
                            binding.ivProcessDone.setImageResource(R.drawable.icon_invoice_done);
                            binding.btnDownload.setBackgroundResource(R.drawable.bg_invoice_details_download_button_noraml);
                            binding.btnDownload.setTextColor(ContextCompat.getColor(InvoiceDetailsActivity.this, R.color.colorWhite));
                        }
                        // header_type 2 fills and shows the company fields; any other value just
                        // labels the header as personal.
                        if (jsonInvoice.optInt("header_type") == 2) {
                            binding.headerType.setText("单位");
                            binding.taxNumber.setText(jsonInvoice.optString("tax_number"));
                            // A "0" from the server becomes an empty string for each optional
                            // company field.
                            String ent_address = jsonInvoice.optString("ent_address").equals("0") ? "" : jsonInvoice.optString("ent_address");
                            String ent_phone = jsonInvoice.optString("ent_phone").equals("0") ? "" : jsonInvoice.optString("ent_phone");
                            String ent_bank = jsonInvoice.optString("ent_bank").equals("0") ? "" : jsonInvoice.optString("ent_bank");
                            String ent_bank_account = jsonInvoice.optString("ent_bank_account").equals("0") ? "" : jsonInvoice.optString("ent_bank_account");
                            binding.entAddress.setText(ent_address);
                            binding.entPhone.setText(ent_phone);
                            binding.entBank.setText(ent_bank);
                            binding.entBankAccount.setText(ent_bank_account);
                            binding.entDetails.setVisibility(View.VISIBLE);
                        } else {
                            binding.headerType.setText("个人");
                        }
                        binding.mailAddress.setText(jsonInvoice.optString("mail"));
                        binding.headerName.setText(jsonInvoice.optString("header_name"));
                    } catch (JSONException e) {
                        errorAndFinish("数据加载错误，请重试");
                    }
                    // Runs after the try whether or not parsing failed, so the loading view is
                    // hidden either way.
                    closeLoading();
                } else {
                    errorAndFinish(result.optString("msg"));
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errorAndFinish("网络错误");
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errorAndFinish("取消操作");
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * If the dark status-bar text cannot be set, it falls back to a semi-transparent black
     * status-bar colour.
     */
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if(!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this,0x55000000);
        }
    }
}
