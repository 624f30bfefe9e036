/*
 * Shows a saved free-route trip read from the local route database: a header with days, price,
 * title and date, a left list with one entry per day, and a right list with that day's traffic,
 * scenic, food and hotel items. onCreate inflates the binding, then initView builds both adapters
 * and calls initData. initData loads the row named by the intent's id, parses its JSON data column
 * into per-day bean lists kept in contentArray, and shows day 0. Tapping a left entry runs
 * changeLeftIndicator, which moves the selection flag and copies the chosen day's list into
 * contentList, the list the right adapter was built with.
 */
package com.telvazo.taketrip;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityFreeRouteDetailsFinishBinding;
import com.telvazo.taketrip.datebase.FreeRouteInfo;
import com.telvazo.taketrip.datebase.RouteDBHelper;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.FreeRouteContentAdapter;
import com.telvazo.taketrip.recycler.adapter.FreeRouteLeftAdapter;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentFoodBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentHotelBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentScenicBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentTrafficBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteLeftBeans;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeRouteDetailsFinishActivity extends BaseActivity {


    private ActivityFreeRouteDetailsFinishBinding binding;

    /**
     * Both adapters are created in initView before it calls initData, so initData and
     * changeLeftIndicator can always notify them.
     */
    private FreeRouteLeftAdapter leftAdapter;
    private FreeRouteContentAdapter contentAdapter;

    //左侧数据
    private final ArrayList<FreeRouteLeftBeans> leftList = new ArrayList<>();

    //右侧数据
    private final ArrayList<FreeRouteContentBeans> contentList = new ArrayList<>();

    //右侧所有天数数据
    private final ArrayList<ArrayList<FreeRouteContentBeans>> contentArray = new ArrayList<>();

    //当前选中
    private int leftIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFreeRouteDetailsFinishBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // initClick and initView both read binding, so they run after setContentView; initView in
        // turn calls initData, so data loads only once both adapters exist.
        setStatusBar();
        initClick();
        initView();
    }

    private void initView() {
        RecyclerView left = binding.recyclerPaging;
        leftAdapter = new FreeRouteLeftAdapter(this, leftList);
        left.setLayoutManager(new LinearLayoutManager(this));
        left.setNestedScrollingEnabled(true);
        left.setAdapter(leftAdapter);
        left.addOnItemTouchListener(new BaseRecyclerItemClick(left, new BaseRecyclerItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the day that is already selected does nothing, so the lists are not
                // rebuilt for no change.
                if (position == leftIndex) return;


                // changeLeftIndicator needs the old index to clear its flag, so leftIndex is
                // updated only after the call.
                changeLeftIndicator(leftIndex, position);
                leftIndex = position;

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        RecyclerView content = binding.recyclerContent;
        // The adapter is given contentList itself, and changeContentData refills that same list
        // object rather than assigning a new one.
        contentAdapter = new FreeRouteContentAdapter(contentList);
        content.setLayoutManager(new LinearLayoutManager(this));
        content.setNestedScrollingEnabled(true);
        content.setAdapter(contentAdapter);

        initData();

    }

    private void initData() {

        // 0 is the default when the extra is absent, and it is treated as no trip to show.
        int id = getIntent().getIntExtra("id", 0);

        RouteDBHelper helper = RouteDBHelper.getInstance(this, 1);

        helper.openReadLink();

        // Each failure path closes the link opened above before finishing, just as the success
        // path closes it right after the query.
        if (id == 0) {
            helper.closeLink();
            showToast("获取数据失败，请稍后再试");
            finish();
            return;
        }

        // The selection is built as a plain string such as id=7, and only the first returned row
        // is used below.
        List<FreeRouteInfo> query = helper.query("id=" + id);

        if (query.size() == 0) {
            helper.closeLink();
            showToast("获取数据失败，请稍后再试");
            finish();
            return;
        }

        helper.closeLink();


        //页面赋值
        binding.tripDays.setText(query.get(0).days);
        binding.tripPrice.setText(query.get(0).price);

        String title = query.get(0).name;

        if (title.isEmpty()) {
            title = "未设置行程标题";
        }

        binding.tripTitle.setText(title);
        binding.tripDate.setText(query.get(0).date);

        try {


            // The data column holds a JSON array with one inner array per day; each inner object
            // carries a viewType from 1001 to 1004 that picks the bean class and which string
            // fields are copied into it.
            JSONArray jsonArray = new JSONArray(query.get(0).data);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONArray day_data = jsonArray.getJSONArray(i);


                //内容数据
                ArrayList<FreeRouteContentBeans> content = new ArrayList<>();

                for (int o = 0; o < day_data.length(); o++) {
                    JSONObject dataJsonObject = day_data.getJSONObject(o);
                    // optInt gives 0 for a missing viewType and optString gives an empty string
                    // for a missing field, so an object with an absent or unknown viewType adds no
                    // bean and that day simply has fewer content rows.
                    switch (dataJsonObject.optInt("viewType")) {
                        //交通
                        case 1001: {

                            FreeRouteContentTrafficBeans bean = new FreeRouteContentTrafficBeans(false);
                            bean.setViewType(1001);
                            bean.setType(dataJsonObject.optString("type"));
                            bean.setName(dataJsonObject.optString("name"));
                            bean.setStart(dataJsonObject.optString("start"));
                            bean.setEnd(dataJsonObject.optString("end"));
                            bean.setTime(dataJsonObject.optString("time"));
                            bean.setPrice(dataJsonObject.optString("price"));
                            content.add(bean);

                            break;
                        }
                        //景点
                        case 1002:
                            FreeRouteContentScenicBeans bean = new FreeRouteContentScenicBeans(false);
                            bean.setViewType(1002);
                            bean.setLevel(dataJsonObject.optString("level"));
                            bean.setPlay_time(dataJsonObject.optString("play_time"));
                            bean.setOpen_time(dataJsonObject.optString("open_time"));
                            bean.setSpecialty(dataJsonObject.optString("specialty"));
                            bean.setName(dataJsonObject.optString("name"));
                            bean.setPrice(dataJsonObject.optString("price"));
                            content.add(bean);
                            break;
                        //美食
                        case 1003:
                            FreeRouteContentFoodBeans foodBeans = new FreeRouteContentFoodBeans(false);
                            foodBeans.setViewType(1003);
                            foodBeans.setFood_recommend(dataJsonObject.optString("food_recommend"));
                            foodBeans.setOpen_time(dataJsonObject.optString("open_time"));
                            foodBeans.setMeals(dataJsonObject.optString("meals"));
                            foodBeans.setName(dataJsonObject.optString("name"));
                            foodBeans.setPrice(dataJsonObject.optString("price"));
                            content.add(foodBeans);
                            break;
                        //酒店
                        case 1004:
                            FreeRouteContentHotelBeans hotelBeans = new FreeRouteContentHotelBeans(false);
                            hotelBeans.setViewType(1004);
                            hotelBeans.setRoom_types(dataJsonObject.optString("room_types"));
                            hotelBeans.setStay_time(dataJsonObject.optString("stay_time"));
                            hotelBeans.setName(dataJsonObject.optString("name"));
                            hotelBeans.setPrice(dataJsonObject.optString("price"));
                            content.add(hotelBeans);
                            break;
                    }
                }

                //左边数据
                FreeRouteLeftBeans left;

                // The first day entry gets true and every later one false, which agrees with
                // leftIndex starting at 0.
                if (leftList.size() == 0) {
                    left = new FreeRouteLeftBeans(true);
                } else {
                    left = new FreeRouteLeftBeans(false);
                }

                // This is the raw count of JSON objects for the day, including any that the switch
                // above skipped.
                left.setItems(day_data.length());

                //添加左边
                leftList.add(left);


                //添加右边
                contentArray.add(content);

            }

            //刷新左侧
            leftAdapter.notifyDataSetChanged();
            //填充右侧第一天数据
            if (contentArray.size() > 0) {
                // leftIndex is still 0 here, so the first day is shown; an empty data array shows
                // the no-data view instead.
                changeContentData(leftIndex);
            } else {
                binding.contentNoData.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            // A malformed data column stops parsing at that point and shows a short toast, and the
            // activity stays open.
            showToast("获取数据失败");
        }
    }

    /**
     * Moves the selected flag from position1 to position2 and rebinds the inclusive span between
     * them, because notifyItemRangeChanged takes a start and a count. For 4 and 1 the start is 1
     * and the count is 4, which rebinds rows 1 through 4. It then shows position2's content. Both
     * positions must be valid indexes into leftList.
     */
    private void changeLeftIndicator(int position1, int position2) {
        leftList.get(position1).setNow(false);
        leftList.get(position2).setNow(true);

        int start;
        int len;

        if (position1 > position2) {
            start = position2;
            len = position1 - position2 + 1;
        } else {
            start = position1;
            len = position2 - position1 + 1;

        }
        leftAdapter.notifyItemRangeChanged(start, len);

        changeContentData(position2);
    }

    /**
     * Replaces the right list with the bean list stored for that day and notifies the adapter. It
     * then shows the no-data view when the day's JSON array was empty or held only entries the
     * switch skipped, and hides it otherwise.
     */
    private void changeContentData(int position1) {
        contentList.clear();
        contentList.addAll(contentArray.get(position1));
        contentAdapter.notifyDataSetChanged();

        if (contentList.size() == 0) {
            binding.contentNoData.setVisibility(View.VISIBLE);
        } else {
            binding.contentNoData.setVisibility(View.GONE);

        }

    }


    /**
     * Only the back button is wired to the shared listener.
     */
    private void initClick() {
        FreeRouteDetailsFinishActivity.MyClickListener listener = new FreeRouteDetailsFinishActivity.MyClickListener();
        binding.btnBack.setOnClickListener(listener);
    }

    /**
     * Runs each time the window gains focus, by which point the header has been laid out and
     * getHeight returns its measured size. The placeholder view is then given that same height so
     * the content starts below the header.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            int headerHeight = binding.header.getHeight();

            //更改顶部占位
            ViewGroup.LayoutParams layoutParams = binding.toolbarPerch.getLayoutParams();
            layoutParams.height = headerHeight;
            binding.toolbarPerch.setLayoutParams(layoutParams);

        }
    }

    /**
     * Makes the status bar translucent and asks for dark status bar icons; if that request reports
     * failure, a semi-transparent black status bar color is set instead.
     */
    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }


    /**
     * Shared click handler that closes the activity when the back button is tapped.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btn_back) {
                finish();
            }
        }
    }
}
