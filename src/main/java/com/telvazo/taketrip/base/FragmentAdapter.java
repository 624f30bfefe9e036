/*
 * Feeds a ViewPager2 from a list supplied by the caller. The page count is the list size, and page
 * n is the fragment at index n, handed back as that exact instance.
 */
package com.telvazo.taketrip.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments, one page per fragment in list order.
 */
public class FragmentAdapter extends FragmentStateAdapter {

    /**
     * The caller's list is kept by reference and not copied, so getItemCount and createFragment
     * both read whatever that list holds at the time.
     */
    private final List<Fragment> fragments;

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
