/*
 * Shows a trip's plan day by day and lets the user edit it: a day column on the left and the items
 * of the selected day on the right. The plan JSON from the fragment's TripListBean argument is
 * parsed into dataListArray, one list per day. leftList holds one entry per day with its highlight
 * flag and item count, and rightList is a copy of the selected day's list, so every edit is
 * applied to both dataListArray and rightList. Edit mode starts when the shared view model's state
 * turns true and ends by saving, which POSTs the changed JSON and broadcasts the updated trip, or
 * by quitting; both rebuild the lists from primalData.
 */
package com.telvazo.taketrip.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.beans.TripItemCardFood;
import com.telvazo.taketrip.beans.TripItemCardHotel;
import com.telvazo.taketrip.beans.TripItemCardLocation;
import com.telvazo.taketrip.beans.TripItemCardNote;
import com.telvazo.taketrip.beans.TripItemCardScenic;
import com.telvazo.taketrip.beans.TripItemCardTraffic;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.databinding.FragmentTripTripBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.recycler.adapter.ItemSwipeTouchCallBack;
import com.telvazo.taketrip.recycler.adapter.TripDetailsLeftAdapter;
import com.telvazo.taketrip.recycler.adapter.TripDetailsRightAdapter;
import com.telvazo.taketrip.recycler.bean.TripContentBeans;
import com.telvazo.taketrip.recycler.bean.TripLeftBeans;
import com.telvazo.taketrip.ui.SheetTripItemEditFood;
import com.telvazo.taketrip.ui.SheetTripItemEditHotel;
import com.telvazo.taketrip.ui.SheetTripItemEditLocation;
import com.telvazo.taketrip.ui.SheetTripItemEditNote;
import com.telvazo.taketrip.ui.SheetTripItemEditScenic;
import com.telvazo.taketrip.ui.SheetTripItemEditTraffic;
import com.telvazo.taketrip.ui.SheetTripSelect;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.viewmodel.TripDetailsViewModel;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class FragmentTripDetailsTrip extends BaseFragment implements
        ItemSwipeTouchCallBack.OnItemTouchListener {

    /**
     * One entry per day, in the same order as dataListArray; index i of both lists always refers
     * to the same day.
     */
    private final ArrayList<TripLeftBeans> leftList = new ArrayList<>();
    /**
     * Separate list backing the right adapter, filled by copying dataListArray.get(leftIndex), so
     * it must be changed in step with that day's list.
     */
    private final ArrayList<TripContentBeans> rightList = new ArrayList<>();
    private final ArrayList<ArrayList<TripContentBeans>> dataListArray = new ArrayList<>();

    private FragmentTripTripBinding binding;
    private TripDetailsViewModel viewModel;
    private TripDetailsLeftAdapter leftAdapter;
    private TripDetailsRightAdapter rightAdapter;
    private ItemSwipeTouchCallBack touchCallBack;
    /**
     * Last saved state of the trip. Quitting edit mode rebuilds every list from its trip details,
     * and a successful save first overwrites those details.
     */
    private TripListBean primalData;

    private LocalBroadcastManager broadcastManager;
    private int leftIndex = 0;  //当前天
    private boolean isEditModel = false;
    /**
     * Set once the trip is finished, from the trip state or the finish broadcast; day deletion by
     * long click checks it.
     */
    private boolean isFinished = false;
    /**
     * JSON of dataListArray taken when edit mode starts; saveNewData compares against it to skip a
     * request when nothing changed.
     */
    private String EditOldString = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so the receiver lives as long as the
        // fragment rather than its view.
        registerReceiver();   //注册广播
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTripTripBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(TripDetailsViewModel.class);
        // Only a true state is handled, so outEditModel setting it back to false does not loop
        // through this observer. LiveData delivers after the view lifecycle starts, by which time
        // initView has created touchCallBack.
        viewModel.getState().observe(getViewLifecycleOwner(), it -> {
            if (it) {
                binding.llEdit.setVisibility(View.VISIBLE);
                binding.leftAdd.setVisibility(View.VISIBLE);
                binding.contentNoData.setVisibility(View.GONE);
                touchCallBack.setSwipe(true);
                touchCallBack.setDrag(true);
                isEditModel = true;
                // Snapshot is taken before any edit, so saveNewData can tell an unchanged plan by
                // string equality.
                EditOldString = new Gson().toJson(dataListArray);
            }
        });
        initView();
        initData();
        initClick();
        return binding.getRoot();
    }


    //注册广播
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reg_broad_type_trip");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }


    //广播接收者
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // LocalBroadcastManager matches on the filter's action already; this guard also
            // rejects intents with a missing action.
            if (action == null || !action.equals("reg_broad_type_trip")) return;
            Bundle bundle = intent.getExtras();
            if (bundle == null) return;
            int flag = bundle.getInt("reg_broad_type_trip_flag", 0);
            // Other flags on the same action, such as the edit-info flag this fragment sends after
            // saving, are ignored here.
            if (flag != BroadString.REFRESH_TRIP_FLAG_FINISH) return;
            // Defers finishTrip to a later message on the current thread's looper instead of
            // running it inside onReceive.
            new Handler().post(() -> finishTrip());
        }
    };


    /**
     * Hides only the edit bar; an already active edit mode keeps its other controls, but
     * long-click day deletion is blocked by the flag.
     */
    private void finishTrip() {
        isFinished = true;
        binding.llEdit.setVisibility(View.GONE);
    }

    //初始化控件
    private void initView() {
        RecyclerView recyclerLeft = binding.recyclerPaging;
        if (recyclerLeft.getItemAnimator() != null) {
            // A zero change duration stops the cross-fade when items are refreshed, as
            // changeLeftIndicator does through leftAdapter.update().
            recyclerLeft.getItemAnimator().setChangeDuration(0);
        } //禁止recyclerView闪烁
        leftAdapter = new TripDetailsLeftAdapter(mActivity, leftList);
        leftAdapter.setOnItemClickListener(new TripDetailsLeftAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int index) {
                // Tapping the highlighted day does nothing; otherwise the highlight and right list
                // are switched before leftIndex moves, because changeLeftIndicator needs the old
                // index.
                if (index == leftIndex) return;
                changeLeftIndicator(leftIndex, index);
                leftIndex = index;
            }

            @Override
            public void OnItemLongClick(int index) {
                // Days can only be deleted while editing an unfinished trip, and only after the
                // user confirms the alert.
                if (!isEditModel || isFinished) return;
                //delete
                new Alert(mActivity, "您确定要删除”第" + (index + 1) + "天“的计划吗？包含的所有行程将会被删除")
                        .setOnClickListener(dialog -> deleteOneDay(index))
                        .show();
            }
        });
        recyclerLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerLeft.setNestedScrollingEnabled(true);
        recyclerLeft.setAdapter(leftAdapter);

        RecyclerView recyclerRight = binding.recyclerContent;
        rightAdapter = new TripDetailsRightAdapter(rightList);
        recyclerRight.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerRight.setNestedScrollingEnabled(true);
        recyclerRight.setAdapter(rightAdapter);
        // Taps open an editor only in edit mode; the type string picks the sheet, and an unknown
        // type is ignored.
        rightAdapter.setOnItemClickListener((type, position) -> {
            if (!isEditModel) return;
            switch (type) {
                case "scenic":
                    showScenicEditDialog(position);
                    break;
                case "hotel":
                    showHotelEditDialog(position);
                    break;
                case "food":
                    showFoodEditDialog(position);
                    break;
                case "traffic":
                    showTrafficEditDialog(position);
                    break;
                case "location":
                    showLocationEditDialog(position);
                    break;
                case "note":
                    showNoteEditDialog(position);
                    break;
            }
        });

        touchCallBack = new ItemSwipeTouchCallBack();
        touchCallBack.setOnItemTouchListener(this);
        // Swipe and drag stay off until edit mode begins, and outEditModel turns them off again.
        touchCallBack.setSwipe(false);
        touchCallBack.setDrag(false);
        ItemTouchHelper helper = new ItemTouchHelper(touchCallBack);
        helper.attachToRecyclerView(recyclerRight);
    }

    //初始化原始数据
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            showToast("获取数据失败");
            return;
        }
        // Expects the trip under this key as a Serializable; without it nothing is loaded and both
        // lists stay empty.
        TripListBean tripListBean = (TripListBean) bundle.getSerializable("reg_broad_intent_data");
        primalData = tripListBean;
        if (tripListBean == null) {
            showToast("获取数据失败");
            return;
        }
        // A trip state of 1 is treated as finished from the start, hiding the edit bar.
        if (tripListBean.getTrip_state() == 1) finishTrip();

        try {
            // Trip details are a JSON array of days, each day itself an array of item objects
            // converted by AppUtils.getTripDetailsList.
            JSONArray array = new JSONArray(primalData.getTrip_details());

            for (int i = 0; i < array.length(); i++) {
                JSONArray array1 = array.getJSONArray(i);
                ArrayList<TripContentBeans> list = AppUtils.getTripDetailsList(array1);
                TripLeftBeans beans;
                // Only the first day is created highlighted, matching leftIndex starting at 0.
                if (leftList.size() == 0) {
                    beans = new TripLeftBeans(true);
                } else {
                    beans = new TripLeftBeans(false);
                }
                // The day's count is the length of its raw JSON array.
                beans.setItems(array1.length());
                leftList.add(beans);
                dataListArray.add(list);
            }
            // A JSON error part way leaves the days parsed so far in the lists, but the adapter is
            // only notified when the whole array parses.
            leftAdapter.notifyItemRangeInserted(0, leftList.size());
            if (!dataListArray.isEmpty()) {
                changeContentData(leftIndex);
            }
        } catch (JSONException e) {
            showToast("获取数据失败");
        }
    }

    //数据回退到最初状态
    private void backToFinalData() {
        if (primalData == null) {
            showToast("获取数据失败，请稍后再试");
            return;
        }
        leftList.clear();
        dataListArray.clear();
        try {
            JSONArray array = new JSONArray(primalData.getTrip_details());

            for (int i = 0; i < array.length(); i++) {
                JSONArray array1 = array.getJSONArray(i);
                ArrayList<TripContentBeans> list = AppUtils.getTripDetailsList(array1);
                TripLeftBeans beans;
                if (leftList.size() == 0) {
                    beans = new TripLeftBeans(true);
                } else {
                    beans = new TripLeftBeans(false);
                }
                beans.setItems(array1.length());
                leftList.add(beans);
                dataListArray.add(list);
            }
            // Full refresh instead of range notifications, because the number of days may differ
            // from what the adapter showed.
            leftAdapter.update();
            leftIndex = 0;
            if (!dataListArray.isEmpty()) {
                changeContentData(leftIndex);
            }
        } catch (JSONException e) {
            showToast("获取数据失败");
        }


    }


    //ItemTouchHelper的回调方法
    @Override
    public void onMove(int from, int to) {
        // Drag swaps the item in both the visible list and the stored day so the saved order
        // follows the screen.
        if (!isEditModel) return;
        Collections.swap(rightList, from, to);
        Collections.swap(dataListArray.get(leftIndex), from, to);
        rightAdapter.move(from, to);
    }

    //滑动删除
    @Override
    public void onSwiped(int pos) {
        // Outside edit mode a swipe is not a delete; the adapter is told to rebind the row so it
        // is shown again.
        if (!isEditModel) {
            rightAdapter.change(pos);
            return;
        }
        TripContentBeans beans = rightList.get(pos);
        // Kept by reference so undo can put the item back into the same day even if the user has
        // switched days.
        ArrayList<TripContentBeans> dayList = dataListArray.get(leftIndex);

        //删除数据
        dataListArray.get(leftIndex).remove(pos);
        rightList.remove(pos);
        rightAdapter.del(pos);
        leftList.get(leftIndex).setItems(rightList.size());
        leftAdapter.notifyItemChanged(leftIndex);
        Snackbar.make(binding.snackbarParent, "删除成功", Snackbar.LENGTH_LONG)
                .setAction("撤销", view -> {
                    // The day is found again by identity, since days may have been deleted or
                    // reloaded meanwhile.
                    int day = -1;
                    for (int i = 0; i < dataListArray.size(); i++) {
                        if (dataListArray.get(i) == dayList) day = i;
                    }
                    // Undo is dropped if edit mode has ended or the day is gone, for example after
                    // a save, a quit or deleting that day.
                    if (!isEditModel || day < 0) return;

                    //撤销操作 添加数据
                    dayList.add(pos, beans);
                    // The item goes back at its old position in the day; the right list is only
                    // touched if that day is the one on screen. Example: delete position 2 on day
                    // 0, switch to day 1, undo: day 0 regains the item and only its count in the
                    // left column is refreshed.
                    if (day == leftIndex) {
                        rightList.add(pos, beans);
                        rightAdapter.add(pos);
                    }
                    leftList.get(day).setItems(dayList.size());
                    leftAdapter.notifyItemChanged(day);
                    showToast("撤销删除成功");
                }).setActionTextColor(Color.RED).show();
    }


    //改变content数据
    private void changeContentData(int index) {
        rightList.clear();
        rightList.addAll(dataListArray.get(index));
        // An empty day shows the no-data view only outside edit mode; while editing it stays
        // hidden.
        if (rightList.size() == 0) {
            if (!isEditModel) binding.contentNoData.setVisibility(View.VISIBLE);
            else binding.contentNoData.setVisibility(View.GONE);
        } else binding.contentNoData.setVisibility(View.GONE);
        rightAdapter.update();
    }

    //添加天数
    private void addOneDay() {
        // A new day is appended at the end, empty, and is not selected; it is highlighted only
        // when it is the first day.
        int size = leftList.size();
        TripLeftBeans beans;
        if (size == 0) beans = new TripLeftBeans(true);
        else beans = new TripLeftBeans(false);
        leftList.add(beans);
        dataListArray.add(new ArrayList<>());
        leftAdapter.notifyItemInserted(size);
        if (binding.contentAdd.getVisibility() == View.INVISIBLE || binding.contentAdd.getVisibility() == View.GONE)
            binding.contentAdd.setVisibility(View.VISIBLE);
    }

    //添加一项数据
    private void addOneContent() {
        SheetTripSelect temp = new SheetTripSelect(mActivity);
        temp.show();
        // The chosen type decides the card class and its view type, 1001 to 1006. The count is set
        // to rightSize + 1 before the item is added, and the item goes at the end of the current
        // day. An unknown type adds nothing.
        temp.setOnClickListener(typ -> {
            int rightSize = rightList.size();
            TripContentBeans beans;
            switch (typ) {
                case "traffic":
                    beans = new TripItemCardTraffic();
                    beans.setViewType(1001);
                    leftList.get(leftIndex).setItems(rightSize + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    dataListArray.get(leftIndex).add(beans);
                    rightList.add(beans);
                    rightAdapter.add(rightSize);
                    break;
                case "scenic":
                    beans = new TripItemCardScenic();
                    beans.setViewType(1002);
                    leftList.get(leftIndex).setItems(rightSize + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    dataListArray.get(leftIndex).add(beans);
                    rightList.add(beans);
                    rightAdapter.add(rightSize);
                    break;
                case "food":
                    beans = new TripItemCardFood();
                    beans.setViewType(1003);
                    leftList.get(leftIndex).setItems(rightSize + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    dataListArray.get(leftIndex).add(beans);
                    rightList.add(beans);
                    rightAdapter.add(rightSize);
                    break;
                case "hotel":
                    beans = new TripItemCardHotel();
                    beans.setViewType(1004);
                    leftList.get(leftIndex).setItems(rightSize + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    dataListArray.get(leftIndex).add(beans);
                    rightList.add(beans);
                    rightAdapter.add(rightSize);
                    break;
                case "location":
                    beans = new TripItemCardLocation();
                    beans.setViewType(1005);
                    leftList.get(leftIndex).setItems(rightSize + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    dataListArray.get(leftIndex).add(beans);
                    rightList.add(beans);
                    rightAdapter.add(rightSize);
                    break;
                case "note":
                    beans = new TripItemCardNote();
                    beans.setViewType(1006);
                    leftList.get(leftIndex).setItems(rightSize + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    dataListArray.get(leftIndex).add(beans);
                    rightList.add(beans);
                    rightAdapter.add(rightSize);
                    break;
            }

        });
    }

    /*
    * 改变left 高亮指示器
    * */
    private void changeLeftIndicator(int preIndex, int nowIndex) {
        // Clears the old highlight and sets the new one, then loads the new day's items into the
        // right list; the caller updates leftIndex afterwards.
        leftList.get(preIndex).setNow(false);
        leftList.get(nowIndex).setNow(true);
        leftAdapter.update();
        changeContentData(nowIndex);
    }

    private void deleteOneDay(int target) {
        // The last remaining day cannot be removed.
        if (leftList.size() == 1) {
            showToast("至少留一天哦");
            return;
        }
        // When the selected day is deleted, the day before it becomes selected. For the first day
        // the day after it is highlighted instead, and leftIndex stays 0 because that day moves
        // down to index 0 after removal. Example: days 0,1,2 with day 0 selected and deleted: day
        // 1 is highlighted, removed day 0 leaves it at index 0.
        if (target == leftIndex) {
            if (target != 0) {
                leftList.get(target - 1).setNow(true);
                leftIndex = target - 1;
            } else {
                leftList.get(target + 1).setNow(true);
                leftIndex = target;
            }
        } else if (target < leftIndex) {
            leftIndex--;
        }
        leftList.remove(target);
        dataListArray.remove(target);
        leftAdapter.update();
        changeContentData(leftIndex);
        showToast("删除成功");

    }

    //初始化点击事件
    private void initClick() {
        MyClickListener listener = new MyClickListener();
        binding.leftAdd.setOnClickListener(listener);
        binding.contentAdd.setOnClickListener(listener);
        binding.btnEdit.setOnClickListener(listener);
        binding.btnEditDone.setOnClickListener(listener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.left_add) {
                addOneDay();
            } else if (id == R.id.content_add) {
                addOneContent();
            } else if (id == R.id.btn_edit) {
                // The edit button only matters while editing, where it asks whether to quit
                // without saving.
                if (isEditModel) showQuitAlert();
                //quit
            } else if (id == R.id.btn_edit_done) {
                //save
                saveNewData();
            }
        }
    }

    /*
     * 保存新数据
     * */
    private void saveNewData() {
        // Save requires at least one day.
        if (leftList.size() < 1 || dataListArray.size() < 1) {
            showToast("行程为空，无法保存");
            return;
        }
        String data = new Gson().toJson(dataListArray);
        // An unchanged plan leaves edit mode without a request and without reloading, since the
        // lists already match primalData.
        if (data.equals(EditOldString)) {
            outEditModel(false);
            return;
        }
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.trip() + "editDetails");
        // Sends the trip id and the whole plan as the JSON array of days built from dataListArray.
        params.addBodyParameter("trip_id", String.valueOf(primalData.getTrip_id()));
        params.addBodyParameter("trip_details", data);
        HttpUtils.start().postWithToken(params, httpBean -> {
            // On success primalData takes the sent JSON and the server's day count before
            // outEditModel(true) reloads from it, so the lists are rebuilt from what was saved. On
            // failure the server message is shown and edit mode stays on.
            if (httpBean.state) {
                primalData.setTrip_details(data);
                primalData.setTrip_days(httpBean.data.optString("trip_days"));
                outEditModel(true);

                // 发送广播
                Intent intent = new Intent("reg_broad_type_trip");
                intent.putExtra("reg_broad_type_trip_flag", BroadString.REFRESH_TRIP_FLAG_EDIT_INFO);
                // The updated trip is broadcast so other listeners can refresh; this fragment's
                // own receiver ignores this flag.
                intent.putExtra("reg_broad_intent_data", primalData);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                showToast("修改成功");
            } else showToast(httpBean.msg);
            closeLoading();
        });
    }

    /*
     * 展示退出编辑框
     * */
    private void showQuitAlert() {
        Alert alert = new Alert(mActivity, "是否退出编辑模式？将不会保存任何数据，如果你需要保存数据，请点击”√“按钮");
        // Confirming leaves edit mode and reloads from primalData, which throws away unsaved
        // changes.
        alert.setOnClickListener(dialog -> outEditModel(true));
        alert.show();
    }

    /*
     * 退出编辑状态
     * */
    private void outEditModel(boolean isUpdateLeft) {
        // The no-data view is checked against the list before any reload; backToFinalData then
        // sets it again for the reloaded day.
        if (rightList.size() == 0) binding.contentNoData.setVisibility(View.VISIBLE);
        binding.llEdit.setVisibility(View.GONE);
        binding.leftAdd.setVisibility(View.GONE);
        touchCallBack.setSwipe(false);
        touchCallBack.setDrag(false);
        // Cleared before the reload so changeContentData applies the non-edit rule for the no-data
        // view.
        isEditModel = false;
        if (isUpdateLeft) backToFinalData();  //更新天数数据
        // Sets the shared state back to false; the observer in onCreateView ignores false, so this
        // only tells other users of the view model.
        viewModel.setState(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(mRefreshReceiver);
    }


    /**
     * The cast relies on the item at this position being a hotel card, which the right adapter's
     * type string selects. The edited card from the sheet replaces the old one at the same index
     * in both lists, on the day that is current when the sheet confirms.
     */
    private void showHotelEditDialog(int index) {
        TripItemCardHotel beans = (TripItemCardHotel) rightList.get(index);
        SheetTripItemEditHotel sheetTripItemEditHotel = new SheetTripItemEditHotel(mActivity, beans);
        sheetTripItemEditHotel.setOnClickListener(c -> {
            dataListArray.get(leftIndex).set(index, c);
            rightList.set(index, c);
            rightAdapter.change(index);
        }).show();
    }

    /**
     * Same flow as the hotel editor: cast to the scenic card, open its sheet, and swap the edited
     * card into both lists at this index.
     */
    private void showScenicEditDialog(int index) {
        TripItemCardScenic beans = (TripItemCardScenic) rightList.get(index);
        SheetTripItemEditScenic sheetTripItemEditScenic = new SheetTripItemEditScenic(mActivity, beans);
        sheetTripItemEditScenic.setOnClickListener(c -> {
            dataListArray.get(leftIndex).set(index, c);
            rightList.set(index, c);
            rightAdapter.change(index);
        }).show();
    }

    /**
     * Same flow for food cards: the returned card replaces this index in the stored day and the
     * visible list, then the row is rebound.
     */
    private void showFoodEditDialog(int index) {
        TripItemCardFood beans = (TripItemCardFood) rightList.get(index);
        SheetTripItemEditFood sheetTripItemEditFood = new SheetTripItemEditFood(mActivity, beans);
        sheetTripItemEditFood.setOnClickListener(c -> {
            dataListArray.get(leftIndex).set(index, c);
            rightList.set(index, c);
            rightAdapter.change(index);
        }).show();
    }

    /**
     * Same flow for traffic cards, replacing the item at this index in both lists when the sheet
     * confirms.
     */
    private void showTrafficEditDialog(int index) {
        TripItemCardTraffic beans = (TripItemCardTraffic) rightList.get(index);
        SheetTripItemEditTraffic sheetTripItemEditTraffic = new SheetTripItemEditTraffic(mActivity, beans);
        sheetTripItemEditTraffic.setOnClickListener(c -> {
            dataListArray.get(leftIndex).set(index, c);
            rightList.set(index, c);
            rightAdapter.change(index);
        }).show();
    }

    /**
     * Same flow for location cards; the sheet's result replaces the item at this index and the
     * adapter rebinds that row.
     */
    private void showLocationEditDialog(int index) {
        TripItemCardLocation beans = (TripItemCardLocation) rightList.get(index);
        SheetTripItemEditLocation sheetTripItemEditLocation = new SheetTripItemEditLocation(mActivity, beans);
        sheetTripItemEditLocation.setOnClickListener(c -> {
            dataListArray.get(leftIndex).set(index, c);
            rightList.set(index, c);
            rightAdapter.change(index);
        }).show();
    }

    /**
     * Same flow for note cards; the edited card replaces the item at this index in both lists.
     */
    private void showNoteEditDialog(int index) {
        TripItemCardNote beans = (TripItemCardNote) rightList.get(index);
        SheetTripItemEditNote sheetTripItemEditNote = new SheetTripItemEditNote(mActivity, beans);
        sheetTripItemEditNote.setOnClickListener(c -> {
            dataListArray.get(leftIndex).set(index, c);
            rightList.set(index, c);
            rightAdapter.change(index);
        }).show();
    }


}
