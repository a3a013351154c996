/*
 * Exercises the habit report screen, opened either from the report button on a Habits tab card or
 * directly with a HABIT_TASK_ID extra. Its count, success rate, current streak and longest streak
 * texts are checked, along with the pie chart slices and the circular progress values, which are
 * read from private fields by reflection. The month calendar's day icons are checked against the
 * habit's stored daily goals. Days are marked by tapping calendar cells and completing them in the
 * progress dialog. Habits come from MadeHabits and are saved before each screen opens.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.adapter.MonthPagerAdapter;
import com.valnorex.daily.schedule.goalplanner.databinding.AdapterHabitItemBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.SuccessFailUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.fragment.HabitsFragment;
import com.valnorex.daily.schedule.goalplanner.model.ChartInfo;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.DayModel;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.model.MonthModel;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;
import com.valnorex.daily.schedule.goalplanner.view.MonthView;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HabitReportActivityTest {

    @Before
    public void setUp() {
        // Each test starts from a forgotten database and month list. The two preference flags are
        // set before any screen is built.
        AppTestSupport.newProcess();
        SharedPreferenceUtils.getInstance().setIsFirstTime(true);
        SharedPreferenceUtils.getInstance().setIfLanguageSelected(true);
    }

    @Test
    public void reportFromTheHabitsTabShowsTheMadeHistoryAndUpdatesEditsAndDeletes() {
        // Read is the only habit stored, so the first card on the Habits tab below is its card.
        Habit read = MadeHabits.save(MadeHabits.habit("Read", MadeHabits.frequency(Frequency.Type.EVERY_DAY), 0, 6, "DDDMMD"));
        MainActivity main = (MainActivity) AppTestSupport.launch();
        main.mBinding.bottomNavigation.setSelectedItemId(R.id.menu_habits);
        AppTestSupport.drain();
        // The card is bound from the list's first attached child, and clicking its report button
        // asks the app to start HabitReportActivity, which startNext then runs.
        AdapterHabitItemBinding.bind(HabitsFragment.mBinding.rvHabit.getChildAt(0)).llReport.performClick();
        HabitReportActivity report = AppTestSupport.startNext();
        AppTestSupport.settle();

        assertEquals("Read", report.mBinding.tvTitle.getText().toString());
        // 57% is 4 of 7 cut down, not rounded: 4/7 is 57.1%. The later 71% is 5/7, which is 71.4%.
        assertFigures(report, "4 times", "57%", "1 Day", "3 Days");
        List<Integer> slices = new ArrayList<>();
        // chartInfoList is the list PieChartView.create stores, so these are the values the chart
        // was last given.
        for (ChartInfo slice : (List<ChartInfo>) field(report.mBinding.piechart, "chartInfoList")) {
            slices.add(slice.chartValue);
        }
        // The three slices add up to 7, the same day count the rate is taken over.
        assertEquals(Arrays.asList(4, 2, 1), slices);
        // The circular bar's maximum 3 and progress 1 equal the expected longest streak (3 Days)
        // and current streak (1 Day).
        assertEquals(3f, field(report.mBinding.circularProgressBar, "progressMax"));
        assertEquals(1f, field(report.mBinding.circularProgressBar, "progress"));

        LocalDate today = LocalDate.now();
        assertCalendar(report, read, today);
        // Paging back a month must show the previous month's name and that month's own icons, then
        // ivNext returns to the current month.
        report.mBinding.ivPrevious.performClick();
        AppTestSupport.settle();
        LocalDate before = today.minusMonths(1);
        assertEquals(before.toString("MMMM yyyy"), report.mBinding.tvMonthYear.getText().toString());
        assertCalendar(report, read, before);
        report.mBinding.ivNext.performClick();
        AppTestSupport.settle();

        // Three days back can fall in the previous month, for example when today is the 2nd. The
        // page is moved back first so the day's cell is on the shown page.
        LocalDate missed = today.minusDays(3);
        if (missed.getMonthOfYear() != today.getMonthOfYear()) {
            report.mBinding.ivPrevious.performClick();
            AppTestSupport.settle();
        }
        tapDay(report, missed);
        // The loop leaves dialog holding the last fragment in the manager, which is expected to be
        // the progress dialog the tap opened. Any other type there would fail the cast.
        SuccessFailUpdateProgressDialog dialog = null;
        for (Fragment fragment : report.getSupportFragmentManager().getFragments()) {
            dialog = (SuccessFailUpdateProgressDialog) fragment;
        }
        // Marks the day complete and saves it; drain then runs the write and the screen's refresh.
        dialog.getView().findViewById(R.id.llComplete).performClick();
        dialog.getView().findViewById(R.id.llSave).performClick();
        AppTestSupport.drain();
        // The count goes from 4 to 5, the rate becomes 5 of 7, and the longest streak grows from 3
        // to 4 now that the marked day joins the run.
        assertFigures(report, "5 times", "71%", "1 Day", "4 Days");
        // day builds a DayModel holding only the date, which is what getIconTextColor is given
        // here. Index 0 of its result is the day's drawable.
        assertEquals(R.drawable.ic_date_complete, monthView(report).getIconTextColor(day(missed))[0]);
        assertEquals(5, MadeHabits.load(read.databaseId).getTotalTimesCompleted());

        // Another habit changed or moved elsewhere (say from its reminder) leaves this report as it is.
        Habit walk = MadeHabits.save(MadeHabits.habit("Walk", MadeHabits.frequency(Frequency.Type.EVERY_DAY), 0, 2, "MM"));
        // Both helper calls act on Walk, a different id. The asserts after drain check that the
        // title and figures shown are still Read's.
        HabitTaskHelper.getInstance(report).updateHabitInDB(new Habit(walk), walk, () -> { });
        HabitTaskHelper.getInstance(report).rescheduleHabitFromDB(walk, new Habit(walk), () -> { });
        AppTestSupport.drain();
        assertEquals("Read", report.mBinding.tvTitle.getText().toString());
        assertFigures(report, "5 times", "71%", "1 Day", "4 Days");

        report.mBinding.icEdit.performClick();
        // Only the intent is checked; the edit screen is not started here.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddEditHabitActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(read.databaseId, edit.getLongExtra(Constant.HABIT_TASK_ID, 0));
        // Deleting finishes the report, removes the row, and leaves the Habits tab's list empty.
        report.mBinding.icDelete.performClick();
        AppTestSupport.drain();
        assertTrue(report.isFinishing());
        assertNull(MadeHabits.load(read.databaseId));
        assertEquals(0, HabitsFragment.mBinding.rvHabit.getAdapter().getItemCount());
    }

    @Test
    public void figuresFollowTheHistoryTheDueDaysAndThePeriod() {
        // Worked figures: Run's 85% is 6/7 = 85.7% cut down, Nap's 50% is 2 of 4, and Gym's 66% is
        // 2/3 = 66.7% cut down.
        LocalDate today = LocalDate.now();
        // today done counts; the longest run is found before the missed day
        assertFigures(open(MadeHabits.habit("Run", MadeHabits.frequency(Frequency.Type.EVERY_DAY), 0, 6, "DDDDMDD")),
                "6 times", "85%", "2 Days", "4 Days");
        // a past day left unmarked ends the streak; today still open does not
        assertFigures(open(MadeHabits.habit("Nap", MadeHabits.frequency(Frequency.Type.EVERY_DAY), 0, 3, "DD")),
                "2 times", "50%", "0 Day", "2 Days");
        // a day not due is skipped; days after today, up to a later end date, are not counted
        Frequency weekDays = MadeHabits.frequency(Frequency.Type.SPECIFIC_DAY_WEEK);
        // Short names of today and the six days before, except the day two back, so every weekday
        // but that one is due.
        weekDays.weekDayList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (i != 2) {
                weekDays.weekDayList.add(DateUtils.getShortDayName(today.minusDays(i)));
            }
        }
        Habit gym = MadeHabits.habit("Gym", weekDays, 0, 3, "D.D");
        // An end date 30 days ahead, so any days after today would be counted if the report
        // counted them.
        gym.endDate = DateUtils.getTimestampUsingLocalDate(today.plusDays(30));
        gym.isEndDate = true;
        HabitReportActivity report = open(gym);
        assertFigures(report, "2 times", "66%", "2 Days", "2 Days");
        // The calendar check also covers the day two back, which is not due and must show the
        // default icon.
        assertCalendar(report, gym, today);
        // one day a week: last week and this week (today marked) make two weeks
        Frequency weekly = MadeHabits.frequency(Frequency.Type.SOME_DAYS_PERIOD);
        weekly.daysPeriod = 1;
        Habit call = MadeHabits.habit("Call", weekly, 0, 7, "D......D");
        // The completed list is replaced with the keys for a week ago and for today, and
        // setHabitCompleteJson is called before open saves the habit.
        call.habitCompleteList = Arrays.asList(call.getKey(today.minusDays(7)), call.getKey(today));
        call.setHabitCompleteJson();
        report = open(call);
        assertEquals("2 Weeks", report.mBinding.tvCurrentDays.getText().toString());
        assertEquals("2 Weeks", report.mBinding.tvLongestDays.getText().toString());
    }

    private static HabitReportActivity open(Habit habit) {
        // The habit is saved first so its databaseId exists for the extra. drain runs the screen's
        // disk load and what it posts back before the texts are read.
        MadeHabits.save(habit);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HabitReportActivity.class)
                .putExtra(Constant.HABIT_TASK_ID, habit.databaseId);
        HabitReportActivity report = Robolectric.buildActivity(HabitReportActivity.class, intent).setup().get();
        AppTestSupport.drain();
        return report;
    }

    /**
     * The rate is expected both in the progress area and in the success-rate text.
     */
    private static void assertFigures(HabitReportActivity report, String times, String rate, String current, String longest) {
        assertEquals(times, report.mBinding.tvTimes.getText().toString());
        assertEquals(rate, report.mBinding.tvPercentage.getText().toString());
        assertEquals(rate, report.mBinding.tvSucessRate.getText().toString());
        assertEquals(current, report.mBinding.tvCurrentDays.getText().toString());
        assertEquals(longest, report.mBinding.tvLongestDays.getText().toString());
    }

    /** Each day of the shown month: not shown before the start, after today or when not due, else its state. */
    private static void assertCalendar(HabitReportActivity report, Habit habit, LocalDate month) {
        MonthView view = monthView(report);
        Map<String, DailyGoal> goals = habit.getDateDailyGoalHashMap();
        LocalDate start = new LocalDate(habit.startDate), today = LocalDate.now();
        // The order of the checks decides the icon. Outside the start-to-today range, or not due,
        // the day shows the default icon even if it is today. Otherwise today shows the current
        // icon even when it is marked. Other days show pending with no stored goal, and otherwise
        // complete or incomplete by isSuccess.
        for (DayModel day : page(report).getDayModelArrayList()) {
            LocalDate date = new LocalDate(day.getYear(), day.getMonth(), day.getDay());
            // Every DayModel on the shown page must belong to the month being checked.
            assertEquals(month.getMonthOfYear(), date.getMonthOfYear());
            // Goals are keyed by LocalDate.toString, the yyyy-MM-dd form.
            DailyGoal goal = goals.get(date.toString());
            int expected = date.isBefore(start) || date.isAfter(today) || !Helper.isAddHabitInDate(habit, date, 0) ? R.drawable.ic_date_default
                    : date.equals(today) ? R.drawable.ic_date_current
                    : goal == null ? R.drawable.ic_date_pending
                    : goal.isSuccess ? R.drawable.ic_date_complete : R.drawable.ic_date_incomplete;
            assertEquals(date.toString(), expected, view.getIconTextColor(day)[0]);
        }
    }

    private static MonthModel page(HabitReportActivity report) {
        // The model behind the pager's current page.
        return ((MonthPagerAdapter) report.mBinding.viewpager.getAdapter()).monthModels.get(report.mBinding.viewpager.getCurrentItem());
    }

    private static MonthView monthView(HabitReportActivity report) {
        // ViewPager2 holds its pages in a RecyclerView as its first child, so the current item's
        // holder gives the page's MonthView.
        RecyclerView pages = (RecyclerView) report.mBinding.viewpager.getChildAt(0);
        MonthView view = ((MonthPagerAdapter.MonthViewHolder) pages.findViewHolderForAdapterPosition(report.mBinding.viewpager.getCurrentItem())).monthView;
        // Drawing once onto a bitmap of the view's size runs its onDraw, as a frame on screen
        // would, before the test reads from it.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        return view;
    }

    private static DayModel day(LocalDate date) {
        DayModel day = new DayModel();
        day.setDay(date.getDayOfMonth());
        day.setMonth(date.getMonthOfYear());
        day.setYear(date.getYear());
        return day;
    }

    private static void tapDay(HabitReportActivity report, LocalDate date) {
        MonthView view = monthView(report);
        // The grid has 7 columns and 6 rows, and the tap goes to the middle of the cell. For
        // example, firstDay 3 and day 10 give cell 12: column 5 and row 1, so x is width × 5.5/7
        // and y is height × 1.5/6.
        int cell = page(report).getFirstDay() + date.getDayOfMonth() - 1;
        float x = view.getWidth() * (cell % 7 + 0.5f) / 7, y = view.getHeight() * (cell / 7 + 0.5f) / 6;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event lands one pixel off the down event, still inside the same cell. Idling the
        // looper then runs whatever the touch posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 1, y - 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so the field must be
            // declared there and not on a superclass.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
