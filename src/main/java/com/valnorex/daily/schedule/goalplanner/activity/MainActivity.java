/*
 * Hosts the four-page home screen: today, habits, categories and settings. Swiping is disabled, so
 * pages change only through the bottom navigation. Each page change sets the toolbar title and
 * decides which action icons and the create button are shown. A search bar forwards each text
 * change to a listener registered for the today or habits page. The create button opens the
 * category dialog on the categories page and the habit-or-task choice elsewhere.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.adapter.HomePagerAdapter;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databinding.ActivityMainBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.CreateCategoryDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.CreateNewHabitTaskDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.ExitDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.JumpToDateDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.RateUsDialog;
import com.valnorex.daily.schedule.goalplanner.listener.OnAddNewCategoryListener;
import com.valnorex.daily.schedule.goalplanner.listener.SearchHabitListener;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.utils.AnimUtils;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;

import org.joda.time.LocalDate;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TextWatcher {

    /**
     * Static, so another component can register itself through setOnAddNewCategory. Icons created
     * in the category dialog are forwarded here, so it must be set before the create button is
     * used on page 2.
     */
    public static OnAddNewCategoryListener onAddNewCategory;
    public static LocalDate lastDate = LocalDate.now();
    public ActivityMainBinding mBinding;
    /**
     * Filled through the setters below. onTextChanged calls mCallToday on page 0 and mCallHabit on
     * other pages, so each must be registered before search text changes on its page.
     */
    public SearchHabitListener mCallToday, mCallHabit;

    public void setTodayListener(SearchHabitListener mCallToday) {
        this.mCallToday = mCallToday;
    }

    public void setHabitListener(SearchHabitListener mCallHabit) {
        this.mCallHabit = mCallHabit;
    }

    public static void setOnAddNewCategory(OnAddNewCategoryListener listener) {
        onAddNewCategory = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Called for its side effect of creating the database instance early; the returned object
        // is discarded.
        AppDatabase.getInstance(MainActivity.this);
        // Default reminders are set up whenever this preference reports false.
        if (!SharedPreferenceUtils.getInstance().getDefaultReminder()) {
            HabitTaskHelper.getInstance(MainActivity.this).setDefaultReminder();
        }
        init();
    }

    public void init() {
        mBinding.viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        mBinding.viewPager.addOnPageChangeListener(this);
        // With swiping off, the page index changes only from the navigation listener below, which
        // maps its four items to pages 0 to 3.
        mBinding.viewPager.setPagingEnabled(false);
        // Each selection first hides and clears any open search, so a filter never carries over to
        // another page. It then logs an analytics event and switches the page.
        mBinding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            hideSearchBar();
            if (item.getItemId() == R.id.menu_today) {
                Bundle bundle = new Bundle();
                bundle.putString("TodayOption", "Selected");
                MyApp.mFirebaseAnalytics.logEvent("MainActivity_today_option", bundle);
                mBinding.viewPager.setCurrentItem(0);
            } else if (item.getItemId() == R.id.menu_habits) {
                Bundle bundle = new Bundle();
                bundle.putString("HabitOption", "Selected");
                MyApp.mFirebaseAnalytics.logEvent("MainActivity_habit_option", bundle);
                mBinding.viewPager.setCurrentItem(1);
            } else if (item.getItemId() == R.id.menu_category) {
                Bundle bundle = new Bundle();
                bundle.putString("CategoryOption", "Selected");
                MyApp.mFirebaseAnalytics.logEvent("MainActivity_category_option", bundle);
                mBinding.viewPager.setCurrentItem(2);
            } else if (item.getItemId() == R.id.menu_setting) {
                Bundle bundle = new Bundle();
                bundle.putString("SettingOption", "Selected");
                MyApp.mFirebaseAnalytics.logEvent("MainActivity_setting_option", bundle);
                mBinding.viewPager.setCurrentItem(3);
            }
            return true;
        });
        // The empty reselection listener makes a tap on the current tab do nothing. Without it,
        // BottomNavigationView calls the selection listener again, which would repeat the logging
        // and search hiding.
        mBinding.bottomNavigation.setOnNavigationItemReselectedListener(item -> {
        });
        mBinding.edSearchEvent.addTextChangedListener(MainActivity.this);
    }

    public void onClick(View v) {
        if (v == mBinding.fabCreate) {
            Bundle bundle = new Bundle();
            bundle.putString("FabOption", "Selected");
            MyApp.mFirebaseAnalytics.logEvent("MainActivity_Fab_option", bundle);

            hideSearchBar();
            // Page 2 is the categories page, where the button creates a category instead of a
            // habit or task.
            if (mBinding.viewPager.getCurrentItem() == 2) {
                CreateCategoryDialog.getInstance(null, new CreateCategoryDialog.OnCreateIconListener() {
                    @Override
                    public void onCreateIcon(@NonNull PredefineIcon icon) {
                        onAddNewCategory.onAddNewCategory(icon);
                    }
                }).show(getSupportFragmentManager(), "");
            } else {
                showCreateNewHabitDialog();
            }
        } else if (v == mBinding.icJumpDate) {
            Bundle bundle = new Bundle();
            bundle.putString("JumpToDateOption", "Selected");
            MyApp.mFirebaseAnalytics.logEvent("MainActivity_JumpToDate_option", bundle);
            new JumpToDateDialog().show(getSupportFragmentManager(), "");
        } else if (v == mBinding.icArchive) {
            Bundle bundle = new Bundle();
            bundle.putString("ArchiveOption", "Selected");
            MyApp.mFirebaseAnalytics.logEvent("MainActivity_archive_option", bundle);
            hideSearchBar();
            startActivity(new Intent(this, ArchiveActivity.class));
        } else if (v == mBinding.icSearch) {
            Bundle bundle = new Bundle();
            bundle.putString("SearchOption", "Selected");
            MyApp.mFirebaseAnalytics.logEvent("MainActivity_search_option", bundle);
            // Showing the bar is what lets onTextChanged forward queries.
            mBinding.llSearchBar.setVisibility(View.VISIBLE);
            mBinding.edSearchEvent.requestFocus();
        } else if (v == mBinding.icClose) {
            hideSearchBar();
        }
    }

    @Override
    public void onPageSelected(int i) {
        // Categories and settings hide the operation row and the search icon, and only categories
        // keep the create button. Today and habits show the operation row, with jump-to-date on
        // page 0 and archive on page 1, the other icon hidden.
        if (i == 2 || i == 3) {
            AnimUtils.ViewGone(mBinding.llOperation);
            AnimUtils.ViewGone(mBinding.icSearch);

            if (i == 3) {
                AnimUtils.ViewGone(mBinding.fabCreate);
            } else {
                AnimUtils.ViewVisible(mBinding.fabCreate);
            }
        } else {
            AnimUtils.ViewVisible(i == 0 ? mBinding.icJumpDate : mBinding.icArchive);
            AnimUtils.ViewGone(i == 1 ? mBinding.icJumpDate : mBinding.icArchive);
            AnimUtils.ViewVisible(mBinding.llOperation);
            AnimUtils.ViewVisible(mBinding.icSearch);
            AnimUtils.ViewVisible(mBinding.fabCreate);
        }

        if (i == 0) {
            mBinding.tvTitle.setText(getText(R.string.today));
        } else if (i == 1) {
            mBinding.tvTitle.setText(R.string.my_habits);
        } else if (i == 2) {
            mBinding.tvTitle.setText(R.string.all_categories);
        } else if (i == 3) {
            mBinding.tvTitle.setText(getText(R.string.app_setting));
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the exit dialog instead of finishing directly.
        new ExitDialog().show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Constant.showDialog is a shared static flag. Clearing it after showing the dialog stops
        // it from reappearing on every resume until the flag is set again.
        if (Constant.showDialog && !SharedPreferenceUtils.getInstance().getIsRateUsShowed()) {
            new RateUsDialog().show(getSupportFragmentManager(), "");
            Constant.showDialog = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changes while the bar is hidden are ignored. hideSearchBar clears the text before
        // hiding the bar, so the empty string still reaches the page and resets its filter.
        if (mBinding.llSearchBar.getVisibility() == View.VISIBLE) {
            if (mBinding.viewPager.getCurrentItem() == 0) {
                mCallToday.notifyTodayFragment(s);
            } else {
                mCallHabit.notifyHabitFragment(s);
            }
        }
    }

    public void hideSearchBar() {
        // Does nothing if the bar is already gone. Otherwise it clears the text while the bar is
        // still visible, then hides the bar and closes the soft keyboard.
        if (mBinding.llSearchBar.getVisibility() == View.VISIBLE) {
            mBinding.edSearchEvent.setText("");
            mBinding.llSearchBar.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void showCreateNewHabitDialog() {
        // Either choice logs its own analytics event and starts the habit or task editor with no
        // id extra.
        CreateNewHabitTaskDialog.getInstance(new CreateNewHabitTaskDialog.OnSelectNewHabitListener() {
            @Override
            public void onSelectRegular() {
                Bundle bundle = new Bundle();
                bundle.putString("RegularHabitOption", "Selected");
                MyApp.mFirebaseAnalytics.logEvent("MainActivity_regular_habit_option", bundle);
                startActivity(new Intent(MainActivity.this, AddEditHabitActivity.class));
            }

            @Override
            public void onSelectOneTime() {
                Bundle bundle = new Bundle();
                bundle.putString("TaskOption", "Selected");
                MyApp.mFirebaseAnalytics.logEvent("MainActivity_task_option", bundle);
                startActivity(new Intent(MainActivity.this, AddEditTaskActivity.class));
            }
        }).show(getSupportFragmentManager(), "");
    }

}
