package com.telvazo.taketrip.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 加载弹窗的转圈动画
 * The same ring as LoadMoreCircular, turning while the view is on screen.
 */
public class LoadingCircular extends LoadMoreCircular {

    public LoadingCircular(Context context) {
        super(context);
    }

    public LoadingCircular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingCircular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnim();
    }
}
