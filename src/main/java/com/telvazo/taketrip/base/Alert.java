/*
 * Shows a message in a bottom sheet with a confirm button and an optional cancel button, and
 * reports confirmation to a caller-supplied listener. Both constructors inflate the layout, set
 * the text and wire the buttons through initClick. The listener can be set after construction
 * because the click handlers read the field only when a button is pressed.
 */
package com.telvazo.taketrip.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.databinding.DialogAlertBinding;

public class Alert extends BottomSheetDialog {

    private final DialogAlertBinding binding;
    private OnClickListener listener;

    public Alert(@NonNull Context context,String msg) {
        super(context);
        binding=DialogAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.msg.setText(msg);
        initClick(true);
    }

    public Alert(@NonNull Context context,String msg,boolean showCancel) {
        super(context);
        binding=DialogAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The cancel button is shown in this form only when showCancel is set.
        binding.cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        binding.msg.setText(msg);
        initClick(showCancel);
        // Back presses and outside taps cannot close this form, so the buttons are the only way
        // out, and with showCancel false confirm is the only one.
        setCancelable(false);
    }

    private void initClick(boolean showCancel) {
        // Confirm always reports true and then closes the sheet; with no listener set it just
        // closes.
        binding.submit.setOnClickListener(view -> {
            if (listener!=null)
                listener.onClick(true);
            this.dismiss();
        });

        // Cancel closes the sheet without calling the listener, so a caller learns of cancellation
        // only by getting no callback.
        if (showCancel)
            binding.cancel.setOnClickListener(view -> {
                this.dismiss();
            });
    }

    /**
     * Returns this so the listener can be chained onto the constructor call before show.
     */
    public Alert setOnClickListener(OnClickListener listener){
        this.listener=listener;
        return this;
    }

    public interface OnClickListener{
        void onClick(boolean status);
    }
}
