/*
 * Callback reporting a habit's goal update and whether it succeeded.
 */
package com.valnorex.daily.schedule.goalplanner.listener;

import com.valnorex.daily.schedule.goalplanner.model.Habit;

public interface OnUpdateGoalListener {
    void onGoalUpdate(Habit habit, boolean isSuccess);
}
