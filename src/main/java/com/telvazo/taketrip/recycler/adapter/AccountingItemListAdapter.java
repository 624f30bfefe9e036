/*
 * Shows accounting entries in a RecyclerView, filling one item_accounting_item row per
 * AccountingItemInfo with its name, date, type and price. The adapter keeps a reference to the
 * list passed to its constructor, so the item count and rows follow that list when the
 * RecyclerView rebinds. A click on a row goes to the listener set through setOnItemClickListener,
 * if one is set, along with the entry and its current adapter position.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.datebase.AccountingItemInfo;

import java.util.ArrayList;

public class AccountingItemListAdapter extends RecyclerView.Adapter<AccountingItemListAdapter.myViewHolder> {
    private final ArrayList<AccountingItemInfo> mData;
    private OnItemClickListener onItemClickListener;

    public AccountingItemListAdapter(ArrayList<AccountingItemInfo> data) {
        this.mData = data;
    }


    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accounting_item, parent, false);
        return new myViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        // The entry is captured as final, so the click lambda reports the data bound here. The
        // position is read only when the click happens, through getAdapterPosition, because the
        // row may have moved since binding.
        final AccountingItemInfo data = mData.get(position);
        holder.name.setText(data.name);
        holder.date.setText(data.date);
        holder.type.setText(data.type);
        holder.price.setText(String.valueOf(data.price));
        holder.itemView.setOnClickListener(v->{
            // Clicks before any listener is set are ignored. The field is read at click time, so a
            // listener set later also works for rows that are already bound.
            if (onItemClickListener != null) onItemClickListener.OnItemClick(data, holder.getAdapterPosition());
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }
    class myViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(itemView) has assigned itemView, so findViewById has
         * a view to search.
         */
        TextView name = itemView.findViewById(R.id.name);
        TextView date = itemView.findViewById(R.id.date);
        TextView price = itemView.findViewById(R.id.price);
        TextView type = itemView.findViewById(R.id.type);
        public myViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void OnItemClick(AccountingItemInfo data, int position);
    }
}
