/*
 * Shows a bottom sheet with two gender choices and a close button. Picking a choice sends its
 * fixed label to the registered listener and closes the sheet, while close only dismisses. One
 * private click handler serves all three buttons by switching on the view id.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;

public class BottomAccountEditGender extends BottomSheetDialog {
    public interface OnClickListener {
        public void onClick(String gender);
    }

    private BottomAccountEditGender.OnClickListener listener;
    private final View view;

    public BottomAccountEditGender(Context context) {
        super(context);
        this.view = View.inflate(context, R.layout.dialog_account_edit_gender, null);
        this.setContentView(view);
        initClick();
    }

    private void initClick() {
        MyClickListener listener = new MyClickListener();
        view.findViewById(R.id.btn_close).setOnClickListener(listener);
        view.findViewById(R.id.gender_boys).setOnClickListener(listener);
        view.findViewById(R.id.gender_girls).setOnClickListener(listener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();

            if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.gender_boys) {
                setDone("男生");
            } else if (id == R.id.gender_girls) {
                setDone("女生");
            }
        }
    }

    /**
     * The listener is called before dismissing, so one must be set through setOnClickListener
     * before a choice is tapped.
     */
    private void setDone(String str) {
        listener.onClick(str);
        dismiss();
    }

    /**
     * Returns this, so the call can be chained onto the constructor before show().
     */
    public BottomAccountEditGender setOnClickListener(BottomAccountEditGender.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

}
