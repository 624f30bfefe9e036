/*
 * Screen where a user asks for a custom guided group trip. onCreate inflates the view binding,
 * styles the status bar and connects the back and submit buttons to one shared listener. The
 * submit button opens a bottom dialog whose callback passes the phone and surname to submitDemand,
 * which posts a form to the demand endpoint. A loading dialog held in a field is shown before the
 * post and closed in onFinished. On success a confirmation alert closes the screen; on failure a
 * toast shows the reason.
 */
package com.telvazo.taketrip;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityCustomizedBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.ui.BottomCustomizedDialog;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CustomizedActivity extends BaseActivity {
    private ActivityCustomizedBinding binding;
    /**
     * Holds at most one loading dialog, and is null when none is showing; showLoading and
     * closeLoading are the only places that change it.
     */
    private LoadingDialog loadingDialog;

    //设置View绑定以及状态栏，点击监听
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomizedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        initClick();
    }

    //给返回键以及定制行程按钮注册事件处理器
    private void initClick(){
        // One listener instance serves both buttons and tells them apart by view id in onClick.
        View.OnClickListener onClickListener=new MyClickListener();
        binding.btnBack.setOnClickListener(onClickListener);
        binding.btnGetCustomized.setOnClickListener(onClickListener);
    }

    //点击事件处理
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                //返回按钮直接关闭页面
                finish();
            } else if (id == R.id.btn_get_customized) {
                //定制行程按钮打开一个定制dialog
                openDialog();
            }
        }
    }

    //打开定制dialog
    private void openDialog(){
        BottomCustomizedDialog dialog=new BottomCustomizedDialog(this);
        //设置点击监听器，CustomizedActivity的submitDemand
        dialog.setOnClickListener(this::submitDemand);
        dialog.show();
    }

    protected void showLoading() {
        // An existing dialog is dismissed before a new one is created, so a repeated submit leaves
        // no earlier dialog open and unreachable.
        if(loadingDialog!=null) {
            loadingDialog.dismiss();
            loadingDialog=null;
        }
        loadingDialog=new LoadingDialog(this);
        loadingDialog.show();
    }

    protected void closeLoading() {
        if(loadingDialog!=null) {
            loadingDialog.dismiss();
            loadingDialog=null;
        }
    }

    /**
     * @方法描述 ：提交定制弹窗中填写的需求
     */
    private void submitDemand(String phone, String surname) {
        // The endpoint name is appended directly to the base from HttpManger, so that base must
        // end with a separator.
        RequestParams requestParams = new RequestParams(HttpManger.getDemandUrl()+"submit_team_build_demand");
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        //姓氏
        if(!TextUtils.isEmpty(surname)){
            requestParams.addBodyParameter("surname",surname);
        }else {
            // TextUtils.isEmpty is true for both null and "", so either case sends the "0"
            // placeholder.
            requestParams.addBodyParameter("surname", "0");//默认
        }
        //想要的团体
        requestParams.addBodyParameter("cooperate", "");
        //手机号码
        requestParams.addBodyParameter("phone", phone);
        //旅游区域
        requestParams.addBodyParameter("location", "/");
        //旅游性质
        requestParams.addBodyParameter("type","定制带团旅行");

        showLoading();

        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // optBoolean returns false when "state" is missing or not a boolean, so such
                // replies fall to the toast; optString gives "" when "msg" is absent.
                if (result.optBoolean("state")) {
                    new AlertDialog.Builder(CustomizedActivity.this)
                            .setTitle("操作成功")
                            .setMessage("提交成功！我们将会在一天内尽快联系您，请保持您的联系方式畅通")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                // The screen closes only after the user confirms the alert, not as
                                // soon as the request succeeds.
                                CustomizedActivity.this.finish();
                            })
                            .show();
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络链接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {}

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the loading dialog is
                // closed whatever the outcome.
                closeLoading();
            }
        });
    }

    //沉浸式状态栏，不支持深色状态栏文字时改用半透明黑色底色
    private void setStatusBar(){
        StatusBarUtils.setTranslucentStatus(this);
        boolean result= StatusBarUtils.setStatusBarDarkTheme(this,true);
        if(!result){
            // 0x55000000 is ARGB black at alpha 0x55 (85 of 255, about one third opaque), which
            // keeps light status bar text readable.
            StatusBarUtils.setStatusBarColor(this,0x55000000);
        }
    }

}
