/*
 * Draws the day column of the route planner: one row per day with a day label "第N天", an item count
 * and an indicator view. The constructor reads three colour resources once, and onBindViewHolder
 * chooses between the highlight colour and the plain colours from the bean's example and now
 * flags. The list is kept by reference from the constructor, and setData refills it in place.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.recycler.bean.FreeRouteLeftBeans;

import java.util.ArrayList;

public class FreeRouteLeftAdapter extends RecyclerView.Adapter<FreeRouteLeftAdapter.myViewHolder> {

    private final Context context;
    private final ArrayList<FreeRouteLeftBeans> mData;
    /**
     * Read once in the constructor so that binding does no resource lookups. indexColor is the
     * highlight shared by the example row and the current day; dateColor and itemsColor are used
     * for other days.
     */
    private int indexColor, dateColor, itemsColor;

    public FreeRouteLeftAdapter(Context context, ArrayList<FreeRouteLeftBeans> mData) {
        this.context = context;
        this.mData = mData;
        indexColor = ContextCompat.getColor(context, R.color.colorMain);
        dateColor = ContextCompat.getColor(context, R.color.colorBlack);
        itemsColor = ContextCompat.getColor(context, R.color.colorGrey);
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_route_left, parent, false);
        return new myViewHolder(view);
    }

    /**
     * Refills the shared list in place. There is no notify call here, so visible rows change only
     * after one is made.
     */
    public void setData(ArrayList<FreeRouteLeftBeans> d) {
        mData.clear();
        mData.addAll(d);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        // For days that are not examples, the day label comes from the row position, not from the
        // bean: position 0 shows "第1天" and position 2 shows "第3天".
        FreeRouteLeftBeans beans = mData.get(position);

        // An example bean always shows as a highlighted day 1 with the fixed text "4项(示例)" (4
        // items, example), whatever its position or item count.
        if (beans.isExample()) {
            // 如果这是示例轨迹
            holder.date.setTextColor(indexColor);
            holder.items.setTextColor(indexColor);
            holder.indicator.setVisibility(View.VISIBLE);
            // 设置左侧指示器中的天数为1
            holder.date.setText("第" + 1 + "天");
            // 设置左侧指示器中的项目数为4
            holder.items.setText("4项(示例)");
        } else {
            // 不是示例轨迹
            if (beans.getNow()) {
                // Both branches set both colours and the indicator, because a recycled holder may
                // still carry the highlight from an earlier row.
                holder.date.setTextColor(indexColor);
                holder.items.setTextColor(indexColor);
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.date.setTextColor(dateColor);
                holder.items.setTextColor(itemsColor);
                holder.indicator.setVisibility(View.INVISIBLE);
            }
            // 设置左侧指示器中的天数
            holder.date.setText("第" + (position + 1) + "天");
            // 设置左侧指示器中的项目数
            holder.items.setText(beans.getItems() + "项");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Static, since it only holds the indicator, day label and item count views and uses nothing
     * from the adapter.
     */
    static class myViewHolder extends RecyclerView.ViewHolder {

        View indicator;
        TextView date;
        TextView items;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.paging_indicator);
            date = itemView.findViewById(R.id.paging_date);
            items = itemView.findViewById(R.id.paging_items);
        }
    }
}
