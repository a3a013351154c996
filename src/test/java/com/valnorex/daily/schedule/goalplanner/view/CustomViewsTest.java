/*
 * Drives the app's custom views with synthetic touches and drawing: the time and month-day wheels
 * in their dialogs, the report screen's ring and pie chart, and the home pager. Helpers idle the
 * paused main looper, send touch events that share one down time, drag slowly enough that no fling
 * follows, and read single pixels from a view drawn into a bitmap. touch, drag and idle are public
 * static and also serve RecyclerTouchListenerTest.
 */
package com.valnorex.daily.schedule.goalplanner.view;

import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.drain;
import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.onDisk;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.HabitReportActivity;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.dialog.ChooseMonthDayDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.SelectTimeDialog;
import com.valnorex.daily.schedule.goalplanner.model.ChartInfo;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** The wheels, the report's ring and pie, and the home pager, as the app's screens use them. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * Down time of the gesture in progress: set on ACTION_DOWN and reused by each later event of
     * that gesture.
     */
    private static long downTime;

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
    }

    public static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs what fell due, including timeouts
        // such as long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Sends one touch event to view at x, y in its own coordinates. */
    public static void touch(View view, int action, float x, float y) {
        // Uptime moves only as idle advances it, so event times follow the simulated clock.
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A drag that rests at its end before the finger lifts, so no fling (the tracker looks back 200 ms). */
    public static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // Ten moves 10 ms apart reach the end point in 100 ms.
        for (int i = 1; i <= 10; i++) {
            idle(10);
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        // Resting 250 ms, past the 200 ms look-back, then moving to the same point leaves no
        // velocity for the lift.
        idle(250);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
        idle(1000);
    }

    /** Drags a wheel by whole rows: up (rows > 0) to higher values. */
    private static void turn(View wheel, int rows) {
        // One row is taken as a third of the wheel's height, and the finger moves up by that many
        // rows.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, row = wheel.getHeight() / 3f;
        drag(wheel, x, y, x, y - rows * row);
    }

    private static DialogFragment show(DialogFragment dialog) {
        // A bare AppCompatActivity hosts the dialog; the idle runs the show transaction so the
        // dialog's views exist.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void timeWheelsReportTheHourAndMinuteDragged() {
        int[] chosen = new int[2];
        DialogFragment dialog = show(SelectTimeDialog.getInstance(1, 5, (hour, minute) -> {
            chosen[0] = hour;
            chosen[1] = minute;
        }));
        View root = dialog.getDialog().findViewById(R.id.timePicker);
        turn(root.findViewById(R.id.cpHour), 2);
        turn(root.findViewById(R.id.cpMinute), -7);
        dialog.getDialog().findViewById(R.id.llSave).performClick();
        // Hour 1 up 2 gives 3; minute 5 down 7 wraps to 58 without moving the hour.
        assertArrayEquals(new int[]{3, 58}, chosen);
    }

    @Test
    public void monthWheelIsZeroBasedAndCapsTheDayAtTheMonthLength() {
        int[] chosen = new int[2];
        DialogFragment dialog = show(ChooseMonthDayDialog.getInstance((month, date) -> {
            chosen[0] = month;
            chosen[1] = date;
        }));
        View root = dialog.getDialog().findViewById(R.id.datePicker);
        NumberPickerView day = root.findViewById(R.id.day);
        turn(day, -1);
        assertEquals(31, day.getValue());
        // With the day at 31, one row up on the month gives February, so the chosen day must be
        // cut to February's length.
        turn(root.findViewById(R.id.month), 1);
        dialog.getDialog().findViewById(R.id.btnOk).performClick();
        Calendar february = Calendar.getInstance();
        // Day 1 is set before the month so that a date such as the 31st cannot roll February over
        // into March.
        february.set(Calendar.DAY_OF_MONTH, 1);
        february.set(Calendar.MONTH, Calendar.FEBRUARY);
        // The month is zero-based like Calendar's; the day is this year's last day of February, 28
        // or 29.
        assertArrayEquals(new int[]{Calendar.FEBRUARY, february.getActualMaximum(Calendar.DAY_OF_MONTH)}, chosen);
    }

    private static int pixel(View view, float fx, float fy) {
        // Draws the whole view into an ARGB bitmap and reads the pixel at fractions fx, fy of its
        // size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (view.getWidth() * fx), (int) (view.getHeight() * fy));
    }

    @Test
    public void reportRingAndPieDrawWhatTheReportPasses() {
        Habit habit = new Habit();
        habit.name = "Walk";
        habit.note = "";
        habit.habitIcon = habit.getPreDefineIconJson(new PredefineIcon(R.drawable.ic_p_food, "Food", "#9080FD"));
        habit.dailyGoalProgress = habit.getDailyGoalJson(new DailyGoal());
        habit.frequencyMode = habit.getFrequencyModeJson(new Frequency());
        habit.startDate = System.currentTimeMillis();
        long id = onDisk(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).habitDao().insertOrUpdateEvent(habit));
        HabitReportActivity report = Robolectric.buildActivity(HabitReportActivity.class,
                new Intent().putExtra(Constant.HABIT_TASK_ID, id)).setup().get();
        drain();

        // A new habit: no streak yet, so a maximum of 0, and a pie of days still to do.
        CircularProgressBar ring = report.findViewById(R.id.circularProgressBar);
        int pending = report.getColor(R.color.pending_progress_color), done = report.getColor(R.color.complete_progress_color);
        // Alpha is forced to full so only the colour channels are compared; 5% of the height is
        // near the ring's top.
        assertEquals(pending, pixel(ring, 0.5f, 0.05f) | 0xFF000000);
        ring.setProgressMax(4L);
        ring.setProgress(1);
        // Progress 1 of 4 fills a quarter starting at the top, so the top turns done while the
        // bottom stays pending.
        assertEquals(done, pixel(ring, 0.5f, 0.05f) | 0xFF000000);
        assertEquals(pending, pixel(ring, 0.5f, 0.95f) | 0xFF000000);
        PieChartView pie = report.findViewById(R.id.piechart);
        // A new habit's pie shows the to-do colour at its centre.
        assertEquals(report.getColor(R.color.todo), pixel(pie, 0.5f, 0.5f));

        ChartInfo success = new ChartInfo(3, report.getColor(R.color.success));
        ChartInfo failed = new ChartInfo(1, report.getColor(R.color.failed));
        pie.dataBuilder().addDataValue(new ArrayList<>(Arrays.asList(success, failed))).create();
        // Values 3 and 1 split 360 degrees into 270 and 90, held in currentAngle: success runs
        // from -90, the top, to 180, and failed from 180 to 270.
        assertArrayEquals(new float[]{-90, 270, 180, 180, 90, 270},
                new float[]{success.startAngle, success.currentAngle, success.endAngle,
                        failed.startAngle, failed.currentAngle, failed.endAngle}, 0.01f);
        // Right of centre, angle 0, is inside success's arc; upper left, about 225 degrees with y
        // pointing down, is inside failed's.
        assertEquals(success.chartColor, pixel(pie, 0.8f, 0.5f));
        assertEquals(failed.chartColor, pixel(pie, 0.3f, 0.3f));

        pie.dataBuilder().addDataValue(new ArrayList<>()).create();
        // With no data the centre pixel stays transparent, 0.
        assertEquals(0, pixel(pie, 0.5f, 0.5f));
    }

    @Test
    public void homePagerIgnoresSwipesButTabsStillSwitchPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain();
        CustomViewPager pager = main.mBinding.viewPager;
        float y = pager.getHeight() * 0.75f;
        // A leftward swipe over 80% of the width is ignored while paging is off.
        drag(pager, pager.getWidth() * 0.9f, y, pager.getWidth() * 0.1f, y);
        assertEquals(0, pager.getCurrentItem());
        // The same swipe turns the page when paging is on.
        pager.setPagingEnabled(true);
        drag(pager, pager.getWidth() * 0.9f, y, pager.getWidth() * 0.1f, y);
        assertEquals(1, pager.getCurrentItem());

        pager.setPagingEnabled(false);
        // Selecting the settings item moves to page 3 even with paging off.
        main.mBinding.bottomNavigation.setSelectedItemId(R.id.menu_setting);
        assertEquals(3, pager.getCurrentItem());
    }
}
