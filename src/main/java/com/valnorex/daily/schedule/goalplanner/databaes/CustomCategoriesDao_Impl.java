/*
 * Implements CustomCategoriesDao over SQLite statements. The two writes go through prepared
 * adapters built once in the constructor and share bindColumns for icon, name and color; each
 * write runs in its own transaction. The two reads borrow a pooled RoomSQLiteQuery, walk a cursor,
 * and close the cursor and release the statement in finally, so both are given back even when
 * reading throws.
 */
package com.valnorex.daily.schedule.goalplanner.databaes;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CustomCategoriesDao_Impl implements CustomCategoriesDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PredefineIcon> __insertionAdapterOfPredefineIcon;

    private final EntityDeletionOrUpdateAdapter<PredefineIcon> __updateAdapterOfPredefineIcon;

    public CustomCategoriesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPredefineIcon = new EntityInsertionAdapter<PredefineIcon>(__db) {
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement id:
                // a PredefineIcon with id 0 becomes a new row, while one with id 5 replaces row 5
                // if it exists.
                return "INSERT OR REPLACE INTO `PredefineIcon` (`id`,`icon`,`name`,`color`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, PredefineIcon value) {
                // Position 1 is the id; bindColumns fills positions 2 to 4.
                stmt.bindLong(1, value.id);
                bindColumns(stmt, value);
            }
        };
        this.__updateAdapterOfPredefineIcon = new EntityDeletionOrUpdateAdapter<PredefineIcon>(__db) {
            public String createQuery() {
                // The id is set to itself and also bound into the WHERE clause; OR ABORT rolls
                // back this statement on a constraint violation.
                return "UPDATE OR ABORT `PredefineIcon` SET `id` = ?,`icon` = ?,`name` = ?,`color` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, PredefineIcon value) {
                stmt.bindLong(1, value.id);
                bindColumns(stmt, value);
                // Position 5 is the WHERE id; with no row of that id the update changes nothing.
                stmt.bindLong(5, value.id);
            }
        };
    }

    /**
     * Both statements place icon, name and color at positions 2, 3 and 4, so one binder serves the
     * insert and the update; null strings are bound as SQL NULL explicitly.
     */
    private static void bindColumns(SupportSQLiteStatement stmt, PredefineIcon value) {
        stmt.bindLong(2, value.getIcon());
        if (value.getName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getName());
        }
        if (value.getColor() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getColor());
        }
    }

    @Override
    public int isCategories(final String name) {
        final String _sql = "SELECT COUNT(*) FROM PredefineIcon WHERE name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null name is bound as NULL, and name = NULL is never true, so the count comes back 0.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        // Room's guard against running this blocking query inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) always returns one row; the 0 fallback only covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            // The cursor is closed before the statement goes back to the pool.
            _statement.release();
        }
    }

    @Override
    public void updateCategory(final PredefineIcon predefineIcon) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of rows changed is discarded, so callers cannot tell whether a row
            // matched.
            __updateAdapterOfPredefineIcon.handle(predefineIcon);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertOrUpdateEvent(final PredefineIcon predefineIcon) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite assigned or kept; under the nullif rule an id of 0 yields
            // the newly assigned id.
            long _result = __insertionAdapterOfPredefineIcon.insertAndReturnId(predefineIcon);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PredefineIcon> getAllCustomCategory() {
        final String _sql = "SELECT * FROM PredefineIcon";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, not per row; a missing column throws before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            // Sized from the cursor count; an empty table gives an empty list, not null.
            final List<PredefineIcon> _result = new ArrayList<PredefineIcon>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PredefineIcon _item = new PredefineIcon();
                // The id is written straight to the field and the other columns through setters;
                // NULL text columns map to null.
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setIcon(_cursor.getInt(_cursorIndexOfIcon));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // This DAO uses no type converters.
        return Collections.emptyList();
    }
}
