/*
 * Builds a list of consecutive days around a given date on a background AsyncTask, then hands it
 * to a listener together with the index of that date. load stores the listener and date format and
 * sets a window of 70 days either side of the date, then starts InitializeDatesList. Its
 * doInBackground widens the window and fills mListDays. Its onPostExecute runs on the main thread
 * and calls back with positionOfDate(selectedDate). positionOfDate and isDatesDaysEquals use
 * mListDays and dateFormat, which exist only after load has run.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class LoadHorizontalCalendar {
    public Date selectedDate;
    private SimpleDateFormat dateFormat;

    private Date dateStartCalendar;
    private Date dateEndCalendar;
    private int numberOfDatesOnScreen = 7;
    private ArrayList<Date> mListDays;
    OnFetchedDateListener mCall;

    /**
     * Returns a fresh instance that carries none of the receiver's state.
     */
    public LoadHorizontalCalendar build() {
        return new LoadHorizontalCalendar();
    }

    public void load(long date, OnFetchedDateListener listener) {

        mCall = listener;
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(date);
        selectedDate = startDate.getTime();
        // The window runs from 70 days before the date to 70 days after it, keeping the time of
        // day.
        startDate.add(Calendar.DATE, -70);

        Calendar endDate = Calendar.getInstance();;
        endDate.setTimeInMillis(date);
        endDate.add(Calendar.DATE, 70);

        dateStartCalendar = startDate.getTime();
        dateEndCalendar = endDate.getTime();
        mListDays = new ArrayList<>();

        new InitializeDatesList().execute();
    }

    public interface OnFetchedDateListener {
        void onFetchedDate(List<Date> list, int index);
    }

    private class InitializeDatesList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            Date startDate;
            Date endDate;
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(dateStartCalendar);
            // numberOfDatesOnScreen / 2 is 3 by integer division. The list therefore runs from
            // date-73 to date+73 inclusive, which is 147 entries with the selected date at index
            // 73.
            calendar.add(Calendar.DATE, -(numberOfDatesOnScreen / 2));

            startDate = calendar.getTime();
            calendar.setTime(dateEndCalendar);
            calendar.add(Calendar.DATE, numberOfDatesOnScreen / 2);

            endDate = calendar.getTime();
            // The end bound is inclusive, and each entry is a new Date from getTime, so later
            // steps never change dates already added.
            while (!startDate.after(endDate)) {
                mListDays.add(startDate);
                calendar.setTime(startDate);
                calendar.add(Calendar.DATE, 1);
                startDate = calendar.getTime();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The index is -1 if no entry falls on the same day as selectedDate.
            mCall.onFetchedDate(mListDays, positionOfDate(selectedDate));
        }
    }

    public int positionOfDate(Date date) {
        for (int i = 0; i < mListDays.size(); i++) {
            if (isDatesDaysEquals(date, mListDays.get(i)))
                return i;
        }
        return -1;
    }

    /**
     * Only the day, month and year in the default time zone are compared, so two different times
     * on the same day count as equal.
     */
    public boolean isDatesDaysEquals(Date date1, Date date2) {
        String day1 = dateFormat.format(date1);
        String day2 = dateFormat.format(date2);
        return day1.equals(day2);
    }
}
