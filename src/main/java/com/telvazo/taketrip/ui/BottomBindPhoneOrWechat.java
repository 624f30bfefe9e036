package com.telvazo.taketrip.ui;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.databinding.DialogCommandMenuBinding;

/**
 * Asks whether to bind (or rebind) the phone number or WeChat account, or to unbind it. The listener
 * gets 1 for bind and -1 for unbind; the unbind choice is offered only when canRemoved is true.
 */
public class BottomBindPhoneOrWechat extends BottomSheetDialog {

    private final DialogCommandMenuBinding binding = DialogCommandMenuBinding.inflate(getLayoutInflater());
    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(int val);
    }

    public BottomBindPhoneOrWechat(@NonNull Activity activity, String message, boolean canRemoved, String bindText) {
        super(activity);
        setContentView(binding.getRoot());
        binding.msg.setText(message);
        binding.bindNew.setText(bindText);
        binding.bindCancel.setVisibility(canRemoved ? View.VISIBLE : View.GONE);
        initClick();
    }

    private void initClick() {
        binding.bindNew.setOnClickListener(view -> setDone(1));
        binding.bindCancel.setOnClickListener(view -> setDone(-1));
        binding.cancel.setOnClickListener(view -> dismiss());
    }

    /**
     * The listener must be set before a choice is tapped; every choice closes the sheet.
     */
    private void setDone(int val) {
        listener.onClick(val);
        dismiss();
    }

    public BottomBindPhoneOrWechat setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
