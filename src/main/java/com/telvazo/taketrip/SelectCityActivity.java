/*
 * Lets the user pick a city and returns it to the caller as the activity result. The city resource
 * is a flat array read in pairs and turned into SearchResultBean rows, with each group change
 * marking first and last items. The same list instance feeds CityAdapter, CityItemDecoration and
 * the row click handler. Typing in the filter box rebuilds that list in place from matching pairs,
 * and the side bar jumps to a group's first row. Every exit path (row tap, hot city, back button,
 * back key) goes through returnCity, which sets the result and finishes.
 */
package com.telvazo.taketrip;

import android.app.AlertDialog;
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

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivitySelectCityBinding;
import com.telvazo.taketrip.location.CityAdapter;
import com.telvazo.taketrip.location.CityItemDecoration;
import com.telvazo.taketrip.location.SearchResultBean;
import com.telvazo.taketrip.location.SideBar;
import com.telvazo.taketrip.ui.SnackBarDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectCityActivity extends BaseActivity {

    private ActivitySelectCityBinding binding;


    private CityAdapter cityAdapter;

    private AlertDialog mPermissionDialog;

    private String[] cityArray;

    /**
     * Shared by reference with the adapter and the item decoration, so it is only cleared and
     * refilled, never reassigned; a new list would leave both showing stale rows.
     */
    private final ArrayList<SearchResultBean> mSearchResultBeanList = new ArrayList<>();

    private int locationState;

    private SnackBarDialog mSnackBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        // Must run before initViews, which hands mSearchResultBeanList to the adapter and
        // decoration.
        initCityInfo();
        initViews();
        initClicks();
    }


    /**
     * Reads R.array.cities as pairs, with elements i and i+1 forming one city, so the array needs
     * an even length or cityArray[i+1] goes out of bounds. A group change starts a new section:
     * the new row is marked first-in-group, its group text is appended to the side bar index, and
     * the row added just before it is marked last-in-group.
     */
    private void initCityInfo() {
        cityArray = getResources().getStringArray(R.array.cities);
        ArrayList<String> indexText = new ArrayList<>();
        // Sentinel compared with the first row's group, so the first row opens a section unless
        // its group is exactly "0".
        String temp = "0";
        SearchResultBean city;
        for (int i = 0; i < cityArray.length; i += 2) {
            city = new SearchResultBean(cityArray[i], cityArray[i+1],false,false);
            // Example: groups A, A, B give rows A(first), A(last), B(first), and the side bar
            // index becomes [A, B].
            if (!city.getGroup().equals(temp)) {
                city.setIsFirstInGroup(true);
                indexText.add(city.getGroup());
                if (i > 0) {
                    // 上一组的最后一项
                    mSearchResultBeanList.get(mSearchResultBeanList.size() - 1)
                            .setIsLastInGroup(true);
                }
                temp = city.getGroup();
            }
            mSearchResultBeanList.add(city);
        }
        binding.citySideBar.setIndexText(indexText);
    }

    private void initViews() {
        int dividerColor = ContextCompat.getColor(this,R.color.colorBreak);
        cityAdapter = new CityAdapter(this, mSearchResultBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.cityList.setAdapter(cityAdapter);
        binding.cityList.setLayoutManager(manager);

        binding.cityList.addItemDecoration(new CityItemDecoration(mSearchResultBeanList,dividerColor));
        binding.citySideBar.setOnTouchLetterChangedListener(selectStr -> {
            // Uses the first character of the touched index text; -1 means no row starts that
            // section, so the list does not move.
            int position = cityAdapter.getPositionForSection(selectStr.charAt(0));
            if (position != -1) {
                // Offset 0 puts the section's first row at the top of the list rather than just
                // scrolling it into view.
                manager.scrollToPositionWithOffset(position, 0);
            }
        });
        binding.citySideBar.setOnTextPositionChangedListener(new SideBar.OnTextPositionChangedListener() {
            @Override
            public void onTextPositionChanged(String text, int state) {
                binding.citySectionText.setVisibility(View.VISIBLE);
                // 提示字母与侧边栏中被触摸的位置居中对齐
                int t = binding.citySideBar.getTop() + state - binding.citySectionText.getHeight() / 2;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.citySectionText.getLayoutParams();
                lp.topMargin = t;
                binding.citySectionText.setLayoutParams(lp);
                binding.citySectionText.setText(text);
            }

            @Override
            public void onActionUp() {
                // INVISIBLE rather than GONE keeps the hint's layout slot for the next touch.
                binding.citySectionText.setVisibility(View.INVISIBLE);
            }
        });

        binding.filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = String.valueOf(s);
                // Filters on every keystroke using lowercased text, so a match against the second
                // element of a pair ignores case only where that data is itself lowercase.
                filterData(content.toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cityAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes the shared list, which matches the adapter's rows even after
            // filtering because both hold the same instance.
            SearchResultBean bean = mSearchResultBeanList.get(position);
            returnCity(bean.getCityName());
        });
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
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.btn_back) {
                // The back button cancels, the same as the hardware back key.
                returnCity(null);
            } else if (id == R.id.hot_1) {
                // Hot city views are TextViews; their displayed text is returned as the chosen
                // city name.
                String name = String.valueOf(((TextView) v).getText());
                returnCity(name);
            } else if (id == R.id.hot_2) {
                String name = String.valueOf(((TextView) v).getText());
                returnCity(name);
            } else if (id == R.id.hot_3) {
                String name = String.valueOf(((TextView) v).getText());
                returnCity(name);
            } else if (id == R.id.hot_4) {
                String name = String.valueOf(((TextView) v).getText());
                returnCity(name);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first key-down of a press, so holding the key
        // does not trigger the call again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnCity(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A null name yields RESULT_CANCELED with an empty Intent; any other name yields RESULT_OK
     * with the name under "result_data".
     */
    private void returnCity(String result) {
        Intent data = new Intent();
        if (result != null) {
            data.putExtra("result_data", result);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }


    /**
     * Non-empty text keeps each pair whose first element (when isHasChinese finds a match in the
     * text) or second element contains the text, copying both elements so updateCityList can pair
     * them again. The side bar is hidden while filtering because its index describes the full
     * list; empty text restores cityArray and shows the side bar.
     */
    private void filterData(String s) {
        String[] cities = null;
        if (!TextUtils.isEmpty(s)) {
            List<String> filterList = new ArrayList<>();
            int j = 0;
            // 输入含中文时匹配每组第一项，否则匹配第二项
            j   = isHasChinese(s) ? 0 : 1;
            for (int i = 0; i < cityArray.length; i += 2) {
                if (cityArray[i + j].contains(s)) {
                    filterList.add(cityArray[i]);
                    filterList.add(cityArray[i + 1]);
                }
            }
            cities = filterList.toArray(new String[0]);
            binding.citySideBar.setVisibility(View.INVISIBLE);
        } else {
            cities = cityArray;
            binding.citySideBar.setVisibility(View.VISIBLE);
        }
        updateCityList(cities);
    }

    /**
     * 判断字符串是否包含中文字符
     */
    public static boolean isHasChinese(String s) {
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(s);
        if (matcher.find()) {
            return true;
        }
        return false;
    }


    /**
     * The parameter shadows the cityArray field and receives either the full array or the filtered
     * pairs. First and last-in-group flags are rebuilt the same way as in initCityInfo, but the
     * side bar index is left untouched.
     */
    private void updateCityList(String[] cityArray) {
        mSearchResultBeanList.clear();
        SearchResultBean city;
        String temp = "0";
        for (int i = 0; i < cityArray.length; i += 2) {
            city = new SearchResultBean(cityArray[i], cityArray[i + 1], false, false);
            if (!city.getGroup().equals(temp)) {
                city.setIsFirstInGroup(true);
                if (i > 0) {
                    // 上一组的最后一项
                    mSearchResultBeanList.get(mSearchResultBeanList.size() - 1)
                            .setIsLastInGroup(true);
                }
                temp = city.getGroup();
            }
            mSearchResultBeanList.add(city);
        }
        // The adapter is notified after refilling so it re-reads the shared list; an empty result
        // shows the no-data view instead.
        cityAdapter.notifyDataSetChanged();
        if (mSearchResultBeanList.size() == 0) {
            binding.cityNoData.setVisibility(View.VISIBLE);
        } else {
            binding.cityNoData.setVisibility(View.GONE);
        }
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // When dark status bar icons are not supported, the status bar falls back to the ARGB
        // colour 0x55000000, a semi-transparent black.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
