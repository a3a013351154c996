package com.valnorex.daily.schedule.goalplanner.model;

import static org.junit.Assert.assertEquals;


import com.valnorex.daily.schedule.goalplanner.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HabitTest {

    private static String text(Frequency frequency) {
        Habit habit = new Habit();
        habit.frequencyMode = habit.getFrequencyModeJson(frequency);
        return habit.getFrequnecyString(RuntimeEnvironment.getApplication());
    }

    /** The frequency line of a card on the Habits tab, for each kind. */
    @Test
    public void frequencyTextForEachKind() {
        AppTestSupport.newProcess();
        assertEquals("Every Day", text(new Frequency()));
        Frequency weekdays = new Frequency();
        weekdays.setFrequencyType(Frequency.Type.SPECIFIC_DAY_WEEK);
        weekdays.setWeekDayList(List.of("Mon", "Thu"));
        assertEquals("Mon - Thu", text(weekdays));
        Frequency perMonth = new Frequency();
        perMonth.setFrequencyType(Frequency.Type.SOME_DAYS_PERIOD);
        perMonth.setDaysPeriod(4);
        perMonth.setPeriodType(1);
        assertEquals("4 days per month", text(perMonth));
        Frequency every = new Frequency();
        every.setFrequencyType(Frequency.Type.REPEAT_EVERY);
        every.setRepeatEvery(3);
        assertEquals("Repeat Every 3 Days", text(every));
    }
}
