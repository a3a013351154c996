/*
 * Describes how often a habit repeats. frequencyType picks which of the other fields matter:
 * weekday names, dates in a year, a count of days per period, or a repeat interval. Habit keeps it
 * as a Gson JSON string in frequencyMode, rebuilds it in getFrequency, and turns it into display
 * text in getFrequencyString. A new instance starts as EVERY_DAY with a localized title, and
 * onRestart empties only the per-period map.
 */
package com.valnorex.daily.schedule.goalplanner.model;

import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Frequency implements Serializable {
    /**
     * The initialiser runs on every construction and calls MyApp.getInstance() to read the
     * every_day string.
     */
    public String frequencyTitle = MyApp.getInstance().getString(R.string.every_day);
    public Type frequencyType = Type.EVERY_DAY;
    public List<String> weekDayList;
    public List<Date> dateYearList;
    public List<String> dateYearStringList;
    /**
     * Starts as an empty map rather than null, with string keys mapping to lists of strings.
     */
    public HashMap<String,List<String>> someDaysPeriodList = new HashMap<>();

    /**
     * For SOME_DAYS_PERIOD, Habit.getFrequencyString fills this count into the resource that
     * periodType picks. For example, daysPeriod 3 with periodType 0 uses day_per_week with "3".
     */
    public int daysPeriod;
    /* 0 => week
     * 1 => month
     * 2 => Year
     *
     */
    public int periodType;
    /**
     * Number of days shown in the REPEAT_EVERY title, for example 3 gives the repeat_every text,
     * then 3, then the days text.
     */
    public int repeatEvery;

    public Frequency() {
    }

    public String getFrequencyTitle() {
        return frequencyTitle;
    }

    public void setFrequencyTitle(String frequencyTitle) {
        this.frequencyTitle = frequencyTitle;
    }

    public Type getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(Type frequencyType) {
        this.frequencyType = frequencyType;
    }

    public List<String> getWeekDayList() {
        return weekDayList;
    }

    public void setWeekDayList(List<String> weekDayList) {
        this.weekDayList = weekDayList;
    }

    public List<Date> getDateYearList() {
        return dateYearList;
    }

    public void setDateYearList(List<Date> dateYearList) {
        this.dateYearList = dateYearList;
    }

    public int getDaysPeriod() {
        return daysPeriod;
    }

    public void setDaysPeriod(int daysPeriod) {
        this.daysPeriod = daysPeriod;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public int getRepeatEvery() {
        return repeatEvery;
    }

    public void setRepeatEvery(int repeatEvery) {
        this.repeatEvery = repeatEvery;
    }

    public List<String> getDateYearStringList() {
        return dateYearStringList;
    }

    public void setDateYearStringList(List<String> dateYearStringList) {
        this.dateYearStringList = dateYearStringList;
    }

    public HashMap<String, List<String>> getSomeDaysPeriodList() {
        return someDaysPeriodList;
    }

    public void setSomeDaysPeriodList(HashMap<String, List<String>> someDaysPeriodList) {
        this.someDaysPeriodList = someDaysPeriodList;
    }

    /**
     * Assigns a new empty map instead of clearing the old one, so any other holder of the previous
     * map keeps its entries. Type, lists, counts and title are left as they are.
     */
    public void onRestart() {
        someDaysPeriodList = new HashMap<>();
    }

    @Override
    public String toString() {
        return "Frequency{" +
                "frequencyTitle='" + frequencyTitle + '\'' +
                ", frequencyType=" + frequencyType +
                ", weekDayList=" + weekDayList +
                ", dateYearStringList=" + dateYearStringList +
                ", monthPeriodList=" + someDaysPeriodList +
                ", dateYearList=" + dateYearList +
                ", daysPeriod=" + daysPeriod +
                ", periodType=" + periodType +
                ", repeatEvery=" + repeatEvery +
                '}';
    }

    /**
     * Habit.getFrequencyString has one switch branch for each constant.
     */
    public enum Type {
        EVERY_DAY, SPECIFIC_DAY_WEEK, SPECIFIC_DAY_YEAR, SOME_DAYS_PERIOD, REPEAT_EVERY
    }
}
