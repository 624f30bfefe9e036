/*
 * Turns clicking on or off for every tab of a TabLayout by walking the children of its first
 * child, the strip that holds the tab views.
 */
package com.telvazo.taketrip.utils;

import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutUtil {

    /**
     * 设置 TabLayout 的标签能否点击（加载数据时禁止切换）
     */
    public static void enableTabs(TabLayout tabLayout, boolean enable) {
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(enable);
            tabStrip.getChildAt(i).setEnabled(enable);
        }
    }
}
