package com.valnorex.daily.schedule.goalplanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.activity.SplashScreenActivity;
import com.valnorex.daily.schedule.goalplanner.utils.MonthDateLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** What the tests share: running the app's background work, and a fresh process per test. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Runs the queued disk work and what it posts to the main thread, until both are idle. */
    public static void drain() {
        for (int i = 0; i < 4; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            AppExecutors.getInstance().diskIO().execute(latch::countDown);
            try {
                if (!latch.await(20, TimeUnit.SECONDS)) {
                    throw new AssertionError("disk work did not finish");
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Keeps the app's disk thread waiting, so later disk work is queued, until the latch is counted down. */
    public static CountDownLatch holdDisk() {
        CountDownLatch hold = new CountDownLatch(1);
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                hold.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return hold;
    }

    /** Runs work on the app's disk thread (Room refuses the main thread) and returns its result. */
    public static <T> T onDisk(Callable<T> work) {
        FutureTask<T> task = new FutureTask<>(work);
        AppExecutors.getInstance().diskIO().execute(task);
        try {
            return task.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric gives each test a new application and data folder but keeps static fields:
     * forget the database opened on the last test's files and the cached month list.
     */
    public static void newProcess() {
        try {
            Field field = AppDatabase.class.getDeclaredField("sInstance");
            field.setAccessible(true);
            AppDatabase database = (AppDatabase) field.get(null);
            if (database != null) {
                drain();
                database.close();
            }
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MonthDateLoader.monthDateLoader = null;
    }

    /**
     * A habit as the edit screen saves it: every day from now, the food icon, the given goal,
     * no note and no reminders. Tests change what they need on top.
     */
    public static Habit habit(String name, DailyGoal goal) {
        Habit habit = new Habit();
        habit.name = name;
        habit.note = "";
        habit.icon = new PredefineIcon(R.drawable.ic_p_food, "Food", "#9080FD");
        habit.habitIcon = habit.getPreDefineIconJson(habit.icon);
        habit.dailyGoal = goal;
        habit.dailyGoalProgress = habit.getDailyGoalJson(goal);
        habit.frequencyMode = habit.getFrequencyModeJson(habit.frequency);
        habit.startDate = System.currentTimeMillis();
        return habit;
    }

    /** Starts the app from its launcher and lets the splash timer run: the screen it opens. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!SplashScreenActivity.class.getName().equals(launcher.getComponent().getClassName())) {
            throw new AssertionError("launcher is " + launcher.getComponent());
        }
        Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return startNext();
    }

    /** Starts the activity that the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            drain();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets view animations (the app's 200 ms fades) finish. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
