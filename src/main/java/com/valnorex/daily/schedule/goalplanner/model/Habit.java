/*
 * Models a habit or task whose complex parts live twice: as object fields and as Gson JSON
 * strings. The JSON-reading getters parse the string on every call, and for the goal, frequency,
 * date map and completion list they also overwrite the matching object field. The JSON builders
 * only return a string that the caller must store, except setHabitCompleteJson, which writes its
 * field itself. getFrequencyString turns the stored frequency into display text, getKey derives a
 * period key from a date, and onRestart resets progress and writes the results back to JSON.
 */
package com.valnorex.daily.schedule.goalplanner.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

public class Habit {
    public long databaseId;
    public boolean isTask = false;
    public boolean isTaskComplete = false;
    public boolean showDailyTask = false;
    public long taskCompletedDate =0;
    public String name;
    /**
     * getPreDefineIcon reads only habitIcon, so setIcon alone does not change what it returns.
     */
    public PredefineIcon icon;
    public String habitIcon;
    public String note;
    /**
     * getRemindersList parses the reminders string and ignores this field; setRemindersList writes
     * only this field.
     */
    public ArrayList<Long> remindersList = new ArrayList<>();
    public String reminders;
    public int remindersType;
    public DailyGoal dailyGoal;
    /**
     * JSON copy of dailyGoal; getDailyGoal replaces the dailyGoal field with a fresh parse of this
     * string.
     */
    public String dailyGoalProgress;
    public Frequency frequency = new Frequency();
    /**
     * JSON copy of frequency; getFrequency replaces the frequency field with a fresh parse of this
     * string.
     */
    public String frequencyMode;
    public long startDate =0;
    public long endDate =0;
    public boolean isEndDate;
    public HashMap<String,DailyGoal> dateDailyGoalHashMap = new HashMap<>();
    /**
     * JSON copy of the per-date goal map, read back by getDateDailyGoalHashMap.
     */
    public String dateDailyGoalJson;
    public long streakDay = 0;
    public long longestStreakDay = 0;
    public boolean isArchived = false;
    public List<String> habitCompleteList = new ArrayList<>();
    /**
     * JSON copy of habitCompleteList; setHabitCompleteJson writes it and getHabitCompleteList
     * reads it.
     */
    public String habitCompleteJson;

    public Habit(){
    }

