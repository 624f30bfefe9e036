/*
 * Lists the cities of a province and opens the city details screen for a tapped row. onCreateView
 * inflates the shared list layout and calls initView. initView builds an adapter with one holder
 * type that binds each CityDetailsBeansCity's image, name and subtitle, attaches it to a vertical
 * list with a tap listener, and then calls initData. initData assigns an empty recyclerBeans and
 * shows the no-data placeholder. Taps are resolved against recyclerBeans by position.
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
import com.telvazo.taketrip.DetailsCityActivity;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerAdapter;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerListener;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerViewHolder;
import com.telvazo.taketrip.recycler.bean.CityDetailsBeansCity;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class DetailsProvinceFragmentCity extends BaseFragment {
    View rootView;
    private BaseRecyclerAdapter recyclerAdapter;
    private ArrayList<CityDetailsBeansCity> recyclerBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is inflated only once and then reused, while initView runs on every call and
        // rebuilds the adapter and listeners on the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycler_list, container, false);
        }
        initView();
        return rootView;
    }

    private void initView() {
        // isMyItemViewType always returns true, so every item uses the single holder from
        // getMyViewHolder.
        recyclerAdapter = new BaseRecyclerAdapter(new BaseRecyclerListener() {
            @Override
            public boolean isMyItemViewType(int position, Object data) {
                return true;
            }

            @Override
            public BaseRecyclerViewHolder<?> getMyViewHolder(ViewGroup parent) {
                return new BaseRecyclerViewHolder<CityDetailsBeansCity>(parent, R.layout.item_details_province_city) {

                    @Override
                    protected void bindViewCasted(int position, CityDetailsBeansCity data) {
                        ShapeableImageView img = itemView.findViewById(R.id.img);
                        TextView name = itemView.findViewById(R.id.name);
                        TextView subtitle = itemView.findViewById(R.id.subtitle);
                        // The xUtils image load fades in, shows the loading drawable while
                        // fetching, and shows the failure drawable if the image cannot be loaded.
                        ImageOptions imageOptions = new ImageOptions.Builder()
                                .setFadeIn(true)
                                .setLoadingDrawableId(R.drawable.icon_img_loading)
                                .setFailureDrawableId(R.drawable.icon_img_fail)
                                .build();
                        x.image().bind(img, data.getImg(), imageOptions);
                        name.setText(data.getName());
                        subtitle.setText(data.getSubtitle());
                    }
                };
            }
        });
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(layoutManager);
        // With nested scrolling off, a scrolling parent moves the list rather than the list
        // scrolling on its own.
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(recyclerAdapter);

        recycler.addOnItemTouchListener(new BaseRecyclerItemClick(recycler, new BaseRecyclerItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // City lookups go by name rather than by id. A row with an empty name shows the
                // toast. Otherwise DetailsCityActivity starts with "name" as the lookup kind and
                // the city name as the parameter. Positions must line up with recyclerBeans.
                String cityName = recyclerBeans.get(position).getName();
                if (TextUtils.isEmpty(cityName)) {
                    showToast("网络好像出问题了，请重试");
                } else {
                    Intent intent = new Intent(mActivity, DetailsCityActivity.class);
                    intent.putExtra("select_type", "name");
                    intent.putExtra("select_param", cityName);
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
        // Always takes the empty path: an empty list is assigned and the placeholder is shown with
        // its message.
        recyclerBeans = new ArrayList<>();
        rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
        TextView noDataText = rootView.findViewById(R.id.no_data_text);
        noDataText.setText("这里啥也没有");
    }
}
