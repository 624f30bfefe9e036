/*
 * Handles left swipes on the cashbook list through ItemTouchHelper; only record rows (view type 1)
 * can be swiped, and headers get no swipe direction. While a swipe is in progress, onChildDraw
 * fades the row and scrolls its content to uncover the second child, up to that child's width.
 * Past half the list width, it swaps the delete tip for the delete icon. A finished swipe passes
 * the position to the registered listener, clearView restores the row so it can be reused, and
 * dragging is disabled.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;

public class CashBookItemSwipe extends ItemTouchHelper.SimpleCallback {

    /**
     * Lets setSwipe(false) turn off swiping for every row at once.
     */
    private boolean isSwipe = true;

    private final CashbookAdapter adapter;

    private OnItemTouchListener onItemTouchListener;

    public CashBookItemSwipe(CashbookAdapter adapter) {
        // 0 means no drag directions, and LEFT is the only swipe direction allowed.
        super(0, ItemTouchHelper.LEFT);
        this.adapter = adapter;
    }

    public void setSwipe(boolean isSwipe) {
        this.isSwipe = isSwipe;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipe;
    }

    public void setOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // setOnItemTouchListener must be called before a record row can be swiped away, because
        // the listener is called below without a null check.
        int pos = viewHolder.getAdapterPosition();
        // getSwipeDirs already stops headers from swiping, so this is a second check that only
        // type 1 rows reach the listener.
        if (adapter.getItemViewType(pos) == 1) {
            onItemTouchListener.onSwiped(pos);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A release counts as a swipe only after the row has moved past half of its own width.
        return 0.5f;
    }

    public int getSlideLimitation(@NonNull RecyclerView.ViewHolder viewHolder) {
        ViewGroup viewGroup = (ViewGroup) viewHolder.itemView;
        // Expects the item view to be a ViewGroup with at least two children, and returns the
        // second child's declared layout width, not a measured size.
        return viewGroup.getChildAt(1).getLayoutParams().width;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // dX is negative for a left swipe, and alpha drops linearly; for example, a 300 px
            // drag on a 1000 px row gives 1 - 0.3 = 0.7.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // Within the limit, scrolling to -dX slides the content left over the uncovered area.
            // Past the limit, the scroll stays at its last value, and the icon swap happens only
            // once the drag reaches half the list width.
            if (Math.abs(dX) <= getSlideLimitation(viewHolder)) {
                viewHolder.itemView.scrollTo(-(int) dX, 0);
            } else if (Math.abs(dX) >= recyclerView.getWidth() / 2D) {
                viewHolder.itemView.findViewById(R.id.delete_tips).setVisibility(View.INVISIBLE);
                viewHolder.itemView.findViewById(R.id.delete_img).setVisibility(View.VISIBLE);
            }
        } else {
            // Other action states use the default drawing, which translates the view.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Holders are recycled, so the scale, alpha, scroll offset and the tip/icon visibility are
        // restored here.
        ViewCompat.animate(viewHolder.itemView).setDuration(100).scaleX(1).scaleY(1).start();
        viewHolder.itemView.setAlpha(1f);
        viewHolder.itemView.scrollTo(0, 0);
        viewHolder.itemView.findViewById(R.id.delete_tips).setVisibility(View.VISIBLE);
        viewHolder.itemView.findViewById(R.id.delete_img).setVisibility(View.INVISIBLE);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // A header returns 0, so ItemTouchHelper never starts a swipe on it.
        if (adapter.getItemViewType(position) == 0) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    public interface OnItemTouchListener {
        void onSwiped(int pos);
    }

}
