/*
 * Lets the user edit a trip's name, start location and start date, or delete the trip, and reports
 * either change to the rest of the app through a local broadcast. The trip arrives as a serialized
 * TripListBean in the launch extras, and its starting values are kept so that checkCanUpdate can
 * compare them with what the views show. Picking a location (through a result launcher), picking a
 * date (through a dialog), and the name field losing focus each run checkCanUpdate, which tints
 * and enables the submit button. Submitting or deleting posts to the trip endpoint, broadcasts the
 * result on success and finishes the activity.
 */
package com.telvazo.taketrip;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.cityselect.SelectCityActivity;
import com.telvazo.taketrip.databinding.ActivityEditTripInfoBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.ui.BottomDateStartDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;

import org.xutils.http.RequestParams;

public class TripDetailsEditInfoActivity extends BaseActivity {

    private ActivityEditTripInfoBinding binding;
    private TripListBean tripData;
    /**
     * Set from trip_state == 1 in initData, and checked first by upDateTripInfo so that a finished
     * trip is never sent for editing.
     */
    private boolean isFinished = false;
    /**
     * These keep the bean's raw values, so an unset location or date stays an empty string here
     * and never becomes the placeholder text shown in the view.
     */
    private String initTripName;
    private String initLocation;
    private String initDate;

