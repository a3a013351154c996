/*
 * Room database over the Habit and PredefineIcon entities at schema version 1, exposing one lazily
 * built instance per process and the two DAOs; AppDatabase_Impl supplies the concrete subclass.
 * exportSchema false means no schema file is written.
 */
package com.valnorex.daily.schedule.goalplanner.databaes;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;

/** The app's database: habits and tasks in HabitTask, categories in PredefineIcon. */
@Database(entities = {Habit.class, PredefineIcon.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final Object LOCK = new Object();
    private static final String DATABASE_NAME = "habit_tracker.db";
    private static AppDatabase sInstance;

    // Double-checked locking on LOCK builds the instance once; the application context is passed
    // so the database does not hold on to the caller's activity.
    public static AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    // Built without allowMainThreadQueries, so Room rejects queries run on the
                    // main thread.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return sInstance;
    }

    public abstract HabitDao habitDao();

    public abstract CustomCategoriesDao categoriesDao();
}
