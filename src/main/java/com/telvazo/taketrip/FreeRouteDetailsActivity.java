/*
 * Shows one saved free-travel route, read by the "id" intent extra from RouteDBHelper, as a list
 * of days on the left and the selected day's items on the right, and lets the user edit, reorder,
 * delete and save it. initData and backToFinalData parse the stored JSON (an array of days, each
 * an array of items tagged by viewType) into contentArray, with one entry per day in leftList.
 * changeContentData copies the selected day into contentList, which backs the content adapter, so
 * every edit must update both contentArray and contentList. Editing is gated by isEditModel and
 * isFinished; setDone serialises contentArray back to the database and broadcasts a refresh, while
 * cancelling edit mode re-parses the stored data to discard changes.
 */
package com.telvazo.taketrip;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityFreeRouteDetailsBinding;
import com.telvazo.taketrip.datebase.FreeRouteInfo;
import com.telvazo.taketrip.datebase.RouteDBHelper;
import com.telvazo.taketrip.recycler.adapter.BaseRecyclerItemClick;
import com.telvazo.taketrip.recycler.adapter.FreeRouteContentAdapter;
import com.telvazo.taketrip.recycler.adapter.FreeRouteLeftAdapter;
import com.telvazo.taketrip.recycler.adapter.ItemSwipeTouchCallBack;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentFoodBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentHotelBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentScenicBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentTrafficBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteLeftBeans;
import com.telvazo.taketrip.ui.BottomFreeRouteFoodDialog;
import com.telvazo.taketrip.ui.BottomFreeRouteHotelDialog;
import com.telvazo.taketrip.ui.BottomFreeRouteScenicDialog;
import com.telvazo.taketrip.ui.BottomFreeRouteSelect;
import com.telvazo.taketrip.ui.BottomFreeRouteTrafficDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 自由行程详情
 */
public class FreeRouteDetailsActivity extends BaseActivity implements ItemSwipeTouchCallBack.OnItemTouchListener {

    private ActivityFreeRouteDetailsBinding binding;

    /* 左侧天数列表 */
    private final ArrayList<FreeRouteLeftBeans> leftList = new ArrayList<>();
    /**
     * Adapter over leftList; it is created in initView and must exist before initData calls
     * notifyDataSetChanged on it.
     */
    private FreeRouteLeftAdapter leftAdapter;

    /* 内容 */
    private final ArrayList<FreeRouteContentBeans> contentList = new ArrayList<>();
    /**
     * One list of items per day, kept index-aligned with leftList; this is what setDone serialises
     * and saves.
     */
    private final ArrayList<ArrayList<FreeRouteContentBeans>> contentArray = new ArrayList<>();
    private FreeRouteContentAdapter contentAdapter;
    /**
     * Index of the day shown on the right, used by every edit callback to find the matching list
     * in contentArray.
     */
    private int leftIndex = 0;

    /**
     * Drag and swipe are switched on only in edit mode by editModel and off again by outEditModel.
     */
    private ItemSwipeTouchCallBack touchCallBack;

    private boolean isEditModel = false;  /* 是否在编辑模式*/
    /**
     * Set from a stored state of 1 or by finishTrip; item clicks and day long-clicks are refused
     * while it is true.
     */
    private boolean isFinished = false; /* 是否已经结束了 */

