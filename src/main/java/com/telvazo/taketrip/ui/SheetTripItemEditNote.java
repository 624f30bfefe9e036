/*
 * A bottom sheet that edits a note card in place: initView wires submit and cancel, then copies
 * the card's name and note into the form. Submit needs both fields non-empty, writes them back
 * into the same TripItemCardNote object and passes it to the caller's callback before dismissing.
 * Cancel only dismisses and leaves the card unchanged.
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
import com.telvazo.taketrip.beans.TripItemCardNote;
import com.telvazo.taketrip.databinding.DialogTripEditNoteBinding;

/**
 * 编辑卡片（备注）
 */
public class SheetTripItemEditNote extends BottomSheetDialog {
    private final DialogTripEditNoteBinding binding = DialogTripEditNoteBinding.inflate(this.getLayoutInflater());
    private OnClickListener listener;
    private final TripItemCardNote mData;

    public SheetTripItemEditNote(@NonNull Context context, TripItemCardNote data) {
        super(context);
        this.setContentView(binding.getRoot());
        // Expanded with skipCollapsed, the sheet opens at full height, and dragging it down hides
        // it rather than stopping at a peek height.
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
        String note = String.valueOf(binding.note.getText());
        String name = String.valueOf(binding.name.getText());
        // Name is checked first, so with both fields empty only the name prompt shows, and mData
        // is written only after both checks pass. Whitespace counts as content, since isEmpty does
        // not trim.
        if (name.isEmpty()) {
            ToastDialog.show(this.getContext(), "请输入备注名称");
            return;
        }
        if (note.isEmpty()) {
            ToastDialog.show(this.getContext(), "请输入备注");
            return;
        }
        mData.setName(name);
        mData.setNote(note);
        // Not null-checked, so setOnClickListener must be called before the user can submit.
        listener.onClick(mData);
        dismiss();
    }

    public SheetTripItemEditNote setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public interface OnClickListener {
        void onClick(TripItemCardNote data);
    }

    /**
     * One listener serves both buttons, branching on the clicked view's id.
     */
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