    /**
     * These placeholders are shown in place of empty values, and every reader of the views maps
     * them back to "" before comparing or sending.
     */
    private final String nullDateStr = "选择出发日期";
    private final String nullLocationStr = "选择出发地";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditTripInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        initClick();
        initData();

    }

    /**
     * If the extras or the bean are missing, it shows a toast and returns without filling any view
     * or setting any of the initial-value fields.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showToast("获取数据失败");
            return;
        }
        tripData = (TripListBean) bundle.getSerializable("reg_broad_intent_data");
        if (tripData == null) {
            showToast("获取数据失败");
            return;
        }
        if (tripData.getTrip_state() == 1) {
            isFinished = true;
        }

        binding.etTripName.setText(tripData.getTrip_name());
        initTripName = tripData.getTrip_name();
        // An empty location shows the placeholder while initLocation stays "", which
        // checkCanUpdate relies on when it maps the placeholder back to "".
        binding.tvStartLocation.setText(tripData.getTrip_start_location().isEmpty() ? nullLocationStr : tripData.getTrip_start_location());
        initLocation = tripData.getTrip_start_location();
        binding.tvStartDate.setText(tripData.getTrip_start_date().isEmpty() ? nullDateStr : tripData.getTrip_start_date());
        initDate = tripData.getTrip_start_date();
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnDelete.setOnClickListener(myClickListener);
        binding.btnSubmit.setOnClickListener(myClickListener);
        binding.tvStartLocation.setOnClickListener(myClickListener);
        binding.tvStartDate.setOnClickListener(myClickListener);
        binding.etTripName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                checkCanUpdate(true);
            }
        });
    }

    /**
     * With isFocus true it also recolors and enables or disables the submit button, and with false
     * it only reports whether anything changed. For example, if the name goes from "Trip" to "Trip
     * 2" while location and date are untouched, the names differ, so it returns true and, with
     * isFocus true, tints the button colorMain and enables it.
     */
    private boolean checkCanUpdate(boolean isFocus) {
        String name = String.valueOf(binding.etTripName.getText());
        String location = String.valueOf(binding.tvStartLocation.getText());
        if (location.equals(nullLocationStr)) {
            location = "";
        }
        String date = String.valueOf(binding.tvStartDate.getText());
        if (date.equals(nullDateStr)) {
            date = "";
        }
        // Only when all three values equal their starting values does it count as unchanged; any
        // single difference falls through to the changed path.
        if (date.equals(initDate) && location.equals(initLocation) && name.equals(initTripName)) {
            if (!isFocus) {
                return false;
            }
            binding.btnSubmit.getBackground().setColorFilter(getResources().getColor(R.color.colorBlack, null),
                    PorterDuff.Mode.SRC);
            binding.btnSubmit.setEnabled(false);
            return false;
        }
        if (!isFocus) {
            return true;
        }
        binding.btnSubmit.getBackground().setColorFilter(getResources().getColor(R.color.colorMain, null),
                PorterDuff.Mode.SRC);
        binding.btnSubmit.setEnabled(true);
        return true;
    }

    /**
     * The checks run in order: the finished flag, then whether anything changed, then the name
     * being non-empty. A name that was cleared counts as a change, so it gets past the second
     * check and is stopped by the third.
     */
    private void upDateTripInfo() {
        if (isFinished) {
            showToast("该行程已结束，无法再编辑啦");
            return;
        }
        if (!checkCanUpdate(false)) {
            showToast("行程信息和原来的信息一致，无需更新");
            return;
        }
        if (String.valueOf(binding.etTripName.getText()).isEmpty()) {
            showToast("行程名称不可以为空");
            return;
        }
        showLoading();
        String date = String.valueOf(binding.tvStartDate.getText());
        String location = String.valueOf(binding.tvStartLocation.getText());
        RequestParams params = new RequestParams(HttpUrl.trip() + "editInfo");

        params.addBodyParameter("trip_id", String.valueOf(tripData.getTrip_id()));
        params.addBodyParameter("trip_name", String.valueOf(binding.etTripName.getText()));
        // When no location or date was chosen, the placeholder text is sent as an empty string
        // rather than as the literal label.
        params.addBodyParameter("trip_start_location", location.equals(nullLocationStr) ? "" : location);
        params.addBodyParameter("trip_start_date", date.equals(nullDateStr) ? "" : date);


        // On success, the bean takes the values the server returns (not the typed ones) before
        // being broadcast with the edit flag for listeners to refresh from, and the activity then
        // finishes. closeLoading runs on both branches.
        HttpUtils.start().postWithToken(params, bean -> {
            if (bean.state) {
                tripData.setTrip_name(bean.data.optString("trip_name"));
                tripData.setTrip_start_location(bean.data.optString("trip_start_location"));
                tripData.setTrip_start_date(bean.data.optString("trip_start_date"));

                Intent intent = new Intent("reg_broad_type_trip");
                intent.putExtra("reg_broad_type_trip_flag", BroadString.REFRESH_TRIP_FLAG_EDIT_INFO);
                intent.putExtra("reg_broad_intent_data", tripData);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                showToast("信息修改成功");
                finish();
            } else {
                showToast(bean.msg);
            }
            closeLoading();
        });
    }

    /**
     * Posts only the trip id. On success, the broadcast carries the id alone under the data key,
     * unlike the edit broadcast, which carries the whole bean.
     */
    private void deleteTrip() {
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.trip() + "delete");
        params.addBodyParameter("trip_id", String.valueOf(tripData.getTrip_id()));

        HttpUtils.start().postWithToken(params, bean -> {
            if (bean.state) {
                Intent intent = new Intent("reg_broad_type_trip");
                intent.putExtra("reg_broad_type_trip_flag", BroadString.REFRESH_TRIP_FLAG_DELETE);
                intent.putExtra("reg_broad_intent_data", tripData.getTrip_id());
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                showToast("删除行程成功");
                finish();
            } else {
                showToast(bean.msg);
            }
            closeLoading();
        });
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // If the dark status bar theme cannot be applied, a fixed status bar color is set instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.btn_back) {
                finish();
            } else if (viewId == R.id.tv_start_location) {
                Intent intent = new Intent(TripDetailsEditInfoActivity.this, SelectCityActivity.class);
                // The id of the clicked view is passed along as the "view" extra. The picked city
                // comes back through intentActivityResult.
                intent.putExtra("view", viewId);
                intentActivityResult.launch(intent);
            } else if (viewId == R.id.tv_start_date) {
                String date = String.valueOf(binding.tvStartDate.getText());
                // The dialog opens on the current date, or on "" when the placeholder is shown. A
                // picked date replaces the text and re-runs checkCanUpdate to refresh the submit
                // button.
                BottomDateStartDialog dialog = new BottomDateStartDialog(TripDetailsEditInfoActivity.this, date.equals(nullDateStr) ? "" : date, false);
                dialog.setOnClickListener(dateStart -> {
                    binding.tvStartDate.setText(dateStart);
                    checkCanUpdate(true);
                });
                dialog.show();
            } else if (viewId == R.id.btn_submit) {
                upDateTripInfo();
            } else if (viewId == R.id.btn_delete) {
                Alert alert = new Alert(TripDetailsEditInfoActivity.this, "确定要删除该行程吗？该操作无法恢复");
                // Confirming the alert calls deleteTrip, which sends the delete request.
                alert.setOnClickListener(isOk -> {
                    deleteTrip();
                });
                alert.show();
            }
        }
    }

    /**
     * The launcher is created as a field initializer, so it is registered before the activity
     * starts, as registerForActivityResult requires. Only a RESULT_OK reply with data updates the
     * location from its "result_data" extra.
     */
    ActivityResultLauncher<Intent> intentActivityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            String code_name = result.getData().getStringExtra("result_data");
                            binding.tvStartLocation.setText(code_name);
                            checkCanUpdate(true);
                        }
                    }
                }
            }
    );

    /**
     * A touch-down outside the focused EditText clears its focus and hides the keyboard. Clearing
     * focus fires the name field's focus listener, so an edited name updates the submit button's
     * state. The event is always passed on to the superclass afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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


}
