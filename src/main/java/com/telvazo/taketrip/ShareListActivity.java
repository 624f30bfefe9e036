/*
 * Lists the other users who collected the current user's shared trips, and lets the user revoke
 * some of those collections. onCreate binds the layout and wires the adapter to the shared list.
 * It then registers an observer on HttpViewModel and only after that asks the view model to load
 * the "shareList" endpoint. The observer parses the response into the list and calls showPage.
 * Tapping an entry either confirms and posts "cancelShareCollect", which removes that row on
 * success, or only shows a toast.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.beans.ShareListBean;
import com.telvazo.taketrip.databinding.ActivityShareListBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.http.HttpViewModel;
import com.telvazo.taketrip.recycler.adapter.ShareListAdapter;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class ShareListActivity extends BaseActivity {
    private ActivityShareListBinding binding;
    private Activity mActivity;
    private ShareListAdapter adapter;
    /**
     * The adapter holds this same instance, so the list is always cleared and refilled in place
     * and never reassigned.
     */
    private final ArrayList<ShareListBean> list = new ArrayList<>();
    private HttpViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mActivity = this;
        setStatusBar();
        // initView must run before initViewModel, because the observer calls showPage and that
        // uses adapter. initViewModel must run before initData, because initData uses viewModel.
        initView();
        initViewModel();
        initData();
    }

    private void initViewModel() {

        viewModel = new ViewModelProvider(this).get(HttpViewModel.class);
        // The list is cleared before parsed entries are added, so each result delivered here
        // replaces what is already held.
        viewModel.getData().observe(this, info -> {
            if (!info.state) {
                // A failed response shows the message as error text and leaves the current list
                // contents unchanged.
                showPage(false, info.msg);
                return;
            }
            try {
                // getJSONArray throws when "list" is absent or not an array. That jumps to the
                // catch before clear, so the old entries survive.
                JSONArray array = info.data.getJSONArray("list");
                Gson gson = new Gson();
                list.clear();
                for (int i = 0; i < array.length(); i++) {
                    // Each element is read back as a JSON string with optString and mapped to a
                    // bean by Gson, one element at a time.
                    ShareListBean bean = gson.fromJson(array.optString(i), ShareListBean.class);
                    list.add(bean);
                }
                // An empty result shows a "no one collected your trips" text instead of an empty
                // list.
                if (list.size() == 0) {
                    showPage(false, "没有用户收藏你的行程记录");
                } else {
                    showPage(true, "success");
                }
            } catch (JSONException e) {
                showPage(false, "获取数据失败，请重试");
            }
        });
    }

    private void initView() {
        binding.btnBack.setOnClickListener(v -> finish());
        adapter = new ShareListAdapter(list);
        adapter.setOnItemClickListener((v, position) -> {
            // Only entries whose share_type is 105 can be revoked through the server; every other
            // type only gets an explanatory toast.
            if (v.getShare_type() == 105) {
                new Alert(mActivity, "是否取消该用户的这条收藏？此行程将从该用户的收藏列表失效")
                        .setOnClickListener(param -> cancelCollect(v, position))
                        .show();
            } else {
                showToast("他人复制的行程你无法取消哦，你后续行程的更新不会同步至他人已复制的行程");
            }
        });
        RecyclerView recyclerView = binding.list.list;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * position is the adapter index captured at tap time, and it is used to remove the row once
     * the request succeeds.
     */
    private void cancelCollect(ShareListBean collectBean, int position) {
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.collect() + "cancelShareCollect");
        params.addBodyParameter("share_id", String.valueOf(collectBean.getShare_id()));
        HttpUtils.start().postWithToken(params, bean -> {
            closeLoading();
            if (!bean.state) {
                showToast(bean.msg);
                return;
            }
            //数据更新
            list.remove(position);
            // Removing by index and notifying one removal updates just that row instead of
            // redrawing the whole list.
            adapter.notifyItemRemoved(position);
            showToast("已删除收藏");
            // When the last entry is removed, the page switches to the empty-state text.
            if (list.size() == 0) {
                showPage(false, "没有用户收藏你的行程记录");
            }
        });
    }

    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.collect() + "shareList");
        viewModel.getDataWithToken(params);
    }

    /**
     * Both outcomes hide the loading view. Success reveals the list and refreshes it fully, while
     * failure hides the list and shows text in the error view.
     */
    private void showPage(boolean result, String text) {
        binding.list.loading.setVisibility(View.GONE);
        if (result) {
            binding.list.error.setVisibility(View.GONE);
            binding.list.list.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            binding.list.list.setVisibility(View.GONE);
            binding.list.error.setVisibility(View.VISIBLE);
            binding.list.error.setText(text);
        }
    }

    private void setStatusBar() {

        //设置状态栏
        StatusBarUtils.setTranslucentStatus(this);
        //是否是亮色方案
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
