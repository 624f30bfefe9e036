/*
 * Lists submitted feedback entries from a list the caller owns, showing each entry's text, submit
 * date, a status line and a reply date. State 1 marks an answered entry and picks the answered
 * text and the first colour. Any other state shows the waiting text and the second colour. A click
 * passes the bean at the holder's current position to a single listener.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.beans.FeedbackBean;
import com.telvazo.taketrip.databinding.ItemFeedbackBinding;

import java.util.ArrayList;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.BindViewHolder>{

    private final ArrayList<FeedbackBean> mData;

    private OnItemClickListener onItemClickListener;

    public FeedbackAdapter(ArrayList<FeedbackBean> list) {
        mData = list;
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindViewHolder(ItemFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        ItemFeedbackBinding binding = holder.binding;
        FeedbackBean bean = mData.get(position);
        // Text and colour are both set on every bind, so a reused holder never keeps the look of
        // the other state.
        binding.state.setText(bean.getState() == 1 ? "已答复" : "已提交，请等待答复");
        binding.state.setTextColor(Color.parseColor(bean.getState() == 1 ? "#6fd088" : "#f32f53"));
        binding.text.setText(bean.getText());
        binding.submitDate.setText(bean.getSubmit_date());
        // An empty handel date shows the waiting prompt; getHandel_date must not return null,
        // since isEmpty is called on its result directly.
        binding.handelDate.setText(bean.getHandel_date().isEmpty() ? "请耐心等待答复" : bean.getHandel_date());

        binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The bean is looked up again when the click happens rather than captured at bind
                // time, so it follows the row through later list changes.
                onItemClickListener.OnItemClick(mData.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class BindViewHolder extends RecyclerView.ViewHolder {

        ItemFeedbackBinding binding;

        public BindViewHolder(ItemFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * 页面点击回调
     */
    public interface OnItemClickListener {
        void OnItemClick(FeedbackBean feedbackBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
