/*
 * Expense-book screen: a two-column grid of books and, for a tapped book, a detail view with its
 * records list and a statistics tab of per-category totals and a pie chart. Books and records live
 * in two database tables, reached through AccountingDBHelper, which each operation opens, uses and
 * closes again. The open book is tracked by showDataIndex, an index into the in-memory book list.
 * Each record add, edit or delete also rewrites that book's stored total and then recomputes the
 * statistics from the records held in memory. Books and records load newest first, and new ones
 * are inserted at position 0 to keep that order.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityAccountingBookBinding;
import com.telvazo.taketrip.datebase.AccountingDBHelper;
import com.telvazo.taketrip.datebase.AccountingInfo;
import com.telvazo.taketrip.datebase.AccountingItemInfo;
import com.telvazo.taketrip.recycler.adapter.AccountingItemListAdapter;
import com.telvazo.taketrip.recycler.adapter.AccountingListAdapter;
import com.telvazo.taketrip.recycler.adapter.ItemSwipeTouchCallBack;
import com.telvazo.taketrip.ui.BottomAccountingAddNew;
import com.telvazo.taketrip.ui.BottomAccountingAddNewBook;
import com.telvazo.taketrip.utils.DateUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Both the book grid and the detail view sit in one layout and are switched by visibility;
 * isShowDetails decides whether back closes the details or leaves the screen.
 */
public class AccountingActivity extends BaseActivity {

    private ActivityAccountingBookBinding binding;
    private Activity mActivity;

    //记账本列表
    private final ArrayList<AccountingInfo> recyclerBeans = new ArrayList<>();
    /**
     * Built in initView around recyclerBeans; its click listener is what opens a book's detail
     * view.
     */
    private AccountingListAdapter recyclerAdapter;

    //记账记录列表
    private final ArrayList<AccountingItemInfo> itemRecyclerBeans = new ArrayList<>();
    /**
     * Shows only the records of the book currently open; initItemRecyclerData clears and refills
     * its list each time a book is opened.
     */
    private AccountingItemListAdapter itemRecyclerAdapter;

    //数据库
    private AccountingDBHelper mDBHelper;

    /**
     * Index in recyclerBeans of the open book, or -1 when none is open; the record operations read
     * the open book through it, and closeDetailsPage resets it.
     */
    private int showDataIndex = -1;
    //是否打开了详情页
    private boolean isShowDetails = false;

