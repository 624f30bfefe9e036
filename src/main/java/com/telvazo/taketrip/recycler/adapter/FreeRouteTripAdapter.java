/*
 * Lists saved free-route trips as cards that show the title, day count, price and creation date
 * taken straight from FreeRouteInfo fields. A tap on a card sends the root view's id and the
 * FreeRouteInfo at the card's current position to the registered listener. The list is kept by
 * reference from the constructor, and setData refills it in place.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.datebase.FreeRouteInfo;

import java.util.ArrayList;

public class FreeRouteTripAdapter extends RecyclerView.Adapter<FreeRouteTripAdapter.myViewHolder> {

    private final ArrayList<FreeRouteInfo> mData;
    /**
     * Read when a tap happens. While it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public FreeRouteTripAdapter(ArrayList<FreeRouteInfo> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_route_trip, parent, false);
        return new myViewHolder(view);
    }

    /**
     * Clears and refills the shared list. It makes no notify call, so the caller's refresh decides
     * when rows update.
     */
    public void setData(ArrayList<FreeRouteInfo> d) {
        mData.clear();
        mData.addAll(d);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        FreeRouteInfo freeRouteInfo = mData.get(position);
        String name = freeRouteInfo.name;
        // An empty title shows "未设置行程标题" (trip title not set). Only the local copy changes; the
        // bean keeps its empty name.
        if (name.isEmpty()) {
            name = "未设置行程标题";
        }
        holder.name.setText(name);
        holder.days.setText(freeRouteInfo.days);
        holder.price.setText(freeRouteInfo.price);
        holder.create_date.setText(freeRouteInfo.date);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        /**
         * Java runs these field initializers right after super(itemView) inside the constructor,
         * so itemView is already set when these lookups run.
         */
        TextView name = itemView.findViewById(R.id.trip_name);
        TextView days = itemView.findViewById(R.id.trip_days);
        TextView create_date = itemView.findViewById(R.id.trip_create_date);
        TextView price = itemView.findViewById(R.id.trip_price);

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            // The current layout position picks the bean from mData when the tap happens, so the
            // listener gets the trip now shown in that row. The id is the card root's id.
            itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(view.getId(), mData.get(getLayoutPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int id, FreeRouteInfo mFreeRouteInfo);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
