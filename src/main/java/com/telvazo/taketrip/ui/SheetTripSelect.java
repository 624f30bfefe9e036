/*
 * A bottom sheet for choosing which kind of trip item to add. Each of the six type buttons passes
 * a fixed string to the registered callback and closes the sheet, while cancel only closes it. The
 * callback must be set before any type button is tapped.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.databinding.DialogTripAddSelectBinding;

public class SheetTripSelect extends BottomSheetDialog implements View.OnClickListener {
    private final DialogTripAddSelectBinding binding = DialogTripAddSelectBinding.inflate(getLayoutInflater());
    private OnClickListener listener;

    public SheetTripSelect(@NonNull Context context) {
        super(context);
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.cancel.setOnClickListener(this);
        binding.btnFood.setOnClickListener(this);
        binding.btnScenic.setOnClickListener(this);
        binding.btnTraffic.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
        binding.btnNote.setOnClickListener(this);
        binding.btnHotel.setOnClickListener(this);
    }

    /**
     * The button ids map one-to-one to "traffic", "food", "hotel", "scenic", "location" and
     * "note". A click from any other view falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_traffic) {
            setDone("traffic");
        } else if (v.getId() == R.id.btn_food) {
            setDone("food");
        } else if (v.getId() == R.id.btn_hotel) {
            setDone("hotel");
        } else if (v.getId() == R.id.btn_scenic) {
            setDone("scenic");
        } else if (v.getId() == R.id.btn_location) {
            setDone("location");
        } else if (v.getId() == R.id.btn_note) {
            setDone("note");
        }

    }

    /**
     * The callback runs before dismiss, so the caller receives the type while the sheet is still
     * showing.
     */
    private void setDone(String type) {
        listener.onClick(type);
        dismiss();
    }

    public SheetTripSelect setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickListener {
        void onClick(String type);
    }
}
