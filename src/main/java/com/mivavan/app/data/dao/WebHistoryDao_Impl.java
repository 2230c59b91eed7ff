/*
 * Stores and reads browsing-history rows in one SQLite table through Room. Writes are suspend
 * calls, and reads are either one-shot suspend calls or Flows that run again whenever the table
 * changes. The constructor builds reusable insert, update and delete statements once. Each write
 * method runs its statement inside its own transaction through CoroutinesRoom.execute, acquiring
 * and releasing shared statements around every call. Read methods build a RoomSQLiteQuery per call
 * and map each cursor row into a WebHistory. A one-shot query is released right after its run,
 * while a Flow's query is released only when its callable is finalized. Time filters and ordering
 * compare lastOpenTime as text.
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
import com.mivavan.app.data.entities.WebHistory;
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
public final class WebHistoryDao_Impl implements WebHistoryDao {
  // Every adapter, shared statement and transaction in this class is bound to this one database,
  // so all writes here share its transaction state.
  private final RoomDatabase __db;

  // Used by both insertWebHistory overloads. Conflicts replace the existing row instead of
  // failing.
  private final EntityInsertionAdapter<WebHistory> __insertionAdapterOfWebHistory;

  // Deletes purely by primary key, so only the id of the entity passed in matters.
  private final EntityDeletionOrUpdateAdapter<WebHistory> __deletionAdapterOfWebHistory;

  // Rewrites every column of the row whose id matches the entity. It is shared by both
  // updateWebHistory overloads.
  private final EntityDeletionOrUpdateAdapter<WebHistory> __updateAdapterOfWebHistory;

  // Each SharedSQLiteStatement field holds one reusable compiled statement. Every acquire must be
  // paired with a release so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastOpenTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSiteName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSiteUrl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWebHistoryById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWebHistoryByUrl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWebHistoryBySiteName;

  // Statement behind deleteOldWebHistory. Its cutoff test is a strict text comparison on
  // lastOpenTime.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldWebHistory;

  // Only wires the SQL strings into adapters and shared statements; no query is run against the
  // database here.
  public WebHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebHistory = new EntityInsertionAdapter<WebHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on the key is removed and the new values take its
        // place, so inserting an existing id acts as an overwrite. nullif turns a bound id of 0
        // into NULL. For a rowid key, that lets SQLite choose a fresh id instead of storing 0.
        return "INSERT OR REPLACE INTO `WebHistory` (`id`,`siteName`,`siteUrl`,`lastOpenTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebHistory entity) {
        // Binding positions follow the column list in createQuery: 1 id, 2 siteName, 3 siteUrl, 4
        // lastOpenTime. The id is bound raw, and the SQL's nullif handles the 0 case.
        statement.bindLong(1, entity.getId());
        // Each nullable String is bound as an explicit NULL when absent, so the column stores NULL
        // rather than an empty string.
        if (entity.getSiteName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSiteName());
        }
        if (entity.getSiteUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSiteUrl());
        }
        if (entity.getLastOpenTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastOpenTime());
        }
      }
    };
    this.__deletionAdapterOfWebHistory = new EntityDeletionOrUpdateAdapter<WebHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Any other field values on the entity are ignored. A stale copy with the right id still
        // removes the current row.
        return "DELETE FROM `WebHistory` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebHistory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfWebHistory = new EntityDeletionOrUpdateAdapter<WebHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id fills both the SET and the WHERE placeholder from the same getId, so the key
        // never changes. OR ABORT makes a constraint conflict throw, which rolls back the
        // surrounding transaction.
        return "UPDATE OR ABORT `WebHistory` SET `id` = ?,`siteName` = ?,`siteUrl` = ?,`lastOpenTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebHistory entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSiteName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSiteName());
        }
        if (entity.getSiteUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSiteUrl());
        }
        if (entity.getLastOpenTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastOpenTime());
        }
        // Position 5 is the WHERE id placeholder and must stay the last binding to match the SQL.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateLastOpenTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Touches only lastOpenTime; the name and URL of the row are left as they were.
        final String _query = "UPDATE WebHistory SET lastOpenTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSiteName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes siteName alone. An id that matches no row changes nothing and raises no error.
        final String _query = "UPDATE WebHistory SET siteName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSiteUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes siteUrl alone, for the one row with that id.
        final String _query = "UPDATE WebHistory SET siteUrl = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWebHistoryById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WebHistory WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWebHistoryByUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Exact match on the whole URL, so every row with that URL is removed, not just one.
        final String _query = "DELETE FROM WebHistory WHERE siteUrl = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWebHistoryBySiteName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row whose siteName equals the argument exactly.
        final String _query = "DELETE FROM WebHistory WHERE siteName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldWebHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is on text, so times must sort as strings. For example "10:05" < "9:30"
        // is true because '1' sorts before '9'. The test is strict, so a row equal to the cutoff
        // survives.
        final String _query = "DELETE FROM WebHistory WHERE lastOpenTime < ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertWebHistory(final WebHistory webHistory, final Continuation<? super Long> $completion) {
    // The true flag makes Room run the callable in a transaction context. The Long result is the
    // row id reported for the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful must come before endTransaction. If the insert throws, the
        // finally block ends the transaction without it and the change is rolled back.
        __db.beginTransaction();
        try {
          // With a rowid key, an id of 0 gets a new id back. Inserting id 7 over an existing row 7
          // replaces it and returns 7.
          final Long _result = __insertionAdapterOfWebHistory.insertAndReturnId(webHistory);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertWebHistory(final List<WebHistory> webHistoryList, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the same order as the input list. One transaction covers the whole
          // list, so a failure on any item rolls back all of them.
          final List<Long> _result = __insertionAdapterOfWebHistory.insertAndReturnIdsList(webHistoryList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateWebHistory(final WebHistory webHistory, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The count starts at 0, so the result is exactly the number of rows the adapter reports
        // as changed.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns 1 when a row with that id exists and 0 otherwise. A missing row is not
          // inserted.
          _total += __updateAdapterOfWebHistory.handle(webHistory);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateWebHistory(final List<WebHistory> webHistoryList, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple sums per-entity results. For example, three entities of which two ids
          // exist yield 2.
          _total += __updateAdapterOfWebHistory.handleMultiple(webHistoryList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastOpenTime(final long id, final String openTime, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Values are bound before the transaction begins. The outer finally returns the statement
        // to the shared slot whether the update succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastOpenTime.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, openTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so callers cannot tell whether the id existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLastOpenTime.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSiteName(final long id, final String siteName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, bind, execute and release order as updateLastOpenTime. Only the column
        // written differs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSiteName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, siteName);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateSiteName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSiteUrl(final long id, final String siteUrl, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same pattern again, writing siteUrl for the given id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSiteUrl.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, siteUrl);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateSiteUrl.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWebHistory(final WebHistory webHistory, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The total ends as 1 if the entity's id matched a row and 0 if it did not.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfWebHistory.handle(webHistory);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWebHistory(final List<WebHistory> webHistoryList, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Sums deletions across the list inside one transaction. For example, deleting three
          // entities where one id is already gone returns 2.
          _total += __deletionAdapterOfWebHistory.handleMultiple(webHistoryList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWebHistoryById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Has the same effect as deleteWebHistory with an entity of that id, but returns Unit
        // instead of a count.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebHistoryById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfDeleteWebHistoryById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWebHistoryByUrl(final String siteUrl, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binds the URL as the single WHERE argument. Every matching row goes in one statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebHistoryByUrl.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, siteUrl);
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
          __preparedStmtOfDeleteWebHistoryByUrl.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWebHistoryBySiteName(final String siteName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Deletes all rows sharing the name in one statement and one transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebHistoryBySiteName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, siteName);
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
          __preparedStmtOfDeleteWebHistoryBySiteName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOldWebHistory(final String cutoffTime, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Use it with a cutoff in the same text format as stored lastOpenTime values, or the
        // string comparison selects the wrong rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldWebHistory.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, cutoffTime);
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
          __preparedStmtOfDeleteOldWebHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<WebHistory>> getAllWebHistory() {
    // Newest first by text order of lastOpenTime. SQLite treats NULL as smallest, so rows without
    // a time come last.
    final String _sql = "SELECT * FROM WebHistory ORDER BY lastOpenTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches. Any write to WebHistory makes the Flow run call
    // again and emit a fresh list. The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebHistory"}, new Callable<List<WebHistory>>() {
      @Override
      @NonNull
      public List<WebHistory> call() throws Exception {
        // Runs the query afresh on each emission, reusing the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so indices are looked up by name. A missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          // The cursor count pre-sizes the list so it does not grow during the loop.
          final List<WebHistory> _result = new ArrayList<WebHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSiteName;
            // Each nullable String column is checked for NULL so the entity receives null rather
            // than a converted value.
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            // Field values go to the constructor in the same order the table declares them: id,
            // siteName, siteUrl, lastOpenTime.
            _item = new WebHistory(_tmpId,_tmpSiteName,_tmpSiteUrl,_tmpLastOpenTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must survive because the Flow calls
          // this again after each table change.
          _cursor.close();
        }
      }

      // The query is released only once the callable is finalized, after the Flow no longer holds
      // it. Releasing it in call would break later re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getWebHistoryById(final long id, final Continuation<? super WebHistory> $completion) {
    // One-shot lookup by primary key. It yields a WebHistory or null.
    final String _sql = "SELECT * FROM WebHistory WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebHistory>() {
      @Override
      @Nullable
      public WebHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final WebHistory _result;
          // moveToFirst is false on an empty result, so an unknown id returns null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            _result = new WebHistory(_tmpId,_tmpSiteName,_tmpSiteUrl,_tmpLastOpenTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query runs once, so its statement is released together with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getWebHistoryByUrl(final String siteUrl, final Continuation<? super WebHistory> $completion) {
    // The = comparison is exact and case-sensitive under default text collation. If several rows
    // share the URL, only the first row the database returns is used. With no ORDER BY, which row
    // that is remains undefined.
    final String _sql = "SELECT * FROM WebHistory WHERE siteUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, siteUrl);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebHistory>() {
      @Override
      @Nullable
      public WebHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final WebHistory _result;
          // Reads only the first matching row. No match gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            _result = new WebHistory(_tmpId,_tmpSiteName,_tmpSiteUrl,_tmpLastOpenTime);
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

  @Override
  public Object getWebHistoryBySiteName(final String siteName, final Continuation<? super WebHistory> $completion) {
    // Same single-row rule as the URL lookup: with duplicate names, the first returned row wins.
    final String _sql = "SELECT * FROM WebHistory WHERE siteName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, siteName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebHistory>() {
      @Override
      @Nullable
      public WebHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final WebHistory _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            _result = new WebHistory(_tmpId,_tmpSiteName,_tmpSiteUrl,_tmpLastOpenTime);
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

  @Override
  public Flow<List<WebHistory>> getRecentWebHistory(final int limit) {
    // Same ordering as getAllWebHistory, cut to at most limit rows. For example, a limit of 5
    // emits the five greatest lastOpenTime strings. A limit of 0 emits an empty list, and SQLite
    // treats a negative LIMIT as no limit.
    final String _sql = "SELECT * FROM WebHistory ORDER BY lastOpenTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is bound as a long because LIMIT takes an integer parameter.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebHistory"}, new Callable<List<WebHistory>>() {
      @Override
      @NonNull
      public List<WebHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final List<WebHistory> _result = new ArrayList<WebHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            _item = new WebHistory(_tmpId,_tmpSiteName,_tmpSiteUrl,_tmpLastOpenTime);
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

  @Override
  public Flow<List<WebHistory>> getWebHistoryBeforeTime(final String endTime) {
    // The bound is inclusive (<=), unlike deleteOldWebHistory's strict <. A row whose time equals
    // endTime appears here but would survive that delete.
    final String _sql = "SELECT * FROM WebHistory WHERE lastOpenTime <= ? ORDER BY lastOpenTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, endTime);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebHistory"}, new Callable<List<WebHistory>>() {
      @Override
      @NonNull
      public List<WebHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final List<WebHistory> _result = new ArrayList<WebHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            _item = new WebHistory(_tmpId,_tmpSiteName,_tmpSiteUrl,_tmpLastOpenTime);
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

  @Override
  public Flow<List<WebHistory>> getWebHistoryAfterTime(final String startTime) {
    // Inclusive lower bound on the text value of lastOpenTime. Rows with a NULL time never match.
    final String _sql = "SELECT * FROM WebHistory WHERE lastOpenTime >= ? ORDER BY lastOpenTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, startTime);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebHistory"}, new Callable<List<WebHistory>>() {
      @Override
      @NonNull
      public List<WebHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final List<WebHistory> _result = new ArrayList<WebHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            _item = new WebHistory(_tmpId,_tmpSiteName,_tmpSiteUrl,_tmpLastOpenTime);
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

  @Override
  public Flow<List<WebHistory>> searchWebHistory(final String searchTerm) {
    // The term is wrapped in % on both sides, so it matches anywhere in the name or URL. SQLite
    // LIKE ignores case for ASCII letters, and any % or _ inside the term also act as wildcards.
    // An empty term matches every row with a non-NULL name or URL.
    final String _sql = "SELECT * FROM WebHistory WHERE siteName LIKE '%' || ? || '%' OR siteUrl LIKE '%' || ? || '%' ORDER BY lastOpenTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same term fills both placeholders. Position 1 is the siteName test and position 2 the
    // siteUrl test.
    _statement.bindString(_argIndex, searchTerm);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchTerm);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebHistory"}, new Callable<List<WebHistory>>() {
      @Override
      @NonNull
      public List<WebHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final List<WebHistory> _result = new ArrayList<WebHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            _item = new WebHistory(_tmpId,_tmpSiteName,_tmpSiteUrl,_tmpLastOpenTime);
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

  @Override
  public Flow<List<SiteVisitSummary>> getTopVisitedSites(final int limit) {
    // Rows are grouped by exact siteName and counted. For example, rows named A, A, B give (A, 2)
    // then (B, 1). Rows with a NULL name form one group of their own, and the order of tied counts
    // is not defined.
    final String _sql = "SELECT siteName, COUNT(*) as visitCount FROM WebHistory GROUP BY siteName ORDER BY visitCount DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebHistory"}, new Callable<List<WebHistoryDao.SiteVisitSummary>>() {
      @Override
      @NonNull
      public List<WebHistoryDao.SiteVisitSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are fixed because the SELECT lists siteName first and visitCount second.
          // Reordering the SELECT requires changing these numbers.
          final int _cursorIndexOfSiteName = 0;
          final int _cursorIndexOfVisitCount = 1;
          final List<WebHistoryDao.SiteVisitSummary> _result = new ArrayList<WebHistoryDao.SiteVisitSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebHistoryDao.SiteVisitSummary _item;
            final String _tmpSiteName;
            _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            final int _tmpVisitCount;
            _tmpVisitCount = _cursor.getInt(_cursorIndexOfVisitCount);
            // Each summary holds one group's name and how many history rows it had.
            _item = new WebHistoryDao.SiteVisitSummary(_tmpSiteName,_tmpVisitCount);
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

  @Override
  public Flow<List<String>> getAllUniqueSiteUrls() {
    // DISTINCT collapses duplicate URLs to one entry each. A NULL URL appears once and sorts first
    // in ascending order.
    final String _sql = "SELECT DISTINCT siteUrl FROM WebHistory ORDER BY siteUrl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebHistory"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL URL is kept as a null element, so callers may receive null inside the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  @Override
  public Flow<List<String>> getAllUniqueSiteNames() {
    // Same shape as getAllUniqueSiteUrls, applied to siteName. It gives an alphabetical list with
    // each name once.
    final String _sql = "SELECT DISTINCT siteName FROM WebHistory ORDER BY siteName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebHistory"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  @Override
  public Object getWebHistoryCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always returns exactly one row, even for an empty table, where it yields 0.
    final String _sql = "SELECT COUNT(*) FROM WebHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The else branch is a fallback. For this aggregate the first row is always present.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getWebHistoryCountAfterTime(final String startTime, final Continuation<? super Integer> $completion) {
    // Counts rows whose time is greater than or equal to startTime as text. It is the counting
    // twin of getWebHistoryAfterTime.
    final String _sql = "SELECT COUNT(*) FROM WebHistory WHERE lastOpenTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, startTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<WebHistory>> getWebHistoryPaginated(final int limit, final int offset) {
    // Pages through the newest-first order. For example, a limit of 20 and an offset of 40 gives
    // the 41st to 60th rows. Each page re-queries on any table change, so rows can move between
    // pages while they are observed.
    final String _sql = "SELECT * FROM WebHistory ORDER BY lastOpenTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // Bound as position 2, after the limit, to match the order of the placeholders in the SQL.
    _statement.bindLong(_argIndex, offset);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebHistory"}, new Callable<List<WebHistory>>() {
      @Override
      @NonNull
      public List<WebHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final List<WebHistory> _result = new ArrayList<WebHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            _item = new WebHistory(_tmpId,_tmpSiteName,_tmpSiteUrl,_tmpLastOpenTime);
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

  // Returns an empty list because every column here maps straight to a long or a String and no
  // type converter is involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
