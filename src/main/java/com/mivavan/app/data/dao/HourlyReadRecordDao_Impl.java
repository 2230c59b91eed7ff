/*
 * Implements HourlyReadRecordDao against one RoomDatabase and stores reading time per book,
 * device, date and hour in the HourlyReadRecord table, keyed by an auto-assigned id. Writes take
 * one of two routes. Whole-entity insert, update and delete go through entity adapters, while bulk
 * deletes and the duration update go through reusable shared statements, and each write runs in
 * its own transaction via CoroutinesRoom.execute. Reads are either Flow queries that re-run
 * whenever the table changes, or one-shot suspend queries that return a row, a nullable sum, or
 * grouped summaries mapped from fixed column positions. Every date filter and grouping treats
 * readDate as text, so ranges and SUBSTR prefixes are only chronological for fixed-width,
 * year-first date strings.
 */
package com.mivavan.app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mivavan.app.data.entities.HourlyReadRecord;
import com.mivavan.app.data.entities.BookReadSummary;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HourlyReadRecordDao_Impl implements HourlyReadRecordDao {
  // Shared by every adapter, statement and query below. All transactions and all change tracking
  // for the HourlyReadRecord table go through this one instance.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. Its bind positions must match the
  // column list in its INSERT text one for one.
  private final EntityInsertionAdapter<HourlyReadRecord> __insertionAdapterOfHourlyReadRecord;

  // Deletes by primary key only: of the record passed in, only its id is ever bound.
  private final EntityDeletionOrUpdateAdapter<HourlyReadRecord> __deletionAdapterOfHourlyReadRecord;

  // Rewrites every column of the row whose id equals the record's id; see its bind method for why
  // the id is bound twice.
  private final EntityDeletionOrUpdateAdapter<HourlyReadRecord> __updateAdapterOfHourlyReadRecord;

  // A reusable compiled UPDATE that changes only duration and timestamp. Each use must pair
  // acquire with release so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadDuration;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookUuid;

  // Removes one book's rows for a single readDate and leaves its other dates alone.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookAndDate;

  // Removes rows whose readDate sorts strictly before the bound text.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldRecords;

  // Unconditional delete of the whole table, with nothing to bind.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Holds the same DELETE text as the bookUuid statement above but is a separate instance, so
  // deleteByBook and deleteByBookUuid never contend for one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBook;

  // Only stores the database and builds the adapter and statement objects. No query is run here.
  public HourlyReadRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHourlyReadRecord = new EntityInsertionAdapter<HourlyReadRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. Any other id
        // targets that exact row, and OR REPLACE overwrites an existing row with that id. Example:
        // id 0 adds a new row, while id 42 replaces row 42 with all eight bound values.
        return "INSERT OR REPLACE INTO `HourlyReadRecord` (`id`,`bookUuid`,`bookName`,`deviceId`,`readDate`,`readHour`,`readDuration`,`lastUpdated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HourlyReadRecord entity) {
        // Position 1 feeds the nullif, so an unsaved record whose id is 0 gets a generated id
        // instead of a literal 0 key.
        statement.bindLong(1, entity.getId());
        // The text columns and the numeric columns after them follow the INSERT column order, so
        // adding a field means editing both the SQL text and these indices together.
        statement.bindString(2, entity.getBookUuid());
        statement.bindString(3, entity.getBookName());
        statement.bindString(4, entity.getDeviceId());
        statement.bindString(5, entity.getReadDate());
        statement.bindLong(6, entity.getReadHour());
        statement.bindLong(7, entity.getReadDuration());
        statement.bindLong(8, entity.getLastUpdated());
      }
    };
    this.__deletionAdapterOfHourlyReadRecord = new EntityDeletionOrUpdateAdapter<HourlyReadRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `HourlyReadRecord` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HourlyReadRecord entity) {
        // A record whose id is not in the table deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfHourlyReadRecord = new EntityDeletionOrUpdateAdapter<HourlyReadRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means a constraint violation cancels this statement and throws. The transaction
        // opened in update then ends without being marked successful.
        return "UPDATE OR ABORT `HourlyReadRecord` SET `id` = ?,`bookUuid` = ?,`bookName` = ?,`deviceId` = ?,`readDate` = ?,`readHour` = ?,`readDuration` = ?,`lastUpdated` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HourlyReadRecord entity) {
        // Position 1 is the id in the SET clause and position 9 is the WHERE key. Both take the
        // record's own id, so the key is rewritten to itself and a row can never move to another
        // id through this path.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getBookUuid());
        statement.bindString(3, entity.getBookName());
        statement.bindString(4, entity.getDeviceId());
        statement.bindString(5, entity.getReadDate());
        statement.bindLong(6, entity.getReadHour());
        statement.bindLong(7, entity.getReadDuration());
        statement.bindLong(8, entity.getLastUpdated());
        // This is the WHERE match. If no row has this id, the update touches zero rows and
        // completes silently.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateReadDuration = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the duration to the given value rather than adding to it, so callers must pass the
        // accumulated total. The placeholder order is duration, timestamp, id, which matches the
        // bindings in updateReadDuration.
        final String _query = "UPDATE HourlyReadRecord SET readDuration = ?, lastUpdated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM HourlyReadRecord WHERE bookUuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBookAndDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must hold, so every hour row of that book on that date is removed.
        final String _query = "DELETE FROM HourlyReadRecord WHERE bookUuid = ? AND readDate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is a strict less-than on text, so rows on the boundary date itself are
        // kept.
        final String _query = "DELETE FROM HourlyReadRecord WHERE readDate < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM HourlyReadRecord";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBook = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM HourlyReadRecord WHERE bookUuid = ?";
        return _query;
      }
    };
  }

  // Emits the whole table newest first, sorted by readDate and then readHour, both descending. The
  // list is queried again and re-emitted each time HourlyReadRecord is written.
  @Override
  public Flow<List<HourlyReadRecord>> getAllRecords() {
    final String _sql = "SELECT * FROM HourlyReadRecord ORDER BY readDate DESC, readHour DESC";
    // Acquired once per call to getAllRecords rather than once per emission, because the Flow runs
    // this same query object again on every change. It is therefore released only in the
    // callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs without a transaction. The table-name array is the set that
    // triggers a new emission, so writes to Book or any other table do not re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"HourlyReadRecord"}, new Callable<List<HourlyReadRecord>>() {
      @Override
      @NonNull
      public List<HourlyReadRecord> call() throws Exception {
        // The cursor is closed in finally even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *, so their order in the
          // table does not matter. A missing column throws instead of yielding -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUuid");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
          final int _cursorIndexOfReadHour = CursorUtil.getColumnIndexOrThrow(_cursor, "readHour");
          final int _cursorIndexOfReadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "readDuration");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          // getCount sizes the list up front. An empty table yields an empty list, never null.
          final List<HourlyReadRecord> _result = new ArrayList<HourlyReadRecord>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while (_cursor.moveToNext()) {
            final HourlyReadRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookUuid;
            _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpReadDate;
            _tmpReadDate = _cursor.getString(_cursorIndexOfReadDate);
            final int _tmpReadHour;
            // readHour is read as an int, while durations and timestamps are read as longs,
            // mirroring how bind stored them.
            _tmpReadHour = _cursor.getInt(_cursorIndexOfReadHour);
            final long _tmpReadDuration;
            _tmpReadDuration = _cursor.getLong(_cursorIndexOfReadDuration);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            // The constructor argument order must follow the entity's fields: id, bookUuid,
            // bookName, deviceId, readDate, readHour, readDuration, lastUpdated.
            _item = new HourlyReadRecord(_tmpId,_tmpBookUuid,_tmpBookName,_tmpDeviceId,_tmpReadDate,_tmpReadHour,_tmpReadDuration,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is tied to this callable's lifetime because the Flow may invoke call() many
      // times. Releasing it after the first call would leave later emissions running a recycled
      // query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same shape and ordering as getAllRecords, restricted to one bookUuid.
  @Override
  public Flow<List<HourlyReadRecord>> getRecordsByBook(final String bookUuid) {
    final String _sql = "SELECT * FROM HourlyReadRecord WHERE bookUuid = ? ORDER BY readDate DESC, readHour DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value is bound now, at call time, so every later emission reuses this bookUuid.
    // Observing a different book needs a fresh call.
    _statement.bindString(_argIndex, bookUuid);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"HourlyReadRecord"}, new Callable<List<HourlyReadRecord>>() {
      @Override
      @NonNull
      public List<HourlyReadRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUuid");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
          final int _cursorIndexOfReadHour = CursorUtil.getColumnIndexOrThrow(_cursor, "readHour");
          final int _cursorIndexOfReadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "readDuration");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final List<HourlyReadRecord> _result = new ArrayList<HourlyReadRecord>(_cursor.getCount());
          // Rows arrive date-descending, then hour-descending, so the first element is this book's
          // most recent hour.
          while (_cursor.moveToNext()) {
            final HourlyReadRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookUuid;
            _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpReadDate;
            _tmpReadDate = _cursor.getString(_cursorIndexOfReadDate);
            final int _tmpReadHour;
            _tmpReadHour = _cursor.getInt(_cursorIndexOfReadHour);
            final long _tmpReadDuration;
            _tmpReadDuration = _cursor.getLong(_cursorIndexOfReadDuration);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new HourlyReadRecord(_tmpId,_tmpBookUuid,_tmpBookName,_tmpDeviceId,_tmpReadDate,_tmpReadHour,_tmpReadDuration,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is finalized, for the same re-emission reason as in
      // getAllRecords.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every book's records for one exact readDate string, latest hour first. A date written in
  // a format other than the stored one simply matches nothing.
  @Override
  public Flow<List<HourlyReadRecord>> getRecordsByDate(final String date) {
    final String _sql = "SELECT * FROM HourlyReadRecord WHERE readDate = ? ORDER BY readHour DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"HourlyReadRecord"}, new Callable<List<HourlyReadRecord>>() {
      @Override
      @NonNull
      public List<HourlyReadRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUuid");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
          final int _cursorIndexOfReadHour = CursorUtil.getColumnIndexOrThrow(_cursor, "readHour");
          final int _cursorIndexOfReadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "readDuration");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final List<HourlyReadRecord> _result = new ArrayList<HourlyReadRecord>(_cursor.getCount());
          // The only ordering is readHour descending, so rows from different books in the same
          // hour come back in no fixed order.
          while (_cursor.moveToNext()) {
            final HourlyReadRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookUuid;
            _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpReadDate;
            _tmpReadDate = _cursor.getString(_cursorIndexOfReadDate);
            final int _tmpReadHour;
            _tmpReadHour = _cursor.getInt(_cursorIndexOfReadHour);
            final long _tmpReadDuration;
            _tmpReadDuration = _cursor.getLong(_cursorIndexOfReadDuration);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new HourlyReadRecord(_tmpId,_tmpBookUuid,_tmpBookName,_tmpDeviceId,_tmpReadDate,_tmpReadHour,_tmpReadDuration,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot lookup of the record for a given book, date and hour. Returns null when no row
  // matches; if several rows share that triple, only the first row the cursor yields is returned.
  @Override
  public Object getRecord(final String bookUuid, final String date, final int hour, final Continuation<? super HourlyReadRecord> $completion) {
    final String _sql = "SELECT * FROM HourlyReadRecord WHERE bookUuid = ? AND readDate = ? AND readHour = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUuid);
    _argIndex = 2;
    _statement.bindString(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, hour);
    // Lets Room cancel the running SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the Flow queries, this statement runs once, so it is released in the finally right
    // after the cursor closes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HourlyReadRecord>() {
      @Override
      @Nullable
      public HourlyReadRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUuid");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
          final int _cursorIndexOfReadHour = CursorUtil.getColumnIndexOrThrow(_cursor, "readHour");
          final int _cursorIndexOfReadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "readDuration");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final HourlyReadRecord _result;
          // Only the first row is read; any further matches are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookUuid;
            _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpReadDate;
            _tmpReadDate = _cursor.getString(_cursorIndexOfReadDate);
            final int _tmpReadHour;
            _tmpReadHour = _cursor.getInt(_cursorIndexOfReadHour);
            final long _tmpReadDuration;
            _tmpReadDuration = _cursor.getLong(_cursorIndexOfReadDuration);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new HourlyReadRecord(_tmpId,_tmpBookUuid,_tmpBookName,_tmpDeviceId,_tmpReadDate,_tmpReadHour,_tmpReadDuration,_tmpLastUpdated);
          } else {
            // A missing row is not an error, so the suspend call resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sums readDuration over every hour row of one book on one date. Example: rows of 600 and 300
  // for that book and date give 900, and no rows give null rather than 0.
  @Override
  public Object getDailyReadTime(final String bookUuid, final String date, final Continuation<? super Long> $completion) {
    final String _sql = "SELECT SUM(readDuration) FROM HourlyReadRecord WHERE bookUuid = ? AND readDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUuid);
    _argIndex = 2;
    _statement.bindString(_argIndex, date);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An aggregate without GROUP BY yields exactly one row, so this branch is the one taken.
          // The else path only guards against an empty cursor.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // SUM over zero rows is SQL NULL. isNull keeps that as a null Long instead of letting
            // getLong turn it into 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Total duration of one book across every date and device. Returns null when the book has no
  // rows.
  @Override
  public Object getTotalReadTime(final String bookUuid, final Continuation<? super Long> $completion) {
    final String _sql = "SELECT SUM(readDuration) FROM HourlyReadRecord WHERE bookUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This no-argument overload sums the whole table. It runs the same SQL as getAllReadTime, so
  // both return the same value, and null on an empty table.
  @Override
  public Object getTotalReadTime(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT SUM(readDuration) FROM HourlyReadRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sum of readDuration across all books and dates, or null when the table is empty.
  @Override
  public Object getAllReadTime(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT SUM(readDuration) FROM HourlyReadRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sums every book's duration for one readDate. Example: book A with 600 and book B with 900 on
  // that date give 1500.
  @Override
  public Object getAllBooksReadTimeByDate(final String date, final Continuation<? super Long> $completion) {
    final String _sql = "SELECT SUM(readDuration) FROM HourlyReadRecord WHERE readDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns one DailyReadSummary per readDate from startDate to endDate, both inclusive, holding
  // that day's total across all books. With no ORDER BY, list order is whatever SQLite's grouping
  // yields. Dates with no reading are absent rather than zero.
  @Override
  public Object getDailyReadTimeInRange(final String startDate, final String endDate, final Continuation<? super List<DailyReadSummary>> $completion) {
    // The range test compares text, so it is chronological only when readDate is fixed-width with
    // the year first. Strings in other layouts fall inside or outside the range by character order
    // alone.
    final String _sql = "\n        SELECT readDate, SUM(readDuration) as totalTime \n        FROM HourlyReadRecord \n        WHERE readDate >= ? AND readDate <= ? \n        GROUP BY readDate\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HourlyReadRecordDao.DailyReadSummary>>() {
      @Override
      @NonNull
      public List<HourlyReadRecordDao.DailyReadSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The fixed indices 0 and 1 follow the SELECT list order (readDate, totalTime).
          // Reordering the SELECT without changing these would swap the fields.
          final int _cursorIndexOfReadDate = 0;
          final int _cursorIndexOfTotalTime = 1;
          // Sized from the number of date groups. A range with no rows gives an empty list.
          final List<HourlyReadRecordDao.DailyReadSummary> _result = new ArrayList<HourlyReadRecordDao.DailyReadSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HourlyReadRecordDao.DailyReadSummary _item;
            final String _tmpReadDate;
            _tmpReadDate = _cursor.getString(_cursorIndexOfReadDate);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item = new HourlyReadRecordDao.DailyReadSummary(_tmpReadDate,_tmpTotalTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // For one book, sums duration per readDate and keeps the latest limit dates, newest first.
  // Example: limit 7 with reading on 10 distinct dates returns the 7 latest. In SQLite a negative
  // limit removes the cap, and 0 returns an empty list.
  @Override
  public Object getRecentReadDays(final String bookUuid, final int limit, final Continuation<? super List<DailyReadSummary>> $completion) {
    final String _sql = "\n        SELECT readDate, SUM(readDuration) as totalTime \n        FROM HourlyReadRecord \n        WHERE bookUuid = ? \n        GROUP BY readDate \n        ORDER BY readDate DESC \n        LIMIT ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUuid);
    _argIndex = 2;
    // limit is bound as an integer after bookUuid, matching the placeholder order of the WHERE
    // clause and then LIMIT.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HourlyReadRecordDao.DailyReadSummary>>() {
      @Override
      @NonNull
      public List<HourlyReadRecordDao.DailyReadSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReadDate = 0;
          final int _cursorIndexOfTotalTime = 1;
          final List<HourlyReadRecordDao.DailyReadSummary> _result = new ArrayList<HourlyReadRecordDao.DailyReadSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HourlyReadRecordDao.DailyReadSummary _item;
            final String _tmpReadDate;
            _tmpReadDate = _cursor.getString(_cursorIndexOfReadDate);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item = new HourlyReadRecordDao.DailyReadSummary(_tmpReadDate,_tmpTotalTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds the date in the inclusive range with the largest summed duration, or null when the range
  // has no rows. Example: daily totals of 1200, 3000 and 900 return the 3000 day. On a tie, the
  // query does not fix which date wins.
  @Override
  public Object getMaxDayInRange(final String startDate, final String endDate, final Continuation<? super DailyReadSummary> $completion) {
    final String _sql = "\n        SELECT readDate, SUM(readDuration) as totalTime \n        FROM HourlyReadRecord \n        WHERE readDate >= ? AND readDate <= ? \n        GROUP BY readDate \n        ORDER BY totalTime DESC \n        LIMIT 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HourlyReadRecordDao.DailyReadSummary>() {
      @Override
      @Nullable
      public HourlyReadRecordDao.DailyReadSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReadDate = 0;
          final int _cursorIndexOfTotalTime = 1;
          final HourlyReadRecordDao.DailyReadSummary _result;
          // LIMIT 1 leaves at most one row, so moveToFirst is the only step needed.
          if (_cursor.moveToFirst()) {
            final String _tmpReadDate;
            _tmpReadDate = _cursor.getString(_cursorIndexOfReadDate);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _result = new HourlyReadRecordDao.DailyReadSummary(_tmpReadDate,_tmpTotalTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Groups the inclusive range by the first seven characters of readDate, sums each group and
  // sorts ascending. With year-month-day text this gives one summary per month, and its readDate
  // field then holds only the year-month prefix, so callers must not parse it as a full date.
  @Override
  public Object getMonthlyReadTimeInYear(final String startDate, final String endDate, final Continuation<? super List<DailyReadSummary>> $completion) {
    // The prefix is aliased back to readDate so that DailyReadSummary can carry the month key in
    // its readDate field. Sorting then orders months by that text.
    final String _sql = "\n        SELECT \n            SUBSTR(readDate, 1, 7) as readDate, \n            SUM(readDuration) as totalTime \n        FROM HourlyReadRecord \n        WHERE readDate >= ? AND readDate <= ? \n        GROUP BY SUBSTR(readDate, 1, 7) \n        ORDER BY readDate\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HourlyReadRecordDao.DailyReadSummary>>() {
      @Override
      @NonNull
      public List<HourlyReadRecordDao.DailyReadSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReadDate = 0;
          final int _cursorIndexOfTotalTime = 1;
          final List<HourlyReadRecordDao.DailyReadSummary> _result = new ArrayList<HourlyReadRecordDao.DailyReadSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HourlyReadRecordDao.DailyReadSummary _item;
            final String _tmpReadDate;
            _tmpReadDate = _cursor.getString(_cursorIndexOfReadDate);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item = new HourlyReadRecordDao.DailyReadSummary(_tmpReadDate,_tmpTotalTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sums all books' durations per readHour for one date, ascending by hour. Example: rows at hour
  // 9 of 600 and 300 and at hour 21 of 120 give [(9, 900), (21, 120)]. Hours with no rows are
  // missing, so callers that want a full day must fill the gaps.
  @Override
  public Object getHourlyDistribution(final String date, final Continuation<? super List<HourlyReadSummary>> $completion) {
    final String _sql = "\n        SELECT readHour, SUM(readDuration) as totalTime \n        FROM HourlyReadRecord \n        WHERE readDate = ? \n        GROUP BY readHour \n        ORDER BY readHour\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HourlyReadRecordDao.HourlyReadSummary>>() {
      @Override
      @NonNull
      public List<HourlyReadRecordDao.HourlyReadSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReadHour = 0;
          final int _cursorIndexOfTotalTime = 1;
          final List<HourlyReadRecordDao.HourlyReadSummary> _result = new ArrayList<HourlyReadRecordDao.HourlyReadSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HourlyReadRecordDao.HourlyReadSummary _item;
            final int _tmpReadHour;
            // readHour is read as an int at index 0 and totalTime as a long at index 1, following
            // the SELECT order.
            _tmpReadHour = _cursor.getInt(_cursorIndexOfReadHour);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item = new HourlyReadRecordDao.HourlyReadSummary(_tmpReadHour,_tmpTotalTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The same per-hour breakdown as getHourlyDistribution, restricted to one book. It therefore
  // takes two string bindings, bookUuid first and then date.
  @Override
  public Object getHourlyReadPattern(final String bookUuid, final String date, final Continuation<? super List<HourlyReadSummary>> $completion) {
    final String _sql = "\n        SELECT readHour, SUM(readDuration) as totalTime \n        FROM HourlyReadRecord \n        WHERE bookUuid = ? AND readDate = ? \n        GROUP BY readHour \n        ORDER BY readHour\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUuid);
    _argIndex = 2;
    _statement.bindString(_argIndex, date);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HourlyReadRecordDao.HourlyReadSummary>>() {
      @Override
      @NonNull
      public List<HourlyReadRecordDao.HourlyReadSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReadHour = 0;
          final int _cursorIndexOfTotalTime = 1;
          final List<HourlyReadRecordDao.HourlyReadSummary> _result = new ArrayList<HourlyReadRecordDao.HourlyReadSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HourlyReadRecordDao.HourlyReadSummary _item;
            final int _tmpReadHour;
            _tmpReadHour = _cursor.getInt(_cursorIndexOfReadHour);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item = new HourlyReadRecordDao.HourlyReadSummary(_tmpReadHour,_tmpTotalTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Ranks books by their summed duration on one date, largest first, keeping at most limit books.
  // Each summary carries only the bookUuid and the total, not a name.
  @Override
  public Object getBookReadTimeByDate(final String date, final int limit, final Continuation<? super List<BookReadTimeSummary>> $completion) {
    final String _sql = "\n        SELECT bookUuid, SUM(readDuration) as totalTime \n        FROM HourlyReadRecord \n        WHERE readDate = ? \n        GROUP BY bookUuid \n        ORDER BY totalTime DESC \n        LIMIT ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HourlyReadRecordDao.BookReadTimeSummary>>() {
      @Override
      @NonNull
      public List<HourlyReadRecordDao.BookReadTimeSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookUuid = 0;
          final int _cursorIndexOfTotalTime = 1;
          final List<HourlyReadRecordDao.BookReadTimeSummary> _result = new ArrayList<HourlyReadRecordDao.BookReadTimeSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HourlyReadRecordDao.BookReadTimeSummary _item;
            final String _tmpBookUuid;
            _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item = new HourlyReadRecordDao.BookReadTimeSummary(_tmpBookUuid,_tmpTotalTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Groups the whole table by the first four characters of readDate and sums each group,
  // ascending, with no date filter. With year-first dates each DailyReadSummary holds a year
  // string in its readDate field.
  @Override
  public Object getYearlyReadTime(final Continuation<? super List<DailyReadSummary>> $completion) {
    final String _sql = "\n        SELECT \n            SUBSTR(readDate, 1, 4) as readDate, \n            SUM(readDuration) as totalTime \n        FROM HourlyReadRecord \n        GROUP BY SUBSTR(readDate, 1, 4) \n        ORDER BY readDate\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HourlyReadRecordDao.DailyReadSummary>>() {
      @Override
      @NonNull
      public List<HourlyReadRecordDao.DailyReadSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReadDate = 0;
          final int _cursorIndexOfTotalTime = 1;
          final List<HourlyReadRecordDao.DailyReadSummary> _result = new ArrayList<HourlyReadRecordDao.DailyReadSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HourlyReadRecordDao.DailyReadSummary _item;
            final String _tmpReadDate;
            _tmpReadDate = _cursor.getString(_cursorIndexOfReadDate);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item = new HourlyReadRecordDao.DailyReadSummary(_tmpReadDate,_tmpTotalTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // All-time ranking of books by total duration, largest first, capped at limit rows. The single
  // placeholder is the limit.
  @Override
  public Object getTopBooksByReadTime(final int limit, final Continuation<? super List<BookReadTimeSummary>> $completion) {
    final String _sql = "\n        SELECT bookUuid, SUM(readDuration) as totalTime \n        FROM HourlyReadRecord \n        GROUP BY bookUuid \n        ORDER BY totalTime DESC \n        LIMIT ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HourlyReadRecordDao.BookReadTimeSummary>>() {
      @Override
      @NonNull
      public List<HourlyReadRecordDao.BookReadTimeSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookUuid = 0;
          final int _cursorIndexOfTotalTime = 1;
          final List<HourlyReadRecordDao.BookReadTimeSummary> _result = new ArrayList<HourlyReadRecordDao.BookReadTimeSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HourlyReadRecordDao.BookReadTimeSummary _item;
            final String _tmpBookUuid;
            _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item = new HourlyReadRecordDao.BookReadTimeSummary(_tmpBookUuid,_tmpTotalTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sums duration across all books from startDate to endDate inclusive, or null when nothing falls
  // in the range. Example: when startDate equals endDate, the result equals
  // getAllBooksReadTimeByDate for that date.
  @Override
  public Object getTotalReadTimeInRange(final String startDate, final String endDate, final Continuation<? super Long> $completion) {
    final String _sql = "\n        SELECT SUM(readDuration) \n        FROM HourlyReadRecord \n        WHERE readDate >= ? AND readDate <= ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Per-book totals inside the inclusive date range, largest first, with no row cap. Books not
  // read in the range do not appear.
  @Override
  public Object getBookReadTimeInRange(final String startDate, final String endDate, final Continuation<? super List<BookReadTimeSummary>> $completion) {
    final String _sql = "\n        SELECT bookUuid, SUM(readDuration) as totalTime \n        FROM HourlyReadRecord \n        WHERE readDate >= ? AND readDate <= ? \n        GROUP BY bookUuid \n        ORDER BY totalTime DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HourlyReadRecordDao.BookReadTimeSummary>>() {
      @Override
      @NonNull
      public List<HourlyReadRecordDao.BookReadTimeSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookUuid = 0;
          final int _cursorIndexOfTotalTime = 1;
          final List<HourlyReadRecordDao.BookReadTimeSummary> _result = new ArrayList<HourlyReadRecordDao.BookReadTimeSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HourlyReadRecordDao.BookReadTimeSummary _item;
            final String _tmpBookUuid;
            _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item = new HourlyReadRecordDao.BookReadTimeSummary(_tmpBookUuid,_tmpTotalTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists reading totals per book and per device where the uuid or the resolved name contains
  // searchKey, most recently updated first. Each row carries the summed duration, the latest
  // lastUpdated and the deviceId, so one book read on two devices yields two entries.
  @Override
  public Object getBookReadSummaries(final String searchKey, final Continuation<? super List<com.mivavan.app.data.entities.BookReadSummary>> $completion) {
    // The LEFT JOINs keep history rows whose uuid has no Book row; COALESCE then falls back to the
    // uuid itself as the name. searchKey is wrapped in % on both sides so it matches anywhere in
    // the text, and any % or _ inside it act as LIKE wildcards.
    final String _sql = "\n        SELECT \n            h.bookUuid,\n            COALESCE(b.bookName, b2.bookName, h.bookUuid) as bookName,\n            CAST(SUM(h.readDuration) AS INTEGER) as totalReadTime,\n            MAX(h.lastUpdated) as lastReadTime,\n            h.deviceId\n        FROM HourlyReadRecord h\n        LEFT JOIN Book b ON h.bookUuid = b.uuid\n        LEFT JOIN Book b2 ON h.bookUuid = b2.uuid\n        WHERE h.bookUuid LIKE '%' || ? || '%' \n           OR COALESCE(b.bookName, b2.bookName, h.bookUuid) LIKE '%' || ? || '%'\n        GROUP BY h.bookUuid, h.deviceId\n        ORDER BY MAX(h.lastUpdated) DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound twice because the query has two placeholders, one for the uuid test and one for the
    // name test, and both must carry the same key.
    _statement.bindString(_argIndex, searchKey);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookReadSummary>>() {
      @Override
      @NonNull
      public List<BookReadSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These positions follow the SELECT list: uuid, name, total, last update time, device.
          final int _cursorIndexOfBookUuid = 0;
          final int _cursorIndexOfBookName = 1;
          final int _cursorIndexOfTotalReadTime = 2;
          final int _cursorIndexOfLastReadTime = 3;
          final int _cursorIndexOfDeviceId = 4;
          // A search that matches nothing returns an empty list, never null.
          final List<BookReadSummary> _result = new ArrayList<BookReadSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookReadSummary _item;
            final String _tmpBookUuid;
            _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final int _tmpTotalReadTime;
            // The sum is cast to INTEGER in SQL and read with getInt, matching the int parameter
            // of the BookReadSummary constructor.
            _tmpTotalReadTime = _cursor.getInt(_cursorIndexOfTotalReadTime);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _item = new BookReadSummary(_tmpBookUuid,_tmpBookName,_tmpTotalReadTime,_tmpLastReadTime,_tmpDeviceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the same SQL with the same bindings as getRecord, so for a given book, date and hour both
  // return the same record or null.
  @Override
  public Object getRecordByBookAndHour(final String bookUuid, final String date, final int hour, final Continuation<? super HourlyReadRecord> $completion) {
    final String _sql = "SELECT * FROM HourlyReadRecord WHERE bookUuid = ? AND readDate = ? AND readHour = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUuid);
    _argIndex = 2;
    _statement.bindString(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, hour);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HourlyReadRecord>() {
      @Override
      @Nullable
      public HourlyReadRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUuid");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
          final int _cursorIndexOfReadHour = CursorUtil.getColumnIndexOrThrow(_cursor, "readHour");
          final int _cursorIndexOfReadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "readDuration");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final HourlyReadRecord _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookUuid;
            _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpReadDate;
            _tmpReadDate = _cursor.getString(_cursorIndexOfReadDate);
            final int _tmpReadHour;
            _tmpReadHour = _cursor.getInt(_cursorIndexOfReadHour);
            final long _tmpReadDuration;
            _tmpReadDuration = _cursor.getLong(_cursorIndexOfReadDuration);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new HourlyReadRecord(_tmpId,_tmpBookUuid,_tmpBookName,_tmpDeviceId,_tmpReadDate,_tmpReadHour,_tmpReadDuration,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Writes one record through the insertion adapter inside a transaction. Because of OR REPLACE
  // and nullif, this also acts as an upsert keyed by id: id 0 inserts a new row, and an existing
  // id replaces that row.
  @Override
  public Object insert(final HourlyReadRecord record, final Continuation<? super Unit> $completion) {
    // true runs the callable in Room's transaction context instead of the plain query path.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHourlyReadRecord.insert(record);
          // The transaction is marked successful only after the insert returns. If the insert
          // throws, endTransaction in finally rolls it back and the exception reaches the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces all columns of the row that matches record.id. A record whose id is not in the table
  // changes nothing and still completes normally.
  @Override
  public Object update(final HourlyReadRecord record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the record and executes the UPDATE; its affected-row count is discarded
          // here.
          __updateAdapterOfHourlyReadRecord.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row with record.id inside a transaction; the record's other fields play no part.
  @Override
  public Object delete(final HourlyReadRecord record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfHourlyReadRecord.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites readDuration and lastUpdated of one row by id and leaves the other columns
  // untouched. Example: id 5 with newDuration 1800 leaves row 5 at 1800 whatever its earlier
  // duration was.
  @Override
  public Object updateReadDuration(final long id, final long newDuration, final long lastUpdated, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts. The outer
        // finally returns it even if binding or execution fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadDuration.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newDuration);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lastUpdated);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so an unknown id affects zero rows without an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs after endTransaction and on every path, so the shared statement is free for the
          // next caller.
          __preparedStmtOfUpdateReadDuration.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every record of the bookUuid across all dates, hours and devices in one transaction,
  // so either all of those rows go or none do.
  @Override
  public Object deleteByBookUuid(final String bookUuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookUuid.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bookUuid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByBookUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes one book's records for a single date. The same book's other dates, and other books on
  // that date, are kept.
  @Override
  public Object deleteByBookAndDate(final String bookUuid, final String date, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookAndDate.acquire();
        int _argIndex = 1;
        // bookUuid fills the first placeholder and date the second, in WHERE clause order.
        _stmt.bindString(_argIndex, bookUuid);
        _argIndex = 2;
        _stmt.bindString(_argIndex, date);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByBookAndDate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Prunes history older than beforeDate by text comparison. Example: with year-month-day strings,
  // passing the first day of a month keeps that whole month and deletes every earlier date.
  @Override
  public Object deleteOldRecords(final String beforeDate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldRecords.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, beforeDate);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOldRecords.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the whole table in one transaction. Collectors of the Flow queries then receive empty
  // lists.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // There is nothing to bind, so the statement runs as acquired.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Has the same effect as deleteByBookUuid, running identical DELETE text through its own shared
  // statement.
  @Override
  public Object deleteByBook(final String bookUuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBook.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bookUuid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByBook.release(_stmt);
        }
      }
    }, $completion);
  }

  // The list is empty because every column maps directly to a long, int or String, so this DAO
  // needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
