/*
 * Posts the reminder notification for one habit when an alarm broadcast arrives. onReceive loads
 * the habit by database id on the disk executor and stores it in the habit field.
 * getNotificationIntent and createNotificationChannel read that field to choose the target
 * activity and the sound, so they must only run after the load. Each notification gets a fresh id
 * from the current time and the habit id, and that id serves as both the notification id and its
 * channel id. Its Done, Snooze and Dismiss buttons send broadcasts to NotificationActionReceiver
 * that carry that id.
 */
package com.valnorex.daily.schedule.goalplanner.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.AlarmActivity;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

public class ReminderReceiver extends BroadcastReceiver {

    /**
     * Shared with the helper methods below; it is set on the executor thread and stays null until
     * a load finds a habit.
     */
    Habit habit = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        long databaseId = intent.getLongExtra(Constant.HABIT_TASK_ID, 0);

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {

                habit = AppDatabase.getInstance(context).habitDao().getHabitById(databaseId);

                if (habit == null) {
                    return;
                }

                // The cast keeps only the low 32 bits of Helper's long, and the same int must
                // reach notify and every action intent so that those intents can cancel this
                // notification.
                int notificationId = (int) Helper.generatePendingIntentId(System.currentTimeMillis(), habit.databaseId);

                // On Android 8 and later the channel must exist before notify, or the notification
                // is not shown.
                createNotificationChannel(context, notificationId);

                try {
                    // remindersType 1 gets a Done button (action 2) and every other type gets
                    // Snooze (action 3). An empty note is replaced by the current time as text,
                    // and note must not be null because equals is called on it.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(notificationId))
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(habit.name)
                            .setContentText(habit.note.equals("") ? DateUtils.getTime(System.currentTimeMillis()) : habit.note)
                            .setAutoCancel(true)
                            .setContentInfo(habit.note)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setDefaults(NotificationCompat.DEFAULT_SOUND)
                            .setContentIntent(getNotificationIntent(context, databaseId))
                            .addAction(0, context.getResources().getString(habit.remindersType == 1 ? R.string.done : R.string.snooze), habit.remindersType == 1 ? getDonePendingIntent(context, databaseId, notificationId) : getSnoozePendingIntent(context, databaseId, notificationId))
                            .addAction(0, context.getResources().getString(R.string.dismiss), getDismissPendingIntent(context, databaseId, notificationId));

                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // If building or posting throws, the message is read and discarded, so no
                    // notification appears and nothing is logged.
                    notificationManager.notify(notificationId, builder.build());

                } catch (Exception e){
                    e.getMessage();
                }
        }});
    }

    /**
     * Tapping the notification opens MainActivity for remindersType 1 and AlarmActivity otherwise.
     * CLEAR_TOP brings an existing instance forward by clearing the activities above it.
     */
    public PendingIntent getNotificationIntent(Context context, long databaseId){
        Intent notificationIntent = new Intent(context, habit.remindersType == 1 ? MainActivity.class : AlarmActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra(Constant.HABIT_TASK_ID, databaseId);
        // The request code comes from the clock so that this PendingIntent is kept apart from
        // earlier ones. Android 12 and later require a mutability flag, so IMMUTABLE is passed
        // there and UPDATE_CURRENT below it.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), notificationIntent, Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE );
    }

    public PendingIntent getDismissPendingIntent(Context context, long databaseId, int notificationID) {
        // Action 1 tells NotificationActionReceiver only to cancel the notification whose id is
        // carried along.
        Intent dismissIntent = new Intent(context, NotificationActionReceiver.class)
                .putExtra(Constant.NOTIFICATION_ACTION, Constant.ACTION_DISMISS)
                .putExtra(Constant.HABIT_TASK_ID, databaseId)
                .putExtra(Constant.NOTIFICATION_ID, notificationID);
        return PendingIntent.getBroadcast(context, notificationID * 3 + 1, dismissIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT );
    }

    public PendingIntent getDonePendingIntent(Context context, long databaseId, int notificationID) {
        // Action 2 marks the habit done, and the database id lets the receiver reload it.
        Intent doneIntent = new Intent(context, NotificationActionReceiver.class)
                .putExtra(Constant.NOTIFICATION_ACTION, Constant.ACTION_DONE)
                .putExtra(Constant.HABIT_TASK_ID, databaseId)
                .putExtra(Constant.NOTIFICATION_ID, notificationID);

        return PendingIntent.getBroadcast(context, notificationID * 3 + 2, doneIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT );
    }

    public PendingIntent getSnoozePendingIntent(Context context, long databaseId, int notificationID) {
        // Action 3 books a repeat ten minutes later and cancels this notification.
        Intent snoozeIntent = new Intent(context, NotificationActionReceiver.class)
                .putExtra(Constant.NOTIFICATION_ACTION, Constant.ACTION_SNOOZE)
                .putExtra(Constant.HABIT_TASK_ID, databaseId)
                .putExtra(Constant.NOTIFICATION_ID, notificationID);
        // The three intents differ only in their extras, so they would resolve to one
        // PendingIntent if they shared a request code, and buttons built in the same millisecond
        // would share a clock-based one; each therefore takes three times the notification id plus
        // its action number, which no other button of a showing notification shares.
        return PendingIntent.getBroadcast(context, notificationID * 3 + 3, snoozeIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT );
    }

    /**
     * A channel per notification id lets each reminder carry its own sound: remindersType 2 uses
     * the alarm ringtone with alarm usage, and other types use the notification tone. A channel's
     * sound cannot be changed once it is created, so a single shared channel could not switch
     * between the two.
     */
    public void createNotificationChannel(Context context, int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try{
                CharSequence name = "Reminder";
                String description = "Reminder Notifications";
                // High importance lets the notification appear as a heads-up pop-up.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(String.valueOf(notificationId), name, importance);
                channel.setDescription(description);
                channel.setSound(RingtoneManager.getDefaultUri(habit.remindersType == 2 ? RingtoneManager.TYPE_ALARM : RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder().setUsage(habit.remindersType == 2 ? AudioAttributes.USAGE_ALARM : AudioAttributes.USAGE_NOTIFICATION).build());
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            } catch (Exception e){
                e.getMessage();
            }
        }
    }

    public void setVibrate(Context context){
        // The pattern is in milliseconds: start at once, buzz 100, pause 100, buzz 100, and -1
        // plays it once without repeating.
        long[] pattern = {0, 100, 100, 100};
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null && v.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createWaveform(pattern, -1));
            } else {
                v.vibrate(pattern, -1);
            }
        }
    }
}
