/*
 * Opens a Material date picker for a habit's start or end date and hands the chosen day back
 * through an abstract callback. A subclass provides onSelectDate, and a caller then calls show
 * with the activity, the habit and which date is being edited.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.model.Habit;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public abstract class DatePicker {

    /**
     * Receives the chosen day as its local midnight in epoch milliseconds, called only when the
     * user confirms with the positive button.
     */
    public abstract void onSelectDate(long selectedDate);

    public void show(Activity context, Habit model, boolean isEndDate) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(R.string.select_date);
        builder.setTheme(R.style.DatePicker);

        long initialDate;
        if (isEndDate) {
            // An endDate of 0 or less means no end date is set, so the picker opens on the current
            // moment instead of the epoch.
            initialDate = model.endDate > 0 ? model.endDate : System.currentTimeMillis();

        } else {
            initialDate = model.startDate;
        }

        // The picker counts days in UTC: it is given and gives back the UTC midnight of the day.
        builder.setSelection(new LocalDate(initialDate).toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis());

        if (isEndDate) {
            // End date may not be earlier than yesterday
            CalendarConstraints.Builder calendarConstraints = new CalendarConstraints.Builder();
            // DateValidatorPointForward accepts dates at or after the given point. The point is
            // the current moment minus one day, keeping the time of day, so earlier days are
            // disabled.
            calendarConstraints.setValidator(DateValidatorPointForward.from(DateUtils.getTimeStampBeforeDays(1, System.currentTimeMillis())));
            builder.setCalendarConstraints(calendarConstraints.build());
        }

        MaterialDatePicker<Long> picker = builder.build();
        picker.addOnPositiveButtonClickListener(selection -> {
            onSelectDate(new LocalDate((long) selection, DateTimeZone.UTC).toDateTimeAtStartOfDay().getMillis());
        });

        // The cast needs the activity to be an AppCompatActivity; any other Activity throws
        // ClassCastException here before the picker is shown.
        picker.show(((AppCompatActivity) context).getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }
}
