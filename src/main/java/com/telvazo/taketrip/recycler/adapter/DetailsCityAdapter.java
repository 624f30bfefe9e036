/*
 * Shows the scenic spots of a city detail page as item_details_city_scenic rows. Each row loads
 * its image with xUtils and fills name, location, level and subtitle from a
 * CityDetailsBeansScenic. The adapter keeps the caller's list reference for both count and lookup.
 * A click handler installed once per holder reads the entry at the current layout position and
 * passes it, with the view id, to an optional listener.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.recycler.bean.CityDetailsBeansScenic;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class DetailsCityAdapter extends RecyclerView.Adapter<DetailsCityAdapter.myViewHolder> {
    private final ArrayList<CityDetailsBeansScenic> mData;
    private OnItemClickListener onItemClickListener;
    public DetailsCityAdapter(ArrayList<CityDetailsBeansScenic> data) {
        this.mData = data;
    }
    @NonNull
    @Override
    public DetailsCityAdapter.myViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_details_city_scenic, viewGroup, false);
        return new myViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder myViewHolder, int i) {
        final CityDetailsBeansScenic data = mData.get(i);
        // Builds fade-in options with a loading placeholder and a failure drawable. They are
        // created again on every bind.
        ImageOptions options = new ImageOptions.Builder().setFadeIn(true).setLoadingDrawableId(R.drawable.icon_img_loading).setFailureDrawableId(R.drawable.icon_img_fail).build();
        // The image request runs asynchronously, and xUtils puts the result into this holder's
        // view when it finishes.
        x.image().bind(myViewHolder.img, data.getImg(), options);
        myViewHolder.title.setText(data.getName());
        myViewHolder.location.setText(data.getLocation());
        myViewHolder.level.setText(data.getLevel());
        myViewHolder.subtitle.setText(data.getSubtitle());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView img;         //图片
        TextView title;         //名称
        TextView location;      //位置
        TextView price;         //票价
        TextView level;         //级别
        TextView subtitle;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            location = itemView.findViewById(R.id.location);
            level = itemView.findViewById(R.id.level);
            price = itemView.findViewById(R.id.price);
            subtitle = itemView.findViewById(R.id.subtitle);
            // The handler is created once per holder rather than per bind. Because the position is
            // read at click time through getLayoutPosition, a recycled holder reports the entry it
            // currently shows. The id passed along is the row root's layout id, so it is identical
            // for every row.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(v.getId(), mData.get(getLayoutPosition()));
            });
        }
    }

    /**
     * If no listener has been set, clicks are ignored. Replacing the listener affects the existing
     * holders on their next click.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id, CityDetailsBeansScenic data);
    }
}
