/*
 * Gives the app's Room database typed access to the WebDAVServer table. Each row is a saved server
 * entry with an id, a serverID, name, host, credentials, a last-connect time and an
 * isLastConnected flag. Reads bind a RoomSQLiteQuery, walk a Cursor and rebuild each row into a
 * WebDAVServer, either once inside a suspend call or again on every table change inside a Flow.
 * Writes go through entity adapters or cached single-statement SQL, each in its own transaction,
 * so a thrown exception rolls the change back. All members share the one RoomDatabase given to the
 * constructor.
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
import com.mivavan.app.data.entities.WebDAVServer;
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
 * Each method either returns a cold Flow that re-queries whenever the table is invalidated, or
 * uses the Kotlin suspend form. In the suspend form the trailing Continuation receives the value,
 * and the Object return is either that value or the coroutine-suspended marker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebDAVServerDao_Impl implements WebDAVServerDao {
  // The database that every query, statement and transaction in this class runs against. Flow
  // observers also register their table invalidation tracking with it.
  private final RoomDatabase __db;

  // Writes whole WebDAVServer rows with INSERT OR REPLACE. An entity whose key clashes with an
  // existing row therefore deletes the old row and inserts the new one, instead of failing.
  private final EntityInsertionAdapter<WebDAVServer> __insertionAdapterOfWebDAVServer;

  // Deletes by primary key only. Every other field of the passed entity is ignored, so a stale
  // copy still removes the row that has the same id.
  private final EntityDeletionOrUpdateAdapter<WebDAVServer> __deletionAdapterOfWebDAVServer;

  // Overwrites every column of the row whose id matches the entity's id. Fields that are null in
  // the entity are written as NULL, not kept from the stored row.
  private final EntityDeletionOrUpdateAdapter<WebDAVServer> __updateAdapterOfWebDAVServer;

  // Each of these wraps one fixed SQL string in a reusable compiled statement. The write methods
  // acquire it, bind their parameters, execute it, and release it in a finally block, so the next
  // call can reuse it even after a failure.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWebDAVServerById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWebDAVServerByServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWebDAVServerByName;

  // Touches only lastConnectTime, the column that every list query sorts by.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastConnectTime;

  // Sets the flag of one row by id to a caller-chosen integer.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastConnected;

  // Works as a pair with the set-last-connected statement below. Clearing every flag and then
  // setting it by serverID leaves only the matching rows flagged, but the two run as separate
  // calls in separate transactions.
  private final SharedSQLiteStatement __preparedStmtOfClearAllLastConnected;

  // Flags rows by serverID rather than by id.
  private final SharedSQLiteStatement __preparedStmtOfSetLastConnected;

  // The four statements from here down each edit a single text column of one row, keyed by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWebDAVServerName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebDAVServerHost;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebDAVServerUsername;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebDAVServerPassword;

  // Only SQL text and binding rules are set up here. The adapters and shared statements compile
  // their SQL when first acquired, so constructing this class does no database work.
  public WebDAVServerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // One adapter instance serves both insert methods. A list insert reuses the same compiled
    // statement once per entity.
    this.__insertionAdapterOfWebDAVServer = new EntityInsertionAdapter<WebDAVServer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so for an auto-assigned integer key the
        // database picks the key of a new row. For example, an entity with id 0 gets a fresh id,
        // while an entity with id 7 targets row 7 and, under OR REPLACE, replaces that row if it
        // exists.
        return "INSERT OR REPLACE INTO `WebDAVServer` (`id`,`isLastConnected`,`serverID`,`name`,`host`,`username`,`password`,`lastConnectTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebDAVServer entity) {
        // Parameter positions follow the column list above: 1 id, 2 isLastConnected, 3 serverID, 4
        // name, 5 host, 6 username, 7 password, 8 lastConnectTime. Reordering either side alone
        // writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // The int flag is widened to long for binding, so 0, 1 or any other int is stored
        // unchanged.
        statement.bindLong(2, entity.isLastConnected());
        // serverID is bound without a null check and read back without one, so the code treats it
        // as always present, unlike the five text columns that follow.
        statement.bindString(3, entity.getServerID());
        // Nullable text columns are bound explicitly as NULL, since every placeholder must receive
        // a value. An absent field is stored as SQL NULL and comes back as Java null when read.
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getHost() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHost());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUsername());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPassword());
        }
        if (entity.getLastConnectTime() == null) {
          statement.bindNull(8);
        } else {
          // lastConnectTime is stored as text, so every ORDER BY lastConnectTime below compares
          // strings, not numbers or parsed times.
          statement.bindString(8, entity.getLastConnectTime());
        }
      }
    };
    // Used by both entity-delete methods. The count that handle returns is dropped by them.
    this.__deletionAdapterOfWebDAVServer = new EntityDeletionOrUpdateAdapter<WebDAVServer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches only on id, the same condition the update adapter uses.
        return "DELETE FROM `WebDAVServer` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebDAVServer entity) {
        // Only the id is read from the entity, so the other fields may hold anything.
        statement.bindLong(1, entity.getId());
      }
    };
    // Shared by the single and list update methods. Its SQL names all eight columns, so a partial
    // edit must go through the single-column statements instead.
    this.__updateAdapterOfWebDAVServer = new EntityDeletionOrUpdateAdapter<WebDAVServer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The calling methods
        // then end the transaction without marking it successful, so earlier work in the same
        // transaction is rolled back too.
        return "UPDATE OR ABORT `WebDAVServer` SET `id` = ?,`isLastConnected` = ?,`serverID` = ?,`name` = ?,`host` = ?,`username` = ?,`password` = ?,`lastConnectTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebDAVServer entity) {
        // Positions 1 to 8 mirror the insert binding. Position 9 feeds the WHERE clause.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.isLastConnected());
        statement.bindString(3, entity.getServerID());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getHost() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHost());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUsername());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPassword());
        }
        if (entity.getLastConnectTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastConnectTime());
        }
        // The WHERE id is bound from the same getId as SET id, so an update never moves a row to a
        // new key. An entity whose id matches no row changes nothing and raises no error.
        statement.bindLong(9, entity.getId());
      }
    };
    // Same SQL as the deletion adapter, but it takes a bare id, so callers need no full entity.
    this.__preparedStmtOfDeleteWebDAVServerById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The parameter is bound fresh on each call, so the single cached statement serves every
        // id.
        final String _query = "DELETE FROM WebDAVServer WHERE id = ?";
        return _query;
      }
    };
    // Removes every row whose serverID equals the argument, however many there are.
    this.__preparedStmtOfDeleteWebDAVServerByServerId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WebDAVServer WHERE serverID = ?";
        return _query;
      }
    };
    // This class enforces no uniqueness on name, so every row sharing the name is removed. A row
    // with a NULL name never matches, because NULL = ? is never true.
    this.__preparedStmtOfDeleteWebDAVServerByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WebDAVServer WHERE name = ?";
        return _query;
      }
    };
    // Writes only the time. The flag and the other columns keep their values.
    this.__preparedStmtOfUpdateLastConnectTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slot 1 is the new time and slot 2 is the id. The method below binds them in that order.
        final String _query = "UPDATE WebDAVServer SET lastConnectTime = ? WHERE id = ?";
        return _query;
      }
    };
    // Stores whatever integer the caller passes. Only rows holding exactly 1 are seen by the
    // last-connected query and its count.
    this.__preparedStmtOfUpdateLastConnected = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebDAVServer SET isLastConnected = ? WHERE id = ?";
        return _query;
      }
    };
    // Takes no parameters, so the method that uses it binds nothing before executing.
    this.__preparedStmtOfClearAllLastConnected = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row is written, including rows already at 0.
        final String _query = "UPDATE WebDAVServer SET isLastConnected = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastConnected = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keyed by serverID rather than id, unlike the per-row flag update above.
        final String _query = "UPDATE WebDAVServer SET isLastConnected = 1 WHERE serverID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWebDAVServerName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slot 1 takes the new name and slot 2 the id, the same layout as the three statements
        // after it.
        final String _query = "UPDATE WebDAVServer SET name = ? WHERE id = ?";
        return _query;
      }
    };
    // Replaces host only. Name, credentials, flag and time stay as stored.
    this.__preparedStmtOfUpdateWebDAVServerHost = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebDAVServer SET host = ? WHERE id = ?";
        return _query;
      }
    };
    // Replaces username only, leaving the password as it was.
    this.__preparedStmtOfUpdateWebDAVServerUsername = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebDAVServer SET username = ? WHERE id = ?";
        return _query;
      }
    };
    // Replaces password only, with the text exactly as passed.
    this.__preparedStmtOfUpdateWebDAVServerPassword = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebDAVServer SET password = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Streams every row, newest lastConnectTime first. SQLite treats NULL as smaller than any value,
  // so DESC puts rows that were never stamped at the end.
  @Override
  public Flow<List<WebDAVServer>> getAllWebDAVServers() {
    // Because the column holds text, order is by character comparison. Stored values "9" and "10"
    // list "9" first under DESC, so times sort chronologically only when their string form sorts
    // that way.
    final String _sql = "SELECT * FROM WebDAVServer ORDER BY lastConnectTime DESC";
    // The query object is acquired once, outside the callable, and reused on every re-run of the
    // Flow. It has no parameters here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the read outside a transaction. The table array lists what to watch, so any
    // insert, update or delete on WebDAVServer makes the Flow run call again and emit a fresh
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebDAVServer"}, new Callable<List<WebDAVServer>>() {
      @Override
      @NonNull
      public List<WebDAVServer> call() throws Exception {
        // Each run opens a new cursor over the same statement. The null argument passes no
        // cancellation signal, so a run already in progress is not cut short by one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not assumed from SELECT *. They
          // stay correct if the table's column order differs, and a missing column throws instead
          // of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectTime");
          // getCount sizes the list up front. An empty table yields an empty list, never null.
          final List<WebDAVServer> _result = new ArrayList<WebDAVServer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebDAVServer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsLastConnected;
            // The flag is read as a plain int, so a stored 2 comes back as 2, not as true.
            _tmpIsLastConnected = _cursor.getInt(_cursorIndexOfIsLastConnected);
            final String _tmpServerID;
            // Read without an isNull guard, matching the unguarded write of serverID.
            _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
            final String _tmpName;
            // isNull is checked before getString, so an absent value becomes null explicitly
            // rather than depending on how the cursor reports NULL.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpLastConnectTime;
            if (_cursor.isNull(_cursorIndexOfLastConnectTime)) {
              _tmpLastConnectTime = null;
            } else {
              _tmpLastConnectTime = _cursor.getString(_cursorIndexOfLastConnectTime);
            }
            // Arguments follow the entity constructor's order, which matches the column order of
            // the insert statement.
            _item = new WebDAVServer(_tmpId,_tmpIsLastConnected,_tmpServerID,_tmpName,_tmpHost,_tmpUsername,_tmpPassword,_tmpLastConnectTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping throws. The statement stays
          // usable for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query goes back to Room's pool only when this callable is garbage-collected,
        // because the Flow may call it any number of times before then.
        _statement.release();
      }
    });
  }

  // Same mapping as the full list, filtered by the WHERE clause below.
  @Override
  public Flow<List<WebDAVServer>> getConnectedWebDAVServers() {
    // Rows with a NULL lastConnectTime are left out. The result is the full list minus entries
    // never given a time by updateLastConnectTime or by an insert that carried one.
    final String _sql = "SELECT * FROM WebDAVServer WHERE lastConnectTime IS NOT NULL ORDER BY lastConnectTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebDAVServer"}, new Callable<List<WebDAVServer>>() {
      @Override
      @NonNull
      public List<WebDAVServer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectTime");
          // When no row has a time yet, the cursor is empty and an empty list is emitted.
          final List<WebDAVServer> _result = new ArrayList<WebDAVServer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebDAVServer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsLastConnected;
            _tmpIsLastConnected = _cursor.getInt(_cursorIndexOfIsLastConnected);
            final String _tmpServerID;
            _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpLastConnectTime;
            if (_cursor.isNull(_cursorIndexOfLastConnectTime)) {
              _tmpLastConnectTime = null;
            } else {
              _tmpLastConnectTime = _cursor.getString(_cursorIndexOfLastConnectTime);
            }
            _item = new WebDAVServer(_tmpId,_tmpIsLastConnected,_tmpServerID,_tmpName,_tmpHost,_tmpUsername,_tmpPassword,_tmpLastConnectTime);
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

  // Emits the flagged rows, re-queried on every table change, so a clear followed by a set can be
  // seen as two separate emissions.
  @Override
  public Flow<List<WebDAVServer>> getLastConnectedServers() {
    // Only rows whose flag is exactly 1 pass. A row set to 2 through updateLastConnected is
    // excluded even though it is non-zero, and several rows pass if more than one is flagged.
    final String _sql = "SELECT * FROM WebDAVServer WHERE isLastConnected = 1 ORDER BY lastConnectTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebDAVServer"}, new Callable<List<WebDAVServer>>() {
      @Override
      @NonNull
      public List<WebDAVServer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectTime");
          final List<WebDAVServer> _result = new ArrayList<WebDAVServer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebDAVServer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsLastConnected;
            _tmpIsLastConnected = _cursor.getInt(_cursorIndexOfIsLastConnected);
            final String _tmpServerID;
            _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpLastConnectTime;
            if (_cursor.isNull(_cursorIndexOfLastConnectTime)) {
              _tmpLastConnectTime = null;
            } else {
              _tmpLastConnectTime = _cursor.getString(_cursorIndexOfLastConnectTime);
            }
            _item = new WebDAVServer(_tmpId,_tmpIsLastConnected,_tmpServerID,_tmpName,_tmpHost,_tmpUsername,_tmpPassword,_tmpLastConnectTime);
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

  // One-shot lookup by serverID that suspends until the row has been read.
  @Override
  public Object getWebDAVServerByServerId(final String serverId, final Continuation<? super WebDAVServer> $completion) {
    final String _sql = "SELECT * FROM WebDAVServer WHERE serverID = ?";
    // Acquired with one argument slot, which holds the serverID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, serverId);
    // The signal lets cancelling the calling coroutine abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the Flows, this runs the callable once and resumes $completion with its value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebDAVServer>() {
      @Override
      @Nullable
      public WebDAVServer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectTime");
          final WebDAVServer _result;
          // Only the first row is mapped. With no ORDER BY, which row comes first when several
          // share the serverID is left to SQLite.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsLastConnected;
            _tmpIsLastConnected = _cursor.getInt(_cursorIndexOfIsLastConnected);
            final String _tmpServerID;
            _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpLastConnectTime;
            if (_cursor.isNull(_cursorIndexOfLastConnectTime)) {
              _tmpLastConnectTime = null;
            } else {
              _tmpLastConnectTime = _cursor.getString(_cursorIndexOfLastConnectTime);
            }
            _result = new WebDAVServer(_tmpId,_tmpIsLastConnected,_tmpServerID,_tmpName,_tmpHost,_tmpUsername,_tmpPassword,_tmpLastConnectTime);
          } else {
            // No match gives null, as the @Nullable return allows, so callers must handle absence.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in finalize, because this statement is used exactly once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // id is the key the update and delete adapters use, so this matches at most one row.
  @Override
  public Object getWebDAVServerById(final long id, final Continuation<? super WebDAVServer> $completion) {
    final String _sql = "SELECT * FROM WebDAVServer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs once with cancellation, like the serverID lookup, and returns the mapped row or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebDAVServer>() {
      @Override
      @Nullable
      public WebDAVServer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectTime");
          final WebDAVServer _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsLastConnected;
            _tmpIsLastConnected = _cursor.getInt(_cursorIndexOfIsLastConnected);
            final String _tmpServerID;
            _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpLastConnectTime;
            if (_cursor.isNull(_cursorIndexOfLastConnectTime)) {
              _tmpLastConnectTime = null;
            } else {
              _tmpLastConnectTime = _cursor.getString(_cursorIndexOfLastConnectTime);
            }
            _result = new WebDAVServer(_tmpId,_tmpIsLastConnected,_tmpServerID,_tmpName,_tmpHost,_tmpUsername,_tmpPassword,_tmpLastConnectTime);
          } else {
            // Null when no row has the id, for example after deleteWebDAVServerById has removed
            // it.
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

  // Lookup by name. If several rows share the name, only the first that SQLite returns is mapped
  // and the rest are dropped.
  @Override
  public Object getWebDAVServerByName(final String name, final Continuation<? super WebDAVServer> $completion) {
    final String _sql = "SELECT * FROM WebDAVServer WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Plain equality under SQLite's default BINARY collation, so case must match exactly.
    // searchWebDAVServers covers partial or case-differing text.
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebDAVServer>() {
      @Override
      @Nullable
      public WebDAVServer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectTime");
          final WebDAVServer _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsLastConnected;
            _tmpIsLastConnected = _cursor.getInt(_cursorIndexOfIsLastConnected);
            final String _tmpServerID;
            _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpLastConnectTime;
            if (_cursor.isNull(_cursorIndexOfLastConnectTime)) {
              _tmpLastConnectTime = null;
            } else {
              _tmpLastConnectTime = _cursor.getString(_cursorIndexOfLastConnectTime);
            }
            _result = new WebDAVServer(_tmpId,_tmpIsLastConnected,_tmpServerID,_tmpName,_tmpHost,_tmpUsername,_tmpPassword,_tmpLastConnectTime);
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

  // Lookup by host with the same first-row rule as the name lookup. Any difference in the stored
  // text, such as a trailing slash, misses the row.
  @Override
  public Object getWebDAVServerByHost(final String host, final Continuation<? super WebDAVServer> $completion) {
    final String _sql = "SELECT * FROM WebDAVServer WHERE host = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, host);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebDAVServer>() {
      @Override
      @Nullable
      public WebDAVServer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectTime");
          final WebDAVServer _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsLastConnected;
            _tmpIsLastConnected = _cursor.getInt(_cursorIndexOfIsLastConnected);
            final String _tmpServerID;
            _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpLastConnectTime;
            if (_cursor.isNull(_cursorIndexOfLastConnectTime)) {
              _tmpLastConnectTime = null;
            } else {
              _tmpLastConnectTime = _cursor.getString(_cursorIndexOfLastConnectTime);
            }
            _result = new WebDAVServer(_tmpId,_tmpIsLastConnected,_tmpServerID,_tmpName,_tmpHost,_tmpUsername,_tmpPassword,_tmpLastConnectTime);
          } else {
            // Null when no stored host equals the argument exactly.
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

  // Caps the sorted list. With five rows and a limit of 3, the three rows with the greatest
  // lastConnectTime strings are emitted, and the cut is recomputed on every table change. In
  // SQLite a limit of 0 gives an empty list and a negative limit gives no cap.
  @Override
  public Flow<List<WebDAVServer>> getRecentWebDAVServers(final int limit) {
    final String _sql = "SELECT * FROM WebDAVServer ORDER BY lastConnectTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to long for binding and stays fixed for the lifetime of the
    // returned Flow.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebDAVServer"}, new Callable<List<WebDAVServer>>() {
      @Override
      @NonNull
      public List<WebDAVServer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectTime");
          final List<WebDAVServer> _result = new ArrayList<WebDAVServer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebDAVServer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsLastConnected;
            _tmpIsLastConnected = _cursor.getInt(_cursorIndexOfIsLastConnected);
            final String _tmpServerID;
            _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpLastConnectTime;
            if (_cursor.isNull(_cursorIndexOfLastConnectTime)) {
              _tmpLastConnectTime = null;
            } else {
              _tmpLastConnectTime = _cursor.getString(_cursorIndexOfLastConnectTime);
            }
            _item = new WebDAVServer(_tmpId,_tmpIsLastConnected,_tmpServerID,_tmpName,_tmpHost,_tmpUsername,_tmpPassword,_tmpLastConnectTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as the other Flows, so the bound limit lives as long as the Flow's
        // callable.
        _statement.release();
      }
    });
  }

  // true asks Room to run the block as a write on its transaction executor. The result is the id
  // of the inserted row.
  @Override
  public Object insertWebDAVServer(final WebDAVServer webDAVServer, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, mark successful, end: if the insert throws, setTransactionSuccessful is skipped
        // and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted row. With id 0 that is the newly assigned id. When
          // OR REPLACE replaced an existing row, it is the id of the replacement.
          final Long _result = __insertionAdapterOfWebDAVServer.insertAndReturnId(webDAVServer);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Bulk insert that returns one id per entity.
  @Override
  public Object insertWebDAVServers(final List<WebDAVServer> webDAVServers, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the order of the input list. All inserts share one transaction, so a
          // failure part-way stores none of them.
          final List<Long> _result = __insertionAdapterOfWebDAVServer.insertAndReturnIdsList(webDAVServers);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites one stored row with the entity's full contents.
  @Override
  public Object updateWebDAVServer(final WebDAVServer webDAVServer, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the update adapter once and its changed-row count is discarded, so
          // updating a missing row completes normally.
          __updateAdapterOfWebDAVServer.handle(webDAVServer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Bulk form of the full-row update.
  @Override
  public Object updateWebDAVServers(final List<WebDAVServer> webDAVServers, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every entity is updated in the same transaction. Under OR ABORT, one conflict throws
          // and rolls back the updates already made for earlier entities in the list.
          __updateAdapterOfWebDAVServer.handleMultiple(webDAVServers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row matching the entity's id.
  @Override
  public Object deleteWebDAVServer(final WebDAVServer webDAVServer, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A missing row is not an error. The method still returns Unit.
          __deletionAdapterOfWebDAVServer.handle(webDAVServer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Bulk delete by each entity's id.
  @Override
  public Object deleteWebDAVServers(final List<WebDAVServer> webDAVServers, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletes share one transaction, so the list is removed completely or not at all.
          __deletionAdapterOfWebDAVServer.handleMultiple(webDAVServers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by bare id through the cached statement.
  @Override
  public Object deleteWebDAVServerById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The outer finally
        // releases it even if begin or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebDAVServerById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is ignored, so deleting a missing id still returns Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteWebDAVServerById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes by serverID through its cached statement.
  @Override
  public Object deleteWebDAVServerByServerId(final String serverId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebDAVServerByServerId.acquire();
        int _argIndex = 1;
        // The serverID text goes into slot 1. Every matching row is deleted, not just the first.
        _stmt.bindString(_argIndex, serverId);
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
          __preparedStmtOfDeleteWebDAVServerByServerId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes by exact name through its cached statement.
  @Override
  public Object deleteWebDAVServerByName(final String name, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebDAVServerByName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, name);
        try {
          __db.beginTransaction();
          try {
            // Removes all rows with this exact name in one statement, within one transaction.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteWebDAVServerByName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets one row's time. The list Flows sort by this column, so once a larger string is written
  // the row moves up and observers re-emit.
  @Override
  public Object updateLastConnectTime(final long id, final String connectTime, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastConnectTime.acquire();
        int _argIndex = 1;
        // Slot order follows the SQL text: the new time goes into slot 1 and the id into slot 2.
        // Swapping them would put the id into lastConnectTime and match on the time.
        _stmt.bindString(_argIndex, connectTime);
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
          __preparedStmtOfUpdateLastConnectTime.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the flag of a single row by id, without touching the flag on any other row.
  @Override
  public Object updateLastConnected(final long id, final int isLastConnected, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastConnected.acquire();
        int _argIndex = 1;
        // Any int is stored as given, while the flag queries only count 1.
        _stmt.bindLong(_argIndex, isLastConnected);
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
          __preparedStmtOfUpdateLastConnected.release(_stmt);
        }
      }
    }, $completion);
  }

  // Resets the flag on every row in a single statement and transaction. Observers of
  // getLastConnectedServers then see an empty list.
  @Override
  public Object clearAllLastConnected(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nothing is bound because the SQL has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllLastConnected.acquire();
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
          __preparedStmtOfClearAllLastConnected.release(_stmt);
        }
      }
    }, $completion);
  }

  // Flags rows by serverID.
  @Override
  public Object setLastConnected(final String serverId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastConnected.acquire();
        int _argIndex = 1;
        // Other rows are not cleared here. Without a prior clearAllLastConnected, several rows can
        // hold 1 at once, and getLastConnectedServerCount then reports more than 1.
        _stmt.bindString(_argIndex, serverId);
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
          __preparedStmtOfSetLastConnected.release(_stmt);
        }
      }
    }, $completion);
  }

  // Renames one row by id.
  @Override
  public Object updateWebDAVServerName(final long id, final String name, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebDAVServerName.acquire();
        int _argIndex = 1;
        // The name goes into slot 1 and the id into slot 2. A missing id changes nothing and
        // raises no error.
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
          __preparedStmtOfUpdateWebDAVServerName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Changes one row's host by id.
  @Override
  public Object updateWebDAVServerHost(final long id, final String host, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebDAVServerHost.acquire();
        int _argIndex = 1;
        // Replaces only host. Name, credentials and timestamps keep their values.
        _stmt.bindString(_argIndex, host);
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
          __preparedStmtOfUpdateWebDAVServerHost.release(_stmt);
        }
      }
    }, $completion);
  }

  // Changes one row's username by id.
  @Override
  public Object updateWebDAVServerUsername(final long id, final String username, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebDAVServerUsername.acquire();
        int _argIndex = 1;
        // Replaces only username, leaving the password as it was.
        _stmt.bindString(_argIndex, username);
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
          __preparedStmtOfUpdateWebDAVServerUsername.release(_stmt);
        }
      }
    }, $completion);
  }

  // Changes one row's password by id.
  @Override
  public Object updateWebDAVServerPassword(final long id, final String password, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebDAVServerPassword.acquire();
        int _argIndex = 1;
        // The password text is stored exactly as passed and read back unchanged by every query in
        // this class.
        _stmt.bindString(_argIndex, password);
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
          __preparedStmtOfUpdateWebDAVServerPassword.release(_stmt);
        }
      }
    }, $completion);
  }

  // Live search over name and host, newest lastConnectTime first, like the other lists.
  @Override
  public Flow<List<WebDAVServer>> searchWebDAVServers(final String searchTerm) {
    // Matches searchTerm anywhere in name or host, and SQLite's LIKE ignores case for ASCII
    // letters, so "nas" finds "MyNAS". An empty term becomes '%%' and matches every row with a
    // non-null name or host. A % or _ inside the term acts as a wildcard.
    final String _sql = "SELECT * FROM WebDAVServer WHERE name LIKE '%' || ? || '%' OR host LIKE '%' || ? || '%' ORDER BY lastConnectTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The term fills both placeholders, one for name and one for host, so it is bound twice.
    _statement.bindString(_argIndex, searchTerm);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchTerm);
    // Like the other Flows, any change to the table reruns the search with the same bound term.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebDAVServer"}, new Callable<List<WebDAVServer>>() {
      @Override
      @NonNull
      public List<WebDAVServer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastConnected");
          final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectTime");
          // A row whose name and host are both NULL never matches, since each LIKE then yields
          // NULL.
          final List<WebDAVServer> _result = new ArrayList<WebDAVServer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebDAVServer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsLastConnected;
            _tmpIsLastConnected = _cursor.getInt(_cursorIndexOfIsLastConnected);
            final String _tmpServerID;
            _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpLastConnectTime;
            if (_cursor.isNull(_cursorIndexOfLastConnectTime)) {
              _tmpLastConnectTime = null;
            } else {
              _tmpLastConnectTime = _cursor.getString(_cursorIndexOfLastConnectTime);
            }
            _item = new WebDAVServer(_tmpId,_tmpIsLastConnected,_tmpServerID,_tmpName,_tmpHost,_tmpUsername,_tmpPassword,_tmpLastConnectTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Deferred release, as in the other Flows, because the two bound copies of the term serve
        // every re-run.
        _statement.release();
      }
    });
  }

  // One-shot row count of the whole table.
  @Override
  public Object getWebDAVServerCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) yields exactly one row even when the table is empty.
    final String _sql = "SELECT COUNT(*) FROM WebDAVServer";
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
            // Column 0 is the count, the only column this query returns.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback of 0 for a cursor without any row.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, like the other one-shot queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot count of flagged rows.
  @Override
  public Object getLastConnectedServerCount(final Continuation<? super Integer> $completion) {
    // Counts rows whose flag is exactly 1. Values other than 1, such as 2 set through
    // updateLastConnected, are not counted.
    final String _sql = "SELECT COUNT(*) FROM WebDAVServer WHERE isLastConnected = 1";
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

  // Empty because every column is a long, int or String that SQLite binds directly, so this DAO
  // needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
