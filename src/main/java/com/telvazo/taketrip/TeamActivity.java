/*
 * Collects a contact phone and a city for a company team-building request and posts them to the
 * demand server. onCreate styles the status bar, fills the phone field from UserManger when a user
 * is logged in, and wires the three buttons to one shared listener. The city comes back from
 * SelectCityActivity through the mSelectCity launcher into tvLocation. submitTeamBuildDemand
 * checks both fields before the xUtils POST, and loadingDialog stays up for as long as the request
 * runs.
 */
package com.telvazo.taketrip;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.cityselect.SelectCityActivity;
import com.telvazo.taketrip.databinding.ActivityTeamBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.ui.SnackBarDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TeamActivity extends BaseActivity {
    private ActivityTeamBinding binding;

    private LoadingDialog loadingDialog;
    private SnackBarDialog mSnackBar;

    /**
     * Null when no user is logged in; initUserView also ignores a stored value of "0", so the
     * field stays empty in both cases.
     */
    private String user_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBar();
        initUserData();
        initClick();
    }

    private void initUserData(){
        if(UserManger.isLogin()){
            user_phone = UserManger.getUserPhone();
        }else {
            user_phone = null;
        }
        initUserView();
    }
    private void initUserView(){
        // Checking isEmpty first keeps equals from running on null, and "0" counts as having no
        // phone.
        if(!TextUtils.isEmpty(user_phone) && !user_phone.equals("0")){
            binding.teamPhoneEdit.setText(user_phone);
        }
    }

    private void initClick(){
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnConfirm.setOnClickListener(myClickListener);
        binding.btnLocation.setOnClickListener(myClickListener);
    }

    /**
     * One instance serves all three buttons and dispatches on the view id; any other id is
     * ignored.
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.btn_back){
                finish();
            }else if(id == R.id.btn_confirm){
                submitTeamBuildDemand();
            }else if(id == R.id.btn_location){
                Intent intent = new Intent(TeamActivity.this, SelectCityActivity.class);
                // The chosen city arrives later, in the mSelectCity callback, not as a result of
                // this call.
                mSelectCity.launch(intent);
            }

        }
    }
    /**
     * The phone is checked before the city, so an empty phone is the message shown when both are
     * missing, and either failure returns before any request or loading dialog is made.
     */
    private void submitTeamBuildDemand(){
        String phone = String.valueOf(binding.teamPhoneEdit.getText());
        if(TextUtils.isEmpty(phone)){
            showToast("请输入联系手机号");
            return;
        }

        String location = String.valueOf(binding.tvLocation.getText());
        // tvLocation may still hold one of two placeholder texts, compared literally here, and
        // these count as no city chosen.
        if(TextUtils.isEmpty(location) || location.equals("请选择") || location.equals("定位中") ){
            showToast("请选择您企业所在的城市");
            return;
        }

        // The endpoint is the base from HttpManger with the action path appended directly, with no
        // separator added here.
        RequestParams params = new RequestParams(HttpManger.getDemandUrl()+"submit_team_build_demand");
        params.addBodyParameter("user_id",UserManger.getUserId());
        String surName = String.valueOf(binding.teamNameEdit.getText());
        if(!TextUtils.isEmpty(surName)){
            params.addBodyParameter("surname",surName);
        }else {
            // An empty name is sent as the literal "0" instead of being left out, so the body
            // always carries surname; cooperate is always sent empty.
            params.addBodyParameter("surname","0");
        }
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("location",location);
        params.addBodyParameter("cooperate","");
        params.addBodyParameter("type","公司团建");

        showLoading();
        // onFinished runs after success or error, so the closeLoading there pairs with the
        // showLoading above; a reply whose state is false shows the server's msg text.
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if(result.optBoolean("state")){
                    // The activity finishes only when the user presses the dialog's positive
                    // button.
                    new AlertDialog.Builder(TeamActivity.this).setTitle("操作成功").setMessage("提交成功！我们将会在一天内尽快联系您沟通需求的细节！请保持您的联系方式畅通")
                            .setPositiveButton("确定",(dialog, which) -> finish()).show();
                }else {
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
                closeLoading();
            }
        });
    }


    /**
     * Any dialog still showing is dismissed before a new one is made, so repeated calls leave a
     * single one referenced.
     */
    protected void showLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog=null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    protected void closeLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog=null;
        }
    }


    private void setStatusBar(){
        // When the dark-icon call returns false, the bar is coloured 0x55000000, black at alpha
        // 0x55 (85 of 255, about 33%).
        StatusBarUtils.setTranslucentStatus(this);
        //设置状态栏黑色字体图标
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //如果不支持就使用灰色状态栏
            //目前设置为半透明
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts. A result other
     * than RESULT_OK, or one with no data, leaves tvLocation unchanged; otherwise the city is read
     * from the result_data extra.
     */
    ActivityResultLauncher<Intent> mSelectCity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            String city = result.getData().getStringExtra("result_data");
                            binding.tvLocation.setText(city);
                        }
                    }
                }
            }
    );
}
