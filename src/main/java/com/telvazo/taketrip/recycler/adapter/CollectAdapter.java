/*
 * Lists collected trips, with one card for each CollectBean in a list the caller owns and passes
 * in. Each card is tinted and labelled by the bean's state, and shows the trip name and the
 * sharer's name. It also loads the sharer's avatar through xUtils, with a placeholder shown while
 * loading and on failure. Clicks report the bean at the holder's current position to a single
 * listener.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.databinding.ItemCollectBinding;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.BindViewHolder> {

    private final ArrayList<CollectBean> mData;

    private OnItemClickListener onItemClickListener;

    public CollectAdapter(ArrayList<CollectBean> list) {
        // The caller's list is kept by reference, so later changes to it appear only once the
        // caller notifies this adapter.
        mData = list;
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindViewHolder(ItemCollectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        ItemCollectBinding binding = holder.binding;
        CollectBean bean = mData.get(position);
        // Only state 1 counts as valid; every other value, not just 0, gets the second tint and
        // the 已失效 label.
        if (bean.getState() == 1) {
            binding.card.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#daf9e3")));
            // The label is cleared for valid rows because holders are reused and may still show
            // the other row's text.
            binding.state.setText("");
        } else {
            binding.card.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
            binding.state.setText("已失效");
        }
        binding.tvTripName.setText(bean.getTrip_name());
        // A new ImageOptions is built on every bind, and the same drawable is used both while
        // loading and on failure.
        ImageOptions imgOptions = new ImageOptions.Builder()
                .setFadeIn(true)
                .setLoadingDrawableId(R.drawable.img_user_head)
                .setFailureDrawableId(R.drawable.img_user_head)
                .build();
        x.image().bind(binding.shareUserHead, bean.getHead(), imgOptions);
        binding.shareUserName.setText(bean.getName());
        binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the click happens, so the bean is the one now at that
                // row after any insertions or removals.
                onItemClickListener.OnItemClick(mData.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class BindViewHolder extends RecyclerView.ViewHolder {

        ItemCollectBinding binding;

        public BindViewHolder(ItemCollectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * 页面点击回调
     */
    public interface OnItemClickListener {
        void OnItemClick(CollectBean collectBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
