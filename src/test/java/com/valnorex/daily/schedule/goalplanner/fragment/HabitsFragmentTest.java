/*
 * Drives the Habits tab of MainActivity end to end. Five habits, each with a different frequency
 * kind, are saved first; then the app is launched and switched to the tab. The test checks each
 * row's frequency text, the icons its week strip draws, which progress dialog a tapped day opens,
 * and what completing today writes back to storage. Rows are found through the fragment's static
 * binding and keyed by title, so the test calls rows() again after a save instead of reusing the
 * earlier map. tapDay and the dismiss loop idle the main looper so fragment transactions are
 * committed before shown() reads the fragment manager.
 */
package com.valnorex.daily.schedule.goalplanner.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.MadeHabits;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.databinding.AdapterHabitItemBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.HabitOperationDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.NumericUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.SuccessFailUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.TimelyUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.model.DayModel;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;
import com.valnorex.daily.schedule.goalplanner.view.WeekView;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tall screen lets the RecyclerView lay out a child view for all five habits, and rows() reads
 * only laid-out children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HabitsFragmentTest {

    /**
     * Both flags are set so that AppTestSupport.launch lands on MainActivity, which the test casts
     * to directly.
     */
    @Before
    public void setUp() {
        AppTestSupport.newProcess();
        SharedPreferenceUtils.getInstance().setIsFirstTime(true);
        SharedPreferenceUtils.getInstance().setIfLanguageSelected(true);
    }

    /**
     * The third argument of MadeHabits.habit matches the dialog a tapped day opens in this test: 0
     * (Read) opens success/fail, 1 (Gym) numeric, 2 (Walk) timed.
     */
    @Test
    public void habitsTabShowsEachHabitWithItsWeekAndMarksADayFromTheStrip() {
        LocalDate today = LocalDate.now();
        Frequency weekDays = MadeHabits.frequency(Frequency.Type.SPECIFIC_DAY_WEEK);
        weekDays.weekDayList = new ArrayList<>();
        // Gym is scheduled on today and the six days before it, skipping the day three days back
        // (i == 3). In the strip, column 6 is today, so the skipped day is column 3.
        for (int i = 0; i < 7; i++) {
            if (i != 3) {
                weekDays.weekDayList.add(DateUtils.getShortDayName(today.minusDays(i)));
            }
        }
        Frequency yearDays = MadeHabits.frequency(Frequency.Type.SPECIFIC_DAY_YEAR);
        Date date = new Date(DateUtils.getTimestampUsingLocalDate(today));
        yearDays.dateYearList = Arrays.asList(date);
        yearDays.dateYearStringList = Arrays.asList(DateUtils.formatMonthDate(date));
        Frequency period = MadeHabits.frequency(Frequency.Type.SOME_DAYS_PERIOD);
        period.daysPeriod = 3;
        Frequency repeat = MadeHabits.frequency(Frequency.Type.REPEAT_EVERY);
        repeat.repeatEvery = 2;
        // Read's six letters line up one to one with the first six expected icons below: each D is
        // drawn as complete and each M as missed. That gives four completions before today.
        Habit read = MadeHabits.save(MadeHabits.habit("Read", MadeHabits.frequency(Frequency.Type.EVERY_DAY), 0, 6, "DDMDMD"));
        MadeHabits.save(MadeHabits.habit("Gym", weekDays, 1, 6, ""));
        MadeHabits.save(MadeHabits.habit("Tax", yearDays, 0, 6, ""));
        MadeHabits.save(MadeHabits.habit("Call", period, 0, 6, ""));
        MadeHabits.save(MadeHabits.habit("Walk", repeat, 2, 0, ""));

        MainActivity main = (MainActivity) AppTestSupport.launch();
        main.mBinding.bottomNavigation.setSelectedItemId(R.id.menu_habits);
        AppTestSupport.drain();
        AppTestSupport.settle();

        Map<String, AdapterHabitItemBinding> rows = rows();
        assertEquals(5, rows.size());
        assertEquals("Every Day", rows.get("Read").tvFrequency.getText().toString());
        assertEquals(String.join(" - ", weekDays.weekDayList), rows.get("Gym").tvFrequency.getText().toString());
        assertEquals("Date " + today.getDayOfMonth(), rows.get("Tax").tvFrequency.getText().toString());
        assertEquals("3 days per week", rows.get("Call").tvFrequency.getText().toString());
        assertEquals("Repeat Every 2 Days", rows.get("Walk").tvFrequency.getText().toString());

        // Five icon ids: c complete, m missed, p pending, n not scheduled, now today's column.
        int c = R.drawable.ic_date_complete, m = R.drawable.ic_date_incomplete, p = R.drawable.ic_date_pending,
                n = R.drawable.ic_date_default, now = R.drawable.ic_date_current;
        assertEquals(Arrays.asList(c, c, m, c, m, c, now), drawn(rows.get("Read").weekView));
        // Gym has no history, so every scheduled past day is pending. Only column 3, the skipped
        // day, uses the default icon.
        assertEquals(Arrays.asList(p, p, p, n, p, p, now), drawn(rows.get("Gym").weekView));

        // Tapping the unscheduled column opens no dialog. Tapping yesterday (column 5) opens Gym's
        // numeric dialog.
        tapDay(rows.get("Gym").weekView, 3);
        assertTrue(shown(main).isEmpty());
        tapDay(rows.get("Gym").weekView, 5);
        assertTrue(shown(main).get(0) instanceof NumericUpdateProgressDialog);
        ((NumericUpdateProgressDialog) shown(main).get(0)).dismiss();
        tapDay(rows.get("Walk").weekView, 6);
        assertTrue(shown(main).get(0) instanceof TimelyUpdateProgressDialog);
        ((TimelyUpdateProgressDialog) shown(main).get(0)).dismiss();

        // Marking today complete turns column 6 from current to complete. The stored total becomes
        // 5: the four D days plus today.
        tapDay(rows.get("Read").weekView, 6);
        SuccessFailUpdateProgressDialog dialog = (SuccessFailUpdateProgressDialog) shown(main).get(0);
        dialog.getView().findViewById(R.id.llComplete).performClick();
        dialog.getView().findViewById(R.id.llSave).performClick();
        AppTestSupport.drain();
        AppTestSupport.settle();
        assertEquals(Arrays.asList(c, c, m, c, m, c, c), drawn(rows().get("Read").weekView));
        Habit stored = MadeHabits.load(read.databaseId);
        assertEquals(5, stored.getTotalTimesCompleted());
        assertTrue(stored.getDateDailyGoalHashMap().get(today.toString()).isSuccess);

        // The save can leave other dialogs on screen. All are dismissed, idling after each, so
        // that get(0) below is the dialog that rlMore opens.
        while (!shown(main).isEmpty()) {
            ((DialogFragment) shown(main).get(0)).dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows().get("Read").rlMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main).get(0) instanceof HabitOperationDialog);
    }

    /**
     * Titles are unique in this test, so no row overwrites another. Only children currently
     * attached to the RecyclerView are seen.
     */
    private static Map<String, AdapterHabitItemBinding> rows() {
        Map<String, AdapterHabitItemBinding> rows = new HashMap<>();
        for (int i = 0; i < HabitsFragment.mBinding.rvHabit.getChildCount(); i++) {
            AdapterHabitItemBinding row = AdapterHabitItemBinding.bind(HabitsFragment.mBinding.rvHabit.getChildAt(i));
            rows.put(row.tvTitle.getText().toString(), row);
        }
        return rows;
    }

    /** Draws the strip as the screen would and returns the day icons it drew. */
    private static List<Integer> drawn(WeekView week) {
        // A full draw pass on an offscreen bitmap of the view's size, so the strip goes through
        // the same drawing code as on screen.
        week.draw(new Canvas(Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888)));
        List<Integer> icons = new ArrayList<>();
        ArrayList<DayModel> days = Helper.getDayModelList();
        for (int i = 0; i < days.size(); i++) {
            // Element 0 of getIconTextColor is the icon drawable id that the assertions compare.
            // There is one entry per day model, which the assertions expect to be seven.
            icons.add(week.getIconTextColor(i, days.get(i))[0]);
        }
        return icons;
    }

    /**
     * tapDay draws the strip first, so it has been through a draw pass before it receives the
     * touch.
     */
    private static void tapDay(WeekView week, int column) {
        drawn(week);
        // This is the centre of the column. For example, a width of 700 and column 3 give x = 700
        // * 3.5 / 7 = 350.
        float x = week.getWidth() * (column + 0.5f) / 7, y = week.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The up event moves one pixel right and one up, staying inside the same column, so it
        // reads as a tap rather than a drag.
        week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 1, y - 1, 0));
        // Idling commits any dialog the tap posted, so shown() sees it right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps only DialogFragments, in the fragment manager's order, so index 0 is the first dialog
     * listed.
     */
    private static List<Fragment> shown(FragmentActivity activity) {
        List<Fragment> dialogs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                dialogs.add(fragment);
            }
        }
        return dialogs;
    }
}
