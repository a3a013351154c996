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
     * Only the hour and minute are copied onto the current moment, so the date, seconds and
     * milliseconds come from now. A reminder stored as 08:30 on an earlier day and read at
     * 14:05:17.250 yields today at 08:30:17.250, a time already past.
     */
    public long getTodayRemindersTime(long timeInMillis){
        Calendar myAlarmDate = Calendar.getInstance();
        myAlarmDate.setTimeInMillis(timeInMillis);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, myAlarmDate.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, myAlarmDate.get(Calendar.MINUTE));

        return calendar.getTimeInMillis();
    }
}
