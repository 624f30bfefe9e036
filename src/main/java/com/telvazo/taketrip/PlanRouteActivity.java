/*
 * Runs a four-page wizard that collects a trip-planning request, shows a summary of it, and
 * submits it as an order. nowPager holds the current page, and switchPager is the only place that
 * moves between pages, checking each page's required inputs before it moves forward. The bottom
 * dialogs and the city picker write their results into the activity's fields. confirmOrder and
 * createOrder later read those same fields to build the summary text and the POST body. The price
 * is 49 per day. A local broadcast reporting a finished payment closes the activity.
 */
package com.telvazo.taketrip;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.cityselect.SelectCityActivity;
import com.telvazo.taketrip.databinding.ActivityPlanRouteBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.ui.BottomDateStartDialog;
import com.telvazo.taketrip.ui.BottomDestDialog;
import com.telvazo.taketrip.ui.BottomPlanRouteFoodDialog;
import com.telvazo.taketrip.ui.BottomPlanRouteHotelDialog;
import com.telvazo.taketrip.ui.BottomTrafficDialog;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.utils.DateUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 行程规划Activity
 */

public class PlanRouteActivity extends BaseActivity {
    /**
     * View binding inflated in onCreate. Every method reaches views through it, so none of them
     * may run before onCreate has set it.
     */
    private ActivityPlanRouteBinding binding;
    /**
     * Current wizard page, from 1 to 4. switchPager and openHelp branch on it.
     */
    private int nowPager;

    // 通过广播关闭Activity
    private LocalBroadcastManager broadcastManager;

    // 定制类型
    private int trafficFarInt; // 出行方式(远途)
    /**
     * Both traffic codes come from BottomTrafficDialog and are passed back into it so it can show
     * the previous choice. Only trafficFarInt == 0 is treated as "no traffic chosen".
     */
    private int trafficNearInt; // 出行方式(近途)

    // 行程信息
    private String trafficStr; // 交通工具
    /**
     * Copied from the start-city text only after page 1 passes validation. confirmOrder and
     * createOrder read this copy rather than the view.
     */
    private String startCityStr; // 出发城市
    /**
     * Stays null until a date is picked. Page 2 refuses to advance while it is null.
     */
    private Date startDateDate; // 出发的日期
    /**
     * Stays null until the date dialog returns. switchStartDate seeds the dialog with "09:00" in
     * the meantime.
     */
    private String startTimeStr; // 出发时间
    /**
     * Kept within 1..30 by daysIncreaseOrReduce. It starts at 1, so the initial allPrice of "49"
     * equals 1 * 49.
     */
    private int allDays = 1; // 出行天数
    /**
     * initView sets this to 1. numberIncreaseOrReduce never lets it drop below 1.
     */
    private int adultNumber; // 成人人数
    /**
     * initView sets this to 0. It counts toward the shared limit of 10 travellers.
     */
    private int nonageNumber; // 儿童人数

    // 目的地
    private boolean destHelpBoolean = false;
    /**
     * An empty string means no own destination was chosen. The page 1 check tests it with
     * TextUtils.isEmpty.
     */
    private String destSelfStr = "";
    /**
     * Distance code handed back to BottomDestDialog so the dialog reopens with the earlier
     * selection.
     */
    private int destHelpDistanceInt;// 距离类型
    private String destHeLpDistanceStr;// 距离类型
    /**
     * Starts as an empty list rather than null, so the page 1 check can call size() before any
     * recommendation was made. The dialog callback replaces it with its own list.
     */
    private ArrayList<Integer> destHelpLikeIntList = new ArrayList<>();// 喜欢设置
    /**
     * Null until the destination dialog returns in recommend mode. confirmOrder and createOrder
     * read it only when destHelpBoolean is true, and the callback sets both together.
     */
    private ArrayList<String> destHelpLikeListStr;// 喜好设置

    //住宿和饮食
    private boolean hotelSelect; // 是否需要住宿
    /**
     * Zero means no star level was chosen. The hotel dialog callback replaces the label with "不设置"
     * in that case.
     */
    private int hotelStarInt; // 酒店星级
    private String hotelStarStr; // 酒店星级
    private int hotelPriceInt; // 酒店价格
    private String hotelPriceStr; // 酒店价格
    /**
     * Toggled by setHotelAndFoodCheck. When false, the food details are ignored and the order says
     * no food planning.
     */
    private boolean foodSelect; //是否需要饮食
    private int foodSelectInt; // 餐标
    private String foodSelectStr; // 餐标
    /**
     * Null means no dietary restrictions. Both summary builders test it with TextUtils.isEmpty.
     */
    private String foodDieteticStr; // 饮食忌口

    //结算信息
    private String allPrice;
    /**
     * At most one loading dialog is kept. showLoading dismisses any earlier one before creating a
     * new one.
     */
    private LoadingDialog loadingDialog;

