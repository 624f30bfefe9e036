/*
 * Shows a bottom sheet for choosing at most one of four hotel star levels and at most one of four
 * price ranges, then reports both through OnClickListener. The constructor inflates the layout,
 * restores earlier choices in initData, then wires the clicks in initView. Each group keeps its
 * own 1-based selection field, and ChangeStar and ChangePrice update these as the user taps.
 * Pressing OK sends each index together with the text shown on the selected view, or null where
 * nothing is chosen, and then dismisses the sheet.
 */
package com.telvazo.taketrip.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;

import java.util.ArrayList;

public class BottomPlanRouteHotelDialog extends BottomSheetDialog {
    private OnClickListener listener;
    private final View view;
    /**
     * Taken from the sheet container that wraps the content view. It is only assigned here and is
     * not read anywhere in this class.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;

    private final int noSelectColor;
    private TextView star1, star2, star3, star4, price1, price2, price3, price4;
    /**
     * Both lists hold four views in layout order, so index n minus 1 is option n. They are filled
     * once, in initData.
     */
    private final ArrayList<TextView> star_view_list = new ArrayList<>();
    private final ArrayList<TextView> price_view_list = new ArrayList<>();
    /**
     * 0 means nothing is chosen in that group, and 1 to 4 name a view in the matching list.
     */
    private int star_now_select, price_now_select;

    public interface OnClickListener {
        void onClick(int starSelect, String starText, int priceSelect, String priceText);
    }

    //底部弹框
    @SuppressLint("InflateParams")
    public BottomPlanRouteHotelDialog(Context context, int starSelect, int priceSelect) {
        super(context);

        // The root is null because the bottom sheet supplies the parent when setContentView runs.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_plan_route_hotel, null);
        setContentView(view);

        // Must come after setContentView. Before that the inflated view has no parent to look up.
        if (bottomSheetBehavior == null)
            bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

        noSelectColor = context.getResources().getColor(R.color.colorBlack, null);
        // Back-press cancelling is turned off, while touching outside the sheet can still dismiss
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        // initData must run before initView, because initView attaches listeners to the views that
        // initData finds.
        initData(starSelect, priceSelect);
        initView();
    }

    private void initData(int starSelect, int priceSelect) {
        star1 = view.findViewById(R.id.hotel_star1);
        star2 = view.findViewById(R.id.hotel_star2);
        star3 = view.findViewById(R.id.hotel_star3);
        star4 = view.findViewById(R.id.hotel_star4);
        star_view_list.add(star1);
        star_view_list.add(star2);
        star_view_list.add(star3);
        star_view_list.add(star4);
        price1 = view.findViewById(R.id.hotel_price1);
        price2 = view.findViewById(R.id.hotel_price2);
        price3 = view.findViewById(R.id.hotel_price3);
        price4 = view.findViewById(R.id.hotel_price4);
        price_view_list.add(price1);
        price_view_list.add(price2);
        price_view_list.add(price3);
        price_view_list.add(price4);
        // Each preset is honoured only when positive, and it must be at most 4, or the list lookup
        // throws. For example, starSelect 3 and priceSelect 0 highlight the third star view and
        // leave every price unselected.
        if (starSelect > 0) {
            star_view_list.get(starSelect - 1).setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            star_view_list.get(starSelect - 1).setTextColor(Color.WHITE);
            star_now_select = starSelect;
        }
        if (priceSelect > 0) {
            price_view_list.get(priceSelect - 1).setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            price_view_list.get(priceSelect - 1).setTextColor(Color.WHITE);
            price_now_select = priceSelect;
        }
    }

    private void initView() {
        MyClickListener clickListener = new MyClickListener();
        view.findViewById(R.id.btn_close).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_ok).setOnClickListener(clickListener);
        star1.setOnClickListener(clickListener);
        star2.setOnClickListener(clickListener);
        star3.setOnClickListener(clickListener);
        star4.setOnClickListener(clickListener);
        price1.setOnClickListener(clickListener);
        price2.setOnClickListener(clickListener);
        price3.setOnClickListener(clickListener);
        price4.setOnClickListener(clickListener);
    }

    /**
     * Requires a listener set through setOnClickListener.
     */
    private void setDone() {
        String star = null;
        // The label comes from the selected view's own displayed text, so changing the layout text
        // changes what the caller receives.
        if (star_now_select > 0)
            star = String.valueOf(star_view_list.get(star_now_select - 1).getText());
        String price = null;
        if (price_now_select > 0)
            price = String.valueOf(price_view_list.get(price_now_select - 1).getText());
        // Indices and labels go out together. An unchosen group yields 0 and null.
        listener.onClick(star_now_select, star, price_now_select, price);
        dismiss();
    }

    /**
     * Toggles single selection among the star views. Tapping the chosen view again clears the
     * group to 0, and tapping another view moves the highlight. For example, from star 1, tapping
     * 4 resets view 1 and stores 4.
     */
    private void ChangeStar(int star_type) {
        TextView tv = this.star_view_list.get(star_type - 1);
        if (this.star_now_select == 0) {
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
            this.star_now_select = star_type;
        } else if (this.star_now_select == star_type) {
            tv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv.setTextColor(noSelectColor);
            this.star_now_select = 0;
        } else {
            TextView tv2 = this.star_view_list.get(this.star_now_select - 1);
            tv2.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv2.setTextColor(noSelectColor);
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
            this.star_now_select = star_type;
        }
    }

    /**
     * Follows the same three cases as ChangeStar, but for the price group. The two groups never
     * affect each other.
     */
    private void ChangePrice(int price_type) {
        TextView tv = this.price_view_list.get(price_type - 1);
        if (this.price_now_select == 0) {
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
            this.price_now_select = price_type;
        } else if (this.price_now_select == price_type) {
            tv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv.setTextColor(noSelectColor);
            this.price_now_select = 0;
        } else {
            TextView tv2 = this.price_view_list.get(this.price_now_select - 1);
            tv2.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv2.setTextColor(noSelectColor);
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
            this.price_now_select = price_type;
        }
    }

    /**
     * Returns this for chaining after the constructor.
     */
    public BottomPlanRouteHotelDialog setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
        return this;
    }

    /**
     * Routes clicks by view id: the star views go to ChangeStar with 1 to 4, and the price views
     * go to ChangePrice with 1 to 4.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.btn_ok) {
                setDone();
            } else if (id == R.id.hotel_star1) {
                ChangeStar(1);
            } else if (id == R.id.hotel_star2) {
                ChangeStar(2);
            } else if (id == R.id.hotel_star3) {
                ChangeStar(3);
            } else if (id == R.id.hotel_star4) {
                ChangeStar(4);
            } else if (id == R.id.hotel_price1) {
                ChangePrice(1);
            } else if (id == R.id.hotel_price2) {
                ChangePrice(2);
            } else if (id == R.id.hotel_price3) {
                ChangePrice(3);
            } else if (id == R.id.hotel_price4) {
                ChangePrice(4);
            }
        }
    }

}
