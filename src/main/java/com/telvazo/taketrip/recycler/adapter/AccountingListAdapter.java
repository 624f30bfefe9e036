/*
 * Renders accounting books as item_accounting_book cards, one per AccountingInfo, showing title,
 * creation date, price and one of four background images chosen by the entry's img number. The
 * adapter holds the caller's list reference rather than its own list, so getItemCount follows that
 * list. Row clicks are forwarded to an optional listener with the bound entry and the position at
 * click time.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.datebase.AccountingInfo;

import java.util.ArrayList;

public class AccountingListAdapter extends RecyclerView.Adapter<AccountingListAdapter.myViewHolder> {
    private final ArrayList<AccountingInfo> mData;
    private OnItemClickListener onItemClickListener;

    public AccountingListAdapter(ArrayList<AccountingInfo> data) {
        mData = data;
    }


    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accounting_book, parent, false);
        return new myViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        final AccountingInfo data = mData.get(position);
        holder.title.setText(data.title);
        holder.date.setText(data.create_date);
        holder.price.setText(String.valueOf(data.price));
        // The img value picks the background: 2, 3 and 4 map to their own drawables, while 1 and
        // any other value, such as 0 or 7, fall through to img_accounting_1. Every bind therefore
        // sets an image, and a recycled card never keeps the previous row's picture.
        switch (data.img) {
            case 2:
                holder.image.setImageResource(R.drawable.img_accounting_2);
                break;
            case 3:
                holder.image.setImageResource(R.drawable.img_accounting_3);
                break;
            case 4:
                holder.image.setImageResource(R.drawable.img_accounting_4);
                break;
            case 1:
            default:
                holder.image.setImageResource(R.drawable.img_accounting_1);
                break;
        }
        // The data captured here is fixed at bind time, while the position comes from
        // getAdapterPosition when the click happens.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnItemClick(data, holder.getAdapterPosition());
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is already set when these
         * lookups happen.
         */
        TextView title = itemView.findViewById(R.id.item_name);
        TextView price = itemView.findViewById(R.id.item_price);
        TextView date = itemView.findViewById(R.id.create_date);
        ImageView image = itemView.findViewById(R.id.iv_background);

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Passing null turns click reporting off. Rows that are already bound check this field on each
     * click, so a new value applies to them at once.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(AccountingInfo data, int position);
    }
}
