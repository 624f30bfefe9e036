/*
 * Lists the user's past feedback. onCreate builds the adapter, registers the HttpViewModel
 * observer and then requests the list with the token, showing a loading indicator until the
 * observer runs. The observer replaces the shared list with the parsed FeedbackBean entries and
 * shows either the list or an error or empty message. Tapping an entry with state 0 only shows a
 * wait toast; any other state opens BottomFeedbackDialog with the reply message and its handling
 * date.
 */
package com.telvazo.taketrip;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.beans.FeedbackBean;
import com.telvazo.taketrip.databinding.ActivityFeedbackListBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpViewModel;
import com.telvazo.taketrip.recycler.adapter.FeedbackAdapter;
import com.telvazo.taketrip.ui.BottomFeedbackDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class FeedbackListActivity extends BaseActivity {

    private ActivityFeedbackListBinding binding;

    /**
     * Given to FeedbackAdapter; only the observer fills it.
     */
    private final ArrayList<FeedbackBean> list = new ArrayList<>();

    private FeedbackAdapter adapter;

    private HttpViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFeedbackListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setStatusBar();

        initView();

        initViewModel();

        initData();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HttpViewModel.class);

        viewModel.getData().observe(this, bean -> {

            // Closes the indicator first, so failure, parse errors and empty results all dismiss
            // it.
            closeLoading();

            if (!bean.state) {
                showPage(false, bean.msg);

                return;
            }

            try {
                JSONArray array = bean.data.getJSONArray("list");

                Gson gson = new Gson();
                // Clearing before filling means a repeated delivery replaces the rows instead of
                // appending duplicates.
                list.clear();
                for (int i = 0; i < array.length(); i++) {
                    FeedbackBean feedbackBean = gson.fromJson(array.optString(i), FeedbackBean.class);

                    list.add(feedbackBean);
                }

                if (list.size() == 0) {
                    showPage(false, "您还没有反馈记录");
                } else {
                    showPage(true , "success");
                }

            } catch (JSONException e) {
                showPage(false, "获取数据失败，请重试");
            }
        });
    }

    /**
     * initView must run before the observer can fire, since showPage calls the adapter.
     */
    private void initView() {
        adapter = new FeedbackAdapter(list);

        adapter.setOnItemClickListener(bean -> {
            if (bean.getState() == 0) {
                showToast("请耐心等待答复");
            } else {
                new BottomFeedbackDialog(this, bean.getMsg(), bean.getHandel_date()).show();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);

        binding.list.setLayoutManager(manager);
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(adapter);

        binding.btnBack.setOnClickListener(v -> finish());
    }

    private void initData() {
        // Pairs with closeLoading at the top of the observer.
        showLoading();

        RequestParams params = new RequestParams(HttpUrl.demand() + "list");

        viewModel.getDataWithToken(params);
    }

    /**
     * Only toggles the list and error views; the loading indicator is already closed by the
     * observer.
     */
    private void showPage(boolean success, String msg) {

        if (success) {
            binding.error.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);

            adapter.notifyDataSetChanged();
        } else {
            binding.list.setVisibility(View.GONE);
            binding.error.setVisibility(View.VISIBLE);

            binding.errorMsg.setText(msg);
        }
    }

    /**
     * Translucent status bar with dark icons, falling back to a fixed color as the comments below
     * describe.
     */
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        //获取这个view是否已经成功设置状态栏黑色字体图标
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            //如果不支持设置深色状态栏字体 则使用一个颜色的状态栏
            StatusBarUtils.setStatusBarColor(this, 0x55000000);

        }
    }
}
