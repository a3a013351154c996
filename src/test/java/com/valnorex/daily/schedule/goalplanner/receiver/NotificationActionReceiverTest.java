/*
 * Checks what each notification action does to stored data and to booked alarms. Three reminders
 * are saved for later today and every booked ReminderReceiver alarm is fired, so all three
 * notifications exist. Actions are then tapped on each one, with the database read back through
 * onDisk and the alarm list inspected. Walk differs from Read only in the third fixture argument,
 * 2 instead of 1; its first action snoozes rather than marks done.
 */
package com.valnorex.daily.schedule.goalplanner.receiver;

import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.onDisk;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.booked;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.fire;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.habit;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.laterToday;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.save;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.shown;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.HabitDao;
import com.valnorex.daily.schedule.goalplanner.model.Habit;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NotificationActionReceiverTest {

    private HabitDao dao;

    @Before
    public void setUp() {
        Application app = ReminderFixtures.start();
        // The DAO comes from the same database instance that the receivers write to, as set up by
        // start.
        dao = AppDatabase.getInstance(app).habitDao();
    }

    /** Done marks today (keeping earlier days) or completes a task; Snooze books 10 minutes on; Dismiss only removes. */
    @Test
    public void notificationButtonsDoTheirWork() throws Exception {
        long later = laterToday();
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        Habit read = habit("Read", "", 1, 0, later);
        read.startDate = new LocalDate().minusDays(1).toDate().getTime();
        // Yesterday is already marked, and setHabitCompleteJson is called after the list changes
        // so the saved form includes it.
        read.habitCompleteList.add(yesterday);
        read.setHabitCompleteJson();
        save(read);
        Habit task = habit("Call mum", "", 1, 0, later);
        task.isTask = true;
        task.showDailyTask = true;
        task.startDate = read.startDate;
        save(task);
        save(habit("Walk", "", 2, 0, later));
        // Every booked alarm is fired before any tap, so all three notifications are up at once.
        for (ScheduledAlarm alarm : booked(ReminderReceiver.class)) {
            fire(alarm);
        }

        tap(shown("Read").actions[0].actionIntent);
        assertNull(shown("Read"));
        // onDisk wraps the read, and the stored row is what gets checked, not the in-memory habit.
        Habit stored = onDisk(() -> dao.getHabitById(read.databaseId));
        // The expected order shows that today is appended after the existing day.
        assertEquals(Arrays.asList(yesterday, today), stored.getHabitCompleteList());
        assertTrue(stored.getDateDailyGoalHashMap().get(today).isSuccess);

        tap(shown("Call mum").actions[0].actionIntent);
        stored = onDisk(() -> dao.getHabitById(task.databaseId));
        assertTrue(stored.isTaskComplete);
        assertEquals(today, new LocalDate(stored.taskCompletedDate).toString());

        // The snooze target must fall between before + 600,000 ms and now + 600,000 ms, which is a
        // window of ten minutes after the tap.
        long before = System.currentTimeMillis();
        tap(shown("Walk").actions[0].actionIntent);
        assertNull(shown("Walk"));
        // After firing, only the snooze alarm is expected to be booked, so the first entry is
        // taken.
        ScheduledAlarm snoozed = booked(ReminderReceiver.class).get(0);
        assertTrue(snoozed.triggerAtTime >= before + 600_000 && snoozed.triggerAtTime <= System.currentTimeMillis() + 600_000);
        fire(snoozed);
        // The refired Walk notification offers a second action, which removes the notification and
        // leaves no alarm booked.
        tap(shown("Walk").actions[1].actionIntent);
        assertNull(shown("Walk"));
        assertTrue(booked(ReminderReceiver.class).isEmpty());
    }
}
