/*
 * Maps BookFilterRule objects to and from rows of the BookFilterRule table in a Room database and
 * exposes them as suspend calls and Flows. Writes go through one insert adapter (INSERT OR
 * REPLACE), one delete adapter and one update adapter, both keyed on id, plus five shared prepared
 * statements for single-column deletes and updates. Every write runs through
 * CoroutinesRoom.execute with the transaction flag set and wraps its work in
 * beginTransaction/endTransaction, so it commits only if setTransactionSuccessful is reached.
 * Reads are either Flows, which Room re-runs whenever the BookFilterRule table is invalidated, or
 * one-shot suspend lookups that return a single row, a count or a nullable maximum. All row
 * readers rebuild BookFilterRule the same way, turning NULL in ruleName, srcText, replaceTo or
 * descText into a Java null.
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

import com.mivavan.app.data.entities.BookFilterRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Holds the database and eight reusable statement objects, all created once in the constructor and
 * shared by every call on this instance. Each DAO method wraps its SQL in a Callable that Room
 * runs off the caller's thread. The raw Continuation and Flow types in the signatures are why
 * unchecked warnings are suppressed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookFilterRuleDao_Impl implements BookFilterRuleDao {
  // Single database handle used by every adapter, prepared statement and query here. Transactions
  // begun on it in a write method are ended on the same handle in a finally block.
  private final RoomDatabase __db;

  // Used by insertRule and insertRules. Its SQL uses INSERT OR REPLACE, so a row that clashes with
  // an existing key replaces that row instead of making the insert fail.
  private final EntityInsertionAdapter<BookFilterRule> __insertionAdapterOfBookFilterRule;

  // Used by deleteRule and deleteRules. It matches on id alone, so every other field of the passed
  // rule is ignored when deciding what to delete.
  private final EntityDeletionOrUpdateAdapter<BookFilterRule> __deletionAdapterOfBookFilterRule;

  // Used by updateRule and updateRules. UPDATE OR ABORT means a constraint violation throws, and
  // the enclosing transaction is then rolled back.
  private final EntityDeletionOrUpdateAdapter<BookFilterRule> __updateAdapterOfBookFilterRule;

  // Backs deleteRuleById. A SharedSQLiteStatement hands out one compiled statement for reuse and
  // expects acquire to be paired with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRuleById;

  // Backs deleteRuleByRuleId; every row with a matching ruleId is removed, not just the first.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRuleByRuleId;

  // Backs deleteRuleByName; like the ruleId variant it can remove several rows in one call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRuleByName;

  // Backs updateRuleEnable, which rewrites only the enable column of one row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRuleEnable;

  // Backs updateRuleOrder, which rewrites only the orderId column of one row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRuleOrder;

  // Only wires SQL text and bind logic into the adapters and statements; no SQL runs here. It must
  // complete before any DAO method is called, since every method reads these final fields.
  public BookFilterRuleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookFilterRule = new EntityInsertionAdapter<BookFilterRule>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged. When id is the table's
        // integer primary key, a rule built with id 0 gets a fresh id from SQLite, while a rule
        // with id 7 is written as 7 and, through OR REPLACE, overwrites an existing row 7.
        return "INSERT OR REPLACE INTO `BookFilterRule` (`id`,`isReplace`,`isReg`,`enable`,`ruleId`,`ruleName`,`srcText`,`replaceTo`,`descText`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 10 follow the column list in createQuery exactly. Reordering either side
      // without the other stores values in the wrong columns without any error.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookFilterRule entity) {
        // Position 1 feeds nullif(?, 0) in the SQL, so 0 here becomes NULL.
        statement.bindLong(1, entity.getId());
        // isReplace is stored as an integer. getReplaceRules only selects rows where it is exactly
        // 1, so a stored 2 or -1 is left out of that Flow.
        statement.bindLong(2, entity.isReplace());
        // isReg is stored the same way; getRegexRules keeps only rows where it equals 1.
        statement.bindLong(3, entity.isReg());
        // enable is matched against 1 by getEnabledRules and getEnabledRuleCount, so 0 and any
        // value other than 1 count as disabled there.
        statement.bindLong(4, entity.getEnable());
        // ruleId has no null branch, unlike the four text fields below. Android's statement
        // binding rejects a null string, so the entity must supply a non-null ruleId here.
        statement.bindString(5, entity.getRuleId());
        // ruleName, srcText, replaceTo and descText may each be null; binding SQL NULL keeps them
        // distinct from an empty string on the way back.
        if (entity.getRuleName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRuleName());
        }
        if (entity.getSrcText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSrcText());
        }
        if (entity.getReplaceTo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getReplaceTo());
        }
        if (entity.getDescText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDescText());
        }
        // orderId is the sort key for every ordered query in this class.
        statement.bindLong(10, entity.getOrderId());
      }
    };
    // Deletion binds only the id, so a rule object only needs a correct id to be removed.
    this.__deletionAdapterOfBookFilterRule = new EntityDeletionOrUpdateAdapter<BookFilterRule>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A rule whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `BookFilterRule` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookFilterRule entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update binds all ten columns plus the id once more for the WHERE clause, eleven parameters
    // in all.
    this.__updateAdapterOfBookFilterRule = new EntityDeletionOrUpdateAdapter<BookFilterRule>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is overwritten from the entity, so fields left null in the object become
        // NULL in the row. Only a row whose id matches is touched.
        return "UPDATE OR ABORT `BookFilterRule` SET `id` = ?,`isReplace` = ?,`isReg` = ?,`enable` = ?,`ruleId` = ?,`ruleName` = ?,`srcText` = ?,`replaceTo` = ?,`descText` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookFilterRule entity) {
        // Positions 1 to 10 mirror the insert bind order so both adapters stay in step with the
        // column list.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.isReplace());
        statement.bindLong(3, entity.isReg());
        statement.bindLong(4, entity.getEnable());
        // As in the insert bind, ruleId must be non-null because it goes straight to bindString.
        statement.bindString(5, entity.getRuleId());
        if (entity.getRuleName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRuleName());
        }
        if (entity.getSrcText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSrcText());
        }
        if (entity.getReplaceTo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getReplaceTo());
        }
        if (entity.getDescText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDescText());
        }
        statement.bindLong(10, entity.getOrderId());
        // Position 11 is the WHERE id. It uses the same getId as position 1, so an update never
        // moves a row to a different id.
        statement.bindLong(11, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteRuleById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches by primary key, so at most one row goes.
        final String _query = "DELETE FROM BookFilterRule WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRuleByRuleId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row carrying this ruleId.
        final String _query = "DELETE FROM BookFilterRule WHERE ruleId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRuleByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Equality against NULL is never true, so rows whose ruleName is NULL are never deleted by
        // this statement.
        final String _query = "DELETE FROM BookFilterRule WHERE ruleName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRuleEnable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the new enable value, parameter 2 the id; updateRuleEnable binds them in
        // that order.
        final String _query = "UPDATE BookFilterRule SET enable = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRuleOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the new orderId, parameter 2 the id, matching updateRuleOrder's bind
        // order.
        final String _query = "UPDATE BookFilterRule SET orderId = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one rule in its own transaction and yields the row id SQLite reports for it, boxed as
  // Long. That is how a caller learns the id chosen for a rule inserted with id 0. The true flag
  // passed to CoroutinesRoom.execute marks the callable as transactional.
  @Override
  public Object insertRule(final BookFilterRule rule, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction begins before the insert, and endTransaction in the finally block always
        // runs. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the insert back.
        __db.beginTransaction();
        try {
          // With OR REPLACE, a clash with an existing row replaces it and the returned id is the
          // one the row ends up with.
          final Long _result = __insertionAdapterOfBookFilterRule.insertAndReturnId(rule);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All rules in the list are inserted inside one transaction. If any insert throws, none of the
  // list is kept. An empty list commits an empty transaction.
  @Override
  public Object insertRules(final List<BookFilterRule> rules,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(Iterable) reuses one compiled statement for each element rather than preparing
          // the SQL once per rule.
          __insertionAdapterOfBookFilterRule.insert(rules);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the row whose id equals rule's id. The affected-row count from handle is dropped, so
  // a rule with an unknown id changes nothing and the call still completes normally.
  @Override
  public Object updateRule(final BookFilterRule rule, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An OR ABORT failure throws out of handle before setTransactionSuccessful, so the
          // transaction is rolled back.
          __updateAdapterOfBookFilterRule.handle(rule);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Applies every update in the list inside one transaction. If one aborts on a constraint, the
  // exception skips setTransactionSuccessful and the updates already made for earlier elements are
  // rolled back too.
  @Override
  public Object updateRules(final List<BookFilterRule> rules,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBookFilterRule.handleMultiple(rules);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row with rule's id in its own transaction; a missing row is silently skipped.
  @Override
  public Object deleteRule(final BookFilterRule rule, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBookFilterRule.handle(rule);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes all listed rules in one transaction, so either every matching row goes or, on an
  // exception, none does.
  @Override
  public Object deleteRules(final List<BookFilterRule> rules,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBookFilterRule.handleMultiple(rules);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by primary key without needing a full rule object. The shared statement is acquired
  // and bound first, then executed inside a transaction.
  @Override
  public Object deleteRuleById(final long id, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the shared compiled statement or a fresh one if it is busy. The outer
        // finally releases it even when the delete throws, which keeps it reusable for later
        // calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRuleById.acquire();
        int _argIndex = 1;
        // Index 1 is the only placeholder in DELETE ... WHERE id = ?.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The returned row count is discarded; an id that matches nothing deletes nothing
            // without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Ended before the statement is released, so the statement stays held for as long as
            // the transaction is open.
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRuleById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every rule with exactly this name, following the same acquire, bind, transaction and
  // release sequence as deleteRuleById.
  @Override
  public Object deleteRuleByName(final String ruleName,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRuleByName.acquire();
        int _argIndex = 1;
        // bindString requires a non-null ruleName; rows with a NULL name cannot be targeted
        // through this method.
        _stmt.bindString(_argIndex, ruleName);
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
          __preparedStmtOfDeleteRuleByName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every rule whose ruleId equals the argument; zero, one or many rows may go.
  @Override
  public Object deleteRuleByRuleId(final String ruleId,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRuleByRuleId.acquire();
        int _argIndex = 1;
        // Index 1 is the single placeholder in DELETE ... WHERE ruleId = ?.
        _stmt.bindString(_argIndex, ruleId);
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
          __preparedStmtOfDeleteRuleByRuleId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets only the enable column of one row, leaving every other column untouched. Flows over the
  // table re-query afterwards because the table is invalidated.
  @Override
  public Object updateRuleEnable(final long id, final int enable,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRuleEnable.acquire();
        int _argIndex = 1;
        // Binding order is the reverse of the parameter order. updateRuleEnable(5, 0) binds 0 to
        // position 1 and 5 to position 2, running UPDATE BookFilterRule SET enable = 0 WHERE id =
        // 5.
        _stmt.bindLong(_argIndex, enable);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // If no row has this id, nothing changes and no error is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRuleEnable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets only orderId for one row. Ordered flows see the new position on their next emission.
  @Override
  public Object updateRuleOrder(final long id, final int orderId,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRuleOrder.acquire();
        int _argIndex = 1;
        // As in updateRuleEnable, the value comes first and the id second. updateRuleOrder(3, 10)
        // runs SET orderId = 10 WHERE id = 3.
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
          // Released after the transaction ends, whether the update succeeded or threw.
          __preparedStmtOfUpdateRuleOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow of every rule sorted by orderId. The query is built once, and each collection
  // and each invalidation of BookFilterRule re-runs call to emit a fresh list.
  @Override
  public Flow getAllRules() {
    final String _sql = "SELECT `BookFilterRule`.`id` AS `id`, `BookFilterRule`.`isReplace` AS `isReplace`, `BookFilterRule`.`isReg` AS `isReg`, `BookFilterRule`.`enable` AS `enable`, `BookFilterRule`.`ruleId` AS `ruleId`, `BookFilterRule`.`ruleName` AS `ruleName`, `BookFilterRule`.`srcText` AS `srcText`, `BookFilterRule`.`replaceTo` AS `replaceTo`, `BookFilterRule`.`descText` AS `descText`, `BookFilterRule`.`orderId` AS `orderId` FROM BookFilterRule ORDER BY orderId";
    // Zero bind arguments. This query object lives as long as the Flow's callable, not just one
    // run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read does not run in a transaction. The table array names what Room watches;
    // any write to BookFilterRule triggers a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookFilterRule"}, new Callable<List<BookFilterRule>>() {
      @Override
      @NonNull
      public List<BookFilterRule> call() throws Exception {
        // The final null means no CancellationSignal is passed to this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed indexes 0 to 9 work because the SELECT aliases the ten columns in exactly this
          // order. Changing the column list means changing these indexes too.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfIsReplace = 1;
          final int _cursorIndexOfIsReg = 2;
          final int _cursorIndexOfEnable = 3;
          final int _cursorIndexOfRuleId = 4;
          final int _cursorIndexOfRuleName = 5;
          final int _cursorIndexOfSrcText = 6;
          final int _cursorIndexOfReplaceTo = 7;
          final int _cursorIndexOfDescText = 8;
          final int _cursorIndexOfOrderId = 9;
          // Presized to the row count. A table with no rows produces an empty list, never null.
          final List<BookFilterRule> _result = new ArrayList<BookFilterRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookFilterRule _item;
            // Rows are read one by one; ruleId and the numeric columns are read without a NULL
            // check.
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsReplace;
            _tmpIsReplace = _cursor.getInt(_cursorIndexOfIsReplace);
            final int _tmpIsReg;
            _tmpIsReg = _cursor.getInt(_cursorIndexOfIsReg);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpRuleId;
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            // NULL text columns become Java null rather than an empty string, matching how the
            // binders stored them.
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final String _tmpSrcText;
            if (_cursor.isNull(_cursorIndexOfSrcText)) {
              _tmpSrcText = null;
            } else {
              _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
            }
            final String _tmpReplaceTo;
            if (_cursor.isNull(_cursorIndexOfReplaceTo)) {
              _tmpReplaceTo = null;
            } else {
              _tmpReplaceTo = _cursor.getString(_cursorIndexOfReplaceTo);
            }
            final String _tmpDescText;
            if (_cursor.isNull(_cursorIndexOfDescText)) {
              _tmpDescText = null;
            } else {
              _tmpDescText = _cursor.getString(_cursorIndexOfDescText);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // Constructor arguments must stay in this order to match BookFilterRule's constructor.
            _item = new BookFilterRule(_tmpId,_tmpIsReplace,_tmpIsReg,_tmpEnable,_tmpRuleId,_tmpRuleName,_tmpSrcText,_tmpReplaceTo,_tmpDescText,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must survive because the Flow reuses
          // it on every re-query.
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is finalized, since it may be re-run
      // for as long as the Flow is alive.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Like getAllRules but keeps only rows whose enable is exactly 1, still sorted by orderId, and
  // re-emits on any change to the table.
  @Override
  public Flow getEnabledRules() {
    // A row with enable = 2 would be left out here even though it is nonzero.
    final String _sql = "SELECT `BookFilterRule`.`id` AS `id`, `BookFilterRule`.`isReplace` AS `isReplace`, `BookFilterRule`.`isReg` AS `isReg`, `BookFilterRule`.`enable` AS `enable`, `BookFilterRule`.`ruleId` AS `ruleId`, `BookFilterRule`.`ruleName` AS `ruleName`, `BookFilterRule`.`srcText` AS `srcText`, `BookFilterRule`.`replaceTo` AS `replaceTo`, `BookFilterRule`.`descText` AS `descText`, `BookFilterRule`.`orderId` AS `orderId` FROM BookFilterRule WHERE enable = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookFilterRule"}, new Callable<List<BookFilterRule>>() {
      @Override
      @NonNull
      public List<BookFilterRule> call() throws Exception {
        // Same fixed-index mapping as getAllRules, valid because the SELECT column order is
        // identical.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfIsReplace = 1;
          final int _cursorIndexOfIsReg = 2;
          final int _cursorIndexOfEnable = 3;
          final int _cursorIndexOfRuleId = 4;
          final int _cursorIndexOfRuleName = 5;
          final int _cursorIndexOfSrcText = 6;
          final int _cursorIndexOfReplaceTo = 7;
          final int _cursorIndexOfDescText = 8;
          final int _cursorIndexOfOrderId = 9;
          final List<BookFilterRule> _result = new ArrayList<BookFilterRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookFilterRule _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsReplace;
            _tmpIsReplace = _cursor.getInt(_cursorIndexOfIsReplace);
            final int _tmpIsReg;
            _tmpIsReg = _cursor.getInt(_cursorIndexOfIsReg);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpRuleId;
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final String _tmpSrcText;
            if (_cursor.isNull(_cursorIndexOfSrcText)) {
              _tmpSrcText = null;
            } else {
              _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
            }
            final String _tmpReplaceTo;
            if (_cursor.isNull(_cursorIndexOfReplaceTo)) {
              _tmpReplaceTo = null;
            } else {
              _tmpReplaceTo = _cursor.getString(_cursorIndexOfReplaceTo);
            }
            final String _tmpDescText;
            if (_cursor.isNull(_cursorIndexOfDescText)) {
              _tmpDescText = null;
            } else {
              _tmpDescText = _cursor.getString(_cursorIndexOfDescText);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new BookFilterRule(_tmpId,_tmpIsReplace,_tmpIsReg,_tmpEnable,_tmpRuleId,_tmpRuleName,_tmpSrcText,_tmpReplaceTo,_tmpDescText,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As with every Flow here, only the cursor is closed per run; the statement is released
          // in finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot lookup by primary key that yields the rule or null. The statement is bound before the
  // callable runs, and a CancellationSignal is handed to CoroutinesRoom.execute.
  @Override
  public Object getRuleById(final long id, final Continuation $completion) {
    final String _sql = "SELECT * FROM BookFilterRule WHERE id = ?";
    // One bind argument, the id. The query object is owned by this call alone and released in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookFilterRule>() {
      @Override
      @Nullable
      public BookFilterRule call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * does not fix column order in the SQL text, so indexes are looked up by name.
          // A missing column throws rather than reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplace");
          final int _cursorIndexOfIsReg = CursorUtil.getColumnIndexOrThrow(_cursor, "isReg");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleId");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleName");
          final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "srcText");
          final int _cursorIndexOfReplaceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTo");
          final int _cursorIndexOfDescText = CursorUtil.getColumnIndexOrThrow(_cursor, "descText");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final BookFilterRule _result;
          // Only the first row is read; an id with no row yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsReplace;
            _tmpIsReplace = _cursor.getInt(_cursorIndexOfIsReplace);
            final int _tmpIsReg;
            _tmpIsReg = _cursor.getInt(_cursorIndexOfIsReg);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpRuleId;
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final String _tmpSrcText;
            if (_cursor.isNull(_cursorIndexOfSrcText)) {
              _tmpSrcText = null;
            } else {
              _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
            }
            final String _tmpReplaceTo;
            if (_cursor.isNull(_cursorIndexOfReplaceTo)) {
              _tmpReplaceTo = null;
            } else {
              _tmpReplaceTo = _cursor.getString(_cursorIndexOfReplaceTo);
            }
            final String _tmpDescText;
            if (_cursor.isNull(_cursorIndexOfDescText)) {
              _tmpDescText = null;
            } else {
              _tmpDescText = _cursor.getString(_cursorIndexOfDescText);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new BookFilterRule(_tmpId,_tmpIsReplace,_tmpIsReg,_tmpEnable,_tmpRuleId,_tmpRuleName,_tmpSrcText,_tmpReplaceTo,_tmpDescText,_tmpOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in finalize because this query runs exactly once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot lookup by ruleId. If several rows share the ruleId, only the first the cursor returns
  // is mapped, and without ORDER BY which one that is depends on SQLite.
  @Override
  public Object getRuleByRuleId(final String ruleId, final Continuation $completion) {
    final String _sql = "SELECT * FROM BookFilterRule WHERE ruleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString expects a non-null ruleId; no row with NULL ruleId can be found this way.
    _statement.bindString(_argIndex, ruleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookFilterRule>() {
      @Override
      @Nullable
      public BookFilterRule call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplace");
          final int _cursorIndexOfIsReg = CursorUtil.getColumnIndexOrThrow(_cursor, "isReg");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleId");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleName");
          final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "srcText");
          final int _cursorIndexOfReplaceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTo");
          final int _cursorIndexOfDescText = CursorUtil.getColumnIndexOrThrow(_cursor, "descText");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final BookFilterRule _result;
          // No match returns null, so callers must handle absence.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsReplace;
            _tmpIsReplace = _cursor.getInt(_cursorIndexOfIsReplace);
            final int _tmpIsReg;
            _tmpIsReg = _cursor.getInt(_cursorIndexOfIsReg);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpRuleId;
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final String _tmpSrcText;
            if (_cursor.isNull(_cursorIndexOfSrcText)) {
              _tmpSrcText = null;
            } else {
              _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
            }
            final String _tmpReplaceTo;
            if (_cursor.isNull(_cursorIndexOfReplaceTo)) {
              _tmpReplaceTo = null;
            } else {
              _tmpReplaceTo = _cursor.getString(_cursorIndexOfReplaceTo);
            }
            final String _tmpDescText;
            if (_cursor.isNull(_cursorIndexOfDescText)) {
              _tmpDescText = null;
            } else {
              _tmpDescText = _cursor.getString(_cursorIndexOfDescText);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new BookFilterRule(_tmpId,_tmpIsReplace,_tmpIsReg,_tmpEnable,_tmpRuleId,_tmpRuleName,_tmpSrcText,_tmpReplaceTo,_tmpDescText,_tmpOrderId);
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

  // Like getRuleByRuleId but matches ruleName. Duplicate names yield just one of the rows, and no
  // ordering picks which.
  @Override
  public Object getRuleByName(final String ruleName,
      final Continuation $completion) {
    final String _sql = "SELECT * FROM BookFilterRule WHERE ruleName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ruleName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookFilterRule>() {
      @Override
      @Nullable
      public BookFilterRule call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplace");
          final int _cursorIndexOfIsReg = CursorUtil.getColumnIndexOrThrow(_cursor, "isReg");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleId");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleName");
          final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "srcText");
          final int _cursorIndexOfReplaceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTo");
          final int _cursorIndexOfDescText = CursorUtil.getColumnIndexOrThrow(_cursor, "descText");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final BookFilterRule _result;
          // Reads the first matching row only; any further duplicates are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsReplace;
            _tmpIsReplace = _cursor.getInt(_cursorIndexOfIsReplace);
            final int _tmpIsReg;
            _tmpIsReg = _cursor.getInt(_cursorIndexOfIsReg);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpRuleId;
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final String _tmpSrcText;
            if (_cursor.isNull(_cursorIndexOfSrcText)) {
              _tmpSrcText = null;
            } else {
              _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
            }
            final String _tmpReplaceTo;
            if (_cursor.isNull(_cursorIndexOfReplaceTo)) {
              _tmpReplaceTo = null;
            } else {
              _tmpReplaceTo = _cursor.getString(_cursorIndexOfReplaceTo);
            }
            final String _tmpDescText;
            if (_cursor.isNull(_cursorIndexOfDescText)) {
              _tmpDescText = null;
            } else {
              _tmpDescText = _cursor.getString(_cursorIndexOfDescText);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result = new BookFilterRule(_tmpId,_tmpIsReplace,_tmpIsReg,_tmpEnable,_tmpRuleId,_tmpRuleName,_tmpSrcText,_tmpReplaceTo,_tmpDescText,_tmpOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor closed first, then the one-shot statement released, on success or failure.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow of rules whose isReplace is exactly 1, sorted by orderId. The enable column is not
  // filtered, so disabled replace rules are included.
  @Override
  public Flow getReplaceRules() {
    final String _sql = "SELECT `BookFilterRule`.`id` AS `id`, `BookFilterRule`.`isReplace` AS `isReplace`, `BookFilterRule`.`isReg` AS `isReg`, `BookFilterRule`.`enable` AS `enable`, `BookFilterRule`.`ruleId` AS `ruleId`, `BookFilterRule`.`ruleName` AS `ruleName`, `BookFilterRule`.`srcText` AS `srcText`, `BookFilterRule`.`replaceTo` AS `replaceTo`, `BookFilterRule`.`descText` AS `descText`, `BookFilterRule`.`orderId` AS `orderId` FROM BookFilterRule WHERE isReplace = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookFilterRule"}, new Callable<List<BookFilterRule>>() {
      @Override
      @NonNull
      public List<BookFilterRule> call() throws Exception {
        // Each invalidation of BookFilterRule re-runs this query and emits a new list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfIsReplace = 1;
          final int _cursorIndexOfIsReg = 2;
          final int _cursorIndexOfEnable = 3;
          final int _cursorIndexOfRuleId = 4;
          final int _cursorIndexOfRuleName = 5;
          final int _cursorIndexOfSrcText = 6;
          final int _cursorIndexOfReplaceTo = 7;
          final int _cursorIndexOfDescText = 8;
          final int _cursorIndexOfOrderId = 9;
          final List<BookFilterRule> _result = new ArrayList<BookFilterRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookFilterRule _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsReplace;
            _tmpIsReplace = _cursor.getInt(_cursorIndexOfIsReplace);
            final int _tmpIsReg;
            _tmpIsReg = _cursor.getInt(_cursorIndexOfIsReg);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpRuleId;
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final String _tmpSrcText;
            if (_cursor.isNull(_cursorIndexOfSrcText)) {
              _tmpSrcText = null;
            } else {
              _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
            }
            final String _tmpReplaceTo;
            if (_cursor.isNull(_cursorIndexOfReplaceTo)) {
              _tmpReplaceTo = null;
            } else {
              _tmpReplaceTo = _cursor.getString(_cursorIndexOfReplaceTo);
            }
            final String _tmpDescText;
            if (_cursor.isNull(_cursorIndexOfDescText)) {
              _tmpDescText = null;
            } else {
              _tmpDescText = _cursor.getString(_cursorIndexOfDescText);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new BookFilterRule(_tmpId,_tmpIsReplace,_tmpIsReg,_tmpEnable,_tmpRuleId,_tmpRuleName,_tmpSrcText,_tmpReplaceTo,_tmpDescText,_tmpOrderId);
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

  // Flow of rules whose isReg is exactly 1, sorted by orderId. Like getReplaceRules it ignores
  // enable, so disabled rules appear too.
  @Override
  public Flow getRegexRules() {
    final String _sql = "SELECT `BookFilterRule`.`id` AS `id`, `BookFilterRule`.`isReplace` AS `isReplace`, `BookFilterRule`.`isReg` AS `isReg`, `BookFilterRule`.`enable` AS `enable`, `BookFilterRule`.`ruleId` AS `ruleId`, `BookFilterRule`.`ruleName` AS `ruleName`, `BookFilterRule`.`srcText` AS `srcText`, `BookFilterRule`.`replaceTo` AS `replaceTo`, `BookFilterRule`.`descText` AS `descText`, `BookFilterRule`.`orderId` AS `orderId` FROM BookFilterRule WHERE isReg = 1 ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookFilterRule"}, new Callable<List<BookFilterRule>>() {
      @Override
      @NonNull
      public List<BookFilterRule> call() throws Exception {
        // Columns are read at fixed indexes 0 to 9, valid only because the SELECT lists them in
        // that order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfIsReplace = 1;
          final int _cursorIndexOfIsReg = 2;
          final int _cursorIndexOfEnable = 3;
          final int _cursorIndexOfRuleId = 4;
          final int _cursorIndexOfRuleName = 5;
          final int _cursorIndexOfSrcText = 6;
          final int _cursorIndexOfReplaceTo = 7;
          final int _cursorIndexOfDescText = 8;
          final int _cursorIndexOfOrderId = 9;
          final List<BookFilterRule> _result = new ArrayList<BookFilterRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookFilterRule _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsReplace;
            _tmpIsReplace = _cursor.getInt(_cursorIndexOfIsReplace);
            final int _tmpIsReg;
            _tmpIsReg = _cursor.getInt(_cursorIndexOfIsReg);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpRuleId;
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final String _tmpSrcText;
            if (_cursor.isNull(_cursorIndexOfSrcText)) {
              _tmpSrcText = null;
            } else {
              _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
            }
            final String _tmpReplaceTo;
            if (_cursor.isNull(_cursorIndexOfReplaceTo)) {
              _tmpReplaceTo = null;
            } else {
              _tmpReplaceTo = _cursor.getString(_cursorIndexOfReplaceTo);
            }
            final String _tmpDescText;
            if (_cursor.isNull(_cursorIndexOfDescText)) {
              _tmpDescText = null;
            } else {
              _tmpDescText = _cursor.getString(_cursorIndexOfDescText);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new BookFilterRule(_tmpId,_tmpIsReplace,_tmpIsReg,_tmpEnable,_tmpRuleId,_tmpRuleName,_tmpSrcText,_tmpReplaceTo,_tmpDescText,_tmpOrderId);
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

  // Counts all rows, enabled or not, once per call.
  @Override
  public Object getRuleCount(final Continuation $completion) {
    final String _sql = "SELECT COUNT(*) FROM BookFilterRule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even on an empty table, giving 0 in that case. The else
          // branch also yields 0 if no row comes back.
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

  // Counts rows whose enable equals exactly 1, the same filter getEnabledRules uses, so the two
  // agree on what counts as enabled.
  @Override
  public Object getEnabledRuleCount(final Continuation $completion) {
    final String _sql = "SELECT COUNT(*) FROM BookFilterRule WHERE enable = 1";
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

  // Yields the largest orderId or null. MAX over an empty table still returns one row, but its
  // value is NULL, which the isNull check maps to null. With orderIds 1, 4 and 2 the result is 4;
  // with no rows it is null, so callers must handle null before adding to it.
  @Override
  public Object getMaxOrderId(final Continuation $completion) {
    final String _sql = "SELECT MAX(orderId) FROM BookFilterRule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Both checks are needed: moveToFirst alone would read NULL as 0 through getInt and hide
          // the empty-table case.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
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

  // Runs the same SELECT as getAllRules, all rows sorted by orderId, so both flows emit identical
  // lists for the same table contents.
  @Override
  public Flow getRulesByOrder() {
    final String _sql = "SELECT `BookFilterRule`.`id` AS `id`, `BookFilterRule`.`isReplace` AS `isReplace`, `BookFilterRule`.`isReg` AS `isReg`, `BookFilterRule`.`enable` AS `enable`, `BookFilterRule`.`ruleId` AS `ruleId`, `BookFilterRule`.`ruleName` AS `ruleName`, `BookFilterRule`.`srcText` AS `srcText`, `BookFilterRule`.`replaceTo` AS `replaceTo`, `BookFilterRule`.`descText` AS `descText`, `BookFilterRule`.`orderId` AS `orderId` FROM BookFilterRule ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookFilterRule"}, new Callable<List<BookFilterRule>>() {
      @Override
      @NonNull
      public List<BookFilterRule> call() throws Exception {
        // Mapping matches getAllRules column for column.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfIsReplace = 1;
          final int _cursorIndexOfIsReg = 2;
          final int _cursorIndexOfEnable = 3;
          final int _cursorIndexOfRuleId = 4;
          final int _cursorIndexOfRuleName = 5;
          final int _cursorIndexOfSrcText = 6;
          final int _cursorIndexOfReplaceTo = 7;
          final int _cursorIndexOfDescText = 8;
          final int _cursorIndexOfOrderId = 9;
          final List<BookFilterRule> _result = new ArrayList<BookFilterRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookFilterRule _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsReplace;
            _tmpIsReplace = _cursor.getInt(_cursorIndexOfIsReplace);
            final int _tmpIsReg;
            _tmpIsReg = _cursor.getInt(_cursorIndexOfIsReg);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpRuleId;
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final String _tmpSrcText;
            if (_cursor.isNull(_cursorIndexOfSrcText)) {
              _tmpSrcText = null;
            } else {
              _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
            }
            final String _tmpReplaceTo;
            if (_cursor.isNull(_cursorIndexOfReplaceTo)) {
              _tmpReplaceTo = null;
            } else {
              _tmpReplaceTo = _cursor.getString(_cursorIndexOfReplaceTo);
            }
            final String _tmpDescText;
            if (_cursor.isNull(_cursorIndexOfDescText)) {
              _tmpDescText = null;
            } else {
              _tmpDescText = _cursor.getString(_cursorIndexOfDescText);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new BookFilterRule(_tmpId,_tmpIsReplace,_tmpIsReg,_tmpEnable,_tmpRuleId,_tmpRuleName,_tmpSrcText,_tmpReplaceTo,_tmpDescText,_tmpOrderId);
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

  // Flow of rules whose ruleName or descText contains keyword, sorted by orderId. '%' || ? || '%'
  // builds a substring pattern, so "ad" matches both "Ads" and "read" under SQLite's default ASCII
  // case-insensitive LIKE. Because keyword is spliced into the pattern, % and _ inside it act as
  // wildcards. An empty keyword matches every row with a non-null ruleName or descText. Rows with
  // both fields NULL never match.
  @Override
  public Flow searchRules(final String keyword) {
    final String _sql = "SELECT * FROM BookFilterRule WHERE ruleName LIKE '%' || ? || '%' OR descText LIKE '%' || ? || '%' ORDER BY orderId";
    // Two placeholders, one per LIKE, and both receive the same keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // bindString expects a non-null keyword.
    _statement.bindString(_argIndex, keyword);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyword);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BookFilterRule"}, new Callable<List<BookFilterRule>>() {
      @Override
      @NonNull
      public List<BookFilterRule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * leaves the column order outside the SQL text, so indexes are resolved by
          // name, unlike the fixed indexes in the aliased flows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplace");
          final int _cursorIndexOfIsReg = CursorUtil.getColumnIndexOrThrow(_cursor, "isReg");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleId");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleName");
          final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "srcText");
          final int _cursorIndexOfReplaceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTo");
          final int _cursorIndexOfDescText = CursorUtil.getColumnIndexOrThrow(_cursor, "descText");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // A keyword with no matches emits an empty list, not null.
          final List<BookFilterRule> _result = new ArrayList<BookFilterRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookFilterRule _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIsReplace;
            _tmpIsReplace = _cursor.getInt(_cursorIndexOfIsReplace);
            final int _tmpIsReg;
            _tmpIsReg = _cursor.getInt(_cursorIndexOfIsReg);
            final int _tmpEnable;
            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            final String _tmpRuleId;
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final String _tmpSrcText;
            if (_cursor.isNull(_cursorIndexOfSrcText)) {
              _tmpSrcText = null;
            } else {
              _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
            }
            final String _tmpReplaceTo;
            if (_cursor.isNull(_cursorIndexOfReplaceTo)) {
              _tmpReplaceTo = null;
            } else {
              _tmpReplaceTo = _cursor.getString(_cursorIndexOfReplaceTo);
            }
            final String _tmpDescText;
            if (_cursor.isNull(_cursorIndexOfDescText)) {
              _tmpDescText = null;
            } else {
              _tmpDescText = _cursor.getString(_cursorIndexOfDescText);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new BookFilterRule(_tmpId,_tmpIsReplace,_tmpIsReg,_tmpEnable,_tmpRuleId,_tmpRuleName,_tmpSrcText,_tmpReplaceTo,_tmpDescText,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the bound statement is reused on each re-query.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released when the callable is finalized, so the bound keyword stays with the statement
        // for the Flow's whole life.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a long, int or String and no type
  // converters are involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
