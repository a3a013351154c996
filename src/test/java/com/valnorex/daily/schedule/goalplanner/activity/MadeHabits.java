/*
 * Builds habit fixtures with a made day-by-day history, and stores or reads them through the app
 * database. The habit method starts from AppTestSupport.habit, writes the frequency, start date
 * and a per-day DailyGoal map as JSON fields, and records which days were done. The save and load
 * methods wrap the DAO calls in onDisk and pass back the value each call returns.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.onDisk;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;

import org.joda.time.LocalDate;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Habits with a made history, with the JSON fields the edit screen and the progress dialogs store. */
public final class MadeHabits {

    private MadeHabits() {
    }

    /**
     * Only the type is set; every other Frequency field keeps its default.
     */
    public static Frequency frequency(Frequency.Type type) {
        Frequency frequency = new Frequency();
        frequency.frequencyType = type;
        return frequency;
    }

    /**
     * A habit started startDaysAgo days ago; history holds one letter per day from the start:
     * D done, M missed, anything else no entry.
     */
    public static Habit habit(String name, Frequency frequency, int goalType, int startDaysAgo, String history) {
        // The start is counted back from today at run time, so history letters fall on real dates;
        // e.g. startDaysAgo 2 with "DMx" gives done two days ago, missed yesterday and no entry
        // today.
        LocalDate start = LocalDate.now().minusDays(startDaysAgo);
        DailyGoal goal = new DailyGoal();
        goal.goalType = goalType;
        // Every fixture gets a numeric goal of 5 and hour 1, whatever goalType is passed.
        goal.numericGoal = 5;
        goal.hour = 1;
        Habit habit = AppTestSupport.habit(name, goal);
        habit.frequencyMode = habit.getFrequencyModeJson(frequency);
        habit.startDate = DateUtils.getTimestampUsingLocalDate(start);
        HashMap<String, DailyGoal> days = new HashMap<>();
        List<String> done = new ArrayList<>();
        for (int i = 0; i < history.length(); i++) {
            // Day keys come from LocalDate.toString, the ISO yyyy-MM-dd form, matching the keys
            // the tests look up with LocalDate.now().toString().
            String day = start.plusDays(i).toString();
            char c = history.charAt(i);
            // M adds an entry with isSuccess false, but only D also goes into the done list below.
            if (c == 'D' || c == 'M') {
                DailyGoal dailyGoal = new DailyGoal();
                dailyGoal.goalType = goalType;
                dailyGoal.isSuccess = c == 'D';
                days.put(day, dailyGoal);
            }
            if (c == 'D') {
                done.add(day);
            }
        }
        habit.dateDailyGoalJson = habit.getDateDailyGoalJson(days);
        // The list is assigned before setHabitCompleteJson, which takes no arguments and so works
        // from the habit's current state.
        habit.habitCompleteList = done;
        habit.setHabitCompleteJson();
        return habit;
    }

    public static Habit save(Habit habit) {
        // The row id from insertOrUpdateEvent is written back onto the habit, so a caller can
        // later load it by databaseId.
        habit.databaseId = onDisk(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).habitDao().insertOrUpdateEvent(habit));
        return habit;
    }

    public static Habit load(long id) {
        return onDisk(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).habitDao().getHabitById(id));
    }
}
