/*
 * Bottom sheet that shows a feedback reply text and its handling date in two text views, closed by
 * the cancel button; it keeps no state beyond its view binding.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.databinding.DialogFeedbackBinding;

/**
 * Shows the reply to one piece of feedback and the date it was answered.
 */
public class BottomFeedbackDialog extends BottomSheetDialog {

    /**
     * Inflated as soon as the super constructor returns, so it is ready when setContentView runs.
     */
    private final DialogFeedbackBinding binding = DialogFeedbackBinding.inflate(getLayoutInflater());

    public BottomFeedbackDialog(@NonNull Context context, String msg, String handelDate) {
        super(context);
        setContentView(binding.getRoot());
        binding.tvContent.setText(msg);
        binding.handelDate.setText(handelDate);
        binding.cancel.setOnClickListener(view -> dismiss());
    }
}
