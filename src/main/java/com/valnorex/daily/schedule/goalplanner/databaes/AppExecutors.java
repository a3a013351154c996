package com.valnorex.daily.schedule.goalplanner.databaes;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's background executors. diskIO runs one task at a time, in the order given, so a
 * delete queued before an insert of the same row runs first.
 */
public class AppExecutors {

    private static final Object LOCK = new Object();
    private static AppExecutors sInstance;
    private final Executor diskIO;

    private AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static AppExecutors getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppExecutors(Executors.newSingleThreadExecutor());
                }
            }
        }
        return sInstance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
