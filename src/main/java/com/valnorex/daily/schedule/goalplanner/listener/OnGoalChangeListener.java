/*
 * Callbacks reporting a habit's goal outcome for a given LocalDate, and a dialog's dismissal.
 */
package com.valnorex.daily.schedule.goalplanner.listener;

import com.valnorex.daily.schedule.goalplanner.model.Habit;

import org.joda.time.LocalDate;

public interface OnGoalChangeListener {

    void onGoalChange(Habit habit, LocalDate localDate, boolean isSuccess);

    void onDialogDismiss();
}
