/*
 * Drives the home screen and the add and edit screens through their real views. It taps by id,
 * types text, uses the material time and date pickers in their text modes, and simulates wheel
 * drags and long presses. It then checks the stored rows read on the app's disk thread, the
 * ReminderReceiver alarms booked in the shadow alarm manager, and the texts the Today and Habits
 * lists show. Habits are either put straight into the database before the home screen opens, with
 * the midnight alarm fired to book their reminders, or created through the screens. After each
 * action the main looper is idled or AppTestSupport.drain runs queued disk work, so asserts see
 * settled state.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.booked;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.fire;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.laterToday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.dialog.FrequencyDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.RateUsDialog;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.receiver.ReminderReceiver;
import com.valnorex.daily.schedule.goalplanner.receiver.SetReminderEachDayReceiver;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;
import com.valnorex.daily.schedule.goalplanner.view.NumberPickerView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Creating, editing, deleting, archiving and rescheduling habits and tasks from the home screen, as a user does them, and the edit screen's checks. */
@RunWith(RobolectricTestRunner.class)
public class HabitTaskJobsTest {

    /**
     * Set by openMain, or directly by tests that need the controller to recreate the home screen.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before any screen is built, so each test's screens read a fresh database, today as
        // lastDate, showDialog off, notifications granted and both first-run preferences set.
        AppTestSupport.newProcess();
        MainActivity.lastDate = LocalDate.now();
        Constant.showDialog = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SharedPreferenceUtils.getInstance().setIsFirstTime(true);
        SharedPreferenceUtils.getInstance().setIfLanguageSelected(true);
    }

    private void openMain() {
        // setup takes the screen to resumed; drain then lets its disk loads finish and post their
        // lists back.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        AppTestSupport.drain();
    }

    /** Two reminder times later today, a minute apart, as picked yesterday (at second 41). */
    private static final DateTime FIRST = new DateTime(laterToday()), SECOND = FIRST.plusMinutes(1);

