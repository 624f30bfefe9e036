/*
 * Shows a bottom sheet where the user picks at most one of four food price levels and types
 * optional dietary notes, then reports both through OnClickListener. The constructor inflates the
 * layout, restores the previous choice and text in initData, then wires the clicks in initClick.
 * food_now_select holds the one current choice, and ChangeStar and setDone both read it. Pressing
 * OK sends the choice, a fixed price label and the notes to the listener and dismisses the sheet.
 * Tapping outside the focused text field hides the keyboard.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;

import java.util.ArrayList;

public class BottomPlanRouteFoodDialog extends BottomSheetDialog {
    private final View view;
    private OnClickListener listener;

    private final int noSelectColor;
    private TextView price1, price2, price3, price4;
    private DrawableEditText dietetic_edit;
    private ArrayList<TextView> food_view_list;
    /**
     * Current price level: 0 means none, and 1 to 4 pick the view at that position minus one in
     * food_view_list.
     */
    private int food_now_select;

    public interface OnClickListener {
        void onClick(int foodSelect, String priceText, String dietetic);
    }

    public BottomPlanRouteFoodDialog(Context context, int foodSelect, String dietetic) {
        super(context);
        view = View.inflate(context, R.layout.dialog_plan_route_food, null);
        setContentView(view);
        // Resolved once so ChangeStar can restore the plain text color when an option is
        // deselected.
        noSelectColor = context.getResources().getColor(R.color.colorBlack, null);
        initData(foodSelect, dietetic);
        initClick();
        // ADJUST_RESIZE lets the window shrink while the keyboard is up, so the notes field stays
        // visible. The null check covers a dialog that has no window.
        if (getWindow() != null)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on the first touch of a gesture, and only while an EditText has focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                // A tap outside the focused field's visible rectangle clears its focus and hides
                // the keyboard. A tap inside leaves editing alone.
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus(); // 自动清除焦点
                    inputMethodManager(v);
                }
            }
        }
        // The event is always passed on, so a tap on a price option while typing both closes the
        // keyboard and selects the option.
        return super.dispatchTouchEvent(ev);
    }

    private void inputMethodManager(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * The parameter shadows the field, which is assigned only when the value is positive and
     * otherwise stays 0. This must run before initClick, because initClick uses the price views
     * found here.
     */
    private void initData(int food_now_select, String dietetic) {
        price1 = view.findViewById(R.id.food_price1);
        price2 = view.findViewById(R.id.food_price2);
        price3 = view.findViewById(R.id.food_price3);
        price4 = view.findViewById(R.id.food_price4);
        dietetic_edit = view.findViewById(R.id.food_dietetic);
        food_view_list = new ArrayList<>();
        food_view_list.add(price1);
        food_view_list.add(price2);
        food_view_list.add(price3);
        food_view_list.add(price4);
        // Only 1 to 4 are valid. A larger value makes food_view_list.get throw.
        if (food_now_select > 0) {
            this.food_view_list.get(food_now_select - 1).setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            this.food_view_list.get(food_now_select - 1).setTextColor(Color.WHITE);
            this.food_now_select = food_now_select;
        }
        // Null or empty notes leave the field as the layout defines it.
        if (!TextUtils.isEmpty(dietetic))
            dietetic_edit.setText(dietetic);
    }

    private void initClick() {
        MyClickListener clickListener = new MyClickListener();
        view.findViewById(R.id.btn_close).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_ok).setOnClickListener(clickListener);
        price1.setOnClickListener(clickListener);
        price2.setOnClickListener(clickListener);
        price3.setOnClickListener(clickListener);
        price4.setOnClickListener(clickListener);
        // Tapping the field's right-hand drawable clears the typed notes.
        dietetic_edit.setOnDrawableRightListener(() -> dietetic_edit.setText(null));
    }

    /**
     * Assumes setOnClickListener was called first, because the listener is invoked directly.
     */
    private void setDone() {
        String dietetic_txt = String.valueOf(dietetic_edit.getText());
        // Empty notes become null, so the caller can tell "no notes" apart from text.
        if (TextUtils.isEmpty(dietetic_txt))
            dietetic_txt = null;
        if (food_now_select > 0) {
            String price;
            // Maps the choice to a fixed label. For example, choice 2 sends 2 with the second
            // label, and any value outside 1 to 4 sends an empty string.
            switch (food_now_select) {
                case 1:
                    price = "人均50元";
                    break;
                case 2:
                    price = "人均100元";
                    break;
                case 3:
                    price = "人均200元";
                    break;
                case 4:
                    price = "人均200以上";
                    break;
                default:
                    price = "";
            }
            listener.onClick(food_now_select, price, dietetic_txt);
        } else {
            // With nothing selected, the listener gets 0 and a null price label, but the notes are
            // still passed.
            listener.onClick(0, null, dietetic_txt);
        }
        dismiss();
    }

    /**
     * Toggles single selection. From none, the tapped view is highlighted. Tapping the same view
     * again resets it and sets the choice to 0. Tapping a different view resets the old one first.
     * For example, with 2 selected, tapping 3 resets view 2, highlights view 3 and stores 3.
     */
    private void ChangeStar(int type) {
        TextView tv = this.food_view_list.get(type - 1);
        if (this.food_now_select == 0) {
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
            this.food_now_select = type;
        } else if (this.food_now_select == type) {
            tv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv.setTextColor(noSelectColor);
            this.food_now_select = 0;
        } else {
            TextView tv2 = this.food_view_list.get(this.food_now_select - 1);
            tv2.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv2.setTextColor(noSelectColor);
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
            this.food_now_select = type;
        }
    }

    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public BottomPlanRouteFoodDialog setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
        return this;
    }

    /**
     * Routes each click by view id. The four price views map to levels 1 to 4, in the same order
     * as food_view_list.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.btn_ok) {
                setDone();
            } else if (id == R.id.food_price1) {
                ChangeStar(1);
            } else if (id == R.id.food_price2) {
                ChangeStar(2);
            } else if (id == R.id.food_price3) {
                ChangeStar(3);
            } else if (id == R.id.food_price4) {
                ChangeStar(4);
            }
        }
    }

}
