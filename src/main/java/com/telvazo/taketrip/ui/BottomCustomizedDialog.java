/*
 * Collects a contact entry and a form of address in a bottom sheet. Submit trims both values and
 * refuses each empty one in turn with a toast, keeping the sheet open. Otherwise it passes both to
 * the listener and dismisses. Touching outside the focused text field clears its focus and hides
 * the keyboard, and the touch still goes on to the sheet.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;

public class BottomCustomizedDialog extends BottomSheetDialog {
    public interface OnClickListener {
        public void onClick(String phone, String name);
    }

    public BottomCustomizedDialog(Context context) {
        super(context);
        // The view is inflated before initView, which looks up the buttons and fields inside it;
        // those fields are declared lower in the class.
        this.view = View.inflate(context, R.layout.dialog_customized, null);
        this.setContentView(view);
        initView();
        if (this.getWindow() != null) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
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
        // Returning the superclass result keeps normal dispatch, so hiding the keyboard never
        // swallows the tap.
        return super.dispatchTouchEvent(event);
    }

    private EditText phone_edit, name_edit;

    private BottomCustomizedDialog.OnClickListener listener;
    private final View view;

    private void initView() {
        MyClickListener listener = new MyClickListener();
        ImageButton btn_close = view.findViewById(R.id.btn_close);
        Button btn_submit = view.findViewById(R.id.btn_submit);
        btn_close.setOnClickListener(listener);
        btn_submit.setOnClickListener(listener);

        phone_edit = view.findViewById(R.id.phone_edit);
        name_edit = view.findViewById(R.id.name_edit);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.btn_submit) {
                setDone();
            }
        }
    }

    public BottomCustomizedDialog setOnClickListener(BottomCustomizedDialog.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void setDone() {
        // The contact is checked first, so with both fields empty only its message appears.
        // Whitespace-only input counts as empty after trimming.
        String p = String.valueOf(phone_edit.getText()).trim();
        if (TextUtils.isEmpty(p)) {
            ToastDialog.show(getContext(), "请填写您的联系方式");
            return;
        }
        String name = String.valueOf(name_edit.getText()).trim();
        if (TextUtils.isEmpty(name)) {
            ToastDialog.show(getContext(), "请填写您的称呼");
            return;
        }

        // Passes the trimmed values, not the raw text.
        listener.onClick(p, name);
        dismiss();
    }
}