    /**
     * Shallow copy: the lists, map, dailyGoal, frequency and icon objects are shared with the
     * source, so changing them through either habit shows in both.
     */
    public Habit(Habit copyFromHabit){
        this.databaseId = copyFromHabit.databaseId;
        this.isTask = copyFromHabit.isTask;
        this.isTaskComplete = copyFromHabit.isTaskComplete;
        this.showDailyTask = copyFromHabit.showDailyTask;
        this.taskCompletedDate = copyFromHabit.taskCompletedDate;
        this.name = copyFromHabit.name;
        this.icon = copyFromHabit.icon;
        this.habitIcon = copyFromHabit.habitIcon;
        this.note = copyFromHabit.note;
        this.remindersList = copyFromHabit.remindersList;
        this.reminders = copyFromHabit.reminders;
        this.remindersType = copyFromHabit.remindersType;
        this.dailyGoal = copyFromHabit.dailyGoal;
        this.dailyGoalProgress = copyFromHabit.dailyGoalProgress;
        this.frequency = copyFromHabit.frequency;
        this.frequencyMode = copyFromHabit.frequencyMode;
        this.startDate = copyFromHabit.startDate;
        this.endDate = copyFromHabit.endDate;
        this.isEndDate = copyFromHabit.isEndDate();
        this.dateDailyGoalHashMap = copyFromHabit.dateDailyGoalHashMap;
        this.dateDailyGoalJson = copyFromHabit.dateDailyGoalJson;
        this.streakDay =copyFromHabit.streakDay;
        this.longestStreakDay =copyFromHabit.longestStreakDay;
        this.habitCompleteList = copyFromHabit.habitCompleteList;
        this.habitCompleteJson = copyFromHabit.habitCompleteJson;
        this.isArchived = copyFromHabit.isArchived;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PredefineIcon getIcon() {
        return icon;
    }

    public void setIcon(PredefineIcon icon) {
        this.icon = icon;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRemindersList(ArrayList<Long> remindersList) {
        this.remindersList = remindersList;
    }

    public int getRemindersType() {
        return remindersType;
    }

    public void setRemindersType(int remindersType) {
        this.remindersType = remindersType;
    }

    /**
     * Returns the dailyGoal field as it stands without parsing, so it can differ from what
     * getDailyGoal would return, or be null.
     */
    public DailyGoal getGoalType() {
        return dailyGoal;
    }

    public void setGoalType(DailyGoal goalType) {
        this.dailyGoal = goalType;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean isEndDate() {
        return isEndDate;
    }

    /**
     * The boolean overload sets the isEndDate flag, while the long overload sets the endDate
     * timestamp.
     */
    public void setEndDate(boolean endDate) {
        isEndDate = endDate;
    }

    public long getStreakDay() {
        return streakDay;
    }

    public void setStreakDay(long streakDay) {
        this.streakDay = streakDay;
    }

    public long getLongestStreakDay() {
        return longestStreakDay;
    }

    public void setLongestStreakDay(long longestStreakDay) {
        this.longestStreakDay = longestStreakDay;
    }

    /**
     * Counts the parsed entries of habitCompleteJson, not the in-memory list. Items added to
     * habitCompleteList are counted only after setHabitCompleteJson. For example, a JSON array of
     * two strings gives 2, and a null string gives 0.
     */
    public long getTotalTimesCompleted() {
        return getHabitCompleteList().size();
    }

    public PredefineIcon getPreDefineIcon() {
        // A null habitIcon gives null. Otherwise each call parses a new PredefineIcon.
        if (habitIcon==null) return null;
        Gson gson = new Gson();
        Type type = new TypeToken<PredefineIcon>() {
        }.getType();
        PredefineIcon predefineIcon = gson.fromJson(habitIcon, type);
        return predefineIcon;
    }

    /**
     * Returns JSON without storing it, so the caller must assign it, for example to habitIcon.
     */
    public String getPreDefineIconJson(PredefineIcon predefineIcon) {
        if (predefineIcon == null) return null;
        return new Gson().toJson(predefineIcon, new TypeToken<PredefineIcon>() {
        }.getType());
    }


    /**
     * Returns JSON without storing it; the caller assigns it to reminders so that getRemindersList
     * can see it.
     */
    public String getReminderJson(List<Long> reminders) {
        return new Gson().toJson(reminders, new TypeToken<List<Long>>() {
        }.getType());
    }

    public List<Long> getRemindersList() {
        // Each call returns a new list, so edits to it are lost unless they are saved back through
        // getReminderJson.
        if (reminders==null) return new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<List<Long>>() {
        }.getType();
        List<Long> reminderList = gson.fromJson(reminders, type);
        return reminderList;
    }

    public DailyGoal getDailyGoal() {
        // When dailyGoalProgress is null this returns null and leaves the old dailyGoal field in
        // place. Otherwise it discards any unsaved changes on the previous field object.
        if (dailyGoalProgress==null) return null;
        Gson gson = new Gson();
        Type type = new TypeToken<DailyGoal>() {
        }.getType();
        dailyGoal = gson.fromJson(dailyGoalProgress, type);
        return dailyGoal;
    }

    public String getDailyGoalJson(DailyGoal dailyGoal) {
        if (dailyGoal == null) return null;
        return new Gson().toJson(dailyGoal, new TypeToken<DailyGoal>() {
        }.getType());
    }

    public Frequency getFrequency() {
        if (frequencyMode==null) return null;
        Gson gson = new Gson();
        Type type = new TypeToken<Frequency>() {
        }.getType();
        // As with getDailyGoal, a fresh parse replaces the frequency field, and unsaved edits to
        // the old object are dropped.
        frequency = gson.fromJson(frequencyMode, type);
        return frequency;
    }

    public String getFrequencyModeJson(Frequency frequency) {
        if (frequency == null) return null;
        return new Gson().toJson(frequency, new TypeToken<Frequency>() {
        }.getType());
    }

    public HashMap<String,DailyGoal> getDateDailyGoalHashMap() {
        // A null string returns a new empty map and leaves the field untouched.
        if (dateDailyGoalJson==null) return new HashMap<>();
        Gson gson = new Gson();

        Type type = new TypeToken<HashMap<String,DailyGoal>>() {}.getType();
        HashMap<String,DailyGoal> map = gson.fromJson(dateDailyGoalJson, type);
        // If Gson yields null, the field becomes null but the caller still gets an empty map.
        dateDailyGoalHashMap = map;

        return map == null ? new HashMap<>() : map;
    }

    public String getDateDailyGoalJson(HashMap<String,DailyGoal> dailyGoals) {
        if (dailyGoals == null) return null;
        return new Gson().toJson(dailyGoals, new TypeToken<HashMap<String, DailyGoal>>() {
        }.getType());
    }

    public List<String> getHabitCompleteList() {
        // A null string returns a new empty list and leaves habitCompleteList as it was.
        if (habitCompleteJson == null) return new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {}.getType();
        List<String> list = gson.fromJson(habitCompleteJson, type);
        // Overwrites the in-memory list, so unsaved additions are lost unless setHabitCompleteJson
        // ran first.
        habitCompleteList = list;

        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Order matters: change habitCompleteList, then call this, and only then read
     * getHabitCompleteList. A null list returns early and keeps the old JSON.
     */
    public void setHabitCompleteJson() {
        if (habitCompleteList == null) return;
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {}.getType();
        habitCompleteJson = gson.toJson(habitCompleteList,type);
    }

    /**
     * Reads the frequency field, not the JSON. periodType 0 gives Helper.getWeekNumber, 1 gives
     * DateUtils.getMonthYear, 2 gives the year as a decimal string, and any other value gives "".
     */
    public String getKey(LocalDate localDate){
        return (this.frequency.periodType==0)? Helper.getWeekNumber(localDate):
                (this.frequency.periodType==1)? DateUtils.getMonthYear(localDate):
                (this.frequency.periodType==2)? String.valueOf(localDate.getYear()):"";
    }

    public String getFrequencyString(Context context) {
        String title = "";
        // Needs frequencyMode to be set, because getFrequency returns null otherwise and the
        // switch below dereferences the result.
        Frequency frequency = getFrequency();
        switch (frequency.getFrequencyType()) {
            case EVERY_DAY:
                title =frequency.getFrequencyTitle();
                break;
            case SPECIFIC_DAY_WEEK:
                StringBuilder builder = new StringBuilder();
                // Joins the weekday names with " - ", placed by comparing indexOf against the last
                // index. For example, Mon, Wed and Fri give "Mon - Wed - Fri".
                for (String s : frequency.getWeekDayList()) {
                    builder.append(s);
                    if (frequency.getWeekDayList().indexOf(s) != frequency.getWeekDayList().size() - 1)
                        builder.append(" - ");
                }
                title = builder.toString();
                break;
            case SPECIFIC_DAY_YEAR:
                StringBuilder builder1 = new StringBuilder();
                builder1.append(context.getResources().getString(R.string.date)).append(" ");
                // Date.getDate gives the day of the month, so dates on the 5th and 20th give the
                // date label, then "5, 20".
                for (Date date : frequency.getDateYearList()) {
                    builder1.append(date.getDate());
                    if (frequency.getDateYearList().indexOf(date) != frequency.getDateYearList().size() - 1)
                        builder1.append(", ");
                }
                title = builder1.toString();
                break;
            case SOME_DAYS_PERIOD:
                // Only periodType 0, 1 or 2 choose a resource; any other value leaves the title as
                // "".
                if (frequency.periodType == 0) {
                    title = context.getResources().getString(R.string.day_per_week, String.valueOf(frequency.daysPeriod));
                } else if (frequency.periodType == 1) {
                    title = context.getResources().getString(R.string.day_per_month, String.valueOf(frequency.daysPeriod));
                } else if (frequency.periodType == 2) {
                    title = context.getResources().getString(R.string.day_per_year, String.valueOf(frequency.daysPeriod));
                }
                break;
            case REPEAT_EVERY:
                title = context.getResources().getString(R.string.repeat_every) + " " + frequency.repeatEvery + " " + context.getResources().getString(R.string.days);
                break;
        }
        return title;
    }

    /**
     * Uses the dailyGoal and frequency fields as they stand and needs both to be non-null;
     * whatever was last parsed or assigned is written back to dailyGoalProgress and frequencyMode.
     * longestStreakDay goes to 0, but streakDay is not reset.
     */
    public void onRestart() {
        dailyGoal.onRestart();
        frequency.onRestart();
        longestStreakDay = 0;
        habitCompleteList = new ArrayList<>();
        dateDailyGoalHashMap = new HashMap<>();
        // The new empty list is assigned before setHabitCompleteJson, so the saved JSON becomes an
        // empty array.
        dateDailyGoalJson = "";
        setHabitCompleteJson();
        dailyGoalProgress = getDailyGoalJson(dailyGoal);
        frequencyMode = getFrequencyModeJson(frequency);
    }
}
