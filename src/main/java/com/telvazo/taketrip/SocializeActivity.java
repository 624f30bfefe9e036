/*
 * Lists social activities fetched from the server and opens a details screen for the tapped one.
 * onCreate shows a loading dialog, builds the adapter and list, then posts the request. The xUtils
 * callback stores the returned "list" array. onFinished, which xUtils calls after success, error
 * or cancellation, closes the dialog and builds the rows. Rows are sorted SocializeBeans shown
 * through a single view holder, and a tap looks up recyclerBeans by position to pass the activity
 * id on.
 */
package com.telvazo.taketrip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivitySocializeBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerAdapter;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerListener;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerViewHolder;
import com.telvazo.taketrip.recycler.bean.SocializeBeans;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.DateUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class SocializeActivity extends BaseActivity {

    private ActivitySocializeBinding binding;

    /**
     * 等待对话框
     */
    private LoadingDialog loadingDialog;

    private BaseRecyclerAdapter recyclerAdapter;
    /**
     * Raw "list" array from the last successful response; it is null until one arrives, and
     * initRecyclerData treats null as no data.
     */
    private JSONArray recyclerArray;

    /**
     * Recreated by each initRecyclerData call and handed to the adapter; click positions index
     * into it.
     */
    private ArrayList<SocializeBeans> recyclerBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySocializeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        //显示等待
        showLoading();

        // initView has to create recyclerAdapter before the response arrives, because
        // initRecyclerData calls setData on it.
        initView();
        //初始化社交活动数据
        initSocializeData();
        //初始化点击
        initClick();
    }

    /**
     * 显示加载
     */
    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Each call replaces the dialog, so closeLoading always dismisses the one on screen.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }
    /**
     * 关闭加载
     */
    protected void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 初始化活动数据
     */
    private void initSocializeData() {
        RequestParams params = new RequestParams(HttpManger.getResourcesUrl() + "get_socialize_activity_list");

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A false or missing "state" shows the server's "msg" and leaves recyclerArray as
                // it was, so on a first load onFinished then shows the no-data view.
                boolean state = jsonObject.optBoolean("state");
                if (!state) {
                    String msg = jsonObject.optString("msg");
                    showToast(msg);
                    return;
                }
                try {
                    // Expects {"result": {"list": [...]}}; a missing key throws JSONException and
                    // leaves recyclerArray unchanged.
                    JSONObject result = jsonObject.getJSONObject("result");
                    recyclerArray = result.getJSONArray("list");
                } catch (JSONException e) {

                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络错误");

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs after onSuccess, onError or onCancelled, so on every outcome the dialog
                // closes and either the list or the no-data view is shown.
                closeLoading();
                initRecyclerData();
            }
        });
    }

    /**
     * A null or empty array shows the no-data message and hides the list with INVISIBLE. Otherwise
     * the array is sorted by "activity_date" through AppUtils.sortJsonArray, and each object
     * becomes a SocializeBeans; an object that cannot be read is skipped.
     */
    private void initRecyclerData() {
        recyclerBeans = new ArrayList<>();
        if (recyclerArray == null || recyclerArray.length() == 0) {
            //没有数据显示暂无数据
            binding.noDataText.setText("最近未上线活动，请耐心等待");
            binding.noData.setVisibility(View.VISIBLE);
            binding.recycler.setVisibility(View.INVISIBLE);
        } else {
            JSONArray jsonArray_1 = new JSONArray();
            JSONArray jsonArray_2 = AppUtils.sortJsonArray(recyclerArray,"activity_date",1);

            for (int i = 0; i < jsonArray_2.length(); i++) {
                try {
                    JSONObject obj = jsonArray_2.getJSONObject(i);
                    SocializeBeans bean = new SocializeBeans();
                    bean.setId(obj.optString("id"));
                    bean.setImage(obj.optString("image"));
                    bean.setDate(obj.optLong("activity_date"));
                    bean.setTitle(obj.optString("title"));
                    // Example: activity_days 3 and activity_city "X" give the subtitle "3天 - X".
                    bean.setSubtitle(obj.optString("activity_days")+"天"+" - "+obj.optString("activity_city"));
                    bean.setPopulation(obj.optString("population"));
                    bean.setPrice(obj.optString("activity_price"));
                    // Type 0 keeps the distance label hidden, because bindViewCasted shows it only
                    // for type 2.
                    bean.setType(0);
                    jsonArray_1.put(obj);
                    recyclerBeans.add(bean);
                } catch (JSONException e) {

                }
            }
            recyclerAdapter.setData(recyclerBeans);
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        //配置adapter
        recyclerAdapter = new BaseRecyclerAdapter(new BaseRecyclerListener() {
            @Override
            public boolean isMyItemViewType(int viewType, Object bean) {
                return true;
            }

            @Override
            public BaseRecyclerViewHolder<SocializeBeans> getMyViewHolder(ViewGroup parent) {
                return new BaseRecyclerViewHolder<SocializeBeans>(parent, R.layout.item_socialize_activity) {

                    @Override
                    protected void bindViewCasted(int i, SocializeBeans itemData) {
                        ShapeableImageView image = (ShapeableImageView) itemView.findViewById(R.id.image);
                        TextView title = (TextView) itemView.findViewById(R.id.title);
                        TextView subtitle = (TextView) itemView.findViewById(R.id.subtitle);
                        TextView date = (TextView) itemView.findViewById(R.id.date);
                        TextView price = (TextView) itemView.findViewById(R.id.price);
                        TextView population = (TextView) itemView.findViewById(R.id.population);
                        TextView distance = (TextView) itemView.findViewById(R.id.distance);

                        // Fades the image in, with one placeholder drawable while loading and
                        // another after a failed load.
                        ImageOptions imageOptions = new ImageOptions.Builder()
                                .setFadeIn(true)
                                .setLoadingDrawableId(R.drawable.icon_img_loading)
                                .setFailureDrawableId(R.drawable.icon_img_fail)
                                .build();
                        x.image().bind(image, itemData.getImage(), imageOptions);

                        // Example: population "12" is shown as "12人报名".
                        population.setText(String.format("%s人报名",itemData.getPopulation()));
                        title.setText(itemData.getTitle());
                        if (itemData.getType() == 2){
                            distance.setText(String.format("距离：%s公里",itemData.getDistance()));
                            distance.setVisibility(View.VISIBLE);
                        }else{
                            distance.setVisibility(View.INVISIBLE);
                        }
                        subtitle.setText(itemData.getSubtitle());
                        // activity_date is read as a long stamp and formatted by
                        // DateUtils.shortStampToString.
                        date.setText(DateUtils.shortStampToString(itemData.getDate()));
                        price.setText(itemData.getPrice());
                    }
                };
            }

        });

        RecyclerView recycler = binding.recycler;

        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(recyclerAdapter);

        recycler.addOnItemTouchListener(new BaseRecyclerItemClick(recycler,
                new BaseRecyclerItemClick.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //获取被点击的对象
                        String socializeId = recyclerBeans.get(position).getId();
                        if (TextUtils.isEmpty(socializeId)){
                            showToast("网络好像出问题了，重新试试吧");
                        }else{
                            Intent intent  =new Intent(SocializeActivity.this,SocializeDetailsActivity.class);
                            intent.putExtra("socialize_id",socializeId);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }

        ));
    }

    /**
     * 初始化点击监听
     */
    private void initClick() {
        SocializeActivity.MyClickListener listener = new SocializeActivity.MyClickListener();
        binding.btnBack.setOnClickListener(listener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.btn_back) {
                finish();
            }

        }
    }

    private void setStatusBar() {
        //设置透明
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格，则设置半透明黑色
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
