/*
 * Implements ReadListDao on top of a Room database for the ReadList table, offering three kinds of
 * operation. Flow queries re-run and emit a fresh list whenever Room reports that ReadList has
 * changed. Suspend lookups and counts run once through CoroutinesRoom.execute. Writes each run
 * inside their own transaction. Every operation shares the one RoomDatabase passed to the
 * constructor, and the insert/update/delete adapters and the parameterised shared statements are
 * built once there and reused on each call. Every row read is turned into a ReadList the same way,
 * with listName, listDesc and coverImg allowed to be NULL.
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
import com.mivavan.app.data.entities.ReadList;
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

/**
 * Final class that holds no mutable state of its own; everything it shares across calls lives in
 * the database and in the adapters and statements created once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadListDao_Impl implements ReadListDao {
  // Database every query, statement and transaction in this class runs against; Room uses its
  // invalidation tracking to wake up the Flow queries after writes made through it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by insertReadList and insertReadLists;
  // its column order must match the bind positions in its bind method.
  private final EntityInsertionAdapter<ReadList> __insertionAdapterOfReadList;

  // Deletes rows by primary id only, so of a passed ReadList only getId() matters.
  private final EntityDeletionOrUpdateAdapter<ReadList> __deletionAdapterOfReadList;

  // Rewrites every column of the row whose id equals the entity's id; used by updateReadList and
  // updateReadLists.
  private final EntityDeletionOrUpdateAdapter<ReadList> __updateAdapterOfReadList;

  // Single-parameter statement reused by deleteReadListById; each use must pair acquire() with
  // release() so a later call can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReadListById;

  // Reused by deleteReadListByUuid; deletes every row whose listUUID equals the bound string, not
  // only the first.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReadListByUuid;

  // Reused by deleteReadListByName; since listName is not treated as unique here, all rows with
  // that name are removed together.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReadListByName;

  // Reused by updateReadListEnable; parameter 1 is the new enable value and parameter 2 the row
  // id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListEnable;

  // Reused by updateReadListOrder; changes one row's orderId and leaves every other row's position
  // as it is.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListOrder;

  // Reused by updateReadListName; parameter 1 is the new name, parameter 2 the row id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListName;

  // Reused by updateReadListDesc; same two-parameter layout as the name and cover statements.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListDesc;

  // Reused by updateReadListCover; parameter 1 is the new coverImg string, parameter 2 the row id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadListCover;

  // Creates each adapter and shared statement against the same database; the SQL they return is
  // only compiled when first used, so construction itself runs no SQL.
  public ReadListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadList = new EntityInsertionAdapter<ReadList>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity built with id 0 does not insert
        // a literal 0 key, and OR REPLACE makes a key conflict overwrite the existing row instead
        // of failing. Example: a ReadList with id 0 is written with NULL for id, while one with id
        // 12 replaces any current row 12.
        return "INSERT OR REPLACE INTO `ReadList` (`id`,`enable`,`listName`,`listUUID`,`listDesc`,`coverImg`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadList entity) {
        // Positions 1 to 7 follow the column list in createQuery exactly; reordering either side
        // without the other would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEnable());
        // listName, listDesc and coverImg are nullable, so each needs an explicit bindNull branch,
        // since bindString is only called with a value present.
        if (entity.getListName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getListName());
        }
        // listUUID has no null branch, unlike the other text columns, so the entity is expected to
        // always carry a UUID when inserted.
        statement.bindString(4, entity.getListUUID());
        if (entity.getListDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getListDesc());
        }
        if (entity.getCoverImg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoverImg());
        }
        // orderId is an int widened to long for binding; the read side narrows it back with
        // getInt.
        statement.bindLong(7, entity.getOrderId());
      }
    };
    this.__deletionAdapterOfReadList = new EntityDeletionOrUpdateAdapter<ReadList>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches only on id; an entity whose id is not in the table deletes nothing and raises no
        // error.
        return "DELETE FROM `ReadList` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadList entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfReadList = new EntityDeletionOrUpdateAdapter<ReadList>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw, and the surrounding
        // transaction in the caller then ends without being marked successful.
        return "UPDATE OR ABORT `ReadList` SET `id` = ?,`enable` = ?,`listName` = ?,`listUUID` = ?,`listDesc` = ?,`coverImg` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadList entity) {
        // Position 1 writes id back to the same value it is matched on at position 8, so this
        // update never changes a row's key.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEnable());
        if (entity.getListName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getListName());
        }
        // Like the insert path, listUUID is bound straight as a string with no null handling.
        statement.bindString(4, entity.getListUUID());
        if (entity.getListDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getListDesc());
        }
        if (entity.getCoverImg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoverImg());
        }
        statement.bindLong(7, entity.getOrderId());
        // WHERE-clause key for the update; it must be the entity's current id or the update
        // touches no row.
        statement.bindLong(8, entity.getId());
      }
    };
    // The shared statements below hold single-column deletes and updates whose SQL is fixed here
    // and whose parameters are bound freshly on every call.
    this.__preparedStmtOfDeleteReadListById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes at most the row with this id; zero rows is not treated as an error.
        final String _query = "DELETE FROM ReadList WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReadListByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ReadList WHERE listUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReadListByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ReadList WHERE listName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListEnable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes enable as an integer; the read flows only recognise 1 as enabled and 0 as
        // disabled.
        final String _query = "UPDATE ReadList SET enable = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Moving one row to a position already held by another leaves both with the same orderId,
        // since nothing here renumbers the rest.
        final String _query = "UPDATE ReadList SET orderId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ReadList SET listName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListDesc = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ReadList SET listDesc = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadListCover = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ReadList SET coverImg = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Emits the enabled lists, those with enable exactly 1, sorted by orderId, and emits again
  // whenever any write touches ReadList, including writes to rows that are not enabled.
  @Override
  public Flow<List<ReadList>> getEnabledReadLists() {
    // Only enable = 1 matches; a row storing any other number, such as 2, appears here and in
    // getDisabledReadLists neither, but it does appear in getAllReadLists.
    final String _sql = "SELECT * FROM ReadList WHERE enable = 1 ORDER BY orderId";
    // The statement is acquired once per Flow, not per emission, and is released only in finalize,
    // because call() may run many times over the Flow's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists what the Flow observes; false means the query is not wrapped in a
    // transaction. Adding a join to another table would also require adding that table here, or
    // changes to it would not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ReadList"}, new Callable<List<ReadList>>() {
      @Override
      @NonNull
      public List<ReadList> call() throws Exception {
        // The cursor is opened without copying and without a cancellation signal; it is closed in
        // the finally block below even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, so the SELECT * column order does
          // not matter, but a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfListDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "listDesc");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // Presizing with getCount avoids regrowth; when no rows match, the loop below never runs
          // and an empty list is emitted, never null.
          final List<ReadList> _result = new ArrayList<ReadList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpListName;
            // SQL NULL in listName becomes a Java null instead of whatever getString would return
            // for a NULL column.
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final String _tmpListUUID;
            // listUUID is read without an isNull check, mirroring how it is bound on insert and
            // update.
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpListDesc;
            if (_cursor.isNull(_cursorIndexOfListDesc)) {
              _tmpListDesc = null;
            } else {
              _tmpListDesc = _cursor.getString(_cursorIndexOfListDesc);
            }
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Constructor arguments are positional in the order id, enable, listName, listUUID,
            // listDesc, coverImg, orderId; swapping two String arguments would compile but mix up
            // fields.
            _item = new ReadList(_tmpId,_tmpEnable,_tmpListName,_tmpListUUID,_tmpListDesc,_tmpCoverImg,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize returns the statement to Room's pool only once the callable itself
      // is garbage collected, which for a Flow happens after collection has ended.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same observation and mapping as getEnabledReadLists, but selects rows whose enable is exactly
  // 0, also sorted by orderId.
  @Override
  public Flow<List<ReadList>> getDisabledReadLists() {
    // Rows with equal orderId come back in an order that SQL does not fix, so ties may swap
    // between emissions.
    final String _sql = "SELECT * FROM ReadList WHERE enable = 0 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ReadList"}, new Callable<List<ReadList>>() {
      @Override
      @NonNull
      public List<ReadList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfListDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "listDesc");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<ReadList> _result = new ArrayList<ReadList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpListDesc;
            if (_cursor.isNull(_cursorIndexOfListDesc)) {
              _tmpListDesc = null;
            } else {
              _tmpListDesc = _cursor.getString(_cursorIndexOfListDesc);
            }
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new ReadList(_tmpId,_tmpEnable,_tmpListName,_tmpListUUID,_tmpListDesc,_tmpCoverImg,_tmpOrderId);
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

  // Emits every ReadList regardless of enable, sorted by orderId, re-running after each change to
  // the table.
  @Override
  public Flow<List<ReadList>> getAllReadLists() {
    // With no WHERE clause an empty table yields an empty list; a NULL orderId would sort first in
    // SQLite, though getInt is then asked to read a NULL column.
    final String _sql = "SELECT * FROM ReadList ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ReadList"}, new Callable<List<ReadList>>() {
      @Override
      @NonNull
      public List<ReadList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfListDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "listDesc");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<ReadList> _result = new ArrayList<ReadList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpListDesc;
            if (_cursor.isNull(_cursorIndexOfListDesc)) {
              _tmpListDesc = null;
            } else {
              _tmpListDesc = _cursor.getString(_cursorIndexOfListDesc);
            }
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new ReadList(_tmpId,_tmpEnable,_tmpListName,_tmpListUUID,_tmpListDesc,_tmpCoverImg,_tmpOrderId);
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

  // Runs the same SQL as getAllReadLists with the same mapping, so the two Flows emit equal lists
  // for the same table contents.
  @Override
  public Flow<List<ReadList>> getReadListsByOrder() {
    final String _sql = "SELECT * FROM ReadList ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ReadList"}, new Callable<List<ReadList>>() {
      @Override
      @NonNull
      public List<ReadList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfListDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "listDesc");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<ReadList> _result = new ArrayList<ReadList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpListDesc;
            if (_cursor.isNull(_cursorIndexOfListDesc)) {
              _tmpListDesc = null;
            } else {
              _tmpListDesc = _cursor.getString(_cursorIndexOfListDesc);
            }
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new ReadList(_tmpId,_tmpEnable,_tmpListName,_tmpListUUID,_tmpListDesc,_tmpCoverImg,_tmpOrderId);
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

  // One-shot suspend lookup by primary id that resolves to the matching ReadList, or null when no
  // row has that id.
  @Override
  public Object getReadListById(final long id, final Continuation<? super ReadList> $completion) {
    final String _sql = "SELECT * FROM ReadList WHERE id = ?";
    // Unlike the Flow queries, this statement is bound and used only once, so it is released in
    // the finally block of call() instead of in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is handed to CoroutinesRoom.execute so cancelling the calling coroutine can
    // cancel the pending work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read runs outside a transaction; it goes through the database's own
    // executor rather than the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadList>() {
      @Override
      @Nullable
      public ReadList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfListDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "listDesc");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final ReadList _result;
          // Only the first row is mapped; with no row the else branch yields null, which the
          // @Nullable return allows.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpListDesc;
            if (_cursor.isNull(_cursorIndexOfListDesc)) {
              _tmpListDesc = null;
            } else {
              _tmpListDesc = _cursor.getString(_cursorIndexOfListDesc);
            }
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new ReadList(_tmpId,_tmpEnable,_tmpListName,_tmpListUUID,_tmpListDesc,_tmpCoverImg,_tmpOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Release follows close, so the pooled statement is never returned while its cursor is
          // still open.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up a list by listUUID; if several rows share the UUID, only the first row the cursor
  // returns is mapped, and no match gives null.
  @Override
  public Object getReadListByUuid(final String listUuid, final Continuation<? super ReadList> $completion) {
    final String _sql = "SELECT * FROM ReadList WHERE listUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The UUID is bound as text, so the lookup compares exact strings with SQLite's default
    // case-sensitive equality.
    _statement.bindString(_argIndex, listUuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadList>() {
      @Override
      @Nullable
      public ReadList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfListDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "listDesc");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final ReadList _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpListDesc;
            if (_cursor.isNull(_cursorIndexOfListDesc)) {
              _tmpListDesc = null;
            } else {
              _tmpListDesc = _cursor.getString(_cursorIndexOfListDesc);
            }
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new ReadList(_tmpId,_tmpEnable,_tmpListName,_tmpListUUID,_tmpListDesc,_tmpCoverImg,_tmpOrderId);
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

  // Finds a list by exact listName; because names may repeat, this returns whichever matching row
  // SQLite yields first, or null when none match.
  @Override
  public Object getReadListByName(final String listName, final Continuation<? super ReadList> $completion) {
    // Plain equality, not LIKE, so "Favorites" does not match "favorites" or "Favorites " with a
    // trailing space.
    final String _sql = "SELECT * FROM ReadList WHERE listName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, listName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadList>() {
      @Override
      @Nullable
      public ReadList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfListDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "listDesc");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final ReadList _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpListDesc;
            if (_cursor.isNull(_cursorIndexOfListDesc)) {
              _tmpListDesc = null;
            } else {
              _tmpListDesc = _cursor.getString(_cursorIndexOfListDesc);
            }
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new ReadList(_tmpId,_tmpEnable,_tmpListName,_tmpListUUID,_tmpListDesc,_tmpCoverImg,_tmpOrderId);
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

  // Inserts or replaces one ReadList and resolves to the row id that SQLite assigned or kept for
  // it.
  @Override
  public Object insertReadList(final ReadList readList, final Continuation<? super Long> $completion) {
    // true asks CoroutinesRoom to run this on the database's transaction executor, matching the
    // explicit transaction opened inside.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the new rowid; for an entity passed with id 0, this is the
          // key SQLite generated because nullif bound NULL.
          final Long _result = __insertionAdapterOfReadList.insertAndReturnId(readList);
          // Marking success before endTransaction is what commits; if the insert throws, this line
          // is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts all given lists in one transaction, so either every row is written or, if one fails,
  // none are.
  @Override
  public Object insertReadLists(final List<ReadList> readLists, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned ids follow the input order; for example, passing three new lists with id
          // 0 yields three fresh keys in that same order.
          final List<Long> _result = __insertionAdapterOfReadList.insertAndReturnIdsList(readLists);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the row whose id matches readList's id, rewriting every column; an unmatched id
  // changes nothing and does not fail.
  @Override
  public Object updateReadList(final ReadList readList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE OR ABORT statement once; a constraint error throws here and
          // skips setTransactionSuccessful, so nothing is committed.
          __updateAdapterOfReadList.handle(readList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates all given lists inside a single transaction, so a failure on any one leaves the table
  // as it was before the call.
  @Override
  public Object updateReadLists(final List<ReadList> readLists, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the update statement once per entity, in list order.
          __updateAdapterOfReadList.handleMultiple(readLists);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row with readList's id inside a transaction; the entity's other fields are
  // ignored.
  @Override
  public Object deleteReadList(final ReadList readList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfReadList.handle(readList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every given list by id in one transaction; ids not present are skipped silently while
  // the rest are still deleted.
  @Override
  public Object deleteReadLists(final List<ReadList> readLists, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfReadList.handleMultiple(readLists);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by raw id without needing a full entity, using the shared statement built in the
  // constructor.
  @Override
  public Object deleteReadListById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; binding happens before the transaction
        // opens, because binding touches no table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadListById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows changed, but it is discarded, so
            // callers cannot tell whether a row existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally releases the statement even when the transaction throws, so the next
          // call can reuse it; missing this release would force later calls to compile a new
          // statement.
          __preparedStmtOfDeleteReadListById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every list with this listUUID in one statement inside a transaction.
  @Override
  public Object deleteReadListByUuid(final String listUuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadListByUuid.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, listUuid);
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
          __preparedStmtOfDeleteReadListByUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all lists whose name matches exactly; for example, two lists both named "Weekend" are
  // both removed by one call.
  @Override
  public Object deleteReadListByName(final String listName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadListByName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, listName);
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
          __preparedStmtOfDeleteReadListByName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the enable value for one row; for example, updateReadListEnable(5, 0) moves row 5 from
  // the getEnabledReadLists result to the getDisabledReadLists result, and both Flows re-emit
  // after the commit.
  @Override
  public Object updateReadListEnable(final long id, final int enable, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListEnable.acquire();
        int _argIndex = 1;
        // Parameter order follows the SQL, value first and id second; swapping them would treat
        // the enable value as an id.
        _stmt.bindLong(_argIndex, enable);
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
          __preparedStmtOfUpdateReadListEnable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Moves one list to a new orderId without shifting its neighbours. Example: rows with orderId 1,
  // 2 and 3, after setting the third row to 1, are left with two rows at 1, whose relative order
  // in the sorted Flows is then unspecified.
  @Override
  public Object updateReadListOrder(final long id, final int orderId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListOrder.acquire();
        int _argIndex = 1;
        // orderId goes to parameter 1 and the row id to parameter 2, matching "SET orderId = ?
        // WHERE id = ?".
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
          __preparedStmtOfUpdateReadListOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Renames one list in place; because names are looked up by equality elsewhere,
  // getReadListByName and deleteReadListByName then see only the new name.
  @Override
  public Object updateReadListName(final long id, final String name, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListName.acquire();
        int _argIndex = 1;
        // The name is bound with bindString, which has no null branch unlike the insert adapter's
        // listName binding.
        _stmt.bindString(_argIndex, name);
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
          __preparedStmtOfUpdateReadListName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces one list's description; the change also affects which lists searchReadLists matches,
  // since it searches listDesc.
  @Override
  public Object updateReadListDesc(final long id, final String desc, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListDesc.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, desc);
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
          __preparedStmtOfUpdateReadListDesc.release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces one list's coverImg string by id; the string is stored as given and nothing else in
  // this class interprets it.
  @Override
  public Object updateReadListCover(final long id, final String coverImg, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadListCover.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, coverImg);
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
          __preparedStmtOfUpdateReadListCover.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits lists whose name or description contains searchTerm anywhere, sorted by orderId, and
  // re-emits on every change to ReadList while the search term stays fixed.
  @Override
  public Flow<List<ReadList>> searchReadLists(final String searchTerm) {
    // Each side wraps the term as '%' || term || '%', so "book" matches "My Books"; SQLite's LIKE
    // ignores ASCII case by default, treats % and _ in the term as wildcards, and a NULL listName
    // or listDesc cannot match on that side.
    final String _sql = "SELECT * FROM ReadList WHERE listName LIKE '%' || ? || '%' OR listDesc LIKE '%' || ? || '%' ORDER BY orderId";
    // Two placeholders are declared because the same term is needed once for listName and once for
    // listDesc.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchTerm);
    _argIndex = 2;
    // The term is bound twice, at positions 1 and 2; binding only the first would leave the
    // listDesc comparison running against NULL and matching nothing.
    _statement.bindString(_argIndex, searchTerm);
    // The statement is bound once before the Flow starts, so every re-run queries with the same
    // term; a new search needs a new call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ReadList"}, new Callable<List<ReadList>>() {
      @Override
      @NonNull
      public List<ReadList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfListDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "listDesc");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<ReadList> _result = new ArrayList<ReadList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpListDesc;
            if (_cursor.isNull(_cursorIndexOfListDesc)) {
              _tmpListDesc = null;
            } else {
              _tmpListDesc = _cursor.getString(_cursorIndexOfListDesc);
            }
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new ReadList(_tmpId,_tmpEnable,_tmpListName,_tmpListUUID,_tmpListDesc,_tmpCoverImg,_tmpOrderId);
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

  // Resolves to the total number of ReadList rows, enabled or not.
  @Override
  public Object getReadListCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM ReadList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one row, even on an empty table where it is 0, so the
          // else branch that also yields 0 is only a fallback.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Reads by index 0 since the result has a single unnamed column.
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

  // Counts only rows with enable exactly 1, matching the filter used by getEnabledReadLists, so
  // the two agree on what counts as enabled.
  @Override
  public Object getEnabledReadListCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM ReadList WHERE enable = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Resolves to the largest orderId in the table; for example, orderIds 3, 7 and 5 yield 7.
  @Override
  public Object getMaxOrderId(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT MAX(orderId) FROM ReadList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // On an empty table MAX returns one row holding NULL, so moveToFirst succeeds and the
          // result comes from getInt on a NULL column, not from the else branch.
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

  // Emits up to limit lists taken from the front of the orderId ordering; for example, with five
  // rows and limit 3, the three lowest orderIds are returned.
  @Override
  public Flow<List<ReadList>> getTopReadLists(final int limit) {
    // The limit is a bound parameter; 0 yields an empty list, and a negative value lifts the limit
    // entirely under SQLite's LIMIT rules.
    final String _sql = "SELECT * FROM ReadList ORDER BY orderId LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound once, so later changes to the table re-run the query with the same cap.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ReadList"}, new Callable<List<ReadList>>() {
      @Override
      @NonNull
      public List<ReadList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfListUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "listUUID");
          final int _cursorIndexOfListDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "listDesc");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<ReadList> _result = new ArrayList<ReadList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final String _tmpListUUID;
            _tmpListUUID = _cursor.getString(_cursorIndexOfListUUID);
            final String _tmpListDesc;
            if (_cursor.isNull(_cursorIndexOfListDesc)) {
              _tmpListDesc = null;
            } else {
              _tmpListDesc = _cursor.getString(_cursorIndexOfListDesc);
            }
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new ReadList(_tmpId,_tmpEnable,_tmpListName,_tmpListUUID,_tmpListDesc,_tmpCoverImg,_tmpOrderId);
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

  // Returns an empty list because every ReadList column maps directly to a long, int or String and
  // needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
