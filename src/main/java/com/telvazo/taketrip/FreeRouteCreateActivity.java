/*
 * Lets the user build a trip plan of several days, edit it, and save it to the local route
 * database. The screen starts in an example mode that shows four sample items and one sample day
 * tab, with editing, dragging and swiping off. The first press of the left add button replaces the
 * sample with an empty first day. Day tabs live in leftList and each day's items sit in the
 * matching slot of contentArray. contentList holds the shown copy of the current day's items, so
 * every edit, move or delete is applied to both contentArray.get(leftIndex) and contentList before
 * the adapter is told. On finish, all days are serialized with Gson, prices are summed, one record
 * is inserted and a local broadcast is sent before the page closes.
 */
package com.telvazo.taketrip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityFreeRouteCreateBinding;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Description: 自建行程的创建页面
 */
public class FreeRouteCreateActivity extends BaseActivity implements ItemSwipeTouchCallBack.OnItemTouchListener {
    private ActivityFreeRouteCreateBinding binding;//ViewBinding
    private FreeRouteLeftAdapter leftAdapter;//左侧的适配器
    private FreeRouteContentAdapter contentAdapter;//内容的适配器
    private ItemSwipeTouchCallBack touchCallBack;//手势效果
    /**
     * Each entry is one day tab whose position matches the same index in contentArray once example
     * mode ends; in example mode it holds a single sample tab with no matching day list.
     */
    private final ArrayList<FreeRouteLeftBeans> leftList = new ArrayList<>();//左侧的数据集
    /**
     * Bound to contentAdapter; it is rebuilt from contentArray by changeContentData and otherwise
     * kept in step by applying each change to both lists.
     */
    private final ArrayList<FreeRouteContentBeans> contentList = new ArrayList<>();//显示的内容的数据集
    /**
     * One item list per day, serialized on save; it stays empty while isExample is true, so the
     * example-mode guards must run before any contentArray.get(leftIndex).
     */
    private final ArrayList<ArrayList<FreeRouteContentBeans>> contentArray = new ArrayList<>();//行程集
    /**
     * Index of the selected day, shared by leftList, contentArray and every edit, move and delete
     * callback.
     */
    private int leftIndex = 0;//左侧的指示
    /**
     * Cleared only in addOneDay and never set back to true in this class; while true, day
     * switching, edits, moves, swipes and saving are refused.
     */
    private boolean isExample = true;//是否为示例

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFreeRouteCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();//设置状态栏
        initClick();//注册监听
        initView();//初始化
    }

    private void initView() {
        //初始化左侧
        RecyclerView recyclerPaging = binding.recyclerPaging;//左侧
        leftAdapter = new FreeRouteLeftAdapter(this,leftList);//左侧适配器
        recyclerPaging.setLayoutManager(new LinearLayoutManager(this));//左侧布局
        recyclerPaging.setNestedScrollingEnabled(true);//滑动
        recyclerPaging.setAdapter(leftAdapter);//左侧列表
        //左侧列表添加点击监听
        recyclerPaging.addOnItemTouchListener(new BaseRecyclerItemClick(recyclerPaging, new BaseRecyclerItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A tap on the already selected day, or any tap in example mode, is ignored;
                // otherwise the indicator and content move to the tapped day and leftIndex
                // follows.
                if (position != leftIndex && !isExample) {
                    //只有不为当前页且不为示例才能切换
                    changeLeftIndicator(leftIndex ,position);
                    leftIndex = position;
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position) {
                if (isExample) {
                    return;
                }
                //删除当前天的行程
                String text = "您确定要删除”第" + (position+1) + "天“的计划吗？包含的所有行程将会被删除";
                // The day number shown is position + 1, so the first tab reads as day 1;
                // deleteOneDay runs only from the positive button.
                new AlertDialog.Builder(FreeRouteCreateActivity.this).setTitle("删除行程").setMessage(text).setNegativeButton("取消", null)
                        .setPositiveButton("确定删除", (dialog, which) -> deleteOneDay(position)).show();
            }
        }));
        //右侧
        RecyclerView recyclerContent = binding.recyclerContent;//右侧的内容
        contentAdapter = new FreeRouteContentAdapter(contentList);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));//布局
        recyclerContent.setNestedScrollingEnabled(true);//滑动
        recyclerContent.setAdapter(contentAdapter);//适配器
        //设置item的点击事件 传过来参数的是item的viewType
        contentAdapter.setOnItemClickListener((viewType, position) -> {
            // In example mode contentArray has no day list, so the edit callbacks would fail on
            // contentArray.get(leftIndex); returning here keeps the sample items read-only.
            if (isExample) {
                return;
            }
            switch (viewType) {
                case "traffic" -> showTrafficEditDialog(position);
                case "food" -> showFoodEditDialog(position);
                case "hotel" -> showHotelEditDialog(position);
                case "scenic" -> showScenicEditDialog(position);
            }
        });
        //拖拽和滑动
        touchCallBack = new ItemSwipeTouchCallBack();
        touchCallBack.setOnItemTouchListener(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallBack);
        itemTouchHelper.attachToRecyclerView(recyclerContent);
        // The helper is attached with swipe and drag off; addOneDay turns both on when example
        // mode ends, and onMove and onSwiped still check isExample themselves.
        touchCallBack.setSwipe(false);
        touchCallBack.setDrag(false);
        initData();//初始化数据集
    }

    private void initData() {
        //初始化数据 包括列表内的类型 示例行程
        binding.tvLeftAdd.setText("开始创建");
        binding.tvLeftAddSubtitle.setVisibility(View.INVISIBLE);
        //自驾
        FreeRouteContentTrafficBeans traffic = new FreeRouteContentTrafficBeans(false);
        // Each bean class gets its own viewType code: 1001 traffic, 1002 scenic, 1003 food, 1004
        // hotel, the same codes addOneContent sets on new items.
        traffic.setViewType(1001);
        traffic.setType("自驾");
        traffic.setName("沪常高速（示例）");
        traffic.setStart("常州市");
        traffic.setEnd("周庄古镇");
        traffic.setTime("2小时");
        traffic.setPrice("80");
        contentList.add(traffic);
        //景点
        FreeRouteContentScenicBeans scenic = new FreeRouteContentScenicBeans(false);
        scenic.setViewType(1002);
        scenic.setLevel("4A");
        scenic.setPlay_time("1天半");
        scenic.setOpen_time("07:30-21:00");
        scenic.setSpecialty("张厅、全福寺");
        scenic.setName("周庄古镇（示例）");
        scenic.setPrice("120");
        contentList.add(scenic);
        //美食
        FreeRouteContentFoodBeans food = new FreeRouteContentFoodBeans(false);
        food.setViewType(1003);
        food.setFood_recommend("松鼠桂鱼、赤豆圆子");
        food.setOpen_time("10点到22点");
        food.setMeals("午餐");
        food.setName("XXX饭店（示例）");
        food.setPrice("160");
        contentList.add(food);
        //住宿
        FreeRouteContentHotelBeans hotel = new FreeRouteContentHotelBeans(false);
        hotel.setViewType(1004);
        hotel.setRoom_types("大床房");
        hotel.setStay_time("2天一晚");
        hotel.setName("锦江之星（示例）");
        hotel.setPrice("200");
        contentList.add(hotel);
        //左侧示例标签
        FreeRouteLeftBeans left = new FreeRouteLeftBeans(false);
        // The single sample tab is marked as an example; addOneDay replaces it rather than keeping
        // it.
        left.setExample(true);
        leftList.add(left);
        // A full refresh is used because four items went into the empty list at once.
        contentAdapter.notifyDataSetChanged();//刷新数据
    }

    private void showTrafficEditDialog(int position) {
        //显示交通的编辑弹窗
        FreeRouteContentTrafficBeans traffic = (FreeRouteContentTrafficBeans) contentList.get(position);//取出数据
        //自定义弹窗
        BottomFreeRouteTrafficDialog dialog = new BottomFreeRouteTrafficDialog(this, traffic);
        dialog.setOnClickListener(result -> {
            //完成电弹窗的编辑从缓存集中取出数据替换
            contentArray.get(leftIndex).set(position, result);
            contentList.set(position, result);
            contentAdapter.notifyItemChanged(position);
        });
        dialog.show();//显示弹窗
    }

    private void showFoodEditDialog(int position) {
        //显示美食的编辑弹窗
        FreeRouteContentFoodBeans food = (FreeRouteContentFoodBeans) contentList.get(position);//取出数据
        BottomFreeRouteFoodDialog dialog = new BottomFreeRouteFoodDialog(this, food);
        // Same replace-in-both-lists flow as the traffic dialog.
        dialog.setOnClickListener(result -> {
            //完成电弹窗的编辑从缓存集中取出数据替换
            contentArray.get(leftIndex).set(position, result);
            contentList.set(position, result);
            contentAdapter.notifyItemChanged(position);
        });
        dialog.show();//显示弹窗
    }

    private void showHotelEditDialog(int position) {
        //显示住宿的编辑弹窗
        FreeRouteContentHotelBeans hotel = (FreeRouteContentHotelBeans) contentList.get(position);//取出数据
        BottomFreeRouteHotelDialog dialog = new BottomFreeRouteHotelDialog(this, hotel);
        // Same replace-in-both-lists flow as the traffic dialog.
        dialog.setOnClickListener(result -> {
            //完成电弹窗的编辑从缓存集中取出数据替换
            contentArray.get(leftIndex).set(position, result);
            contentList.set(position, result);
            contentAdapter.notifyItemChanged(position);
        });
        dialog.show();//显示弹窗
    }

    private void showScenicEditDialog(int position) {
        //显示景点的编辑弹窗
        FreeRouteContentScenicBeans scenic = (FreeRouteContentScenicBeans) contentList.get(position);//取出数据
        BottomFreeRouteScenicDialog dialog = new BottomFreeRouteScenicDialog(this, scenic);
        // Same replace-in-both-lists flow as the traffic dialog.
        dialog.setOnClickListener(result -> {
            //完成电弹窗的编辑从缓存集中取出数据替换
            contentArray.get(leftIndex).set(position, result);
            contentList.set(position, result);
            contentAdapter.notifyItemChanged(position);
        });
        dialog.show();//显示弹窗
    }

    private void addOneDay() {
        //添加一天
        if (isExample) {
            //如果现在是示例 从第一天开始建立计划
            leftList.set(0, new FreeRouteLeftBeans(true));
            leftAdapter.notifyItemChanged(0);
            contentList.clear();
            // Four rows are reported removed because initData put exactly four sample items into
            // contentList.
            contentAdapter.notifyItemRangeRemoved(0, 4);
            // Adding the first day's list makes leftList and contentArray the same size from here
            // on.
            contentArray.add(new ArrayList<>());
            if (binding.contentAdd.getVisibility() == View.GONE) {
                binding.contentAdd.setVisibility(View.VISIBLE);
            }
            //改变状态绝大多数都是不可更改了
            binding.contentExample.setVisibility(View.GONE);
            isExample = false;
            binding.tvLeftAdd.setText("添加一天");
            binding.tvLeftAddSubtitle.setVisibility(View.VISIBLE);
            // Dragging and swiping become possible only after example mode ends.
            touchCallBack.setDrag(true);
            touchCallBack.setSwipe(true);
        } else {
            //往后添加
            int dayIndex = leftList.size();
            //如果是从头开始一定要将第一天设为当前页
            if (dayIndex == 0) {
                leftList.add(new FreeRouteLeftBeans(true));
            } else {
                leftList.add(new FreeRouteLeftBeans(false));
            }
            contentArray.add(new ArrayList<>());
            leftAdapter.notifyItemInserted(dayIndex);
            // The add-item button is hidden when the last day is deleted, so it is shown again
            // once a day exists.
            if (binding.contentAdd.getVisibility() == View.INVISIBLE || binding.contentAdd.getVisibility() == View.GONE) {
                binding.contentAdd.setVisibility(View.VISIBLE);//添加按钮
            }
        }
    }

    private void changeLeftIndicator(int index1, int index2) {
        //替换当前天
        leftList.get(index1).setNow(false);
        leftList.get(index2).setNow(true);
        int start, count;
        if (index1 > index2) {
            start = index2;
            count = index1 - index2 + 1;
        } else {
            start = index1;
            count = index2 - index1 + 1;
        }
        leftAdapter.notifyItemRangeChanged(start, count);
        //将内容也替换
        changeContentData(index2);
    }

    private void deleteOneDay(int index) {
        //删除当前天
        int size = leftList.size();//左侧元素个数
        // With more than one day, leftIndex is first set to the day that will be current after
        // removal. The tab and its list are then removed together so the indexes stay parallel.
        if (size > 1) {
            //删除后替换当前页
            if (index == leftIndex) {
                //删除当前页
                if (index != 0) {
                    FreeRouteLeftBeans leftBeans = leftList.get(index - 1);
                    leftBeans.setNow(true);
                    leftIndex = index - 1;
                } else {
                    FreeRouteLeftBeans leftBeans = leftList.get(index + 1);
                    leftBeans.setNow(true);
                    leftIndex = index;
                }
            } else if (index < leftIndex) {
                //删除的在当前页之前 当前页索引前移
                leftIndex--;
            }
            leftList.remove(index);
            contentArray.remove(index);
            changeContentData(leftIndex);
        } else {
            //只剩一天 删除后清空内容
            leftList.remove(index);
            contentArray.remove(index);
            contentList.clear();//清空内容
            contentAdapter.notifyDataSetChanged();
            binding.contentAdd.setVisibility(View.GONE);//隐藏添加按钮
        }
        // A full refresh covers both the removed tab and the changed current flag.
        leftAdapter.notifyDataSetChanged();
        showToast("删除成功");
    }

    private void changeContentData(int indexLeft) {
        //替换显示的右侧内容列表
        contentList.clear();
        // Copies the day's items instead of sharing the list, so contentList and the stored day
        // are separate lists that each mutation has to touch.
        contentList.addAll(contentArray.get(indexLeft));
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMove(int from, int to) {
        //移动
        if (isExample) {
            //示例不能移动
            return;
        }
        // Adjacent swaps carry the dragged item step by step to its target while the items between
        // shift one place, in the stored day and the shown list alike. From 0 to 2 swaps (0,1)
        // then (1,2), turning A B C into B C A.
        if (from < to) {
            //向下移动 每个元素的索引值逐个加1
            for (int index = from; index < to; index++) {
                Collections.swap(contentArray.get(leftIndex), index, index + 1);
                Collections.swap(contentList, index, index + 1);
            }
        } else {
            //往上 减1
            for (int index = from; index > to; index--) {
                Collections.swap(contentArray.get(leftIndex), index, index - 1);
                Collections.swap(contentList, index, index - 1);
            }
        }
        contentAdapter.notifyItemMoved(from, to);
    }

    @Override
    public void onSwiped(int pos) {
        if (isExample) {
            //示例不能删除
            contentAdapter.notifyItemChanged(pos);
            return;
        }
        //弹窗提示
        new AlertDialog.Builder(this).setTitle("删除行程").setMessage("您确定要删除该项吗")
                .setNegativeButton("取消", (dialog, which) -> contentAdapter.notifyItemChanged(pos))
                .setOnCancelListener(dialog -> contentAdapter.notifyItemChanged(pos))
                .setPositiveButton("确定删除", (dialog, which) -> {
                    // On confirm, deleteItems is called on the current tab, which is then redrawn,
                    // before the item is removed at the same position from the stored day and the
                    // shown list.
                    leftList.get(leftIndex).deleteItems();
                    leftAdapter.notifyItemChanged(leftIndex);
                    contentArray.get(leftIndex).remove(pos);
                    contentList.remove(pos);
                    contentAdapter.notifyItemRemoved(pos);
                    showToast("删除成功");
                }).show();
    }

    private void addOneContent() {
        //添加行程内容
        BottomFreeRouteSelect select = new BottomFreeRouteSelect(this);
        select.show();
        select.setOnClickListener(viewType -> {
            //判断 选择的是什么 添加不同类型的内容
            int itemPos = contentList.size();
            switch (viewType) {
                case "traffic" -> {
                    FreeRouteContentTrafficBeans traffic = new FreeRouteContentTrafficBeans(true);
                    traffic.setViewType(1001);
                    //添加后左侧需要对行程数量计数
                    leftList.get(leftIndex).setItems(itemPos + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    //添加到缓存数据集中
                    contentArray.get(leftIndex).add(traffic);
                    contentList.add(traffic);
                    contentAdapter.notifyItemInserted(itemPos);
                }
                case "scenic" -> {
                    FreeRouteContentScenicBeans scenic = new FreeRouteContentScenicBeans(true);
                    scenic.setViewType(1002);
                    leftList.get(leftIndex).setItems(itemPos + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    contentArray.get(leftIndex).add(scenic);
                    contentList.add(scenic);
                    contentAdapter.notifyItemInserted(itemPos);
                }
                case "food" -> {
                    FreeRouteContentFoodBeans food = new FreeRouteContentFoodBeans(true);
                    food.setViewType(1003);
                    leftList.get(leftIndex).setItems(itemPos + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    contentArray.get(leftIndex).add(food);
                    contentList.add(food);
                    contentAdapter.notifyItemInserted(itemPos);
                }
                case "hotel" -> {
                    FreeRouteContentHotelBeans hotel = new FreeRouteContentHotelBeans(true);
                    hotel.setViewType(1004);
                    leftList.get(leftIndex).setItems(itemPos + 1);
                    leftAdapter.notifyItemChanged(leftIndex);
                    contentArray.get(leftIndex).add(hotel);
                    contentList.add(hotel);
                    contentAdapter.notifyItemInserted(itemPos);
                }
            }
        });
    }

    private void initClick() {
        // One listener instance serves all four buttons and dispatches on view id.
        MyClickListener listener = new MyClickListener();
        binding.btnBack.setOnClickListener(listener);
        binding.btnDone.setOnClickListener(listener);
        binding.leftAdd.setOnClickListener(listener);
        binding.contentAdd.setOnClickListener(listener);
    }

    @Override
    public void onBackPressed() {
        //返回
        if (leftList.size() > 0 && !isExample) {
            new AlertDialog.Builder(this).setTitle("退出当前页").setMessage("您有内容正在编辑，退出会丢失当前内容，是否需要退出当前页面？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定退出", (dialog, which) -> finish()).show();
        } else {
            finish();
        }
    }

    /**
     * Keeps only digit characters so that prices typed with a unit still add up: "80元" gives "80",
     * and an empty string or one with no digits gives "0", so Integer.parseInt in setDone gets
     * digits.
     */
    private String refNumber(String input) {
        //删除非数字
        String output = "";
        if (input.isEmpty()) {
            output = "0";
        } else {
            output = input.replaceAll("\\D", "");
            if (output.isEmpty()) {
                output = "0";
            }
        }
        return output;
    }

    private void setDone() {
        //检查行程是否正确创建 正确的话保存到数据库中 结束页面
        if (isExample) {
            //还是示例
            showToast("当前为示例，请点击左侧”添加一天“按钮开始创建");
            return;
        }
        //获取用户输入的行程名称
        String name = String.valueOf(binding.etName.getText());
        if (name.isEmpty()) {
            showToast("请输入行程的名称");
            return;//名称为空
        }
        // Outside example mode, leftList and contentArray grow and shrink together, so this
        // refuses saving after every day was deleted.
        if (leftList.size() < 1 || contentArray.size() < 1) {
            showToast("行程为空，无法保存");
            return;//行程为空
        }
        //将缓存中的数据转为json格式
        String dataJson = new Gson().toJson(contentArray);
        //创建日期
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the + 1.
        String date = calendar.get(Calendar.YEAR) + "年" +
                (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        //总花费
        int sum = 0;
        // Adds the digit-only price of every item across all days: a traffic "80" and a scenic
        // "120" give 200, stored as "200元"; rows of any other class add 0.
        for (int i = 0; i < contentArray.size(); i++) {
            //遍历内容缓存将每个数据取出并累加
            List<FreeRouteContentBeans> day = contentArray.get(i);
            for (int j = 0; j < day.size(); j++) {
                FreeRouteContentBeans row = day.get(j);
                String priceStr = "0";
                if (row instanceof FreeRouteContentTrafficBeans) {
                    priceStr = refNumber(((FreeRouteContentTrafficBeans) row).getPrice());
                } else if (row instanceof FreeRouteContentScenicBeans) {
                    priceStr = refNumber(((FreeRouteContentScenicBeans) row).getPrice());
                } else if (row instanceof FreeRouteContentFoodBeans) {
                    priceStr = refNumber(((FreeRouteContentFoodBeans) row).getPrice());
                } else if (row instanceof FreeRouteContentHotelBeans) {
                    priceStr = refNumber(((FreeRouteContentHotelBeans) row).getPrice());
                }
                sum += Integer.parseInt(priceStr);
            }
        }
        //打开读写数据库
        RouteDBHelper helper = RouteDBHelper.getInstance(this, 1);
        helper.openWriteLink();
        FreeRouteInfo freeRouteInfo = new FreeRouteInfo();
        freeRouteInfo.name = name;
        freeRouteInfo.data = dataJson;
        freeRouteInfo.date = date;
        freeRouteInfo.state = 0;
        freeRouteInfo.price = sum + "元";
        // Stores the number of day lists, so three days give "3天".
        freeRouteInfo.days = contentArray.size() + "天";
        //写入行程
        helper.insert(freeRouteInfo);
        //关闭读写数据库
        helper.closeLink();

        // Sent through LocalBroadcastManager, so any receiver registered in this process for this
        // action is told to reload.
        Intent intent = new Intent("refresh_free_trip_data");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The dialog can't be cancelled, so the page closes only through its button.
        new AlertDialog.Builder(this).setTitle("创建行程成功")
                .setMessage("您可从”行程-自建行程“查看您创建的行程或编辑您的行程")
                .setCancelable(false).setPositiveButton("我知道了",((dialog, which) -> {
                    finish();//可以回退了
                })).show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //防止点击屏幕后软键盘不消失
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touch still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    private void setStatusBar() {
        //沉浸式状态栏
        StatusBarUtils.setTranslucentStatus(this);
        //设置状态栏文字颜色 如果无法设置 则使用自定义颜色
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            // Used only when setStatusBarDarkTheme returns false, falling back to a fixed status
            // bar color.
            StatusBarUtils.setStatusBarColor(this,0x55000000);
        }
    }

    /**
     * Inner class so it can read leftList and isExample and call the activity's own methods.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                //返回
                if (leftList.size() > 0 && !isExample) {
                    new AlertDialog.Builder(FreeRouteCreateActivity.this).setTitle("退出当前页").setMessage("您有内容正在编辑，退出会丢失当前内容，是否需要退出当前页面？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定退出", (dialog, which) -> finish()).show();
                } else {
                    finish();
                }
            } else if (id == R.id.left_add) {
                addOneDay();
            } else if (id == R.id.content_add) {
                addOneContent();
            } else if (id == R.id.btn_done) {
                setDone();
            }
        }
    }
}
