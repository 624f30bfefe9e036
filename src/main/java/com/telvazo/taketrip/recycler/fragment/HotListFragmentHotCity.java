/*
 * Shows a ranked list of hot cities in a RecyclerView, filled from the first data list held by the
 * hosting HotListActivity. onCreateView inflates the layout once and calls initView. initView
 * builds the adapter and row binder, attaches the click handler, then calls initData, which turns
 * the JSON objects into beans and hands them to the adapter. Tapping a row opens
 * DetailsCityActivity with that row's city name.
 */
package com.telvazo.taketrip.recycler.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.telvazo.taketrip.recycler.bean.HotListBeansHotCity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class HotListFragmentHotCity extends BaseFragment {
    /**
     * Kept across view re-creations, so the layout is inflated only once and later onCreateView
     * calls reuse it.
     */
    View rootView;

    private BaseRecyclerAdapter recyclerAdapter;
    private ArrayList<HotListBeansHotCity> recyclerBeans;
    /**
     * Set after the first touch listener is attached, so running initView again on the same cached
     * RecyclerView does not stack a second click listener.
     */
    private boolean itemClickAdded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // 装载fragment布局
            rootView = inflater.inflate(R.layout.recycler_list, container, false);
        }

        // Runs on every onCreateView, so the adapter is rebuilt and the data reloaded from the
        // activity each time the view is created.
        initView();
        return rootView;
    }

    private void initView() {
        recyclerAdapter = new BaseRecyclerAdapter(new BaseRecyclerListener() {
            @Override
            public boolean isMyItemViewType(int viewType, Object obj) {
                // Every item uses the one row layout built below.
                return true;
            }

            @Override
            public BaseRecyclerViewHolder<HotListBeansHotCity> getMyViewHolder(ViewGroup parent) {
                return new BaseRecyclerViewHolder<HotListBeansHotCity>(parent, R.layout.item_hot_list_hot_city) {
                    @Override
                    protected void bindViewCasted(int position, @Nullable HotListBeansHotCity beans) {
                        ShapeableImageView img = itemView.findViewById(R.id.img);
                        LinearLayout top = itemView.findViewById(R.id.top);
                        TextView topUp = itemView.findViewById(R.id.top_up);
                        TextView topDown = itemView.findViewById(R.id.top_down);

                        TextView city = itemView.findViewById(R.id.city);
                        TextView subtitle = itemView.findViewById(R.id.subtitle);

                        // 设置图片
                        ImageOptions opt =
                                new ImageOptions.Builder().setFadeIn(true).setLoadingDrawableId(R.drawable.icon_img_loading).setFailureDrawableId(R.drawable.icon_img_fail).build();
                        x.image().bind(img, beans.getImg(), opt); // 绑定drawable到ImageView;

                        // Only the first row (position 0) gets the highlighted rank background and
                        // black rank text.
                        if (position < 1) {
                            top.setBackgroundResource(R.drawable.bg_round_ginger_4dp_trans_80_no_drak);
                            topUp.setTextColor(0xFF000000);
                            topDown.setTextColor(0xFF000000);
                        }

                        // Rank is one-based: position 0 shows "1" and position 4 shows "5".
                        topDown.setText(String.valueOf(position + 1));
                        city.setText(beans.getCity());
                        subtitle.setText(beans.getSubtitle());
                    }
                };
            }
        });
        RecyclerView mRecycler = rootView.findViewById(R.id.recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setNestedScrollingEnabled(false); // 取消滑动
        mRecycler.setAdapter(recyclerAdapter);
        if (!itemClickAdded) mRecycler.addOnItemTouchListener(new BaseRecyclerItemClick(mRecycler,
                new BaseRecyclerItemClick.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Reads the field at click time, so it sees the list most recently built
                        // by initData, indexed by the position the touch listener reports.
                        String city = recyclerBeans.get(position).getCity();
                        // An empty city leaves nothing to look up, so a retry toast is shown
                        // instead of opening the details screen.
                        if (TextUtils.isEmpty(city)) {
                            showToast("网络好像出问题了，请重试");
                            return;
                        }
                        Intent intent = new Intent(mActivity, DetailsCityActivity.class);
                        // Tells the details screen to look the city up by name, with the name
                        // passed as the parameter.
                        intent.putExtra("select_type", "name");
                        intent.putExtra("select_param", city);
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
        itemClickAdded = true;
        initData();
    }

    private void initData() {
        // A new list is made on each load, replacing the one the click handler reads.
        recyclerBeans = new ArrayList<>();

        // Index 0 selects this tab's list from the hosting activity; the cast requires the
        // fragment to be attached to a HotListActivity.
        JSONArray mJsonArray = ((HotListActivity) mActivity).getDataList(0);

        // With a null or empty list, the empty-state view is shown and the adapter is given no
        // items.
        if (mJsonArray == null || mJsonArray.length() == 0) {
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
            return;
        }

        for (int i = 0; i < mJsonArray.length(); i++) {
            try {
                JSONObject jsonObject = mJsonArray.getJSONObject(i);

                // optString turns missing keys into empty strings; the subtitle is indented by two
                // leading spaces.
                HotListBeansHotCity beans = new HotListBeansHotCity(jsonObject.optString(
                        "city"),
                        "  " + jsonObject.optString("type_details1"),
                        jsonObject.optString("img"));
                recyclerBeans.add(beans);
            } catch (JSONException e) {
                // getJSONObject throws when an element is not an object; that is rethrown
                // unchecked and stops the load.
                throw new RuntimeException(e);
            }
        }

        recyclerAdapter.setData(recyclerBeans);
        recyclerAdapter.notifyDataSetChanged();
    }
}
