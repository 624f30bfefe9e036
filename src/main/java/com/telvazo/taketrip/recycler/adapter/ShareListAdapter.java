/*
 * Shows one row per ShareListBean: the user's avatar is loaded through xUtils, and a sentence is
 * built from the share type and trip name. The list is held by reference, so callers change it and
 * then notify the adapter. A click hands the bean and its current adapter position to an optional
 * listener.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.beans.ShareListBean;
import com.telvazo.taketrip.databinding.ItemShareRecordBinding;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.BindViewHolder> {


    /**
     * Shared with the caller and not copied; getItemCount and onBindViewHolder read it directly
     * each time.
     */
    private final ArrayList<ShareListBean> mData;


    private OnItemClickListener onItemClickListener;

    public ShareListAdapter(ArrayList<ShareListBean> data) {
        this.mData = data;
    }

    static class BindViewHolder extends RecyclerView.ViewHolder {

        ItemShareRecordBinding binding;


        public BindViewHolder(ItemShareRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShareRecordBinding itemShareRecordBinding = ItemShareRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindViewHolder(itemShareRecordBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        ItemShareRecordBinding binding = holder.binding;
        ShareListBean shareListBean = mData.get(position);
        // The same head drawable is used while loading and on failure, so a missing or broken
        // image URL still shows a default avatar.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setFadeIn(true)
                .setLoadingDrawableId(R.drawable.img_user_head) // 正在加载的占位图
                .setFailureDrawableId(R.drawable.img_user_head)
                .build();
        x.image().bind(binding.userHead, shareListBean.getOccur_user_head(), imageOptions);

        binding.userName.setText(shareListBean.getOccur_user_name());

        /* 分享类型 105 为收藏，其余为一键复制 */
        String action = (shareListBean.getShare_type() == 105) ? "收藏" : "一键复制";
        // The chosen action label comes first, then a fixed phrase, then the trip name in corner
        // quotes; only share type 105 gives the first label.
        String message2 = String.format("%s了你的行程：“%s”", action, shareListBean.getTrip_name());
        binding.text.setText(message2);

        // The date string is shown exactly as the bean holds it, without parsing or formatting.
        binding.occurDate.setText(shareListBean.getOccur_date());


        /* ↓ Item点击事件 ↓ */
        binding.getRoot().setOnClickListener(v -> {
            // The listener is read at click time, so it can be set after rows are bound. The
            // position is also read at click time, while the bean is the one captured at bind
            // time.
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(shareListBean, holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /* ↓ ClickListener ↓ */
    public interface OnItemClickListener {
        void OnItemClick(ShareListBean shareListBean, int i);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /* ↑ ClickListener ↑ */


}
