package com.valnorex.daily.schedule.goalplanner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.utils.MonthDateLoader;

import java.lang.reflect.Field;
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
}