    /**
     * 界面初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //初始化页面
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
        // long as the activity.
        registerReceiver();
        //初始化布局
        binding = ActivityPlanRouteBinding.inflate(this.getLayoutInflater());
        // Must come after the binding is inflated. initView and initClick below touch binding
        // views.
        setContentView(binding.getRoot());
        //设置为全面屏
        setStatusBar();
        //初始化页面
        initView();
        // Listeners are attached only after initView has set the page 1 state they depend on.
        initClick();
    }

    /**
     * 注册接收器
     */
    private void registerReceiver() {
        // The local broadcast manager is used, so only broadcasts sent inside this app through the
        // same manager arrive here.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_order_data");
        // The filter has the single action "refresh_order_data". Other actions never reach
        // mRefreshReceiver.
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver. Without it the manager would keep a reference to this
        // activity's receiver after destruction.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
    }

    /**
     * 广播接收器
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra defaults to false, so a broadcast without "pay_state" leaves the activity
            // open.
            boolean payState = intent.getBooleanExtra("pay_state", false);
            if (payState) {
                //支付完成
                new Handler().post(PlanRouteActivity.this::payFinish);
            }
        }
    };

    /**
     * 支付完成
     */
    private void payFinish() {
        // Closes the wizard once payment is reported, so the user does not come back to an
        // already-paid form.
        finish();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //第一页
        nowPager = 1;
        // Page 1 state. The progress values 33, 66, 75 and 100 match the ones switchContent sets
        // for pages 1 to 4.
        binding.content1.setVisibility(View.VISIBLE);
        binding.progress.setProgress(33);
        // The price bar is hidden on pages 1 and 4 and shown on pages 2 and 3.
        binding.priceContent.setVisibility(View.INVISIBLE);
        // Reads the cached city from the "location" preferences. The default "出发地" is the same
        // placeholder switchPager rejects as "no start city chosen".
        String cityStr = getSharedPreferences("location", Context.MODE_PRIVATE).getString("location", "出发地");
        binding.content1LocationStartText.setText(cityStr);

        //填充目的地
        String dest = getIntent().getStringExtra("dest");
        // A "dest" extra pre-fills own-destination mode. With it, page 1 can pass its destination
        // check without opening the dialog.
        if (!TextUtils.isEmpty(dest)) {
            destHelpBoolean = false;
            destSelfStr = dest;
            binding.content1LocationDestinationText1.setText(dest);
            binding.content1LocationDestinationText2.setText("");
            binding.content1LocationDestinationText2.setVisibility(View.VISIBLE);
        }

        adultNumber = 1;
        nonageNumber = 0;
        // Matches computationalCost for the initial allDays of 1: 1 * 49 = "49".
        allPrice = "49";

        //住宿和饮食
        hotelSelect = false;
        foodSelect = false;
        // The hotel and food detail rows stay hidden until setHotelAndFoodCheck turns their need
        // flags on.
        binding.content3Hotel.setVisibility(View.GONE);
        binding.content3Food.setVisibility(View.GONE);
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        // One listener serves every button. It dispatches on the clicked view id.
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnNext.setOnClickListener(myClickListener);
        binding.btnHelp.setOnClickListener(myClickListener);
        // 出发地
        binding.content1LocationStartBtn.setOnClickListener(myClickListener);
        binding.content1LocationDestinationBtn.setOnClickListener(myClickListener);
        binding.content1TrafficBtn.setOnClickListener(myClickListener);
        //人数和天数
        binding.content2AdultIncrease.setOnClickListener(myClickListener);
        binding.content2AdultReduce.setOnClickListener(myClickListener);
        binding.content2NonageIncrease.setOnClickListener(myClickListener);
        binding.content2NonageReduce.setOnClickListener(myClickListener);
        binding.content2DateStartBtn.setOnClickListener(myClickListener);
        binding.content2DaysIncrease.setOnClickListener(myClickListener);
        binding.content2DaysReduce.setOnClickListener(myClickListener);
        //住宿和饮食
        binding.content3Hotel.setOnClickListener(myClickListener);
        binding.content3Food.setOnClickListener(myClickListener);
        binding.content3HotelNeed.setOnClickListener(myClickListener);
        binding.content3FoodNeed.setOnClickListener(myClickListener);
    }

    /**
     * 选择酒店或饮食
     */
    private void setHotelAndFoodCheck(boolean select, int type, ImageView imageView, LinearLayout content) {
        // Inverts the given flag. For example, with hotelSelect false the icon becomes selected,
        // the row is shown, and hotelSelect becomes true.
        boolean select2 = true;
        if (select) {
            imageView.setImageResource(R.drawable.icon_select_normal);
            content.setVisibility(View.GONE);
            select2 = false;
        } else {
            imageView.setImageResource(R.drawable.icon_select_selected);
            content.setVisibility(View.VISIBLE);
        }
        // type 1 writes hotelSelect. Any other value writes foodSelect.
        if (type == 1)
            hotelSelect = select2;
        else
            foodSelect = select2;
    }

