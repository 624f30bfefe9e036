/*
 * Feeds every touch the list sees to a GestureDetector without taking the touch over, so scrolling
 * and the rows' own click handlers keep working. The detector finds the row under a tap or long
 * press and reports it with that row's adapter position.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目点击：单击和长按落在哪个条目上，就把该条目的 View 和位置交给监听器。
 * 用法：recycler.addOnItemTouchListener(new BaseRecyclerItemClick(recycler, listener))。
 */
public class BaseRecyclerItemClick implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final GestureDetector gestureDetector;

    public BaseRecyclerItemClick(RecyclerView recyclerView, OnItemClickListener listener) {
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // Rows with NO_POSITION, such as ones being removed, are skipped, so the listener
                // never gets -1.
                if (child != null && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                    listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Each event reaches the detector here, before the children handle it.
        gestureDetector.onTouchEvent(e);
        // Returning false never takes over the gesture. For the same reason onTouchEvent below is
        // left empty: RecyclerView sends events there only to a listener that intercepted.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
