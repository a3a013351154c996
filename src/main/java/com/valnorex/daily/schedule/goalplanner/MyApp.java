/*
 * Application subclass that, at process start, records itself as the shared instance, starts
 * Firebase and AppMetrica analytics, and loads month data on a background thread. It also keeps a
 * list of habit listeners and passes each habit insert, update, delete or reschedule event to
 * every listener in the order they were registered. getInstance returns null until onCreate has
 * run.
 */
package com.valnorex.daily.schedule.goalplanner;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valnorex.daily.schedule.goalplanner.listener.HabitNotifierListener;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.MonthDateLoader;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.ArrayList;

public class MyApp extends Application {

    static MyApp myApp;
    public static FirebaseAnalytics mFirebaseAnalytics;


    /**
     * A listener added twice is notified twice per event, and each remove call drops only one
     * copy.
     */
    public ArrayList<HabitNotifierListener> mCall = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Create an extended library configuration.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(Constant.APP_METRICA).build();

        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);


        // LoadMonthList runs off the main thread, so the month list may still be loading after
        // onCreate returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MonthDateLoader.getInstance().LoadMonthList();
            }
        }).start();
    }


    public static MyApp getInstance() {
        return myApp;
    }


    public void addHabitNotifierListener(HabitNotifierListener listener) {
        if (listener != null) {
            mCall.add(listener);
        }
    }

    public void removeHabitNotifierListener(HabitNotifierListener listener) {
        if (listener != null) {
            mCall.remove(listener);
        }
    }

    public void refreshInsertHabit(Habit habit) {
        // A listener must not add or remove listeners from inside its callback, or the ArrayList
        // iterator throws ConcurrentModificationException; the same holds for the other refresh
        // loops.
        for (HabitNotifierListener obs : mCall) {
            if (obs != null) {
                obs.onInsertEvent(habit);
            }
        }
    }

    public void refreshUpdateHabit(Habit oldHabit, Habit newHabit) {
        for (HabitNotifierListener obs : mCall) {
            if (obs != null) {
                obs.onUpdateEvent(oldHabit, newHabit);
            }
        }
    }

    public void refreshDeleteEvent(Habit habit) {
        for (HabitNotifierListener obs : mCall) {
            if (obs != null) {
                obs.onDeleteEvent(habit);
            }
        }
    }

    public void refreshReScheduleEvent(Habit oldHabit, Habit newHabit) {
        for (HabitNotifierListener obs : mCall) {
            if (obs != null) {
                obs.onReschedule(oldHabit, newHabit);
            }
        }
    }


}
