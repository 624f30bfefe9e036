/*
 * A bottom sheet that asks for a new nickname and hands it to a callback supplied by the caller.
 * The current name is shown only as the input's hint, so the field starts empty. Submit rejects an
 * empty entry, or one equal to the current name, with a toast; otherwise it calls the callback and
 * dismisses.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.databinding.DialogEditUserNameBinding;

/**
 * 修改昵称
 */
public class SheetEditUserName extends BottomSheetDialog {

    private DialogEditUserNameBinding binding = DialogEditUserNameBinding.inflate(this.getLayoutInflater());
    private final String nameStr;
    private OnClickListener listener;

    /**
     * setOnClickListener must be called before the user submits, since setDone calls the listener
     * without a null check.
     */
    public SheetEditUserName(@NonNull Context context, String nameStr) {
        super(context);
        this.setContentView(binding.getRoot());
        this.nameStr = nameStr;
        initData();
        initClick();
        // Resizing the window for the soft keyboard keeps the input and buttons above it.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void initData() {
        binding.accountNewName.setHint(nameStr);
    }

    private void initClick() {
        MyClickListener clickListener = new MyClickListener();
        binding.submit.setOnClickListener(clickListener);
        binding.cancel.setOnClickListener(clickListener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.cancel) {
                dismiss();
            } else if (id == R.id.submit) {
                setDone();
            }
        }

    }

    private void setDone() {
        String nickName = String.valueOf(binding.accountNewName.getText());
        if (TextUtils.isEmpty(nickName)) {
            ToastDialog.show(this.getContext(), "请输入新昵称");
            return;
        }
        // The comparison is exact, so "Tom " or "tom" differs from "Tom" and is accepted.
        if (nickName.equals(nameStr)) {
            ToastDialog.show(this.getContext(), "不能和旧昵称相同");
            return;
        }
        listener.onClick(nickName);
        dismiss();
    }

    /**
     * Returns this so the setter can be chained onto the constructor call.
     */
    public SheetEditUserName setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickListener {
        void onClick(String newUserName);
    }
}
