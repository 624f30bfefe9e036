/*
 * Lists past trips, one row per TripListBean, showing the title, the number of days and the
 * starting place. Placeholder text replaces an empty title or start location. The list is held by
 * reference and read directly, and a click passes the bean captured at bind time plus the current
 * adapter position to an optional listener.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.databinding.ItemTripHistoryBinding;

import java.util.ArrayList;

public class TripHistoryAdapter extends RecyclerView.Adapter<TripHistoryAdapter.BindViewHolder> {

    private final ArrayList<TripListBean> mData;
    private OnItemClickListener onItemClickListener;

    public TripHistoryAdapter(ArrayList<TripListBean> data) {
        this.mData = data;
    }

    static class BindViewHolder extends RecyclerView.ViewHolder {
        ItemTripHistoryBinding binding;

        public BindViewHolder(ItemTripHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTripHistoryBinding itemTripHistoryBinding = ItemTripHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindViewHolder(itemTripHistoryBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        ItemTripHistoryBinding binding = holder.binding;
        TripListBean tripListBean = mData.get(position);

        String trip_name = tripListBean.getTrip_name();
        // An empty name shows the placeholder. isEmpty is called directly, so getTrip_name must
        // not return null.
        String str1 = trip_name.isEmpty() ? "未设置行程标题" : trip_name;
        binding.tvTripName.setText(str1);

        // %s accepts whatever type the getter returns; for example, 3 days produces "3 天".
        String str2 = String.format("%s 天", tripListBean.getTrip_days());
        binding.tvDays.setText(str2);

        String start_location = tripListBean.getTrip_start_location();
        // A non-empty start location is followed by a fixed suffix, e.g. "Beijing" becomes
        // "Beijing 出发"; an empty one shows the placeholder instead.
        String str3 = start_location.isEmpty() ? "未定出发地点" : String.format("%s 出发", tripListBean.getTrip_start_location());
        binding.tvStartLocation.setText(str3);

        /* ↓ Item点击事件 ↓ */
        binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The bean is the one captured at bind time, so if the list changes without a
                // rebind, the click reports the old bean together with the new position.
                onItemClickListener.OnItemClick(tripListBean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /* ↓ ClickListener ↓ */
    public interface OnItemClickListener {
        void OnItemClick(TripListBean tripListBean, int i);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /* ↑ ClickListener ↑ */

}
