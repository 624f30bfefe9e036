/*
 * Edits one accounting entry in a bottom sheet. The constructor inflates the layout, wires the
 * fields and fills them from the passed AccountingItemInfo, where a string of "0" or a price of 0
 * means the value is unset. Tapping the date opens a date picker capped at the moment the sheet
 * was built, and tapping the type opens a popup menu whose chosen title becomes the type. OK
 * validates type, name and price in that order, writing each into the same AccountingItemInfo.
 * Only when all three pass does it hand that object to the listener and dismiss.
 */
package com.telvazo.taketrip.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.datebase.AccountingItemInfo;
import com.telvazo.taketrip.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BottomAccountingAddNew extends BottomSheetDialog {
    private TextView date, type;
    private EditText name;
    private EditText price;
    private BottomAccountingAddNew.OnClickListener listener;
    private final View view;
    private final Context context;
    /**
     * Year, month (0-based, as Calendar uses) and day that the date picker opens on; updated on
     * every pick.
     */
    private int bindingYear, bindingMonth, bindingDay;
    /**
     * Upper bound for the date picker in epoch milliseconds, set once in initData.
     */
    private long maxSelectDate;
    private final AccountingItemInfo mData;

    public interface OnClickListener {
        public void onClick(AccountingItemInfo obj);
    }

    public BottomAccountingAddNew(Context context, AccountingItemInfo data) {
        super(context);
        view = View.inflate(context, R.layout.dialog_accounting_item, null);
        this.setContentView(view);
        this.context = context;
        mData = data;
        initView();
        if (this.getWindow() != null) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void initData() {
        if (mData.price != 0) {
            price.setText(String.valueOf(mData.price));
        }
        if (!mData.name.equals("0")) {
            name.setText(mData.name);
        }
        if (!mData.type.equals("0")) {
            type.setText(mData.type);
        }


        final Calendar calendar = Calendar.getInstance();
        // The time is taken here, before the calendar may be moved to the stored date. This fixes
        // the maximum at now, so no future date can be picked.
        maxSelectDate = calendar.getTimeInMillis();// 获取当前时间
        if (!mData.date.equals("0")) {
            this.date.setText(mData.date);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(mData.date);
            } catch (ParseException ignored) {
            }
            // If the stored text does not parse as yyyy-MM-dd, the calendar keeps the current
            // time. The picker then opens on today while the field still shows the stored string.
            if (date != null)
                calendar.setTime(date);

            bindingYear = calendar.get(Calendar.YEAR);
            bindingMonth = calendar.get(Calendar.MONTH);
            bindingDay = calendar.get(Calendar.DAY_OF_MONTH);
            this.date.setText(mData.date);
        } else {
            bindingYear = calendar.get(Calendar.YEAR);
            bindingMonth = calendar.get(Calendar.MONTH);
            bindingDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        MyClickListener listener = new MyClickListener();
        Button btn_ok = view.findViewById(R.id.btn_ok);
        ImageButton btn_close = view.findViewById(R.id.btn_close);
        name = view.findViewById(R.id.edit_name);
        price = view.findViewById(R.id.edit_price);
        date = view.findViewById(R.id.edit_date);
        type = view.findViewById(R.id.edit_type);
        date.setOnClickListener(listener);
        type.setOnClickListener(listener);
        btn_ok.setOnClickListener(listener);
        btn_close.setOnClickListener(listener);


        // Runs after all views are found, since initData writes into them.
        initData();

    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_ok) {
                setDone();
            } else if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.edit_date) {
                showDatePicker();
            } else if (id == R.id.edit_type) {
                PopupMenu popupMenu = new PopupMenu(context, type);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.accounting_add_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(menuItem -> {
                    String title = String.valueOf(menuItem.getTitle());
                    type.setText(title);
                    return false;
                });
                popupMenu.show();
            }
        }
    }

    // 选择日期
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                bindingYear = year;
                bindingMonth = monthOfYear;
                bindingDay = dayOfMonth;
                String str_year = String.valueOf(year);
                // monthOfYear is 0-based, so the padding test comes before adding one: 8 gives
                // "09" and 9 gives "10". Month index 0 with day 5 ends the text in "-01-05".
                String str_month = (monthOfYear < 9) ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                String str_day = (dayOfMonth < 10) ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                date.setText(String.format("%s-%s-%s", str_year, str_month, str_day));
            }
        }
                , bindingYear, bindingMonth, bindingDay);
        datePickerDialog.getDatePicker().setMaxDate(maxSelectDate);//在选择器上设置最大日期
        datePickerDialog.show();
    }

    private void setDone() {
        // The date text is copied without any check.
        mData.date = String.valueOf(date.getText());
        String typeStr = String.valueOf(type.getText());
        // Checks stop at the first failure, but fields already checked have been written into
        // mData, so a refused OK can leave the passed object partly updated.
        if (typeStr.isEmpty()) {
            ToastDialog.show(context, "请选择支出分类");
            return;
        } else {
            mData.type = typeStr;
        }

        String mname = String.valueOf(name.getText());
        if (mname.isEmpty()) {
            ToastDialog.show(context, "请输入名称");
            return;
        } else {
            mData.name = mname;
        }

        // The price text goes through AppUtils.abnormalTextToInt. An empty or "0" result is
        // refused; otherwise Integer.parseInt turns it into the int price.
        String str = AppUtils.abnormalTextToInt(String.valueOf(price.getText()));
        if (!str.isEmpty() && !str.equals("0")) {
            mData.price = Integer.parseInt(str);
        } else {
            ToastDialog.show(context, "请输入记账金额");
            return;
        }

        // The listener receives the same object given to the constructor, now holding the entered
        // values.
        listener.onClick(mData);
        dismiss();
    }

    public BottomAccountingAddNew setOnClickListener(BottomAccountingAddNew.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
