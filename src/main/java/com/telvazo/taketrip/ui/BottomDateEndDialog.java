/*
 * Lets the user pick an end date and an hourly time in a fully expanded bottom sheet built from a
 * caller-supplied view. The constructor sets the view as content and finds the pickers. It then
 * limits the date picker to a one-month window starting at minDate and fills the time picker with
 * 00:00 to 23:00. Picker callbacks keep dateDate and timeStr current, and OK sends both to the
 * listener and dismisses.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BottomDateEndDialog extends BottomSheetDialog {
    public interface OnClickListener {
        public void onClick(Date date, String time);
    }

    private final List<String> timeList = new ArrayList<>();
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private BottomDateDialogTimePicker picker_end;
    private DatePicker date_picker;
    private BottomDateEndDialog.OnClickListener listener;
    private final View view;
    private Date dateDate;
    private String timeStr;
    private boolean isChooseDate;

    public BottomDateEndDialog(Context context, View view, Date minDate, Date maxDate,
                               String run_begin) {
        super(context);
        // Setting the content first gives the view its parent in the sheet, which
        // BottomSheetBehavior.from needs.
        this.setContentView(view);
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(((View) view.getParent()));
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Opening expanded and skipping the collapsed state means a downward drag hides the sheet
        // instead of stopping half open.
        bottomSheetBehavior.setSkipCollapsed(true);
        this.view = view;
        // initView must run before the two init calls, which use the picker fields it assigns.
        initView();
        // The maxDate argument is used as the preselected date, not as a limit; the limit is
        // derived from minDate.
        initDatePicker(minDate, maxDate);
        initTimePicker(run_begin);
    }

    private void initDatePicker(Date minDate, Date defaultDate) {
        final Calendar calendar = Calendar.getInstance();
        // The window runs from minDate to one calendar month later. A minDate on the 31st lands on
        // the last day of a shorter next month, because Calendar.add clamps the day.
        calendar.setTime(minDate);
        long minSelectedDate = calendar.getTimeInMillis();// 获取最小时间

        //加上一个月
        calendar.add(Calendar.MONTH, 1);
        long maxSelectedDate = calendar.getTimeInMillis();  //获取最大时间

        date_picker.setMinDate(minSelectedDate);           //设置DatePicker最小日期
        date_picker.setMaxDate(maxSelectedDate);        //设置DatePicker最大日期
        date_picker.setFirstDayOfWeek(Calendar.MONDAY);//设置每周第一天为周一

        // A given default counts as already chosen, so OK reports it even if the picker is never
        // touched.
        if (defaultDate != null) {
            isChooseDate = true;
            dateDate = defaultDate;
            calendar.setTime(defaultDate);
        } else
            calendar.setTime(minDate);

        date_picker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), (view, year, monthOfYear, dayOfMonth) -> {
                    //记录用户选择的日期
                    calendar.set(year, monthOfYear, dayOfMonth);
                    dateDate = calendar.getTime();
                    if (!isChooseDate) {
                        isChooseDate = true;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initTimePicker(String time) {
        // Builds 24 entries, zero-padded below 10: 0 gives "00:00" and 13 gives "13:00".
        for (int i = 0; i < 24; i++) {
            if (i <= 9) {
                timeList.add("0" + i + ":00");
            } else {
                timeList.add(i + ":00");
            }
        }
        // Falls back to index 9, "09:00", when run_begin is not exactly one of the entries; "9:00"
        // without padding also falls back.
        int index = 9;
        if (timeList.indexOf(time) >= 0) {
            index = timeList.indexOf(time);
        }

        timeStr = timeList.get(index);
        picker_end.setData(timeList);  //要显示的数据
        picker_end.setSelected(index);   //选中index位置
        picker_end.setOnSelectListener(str -> timeStr = str);

        // Asking ancestors not to intercept keeps the sheet from taking vertical drags on the time
        // picker, and returning false lets the picker still handle them.
        picker_end.setOnTouchListener((v, event) -> {
            picker_end.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        MyClickListener listener = new MyClickListener();
        ImageButton btn_close = view.findViewById(R.id.btn_close);
        ImageButton btn_ok = view.findViewById(R.id.btn_ok);
        picker_end = view.findViewById(R.id.time_picker_start);
        date_picker = view.findViewById(R.id.dp_start_date);
        btn_close.setOnClickListener(listener);
        btn_ok.setOnClickListener(listener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.btn_ok) {
                // With no chosen or default date, the date shown on the picker is reported instead.
                if (!isChooseDate) {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.set(date_picker.getYear(), date_picker.getMonth(), date_picker.getDayOfMonth());
                    dateDate = calendar.getTime();
                }
                listener.onClick(dateDate, timeStr);
                dismiss();
            }
        }
    }

    public BottomDateEndDialog setOnClickListener(BottomDateEndDialog.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
