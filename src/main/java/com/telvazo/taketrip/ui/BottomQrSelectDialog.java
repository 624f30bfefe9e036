/*
 * Bottom sheet that offers two ways to pick a QR code source. Tapping the view bound as cream
 * reports 1 and the photo view reports 2 to the registered listener, and then the sheet closes;
 * the cancel button only closes it, without a callback.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.databinding.DialogScanQrSelectBinding;

public class BottomQrSelectDialog extends BottomSheetDialog {
    private OnClickListener listener;
    public interface OnClickListener {
        void onClick(int index);
    }

    /**
     * Inflated in a field initializer, which runs after the superclass constructor, so
     * getLayoutInflater already has a context.
     */
    private final DialogScanQrSelectBinding binding = DialogScanQrSelectBinding.inflate(getLayoutInflater());

    public BottomQrSelectDialog(@NonNull Context context) {
        super(context);

        setContentView(binding.getRoot());

        initView();
    }
    private void initView(){
        binding.btnNo.setOnClickListener(view -> dismiss());
        binding.cream.setOnClickListener(view -> setDone(1));
        binding.photo.setOnClickListener(view -> setDone(2));
    }

    private void setDone(int index){
        listener.onClick(index);
        dismiss();
    }

    public BottomQrSelectDialog setOnClickListener(OnClickListener listener){
        this.listener = listener;
        return this;
    }
}
