/*
 * Saves two habits with reminder times later today, checks the exact alarms booked for
 * ReminderReceiver, then fires them and checks the posted notification's text, buttons and tap
 * target. The second half deletes one habit, so the only alarm left belongs to the type 2 habit.
 */
package com.valnorex.daily.schedule.goalplanner.receiver;

import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.booked;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.fire;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.habit;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.laterToday;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.shown;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.save;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.activity.AlarmActivity;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        // Each test starts a new process with notification and exact-alarm permission, so no alarm
        // or notification carries over.
        app = ReminderFixtures.start();
    }

    /** One alarm per time later today; firing posts the habit's notification; a tap opens its screen. */
    @Test
    public void reminderAlarmPostsTheHabitsNotification() throws Exception {
        // A whole minute about half way to midnight, so normally both reminder times below are
        // still ahead today.
        long later = laterToday();
        // Reminders type 1 with two times, and type 2 with one time equal to water's second.
        Habit water = save(habit("Drink water", "Two glasses", 1, 0, later - 60_000, later));
        Habit walk = save(habit("Walk", "", 2, 0, later));
        // One alarm per habit and time: the two alarms at later are not merged, giving 3.
        assertEquals(3, booked(ReminderReceiver.class).size());
        assertEquals(later - 60_000, booked(ReminderReceiver.class).get(0).triggerAtTime);
        // WINDOW_EXACT shows it was booked as an exact alarm, which start() allows.
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, booked(ReminderReceiver.class).get(0).getWindowLengthMs());

        fire(booked(ReminderReceiver.class).get(0));
        Notification shown = shown("Drink water");
        // The note is the notification text; type 1 gets Done and Dismiss buttons.
        assertEquals("Two glasses", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Done", shown.actions[0].title);
        assertEquals("Dismiss", shown.actions[1].title);
        tap(shown.contentIntent);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        // The alarm-type habit (no note: the time shows) shares its time with the first one's second reminder.
        HabitTaskHelper.getInstance(app).deleteHabitFromDB(water, () -> { });
        // Lets the deletion run; water's two alarms are then gone, leaving walk's.
        AppTestSupport.drain();
        assertEquals(1, booked(ReminderReceiver.class).size());
        fire(booked(ReminderReceiver.class).get(0));
        shown = shown("Walk");
        // With an empty note the text starts with the time as HH:mm.
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).matches("\\d\\d:\\d\\d .+"));
        // Type 2 offers Snooze instead of Done, and its tap opens AlarmActivity with the habit's
        // database id.
        assertEquals("Snooze", shown.actions[0].title);
        assertEquals("Dismiss", shown.actions[1].title);
        tap(shown.contentIntent);
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(walk.databaseId, opened.getLongExtra("habit_task_id", 0));
    }
}
