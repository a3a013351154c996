/*
 * Saves three habits whose reminder time was picked yesterday, starts MainActivity so the midnight
 * alarm is booked, then fires that alarm. The test expects the alarm to book itself again for the
 * next midnight. It also expects only the every-day type 1 habit due today to get a reminder,
 * dated today, at yesterday's hour and minute, with zero seconds.
 */
package com.valnorex.daily.schedule.goalplanner.receiver;

import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.booked;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.fire;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.habit;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.laterToday;
import static com.valnorex.daily.schedule.goalplanner.receiver.ReminderFixtures.save;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetReminderEachDayReceiverTest {

    /** The midnight alarm books itself again and today's reminders of the habits due today. */
    @Test
    public void midnightRearmsItselfAndBooksTodaysReminders() {
        ReminderFixtures.start();
        DateTime later = new DateTime(laterToday());
        // Yesterday at later's clock time plus 41 seconds; the seconds must be dropped when booked
        // for today.
        long savedYesterday = later.minusDays(1).plusSeconds(41).getMillis();
        // Start of yesterday, so every habit has already started.
        long startedYesterday = LocalDate.now().minusDays(1).toDate().getTime();
        Habit meditate = habit("Meditate", "", 1, 0, savedYesterday);
        meditate.startDate = startedYesterday;
        save(meditate);
        // Swim repeats only on tomorrow's weekday, so it is not due today.
        Habit swim = habit("Swim", "", 1, 0, savedYesterday);
        swim.frequency.frequencyType = Frequency.Type.SPECIFIC_DAY_WEEK;
        swim.frequency.weekDayList = Collections.singletonList(DateUtils.getShortDayName(LocalDate.now().plusDays(1)));
        // Rebuilds the JSON form of the frequency from the edited weekday rule.
        swim.frequencyMode = swim.getFrequencyModeJson(swim.frequency);
        swim.startDate = startedYesterday;
        save(swim);
        // Reminders type 0 with a time set; the test expects no alarm for it.
        Habit stretch = habit("Stretch", "", 0, 0, savedYesterday);
        stretch.startDate = startedYesterday;
        save(stretch);
        // Saving books today's occurrence of the time picked yesterday; the re-arm books it again
        // under the same request code, so it stays one alarm.
        assertEquals(1, booked(ReminderReceiver.class).size());

        // Starting the home screen books the midnight alarm checked below.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.drain();
        long nextMidnight = LocalDate.now().plusDays(1).toDateTimeAtStartOfDay().getMillis();
        ScheduledAlarm midnight = booked(SetReminderEachDayReceiver.class).get(0);
        assertEquals(nextMidnight, midnight.triggerAtTime);

        // The clock does not move on firing, so the re-armed alarm targets the same next midnight.
        fire(midnight);
        assertEquals(nextMidnight, booked(SetReminderEachDayReceiver.class).get(0).triggerAtTime);
        List<ScheduledAlarm> reminders = booked(ReminderReceiver.class);
        // Only Meditate: Swim is not due today and Stretch has reminders type 0.
        assertEquals(1, reminders.size());
        assertEquals(meditate.databaseId, shadowOf(reminders.get(0).operation).getSavedIntent().getLongExtra(Constant.HABIT_TASK_ID, 0));
        DateTime at = new DateTime(reminders.get(0).triggerAtTime);
        assertEquals(LocalDate.now(), at.toLocalDate());
        assertEquals(later.getHourOfDay(), at.getHourOfDay());
        assertEquals(later.getMinuteOfHour(), at.getMinuteOfHour());
        // The 41 seconds saved yesterday are gone: the alarm falls on a whole minute.
        assertEquals(0, at.getSecondOfMinute());
    }
}
