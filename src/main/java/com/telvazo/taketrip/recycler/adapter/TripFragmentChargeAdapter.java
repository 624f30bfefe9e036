/*
 * Binds a list of TripBeans into item_trip rows for a RecyclerView and passes row taps to one
 * optional listener. The adapter keeps a reference to the list it was given, and setData refills
 * that same list in place. Each holder looks up its views once and saves the status label's layout
 * color. onBindViewHolder then picks the status text and color from the trip's edit state before
 * filling the other fields.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.recycler.bean.TripBeans;
import com.telvazo.taketrip.utils.DateUtils;

import java.util.ArrayList;

public class TripFragmentChargeAdapter extends RecyclerView.Adapter<TripFragmentChargeAdapter.myViewHolder> {

    /**
     * This is the same list object the constructor received. setData and the click handler read or
     * change it but never replace it.
     */
    private final ArrayList<TripBeans> mData;
    private OnItemClickListener onItemClickListener;


    public TripFragmentChargeAdapter(ArrayList<TripBeans> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip, parent, false);
        return new myViewHolder(view);
    }


    /**
     * The list is cleared first and the new items are copied in afterwards, so passing the
     * adapter's own list here leaves it empty.
     */
    public void setData(ArrayList<TripBeans> data) {
        mData.clear();
        mData.addAll(data);
    }


    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        TripBeans bean = mData.get(position);
        // Only an edit state of exactly 1 gets the highlighted text and the fixed hex color. 0 or
        // any other value takes the default branch.
        if (bean.getTrip_edit_state() == 1) {
            holder.type.setText("正在为您修改优化中");
            holder.type.setTextColor(Color.parseColor("#FF9F1C"));
        } else {
            holder.type.setText("进行中");
            // This restores the layout color saved in the holder, because a recycled holder may
            // still show the highlight color from an earlier bind.
            holder.type.setTextColor(holder.typeDefaultColors);
        }
        holder.name.setText(bean.getTrip_name());
        holder.traffic.setText(bean.getTrip_traffic());
        holder.population.setText(bean.getTrip_number());
        holder.start_date.setText(DateUtils.shortStampToString(bean.getTrip_start_date()));
        // The day count goes in as text through %s, so a trip_days of "3" fills the placeholder
        // with 3.
        holder.trip_days.setText(String.format("共 %s 天", bean.getTrip_days()));
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView name;
        TextView traffic;
        TextView population;
        TextView start_date;
        TextView trip_days;
        ColorStateList typeDefaultColors;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.trip_type);
            // This is read before any bind changes the color, so it holds the layout's own color
            // list.
            typeDefaultColors = type.getTextColors();
            name = itemView.findViewById(R.id.trip_name);
            traffic = itemView.findViewById(R.id.trip_traffic);
            population = itemView.findViewById(R.id.trip_population);
            start_date = itemView.findViewById(R.id.trip_start_date);
            trip_days = itemView.findViewById(R.id.trip_days);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The item is looked up by layout position when the tap happens, so it
                        // matches the row's current place. If no listener has been set, taps do
                        // nothing.
                        onItemClickListener.OnItemClick(v.getId(),
                                mData.get(getLayoutPosition()));
                    }
                }
            });
        }

    }

    /**
     * 点击方法
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id, TripBeans bean);
    }


}
