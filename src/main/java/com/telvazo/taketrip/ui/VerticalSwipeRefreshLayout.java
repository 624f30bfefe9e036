/*
 * A SwipeRefreshLayout that stops intercepting a gesture once the finger moves far enough
 * sideways. Horizontally scrolling children then keep that gesture, while other moves go to the
 * normal pull-to-refresh handling.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// 竖向滑动的 SwipeRefreshLayout
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The system touch slop in pixels, scaled for screen density.
     */
    private final int mTouchSlop;

    /**
     * This is the X position from the last ACTION_DOWN, and it is not updated on moves. The
     * difference is therefore the total sideways travel since the finger went down.
     */
    private float mPrevX;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                float xDiff = Math.abs(eventX - mPrevX);

                // leave clearly horizontal moves to the child views
                if (Math.abs(xDiff) > mTouchSlop + 80) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