    private RouteDBHelper DBHelper;
    /**
     * Holds the query result; only element 0 is used, as the route being shown and later updated.
     */
    private List<FreeRouteInfo> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFreeRouteDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initClick runs before initView because initView ends in initData, which may call
        // finish() as soon as loading fails.
        setStatusBar();
        initClick();
        initView();
    }

    /**
     * 加载控件
     */
    private void initView() {

        /* 加载日程 */
        RecyclerView recyclerPaging = binding.recyclerPaging;
        leftAdapter = new FreeRouteLeftAdapter(this, leftList);
        recyclerPaging.setLayoutManager(new LinearLayoutManager(this));
        recyclerPaging.setNestedScrollingEnabled(true);
        recyclerPaging.setAdapter(leftAdapter);
        recyclerPaging.addOnItemTouchListener(new BaseRecyclerItemClick(recyclerPaging, new BaseRecyclerItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the day already selected does nothing, so the content list is not
                // rebuilt for no reason.
                if (position == leftIndex) return;
                changeLeftIndicator(leftIndex, position);
                leftIndex = position;
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Deleting a day needs edit mode and an unfinished trip; otherwise the dialog
                // offers to enter edit mode instead.
                if (!isEditModel || isFinished) {
                    editAlert();
                    return;
                }
                // The day number shown is position + 1, so the first row reads as day 1.
                String msg = "您确定要删除”第" + (position + 1) + "天“的计划吗？包含的所有行程将会被删除";
                new AlertDialog.Builder(FreeRouteDetailsActivity.this)
                        .setTitle("删除行程")
                        .setMessage(msg)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", (dialog, which) -> deleteOneDay(position)).show();
            }
        }));

        /* 加载详情 */
        RecyclerView recyclerContent = binding.recyclerContent;
        contentAdapter = new FreeRouteContentAdapter(contentList);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setNestedScrollingEnabled(true);
        recyclerContent.setAdapter(contentAdapter);
        // The adapter reports a type string with the position; that string picks the dialog, and
        // each dialog casts the item at that position to the matching bean class.
        contentAdapter.setOnItemClickListener((type, position) -> {
            if (!isEditModel || isFinished) {
                editAlert();
                return;
            }
            switch (type) {
                case "traffic":
                    showTrafficEditDialog(position);
                    break;
                case "scenic":
                    showScenicEditDialog(position);
                    break;
                case "food":
                    showFoodEditDialog(position);
                    break;
                case "hotel":
                    showHotelEditDialog(position);
                    break;
                default:

            }
        });
        // Both swipe and drag start disabled so the list is read-only until edit mode is entered.
        touchCallBack = new ItemSwipeTouchCallBack();
        touchCallBack.setOnItemTouchListener(this);
        touchCallBack.setSwipe(false);
        touchCallBack.setDrag(false);
        ItemTouchHelper helper = new ItemTouchHelper(touchCallBack);
        // Drag and swipe events come back to this activity through onMove and onSwiped.
        helper.attachToRecyclerView(recyclerContent);

        initData();
    }

    /**
     * 编辑提示
     */
    private void editAlert() {
        // The negative button is the one that enters edit mode; the positive one just closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("无法编辑")
                .setMessage("为防止误操作，您需要进入编辑模式才可编辑")
                .setNegativeButton("进入编辑模式", (dialog, which) -> editModel(true))
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * 加载数据
     */
    private void initData() {

        // A missing extra yields 0, which is treated the same as a failed load.
        int id = getIntent().getIntExtra("id", 0);
        DBHelper = RouteDBHelper.getInstance(this, 1);
        DBHelper.openReadLink();
        if (DBHelper == null || id == 0) {
            DBHelper.closeLink();
            showToast("获取数据失败，请稍后再试");
            finish();
            return;
        }
        // The record is looked up by primary id; an empty result also closes the page.
        dataList = DBHelper.query("id=" + id);
        if (dataList.size() == 0) {
            DBHelper.closeLink();
            showToast("获取数据失败，请稍后再试");
            finish();
            return;
        }
        // The read link is closed on every path before the activity uses the loaded data.
        DBHelper.closeLink();

        // A stored state of 1 marks the trip as already ended.
        if (dataList.get(0).state == 1) {
            isFinished = true;
        }
        binding.tripDays.setText(dataList.get(0).days);
        binding.tripPrice.setText(dataList.get(0).price);
        String name = dataList.get(0).name;
        // An empty stored name is shown as a placeholder title rather than a blank line.
        if (name.isEmpty()) {
            name = "未设置行程标题";
        }
        binding.tripTitle.setText(name);
        binding.tripDate.setText(dataList.get(0).date);

        try {
            // The stored data is a JSON array of days; each day is itself a JSON array of items
            // whose viewType picks the bean: 1001 traffic, 1002 scenic, 1003 food, 1004 hotel.
            JSONArray array = new JSONArray(dataList.get(0).data);
            for (int j = 0; j < array.length(); j++) {
                JSONArray jsonArray = array.getJSONArray(j);
                ArrayList<FreeRouteContentBeans> beanList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject o = jsonArray.getJSONObject(i);
                    int viewType = o.optInt("viewType");
                    // Items whose viewType matches no case are skipped, so they never appear in
                    // the content list.
                    switch (viewType) {
                        case 1001:
                            FreeRouteContentTrafficBeans trafficBeans = new FreeRouteContentTrafficBeans(false);
                            trafficBeans.setViewType(1001);
                            trafficBeans.setType(o.optString("type"));
                            trafficBeans.setName(o.optString("name"));
                            trafficBeans.setStart(o.optString("start"));
                            trafficBeans.setEnd(o.optString("end"));
                            trafficBeans.setTime(o.optString("time"));
                            trafficBeans.setPrice(o.optString("price"));
                            beanList.add(trafficBeans);
                            break;
                        case 1002:
                            FreeRouteContentScenicBeans scenicBeans = new FreeRouteContentScenicBeans(false);
                            scenicBeans.setViewType(1002);
                            scenicBeans.setLevel(o.optString("level"));
                            scenicBeans.setPlay_time(o.optString("play_time"));
                            scenicBeans.setOpen_time(o.optString("open_time"));
                            scenicBeans.setSpecialty(o.optString("specialty"));
                            scenicBeans.setName(o.optString("name"));
                            scenicBeans.setPrice(o.optString("price"));
                            beanList.add(scenicBeans);
                            break;
                        case 1003:
                            FreeRouteContentFoodBeans foodBeans = new FreeRouteContentFoodBeans(false);
                            foodBeans.setViewType(1003);
                            foodBeans.setFood_recommend(o.optString("food_recommend"));
                            foodBeans.setOpen_time(o.optString("open_time"));
                            foodBeans.setMeals(o.optString("meals"));
                            foodBeans.setName(o.optString("name"));
                            foodBeans.setPrice(o.optString("price"));
                            beanList.add(foodBeans);
                            break;
                        case 1004:
                            FreeRouteContentHotelBeans hotelBeans = new FreeRouteContentHotelBeans(false);
                            hotelBeans.setViewType(1004);
                            hotelBeans.setRoom_types(o.optString("room_types"));
                            hotelBeans.setStay_time(o.optString("stay_time"));
                            hotelBeans.setName(o.optString("name"));
                            hotelBeans.setPrice(o.optString("price"));
                            beanList.add(hotelBeans);
                            break;
                    }
                }
                // Only the first day is built with true and every later one with false, matching
                // leftIndex starting at 0.
                FreeRouteLeftBeans leftBeans;
                if (leftList.size() == 0) {
                    leftBeans = new FreeRouteLeftBeans(true);
                } else {
                    leftBeans = new FreeRouteLeftBeans(false);
                }
                // The day's item count is taken from the raw JSON array length, so it also counts
                // any entries the switch skipped.
                leftBeans.setItems(jsonArray.length());
                leftList.add(leftBeans);

                contentArray.add(beanList);
            }
            leftAdapter.notifyDataSetChanged();
            // With at least one day, the selected day is shown; with none, the empty-state view is
            // shown instead.
            if (contentArray.size() > 0) {
                changeContentData(leftIndex);
            } else {
                binding.contentNoData.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // On a parse error, any days parsed before the failure stay in the lists and the page
            // stays open.
            showToast("获取数据失败");
        }
    }

    /**
     * 回到初始数据
     */
    private void backToFinalData() {
        // Unlike initData, this works only from dataList already in memory, with no database read.
        if (dataList.size() == 0) {
            showToast("获取数据失败，请稍后再试");
            finish();
            return;
        }

        // Both lists are cleared before re-parsing so edits made in edit mode are dropped and days
        // are not duplicated.
        leftList.clear();
        contentArray.clear();

        binding.tripDays.setText(dataList.get(0).days);
        binding.tripPrice.setText(dataList.get(0).price);
        String name = dataList.get(0).name;
        if (name.isEmpty()) {
            name = "未设置行程标题";
        }
        binding.tripTitle.setText(name);
        binding.tripDate.setText(dataList.get(0).date);

        try {
            // Same parsing as initData; leftIndex is not reset, so the previously selected index
            // is shown again.
            JSONArray array = new JSONArray(dataList.get(0).data);
            for (int j = 0; j < array.length(); j++) {
                JSONArray jsonArray = array.getJSONArray(j);
                ArrayList<FreeRouteContentBeans> beanList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject o = jsonArray.getJSONObject(i);
                    int viewType = o.optInt("viewType");
                    switch (viewType) {
                        case 1001:
                            FreeRouteContentTrafficBeans trafficBeans = new FreeRouteContentTrafficBeans(false);
                            trafficBeans.setViewType(1001);
                            trafficBeans.setType(o.optString("type"));
                            trafficBeans.setName(o.optString("name"));
                            trafficBeans.setStart(o.optString("start"));
                            trafficBeans.setEnd(o.optString("end"));
                            trafficBeans.setTime(o.optString("time"));
                            trafficBeans.setPrice(o.optString("price"));
                            beanList.add(trafficBeans);
                            break;
                        case 1002:
                            FreeRouteContentScenicBeans scenicBeans = new FreeRouteContentScenicBeans(false);
                            scenicBeans.setViewType(1002);
                            scenicBeans.setLevel(o.optString("level"));
                            scenicBeans.setPlay_time(o.optString("play_time"));
                            scenicBeans.setOpen_time(o.optString("open_time"));
                            scenicBeans.setSpecialty(o.optString("specialty"));
                            scenicBeans.setName(o.optString("name"));
                            scenicBeans.setPrice(o.optString("price"));
                            beanList.add(scenicBeans);
                            break;
                        case 1003:
                            FreeRouteContentFoodBeans foodBeans = new FreeRouteContentFoodBeans(false);
                            foodBeans.setViewType(1003);
                            foodBeans.setFood_recommend(o.optString("food_recommend"));
                            foodBeans.setOpen_time(o.optString("open_time"));
                            foodBeans.setMeals(o.optString("meals"));
                            foodBeans.setName(o.optString("name"));
                            foodBeans.setPrice(o.optString("price"));
                            beanList.add(foodBeans);
                            break;
                        case 1004:
                            FreeRouteContentHotelBeans hotelBeans = new FreeRouteContentHotelBeans(false);
                            hotelBeans.setViewType(1004);
                            hotelBeans.setRoom_types(o.optString("room_types"));
                            hotelBeans.setStay_time(o.optString("stay_time"));
                            hotelBeans.setName(o.optString("name"));
                            hotelBeans.setPrice(o.optString("price"));
                            beanList.add(hotelBeans);
                            break;
                    }
                }
                FreeRouteLeftBeans leftBeans;
                if (leftList.size() == 0) {
                    leftBeans = new FreeRouteLeftBeans(true);
                } else {
                    leftBeans = new FreeRouteLeftBeans(false);
                }
                leftBeans.setItems(jsonArray.length());
                leftList.add(leftBeans);

                contentArray.add(beanList);
            }
            leftAdapter.notifyDataSetChanged();
            if (contentArray.size() > 0) {
                changeContentData(leftIndex);
            } else {
                binding.contentNoData.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            showToast("获取数据失败");
        }
    }

    /**
     * 显示交通工具编辑弹框
     *
     * @param position 位置
     */
    private void showTrafficEditDialog(int position) {
        // The cast relies on the adapter reporting "traffic" only for traffic items at this
        // position.
        FreeRouteContentTrafficBeans beans = (FreeRouteContentTrafficBeans) contentList.get(position);
        BottomFreeRouteTrafficDialog dialog = new BottomFreeRouteTrafficDialog(this, beans);
        dialog.setOnClickListener(trafficBeans -> {
            // The edited bean replaces the item in both the day's stored list and the displayed
            // copy, so a later save or day switch keeps the edit.
            contentArray.get(leftIndex).set(position, trafficBeans);
            contentList.set(position, trafficBeans);
            contentAdapter.notifyItemChanged(position);
        });
        dialog.show();
    }

    /**
     * 显示美食编辑弹框
     *
     * @param position 位置
     */
    private void showFoodEditDialog(int position) {
        // The cast relies on the adapter reporting "food" only for food items at this position.
        FreeRouteContentFoodBeans beans = (FreeRouteContentFoodBeans) contentList.get(position);
        BottomFreeRouteFoodDialog dialog = new BottomFreeRouteFoodDialog(this, beans);
        dialog.setOnClickListener(foodBeans -> {
            // Both lists are updated so the change survives switching days and is included in
            // setDone.
            contentArray.get(leftIndex).set(position, foodBeans);
            contentList.set(position, foodBeans);
            contentAdapter.notifyItemChanged(position);
        });
        dialog.show();
    }

    /**
     * 显示住宿编辑弹框
     *
     * @param position 位置
     */
    private void showHotelEditDialog(int position) {
        // The cast relies on the adapter reporting "hotel" only for hotel items at this position.
        FreeRouteContentHotelBeans beans = (FreeRouteContentHotelBeans) contentList.get(position);
        BottomFreeRouteHotelDialog dialog = new BottomFreeRouteHotelDialog(this, beans);
        dialog.setOnClickListener(hotelBeans -> {
            // Both lists are updated so the change survives switching days and is included in
            // setDone.
            contentArray.get(leftIndex).set(position, hotelBeans);
            contentList.set(position, hotelBeans);
            contentAdapter.notifyItemChanged(position);
        });
        dialog.show();
    }

    /**
     * 显示景区编辑弹框
     *
     * @param position 位置
     */
    private void showScenicEditDialog(int position) {
        // The cast relies on the adapter reporting "scenic" only for scenic items at this
        // position.
        FreeRouteContentScenicBeans beans = (FreeRouteContentScenicBeans) contentList.get(position);
        BottomFreeRouteScenicDialog dialog = new BottomFreeRouteScenicDialog(this, beans);
        dialog.setOnClickListener(scenicBeans -> {
            // Both lists are updated so the change survives switching days and is included in
            // setDone.
            contentArray.get(leftIndex).set(position, scenicBeans);
            contentList.set(position, scenicBeans);
            contentAdapter.notifyItemChanged(position);
        });
        dialog.show();
    }

    /**
     * 添加一天
     */
    private void addOneDay() {

        // The new day is appended, so its index is the old size; with three days it becomes index
        // 3.
        int size = leftList.size();
        if (size == 0) {
            // A day added to an empty list is built with true, like the first day in initData; the
            // selection stays where it was.
            leftList.add(new FreeRouteLeftBeans(true));
        } else {
            leftList.add(new FreeRouteLeftBeans(false));
        }
        // An empty item list is added in step so contentArray keeps the same indices as leftList.
        contentArray.add(new ArrayList<>());
        leftAdapter.notifyItemInserted(size);

        // The add-item button is shown again because deleting the last day hides it.
        if (binding.contentAdd.getVisibility() == View.INVISIBLE || binding.contentAdd.getVisibility() == View.GONE) {
            binding.contentAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 改变左侧指示器
     *
     * @param oldIndex 当前的index
     * @param newIndex 更改后的index
     */
    private void changeLeftIndicator(int oldIndex, int newIndex) {
        // Exactly one day carries the now flag, so the old one is cleared before the new one is
        // set.
        leftList.get(oldIndex).setNow(false);
        leftList.get(newIndex).setNow(true);
        int startIndex;
        int dir;
        // The refresh range covers both rows and everything between; moving from 1 to 4 gives
        // start 1 and count 4, refreshing rows 1 through 4.
        if (oldIndex > newIndex) {
            dir = oldIndex - newIndex + 1;
            startIndex = newIndex;
        } else {
            dir = newIndex - oldIndex + 1;
            startIndex = oldIndex;
        }
        leftAdapter.notifyItemRangeChanged(startIndex, dir);
        // The right-hand list is rebuilt for the day just chosen.
        changeContentData(newIndex);
    }

    /**
     * 删除一天
     *
     * @param position 第几天
     */
    private void deleteOneDay(int position) {
        // When more than one day remains, a replacement selection is settled before removing, so
        // leftIndex still points at a valid day afterwards.
        if (leftList.size() > 1) {
            if (position == leftIndex) {
                // Deleting the selected day moves the selection to the previous day; with days 0,
                // 1, 2 and day 2 selected, day 1 becomes selected and leftIndex is 1.
                if (position != 0) {
                    leftList.get(position - 1).setNow(true);
                    leftIndex = position - 1;
                } else {
                    // For the first day the next day is marked, and leftIndex stays 0 because that
                    // day shifts down to index 0 after the removal.
                    leftList.get(position + 1).setNow(true);
                    leftIndex = position;
                }
            } else if (position < leftIndex) {
                leftIndex = leftIndex - 1;
            }
            leftList.remove(position);
            contentArray.remove(position);
            changeContentData(leftIndex);
        } else {
            // Removing the only day leaves no days, so the content list is emptied and the
            // add-item button hidden until a new day is added.
            leftList.remove(position);
            contentArray.remove(position);
            contentList.clear();
            contentAdapter.notifyDataSetChanged();
            binding.contentAdd.setVisibility(View.INVISIBLE);
        }

        // A full refresh is used because removal shifts every later row and may change which row
        // is marked.
        leftAdapter.notifyDataSetChanged();
        showToast("删除成功");

    }

    /**
     * 改变content数据
     *
     * @param index index
     */
    @SuppressLint("NotifyDataSetChanged")
    private void changeContentData(int index) {
        // contentList is a separate copy of the day's items, so adapter changes do not reorder
        // contentArray by themselves; callers mutate both.
        contentList.clear();
        contentList.addAll(contentArray.get(index));
        contentAdapter.notifyDataSetChanged();
        // An empty day shows the empty-state view only outside edit mode, leaving the add button
        // visible while editing.
        if (contentList.size() == 0) {
            if (!isEditModel) {
                binding.contentNoData.setVisibility(View.VISIBLE);
            } else {
                binding.contentNoData.setVisibility(View.GONE);
            }
        } else {
            binding.contentNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Move
     *
     * @param fromPosition     开始位置
     * @param targetPosition   结束位置
     */
    @Override
    public void onMove(int fromPosition, int targetPosition) {
        // Outside edit mode the move is refused and the user is offered edit mode.
        if (!isEditModel) {
            editAlert();
            return;
        }
        // Moving by adjacent swaps shifts the items in between by one; from 1 to 3 swaps (1,2)
        // then (2,3), so the item lands at 3 and items 2 and 3 move up.
        if (fromPosition < targetPosition) {
            for (int i = fromPosition; i < targetPosition; i++) {
                // The day's stored list and the displayed copy are swapped in step so their orders
                // stay identical.
                Collections.swap(contentArray.get(leftIndex), i, i + 1);
                Collections.swap(contentList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > targetPosition; i--) {
                Collections.swap(contentArray.get(leftIndex), i, i - 1);
                Collections.swap(contentList, i, i - 1);
            }
        }
        contentAdapter.notifyItemMoved(fromPosition, targetPosition);
    }

    /**
     * swipe
     *
     * @param position 位置
     */
    @Override
    public void onSwiped(int position) {
        // The swipe has already moved the row off screen, so it is redrawn in place before the
        // alert.
        if (!isEditModel) {
            contentAdapter.notifyItemChanged(position);
            editAlert();
            return;
        }

        // Cancelling or dismissing the dialog redraws the row; only confirming removes it.
        new AlertDialog.Builder(this)
                .setTitle("删除行程")
                .setMessage("您确定要删除该项吗")
                .setNegativeButton("取消", (dialog, which) -> contentAdapter.notifyItemChanged(position))
                .setOnCancelListener(dialog -> contentAdapter.notifyItemChanged(position))
                .setPositiveButton("确定", (dialog, which) -> {
                    // The item goes from both lists at the same position so they stay aligned.
                    contentArray.get(leftIndex).remove(position);
                    contentList.remove(position);
                    contentAdapter.notifyItemRemoved(position);
                    showToast("删除成功");
                }).show();
    }

    /**
     * 添加一项
     */
    private void addOneContent() {
        BottomFreeRouteSelect routeSelect = new BottomFreeRouteSelect(this);
        routeSelect.show();
        // The listener is set after show(); it reads contentList's size when a choice arrives, and
        // that size is the index the new item gets.
        routeSelect.setOnClickListener(s -> {
            int size = contentList.size();
            switch (s) {
                case "traffic":
                    // Items added here are built with true, unlike loaded items which are built
                    // with false.
                    FreeRouteContentTrafficBeans trafficBeans = new FreeRouteContentTrafficBeans(true);
                    trafficBeans.setViewType(1001);
                    /* 左侧计数 */
                    leftList.get(leftIndex).setItems(size + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    /* 内容 */
                    contentArray.get(leftIndex).add(trafficBeans);
                    contentList.add(trafficBeans);
                    contentAdapter.notifyItemInserted(size);
                    break;
                case "scenic":
                    FreeRouteContentScenicBeans scenicBeans = new FreeRouteContentScenicBeans(true);
                    scenicBeans.setViewType(1002);
                    /* 左侧计数 */
                    leftList.get(leftIndex).setItems(size + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    /* 内容 */
                    contentArray.get(leftIndex).add(scenicBeans);
                    contentList.add(scenicBeans);
                    contentAdapter.notifyItemInserted(size);
                    break;
                case "food":
                    FreeRouteContentFoodBeans foodBeans = new FreeRouteContentFoodBeans(true);
                    foodBeans.setViewType(1003);
                    /* 左侧计数 */
                    leftList.get(leftIndex).setItems(size + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    /* 内容 */
                    contentArray.get(leftIndex).add(foodBeans);
                    contentList.add(foodBeans);
                    contentAdapter.notifyItemInserted(size);
                    break;
                case "hotel":
                    FreeRouteContentHotelBeans hotelBeans = new FreeRouteContentHotelBeans(true);
                    hotelBeans.setViewType(1004);
                    /* 左侧计数 */
                    leftList.get(leftIndex).setItems(size + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    /* 内容 */
                    contentArray.get(leftIndex).add(hotelBeans);
                    contentList.add(hotelBeans);
                    contentAdapter.notifyItemInserted(size);
                    break;
            }
        });
    }

    /**
     * 添加Click事件
     */
    private void initClick() {
        // One listener serves all header and footer buttons, told apart by view id in onClick.
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnDone.setOnClickListener(myClickListener);
        binding.leftAdd.setOnClickListener(myClickListener);
        binding.contentAdd.setOnClickListener(myClickListener);
        binding.btnFinish.setOnClickListener(myClickListener);
        binding.btnCancelEdit.setOnClickListener(myClickListener);
    }

    /**
     * ClickListener
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                finish();
            } else if (id == R.id.left_add) {
                addOneDay();
            } else if (id == R.id.content_add) {
                addOneContent();
            } else if (id == R.id.btn_done) {
                // The same button enters edit mode or, inside it, saves.
                if (isEditModel) {
                    setDone();
                } else {
                    editModel(true);
                }
            } else if (id == R.id.btn_cancel_edit) {
                editModel(false);
            } else if (id == R.id.btn_finish) {
                // Ending the trip asks for confirmation first, because finishTrip writes the new
                // state straight to the database.
                new AlertDialog.Builder(FreeRouteDetailsActivity.this)
                        .setTitle("结束行程")
                        .setMessage("您确定要结束本次行程吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> finishTrip()).show();
            }
        }
    }

    /**
     * 退出键
     */
    @Override
    public void onBackPressed() {
        // In edit mode, leaving asks first because unsaved changes exist only in memory.
        if (isEditModel) {
            new AlertDialog.Builder(this)
                    .setTitle("关闭编辑模式")
                    .setMessage("您正处在编辑模式，关闭会取消当前编辑操作，是否需要关闭当前页面？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定关闭", (dialog, which) -> finish())
                    .show();
            return;
        }
        finish();
    }

    /**
     * 进入或退出编辑模式
     */
    private void editModel(boolean flag) {
        // Entering edit mode needs no confirmation; leaving it does, since edits are then
        // discarded.
        if (flag) {
            binding.btnBack.setVisibility(View.GONE);
            binding.btnCancelEdit.setVisibility(View.VISIBLE);
            binding.headerTitle.setText("编辑模式");
            binding.btnDone.setText("保存");
            binding.btnDone.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
            binding.tripTitle.setVisibility(View.GONE);
            binding.btnFinish.setVisibility(View.GONE);
            binding.etName.setVisibility(View.VISIBLE);
            // The name field is prefilled only with a non-empty stored name, so the title
            // placeholder never gets into the field.
            String name = dataList.get(0).name;
            if (!name.isEmpty()) {
                binding.etName.setText(name);
            }
            binding.leftAdd.setVisibility(View.VISIBLE);
            binding.contentAdd.setVisibility(View.VISIBLE);
            // The empty-state view is hidden so the add-item button can be used on an empty day.
            binding.contentNoData.setVisibility(View.GONE);
            touchCallBack.setSwipe(true);
            touchCallBack.setDrag(true);
            isEditModel = true;
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("关闭编辑模式")
                    .setMessage("退出编辑模式后，您本次更改的数据将不会保存，是否继续退出编辑模式？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定退出", (dialog, which) -> {
                        // The data is restored before outEditModel runs so its empty-list check
                        // sees the restored day.
                        backToFinalData();
                        outEditModel();
                    }).show();

        }
    }

    /**
     * 退出编辑模式
     */
    private void outEditModel() {
        binding.btnBack.setVisibility(View.VISIBLE);
        binding.btnCancelEdit.setVisibility(View.GONE);
        binding.headerTitle.setText("行程详情");
        binding.btnDone.setText("编辑");
        binding.btnDone.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        // The empty-state view is shown again only if the restored day has no items.
        if (contentList.size() == 0) {
            binding.contentNoData.setVisibility(View.VISIBLE);
        }
        binding.tripTitle.setVisibility(View.VISIBLE);
        binding.btnFinish.setVisibility(View.VISIBLE);
        binding.etName.setVisibility(View.GONE);
        // INVISIBLE keeps the buttons' layout space while hiding them.
        binding.leftAdd.setVisibility(View.INVISIBLE);
        binding.contentAdd.setVisibility(View.INVISIBLE);
        touchCallBack.setSwipe(false);
        touchCallBack.setDrag(false);
        isEditModel = false;
    }

    /**
     * 获取数字
     *
     * @param price 获取到的是包含单位的价钱
     */
    private String refNumber(String price) {
        // Keeps only the digits of a price with a unit; "120元" gives "120", and a string with no
        // digits gives "0", so Integer.parseInt in setDone always gets digits.
        if (price.isEmpty()) return "0";
        String number = price.replaceAll("\\D", "");
        if (number.isEmpty()) return "0";
        return number;
    }

    /**
     * 结束
     */
    private void finishView() {
        // The edit button is hidden and the finish button disabled so an ended trip cannot be
        // edited or ended again.
        binding.btnDone.setVisibility(View.GONE);
        binding.btnFinish.setEnabled(false);
        binding.btnFinishTitle.setText("该行程已结束");
        binding.btnFinishSub.setText("希望您在本次旅途中玩的开心快乐");
    }

    /**
     * 结束行程
     */
    private void finishTrip() {
        // Only the state is changed on the in-memory record; its other fields are written back as
        // they are.
        DBHelper = RouteDBHelper.getInstance(this, 1);
        DBHelper.openWriteLink();
        FreeRouteInfo dataInfo = dataList.get(0);
        dataInfo.state = 1;
        DBHelper.update(dataInfo);
        DBHelper.closeLink();
        finishView();
        dataList.set(0, dataInfo);
        isFinished = true;
        // The broadcast lets other screens in the app that listen for this action reload their
        // trip list.
        Intent intent = new Intent("refresh_free_trip_data");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        showToast("您已成功完成该行程");
    }

    /**
     * 完成
     */
    private void setDone() {
        // The name comes from the edit field, which is visible only in edit mode, and an empty
        // name blocks saving.
        String name = String.valueOf(binding.etName.getText());
        if (name.isEmpty()) {
            showToast("请输入行程的名称");
            return;
        }
        // At least one day is required; days with no items may still be saved.
        if (leftList.size() < 1 || contentArray.size() < 1) {
            showToast("行程为空，无法保存");
            return;
        }

        // The whole day structure, including empty days, is serialised as the new stored data.
        String str = new Gson().toJson(contentArray);
        int countPrice = 0;
        // The total is the sum of every item's digits across all days; items priced "50元" and
        // "120元" give 170.
        for (int i = 0; i < contentArray.size(); i++) {
            ArrayList<FreeRouteContentBeans> beanList = contentArray.get(i);
            for (int j = 0; j < beanList.size(); j++) {
                FreeRouteContentBeans beans = beanList.get(j);
                String price;
                if (beans instanceof FreeRouteContentTrafficBeans) {
                    price = refNumber(((FreeRouteContentTrafficBeans) beans).getPrice());
                } else if (beans instanceof FreeRouteContentScenicBeans) {
                    price = refNumber(((FreeRouteContentScenicBeans) beans).getPrice());
                } else if (beans instanceof FreeRouteContentFoodBeans) {
                    price = refNumber(((FreeRouteContentFoodBeans) beans).getPrice());
                } else if (beans instanceof FreeRouteContentHotelBeans) {
                    price = refNumber(((FreeRouteContentHotelBeans) beans).getPrice());
                } else {
                    price = "0";
                }
                countPrice += Integer.parseInt(price);
            }
        }

        // The updated record is written first and then kept in dataList, because backToFinalData
        // re-parses from dataList.
        DBHelper = RouteDBHelper.getInstance(this, 1);
        DBHelper.openWriteLink();
        FreeRouteInfo dataInfo = dataList.get(0);
        dataInfo.name = name;
        dataInfo.data = str;
        dataInfo.price = countPrice + "元";
        // The day count is the number of day lists saved, with the unit appended as in the
        // displayed text.
        dataInfo.days = contentArray.size() + "天";
        DBHelper.update(dataInfo);
        dataList.set(0, dataInfo);
        DBHelper.closeLink();
        // Re-parsing the saved data and leaving edit mode shows exactly what was stored.
        backToFinalData();
        outEditModel();
        Intent intent = new Intent("refresh_free_trip_data");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        showToast("保存成功");
    }

    /**
     * 点击其他地方隐藏键盘
     *
     * @param event 点击事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a touch-down is checked; the event is always passed on afterwards so the touched
        // view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // A touch outside the focused text field's on-screen bounds clears its focus and
                // hides the keyboard.
                if (!rect.contains(x, y)) {
                    view.clearFocus();
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 窗口获取焦点时将toolbar_perch的高度设为header的高度
     *
     * @param hasFocus 是否获取到焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The header's height is only known after layout, so it is read once the window has focus
        // and copied to the placeholder view.
        if (hasFocus) {
            int toolbarHeight = binding.header.getHeight();
            ViewGroup.LayoutParams layoutParams = binding.toolbarPerch.getLayoutParams();
            layoutParams.height = toolbarHeight;
            binding.toolbarPerch.setLayoutParams(layoutParams);
        }
    }

    private void setStatusBar() {
        /* 状态栏透明 */
        StatusBarUtils.setTranslucentStatus(this);

        /* 状态栏设置深色主题，失败时改为设置状态栏颜色 */
        boolean isSuccess = StatusBarUtils.setStatusBarDarkTheme(this, true);
        // When the dark status-bar theme cannot be applied, a fixed status-bar colour is set
        // instead.
        if (!isSuccess) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
