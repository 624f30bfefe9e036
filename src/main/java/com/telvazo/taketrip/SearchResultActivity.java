/*
 * Android screen that runs a text search on the server and shows provinces, cities and scenic
 * spots in one grouped list, loading more scenic spots as the user scrolls to the bottom. onCreate
 * builds the list and then initData sends the first request from the "search" intent extra; later
 * searches go through goSearch and updateData. Both responses go through categoricalData, which
 * rebuilds the shared BeanList read by the adapter and the item decoration. Paging state lives in
 * isMaxPage, isLoadMore and searchStr, and the loading, empty and content views are switched by
 * the showLoading, hideLoading, showNoData and hideNoData helpers.
 */
package com.telvazo.taketrip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivitySearchResultBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.search.DataItemDecoration;
import com.telvazo.taketrip.search.SearchResultAdapter;
import com.telvazo.taketrip.search.SearchResultBean;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SearchResultActivity extends BaseActivity {

    private ActivitySearchResultBinding binding;
    private SearchResultAdapter adapter;
    /**
     * The same list object is handed to the adapter and the decoration in initView, and this class
     * only clears and appends to it, so the views stay tied to it.
     */
    private final List<SearchResultBean> BeanList = new ArrayList<>();
    //    JSONObject实体
    private JSONObject webData;
    //页面是否到底了
    private boolean isMaxPage = false;

    /**
     * Pattern last sent to the server, for example "ab" becomes "%a%b%"; paging reuses it, and
     * delayed load-more results are compared with it to drop answers that belong to an older
     * search.
     */
    private String searchStr = "";
    /**
     * True from the start of a load-more request until its result or failure is handled, so
     * repeated scroll events at the bottom do not send duplicate requests.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run before initData, because the request callbacks started there call
        // updateAdapter on the adapter that initView creates.
        setStatusBar();
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnSearch.setOnClickListener(myClickListener);

        // The keyboard's search action runs the same search as the button; returning true consumes
        // it, and other actions keep their default handling.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearch(String.valueOf(binding.etSearch.getText()));
                return true;
            }
            return false;
        });

        // Hides the keyboard once the field loses focus; goSearch calls clearFocus, which is what
        // closes the keyboard after a search.
        binding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

    }

    private void initData() {
        // A missing or empty extra becomes "", which yields the pattern "%" alone; unlike
        // goSearch, there is no trimming and no two-character minimum here.
        String search = getIntent().getStringExtra("search");
        if (TextUtils.isEmpty(search)) {
            search = "";
        }
        binding.etSearch.setText(search);

        // A % is placed before, between and after every character, e.g. "ab" gives "%a%b%".
        StringBuilder builder = new StringBuilder();
        builder.append("%");
        for (int i = 0; i < search.length(); i++) {
            builder.append(search.charAt(i)).append("%");
        }
        searchStr = String.valueOf(builder);
        RequestParams params = new RequestParams(HttpManger.getResourcesUrl() + "get_search_result");
        params.addBodyParameter("search_str", searchStr);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // A true "state" means "result" holds the province, city and scenic arrays;
                // otherwise the server's "msg" is shown as the empty-state text.
                if (result.optBoolean("state")) {
                    try {
                        webData = result.getJSONObject("result");
                        categoricalData();
                    } catch (JSONException e) {
                        showNoData("网络好像出错了");
                    }
                } else {
                    showNoData(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showNoData("网络好像出错了");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after onSuccess or onError, so hideLoading sees whether showNoData has
                // already shown the empty view and keeps the content hidden in that case.
                hideLoading();
            }
        });

    }

    //    对获取的数据做分类
    private void categoricalData() {
        JSONArray citys, provinces, scenics;
        // Clearing first makes a new search replace the old results instead of adding to them.
        BeanList.clear();
        JSONObject object;
        provinces = webData.optJSONArray("province");
        citys = webData.optJSONArray("city");
        scenics = webData.optJSONArray("scenic");

        // A missing array counts as length 0 and elements that are not objects are skipped; the
        // element at index 0 is flagged as the start of its group.
        for (int i = 0, s = provinces != null ? provinces.length() : 0; i < s; i++) {
            try {
                object = provinces.getJSONObject(i);
            } catch (JSONException e) {
                continue;
            }
            SearchResultBean searchResultBean = forBeans(object, 1);
            if (i == 0) {
                searchResultBean.setFirstInGroup(true);
            }
            BeanList.add(searchResultBean);
        }

        // Groups are appended in the order province, city, scenic, so the scenic entries always
        // come last; moreScenicData relies on this when it checks the last item.
        for (int i = 0, s = citys != null ? citys.length() : 0; i < s; i++) {
            try {
                object = citys.getJSONObject(i);
            } catch (JSONException e) {
                continue;
            }
            SearchResultBean searchResultBean = forBeans(object, 2);
            if (i == 0) {
                searchResultBean.setFirstInGroup(true);
            }
            BeanList.add(searchResultBean);
        }

        for (int i = 0, s = scenics != null ? scenics.length() : 0; i < s; i++) {
            try {
                object = scenics.getJSONObject(i);
            } catch (JSONException e) {
                continue;
            }
            SearchResultBean searchResultBean = forBeans(object, 3);
            if (i == 0) {
                searchResultBean.setFirstInGroup(true);
            }
            BeanList.add(searchResultBean);
        }
        binding.tvMore.setVisibility(View.VISIBLE);
        // Pages hold 20 scenic spots: fewer than 20 means the end is reached, while exactly 20
        // allows one more request, which may return an empty array and then marks the end.
        if ((scenics != null ? scenics.length() : 0) < 20) {
            isMaxPage = true;
            binding.tvMore.setText("已经到底了");
        } else {
            isMaxPage = false;
            binding.tvMore.setText("上滑加载更多");
        }
        // If all three arrays were empty or missing, updateAdapter shows the no-results message.
        updateAdapter();
    }

    //    根据type 将json处理成对应的bean
    private SearchResultBean forBeans(JSONObject object, int type) {
        SearchResultBean searchResultBean = new SearchResultBean();
        String detailsName, location, img, brief;

        searchResultBean.setId(object.optString("id"));
        searchResultBean.setGroup(object.optString("search_group"));
        brief = object.optString("brief");
        // The server's "0" for brief is treated as no brief.
        if (brief.equals("0")) {
            brief = "";
        }
        searchResultBean.setBrief(brief);
        // Type 3 (scenic) has a relative image path prefixed with the scenic image base URL and
        // uses its city as location; type 2 (city) uses its province; type 1 (province) gets a
        // fixed country name.
        if (type == 3) {
            detailsName = object.optString("name");
            location = object.optString("city");
            img = HttpManger.getScenicImageUrl() + object.optString("image_url");
        } else if (type == 2) {
            detailsName = object.optString("details_name");
            location = object.optString("province");
            img = object.optString("image_url");
        } else {
            detailsName = object.optString("details_name");
            img = object.optString("image_url");
            location = "中国";
        }

        searchResultBean.setImg(img);
        searchResultBean.setDetailsName(detailsName);
        searchResultBean.setLocation(location);
        searchResultBean.setType(type);
        return searchResultBean;
    }

    protected void showLoading() {
        // Hides the content and any earlier empty message; the loading view stays until onFinished
        // calls hideLoading.
        binding.contentMain.setVisibility(View.INVISIBLE);
        if (binding.noData.getVisibility() == View.VISIBLE) {
            binding.noData.setVisibility(View.INVISIBLE);
        }
        binding.loading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.loading.setVisibility(View.INVISIBLE);
        // The content is shown again only when no empty message is visible, so an error text set
        // in onSuccess or onError is not covered up.
        if (binding.noData.getVisibility() != View.VISIBLE) {
            binding.contentMain.setVisibility(View.VISIBLE);
        }
    }

    private void showNoData(String text) {
        // The "more" prompt is hidden too, and hideNoData shows it again.
        binding.tvMore.setVisibility(View.INVISIBLE);
        binding.contentMain.setVisibility(View.INVISIBLE);
        binding.noData.setVisibility(View.VISIBLE);
        binding.noDataText.setText(text);
    }

    private void hideNoData() {
        binding.tvMore.setVisibility(View.VISIBLE);
        binding.contentMain.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.GONE);
        binding.noDataText.setText("");
    }

    private void initView() {
        // This color is passed to the item decoration.
        int color = ContextCompat.getColor(this, R.color.colorBlack);
        adapter = new SearchResultAdapter(this, BeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recycler = binding.recycler;
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new DataItemDecoration(BeanList, color));
        // The item's type picks the detail screen; any other type is ignored, and the detail
        // screen gets the id with "select_type" set to "id".
        adapter.setOnItemClickListener((view, pos) -> {
            Intent intent;
            int type = BeanList.get(pos).getType();
            String id = BeanList.get(pos).getId();
            switch (type) {
                case 1:
                    intent = new Intent(SearchResultActivity.this, DetailsProvinceActivity.class);
                    break;
                case 2:
                    intent = new Intent(SearchResultActivity.this, DetailsCityActivity.class);
                    break;
                case 3:
                    intent = new Intent(SearchResultActivity.this, DetailsScenicActivity.class);
                    break;
                default:
                    return;
            }
            intent.putExtra("select_type", "id");
            intent.putExtra("select_param", id);
            startActivity(intent);
        });

        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View contentView = v.getChildAt(0);
            int scrollViewMeasuredHeight = v.getMeasuredHeight();
            // The view is at the bottom when scrollY equals content height minus viewport height;
            // e.g. content 2000 and viewport 800 triggers at scrollY 1200, unless the last page is
            // reached or a load is already running.
            if (scrollY == contentView.getMeasuredHeight() - scrollViewMeasuredHeight && !isMaxPage) {
                if (isLoadMore) {
                    return;
                }
                moreScenicData();
            }
        });

    }

    //加载更多景点数据
    private void moreScenicData() {
        // The last list item serves as the paging cursor; paging only happens when it is a scenic
        // spot, so result sets with no scenic spots never page.
        SearchResultBean searchResultBean = BeanList.get(BeanList.size() - 1);
        if (searchResultBean.getType() == 3 && !isLoadMore) {
            binding.loadingCircular.startAnim();
            binding.loadingCircular.setVisibility(View.VISIBLE);
            binding.tvMore.setText("正在加载数据");
            isLoadMore = true;
            String lastScenicId = searchResultBean.getId();
            // Captures the pattern at request time so the delayed result can be checked against
            // the current searchStr.
            final String requestStr = searchStr;
            RequestParams params = new RequestParams(HttpManger.getResourcesUrl() + "get_more_search_scenic");
            params.addBodyParameter("search_str", searchStr);
            params.addBodyParameter("last_scenic_id", lastScenicId);
            x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    if (result.optBoolean("state")) {
                        try {
                            // getJSONArray throws if "result" is missing or not an array, which
                            // leads to the failure message in the catch branch.
                            JSONArray array = result.getJSONArray("result");
                            // Success and failure updates are applied 500 ms later through a
                            // Handler, keeping the spinner on screen for at least that long.
                            new Handler().postDelayed(() -> {
                                if (requestStr.equals(searchStr)) {
                                    categoricalMoreData(array);
                                } else {
                                    isLoadMore = false;
                                    binding.loadingCircular.stopAnim();
                                    binding.loadingCircular.setVisibility(View.GONE);
                                }
                            }, 500);
                        } catch (JSONException e) {
                            new Handler().postDelayed(() -> {
                                isLoadMore = false;
                                showToast(result.optString("msg"));
                                binding.tvMore.setText("加载更多数据失败");
                                binding.loadingCircular.stopAnim();
                                binding.loadingCircular.setVisibility(View.GONE);
                            }, 500);
                        }
                    } else {
                        new Handler().postDelayed(() -> {
                            isLoadMore = false;
                            showToast(result.optString("msg"));
                            binding.tvMore.setText("加载更多数据失败");
                            binding.loadingCircular.stopAnim();
                            binding.loadingCircular.setVisibility(View.GONE);
                        }, 500);
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    {
                        new Handler().postDelayed(() -> {
                            // Clearing the flag lets the next scroll to the bottom retry the same
                            // page.
                            isLoadMore = false;
                            showToast("网络好像出错了");
                            binding.tvMore.setText("加载更多数据失败");
                            binding.loadingCircular.stopAnim();
                            binding.loadingCircular.setVisibility(View.GONE);
                        }, 500);

                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    // Cancellation resets the state at once, with no delay, and restores the
                    // scroll prompt.
                    isLoadMore = false;
                    binding.tvMore.setText("上滑加载更多");
                    binding.loadingCircular.stopAnim();
                    binding.loadingCircular.setVisibility(View.GONE);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    //    分类更多数据
    private void categoricalMoreData(JSONArray array) {
        // A null batch resets the spinner and the flag so the user can try again.
        if (array == null) {
            binding.loadingCircular.stopAnim();
            binding.loadingCircular.setVisibility(View.GONE);
            binding.tvMore.setText("加载失败，请重试");
            isLoadMore = false;
            return;
        }
        // The count before appending becomes the start of the inserted range, e.g. 23 items plus
        // 20 appended gives notifyItemRangeInserted(23, 20).
        int start = adapter.getItemCount();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                String city = object.optString("city");
                // A city of "0" means none, and the province is used as location instead.
                if (city.equals("0")) {
                    city = object.optString("province");
                }
                SearchResultBean searchResultBean = new SearchResultBean();
                searchResultBean.setId(object.optString("id"));
                searchResultBean.setImg(HttpManger.getScenicImageUrl() + object.optString("image_url"));
                searchResultBean.setDetailsName(object.optString("name"));
                searchResultBean.setLocation(city);
                String brief = object.optString("brief");
                if (brief.equals("0")) {
                    brief = "";
                }
                searchResultBean.setBrief(brief);
                searchResultBean.setGroup(object.optString("search_group"));
                searchResultBean.setType(3);
                // Appended scenic spots never start a group, because the scenic group began on the
                // first page.
                searchResultBean.setFirstInGroup(false);
                BeanList.add(searchResultBean);
            } catch (JSONException ignored) {
            }
        }
        // Same 20-per-page rule as categoricalData; a full batch leaves isMaxPage false so
        // scrolling can load again.
        if (array.length() < 20) {
            binding.tvMore.setText("已经到底了");
            isMaxPage = true;
        } else {
            binding.tvMore.setText("上滑加载更多");
        }
        binding.loadingCircular.stopAnim();
        binding.loadingCircular.setVisibility(View.GONE);
        adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
        // The flag is cleared last, after the list and views are updated.
        isLoadMore = false;
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // When the dark status-bar theme cannot be applied, a fixed status-bar color is set
        // instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    //    执行搜索的逻辑
    private void goSearch(String string) {
        // The input is trimmed; empty or one-character input only shows a toast and keeps the
        // current results on screen.
        string = string.trim();
        if (TextUtils.isEmpty(string)) {
            showToast("请输入搜索内容");
            return;
        } else if (string.length() < 2) {
            showToast("请输入两个以上的关键词");
            return;
        }
        // Clearing focus hides the keyboard through the focus listener before the loading view
        // appears.
        binding.etSearch.clearFocus();
        showLoading();
        StringBuilder builder = new StringBuilder("%");
        for (int i = 0; i < string.length(); i++) {
            builder.append(string.charAt(i)).append("%");
        }
        searchStr = String.valueOf(builder);
        updateData(searchStr);
    }

    /**
     * Same request and handling as initData, with different error texts; categoricalData rebuilds
     * the list and resets isMaxPage, and an older load-more still in flight is dropped by the
     * searchStr check.
     */
    private void updateData(String string) {
        RequestParams params = new RequestParams(HttpManger.getResourcesUrl() + "get_search_result");
        params.addBodyParameter("search_str", string);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    try {
                        webData = result.getJSONObject("result");
                        categoricalData();
                    } catch (JSONException e) {
                        showNoData("出错啦");
                    }
                } else {
                    showNoData(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showNoData("请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    private void updateAdapter() {
        // A full refresh is used because categoricalData cleared and rebuilt the whole list.
        adapter.notifyDataSetChanged();
        if (BeanList.size() == 0) {
            showNoData("没有找到内容，重新搜索试试");
        } else {
            hideNoData();
        }
    }

    /**
     * Dispatches by view id: back closes the screen and the search button runs goSearch on the
     * current text of the field.
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_search:
                    String s = String.valueOf(binding.etSearch.getText());
                    goSearch(s);
                    break;
            }
        }
    }
}
