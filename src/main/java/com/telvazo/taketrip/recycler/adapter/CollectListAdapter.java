/*
 * Lists collected entries from item_collect_list, each showing a type label, an image loaded with
 * xUtils, a title and a subtitle. The click handler is attached once per holder in its
 * constructor. At click time the entry is looked up in mData by getLayoutPosition. setData refills
 * the same list instance that was passed to the constructor.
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
import com.telvazo.taketrip.datebase.CollectInfo;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.myViewHolder> {
    private final ArrayList<CollectInfo> mData;
    private OnItemClickListener onItemClickListener;
    public CollectListAdapter(ArrayList<CollectInfo> data) {
        this.mData = data;
    }
    @NonNull
    @Override
    public CollectListAdapter.myViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collect_list, viewGroup, false);
        return new myViewHolder(itemView);
    }

    /**
     * mData is the list given to the constructor, so clearing and refilling it here changes that
     * caller's list as well.
     */
    public void setData(ArrayList<CollectInfo> data) {
        this.mData.clear();
        this.mData.addAll(data);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder myViewHolder, int i) {
        final CollectInfo data = mData.get(i);
        // Types 1, 2 and 3 get the province, city and scenic-area labels. Any other type value
        // sets no label in this bind.
        switch (data.type) {
            case 1:
                myViewHolder.type.setText("省份");
                break;
            case 2:
                myViewHolder.type.setText("城市");
                break;
            case 3:
                myViewHolder.type.setText("景区");
                break;
        }
        // Image loading fades the picture in, shows icon_img_loading while fetching and shows
        // icon_img_fail if image_url cannot be loaded. The options are rebuilt on every bind.
        ImageOptions options = new ImageOptions.Builder().setFadeIn(true).setLoadingDrawableId(R.drawable.icon_img_loading).setFailureDrawableId(R.drawable.icon_img_fail).build();
        // xUtils loads the image asynchronously into the holder's view, so the row is shown before
        // the picture arrives.
        x.image().bind(myViewHolder.img, data.image_url, options);
        myViewHolder.title.setText(data.title);
        myViewHolder.subtitle.setText(data.subtitle);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        ShapeableImageView img;
        TextView title;         //名称
        TextView subtitle;


        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            // v is the row's root view, so v.getId() is the same layout id for every row. Only the
            // CollectInfo tells clicks apart, and it is read through getLayoutPosition as
            // currently laid out.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(v.getId(), mData.get(getLayoutPosition()));
            });
        }
    }

    /**
     * The listener is read on each click, so setting or replacing it after the holders exist still
     * takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id, CollectInfo data);
    }
}
