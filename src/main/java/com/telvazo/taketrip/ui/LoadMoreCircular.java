/*
 * Custom view that draws a light grey full ring with a dark grey 90-degree arc over it, inset by
 * the padding. startAnim runs an endless animator whose value becomes the arc's start angle and
 * redraws the view on each frame. stopAnim cancels and drops that animator, and detaching from the
 * window stops it as well.
 */
package com.telvazo.taketrip.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载更多的转圈动画
 * A quarter arc on a faint ring; it turns between startAnim and stopAnim and stands still
 * otherwise.
 */
public class LoadMoreCircular extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float startAngle = 0f;

    public LoadMoreCircular(Context context) {
        this(context, null);
    }

    public LoadMoreCircular(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreCircular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    //开始转圈
    public void startAnim() {
        // Cancels any running animator first, so repeated calls never leave two animators updating
        // startAngle.
        stopAnim();
        // 0 to 360 over 1000ms with a linear interpolator gives one full turn per second at a
        // steady speed.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            startAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    //停止转圈
    public void stopAnim() {
        if (animator != null) {
            // Cancelling leaves startAngle at its last value, so the arc stays where it stopped.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width so the 3dp stroke is not clipped at the edges;
        // a view that is not square gives an elliptical ring.
        float half = paint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0f, 360f, false, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(oval, startAngle, 90f, false, paint);
    }
}
