/*
 * Exercises the Today tab of MainActivity: the agenda it lists for the chosen day, the date strip
 * and jump-to-date dialog that change that day, the progress dialogs for success/fail, numeric and
 * timed habits, and the details dialog's actions. Each test saves habits and tasks through
 * TodayTab, opens the app, acts on rows by name, and reads the saved Habit back with stored() to
 * see what the screen wrote. MainActivity.lastDate is static state shared by the strip, the
 * dialogs and the read-back helpers, so setUp resets it. In the goal(...) calls, the first
 * argument picks the kind (0 success/fail, 1 numeric, 2 timed), the second the comparison, then
 * the numeric target, hours and minutes.
 */
package com.valnorex.daily.schedule.goalplanner.fragment;

import static com.valnorex.daily.schedule.goalplanner.fragment.TodayTab.habit;
import static com.valnorex.daily.schedule.goalplanner.fragment.TodayTab.names;
import static com.valnorex.daily.schedule.goalplanner.fragment.TodayTab.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.adapter.HomeDateAdapter;
import com.valnorex.daily.schedule.goalplanner.activity.AddEditHabitActivity;
import com.valnorex.daily.schedule.goalplanner.activity.AddEditTaskActivity;
import com.valnorex.daily.schedule.goalplanner.activity.HabitReportActivity;
import com.valnorex.daily.schedule.goalplanner.activity.MadeHabits;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.dialog.DeleteRecordAlertDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.GreatJobDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.HabitTaskDetailsDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.JumpToDateDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.NumericUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.SuccessFailUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.TimelyUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TodayFragmentTest {

    /**
     * Captured once per test instance, so every date in a test is reckoned from the same day.
     */
    private final LocalDate day = LocalDate.now();

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
        // lastDate is static and survives between tests, so it is reset to today before each one.
        MainActivity.lastDate = LocalDate.now();
    }

    /**
     * Returns null for a hidden view, so assertions can tell "not shown" apart from empty text.
     */
    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /**
     * The strip has 147 positions with today at 73 (73 days on each side), so an offset maps
     * straight to a position. For example, -1 is 72, yesterday.
     */
    private static void pickInStrip(int daysFromToday) {
        TodayFragment.mBinding.rvDate.findViewHolderForAdapterPosition(73 + daysFromToday).itemView.performClick();
        AppTestSupport.drain();
    }

    @Test
    public void agendaListsTheDaysHabitsAndTasksAndFollowsTheStrip() {
        Habit read = habit("Read", TodayTab.goal(0, 0, 0, 0, 0), day);
        read.note = "Ten pages";
        // 08:30 on the test day: (8 * 60 + 30) minutes = 510 minutes = 30,600,000 ms after
        // midnight.
        long reminder = day.toDate().getTime() + (8 * 60 + 30) * 60_000L;
        read.remindersList.add(reminder);
        read.reminders = read.getReminderJson(read.remindersList);
        read.remindersType = 1;
        Habit rent = task("Pay rent", day.plusDays(2));
        rent.note = "Bank";
        rent.reminders = rent.getReminderJson(Collections.singletonList(reminder));
        TodayTab.save(read, task("Call mum", day), rent);

        MainActivity main = TodayTab.open();
        TodayFragment today = TodayTab.today(main);

        assertEquals(main.getString(R.string.today), main.mBinding.tvTitle.getText().toString());
        HomeDateAdapter strip = (HomeDateAdapter) TodayFragment.mBinding.rvDate.getAdapter();
        assertEquals(147, strip.getItemCount());
        assertEquals(73, strip.select);
        View selected = TodayFragment.mBinding.rvDate.findViewHolderForAdapterPosition(73).itemView;
        assertEquals(day.toString("dd"), text(selected, R.id.tvDate));
        assertEquals(true, selected.isSelected());

        assertEquals(Arrays.asList("Read", "Call mum"), names(today));
        View row = TodayTab.row("Read");
        assertEquals(main.getString(R.string.habit), text(row, R.id.tvType));
        assertEquals(DateUtils.getTime(reminder), text(row, R.id.tvTime));
        // The note column shows the note label string, not the note's own text. A task with no
        // note or reminder hides both columns, which text() reports as null.
        assertEquals(main.getString(R.string.note), text(row, R.id.tvNote));
        assertEquals(Color.parseColor("#9080FD"), ((ColorDrawable) row.findViewById(R.id.ivThumb).getBackground()).getColor());
        assertEquals(R.drawable.ic_p_food, shadowOf(((ImageView) row.findViewById(R.id.ivThumb)).getDrawable()).getCreatedFromResId());
        row = TodayTab.row("Call mum");
        assertEquals(main.getString(R.string.task), text(row, R.id.tvType));
        assertEquals(null, text(row, R.id.tvTime));
        assertEquals(null, text(row, R.id.tvNote));
        // The empty-state create prompt is hidden while the day has entries.
        assertEquals(View.GONE, TodayFragment.mBinding.llCreate.getVisibility());

        // Picking a strip day sets lastDate. Read still shows, the task due that day replaces Call
        // mum, and the title switches from "today" to the formatted date.
        pickInStrip(2);
        assertEquals(day.plusDays(2), MainActivity.lastDate);
        assertEquals(Arrays.asList("Read", "Pay rent"), names(today));
        row = TodayTab.row("Pay rent");
        assertEquals(DateUtils.getTime(reminder), text(row, R.id.tvTime));
        assertEquals(main.getString(R.string.note), text(row, R.id.tvNote));
        assertEquals(DateUtils.getDate(day.plusDays(2).toDate().getTime()), main.mBinding.tvTitle.getText().toString());

        // Yesterday falls before Read's start date and has no task, so the list is empty and the
        // create prompt appears.
        pickInStrip(-1);
        assertEquals(Collections.emptyList(), names(today));
        assertEquals(View.VISIBLE, TodayFragment.mBinding.llCreate.getVisibility());
    }

    @Test
    public void jumpToDatePagesMonthsAndSetsTheTabsDay() {
        // The tenth of next month is a date outside the strip's visible range, reached through the
        // month pager.
        LocalDate dentist = day.plusMonths(1).withDayOfMonth(10);
        TodayTab.save(habit("Read", TodayTab.goal(0, 0, 0, 0, 0), day.minusDays(40)), task("Dentist", dentist));
        MainActivity main = TodayTab.open();
        TodayFragment today = TodayTab.today(main);

        JumpToDateDialog jump = TodayTab.jumpToDate(main);
        assertEquals(day.toString("MMMM yyyy"), TodayTab.text(jump, R.id.tvMonthYear));
        // One step forward, two back and two forward again, ending on the dentist's month.
        // settle() lets each change land before the label is read.
        TodayTab.click(jump, R.id.ivNext);
        AppTestSupport.settle();
        assertEquals(day.plusMonths(1).toString("MMMM yyyy"), TodayTab.text(jump, R.id.tvMonthYear));
        TodayTab.click(jump, R.id.ivPrevious);
        TodayTab.click(jump, R.id.ivPrevious);
        AppTestSupport.settle();
        assertEquals(day.minusMonths(1).toString("MMMM yyyy"), TodayTab.text(jump, R.id.tvMonthYear));
        TodayTab.click(jump, R.id.ivNext);
        TodayTab.click(jump, R.id.ivNext);
        AppTestSupport.settle();

        TodayTab.tapDay(jump, 10);
        AppTestSupport.drain();
        assertEquals(null, TodayTab.shown(main, JumpToDateDialog.class));
        assertEquals(dentist, MainActivity.lastDate);
        assertEquals(Arrays.asList("Read", "Dentist"), names(today));
        assertEquals(DateUtils.getDate(dentist.toDate().getTime()), main.mBinding.tvTitle.getText().toString());
        // After a jump, the strip is rebuilt around the picked date, so position 73 holds the
        // tenth and is selected.
        View selected = TodayFragment.mBinding.rvDate.findViewHolderForAdapterPosition(73).itemView;
        assertEquals(true, selected.isSelected());
        assertEquals("10", text(selected, R.id.tvDate));

        // Reopening the dialog starts on the month of the day currently shown. btnToday returns to
        // today, where only Read is due.
        jump = TodayTab.jumpToDate(main);
        assertEquals(dentist.toString("MMMM yyyy"), TodayTab.text(jump, R.id.tvMonthYear));
        TodayTab.click(jump, R.id.btnToday);
        AppTestSupport.drain();
        assertEquals(day, MainActivity.lastDate);
        assertEquals(Collections.singletonList("Read"), names(today));
        assertEquals(main.getString(R.string.today), main.mBinding.tvTitle.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void jumpToDateShowsBothButtonsOnA360x640Screen() {
        MainActivity main = TodayTab.open();
        JumpToDateDialog jump = TodayTab.jumpToDate(main);
        // The decor view's height is the bottom of the screen. Each button's bottom edge must fit
        // inside it on this small screen.
        int bottom = main.getWindow().getDecorView().getHeight();
        for (int id : new int[] {R.id.btnCancel, R.id.btnToday}) {
            View button = jump.requireView().findViewById(id);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            assertTrue(at[1] + button.getHeight() <= bottom);
        }
    }

    private static Habit stored(Habit habit) {
        // Reads the saved Habit by its database id through the DAO. It returns null once the
        // record is deleted.
        return AppTestSupport.onDisk(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).habitDao().getHabitById(habit.databaseId));
    }

    /** Taps a success/fail row, marks it done and saves: whether the great-job dialog showed. */
    private static boolean markDone(TodayFragment today, String name) {
        TodayTab.tap(name);
        SuccessFailUpdateProgressDialog dialog = TodayTab.shown(today, SuccessFailUpdateProgressDialog.class);
        // The dialog must open with pending selected, so this helper only works on a row not yet
        // marked for the shown day.
        assertTrue(dialog.requireView().findViewById(R.id.llPending).isSelected());
        TodayTab.click(dialog, R.id.llComplete);
        TodayTab.click(dialog, R.id.llSave);
        AppTestSupport.drain();
        assertNull(TodayTab.shown(today, SuccessFailUpdateProgressDialog.class));
        GreatJobDialog great = TodayTab.shown(today, GreatJobDialog.class);
        if (great != null) {
            // Dismissing through the great-job dialog's own save button keeps it from blocking the
            // next tap.
            TodayTab.click(great, R.id.llSave);
        }
        return great != null;
    }

    @Test
    public void markingAHabitOrATaskDoneIsSavedAndTheDaysFirstSuccessCheered() {
        Habit walk = habit("Walk", TodayTab.goal(0, 0, 0, 0, 0), day.minusDays(3));
        Habit call = task("Call mum", day);
        TodayTab.save(walk, call);
        MainActivity main = TodayTab.open();
        TodayFragment today = TodayTab.today(main);

        // The first success of the day shows the great-job dialog. Reopening the row shows
        // complete selected, and saving it unchanged shows no great-job dialog.
        assertTrue(markDone(today, "Walk"));
        assertTrue(stored(walk).getDateDailyGoalHashMap().get(day.toString()).isSuccess);
        TodayTab.tap("Walk");
        SuccessFailUpdateProgressDialog dialog = TodayTab.shown(today, SuccessFailUpdateProgressDialog.class);
        assertTrue(dialog.requireView().findViewById(R.id.llComplete).isSelected());
        TodayTab.click(dialog, R.id.llSave);
        AppTestSupport.drain();
        assertNull(TodayTab.shown(today, GreatJobDialog.class));

        // On the same day, marking the task done shows no great-job dialog. It stores completion
        // as a flag plus the completion date.
        assertFalse(markDone(today, "Call mum"));
        assertTrue(stored(call).isTaskComplete);
        assertEquals(day, new LocalDate(stored(call).taskCompletedDate));

        // Two days back only Walk is due, since the task belongs to today. Marking it cheers
        // again, and the untouched day in between gets no goal entry. That gives total = 2 (today
        // and two days back).
        pickInStrip(-2);
        assertEquals(Collections.singletonList("Walk"), names(today));
        assertTrue(markDone(today, "Walk"));
        Habit saved = stored(walk);
        assertTrue(saved.getDateDailyGoalHashMap().get(day.minusDays(2).toString()).isSuccess);
        assertNull(saved.getDateDailyGoalHashMap().get(day.minusDays(1).toString()));
        assertEquals(2, saved.getTotalTimesCompleted());
    }

    @Test
    public void completionsAddUpAcrossARestart() {
        Habit walk = habit("Walk", TodayTab.goal(0, 0, 0, 0, 0), day.minusDays(3));
        TodayTab.save(walk);
        MainActivity main = TodayTab.open();
        // Yesterday is marked first, then the app is restarted and reopened before today is
        // marked.
        pickInStrip(-1);
        markDone(TodayTab.today(main), "Walk");

        TodayTab.restart();
        main = TodayTab.open();
        markDone(TodayTab.today(main), "Walk");
        // The complete list holds both days in date order. The first save survived the restart,
        // and the reopened tab marked today.
        assertEquals(Arrays.asList(day.minusDays(1).toString(), day.toString()), stored(walk).getHabitCompleteList());

        TodayTab.longPress("Walk");
        TodayTab.click(TodayTab.shown(TodayTab.today(main), HabitTaskDetailsDialog.class), R.id.llReport);
        HabitReportActivity report = AppTestSupport.startNext();
        assertEquals(main.getString(R.string.total_times, "2"), ((TextView) report.findViewById(R.id.tvTimes)).getText().toString());
    }

    /** Taps a numeric row, types the value, saves: the day's stored goal. */
    private static DailyGoal typeProgress(TodayFragment today, Habit habit, String value) {
        // Taps the row by the habit's name. The goal is read back under lastDate, so it reflects
        // whichever strip day is selected.
        TodayTab.tap(habit.name);
        NumericUpdateProgressDialog dialog = TodayTab.shown(today, NumericUpdateProgressDialog.class);
        ((EditText) dialog.requireView().findViewById(R.id.edGoal)).setText(value);
        TodayTab.click(dialog, R.id.llSave);
        AppTestSupport.drain();
        TodayTab.dismissGreatJob(today);
        return stored(habit).getDateDailyGoalHashMap().get(MainActivity.lastDate.toString());
    }

    @Test
    public void numericProgressIsCountedTypedAndSavedForItsDay() {
        DailyGoal glasses = TodayTab.goal(1, 0, 5, 0, 0);
        glasses.numericUnit = "glasses";
        Habit water = habit("Water", glasses, day.minusDays(3));
        TodayTab.save(water);
        MainActivity main = TodayTab.open();
        TodayFragment today = TodayTab.today(main);

        TodayTab.tap("Water");
        NumericUpdateProgressDialog dialog = TodayTab.shown(today, NumericUpdateProgressDialog.class);
        // The counter is not capped at the target: six taps on plus reach 06 and one minus gives
        // 05. The goal line pairs the progress and the target with the unit.
        assertEquals("00", TodayTab.text(dialog, R.id.edGoal));
        for (int i = 0; i < 6; i++) {
            TodayTab.click(dialog, R.id.ivPlus);
        }
        TodayTab.click(dialog, R.id.ivMinus);
        assertEquals("05", TodayTab.text(dialog, R.id.edGoal));
        assertEquals("05 glasses / 5 glasses", TodayTab.text(dialog, R.id.tvGoal));
        TodayTab.click(dialog, R.id.llSave);
        AppTestSupport.drain();
        assertTrue(TodayTab.dismissGreatJob(today));
        DailyGoal saved = stored(water).getDateDailyGoalHashMap().get(day.toString());
        assertEquals(5, saved.numericProgress);
        assertTrue(saved.isSuccess);

        // Yesterday gets 3 of 5, which fails under the at-least rule. Today's 5 is left untouched,
        // and only the successful day enters the complete list.
        pickInStrip(-1);
        saved = typeProgress(today, water, "3");
        assertEquals(3, saved.numericProgress);
        assertFalse(saved.isSuccess);
        assertEquals(5, stored(water).getDateDailyGoalHashMap().get(day.toString()).numericProgress);
        assertEquals(Collections.singletonList(day.toString()), stored(water).getHabitCompleteList());
    }

    /** Progress saved twice on one day of a two-days-a-week habit counts that day once. */
    @Test
    public void aDayOfAPeriodHabitCountsOnceHoweverOftenItIsSaved() {
        Habit water = habit("Water", TodayTab.goal(1, 0, 5, 0, 0), day);
        Frequency twice = MadeHabits.frequency(Frequency.Type.SOME_DAYS_PERIOD);
        twice.daysPeriod = 2;
        water.frequencyMode = water.getFrequencyModeJson(twice);
        TodayTab.save(water);
        TodayFragment today = TodayTab.today(TodayTab.open());
        typeProgress(today, water, "5");
        typeProgress(today, water, "6");
        Habit saved = stored(water);
        // A period habit records the day once in its period list under getKey(day), even though
        // both saves succeed. Its complete list stays empty.
        assertEquals(Collections.singletonList(day.toString()), saved.getFrequency().someDaysPeriodList.get(saved.getKey(day)));
        assertTrue(saved.getHabitCompleteList().isEmpty());
    }

    @Test
    public void numericSuccessFollowsTheHabitsOwnLimit() {
        // Second argument 1 succeeds below the target (3 of 5 passes, 7 fails). 2 needs the target
        // exactly (5 passes, 4 and 6 fail). 3 succeeds on any value above zero (1 passes, 0
        // fails).
        Habit lessThan = habit("Coffee", TodayTab.goal(1, 1, 5, 0, 0), day);
        Habit exactly = habit("Pages", TodayTab.goal(1, 2, 5, 0, 0), day);
        Habit any = habit("Steps", TodayTab.goal(1, 3, 0, 0, 0), day);
        TodayTab.save(lessThan, exactly, any);
        // Each typeProgress overwrites today's goal and reads it back, so the checks run in
        // sequence on one day.
        TodayFragment today = TodayTab.today(TodayTab.open());

        assertTrue(typeProgress(today, lessThan, "3").isSuccess);
        assertFalse(typeProgress(today, lessThan, "7").isSuccess);
        assertTrue(typeProgress(today, exactly, "5").isSuccess);
        assertFalse(typeProgress(today, exactly, "6").isSuccess);
        assertFalse(typeProgress(today, exactly, "4").isSuccess);
        assertTrue(typeProgress(today, any, "1").isSuccess);
        assertFalse(typeProgress(today, any, "0").isSuccess);
    }

    /** Taps a time row, turns the wheels to hour:min, saves: the day's stored goal. */
    private static DailyGoal spendTime(TodayFragment today, Habit habit, int hour, int min) {
        TodayTab.tap(habit.name);
        TimelyUpdateProgressDialog dialog = TodayTab.shown(today, TimelyUpdateProgressDialog.class);
        // The hour wheel is turned first, then the minute wheel.
        TodayTab.turn(dialog.requireView().findViewById(R.id.cpHour), hour);
        TodayTab.turn(dialog.requireView().findViewById(R.id.cpMinute), min);
        TodayTab.click(dialog, R.id.llSave);
        AppTestSupport.drain();
        TodayTab.dismissGreatJob(today);
        return stored(habit).getDateDailyGoalHashMap().get(MainActivity.lastDate.toString());
    }

    @Test
    public void timeSpentIsPickedOnTheWheelsAndSavedForItsDay() {
        Habit read = habit("Read", TodayTab.goal(2, 0, 0, 0, 30), day.minusDays(3));
        TodayTab.save(read);
        MainActivity main = TodayTab.open();
        TodayFragment today = TodayTab.today(main);

        TodayTab.tap("Read");
        TimelyUpdateProgressDialog dialog = TodayTab.shown(today, TimelyUpdateProgressDialog.class);
        // The goal line reads "spent / target" as hours : minutes. Here the target is 00 : 30 from
        // the fourth and fifth goal arguments.
        assertEquals("00 : 00 / 00 : 30", TodayTab.text(dialog, R.id.tvGoal));
        TodayTab.turn(dialog.requireView().findViewById(R.id.cpHour), 1);
        TodayTab.turn(dialog.requireView().findViewById(R.id.cpMinute), 15);
        assertEquals("01 : 15 / 00 : 30", TodayTab.text(dialog, R.id.tvGoal));
        TodayTab.click(dialog, R.id.llSave);
        AppTestSupport.drain();
        assertTrue(TodayTab.dismissGreatJob(today));
        DailyGoal saved = stored(read).getDateDailyGoalHashMap().get(day.toString());
        assertEquals(1, saved.hour);
        assertEquals(15, saved.min);
        assertTrue(saved.isSuccess);

        // 0:20 on yesterday is below the 30-minute target, so it fails. Today's 15 minutes stay
        // stored.
        pickInStrip(-1);
        saved = spendTime(today, read, 0, 20);
        assertEquals(20, saved.min);
        assertFalse(saved.isSuccess);
        assertEquals(15, stored(read).getDateDailyGoalHashMap().get(day.toString()).min);
    }

    @Test
    public void timeSuccessFollowsTheHabitsOwnLimit() {
        // Second argument 1 with a one-hour limit passes 0:40 and fails 1:20. For timed goals, 2
        // acts as "any time": 0:00 fails and 0:05 passes.
        Habit lessThan = habit("Screen", TodayTab.goal(2, 1, 0, 1, 0), day);
        Habit any = habit("Piano", TodayTab.goal(2, 2, 0, 0, 0), day);
        TodayTab.save(lessThan, any);
        TodayFragment today = TodayTab.today(TodayTab.open());

        assertTrue(spendTime(today, lessThan, 0, 40).isSuccess);
        assertFalse(spendTime(today, lessThan, 1, 20).isSuccess);
        assertFalse(spendTime(today, any, 0, 0).isSuccess);
        assertTrue(spendTime(today, any, 0, 5).isSuccess);
    }

    private static Intent started(Class<?> screen, Habit habit) {
        // getNextStartedActivity removes the intent from the queue, so each check sees only the
        // activity started by the step before it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A missing id extra would read as the default 0 and fail against the saved id.
        assertEquals(habit.databaseId, intent.getLongExtra(Constant.HABIT_TASK_ID, 0));
        return intent;
    }

    @Test
    public void detailsShowTheDayAndTheirActionsDoTheirJobs() {
        DailyGoal glasses = TodayTab.goal(1, 0, 5, 0, 0);
        glasses.numericUnit = "glasses";
        Habit water = habit("Water", glasses, day.minusDays(3));
        water.note = "Before noon";
        long reminder = day.toDate().getTime() + (8 * 60 + 30) * 60_000L;
        water.reminders = water.getReminderJson(Collections.singletonList(reminder));
        Habit call = task("Call mum", day);
        TodayTab.save(water, call);
        MainActivity main = TodayTab.open();
        TodayFragment today = TodayTab.today(main);

        TodayTab.longPress("Water");
        HabitTaskDetailsDialog details = TodayTab.shown(today, HabitTaskDetailsDialog.class);
        assertEquals("Water", TodayTab.text(details, R.id.tvName));
        assertEquals(DateUtils.getDateMonth(System.currentTimeMillis()), TodayTab.text(details, R.id.tvDate));
        assertEquals(View.VISIBLE, details.requireView().findViewById(R.id.llPending).getVisibility());
        assertEquals(View.GONE, details.requireView().findViewById(R.id.llCompleted).getVisibility());
        // With comparison 0, the goal line reads as the at-least label plus the target and unit.
        assertEquals(main.getString(R.string.at_least) + " 5 glasses", TodayTab.text(details, R.id.tvGoalInfo));
        assertEquals(DateUtils.getTime(reminder), TodayTab.text(details, R.id.tvRemindersTime));
        assertEquals("Before noon", TodayTab.text(details, R.id.tvNote));
        TodayTab.click(details, R.id.llEdit);
        started(AddEditHabitActivity.class, water);

        // On a future day, tapping the row opens the details dialog, not the numeric progress
        // dialog. The dialog is dated for that day.
        pickInStrip(1);
        TodayTab.tap("Water");
        assertNull(TodayTab.shown(today, NumericUpdateProgressDialog.class));
        details = TodayTab.shown(today, HabitTaskDetailsDialog.class);
        assertEquals(DateUtils.getDateMonth(day.plusDays(1).toDate().getTime()), TodayTab.text(details, R.id.tvDate));
        TodayTab.click(details, R.id.llReschedule);
        // Rescheduling stores the picked date as the habit's new start. So back on today only Call
        // mum is listed.
        long picked = TodayTab.pickDate(main, day.plusDays(2));
        AppTestSupport.drain();
        assertEquals(picked, stored(water).startDate);
        pickInStrip(0);
        assertEquals(Collections.singletonList("Call mum"), names(today));

        View row = TodayTab.swipe("Call mum");
        // A swipe slides the row's container left by exactly the width of its edit button, within
        // half a pixel.
        assertEquals(-row.findViewById(R.id.llEdit).getWidth(), row.findViewById(R.id.clEventContainer).getTranslationX(), 0.5f);
        TodayTab.tapEdit(row);
        started(AddEditTaskActivity.class, call);

        TodayTab.longPress("Call mum");
        details = TodayTab.shown(today, HabitTaskDetailsDialog.class);
        // A task's details dialog hides the report entry that habits have.
        assertEquals(View.GONE, details.requireView().findViewById(R.id.llReport).getVisibility());
        // Deleting needs the confirm dialog's yes. Afterward the record is gone, the list is empty
        // and the create prompt returns.
        TodayTab.click(details, R.id.llDelete);
        TodayTab.click(TodayTab.shown(main, DeleteRecordAlertDialog.class), R.id.btnYes);
        AppTestSupport.drain();
        assertNull(stored(call));
        assertEquals(Collections.emptyList(), names(today));
        assertEquals(View.VISIBLE, TodayFragment.mBinding.llCreate.getVisibility());
    }
}
