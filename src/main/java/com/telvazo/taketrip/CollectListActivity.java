/*
 * Shows the user's saved trips. onCreate builds the list and swipe handling, then requests the
 * saved list through the HttpViewModel; its observer fills the shared list and switches between
 * the list and error views through showPage. Tapping a row posts a token request for that trip and
 * opens TripShareDetailsActivity with it, while swiping a row asks for confirmation, posts a
 * delete and removes the row on success. The adapter is built over the same list field, so every
 * change to list is followed by an adapter notify call. initView must run before initViewModel and
 * initData, since showPage uses the adapter and initData uses the view model.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.databinding.ActivityCollectListBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.http.HttpViewModel;
import com.telvazo.taketrip.recycler.adapter.CollectAdapter;
import com.telvazo.taketrip.recycler.adapter.CollectBean;
import com.telvazo.taketrip.recycler.adapter.ItemSwipeTouchCallBack;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class CollectListActivity extends BaseActivity {

    private ActivityCollectListBinding binding;

    /**
     * Given to CollectAdapter in initView; this activity adds and removes rows here and then
     * notifies the adapter.
     */
    private final ArrayList<CollectBean> list = new ArrayList<>();

    private CollectAdapter adapter;

    /**
     * Holds this activity so the swipe listener inner class and the request callbacks can build
     * Alerts and Intents with it.
     */
    private Activity mActivity;

    private HttpViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCollectListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        mActivity = this;

        setStatusBar();

        initView();

        initViewModel();

        initData();
    }

    /**
     * Registers the observer for the list response: a failed state shows the server message,
     * otherwise each entry of data.list is parsed with Gson into a CollectBean and appended, and
     * an empty result shows the no-collections message instead of the list.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HttpViewModel.class);

        viewModel.getData().observe(this, bean -> {
            if (!bean.state) {
                showPage(false, bean.msg);

                return;
            }

            try {
                // getJSONArray throws JSONException when "list" is missing or not an array, which
                // lands in the catch below and shows the fetch-failure message.
                JSONArray array = bean.data.getJSONArray("list");

                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    CollectBean collectBean = gson.fromJson(array.optString(i), CollectBean.class);

                    list.add(collectBean);
                }

                if (list.size() == 0) {
                    showPage(false, "您还没有收藏过行程");
                } else {
                    showPage(true , "success");
                }

            } catch (JSONException e) {
                showPage(false, "获取数据失败，请重试");
            }
        });
    }

    /**
     * Wires the back button, the adapter and the swipe helper; a row tap passes the tapped bean to
     * getTripData.
     */
    private void initView() {
        binding.btnBack.setOnClickListener(v -> finish());

        adapter = new CollectAdapter(list);

        adapter.setOnItemClickListener(this::getTripData);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        binding.list.setLayoutManager(manager);
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(adapter);

        // Swipe is on and drag is off, so only onSwiped in myTouchCallBack does any work.
        ItemSwipeTouchCallBack touchCallBack = new ItemSwipeTouchCallBack();

        touchCallBack.setOnItemTouchListener(new myTouchCallBack());

        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallBack);
        touchHelper.attachToRecyclerView(binding.list);

        touchCallBack.setSwipe(true);
        touchCallBack.setDrag(false);
    }

    /**
     * Only beans with state 1 can be opened; any other state shows a toast and sends no request.
     * On success the "trip" JSON is parsed into a TripListBean and sent, with the sharer's head
     * and name from the tapped bean, to TripShareDetailsActivity.
     */
    private void getTripData(CollectBean bean) {
        if (bean.getState() != 1) {
            showToast("行程所有者已取消分享，你无法查看该行程");
            return;
        }

        showLoading();

        RequestParams params = new RequestParams(HttpUrl.collect() + "getCollectTrip");
        params.addBodyParameter("trip_id", String.valueOf(bean.getTrip_id()));
        params.addBodyParameter("collect_id", String.valueOf(bean.getCollect_id()));

        HttpUtils.start().postWithToken(params, bean1 -> {
            // Runs first so the loading indicator closes on every outcome, including failure and a
            // missing trip.
            closeLoading();

            if (!bean1.state) {
                showToast(bean1.msg);
                return;
            }

            // optString returns an empty string when "trip" is absent, so a missing trip is caught
            // here before Gson parses it.
            if (bean1.data.optString("trip").isEmpty()) {
                showToast("获取行程信息失败，请稍后再试");
                return;
            }

            TripListBean tripListBean = new Gson().fromJson(bean1.data.optString("trip"), TripListBean.class);

            Intent intent = new Intent(mActivity, TripShareDetailsActivity.class);
            intent.putExtra("share_user_head", bean.getHead());
            intent.putExtra("share_user_name", bean.getName());
            intent.putExtra("show_collect_btn", true);
            intent.putExtra("reg_broad_intent_data", tripListBean);

            startActivity(intent);
        });
    }

    /**
     * Swipe listener; onMove is empty because drag is turned off in initView.
     */
    private class myTouchCallBack implements ItemSwipeTouchCallBack.OnItemTouchListener {
        @Override
        public void onMove(int fromPosition, int toPosition) {

        }

        @Override
        public void onSwiped(int position) {
            // Rebinds the swiped row so it is drawn again while the user decides; the row leaves
            // list only after the server confirms the delete in delCollect.
            adapter.notifyItemChanged(position);

            Alert alert = new Alert(mActivity, "该操作无法恢复，您确定要取消收藏吗？");

            // The position captured at swipe time is handed to delCollect.
            alert.setOnClickListener(confirm -> delCollect(position));

            alert.show();
        }
    }

    /**
     * Reads collect_id from the row at position before the request, posts the delete with the
     * token, and on success removes that same index and notifies the adapter. With three rows,
     * deleting position 1 leaves two and notifyItemRemoved(1) closes the gap; removing the last
     * row switches to the no-collections page.
     */
    private void delCollect(int position) {
        int collectId = list.get(position).getCollect_id();

        showLoading();

        RequestParams params = new RequestParams(HttpUrl.collect() + "delCollect");
        params.addBodyParameter("collect_id", String.valueOf(collectId));

        HttpUtils.start().postWithToken(params, bean -> {
            closeLoading();

            if (!bean.state) {
                showToast(bean.msg);

                return;
            }

            list.remove(position);
            adapter.notifyItemRemoved(position);
            showToast("已删除收藏");

            if (list.size() == 0) {
                showPage(false, "您还没有收藏过行程");
            }
        });
    }

    /**
     * Starts the list request; the answer arrives through the observer from initViewModel, so
     * viewModel must already exist here.
     */
    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.collect() + "list");

        viewModel.getDataWithToken(params);
    }

    /**
     * Always hides the loading view first; success shows the list and refreshes the whole adapter,
     * failure hides the list and puts msg in the error text.
     */
    private void showPage(boolean success, String msg) {
        binding.loading.setVisibility(View.GONE);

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
     * Makes the status bar translucent, then tries dark icons as the comments below describe.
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
