/*
 * Lists the days of a trip, one row per TripLeftBeans, each labelled with its 1-based day number
 * and its item count. The row whose getNow() is true is drawn in the main color with its indicator
 * selected, and the other rows use black and grey. The list is shared by reference: callers change
 * it, such as the now flags, and call update() to rebind every row. Clicks and long clicks report
 * the adapter position to an optional listener.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.recycler.bean.TripLeftBeans;

import java.util.ArrayList;

///////////////////////////////////////////////////////////////////////////
// 数据条目简略信息的RecyclerViewAdapter
///////////////////////////////////////////////////////////////////////////
public class TripDetailsLeftAdapter extends RecyclerView.Adapter<TripDetailsLeftAdapter.myViewHolder> {

    private final ArrayList<TripLeftBeans> mData;
    /**
     * All three colors are resolved once in the constructor, so binding does no resource lookups
     * and the Context is not kept.
     */
    private final int indexColor;
    private final int dateColor;
    private final int itemsColor;

    private OnItemClickListener onItemClickListener;

    public TripDetailsLeftAdapter(Context context, ArrayList<TripLeftBeans> data) {
        this.mData = data;
        this.indexColor = ContextCompat.getColor(context, R.color.colorMain);
        this.dateColor = ContextCompat.getColor(context, R.color.colorBlack);
        this.itemsColor = ContextCompat.getColor(context, R.color.colorGrey);
    }

    static class myViewHolder extends RecyclerView.ViewHolder {

        LinearLayout indicator;
        TextView date;
        TextView items;

        public myViewHolder(View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.paging_indicator);
            date = itemView.findViewById(R.id.paging_date);
            items = itemView.findViewById(R.id.paging_items);
        }
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /* 根据布局文件进行实例化 */
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_item_left, parent,false);
        /* 实例化viewHolder */
        return new myViewHolder(inflate);
    }

    public void update(){
        // Rebinds every row, e.g. after the current day changes in mData, because the highlight
        // depends on each bean's flag.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        TripLeftBeans tripLeftBeans = mData.get(position);
        /* 设置当前显示的视图 */
        if (tripLeftBeans.getNow()) {
            holder.date.setTextColor(indexColor);
            holder.items.setTextColor(indexColor);
            holder.indicator.setSelected(true);
        } else {
            holder.date.setTextColor(dateColor);
            holder.items.setTextColor(itemsColor);
            holder.indicator.setSelected(false);
        }
        /* 日期 */
        String dateValue = "第" + (position + 1) + "天";
        // The day number comes from the position, not from the bean: position 0 shows day 1, so
        // reordering the list renumbers the days.
        holder.date.setText(dateValue);
        /* 行程条目数 */
        String itemsValue = tripLeftBeans.getItems() + "项";
        holder.items.setText(itemsValue);

        /* 为每个Item绑定事件 */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays correct after inserts or moves
                // that did not rebind this row. It can be RecyclerView.NO_POSITION while the item
                // is being removed.
                if (onItemClickListener!=null)
                onItemClickListener.OnItemClick(holder.getAdapterPosition());
            }
        });
        /* Item长按事件 */
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener!=null)
                    onItemClickListener.OnItemLongClick(holder.getAdapterPosition());
                // Returns true even when no listener is set, so the long press is always consumed
                // and no normal click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /* ↓ ClickListener ↓ */
    public interface OnItemClickListener {
        void OnItemClick(int position);
        void OnItemLongClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /* ↑ ClickListener ↑ */

}
