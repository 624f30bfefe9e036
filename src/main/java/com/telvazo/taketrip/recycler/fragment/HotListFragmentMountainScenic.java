/*
 * Shows a ranked list of mountain scenic spots, filled from the second data list of the hosting
 * HotListActivity. onCreateView inflates the layout once and calls initView. initView builds the
 * adapter with a row binder that highlights the top three ranks, attaches the click handler, then
 * calls initData to build beans from the JSON. Tapping a row opens DetailsScenicActivity with the
 * row's scenic id.
 */
package com.telvazo.taketrip.recycler.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.DetailsScenicActivity;
import com.telvazo.taketrip.HotListActivity;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerAdapter;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerListener;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerViewHolder;
import com.telvazo.taketrip.recycler.bean.HotListBeansMountainScenic;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class HotListFragmentMountainScenic extends BaseFragment {
    /**
     * Cached, so the layout is inflated once and reused by later onCreateView calls.
     */
    View rootView;

    private BaseRecyclerAdapter recyclerAdapter;
    private ArrayList<HotListBeansMountainScenic> recyclerBeans;
    /**
     * Guards against adding a second touch listener when initView runs again on the cached
     * RecyclerView.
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

        initView();
        return rootView;
    }

    private void initView() {
        recyclerAdapter = new BaseRecyclerAdapter(new BaseRecyclerListener() {
            @Override
            public boolean isMyItemViewType(int viewType, Object obj) {
                return true;
            }

            @Override
            public BaseRecyclerViewHolder<HotListBeansMountainScenic> getMyViewHolder(ViewGroup parent) {
                return new BaseRecyclerViewHolder<HotListBeansMountainScenic>(parent, R.layout.item_hot_list_mountain_scenic) {
                    // Captured when the holder is created, before any binding, so these hold the
                    // layout's default rank background and text colours for restoring later.
                    private final Drawable topBg = itemView.findViewById(R.id.top).getBackground();
                    private final ColorStateList topUpColors = ((TextView) itemView.findViewById(R.id.top_up)).getTextColors();
                    private final ColorStateList topDownColors = ((TextView) itemView.findViewById(R.id.top_down)).getTextColors();
                    @Override
                    protected void bindViewCasted(int position, @Nullable HotListBeansMountainScenic beans) {
                        ShapeableImageView img = itemView.findViewById(R.id.img);
                        LinearLayout top = itemView.findViewById(R.id.top);
                        TextView topUp = itemView.findViewById(R.id.top_up);
                        TextView topDown = itemView.findViewById(R.id.top_down);

                        TextView city = itemView.findViewById(R.id.city);
                        TextView title = itemView.findViewById(R.id.title);
                        RatingBar star = itemView.findViewById(R.id.star);
                        TextView tvStar = itemView.findViewById(R.id.tv_star);

                        // 设置图片
                        ImageOptions opt =
                                new ImageOptions.Builder().setFadeIn(true).setLoadingDrawableId(R.drawable.icon_img_loading).setFailureDrawableId(R.drawable.icon_img_fail).build();
                        x.image().bind(img, beans.getImg(), opt); // 绑定drawable到ImageView;

                        // Positions 0 to 2 (ranks 1 to 3) get the highlight. The else branch puts
                        // the saved defaults back, because a holder that showed a top-three row
                        // can be rebound to a lower one and would otherwise keep the highlight.
                        if (position < 3) {
                            top.setBackgroundResource(R.drawable.bg_round_ginger_4dp_trans_80_no_drak);
                            topUp.setTextColor(0xFF000000);
                            topDown.setTextColor(0xFF000000);
                        } else {
                            top.setBackground(topBg);
                            topUp.setTextColor(topUpColors);
                            topDown.setTextColor(topDownColors);
                        }

                        // Rank is one-based, so position 2 shows "3".
                        topDown.setText(String.valueOf(position + 1));
                        title.setText(beans.getTitle());
                        city.setText(beans.getCity());
                        // The same star string is parsed as a float for the RatingBar and also
                        // shown as text. A value such as "4.5" fills four and a half stars, so the
                        // string must be a number for parseFloat to succeed.
                        star.setRating(Float.parseFloat(beans.getStar()));
                        tvStar.setText(beans.getStar());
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
                        // Looked up in the list current at click time, by the position the touch
                        // listener reports.
                        String scenic_id = recyclerBeans.get(position).getScenic_id();
                        // Without an id the details screen has nothing to load, so a retry toast
                        // is shown instead.
                        if (TextUtils.isEmpty(scenic_id)) {
                            showToast("网络好像出问题了，请重试");
                            return;
                        }
                        Intent intent = new Intent(mActivity, DetailsScenicActivity.class);
                        intent.putExtra("select_param", scenic_id);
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
        // Replaced on every load; the click handler reads this field at click time.
        recyclerBeans = new ArrayList<>();

        // Index 1 picks this tab's list; the fragment must be hosted by a HotListActivity for the
        // cast to succeed.
        JSONArray mJsonArray = ((HotListActivity) mActivity).getDataList(1);

        // A null or empty list shows the empty-state view and gives the adapter no items.
        if (mJsonArray == null || mJsonArray.length() == 0) {
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.no_data_text)).setText("这里啥也没有");
            return;
        }

        for (int i = 0; i < mJsonArray.length(); i++) {
            try {
                JSONObject jsonObject = mJsonArray.getJSONObject(i);

                // optString turns missing keys into empty strings. The third argument is always
                // null, and which key fills which bean field follows the constructor's parameter
                // order.
                HotListBeansMountainScenic beans = new HotListBeansMountainScenic(jsonObject.optString("city"),
                        jsonObject.optString("name"),
                        null,
                        jsonObject.optString("type_details1"),
                        jsonObject.optString("img"),
                        jsonObject.optString("type_details2"));
                recyclerBeans.add(beans);
            } catch (JSONException e) {
                // An element that is not a JSON object is rethrown unchecked, ending the load.
                throw new RuntimeException(e);
            }
        }

        // setData hands over the new list, and notifyDataSetChanged redraws every row.
        recyclerAdapter.setData(recyclerBeans);
        recyclerAdapter.notifyDataSetChanged();
    }
}
