/*
 * Stores, changes and reads rows of the SearchEngine table through Room, turning each SearchEngine
 * object into twelve bound columns and each cursor row back into a SearchEngine built from the
 * same twelve values in the same order. Writes run as suspend calls inside a database transaction,
 * either through the entity adapters built in the constructor or through one-parameter shared
 * statements that are acquired, bound, run and released on each call. One-shot reads run once and
 * free their pooled query when they finish. List reads return a Flow that re-runs its query
 * whenever the SearchEngine table changes, and frees its query only when the Flow's callable is
 * finalized.
 */
package com.mivavan.app.data.dao;

import kotlin.coroutines.Continuation;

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

import com.mivavan.app.data.entities.SearchEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Implements SearchEngineDao over one RoomDatabase; every adapter and shared statement below is
 * bound to that database, so an instance must not be shared across databases.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchEngineDao_Impl implements SearchEngineDao {
  // Database all operations run against; it supplies transactions, query execution and the
  // table-change tracking that drives the Flow methods.
  private final RoomDatabase __db;

  // Writes whole SearchEngine rows; used by the single and list insert methods, which return the
  // row ids it reports.
  private final EntityInsertionAdapter<SearchEngine> __insertionAdapterOfSearchEngine;

  // Deletes a row by the entity's id alone; the other eleven fields of the passed object play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<SearchEngine> __deletionAdapterOfSearchEngine;

  // Rewrites every column of the row whose id matches the entity's id; used by updateSearchEngine
  // and updateSearchEngines.
  private final EntityDeletionOrUpdateAdapter<SearchEngine> __updateAdapterOfSearchEngine;

  // Each shared statement below holds one fixed SQL string with positional parameters; a caller
  // must acquire it, bind, execute and release it, and releasing lets the compiled statement be
  // reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchEngineById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchEngineByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchEngineByName;

  // The six update statements from here to the order statement each change exactly one column and
  // select the row by id, which is always bound as the last parameter.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchEngineEnable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchEngineHomePage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchEngineName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchEngineUrl;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchEngineDesc;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchEngineIcon;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchEngineLastOpenTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchEngineAppendExt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchEngineEncoding;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchEngineOrder;

  // Builds all adapters and shared statements up front without touching the database; SQL is only
  // compiled when a statement is first acquired or an adapter first runs.
  public SearchEngineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEngine = new EntityInsertionAdapter<SearchEngine>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 gets a key
        // assigned by the database, while any other id is stored as given; OR REPLACE means a row
        // that clashes on a unique constraint is deleted and the new one written in its place.
        return "INSERT OR REPLACE INTO `SearchEngine` (`id`,`isHomePage`,`enable`,`engineName`,`engineUUID`,`engineUrl`,`engineDesc`,`engineIcon`,`lastOpenTime`,`appendExt`,`encoding`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SearchEngine value) {
        // Parameter order here must match the column list in the INSERT string; for example
        // position 5 is engineUUID, so swapping two bind calls would silently store values in the
        // wrong columns.
        stmt.bindLong(1, value.getId());
        // isHomePage, enable and orderId are plain integers bound with bindLong, so they are never
        // NULL in a written row.
        stmt.bindLong(2, value.isHomePage());
        stmt.bindLong(3, value.getEnable());
        // Nullable text fields are bound as SQL NULL when absent rather than as an empty string,
        // so readers see null again through their isNull checks.
        if (value.getEngineName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEngineName());
        }
        // engineUUID is bound without a null check, unlike the other text fields, so it is handled
        // as a value every entity carries.
        stmt.bindString(5, value.getEngineUUID());
        if (value.getEngineUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEngineUrl());
        }
        if (value.getEngineDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEngineDesc());
        }
        if (value.getEngineIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEngineIcon());
        }
        if (value.getLastOpenTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastOpenTime());
        }
        if (value.getAppendExt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAppendExt());
        }
        if (value.getEncoding() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEncoding());
        }
        // orderId is the twelfth and last placeholder; the list reads sort by this value.
        stmt.bindLong(12, value.getOrderId());
      }
    };
    this.__deletionAdapterOfSearchEngine = new EntityDeletionOrUpdateAdapter<SearchEngine>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses the entity's id as the only key; an entity whose id matches no row deletes nothing
        // and raises no error.
        return "DELETE FROM `SearchEngine` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SearchEngine value) {
        // Only position 1 exists in the DELETE string, so only the id is bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSearchEngine = new EntityDeletionOrUpdateAdapter<SearchEngine>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an error; because the
        // calling method then never marks its transaction successful, the whole batch it belongs
        // to is rolled back.
        return "UPDATE OR ABORT `SearchEngine` SET `id` = ?,`isHomePage` = ?,`enable` = ?,`engineName` = ?,`engineUUID` = ?,`engineUrl` = ?,`engineDesc` = ?,`engineIcon` = ?,`lastOpenTime` = ?,`appendExt` = ?,`encoding` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SearchEngine value) {
        // Positions 1 to 12 set the new column values in the same order as the insert adapter
        // uses; position 13 is the WHERE id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.isHomePage());
        stmt.bindLong(3, value.getEnable());
        if (value.getEngineName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEngineName());
        }
        stmt.bindString(5, value.getEngineUUID());
        if (value.getEngineUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEngineUrl());
        }
        if (value.getEngineDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEngineDesc());
        }
        if (value.getEngineIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEngineIcon());
        }
        if (value.getLastOpenTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastOpenTime());
        }
        if (value.getAppendExt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAppendExt());
        }
        if (value.getEncoding() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEncoding());
        }
        stmt.bindLong(12, value.getOrderId());
        // The id is bound twice, once as the new value of id and once to pick the row, so an
        // update never moves a row to a different key; a row whose id is absent is left untouched
        // and nothing is inserted.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSearchEngineById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by numeric key; an id with no row simply removes nothing.
        final String _query = "DELETE FROM SearchEngine WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSearchEngineByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row whose engineUUID equals the bound text, so duplicates of one UUID
        // would all be removed together.
        final String _query = "DELETE FROM SearchEngine WHERE engineUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSearchEngineByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Equality on engineName removes every row with that exact name; rows whose name is NULL
        // never match "= ?".
        final String _query = "DELETE FROM SearchEngine WHERE engineName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchEngineEnable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The enable value is stored as given; the readers that filter test for exactly 1 and
        // exactly 0, so any other number drops out of both filtered lists.
        final String _query = "UPDATE SearchEngine SET enable = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchEngineHomePage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // isHomePage is written as given; the home-page reads and count test for exactly 1.
        final String _query = "UPDATE SearchEngine SET isHomePage = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchEngineName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE SearchEngine SET engineName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchEngineUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE SearchEngine SET engineUrl = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchEngineDesc = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE SearchEngine SET engineDesc = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchEngineIcon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE SearchEngine SET engineIcon = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchEngineLastOpenTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // lastOpenTime is stored as text, and getRecentSearchEngines sorts on this text, so the
        // stored format decides the recency order.
        final String _query = "UPDATE SearchEngine SET lastOpenTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchEngineAppendExt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE SearchEngine SET appendExt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchEngineEncoding = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE SearchEngine SET encoding = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchEngineOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes one row's position value; no other row is shifted, so two rows can end up with
        // the same orderId and then have no defined order between them.
        final String _query = "UPDATE SearchEngine SET orderId = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one engine and returns its row id through the continuation; with the INSERT OR REPLACE
  // adapter an existing conflicting row is replaced rather than causing a failure.
  @Override
  public Object insertSearchEngine(final SearchEngine engine,
      final Continuation<? super Long> arg1) {
    // The true flag asks Room to run the callable in its transaction context, so writes from this
    // DAO do not interleave with one another.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The explicit transaction pairs with setTransactionSuccessful; if the insert throws, the
        // finally ends the transaction unmarked and the change is rolled back.
        __db.beginTransaction();
        try {
          // Returns the rowid the database reports for the written row; for an entity passed with
          // id 0 this is the newly assigned key.
          long _result = __insertionAdapterOfSearchEngine.insertAndReturnId(engine);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Inserts a list of engines in one transaction and returns their ids in the same order as the
  // input list.
  @Override
  public Object insertSearchEngines(final List<SearchEngine> engines,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows are written under one transaction, so a failure part way, for example on the
          // third of five entities, rolls back the first two as well; an empty list writes nothing
          // and yields an empty id list.
          final List<Long> _result = __insertionAdapterOfSearchEngine.insertAndReturnIdsList(engines);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Removes the row matching the entity's id and completes with Unit.
  @Override
  public Object deleteSearchEngine(final SearchEngine engine,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, but that count is dropped here, so callers
          // cannot tell whether a row existed.
          __deletionAdapterOfSearchEngine.handle(engine);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deletes every listed entity by its id inside one transaction, so either all present rows go
  // or, on an exception, none do.
  @Override
  public Object deleteSearchEngines(final List<SearchEngine> engines,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple reuses the one compiled DELETE, binding each entity's id in turn.
          __deletionAdapterOfSearchEngine.handleMultiple(engines);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Replaces all columns of the row with the entity's id; a missing id changes nothing and raises
  // nothing.
  @Override
  public Object updateSearchEngine(final SearchEngine engine,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, as in the delete methods.
          __updateAdapterOfSearchEngine.handle(engine);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Applies the full-row update to each entity in the list within a single transaction.
  @Override
  public Object updateSearchEngines(final List<SearchEngine> engines,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint error on any element aborts that statement and, since the success mark is
          // never set, undoes the updates already applied to earlier elements.
          __updateAdapterOfSearchEngine.handleMultiple(engines);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deletes by primary key using the shared DELETE statement instead of a full entity.
  @Override
  public Object deleteSearchEngineById(final long id, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one if it is already in use
        // by another call, so concurrent calls do not overwrite each other's bound values.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchEngineById.acquire();
        int _argIndex = 1;
        // The statement has one placeholder, so index 1 is the only argument.
        _stmt.bindLong(_argIndex, id);
        // The outer try exists only to return the statement to its owner through release, whatever
        // happens inside the transaction.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows changed; it is ignored, so deleting
            // an absent id completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing after the transaction closes makes the statement available to the next call;
          // skipping this would force every later call to compile a new one.
          __preparedStmtOfDeleteSearchEngineById.release(_stmt);
        }
      }
    }, arg1);
  }

  // Deletes by engineUUID through the same acquire, bind, transact and release sequence as the id
  // variant.
  @Override
  public Object deleteSearchEngineByUuid(final String uuid,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchEngineByUuid.acquire();
        int _argIndex = 1;
        // The uuid is bound as text with no null branch, so it is expected to be present.
        _stmt.bindString(_argIndex, uuid);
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
          __preparedStmtOfDeleteSearchEngineByUuid.release(_stmt);
        }
      }
    }, arg1);
  }

  // Deletes by exact engineName; the comparison is case-sensitive under SQLite's default collation
  // for "=".
  @Override
  public Object deleteSearchEngineByName(final String name,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchEngineByName.acquire();
        int _argIndex = 1;
        // The name goes in as text; like the uuid variant there is no NULL binding here.
        _stmt.bindString(_argIndex, name);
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
          __preparedStmtOfDeleteSearchEngineByName.release(_stmt);
        }
      }
    }, arg1);
  }

  // Emits every row sorted by orderId, and emits a fresh list each time the SearchEngine table is
  // written.
  @Override
  public Flow<List<SearchEngine>> getAllSearchEngines() {
    // The column list is spelled out so the cursor columns arrive at fixed positions 0 to 11,
    // letting the loop below read by position instead of looking names up.
    final String _sql = "SELECT `SearchEngine`.`id` AS `id`, `SearchEngine`.`isHomePage` AS `isHomePage`, `SearchEngine`.`enable` AS `enable`, `SearchEngine`.`engineName` AS `engineName`, `SearchEngine`.`engineUUID` AS `engineUUID`, `SearchEngine`.`engineUrl` AS `engineUrl`, `SearchEngine`.`engineDesc` AS `engineDesc`, `SearchEngine`.`engineIcon` AS `engineIcon`, `SearchEngine`.`lastOpenTime` AS `lastOpenTime`, `SearchEngine`.`appendExt` AS `appendExt`, `SearchEngine`.`encoding` AS `encoding`, `SearchEngine`.`orderId` AS `orderId` FROM SearchEngine ORDER BY orderId";
    // The pooled query is acquired once for the life of the Flow, because each table change
    // re-runs the same callable against it; zero means no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a transaction; the table array names what Room's
    // invalidation tracker watches, so writes to other tables do not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SearchEngine"}, new Callable<List<SearchEngine>>() {
      @Override
      @NonNull
      public List<SearchEngine> call() throws Exception {
        // Each run opens a new cursor on the shared statement; the cursor is closed in finally but
        // the statement stays alive for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Pre-sizing to getCount avoids regrowth; an empty table gives an empty list, never
          // null.
          final List<SearchEngine> _result = new ArrayList<SearchEngine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchEngine _item;
            final long _tmpId;
            // Positions follow the SELECT list: 0 id, 1 isHomePage, 2 enable, 3 engineName, 4
            // engineUUID, and so on up to 11 orderId.
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final String _tmpEngineName;
            // isNull is checked first so a NULL column yields null instead of whatever getString
            // would return for it.
            if (_cursor.isNull(3)) {
              _tmpEngineName = null;
            } else {
              _tmpEngineName = _cursor.getString(3);
            }
            final String _tmpEngineUUID;
            // engineUUID is read without an isNull check, matching how it is bound on write.
            _tmpEngineUUID = _cursor.getString(4);
            final String _tmpEngineUrl;
            if (_cursor.isNull(5)) {
              _tmpEngineUrl = null;
            } else {
              _tmpEngineUrl = _cursor.getString(5);
            }
            final String _tmpEngineDesc;
            if (_cursor.isNull(6)) {
              _tmpEngineDesc = null;
            } else {
              _tmpEngineDesc = _cursor.getString(6);
            }
            final String _tmpEngineIcon;
            if (_cursor.isNull(7)) {
              _tmpEngineIcon = null;
            } else {
              _tmpEngineIcon = _cursor.getString(7);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(8)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(8);
            }
            final String _tmpAppendExt;
            if (_cursor.isNull(9)) {
              _tmpAppendExt = null;
            } else {
              _tmpAppendExt = _cursor.getString(9);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(10)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(10);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(11);
            // The constructor arguments follow the same twelve-column order as the SELECT list, so
            // reordering either side would put values into the wrong fields.
            _item = new SearchEngine(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpEngineName,_tmpEngineUUID,_tmpEngineUrl,_tmpEngineDesc,_tmpEngineIcon,_tmpLastOpenTime,_tmpAppendExt,_tmpEncoding,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor after every run keeps repeated emissions from leaking cursors.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable object is finalized, since the Flow
      // may still re-run it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up a single row by key and delivers null when no row has that id.
  @Override
  public Object getSearchEngineById(final long id,
      final Continuation<? super SearchEngine> arg1) {
    // SELECT * is used here, so column positions are not fixed by the SQL and are resolved by name
    // below.
    final String _sql = "SELECT * FROM SearchEngine WHERE id = ?";
    // The query is acquired with one argument slot for the id and bound before execution starts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal is passed to CoroutinesRoom.execute so that cancelling the calling
    // coroutine can cancel the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps this read outside a transaction; it runs once and completes the continuation
    // with its result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SearchEngine>() {
      @Override
      @Nullable
      public SearchEngine call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails loudly if a column is missing from the cursor, instead of
          // letting a position of -1 reach the getters.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfEngineName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineName");
          final int _cursorIndexOfEngineUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "engineUUID");
          final int _cursorIndexOfEngineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "engineUrl");
          final int _cursorIndexOfEngineDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "engineDesc");
          final int _cursorIndexOfEngineIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "engineIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAppendExt = CursorUtil.getColumnIndexOrThrow(_cursor, "appendExt");
          final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final SearchEngine _result;
          // Only the first row is read; with id as the match key at most one row is expected, and
          // an empty cursor leads to the null result.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpEngineName;
            if (_cursor.isNull(_cursorIndexOfEngineName)) {
              _tmpEngineName = null;
            } else {
              _tmpEngineName = _cursor.getString(_cursorIndexOfEngineName);
            }
            final String _tmpEngineUUID;
            // engineUUID is read straight, the same as in the list reads.
            _tmpEngineUUID = _cursor.getString(_cursorIndexOfEngineUUID);
            final String _tmpEngineUrl;
            if (_cursor.isNull(_cursorIndexOfEngineUrl)) {
              _tmpEngineUrl = null;
            } else {
              _tmpEngineUrl = _cursor.getString(_cursorIndexOfEngineUrl);
            }
            final String _tmpEngineDesc;
            if (_cursor.isNull(_cursorIndexOfEngineDesc)) {
              _tmpEngineDesc = null;
            } else {
              _tmpEngineDesc = _cursor.getString(_cursorIndexOfEngineDesc);
            }
            final String _tmpEngineIcon;
            if (_cursor.isNull(_cursorIndexOfEngineIcon)) {
              _tmpEngineIcon = null;
            } else {
              _tmpEngineIcon = _cursor.getString(_cursorIndexOfEngineIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final String _tmpAppendExt;
            if (_cursor.isNull(_cursorIndexOfAppendExt)) {
              _tmpAppendExt = null;
            } else {
              _tmpAppendExt = _cursor.getString(_cursorIndexOfAppendExt);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(_cursorIndexOfEncoding)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(_cursorIndexOfEncoding);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new SearchEngine(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpEngineName,_tmpEngineUUID,_tmpEngineUrl,_tmpEngineDesc,_tmpEngineIcon,_tmpLastOpenTime,_tmpAppendExt,_tmpEncoding,_tmpOrderId);
          } else {
            // null here is the "no such id" answer callers must check for.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released right after its single use, unlike the Flow methods which
          // keep theirs.
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the first row with exactly this engineName, or null when none match.
  @Override
  public Object getSearchEngineByName(final String name,
      final Continuation<? super SearchEngine> arg1) {
    // If several rows share the name, only the first one the cursor returns is kept and the rest
    // are ignored; no ORDER BY fixes which one that is.
    final String _sql = "SELECT * FROM SearchEngine WHERE engineName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is bound as text; a NULL engineName in the table can never equal it.
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SearchEngine>() {
      @Override
      @Nullable
      public SearchEngine call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfEngineName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineName");
          final int _cursorIndexOfEngineUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "engineUUID");
          final int _cursorIndexOfEngineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "engineUrl");
          final int _cursorIndexOfEngineDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "engineDesc");
          final int _cursorIndexOfEngineIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "engineIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAppendExt = CursorUtil.getColumnIndexOrThrow(_cursor, "appendExt");
          final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final SearchEngine _result;
          // Same one-row mapping as getSearchEngineById, reading columns by the indexes found by
          // name above.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpEngineName;
            if (_cursor.isNull(_cursorIndexOfEngineName)) {
              _tmpEngineName = null;
            } else {
              _tmpEngineName = _cursor.getString(_cursorIndexOfEngineName);
            }
            final String _tmpEngineUUID;
            _tmpEngineUUID = _cursor.getString(_cursorIndexOfEngineUUID);
            final String _tmpEngineUrl;
            if (_cursor.isNull(_cursorIndexOfEngineUrl)) {
              _tmpEngineUrl = null;
            } else {
              _tmpEngineUrl = _cursor.getString(_cursorIndexOfEngineUrl);
            }
            final String _tmpEngineDesc;
            if (_cursor.isNull(_cursorIndexOfEngineDesc)) {
              _tmpEngineDesc = null;
            } else {
              _tmpEngineDesc = _cursor.getString(_cursorIndexOfEngineDesc);
            }
            final String _tmpEngineIcon;
            if (_cursor.isNull(_cursorIndexOfEngineIcon)) {
              _tmpEngineIcon = null;
            } else {
              _tmpEngineIcon = _cursor.getString(_cursorIndexOfEngineIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final String _tmpAppendExt;
            if (_cursor.isNull(_cursorIndexOfAppendExt)) {
              _tmpAppendExt = null;
            } else {
              _tmpAppendExt = _cursor.getString(_cursorIndexOfAppendExt);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(_cursorIndexOfEncoding)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(_cursorIndexOfEncoding);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new SearchEngine(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpEngineName,_tmpEngineUUID,_tmpEngineUrl,_tmpEngineDesc,_tmpEngineIcon,_tmpLastOpenTime,_tmpAppendExt,_tmpEncoding,_tmpOrderId);
          } else {
            // No row with that name gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the row with this engineUUID, or null when absent.
  @Override
  public Object getSearchEngineByUuid(final String uuid,
      final Continuation<? super SearchEngine> arg1) {
    // Like the name lookup, duplicates of a UUID would return only the first cursor row.
    final String _sql = "SELECT * FROM SearchEngine WHERE engineUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The uuid is bound as text before execution.
    _statement.bindString(_argIndex, uuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SearchEngine>() {
      @Override
      @Nullable
      public SearchEngine call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfEngineName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineName");
          final int _cursorIndexOfEngineUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "engineUUID");
          final int _cursorIndexOfEngineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "engineUrl");
          final int _cursorIndexOfEngineDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "engineDesc");
          final int _cursorIndexOfEngineIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "engineIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAppendExt = CursorUtil.getColumnIndexOrThrow(_cursor, "appendExt");
          final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final SearchEngine _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpEngineName;
            if (_cursor.isNull(_cursorIndexOfEngineName)) {
              _tmpEngineName = null;
            } else {
              _tmpEngineName = _cursor.getString(_cursorIndexOfEngineName);
            }
            final String _tmpEngineUUID;
            _tmpEngineUUID = _cursor.getString(_cursorIndexOfEngineUUID);
            final String _tmpEngineUrl;
            if (_cursor.isNull(_cursorIndexOfEngineUrl)) {
              _tmpEngineUrl = null;
            } else {
              _tmpEngineUrl = _cursor.getString(_cursorIndexOfEngineUrl);
            }
            final String _tmpEngineDesc;
            if (_cursor.isNull(_cursorIndexOfEngineDesc)) {
              _tmpEngineDesc = null;
            } else {
              _tmpEngineDesc = _cursor.getString(_cursorIndexOfEngineDesc);
            }
            final String _tmpEngineIcon;
            if (_cursor.isNull(_cursorIndexOfEngineIcon)) {
              _tmpEngineIcon = null;
            } else {
              _tmpEngineIcon = _cursor.getString(_cursorIndexOfEngineIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final String _tmpAppendExt;
            if (_cursor.isNull(_cursorIndexOfAppendExt)) {
              _tmpAppendExt = null;
            } else {
              _tmpAppendExt = _cursor.getString(_cursorIndexOfAppendExt);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(_cursorIndexOfEncoding)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(_cursorIndexOfEncoding);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new SearchEngine(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpEngineName,_tmpEngineUUID,_tmpEngineUrl,_tmpEngineDesc,_tmpEngineIcon,_tmpLastOpenTime,_tmpAppendExt,_tmpEncoding,_tmpOrderId);
          } else {
            // No matching UUID gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Counts rows whose enable column is exactly 1.
  @Override
  public Object getEnabledSearchEngineCount(final Continuation<? super Integer> arg0) {
    // COUNT(*) returns one row even for an empty table, so a table of three rows with enable
    // values 1, 0, 1 yields 2.
    final String _sql = "SELECT COUNT(*) FROM SearchEngine WHERE enable = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst succeeds whenever COUNT returns its row; the 0 in the else branch covers a
          // cursor with no rows.
          if(_cursor.moveToFirst()) {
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
    }, arg0);
  }

  // Counts rows whose isHomePage is exactly 1, used independently of enable, so a disabled
  // home-page row is still counted.
  @Override
  public Object getHomePageEngineCount(final Continuation<? super Integer> arg0) {
    // For rows with isHomePage values 1, 1, 0 this yields 2; an empty table yields 0.
    final String _sql = "SELECT COUNT(*) FROM SearchEngine WHERE isHomePage = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
    }, arg0);
  }

  // Returns the highest orderId, which a caller can add one to when placing a new engine at the
  // end; an empty table gives 0.
  @Override
  public Object getMaxOrderId(final Continuation<? super Integer> arg0) {
    // MAX over an empty table yields one row holding NULL, not zero rows; COALESCE turns it into 0.
    final String _sql = "SELECT COALESCE(MAX(orderId), 0) FROM SearchEngine";
    // No arguments, so the query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // For rows with orderId 3 and 7 the single result row holds 7.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // A cursor without a row leads to a null result, which callers would have to handle.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Emits the rows with enable exactly 1, sorted by orderId, and re-emits on any change to the
  // table.
  @Override
  public Flow<List<SearchEngine>> getEnabledSearchEngines() {
    // The filter is part of the SQL, so the mapping loop below is the same as in
    // getAllSearchEngines and reads fixed positions 0 to 11.
    final String _sql = "SELECT `SearchEngine`.`id` AS `id`, `SearchEngine`.`isHomePage` AS `isHomePage`, `SearchEngine`.`enable` AS `enable`, `SearchEngine`.`engineName` AS `engineName`, `SearchEngine`.`engineUUID` AS `engineUUID`, `SearchEngine`.`engineUrl` AS `engineUrl`, `SearchEngine`.`engineDesc` AS `engineDesc`, `SearchEngine`.`engineIcon` AS `engineIcon`, `SearchEngine`.`lastOpenTime` AS `lastOpenTime`, `SearchEngine`.`appendExt` AS `appendExt`, `SearchEngine`.`encoding` AS `encoding`, `SearchEngine`.`orderId` AS `orderId` FROM SearchEngine WHERE enable = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the whole SearchEngine table, so toggling any row's enable value, or changing any
    // other column, triggers a fresh query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SearchEngine"}, new Callable<List<SearchEngine>>() {
      @Override
      @NonNull
      public List<SearchEngine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SearchEngine> _result = new ArrayList<SearchEngine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchEngine _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final String _tmpEngineName;
            if (_cursor.isNull(3)) {
              _tmpEngineName = null;
            } else {
              _tmpEngineName = _cursor.getString(3);
            }
            final String _tmpEngineUUID;
            _tmpEngineUUID = _cursor.getString(4);
            final String _tmpEngineUrl;
            if (_cursor.isNull(5)) {
              _tmpEngineUrl = null;
            } else {
              _tmpEngineUrl = _cursor.getString(5);
            }
            final String _tmpEngineDesc;
            if (_cursor.isNull(6)) {
              _tmpEngineDesc = null;
            } else {
              _tmpEngineDesc = _cursor.getString(6);
            }
            final String _tmpEngineIcon;
            if (_cursor.isNull(7)) {
              _tmpEngineIcon = null;
            } else {
              _tmpEngineIcon = _cursor.getString(7);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(8)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(8);
            }
            final String _tmpAppendExt;
            if (_cursor.isNull(9)) {
              _tmpAppendExt = null;
            } else {
              _tmpAppendExt = _cursor.getString(9);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(10)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(10);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(11);
            _item = new SearchEngine(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpEngineName,_tmpEngineUUID,_tmpEngineUrl,_tmpEngineDesc,_tmpEngineIcon,_tmpLastOpenTime,_tmpAppendExt,_tmpEncoding,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run; the statement is kept for later runs.
          _cursor.close();
        }
      }

      // Frees the pooled query once the callable object is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the rows with enable exactly 0, sorted by orderId; rows holding other enable values
  // appear in neither this list nor the enabled one.
  @Override
  public Flow<List<SearchEngine>> getDisabledSearchEngines() {
    // Same column list and position-based mapping as the enabled variant, differing only in the
    // WHERE value.
    final String _sql = "SELECT `SearchEngine`.`id` AS `id`, `SearchEngine`.`isHomePage` AS `isHomePage`, `SearchEngine`.`enable` AS `enable`, `SearchEngine`.`engineName` AS `engineName`, `SearchEngine`.`engineUUID` AS `engineUUID`, `SearchEngine`.`engineUrl` AS `engineUrl`, `SearchEngine`.`engineDesc` AS `engineDesc`, `SearchEngine`.`engineIcon` AS `engineIcon`, `SearchEngine`.`lastOpenTime` AS `lastOpenTime`, `SearchEngine`.`appendExt` AS `appendExt`, `SearchEngine`.`encoding` AS `encoding`, `SearchEngine`.`orderId` AS `orderId` FROM SearchEngine WHERE enable = 0 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SearchEngine"}, new Callable<List<SearchEngine>>() {
      @Override
      @NonNull
      public List<SearchEngine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SearchEngine> _result = new ArrayList<SearchEngine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchEngine _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final String _tmpEngineName;
            if (_cursor.isNull(3)) {
              _tmpEngineName = null;
            } else {
              _tmpEngineName = _cursor.getString(3);
            }
            final String _tmpEngineUUID;
            _tmpEngineUUID = _cursor.getString(4);
            final String _tmpEngineUrl;
            if (_cursor.isNull(5)) {
              _tmpEngineUrl = null;
            } else {
              _tmpEngineUrl = _cursor.getString(5);
            }
            final String _tmpEngineDesc;
            if (_cursor.isNull(6)) {
              _tmpEngineDesc = null;
            } else {
              _tmpEngineDesc = _cursor.getString(6);
            }
            final String _tmpEngineIcon;
            if (_cursor.isNull(7)) {
              _tmpEngineIcon = null;
            } else {
              _tmpEngineIcon = _cursor.getString(7);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(8)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(8);
            }
            final String _tmpAppendExt;
            if (_cursor.isNull(9)) {
              _tmpAppendExt = null;
            } else {
              _tmpAppendExt = _cursor.getString(9);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(10)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(10);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(11);
            _item = new SearchEngine(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpEngineName,_tmpEngineUUID,_tmpEngineUrl,_tmpEngineDesc,_tmpEngineIcon,_tmpLastOpenTime,_tmpAppendExt,_tmpEncoding,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all rows by ascending orderId; its SQL is the same as getAllSearchEngines, so both
  // deliver the same lists.
  @Override
  public Flow<List<SearchEngine>> getSearchEnginesByOrder() {
    // Rows sharing an orderId have no fixed order between them because the sort has no second key.
    final String _sql = "SELECT `SearchEngine`.`id` AS `id`, `SearchEngine`.`isHomePage` AS `isHomePage`, `SearchEngine`.`enable` AS `enable`, `SearchEngine`.`engineName` AS `engineName`, `SearchEngine`.`engineUUID` AS `engineUUID`, `SearchEngine`.`engineUrl` AS `engineUrl`, `SearchEngine`.`engineDesc` AS `engineDesc`, `SearchEngine`.`engineIcon` AS `engineIcon`, `SearchEngine`.`lastOpenTime` AS `lastOpenTime`, `SearchEngine`.`appendExt` AS `appendExt`, `SearchEngine`.`encoding` AS `encoding`, `SearchEngine`.`orderId` AS `orderId` FROM SearchEngine ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SearchEngine"}, new Callable<List<SearchEngine>>() {
      @Override
      @NonNull
      public List<SearchEngine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SearchEngine> _result = new ArrayList<SearchEngine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchEngine _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final String _tmpEngineName;
            if (_cursor.isNull(3)) {
              _tmpEngineName = null;
            } else {
              _tmpEngineName = _cursor.getString(3);
            }
            final String _tmpEngineUUID;
            _tmpEngineUUID = _cursor.getString(4);
            final String _tmpEngineUrl;
            if (_cursor.isNull(5)) {
              _tmpEngineUrl = null;
            } else {
              _tmpEngineUrl = _cursor.getString(5);
            }
            final String _tmpEngineDesc;
            if (_cursor.isNull(6)) {
              _tmpEngineDesc = null;
            } else {
              _tmpEngineDesc = _cursor.getString(6);
            }
            final String _tmpEngineIcon;
            if (_cursor.isNull(7)) {
              _tmpEngineIcon = null;
            } else {
              _tmpEngineIcon = _cursor.getString(7);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(8)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(8);
            }
            final String _tmpAppendExt;
            if (_cursor.isNull(9)) {
              _tmpAppendExt = null;
            } else {
              _tmpAppendExt = _cursor.getString(9);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(10)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(10);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(11);
            _item = new SearchEngine(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpEngineName,_tmpEngineUUID,_tmpEngineUrl,_tmpEngineDesc,_tmpEngineIcon,_tmpLastOpenTime,_tmpAppendExt,_tmpEncoding,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with isHomePage exactly 1 in orderId order, without filtering on enable.
  @Override
  public Flow<List<SearchEngine>> getHomePageEngines() {
    // A row may appear here and in the disabled list at the same time, since the two flags are
    // independent columns.
    final String _sql = "SELECT `SearchEngine`.`id` AS `id`, `SearchEngine`.`isHomePage` AS `isHomePage`, `SearchEngine`.`enable` AS `enable`, `SearchEngine`.`engineName` AS `engineName`, `SearchEngine`.`engineUUID` AS `engineUUID`, `SearchEngine`.`engineUrl` AS `engineUrl`, `SearchEngine`.`engineDesc` AS `engineDesc`, `SearchEngine`.`engineIcon` AS `engineIcon`, `SearchEngine`.`lastOpenTime` AS `lastOpenTime`, `SearchEngine`.`appendExt` AS `appendExt`, `SearchEngine`.`encoding` AS `encoding`, `SearchEngine`.`orderId` AS `orderId` FROM SearchEngine WHERE isHomePage = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SearchEngine"}, new Callable<List<SearchEngine>>() {
      @Override
      @NonNull
      public List<SearchEngine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SearchEngine> _result = new ArrayList<SearchEngine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchEngine _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(1);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(2);
            final String _tmpEngineName;
            if (_cursor.isNull(3)) {
              _tmpEngineName = null;
            } else {
              _tmpEngineName = _cursor.getString(3);
            }
            final String _tmpEngineUUID;
            _tmpEngineUUID = _cursor.getString(4);
            final String _tmpEngineUrl;
            if (_cursor.isNull(5)) {
              _tmpEngineUrl = null;
            } else {
              _tmpEngineUrl = _cursor.getString(5);
            }
            final String _tmpEngineDesc;
            if (_cursor.isNull(6)) {
              _tmpEngineDesc = null;
            } else {
              _tmpEngineDesc = _cursor.getString(6);
            }
            final String _tmpEngineIcon;
            if (_cursor.isNull(7)) {
              _tmpEngineIcon = null;
            } else {
              _tmpEngineIcon = _cursor.getString(7);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(8)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(8);
            }
            final String _tmpAppendExt;
            if (_cursor.isNull(9)) {
              _tmpAppendExt = null;
            } else {
              _tmpAppendExt = _cursor.getString(9);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(10)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(10);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(11);
            _item = new SearchEngine(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpEngineName,_tmpEngineUUID,_tmpEngineUrl,_tmpEngineDesc,_tmpEngineIcon,_tmpLastOpenTime,_tmpAppendExt,_tmpEncoding,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows whose name or description contains the keyword, sorted by orderId, and re-runs on
  // any table change with the keyword bound once at creation.
  @Override
  public Flow<List<SearchEngine>> searchSearchEngines(final String keyword) {
    // Each ? is wrapped in '%' on both sides, so the keyword matches anywhere in the text; LIKE in
    // SQLite ignores case for ASCII letters, and '%' or '_' inside the keyword act as wildcards.
    // An empty keyword matches every row whose name or description is not NULL.
    final String _sql = "SELECT * FROM SearchEngine WHERE engineName LIKE '%' || ? || '%' OR engineDesc LIKE '%' || ? || '%' ORDER BY orderId";
    // Two argument slots are needed because the keyword appears twice in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same keyword is bound at positions 1 and 2; binding only the first would leave the
    // description test comparing against NULL, which never matches.
    _statement.bindString(_argIndex, keyword);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyword);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SearchEngine"}, new Callable<List<SearchEngine>>() {
      @Override
      @NonNull
      public List<SearchEngine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This query uses SELECT *, so columns are found by name instead of by fixed position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfEngineName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineName");
          final int _cursorIndexOfEngineUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "engineUUID");
          final int _cursorIndexOfEngineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "engineUrl");
          final int _cursorIndexOfEngineDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "engineDesc");
          final int _cursorIndexOfEngineIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "engineIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAppendExt = CursorUtil.getColumnIndexOrThrow(_cursor, "appendExt");
          final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<SearchEngine> _result = new ArrayList<SearchEngine>(_cursor.getCount());
          // A row where only the description matches is included just as one where the name
          // matches; a row matching both appears once.
          while (_cursor.moveToNext()) {
            final SearchEngine _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpEngineName;
            if (_cursor.isNull(_cursorIndexOfEngineName)) {
              _tmpEngineName = null;
            } else {
              _tmpEngineName = _cursor.getString(_cursorIndexOfEngineName);
            }
            final String _tmpEngineUUID;
            _tmpEngineUUID = _cursor.getString(_cursorIndexOfEngineUUID);
            final String _tmpEngineUrl;
            if (_cursor.isNull(_cursorIndexOfEngineUrl)) {
              _tmpEngineUrl = null;
            } else {
              _tmpEngineUrl = _cursor.getString(_cursorIndexOfEngineUrl);
            }
            final String _tmpEngineDesc;
            if (_cursor.isNull(_cursorIndexOfEngineDesc)) {
              _tmpEngineDesc = null;
            } else {
              _tmpEngineDesc = _cursor.getString(_cursorIndexOfEngineDesc);
            }
            final String _tmpEngineIcon;
            if (_cursor.isNull(_cursorIndexOfEngineIcon)) {
              _tmpEngineIcon = null;
            } else {
              _tmpEngineIcon = _cursor.getString(_cursorIndexOfEngineIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final String _tmpAppendExt;
            if (_cursor.isNull(_cursorIndexOfAppendExt)) {
              _tmpAppendExt = null;
            } else {
              _tmpAppendExt = _cursor.getString(_cursorIndexOfAppendExt);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(_cursorIndexOfEncoding)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(_cursorIndexOfEncoding);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new SearchEngine(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpEngineName,_tmpEngineUUID,_tmpEngineUrl,_tmpEngineDesc,_tmpEngineIcon,_tmpLastOpenTime,_tmpAppendExt,_tmpEncoding,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query with its bound keyword is freed only when the callable object is finalized, so a
      // new keyword needs a new Flow.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Sets the enable column of one row; the readers test for exactly 1 and 0.
  @Override
  public Object updateSearchEngineEnable(final long id, final int enable,
      final Continuation<? super Unit> arg2) {
    // Runs in the transaction context like the entity writes, so a change here reaches the Flow
    // readers after the transaction ends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchEngineEnable.acquire();
        int _argIndex = 1;
        // Parameter 1 is the new value and parameter 2 the id, matching "SET enable = ? WHERE id =
        // ?"; swapping them would update the wrong row.
        _stmt.bindLong(_argIndex, enable);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // An id that matches no row changes nothing and the call still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSearchEngineEnable.release(_stmt);
        }
      }
    }, arg2);
  }

  // Sets isHomePage for one row, with the same bind order of value then id.
  @Override
  public Object updateSearchEngineHomePage(final long id, final int isHomePage,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchEngineHomePage.acquire();
        int _argIndex = 1;
        // The int is widened to a long for binding; any value is accepted, though only 1 is read
        // as a home-page row.
        _stmt.bindLong(_argIndex, isHomePage);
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
          __preparedStmtOfUpdateSearchEngineHomePage.release(_stmt);
        }
      }
    }, arg2);
  }

  // Renames one row; passing null clears the name to SQL NULL.
  @Override
  public Object updateSearchEngineName(final long id, final String name,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchEngineName.acquire();
        int _argIndex = 1;
        // The null branch lets a caller clear the column; afterwards deleteSearchEngineByName and
        // getSearchEngineByName can no longer reach that row by name.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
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
          __preparedStmtOfUpdateSearchEngineName.release(_stmt);
        }
      }
    }, arg2);
  }

  // Changes one row's URL, accepting null to clear it.
  @Override
  public Object updateSearchEngineUrl(final long id, final String url,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchEngineUrl.acquire();
        int _argIndex = 1;
        // A null url becomes SQL NULL, which the readers map back to null.
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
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
          __preparedStmtOfUpdateSearchEngineUrl.release(_stmt);
        }
      }
    }, arg2);
  }

  // Changes one row's description, accepting null; a NULL description stops that row from matching
  // searchSearchEngines on description.
  @Override
  public Object updateSearchEngineDesc(final long id, final String desc,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchEngineDesc.acquire();
        int _argIndex = 1;
        if (desc == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, desc);
        }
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
          __preparedStmtOfUpdateSearchEngineDesc.release(_stmt);
        }
      }
    }, arg2);
  }

  // Changes one row's icon text, accepting null to clear it.
  @Override
  public Object updateSearchEngineIcon(final long id, final String icon,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchEngineIcon.acquire();
        int _argIndex = 1;
        if (icon == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, icon);
        }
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
          __preparedStmtOfUpdateSearchEngineIcon.release(_stmt);
        }
      }
    }, arg2);
  }

  // Stores the given lastOpenTime text for one row; the text is written as is, with no formatting
  // applied here.
  @Override
  public Object updateSearchEngineLastOpenTime(final long id, final String lastOpenTime,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchEngineLastOpenTime.acquire();
        int _argIndex = 1;
        // A null value clears the time, which places the row at the end of getRecentSearchEngines,
        // since NULL sorts lowest in SQLite and the sort is descending.
        if (lastOpenTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lastOpenTime);
        }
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
          __preparedStmtOfUpdateSearchEngineLastOpenTime.release(_stmt);
        }
      }
    }, arg2);
  }

  // Changes one row's appendExt text, accepting null to clear it.
  @Override
  public Object updateSearchEngineAppendExt(final long id, final String appendExt,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchEngineAppendExt.acquire();
        int _argIndex = 1;
        if (appendExt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, appendExt);
        }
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
          __preparedStmtOfUpdateSearchEngineAppendExt.release(_stmt);
        }
      }
    }, arg2);
  }

  // Changes one row's encoding text, accepting null to clear it.
  @Override
  public Object updateSearchEngineEncoding(final long id, final String encoding,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchEngineEncoding.acquire();
        int _argIndex = 1;
        if (encoding == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, encoding);
        }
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
          __preparedStmtOfUpdateSearchEngineEncoding.release(_stmt);
        }
      }
    }, arg2);
  }

  // Moves one row to the given orderId without renumbering any others.
  @Override
  public Object updateSearchEngineOrder(final long id, final int orderId,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchEngineOrder.acquire();
        int _argIndex = 1;
        // Binding order is value then id, matching "SET orderId = ? WHERE id = ?".
        _stmt.bindLong(_argIndex, orderId);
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
          __preparedStmtOfUpdateSearchEngineOrder.release(_stmt);
        }
      }
    }, arg2);
  }

  // Emits up to limit rows, newest lastOpenTime first, and re-emits whenever the table changes.
  @Override
  public Flow<List<SearchEngine>> getRecentSearchEngines(final int limit) {
    // lastOpenTime is text, so the DESC sort compares strings; for example "9" sorts before "10",
    // and rows with NULL come last.
    final String _sql = "SELECT * FROM SearchEngine ORDER BY lastOpenTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound once at Flow creation; a limit of 0 yields an empty list, and in SQLite a
    // negative LIMIT means no limit, so every row is returned.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SearchEngine"}, new Callable<List<SearchEngine>>() {
      @Override
      @NonNull
      public List<SearchEngine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePage");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfEngineName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineName");
          final int _cursorIndexOfEngineUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "engineUUID");
          final int _cursorIndexOfEngineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "engineUrl");
          final int _cursorIndexOfEngineDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "engineDesc");
          final int _cursorIndexOfEngineIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "engineIcon");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfAppendExt = CursorUtil.getColumnIndexOrThrow(_cursor, "appendExt");
          final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<SearchEngine> _result = new ArrayList<SearchEngine>(_cursor.getCount());
          // The rows arrive already sorted and limited, so the loop only maps them in cursor
          // order.
          while (_cursor.moveToNext()) {
            final SearchEngine _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsHomePage;
            _tmpIsHomePage = _cursor.getInt(_cursorIndexOfIsHomePage);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpEngineName;
            if (_cursor.isNull(_cursorIndexOfEngineName)) {
              _tmpEngineName = null;
            } else {
              _tmpEngineName = _cursor.getString(_cursorIndexOfEngineName);
            }
            final String _tmpEngineUUID;
            _tmpEngineUUID = _cursor.getString(_cursorIndexOfEngineUUID);
            final String _tmpEngineUrl;
            if (_cursor.isNull(_cursorIndexOfEngineUrl)) {
              _tmpEngineUrl = null;
            } else {
              _tmpEngineUrl = _cursor.getString(_cursorIndexOfEngineUrl);
            }
            final String _tmpEngineDesc;
            if (_cursor.isNull(_cursorIndexOfEngineDesc)) {
              _tmpEngineDesc = null;
            } else {
              _tmpEngineDesc = _cursor.getString(_cursorIndexOfEngineDesc);
            }
            final String _tmpEngineIcon;
            if (_cursor.isNull(_cursorIndexOfEngineIcon)) {
              _tmpEngineIcon = null;
            } else {
              _tmpEngineIcon = _cursor.getString(_cursorIndexOfEngineIcon);
            }
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final String _tmpAppendExt;
            if (_cursor.isNull(_cursorIndexOfAppendExt)) {
              _tmpAppendExt = null;
            } else {
              _tmpAppendExt = _cursor.getString(_cursorIndexOfAppendExt);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(_cursorIndexOfEncoding)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(_cursorIndexOfEncoding);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new SearchEngine(_tmpId,_tmpIsHomePage,_tmpEnable,_tmpEngineName,_tmpEngineUUID,_tmpEngineUrl,_tmpEngineDesc,_tmpEngineIcon,_tmpLastOpenTime,_tmpAppendExt,_tmpEncoding,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query, with its bound limit, is freed when the callable object is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Counts every row regardless of flags; an empty table gives 0.
  @Override
  public Object getSearchEngineCount(final Continuation<? super Integer> arg0) {
    // COUNT(*) always yields one row, so the else branch below only covers a cursor that returns
    // none.
    final String _sql = "SELECT COUNT(*) FROM SearchEngine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
    }, arg0);
  }

  // Declares which type converters this DAO relies on.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a long, int or String read directly from the cursor, so there is
    // nothing to convert and the list is empty.
    return Collections.emptyList();
  }
}
