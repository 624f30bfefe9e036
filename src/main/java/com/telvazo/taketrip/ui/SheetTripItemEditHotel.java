/*
 * A bottom sheet that edits a hotel card in place. The constructor expands the sheet, and initView
 * wires submit and cancel and puts DecimalDigitsInputFilter on the price before initData fills the
 * form from the card. On submit only the name is required. Server, days and price are written back
 * into the same TripItemCardHotel object, which is passed to the caller's callback before the
 * sheet closes; cancel dismisses without changing the card.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.beans.TripItemCardHotel;
import com.telvazo.taketrip.databinding.DialogTripEditHotelBinding;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.DecimalDigitsInputFilter;

/**
 * 编辑卡片（住宿）
 */
public class SheetTripItemEditHotel extends BottomSheetDialog {
    private final DialogTripEditHotelBinding binding = DialogTripEditHotelBinding.inflate(this.getLayoutInflater());
    private OnClickListener listener;
    private final TripItemCardHotel mData;

    public SheetTripItemEditHotel(@NonNull Context context, TripItemCardHotel data) {
        super(context);
        this.setContentView(binding.getRoot());
        // With skipCollapsed the sheet opens at full height, and dragging it down hides it instead
        // of stopping at a peek height.
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        this.mData = data;
        initView();
        // Resizing for the soft keyboard keeps the focused field and the buttons visible while
        // typing.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }


    private void initData() {
        binding.name.setText(mData.getName());
        binding.server.setText(mData.getServer());
        binding.days.setText(mData.getDays());
        // A zero price leaves the field empty so its hint shows instead of "0.0".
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
        // The filter is set before initData, and TextView applies input filters to setText as
        // well, so the stored price also passes through it.
        binding.price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        initData();
    }


    private void setDone() {
        String name = String.valueOf(binding.name.getText());
        // The name is checked before any field is written, so a rejected submit leaves mData
        // untouched. Empty days or server fields are saved as empty strings.
        if (name.isEmpty()) {
            ToastDialog.show(this.getContext(), "请输入酒店或民俗名称");
            return;
        }
        String days = String.valueOf(binding.days.getText());
        String server = String.valueOf(binding.server.getText());
        double price = AppUtils.string2Double(String.valueOf(binding.price.getText()), true);
        mData.setName(name);
        mData.setServer(server);
        mData.setDays(days);
        mData.setPrice(price);
        // Called without a null check, so setOnClickListener must be called before a submit.
        listener.onClick(mData);
        dismiss();
    }

    public SheetTripItemEditHotel setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public interface OnClickListener {
        void onClick(TripItemCardHotel data);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.submit) {
                setDone();
            } else if (id == R.id.cancel) {
                dismiss();
            }
        }
    }
}
