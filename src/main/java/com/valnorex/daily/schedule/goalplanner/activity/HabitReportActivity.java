/*
 * Shows the report screen for one habit: a pager of months, a completion percentage with a pie
 * chart, and current and longest streaks. onCreate loads the habit by the id in the launching
 * intent on the disk executor and posts init to the main thread, so views are filled only after
 * the habit exists. init builds the month pager, moves it to today's month, computes the
 * statistics and then registers with MyApp's habit notifier. Update and reschedule events for the
 * same database id replace the shared habit field and rerun setDaysInfo and CalculateStreak, and a
 * matching delete closes the screen.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.adapter.MonthPagerAdapter;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databinding.ActivityHabitReportBinding;
import com.valnorex.daily.schedule.goalplanner.listener.HabitNotifierListener;
import com.valnorex.daily.schedule.goalplanner.model.ChartInfo;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.AnimUtils;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;
import com.valnorex.daily.schedule.goalplanner.utils.MonthDateLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import org.joda.time.LocalDate;
import org.joda.time.Months;

public class HabitReportActivity extends BaseActivity implements View.OnClickListener, HabitNotifierListener {

    ActivityHabitReportBinding mBinding;
    /**
     * These are placeholder objects until the database load assigns habit. After that, habit is
     * the single object that every statistic method reads and that the notifier callbacks replace.
     */
    Habit habit = new Habit(), oldHabit = new Habit();
    long habitID;
    MonthPagerAdapter monthPagerAdapter;
    /**
     * index of current month
     */
    private int currentMonth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityHabitReportBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Falls back to 0 when the extra is absent, and that value goes straight to the DAO
        // lookup.
        habitID = getIntent().getLongExtra(Constant.HABIT_TASK_ID, 0);

        // The DAO call runs off the main thread. init is posted back to the main looper because it
        // touches views, and it must run only after habit has been assigned here.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                habit = AppDatabase.getInstance(HabitReportActivity.this).habitDao().getHabitById(habitID);
                oldHabit = new Habit(habit);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                });
            }
        });

    }

    public void init() {
        mBinding.tvTitle.setText(habit.name);
        // The adapter's month list comes from MonthDateLoader for this habit.
        // changeIconVisibility, however, reads the size of the loader's own monthModelArrayList,
        // not this adapter's list.
        monthPagerAdapter = new MonthPagerAdapter(HabitReportActivity.this, MonthDateLoader.getInstance().getSpecificmonthModelArrayList(habit));
        monthPagerAdapter.setHabit(habit);
        mBinding.viewpager.setAdapter(monthPagerAdapter);
        // The jump to today's page happens before the label below is written, so the label names
        // the page setCurrentMonth chose. If DateUtils.minDate is null, the label names page 0.
        setCurrentMonth(LocalDate.now());
        changeIconVisibility();
        mBinding.tvMonthYear.setText(monthPagerAdapter.monthModels.get(mBinding.viewpager.getCurrentItem()).getMonthName() + " " + monthPagerAdapter.monthModels.get(mBinding.viewpager.getCurrentItem()).getYear());
        // Registered after the initial jump. The callback keeps the month label, the grid redraw
        // and the arrow icons in step with every later page change, including changes made by the
        // arrow buttons.
        mBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mBinding.tvMonthYear.setText(monthPagerAdapter.monthModels.get(position).getMonthName() + " " + monthPagerAdapter.monthModels.get(position).getYear());
                updateGrid();
                changeIconVisibility();
            }
        });
        setDaysInfo();
        CalculateStreak();

        mBinding.icBack.setOnClickListener(this);
        mBinding.icEdit.setOnClickListener(this);
        mBinding.icDelete.setOnClickListener(this);
        mBinding.ivPrevious.setOnClickListener(this);
        mBinding.ivNext.setOnClickListener(this);
        // Registration happens only after the habit is loaded, so notifier events cannot reach the
        // statistic methods while habit is still a placeholder. onDestroy removes the
        // registration.
        MyApp.getInstance().addHabitNotifierListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeHabitNotifierListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivPrevious) {
            mBinding.viewpager.setCurrentItem(mBinding.viewpager.getCurrentItem() - 1);
            changeIconVisibility();
        } else if (v == mBinding.ivNext) {
            mBinding.viewpager.setCurrentItem(mBinding.viewpager.getCurrentItem() + 1);
            changeIconVisibility();
        } else if (v == mBinding.icBack) {
            onBackPressed();
        } else if (v == mBinding.icEdit) {
            // Tasks and regular habits open different editors. The database id goes under the same
            // key that onCreate reads.
            startActivity(new Intent(this, habit.isTask ? AddEditTaskActivity.class : AddEditHabitActivity.class).putExtra(Constant.HABIT_TASK_ID, habit.databaseId));
        } else if (v == mBinding.icDelete) {
            // The screen finishes from the helper's completion callback; a matching onDeleteEvent
            // also calls finish.
            HabitTaskHelper.getInstance(this).deleteHabitFromDB(habit, new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    /**
     * set user Habit complete info in text
     */
    public void setDaysInfo() {
        // Integer percentage of days completed. For example, 7 completions over 20 total days
        // gives 700 / 20 = 35. When Helper.totalDays returns 0 or less, the division is skipped
        // and 0% is shown.
        int percentage = 0, totalDays = Helper.totalDays(habit);
        if (totalDays > 0) {
            percentage = (int) ((habit.getTotalTimesCompleted() * 100) / totalDays);
        }
        mBinding.tvPercentage.setText(percentage + "%");
        mBinding.tvTimes.setText(getString(R.string.total_times, habit.getTotalTimesCompleted() + ""));
        setUpChartValue(percentage);
    }

    /**
     * set pie chart complete value
     */
    public void setUpChartValue(int rate) {
        // target is the days marked neither way. With 20 total days, 7 complete and 3 incomplete,
        // it is 20 - (7 + 3) = 10, giving slices of 7, 3 and 10.
        long totalDays = Helper.totalDays(habit), complete = habit.getTotalTimesCompleted(), incomplete = totalUnComplete(), target = totalDays - (complete + incomplete);

        mBinding.tvSucessRate.setText(rate + "%");

        ArrayList<ChartInfo> habitArrayList = new ArrayList<>();
        if (complete > 0) {
            habitArrayList.add(new ChartInfo((int) complete, getResources().getColor(R.color.success)));
        }
        // No failed slice is drawn when completions equal totalDays, even if the map holds failed
        // entries.
        if (incomplete > 0 && complete != totalDays) {
            habitArrayList.add(new ChartInfo((int) incomplete, getResources().getColor(R.color.failed)));
        }
        if (target > 0) {
            habitArrayList.add(new ChartInfo((int) target, getResources().getColor(R.color.todo)));
        }
        if (totalDays == 0) {
            habitArrayList.add(new ChartInfo(1, getResources().getColor(R.color.todo)));
        }
        mBinding.piechart.dataBuilder().addDataValue(habitArrayList).create();
    }

    /**
     * get total incomplete count for graph
     */
    public int totalUnComplete() {
        int incompleteDays = 0;

        LocalDate startDay = new LocalDate(habit.startDate);
        LocalDate endDay = LocalDate.now();

        // Walks every date from the start date through today inclusive. It counts only days whose
        // map entry exists and is not a success; dates without an entry count as neither. Map keys
        // are LocalDate.toString values in yyyy-MM-dd form.
        while (startDay.isBefore(endDay) || startDay.isEqual(endDay)) {
            DailyGoal dailyGoal = habit.getDateDailyGoalHashMap().get(startDay.toString());

            if (dailyGoal != null && !dailyGoal.isSuccess()) {
                incompleteDays = incompleteDays + 1;
            }

            startDay = startDay.plusDays(1);
        }
        return incompleteDays;
    }

    /**
     * Moves the pager to the month of the given date
     */
    public void setCurrentMonth(LocalDate currentDate) {
        // Without DateUtils.minDate no page index can be computed, so the pager stays where it is
        // and no redraw happens.
        if (DateUtils.minDate == null) {
            return;
        }
        currentMonth = calculateCurrentMonth(currentDate);
        if (mBinding.viewpager.getCurrentItem() != currentMonth) {
            // Jumps without animation, and only when the page actually differs.
            mBinding.viewpager.setCurrentItem(currentMonth, false);
        }
        updateGrid();
    }

    /**
     * Number of months between the earliest month and the given date's month
     */
    public int calculateCurrentMonth(LocalDate currentDate) {
        // Measures from the first day of minDate's month to the last day of the target month, so
        // partial months count as whole. For example, minDate on the 20th and a target on the 5th
        // two months later gives 2, where the raw dates would give 1. The result is the pager
        // index for that month; a null date or missing minDate gives 0.
        return (currentDate == null || DateUtils.minDate == null) ? 0 : Months.monthsBetween(DateUtils.minDate.toDateTimeAtStartOfDay().dayOfMonth().withMinimumValue().toLocalDate(), currentDate.dayOfMonth().withMaximumValue()).getMonths();
    }

    /**
     * Redraws the month view of the current page
     */
    public void updateGrid() {
        if (mBinding.viewpager.getAdapter() != null) {
            int currentItem = mBinding.viewpager.getCurrentItem();
            // ViewPager2 keeps its pages in a RecyclerView at child 0. The holder is null while
            // the current page is not bound, and then nothing is redrawn.
            MonthPagerAdapter.MonthViewHolder holder = (MonthPagerAdapter.MonthViewHolder) ((RecyclerView) mBinding.viewpager.getChildAt(0)).findViewHolderForAdapterPosition(currentItem);
            if (holder != null && holder.monthView != null) {
                holder.monthView.requestLayout();
                holder.monthView.invalidate();
            }
        }
    }

    /**
     * To handle page change icon visibility
     */
    public void changeIconVisibility() {
        // A single month hides both arrows. On the first page only the previous arrow is hidden,
        // and on the last page only the next arrow. On any page in between, a hidden arrow is
        // shown again.
        if (MonthDateLoader.getInstance().monthModelArrayList.size() == 1) {
            AnimUtils.ViewGone(mBinding.ivPrevious);
            AnimUtils.ViewGone(mBinding.ivNext);
        } else {
            if (mBinding.viewpager.getCurrentItem() == 0) {
                AnimUtils.ViewGone(mBinding.ivPrevious);
            } else if (mBinding.viewpager.getCurrentItem() == MonthDateLoader.getInstance().monthModelArrayList.size() - 1) {
                AnimUtils.ViewGone(mBinding.ivNext);
            } else {
                if (mBinding.ivNext.getVisibility() == View.GONE) {
                    AnimUtils.ViewVisible(mBinding.ivNext);
                }
                if (mBinding.ivPrevious.getVisibility() == View.GONE) {
                    AnimUtils.ViewVisible(mBinding.ivPrevious);
                }
            }
        }
    }

    /**
     * To show habit streak scheme and longest streak
     */
    public void CalculateStreak() {
        // The current streak walks backwards from today. cal starts at now and steps back one day,
        // week, month or year per pass. endDay is rebuilt from cal at the bottom of the loop,
        // until it falls before the start date.
        Calendar cal = Calendar.getInstance();
        int streakCount = 0;
        LocalDate startDay = new LocalDate(habit.startDate);
        LocalDate endDay = LocalDate.now();

        // Labels default to days. For SOME_DAYS_PERIOD habits, periodType 1 means months, 2 means
        // years, and any other value means weeks.
        int one = R.string.day, many = R.string.days;
        if (habit.getFrequency().getFrequencyType() == Frequency.Type.SOME_DAYS_PERIOD) {
            one = habit.frequency.periodType == 1 ? R.string.month_ : habit.frequency.periodType == 2 ? R.string.year_ : R.string.week_;
            many = habit.frequency.periodType == 1 ? R.string.months : habit.frequency.periodType == 2 ? R.string.years : R.string.weeks;
        }
        while (startDay.isBefore(endDay) || endDay.equals(startDay)) {
            if (habit.getFrequency().getFrequencyType() == Frequency.Type.SOME_DAYS_PERIOD) {
                // A period counts when it is today's period and today has an entry, or when
                // habitCompleteList holds its key.
                if ((habit.getKey(endDay).equals(habit.getKey(LocalDate.now())) && habit.getDateDailyGoalHashMap().containsKey(endDay.toString())) || habit.habitCompleteList.contains(habit.getKey(endDay))) {
                    streakCount++;
                } else if (habit.frequency.periodType == 1 || habit.frequency.periodType == 2) {
                    if (!habit.getKey(endDay).equals(habit.getKey(LocalDate.now()))) {
                        break;
                    }
                } else {
                    break;
                }

                if (habit.frequency.periodType == 1) {
                    cal.add(Calendar.MONTH, -1);
                } else if (habit.frequency.periodType == 2) {
                    cal.add(Calendar.YEAR, -1);
                } else {
                    cal.add(Calendar.WEEK_OF_YEAR, -1);
                }
            } else {
                // Dates rejected by Helper.isAddHabitInDate are passed over without effect. Today
                // counts only with a successful entry and never stops the walk. An earlier date
                // stops it when its entry is missing or failed.
                if (Helper.isAddHabitInDate(habit, endDay, 0)) {
                    if (endDay.equals(LocalDate.now()) && habit.getDateDailyGoalHashMap().containsKey(endDay.toString())) {
                        if (Objects.requireNonNull(habit.getDateDailyGoalHashMap().get(endDay.toString())).isSuccess) {
                            streakCount++;
                        }
                    } else if (!habit.getDateDailyGoalHashMap().containsKey(endDay.toString())) {
                        // today without an entry does not end the streak
                        if (!endDay.equals(LocalDate.now())) {
                            break;
                        }
                    } else if (Objects.requireNonNull(habit.getDateDailyGoalHashMap().get(endDay.toString())).isSuccess) {
                        streakCount++;
                    } else {
                        break;
                    }
                }
                cal.add(Calendar.DATE, -1);
            }
            endDay = new LocalDate(cal.getTimeInMillis());
        }

        // the longest run of done days (of completed periods) from the start to today
        long run = 0;
        // Seeding with the current streak keeps the longest value at least as large as the current
        // one, so the progress bar below never exceeds its maximum.
        habit.longestStreakDay = streakCount;
        HashMap<String, DailyGoal> goals = habit.getDateDailyGoalHashMap();
        boolean period = habit.getFrequency().getFrequencyType() == Frequency.Type.SOME_DAYS_PERIOD;
        for (LocalDate day = new LocalDate(habit.startDate); !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            DailyGoal goal = goals.get(day.toString());
            // Period habits are judged once per period: a day whose key equals the next day's key
            // is skipped. Only the period's last day, or today, is examined.
            if (period && day.isBefore(LocalDate.now()) && habit.getKey(day).equals(habit.getKey(day.plusDays(1)))) continue;
            // For a daily habit, success, success, failed, success gives run values of 1, 2, 0 and
            // 1, so the longest is at least 2.
            if (period ? habit.habitCompleteList.contains(habit.getKey(day)) : goal != null && goal.isSuccess) {
                habit.longestStreakDay = Math.max(habit.longestStreakDay, ++run);
            } else if (!day.equals(LocalDate.now()) && (period || goal != null || run > 0 && Helper.isAddHabitInDate(habit, day, 0))) {
                run = 0;
            }
        }

        // Counts of 0 and 1 both take the singular label; the plural is used only above 1.
        String currentStreakInfo = "<font color=#FF6E14>" + streakCount + "</font> <font color=#ffffff>" + getString(streakCount > 1 ? many : one) + "</font>";
        String longestStreakInfo = "<font color=#FFBB00>" + habit.longestStreakDay + "</font> <font color=#ffffff>" + getString(habit.longestStreakDay > 1 ? many : one) + "</font>";
        mBinding.tvCurrentDays.setText(Html.fromHtml(currentStreakInfo));
        mBinding.tvLongestDays.setText(Html.fromHtml(longestStreakInfo));

        mBinding.circularProgressBar.setProgressMax(habit.longestStreakDay);
        mBinding.circularProgressBar.setProgress(streakCount);
    }

    @Override
    public void onInsertEvent(@NonNull Habit newHabit) {

    }

    @Override
    public void onUpdateEvent(@NonNull Habit oldHabit, @NonNull Habit newHabit) {
        // Tasks are ignored even when their id matches. For this habit, the new object replaces
        // the field and the percentage, chart and streaks are recomputed.
        if (!newHabit.isTask && newHabit.databaseId == habit.databaseId) {
            habit = newHabit;
            setDaysInfo();
            CalculateStreak();
        }
    }

    @Override
    public void onDeleteEvent(@NonNull Habit deletedHabit) {
        if (deletedHabit.databaseId == habit.databaseId) {
            finish();
        }
    }

    @Override
    public void onReschedule(@NonNull Habit oldHabit, @NonNull Habit newHabit) {
        // Matched on the old habit's id, and the screen then takes newHabit as its habit.
        if (oldHabit.databaseId == habit.databaseId) {
            habit = newHabit;
            setDaysInfo();
            CalculateStreak();
        }
    }
}
