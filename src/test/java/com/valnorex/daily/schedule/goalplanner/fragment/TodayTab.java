/*
 * Test helpers that drive the Today tab under Robolectric the way a user would. Habits and tasks
 * are built with a start time of 09:00 on a given day, stored through HabitTaskHelper, and then
 * MainActivity is launched. Rows are found in the list by their title text and receive synthetic
 * MotionEvents for taps, long presses, swipes and edit taps. Dialog helpers find fragments by
 * class, read or click their views, and then run the main looper. Row and touch helpers read the
 * static TodayFragment.mBinding, so open must run first; jumpToDate must precede tapDay, and
 * pickDate needs a picker the app has already opened.
 */
package com.valnorex.daily.schedule.goalplanner.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.dialog.GreatJobDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.JumpToDateDialog;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.model.MonthModel;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;
import com.valnorex.daily.schedule.goalplanner.utils.MonthDateLoader;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;
import com.valnorex.daily.schedule.goalplanner.view.MonthView;
import com.valnorex.daily.schedule.goalplanner.view.NumberPickerView;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Today tab as a user meets it: habits saved as the edit screens save them, rows touched. */
final class TodayTab {

    private TodayTab() {
    }

    /** A habit as AddEditHabitActivity saves it: every day, from the given day, no reminders. */
    static Habit habit(String name, DailyGoal goal, LocalDate start) {
        Habit habit = AppTestSupport.habit(name, goal);
        // LocalDate.toDate gives midnight of that day in the default zone, and 9 * 3600_000 =
        // 32,400,000 ms moves the start to 09:00.
        habit.startDate = start.toDate().getTime() + 9 * 3600_000L;
        return habit;
    }

    /** A one-time task as AddEditTaskActivity saves it ("keep showing until done" off). */
    static Habit task(String name, LocalDate day) {
        Habit task = new Habit();
        task.isTask = true;
        task.name = name;
        task.note = "";
        task.icon = new PredefineIcon(R.drawable.ic_p_ball, "Sport", "#3AD26E");
        // The icon JSON is derived from task.icon, so this must follow the line that sets the
        // icon.
        task.habitIcon = task.getPreDefineIconJson(task.icon);
        task.startDate = day.toDate().getTime() + 9 * 3600_000L;
        return task;
    }

    /**
     * The same limit goes into both the numeric and the timed limit fields, so one helper serves
     * either goal type.
     */
    static DailyGoal goal(int type, int limit, int numeric, int hour, int min) {
        DailyGoal goal = new DailyGoal();
        goal.goalType = type;
        goal.numericLimitType = limit;
        goal.timelyLimitType = limit;
        goal.numericGoal = numeric;
        goal.hour = hour;
        goal.min = min;
        return goal;
    }

    static void save(Habit... habits) {
        for (Habit habit : habits) {
            // The completion callback is empty, so nothing waits on a single insert; the one drain
            // after the loop lets all queued work finish before the test reads anything.
            HabitTaskHelper.getInstance(RuntimeEnvironment.getApplication()).insertHabitInDB(habit, () -> { });
        }
        AppTestSupport.drain();
    }

    /** Starts the app from its launcher as on a later run (policy accepted, language chosen). */
    static MainActivity open() {
        // Both preference flags are set before launch, so the activity started next reads them
        // already true.
        SharedPreferenceUtils.getInstance().setIsFirstTime(true);
        SharedPreferenceUtils.getInstance().setIfLanguageSelected(true);
        MainActivity main = (MainActivity) AppTestSupport.launch();
        AppTestSupport.settle();
        return main;
    }

