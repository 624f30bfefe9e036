/*
 * A bottom-sheet form for editing a scenic-spot trip item. The constructor opens the sheet fully
 * expanded, wires the clicks and copies the bean's fields into the inputs. Tapping submit checks
 * that a name is present, writes every field back onto the same bean and hands that bean to the
 * registered callback before closing. The level field is filled from a popup menu, and the price
 * input is restricted by a decimal input filter. The callback must be set with setOnClickListener
 * before submit is tapped, because setDone calls it directly.
 */
package com.telvazo.taketrip.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.beans.TripItemCardScenic;
import com.telvazo.taketrip.databinding.DialogTripEditScenicBinding;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.DecimalDigitsInputFilter;

public class SheetTripItemEditScenic extends BottomSheetDialog {
    /**
     * The binding is inflated in a field initializer, so the view tree already exists when the
     * constructor body passes it to setContentView.
     */
    private final DialogTripEditScenicBinding binding = DialogTripEditScenicBinding.inflate(getLayoutInflater());
    private OnClickListener listener;
    private final TripItemCardScenic mData;

    public SheetTripItemEditScenic(@NonNull Context context, TripItemCardScenic data) {
        super(context);
        setContentView(binding.getRoot());

        // The behavior is attached to the container that wraps the content, which exists only
        // after setContentView. Expanding the sheet and skipping the collapsed state opens it at
        // full height, and a downward drag then dismisses it with no half-height stop.
        View root = (View) binding.getRoot().getParent();
        BottomSheetBehavior<View> beh = BottomSheetBehavior.from(root);
        beh.setState(BottomSheetBehavior.STATE_EXPANDED);
        beh.setSkipCollapsed(true);
        // mData has to be assigned before initView, because initView ends in initData, which reads
        // it.
        mData = data;
        initView();

        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void initData() {
        binding.name.setText(mData.getName());
        binding.level.setText(mData.getLevel());
        binding.playTime.setText(mData.getPlay_time());
        binding.specialty.setText(mData.getSpecialty());
        // A price of 0 leaves the field empty instead of showing "0.0", while a price of 25.5
        // shows as "25.5".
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
        binding.level.setOnClickListener(clickListener);
        binding.price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        initData();
    }

    /**
     * Only the name is required. An empty name shows a toast and keeps the sheet open with the
     * bean untouched; otherwise the bean is changed in place and that same instance is passed to
     * the callback.
     */
    private void setDone() {
        String name = String.valueOf(binding.name.getText());
        if (name.isEmpty()) {
            ToastDialog.show(getContext(), "请输入景区名称");
            return;
        }
        String level = String.valueOf(binding.level.getText());
        String playTime = String.valueOf(binding.playTime.getText());
        String specialty = String.valueOf(binding.specialty.getText());
        // AppUtils.string2Double parses the price text, so the value stored for empty text is
        // whatever that helper returns.
        double price = AppUtils.string2Double(String.valueOf(binding.price.getText()), true);
        mData.setPlay_time(playTime);
        mData.setName(name);
        mData.setSpecialty(specialty);
        mData.setLevel(level);
        mData.setPrice(price);
        listener.onClick(mData);
        dismiss();
    }

    public SheetTripItemEditScenic setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickListener {
        void onClick(TripItemCardScenic data);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private class MyClickListener implements View.OnClickListener {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.submit) {
                setDone();
            } else if (id == R.id.level) {
                PopupMenu popupMenu = new PopupMenu(getContext(), binding.level);
                popupMenu.getMenuInflater().inflate(R.menu.free_route_scenic_select_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(item ->
                {
                    // The chosen item's title becomes the level text, which setDone later copies
                    // onto the bean.
                    String tittle = String.valueOf(item.getTitle());
                    binding.level.setText(tittle);
                    return false;
                });
                popupMenu.show();
            } else if (id == R.id.cancel) {
                dismiss();
            }
        }
    }
}
