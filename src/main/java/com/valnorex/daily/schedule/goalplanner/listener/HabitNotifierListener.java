/*
 * Callbacks for habit changes: insert and delete pass one habit, while update and reschedule pass
 * the old and the new one.
 */
package com.valnorex.daily.schedule.goalplanner.listener;

import com.valnorex.daily.schedule.goalplanner.model.Habit;

public interface HabitNotifierListener {

    void onInsertEvent(Habit addedHabit);

    void onUpdateEvent(Habit oldHabit, Habit newHabit);

    void onDeleteEvent(Habit deleteHabit);

    void onReschedule(Habit oldHabit, Habit newHabit);
}
