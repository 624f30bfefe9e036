/*
 * Draws group headers for the city list, using the same SearchResultBean list the adapter shows.
 * getItemOffsets opens a gap above each item flagged first in its group, and onDraw fills that gap
 * with a colored band and the group text. onDrawOver then paints a sticky header for the first
 * visible item's group on top of the rows. Items are looked up by adapter position, so the list
 * must stay in step with the adapter's data.
 */
package com.telvazo.taketrip.cityselect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 城市搜索界面，city_list 的item 的 装饰器
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {

    private static final int TEXT_PADDING_LEFT = 40;

    /**
     * Header band height in pixels. One value sizes both the reserved gap and the drawn bands, so
     * they line up.
     */
    private static final int GROUP_ITEM_TOP = 80;
    private static final int TEXT_SIZE = 60;

    private final List<SearchResultBean> mSearchResultBeanList;
    private final Paint mBackGroundPaint;
    private final Paint mTextPaint; //文本画笔
    private final float mTextCenterY;

    public CityItemDecoration(List<SearchResultBean> searchResultBeanList, int bgColor) {
        mSearchResultBeanList = searchResultBeanList;

        mBackGroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackGroundPaint.setColor(bgColor);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#808080"));
        mTextPaint.setTextSize(TEXT_SIZE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Midpoint of the font's top and bottom, measured from the baseline. drawText subtracts it
        // from a band's center so the text sits vertically centered. If top were -60 and bottom
        // 16, this is -22, and a band from 0 to 80 puts the baseline at 62.
        mTextCenterY = (fontMetrics.top + fontMetrics.bottom) / 2;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            SearchResultBean searchResultBean = mSearchResultBeanList.get(position);
            if (!searchResultBean.isFirstInGroup()) {
                continue;
            }
            int left = parent.getPaddingLeft();
            // The band fills the offset space above the row, from 80 pixels above its top down to
            // its top.
            int top = view.getTop() - GROUP_ITEM_TOP;
            int right = parent.getRight() - parent.getPaddingRight();
            int bottom = view.getTop();
            c.drawRect(left, top, right, bottom, mBackGroundPaint);
            drawText(c, left, top, bottom, searchResultBean.getGroup());
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View firstView = parent.getChildAt(0);
        // 列表为空（如过滤无结果）时没有可绘制的分组
        if (firstView == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(firstView);
        SearchResultBean searchResultBean = mSearchResultBeanList.get(position);
        // When the first visible row ends its group and its bottom is within 80 pixels of the list
        // top, the sticky header ends at that bottom, so the next group's header pushes it up. For
        // example, a bottom of 50 draws the band from -30 to 50, partly off-screen. Otherwise the
        // header stays pinned at the top padding.
        if (searchResultBean.isLastInGroup() && firstView.getBottom() < GROUP_ITEM_TOP) {
            int top = firstView.getBottom() - GROUP_ITEM_TOP;
            int bottom = firstView.getBottom();
            int left = parent.getPaddingLeft();
            int right = parent.getRight() - parent.getPaddingRight();
            //画字母索引
            c.drawRect(left, top, right, bottom, mBackGroundPaint);
            drawText(c, left, top, bottom, searchResultBean.getGroup());
        } else {
            int top = parent.getPaddingTop();
            int left = parent.getPaddingLeft();
            int right = parent.getRight() - parent.getPaddingRight();
            int bottom = top + GROUP_ITEM_TOP;
            c.drawRect(left, top, right, bottom, mBackGroundPaint);
            drawText(c, left, top, bottom, searchResultBean.getGroup());
        }
    }

    private void drawText(Canvas canvas, int l, int t, int b, String text) {
        canvas.drawText(text, l + TEXT_PADDING_LEFT, ((t + b) / 2f) - mTextCenterY, mTextPaint);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        SearchResultBean searchResultBean = mSearchResultBeanList.get(position);
        if (searchResultBean.isFirstInGroup()) {
            outRect.top = GROUP_ITEM_TOP;
        }
    }
}
