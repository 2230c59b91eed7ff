/*
 * Maps rows of the CoverSet table to CoverSet objects and back through Room, so callers never
 * touch SQL or cursors directly. List reads are returned as Flows that Room re-runs whenever the
 * CoverSet table changes, while single-row reads, counts and writes are suspend calls run through
 * CoroutinesRoom.execute. Writes go either through entity adapters, which bind every column of a
 * CoverSet, or through reusable shared statements that change one column or delete by one key.
 * Every write is wrapped in an explicit begin, mark-successful, end transaction, so a thrown
 * exception rolls the change back. Each read releases its RoomSQLiteQuery exactly once: in finally
 * for one-shot reads, and in the Callable's finalize for Flows, because those re-run the same
 * query.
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
import com.mivavan.app.data.entities.CoverSet;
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
 * Room implementation of CoverSetDao over one RoomDatabase. All statements and adapters are built
 * once in the constructor and then shared by every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoverSetDao_Impl implements CoverSetDao {
  // Database that every adapter, statement and query below runs against. It is also the owner of
  // the transactions opened by the write methods.
  private final RoomDatabase __db;

  // Writes whole CoverSet rows with INSERT OR REPLACE. It is used by both the single and the list
  // insert.
  private final EntityInsertionAdapter<CoverSet> __insertionAdapterOfCoverSet;

  // Deletes rows by id only. The other fields of the passed CoverSet play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<CoverSet> __deletionAdapterOfCoverSet;

  // Rewrites all five columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<CoverSet> __updateAdapterOfCoverSet;

  // Reused UPDATE statement for moving one row to a new orderId. It must be acquired and released
  // around each use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCoverSetOrder;

  // Reused UPDATE statement that sets only titleAlign for one id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCoverSetTitleAlign;

  // Reused UPDATE statement that sets only folderName for one id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCoverSetFolder;

  // Reused DELETE statement keyed on uuid. It removes every row carrying that uuid, if more than
  // one exists.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCoverSetByUuid;

  // Reused DELETE statement keyed on id. Unlike the deletion adapter, it needs only the number and
  // not a CoverSet.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCoverSetById;

  // Reused DELETE statement that removes every CoverSet in one folder at once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCoverSetsByFolder;

  // Builds every adapter and shared statement up front. Each one only holds the SQL text and the
  // database here; compiling the statement happens when it is first used.
  public CoverSetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoverSet = new EntityInsertionAdapter<CoverSet>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity created with id 0 lets SQLite
        // assign the key. Any other id is written as given. For example, id 7 replaces an existing
        // row that conflicts with it, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `CoverSet` (`id`,`uuid`,`folderName`,`titleAlign`,`orderId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CoverSet entity) {
        // The raw id is bound here even when it is 0; the nullif in the SQL does the 0-to-NULL
        // conversion, not this code.
        statement.bindLong(1, entity.getId());
        // uuid is bound without a null check, so the entity's uuid is expected never to be null.
        // folderName and titleAlign below are the only columns written as NULL.
        statement.bindString(2, entity.getUuid());
        // A null folderName is stored as SQL NULL, not as text. getRootCoverSets and
        // getCoverSetsByFolder rely on that difference.
        if (entity.getFolderName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFolderName());
        }
        if (entity.getTitleAlign() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitleAlign());
        }
        // orderId is the sort key for every list query in this DAO.
        statement.bindLong(5, entity.getOrderId());
      }
    };
    this.__deletionAdapterOfCoverSet = new EntityDeletionOrUpdateAdapter<CoverSet>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The single placeholder is the entity's id. A CoverSet whose id matches no row deletes
        // nothing and raises no error.
        return "DELETE FROM `CoverSet` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CoverSet entity) {
        // Only the primary key is bound, so a stale copy of the entity still deletes the current
        // row with the same id.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCoverSet = new EntityDeletionOrUpdateAdapter<CoverSet>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement; with the transaction around
        // the call, it then rolls back. The WHERE clause selects the row by id, and a missing id
        // updates nothing.
        return "UPDATE OR ABORT `CoverSet` SET `id` = ?,`uuid` = ?,`folderName` = ?,`titleAlign` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CoverSet entity) {
        // Parameter 1 sets id and parameter 6 finds the row. Both come from the same getId(), so
        // this update can never move a row to a new id.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUuid());
        if (entity.getFolderName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFolderName());
        }
        if (entity.getTitleAlign() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitleAlign());
        }
        statement.bindLong(5, entity.getOrderId());
        // Sixth parameter: the id used by the WHERE clause, which matches the value written in the
        // first one.
        statement.bindLong(6, entity.getId());
      }
    };
    // Each shared statement is compiled once and handed out by acquire(). Callers must release()
    // it afterwards so the next call can reuse it.
    this.__preparedStmtOfUpdateCoverSetOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new orderId and placeholder 2 is the id. updateCoverSetOrder binds
        // them in that order.
        final String _query = "UPDATE CoverSet SET orderId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCoverSetTitleAlign = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the alignment text and placeholder 2 is the id of the row to change.
        final String _query = "UPDATE CoverSet SET titleAlign = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCoverSetFolder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the folder name and placeholder 2 is the id.
        final String _query = "UPDATE CoverSet SET folderName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCoverSetByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches uuid exactly; there is no LIKE here, unlike searchCoverSets.
        final String _query = "DELETE FROM CoverSet WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCoverSetById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same effect as the deletion adapter, but the caller passes just the id.
        final String _query = "DELETE FROM CoverSet WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCoverSetsByFolder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An equality test never matches NULL, so rows with no folder are never deleted by this
        // statement.
        final String _query = "DELETE FROM CoverSet WHERE folderName = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<CoverSet>> getAllCoverSets() {
    // Returns every row in ascending orderId. Rows that share an orderId come out in whatever
    // order SQLite yields.
    final String _sql = "SELECT * FROM CoverSet ORDER BY orderId";
    // The second argument is the number of placeholders, zero here. acquire may hand back a pooled
    // query object, which must later be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The String array names the tables to watch: any committed change to CoverSet makes the Flow
    // run call() again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CoverSet"}, new Callable<List<CoverSet>>() {
      @Override
      @NonNull
      public List<CoverSet> call() throws Exception {
        // Runs on each emission of the Flow. The same bound statement is reused every time, which
        // is why it is released only in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // immediately instead of returning wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfTitleAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAlign");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // getCount() pre-sizes the list to the row count. An empty table yields an empty list,
          // never null.
          final List<CoverSet> _result = new ArrayList<CoverSet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoverSet _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpFolderName;
            // isNull is checked first so that a NULL folderName maps to a Java null rather than to
            // a string.
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpTitleAlign;
            if (_cursor.isNull(_cursorIndexOfTitleAlign)) {
              _tmpTitleAlign = null;
            } else {
              _tmpTitleAlign = _cursor.getString(_cursorIndexOfTitleAlign);
            }
            final int _tmpOrderId;
            // orderId is read as int while id is read as long, matching the CoverSet constructor
            // arguments.
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Constructor argument order is id, uuid, folderName, titleAlign, orderId, the same
            // order as the columns in the insert SQL.
            _item = new CoverSet(_tmpId,_tmpUuid,_tmpFolderName,_tmpTitleAlign,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even if reading a row throws. The query object
          // itself stays alive for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the Callable is finalized, because the Flow may run
        // call() many times with the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<CoverSet>> getCoverSetsByOrder() {
    // Same SQL and mapping as getAllCoverSets, so the two Flows always emit equal lists.
    final String _sql = "SELECT * FROM CoverSet ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CoverSet"}, new Callable<List<CoverSet>>() {
      @Override
      @NonNull
      public List<CoverSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfTitleAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAlign");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<CoverSet> _result = new ArrayList<CoverSet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoverSet _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpTitleAlign;
            if (_cursor.isNull(_cursorIndexOfTitleAlign)) {
              _tmpTitleAlign = null;
            } else {
              _tmpTitleAlign = _cursor.getString(_cursorIndexOfTitleAlign);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new CoverSet(_tmpId,_tmpUuid,_tmpFolderName,_tmpTitleAlign,_tmpOrderId);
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
  public Flow<List<CoverSet>> getCoverSetsByAlign(final String align) {
    // Only rows whose titleAlign equals the argument exactly are returned. Rows with a NULL
    // titleAlign never match the equality test.
    final String _sql = "SELECT * FROM CoverSet WHERE titleAlign = ? ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, when the Flow is created. Each later re-run uses this same
    // value.
    _statement.bindString(_argIndex, align);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CoverSet"}, new Callable<List<CoverSet>>() {
      @Override
      @NonNull
      public List<CoverSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfTitleAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAlign");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<CoverSet> _result = new ArrayList<CoverSet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoverSet _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpTitleAlign;
            if (_cursor.isNull(_cursorIndexOfTitleAlign)) {
              _tmpTitleAlign = null;
            } else {
              _tmpTitleAlign = _cursor.getString(_cursorIndexOfTitleAlign);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new CoverSet(_tmpId,_tmpUuid,_tmpFolderName,_tmpTitleAlign,_tmpOrderId);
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
  public Object getCoverSetByUuid(final String uuid, final Continuation<? super CoverSet> $completion) {
    // Looks up a single row by exact uuid. If several rows share the uuid, only the first one the
    // cursor yields is returned.
    final String _sql = "SELECT * FROM CoverSet WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    // The signal lets CoroutinesRoom cancel the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened, because this is a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CoverSet>() {
      @Override
      @Nullable
      public CoverSet call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfTitleAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAlign");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final CoverSet _result;
          // An empty result gives null instead of an exception, which is why call() is marked
          // Nullable.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpTitleAlign;
            if (_cursor.isNull(_cursorIndexOfTitleAlign)) {
              _tmpTitleAlign = null;
            } else {
              _tmpTitleAlign = _cursor.getString(_cursorIndexOfTitleAlign);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new CoverSet(_tmpId,_tmpUuid,_tmpFolderName,_tmpTitleAlign,_tmpOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, since this query never executes again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCoverSetById(final long id, final Continuation<? super CoverSet> $completion) {
    // Looks up one row by primary key and returns null when the id does not exist.
    final String _sql = "SELECT * FROM CoverSet WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long, so no 0-to-NULL conversion happens on reads. Looking up id 0 just
    // finds no row unless one is stored with that id.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CoverSet>() {
      @Override
      @Nullable
      public CoverSet call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfTitleAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAlign");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final CoverSet _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpTitleAlign;
            if (_cursor.isNull(_cursorIndexOfTitleAlign)) {
              _tmpTitleAlign = null;
            } else {
              _tmpTitleAlign = _cursor.getString(_cursorIndexOfTitleAlign);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new CoverSet(_tmpId,_tmpUuid,_tmpFolderName,_tmpTitleAlign,_tmpOrderId);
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
  public Flow<List<CoverSet>> searchCoverSets(final String searchTerm) {
    // Substring match on either uuid or folderName. For example, the term "ab" becomes the pattern
    // '%ab%' and matches a uuid "xaby" or a folder "Tab". Any % or _ inside the term acts as a
    // wildcard, and a NULL folderName can still match through uuid.
    final String _sql = "SELECT * FROM CoverSet WHERE uuid LIKE '%' || ? || '%' OR folderName LIKE '%' || ? || '%' ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same term fills both placeholders; they are indexed separately, so it must be bound
    // twice.
    _statement.bindString(_argIndex, searchTerm);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchTerm);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CoverSet"}, new Callable<List<CoverSet>>() {
      @Override
      @NonNull
      public List<CoverSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfTitleAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAlign");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<CoverSet> _result = new ArrayList<CoverSet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoverSet _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpTitleAlign;
            if (_cursor.isNull(_cursorIndexOfTitleAlign)) {
              _tmpTitleAlign = null;
            } else {
              _tmpTitleAlign = _cursor.getString(_cursorIndexOfTitleAlign);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new CoverSet(_tmpId,_tmpUuid,_tmpFolderName,_tmpTitleAlign,_tmpOrderId);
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
  public Flow<List<CoverSet>> getCoverSetsByFolder(final String folderName) {
    // Exact folder match in orderId order. It cannot return root sets, because an equality test
    // never matches NULL; getRootCoverSets covers those.
    final String _sql = "SELECT * FROM CoverSet WHERE folderName = ? ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, folderName);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CoverSet"}, new Callable<List<CoverSet>>() {
      @Override
      @NonNull
      public List<CoverSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfTitleAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAlign");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<CoverSet> _result = new ArrayList<CoverSet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoverSet _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpTitleAlign;
            if (_cursor.isNull(_cursorIndexOfTitleAlign)) {
              _tmpTitleAlign = null;
            } else {
              _tmpTitleAlign = _cursor.getString(_cursorIndexOfTitleAlign);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new CoverSet(_tmpId,_tmpUuid,_tmpFolderName,_tmpTitleAlign,_tmpOrderId);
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
  public Flow<List<CoverSet>> getRootCoverSets() {
    // Treats both a NULL folderName and an empty one as no folder. That makes this query the
    // complement of the named-folder lookups.
    final String _sql = "SELECT * FROM CoverSet WHERE folderName IS NULL OR folderName = '' ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CoverSet"}, new Callable<List<CoverSet>>() {
      @Override
      @NonNull
      public List<CoverSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfTitleAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAlign");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<CoverSet> _result = new ArrayList<CoverSet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoverSet _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpTitleAlign;
            if (_cursor.isNull(_cursorIndexOfTitleAlign)) {
              _tmpTitleAlign = null;
            } else {
              _tmpTitleAlign = _cursor.getString(_cursorIndexOfTitleAlign);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new CoverSet(_tmpId,_tmpUuid,_tmpFolderName,_tmpTitleAlign,_tmpOrderId);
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
  public Object getCoverSetCountByFolder(final String folderName, final Continuation<? super Integer> $completion) {
    // Counts the rows in one folder. For the same NULL-equality reason, it cannot count root sets.
    final String _sql = "SELECT COUNT(*) FROM CoverSet WHERE folderName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, folderName);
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
            // COUNT(*) always yields exactly one row, so column 0 holds the count.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback for a cursor with no row; this makes the result 0 rather than null.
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
  public Object insertCoverSet(final CoverSet coverSet, final Continuation<? super Unit> $completion) {
    // true asks CoroutinesRoom to run the callable as a write, in the transaction context. The
    // explicit transaction below then groups the statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCoverSet.insert(coverSet);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCoverSets(final List<CoverSet> coverSets, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every item in the list is inserted within one transaction. If any insert fails, none
          // of the list is kept.
          __insertionAdapterOfCoverSet.insert(coverSets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCoverSet(final CoverSet coverSet, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE for this entity. handle returns the number of changed rows, and that
          // count is not passed back to the caller.
          __updateAdapterOfCoverSet.handle(coverSet);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCoverSets(final List<CoverSet> coverSets, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates each entity in turn inside one transaction. An abort on any row rolls back all
          // of them.
          __updateAdapterOfCoverSet.handleMultiple(coverSets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCoverSetOrder(final long id, final int orderId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared statement. The outer finally hands it back even if binding or execution
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoverSetOrder.acquire();
        int _argIndex = 1;
        // Arguments are bound before the transaction opens. Binding does not touch the database,
        // so the order of these steps does not matter for rollback.
        _stmt.bindLong(_argIndex, orderId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Zero affected rows, when the id is missing, is not an error and is not reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing here, outside the transaction's finally, returns the statement after the
          // transaction has ended either way.
          __preparedStmtOfUpdateCoverSetOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCoverSetTitleAlign(final long id, final String align, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoverSetTitleAlign.acquire();
        int _argIndex = 1;
        // The alignment text goes in placeholder 1, to match the SET clause.
        _stmt.bindString(_argIndex, align);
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
          __preparedStmtOfUpdateCoverSetTitleAlign.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCoverSetFolder(final long id, final String folderName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoverSetFolder.acquire();
        int _argIndex = 1;
        // The folder name is bound as a string. Moving a set to the root through this method
        // therefore writes text, not NULL.
        _stmt.bindString(_argIndex, folderName);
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
          __preparedStmtOfUpdateCoverSetFolder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCoverSet(final CoverSet coverSet, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete by id from the entity. handle's row count is discarded here as well.
          __deletionAdapterOfCoverSet.handle(coverSet);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCoverSets(final List<CoverSet> coverSets, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows are deleted in one transaction, so a failure partway leaves every row in
          // place.
          __deletionAdapterOfCoverSet.handleMultiple(coverSets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCoverSetByUuid(final String uuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoverSetByUuid.acquire();
        int _argIndex = 1;
        // The uuid is bound to the sole placeholder. All rows with that uuid are removed at once.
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
          __preparedStmtOfDeleteCoverSetByUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCoverSetById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoverSetById.acquire();
        int _argIndex = 1;
        // Deletes by primary key without needing a loaded CoverSet.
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
          __preparedStmtOfDeleteCoverSetById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCoverSetsByFolder(final String folderName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoverSetsByFolder.acquire();
        int _argIndex = 1;
        // Removes every set in the named folder in a single statement, and therefore in one
        // transaction.
        _stmt.bindString(_argIndex, folderName);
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
          __preparedStmtOfDeleteCoverSetsByFolder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCoverSetCount(final Continuation<? super Integer> $completion) {
    // Total number of CoverSet rows; it returns 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM CoverSet";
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

  @Override
  public Object getMaxOrderId(final Continuation<? super Integer> $completion) {
    // MAX over an empty table returns one row holding NULL, so this yields null rather than 0. For
    // example, orderIds 0, 3 and 5 give 5, while no rows give null.
    final String _sql = "SELECT MAX(orderId) FROM CoverSet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Checking isNull first is what lets an empty table produce null instead of getInt's
            // value for NULL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // Reached only if the cursor has no row, which MAX without GROUP BY does not produce.
            // It keeps the result null in that case.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters, because every column maps directly to a long, int or
    // String.
    return Collections.emptyList();
  }
}
