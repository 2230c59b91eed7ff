/*
 * Stores, changes and reads WebSiteGroup rows in a Room database, where groups are linked to
 * parents by the text in parentGroupName rather than by id, and hasChild, enable and webSiteCount
 * are plain integers that callers set explicitly. Writes go through entity adapters or reusable
 * single statements, each wrapped in its own transaction; suspending variants run through
 * CoroutinesRoom.execute, while Sync variants block the calling thread. Reads are either one-shot
 * lookups that release their query in a finally block, or Flows that re-run their query whenever
 * the WebSiteGroup table changes and release it only when finalized. All fields are final and set
 * once in the constructor.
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

import com.mivavan.app.data.entities.WebSiteGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Implements WebSiteGroupDao against the single RoomDatabase passed to the constructor. Every
 * adapter and shared statement held below is bound to that database, and every query built inside
 * the methods runs on it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebSiteGroupDao_Impl implements WebSiteGroupDao {
  // The one database every write, read, transaction and Flow in this class goes through; it also
  // supplies the dispatchers and invalidation tracking used by the coroutine and Flow paths.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE. It is shared by insertWebSiteGroup,
  // insertWebSiteGroupSync and insertWebSiteGroups, which all hand back the row ids SQLite
  // reports.
  private final EntityInsertionAdapter<WebSiteGroup> __insertionAdapterOfWebSiteGroup;

  // Deletes by id only and ignores the other entity fields, so a stale copy of a group with an
  // outdated name or count still removes the current row that has the same id.
  private final EntityDeletionOrUpdateAdapter<WebSiteGroup> __deletionAdapterOfWebSiteGroup;

  // Overwrites every column of the row whose id equals the entity's id. It is shared by
  // updateWebSiteGroup and updateWebSiteGroups, which both report how many rows matched.
  private final EntityDeletionOrUpdateAdapter<WebSiteGroup> __updateAdapterOfWebSiteGroup;

  // Each SharedSQLiteStatement below wraps one fixed SQL text. Callers obtain a compiled statement
  // with acquire, bind its placeholders by 1-based position, execute it and must hand it back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWebSiteGroupById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWebSiteGroupByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWebSiteGroupByName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubGroups;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupEnable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupHasChild;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupParent;

  // Shared by incrementWebSiteCount and incrementWebSiteCountSync, so the suspending and blocking
  // paths run identical SQL and contend for the same cached compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfIncrementWebSiteCount;

  // Shared by decrementWebSiteCount and decrementWebSiteCountSync, so both paths apply the same
  // guard against going below zero.
  private final SharedSQLiteStatement __preparedStmtOfDecrementWebSiteCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastOpenTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupOrder;

  // Used only by updateWebSiteCountSync. Unlike the increment and decrement statements, it writes
  // an absolute count rather than adjusting the stored one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWebSiteCountSync;

  // Builds every adapter and shared statement up front. No SQL is compiled yet, because
  // createQuery is called only when a statement is first acquired.
  public WebSiteGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebSiteGroup = new EntityInsertionAdapter<WebSiteGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. When id is the integer primary key, this
        // lets SQLite choose a new key: binding id 0 inserts a fresh row, while binding id 12
        // targets row 12. OR REPLACE means a row that clashes on the key, or on any other unique
        // constraint, is deleted and the new values are written in its place.
        return "INSERT OR REPLACE INTO `WebSiteGroup` (`id`,`hasChild`,`enable`,`groupName`,`groupUUID`,`parentGroupName`,`webSiteCount`,`lastOpenTime`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebSiteGroup entity) {
        // Bind positions must follow the column order in createQuery: position 1 is id and
        // position 9 is orderId. Reordering either side without the other writes values into the
        // wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHasChild());
        statement.bindLong(3, entity.getEnable());
        // groupName, parentGroupName and lastOpenTime are the only text columns given a null
        // branch. A null field is written as SQL NULL, not as an empty string.
        if (entity.getGroupName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGroupName());
        }
        // groupUUID is bound without a null check. This matches the read paths, which take it with
        // getString and never test isNull.
        statement.bindString(5, entity.getGroupUUID());
        if (entity.getParentGroupName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getParentGroupName());
        }
        statement.bindLong(7, entity.getWebSiteCount());
        if (entity.getLastOpenTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastOpenTime());
        }
        statement.bindLong(9, entity.getOrderId());
      }
    };
    this.__deletionAdapterOfWebSiteGroup = new EntityDeletionOrUpdateAdapter<WebSiteGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause uses only the key, which is why bind below needs a single position.
        return "DELETE FROM `WebSiteGroup` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebSiteGroup entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfWebSiteGroup = new EntityDeletionOrUpdateAdapter<WebSiteGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo the failing statement. Inside the
        // caller's transaction, that exception also skips setTransactionSuccessful, so nothing
        // from that call is committed.
        return "UPDATE OR ABORT `WebSiteGroup` SET `id` = ?,`hasChild` = ?,`enable` = ?,`groupName` = ?,`groupUUID` = ?,`parentGroupName` = ?,`webSiteCount` = ?,`lastOpenTime` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebSiteGroup entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHasChild());
        statement.bindLong(3, entity.getEnable());
        if (entity.getGroupName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGroupName());
        }
        statement.bindString(5, entity.getGroupUUID());
        if (entity.getParentGroupName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getParentGroupName());
        }
        statement.bindLong(7, entity.getWebSiteCount());
        if (entity.getLastOpenTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastOpenTime());
        }
        statement.bindLong(9, entity.getOrderId());
        // Position 10 feeds the WHERE clause with the same id that position 1 writes back. The key
        // itself therefore never changes through this adapter; only the other eight columns do.
        statement.bindLong(10, entity.getId());
      }
    };
    // Backs deleteWebSiteGroupById. Unlike the deletion adapter, it needs only the id, not a whole
    // entity.
    this.__preparedStmtOfDeleteWebSiteGroupById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WebSiteGroup WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWebSiteGroupByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on groupUUID. deleteWebSiteGroupByUuid removes every row carrying that exact
        // uuid.
        final String _query = "DELETE FROM WebSiteGroup WHERE groupUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWebSiteGroupByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // groupName is compared with =, so every row holding that name is deleted, not just one. A
        // row whose groupName is NULL never matches.
        final String _query = "DELETE FROM WebSiteGroup WHERE groupName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes only rows one level below the named parent. Rows whose parentGroupName names one
        // of the deleted children keep that value and are not removed by this statement.
        final String _query = "DELETE FROM WebSiteGroup WHERE parentGroupName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupEnable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // enable is stored as whatever int is bound. getEnabledGroups and getDisabledGroups read
        // back only the values 1 and 0.
        final String _query = "UPDATE WebSiteGroup SET enable = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupHasChild = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // hasChild is a stored flag. Nothing in this statement checks whether any row actually
        // names this group as its parent.
        final String _query = "UPDATE WebSiteGroup SET hasChild = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only this row's name changes. Rows whose parentGroupName holds the old name are not
        // touched by this statement.
        final String _query = "UPDATE WebSiteGroup SET groupName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupParent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Reparents one row by id. The new parent is given by name, matching how deleteSubGroups
        // and getSubGroups find children.
        final String _query = "UPDATE WebSiteGroup SET parentGroupName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementWebSiteCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No upper bound is applied. A uuid that matches no row changes nothing and raises no
        // error.
        final String _query = "UPDATE WebSiteGroup SET webSiteCount = webSiteCount + 1 WHERE groupUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementWebSiteCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The webSiteCount > 0 condition keeps the count from going negative. A stored 3 becomes
        // 2, while a stored 0 matches no row and stays 0, so extra decrements are silently
        // absorbed.
        final String _query = "UPDATE WebSiteGroup SET webSiteCount = webSiteCount - 1 WHERE groupUUID = ? AND webSiteCount > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastOpenTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Stores the given string unchanged. The queries that sort by lastOpenTime compare these
        // stored values directly.
        final String _query = "UPDATE WebSiteGroup SET lastOpenTime = ? WHERE groupUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WebSiteGroup SET orderId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWebSiteCountSync = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Replaces the count outright by uuid. By contrast, the increment and decrement statements
        // read the stored count and add or subtract one.
        final String _query = "UPDATE WebSiteGroup SET webSiteCount = ? WHERE groupUUID = ?";
        return _query;
      }
    };
  }

  // Suspends until the row is written and yields the row id from insertAndReturnId. For an entity
  // still holding id 0, that id is the key SQLite assigned, not 0.
  @Override
  public Object insertWebSiteGroup(final WebSiteGroup group,
      final Continuation<? super Long> $completion) {
    // The true flag asks CoroutinesRoom to run the callable on the database's transaction
    // dispatcher. If the current thread is already inside an open transaction, the callable runs
    // there directly.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfWebSiteGroup.insertAndReturnId(group);
          // setTransactionSuccessful is reached only when the insert returns normally. The
          // endTransaction in finally then commits; if the insert threw, that same endTransaction
          // rolls the write back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertWebSiteGroupSync(final WebSiteGroup group) {
    // Throws when this blocking call comes from a coroutine context that inherited a suspending
    // transaction but is not on that transaction's thread, where the write could not join it.
    __db.assertNotSuspendingTransaction();
    // The transaction runs on the calling thread. Room rejects this on the main thread unless the
    // database was built to allow main-thread queries.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWebSiteGroup.insertAndReturnId(group);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every row is written or, if any insert
  // throws, none is. The returned ids follow the input order; an empty list commits an empty
  // transaction and yields an empty list.
  @Override
  public Object insertWebSiteGroups(final List<WebSiteGroup> groups,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfWebSiteGroup.insertAndReturnIdsList(groups);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Yields the number of rows changed, which is 0 when no row has the entity's id. For example, an
  // entity still holding id 0 matches nothing, because inserts through this class turn id 0 into
  // NULL.
  @Override
  public Object updateWebSiteGroup(final WebSiteGroup group,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the entity, runs the UPDATE and returns the affected-row count from
          // executeUpdateDelete.
          _total += __updateAdapterOfWebSiteGroup.handle(group);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateWebSiteGroups(final List<WebSiteGroup> groups,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per element and sums the counts; for three groups
          // of which only two exist, it yields 2. All elements share this one transaction, so an
          // abort on any element undoes the earlier ones.
          _total += __updateAdapterOfWebSiteGroup.handleMultiple(groups);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Yields 1 per row removed, or 0 if no row with that id exists. All fields except id are
  // ignored.
  @Override
  public Object deleteWebSiteGroup(final WebSiteGroup group,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfWebSiteGroup.handle(group);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWebSiteGroups(final List<WebSiteGroup> groups,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Sums per-element deletes inside one transaction. Duplicate entities in the list count
          // only once, since the second delete finds no row; an empty list yields 0.
          _total += __deletionAdapterOfWebSiteGroup.handleMultiple(groups);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Yields Unit, so the caller cannot learn whether any row was removed: the affected count from
  // executeUpdateDelete is discarded.
  @Override
  public Object deleteWebSiteGroupById(final long id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire reuses the statement's cached compiled instance when it is free. When another
        // caller holds it, acquire compiles a fresh one, so concurrent calls never share bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebSiteGroupById.acquire();
        int _argIndex = 1;
        // Placeholders are 1-based, so the single ? in this DELETE is index 1.
        _stmt.bindLong(_argIndex, id);
        try {
          // The transaction is opened inside the outer try so that the statement is still released
          // if beginTransaction or the delete throws.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // release returns the cached instance for the next acquire. Without it, every later call
          // would have to compile a new statement.
          __preparedStmtOfDeleteWebSiteGroupById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes by groupUUID inside its own transaction and, like the id variant, reports nothing
  // about how many rows matched.
  @Override
  public Object deleteWebSiteGroupByUuid(final String uuid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebSiteGroupByUuid.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteWebSiteGroupByUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every group with exactly this name, which can be more than one row. The name is bound
  // without a null branch.
  @Override
  public Object deleteWebSiteGroupByName(final String groupName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebSiteGroupByName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, groupName);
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
          __preparedStmtOfDeleteWebSiteGroupByName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the direct children of the named parent in one transaction. Because = never matches
  // NULL, rows with a NULL parentGroupName are never deleted here.
  @Override
  public Object deleteSubGroups(final String parentName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubGroups.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, parentName);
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
          __preparedStmtOfDeleteSubGroups.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the given int as is. Passing 2, for example, leaves the group in getAllWebSiteGroups
  // but in neither getEnabledGroups nor getDisabledGroups, since those select only 1 and 0.
  @Override
  public Object updateGroupEnable(final long id, final int enable,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupEnable.acquire();
        int _argIndex = 1;
        // Arguments bind in SQL order, not parameter order: enable fills the SET placeholder at
        // index 1, and id fills the WHERE placeholder at index 2.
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
          __preparedStmtOfUpdateGroupEnable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Only sets the flag. getParentGroups and getParentGroupCount read this flag, so they reflect
  // the real parent links only as far as callers keep it current.
  @Override
  public Object updateGroupHasChild(final long id, final int hasChild,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupHasChild.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hasChild);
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
          __preparedStmtOfUpdateGroupHasChild.release(_stmt);
        }
      }
    }, $completion);
  }

  // Renames one group by id in its own transaction. Children that refer to it through
  // parentGroupName are left as they are.
  @Override
  public Object updateGroupName(final long id, final String newName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
        int _argIndex = 1;
        // A null newName stores SQL NULL. Such a group then never matches getWebSiteGroupByName or
        // the LIKE search, and it sorts first in getEmptyGroups.
        if (newName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newName);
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
          __preparedStmtOfUpdateGroupName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Moves one group under another parent by name, in its own transaction. The target parent's
  // hasChild flag is not changed here.
  @Override
  public Object updateGroupParent(final long id, final String parentName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupParent.acquire();
        int _argIndex = 1;
        // A null parentName writes NULL. getRootGroups treats that as a root, just as it treats an
        // empty string, so both values make the group appear there.
        if (parentName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, parentName);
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
          __preparedStmtOfUpdateGroupParent.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending form of incrementWebSiteCountSync. Both match on groupUUID rather than id.
  @Override
  public Object incrementWebSiteCount(final String groupUuid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementWebSiteCount.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, groupUuid);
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
          __preparedStmtOfIncrementWebSiteCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending form of decrementWebSiteCountSync. A group already at 0 is left unchanged, and no
  // error is raised.
  @Override
  public Object decrementWebSiteCount(final String groupUuid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementWebSiteCount.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, groupUuid);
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
          __preparedStmtOfDecrementWebSiteCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // time may be null, which clears the column. getRecentGroups and getGroupsWithSites then place
  // that group after groups with a time, because SQLite sorts NULL lowest and both queries order
  // descending.
  @Override
  public Object updateLastOpenTime(final String groupUuid, final String time,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastOpenTime.acquire();
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, time);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, groupUuid);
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
          __preparedStmtOfUpdateLastOpenTime.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets one group's position for every query ordered by orderId.
  @Override
  public Object updateGroupOrder(final long id, final int orderId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupOrder.acquire();
        int _argIndex = 1;
        // Nothing here keeps orderId values distinct. Two groups given the same orderId tie in
        // every ORDER BY orderId query, and their relative order is then up to SQLite.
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
          __preparedStmtOfUpdateGroupOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking write that returns only after the commit. It sets webSiteCount to count outright, so
  // a negative count is stored as given, unlike the decrement path, which stops at 0.
  @Override
  public void updateWebSiteCountSync(final String groupUuid, final int count) {
    // Asserting before acquire means a misplaced call fails without holding the shared statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebSiteCountSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    _stmt.bindString(_argIndex, groupUuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateWebSiteCountSync.release(_stmt);
    }
  }

  // Blocking twin of incrementWebSiteCount, running the same shared statement on the calling
  // thread.
  @Override
  public void incrementWebSiteCountSync(final String groupUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementWebSiteCount.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, groupUuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfIncrementWebSiteCount.release(_stmt);
    }
  }

  // Blocking twin of decrementWebSiteCount, keeping the same guard that stops the count at 0.
  @Override
  public void decrementWebSiteCountSync(final String groupUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementWebSiteCount.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, groupUuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDecrementWebSiteCount.release(_stmt);
    }
  }

  // Returns a cold Flow, so nothing runs until it is collected. Each collection emits the current
  // list ordered by orderId, then emits again whenever the WebSiteGroup table is written, even if
  // that write leaves this list unchanged.
  @Override
  public Flow<List<WebSiteGroup>> getAllWebSiteGroups() {
    final String _sql = "SELECT `WebSiteGroup`.`id` AS `id`, `WebSiteGroup`.`hasChild` AS `hasChild`, `WebSiteGroup`.`enable` AS `enable`, `WebSiteGroup`.`groupName` AS `groupName`, `WebSiteGroup`.`groupUUID` AS `groupUUID`, `WebSiteGroup`.`parentGroupName` AS `parentGroupName`, `WebSiteGroup`.`webSiteCount` AS `webSiteCount`, `WebSiteGroup`.`lastOpenTime` AS `lastOpenTime`, `WebSiteGroup`.`orderId` AS `orderId` FROM WebSiteGroup ORDER BY orderId";
    // The query is acquired once per Flow and reused for every re-run. That is why its callable
    // does not release it in finally, as the one-shot lookups do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the invalidation tracker watches for re-runs. The false flag
    // means each run is a plain read, not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        // The false and null arguments ask for the live cursor, with no copying and no
        // cancellation signal. The cursor must be closed, which the finally below does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions work because the SELECT lists the nine columns explicitly in this
          // order. Changing that column list means changing these numbers too.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfHasChild = 1;
          final int _cursorIndexOfEnable = 2;
          final int _cursorIndexOfGroupName = 3;
          final int _cursorIndexOfGroupUUID = 4;
          final int _cursorIndexOfParentGroupName = 5;
          final int _cursorIndexOfWebSiteCount = 6;
          final int _cursorIndexOfLastOpenTime = 7;
          final int _cursorIndexOfOrderId = 8;
          // getCount sizes the list up front. An empty table yields an empty list, never null.
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            // isNull is checked before getString for the three nullable text columns, so SQL NULL
            // becomes Java null.
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Constructor arguments follow the same column order that the insert and update
            // adapters bind.
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared RoomSQLiteQuery returns to its pool only when this callable is garbage
      // collected, since an active Flow may still re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Selects only rows with enable = 0, ordered by orderId. Rows with any other value, such as 2,
  // appear in neither this list nor the enabled one.
  @Override
  public Flow<List<WebSiteGroup>> getDisabledGroups() {
    final String _sql = "SELECT `WebSiteGroup`.`id` AS `id`, `WebSiteGroup`.`hasChild` AS `hasChild`, `WebSiteGroup`.`enable` AS `enable`, `WebSiteGroup`.`groupName` AS `groupName`, `WebSiteGroup`.`groupUUID` AS `groupUUID`, `WebSiteGroup`.`parentGroupName` AS `parentGroupName`, `WebSiteGroup`.`webSiteCount` AS `webSiteCount`, `WebSiteGroup`.`lastOpenTime` AS `lastOpenTime`, `WebSiteGroup`.`orderId` AS `orderId` FROM WebSiteGroup WHERE enable = 0 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfHasChild = 1;
          final int _cursorIndexOfEnable = 2;
          final int _cursorIndexOfGroupName = 3;
          final int _cursorIndexOfGroupUUID = 4;
          final int _cursorIndexOfParentGroupName = 5;
          final int _cursorIndexOfWebSiteCount = 6;
          final int _cursorIndexOfLastOpenTime = 7;
          final int _cursorIndexOfOrderId = 8;
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Selects rows whose hasChild flag is 1, not rows that other rows actually name as parent. The
  // result is ordered by orderId and re-emitted on every table change.
  @Override
  public Flow<List<WebSiteGroup>> getParentGroups() {
    final String _sql = "SELECT `WebSiteGroup`.`id` AS `id`, `WebSiteGroup`.`hasChild` AS `hasChild`, `WebSiteGroup`.`enable` AS `enable`, `WebSiteGroup`.`groupName` AS `groupName`, `WebSiteGroup`.`groupUUID` AS `groupUUID`, `WebSiteGroup`.`parentGroupName` AS `parentGroupName`, `WebSiteGroup`.`webSiteCount` AS `webSiteCount`, `WebSiteGroup`.`lastOpenTime` AS `lastOpenTime`, `WebSiteGroup`.`orderId` AS `orderId` FROM WebSiteGroup WHERE hasChild = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfHasChild = 1;
          final int _cursorIndexOfEnable = 2;
          final int _cursorIndexOfGroupName = 3;
          final int _cursorIndexOfGroupUUID = 4;
          final int _cursorIndexOfParentGroupName = 5;
          final int _cursorIndexOfWebSiteCount = 6;
          final int _cursorIndexOfLastOpenTime = 7;
          final int _cursorIndexOfOrderId = 8;
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Emits direct children only, meaning rows whose parentGroupName equals parentName exactly. No
  // parentName selects NULL parents, and an empty string selects only rows stored with an empty
  // string; getRootGroups returns both kinds.
  @Override
  public Flow<List<WebSiteGroup>> getSubGroups(final String parentName) {
    final String _sql = "SELECT * FROM WebSiteGroup WHERE parentGroupName = ? ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // parentName is bound once, when the Flow is built. Every re-run uses that same value, so a
    // different parent needs a new Flow.
    _statement.bindString(_argIndex, parentName);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column positions here, so each index is looked up by name.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasChild = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChild");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfParentGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupName");
          final int _cursorIndexOfWebSiteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Treats a group as top level when parentGroupName is NULL or the empty string. Either value
  // placed by updateGroupParent or an insert makes the group appear here.
  @Override
  public Flow<List<WebSiteGroup>> getRootGroups() {
    final String _sql = "SELECT `WebSiteGroup`.`id` AS `id`, `WebSiteGroup`.`hasChild` AS `hasChild`, `WebSiteGroup`.`enable` AS `enable`, `WebSiteGroup`.`groupName` AS `groupName`, `WebSiteGroup`.`groupUUID` AS `groupUUID`, `WebSiteGroup`.`parentGroupName` AS `parentGroupName`, `WebSiteGroup`.`webSiteCount` AS `webSiteCount`, `WebSiteGroup`.`lastOpenTime` AS `lastOpenTime`, `WebSiteGroup`.`orderId` AS `orderId` FROM WebSiteGroup WHERE parentGroupName IS NULL OR parentGroupName = '' ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfHasChild = 1;
          final int _cursorIndexOfEnable = 2;
          final int _cursorIndexOfGroupName = 3;
          final int _cursorIndexOfGroupUUID = 4;
          final int _cursorIndexOfParentGroupName = 5;
          final int _cursorIndexOfWebSiteCount = 6;
          final int _cursorIndexOfLastOpenTime = 7;
          final int _cursorIndexOfOrderId = 8;
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Selects only enable = 1, ordered by orderId. getEnabledGroupCount counts the same condition,
  // so its value matches this list's size at the same moment.
  @Override
  public Flow<List<WebSiteGroup>> getEnabledGroups() {
    final String _sql = "SELECT `WebSiteGroup`.`id` AS `id`, `WebSiteGroup`.`hasChild` AS `hasChild`, `WebSiteGroup`.`enable` AS `enable`, `WebSiteGroup`.`groupName` AS `groupName`, `WebSiteGroup`.`groupUUID` AS `groupUUID`, `WebSiteGroup`.`parentGroupName` AS `parentGroupName`, `WebSiteGroup`.`webSiteCount` AS `webSiteCount`, `WebSiteGroup`.`lastOpenTime` AS `lastOpenTime`, `WebSiteGroup`.`orderId` AS `orderId` FROM WebSiteGroup WHERE enable = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfHasChild = 1;
          final int _cursorIndexOfEnable = 2;
          final int _cursorIndexOfGroupName = 3;
          final int _cursorIndexOfGroupUUID = 4;
          final int _cursorIndexOfParentGroupName = 5;
          final int _cursorIndexOfWebSiteCount = 6;
          final int _cursorIndexOfLastOpenTime = 7;
          final int _cursorIndexOfOrderId = 8;
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Leaves out groups whose webSiteCount is 0 and puts the most sites first. Among equal counts,
  // lastOpenTime descending breaks ties with NULL last: counts 5 with a time, 5 with NULL, and 2
  // come out in that order.
  @Override
  public Flow<List<WebSiteGroup>> getGroupsWithSites() {
    final String _sql = "SELECT `WebSiteGroup`.`id` AS `id`, `WebSiteGroup`.`hasChild` AS `hasChild`, `WebSiteGroup`.`enable` AS `enable`, `WebSiteGroup`.`groupName` AS `groupName`, `WebSiteGroup`.`groupUUID` AS `groupUUID`, `WebSiteGroup`.`parentGroupName` AS `parentGroupName`, `WebSiteGroup`.`webSiteCount` AS `webSiteCount`, `WebSiteGroup`.`lastOpenTime` AS `lastOpenTime`, `WebSiteGroup`.`orderId` AS `orderId` FROM WebSiteGroup WHERE webSiteCount > 0 ORDER BY webSiteCount DESC, lastOpenTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfHasChild = 1;
          final int _cursorIndexOfEnable = 2;
          final int _cursorIndexOfGroupName = 3;
          final int _cursorIndexOfGroupUUID = 4;
          final int _cursorIndexOfParentGroupName = 5;
          final int _cursorIndexOfWebSiteCount = 6;
          final int _cursorIndexOfLastOpenTime = 7;
          final int _cursorIndexOfOrderId = 8;
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Selects groups whose webSiteCount is exactly 0, sorted by groupName with NULL names first.
  // Because the decrement statement stops at 0, groups drained that way land here.
  @Override
  public Flow<List<WebSiteGroup>> getEmptyGroups() {
    final String _sql = "SELECT `WebSiteGroup`.`id` AS `id`, `WebSiteGroup`.`hasChild` AS `hasChild`, `WebSiteGroup`.`enable` AS `enable`, `WebSiteGroup`.`groupName` AS `groupName`, `WebSiteGroup`.`groupUUID` AS `groupUUID`, `WebSiteGroup`.`parentGroupName` AS `parentGroupName`, `WebSiteGroup`.`webSiteCount` AS `webSiteCount`, `WebSiteGroup`.`lastOpenTime` AS `lastOpenTime`, `WebSiteGroup`.`orderId` AS `orderId` FROM WebSiteGroup WHERE webSiteCount = 0 ORDER BY groupName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfHasChild = 1;
          final int _cursorIndexOfEnable = 2;
          final int _cursorIndexOfGroupName = 3;
          final int _cursorIndexOfGroupUUID = 4;
          final int _cursorIndexOfParentGroupName = 5;
          final int _cursorIndexOfWebSiteCount = 6;
          final int _cursorIndexOfLastOpenTime = 7;
          final int _cursorIndexOfOrderId = 8;
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // The keyword is not escaped, so % and _ inside it act as wildcards: "a_c" matches "abc". SQLite
  // LIKE ignores ASCII case by default. Results put the largest webSiteCount first, then order by
  // orderId.
  @Override
  public Flow<List<WebSiteGroup>> searchWebSiteGroups(final String keyword) {
    final String _sql = "SELECT * FROM WebSiteGroup WHERE groupName LIKE '%' || ? || '%' ORDER BY webSiteCount DESC, orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The keyword is fixed when the Flow is built; a new search term needs a new Flow.
    _statement.bindString(_argIndex, keyword);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasChild = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChild");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfParentGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupName");
          final int _cursorIndexOfWebSiteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // The query has no ORDER BY. If several rows share the name, the one returned is whichever
  // SQLite yields first; no match yields null.
  @Override
  public Object getWebSiteGroupByName(final String groupName,
      final Continuation<? super WebSiteGroup> $completion) {
    final String _sql = "SELECT * FROM WebSiteGroup WHERE groupName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, groupName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read on the query dispatcher without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebSiteGroup>() {
      @Override
      @Nullable
      public WebSiteGroup call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasChild = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChild");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfParentGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupName");
          final int _cursorIndexOfWebSiteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final WebSiteGroup _result;
          // moveToFirst is false on an empty result, which selects the null branch below instead
          // of building an entity.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot lookup releases its RoomSQLiteQuery right after use, returning it to the
          // shared pool, so the statement must not be touched afterward.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches one group by id, or null when no row has it.
  @Override
  public Object getWebSiteGroupById(final long id, final Continuation<? super WebSiteGroup> $completion) {
    final String _sql = "SELECT * FROM WebSiteGroup WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebSiteGroup>() {
      @Override
      @Nullable
      public WebSiteGroup call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasChild = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChild");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfParentGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupName");
          final int _cursorIndexOfWebSiteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final WebSiteGroup _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Suspending lookup by groupUUID; if several rows share the uuid, it takes the first one SQLite
  // yields.
  @Override
  public Object getWebSiteGroupByUuid(final String groupUuid,
      final Continuation<? super WebSiteGroup> $completion) {
    final String _sql = "SELECT * FROM WebSiteGroup WHERE groupUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, groupUuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebSiteGroup>() {
      @Override
      @Nullable
      public WebSiteGroup call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasChild = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChild");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfParentGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupName");
          final int _cursorIndexOfWebSiteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final WebSiteGroup _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Blocking twin of getWebSiteGroupByUuid that queries on the calling thread, with the same null
  // result when nothing matches.
  @Override
  public WebSiteGroup getWebSiteGroupByUuidSync(final String groupUuid) {
    final String _sql = "SELECT * FROM WebSiteGroup WHERE groupUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, groupUuid);
    // Binding happens before this check, but the query runs only after it, so a misplaced call
    // fails before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHasChild = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChild");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
      final int _cursorIndexOfParentGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupName");
      final int _cursorIndexOfWebSiteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteCount");
      final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final WebSiteGroup _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHasChild;
        _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
        final int _tmpEnable;
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final String _tmpGroupUUID;
        _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
        final String _tmpParentGroupName;
        if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
          _tmpParentGroupName = null;
        } else {
          _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
        }
        final int _tmpWebSiteCount;
        _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
        final String _tmpLastOpenTime;
        if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
          _tmpLastOpenTime = null;
        } else {
          _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        _result = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the hasChild flag rather than rows that refer to a parent. It tracks the real structure
  // only as far as updateGroupHasChild is kept current.
  @Override
  public Object getParentGroupCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM WebSiteGroup WHERE hasChild = 1";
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
            // COUNT(*) without GROUP BY yields exactly one row, so getInt(0) reads the count. The
            // 0 fallback below covers only a cursor with no rows.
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

  // Counts rows with enable exactly 1; rows holding any other value are left out.
  @Override
  public Object getEnabledGroupCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM WebSiteGroup WHERE enable = 1";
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

  // Counts every row regardless of flags or parent.
  @Override
  public Object getWebSiteGroupCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM WebSiteGroup";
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

  // Counts direct children whose parentGroupName equals parentName; as in getSubGroups, NULL
  // parents are never counted.
  @Override
  public Object getSubGroupCount(final String parentName,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM WebSiteGroup WHERE parentGroupName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parentName);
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

  // Yields null, not 0, for an empty table, because MAX over no rows returns a single NULL row.
  // For example, orderIds 0, 3 and 7 give 7.
  @Override
  public Object getMaxOrderId(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT MAX(orderId) FROM WebSiteGroup";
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
            // The isNull check keeps the NULL from an empty table from being read as 0 by getInt.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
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

  // Uses the same SQL and mapping as getAllWebSiteGroups, so both Flows emit identical lists.
  @Override
  public Flow<List<WebSiteGroup>> getWebSiteGroupsByOrder() {
    final String _sql = "SELECT `WebSiteGroup`.`id` AS `id`, `WebSiteGroup`.`hasChild` AS `hasChild`, `WebSiteGroup`.`enable` AS `enable`, `WebSiteGroup`.`groupName` AS `groupName`, `WebSiteGroup`.`groupUUID` AS `groupUUID`, `WebSiteGroup`.`parentGroupName` AS `parentGroupName`, `WebSiteGroup`.`webSiteCount` AS `webSiteCount`, `WebSiteGroup`.`lastOpenTime` AS `lastOpenTime`, `WebSiteGroup`.`orderId` AS `orderId` FROM WebSiteGroup ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfHasChild = 1;
          final int _cursorIndexOfEnable = 2;
          final int _cursorIndexOfGroupName = 3;
          final int _cursorIndexOfGroupUUID = 4;
          final int _cursorIndexOfParentGroupName = 5;
          final int _cursorIndexOfWebSiteCount = 6;
          final int _cursorIndexOfLastOpenTime = 7;
          final int _cursorIndexOfOrderId = 8;
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Rows with a NULL lastOpenTime come last, because SQLite sorts NULL lowest and this orders
  // descending.
  @Override
  public Flow<List<WebSiteGroup>> getRecentGroups(final int limit) {
    final String _sql = "SELECT * FROM WebSiteGroup ORDER BY lastOpenTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit goes straight into LIMIT: 0 yields an empty list, and a negative value means no limit
    // in SQLite, so -1 returns every row.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasChild = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChild");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfParentGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupName");
          final int _cursorIndexOfWebSiteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Orders only by webSiteCount, so groups with equal counts come back in whatever order SQLite
  // yields. The limit binds as in getRecentGroups.
  @Override
  public Flow<List<WebSiteGroup>> getTopGroupsBySiteCount(final int limit) {
    final String _sql = "SELECT * FROM WebSiteGroup ORDER BY webSiteCount DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WebSiteGroup"}, new Callable<List<WebSiteGroup>>() {
      @Override
      @NonNull
      public List<WebSiteGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasChild = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChild");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUUID");
          final int _cursorIndexOfParentGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupName");
          final int _cursorIndexOfWebSiteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteCount");
          final int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<WebSiteGroup> _result = new ArrayList<WebSiteGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebSiteGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHasChild;
            _tmpHasChild = _cursor.getInt(_cursorIndexOfHasChild);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupUUID;
            _tmpGroupUUID = _cursor.getString(_cursorIndexOfGroupUUID);
            final String _tmpParentGroupName;
            if (_cursor.isNull(_cursorIndexOfParentGroupName)) {
              _tmpParentGroupName = null;
            } else {
              _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName);
            }
            final int _tmpWebSiteCount;
            _tmpWebSiteCount = _cursor.getInt(_cursorIndexOfWebSiteCount);
            final String _tmpLastOpenTime;
            if (_cursor.isNull(_cursorIndexOfLastOpenTime)) {
              _tmpLastOpenTime = null;
            } else {
              _tmpLastOpenTime = _cursor.getString(_cursorIndexOfLastOpenTime);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new WebSiteGroup(_tmpId,_tmpHasChild,_tmpEnable,_tmpGroupName,_tmpGroupUUID,_tmpParentGroupName,_tmpWebSiteCount,_tmpLastOpenTime,_tmpOrderId);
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

  // Every column maps to a long, an int or a String, so no type converters are needed and the list
  // is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
