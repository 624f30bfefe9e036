/*
 * Lets the user enter a new nickname in a bottom sheet, with the current name shown as the hint.
 * Pressing OK trims the input. Empty text, or text equal to the current name, is refused with a
 * toast and the sheet stays open; otherwise the trimmed name goes to the listener and the sheet is
 * dismissed. Tapping outside the focused text field clears its focus and hides the keyboard.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;

public class BottomAccountEditName extends BottomSheetDialog {
    public interface OnClickListener {
        public void onClick(String name);
    }

    private DrawableEditText new_name_edit;
    private BottomAccountEditName.OnClickListener listener;
    private final View view;
    private final String nameStr;

    public BottomAccountEditName(Context context, String str) {
        super(context);
        this.view = View.inflate(context, R.layout.dialog_account_edit_name, null);
        this.setContentView(view);
        this.nameStr = str;
        initData();
        initClick();
        // Adjust-resize shrinks the window when the keyboard opens, so the field and buttons stay
        // above it.
        if (this.getWindow() != null) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void initData() {
        new_name_edit = view.findViewById(R.id.account_new_name);
        // The old name is only a hint, so the field starts empty and an untouched field fails the
        // empty check.
        new_name_edit.setHint(nameStr);
    }

    private void initClick() {
        MyClickListener listener = new MyClickListener();
        view.findViewById(R.id.btn_close).setOnClickListener(listener);
        view.findViewById(R.id.btn_ok).setOnClickListener(listener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();

            if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.btn_ok) {
                setDone();
            }
        }
    }

    private void setDone() {
        String trim = String.valueOf(new_name_edit.getText()).trim();
        // Writing the trimmed text back shows the user exactly what was checked; for example "
        // Ann " becomes "Ann".
        new_name_edit.setText(trim);
        if (TextUtils.isEmpty(trim)) {
            ToastDialog.show(getContext(), "请输入新昵称");
            return;
        } else if (trim.equals(nameStr)) {
            ToastDialog.show(getContext(), "不能和旧昵称相同");
            return;
        }

        listener.onClick(trim);
        dismiss();
    }

    public BottomAccountEditName setOnClickListener(BottomAccountEditName.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {// 把操作放在用户点击的时候
            View v = getCurrentFocus();// 得到当前页面的视图焦点
            if (v instanceof EditText) {// 判断是否是EditText的视图
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    // 点击在EditText的区域外
                    v.clearFocus();// 清除当前视图焦点
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏软件盘
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so a tap that hides the keyboard still reaches the button
        // under it.
        return super.dispatchTouchEvent(event);
    }
}