    /**
     * 饮食选择
     */
    private void switchFood() {
        // The current meal standard and restrictions preselect the dialog. Its callback then
        // overwrites all three food fields together.
        BottomPlanRouteFoodDialog bottomPlanRouteFoodDialog = new BottomPlanRouteFoodDialog(this, foodSelectInt, foodDieteticStr)
                .setOnClickListener((select, selectStr, dieteticStr) -> {
                    // Four cases, chosen by whether a meal standard is set (select > 0) and
                    // whether restrictions exist (dieteticStr non-null). In every case all three
                    // fields are reset consistently.
                    if (select > 0 && dieteticStr != null) {
                        // 选择了餐标，也选择了忌口
                        binding.content3FoodText.setText(selectStr);
                        binding.content3FoodDieteticText.setText("有忌口");
                        foodSelectInt = select;
                        foodSelectStr = selectStr;
                        foodDieteticStr = dieteticStr;
                    } else if (select > 0) {
                        // 选择了餐标，但没有选择忌口
                        binding.content3FoodText.setText(selectStr);
                        binding.content3FoodDieteticText.setText("");
                        foodSelectInt = select;
                        foodSelectStr = selectStr;
                        foodDieteticStr = null;
                    } else if (dieteticStr != null) {
                        // 没有选择餐标，但选择了忌口
                        binding.content3FoodText.setText("有忌口");
                        // With no standard but with restrictions, the main label itself shows
                        // "有忌口" and the secondary label is cleared.
                        binding.content3FoodDieteticText.setText("");
                        foodSelectInt = 0;
                        foodSelectStr = null;
                        foodDieteticStr = dieteticStr;
                    } else {
                        binding.content3FoodText.setText("不设置");
                        binding.content3FoodDieteticText.setText("");
                        foodSelectInt = 0;
                        foodSelectStr = null;
                        foodDieteticStr = null;
                    }
                });
        bottomPlanRouteFoodDialog.show();
    }

    /**
     * 住宿设置
     */
    private void switchHotel() {
        // Passes the current star and price codes so the dialog reopens with them selected.
        BottomPlanRouteHotelDialog bottomPlanRouteHotelDialog = new BottomPlanRouteHotelDialog(this, hotelStarInt, hotelPriceInt)
                .setOnClickListener((hotelStarInt, hotelStarStr, hotelPriceInt, hotelPriceStr) -> {
                    // The lambda parameters shadow the fields, so the assignments below need
                    // "this.". A zero code swaps its label for a placeholder before anything is
                    // stored.
                    if (hotelStarInt == 0) {
                        hotelStarStr = "不设置";
                    }
                    if (hotelPriceInt == 0) {
                        hotelPriceStr = "";
                    }
                    binding.content3HotelText.setText(hotelStarStr);
                    binding.content3HotelPriceText.setText(hotelPriceStr);
                    this.hotelStarInt = hotelStarInt;
                    this.hotelStarStr = hotelStarStr;
                    this.hotelPriceInt = hotelPriceInt;
                    this.hotelPriceStr = hotelPriceStr;
                });
        bottomPlanRouteHotelDialog.show();
    }

    /**
     * 打开帮助说明
     */
    private void openHelp() {
        // On page 1 the button opens the help page. On later pages switchPager has changed its
        // icon to close, so it instead asks for confirmation before finish().
        if (nowPager == 1) {
            Intent intent = new Intent(this, ShowHtmlActivity.class);
            intent.putExtra("showHtmlUrl", "help_plan_route");
            startActivity(intent);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定返回并取消此次行程规划吗？您所编辑的内容将会丢失")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> finish())
                    .show();
        }
    }

    /**
     * 切换目的地位置
     */
    private void switchDestLocation() {
        // The dialog receives the mode flag and both sets of earlier values, so either mode
        // reopens pre-filled.
        BottomDestDialog bottomDestDialog = new BottomDestDialog(this, destHelpBoolean, destSelfStr, destHelpLikeIntList, destHelpDistanceInt);
        bottomDestDialog.setOnClickListener((helpBoolean, self, selfInt, selfStr, helpDistanceInt, helpDistanceStr) -> {
            // Own-destination mode stores only the typed text. The recommendation fields stay
            // untouched, so switching back to recommend mode keeps them.
            if (!helpBoolean) {
                binding.content1LocationDestinationText1.setText(self);
                binding.content1LocationDestinationText2.setText("");
                binding.content1LocationDestinationText2.setVisibility(View.VISIBLE);
                destSelfStr = self;
            } else {
                // The second line shows how many likes were chosen, formatted through
                // plan_route_dest_like.
                int destHelpLikeSize = selfStr.size();
                binding.content1LocationDestinationText1.setText(helpDistanceStr);
                binding.content1LocationDestinationText2.setText(String.format(getString(R.string.plan_route_dest_like), destHelpLikeSize));
                binding.content1LocationDestinationText2.setVisibility(View.VISIBLE);
                destHelpDistanceInt = helpDistanceInt;
                destHeLpDistanceStr = helpDistanceStr;
                destHelpLikeIntList = selfInt;
                destHelpLikeListStr = selfStr;
            }

            // The mode flag is set after either branch. It decides which destination fields the
            // page 1 check, confirmOrder and createOrder read.
            destHelpBoolean = helpBoolean;
        });
        bottomDestDialog.show();
    }