    static TodayFragment today(MainActivity main) {
        // Only the activity's top-level fragments are searched; the first TodayFragment found
        // wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TodayFragment) {
                return (TodayFragment) fragment;
            }
        }
        throw new AssertionError("no Today tab");
    }

    /** The names of the listed rows, in order. */
    static List<String> names(TodayFragment today) {
        List<String> names = new ArrayList<>();
        // This reads the adapter's list rather than the views, so it includes rows that are not
        // laid out on screen.
        for (Habit habit : today.mAllHabitAdapter.allHabitList) {
            names.add(habit.name);
        }
        return names;
    }

    static View row(String name) {
        AppTestSupport.settle(); // a reloaded list lays out its rows on the next frame
        RecyclerView list = TodayFragment.mBinding.rvHabitTask;
        // Only children currently attached to the RecyclerView are checked, so an off-screen row
        // ends in the AssertionError. With duplicate titles, the first attached match is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvTitle)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static void tap(String name) {
        View row = row(name);
        // The touch lands a quarter of the way in from the left and halfway down, with no drag and
        // no hold.
        touch(row.getLeft() + row.getWidth() / 4f, row.getTop() + row.getHeight() / 2f, 0, 0);
    }

    static void longPress(String name) {
        View row = row(name);
        // An 800 ms hold exceeds Android's default long-press timeout, so the long-press callback
        // runs before the finger lifts.
        touch(row.getLeft() + row.getWidth() / 4f, row.getTop() + row.getHeight() / 2f, 0, 800);
    }

    /** Drags the row to the left by the width of its edit option: the row. */
    static View swipe(String name) {
        View row = row(name);
        // The touch starts 10 px inside the right edge, and the negative dx drags left by exactly
        // the width of llEdit. The settle that follows lets the row finish moving.
        touch(row.getRight() - 10, row.getTop() + row.getHeight() / 2f, -row.findViewById(R.id.llEdit).getWidth(), 0);
        AppTestSupport.settle();
        return row;
    }

    static void tapEdit(View row) {
        View edit = row.findViewById(R.id.llEdit);
        // The touch aims at the middle of where llEdit sits once a swipe has exposed it at the
        // row's right end, so call this after swipe.
        touch(row.getRight() - edit.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0, 0);
    }

    /** A touch on the list: down, an optional sideways drag, a hold of holdMs, up. */
    private static void touch(float x, float y, float dx, long holdMs) {
        RecyclerView list = TodayFragment.mBinding.rvHabitTask;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0) {
            // There are four MOVE events 10 ms apart, each a quarter further along. For example,
            // dx = -200 gives x - 50, x - 100, x - 150 and x - 200.
            for (int step = 1; step <= 4; step++) {
                list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * step, MotionEvent.ACTION_MOVE, x + dx * step / 4, y, 0));
            }
        }
        // The clock advances by the hold plus 20 ms, even for a plain tap, so timed callbacks
        // posted on DOWN get their chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs + 20));
        // UP uses the current uptime, which idleFor has moved forward, and the fully dragged
        // position.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
        // Click handling posted by the view on UP runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Fragment host, Class<T> type) {
        // The host's child fragments are searched, not the activity's, so dialogs shown by a
        // fragment are found here. It returns null when none match.
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    static JumpToDateDialog jumpToDate(MainActivity main) {
        // The dialog lives in the activity's fragment manager, so the activity overload of shown
        // is used.
        main.mBinding.icJumpDate.performClick();
        AppTestSupport.settle();
        JumpToDateDialog dialog = shown(main, JumpToDateDialog.class);
        if (dialog == null) {
            throw new AssertionError("no jump-to-date dialog");
        }
        return dialog;
    }

    /** Taps a day of the month the jump-to-date dialog shows, once its grid is drawn. */
    static void tapDay(JumpToDateDialog dialog, int dayOfMonth) {
        ViewPager2 pager = dialog.requireView().findViewById(R.id.viewpager);
        // The cast relies on ViewPager2 keeping its internal RecyclerView as its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        int position = pager.getCurrentItem();
        MonthView month = pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.monthView);
        // Drawing onto a bitmap of the view's own size runs its drawing code without anything
        // appearing on screen.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        // The index into the loader's month list is taken to be the same as the pager position.
        MonthModel model = MonthDateLoader.getInstance().getMonthModelArrayList().get(position);
        // Cells count from the first row's first column, and firstDay offsets day 1. For example,
        // firstDay 3 and day 10 give cell 12, which is row 1, column 5.
        int cell = model.getFirstDay() + dayOfMonth - 1;
        // Cell size uses integer division of the view size into 7 columns and 6 rows. With a 700
        // px width and cell 12, x = 5 * 100 + 5 = 505. The +5 lands the touch just inside the
        // cell's top-left corner.
        float x = (cell % 7) * (month.getWidth() / 7) + 5;
        float y = (cell / 7) * (month.getHeight() / 6) + 5;
        long down = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Fragment dialog, int id) {
        TextView view = dialog.requireView().findViewById(id);
        // Returning null for INVISIBLE or GONE lets a test tell a hidden view from one that shows
        // empty text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    static void click(Fragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        // Idling runs whatever the click posted, such as a dismissal or a follow-up dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity host, Class<T> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * The app closed and started again on the same data: the database is reopened, and what a
     * new process starts afresh (the Today tab's day, the app's listeners) is reset.
     */
    static void restart() {
        AppTestSupport.newProcess();
        // These resets come after newProcess, so they apply to the fresh app instance.
        MainActivity.lastDate = LocalDate.now();
        MyApp.getInstance().mCall.clear();
    }

    /** Closes the great-job dialog if the last save showed it: whether it did. */
    static boolean dismissGreatJob(Fragment today) {
        // The Today fragment's child manager is searched, and a null result means no dialog
        // appeared.
        GreatJobDialog great = shown(today, GreatJobDialog.class);
        if (great != null) {
            click(great, R.id.llSave);
        }
        return great != null;
    }

    /** Drags a wheel of three rows up, row by row, until it shows the value, then lets go. */
    static void turn(NumberPickerView wheel, int value) {
        // The content height is split over three visible rows. For example, a height of 300 with
        // no padding gives 100 px per row.
        float row = (wheel.getHeight() - wheel.getPaddingTop() - wheel.getPaddingBottom()) / 3f;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = 0;
        // Each MOVE moves up one more row from the DOWN point and stops as soon as the value
        // matches. If the match comes after 4 moves, steps is 4. If it never matches, the
        // post-increment leaves steps at 61 after the 60th move.
        while (wheel.getValue() != value && steps++ < 60) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * steps, MotionEvent.ACTION_MOVE, x, y - steps * row, 0));
        }
        float end = y - steps * row;
        // The finger stays at the final spot for 500 ms and lifts 10 ms later, so no movement
        // comes just before the release.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * steps + 500, MotionEvent.ACTION_MOVE, x, end, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * steps + 510, MotionEvent.ACTION_UP, x, end, 0));
        AppTestSupport.settle();
    }

    /** Picks a day in the material date picker the app opened, then confirms: the picked time. */
    static long pickDate(FragmentActivity main, LocalDate date) {
        Fragment picker = main.getSupportFragmentManager().findFragmentByTag("MATERIAL_DATE_PICKER");
        View root = picker.requireView();
        // The picker's grid items are UTC start-of-day millis, so the date is converted in UTC
        // rather than the default zone.
        long utc = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis();
        // The current month and the next two are tried, and next is clicked after each miss; a
        // date beyond these three pages ends in the AssertionError.
        for (int page = 0; page < 3; page++) {
            GridView grid = grid(root, utc);
            if (grid != null) {
                for (int i = 0; i < grid.getCount(); i++) {
                    if (Long.valueOf(utc).equals(grid.getItemAtPosition(i))) {
                        // A null view is passed because only the position and id are used to
                        // select the day.
                        grid.performItemClick(null, i, i);
                        root.findViewById(com.google.android.material.R.id.confirm_button).performClick();
                        shadowOf(Looper.getMainLooper()).idle();
                        return utc;
                    }
                }
            }
            root.findViewById(com.google.android.material.R.id.month_navigation_next).performClick();
            AppTestSupport.settle();
        }
        throw new AssertionError("no day " + date + " in the picker");
    }

    private static GridView grid(View view, long utc) {
        // isShown skips grids that are not visible, so the month page on display is chosen over
        // others that hold the same day.
        if (view instanceof GridView && view.isShown()) {
            GridView grid = (GridView) view;
            for (int i = 0; i < grid.getCount(); i++) {
                if (Long.valueOf(utc).equals(grid.getItemAtPosition(i))) {
                    return grid;
                }
            }
        }
        // This is a depth-first search over the whole view tree. A grid that lacks the day is
        // still descended, and the first visible match is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = grid(((ViewGroup) view).getChildAt(i), utc);
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
