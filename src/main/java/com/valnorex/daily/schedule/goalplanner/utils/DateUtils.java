/*
 * Converts between epoch milliseconds, java.util.Date and Joda LocalDate, and formats them as text
 * in the device's default locale and time zone. Formatting methods build a new SimpleDateFormat
 * per call, since that class is not thread-safe and sharing one instance would be unsafe across
 * threads. The LocalDate converters copy the year, month and day onto a Calendar that still holds
 * the current time of day.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDate;

public class DateUtils {

    /**
     * Computed once when the class loads, as 100 years either side of that day. Neither bound
     * moves later while the process keeps running.
     */
    public static LocalDate minDate = new LocalDate().minusYears(100);
    public static LocalDate maxDate = new LocalDate().plusYears(100);

    public static String formatMonthDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String getTime(long timeStamp) {
        Date date = new Date(timeStamp);
        // "hh" is a 12-hour clock from 01 to 12, so "a" is the only part that separates morning
        // from evening.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String getTimeWithout(long timeStamp) {
        Date date = new Date(timeStamp);
        // Without the am/pm marker, 13:05 and 01:05 both format as "01:05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String getDateWithDay(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE,MMM dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String getDate(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String getDateMonth(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String getFormattedDate(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd / MM / yyyy", Locale.getDefault());
        return simpleDateFormat.format(date);
    }


    public static boolean isToday(long timestamp) {
        Calendar now = Calendar.getInstance();

        Calendar timeToCheck = Calendar.getInstance();
        timeToCheck.setTimeInMillis(timestamp);

        // Compares year, month and day in the default time zone, so two instants on the same day
        // here may fall on different days elsewhere.
        return (now.get(Calendar.YEAR) == timeToCheck.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == timeToCheck.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == timeToCheck.get(Calendar.DAY_OF_MONTH)
        );
    }

    public static long getTimeStampBeforeDays(int days, long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        // Calendar.add keeps the time of day and rolls across month and year ends, so one day
        // before the 1st of a month is the last day of the previous month. A negative days value
        // moves forward instead.
        cal.add(Calendar.DAY_OF_MONTH, -days);

        return cal.getTimeInMillis();
    }

    public static String getShortDayName(LocalDate localDate) {
        Calendar cal = Calendar.getInstance();
        // Calendar.set defers recomputing until getTime, so setting day, month and year in any
        // order lands on the LocalDate's own date when that date is valid.
        cal.set(Calendar.DAY_OF_MONTH, localDate.getDayOfMonth());
        cal.set(Calendar.MONTH, localDate.getMonthOfYear()-1);
        cal.set(Calendar.YEAR, localDate.getYear());
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(cal.getTime());
    }

    /**
     * The result keeps the current hour, minute, second and millisecond, so it is not midnight.
     * Two calls for the same date give different values.
     */
    public static long getTimestampUsingLocalDate(LocalDate date) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, date.getDayOfMonth());
        cal.set(Calendar.MONTH, date.getMonthOfYear() - 1);
        cal.set(Calendar.YEAR, date.getYear());
        return cal.getTimeInMillis();
    }

    public static String getMonthYear(LocalDate date) {
        Calendar cal = Calendar.getInstance();
        // Avoid rolling into the next month when today's day doesn't exist in the target month
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, date.getMonthOfYear()-1);
        cal.set(Calendar.YEAR, date.getYear());

        // The pattern has no separator, so the full month name is printed directly before the
        // four-digit year.
        return new SimpleDateFormat("MMMMyyyy", Locale.getDefault()).format(cal.getTime());
    }

    public static long getExactTime(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        // Clears the seconds but leaves milliseconds as they were, so the result is within the
        // same minute but not necessarily on its exact start.
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Adding a day of year before zeroing the time gives the start of tomorrow in local time. On
     * the last day of a year the add rolls into the next year.
     */
    public static long getNextDayTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }
}
