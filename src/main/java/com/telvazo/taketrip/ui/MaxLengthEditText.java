/*
 * A text field that draws a "current/max" counter inside its right edge and cuts input back to the
 * maximum length set by the lengthTips attribute. The constructor reads that attribute. init then
 * reserves right padding wide enough for the counter at its widest and adds a TextWatcher that
 * truncates, updates nowLength and textColor, and redraws. onDraw paints the counter from those
 * two fields: grey below the limit, red at or over it.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvazo.taketrip.R;

/**
 * 最大长度的输入框
 */
public class MaxLengthEditText extends AppCompatEditText {

    /**
     * Read from lengthTips and 0 when the attribute is absent; with 0, every typed character is
     * cut away again.
     */
    private final int maxLength;//最大长度

    /**
     * The number drawn to the left of the slash; the watcher keeps it at or below maxLength.
     */
    private int nowLength = 0;//当前已输入的长度
    private final Paint mPaint = new Paint();
    private final Rect bounds = new Rect();
    private final Context context;
    private int textColor;

    public MaxLengthEditText(Context context) {
        this(context, null);
    }

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }


    public MaxLengthEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        textColor = context.getColor(R.color.colorGrey);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxLengthEditText);
        maxLength = array.getInt(R.styleable.MaxLengthEditText_lengthTips, 0);
        array.recycle();
        init();
    }


    private void init() {
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setTextSize(dp2px(14));
        //计算显示范围
        String showText = maxLength + "/" + maxLength;
        float width = dp2px(20) + paint.measureText(showText);
        //重新设置padding
        setPadding(dp2px(12), dp2px(15),
                (int) width + dp2px(5), dp2px(15));
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example with maxLength 10: pasting 12 characters truncates to the first 10, puts
                // the cursor at the end and shows "10/10" in red. The setText inside this branch
                // calls this watcher again with length equal to the limit.
                int length = String.valueOf(getText()).length();

                if (length > maxLength) {
                    textColor = context.getColor(R.color.colorRed);
                    String text = String.valueOf(getText()).substring(0, maxLength);
                    setText(text);
                    setSelection(maxLength);
                    nowLength = maxLength;
                } else if (length < maxLength) {
                    nowLength = length;
                    textColor = context.getColor(R.color.colorGrey);
                }else{
                    // At the limit, with the counter already showing it, the method returns early
                    // and skips the colour change and redraw.
                    if (nowLength == maxLength){
                        return;
                    }
                    nowLength = length;
                    textColor = context.getColor(R.color.colorRed);
                }
                invalidate();
            }
        });
    }


    /**
     * Scales the value as sp units, so the result follows the user's font scale as well as screen
     * density.
     */
    private int dp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getContext().getResources().getDisplayMetrics());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String showText = nowLength + "/" + maxLength;
        mPaint.setTextSize(dp2px(14));
        mPaint.setColor(textColor);
        mPaint.setTextAlign(Paint.Align.LEFT);
        // The measured text width right-aligns the counter 10 scaled units from the view's right
        // edge.
        mPaint.getTextBounds(showText, 0, showText.length(), bounds);
        // 计算文字高度
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        int fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // 计算文字baseline
        int newY = (getMeasuredHeight() - fontTotalHeight) / 2 - fontMetrics.top;
        //默认文本居中
        canvas.drawText(showText,
                getMeasuredWidth() - bounds.width() - dp2px(10),
                newY, mPaint);
        // Clears the paint; size, colour and alignment are set again at the start of each draw.
        mPaint.reset();
    }


}
