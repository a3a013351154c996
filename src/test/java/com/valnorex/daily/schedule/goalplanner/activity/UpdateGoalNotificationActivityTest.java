/*
 * Drives UpdateGoalNotificationActivity from a reminder. The first test uses ReminderFixtures to
 * save a numeric habit with a reminder later today, fires the booked alarm and taps the
 * notification's first action. It then raises progress in the numeric dialog, saves, and checks
 * the stored day goal and completion list. The static MainActivity.lastDate is set back a day
 * during the test and reset in tearDown. The second test opens the screen for an id with no saved
 * habit and expects it to finish.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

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
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.dialog.NumericUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures;
import com.valnorex.daily.schedule.goalplanner.receiver.ReminderReceiver;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UpdateGoalNotificationActivityTest {

    /**
     * The Application comes from ReminderFixtures.start and is later used to reach the DAO.
     */
    private Application app;

    @Before
    public void setUp() {
        app = ReminderFixtures.start();
    }

    @After
    public void tearDown() {
        // lastDate is static and so outlives the test; resetting it to today keeps later tests
        // from starting with yesterday.
        MainActivity.lastDate = LocalDate.now();
    }

    /** Done on a numeric habit's notification opens today's goal dialog, which saves and closes. */
    @Test
    public void doneOnANumericHabitUpdatesTodaysGoal() throws Exception {
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        Habit pushUps = habit("Push-ups", "", 1, 1, laterToday());
        // The start date and the completion list both begin yesterday, so a success today must
        // make the list yesterday then today.
        pushUps.startDate = new LocalDate().minusDays(1).toDate().getTime();
        pushUps.habitCompleteList.add(yesterday);
        pushUps.setHabitCompleteJson();
        save(pushUps);
        // Fires the first alarm booked for ReminderReceiver, which posts the habit's notification.
        fire(booked(ReminderReceiver.class).get(0));
        // The home screen was last left on yesterday (or the process started yesterday).
        MainActivity.lastDate = LocalDate.now().minusDays(1);

        // Tapping the first action removes the notification, then the started screen is picked up.
        tap(shown("Push-ups").actions[0].actionIntent);
        assertNull(shown("Push-ups"));
        UpdateGoalNotificationActivity screen = AppTestSupport.startNext();
        NumericUpdateProgressDialog dialog = (NumericUpdateProgressDialog) screen.getSupportFragmentManager().findFragmentByTag("");
        TextView date = dialog.getView().findViewById(R.id.tvDate);
        // The dialog shows today's date even though lastDate says yesterday.
        assertEquals(DateUtils.getDateMonth(System.currentTimeMillis()), date.getText().toString());
        // Five taps on plus give progress 5, which the saved goal reports as a success.
        for (int i = 0; i < 5; i++) {
            dialog.getView().findViewById(R.id.ivPlus).performClick();
        }
        dialog.getView().findViewById(R.id.llSave).performClick();
        // The save's disk work is drained and then the main looper idled, so both the write and
        // the finish have run.
        AppTestSupport.drain();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        Habit stored = onDisk(() -> AppDatabase.getInstance(app).habitDao().getHabitById(pushUps.databaseId));
        DailyGoal goal = stored.getDateDailyGoalHashMap().get(today);
        assertEquals(5, goal.numericProgress);
        assertTrue(goal.isSuccess);
        // Today is appended after yesterday, and no duplicate is added.
        assertEquals(Arrays.asList(yesterday, today), stored.getHabitCompleteList());
    }

    /** A habit deleted while its notification showed: the see-through screen closes instead of staying open. */
    @Test
    public void closesWhenTheHabitIsGone() {
        // No habit is saved in this test before the screen asks for id 42.
        Intent intent = new Intent(app, UpdateGoalNotificationActivity.class).putExtra(Constant.HABIT_TASK_ID, 42L);
        UpdateGoalNotificationActivity screen = Robolectric.buildActivity(UpdateGoalNotificationActivity.class, intent).setup().get();
        AppTestSupport.drain();
        assertTrue(screen.isFinishing());
    }
}
