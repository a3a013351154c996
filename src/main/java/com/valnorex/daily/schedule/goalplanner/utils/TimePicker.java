/*
 * Shows a Material 12-hour time picker prefilled with the hour and minute of a given timestamp.
 * When the user confirms, it reports that timestamp's date with the chosen hour and minute through
 * the abstract onSelectTime. Callers subclass it and must pass an AppCompatActivity, because show
 * casts the Activity to reach the support fragment manager.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.valnorex.daily.schedule.goalplanner.R;

import java.util.Calendar;

public abstract class TimePicker {
    public TimePicker() {

    }

    public void show(Activity context, long timeMills) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMills);
        MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                .setTitleText(R.string.select_time)
                .setTheme(R.style.TimePicker)
                .setHour(c.get(Calendar.HOUR_OF_DAY))
                .setMinute(c.get(Calendar.MINUTE))
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .build();
        // A context that is not an AppCompatActivity fails this cast with ClassCastException.
        materialTimePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "MATERIAL_TIME_PICKER");
        materialTimePicker.addOnPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same Calendar is changed, so the date, seconds and milliseconds of timeMills
                // are kept. For example, 09:15:30 with 14:05 picked becomes 14:05:30 on the same
                // day.
                c.set(Calendar.HOUR_OF_DAY, materialTimePicker.getHour());
                c.set(Calendar.MINUTE, materialTimePicker.getMinute());
                onSelectTime(c.getTimeInMillis());
            }
        });
    }

    public abstract void onSelectTime(long time);
}
