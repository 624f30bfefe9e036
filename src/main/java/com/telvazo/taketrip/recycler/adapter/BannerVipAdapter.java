/*
 * Feeds a list of drawable resource ids to the banner library's carousel. Each page inflates the
 * item layout through view binding, and onBindView puts that page's id into the image view.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.databinding.ItemBannerBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerVipAdapter extends BannerAdapter<Integer, BannerVipAdapter.BannerViewHolder> {

    public BannerVipAdapter(List<Integer> datas) {
        super(datas);
    }

    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(ItemBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        ItemBannerBinding binding = holder.binding;
        binding.image.setImageResource(data);
    }

    /**
     * Keeps the binding so onBindView can reach the image view without a findViewById lookup.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ItemBannerBinding binding;

        public BannerViewHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
