package com.telvazo.taketrip.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers used by every screen's setStatusBar: a transparent bar with the content drawn
 * under it, dark icons where the system allows them, otherwise a tinted bar.
 */
public class StatusBarUtils {

    /**
     * 把状态栏设置成透明,内容延伸到状态栏
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Adds to the flags already set, so a dark theme set earlier is kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置状态栏深色字体图标
     *
     * @return false when the system cannot show dark status bar icons (below Android 6.0)
     */
    public static boolean setStatusBarDarkTheme(Activity activity) {
        return setStatusBarDarkTheme(activity, true);
    }

    /**
     * @param dark true for dark icons on a light bar, false for light icons
     * @return false when the system cannot show dark status bar icons (below Android 6.0)
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * 设置状态栏颜色，如 0x55000000 半透明黑
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
