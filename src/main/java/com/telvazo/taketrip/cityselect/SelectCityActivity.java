/*
 * Shows a searchable city list and returns the picked name to the caller as the activity result.
 * onCreate must build the SearchResultBean list from the cities array before initViews hands that
 * same list to the adapter and the decoration. filterData later rebuilds the list in place from
 * the text typed into filterEdit. A list row, a hot-city button, the back button and the Back key
 * all end in returnCity.
 */
package com.telvazo.taketrip.cityselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivitySelectCityBinding;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 省市查询界面
 */
@SuppressWarnings("FieldCanBeLocal")
public class SelectCityActivity extends BaseActivity {

    /**
     * Flat resource array read in pairs, where elements i and i + 1 describe one city. Its length
     * must be even, because the loops read i + 1.
     */
    private String[] cityArray;
    /**
     * Shared by reference with the adapter and the decoration, so it is only cleared and refilled
     * in place.
     */
    private final ArrayList<SearchResultBean> mSearchResultBeanList = new ArrayList<>();

    private ActivitySelectCityBinding binding;

    private CityAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                ActivitySelectCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();

        initCityInfo();
        initViews();
        initClicks();
    }

    private void initCityInfo() {
        cityArray = getResources().getStringArray(R.array.cities);
        ArrayList<String> groups = new ArrayList<>();
        // Sentinel that makes the first pair start a group, unless its group is itself "0". Each
        // group change flags the new bean as first in its group and the previous bean as last in
        // its group. For example, groups A, A, B flag items 0 and 2 as first and item 1 as last.
        String lastGroup = "0";
        for (int i = 0; i < cityArray.length; i += 2) {
            SearchResultBean searchResultBean = new SearchResultBean(cityArray[i], cityArray[i + 1], false, false);
            if (!searchResultBean.getGroup().equals(lastGroup)) {//新分组
                searchResultBean.setIsFirstInGroup(true);
                groups.add(searchResultBean.getGroup());
                if (i > 0) { //前一组的最后一项
                    mSearchResultBeanList.get(mSearchResultBeanList.size() - 1).setIsLastInGroup(true);
                }
                lastGroup = searchResultBean.getGroup();
            }
            mSearchResultBeanList.add(searchResultBean);
        }
        binding.citySideBar.setIndexText(groups);
    }

    private void initViews() {
        int colorBreak = ContextCompat.getColor(this, R.color.colorBreak);
        cityAdapter = new CityAdapter(SelectCityActivity.this, mSearchResultBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectCityActivity.this);

        binding.cityList.setAdapter(cityAdapter);
        binding.cityList.setLayoutManager(linearLayoutManager);
        binding.cityList.addItemDecoration(new CityItemDecoration(mSearchResultBeanList, colorBreak));

        // Touching an index letter scrolls so the first row of that group sits at the top. A
        // letter with no matching group returns -1 and is ignored.
        binding.citySideBar.setOnTouchLetterChangedListener(letter -> {
            int position = cityAdapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        binding.citySideBar.setOnTextPositionChangedListener(new SideBar.OnTextPositionChangedListener() {
            @Override
            public void onTextPositionChanged(String text, int y) {
                binding.citySectionText.setVisibility(View.VISIBLE);
                // Centers the floating label on the touched letter. y is measured within the side
                // bar, so the bar's top is added and half the label's height is subtracted. The
                // cast requires citySectionText to sit in a RelativeLayout.
                int top = binding.citySideBar.getTop() + y - binding.citySectionText.getHeight() / 2;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.citySectionText.getLayoutParams();
                params.topMargin = top;
                binding.citySectionText.setLayoutParams(params);
                binding.citySectionText.setText(text);
            }

            @Override
            public void onActionUp() {
                binding.citySectionText.setVisibility(View.INVISIBLE);
            }
        });

        binding.filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String src = String.valueOf(s);
                filterData(src.toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // position indexes the current list, which may be filtered.
        cityAdapter.setOnItemClickListener((view, position) -> returnCity(mSearchResultBeanList.get(position).getCityName()));
    }

    private void initClicks() {
        MyClickListener listener = new MyClickListener();

        binding.btnBack.setOnClickListener(listener);
        binding.hot1.setOnClickListener(listener);
        binding.hot2.setOnClickListener(listener);
        binding.hot3.setOnClickListener(listener);
        binding.hot4.setOnClickListener(listener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_back) {
                returnCity(null);
            } else if (id == R.id.hot_1 || id == R.id.hot_2 || id == R.id.hot_3 || id == R.id.hot_4) {
                // A hot-city button returns its own label text as the city.
                String string = String.valueOf(((TextView) view).getText());
                returnCity(string);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press (repeat count 0) cancels. The event is consumed, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnCity(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void returnCity(String city) {
        Intent intent = new Intent();
        // A null city means cancel: the caller gets RESULT_CANCELED and an intent with no extra.
        // Otherwise it gets RESULT_OK with the name under "result_data".
        if (city != null) {
            intent.putExtra("result_data", city);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED, intent);
        }
        finish();
    }

    /**
     * 过滤数据，需要处理两种情况
     * 1.过滤内容为中文
     * 2.过滤内容为拼音
     */
    private void filterData(String text) {
        String[] cities;
        if (!TextUtils.isEmpty(text)) {
            List<String> list = new ArrayList<>();
            // A query containing a character in the isHasChinese range is matched against the
            // first element of each pair, and any other query against the second. For example, a
            // query with no such characters checks cityArray[1], [3], [5] and so on. Matching
            // pairs are copied whole.
            int offset = isHasChinese(text) ? 0 : 1;
            //noinspection ConstantConditions
            for (int i = 0; i < this.cityArray.length; i += 2) {
                if (cityArray[i + offset].contains(text)) {
                    list.add(cityArray[i]);
                    list.add(cityArray[i + 1]);
                }
            }
            cities = list.toArray(new String[0]);
            // The side index is hidden while a query is active. An empty query restores the full
            // array and shows the index again.
            binding.citySideBar.setVisibility(View.INVISIBLE);
        } else {
            cities = cityArray;
            binding.citySideBar.setVisibility(View.VISIBLE);
        }
        updateCityList(cities);
    }

    /**
     * 更新City_list
     */
    private void updateCityList(String[] citys) {
        // Sets the group flags the same way initCityInfo does, but leaves the side index letters
        // unchanged.
        mSearchResultBeanList.clear();
        String lastGroup = "0";
        for (int i = 0; i < citys.length; i += 2) {
            SearchResultBean searchResultBean = new SearchResultBean(citys[i], citys[i + 1], false, false);
            if (!searchResultBean.getGroup().equals(lastGroup)) {
                searchResultBean.setIsFirstInGroup(true);
                if (i > 0) {
                    mSearchResultBeanList.get(mSearchResultBeanList.size() - 1).setIsLastInGroup(true);
                }
                lastGroup = searchResultBean.getGroup();
            }
            mSearchResultBeanList.add(searchResultBean);
        }
        cityAdapter.notifyDataSetChanged();
        // An empty result shows cityNoData instead of rows.
        if (mSearchResultBeanList.size() == 0) {
            binding.cityNoData.setVisibility(View.VISIBLE);
        } else {
            binding.cityNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 判断字符串是否包含中文
     */
    public static boolean isHasChinese(String s) {
        // find() succeeds as soon as one character in the range appears anywhere in s, so mixed
        // text counts.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(s);

        if (m.find()) {
            return true;
        }
        return false;
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // If the dark status bar theme cannot be applied, a fixed color is set instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
