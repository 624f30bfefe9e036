/*
 * Shows a bottom sheet that totals a list of trip cash-book entries by category and draws each
 * category's share as a donut pie chart. The constructor does all the work in a fixed order. It
 * sets the content view and expands the sheet, then styles the chart. It then sums the entries,
 * writes the seven category totals and the grand total into text fields, and feeds per-category
 * percentages to the chart. The list is read only during construction, so later changes to it do
 * not reach the sheet, and the cancel button only dismisses it.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.beans.TripBookBean;
import com.telvazo.taketrip.databinding.DialogTripCashbookStatisticsBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SheetCashBookStatistics extends BottomSheetDialog {
    /**
     * Inflated in a field initializer, which runs after the super constructor returns, so the
     * dialog's layout inflater is already available here.
     */
    private final DialogTripCashbookStatisticsBinding binding = DialogTripCashbookStatisticsBinding.inflate(getLayoutInflater());
    private final List<TripBookBean> mData;
    private PieChart pieChart;
    private final Context context;

    /**
     * The context field is assigned before initPieChart and initPieChartData because both resolve
     * colour resources through it.
     */
    public SheetCashBookStatistics(@NonNull Context context, List<TripBookBean> mData) {
        super(context);
        this.setContentView(binding.getRoot());
        // setContentView must come first because the root only gets its bottom-sheet parent once
        // the content is set. STATE_EXPANDED with skipCollapsed makes the sheet open at full
        // height, and dragging it down hides it instead of stopping at a peek height.
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        this.context = context;
        this.mData = mData;
        initPieChart();
        initPieChartData();
        initClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initClick() {
        binding.cancel.setOnClickListener(v -> dismiss());
    }


    private void initPieChart() {
        pieChart = binding.pieChart;
        pieChart.setUsePercentValues(true); //使用百分比模式显示
        Description description = pieChart.getDescription();
        description.setText("");
        pieChart.setHighlightPerTapEnabled(true); //设置选中是否放大
        // A zero-length animation, so the chart appears at once instead of sweeping in.
        pieChart.animateX(0);
        pieChart.setDrawEntryLabels(false); //隐藏标签
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(10);
        pieChart.setDrawHoleEnabled(true); //空心饼状图
        pieChart.setHoleRadius(36); //空心半径
        pieChart.setHoleColor(ContextCompat.getColor(context, R.color.colorWhite)); //空心的颜色
        pieChart.setDrawCenterText(false); //不绘制中心文字
        pieChart.setCenterText("");
        pieChart.setCenterTextSize(10);
        pieChart.setCenterTextColor(Color.RED); //设置中心文字颜色
        pieChart.setTransparentCircleRadius(31); //半透明圈
        pieChart.setTransparentCircleColor(Color.BLACK); //半透明圈颜色
        pieChart.setTransparentCircleAlpha(50); //半透明圈透明度
        pieChart.setRotationAngle(20); //初始转动角度
        pieChart.setRotationEnabled(true); //是否允许旋转
        // Adds horizontal room around the donut; the legend configured below sits outside the
        // chart area on the right, centred vertically, one entry per row.
        pieChart.setExtraOffsets(12.f, 0.f, 12.f, 0.f);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(true); //显示图例
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setYOffset(0f);
        legend.setXOffset(15f);
        legend.setYEntrySpace(8f);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(12f);
        legend.setTextSize(12f);
        legend.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        legend.setFormToTextSpace(6f);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(false);
    }

    /**
     * Returns part as a percentage of all, rounded half up to two decimals: 30 of 120 gives 25.0
     * and 1 of 3 gives 33.33. A zero total returns 0 directly, because 0/0 is NaN and
     * BigDecimal.valueOf rejects NaN with a NumberFormatException.
     */
    private float getPercentage(double part, double all) {
        if (all == 0) return 0.0f;
        BigDecimal result = BigDecimal.valueOf(part / all * 100.0d).setScale(2, RoundingMode.HALF_UP);
        return result.floatValue();
    }

    /**
     * BigDecimal.valueOf works from the double's shortest decimal string, so 0.1 + 0.2
     * (0.30000000000000004) prints as "0.30". NaN or infinite amounts throw NumberFormatException.
     */
    public static String formatAmount(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private void initPieChartData() {
        double foodTotal = 0;
        double hotelTotal = 0;
        double shoppingTotal = 0;
        double ticketTotal = 0;
        double trafficTotal = 0;
        double diversionTotal = 0;
        double otherTotal = 0;
        double sumTotal = 0;
        // Every price adds to sumTotal, including entries whose type matches none of the seven
        // literals. Those entries fall to the default branch and belong to no category, so the
        // category percentages can then add up to less than 100.
        for (int i = 0; i < mData.size(); i++) {
            TripBookBean bookBean = mData.get(i);
            double price = bookBean.getBook_price();
            sumTotal = sumTotal + price;
            // A null book type throws a NullPointerException here, since a switch on a String
            // calls hashCode on it.
            switch (bookBean.getBook_type()) {
                case "餐饮":
                    foodTotal = foodTotal + price;
                    break;
                case "住宿":
                    hotelTotal = hotelTotal + price;
                    break;
                case "购物":
                    shoppingTotal = shoppingTotal + price;
                    break;
                case "门票":
                    ticketTotal = ticketTotal + price;
                    break;
                case "交通":
                    trafficTotal = trafficTotal + price;
                    break;
                case "娱乐":
                    diversionTotal = diversionTotal + price;
                    break;
                case "其他":
                    otherTotal = otherTotal + price;
                    break;
                default:
                    break;
            }
        }
        // Totals are rounded half up to two decimals and printed in plain form, e.g. "0.00", never
        // in exponent form.
        binding.total.setText(formatAmount(sumTotal));
        binding.priceFood.setText(formatAmount(foodTotal));
        binding.priceHotel.setText(formatAmount(hotelTotal));
        binding.priceShopping.setText(formatAmount(shoppingTotal));
        binding.priceTicket.setText(formatAmount(ticketTotal));
        binding.priceTraffic.setText(formatAmount(trafficTotal));
        binding.priceDiversion.setText(formatAmount(diversionTotal));
        binding.priceOther.setText(formatAmount(otherTotal));
        List<PieEntry> pieEntryList = new ArrayList<>();
        float percentageFood = getPercentage(foodTotal, sumTotal);
        float percentageHotel = getPercentage(hotelTotal, sumTotal);
        float percentageShopping = getPercentage(shoppingTotal, sumTotal);
        float percentageTicket = getPercentage(ticketTotal, sumTotal);
        float percentageTraffic = getPercentage(trafficTotal, sumTotal);
        float percentageDiversion = getPercentage(diversionTotal, sumTotal);
        float percentageOther = getPercentage(otherTotal, sumTotal);
        // Entries are added in a different order from the text fields above, and setColors assigns
        // colours by entry order: pieChartColor1 goes to this first entry, pieChartColor2 to the
        // second, and so on. Reordering these lines changes which colour each category gets. Zero
        // categories still get an entry, so the legend always lists all seven. The label
        // concatenates the float, so 25.0f reads "25.0%" there, while the slice text from the
        // formatter reads "25.00%".
        pieEntryList.add(new PieEntry(percentageFood, "餐饮 " + percentageFood + "%"));
        pieEntryList.add(new PieEntry(percentageTicket, "门票 " + percentageTicket + "%"));
        pieEntryList.add(new PieEntry(percentageTraffic, "交通 " + percentageTraffic + "%"));
        pieEntryList.add(new PieEntry(percentageHotel, "住宿 " + percentageHotel + "%"));
        pieEntryList.add(new PieEntry(percentageShopping, "购物 " + percentageShopping + "%"));
        pieEntryList.add(new PieEntry(percentageDiversion, "娱乐 " + percentageDiversion + "%"));
        pieEntryList.add(new PieEntry(percentageOther, "其他 " + percentageOther + "%"));
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, null);
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(1f);
        pieDataSet.setColors(
                ContextCompat.getColor(context, R.color.pieChartColor1),
                ContextCompat.getColor(context, R.color.pieChartColor2),
                ContextCompat.getColor(context, R.color.pieChartColor3),
                ContextCompat.getColor(context, R.color.pieChartColor4),
                ContextCompat.getColor(context, R.color.pieChartColor5),
                ContextCompat.getColor(context, R.color.pieChartColor6),
                ContextCompat.getColor(context, R.color.pieChartColor7));
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(12);
        // With percent values enabled, the chart passes this formatter each slice's share of the
        // entry sum rather than the raw entry value.
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Zero slices get no text, so empty categories leave no stray "0.00%" on the
                // chart.
                if (value == 0.0f) {
                    return "";
                }
                // A fixed locale keeps the decimal separator a dot whatever the device settings.
                return String.format(Locale.CHINA, "%.2f", value) + "%";
            }
        });
        pieChart.setData(pieData);
        // Clears any highlighted slice before invalidate redraws the chart with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


}
