package com.telvazo.taketrip.ui;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.databinding.DialogSelectDateBinding;
import com.telvazo.taketrip.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom sheet with a calendar for picking one day. The day is handed to the listener as
 * "yyyy-MM-dd" when submit is tapped.
 */
public class BottomDateStartDialog extends BottomSheetDialog {

    public interface OnClickListener {
        void onClick(String date);
    }

    /**
     * 旧版行程规划：选中的日期和整点 "HH:00"
     */
    public interface OnDateTimeClickListener {
        void onClick(Date date, String time);
    }

    private DialogSelectDateBinding binding;
    private OnClickListener listener;
    private OnDateTimeClickListener dateTimeListener;
    private Date dateDate;
    private String timeStr;
    /**
     * The day shown as selected, "yyyy-MM-dd".
     */
    private String selectDate;

    /**
     * @param date          the day to open on, "yyyy-MM-dd"; "" or an unreadable date opens on today
     * @param canSelectPast true lets days before today be picked (cash book records); false starts
     *                      the calendar at today (a trip's start date)
     */
    public BottomDateStartDialog(@NonNull Context context, String date, boolean canSelectPast) {
        super(context);
        binding = DialogSelectDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The sheet container is the root's parent only after setContentView.
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        initDate(date, canSelectPast);
        initClick();
    }

    private void initDate(String date, boolean canSelectPast) {
        Calendar calendar = Calendar.getInstance();
        if (!canSelectPast) {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            binding.dpStartDate1.setMinDate(today.getTimeInMillis());
        }
        Date oldDate = DateUtils.stringToDate(date);
        // A day before the earliest allowed one opens on today instead.
        if (oldDate != null && (canSelectPast || oldDate.getTime() >= binding.dpStartDate1.getMinDate())) {
            calendar.setTime(oldDate);
        }
        binding.dpStartDate1.setDate(calendar.getTimeInMillis(), false, true);
        selectDate = DateUtils.dateToString(calendar.getTime(), "yyyy-MM-dd");
        binding.dpStartDate1.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            //记录用户选择的日期
            Calendar selected = Calendar.getInstance();
            selected.set(year, month, dayOfMonth);
            selectDate = DateUtils.dateToString(selected.getTime(), "yyyy-MM-dd");
        });
    }

    private void initClick() {
        binding.cancel.setOnClickListener(view -> dismiss());
        binding.submit.setOnClickListener(view -> {
            // The listener must be set before submit is tapped.
            listener.onClick(selectDate);
            dismiss();
        });
    }

    public BottomDateStartDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Older form (route planning): view is dialog_plan_route_date_start, with the DatePicker
     * dp_start_date (today onwards) and the hour wheel time_picker_start ("00:00" to "23:00").
     * date null opens on today; a time not in the list opens on "09:00". OK reports the day shown.
     */
    public BottomDateStartDialog(@NonNull Context context, View view, Date date, String time) {
        super(context);
        setContentView(view);
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);

        Calendar calendar = Calendar.getInstance();
        DatePicker datePicker = view.findViewById(R.id.dp_start_date);
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePicker.setFirstDayOfWeek(Calendar.MONDAY);
        if (date != null && date.getTime() >= datePicker.getMinDate()) {
            calendar.setTime(date);
        }
        dateDate = calendar.getTime();
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (v, year, monthOfYear, dayOfMonth) -> {
                    //记录用户选择的日期
                    calendar.set(year, monthOfYear, dayOfMonth);
                    dateDate = calendar.getTime();
                });

        List<String> timeList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            timeList.add(String.format(Locale.CHINA, "%02d:00", i));
        }
        int index = timeList.indexOf(time) >= 0 ? timeList.indexOf(time) : 9;
        timeStr = timeList.get(index);
        BottomDateDialogTimePicker timePicker = view.findViewById(R.id.time_picker_start);
        timePicker.setData(timeList);
        timePicker.setSelected(index);
        timePicker.setOnSelectListener(str -> timeStr = str);
        // 滚轮拖动时不让底部弹窗跟着滑动
        timePicker.setOnTouchListener((v, event) -> {
            timePicker.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dateTimeListener.onClick(dateDate, timeStr);
            dismiss();
        });
    }

    public BottomDateStartDialog setOnClickListener(OnDateTimeClickListener listener) {
        this.dateTimeListener = listener;
        return this;
    }
}
