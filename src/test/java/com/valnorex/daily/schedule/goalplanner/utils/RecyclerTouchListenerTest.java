/*
 * Saves two habits, one of goal type 2 and one of type 0, builds MainActivity, and drives Today's
 * list with synthetic touches from CustomViewsTest. A short tap on the type 2 row must open
 * TimelyUpdateProgressDialog, and a long press on the other row HabitTaskDetailsDialog showing its
 * name. A left swipe on the type 2 row must uncover llEdit, whose tap starts AddEditHabitActivity
 * for that habit and closes the swipe. The child fragments of TodayFragment show which dialog
 * opened.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.drain;
import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.onDisk;
import static com.valnorex.daily.schedule.goalplanner.view.CustomViewsTest.drag;
import static com.valnorex.daily.schedule.goalplanner.view.CustomViewsTest.idle;
import static com.valnorex.daily.schedule.goalplanner.view.CustomViewsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.AddEditHabitActivity;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.adapter.AllHabitTaskAdapter;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.dialog.HabitTaskDetailsDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.TimelyUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.fragment.TodayFragment;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Habit;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The Today list's tap, long press and swiped edit option, through TodayFragment. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerTouchListenerTest {

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
        // The static MainActivity.lastDate is set to today before the activity is built.
        MainActivity.lastDate = LocalDate.now();
    }

    private static Habit habit(String name, int goalType) {
        DailyGoal goal = new DailyGoal();
        goal.goalType = goalType;
        return AppTestSupport.habit(name, goal);
    }

    /** The dialogs TodayFragment has shown, by class name. */
    private static List<String> dialogs(Fragment today) {
        // Lists the child fragments' class names; each dismiss is followed by an idle so this list
        // empties again.
        List<String> names = new ArrayList<>();
        for (Fragment fragment : today.getChildFragmentManager().getFragments()) {
            names.add(fragment.getClass().getSimpleName());
        }
        return names;
    }

    @Test
    public void tapLongPressAndSwipedEditReportTheirRows() {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        onDisk(() -> database.habitDao().insertOrUpdateEvent(habit("Stretch", 0)));
        onDisk(() -> database.habitDao().insertOrUpdateEvent(habit("Practise piano", 2)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain();
        RecyclerView list = main.findViewById(R.id.rvHabitTask);
        List<Habit> rows = ((AllHabitTaskAdapter) list.getAdapter()).allHabitList;
        // The list order is not assumed: the type 2 row's index comes from the adapter, and child
        // views are taken to follow adapter order.
        int timed = rows.get(0).getDailyGoal().goalType == 2 ? 0 : 1;
        View row = list.getChildAt(timed);
        // Centre of that row, in the list's coordinates.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        Fragment today = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TodayFragment).findFirst().orElseThrow(AssertionError::new);

        // A tap on the timed habit's row opens the time dialog for it.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // 50 ms is well below the long press timeout, so this counts as a tap.
        idle(50);
        touch(list, MotionEvent.ACTION_UP, x, y);
        idle(100);
        assertEquals(List.of(TimelyUpdateProgressDialog.class.getSimpleName()), dialogs(today));
        ((TimelyUpdateProgressDialog) today.getChildFragmentManager().getFragments().get(0)).dismiss();
        // Lets the dismissal finish so the next check sees only the new dialog.
        idle(100);

        // A long press on the other row shows its details.
        float otherY = list.getChildAt(1 - timed).getTop() + row.getHeight() / 2f;
        // Held 100 ms past the long press timeout before lifting.
        touch(list, MotionEvent.ACTION_DOWN, x, otherY);
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        touch(list, MotionEvent.ACTION_UP, x, otherY);
        idle(100);
        assertEquals(List.of(HabitTaskDetailsDialog.class.getSimpleName()), dialogs(today));
        HabitTaskDetailsDialog details = (HabitTaskDetailsDialog) today.getChildFragmentManager().getFragments().get(0);
        List<String> texts = new ArrayList<>();
        AppTestSupport.texts(details.getDialog().getWindow().getDecorView(), texts);
        // The dialog's texts must include the pressed row's name; the collected texts are the
        // failure message.
        assertTrue(texts.toString(), texts.contains(rows.get(1 - timed).name));
        details.dismiss();
        idle(100);

        // Swiping the timed row's card left shows llEdit on the right; a tap on it edits that habit.
        View card = row.findViewById(R.id.clEventContainer), edit = row.findViewById(R.id.llEdit);
        // A leftward drag over 60% of the width that rests before the lift, so no fling is
        // applied.
        drag(list, row.getWidth() * 0.8f, y, row.getWidth() * 0.2f, y);
        // The card stops at exactly the edit option's width, not at the full drag.
        assertEquals(-edit.getWidth(), card.getTranslationX(), 0.5f);
        // llEdit's centre in list coordinates: the row's left plus llEdit's own left plus half its
        // width.
        touch(list, MotionEvent.ACTION_DOWN, row.getLeft() + edit.getLeft() + edit.getWidth() / 2f, y);
        idle(50);
        touch(list, MotionEvent.ACTION_UP, row.getLeft() + edit.getLeft() + edit.getWidth() / 2f, y);
        idle(500);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddEditHabitActivity.class.getName(), started.getComponent().getClassName());
        // The edit screen receives the timed row's database id.
        assertEquals(rows.get(timed).databaseId, started.getLongExtra(Constant.HABIT_TASK_ID, 0));
        assertEquals(0, card.getTranslationX(), 0.5f);
        // The card slides back, and the tap opens no dialog.
        assertTrue(dialogs(today).isEmpty());
    }
}
