/*
 * Stores, reads and prunes analytics event rows in the analytics_event_record table through Room.
 * It converts Instant times to and from stored longs with TimestampConverter. Reads run a query
 * and copy each cursor row into a new AnalyticsEventRecord. Writes bind parameters onto a reused
 * insert adapter or a shared delete statement and run inside a transaction that commits only if
 * the statement completes. All methods except insertRecords assert they are not inside a
 * suspending transaction first, and each acquired cursor, query or shared statement is released in
 * a finally block.
 */
package com.fenvevik.devicesync.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import storage.AnalyticsEventRecord;
import model.TimestampConverter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnalyticsEventRecordDao_Impl extends AnalyticsDao {
  private final RoomDatabase __db;

  /**
   * Reused insert statement, built once in the constructor, whose bind positions follow the column
   * list in its query.
   */
  private final EntityInsertionAdapter<AnalyticsEventRecord> __insertionAdapterOfAnalyticsEventRecord;

  /**
   * Shared delete statements, acquired per call and handed back with release so the compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

  @Override
  List<AnalyticsEventRecord> getRecords(final Instant until) {
    // A null until binds SQL NULL, and a comparison with NULL is never true, so that call returns
    // an empty list.
    final String _sql = "SELECT * FROM analytics_event_record WHERE event_generation_time <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    Long _tmp = TimestampConverter.toTimestamp(until);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the mapping holds whatever column order SELECT * yields; a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventGenerationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "event_generation_time");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data");
      // Presized to the row count so the list need not grow while rows are copied.
      final List<AnalyticsEventRecord> _result = new ArrayList<AnalyticsEventRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnalyticsEventRecord _item;
        _item = new AnalyticsEventRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Instant _tmpEventGenerationTime;
        final Long _tmp_1;
        // Nullable columns are checked first so a stored NULL stays null instead of being read as
        // a number or string.
        if (_cursor.isNull(_cursorIndexOfEventGenerationTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEventGenerationTime);
        }
        _tmpEventGenerationTime = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setEventGenerationTime(_tmpEventGenerationTime);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpEventData;
        if (_cursor.isNull(_cursorIndexOfEventData)) {
          _tmpEventData = null;
        } else {
          _tmpEventData = _cursor.getString(_cursorIndexOfEventData);
        }
        _item.setEventData(_tmpEventData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  boolean insertRecords(final List<AnalyticsEventRecord> records) {
    // Whatever the inherited insertRecords writes commits as one unit; if it throws,
    // endTransaction runs without setTransactionSuccessful and the writes roll back.
    __db.beginTransaction();
    try {
      boolean _result = super.insertRecords(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteBefore(final Instant until) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    // A null until binds NULL, which matches no rows, so nothing is deleted.
    final Long _tmp = TimestampConverter.toTimestamp(until);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    try {
      __db.beginTransaction();
      try {
        // The statement stays bound until release, so it is returned in the outer finally even
        // when the transaction fails.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  long[] insertAll(List<AnalyticsEventRecord> analyticsEventRecords) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();

    long[] _result;
    try {
      // Returns one row id per record, in list order; an exception skips setTransactionSuccessful,
      // so the whole batch rolls back.
      _result = this.__insertionAdapterOfAnalyticsEventRecord.insertAndReturnIdsArray(analyticsEventRecords);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }

    return _result;
  }

  @Override
  void deleteOldest(int howMuch) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
    int _argIndex = 1;
    // Example: with 10 rows and howMuch 3, the 3 rows with the earliest event_generation_time are
    // deleted and 7 remain; howMuch 0 deletes nothing, and SQLite treats a negative LIMIT as no
    // limit, so every row is deleted.
    _stmt.bindLong(_argIndex, howMuch);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldest.release(_stmt);
    }
  }

  @Override
  int count() {
    final String _sql = "SELECT COUNT(*) FROM analytics_event_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the fallback to 0 covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public AnalyticsEventRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalyticsEventRecord = new EntityInsertionAdapter<AnalyticsEventRecord>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, AnalyticsEventRecord value) {
        // Indexes 1 to 4 follow the column order in createQuery, so changing one requires changing
        // the other.
        stmt.bindLong(1, value.getId());
        Long _tmp = TimestampConverter.toTimestamp(value.getEventGenerationTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getEventData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventData());
        }
      }

      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a record with id 0 is inserted with a NULL id
        // rather than 0; OR REPLACE overwrites a row whose key conflicts instead of failing.
        return "INSERT OR REPLACE INTO `analytics_event_record` (`id`,`event_generation_time`,`label`,`event_data`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM analytics_event_record WHERE event_generation_time <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the ids of the oldest rows by event generation time; rows with equal
        // times have no defined order, so SQLite decides which of them fall inside the limit.
        final String _query = "Delete from analytics_event_record WHERE id IN (SELECT id FROM analytics_event_record ORDER BY event_generation_time ASC LIMIT ?)";
        return _query;
      }
    };
  }
}