    /**
     * 出行日期
     */
    private void switchStartDate() {
        // The layout is inflated here and handed to BottomDateStartDialog as its content view.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_plan_route_date_start, null, false);
        String time;
        // With no time chosen yet, the dialog opens at 09:00.
        if (TextUtils.isEmpty(startTimeStr)) {
            time = "09:00";
        } else {
            time = startTimeStr;
        }
        BottomDateStartDialog bottomDateStartDialog = new BottomDateStartDialog(this, view, startDateDate, time);
        bottomDateStartDialog.setOnClickListener((date, time1) -> {
            // A null date leaves every start-date field and label unchanged.
            if (date != null) {
                startDateDate = date;
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTime(date);
                binding.content2StartYear.setText(String.format(getString(R.string.plan_route_date_year), nowCalendar.get(Calendar.YEAR)));
                // Calendar.MONTH is zero-based, hence the +1. For example, a date in March gives
                // MONTH 2 and is shown as 3.
                binding.content2StartMonthAndDay.setText(String.format(getString(R.string.plan_route_date_monthAndDay), nowCalendar.get(Calendar.MONTH) + 1, nowCalendar.get(Calendar.DATE)));
                binding.content2StartWeekAndTime.setText(String.format("%s %s", DateUtils.getWeekDay(nowCalendar.get(Calendar.DAY_OF_WEEK)), time1));
                startTimeStr = time1;
            }
        });
        bottomDateStartDialog.show();
    }

    /**
     * 费用计算
     */
    private void computationalCost() {
        // Fixed 49 per day. For example, 3 days gives "147", which confirmOrder later copies to
        // the summary price.
        allPrice = String.valueOf(allDays * 49);
        binding.allPrice.setText(allPrice);
    }

    /**
     * 交通方式
     */
    private void switchTraffic() {
        BottomTrafficDialog bottomTrafficDialog = new BottomTrafficDialog(this, trafficFarInt, trafficNearInt);
        bottomTrafficDialog.setOnClickListener((far, near, price) -> {
            // An empty label keeps the previous text and trafficStr. The two codes are overwritten
            // on every callback.
            if (!TextUtils.isEmpty(price)) {
                binding.content1TrafficText.setText(price);
                trafficStr = price;
            }
            trafficFarInt = far;
            trafficNearInt = near;
        }).show();
    }

    /**
     * 切换位置
     */
    private void switchLocation(int id) {
        // The clicked view id travels to SelectCityActivity as the "view" extra.
        Intent intent = new Intent(this, SelectCityActivity.class);
        intent.putExtra("view", id);
        intentActivityResult.launch(intent);
    }

