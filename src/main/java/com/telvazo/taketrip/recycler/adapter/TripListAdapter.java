/*
 * Turns each TripListBean into an item_trip row and passes row taps to an optional listener,
 * together with the current position and the bean. An empty title, start date or start place is
 * replaced by placeholder text. The caller's list is read directly on each bind and each count.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.databinding.ItemTripBinding;

import java.util.ArrayList;

/**
 * Lists the trips that are still going on. It keeps the caller's list by reference, so changes to
 * that list need a notify call.
 */
public class TripListAdapter extends RecyclerView.Adapter<TripListAdapter.BindViewHolder> {

    /**
     * Only the reference is final; the caller still adds and removes items in this list.
     */
    private final ArrayList<TripListBean> mData;
    private OnItemClickListener onItemClickListener;

    public TripListAdapter(ArrayList<TripListBean> data) {
        this.mData = data;
    }

    static class BindViewHolder extends RecyclerView.ViewHolder {
        ItemTripBinding binding;

        public BindViewHolder(ItemTripBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemTripBinding itemTripBinding = ItemTripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindViewHolder(itemTripBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        ItemTripBinding binding = holder.binding;
        TripListBean tripListBean = mData.get(position);

        // 行程标题，未设置时显示占位文字；getTrip_name must not be null.
        String trip_name = tripListBean.getTrip_name();
        // Only the empty string shows the placeholder; a title made of spaces is shown as it is.
        binding.tvTripName.setText(trip_name.isEmpty() ? "未设置行程标题" : trip_name);

        // 行程天数
        binding.tvDays.setText(tripListBean.getTrip_days());

        // 出发日期
        String start_date = tripListBean.getTrip_start_date();
        // The start date follows the same rule and must not be null either, since isEmpty is
        // called on it.
        binding.tvStart.setText(start_date.isEmpty() ? "未定出发时间" : start_date);

        // 出发地点
        String start_location = tripListBean.getTrip_start_location();
        // E.g. start place 杭州 is shown as 杭州出发.
        binding.tvStartLocation.setText(start_location.isEmpty() ? "未定出发地点" : String.format("%s出发", start_location));

        // 创建日期
        binding.tvCreateDate.setText(tripListBean.getCreate_date());

        /* ↓ Item点击事件 ↓ */
        binding.getRoot().setOnClickListener(v -> {
            // Taps do nothing until a listener is set. The field is read at tap time, so a
            // listener set after binding still gets them.
            if (onItemClickListener != null) {
                // The position is read at tap time, so it can differ from the bound one after
                // items move, and it is NO_POSITION (-1) if the row was removed. The bean, in
                // contrast, is the one captured when the row was bound.
                onItemClickListener.OnItemClick(holder.getAdapterPosition(), tripListBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /* ↓ ClickListener ↓ */
    public interface OnItemClickListener {
        void OnItemClick(int position, TripListBean tripListBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /* ↑ ClickListener ↑ */

}
