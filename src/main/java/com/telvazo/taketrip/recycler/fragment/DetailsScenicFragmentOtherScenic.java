/*
 * Lists related scenic spots and opens the scenic details screen for a tapped row. onCreateView
 * inflates the shared list layout and runs initView, which builds a single-holder adapter, wires a
 * vertical list and a tap listener, and calls initData. initData turns a JSONArray of spot objects
 * into CityDetailsBeansScenic items in recyclerBeans and hands them to the adapter, or shows the
 * no-data placeholder when the array is empty. The same list backs both the rows and the tap
 * lookups.
 */
package com.telvazo.taketrip.recycler.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.DetailsScenicActivity;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerAdapter;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerListener;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerViewHolder;
import com.telvazo.taketrip.recycler.bean.CityDetailsBeansScenic;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class DetailsScenicFragmentOtherScenic extends BaseFragment {
    View rootView;
    BaseRecyclerAdapter recyclerAdapter;
    ArrayList<CityDetailsBeansScenic> recyclerBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is inflated once and reused, but initView runs on every call and rebuilds the
        // adapter on that view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycler_list, container, false);
        }
        initView();
        return rootView;
    }

    private void initView() {
        // Every item uses the one holder type, since isMyItemViewType returns true for all
        // positions.
        recyclerAdapter = new BaseRecyclerAdapter(new BaseRecyclerListener() {
            @Override
            public boolean isMyItemViewType(int position, Object data) {
                return true;
            }

            @Override
            public BaseRecyclerViewHolder<?> getMyViewHolder(ViewGroup parent) {
                return new BaseRecyclerViewHolder<CityDetailsBeansScenic>(parent, R.layout.item_details_city_scenic) {
                    @Override
                    protected void bindViewCasted(int position, CityDetailsBeansScenic data) {
                        ShapeableImageView img = itemView.findViewById(R.id.img);
                        TextView title = itemView.findViewById(R.id.title);
                        TextView location = itemView.findViewById(R.id.location);
                        TextView level = itemView.findViewById(R.id.level);
                        TextView price = itemView.findViewById(R.id.price);
                        TextView subtitle = itemView.findViewById(R.id.subtitle);
                        // The image fades in, with a loading drawable during the fetch and a
                        // failure drawable if the load fails.
                        ImageOptions imageOptions = new ImageOptions.Builder()
                                .setFadeIn(true)
                                .setLoadingDrawableId(R.drawable.icon_img_loading)
                                .setFailureDrawableId(R.drawable.icon_img_fail)
                                .build();
                        x.image().bind(img, data.getImg(), imageOptions);
                        // Text is copied straight from the bean. For beans built by initData, a
                        // key missing from the JSON arrives as an empty string through optString.
                        title.setText(data.getName());
                        location.setText(data.getLocation());
                        level.setText(data.getLevel());
                        subtitle.setText(data.getSubtitle());
                    }
                };
            }
        });
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(layoutManager);
        // Nested scrolling is off so an enclosing scrolling parent handles the drag.
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(recyclerAdapter);

        recycler.addOnItemTouchListener(new BaseRecyclerItemClick(recycler, new BaseRecyclerItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes recyclerBeans directly. An empty id shows the toast.
                // Otherwise the scenic details screen opens with "id" as the lookup kind and the
                // id as the parameter.
                String id = recyclerBeans.get(position).getId();
                if (TextUtils.isEmpty(id)) {
                    showToast("网络好像出问题了，请重试");
                } else {
                    Intent intent = new Intent(mActivity, DetailsScenicActivity.class);
                    intent.putExtra("select_type", "id");
                    intent.putExtra("select_param", id);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        initData();
    }

    private void initData() {
        recyclerBeans = new ArrayList<>();
        // The array is built empty here, and an empty array takes the placeholder branch; the
        // mapping loop runs only when the array has entries.
        JSONArray data = new JSONArray();
        if (data.length() == 0) {
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            TextView noDataText = rootView.findViewById(R.id.no_data_text);
            noDataText.setText("这里啥也没有");
        } else {
            for (int i = 0; i < data.length(); i++) {
                try {
                    // Each object maps to one bean: "image_url" feeds the image and "brief" the
                    // subtitle, while id, location, level and name fill their matching fields. An
                    // absent "id" becomes an empty string, which later makes a tap show the toast.
                    JSONObject json = data.getJSONObject(i);
                    CityDetailsBeansScenic beans = new CityDetailsBeansScenic();
                    beans.setId(json.optString("id"));
                    beans.setImg(json.optString("image_url"));
                    beans.setLocation(json.optString("location"));
                    beans.setSubtitle(json.optString("brief"));
                    beans.setLevel(json.optString("level"));
                    beans.setName(json.optString("name"));
                    recyclerBeans.add(beans);
                } catch (JSONException e) {
                    // A malformed element aborts the whole load with an unchecked exception rather
                    // than being skipped.
                    throw new RuntimeException(e);
                }
            }
            // setData followed by notifyDataSetChanged redraws all rows from the filled list.
            recyclerAdapter.setData(recyclerBeans);
            recyclerAdapter.notifyDataSetChanged();
        }
    }
}
