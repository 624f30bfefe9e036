/*
 * A bottom sheet that edits a food card in place. The constructor expands the sheet, then initView
 * wires the buttons, limits the price input with DecimalDigitsInputFilter and attaches the rating
 * listener. Only after that does initData copy the card's fields into the form. On submit, setDone
 * checks that name and meal are filled, then writes every field back into the same
 * TripItemCardFood object it was given and passes that object to the caller's callback. The caller
 * therefore sees the changes through its own reference too, while cancel dismisses without
 * touching the card.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.beans.TripItemCardFood;
import com.telvazo.taketrip.databinding.DialogTripEditFoodBinding;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.DecimalDigitsInputFilter;

/**
 * 编辑卡片（餐饮）
 */
public class SheetTripItemEditFood extends BottomSheetDialog {
    private final DialogTripEditFoodBinding binding = DialogTripEditFoodBinding.inflate(this.getLayoutInflater());
    private OnClickListener listener;
    private final TripItemCardFood mData;

    public SheetTripItemEditFood(@NonNull Context context, TripItemCardFood data) {
        super(context);
        this.setContentView(binding.getRoot());
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        this.mData = data;
        initView();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }


    private void initData() {
        binding.name.setText(mData.getName());
        binding.meals.setText(mData.getMeals());
        binding.specialty.setText(mData.getSpecialty());
        // The star is stored as a string; a value that parses to 0 leaves the rating bar at its
        // layout default.
        double start = AppUtils.string2Double(mData.getStar(), false);
        if (start != 0) {
            binding.star.setRating((float) start);
        }
        // A zero price leaves the field empty so its hint shows; otherwise String.valueOf prints
        // the double, so 35 becomes "35.0".
        if (mData.getPrice() != 0) {
            binding.price.setText(String.valueOf(mData.getPrice()));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initView() {
        MyClickListener clickListener = new MyClickListener();
        binding.submit.setOnClickListener(clickListener);
        binding.cancel.setOnClickListener(clickListener);
        binding.meals.setOnClickListener(clickListener);
        binding.price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        // The rating is mirrored into editStart as text (3.5 becomes "3.5"), and setDone saves
        // that text as the star. The listener is attached before initData runs, so the rating set
        // from the stored star also reaches editStart.
        binding.star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                binding.editStart.setText(String.valueOf(rating));
            }
        });
        // Runs last so the listeners and the price filter are already in place when the stored
        // values are written into the views.
        initData();
    }


    private void setDone() {
        String meals = String.valueOf(binding.meals.getText());
        String name = String.valueOf(binding.name.getText());

        // Both required fields are checked before anything is written, so a rejected submit leaves
        // mData unchanged.
        if (name.isEmpty()) {
            ToastDialog.show(this.getContext(), "请输入餐厅名称");
            return;
        }
        if (meals.isEmpty()) {
            ToastDialog.show(this.getContext(), "请选择餐次");
            return;
        }

        String specialty = String.valueOf(binding.specialty.getText());
        String star = String.valueOf(binding.editStart.getText());
        double price = AppUtils.string2Double(String.valueOf(binding.price.getText()), true);

        mData.setName(name);
        mData.setMeals(meals);
        mData.setSpecialty(specialty);
        mData.setPrice(price);
        mData.setStar(star);
        // The listener is called without a null check, so it must have been set before the user
        // can submit.
        listener.onClick(mData);
        dismiss();
    }

    public SheetTripItemEditFood setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public interface OnClickListener {
        void onClick(TripItemCardFood data);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.submit) {
                setDone();
            } else if (id == R.id.meals) {
                // The chosen menu item's title becomes the meals text, which setDone then
                // validates and stores.
                PopupMenu popupMenu = new PopupMenu(getContext(), binding.meals);
                popupMenu.getMenuInflater().inflate(R.menu.free_route_food_select_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(item -> {
                    String title = String.valueOf(item.getTitle());
                    binding.meals.setText(title);
                    return false;
                });
                popupMenu.show();
            } else if (id == R.id.cancel) {
                dismiss();
            }
        }
    }
}
