/*
 * Binds TripFinishBeans into item_trip_finish rows and forwards row taps to one optional listener.
 * The type label is colored from app color resources through the stored Context. The list is kept
 * by reference, and setData refills it in place. A tap looks up its item by the holder's layout
 * position at that moment.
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
import com.telvazo.taketrip.recycler.bean.TripFinishBeans;

import java.util.ArrayList;

public class TripFragmentFinishAdapter extends RecyclerView.Adapter<TripFragmentFinishAdapter.myViewHolder> {

    private final ArrayList<TripFinishBeans> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * This is needed only to resolve color resources in onBindViewHolder, because the label colors
     * come from R.color rather than fixed values.
     */
    private final Context context;


    public TripFragmentFinishAdapter(Context context, ArrayList<TripFinishBeans> data) {
        this.context = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_finish, parent, false);
        return new myViewHolder(view);
    }


    /**
     * The list is cleared and then refilled, so the list object stays the same. Passing that same
     * list in would leave it empty.
     */
    public void setData(ArrayList<TripFinishBeans> data) {
        mData.clear();
        mData.addAll(data);
    }


    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {

        TripFinishBeans bean = mData.get(position);
        // Type 1 takes the first label and colorMain. Every other value, 0 included, takes the
        // second label and colorSecond. Both branches set a color, so a recycled row never keeps
        // an old one.
        if (bean.getType() == 1) {
            holder.type.setText("付费行程规划");
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
        } else {
            holder.type.setText("自建行程");
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.colorSecond));
        }

        holder.name.setText(bean.getName());
        holder.days.setText(bean.getDays());
        holder.createTime.setText(bean.getCreateTime());
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView name;
        TextView days;
        TextView createTime;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.trip_type);
            name = itemView.findViewById(R.id.trip_name);
            days = itemView.findViewById(R.id.trip_days);
            createTime = itemView.findViewById(R.id.trip_create_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // If no listener has been set, taps are ignored. v is the row's root view,
                        // so the id passed on is that view's id.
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
        void OnItemClick(int id, TripFinishBeans bean);
    }

}
