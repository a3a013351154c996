/*
 * Holds one habit's goal settings: a goal type, a numeric target with its progress and unit, a
 * limit type for each kind, an hour and minute, and two flags. Everything is a public field with
 * plain getters and setters. Habit stores a DailyGoal as a Gson JSON string, both as its main goal
 * and once per date key in a map. onRestart clears only the outcome flags and keeps the settings.
 */
package com.valnorex.daily.schedule.goalplanner.model;

import java.io.Serializable;

public class DailyGoal implements Serializable {

    /**
     * Each int starts at 0 and each flag at false, so a new goal, or one built through this
     * no-argument constructor, begins with these values.
     */
    public int goalType = 0;
    public boolean isSuccess = false;
    public int numericLimitType = 0;
    public int numericGoal = 0;
    public int numericProgress = 0;
    /**
     * numericUnit has no default and stays null until set, so toString prints null for it.
     */
    public String numericUnit;
    public int timelyLimitType = 0;
    public int hour = 0;
    public int min = 0;
    public boolean dialogShowed = false;

    public DailyGoal() {
    }

    public int getGoalType() {
        return goalType;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getNumericLimitType() {
        return numericLimitType;
    }

    public void setNumericLimitType(int numericLimitType) {
        this.numericLimitType = numericLimitType;
    }

    public int getNumericGoal() {
        return numericGoal;
    }

    public void setNumericGoal(int numericGoal) {
        this.numericGoal = numericGoal;
    }

    public String getNumericUnit() {
        return numericUnit;
    }

    public void setNumericUnit(String numericUnit) {
        this.numericUnit = numericUnit;
    }

    public int getTimelyLimitType() {
        return timelyLimitType;
    }

    public void setTimelyLimitType(int timelyLimitType) {
        this.timelyLimitType = timelyLimitType;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getNumericProgress() {
        return numericProgress;
    }

    public void setNumericProgress(int numericProgress) {
        this.numericProgress = numericProgress;
    }

    public boolean isDialogShowed() {
        return dialogShowed;
    }

    public void setDialogShowed(boolean dialogShowed) {
        this.dialogShowed = dialogShowed;
    }

    /**
     * Only dialogShowed and isSuccess go back to false; the goal type, limits, target,
     * numericProgress, unit, hour and min all stay. Habit.onRestart calls this before it writes
     * the goal back to JSON.
     */
    public void onRestart(){
        dialogShowed = false;
        isSuccess = false;
    }

    /**
     * Lists all ten fields, and numericUnit is wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "DailyGoal{" +
                "goalType=" + goalType +
                ", isSuccess=" + isSuccess +
                ", numericLimitType=" + numericLimitType +
                ", numericGoal=" + numericGoal +
                ", numericProgress=" + numericProgress +
                ", numericUnit='" + numericUnit + '\'' +
                ", timelyLimitType=" + timelyLimitType +
                ", hour=" + hour +
                ", min=" + min +
                ", dialogShowed=" + dialogShowed +
                '}';
    }
}
