/*
 * Callback reporting the hour of day and minute chosen in an HourMinutePickerView.
 */
package com.valnorex.daily.schedule.goalplanner.listener;

import com.valnorex.daily.schedule.goalplanner.view.HourMinutePickerView;

public interface OnTimeChangedListener {
    void onTimeChanged(HourMinutePickerView view, int hourOfDay, int minute);
}
