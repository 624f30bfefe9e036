package com.telvazo.taketrip.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail screens (province, city, scenic) register here, so their home button can close the
 * whole stack of details at once.
 */
public class ActivityManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    //关闭所有已登记的页面
    public static void clearActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
