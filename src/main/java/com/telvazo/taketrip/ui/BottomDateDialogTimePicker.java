/*
 * Draws a vertical wheel of strings with the selected one on the view's middle line, larger and in
 * the main colour, and its neighbours one item height apart above and below. Touch moves add to a
 * pixel offset. Each time the offset passes half an item, the selection steps by one and the
 * offset shifts back by a full item, so the text does not jump. On release the offset snaps to
 * zero and the listener gets the selected string. setData should come before setSelected, because
 * the index is clamped against the current list.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvazo.taketrip.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器（时间）
 * The selected item sits in the middle line, its neighbours above and below. Dragging moves the
 * list; on release it settles on the nearest item and tells the listener.
 */
public class BottomDateDialogTimePicker extends View {

    public interface OnSelectListener {
        void onSelect(String data);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<String> data = new ArrayList<>();
    private int selected;
    private float offset;   //拖动中的偏移（像素）
    private float lastY;
    private OnSelectListener listener;

    public BottomDateDialogTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Item height is 40dp in pixels; the text sizes and the five-row default height are
        // derived from it.
        itemHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        this.data = data;
        invalidate();
    }

    public void setSelected(int index) {
        // With 24 items, 30 becomes 23 and -1 becomes 0. On an empty list, size minus one is -1,
        // so min gives -1 and max lifts it to 0.
        selected = Math.max(0, Math.min(index, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes whatever the parent offers. Height asks for five rows but accepts an exact
        // or smaller limit from the parent through resolveSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * 5), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 拖过一格就换选中项，到头则停住
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snapping to zero drops any partial drag, so after release the drawn row matches
                // selected.
                offset = 0;
                invalidate();
                if (listener != null && !data.isEmpty()) {
                    listener.onSelect(data.get(selected));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f + offset;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selected) * itemHeight;
            // Rows more than one item outside the view are skipped; rows partly visible at the
            // edges are still drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            boolean isSelected = i == selected;
            paint.setColor(ContextCompat.getColor(getContext(), isSelected ? R.color.colorMain : R.color.colorGrey));
            paint.setTextSize(itemHeight * (isSelected ? 0.5f : 0.4f));
            // Subtracting half of descent plus ascent centres the glyphs vertically on y, instead
            // of putting the baseline there.
            canvas.drawText(data.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
