/*
 * Collects a contact, a name and a cooperation request from three inputs and posts them to the
 * server's submit_team_build_demand endpoint. setDone checks each field in turn and stops at the
 * first empty one; submitDemand then sends the request with a loading dialog that onFinished
 * closes, and on success shows a confirmation whose button finishes the screen. dispatchTouchEvent
 * uses isShouldHideInput to hide the soft keyboard when a tap lands outside the focused EditText.
 */
package com.telvazo.taketrip;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityCooperateBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CooperateActivity extends BaseActivity {
    private ActivityCooperateBinding binding;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCooperateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        initClick();
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnSubmit.setOnClickListener(myClickListener);
    }

    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                finish();
            }else if(id == R.id.btn_submit){
                //提交表单
                setDone();
            }
        }
    }

    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    protected void closeLoading() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Values are trimmed, so whitespace-only input counts as empty; checks run phone, then name,
     * then request, so only the first missing field is reported.
     */
    private void setDone() {
        //执行提交表单
        /*
        提交表单的时候需要电话或其他的联系方式，表单的内容，用户的称呼
         */
        String phone = String.valueOf(binding.phoneEdit.getText()).trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写您的联系方式");
            return;
        }
        String name = String.valueOf(binding.nameEdit.getText()).trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写您的称呼");
            return;
        }
        String cooperate = String.valueOf(binding.cooperateEdit.getText()).trim();
        if (TextUtils.isEmpty(cooperate)) {
            showToast("请填写您的合作需求");
            return;
        }
        /*
        开启提交
         */
        submitDemand(phone,name,cooperate);
    }

    private void submitDemand(String phone,String name,String cooperate){
        String submitUrl = HttpManger.getDemandUrl() + "submit_team_build_demand";
        RequestParams params = new RequestParams(submitUrl);
        // The request carries the current user's id from UserManger alongside the form fields.
        params.addBodyParameter("user_id", UserManger.getUserId());
        if(!TextUtils.isEmpty(name)){
            params.addBodyParameter("surname",name);
        }else{
            params.addBodyParameter("surname", "0");
        }
        params.addBodyParameter("cooperate", cooperate);
        params.addBodyParameter("phone", phone);
        // location and type are fixed values, so every submission from this screen is filed under
        // the same label.
        params.addBodyParameter("location", "/");
        params.addBodyParameter("type", "商务合作需求");
        showLoading();
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // A missing state reads as false and shows the server's msg; the screen only
                // closes from the success dialog's button.
                if (result.optBoolean("state")) {
                    //成功
                    new AlertDialog.Builder(CooperateActivity.this)
                            .setTitle("操作成功")
                            .setMessage("提交成功！我们将会在一天内尽快联系您，请保持您的联系方式畅通")
                            .setPositiveButton("确定", (dialog, which) -> finish())
                            .show();
                }else{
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked for hiding the keyboard, and the event is still passed on so
        // the tapped view receives it.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (isShouldHideInput(v,ev)){
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (im != null && v != null){
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Non-down events go to the window and then onTouchEvent, the same sequence
        // Activity.dispatchTouchEvent uses for them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true ;
        }
        return onTouchEvent(ev);

    }

    /**
     * Returns true only when the focused view is an EditText and the tap lies outside its window
     * bounds. E.g. an EditText at left 40, top 300, 600 wide and 120 high keeps taps with 40<x<640
     * and 300<y<420; a tap at y=500 returns true. The strict comparisons treat taps exactly on an
     * edge as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

}
