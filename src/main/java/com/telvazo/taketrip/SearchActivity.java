/*
 * Search screen that loads a recommended list from the resources service into a RecyclerView. A
 * typed query, the search button, the keyboard's search action or a tapped recommendation all lead
 * to SearchResultActivity. initView builds the adapter and then starts initData, whose callback
 * fills recyclerBeans and hands the list to the adapter in onFinished, so the list and the spinner
 * are updated whatever the outcome. Every path goes through goSearch, which trims the text,
 * requires at least two characters and finishes this screen after starting the results screen.
 */
package com.telvazo.taketrip;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivitySearchBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerAdapter;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerListener;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerViewHolder;
import com.telvazo.taketrip.recycler.bean.SearchHotBeans;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding binding;
    private BaseRecyclerAdapter recyclerAdapter;
    /**
     * Backing list shared by the adapter and the tap handler: initData fills it, and a tap
     * position indexes into it directly.
     */
    private final ArrayList<SearchHotBeans> recyclerBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBar();
        initView();
        initClick();
    }

    private void initData() {
        RequestParams rp = new RequestParams(HttpManger.getResourcesUrl() + "get_search_recommend_list");
        x.http().get(rp, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean state = result.optBoolean("state");
                if (state) {
                    try {
                        JSONObject jb = result.getJSONObject("result");
                        JSONArray ja = jb.getJSONArray("recommend");
                        // Each recommendation's id, name and hot values are copied as strings, so
                        // a missing key becomes an empty string rather than an error.
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            SearchHotBeans hotBean = new SearchHotBeans();
                            hotBean.setNumber(jo.optString("id"));
                            hotBean.setCity(jo.optString("name"));
                            hotBean.setHot(jo.optString("hot"));
                            recyclerBeans.add(hotBean);
                        }
                    } catch (JSONException e) {
                        // A malformed result is rethrown as an unchecked exception instead of
                        // showing the empty view.
                        throw new RuntimeException(e);
                    }
                } else {
                    showToast(result.optString("msg"));
                    // A false state shows the server message and the empty view; the list stays as
                    // it was.
                    binding.noData.setVisibility(View.VISIBLE);
                    binding.noDataText.setText("这里啥也没有");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络好像出错了");
                binding.noData.setVisibility(View.VISIBLE);
                binding.noDataText.setText("这里啥也没有");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the spinner is hidden and the adapter gets
                // the list in either case.
                closeLoading();
                recyclerAdapter.setData(recyclerBeans);
                recyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    protected void closeLoading() {
        binding.loading.setVisibility(View.INVISIBLE);
    }

    private void initView() {
        recyclerAdapter = new BaseRecyclerAdapter(new BaseRecyclerListener() {
            @Override
            public BaseRecyclerViewHolder<SearchHotBeans> getMyViewHolder(ViewGroup parent) {
                return new BaseRecyclerViewHolder<SearchHotBeans>(parent, R.layout.item_search_recommend) {

                    // Captures the number view's original colors once per holder, so a recycled
                    // holder can restore them after it has been painted red.
                    private final ColorStateList defaultNumberColors =
                            ((TextView) itemView.findViewById(R.id.tv_search_item_hot_number)).getTextColors();

                    @Override
                    protected void bindViewCasted(int position, SearchHotBeans object) {
                        TextView number_num = itemView.findViewById(R.id.tv_search_item_hot_number);
                        TextView number_city = itemView.findViewById(R.id.tv_search_item_hot_city);
                        TextView number_hot = itemView.findViewById(R.id.tv_search_item_hot_hot);
                        // The first three positions are shown in red, and every other position
                        // resets the color because holders are reused across positions.
                        if (position == 0 || position == 1 || position == 2) {
                            number_num.setTextColor(Color.RED);
                        } else {
                            number_num.setTextColor(defaultNumberColors);
                        }
                        number_num.setText(object.getNumber());
                        number_city.setText(object.getCity());
                        number_hot.setText(object.getHot());
                    }
                };
            }

            @Override
            public boolean isMyItemViewType(int viewType, Object bean) {
                // The list has one kind of row, so this holder type accepts every item.
                return true;
            }
        });
        RecyclerView recycler = binding.recycler;
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(recyclerAdapter);

        recycler.addOnItemTouchListener(new BaseRecyclerItemClick(recycler, new BaseRecyclerItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's name is used as the query; an empty name shows a toast instead
                // of searching.
                String hot = recyclerBeans.get(position).getCity();
                if (TextUtils.isEmpty(hot)) {
                    showToast("网络好像出问题了，请重试");
                    return;
                }
                goSearch(hot);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        initData();
    }

    private void initClick() {
        // The search field takes focus as soon as the screen opens.
        binding.etSearch.setFocusable(true);
        binding.etSearch.setFocusableInTouchMode(true);
        binding.etSearch.requestFocus();

        //监听
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; other actions return false and keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearch(String.valueOf(binding.etSearch.getText()));
                return true;
            }
            return false;
        });

        MyClickListener m = new MyClickListener();
        binding.btnBack.setOnClickListener(m);
        binding.btnSearch.setOnClickListener(m);
    }


    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.btn_back) {
                SearchActivity.this.finish();
            } else if (i == R.id.btn_search) {
                String text = String.valueOf(binding.etSearch.getText());
                goSearch(text);
            }
        }
    }


    //搜索
    private void goSearch(String search) {
        //去除字符首尾空格
        search = search.trim();
        if (TextUtils.isEmpty(search)) {
            showToast("请输入搜索内容");
        } else {
            // Length is measured after trimming, so " a " becomes "a" with length 1 and is
            // rejected.
            if (search.length() < 2) {
                showToast("请输入两个以上的关键词");
                return;
            }
            //打开搜索结果
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("search", search);
            startActivity(intent);
            // This screen is closed, so going back from the results does not return here.
            this.finish();
        }
    }


    /**
     * The status bar is made translucent first, and the fallback color is used only when dark
     * status-bar text cannot be set.
     */
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

}
