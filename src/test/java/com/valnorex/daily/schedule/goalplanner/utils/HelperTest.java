/*
 * Builds habits and tasks with a given frequency rule and asks Helper.isAddHabitInDate, day by
 * day, whether each is due, comparing the days found with expected offsets. Habit offsets count
 * from start, twenty days back, so every checked day lies in the past; task offsets count from
 * today. Done-day records go into the habit's date map and its JSON before the check.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import static org.junit.Assert.assertEquals;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Which days a habit or task is due (Helper.isAddHabitInDate), as Today lists them. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    /**
     * Twenty days back, so even day 14 of the weekly test is still before today.
     */
    private final LocalDate start = LocalDate.now().minusDays(20);

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
    }

    private Habit habit(Frequency frequency) {
        Habit habit = new Habit();
        habit.startDate = start.toDate().getTime();
        habit.frequencyMode = habit.getFrequencyModeJson(frequency);
        return habit;
    }

    private static Frequency frequency(Frequency.Type type) {
        Frequency frequency = new Frequency();
        frequency.setFrequencyType(type);
        return frequency;
    }

    /** The days from the start (0) up to last on which the habit is due. */
    private List<Integer> dueDays(Habit habit, int last) {
        List<Integer> due = new ArrayList<>();
        // Starts at -1, the day before start, which no expected list contains.
        for (int day = -1; day <= last; day++) {
            if (Helper.isAddHabitInDate(habit, start.plusDays(day), 0)) {
                due.add(day);
            }
        }
        return due;
    }

    private static void done(Habit habit, LocalDate date, boolean success) {
        DailyGoal goal = new DailyGoal();
        goal.isSuccess = success;
        habit.dateDailyGoalHashMap.put(date.toString(), goal);
        // The JSON form is rebuilt from the map after each change.
        habit.dateDailyGoalJson = habit.getDateDailyGoalJson(habit.dateDailyGoalHashMap);
    }

    @Test
    public void everyDayFromTheStartUntilTheEndUnlessArchived() {
        Habit habit = habit(new Frequency());
        // The default Frequency means every day, so days 0 to 3 are all due.
        assertEquals(List.of(0, 1, 2, 3), dueDays(habit, 3));
        habit.isEndDate = true;
        // The end day itself, day 2, is still due.
        habit.endDate = start.plusDays(2).toDate().getTime();
        assertEquals(List.of(0, 1, 2), dueDays(habit, 3));
        habit.isArchived = true;
        // Archiving hides the habit on every day.
        assertEquals(List.of(), dueDays(habit, 3));
    }

    @Test
    public void chosenWeekdaysAndChosenDatesOfTheYear() {
        Frequency weekdays = frequency(Frequency.Type.SPECIFIC_DAY_WEEK);
        weekdays.setWeekDayList(List.of(DateUtils.getShortDayName(start.plusDays(1)), DateUtils.getShortDayName(start.plusDays(3))));
        // The weekdays of days 1 and 3 recur a week later, at 8 and 10.
        assertEquals(List.of(1, 3, 8, 10), dueDays(habit(weekdays), 13));

        Frequency dates = frequency(Frequency.Type.SPECIFIC_DAY_YEAR);
        dates.setDateYearStringList(List.of(DateUtils.formatMonthDate(start.plusDays(2).toDate()), DateUtils.formatMonthDate(start.plusDays(9).toDate())));
        // Month-and-day dates match once only within these 14 days.
        assertEquals(List.of(2, 9), dueDays(habit(dates), 13));
    }

    @Test
    public void someDaysPerWeekShowOnlyTheDoneDaysOnceTheWeekHasThem() {
        Frequency twice = frequency(Frequency.Type.SOME_DAYS_PERIOD);
        twice.setDaysPeriod(2);
        // Monday of the week holding day 7; Joda numbers Monday 1.
        LocalDate monday = start.plusDays(7).withDayOfWeek(1);
        List<String> doneDays = new ArrayList<>(List.of(monday.toString()));
        // Done days are listed per week number; with one of two done, Thursday is still due.
        twice.someDaysPeriodList.put(Helper.getWeekNumber(monday), doneDays);
        assertEquals(true, Helper.isAddHabitInDate(habit(twice), monday.plusDays(3), 0));

        // Adds to the same list already in the map, so that week now has two done days.
        doneDays.add(monday.plusDays(1).toString());
        Habit habit = habit(twice);
        List<Boolean> week = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            week.add(Helper.isAddHabitInDate(habit, monday.plusDays(day), 0));
        }
        // With the week's quota met only the done days show, and the next Monday is due again.
        assertEquals(List.of(true, true, false, false, false, false, false), week);
        assertEquals(true, Helper.isAddHabitInDate(habit, monday.plusDays(7), 0));
    }

    @Test
    public void repeatEveryNDaysRestsAfterASuccess() {
        Frequency every3 = frequency(Frequency.Type.REPEAT_EVERY);
        every3.setRepeatEvery(3);
        Habit habit = habit(every3);
        // No records yet, so every day is due.
        assertEquals(List.of(0, 1, 2, 3, 4), dueDays(habit, 4));
        done(habit, start.plusDays(1), true);
        done(habit, start.plusDays(5), false);
        // A success on day 1 rests days 2 and 3 until day 4; the failure on day 5 rests nothing.
        assertEquals(List.of(0, 1, 4, 5, 6), dueDays(habit, 6));
    }

    @Test
    public void oneTimeTaskOnItsDateOrKeptUntilDone() {
        Habit task = habit(new Frequency());
        task.isTask = true;
        task.startDate = LocalDate.now().minusDays(2).toDate().getTime();
        // Offsets from today; the task's own date is -2.
        int[] around = {-3, -2, -1, 0, 1};
        assertEquals(List.of(-2), taskDays(task, around));
        task.showDailyTask = true;
        // showDailyTask keeps an unfinished task on every day from its date through today, but not
        // tomorrow.
        assertEquals(List.of(-2, -1, 0), taskDays(task, around));
        task.isTaskComplete = true;
        task.taskCompletedDate = LocalDate.now().minusDays(1).toDate().getTime();
        // Once completed, it shows only on the day it was completed.
        assertEquals(List.of(-1), taskDays(task, around));
    }

    private static List<Integer> taskDays(Habit task, int[] days) {
        List<Integer> due = new ArrayList<>();
        for (int day : days) {
            if (Helper.isAddHabitInDate(task, LocalDate.now().plusDays(day), 0)) {
                due.add(day);
            }
        }
        return due;
    }
}
