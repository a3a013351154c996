/*
 * Supplies the four home pages, creating a fresh fragment per position: 1 Habits, 2 Categories, 3
 * Settings, and Today for position 0 or any index outside 1 to 3.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valnorex.daily.schedule.goalplanner.fragment.CategoriesFragment;
import com.valnorex.daily.schedule.goalplanner.fragment.HabitsFragment;
import com.valnorex.daily.schedule.goalplanner.fragment.SettingsFragment;
import com.valnorex.daily.schedule.goalplanner.fragment.TodayFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the page on screen reaches the resumed state; the others stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new HabitsFragment();
            case 2:
                return new CategoriesFragment();
            case 3:
                return new SettingsFragment();
            default:
                return new TodayFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the pages getItem tells apart; a larger count would fill positions past 3
        // with extra Today pages.
        return 4;
    }
}
