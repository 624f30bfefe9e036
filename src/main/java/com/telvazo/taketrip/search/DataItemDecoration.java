/*
 * Draws a bold group title in a gap above the first item of each group in the search results.
 * getItemOffsets reserves a 150-pixel top gap for every item whose bean reports isFirstInGroup,
 * and onDraw paints that bean's group name into the gap. Both look beans up by adapter position,
 * so the list must be ordered and sized like the adapter's data.
 */
package com.telvazo.taketrip.search;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DataItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap height in pixels; the offset and the drawn header area both use it, so they stay
     * aligned.
     */
    private final static int GROUP_ITEM_TOP = 150;
    private final Paint mTextPaint;
    private final float mTextCenterY;
    private final List<SearchResultBean> mSearchResultBeanList;

    public DataItemDecoration(List<SearchResultBean> list, int color) {
        mSearchResultBeanList = list;
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(55);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Font top is negative and bottom positive relative to the baseline, so their mean is the
        // baseline-to-center offset; for top -58 and bottom 15 it is -21.5.
        mTextCenterY = (fontMetrics.top + fontMetrics.bottom) / 2;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int parentLeft = parent.getPaddingLeft();
        final int childCount = parent.getChildCount();
        View childView;
        int position, top, bottom;
        SearchResultBean bean;
        for (int i = 0; i < childCount; i++) {
            childView = parent.getChildAt(i);
            position = parent.getChildAdapterPosition(childView);
            bean = mSearchResultBeanList.get(position);
            if (bean.isFirstInGroup()) {
                // The header spans the reserved gap, from 150 pixels above the child's top down to
                // that top.
                top = childView.getTop() - GROUP_ITEM_TOP;
                bottom = childView.getTop();
                drawText(c, parentLeft, top, bottom, bean.getGroup());
            }
        }
    }

    private void drawText(Canvas canvas, int left, int top, int bottom, String text) {
        // Subtracting the center offset places the baseline so that the text is centered
        // vertically; for a gap center at 75 and an offset of -21.5, the baseline lands at 96.5.
        canvas.drawText(text, left + 45, (top + bottom) / 2f - mTextCenterY, mTextPaint);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (mSearchResultBeanList.get(position).isFirstInGroup()) {
            outRect.top = GROUP_ITEM_TOP;
        }
    }
}
