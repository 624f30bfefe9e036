/*
 * A base holder that either wraps a given view or inflates a layout into the parent without
 * attaching it. It casts the adapter's untyped item to the subclass's type D before binding.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewHolder<D> extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView,View.OnClickListener onClickListener) {
        super(itemView);
    }

    public BaseRecyclerViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    /**
     * The cast is unchecked because of erasure. A wrong item fails with ClassCastException only
     * where the subclass uses it as D, so a listener must claim only items of that type.
     */
    @SuppressWarnings("unchecked")
    void bindView(int position, Object data) {
        bindViewCasted(position, (D) data);
    }

    protected abstract void bindViewCasted(int position, D data);
}
