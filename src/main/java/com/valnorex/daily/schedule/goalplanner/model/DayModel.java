package com.valnorex.daily.schedule.goalplanner.model;

public class DayModel {
    int day, month, year;
    boolean selected;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
