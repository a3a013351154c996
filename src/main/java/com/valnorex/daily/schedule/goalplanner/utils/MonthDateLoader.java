/*
 * Builds calendar month models for month grids: name, month number, year, day count, first-weekday
 * offset, and one DayModel per day. getMonthList steps one month at a time from a start date. With
 * no habit it spans DateUtils.minDate to DateUtils.maxDate; with a habit it spans the habit's
 * start date to today. A singleton caches the habit-less list in monthModelArrayList. The getters
 * fill it lazily, and LoadMonthList fills it eagerly. monthsBetweenDates counts months from
 * calendar fields.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import com.valnorex.daily.schedule.goalplanner.model.DayModel;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.model.MonthModel;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Months;

public class MonthDateLoader {
    public ArrayList<MonthModel> monthModelArrayList = new ArrayList<>();
    public static MonthDateLoader monthDateLoader;

    public static MonthDateLoader getInstance() {
        if (monthDateLoader == null) {
            monthDateLoader = new MonthDateLoader();
        }
        return monthDateLoader;
    }

    /**
     * Appends without checking, whereas the getters fill the list only when it is empty.
     */
    public void LoadMonthList() {
        monthModelArrayList.addAll(getMonthList(null));
    }


    public ArrayList<MonthModel> getMonthModelArrayList() {
        if (monthModelArrayList.size() == 0) {
            monthModelArrayList.addAll(getMonthList(null));
        }
        return monthModelArrayList;
    }

    public ArrayList<MonthModel> getSpecificmonthModelArrayList(Habit habit) {
        if (monthModelArrayList.size() == 0) {
            monthModelArrayList.addAll(getMonthList(null));
        }
        return monthModelArrayList;
    }

    public ArrayList<MonthModel> getMonthList(Habit habit) {
        ArrayList<MonthModel> monthModelArrayList = new ArrayList<>();
        // Both ends are moved to the start of their day, so the month and day counts ignore the
        // time of day.
        DateTime startDate = (habit == null ? DateUtils.minDate : new LocalDate(habit.startDate)).toDateTimeAtStartOfDay();
        DateTime endDate = (habit == null ? DateUtils.maxDate : new LocalDate(System.currentTimeMillis())).toDateTimeAtStartOfDay();
        int months = Months.monthsBetween(startDate, endDate).getMonths();
        if (habit != null) {
            monthsBetweenDates(new LocalDate(habit.startDate).toDateTimeAtStartOfDay().getMillis(), new LocalDate(System.currentTimeMillis()).toDateTimeAtStartOfDay().getMillis());
            // Months between the first days of both months: Jan 31 to Mar 1 gives 2, and the
            // inclusive loop below then builds January to March.
            months = Months.monthsBetween(startDate.withDayOfMonth(1), endDate.withDayOfMonth(1)).getMonths();
        }

        // The inclusive bound builds months + 1 entries, so the month holding the end date is
        // included.
        for (int i = 0; i <= months; i++) {
            // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday). Subtracting 1 gives a 0-based
            // column in a Monday-first row, for example 6 when the month starts on a Sunday.
            int firstDayOffset = startDate.dayOfMonth().withMinimumValue().dayOfWeek().get() - 1;
            if (firstDayOffset == -1) {
                firstDayOffset = 6;
            }

            MonthModel monthModel = new MonthModel();
            monthModel.setMonthName(startDate.toString("MMMM"));
            monthModel.setMonth(startDate.getMonthOfYear());
            monthModel.setNoOfDay(startDate.dayOfMonth().getMaximumValue());
            monthModel.setYear(startDate.getYear());
            monthModel.setFirstDay(firstDayOffset);

            ArrayList<DayModel> dayModelArrayList = new ArrayList<>();

            // Days always start from the 1st, whatever day of the month startDate holds.
            DateTime currentDate = startDate.dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
            for (int j = 1; j <= monthModel.getNoOfDay(); j++) {
                DayModel dayModel = new DayModel();
                dayModel.setDay(currentDate.getDayOfMonth());
                dayModel.setMonth(currentDate.getMonthOfYear());
                dayModel.setYear(currentDate.getYear());
                dayModelArrayList.add(dayModel);
                currentDate = currentDate.plusDays(1);
            }
            monthModel.setDayModelArrayList(dayModelArrayList);
            monthModelArrayList.add(monthModel);
            // plusMonths keeps the day of month, clamping it where needed. Jan 31 becomes Feb 28
            // and then Mar 28, but each model still covers its whole month.
            startDate = startDate.plusMonths(1);
        }
        return monthModelArrayList;

    }

    /**
     * Counts month and year field differences, plus one when the end day of month is at least the
     * start day. Jan 10 to Mar 15 gives 1 + 2 = 3. For Jan 20 to Mar 15, the borrow adds March's
     * 31 days, giving 26 > 0, so the decrement and increment cancel and the result is 0 + 2 = 2.
     */
    public int monthsBetweenDates(long startDate, long endDate) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startDate);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endDate);
        int monthsBetween = 0;
        int dateDiff = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
        if (dateDiff < 0) {
            int borrow = end.getActualMaximum(Calendar.DAY_OF_MONTH);
            dateDiff = (end.get(Calendar.DAY_OF_MONTH) + borrow) - start.get(Calendar.DAY_OF_MONTH);
            monthsBetween--;

            if (dateDiff > 0) {
                monthsBetween++;
            }
        } else {
            monthsBetween++;
        }
        monthsBetween += end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        monthsBetween += (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12;
        return monthsBetween;
    }

}
