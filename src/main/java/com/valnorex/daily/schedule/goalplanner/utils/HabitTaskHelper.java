/*
 * Persists habits through the DAO on a background disk executor and keeps their AlarmManager
 * reminders in step with each write. Each write method queues its database work on the
 * AppExecutors disk executor, then at once notifies MyApp and runs the caller's callback on the
 * calling thread, without waiting for the write. Reminders are booked one alarm per reminder time
 * still ahead today, with a request code made from the time plus the database id. Cancelling
 * rebuilds that same code from the habit held in the shared habit field, which the delete, update
 * and reschedule methods set before queuing their work. updateGoal folds one day's DailyGoal into
 * the habit's completion data and reports back on the main thread.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databaes.HabitDao;
import com.valnorex.daily.schedule.goalplanner.listener.OnUpdateGoalListener;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.receiver.ReminderReceiver;
import com.valnorex.daily.schedule.goalplanner.receiver.SetReminderEachDayReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

public class HabitTaskHelper {

    HabitDao mHabitDao;

    Context context;
    /**
     * Habit whose reminders CancelNotificationAndPendingIntent cancels; it is set on the calling
     * thread before the disk task is queued and read later on the executor thread.
     */
    Habit habit;
    /**
     * Set by updateGoal and read by the main-thread callback it posts; reset to false at the start
     * of each updateGoal call.
     */
    boolean showDialog = false;


    /**
     * Builds a new helper on every call rather than reusing one, so the habit and showDialog
     * fields belong to that one instance.
     */
    public static HabitTaskHelper getInstance(Context context) {
        return new HabitTaskHelper(context);
    }

    public HabitTaskHelper(Context context) {
        this.context = context;
        mHabitDao = AppDatabase.getInstance(context).habitDao();
    }

    public HabitTaskHelper insertHabitInDB(Habit habit, Runnable onSave) {
        this.habit = habit;
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The generated id is stored back on the habit before setReminder runs,
                    // because alarm request codes are derived from databaseId.
                    habit.databaseId = mHabitDao.insertOrUpdateEvent(habit);
                    setReminder(habit);

                } catch (Exception e) {
                    String s = e.getMessage();
                }
            }
        });
        // Runs right after the task is queued, not after the insert finishes, so listeners and
        // onSave may see the habit before its row and databaseId exist.
        MyApp.getInstance().refreshInsertHabit(habit);
        onSave.run();
        return this;
    }

    public HabitTaskHelper updateHabitInDB(Habit habit, Habit oldHabit, Runnable onSave) {
        // The old habit is held so the cancel step clears alarms for the previous reminder times
        // and id; setReminder then books alarms for the new habit.
        this.habit = oldHabit;
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mHabitDao.insertOrUpdateEvent(habit);
                    CancelNotificationAndPendingIntent();
                    setReminder(habit);

                } catch (Exception e) {
                    String s = e.getMessage();
                }
            }
        });
        MyApp.getInstance().refreshUpdateHabit(oldHabit, habit);
        onSave.run();
        return this;
    }

    /**
     * Writes the habit but leaves alarms untouched, and does not set the habit field.
     */
    public HabitTaskHelper updateHabitWithoutReminderInDB(Habit habit, Habit oldHabit, Runnable onSave) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mHabitDao.insertOrUpdateEvent(habit);

                } catch (Exception e) {
                    String s = e.getMessage();
                }
            }
        });
        MyApp.getInstance().refreshUpdateHabit(oldHabit, habit);
        onSave.run();
        return this;
    }

    /**
     * Rewrites only the frequency column of the row with this id; the caller passes the frequency
     * already serialized.
     */
    public HabitTaskHelper updateHabitFrequencyInDB(String frequency, long id) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mHabitDao.updateFrequency(frequency, id);
                } catch (Exception e) {
                    String s = e.getMessage();
                }
            }
        });
        return this;
    }


    public HabitTaskHelper deleteHabitFromDB(Habit habit, Runnable onSave) {
        this.habit = habit;
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mHabitDao.deleteHabitById(habit.databaseId);
                    // Cancelled here, before a following insert of the same habit books its reminders again
                    CancelNotificationAndPendingIntent();
                } catch (Exception e) {
                    String s = e.getMessage();
                }
            }
        });
        MyApp.getInstance().refreshDeleteEvent(habit);
        onSave.run();
        return this;
    }


    public HabitTaskHelper rescheduleHabitFromDB(Habit oldHabit, Habit habit, Runnable onSave) {
        this.habit = oldHabit;
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Order matters: the old row is removed and its alarms cancelled through the
                    // held oldHabit, then the new habit is inserted and gets its own id, and only
                    // then are reminders booked under that new id.
                    mHabitDao.deleteHabitById(oldHabit.databaseId);
                    CancelNotificationAndPendingIntent();
                    habit.databaseId = mHabitDao.insertOrUpdateEvent(habit);
                    setReminder(habit);
                } catch (Exception e) {
                    String s = e.getMessage();
                }
            }
        });
        MyApp.getInstance().refreshReScheduleEvent(oldHabit, habit);
        onSave.run();
        return this;
    }


    /**
     * Books only today's remaining alarms. Nothing is booked if remindersType is 0 or
     * isAddHabitInDate says the habit is not due today. Each reminder is moved onto today's date
     * and skipped once that time has passed. Example: reminders at 08:00 and 20:00 with the clock
     * at 12:00 book only 20:00.
     */
    public void setReminder(Habit habit) {

        if (habit.remindersType != 0) {
            if (Helper.isAddHabitInDate(habit, new LocalDate(System.currentTimeMillis()), 0)) {
                for (long reminderTime : habit.getRemindersList()) {
                    reminderTime = SetReminderEachDayReceiver.getTodayRemindersTime(reminderTime);
                    if (System.currentTimeMillis() > reminderTime) {
                        continue;
                    }
                    scheduleHabitTask(reminderTime, habit.databaseId);
                }
            }
        }
    }

    /**
     * The request code is the time plus the id, cast to int, so the same pair always gives the
     * same code. FLAG_UPDATE_CURRENT then reuses a matching PendingIntent and replaces its extras.
     * An exact alarm is used below Android S or when exact alarms are permitted, otherwise an
     * inexact alarm that may fire while idle. Any exception is rethrown as
     * IllegalArgumentException carrying the message.
     */
    public void scheduleHabitTask(long notifyAtMillis, long taskId) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.putExtra(Constant.HABIT_TASK_ID, taskId);
        PendingIntent pendingIntent;
        try {
            pendingIntent = PendingIntent.getBroadcast(context, (int) Helper.generatePendingIntentId(notifyAtMillis, taskId), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
            if (isSPlus() && alarmManager.canScheduleExactAlarms() || !isSPlus()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notifyAtMillis, pendingIntent);
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notifyAtMillis, pendingIntent);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }

    }

    /**
     * Books the next-day alarm for SetReminderEachDayReceiver. It uses the next-day timestamp cast
     * to int as its request code and makes the same exact or inexact choice as scheduleHabitTask.
     */
    public void setDefaultReminder() {
        Intent intent = new Intent(context, SetReminderEachDayReceiver.class);
        PendingIntent pendingIntent;

        try {
            pendingIntent = PendingIntent.getBroadcast(context, (int) DateUtils.getNextDayTimestamp(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
            if (isSPlus() && alarmManager.canScheduleExactAlarms() || !isSPlus()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, DateUtils.getNextDayTimestamp(), pendingIntent);
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, DateUtils.getNextDayTimestamp(), pendingIntent);
            }
            // The preference flag is recorded only after the alarm call returns without throwing.
            SharedPreferenceUtils.getInstance().setDefaultReminder(true);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public boolean isSPlus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }


    /**
     * Cancels today's alarms for the held habit by rebuilding the same receiver intent and request
     * code that scheduleHabitTask used. AlarmManager matches on these and not on extras, so the
     * task-id extra is not needed. Requires the calling method to have set the habit field.
     */
    public void CancelNotificationAndPendingIntent() {
        if (habit.getRemindersList().size() > 0) {
            for (long reminderTime : habit.getRemindersList()) {
                try {
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
                    Intent intent = new Intent(context, ReminderReceiver.class);
                    alarmManager.cancel(PendingIntent.getBroadcast(context, (int) Helper.generatePendingIntentId(SetReminderEachDayReceiver.getTodayRemindersTime(reminderTime), habit.databaseId), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                } catch (Exception e) {
                    String s = e.getMessage();
                }
            }
        }
    }


    /**
     * Applies a day's DailyGoal to a non-task habit's completion records, then writes the habit
     * without changing reminders. For tasks, only the write and the callback happen.
     */
    public void updateGoal(Habit habit, Habit oldHabit, DailyGoal dailyGoal, LocalDate localDate, OnUpdateGoalListener onUpdateGoalListener) {

        showDialog = false;
        if (!habit.isTask) {
            habit.habitCompleteList = habit.getHabitCompleteList();
            if (habit.getFrequency().getFrequencyType() == Frequency.Type.SOME_DAYS_PERIOD) {
                if (habit != null) {
                    // SOME_DAYS_PERIOD keeps one list of successful date strings per period key
                    // from getKey. The list is created on first use so the get calls below find
                    // it.
                    if (!habit.getFrequency().someDaysPeriodList.containsKey(habit.getKey(localDate))) {
                        habit.getFrequency().someDaysPeriodList.put(habit.getKey(localDate), new ArrayList<>());
                        habit.frequencyMode = habit.getFrequencyModeJson(habit.frequency);
                    }
                }
                if (dailyGoal.isSuccess) {
                    if (!habit.frequency.someDaysPeriodList.get(habit.getKey(localDate)).contains(localDate.toString())) {
                        habit.frequency.someDaysPeriodList.get(habit.getKey(localDate)).add(localDate.toString());
                    }
                } else if (habit.frequency.someDaysPeriodList.get(habit.getKey(localDate)).contains(localDate.toString())) {
                    habit.frequency.someDaysPeriodList.get(habit.getKey(localDate)).remove(localDate.toString());
                }
                habit.frequencyMode = habit.getFrequencyModeJson(habit.frequency);

                // The frequency column is written on its own here; the full habit write follows at
                // the end of the method.
                updateHabitFrequencyInDB(habit.frequencyMode, habit.databaseId);


                List<String> mList = habit.frequency.someDaysPeriodList.get(habit.getKey(localDate));
                if (mList != null) {
                    // A period counts as complete once it holds daysPeriod successes. Example:
                    // with daysPeriod 3 and two dates stored, a success on a third day makes the
                    // size 3 and adds the period key; a later failure that drops the size to 2
                    // removes the key.
                    if (mList.size() >= habit.frequency.daysPeriod) {
                        if (!habit.habitCompleteList.contains(habit.getKey(localDate))) {
                            habit.habitCompleteList.add(habit.getKey(localDate));
                        }
                    } else {
                        if (habit.habitCompleteList.contains(habit.getKey(localDate))) {
                            habit.habitCompleteList.remove(habit.getKey(localDate));
                        }
                    }
                }
            } else {
                // Other frequency types record completion per day as the date string, added on
                // success and removed otherwise; the contains checks prevent duplicates.
                if (dailyGoal.isSuccess) {
                    if (!habit.habitCompleteList.contains(localDate.toString())) {
                        habit.habitCompleteList.add(localDate.toString());
                    }
                } else {
                    if (habit.habitCompleteList.contains(localDate.toString())) {
                        habit.habitCompleteList.remove(localDate.toString());
                    }
                }
            }

            habit.setHabitCompleteJson();
            // The dialog is asked for only on the first success of this DailyGoal. dialogShowed
            // stays true afterwards, so unchecking and checking the day again shows nothing.
            if (!dailyGoal.dialogShowed) {
                if (dailyGoal.isSuccess) {
                    dailyGoal.dialogShowed = true;
                    showDialog = true;
                }
            }
            if (habit.dateDailyGoalHashMap == null) {
                habit.dateDailyGoalHashMap = new HashMap<>();
            }
            // The goal is stored under the date string, replacing any earlier entry for that date,
            // and the whole map is serialized back into dateDailyGoalJson.
            habit.dateDailyGoalHashMap.put(localDate.toString(), dailyGoal);
            habit.dateDailyGoalJson = habit.getDateDailyGoalJson(habit.dateDailyGoalHashMap);
        }
        updateHabitWithoutReminderInDB(habit, oldHabit, new Runnable() {
            @Override
            public void run() {
                // The listener is posted to the main looper so it runs on the UI thread whatever
                // thread called updateGoal; it reads showDialog as set above.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onUpdateGoalListener.onGoalUpdate(habit, showDialog);
                    }
                });
            }
        });
    }


}
