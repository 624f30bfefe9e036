/*
 * An AppBarLayout behavior whose collapsing and expanding in response to nested scrolling can be
 * switched off at run time.
 */
package com.telvazo.taketrip.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class LockableAppBarBehavior extends AppBarLayout.Behavior {

    private boolean mScrollEnabled = true;

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // When disabled, the bar declines new nested scrolls. The flag is read only when a scroll
        // starts.
        return mScrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

}
