/*
 * Binds each SearchResultBean to a row that shows a title, location, brief text and an image
 * loaded through xUtils. The listener from setOnItemClickListener is handed to each view holder
 * when it is created, so it reaches only holders created after it is set. The list given to the
 * constructor is kept and changed in place by setData, which does not notify the adapter; the
 * caller must do that.
 */
package com.telvazo.taketrip.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.mViewHolder> {
    /**
     * Kept as passed in; setData mutates this same object, so other holders of the list see the
     * new contents.
     */
    private final List<SearchResultBean> data;
    private OnItemClickListener mClickListener;
    private final Context mContext;

    public SearchResultAdapter(Context context, List<SearchResultBean> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * The list is cleared before the copy, so passing the list this adapter already holds leaves
     * it empty.
     */
    public void setData(List<SearchResultBean> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载item布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_content, parent, false);
        //创建ViewHolder对象
        return new mViewHolder(view, mClickListener);
    }

    /**
     * 设置item控件的内容
     * 每个item滚动到屏幕内的时候会回调此方法
     */
    @Override
    public void onBindViewHolder(@NonNull mViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    /**
     * 获取item的总数
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    //声明点击接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //声明点击方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    //创建ViewHolder对象，存储每个item的中的子控件，避免在滚动中每次都调用findViewById()方法浪费性能
    static class mViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ShapeableImageView image;
        private final ShapeableImageView imageRound;
        private final TextView title;
        private final TextView tv_location;
        private final TextView subtitle;
        private final OnItemClickListener mListener;

        mViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mListener = listener;
            // The whole row is the click target; the holder itself handles the click.
            itemView.setOnClickListener(this);

            image = itemView.findViewById(R.id.img);
            imageRound = itemView.findViewById(R.id.img_round);
            title = itemView.findViewById(R.id.title);
            tv_location = itemView.findViewById(R.id.tv_location);
            subtitle = itemView.findViewById(R.id.subtitle);
        }

        void bindData(SearchResultBean searchResultBean) {
            title.setText(searchResultBean.getDetailsName());

            // Built again on each bind; a loading drawable is shown while the image fetch runs,
            // and a failure drawable is shown if the fetch fails.
            ImageOptions options = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setLoadingDrawableId(R.drawable.icon_img_loading)
                    .setFailureDrawableId(R.drawable.icon_img_fail)
                    .build();

            tv_location.setText(searchResultBean.getLocation());
            subtitle.setText(searchResultBean.getBrief());
            // Type 2 uses the plain image view, and any other type uses the rounded one. Both
            // visibilities are set on every bind because a recycled holder may still hold the
            // other type's state.
            if (searchResultBean.getType() != 2) {
                image.setVisibility(View.GONE);
                imageRound.setVisibility(View.VISIBLE);
                x.image().bind(imageRound, searchResultBean.getImg(), options);
            } else {
                imageRound.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                x.image().bind(image, searchResultBean.getImg(), options);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Only the layout position is reported, not the bean, so the listener must look
                // the item up in the same list.
                mListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

}
