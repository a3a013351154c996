/*
 * Callbacks that pass search text on to the today and habit fragments.
 */
package com.valnorex.daily.schedule.goalplanner.listener;

public interface SearchHabitListener {
    void notifyTodayFragment(CharSequence s);
    void notifyHabitFragment(CharSequence s);
}
