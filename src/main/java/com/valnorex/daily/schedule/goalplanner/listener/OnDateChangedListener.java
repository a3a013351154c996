/*
 * Callback reporting the year, month and day chosen in a MonthDayPickerView.
 */
package com.valnorex.daily.schedule.goalplanner.listener;

import com.valnorex.daily.schedule.goalplanner.view.MonthDayPickerView;

public interface OnDateChangedListener {
    void onDateChanged(MonthDayPickerView view, int year, int month, int day);
}
