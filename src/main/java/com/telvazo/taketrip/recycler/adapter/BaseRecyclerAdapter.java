/*
 * A generic adapter in which each item's view type is chosen by asking a list of listeners, in
 * order, whether they claim the item. The index of the first listener that claims it becomes the
 * view type, that listener builds the holder, and the holder binds the item itself. setData copies
 * the given elements into the adapter's own list.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder<Object>> {

    private final List<Object> data = new ArrayList<>();
    private final List<BaseRecyclerListener> listeners = new ArrayList<>();

    public BaseRecyclerAdapter(BaseRecyclerListener... listeners) {
        this.listeners.addAll(Arrays.asList(listeners));
    }

    /**
     * The elements are copied into the internal list, so later changes to the caller's list do not
     * affect the adapter.
     */
    public void setData(List<?> list) {
        this.data.clear();
        this.data.addAll(list);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // The first match wins: if listeners 0 and 1 both claim an item, its type is 0. An item
        // that no listener claims also gets 0, so the first listener builds its holder.
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i).isMyItemViewType(position, item)) {
                return i;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index into listeners, because getItemViewType returns list positions.
        return listeners.get(viewType).getMyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        holder.bindView(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