    private String TAG = "ASDASD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountingBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mActivity = this;
        setStatusBar();
        // initView runs after setContentView because it wires the bound lists and loads the books
        // from the database straight away; initClick then attaches the buttons and tab listener.
        initView();
        initClick();
    }

    private void initClick() {

        MyClickListener listener = new MyClickListener();
        binding.btnBack.setOnClickListener(listener);
        binding.btnAddBook.setOnClickListener(listener);
        binding.btnAddAccounting.setOnClickListener(listener);
        binding.btnItemEdit.setOnClickListener(listener);
        binding.btnDelete.setOnClickListener(listener);

        //选项卡选择监听
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the records list and its add button, tab 1 shows the statistics;
                // each branch returns early when the wanted view is already in place.
                if (tab.getPosition() == 0) {
                    if (binding.layoutStatistics.getVisibility() == View.GONE) return;
                    binding.btnAddAccounting.setVisibility(View.VISIBLE);
                    binding.layoutStatistics.setVisibility(View.GONE);
                    binding.recyclerItem.setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    if (binding.layoutStatistics.getVisibility() == View.VISIBLE) return;
                    binding.btnAddAccounting.setVisibility(View.GONE);
                    binding.recyclerItem.setVisibility(View.GONE);
                    binding.layoutStatistics.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

    }




    //删除记账本
    private void delAccountBook() {
        new AlertDialog.Builder(this)
                .setTitle("删除账本")
                .setMessage("您确定要删除该账本吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定删除", (dialogInterface, i) -> {

                    // The helper is created on first use and reused; every write is wrapped in
                    // openWriteLink and closeLink.
                    if (mDBHelper == null) mDBHelper = new AccountingDBHelper(this, 1);
                    mDBHelper.openWriteLink();
                    // The book row is deleted by its id and then every record whose bookId
                    // matches, so no records are left for a book that no longer exists.
                    mDBHelper.delete("id="+recyclerBeans.get(showDataIndex).id, "accounting");
                    mDBHelper.delete("bookId="+recyclerBeans.get(showDataIndex).id, "accounting_item");
                    mDBHelper.closeLink();

                    // The list removal still uses showDataIndex; closeDetailsPage sets it to -1,
                    // so it has to run after this step.
                    recyclerBeans.remove(showDataIndex);
                    recyclerAdapter.notifyItemRemoved(showDataIndex);

                    //关闭详情页
                    closeDetailsPage();

                }).show();
    }


    //编辑一个记账记录
    private void editAccounting(AccountingItemInfo item, int index) {
        // The old amount is captured before the sheet is shown, so the book total can be adjusted
        // by the difference once the edit is saved.
        int itemPrice = item.price;
        BottomAccountingAddNew bottom = new BottomAccountingAddNew(this, item);
        bottom.setOnClickListener(itemInfo -> {
            //更新数据库
            if (mDBHelper == null) mDBHelper = new AccountingDBHelper(this, 1);
            mDBHelper.openWriteLink();
            mDBHelper.update(itemInfo);

            // Only a changed amount touches the book. Example: book total 100, record changed from
            // 30 to 50, giving 100 - 30 + 50 = 120, which is written to the database and shown.
            if (itemPrice != itemInfo.price) {
                //说明需更新这本账本的总价格
                AccountingInfo info = recyclerBeans.get(showDataIndex);
                info.price = info.price - itemPrice + itemInfo.price;
                mDBHelper.update(info);
                //更新页面总价格显示
                binding.itemPrice.setText(String.valueOf(info.price));
                recyclerBeans.get(showDataIndex).price = info.price;
                recyclerAdapter.notifyItemChanged(showDataIndex);
            }
            mDBHelper.closeLink();

            // The edited record replaces the old one at the same list position, so the row keeps
            // its place.
            itemRecyclerBeans.set(index, itemInfo);
            itemRecyclerAdapter.notifyItemChanged(index);

            //刷新图表数据
            refreshChart();
        });
        bottom.show();
    }

    //删除一个记账项弹窗
    private void delAccountAlert(int index) {
        // Cancelling, by button or by dismissing, calls notifyItemChanged so the row that was
        // swiped away is drawn back in place; confirming deletes it instead.
        new AlertDialog.Builder(this)
                .setTitle("删除")
                .setMessage("您确定要删除这一条记账记录吗？")
                .setNegativeButton("取消", (dialogInterface, i) -> itemRecyclerAdapter.notifyItemChanged(index))
                .setOnCancelListener(dialogInterface -> itemRecyclerAdapter.notifyItemChanged(index))
                .setPositiveButton("确定删除", (dialogInterface, i) -> delOneAccount(index)).show();
    }

    //删除其中一个记账记录
    private void delOneAccount(int index) {
        //删除
        AccountingItemInfo item = itemRecyclerBeans.get(index);
        if (mDBHelper == null) mDBHelper = new AccountingDBHelper(this, 1);
        mDBHelper.openWriteLink();
        mDBHelper.delete("id=" + item.id, "accounting_item");
        //更新当前账本总价格
        AccountingInfo info = recyclerBeans.get(showDataIndex);
        // The record's amount is subtracted from the open book's total before the book row is
        // rewritten. Example: total 120, record 50, new total 70.
        info.price -= item.price;
        mDBHelper.update(info);
        mDBHelper.closeLink();
        //更新页面总价格显示
        binding.itemPrice.setText(String.valueOf(info.price));
        // The in-memory list is changed only after the database writes, and the index from the
        // swipe is used for both removal and notification.
        itemRecyclerBeans.remove(index);
        itemRecyclerAdapter.notifyItemRemoved(index);
        recyclerBeans.get(showDataIndex).price = info.price;
        recyclerAdapter.notifyItemChanged(showDataIndex);

        // Once the last record is gone the placeholder is shown and the statistics are reset
        // before the method returns.
        if (itemRecyclerBeans.size() == 0) {
            binding.itemNoData.setVisibility(View.VISIBLE);
            binding.itemNoDataText.setText("您还没有记账记录，点击按钮添加记账");
            refreshChart();
            return;
        }
        //刷新图表数据
        refreshChart();
    }

    //添加一个记账记录
    private void addOneAccounting() {
        // Records belong to a book, so nothing is added while showDataIndex is -1.
        if (showDataIndex < 0) {
            showToast("请先选择记账本再添加记账");
            return;
        }
        AccountingInfo item = recyclerBeans.get(showDataIndex);
        AccountingItemInfo info = new AccountingItemInfo();
        // The new record is tied to the open book by its id as text and stamped with the current
        // time before the sheet opens.
        info.book_id = String.valueOf(item.id);
        info.date = DateUtils.longStampToString(System.currentTimeMillis());
        BottomAccountingAddNew bottom = new BottomAccountingAddNew(this, info);
        bottom.setOnClickListener(itemInfo -> {

            if (mDBHelper == null)
                mDBHelper = new AccountingDBHelper(this, 1);
            mDBHelper.openWriteLink();
            long l = mDBHelper.insert(itemInfo, "accounting_item");
            // When insert returns -1 the record keeps its initial id; otherwise the new row id
            // becomes the record's id for later edits and deletes.
            if (l != -1) itemInfo.id = (int) l;
            // The book total grows by the new amount and is saved in the same open link as the
            // insert.
            item.price += itemInfo.price;

            mDBHelper.update(item);
            mDBHelper.closeLink();

            //更新页面总价格显示
            binding.itemPrice.setText(String.valueOf(item.price));
            // The size is read before the insert so a list that was empty can drop its
            // placeholder.
            int data = itemRecyclerBeans.size();
            // Position 0 matches the newest-first order used when records are loaded.
            itemRecyclerBeans.add(0, itemInfo);
            itemRecyclerAdapter.notifyItemInserted(0);
            recyclerBeans.get(showDataIndex).price = item.price;
            recyclerAdapter.notifyItemChanged(showDataIndex);
            if (data == 0) {
                binding.itemNoData.setVisibility(View.GONE);
            }
            //刷新图表数据
            refreshChart();

        });
        bottom.show();
    }


    //编辑当前记账本
    private void editAccountingBook() {
        // Reads the open book through showDataIndex, so a book must be open when the edit button
        // is pressed.
        AccountingInfo info = recyclerBeans.get(showDataIndex);
        BottomAccountingAddNewBook bottom = new BottomAccountingAddNewBook(mActivity, info.title, info.img);
        bottom.setOnClickListener((title, img, isSave) -> {
            // When the sheet reports isSave as false, nothing is written.
            if (!isSave) return;
            if (mDBHelper == null)
                mDBHelper = new AccountingDBHelper(AccountingActivity.this, 1);
            mDBHelper.openWriteLink();
            info.title = title;
            info.img = img;
            // Title and image are changed on the list's own book object and saved; only the title
            // is pushed to the header text.
            mDBHelper.update(info);
            mDBHelper.closeLink();

            binding.itemName.setText(title);
            recyclerBeans.get(showDataIndex).title = title;
            recyclerAdapter.notifyItemChanged(showDataIndex);

        });
        bottom.show();
    }


    //添加记账本，先打开弹窗输入名称，再点击确定
    private void addOneAccountingBook() {
        // The sheet starts with an empty title and an image value of 1.
        BottomAccountingAddNewBook bottom = new BottomAccountingAddNewBook(this, "", 1);
        bottom.setOnClickListener((title, img, isSave) -> {
            //添加
            if (mDBHelper == null)
                mDBHelper = new AccountingDBHelper(this, 1);
            mDBHelper.openWriteLink();
            AccountingInfo info = new AccountingInfo();
            info.title = title;
            info.create_date = DateUtils.longStampToString(System.currentTimeMillis());
            // A new book starts with a total of 0; records added later raise it.
            info.price = 0;
            info.img = img;
            long l = mDBHelper.insert(info, "accounting");
            if (l != -1) info.id = (int) l;
            mDBHelper.closeLink();

            // Inserted first, in line with the newest-first query in initLocationData.
            recyclerBeans.add(0, info);
            recyclerAdapter.notifyItemInserted(0);
            // A size of 1 after the insert means the list was empty, so the "no books" placeholder
            // is hidden.
            if (recyclerBeans.size() == 1) {
                binding.noData.setVisibility(View.GONE);
            }
        });
        bottom.show();
    }


    private void initView() {
        //记账本列表
        recyclerAdapter = new AccountingListAdapter(recyclerBeans);
        // Books are shown in two vertical staggered columns.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(recyclerAdapter);
        // Tapping a book switches to its detail view: the add-book button gives way to delete, the
        // back icon changes, the header is filled and its records are loaded.
        recyclerAdapter.setOnItemClickListener((info, position) -> {
            binding.btnAddBook.setVisibility(View.GONE);
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnBack.setImageResource(R.drawable.icon_back);
            // The adapter position becomes the open-book index used by every record operation
            // until the details are closed.
            showDataIndex = position;
            binding.itemName.setText(info.title);
            binding.itemCreateDate.setText(info.create_date);
            binding.itemPrice.setText(String.valueOf(info.price));
            binding.recyclerView.setVisibility(View.GONE);
            isShowDetails = true;
            initItemRecyclerData();
        });

        //记账列表
        itemRecyclerAdapter = new AccountingItemListAdapter(itemRecyclerBeans);
        binding.recyclerItem.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerItem.setNestedScrollingEnabled(false);
        binding.recyclerItem.setAdapter(itemRecyclerAdapter);

        // A tap on a record passes the record and its position to editAccounting.
        itemRecyclerAdapter.setOnItemClickListener(this::editAccounting);

        //列表滑动删除功能
        ItemSwipeTouchCallBack itemTouchHelperCallBack = new ItemSwipeTouchCallBack();
        // Swiping a record row opens the delete confirmation through myTouchCallBack; swiping is
        // enabled and dragging disabled for this list.
        itemTouchHelperCallBack.setOnItemTouchListener( new myTouchCallBack());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallBack);
        itemTouchHelper.attachToRecyclerView(binding.recyclerItem);
        itemTouchHelperCallBack.setSwipe(true);
        itemTouchHelperCallBack.setDrag(false);

        //加载记账本信息
        initLocationData();

        // Only chart styling is set here; slice data is supplied by initItemRecyclerData and
        // refreshChart.
        initPieChart();

    }

    /**
     * Reloads the open book's records from the database, then computes per-category totals and the
     * pie slices from them, and shows the detail content.
     */
    private void initItemRecyclerData() {
        itemRecyclerBeans.clear();
        if (mDBHelper == null)
            mDBHelper = AccountingDBHelper.getInstance(this, 1);
        mDBHelper.openReadLink();
        // Records are selected by the open book's numeric id, newest first.
        List infoList = mDBHelper.query("bookId=" + recyclerBeans.get(showDataIndex).id + " order by id desc", "accounting_item");
        mDBHelper.closeLink();
        itemRecyclerBeans.addAll(infoList);
        // An empty book shows the placeholder text; otherwise any earlier placeholder is hidden.
        if (itemRecyclerBeans.size() == 0) {
            binding.itemNoData.setVisibility(View.VISIBLE);
            binding.itemNoDataText.setText("您还没有记账记录，点击按钮添加记账");
        }else binding.itemNoData.setVisibility(View.GONE);
        itemRecyclerAdapter.notifyDataSetChanged();
        //算出所有的记账类型所占百分比


        int priceCanyin = 0;
        int priceZhusu = 0;
        int priceGouwu = 0;
        int priceMenpiao = 0;
        int priceLufei = 0;
        int priceYule = 0;
        int priceQita = 0;
        int priceAll = 0;
        // Every record adds to priceAll, but only the seven listed types add to a category, so a
        // record of any other type raises the total without raising a category.
        for (int i = 0; i < itemRecyclerBeans.size(); i++) {
            AccountingItemInfo info=itemRecyclerBeans.get(i);
            priceAll += info.price;
            // A switch on a String throws NullPointerException for a null type, so every record
            // needs a type.
            switch (info.type) {
                case "餐饮":
                    priceCanyin += info.price;
                    break;
                case "住宿":
                    priceZhusu += info.price;
                    break;
                case "购物":
                    priceGouwu += info.price;
                    break;
                case "门票":
                    priceMenpiao += info.price;
                    break;
                case "路费":
                    priceLufei += info.price;
                    break;
                case "娱乐":
                    priceYule += info.price;
                    break;
                case "其他":
                    priceQita += info.price;
                    break;
            }
        }

        // The totals are shown even when all are zero.
        binding.priceAll.setText(String.valueOf(priceAll));
        binding.priceCanyin.setText(String.valueOf(priceCanyin));
        binding.priceZhusu.setText(String.valueOf(priceZhusu));
        binding.priceGouwu.setText(String.valueOf(priceGouwu));
        binding.priceMenpiao.setText(String.valueOf(priceMenpiao));
        binding.priceLufei.setText(String.valueOf(priceLufei));
        binding.priceYule.setText(String.valueOf(priceYule));
        binding.priceQita.setText(String.valueOf(priceQita));

        // With no spending there is nothing to divide, so the chart is cleared and only the
        // content area is shown.
        if (priceAll == 0) {
            binding.pieChart.clear();
            binding.itemContent.setVisibility(View.VISIBLE);
            return;
        }

        PieChart pieChart = binding.pieChart;
        ArrayList<PieEntry> entries = new ArrayList<>();

        // Each category is turned into an integer percent string of the total. Example: 1, 1 and 1
        // out of 3 give "33%" each.
        String strCanyin = getPercentage(priceCanyin, priceAll);
        String strZhusu = getPercentage(priceZhusu, priceAll);
        String strGouwu = getPercentage(priceGouwu, priceAll);
        String strMenpiao = getPercentage(priceMenpiao, priceAll);
        String strLufei = getPercentage(priceLufei, priceAll);
        String strYule = getPercentage(priceYule, priceAll);
        String strQita = getPercentage(priceQita, priceAll);

        //去掉末尾“%”
        String showStrCanyin = strCanyin.substring(0, strCanyin.length() - 1);
        String showStrZhusu = strZhusu.substring(0, strZhusu.length() - 1);
        String showStrGouwu = strGouwu.substring(0, strGouwu.length() - 1);
        String showStrMenpiao = strMenpiao.substring(0, strMenpiao.length() - 1);
        String showStrLufei = strLufei.substring(0, strLufei.length() - 1);
        String showStrYule = strYule.substring(0, strYule.length() - 1);
        String showStrQita = strQita.substring(0, strQita.length() - 1);

        // The stripped number becomes the slice value and the label carries the same percent for
        // the legend; with 1 of 3 the value is 33 and the label "餐饮 33%". All seven entries are
        // always added, empty ones with value 0.
        entries.add(new PieEntry(Float.parseFloat(showStrCanyin), "餐饮 "+showStrCanyin + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrZhusu), "住宿 "+showStrZhusu + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrGouwu), "购物 "+showStrGouwu + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrMenpiao), "门票 "+showStrMenpiao + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrLufei), "路费 "+showStrLufei + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrYule), "娱乐 "+showStrYule + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrQita), "其他 "+showStrQita + "%"));

        // The seven colors are applied in entry order, so each category keeps the same color
        // between refreshes.
        PieDataSet pieDataSet = new PieDataSet(entries, null);
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setSelectionShift(4f);

        pieDataSet.setColors(ContextCompat.getColor(this, R.color.pieChartColor1),
                ContextCompat.getColor(this, R.color.pieChartColor2),
                ContextCompat.getColor(this, R.color.pieChartColor3),
                ContextCompat.getColor(this, R.color.pieChartColor4),
                ContextCompat.getColor(this, R.color.pieChartColor5),
                ContextCompat.getColor(this, R.color.pieChartColor6),
                ContextCompat.getColor(this, R.color.pieChartColor7));

        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(12);

        // Because initPieChart turns on percent values, the chart passes each slice's share of the
        // sum of the entries here, not the entry itself. Example: three slices of 33 each arrive
        // as about 33.333332 and are shown as "33.33%"; a zero slice returns "" so no text is
        // drawn.
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) return "";
                String s;
                try {
                    String str = String.valueOf(value);
                    // The float is first made into its decimal string so BigDecimal rounds the
                    // printed value to two places half up.
                    BigDecimal bigDecimal = new BigDecimal(str).setScale(2, RoundingMode.HALF_UP);
                    float f = bigDecimal.floatValue();
                    s = f + "%";
                } catch (Exception e) {
                    s = "";
                }
                return s;
            }
        });
        pieChart.setData(pieData);
        // Clearing the highlight stops a slice selected on the earlier data from staying
        // highlighted on the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        // The detail content becomes visible only after the chart has its data.
        binding.itemContent.setVisibility(View.VISIBLE);
    }



    /**
     * Same totals and slices as initItemRecyclerData, recomputed from the records in memory after
     * an add, edit or delete. When the total is zero it returns after updating the numbers and
     * clearing the chart.
     */
    private void refreshChart() {
        int priceCanyin = 0;
        int priceZhusu = 0;
        int priceGouwu = 0;
        int priceMenpiao = 0;
        int priceLufei = 0;
        int priceYule = 0;
        int priceQita = 0;
        int priceAll = 0;
        // Uses the records already in itemRecyclerBeans, so it does not query the database.
        for (int i = 0; i < itemRecyclerBeans.size(); i++) {
            AccountingItemInfo info=itemRecyclerBeans.get(i);
            priceAll += info.price;
            // The cases are in a different order from initItemRecyclerData but map each type to
            // the same total; unknown types again count only in priceAll.
            switch (info.type) {
                case "住宿":
                    priceZhusu += info.price;
                    break;
                case "其他":
                    priceQita += info.price;
                    break;
                case "娱乐":
                    priceYule += info.price;
                    break;
                case "购物":
                    priceGouwu += info.price;
                    break;
                case "路费":
                    priceLufei += info.price;
                    break;
                case "门票":
                    priceMenpiao += info.price;
                    break;
                case "餐饮":
                    priceCanyin += info.price;
                    break;
                default:
                    break;
            }
        }

        binding.priceAll.setText(String.valueOf(priceAll));
        binding.priceCanyin.setText(String.valueOf(priceCanyin));
        binding.priceZhusu.setText(String.valueOf(priceZhusu));
        binding.priceGouwu.setText(String.valueOf(priceGouwu));
        binding.priceMenpiao.setText(String.valueOf(priceMenpiao));
        binding.priceLufei.setText(String.valueOf(priceLufei));
        binding.priceYule.setText(String.valueOf(priceYule));
        binding.priceQita.setText(String.valueOf(priceQita));

        // Unlike initItemRecyclerData, this path does not change itemContent's visibility, since
        // the detail view is already showing.
        if (priceAll == 0) {
            binding.pieChart.clear();
            return;
        }

        PieChart pieChart = binding.pieChart;
        ArrayList<PieEntry> entries = new ArrayList<>();

        String strCanyin = getPercentage(priceCanyin, priceAll);
        String strZhusu = getPercentage(priceZhusu, priceAll);
        String strGouwu = getPercentage(priceGouwu, priceAll);
        String strMenpiao = getPercentage(priceMenpiao, priceAll);
        String strLufei = getPercentage(priceLufei, priceAll);
        String strYule = getPercentage(priceYule, priceAll);
        String strQita = getPercentage(priceQita, priceAll);

        //去掉末尾“%”
        String showStrCanyin = strCanyin.substring(0, strCanyin.length() - 1);
        String showStrZhusu = strZhusu.substring(0, strZhusu.length() - 1);
        String showStrGouwu = strGouwu.substring(0, strGouwu.length() - 1);
        String showStrMenpiao = strMenpiao.substring(0, strMenpiao.length() - 1);
        String showStrLufei = strLufei.substring(0, strLufei.length() - 1);
        String showStrYule = strYule.substring(0, strYule.length() - 1);
        String showStrQita = strQita.substring(0, strQita.length() - 1);

        entries.add(new PieEntry(Float.parseFloat(showStrCanyin), "餐饮 "+showStrCanyin + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrZhusu), "住宿 "+showStrZhusu + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrGouwu), "购物 "+showStrGouwu + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrMenpiao), "门票 "+showStrMenpiao + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrLufei), "路费 "+showStrLufei + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrYule), "娱乐 "+showStrYule + "%"));
        entries.add(new PieEntry(Float.parseFloat(showStrQita), "其他 "+showStrQita + "%"));

        PieDataSet pieDataSet = new PieDataSet(entries, null);
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setSelectionShift(4f);

        pieDataSet.setColors(ContextCompat.getColor(this, R.color.pieChartColor1),
                ContextCompat.getColor(this, R.color.pieChartColor2),
                ContextCompat.getColor(this, R.color.pieChartColor3),
                ContextCompat.getColor(this, R.color.pieChartColor4),
                ContextCompat.getColor(this, R.color.pieChartColor5),
                ContextCompat.getColor(this, R.color.pieChartColor6),
                ContextCompat.getColor(this, R.color.pieChartColor7));

        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(12);

        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) return "";
                String s;
                try {
                    String str = String.valueOf(value);
                    BigDecimal bigDecimal = new BigDecimal(str).setScale(2, RoundingMode.HALF_UP);
                    float f = bigDecimal.floatValue();
                    s = f + "%";
                } catch (Exception e) {
                    s = "";
                }
                return s;
            }
        });
        // Replacing the data and calling invalidate redraws the chart with the new slices.
        pieChart.setData(pieData);

        pieChart.highlightValues(null);

        pieChart.invalidate();


    }

    //初始化图表样式
    private void initPieChart() {
        PieChart pieChart = binding.pieChart;
        // Percent mode makes the chart show each slice as a share of the sum of all slice values,
        // which the value formatter relies on.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setText("");
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateX(0);

        // Slice labels are not drawn on the pie; the category names and percents appear in the
        // legend from each entry's label.
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(10f);

        // A hole of 42 percent radius in the widget's white, with a translucent black ring at 31
        // percent that the hole covers.
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(42f);
        pieChart.setHoleColor(ContextCompat.getColor(this, R.color.colorWhite));

        // No center text is drawn.
        pieChart.setDrawCenterText(false);
        pieChart.setCenterText("");
        pieChart.setCenterTextSize(10);
        pieChart.setCenterTextColor(Color.RED);

        pieChart.setTransparentCircleRadius(31f);
        pieChart.setTransparentCircleColor(Color.BLACK);
        pieChart.setTransparentCircleAlpha(50);

        // The start angle is fixed at 20 degrees and the user cannot rotate the pie.
        pieChart.setRotationAngle(20f);
        pieChart.setRotationEnabled(false);

        pieChart.setExtraOffsets(12f, 0, 12f, 0);

        // A vertical legend with square markers is placed at the center right, outside the pie,
        // with horizontal offsets leaving room for it.
        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        legend.setYOffset(0f);
        legend.setXOffset(15f);
        legend.setYEntrySpace(8f);

        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(12f);
        legend.setTextSize(12f);
        legend.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        legend.setFormToTextSpace(6f);

        legend.setDrawInside(false);
        legend.setWordWrapEnabled(false);
    }


    //计算被除数占除数的百分比，结果为整数百分比字符串
    private String getPercentage(int dividend, int divisor) {
        // A zero divisor returns "0%", so the result always ends in "%", which callers strip.
        if (divisor == 0) return "0%";
        // The ratio is rounded to two places before formatting, and "#%" multiplies by 100 with no
        // decimals. Example: 2 of 3 gives 0.6666667, rounded to 0.67, shown as "67%".
        float temp = (float) dividend / divisor;
        BigDecimal bigDecimal = new BigDecimal(temp).setScale(2, RoundingMode.HALF_UP);
        double f1 = bigDecimal.doubleValue();
        DecimalFormat df = new DecimalFormat("#%");
        String strPercent = df.format(f1);
        return strPercent;
    }

    //关闭详情页
    private void closeDetailsPage() {
        binding.btnAddBook.setVisibility(View.VISIBLE);
        binding.btnDelete.setVisibility(View.GONE);
        binding.btnBack.setImageResource(R.drawable.icon_close);
        // Clearing the index and the flag sends the next back press to finish and blocks record
        // actions until a book is opened again.
        showDataIndex = -1;
        isShowDetails = false;
        // When the statistics tab is showing, tab 0 is selected and the records view restored, so
        // the next book opens on its records list.
        if (binding.tabLayout.getSelectedTabPosition() == 1) {
            Objects.requireNonNull(binding.tabLayout.getTabAt(0)).select();
            binding.layoutStatistics.setVisibility(View.GONE);
            binding.btnAddAccounting.setVisibility(View.VISIBLE);
            binding.recyclerItem.setVisibility(View.VISIBLE);
        }
        binding.itemContent.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // After the last book is deleted the "no books" placeholder is shown.
        if (recyclerBeans.size() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataText.setText("您还没有记账本，请添加记账本");
        }
    }


    //初始化列表数据
    private void initLocationData() {
        if (mDBHelper == null)
            mDBHelper = AccountingDBHelper.getInstance(this, 1);
        mDBHelper.openReadLink();
        // Loads every book with a positive id, newest first, into the list handed to the adapter.
        List infoList = mDBHelper.query("id > 0 order by id desc", "accounting");
        mDBHelper.closeLink();
        recyclerBeans.addAll(infoList);

        if (recyclerBeans.size() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataText.setText("您还没有记账本，请添加记账本");
        }
        // The list was empty before this load, so the whole range is reported as inserted from
        // position 0.
        recyclerAdapter.notifyItemRangeInserted(0, recyclerBeans.size());
    }


    //按钮点击监听
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Buttons are told apart by view id; back closes the detail view when one is open and
            // otherwise finishes the activity.
            int id = v.getId();
            if (id == R.id.btn_back) {
                if (isShowDetails) {
                    closeDetailsPage();
                } else finish();
            } else if (id == R.id.btn_add_book) {
                addOneAccountingBook();
            } else if (id == R.id.btn_add_accounting) {
                addOneAccounting();
            } else if (id == R.id.btn_item_edit) {
                editAccountingBook();
            } else if (id == R.id.btn_delete) {
                delAccountBook();
            }
        }
    }

    /**
     * 监听记账列表的滑动删除
     */
    private class myTouchCallBack implements ItemSwipeTouchCallBack.OnItemTouchListener{

        @Override
        public void onSwiped(int position) {
            // The swiped row is not deleted here; the dialog decides and puts the row back when
            // cancelled.
            delAccountAlert(position);
        }

        /**
         * Left empty; initView turns dragging off for the records list.
         */
        @Override
        public void onMove(int oldPosition, int newPosition) {

        }
    }


    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the back button: close the details first,
        // leave only from the book grid.
        if (isShowDetails) {
            closeDetailsPage();
        } else super.onBackPressed();
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // When the dark-status-bar call returns false, a fixed translucent color is set on the
        // status bar instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases its view references once the activity is destroyed.
        binding = null;
    }
}
