/*
 * A bottom sheet that edits a location card in place: initView wires submit and cancel, then fills
 * name, note and location from the card. Submit requires a name and a location, writes all three
 * fields back into the same TripItemCardLocation object and hands it to the caller's callback
 * before dismissing. Cancel only dismisses.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.beans.TripItemCardLocation;
import com.telvazo.taketrip.databinding.DialogTripEditLocationBinding;

/**
 * 编辑卡片（地点）
 */
public class SheetTripItemEditLocation extends BottomSheetDialog {
    private final DialogTripEditLocationBinding binding = DialogTripEditLocationBinding.inflate(this.getLayoutInflater());
    private OnClickListener listener;
    private final TripItemCardLocation mData;

    public SheetTripItemEditLocation(@NonNull Context context, TripItemCardLocation data) {
        super(context);
        this.setContentView(binding.getRoot());
        // setContentView comes first because the root's parent, which carries the bottom-sheet
        // behaviour, exists only once the content is set.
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
        binding.note.setText(mData.getNote());
        binding.location.setText(mData.getLocation());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initView() {
        MyClickListener clickListener = new MyClickListener();
        binding.submit.setOnClickListener(clickListener);
        binding.cancel.setOnClickListener(clickListener);
        initData();
    }


    private void setDone() {
        String name = String.valueOf(binding.name.getText());
        String location = String.valueOf(binding.location.getText());
        // Name is checked before location, so with both empty only the name prompt appears; no
        // field of mData changes until both checks pass.
        if (name.isEmpty()) {
            ToastDialog.show(this.getContext(), "请输入地点名称");
            return;
        }
        if (location.isEmpty()) {
            ToastDialog.show(this.getContext(), "请输入地点位置");
            return;
        }
        // The note is optional, and an empty note is stored as an empty string.
        String note = String.valueOf(binding.note.getText());
        mData.setName(name);
        mData.setLocation(location);
        mData.setNote(note);
        // The callback receives the same object the sheet was built with, now changed. It must be
        // set beforehand, since it is not null-checked.
        listener.onClick(mData);
        dismiss();
    }

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public SheetTripItemEditLocation setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public interface OnClickListener {
        void onClick(TripItemCardLocation data);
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
