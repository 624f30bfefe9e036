/*
 * Routes drag and swipe gestures from an ItemTouchHelper to one OnItemTouchListener, turning view
 * holders into adapter positions for moves and swipes and passing selection changes and gesture
 * ends through as they are. Items can be dragged up or down and swiped left. Two flags let the
 * owner turn off long-press dragging or swiping without changing those directions. The listener
 * must be set before the helper delivers any gesture, because each callback calls it without a
 * null check.
 */
package com.telvazo.taketrip.recycler.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallBack extends ItemTouchHelper.Callback {
    // 设置监听
    private OnItemTouchListener onItemTouchListener;
    /**
     * Both flags start enabled. They only decide whether a long press starts a drag and whether
     * swiping is allowed; they do not change the directions getMovementFlags reports.
     */
    private boolean isSwipe = true,isDrag = true;

    public void setOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    /**
     * 设置拖拽和滑动方向
     * @param recyclerView
     * @param viewHolder
     * @return
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        // 拖拽方向为上下，滑动方向为向左
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.LEFT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 当Item被拖拽的时候被回调
     * @param recyclerView
     * @param srcViewHolder 拖拽的ViewHolder
     * @param targetViewHolder 目标位置的ViewHolder
     * @return
     */
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder srcViewHolder,
                          RecyclerView.ViewHolder targetViewHolder) {
        // 拖动时选择的文件列表位置
        final int fromPos = srcViewHolder.getAdapterPosition();
        // 拖动时目标文件列表位置
        final int toPos = targetViewHolder.getAdapterPosition();
        // Only the two positions are passed on. Reordering the backing data and notifying the
        // adapter are left to the listener.
        onItemTouchListener.onMove(fromPos,toPos);
        // Returning true tells ItemTouchHelper the move was accepted, so the dragged view keeps
        // moving into the target slot.
        return true;
    }

    /**
     * 当Item被滑动的时候被回调
     * @param viewHolder
     * @param direction 方向值
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 滑动时选择的文件列表位置
        final int pos = viewHolder.getAdapterPosition();
        onItemTouchListener.onSwiped(pos);
    }

    /**
     * 当选择的Item状态改变时被回调
     *
     * @param viewHolder
     * @param actionState
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The base class runs first, so its own handling of the selection is done before the
        // listener reacts.
        super.onSelectedChanged(viewHolder, actionState);
        onItemTouchListener.onSelectedChanged(viewHolder,actionState);
    }

    /**
     * 当Item拖拽/滑动操作完成时被回调
     *
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base class resets the view's drag or swipe styling before the listener gets its
        // end-of-gesture call.
        super.clearView(recyclerView, viewHolder);
        onItemTouchListener.clearView(recyclerView,viewHolder);
    }

    public void setSwipe(boolean swipe) {
        isSwipe = swipe;
    }

    public void setDrag(boolean drag) {
        isDrag = drag;
    }

    /**
     * 返回true表示长按后item可以拖动
     * @return
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return isDrag;
    }

    /**
     * 返回true表示item支持侧滑
     * @return
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipe;
    }

    // 设置监听器 用户可以在adapter中监听操作结果
    public interface OnItemTouchListener{
        // 列表左右或上下移动时
        void onMove(int fromPos,int toPos);

        // 列表选择的文件变化时
        void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

        // 列表项被滑动时
        void onSwiped(int position);

        // 操作完成时
        void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    }
}
