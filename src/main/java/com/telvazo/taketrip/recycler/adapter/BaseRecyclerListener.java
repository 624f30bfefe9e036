/*
 * Describes one item kind for BaseRecyclerAdapter: it claims matching items and creates their view
 * holders.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.ViewGroup;

public interface BaseRecyclerListener {
    boolean isMyItemViewType(int position, Object data);
    BaseRecyclerViewHolder getMyViewHolder(ViewGroup parent);
}
