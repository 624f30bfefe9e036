package com.telvazo.taketrip.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 可点击右侧图标的输入框
 * An EditText whose right drawable (set in the layout) can be tapped; the tap goes to the
 * OnDrawableRightListener instead of moving the cursor.
 */
public class DrawableEditText extends AppCompatEditText {

    public interface OnDrawableRightListener {
        void onDrawableRightClick();
    }

    private OnDrawableRightListener onDrawableRightListener;

    public DrawableEditText(Context context) {
        super(context);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDrawableRightListener(OnDrawableRightListener listener) {
        this.onDrawableRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawableRight = getCompoundDrawables()[2];
        if (onDrawableRightListener != null && drawableRight != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The drawable's area: from its left edge to the field's right padding.
            int left = getWidth() - getPaddingRight() - drawableRight.getBounds().width();
            if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
                onDrawableRightListener.onDrawableRightClick();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
