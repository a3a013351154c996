/*
 * Static helpers for the habit tracker: date and schedule arithmetic over Habit records, input and
 * clock-time checks, and Android intents for rating, sharing, feedback and network status.
 * isAddHabitInDate decides whether a habit shows on a given day. getDaysWeekYear counts due days
 * by calling it once per day, and totalDays chooses between a plain day count, that count and
 * getRepeatEvery according to the frequency type. The REPEAT_EVERY counter walked inside
 * isAddHabitInDate is repeated in getRepeatValueUsingDate, so the two must change together.
 * generatePendingIntentId supplies the alarm request codes that HabitTaskHelper uses.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.StrictMode;
import android.widget.Toast;

import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.DayModel;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class Helper {

    public static void setToast(String message) {
        Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns today and the six days before it, oldest first. The calendar is reset to now after
     * each entry, so each -i offset is counted from today and does not accumulate. The list is
     * built newest first and then reversed.
     */
    public static ArrayList<DayModel> getDayModelList() {
        ArrayList<DayModel> mList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            DayModel dayModel = new DayModel();
            dayModel.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            dayModel.setMonth(calendar.get(Calendar.MONTH) + 1);
            dayModel.setYear(calendar.get(Calendar.YEAR));
            mList.add(dayModel);
            calendar = Calendar.getInstance();
        }
        Collections.reverse(mList);
        return mList;
    }


    /**
     * Matches by clock time only: the hour on the 12-hour scale (0 to 11), the minute and AM or
     * PM, ignoring the date and seconds. Example: a timestamp from any day at 7:30 PM matches a
     * current time of 19:30:45.
     */
    public static boolean isTimestampInList(ArrayList<Long> timestamps, long currentTimestamp) {

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentTimestamp);
        String currentAmPm = (currentCalendar.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM";

        for (Long timestamp : timestamps) {
            if (isMatchingTimestamp(timestamp, currentCalendar.get(Calendar.HOUR), currentCalendar.get(Calendar.MINUTE), currentAmPm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the first character: a space, or a match of Constant.pattern, shows a toast and
     * returns false. text must not be empty, since substring(0, 1) throws on an empty string.
     */
    public static boolean checkValidation(String text) {
        String s = text.substring(0, 1);
        Matcher m = Constant.pattern.matcher(s);
        if (s.equalsIgnoreCase(" ")) {
            Helper.setToast(MyApp.getInstance().getString(R.string.first_character_not_be_space));
            return false;
        } else if (m.find()) {
            Helper.setToast(MyApp.getInstance().getString(R.string.first_character_not_be_special_character));
            return false;
        } else {
            return true;
        }
    }

    /**
     * KK formats the hour as 0 to 11, matching Calendar.HOUR in the caller. The AM/PM marker is
     * formatted in English so it compares with the literal AM or PM whatever the default locale.
     */
    private static boolean isMatchingTimestamp(Long timestamp, int hour, int minute, String amPm) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        Date date = calendar.getTime();
        int itemHour = Integer.parseInt(new SimpleDateFormat("KK", Locale.getDefault()).format(date));
        int itemMinute = Integer.parseInt(new SimpleDateFormat("mm", Locale.getDefault()).format(date));
        String itemAmPm = new SimpleDateFormat("a", Locale.ENGLISH).format(date);

        return itemHour == hour && itemMinute == minute && itemAmPm.equalsIgnoreCase(amPm);
    }

    /**
     * Decides whether a habit shows on localDate; nothing shows before the habit's start date.
     */
    public static boolean isAddHabitInDate(Habit habit, LocalDate localDate, int temp) {
        if (new LocalDate(habit.startDate).equals(localDate) || new LocalDate(habit.startDate).isBefore(localDate)) {
            // A task with showDailyTask carries forward: while incomplete it shows on its start
            // date and on every later day up to today, and once completed only on its completion
            // date. Without showDailyTask a task shows on its start date alone.
            if (habit.isTask) {
                if (habit.showDailyTask) {
                    if (!localDate.isAfter(LocalDate.now()) && new LocalDate(habit.startDate).isBefore(localDate) && !habit.isTaskComplete) {
                        return true;
                    } else if (habit.isTaskComplete && localDate.equals(new LocalDate(habit.taskCompletedDate))) {
                        return true;
                    } else if (new LocalDate(habit.startDate).equals(localDate) && !habit.isTaskComplete) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    if (new LocalDate(habit.startDate).equals(localDate)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                // For non-task habits, a date after the end date, or an archived habit, hides the
                // habit before the frequency is checked.
                if (habit.isEndDate) {
                    if (new LocalDate(habit.endDate).isBefore(localDate)) {
                        return false;
                    } else {
                        if (habit.isArchived) {
                            return false;
                        }
                    }
                } else if (habit.isArchived) {
                    return false;
                }
                switch (habit.getFrequency().getFrequencyType()) {
                    case EVERY_DAY:
                        return true;
                    case SPECIFIC_DAY_WEEK:
                        if (habit.getFrequency().getWeekDayList().contains(DateUtils.getShortDayName(localDate))) {
                            return true;
                        } else {
                            return false;
                        }
                    case SPECIFIC_DAY_YEAR:
                        if (habit.getFrequency().dateYearStringList.contains(DateUtils.formatMonthDate(new Date(DateUtils.getTimestampUsingLocalDate(localDate))))) {
                            return true;
                        } else {
                            return false;
                        }
                    // SOME_DAYS_PERIOD shows every day of a period until daysPeriod successes are
                    // stored under its key; after that only the successful dates show. Example:
                    // with daysPeriod 2 and two dates stored, the other days of that period are
                    // hidden.
                    case SOME_DAYS_PERIOD:
                        List<String> mList = habit.frequency.someDaysPeriodList.get(habit.getKey(localDate));
                        if (mList == null || mList.size() < habit.frequency.daysPeriod) {
                            return true;
                        } else if (mList.contains(localDate.toString())) {
                            return true;
                        }
                        return false;
                    // REPEAT_EVERY leaves the switch and falls through to the day-by-day walk
                    // below.
                    case REPEAT_EVERY:
                        break;
                    default:
                        return false;
                }
                boolean isAdded = false;
                // 0 marks a free day, 1..repeatEvery counts the days since the last success
                int i = 0;

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(habit.startDate);
                LocalDate mLocalDate = new LocalDate(habit.startDate);
                LocalDate endLocalDate = habit.endDate > 0 ? new LocalDate(habit.endDate) : localDate;
                // Walks day by day from the start date to localDate, stopping at a positive
                // endDate if that comes first. Example with repeatEvery 3: the start day and the
                // days before the first success show. A success on day 1 sets the counter to 1.
                // Days 2 and 3 without records move it to 2 and 3 and are hidden. Day 4 finds it
                // equal to 3, resets it to 0 and shows. A day holding a failed goal still shows
                // and advances the counter.
                while (mLocalDate.isBefore(endLocalDate) || endLocalDate.equals(mLocalDate)) {
                    DailyGoal dailyGoal = habit.getDateDailyGoalHashMap().get(mLocalDate.toString());
                    if (dailyGoal != null) {
                        if (dailyGoal.isSuccess) {
                            isAdded = true;
                            i = 1;
                        } else {
                            if (i > 0 && i < habit.frequency.repeatEvery) {
                                i++;
                            }
                            isAdded = true;
                        }
                    } else {
                        if (!(new LocalDate(habit.startDate).equals(mLocalDate))) {
                            if (i > 0 && i < habit.frequency.repeatEvery) {
                                i++;
                                isAdded = false;
                            } else if (i == habit.frequency.getRepeatEvery()) {
                                i = 0;
                                isAdded = true;
                            }
                        } else {
                            i = 0;
                            isAdded = true;
                        }
                    }
                    if (mLocalDate.equals(localDate)) {
                        break;
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1);

                    mLocalDate = new LocalDate(calendar.getTimeInMillis());
                }
                return isAdded;
            }
        } else {
            return false;
        }
    }

    /**
     * Counts due days from the start date to today, or to the end date when isEndDate is set and
     * that date has passed. EVERY_DAY and SOME_DAYS_PERIOD count every calendar day, both ends
     * included: a start on the 1st with today the 5th gives 4 + 1 = 5.
     */
    public static int totalDays(Habit habit) {

        DateTime startDate = new LocalDate(habit.startDate).toDateTimeAtStartOfDay();

        DateTime endDate;
        if (habit.isEndDate) {
            if (new LocalDate(habit.endDate).isBefore(LocalDate.now())) {
                endDate = new LocalDate(habit.endDate).toDateTimeAtStartOfDay();
            } else {
                endDate = new LocalDate(System.currentTimeMillis()).toDateTimeAtStartOfDay();
            }
        } else {
            endDate = new LocalDate(System.currentTimeMillis()).toDateTimeAtStartOfDay();
        }

        switch (habit.getFrequency().getFrequencyType()) {
            case EVERY_DAY:
            case SOME_DAYS_PERIOD:
                int day = Days.daysBetween(startDate, endDate).getDays();
                return (day + 1);
            case SPECIFIC_DAY_WEEK:
            case SPECIFIC_DAY_YEAR:
                return getDaysWeekYear(habit);
            case REPEAT_EVERY:
                return getRepeatEvery(habit);
        }
        // Reached for any frequency type not listed in the switch.
        return 0;
    }


    /**
     * Counts the days that isAddHabitInDate accepts, from the start date to the earlier of today
     * and a positive endDate, both ends included, so its archive and end-date rules apply here
     * too.
     */
    public static int getDaysWeekYear(Habit habit) {
        int total = 0;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(habit.startDate);
        LocalDate mLocalDate = new LocalDate(habit.startDate);
        LocalDate endLocalDate = new LocalDate(habit.endDate > 0 && habit.endDate < System.currentTimeMillis() ? habit.endDate : System.currentTimeMillis());
        while (mLocalDate.isBefore(endLocalDate) || endLocalDate.equals(mLocalDate)) {
            if (isAddHabitInDate(habit, mLocalDate, 0)) {
                total++;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            mLocalDate = new LocalDate(calendar.getTimeInMillis());
        }
        return total;
    }

    /**
     * Counts occurrences by stepping repeatEvery days from the start date up to the earlier of
     * today and a positive endDate, both ends included; success records play no part. Example: a
     * start on the 1st, repeatEvery 3 and today the 7th count the 1st, 4th and 7th, giving 3.
     */
    public static int getRepeatEvery(Habit habit) {
        int total = 0;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(habit.startDate);
        LocalDate mLocalDate = new LocalDate(habit.startDate);
        LocalDate endLocalDate = new LocalDate(habit.endDate > 0 && habit.endDate < System.currentTimeMillis() ? habit.endDate : System.currentTimeMillis());
        while (mLocalDate.isBefore(endLocalDate) || endLocalDate.equals(mLocalDate)) {
            total++;
            calendar.add(Calendar.DAY_OF_MONTH, habit.frequency.repeatEvery);

            mLocalDate = new LocalDate(calendar.getTimeInMillis());
        }
        return total;
    }


    /**
     * Runs the same counter as the REPEAT_EVERY walk in isAddHabitInDate up to localDate and
     * returns it minus one. That gives 0 on a success day, n on the n-th day after a success, and
     * -1 on a day where the counter is 0. Example with repeatEvery 3 and a success on the 1st: the
     * 3rd gives 3 - 1 = 2. The walk stops at the end date, or at today when there is none, if
     * localDate lies beyond it.
     */
    public static int getRepeatValueUsingDate(Habit habit, LocalDate localDate) {
        int result = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(habit.startDate);
        LocalDate mLocalDate = new LocalDate(habit.startDate);

        LocalDate endLocalDate = new LocalDate(habit.endDate > 0 ? habit.endDate : System.currentTimeMillis());
        Frequency frequency = habit.getFrequency();

        while (mLocalDate.isBefore(endLocalDate) || endLocalDate.equals(mLocalDate)) {
            DailyGoal dailyGoal = habit.getDateDailyGoalHashMap().get(mLocalDate.toString());
            if (dailyGoal == null) {
                if (!(new LocalDate(habit.startDate).equals(mLocalDate))) {
                    if (result > 0 && result < frequency.repeatEvery) {
                        result++;
                    } else if (result == frequency.getRepeatEvery()) {
                        result = 0;
                    }
                } else {
                    result = 0;
                }
            } else {
                if (dailyGoal.isSuccess) {
                    result = 1;
                } else {
                    if (result > 0 && result < frequency.repeatEvery) {
                        result++;
                    }
                }
            }
            if (localDate.equals(mLocalDate)) {
                break;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            mLocalDate = new LocalDate(calendar.getTimeInMillis());
        }
        return result - 1;
    }


    /**
     * Week of the year with Monday as the first day of the week; the other week rules follow the
     * default locale's Calendar.
     */
    public static String getWeekNumber(LocalDate localDate) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTimeInMillis(DateUtils.getTimestampUsingLocalDate(localDate));
        return String.valueOf(cal.get(Calendar.WEEK_OF_YEAR));
    }

    /**
     * Opens the app's store listing, built from this package name, in a new task.
     */
    public static void rateApp(Activity activity) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }


    /**
     * Offers a plain-text message holding the store link through the system chooser.
     */
    public static void shareApp(Activity activity) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Download now: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        sendIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(sendIntent, null));
    }

    /**
     * Uses the active network's connected state; having no active network counts as offline.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Starts a send intent with only the recipient and the text type set; if no activity can
     * handle it, the exception is caught and its stack trace printed. A StrictMode VM policy with
     * no checks is installed first, replacing any VM policy set earlier.
     */
    public static void feedback(Context context) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        try {
            context.startActivity(emailIntent);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Request code for a reminder alarm: the plain sum of time and id. Example: time 1,000,000 and
     * id 7 give 1,000,007. Callers cast the result to int, which keeps its low 32 bits.
     */
    public static long generatePendingIntentId(long timeStamp, long taskId) {
        return (timeStamp + taskId);
    }

}
