/*
 * Handles the buttons on reminder notifications. The extras carry an action (1 dismiss, 2 done, 3
 * snooze), the habit's database id and the id of the notification to cancel. Dismiss only cancels
 * the notification, and snooze books another reminder ten minutes later through HabitTaskHelper.
 * Done loads the habit on the disk executor, marks today complete or opens
 * UpdateGoalNotificationActivity for goal types 1 and 2, then saves. The intents come from
 * ReminderReceiver's pending-intent builders, which must keep the same action numbers.
 */
package com.valnorex.daily.schedule.goalplanner.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnorex.daily.schedule.goalplanner.activity.UpdateGoalNotificationActivity;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;

import java.util.Calendar;
import java.util.HashMap;

import org.joda.time.LocalDate;

public class NotificationActionReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        // Missing extras fall back to 0, and an action outside 1 to 3 matches no case, so the
        // broadcast then does nothing.
        int notificationAction = intent.getIntExtra(Constant.NOTIFICATION_ACTION, 0);
        long databaseId = intent.getLongExtra(Constant.HABIT_TASK_ID, 0);

        int notificationID = intent.getIntExtra(Constant.NOTIFICATION_ID, 0);

        switch (notificationAction) {
            case Constant.ACTION_DISMISS:
                dismissNotification(context, notificationID);
                break;
            case Constant.ACTION_DONE:
                // Database reads and writes run on the disk executor rather than on the main
                // thread that onReceive is called on.
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        Habit habit = AppDatabase.getInstance(context).habitDao().getHabitById(databaseId);
                        if (habit == null) {
                            return;
                        }
                        // The copy is taken before any field changes, so the later update call
                        // gets the stored state next to the changed one.
                        Habit oldHabit = new Habit(habit);

                        dismissNotification(context, notificationID);

                        // A task gets its complete flag and completion date set, while a habit
                        // branches on its daily goal type.
                        if (habit.isTask) {
                            habit.isTaskComplete = true;
                            habit.taskCompletedDate = System.currentTimeMillis();
                        } else {
                            if (habit.getDailyGoal().goalType == 0){
                                // Per-day goals are keyed by Joda LocalDate.toString(), the ISO
                                // year-month-day form, and a fresh DailyGoal is used when today
                                // has no entry yet.
                                DailyGoal oldDailyGoal = habit.getDateDailyGoalHashMap().get(LocalDate.now().toString());
                                DailyGoal dailyGoal = oldDailyGoal == null ? new DailyGoal() : oldDailyGoal;

                                dailyGoal.dialogShowed = true;
                                dailyGoal.isSuccess = true;

                                ////// Add / Remove Habit Completed List ////
                                // The stored completions are read first so that earlier days stay.
                                habit.habitCompleteList = habit.getHabitCompleteList();

                                if (dailyGoal.isSuccess) {
                                    // The contains check stops the date from being added twice
                                    // when Done is pressed again on the same day.
                                    if (!habit.habitCompleteList.contains(LocalDate.now().toString()))
                                        habit.habitCompleteList.add(LocalDate.now().toString());
                                } else {
                                    if (habit.habitCompleteList.contains(LocalDate.now().toString()))
                                        habit.habitCompleteList.remove(LocalDate.now().toString());
                                }

                                // The JSON fields are refreshed from the changed list and map so
                                // that they match them.
                                habit.setHabitCompleteJson();

                                // One map is read, changed and written: each getter call parses
                                // the stored JSON anew.
                                HashMap<String, DailyGoal> dateDailyGoals = habit.getDateDailyGoalHashMap();
                                dateDailyGoals.put(LocalDate.now().toString(), dailyGoal);
                                habit.dateDailyGoalJson = habit.getDateDailyGoalJson(dateDailyGoals);
                            } else if (habit.getDailyGoal().goalType == 1 || habit.getDailyGoal().goalType == 2){
                                try{
                                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's
                                    // context is not an activity; the habit is not written here
                                    // for these goal types.
                                    Intent intent = new Intent(context, UpdateGoalNotificationActivity.class)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .putExtra(Constant.HABIT_TASK_ID, databaseId);
                                    context.startActivity(intent);
                                    dismissNotification(context, notificationID);
                                } catch (Exception e){
                                    e.getMessage();
                                }
                            }


                        }

                        // Only tasks and goal type 0 were changed above, so only they are written,
                        // and the notification is cancelled again when the helper runs the
                        // callback.
                        if (habit.isTask || habit.getDailyGoal().goalType == 0){
                            HabitTaskHelper.getInstance(context).updateHabitWithoutReminderInDB(habit, oldHabit, new Runnable() {
                                @Override
                                public void run() {
                                    dismissNotification(context, notificationID);
                                }
                            });
                            }
                    }
                });
                break;
            case Constant.ACTION_SNOOZE:

                // Snooze means now plus ten minutes, so 09:55 becomes 10:05 with Calendar.add
                // rolling the hour over. The notification is cancelled after the new reminder is
                // booked.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MINUTE, 10);
                HabitTaskHelper.getInstance(context).scheduleHabitTask(calendar.getTimeInMillis(), databaseId);

                dismissNotification(context, notificationID);
                break;
        }
    }

    /**
     * Cancels by id, which must be the same id ReminderReceiver passed to notify; the system
     * ignores an id that is not showing.
     */
    public void dismissNotification(Context context, int notificationID) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationID);
    }
}
