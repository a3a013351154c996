/*
 * Rebuilds the day's habit reminders when its broadcast arrives. onReceive first calls
 * setDefaultReminder, then reads every habit on the disk executor and hands the list to the main
 * thread. There, each habit with a reminder type that Helper.isAddHabitInDate accepts for today
 * and that has reminder times gets one alarm booked per stored time. getTodayRemindersTime moves
 * each stored time onto today's date before it is booked.
 */
package com.valnorex.daily.schedule.goalplanner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

public class SetReminderEachDayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        HabitTaskHelper.getInstance(context).setDefaultReminder();
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Habit> dataList = AppDatabase.getInstance(context).habitDao().getAllHabitTask();
                // Scheduling runs on the main looper, only after the database read on the executor
                // has finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (Habit habit : dataList) {
                            // A habit with an empty reminder list, or with reminder type none
                            // (0, which setReminder skips too), is skipped even when it applies
                            // today.
                            if (habit.remindersType != 0 && Helper.isAddHabitInDate(habit, new LocalDate(System.currentTimeMillis()), 0)
                                    && habit.getRemindersList().size() > 0){
                                for (long timeInMillis : habit.getRemindersList()) {
                                    HabitTaskHelper.getInstance(context).scheduleHabitTask(getTodayRemindersTime(timeInMillis), habit.databaseId);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Today's occurrence of a stored reminder: its hour and minute on today's date, at second 0.
     * A reminder stored as 08:30:41 on an earlier day yields today at 08:30:00.000, whenever it is
     * read. This re-arm, HabitTaskHelper.setReminder and its cancel all book or cancel this time,
     * so each cancel meets the alarm booked for the same reminder on the same day.
     */
    public static long getTodayRemindersTime(long timeInMillis){
        Calendar myAlarmDate = Calendar.getInstance();
        myAlarmDate.setTimeInMillis(timeInMillis);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, myAlarmDate.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, myAlarmDate.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }
}
