/*
 * Maps Habit objects to and from rows of the habittask table through Room. One insert-or-replace
 * adapter writes all twenty fields of a Habit. Two reusable statements change the frequency or
 * delete a row by id, and four queries read rows back into new Habit instances. Each write runs
 * inside a database transaction that commits only when its statement finishes without throwing,
 * and each shared statement is handed back after use. Reads look up every column index by name
 * once, then copy each row field by field, turning stored 0/1 integers back into booleans and SQL
 * NULL back into null strings.
 */
package com.valnorex.daily.schedule.goalplanner.databaes;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnorex.daily.schedule.goalplanner.model.Habit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each HabitDao method runs one SQL statement against the habittask table. Rows are not cached, so
 * every read queries the database again and sees the latest committed writes.
 */
public final class HabitDao_Impl implements HabitDao {
    /**
     * The one database that every statement, query and transaction below goes through. It is fixed
     * at construction and shared by all instance methods.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole Habit as a single row. It is built once in the constructor and reused by
     * every insertOrUpdateEvent call.
     */
    private final EntityInsertionAdapter<Habit> __insertionAdapterOfHabit;

    /**
     * Holds the frequency UPDATE. A statement must be acquired from it and released afterwards, as
     * updateFrequency does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFrequency;

    /**
     * Holds the DELETE by id. It follows the same acquire and release pattern as the frequency
     * statement, used only by deleteHabitById.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteHabitById;

    /**
     * The constructor only wires the adapter and the two statement holders to the database. It
     * runs no SQL itself.
     */
    public HabitDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHabit = new EntityInsertionAdapter<Habit>(__db) {
            public String createQuery() {
                // INSERT OR REPLACE removes and rewrites a row whose key already exists instead of
                // rejecting it, so one call serves both create and edit. nullif(?, 0) turns a
                // databaseId of 0 into NULL, which leaves the key for the database to assign,
                // while a nonzero id targets that row. The table is written HabitTask here and
                // habittask in the other statements; SQLite matches table names without regard to
                // case, so both refer to the same table.
                return "INSERT OR REPLACE INTO `HabitTask` (`databaseId`,`isTask`,`isTaskComplete`,`showDailyTask`,`taskCompletedDate`,`name`,`habitIcon`,`note`,`reminders`,`remindersType`,`dailyGoalProgress`,`frequencyMode`,`startDate`,`endDate`,`isEndDate`,`dateDailyGoalJson`,`streakDay`,`longestStreakDay`,`isArchived`,`habitCompleteJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder indexes 1 to 20 follow the column list in createQuery exactly. Adding or
            // reordering a column means changing both together, or values land in the wrong
            // columns.
            public void bind(SupportSQLiteStatement stmt, Habit value) {
                // Example: databaseId 0 binds 0, which nullif turns into NULL, so a new row is
                // written. databaseId 42 binds 42, which replaces row 42 if that row exists.
                stmt.bindLong(1, value.databaseId);
                int _tmp;
                // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, and
                // the isTask and isArchived filters in the queries compare against these exact
                // values.
                _tmp = value.isTask?1:0;
                stmt.bindLong(2, _tmp);
                _tmp = value.isTaskComplete?1:0;
                stmt.bindLong(3, _tmp);
                _tmp = value.showDailyTask?1:0;
                stmt.bindLong(4, _tmp);
                // Dates and counters are primitive longs, so they are always bound as numbers and
                // never as NULL.
                stmt.bindLong(5, value.taskCompletedDate);
                // Each String field is checked first, so a null field is stored as SQL NULL rather
                // than as text. The readers then restore that NULL as null.
                if (value.name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.name);
                }
                if (value.habitIcon == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.habitIcon);
                }
                if (value.note == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.note);
                }
                if (value.reminders == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.reminders);
                }
                // remindersType is an int and is widened to long for binding. It has no null
                // branch because a primitive cannot be null.
                stmt.bindLong(10, value.remindersType);
                if (value.dailyGoalProgress == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.dailyGoalProgress);
                }
                if (value.frequencyMode == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.frequencyMode);
                }
                stmt.bindLong(13, value.startDate);
                stmt.bindLong(14, value.endDate);
                final int _tmp_1;
                // The isEndDate flag is stored in its own column, separate from endDate. endDate
                // at index 14 is bound as its long value whether the flag is set or not.
                _tmp_1 = value.isEndDate?1:0;
                stmt.bindLong(15, _tmp_1);
                // This JSON-named field is stored as plain text. No parsing happens in this class,
                // so whatever string the Habit holds is written unchanged.
                if (value.dateDailyGoalJson == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.dateDailyGoalJson);
                }
                stmt.bindLong(17, value.streakDay);
                stmt.bindLong(18, value.longestStreakDay);
                // This 1 or 0 is what getAllHabit (isArchived=0) and getAllArchiveHabit
                // (isArchived=1) match on. Archiving a habit therefore means rewriting the row
                // through this adapter.
                final int _tmp_2;
                _tmp_2 = value.isArchived?1:0;
                stmt.bindLong(19, _tmp_2);
                if (value.habitCompleteJson == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.habitCompleteJson);
                }
            }
        };
        // Changes only the frequencyMode column. Every other column of the matching row keeps its
        // stored value, unlike insertOrUpdateEvent, which rewrites all twenty.
        this.__preparedStmtOfUpdateFrequency = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Parameter 1 is the new frequency text and parameter 2 is the row id.
                // updateFrequency binds them in that order.
                final String _query = "UPDATE habittask Set frequencyMode= ? WHERE databaseId= ?";
                return _query;
            }
        };
        // A statement holder for deleting one habit by id. No other statement in this class
        // removes rows.
        this.__preparedStmtOfDeleteHabitById = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // An id that matches no row deletes nothing and raises no error.
                final String _query = "DELETE from habittask where databaseId= ?";
                return _query;
            }
        };
    }

    /**
     * Returns the row id reported by insertAndReturnId. For a new Habit with databaseId 0 this is
     * the newly assigned key. The Habit passed in is not changed here, so callers learn the new id
     * only from this return value.
     */
    @Override
    public long insertOrUpdateEvent(final Habit habit) {
        // Room's guard against running this blocking call inside a suspending transaction. It
        // comes before beginTransaction, so a failed check throws before any transaction is
        // opened.
        __db.assertNotSuspendingTransaction();
        // The insert runs inside a transaction. setTransactionSuccessful is reached only if
        // insertAndReturnId returns normally.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfHabit.insertAndReturnId(habit);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs in finally. It commits when the transaction was marked
            // successful and rolls back otherwise, so an exception from the insert leaves no
            // partial write and still closes the transaction.
            __db.endTransaction();
        }
    }

    /**
     * Changes only the frequencyMode of the row with the given id. A null newFrequency stores SQL
     * NULL, and an id that matches no row changes nothing without error.
     */
    @Override
    public void updateFrequency(final String newFrequency, final long id) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before beginTransaction. Binding runs no SQL, and
        // only executeUpdateDelete runs inside the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFrequency.acquire();
        int _argIndex = 1;
        if (newFrequency == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newFrequency);
        }
        // Index 2 matches the placeholder in WHERE databaseId= ?.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of changed rows. This method discards that
            // count, so callers cannot tell whether the id existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction in the same finally. The statement is therefore
            // handed back for reuse even when the update threw.
            __preparedStmtOfUpdateFrequency.release(_stmt);
        }
    }

    /**
     * Deletes by key and returns nothing. An id with no row ends the same way as a successful
     * delete.
     */
    @Override
    public void deleteHabitById(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHabitById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Running a single statement in a transaction still gives rollback on failure. If
        // executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // undoes the change.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Handing the statement back here keeps it available for the next deleteHabitById
            // call, whether or not the delete succeeded.
            __preparedStmtOfDeleteHabitById.release(_stmt);
        }
    }

    /**
     * Returns every row with no filter, so tasks (isTask 1) and archived rows appear alongside
     * active habits. There is no ORDER BY, so the row order is whatever SQLite returns.
     */
    @Override
    public List<Habit> getAllHabitTask() {
        final String _sql = "SELECT * FROM habittask";
        // The 0 is the bind-argument count, because this SQL has no placeholders. The query object
        // is taken from a pool and released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread. The assertion just before it rejects calls made
        // from inside a suspending transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, because SELECT *
            // leaves their order to the table definition. If a column is missing, the call throws
            // here instead of filling fields with wrong data.
            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseId");
            final int _cursorIndexOfIsTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isTask");
            final int _cursorIndexOfIsTaskComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaskComplete");
            final int _cursorIndexOfShowDailyTask = CursorUtil.getColumnIndexOrThrow(_cursor, "showDailyTask");
            final int _cursorIndexOfTaskCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCompletedDate");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHabitIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "habitIcon");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders");
            final int _cursorIndexOfRemindersType = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersType");
            final int _cursorIndexOfDailyGoalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyGoalProgress");
            final int _cursorIndexOfFrequencyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyMode");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfIsEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEndDate");
            final int _cursorIndexOfDateDailyGoalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDailyGoalJson");
            final int _cursorIndexOfStreakDay = CursorUtil.getColumnIndexOrThrow(_cursor, "streakDay");
            final int _cursorIndexOfLongestStreakDay = CursorUtil.getColumnIndexOrThrow(_cursor, "longestStreakDay");
            final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
            final int _cursorIndexOfHabitCompleteJson = CursorUtil.getColumnIndexOrThrow(_cursor, "habitCompleteJson");
            // The list is sized to the row count. An empty table gives an empty list, never null.
            final List<Habit> _result = new ArrayList<Habit>(_cursor.getCount());
            // Each row becomes a new Habit, with fields copied one at a time. Adding a field to
            // Habit therefore needs a line here and in the other three readers.
            while (_cursor.moveToNext()) {
                final Habit _item;
                _item = new Habit();
                _item.databaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsTask);
                // Any nonzero integer reads as true, so the 1 the adapter writes comes back as
                // true and the 0 as false.
                _item.isTask = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTaskComplete);
                _item.isTaskComplete = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowDailyTask);
                _item.showDailyTask = _tmp_2 != 0;
                // Primitive long columns are read directly with getLong, with no isNull test,
                // unlike the String columns that follow.
                _item.taskCompletedDate = _cursor.getLong(_cursorIndexOfTaskCompletedDate);
                // String columns are tested with isNull first, so a stored NULL comes back as a
                // null field, mirroring the null branch in the adapter's bind.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfHabitIcon)) {
                    _item.habitIcon = null;
                } else {
                    _item.habitIcon = _cursor.getString(_cursorIndexOfHabitIcon);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _item.note = null;
                } else {
                    _item.note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfReminders)) {
                    _item.reminders = null;
                } else {
                    _item.reminders = _cursor.getString(_cursorIndexOfReminders);
                }
                // remindersType is read with getInt to match its int field. It was bound as a
                // long, but the value fits because it started as an int.
                _item.remindersType = _cursor.getInt(_cursorIndexOfRemindersType);
                if (_cursor.isNull(_cursorIndexOfDailyGoalProgress)) {
                    _item.dailyGoalProgress = null;
                } else {
                    _item.dailyGoalProgress = _cursor.getString(_cursorIndexOfDailyGoalProgress);
                }
                if (_cursor.isNull(_cursorIndexOfFrequencyMode)) {
                    _item.frequencyMode = null;
                } else {
                    _item.frequencyMode = _cursor.getString(_cursorIndexOfFrequencyMode);
                }
                _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
                _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEndDate);
                _item.isEndDate = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDateDailyGoalJson)) {
                    _item.dateDailyGoalJson = null;
                } else {
                    _item.dateDailyGoalJson = _cursor.getString(_cursorIndexOfDateDailyGoalJson);
                }
                // Both streak counters come back as longs, in the same form they were bound.
                _item.streakDay = _cursor.getLong(_cursorIndexOfStreakDay);
                _item.longestStreakDay = _cursor.getLong(_cursorIndexOfLongestStreakDay);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
                _item.isArchived = _tmp_4 != 0;
                if (_cursor.isNull(_cursorIndexOfHabitCompleteJson)) {
                    _item.habitCompleteJson = null;
                } else {
                    _item.habitCompleteJson = _cursor.getString(_cursorIndexOfHabitCompleteJson);
                }
                // Each copied Habit is added in cursor order. The list therefore keeps the order
                // in which SQLite returned the rows.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally. Both happen on a
            // normal return and when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Keeps only habits that are neither tasks nor archived. The 0 literals match the 0 the
     * adapter binds for false.
     */
    @Override
    public List<Habit> getAllHabit() {
        // Example: a row with isTask 0 and isArchived 1 is left out here but returned by
        // getAllArchiveHabit. A row with isTask 1 appears in neither, only in getAllHabitTask.
        final String _sql = "SELECT * FROM habittask where isTask = 0 And isArchived=0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Uses the same name-based index lookup as getAllHabitTask. The row-copy code below is
            // identical, so a change to the columns must be repeated in all four readers.
            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseId");
            final int _cursorIndexOfIsTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isTask");
            final int _cursorIndexOfIsTaskComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaskComplete");
            final int _cursorIndexOfShowDailyTask = CursorUtil.getColumnIndexOrThrow(_cursor, "showDailyTask");
            final int _cursorIndexOfTaskCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCompletedDate");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHabitIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "habitIcon");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders");
            final int _cursorIndexOfRemindersType = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersType");
            final int _cursorIndexOfDailyGoalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyGoalProgress");
            final int _cursorIndexOfFrequencyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyMode");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfIsEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEndDate");
            final int _cursorIndexOfDateDailyGoalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDailyGoalJson");
            final int _cursorIndexOfStreakDay = CursorUtil.getColumnIndexOrThrow(_cursor, "streakDay");
            final int _cursorIndexOfLongestStreakDay = CursorUtil.getColumnIndexOrThrow(_cursor, "longestStreakDay");
            final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
            final int _cursorIndexOfHabitCompleteJson = CursorUtil.getColumnIndexOrThrow(_cursor, "habitCompleteJson");
            // When no habit passes both filters, the loop never runs and the result is an empty
            // list.
            final List<Habit> _result = new ArrayList<Habit>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Habit _item;
                _item = new Habit();
                _item.databaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsTask);
                // For rows from this query the filter admits only isTask 0, so this always yields
                // false.
                _item.isTask = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTaskComplete);
                _item.isTaskComplete = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowDailyTask);
                _item.showDailyTask = _tmp_2 != 0;
                _item.taskCompletedDate = _cursor.getLong(_cursorIndexOfTaskCompletedDate);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfHabitIcon)) {
                    _item.habitIcon = null;
                } else {
                    _item.habitIcon = _cursor.getString(_cursorIndexOfHabitIcon);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _item.note = null;
                } else {
                    _item.note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfReminders)) {
                    _item.reminders = null;
                } else {
                    _item.reminders = _cursor.getString(_cursorIndexOfReminders);
                }
                _item.remindersType = _cursor.getInt(_cursorIndexOfRemindersType);
                if (_cursor.isNull(_cursorIndexOfDailyGoalProgress)) {
                    _item.dailyGoalProgress = null;
                } else {
                    _item.dailyGoalProgress = _cursor.getString(_cursorIndexOfDailyGoalProgress);
                }
                if (_cursor.isNull(_cursorIndexOfFrequencyMode)) {
                    _item.frequencyMode = null;
                } else {
                    _item.frequencyMode = _cursor.getString(_cursorIndexOfFrequencyMode);
                }
                _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
                _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEndDate);
                _item.isEndDate = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDateDailyGoalJson)) {
                    _item.dateDailyGoalJson = null;
                } else {
                    _item.dateDailyGoalJson = _cursor.getString(_cursorIndexOfDateDailyGoalJson);
                }
                _item.streakDay = _cursor.getLong(_cursorIndexOfStreakDay);
                _item.longestStreakDay = _cursor.getLong(_cursorIndexOfLongestStreakDay);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
                // The WHERE clause admits only isArchived=0, so this always yields false for rows
                // returned here.
                _item.isArchived = _tmp_4 != 0;
                if (_cursor.isNull(_cursorIndexOfHabitCompleteJson)) {
                    _item.habitCompleteJson = null;
                } else {
                    _item.habitCompleteJson = _cursor.getString(_cursorIndexOfHabitCompleteJson);
                }
                _result.add(_item);
            }
            // The caller gets a new list of new Habit objects on each call. Changing them does not
            // touch the database until they are written back through insertOrUpdateEvent.
            return _result;
        } finally {
            // The same cleanup as in getAllHabitTask: close the cursor, then return the query
            // object to its pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns archived habits that are not tasks. It differs from getAllHabit only in
     * isArchived=1.
     */
    @Override
    public List<Habit> getAllArchiveHabit() {
        // The trailing space in the SQL has no effect on the result. The literal 1 matches the
        // value the adapter binds for a true isArchived.
        final String _sql = "SELECT * FROM habittask where isTask = 0 And isArchived=1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread like the other readers. The result holds only rows already
        // filtered by the WHERE clause.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseId");
            final int _cursorIndexOfIsTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isTask");
            final int _cursorIndexOfIsTaskComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaskComplete");
            final int _cursorIndexOfShowDailyTask = CursorUtil.getColumnIndexOrThrow(_cursor, "showDailyTask");
            final int _cursorIndexOfTaskCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCompletedDate");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHabitIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "habitIcon");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders");
            final int _cursorIndexOfRemindersType = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersType");
            final int _cursorIndexOfDailyGoalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyGoalProgress");
            final int _cursorIndexOfFrequencyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyMode");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfIsEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEndDate");
            final int _cursorIndexOfDateDailyGoalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDailyGoalJson");
            final int _cursorIndexOfStreakDay = CursorUtil.getColumnIndexOrThrow(_cursor, "streakDay");
            final int _cursorIndexOfLongestStreakDay = CursorUtil.getColumnIndexOrThrow(_cursor, "longestStreakDay");
            final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
            final int _cursorIndexOfHabitCompleteJson = CursorUtil.getColumnIndexOrThrow(_cursor, "habitCompleteJson");
            // An empty archive gives an empty list rather than null.
            final List<Habit> _result = new ArrayList<Habit>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Habit _item;
                _item = new Habit();
                _item.databaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsTask);
                _item.isTask = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTaskComplete);
                _item.isTaskComplete = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowDailyTask);
                _item.showDailyTask = _tmp_2 != 0;
                _item.taskCompletedDate = _cursor.getLong(_cursorIndexOfTaskCompletedDate);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfHabitIcon)) {
                    _item.habitIcon = null;
                } else {
                    _item.habitIcon = _cursor.getString(_cursorIndexOfHabitIcon);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _item.note = null;
                } else {
                    _item.note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfReminders)) {
                    _item.reminders = null;
                } else {
                    _item.reminders = _cursor.getString(_cursorIndexOfReminders);
                }
                _item.remindersType = _cursor.getInt(_cursorIndexOfRemindersType);
                if (_cursor.isNull(_cursorIndexOfDailyGoalProgress)) {
                    _item.dailyGoalProgress = null;
                } else {
                    _item.dailyGoalProgress = _cursor.getString(_cursorIndexOfDailyGoalProgress);
                }
                if (_cursor.isNull(_cursorIndexOfFrequencyMode)) {
                    _item.frequencyMode = null;
                } else {
                    _item.frequencyMode = _cursor.getString(_cursorIndexOfFrequencyMode);
                }
                _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
                _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEndDate);
                _item.isEndDate = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDateDailyGoalJson)) {
                    _item.dateDailyGoalJson = null;
                } else {
                    _item.dateDailyGoalJson = _cursor.getString(_cursorIndexOfDateDailyGoalJson);
                }
                _item.streakDay = _cursor.getLong(_cursorIndexOfStreakDay);
                _item.longestStreakDay = _cursor.getLong(_cursorIndexOfLongestStreakDay);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
                // Because the WHERE clause admitted only isArchived=1, this always yields true for
                // rows returned here.
                _item.isArchived = _tmp_4 != 0;
                if (_cursor.isNull(_cursorIndexOfHabitCompleteJson)) {
                    _item.habitCompleteJson = null;
                } else {
                    _item.habitCompleteJson = _cursor.getString(_cursorIndexOfHabitCompleteJson);
                }
                _result.add(_item);
            }
            // The list reflects the archive at query time. Archiving or restoring a habit
            // afterwards is not reflected until this method is called again.
            return _result;
        } finally {
            _cursor.close();
            // Cleanup runs even when mapping a row throws, so the pooled query is never held past
            // this call.
            _statement.release();
        }
    }

    /**
     * Returns the row whose databaseId equals id, or null when there is none. Callers must handle
     * the null.
     */
    @Override
    public Habit getHabitById(final long id) {
        final String _sql = "SELECT * From habittask where databaseId= ?";
        // The bind count of 1 matches the single placeholder. The id is then bound as a long at
        // index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // The same blocking query path as the list readers, but it expects at most one row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseId");
            final int _cursorIndexOfIsTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isTask");
            final int _cursorIndexOfIsTaskComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaskComplete");
            final int _cursorIndexOfShowDailyTask = CursorUtil.getColumnIndexOrThrow(_cursor, "showDailyTask");
            final int _cursorIndexOfTaskCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCompletedDate");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHabitIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "habitIcon");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders");
            final int _cursorIndexOfRemindersType = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersType");
            final int _cursorIndexOfDailyGoalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyGoalProgress");
            final int _cursorIndexOfFrequencyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyMode");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfIsEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEndDate");
            final int _cursorIndexOfDateDailyGoalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDailyGoalJson");
            final int _cursorIndexOfStreakDay = CursorUtil.getColumnIndexOrThrow(_cursor, "streakDay");
            final int _cursorIndexOfLongestStreakDay = CursorUtil.getColumnIndexOrThrow(_cursor, "longestStreakDay");
            final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
            final int _cursorIndexOfHabitCompleteJson = CursorUtil.getColumnIndexOrThrow(_cursor, "habitCompleteJson");
            final Habit _result;
            // moveToFirst fails on an empty cursor, which selects the null branch. When it
            // succeeds only the first row is read, so any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new Habit();
                // Fills the returned Habit directly instead of adding items to a list. The copy
                // steps are otherwise the same as in the list readers.
                _result.databaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsTask);
                _result.isTask = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTaskComplete);
                _result.isTaskComplete = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowDailyTask);
                _result.showDailyTask = _tmp_2 != 0;
                _result.taskCompletedDate = _cursor.getLong(_cursorIndexOfTaskCompletedDate);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfHabitIcon)) {
                    _result.habitIcon = null;
                } else {
                    _result.habitIcon = _cursor.getString(_cursorIndexOfHabitIcon);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _result.note = null;
                } else {
                    _result.note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfReminders)) {
                    _result.reminders = null;
                } else {
                    _result.reminders = _cursor.getString(_cursorIndexOfReminders);
                }
                _result.remindersType = _cursor.getInt(_cursorIndexOfRemindersType);
                if (_cursor.isNull(_cursorIndexOfDailyGoalProgress)) {
                    _result.dailyGoalProgress = null;
                } else {
                    _result.dailyGoalProgress = _cursor.getString(_cursorIndexOfDailyGoalProgress);
                }
                if (_cursor.isNull(_cursorIndexOfFrequencyMode)) {
                    _result.frequencyMode = null;
                } else {
                    _result.frequencyMode = _cursor.getString(_cursorIndexOfFrequencyMode);
                }
                _result.startDate = _cursor.getLong(_cursorIndexOfStartDate);
                _result.endDate = _cursor.getLong(_cursorIndexOfEndDate);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEndDate);
                _result.isEndDate = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDateDailyGoalJson)) {
                    _result.dateDailyGoalJson = null;
                } else {
                    _result.dateDailyGoalJson = _cursor.getString(_cursorIndexOfDateDailyGoalJson);
                }
                _result.streakDay = _cursor.getLong(_cursorIndexOfStreakDay);
                _result.longestStreakDay = _cursor.getLong(_cursorIndexOfLongestStreakDay);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
                _result.isArchived = _tmp_4 != 0;
                if (_cursor.isNull(_cursorIndexOfHabitCompleteJson)) {
                    _result.habitCompleteJson = null;
                } else {
                    _result.habitCompleteJson = _cursor.getString(_cursorIndexOfHabitCompleteJson);
                }
            } else {
                // When no row matches, the method returns null rather than an empty Habit. A
                // default-constructed object is therefore never mistaken for a stored one.
                _result = null;
            }
            // Returned only after every field is copied, so a non-null result always has all
            // twenty fields read from the row.
            return _result;
        } finally {
            _cursor.close();
            // Releasing the one-argument query returns it to the pool once the cursor is closed.
            // Release happens on both the found and the not-found paths.
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps directly to a primitive, boolean or String
     * field above, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
