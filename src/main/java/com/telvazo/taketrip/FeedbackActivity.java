/*
 * Lets the user submit free-text feedback. The submit button trims the text, rejects empty input
 * with a toast, and posts it with the user id and name from UserManger and a fixed type. On
 * success the field is cleared and an Alert thanks the user; its click opens FeedbackListActivity,
 * which the record button also opens. dispatchTouchEvent hides the soft keyboard when a touch goes
 * down outside the focused EditText.
 */
package com.telvazo.taketrip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityFeedbackBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.xutils.http.RequestParams;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setStatusBar();

        initClick();
    }

    private void initClick() {
        binding.btnBack.setOnClickListener(v -> finish());

        binding.btnSubmit.setOnClickListener(v -> setDone());

        binding.record.setOnClickListener(v -> startActivity(new Intent(FeedbackActivity.this, FeedbackListActivity.class)));
    }

    /**
     * Trimming means whitespace-only input counts as empty and is rejected before any request.
     */
    private void setDone() {
        String msg = String.valueOf(binding.feedbackEdit.getText()).trim();

        if (TextUtils.isEmpty(msg)) {
            showToast("请填写您对我们的意见和改进建议");

            return;
        }

        submitDemand(msg);
    }

    /**
     * Uses plain post rather than postWithToken; the sender is named by the user_id and user_name
     * parameters. closeLoading runs first on every response, and the input is cleared only on
     * success.
     */
    private void submitDemand(String msg) {
        RequestParams params = new RequestParams(HttpUrl.demand() + "submit");
        params.addBodyParameter("user_id", UserManger.getUserId());
        params.addBodyParameter("user_name", UserManger.getUserName());
        params.addBodyParameter("text", msg);
        params.addBodyParameter("type", "意见反馈");

        showLoading();

        HttpUtils.start().post(params, bean -> {

            closeLoading();

            if (!bean.state) {
                showToast(bean.msg);
                return;
            }

            binding.feedbackEdit.setText("");
            Alert alert = new Alert(this, "感谢您的反馈！我们会尽快答复您并倾心聆听您的意见并努力做出改进", false);

            alert.setOnClickListener(new Alert.OnClickListener() {
                @Override
                public void onClick(boolean confirm) {
                    startActivity(new Intent(FeedbackActivity.this, FeedbackListActivity.class));
                }
            });

            alert.show();
        });
    }

    /**
     * On ACTION_DOWN, hides the keyboard when isShouldHideInput finds the touch outside the
     * focused EditText, then dispatches normally. Other actions go to the window first and fall
     * back to onTouchEvent only when the window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the focused view's bounds from getLocationInWindow. With an
     * EditText at left 0, top 200, width 300 and height 100, a touch at (150, 350) fails y < 300
     * and returns true. The comparisons are strict, so a touch exactly on an edge also counts as
     * outside.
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
            // 点击位置在输入框范围之外时，应该关闭输入法
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Same status bar setup as the other screens: translucent, with a fallback color when dark
     * icons fail.
     */
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        //获取这个view是否已经成功设置状态栏黑色字体图标
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            //如果不支持设置深色状态栏字体 则使用一个颜色的状态栏
            StatusBarUtils.setStatusBarColor(this, 0x55000000);

        }
    }
}
