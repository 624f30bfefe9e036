/*
 * Shows a ranked list of cities with two food items each, read from the hosting HotListActivity,
 * and opens the city details screen when a row is tapped. onCreateView inflates the shared list
 * layout and runs initView only once. initView builds an adapter whose holder draws a rank badge,
 * the city's image and its food names, attaches it to a vertical list with a tap listener, and
 * then calls initData. initData fills the final recyclerBeans from the host's JSON array and gives
 * it to the adapter, or shows the no-data placeholder. Rows and tap lookups share that list.
 */
package com.telvazo.taketrip.recycler.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.DetailsCityActivity;
import com.telvazo.taketrip.HotListActivity;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerAdapter;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerListener;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerViewHolder;
import com.telvazo.taketrip.recycler.bean.HotListBeansDelicacyCity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class HotListFragmentDelicacyCity extends BaseFragment {
    /**
     * Final and filled in place by initData. Because initView runs only on first inflation,
     * entries are appended once rather than duplicated on later view creations.
     */
    private final ArrayList<HotListBeansDelicacyCity> recyclerBeans = new ArrayList<>();
    View rootView;
    private BaseRecyclerAdapter recyclerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is kept, so a later onCreateView returns the same view. initView runs
        // only when the root is first inflated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycler_list, container, false);
            initView();
        }
        return rootView;
    }

    private void initView() {
        recyclerAdapter = new BaseRecyclerAdapter(new BaseRecyclerListener() {

            @Override
            public boolean isMyItemViewType(int position, Object data) {
                // isMyItemViewType returns true for every position, so all rows use the one holder
                // type below.
                return true;
            }

            @Override
            public BaseRecyclerViewHolder<?> getMyViewHolder(ViewGroup parent) {
                return new BaseRecyclerViewHolder<HotListBeansDelicacyCity>(parent, R.layout.item_hot_list_food_city) {
                    // Layout defaults, restored for rows below the top three
                    private final Drawable defaultTopBg = itemView.findViewById(R.id.top).getBackground();
                    // These defaults are read once, when the holder is created from a freshly
                    // inflated row, so they capture the layout's own styling before any binding
                    // changes it.
                    private final ColorStateList defaultUpColors = ((TextView) itemView.findViewById(R.id.top_up)).getTextColors();
                    private final ColorStateList defaultDownColors = ((TextView) itemView.findViewById(R.id.top_down)).getTextColors();

                    @Override
                    protected void bindViewCasted(int position, HotListBeansDelicacyCity data) {
                        ShapeableImageView foodImg = itemView.findViewById(R.id.food_img);
                        LinearLayout top = itemView.findViewById(R.id.top);
                        TextView topUp = itemView.findViewById(R.id.top_up);
                        TextView topDown = itemView.findViewById(R.id.top_down);
                        TextView city = itemView.findViewById(R.id.city);
                        TextView food1 = itemView.findViewById(R.id.food1);
                        TextView food2 = itemView.findViewById(R.id.food2);
                        // The image fades in, with a loading drawable during the fetch and a
                        // failure drawable if the load fails.
                        ImageOptions imageOptions = new ImageOptions.Builder()
                                .setFadeIn(true)
                                .setLoadingDrawableId(R.drawable.icon_img_loading)
                                .setFailureDrawableId(R.drawable.icon_img_fail)
                                .build();
                        x.image().bind(foodImg, data.getImg(), imageOptions);
                        // The first three ranks get a highlighted badge
                        if (position < 3) {
                            top.setBackgroundResource(R.drawable.bg_round_ginger_4dp_trans_80_no_drak);
                            topUp.setTextColor(Color.BLACK);
                            topDown.setTextColor(Color.BLACK);
                        } else {
                            // Holders are recycled, so a row highlighted at position 1 and later
                            // bound at position 7 would keep the highlighted background and black
                            // text unless the saved defaults are restored here.
                            top.setBackground(defaultTopBg);
                            topUp.setTextColor(defaultUpColors);
                            topDown.setTextColor(defaultDownColors);
                        }
                        // The shown rank is one-based: position 0 displays "1" and gets the badge,
                        // and position 3 displays "4" with the default styling.
                        topDown.setText(String.valueOf(position + 1));
                        city.setText(data.getCity());
                        food1.setText(data.getFood1());
                        food2.setText(data.getFood2());
                    }
                };
            }
        });
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(layoutManager);
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(recyclerAdapter);

        recycler.addOnItemTouchListener(new BaseRecyclerItemClick(recycler, new BaseRecyclerItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows map to recyclerBeans by position. An empty city name, which optString
                // produces when "city" is absent, shows the toast. Otherwise DetailsCityActivity
                // opens with "name" as the lookup kind and the city as the parameter.
                String cityName = recyclerBeans.get(position).getCity();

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
        // The host must be a HotListActivity, or this cast throws. Its array for argument 2
        // supplies the rows, and a null or empty array leads to the placeholder branch.
        JSONArray data = ((HotListActivity) mActivity).getDataList(2);
        if (data != null && data.length() != 0) {
            for (int i = 0; i < data.length(); i++) {
                try {
                    JSONObject json = data.getJSONObject(i);
                    HotListBeansDelicacyCity beans = new HotListBeansDelicacyCity();
                    beans.setCity(json.optString("city"));
                    // The "img" key feeds the image, and "type_details1" and "type_details2" feed
                    // the two food lines.
                    beans.setImg(json.optString("img"));
                    beans.setFood1(json.optString("type_details1"));
                    beans.setFood2(json.optString("type_details2"));
                    recyclerBeans.add(beans);
                } catch (JSONException e) {
                    // A malformed element aborts the load with an unchecked exception, and beans
                    // already appended stay in the list.
                    throw new RuntimeException(e);
                }
            }
            // Setting the data and then notifying redraws every row from the filled list.
            recyclerAdapter.setData(recyclerBeans);
            recyclerAdapter.notifyDataSetChanged();
        } else {
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            TextView noDataText = rootView.findViewById(R.id.no_data_text);
            noDataText.setText("这里啥也没有");
        }
    }
}
