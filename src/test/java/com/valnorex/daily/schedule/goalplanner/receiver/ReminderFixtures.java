package com.valnorex.daily.schedule.goalplanner.receiver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;

import org.joda.time.LocalDate;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Habits saved as the edit screens save them, and what the system booked and posted for them. */
public final class ReminderFixtures {

    private ReminderFixtures() {
    }

    /** A fresh process that may post notifications and book exact alarms (USE_EXACT_ALARM). */
    public static Application start() {
        AppTestSupport.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        return app;
    }

    /** A whole minute later today, whatever the time now: about half way to midnight. */
    public static long laterToday() {
        long now = System.currentTimeMillis();
        long later = now + (new LocalDate().plusDays(1).toDateTimeAtStartOfDay().getMillis() - now) / 2;
        return later - later % 60_000;
    }

    /** A habit as AddEditHabitActivity builds it: every day from today, goal type 0/1/2. */
    public static Habit habit(String name, String note, int remindersType, int goalType, Long... reminders) {
        DailyGoal goal = new DailyGoal();
        goal.goalType = goalType;
        goal.numericGoal = 5;
        Habit habit = AppTestSupport.habit(name, goal);
        habit.note = note;
        habit.remindersType = remindersType;
        habit.remindersList = new ArrayList<>(Arrays.asList(reminders));
        habit.reminders = habit.getReminderJson(habit.remindersList);
        return habit;
    }

    public static Habit save(Habit habit) {
        HabitTaskHelper.getInstance(RuntimeEnvironment.getApplication()).insertHabitInDB(habit, () -> { });
        AppTestSupport.drain();
        return habit;
    }

    public static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The alarms booked for a receiver, in time order. */
    public static List<ScheduledAlarm> booked(Class<?> receiver) {
        List<ScheduledAlarm> out = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                out.add(alarm);
            }
        }
        return out;
    }

    /** The system fires the alarm: its PendingIntent is sent and the receiver's work runs. */
    public static void fire(ScheduledAlarm alarm) {
        alarms().fireAlarm(alarm);
        AppTestSupport.drain();
    }

    public static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** The notification shown with this title, or null. */
    public static Notification shown(String title) {
        for (Notification notification : posted()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        return null;
    }

    /** A tap on a notification or one of its buttons. */
    public static void tap(PendingIntent intent) throws PendingIntent.CanceledException {
        intent.send();
        AppTestSupport.drain();
    }
}
