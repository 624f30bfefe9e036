/*
 * Shows a custom title-and-tip notice as a Snackbar pinned to the top of its parent. The
 * constructor builds the bar and shows it at once. show displays it again, and dismiss hides it
 * and drops the reference, after which both methods do nothing.
 */
package com.telvazo.taketrip.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.telvazo.taketrip.R;

public class SnackBarDialog {
    private Snackbar snackbar;

    @SuppressLint("RestrictedApi")
    public SnackBarDialog(Activity activity, View view, String title, String tip) {
        // LENGTH_INDEFINITE keeps the bar up until dismiss is called. The empty message is never
        // seen, because the custom layout added below supplies the content.
        snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE);
        // Zero elevation and a transparent background remove the Snackbar's own shadow and fill,
        // so only the inflated layout is visible.
        snackbar.getView().setElevation(0);
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top gravity on these layout params moves the bar from the bottom of its parent to the
        // top, and it stretches to full width.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layout.setLayoutParams(params);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The view is inflated with a null parent, so its root layout attributes are dropped and
        // addView applies default params.
        View snackView = inflater.inflate(R.layout.dialog_snack_bar, null);
        TextView textView1 = snackView.findViewById(R.id.snacl_bar_title);
        textView1.setText(title);
        TextView textView2 = snackView.findViewById(R.id.snacl_bar_tip);
        textView2.setText(tip);
        layout.addView(snackView);
        snackbar.show();
    }

    /**
     * Same as the four-argument form; the context is not needed, the bar inflates from activity.
     */
    public SnackBarDialog(Activity activity, Context context, View view, String title, String tip) {
        this(activity, view, title, tip);
    }

    public void show() {
        if (snackbar != null) {
            snackbar.show();
        }
    }

    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
            // Clearing the field turns later calls to show and dismiss into no-ops.
            snackbar = null;
        }
    }
}
