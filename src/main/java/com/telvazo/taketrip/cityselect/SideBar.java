/*
 * Draws a vertical strip of index letters and turns touches on it into letter selections.
 * setIndexText replaces the letters and clears the selection. onDraw and onTouchEvent both use
 * rowHeight, so a touch at a given y maps to the row where that letter is drawn. On each change of
 * row, the letter goes to the letter listener and the row's centre goes to the position listener;
 * on lift or cancel, the position listener gets onActionUp.
 */
package com.telvazo.taketrip.cityselect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telvazo.taketrip.R;

import java.util.ArrayList;

/**
 * 城市列表右侧的字母索引条
 * The index letters are drawn top to bottom, each in an equal share of the height. Touching or
 * sliding over a letter selects it and reports it; lifting the finger clears the selection.
 */
public class SideBar extends View {

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String letter);
    }

    public interface OnTextPositionChangedListener {
        /**
         * @param y the middle of the letter's row, measured from the side bar's top
         */
        void onTextPositionChanged(String text, int y);

        void onActionUp();
    }

    /**
     * Filled by copying in setIndexText, so later edits to the caller's list never reach the bar.
     */
    private final ArrayList<String> indexText = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor;
    private final int selectedColor;
    /**
     * -1 means nothing is selected; otherwise it is an index into indexText, drawn bold in
     * selectedColor.
     */
    private int selectedIndex = -1;
    private OnTouchLetterChangedListener letterChangedListener;
    private OnTextPositionChangedListener positionChangedListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours come from the SideBar styleable, defaulting to gray and black when the layout
        // leaves them unset. The TypedArray is recycled as soon as it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideBar);
        normalColor = typedArray.getColor(R.styleable.SideBar_normalColor, Color.GRAY);
        selectedColor = typedArray.getColor(R.styleable.SideBar_selectedColor, Color.BLACK);
        typedArray.recycle();
        // Centre alignment makes the x passed to drawText the horizontal middle of each letter.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置索引字母
     */
    public void setIndexText(ArrayList<String> indexText) {
        this.indexText.clear();
        this.indexText.addAll(indexText);
        selectedIndex = -1;
        invalidate();
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        this.letterChangedListener = listener;
    }

    public void setOnTextPositionChangedListener(OnTextPositionChangedListener listener) {
        this.positionChangedListener = listener;
    }

    /**
     * Gives each letter an equal share of the padded height. For example, 520px tall with 10px
     * padding top and bottom and 25 letters gives 20px rows. Both callers return early on an empty
     * list before calling this.
     */
    private float rowHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexText.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexText.isEmpty()) {
            return;
        }
        float rowHeight = rowHeight();
        // Letters fill most of their row but never grow past 14sp.
        float maxSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        // With the 20px rows above, the text is 16px unless 14sp works out smaller.
        paint.setTextSize(Math.min(rowHeight * 0.8f, maxSize));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexText.size(); i++) {
            paint.setColor(i == selectedIndex ? selectedColor : normalColor);
            paint.setFakeBoldText(i == selectedIndex);
            float centerY = getPaddingTop() + rowHeight * i + rowHeight / 2f;
            // ascent is negative, so subtracting half of ascent plus descent puts the glyph's
            // vertical middle on centerY.
            canvas.drawText(indexText.get(i), x, centerY - (fontMetrics.ascent + fontMetrics.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexText.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float rowHeight = rowHeight();
                int index = (int) ((event.getY() - getPaddingTop()) / rowHeight);
                // A y above the first row or below the last clamps to the first or last letter.
                // For example, y=530 in the 20px case gives (530-10)/20 = 26, which is clamped to
                // 24.
                index = Math.max(0, Math.min(indexText.size() - 1, index));
                // Listeners fire only when the row changes, not on every move event within the
                // same row.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    String letter = indexText.get(index);
                    if (letterChangedListener != null) {
                        letterChangedListener.onTouchLetterChanged(letter);
                    }
                    if (positionChangedListener != null) {
                        // Same centre formula as onDraw, truncated to an int.
                        int y = (int) (getPaddingTop() + rowHeight * index + rowHeight / 2f);
                        positionChangedListener.onTextPositionChanged(letter, y);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                if (positionChangedListener != null) {
                    positionChangedListener.onActionUp();
                }
                invalidate();
                // Only a real lift counts as a click; a cancel just resets the selection.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
