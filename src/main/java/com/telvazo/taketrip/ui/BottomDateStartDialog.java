package com.telvazo.taketrip.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.databinding.DialogSelectDateBinding;
import com.telvazo.taketrip.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom sheet with a calendar for picking one day. The day is handed to the listener as
 * "yyyy-MM-dd" when submit is tapped.
 */
public class BottomDateStartDialog extends BottomSheetDialog {

    public interface OnClickListener {
        void onClick(String date);
    }

    private final DialogSelectDateBinding binding = DialogSelectDateBinding.inflate(getLayoutInflater());
    private OnClickListener listener;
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
}