    /**
     * Registered as a field initializer, so registration happens during construction. AndroidX
     * requires registerForActivityResult to be called before the activity is started.
     */
    ActivityResultLauncher<Intent> intentActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick or a missing result leaves the start text unchanged. The
                    // page 1 check then still sees the old value or the placeholder.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        String areaSelect = result.getData().getStringExtra("result_data");
                        binding.content1LocationStartText.setText(areaSelect);
                    }
                }
            });

    /**
     * 天数增减
     *
     * @param id 1为增加，其他为减少
     */
    private void daysIncreaseOrReduce(int id) {
        // Range 1..30. At 30, an increase only shows a toast and returns, so neither the label nor
        // the price changes.
        if (id == 1) {
            if (allDays >= 30) {
                showToast("超过30天的规划行程请联系客服下单");
                return;
            }
            allDays++;
        } else {
            if (allDays <= 1) {
                showToast("规划天数不能低于1天");
                return;
            }
            allDays--;
        }
        // Runs only after a successful change. Both rejected branches return before reaching it.
        binding.content2DaysNumber.setText(String.format(Locale.CHINA, "%d天", allDays));
        // 重新计算费用
        computationalCost();
    }

    /**
     * 增减人数
     */
    private void numberIncreaseOrReduce(int now, int other, TextView nowTv, int id, int type) {
        // now and other are copies of the fields. The matching field is written back at the end,
        // chosen by type (1 = adults, otherwise children).
        boolean nextStep = true;
        if (id == R.id.content2_adult_increase || id == R.id.content2_nonage_increase) {
            now += 1;
            // The cap applies to adults plus children. For example, 7 adults and 3 children:
            // adding a child gives 4 + 7 = 11 > 10, which is rejected.
            if (now + other > 10) {
                nextStep = false;
                showToast("人数超过10人请使用定制服务");
            }
        } else if (id == R.id.content2_adult_reduce || id == R.id.content2_nonage_reduce) {
            now -= 1;
            // Adults stop at 1 with a toast. Children stop at 0 by returning silently.
            if (now < 1 && id == R.id.content2_adult_reduce) {
                nextStep = false;
                showToast("成年人的数量不可以低于1哦");
            } else if (now < 0) {
                return;
            }
        }
        // A rejected increase or a blocked adult decrease skips both the field update and the
        // label update.
        if (nextStep) {
            if (type == 1)
                adultNumber = now;
            else
                nonageNumber = now;
            nowTv.setText(String.valueOf(now));
        }
    }

    /**
     * 切换页面
     */
    private void switchPager(boolean add) {
        // add true means forward (next), false means back. Back on page 1 finishes the activity.
        switch (nowPager) {
            case 1:
                // 出发地规划页
                if (add) {
                    // Page 1 needs a real start city (not the placeholder), a destination for the
                    // active mode, and a far-travel choice before it moves on.
                    String startCity = String.valueOf(binding.content1LocationStartText.getText());
                    if (TextUtils.isEmpty(startCity) || startCity.equals("出发地")) {
                        showToast("您还没选择出发城市");
                        return;
                    }
                    // && binds tighter than ||. This rejects either own mode with empty text or
                    // recommend mode with no likes.
                    if (!destHelpBoolean && TextUtils.isEmpty(destSelfStr)
                            || destHelpBoolean && destHelpLikeIntList.size() < 1) {
                        //判断是否选择目的地
                        showToast("您还没选择目的地");
                        return;
                    }
                    if (trafficFarInt == 0) {
                        showToast("您还没选择交通方式");
                        return;
                    }
                    // Copied only here, so a city picked later without pressing next is never used
                    // by the order.
                    startCityStr = startCity;
                    binding.btnBack.setImageResource(R.drawable.icon_back);
                    binding.priceContent.setVisibility(View.VISIBLE);
                    binding.btnHelp.setImageResource(R.drawable.icon_close);
                    // On page 2 the back icon becomes "back" and the help icon becomes "close".
                    // openHelp then asks for confirmation instead of showing help.
                    switchContent(R.raw.plan_route2, binding.content1, binding.content2, 66);
                    nowPager = 2;
                } else {
                    finish();
                }
                break;
            case 2:
                // 人数和日期页
                if (add) {
                    // Page 2 requires a start date. The time can stay null, and confirmOrder
                    // appends whatever startTimeStr holds.
                    if (startDateDate == null) {
                        showToast("您还没选择出发日期");
                        return;
                    }
                    switchContent(R.raw.plan_route3, binding.content2, binding.content3, 75);
                    nowPager = 3;
                } else {
                    // Returning to page 1 restores the close and help icons and hides the price
                    // bar, matching initView.
                    binding.btnBack.setImageResource(R.drawable.icon_close);
                    binding.btnHelp.setImageResource(R.drawable.icon_help);
                    binding.priceContent.setVisibility(View.INVISIBLE);
                    switchContent(R.raw.plan_route1, binding.content2, binding.content1, 33);
                    nowPager = 1;
                }
                break;
            case 3:
                // 规划设置页
                if (add) {
                    // Entering page 4 hides the price bar and rebuilds the summary through
                    // confirmOrder from the current fields.
                    switchContent(R.raw.plan_route4, binding.content3, binding.content4, 100);
                    binding.btnNext.setText("确认无误，下单");
                    binding.priceContent.setVisibility(View.INVISIBLE);
                    // Called on every entry to page 4, so edits made after going back are
                    // reflected.
                    confirmOrder();
                    nowPager = 4;
                } else {
                    switchContent(R.raw.plan_route2, binding.content3, binding.content2, 66);
                    nowPager = 2;
                }
                break;
            case 4:
                // 确认订单页
                if (add) {
                    // On page 4, next submits the order. nowPager stays 4, and the response
                    // callback decides which screen opens.
                    createOrder();
                } else {
                    switchContent(R.raw.plan_route3, binding.content4, binding.content3, 75);
                    binding.btnNext.setText("下一步");
                    binding.priceContent.setVisibility(View.VISIBLE);
                    nowPager = 3;
                }
                break;
        }
    }

    /**
     * 切换不同模块
     */
    private void switchContent(int id, ConstraintLayout hideContent, ConstraintLayout showContent, int progress) {
        // Cancelling first stops the old animation before the new raw resource starts playing.
        binding.animationView.cancelAnimation();
        binding.animationView.setAnimation(id);
        binding.animationView.playAnimation();
        hideContent.setVisibility(View.GONE);
        showContent.setVisibility(View.VISIBLE);
        binding.progress.setProgress(progress);
    }

    /**
     * 创建行程规划订单
     */
    private void createOrder() {
        // Login and user info are checked before showLoading, so these early returns leave no
        // dialog open.
        if (!UserManger.isLogin()) {
            showToast("未登录，请登陆后再试");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        if (!UserManger.checkInfo()) {
            showToast("用户信息错误，请重新登录后再试");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Shown before the request and closed in onFinished of the callback.
        showLoading();

        String orderStartCity = startCityStr;
        String orderTraffic = trafficStr;
        // For example, 2 adults and 1 child gives "2成人1儿童". With no children, only "2成人".
        String orderPopulation = adultNumber + "成人";
        if (nonageNumber > 0) {
            orderPopulation = orderPopulation + nonageNumber + "儿童";
        }
        // The null second argument is passed straight to DateUtils.dateToString. confirmOrder
        // formats the date the same way.
        String orderStartDate = DateUtils.dateToString(startDateDate, null);
        String orderStartTime = startTimeStr;
        String orderDays = String.valueOf(allDays);
        boolean orderDestIsRecommend = destHelpBoolean;
        StringBuilder orderSetting = new StringBuilder();
        // Recommend mode joins the likes with "、". For example, likes A, B, C give
        // "距离范围：…。喜好设置：A、B、C".
        if (orderDestIsRecommend) {
            orderSetting.append("距离范围：").append(destHeLpDistanceStr).append("。喜好设置：");
            for (int i = 0; i < destHelpLikeListStr.size(); i++) {
                if (i != 0) {
                    orderSetting.append("、");
                }
                orderSetting.append(destHelpLikeListStr.get(i));
            }
        } else {
            orderSetting.append("目的地：").append(destSelfStr).append("。");
        }
        // 住宿设置
        String orderHotelSetting;
        // Builds the same hotel text as confirmOrder: star and price together, either one alone,
        // or a "no standard" wording.
        if (hotelSelect) {
            if (hotelStarInt > 0 && hotelPriceInt > 0) {
                orderHotelSetting = hotelStarStr + "，住宿标准：" + hotelPriceStr;
            } else {
                if (hotelStarInt > 0) {
                    orderHotelSetting = hotelStarStr;
                } else {
                    if (hotelPriceInt > 0) {
                        orderHotelSetting = hotelPriceStr;
                    } else {
                        orderHotelSetting = "需要规划，不设置标准";
                    }
                }
            }
        } else {
            orderHotelSetting = "不需要规划酒店";
        }
        // 饮食设置
        String orderFoodSetting;
        // Food text uses the same rules as the summary. The no-standard wording here differs from
        // confirmOrder's "不设置餐标及忌口".
        if (foodSelect) {
            if (foodSelectInt > 0 && !TextUtils.isEmpty(foodDieteticStr)) {
                orderFoodSetting = foodSelectStr + "，忌口：" + foodDieteticStr;
            } else {
                if (foodSelectInt > 0) {
                    orderFoodSetting = foodSelectStr;
                } else {
                    if (!TextUtils.isEmpty(foodDieteticStr)) {
                        orderFoodSetting = "忌口：" + foodDieteticStr;
                    } else {
                        orderFoodSetting = "需要规划，不设置餐标和忌口";
                    }
                }
            }
        } else {
            orderFoodSetting = "不需要规划饮食";
        }

        // The endpoint is the order base URL from HttpManger plus a fixed path.
        RequestParams requestParams = new RequestParams(HttpManger.getOrderUrl() + "create_new_plan_route_order");
        requestParams.addBodyParameter("user_id", UserManger.getUserId());
        // 订单信息
        requestParams.addBodyParameter("order_type", "旅行线路规划");
        requestParams.addBodyParameter("order_name", orderStartCity + "出发" + orderDays + "天旅游线路规划");
        // 行程信息
        requestParams.addBodyParameter("order_start_city", orderStartCity);
        requestParams.addBodyParameter("order_traffic", orderTraffic);
        requestParams.addBodyParameter("order_population", orderPopulation);
        requestParams.addBodyParameter("order_days", orderDays);
        requestParams.addBodyParameter("order_start_date", orderStartDate);
        requestParams.addBodyParameter("order_start_time", orderStartTime);
        // order_date carries the same string as order_start_date.
        requestParams.addBodyParameter("order_date", orderStartDate);
        // 规划设置
        requestParams.addBodyParameter("order_dest_is_recommend", String.valueOf(orderDestIsRecommend));
        requestParams.addBodyParameter("order_dest_setting", String.valueOf(orderSetting));
        requestParams.addBodyParameter("order_hotel_setting", orderHotelSetting);
        requestParams.addBodyParameter("order_food_setting", orderFoodSetting);
        // 来源类型
        requestParams.addBodyParameter("client_name", "android");

        // xUtils posts the body parameters and delivers the response as a JSONObject to the
        // callbacks below.
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // On success, reads result.order_info and opens CashierActivity. order_type 1
                // marks the order as route planning.
                if (result.optBoolean("state")) {
                    try {
                        JSONObject data = result.getJSONObject("result");
                        JSONObject orderInfo = data.getJSONObject("order_info");
                        Intent intent = new Intent(PlanRouteActivity.this, CashierActivity.class);
                        intent.putExtra("order_name", orderInfo.optString("order_name"));
                        intent.putExtra("order_id", orderInfo.optString("order_id"));
                        intent.putExtra("order_price", orderInfo.optString("order_price"));
                        intent.putExtra("order_create_time", orderInfo.optLong("order_create_time"));
                        intent.putExtra("order_type", 1); // 线路规划
                        startActivity(intent);
                    } catch (JSONException e) {
                        // A malformed success body opens no screen. The toast tells the user to
                        // pay from the order centre.
                        showToast("跳转至收银台失败，请前往订单中心支付");
                    }
                } else {
                    // Every failure shows the server message. Only code 100 also opens
                    // OrderDetailsRouteActivity with result.order_id.
                    showToast(result.optString("msg"));
                    switch (result.optInt("code")) {
                        case 100:
                            try {
                                showToast(result.optString("msg"));
                                Intent intent = new Intent(PlanRouteActivity.this, OrderDetailsRouteActivity.class);
                                JSONObject data = result.getJSONObject("result");
                                intent.putExtra("order_id", data.getString("order_id"));
                                startActivity(intent);
                            } catch (JSONException e) {
                                // 跳转失败
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only toasts. The wizard stays on page 4, so next can submit
                // again.
                showToast("网络出错啦");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                //取消
            }

            @Override
            public void onFinished() {
                // Closes the dialog opened by showLoading whichever way the request ended.
                closeLoading();
            }
        });
    }

    /**
     * 显示Loading
     */
    protected void showLoading() {
        // Dismisses and drops any earlier dialog first, so repeated calls never stack dialogs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * 隐藏Loading
     */
    protected void closeLoading() {
        // The null check makes calling this with no dialog showing a no-op.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 确认订单
     */
    private void confirmOrder() {
        //设置出发地
        binding.content4StartCityText.setText(startCityStr);
        //设置目的地
        String fourDestOrRangeText;
        String fourRangeText;
        // Recommend mode always reads the first like. Two likes are joined with "和", and three
        // become "A、B和C". For any other size only the first like is shown.
        if (destHelpBoolean) {
            fourDestOrRangeText = destHeLpDistanceStr;
            fourRangeText = destHelpLikeListStr.get(0);
            if (destHelpLikeListStr.size() == 2) {
                fourRangeText = fourRangeText + "和" + destHelpLikeListStr.get(1);
            } else if (destHelpLikeListStr.size() == 3) {
                fourRangeText = fourRangeText + "、" + destHelpLikeListStr.get(1) + "和" + destHelpLikeListStr.get(2);
            }
            binding.content4ViaOrLikeTitle.setText("您的喜好设置：");
            binding.content4ViaOrLikeText.setText(fourRangeText);
            binding.content4ViaOrLikeTitle.setVisibility(View.VISIBLE);
            binding.content4ViaOrLikeText.setVisibility(View.VISIBLE);
            // The variable is reused as the title text once the likes line has been written.
            fourRangeText = "规划目的地范围：";
        } else {
            fourDestOrRangeText = destSelfStr;
            binding.content4ViaOrLikeTitle.setVisibility(View.GONE);
            binding.content4ViaOrLikeText.setVisibility(View.GONE);
            fourRangeText = "目的地：";
        }
        binding.content4DestOrRangeTitle.setText(fourRangeText);
        binding.content4DestOrRangeText.setText(fourDestOrRangeText);
        //设置交通工具
        if (TextUtils.isEmpty(trafficStr)) {
            trafficStr = "动车高铁";
        }
        binding.content4TrafficText.setText(trafficStr);
        //设置出行人群信息
        if (nonageNumber > 0) {
            // For example, 2 adults and 1 child gives "2个成年人和1个儿童，共3个人". With no children it gives
            // "共2个成年人".
            fourDestOrRangeText = adultNumber + "个成年人和" + nonageNumber + "个儿童，共" + (adultNumber + nonageNumber) + "个人";
        } else {
            fourDestOrRangeText = "共" + adultNumber + "个成年人";
        }
        binding.content4PeopleText.setText(fourDestOrRangeText);
        //设置出发日期
        fourDestOrRangeText = DateUtils.dateToString(startDateDate, null) + " " + startTimeStr;
        // Date and time are joined first. For example, 3 days gives "<date> <time> 出发，共 3 天".
        binding.content4TimeText.setText(String.format(Locale.CHINA, "%s 出发，共 %d 天", fourDestOrRangeText, allDays));
        binding.content4Days.setText(String.valueOf(allDays));
        //设置规划住宿
        if (hotelSelect) {
            if (hotelStarInt > 0 && hotelPriceInt > 0) {
                fourDestOrRangeText = hotelStarStr + "，住宿标准：" + hotelPriceStr;
            } else {
                if (hotelStarInt > 0) {
                    fourDestOrRangeText = hotelStarStr;
                } else {
                    if (hotelPriceInt > 0) {
                        fourDestOrRangeText = hotelPriceStr;
                    } else {
                        fourDestOrRangeText = "需要规划，不设置标准";
                    }
                }
            }
        } else {
            fourDestOrRangeText = "不需要规划酒店";
        }
        // Same four-way hotel text as createOrder, shown in the summary.
        binding.content4HotelText.setText(fourDestOrRangeText);
        //设置规划饮食
        if (foodSelect) {
            if (foodSelectInt > 0 && !TextUtils.isEmpty(foodDieteticStr)) {
                fourDestOrRangeText = foodSelectStr + "，忌口：" + foodDieteticStr;
            } else {
                if (foodSelectInt > 0) {
                    fourDestOrRangeText = foodSelectStr;
                } else {
                    if (!TextUtils.isEmpty(foodDieteticStr)) {
                        fourDestOrRangeText = "忌口：" + foodDieteticStr;
                    } else {
                        fourDestOrRangeText = "不设置餐标及忌口";
                    }
                }
            }
        } else {
            fourDestOrRangeText = "不需要规划饮食";
        }
        // Food summary. An enabled flag with nothing set shows "不设置餐标及忌口".
        binding.content4FoodText.setText(fourDestOrRangeText);
        //设置成交价格
        fourDestOrRangeText = allPrice;
        // Shows allPrice as last set by computationalCost, or "49" if the days were never changed.
        binding.content4Price.setText(fourDestOrRangeText);
    }

    /**
     * 点击事件
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Adult and child buttons share one method. The other count is passed along so the
            // limit of 10 covers both.
            int id = v.getId();
            if (id == R.id.btn_back) {
                switchPager(false);
            } else if (id == R.id.btn_next) {
                switchPager(true);
            } else if (id == R.id.btn_help) {
                openHelp();
            } else if (id == R.id.content2_adult_increase || id == R.id.content2_adult_reduce) {
                // type 1 routes the result back into adultNumber. The nonage call below uses 2 for
                // nonageNumber.
                numberIncreaseOrReduce(adultNumber, nonageNumber, binding.content2AdultNumber, id, 1);
            } else if (id == R.id.content2_nonage_increase || id == R.id.content2_nonage_reduce) {
                numberIncreaseOrReduce(nonageNumber, adultNumber, binding.content2NonageNumber, id, 2);
            } else if (id == R.id.content1_location_start_btn) {
                // 开启地址搜索页面
                switchLocation(id);
            } else if (id == R.id.content1_location_destination_btn) {
                // 显示目的地的BottomDialog
                switchDestLocation();
            } else if (id == R.id.content1_traffic_btn) {
                // 选择交通方式
                switchTraffic();
            } else if (id == R.id.content2_date_start_btn) {
                // 选择出行日期
                switchStartDate();
            } else if (id == R.id.content2_days_increase) {
                // 天数加一
                daysIncreaseOrReduce(1);
            } else if (id == R.id.content2_days_reduce) {
                // 天数减一
                daysIncreaseOrReduce(2);
            } else if (id == R.id.content3_hotel_need) {
                // 是否需要规划住宿
                setHotelAndFoodCheck(hotelSelect, 1, binding.content3HotelCheck, binding.content3Hotel);
            } else if (id == R.id.content3_food_need) {
                // 是否需要规划饮食
                setHotelAndFoodCheck(foodSelect, 2, binding.content3FoodCheck, binding.content3Food);
            } else if (id == R.id.content3_hotel) {
                // 规划酒店
                switchHotel();
            } else if (id == R.id.content3_food) {
                // 规划饮食
                switchFood();
            }
        }
    }

    /**
     * 设置全面屏
     */
    private void setStatusBar() {
        //设置为沉浸式
        StatusBarUtils.setTranslucentStatus(this);
        //如果MIUI、Flyme设置状态栏暗色图标成功，修改状态栏颜色
        //否则状态栏颜色保持默认白色，由于状态栏为白色则标记修改失败
        boolean miuiSetting = StatusBarUtils.setStatusBarDarkTheme(this, true);
        // If dark status bar icons could not be set, a status bar colour of ARGB 0x55000000 (alpha
        // 0x55 over black) is used instead.
        if (!miuiSetting) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * 返回事件
     */
    @Override
    public void onBackPressed() {
        //返回键覆写
        switchPager(false);
    }
}
