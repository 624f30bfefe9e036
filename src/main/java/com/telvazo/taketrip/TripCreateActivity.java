/*
 * Two-page wizard for creating a trip. Page one takes a start city, chosen in SelectCityActivity
 * through a result launcher, and a day count. Page two takes a name. nowPager records the page,
 * and both the back control and the system back move from page two to page one or else close the
 * screen. Finishing posts "add" with one empty JSON array per day. On success it broadcasts the
 * new TripListBean locally and shows an alert that closes the screen.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.cityselect.SelectCityActivity;
import com.telvazo.taketrip.databinding.ActivityCreateTripBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.json.JSONArray;
import org.xutils.http.RequestParams;

public class TripCreateActivity extends BaseActivity {
    private ActivityCreateTripBinding binding;
    private Activity mActivity;
    /**
     * nowPager is 1 or 2. days is kept at 1 or more by the day buttons and mirrored into tvDays.
     */
    private int nowPager, days;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateTripBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mActivity = this;
        setStatusBar();
        initView();
        initClick();
    }

    private void initView() {
        nowPager = 1;
        days = 1;
    }

    private void initClick() {
        MyClickListener listener = new MyClickListener();
        binding.btnBack.setOnClickListener(listener);
        binding.btnNext.setOnClickListener(listener);
        binding.btnStart.setOnClickListener(listener);
        binding.btnDayDel.setOnClickListener(listener);
        binding.btnDayAdd.setOnClickListener(listener);
        binding.btnClose.setOnClickListener(listener);
    }

    private void switchLocation(int from) {
        Intent intentLocate = new Intent(mActivity, SelectCityActivity.class);
        intentLocate.putExtra("view", from);
        intentActivityResult.launch(intentLocate);
    }


    /**
     * Decrementing is refused while days is 1 or less. For example, at 1 a tap on del only shows a
     * toast, while a tap on add makes it 2 and sets the text to "2".
     */
    private void numberIncreaseOrReduce(boolean add) {
        if (!add && days <= 1) {
            showToast("真的不可以再少了");
            return;
        }
        days += add ? 1 : -1;
        binding.tvDays.setText(String.valueOf(days));
    }

    /**
     * 跳转到下一页，完成时发送创建行程请求
     */
    private void nextPage() {
        // On page two this button submits; on page one it validates and advances.
        if (nowPager == 2) {
            //完成
            createRoute();
        } else {
            //下一页，确信起始点
            String startPoint = String.valueOf(binding.tvStart.getText());
            // The text "选择出发地" is the unchosen placeholder, so it counts as empty, just like blank
            // text.
            if (TextUtils.isEmpty(startPoint) || startPoint.equals("选择出发地")) {
                showToast("选择一下出发地吧");
                return;
            }
            if (days == 0) {
                showToast("选择一下行程天数吧");
                return;
            }
            switchContent(R.raw.plan_route2, binding.content1, binding.content2);
            binding.tvTopTitle.setText("还有一步(2/2)");
            binding.tvTitle.setText("为你的行程取一个响亮的名称");
            binding.btnBack.setVisibility(View.VISIBLE);
            binding.btnNext.setText("完成");
            nowPager = 2;
        }
    }

    private void createRoute() {
        //发送请求创建路由
        String start = String.valueOf(binding.tvStart.getText());
        if (start.equals("选择出发地")) {
            showToast("选择一下出发地吧");
            return;
        }
        // The day count sent to the server is read from the tvDays text, not from the days field.
        String d = String.valueOf(binding.tvDays.getText());
        if (Integer.parseInt(d) < 1) {
            showToast("行程天数不可以少于一天哦");
            return;
        }
        String name = String.valueOf(binding.etName.getText());
        if (name.isEmpty()) {
            name = "我的旅游行程计划";
        }
        //组装行程天数内容
        JSONArray array = new JSONArray();
        // One empty array is added per day, so a value of "3" produces details "[[],[],[]]".
        for (int i = 0; i < Integer.parseInt(d); i++) {
            array.put(new JSONArray());
        }
        String details = array.toString();
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.trip() + "add");
        params.addBodyParameter("trip_name", name);
        params.addBodyParameter("trip_days", d);
        params.addBodyParameter("trip_details", details); //组装每天的行程内容
        params.addBodyParameter("trip_start_location", start);
        // On success a local TripListBean is built from the response fields. State 0, scan flag 1
        // and an empty start date are set here and are not read from the response.
        HttpUtils.start().postWithToken(params, bean -> {
            if (bean.state) {
                TripListBean info = new TripListBean();
                info.setTrip_id(bean.data.optInt("trip_id"));
                info.setTrip_days(bean.data.optString("trip_days"));
                info.setTrip_name(bean.data.optString("trip_name"));
                info.setTrip_details(bean.data.optString("trip_details"));
                info.setCreate_date(bean.data.optString("create_date"));
                info.setTrip_state(0);
                info.setTrip_can_scan(1);
                info.setTrip_share_code(bean.data.optString("trip_share_code"));
                info.setTrip_start_location(bean.data.optString("trip_start_location"));
                info.setTrip_start_date("");
                //发送添加广播
                Intent intent = new Intent("reg_broad_type_trip");
                intent.putExtra("reg_broad_type_trip_flag", BroadString.REFRESH_TRIP_FLAG_ADD);
                intent.putExtra("reg_broad_intent_data", info);
                // The "reg_broad_type_trip" action with the add flag and the bean lets listeners
                // inside the app insert the new trip without refetching.
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                Alert alert = new Alert(mActivity, "行程创建成功，您可从行程页查看您的行程或编辑您的行程", false);
                alert.setOnClickListener(new Alert.OnClickListener() {
                    @Override
                    public void onClick(boolean param) {
                        // The alert ends the screen whatever value its click reports.
                        finish();
                    }
                });
                alert.show();
            } else {
                showToast(bean.msg);
                // A failure code of 333 also opens VipOpenActivity with slide animations, after
                // the toast.
                if (bean.code == 333) {
                    startActivity(new Intent(mActivity, VipOpenActivity.class));
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                }
            }
            // Loading is closed after either branch has run.
            closeLoading();
        });
    }

    /**
     * 回退到上一页
     */
    private void prePage() {
        // Undoes each change nextPage made when advancing, returning to the first content panel
        // and animation.
        switchContent(R.raw.plan_route1, binding.content2, binding.content1);
        binding.tvTopTitle.setText("开始！(1/2)");
        binding.tvTitle.setText("为你的行程选择一个出发地和预计天数");
        binding.btnBack.setVisibility(View.INVISIBLE);
        binding.btnNext.setText("下一步");
        nowPager = 1;
    }

    private void switchContent(int res, LinearLayout layoutHide, LinearLayout layoutShow) {
        // Cancelling before swapping the resource makes the new animation start from its
        // beginning.
        binding.animationView.cancelAnimation();
        binding.animationView.setAnimation(res);
        binding.animationView.playAnimation();
        layoutHide.setVisibility(View.GONE);
        layoutShow.setVisibility(View.VISIBLE);
    }

    private void setStatusBar() {
        //设置状态栏
        StatusBarUtils.setTranslucentStatus(this);
        //是否是亮色方案
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    public void onBackPressed() {
        // System back mirrors the in-screen back on page two and exits from page one.
        if (nowPager == 2) {
            prePage();
        } else {
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down outside the focused EditText clears focus and hides the keyboard. The event
        // is still passed to super, so normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. A RESULT_OK reply with data puts its "result_data"
     * string into tvStart.
     */
    ActivityResultLauncher<Intent> intentActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        String place = result.getData().getStringExtra("result_data");
                        binding.tvStart.setText(place);
                    }
                }
            });

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_back) {
                prePage();
            } else if (id == R.id.btn_next) {
                nextPage();
            } else if (id == R.id.btn_day_del || id == R.id.btn_day_add) {
                numberIncreaseOrReduce(id == R.id.btn_day_add);
            } else if (id == R.id.btn_start) {
                // The start button's view id is passed to SelectCityActivity as the "view" extra.
                switchLocation(id);
            } else if (id == R.id.btn_close) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
