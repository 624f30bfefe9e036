/*
 * A bottom sheet for editing one account-book entry: a category picker, a date field, a note field
 * and an on-sheet numeric keypad for the amount. The constructor inflates and expands the sheet,
 * initData fills the fields from the passed TripBookBean, and initClick wires the buttons. The
 * keypad handlers edit the price TextView's text directly, and "0" there stands for an empty
 * amount. Submit builds a new bean that copies the id, timestamp and trip id from the original and
 * hands it to the listener from setOnClickListener, so that listener must be set before submit is
 * tapped.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.beans.TripBookBean;
import com.telvazo.taketrip.databinding.DialogTripCashbookEditBinding;
import com.telvazo.taketrip.utils.AppUtils;

/**
 * 记账本 编辑弹窗
 */
public class SheetCashBook extends BottomSheetDialog {
    private final DialogTripCashbookEditBinding binding;
    private final TripBookBean mData;
    private final Context context;
    private String selectType;
    private TextView selectTypeView;
    private OnClickListener listener;

    public SheetCashBook(Context context, TripBookBean bean) {
        super(context);
        binding = DialogTripCashbookEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After setContentView the root's parent is the sheet container, which is why this lookup
        // comes after it.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 直接展开到全屏
        behavior.setSkipCollapsed(true); // 不显示折叠状态
        this.context = context;
        mData = bean;
        initData();
        initClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initClick() {
        MyClickListener listener = new MyClickListener();
        binding.cancel.setOnClickListener(listener);
        binding.submit.setOnClickListener(listener);
        binding.price.setOnClickListener(listener);
        //点击键盘输入完成
        binding.editNote.setOnEditorActionListener((v, actionId, event) -> {
            // Leaves the note field when the keyboard action key is pressed; returning false lets
            // the default action handling still run.
            binding.editNote.clearFocus();
            return false;
        });

        binding.editDate.setOnClickListener(listener);

        BoardListener boardListener = new BoardListener();
        binding.keyboard0.setOnClickListener(boardListener);
        binding.keyboard1.setOnClickListener(boardListener);
        binding.keyboard2.setOnClickListener(boardListener);
        binding.keyboard3.setOnClickListener(boardListener);
        binding.keyboard4.setOnClickListener(boardListener);
        binding.keyboard5.setOnClickListener(boardListener);
        binding.keyboard6.setOnClickListener(boardListener);
        binding.keyboard7.setOnClickListener(boardListener);
        binding.keyboard8.setOnClickListener(boardListener);
        binding.keyboard9.setOnClickListener(boardListener);

        binding.keyboardPoint.setOnClickListener(listener);
        binding.keyboardBack.setOnClickListener(listener);
    }

    //设置类型
    private void initData() {
        TypeListener typeListener = new TypeListener();

        TextView o = binding.food;
        TextView t = binding.ticket;
        TextView th = binding.traffic;
        TextView fo = binding.hotel;
        TextView f = binding.shopping;
        TextView s = binding.sportful;
        TextView se = binding.other;
        // The seven category views, matched against the entry's type by their displayed text.
        TextView[] arr = new TextView[]{o, t, th, fo, f, s, se};
        TextView selected = null;
        for (int i = 0; i < arr.length; i++) {
            // If book_type matches none of the labels, including when it is null, the loop finds
            // nothing and the fallback below selects "其他".
            if (arr[i].getText().equals(mData.getBook_type())) {
                selectType = mData.getBook_type();
                selected = arr[i];
            }
            arr[i].setOnClickListener(typeListener);
        }
        if (selected == null) {
            selected = binding.other;
            selectType = "其他";
        }
        changeTypeState(null, selected);
        binding.editDate.setText(mData.getBook_date());
        // Zero is shown as "0", the keypad's empty state; other amounts use String.valueOf, so
        // 12.5 shows as "12.5".
        if (mData.getBook_price() == 0.00) {
            binding.price.setText("0");
        } else {
            binding.price.setText(String.valueOf(mData.getBook_price()));
        }
        binding.editNote.setText(mData.getBook_note());
    }

    /**
     * last is null on the first call from initData, when nothing is highlighted yet.
     */
    private void changeTypeState(TextView last, TextView now) {
        if (last != null) {
            last.getBackground().setTint(context.getColor(R.color.colorShallow));
            last.setTextColor(context.getColor(R.color.colorBlack));
            last.setSelected(false);
        }
        now.getBackground().setTint(context.getColor(R.color.colorMain));
        now.setTextColor(context.getColor(R.color.colorWhite));
        now.setSelected(true);
        selectType = String.valueOf(now.getText());
        selectTypeView = now;
    }

    /**
     * Deleting from a one-character value resets it to "0" rather than leaving it empty: "12."
     * becomes "12", "7" becomes "0", and "0" is left alone.
     */
    private void handelBack() {
        String oldPrice = String.valueOf(binding.price.getText());
        if (oldPrice.equals("0")) {
            return;
        }
        int length = oldPrice.length();
        if (length <= 1) {
            binding.price.setText("0");
        } else {
            binding.price.getText().delete(length - 1, length);
        }
    }

    /**
     * A digit replaces "0". After a point, at most two decimals are allowed: "3.1" gives 3 - 1 =
     * 2, so "5" is appended to make "3.15", while "3.15" gives 3 and further digits are ignored.
     */
    private void handelNumber(View v) {
        TextView textView = (TextView) v;
        String oldPrice = String.valueOf(binding.price.getText());
        String selected = String.valueOf(textView.getText());
        if (oldPrice.equals("0")) {
            binding.price.setText(selected);
        } else {
            if (oldPrice.contains(".")) {
                if (oldPrice.length() - oldPrice.indexOf(".") <= 2) {
                    binding.price.append(selected);
                }
            } else {
                binding.price.append(selected);
            }
        }
    }

    private void handelPoint() {
        String oldPrice = String.valueOf(binding.price.getText());

        // A point after "0" gives "0." so amounts below one can be typed; in every other case only
        // a first point is added.
        if (oldPrice.equals("0")) {
            binding.price.append(".");
        } else {
            if (!oldPrice.contains(".")) {
                binding.price.append(".");
            }
        }
    }

    private void showDatePicker() {
        String oldDate = String.valueOf(binding.editDate.getText());
        BottomDateStartDialog dialog = new BottomDateStartDialog(context, oldDate, true);
        // The picked date is written back to the date field.
        dialog.setOnClickListener(date -> binding.editDate.setText(date)).show();
    }

    private void setDone() {
        // The amount must be above zero; otherwise a toast is shown and the sheet stays open.
        double price = AppUtils.string2Double(String.valueOf(binding.price.getText()), false);
        if (price <= 0.00) {
            ToastDialog.show(getContext(), "请输入记账金额");
            return;
        }

        TripBookBean bean = new TripBookBean();
        bean.setBook_id(mData.getBook_id());
        bean.setBook_type(selectType);
        bean.setBook_note(mData.getBook_note());
        bean.setBook_date(String.valueOf(binding.editDate.getText()));
        // The amount is passed on as the typed string, not as the parsed number.
        bean.setBook_price(String.valueOf(binding.price.getText()));
        bean.setTime_stamp(mData.getTime_stamp());
        bean.setTrip_id(mData.getTrip_id());
        String note = String.valueOf(binding.editNote.getText());
        // An empty note is replaced by the chosen category name.
        if (note.isEmpty()) {
            bean.setBook_note(selectType);
        } else {
            bean.setBook_note(String.valueOf(binding.editNote.getText()));
        }

        listener.onClick(bean);
        dismiss();
    }

    public SheetCashBook setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch down outside the focused EditText's on-screen area clears its focus and hides
        // the keyboard; the event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Tapping the category already selected does nothing; any other tap restyles the previous view
     * and highlights the new one.
     */
    private class TypeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            TextView selected = (TextView) v;
            if (selected == selectTypeView) {
                return;
            }
            changeTypeState(selectTypeView, selected);
        }
    }

    public interface OnClickListener {
        void onClick(TripBookBean bean);
    }

    /**
     * Routes taps on submit, cancel, date, point and backspace by view id; any other id is
     * ignored.
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.submit) {
                setDone();
            } else if (viewId == R.id.cancel) {
                dismiss();
            } else if (viewId == R.id.edit_date) {
                showDatePicker();
            } else if (viewId == R.id.keyboard_point) {
                handelPoint();
            } else if (viewId == R.id.keyboard_back) {
                handelBack();
            }
        }
    }

    /**
     * Each digit key's own text is the digit that handelNumber adds.
     */
    private class BoardListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            handelNumber(v);
        }
    }
}
