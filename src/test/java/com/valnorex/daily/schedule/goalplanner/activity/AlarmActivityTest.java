/*
 * Covers the full-screen alarm path for a habit reminder. A habit with a reminder later today has
 * its booked ReminderReceiver alarm fired, and the notification's content intent is tapped. The
 * activity the app then asks for is started as the system would start it. The test reads the
 * screen's bound views, media player and vibrator, presses Snooze, then starts the screen again
 * with only the habit id and presses Stop. ReminderFixtures supplies the app, the saved habit and
 * the alarm and notification helpers, and AppTestSupport runs disk work and the main looper
 * between steps.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.booked;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.fire;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.habit;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.laterToday;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.save;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.shown;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures;
import com.valnorex.daily.schedule.goalplanner.receiver.ReminderReceiver;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    private Application app;

    @Before
    public void setUp() {
        // start returns the Application whose system services (audio, vibrator, alarms) the test
        // reads later.
        app = ReminderFixtures.start();
        // The device's alarm tone, one minute long, at a volume that can be heard.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        // The shadow player needs media info registered for a data source before it can prepare
        // it. The 60_000 is the clip length in ms and the 0 is the preparation delay, so playback
        // can begin at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /** The alarm screen shows date, time and name, rings and vibrates; Snooze books 10 minutes on; Stop silences. */
    @Test
    public void alarmScreenRingsUntilSnoozedOrStopped() throws Exception {
        Habit wake = save(habit("Stretch", "", 2, 0, laterToday()));
        // get(0) is the first booked reminder alarm, which is Stretch's because it is the only
        // habit saved here. Firing it posts the notification that shown finds by name.
        fire(booked(ReminderReceiver.class).get(0));
        // Taken before the tap, so the date and time the screen shows must fall between this
        // instant and the checks below.
        long before = System.currentTimeMillis();
        tap(shown("Stretch").contentIntent);
        AlarmActivity screen = AppTestSupport.startNext();
        Vibrator vibrator = app.getSystemService(Vibrator.class);

        assertEquals("Stretch", screen.mBinding.tvName.getText().toString());
        assertEquals(DateUtils.getDate(before), screen.mBinding.tvDate.getText().toString());
        String time = screen.mBinding.tvTime.getText().toString();
        // Either minute is accepted because the clock can cross a minute boundary during the test.
        // For example, before at 7:29:59.9 gives 7:29, while the check runs at 7:30.
        assertTrue(time.equals(DateUtils.getTimeWithout(before)) || time.equals(DateUtils.getTimeWithout(System.currentTimeMillis())));
        assertTrue(screen.mMediaPlayer.isPlaying());
        assertTrue(shadowOf(vibrator).isVibrating());

        // A fresh lower bound for the snooze: the new alarm must land 600 000 ms (10 minutes)
        // after some instant between the click and the check.
        before = System.currentTimeMillis();
        screen.mBinding.llSnooze.performClick();
        assertTrue(screen.isFinishing());
        ScheduledAlarm snoozed = booked(ReminderReceiver.class).get(0);
        assertTrue(snoozed.triggerAtTime >= before + 600_000 && snoozed.triggerAtTime <= System.currentTimeMillis() + 600_000);
        // The snoozed alarm's saved intent carries the same habit id, so when it fires it reaches
        // the same habit.
        assertEquals(wake.databaseId, shadowOf(snoozed.operation).getSavedIntent().getLongExtra(Constant.HABIT_TASK_ID, 0));

        // Starts the screen as the snoozed alarm would, carrying only the habit id extra.
        Intent again = new Intent(app, AlarmActivity.class).putExtra(Constant.HABIT_TASK_ID, wake.databaseId);
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class, again).setup();
        // Lets the disk work the new screen queues, and what that work posts back, finish before
        // the player is checked.
        AppTestSupport.drain();
        screen = controller.get();
        assertTrue(screen.mMediaPlayer.isPlaying());
        screen.mBinding.llStop.performClick();
        assertTrue(screen.isFinishing());
        // END is the state a MediaPlayer enters once released, so after Stop and destroy the
        // player is released and the vibrator is off.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.mMediaPlayer).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
