package com.valnorex.daily.schedule.goalplanner.model;

import java.util.ArrayList;

public class MonthModel {
    String monthName;
    int month, year, noOfDay, firstDay;
    ArrayList<DayModel> dayModelArrayList = new ArrayList<>();

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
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

    public int getNoOfDay() {
        return noOfDay;
    }

    public void setNoOfDay(int noOfDay) {
        this.noOfDay = noOfDay;
    }

    public int getFirstDay() {
        return firstDay;
    }

    public void setFirstDay(int firstDay) {
        this.firstDay = firstDay;
    }

    public ArrayList<DayModel> getDayModelArrayList() {
        return dayModelArrayList;
    }

    public void setDayModelArrayList(ArrayList<DayModel> dayModelArrayList) {
        this.dayModelArrayList = dayModelArrayList;
    }
}