    /**
     * A success/fail habit due every day, stored before the app starts, with the FIRST and SECOND
     * reminders; done on the given day.
     */
    private static Habit seed(String name, LocalDate start, LocalDate end, LocalDate done) {
        Habit habit = AppTestSupport.habit(name, new DailyGoal());
        // The reminders are stored a day earlier with 41 seconds added. The alarms later expected
        // are FIRST and SECOND themselves, so booking keeps only the time of day, on today's date,
        // without the 41 seconds.
        habit.reminders = habit.getReminderJson(List.of(FIRST.minusDays(1).plusSeconds(41).getMillis(), SECOND.minusDays(1).plusSeconds(41).getMillis()));
        habit.remindersType = 1;
        habit.startDate = start.toDate().getTime();
        // With no end date, isEndDate is false and endDate is 0.
        habit.isEndDate = end != null;
        habit.endDate = end == null ? 0 : end.toDate().getTime();
        // A done day is written in both forms, as a successful goal in the date map and in the
        // completed list, and each is turned back into its JSON field so the inserted row carries
        // it.
        if (done != null) {
            DailyGoal success = new DailyGoal();
            success.isSuccess = true;
            habit.dateDailyGoalHashMap.put(done.toString(), success);
            habit.dateDailyGoalJson = habit.getDateDailyGoalJson(habit.dateDailyGoalHashMap);
            habit.habitCompleteList.add(done.toString());
            habit.setHabitCompleteJson();
        }
        // The insert runs on the disk thread because Room refuses the main thread. Its returned id
        // becomes databaseId, which alarms and row match on.
        habit.databaseId = AppTestSupport.onDisk(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).habitDao().insertOrUpdateEvent(habit));
        return habit;
    }

    /** The app's midnight alarm fires, on a day after the habits were made. */
    private static void midnight() {
        // get(0) takes the first booked midnight alarm. Firing it books the day's ReminderReceiver
        // alarms for the stored habits.
        fire(booked(SetReminderEachDayReceiver.class).get(0));
    }

    /** When the booked reminder alarms of a habit ring. */
    private static List<Long> alarms(Habit habit) {
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : booked(ReminderReceiver.class)) {
            // Alarms are matched to the habit by the HABIT_TASK_ID extra in the intent each one
            // was booked with.
            if (shadowOf(alarm.operation).getSavedIntent().getLongExtra(Constant.HABIT_TASK_ID, 0) == habit.databaseId) {
                times.add(alarm.triggerAtTime);
            }
        }
        // Sorted ascending, so the result compares directly with List.of(FIRST, SECOND).
        times.sort(null);
        return times;
    }

    private static Habit row(long id) {
        // Read on the disk thread, as Room requires.
        return AppTestSupport.onDisk(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).habitDao().getHabitById(id));
    }

    /** Habits tab, the habit's card menu: the operation dialog. */
    private void operations(String name) {
        tap(main, R.id.menu_habits);
        RecyclerView list = main.findViewById(R.id.rvHabit);
        // Only attached children are searched, so the card must be laid out in the visible part of
        // the list. Otherwise the AssertionError below is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).findViewById(R.id.rlMore).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(name + " is not on the Habits tab");
    }

    /** Drags a wheel up a little at a time, as a finger does, until it shows the value. */
    private static void spinTo(NumberPickerView wheel, int value) {
        long start = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // The finger stays down for the whole drag: one down event, moves of 5 px up spaced 200 ms
        // apart, then one up event at the last point.
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        long time = start;
        // Stops as soon as the wheel shows the value. At most 2000 moves are made, 10 000 px of
        // travel in all, so a value that is never reached ends the drag instead of looping.
        for (int i = 0; i < 2000 && wheel.getValue() != value; i++) {
            time += 200;
            y -= 5;
            wheel.dispatchTouchEvent(MotionEvent.obtain(start, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, time + 200, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the screen or of its newest dialog, a second after the last click. */
    private static void tap(Activity screen, int id) {
        // Only the two edit screens have mLastClickTime reset. Zeroing it makes each tap look long
        // after the last, so quick taps in a row are not dropped. Other screens are tapped as they
        // are.
        if (screen instanceof AddEditHabitActivity || screen instanceof AddEditTaskActivity) {
            ReflectionHelpers.setField(screen, "mLastClickTime", 0L);
        }
        View view = find(screen, id);
        view.performClick();
        idle();
    }

    private static View find(Activity screen, int id) {
        DialogFragment dialog = dialog(screen);
        // The newest dialog is searched first, so an id present both in a dialog and on the screen
        // resolves to the dialog's view.
        View view = dialog == null ? null : dialog.requireDialog().findViewById(id);
        return view != null ? view : screen.findViewById(id);
    }

    /** The newest dialog on screen, looking into dialogs' own child dialogs too. */
    private static DialogFragment dialog(Activity screen) {
        List<Fragment> all = new ArrayList<>();
        // collect lists parents before their children, so scanning from the end finds the most
        // recently added dialog that is showing, including one opened from inside another dialog.
        // null means none is showing.
        collect(((FragmentActivity) screen).getSupportFragmentManager().getFragments(), all);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof DialogFragment && ((DialogFragment) all.get(i)).getDialog() != null
                    && ((DialogFragment) all.get(i)).getDialog().isShowing()) {
                return (DialogFragment) all.get(i);
            }
        }
        return null;
    }

    private static void collect(List<Fragment> fragments, List<Fragment> out) {
        for (Fragment f : fragments) {
            out.add(f);
            // getChildFragmentManager throws for a fragment that is not attached, so only added
            // fragments have their children walked.
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) find(screen, id)).setText(text);
    }

    private static <T extends View> T descendant(View root, Class<T> type, String text) {
        // Searches depth first, parents before children, and returns the first match. A null text
        // matches any view of the type, and otherwise the view's text must equal the given text
        // exactly.
        if (type.isInstance(root) && (text == null || (root instanceof TextView && text.contentEquals(((TextView) root).getText())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = descendant(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The item of a dialog's list that shows this text. */
    private static void tapText(Activity screen, String text) {
        // Climbs from the label to the view whose parent is the RecyclerView, which is the list
        // item itself, and clicks that item.
        View root = dialog(screen).requireDialog().getWindow().getDecorView();
        View label = descendant(root, TextView.class, text);
        View item = label;
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        idle();
    }

    /** Types a time into the material time picker (keyboard mode) and confirms it. */
    private static void pickTime(Activity screen, int hour12, int minute, boolean pm) {
        // The mode button switches the picker to keyboard input. The hour is in 12-hour form and
        // the AM/PM button sets the half of the day. For example, 11, 59, true is 11:59 PM.
        tap(screen, com.google.android.material.R.id.material_timepicker_mode_button);
        descendant(find(screen, com.google.android.material.R.id.material_hour_text_input), EditText.class, null).setText(String.valueOf(hour12));
        descendant(find(screen, com.google.android.material.R.id.material_minute_text_input), EditText.class, null).setText(String.valueOf(minute));
        tap(screen, pm ? com.google.android.material.R.id.material_clock_period_pm_button : com.google.android.material.R.id.material_clock_period_am_button);
        tap(screen, com.google.android.material.R.id.material_timepicker_ok_button);
    }

    private static void tapItem(Activity screen, int listId, int position) {
        ((RecyclerView) find(screen, listId)).getChildAt(position).performClick();
        idle();
    }

    /** Types a date into the material date picker (text mode) and confirms it. */
    private static void pickDate(Activity screen, LocalDate date) {
        // The header toggle switches the picker to its text field. The date is typed as
        // month/day/two-digit year without leading zeros.
        tap(screen, com.google.android.material.R.id.mtrl_picker_header_toggle);
        TextInputLayout input = (TextInputLayout) find(screen, com.google.android.material.R.id.mtrl_picker_text_input_date);
        input.getEditText().setText(date.toString("M/d/yy"));
        tap(screen, com.google.android.material.R.id.confirm_button);
    }

    private static List<String> shown(View view) {
        // Fades are let finish first, because texts skips views that are not VISIBLE.
        AppTestSupport.settle();
        List<String> texts = new ArrayList<>();
        AppTestSupport.texts(view, texts);
        return texts;
    }

    /** A reminder still to come today has its alarm booked, at second 0 (one in the last minute of the day may have passed). */
    private static void assertBooked(long reminder) {
        // Today's date at the reminder's hour and minute, with seconds and milliseconds zeroed, is
        // the expected trigger time.
        long at = LocalDate.now().toDateTime(new LocalTime(reminder).withSecondOfMinute(0).withMillisOfSecond(0)).getMillis();
        // A reminder whose time today has already passed is not checked.
        if (at > System.currentTimeMillis()) {
            assertTrue(booked(ReminderReceiver.class).stream().anyMatch(alarm -> alarm.triggerAtTime == at));
        }
    }

    private static List<Habit> rows() {
        // Tests take get(0) as the first habit or task created.
        return AppTestSupport.onDisk(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).habitDao().getAllHabitTask());
    }

    @Test
    public void createRegularHabit() {
        openMain();
        // Denied after the home screen opens, so the edit screen's first save has to ask for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The Categories tab stores the predefined categories; a custom one is added after them.
        tap(main, R.id.menu_category);
        AppTestSupport.drain();
        // Garden is inserted after the Categories tab has stored the predefined ones, so it comes
        // last in the icon list.
        AppTestSupport.onDisk(() -> AppDatabase.getInstance(main).categoriesDao().insertOrUpdateEvent(new PredefineIcon(R.drawable.ic_p_food, "Garden", "#3AD26E")));
        tap(main, R.id.menu_habits);
        tap(main, R.id.fab_create);
        tap(main, R.id.llRegularHabit);
        AddEditHabitActivity edit = AppTestSupport.startNext();
        type(edit, R.id.edEventName, "Read");
        tap(edit, R.id.llIcon);
        AppTestSupport.drain();
        RecyclerView icons = (RecyclerView) find(edit, R.id.rvSelectIcon);
        // Scrolling to the last position lays out Garden's item, because tapText only finds
        // attached views.
        icons.scrollToPosition(icons.getAdapter().getItemCount() - 1);
        AppTestSupport.settle();
        tapText(edit, "Garden");
        // Closes the icon dialog with Garden picked.
        tap(edit, R.id.llSave);
        type(edit, R.id.edNote, "Ten pages");
        tap(edit, R.id.llAddReminders);
        pickTime(edit, 7, 30, false);
        tap(edit, R.id.llAddMoreReminders);
        pickTime(edit, 11, 59, true);
        // Selects the alarm kind of reminder. The row later holds remindersType 2, and the edit
        // screen opened afterwards shows llAlarm selected.
        tap(edit, R.id.llAlarm);
        tap(edit, R.id.llAddDailyGoals);
        tap(edit, R.id.llNumeric);
        tap(edit, R.id.llSelectLimit);
        View limits = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) descendant(limits, TextView.class, "Exactly").getParent()).performClick();
        type(edit, R.id.edGoal, "20");
        type(edit, R.id.edUnit, "pages");
        tap(edit, R.id.llSave);
        tap(edit, R.id.llFrequency);
        tap(edit, R.id.rdDayWeek);
        // Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday, so the index is today's
        // counted from Monday at 0. The Habits card later shows today's short day name.
        tapItem(edit, R.id.rvDaysOfWeek, LocalDate.now().getDayOfWeek() - 1);
        tap(edit, R.id.llSave);
        tap(edit, R.id.llStartDate);
        pickDate(edit, LocalDate.now().minusDays(7));
        tap(edit, R.id.llEndDate);
        pickDate(edit, LocalDate.now().plusDays(20));
        tap(edit, R.id.icDone);
        // The first save asks for the notification permission; granting it saves the habit.
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppTestSupport.drain();
        assertTrue(edit.isFinishing());
        // Pausing and resuming the home screen after the edit screen finishes is what shows the
        // rate dialog checked next.
        home.pause().resume();
        assertTrue(dialog(main) instanceof RateUsDialog);

        Habit row = rows().get(0);
        assertEquals("Read", row.name);
        assertEquals("Ten pages", row.note);
        assertEquals("Garden", row.getPreDefineIcon().getName());
        assertEquals(2, row.getRemindersList().size());
        assertEquals(2, row.remindersType);
        assertEquals(1, row.getDailyGoal().goalType);
        assertEquals(2, row.getDailyGoal().numericLimitType);
        assertEquals(20, row.getDailyGoal().numericGoal);
        assertEquals("pages", row.getDailyGoal().numericUnit);
        assertEquals(Frequency.Type.SPECIFIC_DAY_WEEK, row.getFrequency().getFrequencyType());
        assertEquals(LocalDate.now().minusDays(7), new LocalDate(row.startDate));
        assertTrue(row.isEndDate);
        assertEquals(LocalDate.now().plusDays(20), new LocalDate(row.endDate));
        // Only the 11:59 PM reminder is checked, and only while it is still ahead. The 7:30 AM one
        // may already have passed.
        assertBooked(row.getRemindersList().get(1));

        String weekday = DateUtils.getShortDayName(LocalDate.now());
        assertTrue(shown(main.findViewById(R.id.rvHabitTask)).contains("Read"));
        // The first two texts of the Habits card are the name and today's short day name, the only
        // due day picked.
        assertEquals(List.of("Read", weekday), shown(main.findViewById(R.id.rvHabit)).subList(0, 2));

        tap(main, R.id.menu_habits);
        ((RecyclerView) main.findViewById(R.id.rvHabit)).getChildAt(0).findViewById(R.id.rlMore).performClick();
        idle();
        tap(main, R.id.llEdit);
        AddEditHabitActivity again = AppTestSupport.startNext();
        // The edit screen reloads every stored choice: title, icon name, both reminder times, the
        // goal as Exactly 20 pages, the frequency kind and both dates.
        List<String> texts = shown(again.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("Edit Habit", "Read", "Garden", "Ten pages", "07:30 AM", "11:59 PM", "Exactly", "20 pages",
                "Specific Days of the Week", DateUtils.getFormattedDate(row.startDate), DateUtils.getFormattedDate(row.endDate))));
        assertTrue(again.findViewById(R.id.llAlarm).isSelected());
    }

    private static void createTask(MainActivity main, String name, LocalDate date, boolean keepShowing) {
        tap(main, R.id.fab_create);
        tap(main, R.id.llOneTimeTask);
        AddEditTaskActivity edit = AppTestSupport.startNext();
        type(edit, R.id.edEventName, name);
        tap(edit, R.id.llIcon);
        tap(edit, R.id.llSave);
        type(edit, R.id.edNote, "Soon");
        tap(edit, R.id.llAddReminders);
        pickTime(edit, 11, 58, true);
        tap(edit, R.id.llNotification);
        tap(edit, R.id.llStartDate);
        pickDate(edit, date);
        // The pending switch is tapped only when keepShowing is false. Pay rent, which taps it, is
        // stored with showDailyTask false, and Call, which does not, keeps it true.
        if (!keepShowing) {
            tap(edit, R.id.switchPendingTask);
        }
        tap(edit, R.id.icDone);
        // The save may ask for notifications; a request, if made, is refused, and drain then lets
        // the save finish.
        refuse(edit);
        AppTestSupport.drain();
        assertTrue(edit.isFinishing());
    }

    /** Answers the screen's notification permission request, if it made one, with a refusal. */
    private static void refuse(Activity screen) {
        // null when the screen made no permission request, in which case nothing is answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        if (asked != null) {
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        }
    }

    @Test
    public void createOneTimeTask() {
        openMain();
        createTask(main, "Pay rent", LocalDate.now(), false);
        // Notifications refused: the task is saved all the same.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Dated two days back and kept showing, so it still appears on Today.
        createTask(main, "Call mum", LocalDate.now().minusDays(2), true);

        List<Habit> rows = rows();
        assertEquals(2, rows.size());
        Habit rent = rows.get(0);
        assertEquals("Pay rent", rent.name);
        assertTrue(rent.isTask);
        assertFalse(rent.showDailyTask);
        assertEquals(LocalDate.now(), new LocalDate(rent.startDate));
        assertEquals("Soon", rent.note);
        assertEquals(1, rent.remindersType);
        assertEquals(1, rent.getRemindersList().size());
        assertTrue(rows.get(1).isTask);
        assertTrue(rows.get(1).showDailyTask);
        // Both show today: one on its date, one kept from two days ago until it is done.
        List<String> today = shown(main.findViewById(R.id.rvHabitTask));
        // Task is the label the Today row shows for a one-time task.
        assertTrue(today.containsAll(List.of("Pay rent", "Call mum", "Task")));
        assertFalse(shown(main.findViewById(R.id.rvHabit)).contains("Pay rent"));
    }

    @Test
    public void editHabit() {
        LocalDate today = LocalDate.now();
        // Walk runs from five days ago to 30 days ahead, done yesterday. Swim ended three days
        // ago, so the midnight alarm books nothing for it and Today leaves it out.
        Habit walk = seed("Walk", today.minusDays(5), today.plusDays(30), today.minusDays(1));
        Habit swim = seed("Swim", today.minusDays(10), today.minusDays(3), today.minusDays(4));
        Frequency weekly = MadeHabits.frequency(Frequency.Type.SOME_DAYS_PERIOD);
        weekly.daysPeriod = 1;
        Habit yoga = MadeHabits.habit("Yoga", weekly, 0, 0, "D");
        // The period list is filled after MadeHabits.habit built the habit, so frequencyMode is
        // rebuilt from the changed Frequency before the save.
        weekly.someDaysPeriodList.put(yoga.getKey(today), new ArrayList<>(List.of(today.toString())));
        yoga.frequencyMode = yoga.getFrequencyModeJson(weekly);
        MadeHabits.save(yoga);
        openMain();
        midnight();
        assertEquals(List.of(FIRST.getMillis(), SECOND.getMillis()), alarms(walk));
        assertTrue(alarms(swim).isEmpty());
        assertFalse(shown(main.findViewById(R.id.rvHabitTask)).contains("Swim"));

        operations("Walk");
        tap(main, R.id.llEdit);
        AddEditHabitActivity edit = AppTestSupport.startNext();
        type(edit, R.id.edEventName, "Walk fast");
        // Picking another start or end date and then the stored one again keeps the stored one.
        tap(edit, R.id.llStartDate);
        // Only the first tap on each date asks for confirmation with btnYes. The second tap goes
        // straight to the picker.
        tap(edit, R.id.btnYes);
        pickDate(edit, today.minusDays(2));
        tap(edit, R.id.llStartDate);
        pickDate(edit, today.minusDays(5));
        tap(edit, R.id.llEndDate);
        tap(edit, R.id.btnYes);
        pickDate(edit, today.plusDays(9));
        tap(edit, R.id.llEndDate);
        pickDate(edit, today.plusDays(30));
        View remove = ((RecyclerView) edit.findViewById(R.id.rvReminders)).getChildAt(0).findViewById(R.id.icRemove);
        // Clicked twice on the same button, yet only one reminder goes: the row keeps one reminder
        // and only SECOND is booked.
        remove.performClick();
        remove.performClick();
        // Notifications refused: the habit is saved all the same.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        tap(edit, R.id.icDone);
        refuse(edit);
        AppTestSupport.drain();
        // Granted again so the later saves in this test do not ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(today.minusDays(5), new LocalDate(row(walk.databaseId).startDate));
        assertEquals(today.plusDays(30), new LocalDate(row(walk.databaseId).endDate));
        assertEquals("Walk fast", row(walk.databaseId).name);
        // Renaming and putting the dates back keeps yesterday's record.
        assertEquals(1, row(walk.databaseId).getHabitCompleteList().size());
        assertEquals(1, row(walk.databaseId).getRemindersList().size());
        assertEquals(List.of(SECOND.getMillis()), alarms(walk));
        assertTrue(shown(main.findViewById(R.id.rvHabitTask)).contains("Walk fast"));
        assertTrue(shown(main.findViewById(R.id.rvHabit)).contains("Walk fast"));

        // A new goal asks first, then the habit starts over without its records.
        operations("Walk fast");
        tap(main, R.id.llEdit);
        edit = AppTestSupport.startNext();
        tap(edit, R.id.llChangeGoalType);
        // Changing the goal type first shows the notice that records will be deleted, and btnYes
        // accepts it.
        assertTrue(shown(find(edit, R.id.tvInfo)).contains(edit.getString(R.string.delete_record_info_goal)));
        tap(edit, R.id.btnYes);
        ((RecyclerView) edit.findViewById(R.id.rvReminders)).getChildAt(0).findViewById(R.id.icRemove).performClick();
        tap(edit, R.id.llTimely);
        tap(edit, R.id.flGoal);
        // The hour and minute wheels are dragged to 1 and 30, shown as 01 : 30. The first llSave
        // closes the wheel dialog and the second closes the goal dialog.
        spinTo(descendant(find(edit, R.id.cpHour), NumberPickerView.class, null), 1);
        spinTo(descendant(find(edit, R.id.cpMinute), NumberPickerView.class, null), 30);
        tap(edit, R.id.llSave);
        assertEquals("01 : 30", ((TextView) find(edit, R.id.tvGoal)).getText().toString());
        tap(edit, R.id.llSave);
        tap(edit, R.id.icDone);
        AppTestSupport.drain();
        Habit changed = row(walk.databaseId);
        assertEquals(2, changed.getDailyGoal().goalType);
        assertEquals(1, changed.getDailyGoal().hour);
        assertEquals(30, changed.getDailyGoal().min);
        assertTrue(changed.getHabitCompleteList().isEmpty());
        assertTrue(changed.getDateDailyGoalHashMap().isEmpty());
        // The remaining reminder was removed above, so no alarm is left for Walk.
        assertTrue(alarms(walk).isEmpty());
        assertTrue(shown(main.findViewById(R.id.rvHabitTask)).contains("Walk fast"));

        // Restart: from today, records gone, the passed end date no longer hides it.
        operations("Swim");
        tap(main, R.id.llEdit);
        edit = AppTestSupport.startNext();
        tap(edit, R.id.llRestart);
        AppTestSupport.drain();
        Habit restarted = row(swim.databaseId);
        assertEquals(today, new LocalDate(restarted.startDate));
        assertTrue(restarted.getHabitCompleteList().isEmpty());
        // Restarting puts the start at today and makes today a due day again, although the stored
        // end date had already passed.
        assertTrue(Helper.isAddHabitInDate(restarted, today, 0));
        assertTrue(shown(main.findViewById(R.id.rvHabitTask)).contains("Swim"));
        assertEquals(List.of(FIRST.getMillis(), SECOND.getMillis()), alarms(swim));

        // A once-a-week habit done today starts its week over too.
        operations("Yoga");
        tap(main, R.id.llEdit);
        edit = AppTestSupport.startNext();
        tap(edit, R.id.llRestart);
        AppTestSupport.drain();
        // Restarting also empties the once-a-week period list that held today's entry.
        assertTrue(row(yoga.databaseId).getFrequency().someDaysPeriodList.isEmpty());
    }

    /** The Today row that shows this name. */
    private View todayRow(String name) {
        RecyclerView list = main.findViewById(R.id.rvHabitTask);
        // Like operations, only rows laid out on screen can be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " is not on Today");
    }

    /** Holds a finger on a Today row until the long press fires. */
    private void longPress(String name) {
        View row = todayRow(name);
        RecyclerView list = main.findViewById(R.id.rvHabitTask);
        // getX and getY are relative to the list, and the events go to the list, so the point is
        // the row's middle in the list's coordinates.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the looper by a second, past the platform's long-press timeout, while the
        // finger is down.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void deleteHabit() {
        LocalDate start = LocalDate.now().minusDays(3);
        for (String name : List.of("Alpha", "Bravo", "Charlie", "Delta")) {
            seed(name, start, null, null);
        }
        openMain();
        midnight();
        // Four habits with two reminders each give 8 reminder alarms.
        assertEquals(8, booked(ReminderReceiver.class).size());

        // Each habit is deleted a different way: from the edit screen, from the card's operation
        // dialog, from the Today long-press menu, and from the report screen.
        operations("Alpha");
        tap(main, R.id.llEdit);
        AddEditHabitActivity edit = AppTestSupport.startNext();
        tap(edit, R.id.llDelete);
        assertEquals(edit.getString(R.string.delete_record), ((TextView) find(edit, R.id.tvInfo)).getText().toString());
        tap(edit, R.id.btnYes);
        AppTestSupport.drain();
        assertTrue(edit.isFinishing());

        operations("Bravo");
        tap(main, R.id.llDelete);
        tap(main, R.id.btnYes);
        AppTestSupport.drain();

        tap(main, R.id.menu_today);
        longPress("Charlie");
        tap(main, R.id.llDelete);
        tap(main, R.id.btnYes);
        AppTestSupport.drain();

        tap(main, R.id.menu_habits);
        RecyclerView habits = main.findViewById(R.id.rvHabit);
        // Delta is the only habit left, so it is the first card.
        habits.getChildAt(0).findViewById(R.id.llReport).performClick();
        HabitReportActivity report = AppTestSupport.startNext();
        tap(report, R.id.icDelete);
        AppTestSupport.drain();
        assertTrue(report.isFinishing());

        assertTrue(rows().isEmpty());
        assertTrue(booked(ReminderReceiver.class).isEmpty());
        // No confirmation or operation dialog is left open on the home screen.
        assertTrue(dialog(main) == null);
        for (String name : List.of("Alpha", "Bravo", "Charlie", "Delta")) {
            assertFalse(shown(main.findViewById(R.id.rvHabitTask)).contains(name));
            assertFalse(shown(main.findViewById(R.id.rvHabit)).contains(name));
        }
    }

    @Test
    public void archiveAndUnarchive() {
        LocalDate today = LocalDate.now();
        Habit yoga = seed("Yoga", today.minusDays(3), null, null);
        Habit judo = seed("Judo", today.minusDays(3), null, null);
        openMain();
        midnight();

        operations("Yoga");
        // Archiving from the card menu also sets the end date to today, as asserted below.
        tap(main, R.id.llArchive);
        AppTestSupport.drain();
        operations("Judo");
        tap(main, R.id.llEdit);
        AddEditHabitActivity edit = AppTestSupport.startNext();
        // On the edit screen the archive choice is stored only when icDone saves the habit.
        tap(edit, R.id.llArchive);
        tap(edit, R.id.icDone);
        AppTestSupport.drain();
        assertTrue(row(yoga.databaseId).isArchived);
        assertTrue(row(judo.databaseId).isArchived);
        assertEquals(today, new LocalDate(row(yoga.databaseId).endDate));
        assertTrue(booked(ReminderReceiver.class).isEmpty());
        for (String name : List.of("Yoga", "Judo")) {
            assertFalse(shown(main.findViewById(R.id.rvHabitTask)).contains(name));
            assertFalse(shown(main.findViewById(R.id.rvHabit)).contains(name));
        }

        tap(main, R.id.icArchive);
        ArchiveActivity archive = AppTestSupport.startNext();
        RecyclerView archived = archive.findViewById(R.id.rvHabit);
        assertTrue(shown(archived).containsAll(List.of("Yoga", "Judo")));
        // Yoga comes back with a new end date, Judo with none.
        archived.getChildAt(0).findViewById(R.id.rlMore).performClick();
        idle();
        // The operation dialog's archive entry reads Unarchive on this screen.
        assertTrue(shown(find(archive, R.id.llArchive)).contains(archive.getString(R.string.unarchive)));
        tap(archive, R.id.llArchive);
        // btnYes leads to a new end date picked 30 days ahead, while btnCancel unarchives Judo
        // with no end date.
        tap(archive, R.id.btnYes);
        pickDate(archive, today.plusDays(30));
        AppTestSupport.drain();
        archived.getChildAt(0).findViewById(R.id.rlMore).performClick();
        idle();
        tap(archive, R.id.llArchive);
        tap(archive, R.id.btnCancel);
        AppTestSupport.drain();

        Habit back = row(yoga.databaseId);
        assertFalse(back.isArchived);
        assertEquals(today.plusDays(30), new LocalDate(back.endDate));
        assertFalse(row(judo.databaseId).isArchived);
        assertFalse(row(judo.databaseId).isEndDate);
        assertEquals(List.of(FIRST.getMillis(), SECOND.getMillis()), alarms(yoga));
        assertEquals(List.of(FIRST.getMillis(), SECOND.getMillis()), alarms(judo));
        assertTrue(shown(archived).isEmpty());
        // With both habits back, the archive list is empty and the no-data view shows.
        assertEquals(View.VISIBLE, archive.findViewById(R.id.llNoData).getVisibility());
        for (String name : List.of("Yoga", "Judo")) {
            assertTrue(shown(main.findViewById(R.id.rvHabitTask)).contains(name));
            assertTrue(shown(main.findViewById(R.id.rvHabit)).contains(name));
        }
    }

    @Test
    public void rescheduleHabit() {
        LocalDate today = LocalDate.now();
        // Piano starts in three days, so the midnight alarm books nothing for it and Today leaves
        // it out.
        Habit piano = seed("Piano", today.plusDays(3), null, null);
        Habit chess = seed("Chess", today.minusDays(5), null, today.minusDays(1));
        openMain();
        midnight();
        assertTrue(alarms(piano).isEmpty());
        assertFalse(shown(main.findViewById(R.id.rvHabitTask)).contains("Piano"));

        operations("Piano");
        tap(main, R.id.llReschedule);
        // Moving the start to yesterday makes it due today, so its reminders are booked.
        pickDate(main, today.minusDays(1));
        AppTestSupport.drain();
        assertEquals(today.minusDays(1), new LocalDate(row(piano.databaseId).startDate));
        assertEquals(List.of(FIRST.getMillis(), SECOND.getMillis()), alarms(piano));

        tap(main, R.id.menu_today);
        longPress("Chess");
        tap(main, R.id.llReschedule);
        // Moving Chess's start two days ahead takes it off Today and removes its alarms. Its
        // record of yesterday is kept in both the completed list and the date map.
        pickDate(main, today.plusDays(2));
        AppTestSupport.drain();
        Habit moved = row(chess.databaseId);
        assertEquals(today.plusDays(2), new LocalDate(moved.startDate));
        assertEquals(List.of(today.minusDays(1).toString()), moved.getHabitCompleteList());
        assertTrue(moved.getDateDailyGoalHashMap().get(today.minusDays(1).toString()).isSuccess);
        assertTrue(alarms(chess).isEmpty());

        List<String> todayList = shown(main.findViewById(R.id.rvHabitTask));
        assertTrue(todayList.contains("Piano"));
        assertFalse(todayList.contains("Chess"));
        assertTrue(shown(main.findViewById(R.id.rvHabit)).containsAll(List.of("Piano", "Chess")));
    }

    private AddEditHabitActivity newHabitScreen() {
        // openMain sets main here too, which the frequency test needs for its final list checks.
        openMain();
        tap(main, R.id.fab_create);
        tap(main, R.id.llRegularHabit);
        return AppTestSupport.startNext();
    }

    @Test
    public void savingAHabitNeedsANameAnIconAndAGoal() {
        AddEditHabitActivity edit = newHabitScreen();
        // The checks come one at a time, each shown only after the one before it is satisfied:
        // title (an error on the field), icon, goal, leading space, special character. Each
        // message is a toast except the title's.
        tap(edit, R.id.icDone);
        assertEquals("Please enter a title", ((EditText) edit.findViewById(R.id.edEventName)).getError().toString());
        type(edit, R.id.edEventName, "Read");
        tap(edit, R.id.icDone);
        assertEquals("Please select an icon", ShadowToast.getTextOfLatestToast());
        tap(edit, R.id.llIcon);
        tap(edit, R.id.llSave);
        tap(edit, R.id.icDone);
        assertEquals("Please select a daily goal", ShadowToast.getTextOfLatestToast());
        tap(edit, R.id.llAddDailyGoals);
        tap(edit, R.id.llSuccessOrFail);
        type(edit, R.id.edEventName, " Read");
        tap(edit, R.id.icDone);
        assertEquals("The first character must not be a space", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edEventName, "#Read");
        tap(edit, R.id.icDone);
        assertEquals("The first character must not be a special character", ShadowToast.getTextOfLatestToast());
        AppTestSupport.drain();
        // After all the refusals the screen is still open and nothing is stored.
        assertFalse(edit.isFinishing());
        assertTrue(rows().isEmpty());
    }

    /**
     * The home screen recreated (the device turned) before its tabs' lists loaded: the old tabs'
     * loads do not crash, and a habit edited afterwards shows on the new ones.
     */
    @Test
    public void homeScreenRecreatedFollowsLaterEdits() {
        Habit walk = seed("Walk", LocalDate.now(), null, null);
        // The held disk thread queues the first instance's list loads, so they run only after
        // recreate has replaced that instance.
        CountDownLatch hold = AppTestSupport.holdDisk();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        home.recreate();
        hold.countDown();
        AppTestSupport.drain();
        main = home.get();
        Habit renamed = new Habit(walk);
        renamed.name = "Walk far";
        // The edit runs only on the new instance after the queued loads have finished. Its lists
        // must show the new name.
        HabitTaskHelper.getInstance(main).updateHabitInDB(renamed, walk, () -> { });
        AppTestSupport.drain();
        assertTrue(shown(main.findViewById(R.id.rvHabitTask)).contains("Walk far"));
        assertTrue(shown(main.findViewById(R.id.rvHabit)).contains("Walk far"));
    }

    /** Tabs switched faster than their 200 ms fades: the buttons of the tab shown stay shown. */
    @Test
    public void quickTabSwitchesKeepTheTabsButtons() {
        openMain();
        tap(main, R.id.menu_habits);
        AppTestSupport.settle();
        // Clicks on the bottom-navigation items with no settle between them, so the second switch
        // starts during the first fade. The 500 ms settle then outlasts both 200 ms fades.
        main.findViewById(R.id.menu_category).performClick();
        main.findViewById(R.id.menu_habits).performClick();
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.icSearch).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llOperation).getVisibility());
    }

    /** The icon list turns into the stored categories once they load: an icon picked before that is not kept. */
    @Test
    public void anIconPickedBeforeTheCategoriesLoadIsNotKept() {
        AddEditHabitActivity edit = newHabitScreen();
        AppTestSupport.onDisk(() -> AppDatabase.getInstance(edit).categoriesDao().insertOrUpdateEvent(new PredefineIcon(R.drawable.ic_p_food, "Garden", "#3AD26E")));
        // The held disk thread keeps the category load queued, so item 5 is tapped on the list
        // shown before the categories arrive.
        CountDownLatch hold = AppTestSupport.holdDisk();
        tap(edit, R.id.llIcon);
        tapItem(edit, R.id.rvSelectIcon, 5);
        hold.countDown();
        AppTestSupport.drain();
        tap(edit, R.id.llSave);
        // After the load, the saved icon is Garden and not the item tapped at position 5.
        assertEquals("Garden", ((TextView) edit.findViewById(R.id.tvIcon)).getText().toString());
    }

    /** A dialog open while its screen is recreated (the device turned) closes instead of crashing. */
    @Test
    public void dialogsOpenWhileTheirScreenIsRecreatedClose() {
        ActivityController<AddEditHabitActivity> edit = Robolectric.buildActivity(AddEditHabitActivity.class).setup();
        // Each opener is checked in turn. For the goal dialog, the timely goal's nested wheel
        // dialog is opened as well before the screen is recreated.
        for (int opens : new int[]{R.id.llFrequency, R.id.llIcon, R.id.llAddDailyGoals}) {
            tap(edit.get(), opens);
            if (opens == R.id.llAddDailyGoals) {
                tap(edit.get(), R.id.llTimely);
                tap(edit.get(), R.id.flGoal);
            }
            edit.recreate();
            AppTestSupport.drain();
            assertEquals(null, dialog(edit.get()));
        }
        seed("Walk", LocalDate.now(), null, null);
        openMain();
        // A Today row click opens a dialog on the home screen, which must also be gone after
        // recreate.
        todayRow("Walk").performClick();
        idle();
        home.recreate();
        AppTestSupport.drain();
        assertEquals(null, dialog(home.get()));
    }

    private static void refused(Activity edit, String message) {
        tap(edit, R.id.llSave);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // A refused save shows the toast and leaves the frequency dialog open.
        assertTrue(dialog(edit) instanceof FrequencyDialog);
    }

    @Test
    public void frequencyDialogRefusesItsInvalidInputsAndKeepsWhatItSaved() {
        AddEditHabitActivity edit = newHabitScreen();
        tap(edit, R.id.llFrequency);
        tap(edit, R.id.rdDayWeek);
        refused(edit, "Please select a day");
        tap(edit, R.id.rdDayYear);
        refused(edit, "Please add a day");
        tap(edit, R.id.rdPeriod);
        // The spinner's first entry caps the period at 7 days and entry 1 caps it at 28. Repeat
        // Every accepts 2 to 365.
        type(edit, R.id.edPeriodValue, "8");
        refused(edit, "The number of days must not be more than 7");
        ((Spinner) find(edit, R.id.periodSpinner)).setSelection(1);
        type(edit, R.id.edPeriodValue, "29");
        refused(edit, "The number of days must not be more than 28");
        tap(edit, R.id.rdRepeat);
        type(edit, R.id.edRepeat, "1");
        refused(edit, "The number of days must be at least 2");
        type(edit, R.id.edRepeat, "366");
        refused(edit, "The number of days must not be more than 365");
        // An empty repeat value shows an error on the field instead of a toast.
        type(edit, R.id.edRepeat, "");
        tap(edit, R.id.llSave);
        assertEquals("Please enter the days", ((EditText) find(edit, R.id.edRepeat)).getError().toString());
        type(edit, R.id.edRepeat, "3");
        tap(edit, R.id.llSave);
        assertEquals("Repeat Every", ((TextView) edit.findViewById(R.id.tvFrequency)).getText().toString());

        tap(edit, R.id.llFrequency);
        // Reopening the dialog shows the saved choice, Repeat Every with 3, and later period 28
        // with spinner entry 1.
        assertTrue(((RadioButton) find(edit, R.id.rdRepeat)).isChecked());
        assertEquals("3", ((EditText) find(edit, R.id.edRepeat)).getText().toString());
        tap(edit, R.id.rdPeriod);
        type(edit, R.id.edPeriodValue, "28");
        ((Spinner) find(edit, R.id.periodSpinner)).setSelection(1);
        tap(edit, R.id.llSave);
        tap(edit, R.id.llFrequency);
        assertEquals("28", ((EditText) find(edit, R.id.edPeriodValue)).getText().toString());
        assertEquals(1, ((Spinner) find(edit, R.id.periodSpinner)).getSelectedItemPosition());

        // A date of the year, today's, picked on the month and day wheels.
        LocalDate today = LocalDate.now();
        tap(edit, R.id.rdDayYear);
        tap(edit, R.id.ivAddDays);
        // The month wheel counts from 0, so today's month is getMonthOfYear() minus one. The day
        // wheel takes the day of month as it is.
        spinTo(descendant(find(edit, R.id.month), NumberPickerView.class, null), today.getMonthOfYear() - 1);
        spinTo(descendant(find(edit, R.id.day), NumberPickerView.class, null), today.getDayOfMonth());
        tap(edit, R.id.btnOk);
        String date = DateUtils.formatMonthDate(today.toDate());
        assertTrue(shown(find(edit, R.id.rvDaysOfYear)).contains(date));
        tap(edit, R.id.llSave);
        type(edit, R.id.edEventName, "Plant trees");
        tap(edit, R.id.llIcon);
        tap(edit, R.id.llSave);
        tap(edit, R.id.llAddDailyGoals);
        tap(edit, R.id.llSuccessOrFail);
        tap(edit, R.id.icDone);
        AppTestSupport.drain();
        Habit row = rows().get(0);
        // The stored frequency holds just the one date of the year, formatted as the list showed
        // it.
        assertEquals(List.of(date), row.getFrequency().getDateYearStringList());
        assertEquals(0, row.getDailyGoal().goalType);
        assertTrue(shown(main.findViewById(R.id.rvHabitTask)).contains("Plant trees"));
        // The Habits card shows the date-of-year frequency as Date followed by the day of month.
        assertTrue(shown(main.findViewById(R.id.rvHabit)).contains("Date " + today.getDayOfMonth()));
    }
}
