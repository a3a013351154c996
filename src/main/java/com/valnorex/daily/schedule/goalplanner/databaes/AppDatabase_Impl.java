/*
 * Concrete Room database for the HabitTask and PredefineIcon tables. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates both tables and the room_master_table identity row on first
 * open, checks existing tables against the expected column lists, and on each open stores the
 * database, starts invalidation tracking and runs registered callbacks. The invalidation tracker
 * watches the same two tables, clearAllTables empties both in one transaction, and the two DAO
 * accessors lazily create one implementation each on first call. The table SQL, the validation
 * lists and the identity hash must change together.
 */
package com.valnorex.daily.schedule.goalplanner.databaes;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Flags, dates and counters are INTEGER NOT NULL, every TEXT column is nullable, and
     * databaseId is assigned by AUTOINCREMENT; any change here must be mirrored in the HabitTask
     * list in onValidateSchema or validation fails on open.
     */
    private static final String CREATE_HABIT_TASK = "CREATE TABLE IF NOT EXISTS `HabitTask` (`databaseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isTask` INTEGER NOT NULL, `isTaskComplete` INTEGER NOT NULL, `showDailyTask` INTEGER NOT NULL, `taskCompletedDate` INTEGER NOT NULL, `name` TEXT, `habitIcon` TEXT, `note` TEXT, `reminders` TEXT, `remindersType` INTEGER NOT NULL, `dailyGoalProgress` TEXT, `frequencyMode` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `isEndDate` INTEGER NOT NULL, `dateDailyGoalJson` TEXT, `streakDay` INTEGER NOT NULL, `longestStreakDay` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `habitCompleteJson` TEXT)";

    /**
     * Same pattern for categories: id auto-assigned, icon NOT NULL, name and color nullable;
     * mirrored by the PredefineIcon list in onValidateSchema.
     */
    private static final String CREATE_PREDEFINE_ICON = "CREATE TABLE IF NOT EXISTS `PredefineIcon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon` INTEGER NOT NULL, `name` TEXT, `color` TEXT)";

    /**
     * Stored in room_master_table on creation and passed to RoomOpenHelper as both the identity
     * and the legacy hash; Room compares the stored value with it on open, and a mismatch stops
     * the open.
     */
    private static final String IDENTITY_HASH = "5b1f0c6e2f7d4a3e9c8b1a0d6e4f2c71";

    /**
     * volatile so the unlocked first check in habitDao sees a fully built DAO when another thread
     * created it.
     */
    private volatile HabitDao _habitDao;

    /**
     * Published the same way for categoriesDao.
     */
    private volatile CustomCategoriesDao _customCategoriesDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate version 1 matches the @Database version declared on AppDatabase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL(CREATE_HABIT_TASK);
                db.execSQL(CREATE_PREDEFINE_ICON);
                // room_master_table holds the identity hash; INSERT OR REPLACE on a fixed id keeps
                // a single row if this runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs on destructive migration: both tables are dropped first, then each
                // registered callback hears onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `HabitTask`");
                db.execSQL("DROP TABLE IF EXISTS `PredefineIcon`");
                // A null callback list means none were registered, so the loop is skipped;
                // onCreate and onOpen follow the same rule.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The open database is stored before invalidation tracking starts and before
                // callbacks run, so both can use it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Runs before any migration step and removes FTS sync triggers; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // HabitTask is checked first and a failure returns at once, so the message names
                // the first mismatched table; an invalid result makes the open fail with that
                // message.
                RoomOpenHelper.ValidationResult _result = validate(db, "HabitTask", new String[][]{
                        {"databaseId", "INTEGER", "1"}, {"isTask", "INTEGER", "0"},
                        {"isTaskComplete", "INTEGER", "0"}, {"showDailyTask", "INTEGER", "0"},
                        {"taskCompletedDate", "INTEGER", "0"}, {"name", "TEXT", "0"},
                        {"habitIcon", "TEXT", "0"}, {"note", "TEXT", "0"}, {"reminders", "TEXT", "0"},
                        {"remindersType", "INTEGER", "0"}, {"dailyGoalProgress", "TEXT", "0"},
                        {"frequencyMode", "TEXT", "0"}, {"startDate", "INTEGER", "0"},
                        {"endDate", "INTEGER", "0"}, {"isEndDate", "INTEGER", "0"},
                        {"dateDailyGoalJson", "TEXT", "0"}, {"streakDay", "INTEGER", "0"},
                        {"longestStreakDay", "INTEGER", "0"}, {"isArchived", "INTEGER", "0"},
                        {"habitCompleteJson", "TEXT", "0"}});
                if (!_result.isValid) {
                    return _result;
                }
                return validate(db, "PredefineIcon", new String[][]{
                        {"id", "INTEGER", "1"}, {"icon", "INTEGER", "0"},
                        {"name", "TEXT", "0"}, {"color", "TEXT", "0"}});
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The SQLite helper gets the configured context and file name plus the callback above,
        // which drives creation, validation and opening.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /** Columns as {name, type, primary key position}; INTEGER columns are NOT NULL. */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String[][] columns) {
        // Each row becomes a TableInfo.Column whose type decides NOT NULL and whose third entry is
        // the primary-key position. For example {"databaseId","INTEGER","1"} becomes a NOT NULL
        // key at position 1, and {"note","TEXT","0"} a nullable non-key column; a non-numeric
        // third entry throws NumberFormatException.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
        for (String[] column : columns) {
            _columns.put(column[0], new TableInfo.Column(column[0], column[1], column[1].equals("INTEGER"),
                    Integer.parseInt(column[2]), null, TableInfo.CREATED_FROM_ENTITY));
        }
        // The expected table has no foreign keys or indices, matching the CREATE statements.
        final TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it exists on disk and compares it with the expected info; a missing,
        // renamed or retyped column makes them unequal.
        final TableInfo _existing = TableInfo.read(db, table);
        if (!_info.equals(_existing)) {
            // The message shows the expected and found table descriptions one after the other.
            return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so the tracker observes only the two named tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HabitTask", "PredefineIcon");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `HabitTask`");
            _db.execSQL("DELETE FROM `PredefineIcon`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, and VACUUM only outside any
            // enclosing transaction, since SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists the type converters each DAO needs; CustomCategoriesDao_Impl reports none.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HabitDao.class, HabitDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CustomCategoriesDao.class, CustomCategoriesDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations exist, so this set and the migration list below are empty.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public HabitDao habitDao() {
        // Fast path without locking once the DAO exists; otherwise the check is repeated under
        // this instance's lock so only one HabitDao_Impl is made.
        if (_habitDao != null) {
            return _habitDao;
        } else {
            synchronized (this) {
                if (_habitDao == null) {
                    _habitDao = new HabitDao_Impl(this);
                }
                return _habitDao;
            }
        }
    }

    @Override
    public CustomCategoriesDao categoriesDao() {
        // Same double-checked creation for the categories DAO, sharing this instance's lock with
        // habitDao.
        if (_customCategoriesDao != null) {
            return _customCategoriesDao;
        } else {
            synchronized (this) {
                if (_customCategoriesDao == null) {
                    _customCategoriesDao = new CustomCategoriesDao_Impl(this);
                }
                return _customCategoriesDao;
            }
        }
    }
}
