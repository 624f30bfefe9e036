/*
 * Connects ItemTouchHelper gestures on a RecyclerView to an OnItemTouchListener. A vertical
 * long-press drag reports the source and target adapter positions through onMove, and a left swipe
 * reports the swiped position through onSwiped. While swiping, onChildDraw fades the row and
 * scrolls its content with the finger up to the width of the row's second child. Once the swipe
 * passes half the RecyclerView width, it hides delete_tips and shows delete_img, and clearView
 * undoes all of this. The listener must be set before any gesture starts, and setSwipe and setDrag
 * switch each gesture on or off independently.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;

public class ItemSwipeTouchCallBack extends ItemTouchHelper.Callback {
    private OnItemTouchListener onItemTouchListener;
    /**
     * Both gestures start enabled. ItemTouchHelper reads these flags through
     * isItemViewSwipeEnabled and isLongPressDragEnabled each time it checks, so changing them
     * affects the next gesture.
     */
    private boolean isSwipe = true;
    private boolean isDrag = true;

    public void setOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    public void setSwipe(boolean swipe) {
        isSwipe = swipe;
    }

    public void setDrag(boolean drag) {
        isDrag = drag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipe;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isDrag;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag is limited to up and down, and swipe to left only, so a rightward swipe never
        // reaches onSwiped or the swipe branch of onChildDraw.
        final int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlag = ItemTouchHelper.LEFT;
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int target1 = viewHolder.getAdapterPosition();
        int target2 = target.getAdapterPosition();
        // Only the positions are reported. Returning true tells ItemTouchHelper the move was
        // accepted, so the listener has to reorder its data and notify the adapter itself.
        onItemTouchListener.onMove(target1, target2);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int swipePosition = viewHolder.getAdapterPosition();
        // The listener gets the adapter position of the swiped row and decides what happens to the
        // item.
        onItemTouchListener.onSwiped(swipePosition);
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView view, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls in a straight line with the swipe distance. On a 1000px row, dX = -250
            // gives 1 - 250/1000 = 0.75, and a full-width swipe reaches 0.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            /* 移动播放原始图标(文言跟随item移动) */
            if (Math.abs(dX) <= getSlideLimitation(viewHolder)) {
                // Super is not called for swipes, so the item view itself is never translated;
                // only its content is scrolled. For example, dX = -120 gives scrollTo(120, 0),
                // which shifts the children 120px left with the finger.
                viewHolder.itemView.scrollTo(-(int) dX, 0);
            } else {
                /* 播放切换图标(文言固定) */
                if (Math.abs(dX) >= view.getWidth() / 2.0) {
                    // Past the slide limit the scroll stays at its last value, so the text stops
                    // moving. The swap to the image happens once the swipe covers half the
                    // RecyclerView width, e.g. 540px on a 1080px list, and only clearView switches
                    // the views back.
                    viewHolder.itemView.findViewById(R.id.delete_tips).setVisibility(View.INVISIBLE);
                    viewHolder.itemView.findViewById(R.id.delete_img).setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Drag and idle states keep ItemTouchHelper's default translation drawing.
            super.onChildDraw(canvas, view, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public int getSlideLimitation(RecyclerView.ViewHolder viewHolder) {
        // The item root must be a ViewGroup whose second child has an explicit pixel width in its
        // layout params. That width is how far the content may scroll before it stops following
        // the finger.
        ViewGroup viewGroup = (ViewGroup) viewHolder.itemView;
        return viewGroup.getChildAt(1).getLayoutParams().width;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Shrinks the picked-up row to 90% over 100ms; clearView scales it back to full size
            // when the drag ends.
            ViewCompat.animate(viewHolder.itemView).setDuration(100).scaleX(0.9f).scaleY(0.9f).start();
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets scale, alpha, scroll and icon visibility so a recycled view starts in its original
        // state. The item layout must contain delete_tips and delete_img.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
        // Undoes the content scroll from onChildDraw. Because swipes never translate the item
        // view, this scroll reset is what puts the content back in place.
        viewHolder.itemView.scrollTo(0, 0);
        ViewCompat.animate(viewHolder.itemView).setDuration(100).scaleX(1.0f).scaleY(1.0f).start();
        /* 播放原始图标 */
        viewHolder.itemView.findViewById(R.id.delete_tips).setVisibility(View.VISIBLE);
        viewHolder.itemView.findViewById(R.id.delete_img).setVisibility(View.INVISIBLE);
    }

    /**
     * 滑动距离百分比超过50%触发
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The value is a fraction of the item width, not a pixel distance.
        return 0.5f;
    }

    public interface OnItemTouchListener {
        /**
         * source and target are the adapter positions of the dragged holder and of the holder it
         * is moved over.
         */
        void onMove(int source, int target);

        void onSwiped(int position);
    }
}
