/*
 * Builds the home tab: a header that fades in as the page scrolls, an image banner, a row of
 * recommended cities, and a two-column grid of social activities. onCreateView sets up the scroll
 * effect, the empty grid adapter, the index request and the click handlers, in that order. One GET
 * to the resources index fills the banner list, writes city images and names straight into the
 * children of recommendLayout, and builds the activity list. When the request ends, onFinished
 * hands the activity list to the grid and rebuilds the banner. Taps open other screens, passing a
 * city name or an activity id as extras.
 */
package com.telvazo.taketrip.navigation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.BannerDetailsActivity;
import com.telvazo.taketrip.CustomizedActivity;
import com.telvazo.taketrip.DetailsCityActivity;
import com.telvazo.taketrip.FreeRouteCreateActivity;
import com.telvazo.taketrip.HotListActivity;
import com.telvazo.taketrip.PlanRouteActivity;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.SearchActivity;
import com.telvazo.taketrip.SocializeActivity;
import com.telvazo.taketrip.SocializeDetailsActivity;
import com.telvazo.taketrip.TeamActivity;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.databinding.FragmentHomeBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerAdapter;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerListener;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerViewHolder;
import com.telvazo.taketrip.recycler.bean.SocializeBeans;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.DateUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class HomeFragment extends BaseFragment {

    private FragmentHomeBinding binding;
    /**
     * Filled by the index callback and wrapped directly by the adapter that initBanner creates;
     * the shown code only appends to it.
     */
    private final List<HomeFragmentBannerBean> bannerBeans = new ArrayList<>();
    private BaseRecyclerAdapter socializeRecyclerAdapter;
    /**
     * Stays null until the index response reaches the socialize section; updateRecyclerData and
     * the item click handler both read it.
     */
    private ArrayList<SocializeBeans> socializeRecyclerBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        initScroll();
        // Must run before initData, because the request's onFinished calls setData on
        // socializeRecyclerAdapter.
        initRecyclerView();
        initData();
        initClick();
        return root;
    }

    private void initRecyclerView() {
        // The adapter has a single view type: isMyItemViewType returns true, so every item uses
        // the socialize card layout.
        socializeRecyclerAdapter = new BaseRecyclerAdapter(new BaseRecyclerListener() {
            @Override
            public BaseRecyclerViewHolder<SocializeBeans> getMyViewHolder(ViewGroup root) {
                return new BaseRecyclerViewHolder<SocializeBeans>(root, R.layout.item_socialize_activity_home) {
                    @Override
                    protected void bindViewCasted(int p, SocializeBeans bean) {
                        //找到控件 绑定到View
                        ShapeableImageView image = (ShapeableImageView) itemView.findViewById(R.id.image);
                        TextView title = (TextView) itemView.findViewById(R.id.title);
                        TextView subtitle = (TextView) itemView.findViewById(R.id.subtitle);
                        TextView date = (TextView) itemView.findViewById(R.id.date);
                        TextView price = (TextView) itemView.findViewById(R.id.price);
                        // Shows a loading drawable while the image downloads and a failure
                        // drawable if it cannot load, with a fade-in once it arrives.
                        ImageOptions options = new ImageOptions.Builder()
                                .setFadeIn(true)
                                .setLoadingDrawableId(R.drawable.icon_img_loading)
                                .setFailureDrawableId(R.drawable.icon_img_fail)
                                .build();
                        x.image().bind(image, bean.getImage(), options);
                        title.setText(bean.getTitle());
                        subtitle.setText(bean.getSubtitle());
                        date.setText(DateUtils.shortStampToString(bean.getDate()));
                        // The price is shown exactly as the server sent it; no currency or
                        // formatting is added here.
                        price.setText(bean.getPrice());
                    }
                };
            }

            @Override
            public boolean isMyItemViewType(int p, Object data) {
                return true;
            }
        });

        final RecyclerView socializeRecycler = binding.socializeRecycler;
        socializeRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // With nested scrolling off, the grid moves with the outer NestedScrollView instead of
        // scrolling on its own.
        socializeRecycler.setNestedScrollingEnabled(false);
        socializeRecycler.setAdapter(socializeRecyclerAdapter);

        socializeRecycler.addOnItemTouchListener(
                new BaseRecyclerItemClick(socializeRecycler, new BaseRecyclerItemClick.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes socializeRecyclerBeans, which is the same list
                        // handed to the adapter in updateRecyclerData.
                        final String id = socializeRecyclerBeans.get(position).getId();
                        // optString returns an empty string when "id" is absent, so an item
                        // without an id shows a network toast instead of opening details.
                        if (TextUtils.isEmpty(id)) {
                            showToast("网络好像出问题了，重新试试吧");
                        } else {
                            Intent intent = new Intent(mActivity, SocializeDetailsActivity.class);
                            intent.putExtra("socialize_id", id);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                })
        );
    }

    private void initData() {
        // The clientForm=android query identifies the platform to the index endpoint.
        RequestParams entity = new RequestParams(HttpManger.getResourcesUrl() + "get_index_images?clientForm=android");
        x.http().get(entity, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // If "state" is false or missing, the server's "msg" text is shown as a toast.
                if (result.optBoolean("state")) {
                    try {
                        JSONObject data = result.getJSONObject("result");

                        //banner
                        JSONArray bannerArray = new JSONArray(data.optString("banner"));
                        for (int i = 0; i < bannerArray.length(); i++) {
                            JSONObject object = new JSONObject(bannerArray.optString(i));
                            bannerBeans.add(
                                    new HomeFragmentBannerBean(
                                            object.optString("details"),
                                            object.optString("banner"),
                                            object.optString("location"),
                                            object.optString("title"))
                            );
                        }
                        // The banner is built as soon as its slides are parsed, so it appears even
                        // if a later section fails; onFinished builds it again.
                        initBanner();

                        //recommend
                        JSONArray recommendArray = new JSONArray(data.optString("recommend"));
                        for (int i = 0; i < recommendArray.length(); i++) {
                            JSONObject object = new JSONObject(recommendArray.optString(i));
                            String name = object.optString("city_name");
                            String imageUrl = object.optString("city_image");
                            // City i fills the i-th child of recommendLayout, whose child 0 is the
                            // image and child 1 the name label. openRecommendCityDetails later
                            // reads that label back as the city name.
                            RelativeLayout layout = (RelativeLayout) binding.recommendLayout.getChildAt(i);
                            ShapeableImageView imageView = (ShapeableImageView) layout.getChildAt(0);
                            TextView nameView = (TextView) layout.getChildAt(1);
                            ImageOptions options = new ImageOptions.Builder()
                                    .setFadeIn(true)
                                    .setLoadingDrawableId(R.drawable.icon_img_loading)
                                    .setFailureDrawableId(R.drawable.icon_img_fail)
                                    .build();
                            x.image().bind(imageView, imageUrl, options);
                            nameView.setText(name);
                            // The name label becomes visible only once it holds a server value.
                            nameView.setVisibility(View.VISIBLE);
                        }

                        //socialize
                        JSONArray socializeArray = data.getJSONArray("socialize");
                        // The list is replaced, not appended to, so the grid shows only this
                        // response's activities.
                        socializeRecyclerBeans = new ArrayList<>();
                        for (int i = 0; i < socializeArray.length(); i++) {
                            JSONObject object = socializeArray.getJSONObject(i);
                            SocializeBeans bean = new SocializeBeans();
                            bean.setId(object.optString("id"));
                            bean.setImage(object.optString("image"));
                            bean.setDate(object.optLong("activity_date"));
                            bean.setTitle(object.optString("title"));
                            // For example, activity_days 3 and activity_city "Chengdu" produce the
                            // subtitle "3天 - Chengdu".
                            String days = object.optString("activity_days") + "天";
                            String city = object.optString("activity_city");
                            bean.setSubtitle(days + " - " + city);
                            bean.setPrice(object.optString("activity_price"));
                            socializeRecyclerBeans.add(bean);
                        }
                    } catch (JSONException e) {
                        // Anything parsed before the failing field stays in place, including
                        // banner slides and filled city cards.
                        showToast("获取数据失败，请稍后再试");
                    }
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // In xUtils, onFinished runs after success, error or cancellation alike, so the grid
            // or its empty state is always settled here.
            @Override
            public void onFinished() {
                updateRecyclerData();
                // Builds a fresh banner adapter over the same bannerBeans list; after a successful
                // response this is the second build.
                initBanner();
            }
        });
    }

    private void updateRecyclerData() {
        // The list is null when the request failed or parsing stopped before the socialize
        // section, and empty when the server sent no activities; either case shows noData.
        if (socializeRecyclerBeans != null && socializeRecyclerBeans.size() != 0) {
            socializeRecyclerAdapter.setData(socializeRecyclerBeans);
            socializeRecyclerAdapter.notifyDataSetChanged();
        } else {
            binding.noData.setVisibility(View.VISIBLE);
        }
    }

    private void initBanner() {
        Banner banner = binding.banner;
        // The adapter wraps bannerBeans itself, so it shows whatever slides the list holds when it
        // is created.
        BannerImageAdapter<HomeFragmentBannerBean> adapter = new BannerImageAdapter<HomeFragmentBannerBean>(bannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeFragmentBannerBean data, int position, int size) {
                ImageOptions options = new ImageOptions.Builder()
                        .setFadeIn(true)
                        .setLoadingDrawableId(R.drawable.icon_img_loading)
                        .setFailureDrawableId(R.drawable.icon_img_fail)
                        .build();
                x.image().bind(holder.imageView, data.getImageUrl(), options);
            }
        };
        // Slides advance every 2500 ms, and the lifecycle observer lets the banner follow this
        // fragment's lifecycle.
        banner.setAdapter(adapter)
                .setIndicator(new CircleIndicator(mActivity))
                .setLoopTime(2500)
                .addBannerLifecycleObserver(this);
        banner.setOnBannerListener((OnBannerListener<HomeFragmentBannerBean>) (data, position) -> {
            // A slide without a details URL does nothing when tapped.
            if (!TextUtils.isEmpty(data.getDetailsUrl())) {
                Intent intent = new Intent(mActivity, BannerDetailsActivity.class);
                intent.putExtra("title", data.getTitle());
                intent.putExtra("location", data.getLocation());
                intent.putExtra("details", data.getDetailsUrl());
                startActivity(intent);
            }
        });
    }

    private void initClick() {
        // One listener serves every button and dispatches on the view id in onClick.
        MyClickListener listener = new MyClickListener();
        binding.btnSearch.setOnClickListener(listener);
        binding.navFreeRoute.setOnClickListener(listener);
        binding.navPlanRoute.setOnClickListener(listener);
        binding.navCustomized.setOnClickListener(listener);
        binding.navTeamBuilding.setOnClickListener(listener);
        binding.btnRecommend1.setOnClickListener(listener);
        binding.btnRecommend2.setOnClickListener(listener);
        binding.btnRecommend3.setOnClickListener(listener);
        binding.btnRecommend4.setOnClickListener(listener);
        binding.btnRecommend5.setOnClickListener(listener);
        binding.btnRecommendMore.setOnClickListener(listener);
        binding.btnSocializeAll.setOnClickListener(listener);
    }

    private void initScroll() {
        //顶部View颜色设置
        int a = 255, r = 255, g = 255, b = 255;
        int z = 249, l = 238;
        if (AppUtils.isNight(mActivity)) {
            a = 0;
            r = 0;
            g = 0;
            b = 0;
            z = 40;
            l = 40;
        }
        // These copies are effectively final so the lambda can capture them; a through l are
        // reassigned above and could not be captured.
        int aa = a, rr = r, gg = g, bb = b, zz = z, ll = l;

        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int yPosition = Math.abs(scrollY);
            int one_r, two_r, three_r;
            // At the top, the background and header are fully transparent, and the search box is
            // opaque white by day or black at night.
            if (yPosition <= 0) {
                one_r = Color.argb(0, zz, zz, zz);
                two_r = Color.argb(0, aa, rr, bb);
                three_r = Color.argb(255, gg, gg, gg);

                binding.header.setElevation(0);
            } else if (yPosition < 260) {
                //透明度渐变
                float fraction = yPosition / 260f;
                one_r = Color.argb((int) (255f * fraction), zz, zz, zz);
                two_r = Color.argb((int) (255f * fraction), aa, rr, bb);
                // In this range the elevation keeps whatever value the last top or bottom branch
                // set.
                three_r = Color.argb((int) (255f * fraction), ll, ll, ll);
            } else {
                one_r = Color.argb(255, zz, zz, zz);
                two_r = Color.argb(255, aa, rr, bb);
                three_r = Color.argb(255, ll, ll, ll);

                // Past 260 px every layer is opaque, and the header gains elevation 10 to separate
                // it from the content beneath.
                binding.header.setElevation(10);
            }
            binding.backgroundForeground.setBackgroundColor(one_r);
            binding.header.setBackgroundColor(two_r);
            // SRC_ATOP tints the search button's background drawable with the computed colour
            // while keeping its shape.
            binding.btnSearch.getBackground().setColorFilter(three_r, PorterDuff.Mode.SRC_ATOP);
        });
    }

    private void openRecommendCityDetails(View view) {
        // The button must be a ViewGroup whose child 1 is the name label filled in initData;
        // before data arrives, the label holds whatever text the layout gives it.
        TextView textView = (TextView) ((ViewGroup) view).getChildAt(1);
        String city_name = String.valueOf(textView.getText());
        Intent intent = new Intent(mActivity, DetailsCityActivity.class);
        // Passes the city by name: select_type "name", with the label text as select_param.
        intent.putExtra("select_type", "name");
        intent.putExtra("select_param", city_name);
        startActivity(intent);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_search) {
                Intent intent1 = new Intent(mActivity, SearchActivity.class);
                startActivity(intent1);
            } else if (id == R.id.nav_team_building) {
                Intent intent1 = new Intent(mActivity, TeamActivity.class);
                startActivity(intent1);
            } else if (id == R.id.btn_recommend_more) {
                Intent intent1 = new Intent(mActivity, HotListActivity.class);
                startActivity(intent1);
            } else if (id == R.id.nav_free_route) {
                Intent intent1 = new Intent(mActivity, FreeRouteCreateActivity.class);
                startActivity(intent1);
            } else if (id == R.id.nav_plan_route) {
                Intent intent1 = new Intent(mActivity, PlanRouteActivity.class);
                startActivity(intent1);
            } else if (id == R.id.nav_customized) {
                Intent intent1 = new Intent(mActivity, CustomizedActivity.class);
                startActivity(intent1);
            } else if (id == R.id.btn_socialize_all) {
                Intent intent1 = new Intent(mActivity, SocializeActivity.class);
                startActivity(intent1);
            } else if (id == R.id.btn_recommend1
                    || id == R.id.btn_recommend2
                    || id == R.id.btn_recommend3
                    || id == R.id.btn_recommend4
                    || id == R.id.btn_recommend5) {
                openRecommendCityDetails(v);
            }
        }
    }
}
