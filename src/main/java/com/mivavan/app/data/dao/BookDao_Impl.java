/*
 * Implements the BookDao interface over a Room database. Each operation on the Book table becomes
 * SQL, and each result row is mapped back into a 36-field Book. Writes go through helpers built
 * once in the constructor: an insertion adapter, deletion and update adapters keyed on uuid, and
 * reusable single-statement updates. Each write runs inside a transaction that commits only if the
 * statement finishes without throwing. Blocking reads bind arguments into a pooled query, walk a
 * cursor and close it. Flow reads hand the same row mapping to CoroutinesRoom, which runs it again
 * whenever Room reports a change to the Book table.
 */
package com.mivavan.app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivavan.app.data.entities.Book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one RoomDatabase and the statement helpers built against it. Every field is final and set
 * once in the constructor, so one instance can serve every call for the life of that database. No
 * other state is kept. Each blocking method acquires its own statement or pooled query and gives
 * it back before returning. Each Flow method keeps its query for as long as the Flow's callable
 * lives.
 */
public final class BookDao_Impl implements BookDao {
  /**
   * Database that every helper below is bound to. It supplies the transactions, the blocking-call
   * check and the table-change tracking that the Flow methods depend on.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Book rows with INSERT OR REPLACE. The insert method uses it for every call,
   * reusing its compiled statement from one entity to the next.
   */
  private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

  /**
   * Deletes rows by uuid only. No other field of the passed Book is read, so a Book that carries
   * just the right uuid is enough to delete its row.
   */
  private final EntityDeletionOrUpdateAdapter<Book> __deletionAdapterOfBook;

  /**
   * Rewrites all 36 columns of the row whose uuid matches the passed Book. Every call to update
   * goes through it.
   */
  private final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

  /**
   * Reusable statement that renames a category on every row holding it. The binding order of its
   * two arguments is set in updateCatName.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCatName;

  /**
   * Reusable statement that sets one row's word count, found by uuid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordCount;

  /**
   * Reusable statement with no arguments that shifts orderIds above 1000 upward by one.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrementOrderIdsAbove1000;

  /**
   * Builds every adapter and shared statement against the given database without running any SQL.
   * Each helper compiles its query from createQuery only when it is first acquired, so building
   * the DAO is cheap and the order of the assignments below does not matter.
   */
  public BookDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter calls createQuery once to compile the statement, then calls bind for each Book
    // before executing it. The placeholder count in the SQL and the highest index bound must
    // therefore both stay at 36.
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique or
        // primary-key constraint removes the old row and then inserts, so re-inserting a Book
        // overwrites it instead of failing. The column order here fixes the binding indexes below:
        // the nth column takes index n. For example, `catName` is the 14th name and takes index
        // 14.
        return "INSERT OR REPLACE INTO `Book` (`uuid`,`bookName`,`charset`,`chapterTitle`,`chapterIndex`,`chapterLocation`,`lastReadTime`,`downloadTime`,`star`,`progress`,`bookShortName`,`pinyinBookName`,`character`,`catName`,`author`,`tags`,`bookDesc`,`comment`,`chapterRanges`,`chapterTitles`,`chapterFileNames`,`encoding`,`chapterPattern`,`bookType`,`images`,`currentChapter`,`currentPage`,`totalpages`,`totalWordCount`,`status`,`txtDone`,`shouldCustomFormat`,`gborbig5`,`totalSize`,`orderId`,`readLocation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps each Book getter onto its placeholder. Text columns that may be NULL are checked and
      // bound with bindNull. uuid (1), bookName (2) and chapterPattern (23) go straight to
      // bindString, so those getters are expected never to return null. Numbers go through
      // bindLong or bindDouble, and int getters are widened to long.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Book entity) {
        // Index 1 is uuid, the same value the delete and update adapters match rows on, so it is
        // the row's identity for every write in this class.
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getBookName());
        // The null check stores a missing charset as SQL NULL instead of handing null to
        // bindString. Index 4, chapterTitle, follows the same pattern.
        if (entity.getCharset() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCharset());
        }
        if (entity.getChapterTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChapterTitle());
        }
        // Indexes 5 to 8 are whole numbers. chapterIndex and chapterLocation are ints widened to
        // long. lastReadTime and downloadTime are longs and are read back later with getLong.
        statement.bindLong(5, entity.getChapterIndex());
        statement.bindLong(6, entity.getChapterLocation());
        statement.bindLong(7, entity.getLastReadTime());
        statement.bindLong(8, entity.getDownloadTime());
        // star and progress are the only floating-point columns. Both are bound as double here and
        // read back with getDouble.
        statement.bindDouble(9, entity.getStar());
        statement.bindDouble(10, entity.getProgress());
        // Indexes 11 to 21 are a run of eleven nullable text columns, from bookShortName to
        // chapterFileNames. A null from any of these getters becomes SQL NULL, and the read paths
        // turn that NULL back into a Java null.
        if (entity.getBookShortName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBookShortName());
        }
        if (entity.getPinyinBookName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPinyinBookName());
        }
        if (entity.getCharacter() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCharacter());
        }
        if (entity.getCatName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCatName());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAuthor());
        }
        if (entity.getTags() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTags());
        }
        if (entity.getBookDesc() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBookDesc());
        }
        if (entity.getComment() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getComment());
        }
        if (entity.getChapterRanges() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getChapterRanges());
        }
        if (entity.getChapterTitles() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getChapterTitles());
        }
        if (entity.getChapterFileNames() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getChapterFileNames());
        }
        // encoding at 22 and chapterPattern at 23 break the run of nullable text. The first is
        // numeric. The second is text bound without a null check.
        statement.bindLong(22, entity.getEncoding());
        statement.bindString(23, entity.getChapterPattern());
        if (entity.getBookType() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getBookType());
        }
        if (entity.getImages() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getImages());
        }
        // Indexes 26 to 36 are all numeric, so none of them has a null branch. totalSize is the
        // only long in this run and is read back with getLong. The rest are ints.
        statement.bindLong(26, entity.getCurrentChapter());
        statement.bindLong(27, entity.getCurrentPage());
        statement.bindLong(28, entity.getTotalpages());
        statement.bindLong(29, entity.getTotalWordCount());
        statement.bindLong(30, entity.getStatus());
        statement.bindLong(31, entity.getTxtDone());
        statement.bindLong(32, entity.getShouldCustomFormat());
        statement.bindLong(33, entity.getGborbig5());
        statement.bindLong(34, entity.getTotalSize());
        statement.bindLong(35, entity.getOrderId());
        statement.bindLong(36, entity.getReadLocation());
      }
    };
    // handleMultiple binds and runs this statement once per Book and adds up the rows changed.
    // delete ignores that total.
    this.__deletionAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A uuid that matches no row deletes nothing and raises no error.
        return "DELETE FROM `Book` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Book entity) {
        // The delete SQL has only one placeholder, so binding the uuid is the whole job.
        statement.bindString(1, entity.getUuid());
      }
    };
    // Same adapter type as the deletion one, but its SQL writes every column and binds 37 values
    // per Book.
    this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT stops at the first constraint violation and throws. Because update marks
        // its transaction successful only after all Books are handled, the whole batch is then
        // rolled back. Index 37 is the WHERE placeholder, one past the 36 SET placeholders.
        return "UPDATE OR ABORT `Book` SET `uuid` = ?,`bookName` = ?,`charset` = ?,`chapterTitle` = ?,`chapterIndex` = ?,`chapterLocation` = ?,`lastReadTime` = ?,`downloadTime` = ?,`star` = ?,`progress` = ?,`bookShortName` = ?,`pinyinBookName` = ?,`character` = ?,`catName` = ?,`author` = ?,`tags` = ?,`bookDesc` = ?,`comment` = ?,`chapterRanges` = ?,`chapterTitles` = ?,`chapterFileNames` = ?,`encoding` = ?,`chapterPattern` = ?,`bookType` = ?,`images` = ?,`currentChapter` = ?,`currentPage` = ?,`totalpages` = ?,`totalWordCount` = ?,`status` = ?,`txtDone` = ?,`shouldCustomFormat` = ?,`gborbig5` = ?,`totalSize` = ?,`orderId` = ?,`readLocation` = ? WHERE `uuid` = ?";
      }

      // Binds the same 36 values in the same order as the insert adapter, then binds uuid again
      // for WHERE. A field added to one bind method and forgotten in the other would be saved on
      // insert but lost on update, or the reverse, so the two must change together.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Book entity) {
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getBookName());
        if (entity.getCharset() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCharset());
        }
        if (entity.getChapterTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChapterTitle());
        }
        statement.bindLong(5, entity.getChapterIndex());
        statement.bindLong(6, entity.getChapterLocation());
        statement.bindLong(7, entity.getLastReadTime());
        statement.bindLong(8, entity.getDownloadTime());
        statement.bindDouble(9, entity.getStar());
        statement.bindDouble(10, entity.getProgress());
        if (entity.getBookShortName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBookShortName());
        }
        if (entity.getPinyinBookName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPinyinBookName());
        }
        if (entity.getCharacter() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCharacter());
        }
        if (entity.getCatName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCatName());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAuthor());
        }
        if (entity.getTags() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTags());
        }
        if (entity.getBookDesc() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBookDesc());
        }
        if (entity.getComment() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getComment());
        }
        if (entity.getChapterRanges() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getChapterRanges());
        }
        if (entity.getChapterTitles() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getChapterTitles());
        }
        if (entity.getChapterFileNames() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getChapterFileNames());
        }
        statement.bindLong(22, entity.getEncoding());
        statement.bindString(23, entity.getChapterPattern());
        if (entity.getBookType() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getBookType());
        }
        if (entity.getImages() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getImages());
        }
        statement.bindLong(26, entity.getCurrentChapter());
        statement.bindLong(27, entity.getCurrentPage());
        statement.bindLong(28, entity.getTotalpages());
        statement.bindLong(29, entity.getTotalWordCount());
        statement.bindLong(30, entity.getStatus());
        statement.bindLong(31, entity.getTxtDone());
        statement.bindLong(32, entity.getShouldCustomFormat());
        statement.bindLong(33, entity.getGborbig5());
        statement.bindLong(34, entity.getTotalSize());
        statement.bindLong(35, entity.getOrderId());
        statement.bindLong(36, entity.getReadLocation());
        // The uuid written into SET at index 1 and the one matched in WHERE come from the same
        // getter. An update therefore never changes a row's uuid: it finds the row by uuid and
        // writes that same uuid back. A Book whose uuid is not in the table updates no row and
        // adds nothing.
        statement.bindString(37, entity.getUuid());
      }
    };
    // These subclasses only supply SQL. Values are bound in the DAO method that acquires each
    // statement, so the same compiled statement can serve calls with different arguments.
    this.__preparedStmtOfUpdateCatName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The match uses =, so rows whose catName is NULL are never touched, not even when
        // renaming the empty category. Rows stored with '' are matched only when the old name
        // passed in is ''.
        final String _query = "UPDATE Book SET catName = ? WHERE catName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Touches only the rows carrying the given uuid. An unknown uuid changes nothing and
        // raises no error.
        final String _query = "UPDATE Book SET totalWordCount = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementOrderIdsAbove1000 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One statement adds 1 to each orderId greater than 1000, and a row at exactly 1000 is
        // left alone. For stored orderIds 999, 1000, 1001 and 1500, the results are 999, 1000,
        // 1002 and 1501.
        final String _query = "UPDATE Book SET orderId = orderId + 1 WHERE orderId > 1000";
        return _query;
      }
    };
  }

  /**
   * Inserts every Book in the varargs array as one unit. Either all rows are written or, if any
   * insert throws, none are.
   */
  @Override
  public void insert(final Book... book) {
    // Throws if the calling thread is inside one of Room's suspending transactions, where a
    // blocking DAO call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // beginTransaction sits before the try, so endTransaction in finally only runs for a
    // transaction that actually began.
    __db.beginTransaction();
    try {
      // An empty array inserts nothing but still opens and commits a transaction.
      __insertionAdapterOfBook.insert(book);
      // Reached only when every row was inserted. If anything throws, this line is skipped and
      // endTransaction rolls back all rows written so far.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back depending on whether setTransactionSuccessful ran.
      // When this is the outermost transaction, Room also checks here for changed tables, which is
      // what makes the Book Flows run again.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each passed Book's row by uuid inside one transaction. A Book whose uuid matches no
   * row is skipped silently.
   */
  @Override
  public void delete(final Book... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure partway through rolls back the rows this call had already deleted, so the table
      // is left as it was before the call.
      __deletionAdapterOfBook.handleMultiple(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row of each passed Book inside one transaction. A Book not yet in the
   * table is not inserted; insert does that.
   */
  @Override
  public void update(final Book... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If one Book breaks a constraint, the ABORT in the SQL throws here, and the updates already
      // made in the same call are undone.
      __updateAdapterOfBook.handleMultiple(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Moves every book in category oldCat to newCat with one UPDATE. The UPDATE runs inside a
   * transaction so that the Book Flows see a single change.
   */
  @Override
  public void updateCatName(final String oldCat, final String newCat) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free and a new one when another
    // call holds it, so concurrent calls never share bound values.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCatName.acquire();
    int _argIndex = 1;
    // newCat goes to index 1 because SET catName = ? comes first in the SQL. Swapping the two
    // binds would move books from newCat into oldCat instead. For example, oldCat "SF" and newCat
    // "Fiction" bind 1 = "Fiction" and 2 = "SF".
    _stmt.bindString(_argIndex, newCat);
    _argIndex = 2;
    _stmt.bindString(_argIndex, oldCat);
    // The outer try gives the statement back whether the update succeeds or throws. The inner try
    // does the same for the transaction.
    try {
      // Here beginTransaction sits inside the outer try, so if beginning the transaction fails,
      // the statement is still released.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows changed, but the value is dropped, so
        // callers cannot tell whether any book matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // release frees the shared slot only when this is the cached statement. A separate statement
      // handed out while the cached one was busy is simply dropped.
      __preparedStmtOfUpdateCatName.release(_stmt);
    }
  }

  /**
   * Writes a new totalWordCount for one book and leaves every other column as it was, without
   * binding a whole Book as update does.
   */
  @Override
  public void updateWordCount(final String uuid, final int wordCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWordCount.acquire();
    int _argIndex = 1;
    // wordCount is an int widened to long for binding. It is read back with getInt, so any value
    // passed here fits on the way back.
    _stmt.bindLong(_argIndex, wordCount);
    _argIndex = 2;
    // The uuid is bound at index 2 to match WHERE uuid = ?, which comes after the SET placeholder
    // in the SQL.
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateWordCount.release(_stmt);
    }
  }

  /**
   * Runs the orderId shift in its own transaction, so Room records one change to Book and every
   * Book Flow runs again once afterwards.
   */
  @Override
  public void incrementOrderIdsAbove1000() {
    __db.assertNotSuspendingTransaction();
    // No binding is needed because the SQL has no placeholders, so nothing left from an earlier
    // use affects this run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementOrderIdsAbove1000.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfIncrementOrderIdsAbove1000.release(_stmt);
    }
  }

  /**
   * Returns every book whose bookName equals one of the given names, in whatever order SQLite
   * produces. A name matching several rows yields several Books. Repeating a name in the input
   * does not repeat results, because IN only tests membership.
   */
  @Override
  public List<Book> findByName(final String... name) {
    // The IN list is built at call time with one placeholder per name. For three names the SQL
    // becomes SELECT * FROM Book WHERE bookName in (?,?,?) and _argCount is 3. With no names the
    // list is empty, which SQLite treats as matching no row, so an empty list comes back.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Book WHERE bookName in (");
    final int _inputSize = name.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // acquire takes a pooled query object sized for _argCount arguments. It must go back to the
    // pool through release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the names to indexes 1..n in array order, one for each placeholder appended above.
    for (String _item : name) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The blocking-call check runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the query with no cancellation signal. The false argument means the cursor
    // is not copied, so rows are read from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the SQL is SELECT *, column positions follow the table's own column order, so each
      // index is looked up by name. A column missing from the table throws here before any row is
      // read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfBookShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookShortName");
      final int _cursorIndexOfPinyinBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinBookName");
      final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfChapterRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterRanges");
      final int _cursorIndexOfChapterTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitles");
      final int _cursorIndexOfChapterFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterFileNames");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfChapterPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPattern");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfTotalpages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpages");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTxtDone = CursorUtil.getColumnIndexOrThrow(_cursor, "txtDone");
      final int _cursorIndexOfShouldCustomFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCustomFormat");
      final int _cursorIndexOfGborbig5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gborbig5");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "readLocation");
      // The list is sized from the row count so it does not grow while filling.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and none at all
      // when the cursor is empty.
      while (_cursor.moveToNext()) {
        // Named _item_1 so it does not reuse the name of the loop variable that bound the
        // arguments above.
        final Book _item_1;
        final String _tmpUuid;
        // uuid and bookName are read without an isNull test. This mirrors the write paths in this
        // class, which never store NULL for them.
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpCharset;
        // Nullable text columns are tested with isNull first, so a SQL NULL always becomes a Java
        // null in the Book.
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpChapterIndex;
        // Numeric columns have no null test. Each is read with the getter that matches its Book
        // field: getInt for int fields, getLong for the two times and totalSize, getDouble for
        // star and progress.
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final double _tmpStar;
        _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        final String _tmpBookShortName;
        if (_cursor.isNull(_cursorIndexOfBookShortName)) {
          _tmpBookShortName = null;
        } else {
          _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
        }
        final String _tmpPinyinBookName;
        if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
          _tmpPinyinBookName = null;
        } else {
          _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpChapterRanges;
        if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
          _tmpChapterRanges = null;
        } else {
          _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
        }
        final String _tmpChapterTitles;
        if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
          _tmpChapterTitles = null;
        } else {
          _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
        }
        final String _tmpChapterFileNames;
        if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
          _tmpChapterFileNames = null;
        } else {
          _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
        }
        final int _tmpEncoding;
        _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
        final String _tmpChapterPattern;
        // chapterPattern is the only text column after bookName that is read without a null test,
        // matching its bind without a null check on the write side.
        _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final int _tmpCurrentChapter;
        _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalpages;
        _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTxtDone;
        _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
        final int _tmpShouldCustomFormat;
        _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
        final int _tmpGborbig5;
        _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpReadLocation;
        _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
        // The Book constructor takes all 36 values in table-column order. Adding or reordering a
        // column means changing this call, the SQL strings and both bind methods together.
        _item_1 = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even if a
      // read or the Book constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow that emits the whole book list, most recently read first. It emits once when
   * collected and again after each committed change to the Book table.
   */
  @Override
  public Flow<List<Book>> flowAll() {
    // Every column is listed with an alias in a fixed order, so the callable below can read by
    // position 0 to 35 without looking up names. Books with equal lastReadTime come out in no
    // defined order.
    final String _sql = "SELECT `Book`.`uuid` AS `uuid`, `Book`.`bookName` AS `bookName`, `Book`.`charset` AS `charset`, `Book`.`chapterTitle` AS `chapterTitle`, `Book`.`chapterIndex` AS `chapterIndex`, `Book`.`chapterLocation` AS `chapterLocation`, `Book`.`lastReadTime` AS `lastReadTime`, `Book`.`downloadTime` AS `downloadTime`, `Book`.`star` AS `star`, `Book`.`progress` AS `progress`, `Book`.`bookShortName` AS `bookShortName`, `Book`.`pinyinBookName` AS `pinyinBookName`, `Book`.`character` AS `character`, `Book`.`catName` AS `catName`, `Book`.`author` AS `author`, `Book`.`tags` AS `tags`, `Book`.`bookDesc` AS `bookDesc`, `Book`.`comment` AS `comment`, `Book`.`chapterRanges` AS `chapterRanges`, `Book`.`chapterTitles` AS `chapterTitles`, `Book`.`chapterFileNames` AS `chapterFileNames`, `Book`.`encoding` AS `encoding`, `Book`.`chapterPattern` AS `chapterPattern`, `Book`.`bookType` AS `bookType`, `Book`.`images` AS `images`, `Book`.`currentChapter` AS `currentChapter`, `Book`.`currentPage` AS `currentPage`, `Book`.`totalpages` AS `totalpages`, `Book`.`totalWordCount` AS `totalWordCount`, `Book`.`status` AS `status`, `Book`.`txtDone` AS `txtDone`, `Book`.`shouldCustomFormat` AS `shouldCustomFormat`, `Book`.`gborbig5` AS `gborbig5`, `Book`.`totalSize` AS `totalSize`, `Book`.`orderId` AS `orderId`, `Book`.`readLocation` AS `readLocation` FROM Book order by lastReadTime desc";
    // Takes no arguments. The query is acquired once here and reused by every run of the callable
    // for the whole life of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow takes the database, false so each run is not wrapped in a transaction, the table
    // names to watch, and the callable that produces each emission. Only changes to Book trigger a
    // new run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Book"}, new Callable<List<Book>>() {
      @Override
      @NonNull
      public List<Book> call() throws Exception {
        // The callable has no assertNotSuspendingTransaction because Room runs it on its own query
        // executor whenever the Flow needs a fresh value, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These positions follow the aliased SELECT list, from uuid at 0 to readLocation at 35.
          // Moving a column in the SQL without moving its number here would read the wrong field.
          final int _cursorIndexOfUuid = 0;
          final int _cursorIndexOfBookName = 1;
          final int _cursorIndexOfCharset = 2;
          final int _cursorIndexOfChapterTitle = 3;
          final int _cursorIndexOfChapterIndex = 4;
          final int _cursorIndexOfChapterLocation = 5;
          final int _cursorIndexOfLastReadTime = 6;
          final int _cursorIndexOfDownloadTime = 7;
          final int _cursorIndexOfStar = 8;
          final int _cursorIndexOfProgress = 9;
          final int _cursorIndexOfBookShortName = 10;
          final int _cursorIndexOfPinyinBookName = 11;
          final int _cursorIndexOfCharacter = 12;
          final int _cursorIndexOfCatName = 13;
          final int _cursorIndexOfAuthor = 14;
          final int _cursorIndexOfTags = 15;
          final int _cursorIndexOfBookDesc = 16;
          final int _cursorIndexOfComment = 17;
          final int _cursorIndexOfChapterRanges = 18;
          final int _cursorIndexOfChapterTitles = 19;
          final int _cursorIndexOfChapterFileNames = 20;
          final int _cursorIndexOfEncoding = 21;
          final int _cursorIndexOfChapterPattern = 22;
          final int _cursorIndexOfBookType = 23;
          final int _cursorIndexOfImages = 24;
          final int _cursorIndexOfCurrentChapter = 25;
          final int _cursorIndexOfCurrentPage = 26;
          final int _cursorIndexOfTotalpages = 27;
          final int _cursorIndexOfTotalWordCount = 28;
          final int _cursorIndexOfStatus = 29;
          final int _cursorIndexOfTxtDone = 30;
          final int _cursorIndexOfShouldCustomFormat = 31;
          final int _cursorIndexOfGborbig5 = 32;
          final int _cursorIndexOfTotalSize = 33;
          final int _cursorIndexOfOrderId = 34;
          final int _cursorIndexOfReadLocation = 35;
          // A new list is built on every run, so each emission is a separate snapshot, not an edit
          // of the previous one.
          final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Book _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpCharset;
            if (_cursor.isNull(_cursorIndexOfCharset)) {
              _tmpCharset = null;
            } else {
              _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final int _tmpChapterLocation;
            _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            final double _tmpStar;
            _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final String _tmpBookShortName;
            if (_cursor.isNull(_cursorIndexOfBookShortName)) {
              _tmpBookShortName = null;
            } else {
              _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
            }
            final String _tmpPinyinBookName;
            if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
              _tmpPinyinBookName = null;
            } else {
              _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpChapterRanges;
            if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
              _tmpChapterRanges = null;
            } else {
              _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
            }
            final String _tmpChapterTitles;
            if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
              _tmpChapterTitles = null;
            } else {
              _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
            }
            final String _tmpChapterFileNames;
            if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
              _tmpChapterFileNames = null;
            } else {
              _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
            }
            final int _tmpEncoding;
            _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
            final String _tmpChapterPattern;
            _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
            final String _tmpBookType;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmpBookType = null;
            } else {
              _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            }
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final int _tmpCurrentChapter;
            _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
            final int _tmpCurrentPage;
            _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
            final int _tmpTotalpages;
            _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
            final int _tmpTotalWordCount;
            _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpTxtDone;
            _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
            final int _tmpShouldCustomFormat;
            _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
            final int _tmpGborbig5;
            _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpReadLocation;
            _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
            _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query stays held because the next change
          // to Book will run it again.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is garbage-collected, the first point at which
      // no further run can happen.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the books in category cat and runs again when Book changes. The category is bound once,
   * so a different category needs a new call and a new Flow.
   */
  @Override
  public Flow<List<Book>> flowBooksByCatName(final String cat) {
    // This is an equality match. Passing '' returns rows stored with an empty catName but never
    // rows holding NULL. flowBooksCatNull covers both.
    final String _sql = "SELECT * FROM Book WHERE `catName` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound here, outside the callable, which is why every later run sees the same category.
    _statement.bindString(_argIndex, cat);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Book"}, new Callable<List<Book>>() {
      @Override
      @NonNull
      public List<Book> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * leaves column order to the table, so the positions are found by name on every
          // run, unlike the fixed numbers in flowAll.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
          final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfBookShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookShortName");
          final int _cursorIndexOfPinyinBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinBookName");
          final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfChapterRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterRanges");
          final int _cursorIndexOfChapterTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitles");
          final int _cursorIndexOfChapterFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterFileNames");
          final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
          final int _cursorIndexOfChapterPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPattern");
          final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
          final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
          final int _cursorIndexOfTotalpages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpages");
          final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTxtDone = CursorUtil.getColumnIndexOrThrow(_cursor, "txtDone");
          final int _cursorIndexOfShouldCustomFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCustomFormat");
          final int _cursorIndexOfGborbig5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gborbig5");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "readLocation");
          final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Book _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpCharset;
            if (_cursor.isNull(_cursorIndexOfCharset)) {
              _tmpCharset = null;
            } else {
              _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final int _tmpChapterLocation;
            _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            final double _tmpStar;
            _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final String _tmpBookShortName;
            if (_cursor.isNull(_cursorIndexOfBookShortName)) {
              _tmpBookShortName = null;
            } else {
              _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
            }
            final String _tmpPinyinBookName;
            if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
              _tmpPinyinBookName = null;
            } else {
              _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpChapterRanges;
            if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
              _tmpChapterRanges = null;
            } else {
              _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
            }
            final String _tmpChapterTitles;
            if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
              _tmpChapterTitles = null;
            } else {
              _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
            }
            final String _tmpChapterFileNames;
            if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
              _tmpChapterFileNames = null;
            } else {
              _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
            }
            final int _tmpEncoding;
            _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
            final String _tmpChapterPattern;
            _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
            final String _tmpBookType;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmpBookType = null;
            } else {
              _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            }
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final int _tmpCurrentChapter;
            _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
            final int _tmpCurrentPage;
            _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
            final int _tmpTotalpages;
            _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
            final int _tmpTotalWordCount;
            _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpTxtDone;
            _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
            final int _tmpShouldCustomFormat;
            _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
            final int _tmpGborbig5;
            _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpReadLocation;
            _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
            _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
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

  /**
   * Emits the books that have no category, treating NULL and '' alike. With no ORDER BY, the order
   * of the emitted books is whatever SQLite picks.
   */
  @Override
  public Flow<List<Book>> flowBooksCatNull() {
    // The OR needs no parentheses because it is the whole WHERE clause. A catName made of a single
    // space is not empty, so such a book counts as categorised here.
    final String _sql = "SELECT `Book`.`uuid` AS `uuid`, `Book`.`bookName` AS `bookName`, `Book`.`charset` AS `charset`, `Book`.`chapterTitle` AS `chapterTitle`, `Book`.`chapterIndex` AS `chapterIndex`, `Book`.`chapterLocation` AS `chapterLocation`, `Book`.`lastReadTime` AS `lastReadTime`, `Book`.`downloadTime` AS `downloadTime`, `Book`.`star` AS `star`, `Book`.`progress` AS `progress`, `Book`.`bookShortName` AS `bookShortName`, `Book`.`pinyinBookName` AS `pinyinBookName`, `Book`.`character` AS `character`, `Book`.`catName` AS `catName`, `Book`.`author` AS `author`, `Book`.`tags` AS `tags`, `Book`.`bookDesc` AS `bookDesc`, `Book`.`comment` AS `comment`, `Book`.`chapterRanges` AS `chapterRanges`, `Book`.`chapterTitles` AS `chapterTitles`, `Book`.`chapterFileNames` AS `chapterFileNames`, `Book`.`encoding` AS `encoding`, `Book`.`chapterPattern` AS `chapterPattern`, `Book`.`bookType` AS `bookType`, `Book`.`images` AS `images`, `Book`.`currentChapter` AS `currentChapter`, `Book`.`currentPage` AS `currentPage`, `Book`.`totalpages` AS `totalpages`, `Book`.`totalWordCount` AS `totalWordCount`, `Book`.`status` AS `status`, `Book`.`txtDone` AS `txtDone`, `Book`.`shouldCustomFormat` AS `shouldCustomFormat`, `Book`.`gborbig5` AS `gborbig5`, `Book`.`totalSize` AS `totalSize`, `Book`.`orderId` AS `orderId`, `Book`.`readLocation` AS `readLocation` FROM Book WHERE `catName` IS NULL OR `catName` = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Book"}, new Callable<List<Book>>() {
      @Override
      @NonNull
      public List<Book> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = 0;
          final int _cursorIndexOfBookName = 1;
          final int _cursorIndexOfCharset = 2;
          final int _cursorIndexOfChapterTitle = 3;
          final int _cursorIndexOfChapterIndex = 4;
          final int _cursorIndexOfChapterLocation = 5;
          final int _cursorIndexOfLastReadTime = 6;
          final int _cursorIndexOfDownloadTime = 7;
          final int _cursorIndexOfStar = 8;
          final int _cursorIndexOfProgress = 9;
          final int _cursorIndexOfBookShortName = 10;
          final int _cursorIndexOfPinyinBookName = 11;
          final int _cursorIndexOfCharacter = 12;
          final int _cursorIndexOfCatName = 13;
          final int _cursorIndexOfAuthor = 14;
          final int _cursorIndexOfTags = 15;
          final int _cursorIndexOfBookDesc = 16;
          final int _cursorIndexOfComment = 17;
          final int _cursorIndexOfChapterRanges = 18;
          final int _cursorIndexOfChapterTitles = 19;
          final int _cursorIndexOfChapterFileNames = 20;
          final int _cursorIndexOfEncoding = 21;
          final int _cursorIndexOfChapterPattern = 22;
          final int _cursorIndexOfBookType = 23;
          final int _cursorIndexOfImages = 24;
          final int _cursorIndexOfCurrentChapter = 25;
          final int _cursorIndexOfCurrentPage = 26;
          final int _cursorIndexOfTotalpages = 27;
          final int _cursorIndexOfTotalWordCount = 28;
          final int _cursorIndexOfStatus = 29;
          final int _cursorIndexOfTxtDone = 30;
          final int _cursorIndexOfShouldCustomFormat = 31;
          final int _cursorIndexOfGborbig5 = 32;
          final int _cursorIndexOfTotalSize = 33;
          final int _cursorIndexOfOrderId = 34;
          final int _cursorIndexOfReadLocation = 35;
          // Each run queries again from scratch. A book given a category elsewhere drops out of
          // the next emission, because the WHERE clause is checked anew.
          final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Book _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpCharset;
            if (_cursor.isNull(_cursorIndexOfCharset)) {
              _tmpCharset = null;
            } else {
              _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final int _tmpChapterLocation;
            _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            final double _tmpStar;
            _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final String _tmpBookShortName;
            if (_cursor.isNull(_cursorIndexOfBookShortName)) {
              _tmpBookShortName = null;
            } else {
              _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
            }
            final String _tmpPinyinBookName;
            if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
              _tmpPinyinBookName = null;
            } else {
              _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpChapterRanges;
            if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
              _tmpChapterRanges = null;
            } else {
              _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
            }
            final String _tmpChapterTitles;
            if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
              _tmpChapterTitles = null;
            } else {
              _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
            }
            final String _tmpChapterFileNames;
            if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
              _tmpChapterFileNames = null;
            } else {
              _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
            }
            final int _tmpEncoding;
            _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
            final String _tmpChapterPattern;
            _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
            final String _tmpBookType;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmpBookType = null;
            } else {
              _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            }
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final int _tmpCurrentChapter;
            _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
            final int _tmpCurrentPage;
            _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
            final int _tmpTotalpages;
            _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
            final int _tmpTotalWordCount;
            _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpTxtDone;
            _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
            final int _tmpShouldCustomFormat;
            _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
            final int _tmpGborbig5;
            _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpReadLocation;
            _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
            _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // With no bound arguments, the query carries only its SQL. Releasing it returns it to Room's
      // shared pool, where later queries of the same size can reuse it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every book, with no filter and no ordering. An empty table gives an empty
   * list, never null.
   */
  @Override
  public List<Book> getAll() {
    // Uses the aliased column list and the fixed positions below, like flowAll but without its
    // ORDER BY.
    final String _sql = "SELECT `Book`.`uuid` AS `uuid`, `Book`.`bookName` AS `bookName`, `Book`.`charset` AS `charset`, `Book`.`chapterTitle` AS `chapterTitle`, `Book`.`chapterIndex` AS `chapterIndex`, `Book`.`chapterLocation` AS `chapterLocation`, `Book`.`lastReadTime` AS `lastReadTime`, `Book`.`downloadTime` AS `downloadTime`, `Book`.`star` AS `star`, `Book`.`progress` AS `progress`, `Book`.`bookShortName` AS `bookShortName`, `Book`.`pinyinBookName` AS `pinyinBookName`, `Book`.`character` AS `character`, `Book`.`catName` AS `catName`, `Book`.`author` AS `author`, `Book`.`tags` AS `tags`, `Book`.`bookDesc` AS `bookDesc`, `Book`.`comment` AS `comment`, `Book`.`chapterRanges` AS `chapterRanges`, `Book`.`chapterTitles` AS `chapterTitles`, `Book`.`chapterFileNames` AS `chapterFileNames`, `Book`.`encoding` AS `encoding`, `Book`.`chapterPattern` AS `chapterPattern`, `Book`.`bookType` AS `bookType`, `Book`.`images` AS `images`, `Book`.`currentChapter` AS `currentChapter`, `Book`.`currentPage` AS `currentPage`, `Book`.`totalpages` AS `totalpages`, `Book`.`totalWordCount` AS `totalWordCount`, `Book`.`status` AS `status`, `Book`.`txtDone` AS `txtDone`, `Book`.`shouldCustomFormat` AS `shouldCustomFormat`, `Book`.`gborbig5` AS `gborbig5`, `Book`.`totalSize` AS `totalSize`, `Book`.`orderId` AS `orderId`, `Book`.`readLocation` AS `readLocation` FROM Book";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs before the query, so a call inside a suspending transaction throws before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfBookName = 1;
      final int _cursorIndexOfCharset = 2;
      final int _cursorIndexOfChapterTitle = 3;
      final int _cursorIndexOfChapterIndex = 4;
      final int _cursorIndexOfChapterLocation = 5;
      final int _cursorIndexOfLastReadTime = 6;
      final int _cursorIndexOfDownloadTime = 7;
      final int _cursorIndexOfStar = 8;
      final int _cursorIndexOfProgress = 9;
      final int _cursorIndexOfBookShortName = 10;
      final int _cursorIndexOfPinyinBookName = 11;
      final int _cursorIndexOfCharacter = 12;
      final int _cursorIndexOfCatName = 13;
      final int _cursorIndexOfAuthor = 14;
      final int _cursorIndexOfTags = 15;
      final int _cursorIndexOfBookDesc = 16;
      final int _cursorIndexOfComment = 17;
      final int _cursorIndexOfChapterRanges = 18;
      final int _cursorIndexOfChapterTitles = 19;
      final int _cursorIndexOfChapterFileNames = 20;
      final int _cursorIndexOfEncoding = 21;
      final int _cursorIndexOfChapterPattern = 22;
      final int _cursorIndexOfBookType = 23;
      final int _cursorIndexOfImages = 24;
      final int _cursorIndexOfCurrentChapter = 25;
      final int _cursorIndexOfCurrentPage = 26;
      final int _cursorIndexOfTotalpages = 27;
      final int _cursorIndexOfTotalWordCount = 28;
      final int _cursorIndexOfStatus = 29;
      final int _cursorIndexOfTxtDone = 30;
      final int _cursorIndexOfShouldCustomFormat = 31;
      final int _cursorIndexOfGborbig5 = 32;
      final int _cursorIndexOfTotalSize = 33;
      final int _cursorIndexOfOrderId = 34;
      final int _cursorIndexOfReadLocation = 35;
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Book _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpCharset;
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final double _tmpStar;
        _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        final String _tmpBookShortName;
        if (_cursor.isNull(_cursorIndexOfBookShortName)) {
          _tmpBookShortName = null;
        } else {
          _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
        }
        final String _tmpPinyinBookName;
        if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
          _tmpPinyinBookName = null;
        } else {
          _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpChapterRanges;
        if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
          _tmpChapterRanges = null;
        } else {
          _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
        }
        final String _tmpChapterTitles;
        if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
          _tmpChapterTitles = null;
        } else {
          _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
        }
        final String _tmpChapterFileNames;
        if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
          _tmpChapterFileNames = null;
        } else {
          _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
        }
        final int _tmpEncoding;
        _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
        final String _tmpChapterPattern;
        _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final int _tmpCurrentChapter;
        _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalpages;
        _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTxtDone;
        _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
        final int _tmpShouldCustomFormat;
        _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
        final int _tmpGborbig5;
        _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpReadLocation;
        _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
        _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here, because a blocking read has no
      // later run. The Flow methods keep the query held instead.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the books whose name or author contains key anywhere, and runs again when Book changes.
   */
  @Override
  public Flow<List<Book>> flowSearch(final String key) {
    // '%'||?||'%' wraps the bound key in wildcards inside the SQL, so the key needs none of its
    // own. For example, key "an" becomes '%an%' and matches bookName "Ancient" and author "Joan".
    // SQLite's LIKE ignores ASCII case by default, and a '%' or '_' inside key keeps its wildcard
    // meaning. An empty key gives '%%', which matches every row whose bookName or author is not
    // NULL.
    final String _sql = "SELECT * FROM Book WHERE bookName like '%'||?||'%' or author like '%'||?||'%'";
    // The SQL has two placeholders, and both receive the same key below, because each ? is
    // numbered on its own.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    _argIndex = 2;
    _statement.bindString(_argIndex, key);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Book"}, new Callable<List<Book>>() {
      @Override
      @NonNull
      public List<Book> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
          final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfBookShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookShortName");
          final int _cursorIndexOfPinyinBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinBookName");
          final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfChapterRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterRanges");
          final int _cursorIndexOfChapterTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitles");
          final int _cursorIndexOfChapterFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterFileNames");
          final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
          final int _cursorIndexOfChapterPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPattern");
          final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
          final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
          final int _cursorIndexOfTotalpages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpages");
          final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTxtDone = CursorUtil.getColumnIndexOrThrow(_cursor, "txtDone");
          final int _cursorIndexOfShouldCustomFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCustomFormat");
          final int _cursorIndexOfGborbig5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gborbig5");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "readLocation");
          // An empty result still emits an empty list, so a collector can show that nothing
          // matched without any separate signal.
          final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Book _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpCharset;
            if (_cursor.isNull(_cursorIndexOfCharset)) {
              _tmpCharset = null;
            } else {
              _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final int _tmpChapterLocation;
            _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            final double _tmpStar;
            _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final String _tmpBookShortName;
            if (_cursor.isNull(_cursorIndexOfBookShortName)) {
              _tmpBookShortName = null;
            } else {
              _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
            }
            final String _tmpPinyinBookName;
            if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
              _tmpPinyinBookName = null;
            } else {
              _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpChapterRanges;
            if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
              _tmpChapterRanges = null;
            } else {
              _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
            }
            final String _tmpChapterTitles;
            if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
              _tmpChapterTitles = null;
            } else {
              _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
            }
            final String _tmpChapterFileNames;
            if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
              _tmpChapterFileNames = null;
            } else {
              _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
            }
            final int _tmpEncoding;
            _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
            final String _tmpChapterPattern;
            _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
            final String _tmpBookType;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmpBookType = null;
            } else {
              _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            }
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final int _tmpCurrentChapter;
            _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
            final int _tmpCurrentPage;
            _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
            final int _tmpTotalpages;
            _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
            final int _tmpTotalWordCount;
            _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpTxtDone;
            _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
            final int _tmpShouldCustomFormat;
            _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
            final int _tmpGborbig5;
            _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpReadLocation;
            _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
            _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Until this runs, the key stays bound in the query, so the Flow keeps matching the original
      // key even if the caller's search text later changes.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like flowSearch but limited to one category. The category is bound once together with the key,
   * for the life of the Flow.
   */
  @Override
  public Flow<List<Book>> flowSearchInCategory(final String key, final String cat) {
    // The parentheses make the category test apply to both halves of the OR. Without them AND
    // would bind first, and author matches from every category would slip in. Rows with a NULL
    // catName never match catName = ?.
    final String _sql = "SELECT * FROM Book WHERE catName = ? AND (bookName like '%'||?||'%' or author like '%'||?||'%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholder order in the SQL decides the binding: cat is the first ? and takes index 1, and
    // key fills 2 and 3. For cat "SF" and key "x", the bound values are 1 = "SF", 2 = "x" and 3 =
    // "x".
    _statement.bindString(_argIndex, cat);
    _argIndex = 2;
    _statement.bindString(_argIndex, key);
    _argIndex = 3;
    _statement.bindString(_argIndex, key);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Book"}, new Callable<List<Book>>() {
      @Override
      @NonNull
      public List<Book> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
          final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfBookShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookShortName");
          final int _cursorIndexOfPinyinBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinBookName");
          final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfChapterRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterRanges");
          final int _cursorIndexOfChapterTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitles");
          final int _cursorIndexOfChapterFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterFileNames");
          final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
          final int _cursorIndexOfChapterPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPattern");
          final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
          final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
          final int _cursorIndexOfTotalpages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpages");
          final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTxtDone = CursorUtil.getColumnIndexOrThrow(_cursor, "txtDone");
          final int _cursorIndexOfShouldCustomFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCustomFormat");
          final int _cursorIndexOfGborbig5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gborbig5");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "readLocation");
          final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Book _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpCharset;
            if (_cursor.isNull(_cursorIndexOfCharset)) {
              _tmpCharset = null;
            } else {
              _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final int _tmpChapterLocation;
            _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            final double _tmpStar;
            _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final String _tmpBookShortName;
            if (_cursor.isNull(_cursorIndexOfBookShortName)) {
              _tmpBookShortName = null;
            } else {
              _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
            }
            final String _tmpPinyinBookName;
            if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
              _tmpPinyinBookName = null;
            } else {
              _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpChapterRanges;
            if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
              _tmpChapterRanges = null;
            } else {
              _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
            }
            final String _tmpChapterTitles;
            if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
              _tmpChapterTitles = null;
            } else {
              _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
            }
            final String _tmpChapterFileNames;
            if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
              _tmpChapterFileNames = null;
            } else {
              _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
            }
            final int _tmpEncoding;
            _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
            final String _tmpChapterPattern;
            _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
            final String _tmpBookType;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmpBookType = null;
            } else {
              _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            }
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final int _tmpCurrentChapter;
            _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
            final int _tmpCurrentPage;
            _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
            final int _tmpTotalpages;
            _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
            final int _tmpTotalWordCount;
            _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpTxtDone;
            _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
            final int _tmpShouldCustomFormat;
            _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
            final int _tmpGborbig5;
            _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpReadLocation;
            _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
            _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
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

  /**
   * Finds one book by exact bookName and author, or returns null when none matches.
   */
  @Override
  public Book getBook(final String name, final String author) {
    // Both tests use =, so a book whose author is NULL is never found, whatever author is passed.
    // If several rows match, which one comes first is not fixed, because the SQL has no ORDER BY.
    final String _sql = "SELECT * FROM Book WHERE bookName = ? and author = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    _argIndex = 2;
    _statement.bindString(_argIndex, author);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfBookShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookShortName");
      final int _cursorIndexOfPinyinBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinBookName");
      final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfChapterRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterRanges");
      final int _cursorIndexOfChapterTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitles");
      final int _cursorIndexOfChapterFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterFileNames");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfChapterPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPattern");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfTotalpages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpages");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTxtDone = CursorUtil.getColumnIndexOrThrow(_cursor, "txtDone");
      final int _cursorIndexOfShouldCustomFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCustomFormat");
      final int _cursorIndexOfGborbig5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gborbig5");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "readLocation");
      final Book _result;
      // moveToFirst reads only the first matching row and ignores any others. When it returns
      // false, the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpCharset;
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final double _tmpStar;
        _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        final String _tmpBookShortName;
        if (_cursor.isNull(_cursorIndexOfBookShortName)) {
          _tmpBookShortName = null;
        } else {
          _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
        }
        final String _tmpPinyinBookName;
        if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
          _tmpPinyinBookName = null;
        } else {
          _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpChapterRanges;
        if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
          _tmpChapterRanges = null;
        } else {
          _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
        }
        final String _tmpChapterTitles;
        if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
          _tmpChapterTitles = null;
        } else {
          _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
        }
        final String _tmpChapterFileNames;
        if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
          _tmpChapterFileNames = null;
        } else {
          _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
        }
        final int _tmpEncoding;
        _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
        final String _tmpChapterPattern;
        _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final int _tmpCurrentChapter;
        _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalpages;
        _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTxtDone;
        _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
        final int _tmpShouldCustomFormat;
        _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
        final int _tmpGborbig5;
        _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpReadLocation;
        _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
        // A found Book has every field filled. Absent text columns such as author or tags arrive
        // as null, so callers should check those fields before use.
        _result = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one book by uuid and returns null if there is none. uuid is the column the delete and
   * update adapters match on.
   */
  @Override
  public Book getBookByUUID(final String uuid) {
    final String _sql = "SELECT * FROM Book WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfBookShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookShortName");
      final int _cursorIndexOfPinyinBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinBookName");
      final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfChapterRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterRanges");
      final int _cursorIndexOfChapterTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitles");
      final int _cursorIndexOfChapterFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterFileNames");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfChapterPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPattern");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfTotalpages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpages");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTxtDone = CursorUtil.getColumnIndexOrThrow(_cursor, "txtDone");
      final int _cursorIndexOfShouldCustomFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCustomFormat");
      final int _cursorIndexOfGborbig5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gborbig5");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "readLocation");
      final Book _result;
      // Only the first row is used. Nothing here checks that the uuid occurs just once in the
      // table.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpCharset;
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final double _tmpStar;
        _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        final String _tmpBookShortName;
        if (_cursor.isNull(_cursorIndexOfBookShortName)) {
          _tmpBookShortName = null;
        } else {
          _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
        }
        final String _tmpPinyinBookName;
        if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
          _tmpPinyinBookName = null;
        } else {
          _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpChapterRanges;
        if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
          _tmpChapterRanges = null;
        } else {
          _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
        }
        final String _tmpChapterTitles;
        if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
          _tmpChapterTitles = null;
        } else {
          _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
        }
        final String _tmpChapterFileNames;
        if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
          _tmpChapterFileNames = null;
        } else {
          _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
        }
        final int _tmpEncoding;
        _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
        final String _tmpChapterPattern;
        _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final int _tmpCurrentChapter;
        _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalpages;
        _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTxtDone;
        _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
        final int _tmpShouldCustomFormat;
        _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
        final int _tmpGborbig5;
        _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpReadLocation;
        _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
        _result = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Exact bookName lookup that returns the first match or null. Books sharing a name under
   * different authors cannot be told apart here; getBook also takes the author.
   */
  @Override
  public Book getBookByName(final String name) {
    final String _sql = "SELECT * FROM Book WHERE bookName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfBookShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookShortName");
      final int _cursorIndexOfPinyinBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinBookName");
      final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfChapterRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterRanges");
      final int _cursorIndexOfChapterTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitles");
      final int _cursorIndexOfChapterFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterFileNames");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfChapterPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPattern");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfTotalpages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpages");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTxtDone = CursorUtil.getColumnIndexOrThrow(_cursor, "txtDone");
      final int _cursorIndexOfShouldCustomFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCustomFormat");
      final int _cursorIndexOfGborbig5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gborbig5");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "readLocation");
      final Book _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpCharset;
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final double _tmpStar;
        _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        final String _tmpBookShortName;
        if (_cursor.isNull(_cursorIndexOfBookShortName)) {
          _tmpBookShortName = null;
        } else {
          _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
        }
        final String _tmpPinyinBookName;
        if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
          _tmpPinyinBookName = null;
        } else {
          _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpChapterRanges;
        if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
          _tmpChapterRanges = null;
        } else {
          _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
        }
        final String _tmpChapterTitles;
        if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
          _tmpChapterTitles = null;
        } else {
          _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
        }
        final String _tmpChapterFileNames;
        if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
          _tmpChapterFileNames = null;
        } else {
          _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
        }
        final int _tmpEncoding;
        _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
        final String _tmpChapterPattern;
        _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final int _tmpCurrentChapter;
        _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalpages;
        _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTxtDone;
        _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
        final int _tmpShouldCustomFormat;
        _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
        final int _tmpGborbig5;
        _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpReadLocation;
        _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
        _result = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL and mapping as getBookByUUID and returns the same result. It reads every
   * column, not a smaller set of details.
   */
  @Override
  public Book getBookDetailByUUID(final String uuid) {
    // The text matches getBookByUUID's query word for word, so the two return equal Books for the
    // same uuid as long as both strings stay the same.
    final String _sql = "SELECT * FROM Book WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfBookShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookShortName");
      final int _cursorIndexOfPinyinBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinBookName");
      final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfChapterRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterRanges");
      final int _cursorIndexOfChapterTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitles");
      final int _cursorIndexOfChapterFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterFileNames");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfChapterPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPattern");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfTotalpages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpages");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTxtDone = CursorUtil.getColumnIndexOrThrow(_cursor, "txtDone");
      final int _cursorIndexOfShouldCustomFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCustomFormat");
      final int _cursorIndexOfGborbig5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gborbig5");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "readLocation");
      final Book _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpCharset;
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final double _tmpStar;
        _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        final String _tmpBookShortName;
        if (_cursor.isNull(_cursorIndexOfBookShortName)) {
          _tmpBookShortName = null;
        } else {
          _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
        }
        final String _tmpPinyinBookName;
        if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
          _tmpPinyinBookName = null;
        } else {
          _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpChapterRanges;
        if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
          _tmpChapterRanges = null;
        } else {
          _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
        }
        final String _tmpChapterTitles;
        if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
          _tmpChapterTitles = null;
        } else {
          _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
        }
        final String _tmpChapterFileNames;
        if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
          _tmpChapterFileNames = null;
        } else {
          _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
        }
        final int _tmpEncoding;
        _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
        final String _tmpChapterPattern;
        _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final int _tmpCurrentChapter;
        _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalpages;
        _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTxtDone;
        _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
        final int _tmpShouldCustomFormat;
        _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
        final int _tmpGborbig5;
        _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpReadLocation;
        _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
        _result = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking counterpart of flowBooksCatName: one snapshot of the books in a category, or an empty
   * list when none match.
   */
  @Override
  public List<Book> getBooksByCatName(final String cat) {
    final String _sql = "SELECT * FROM Book WHERE `catName` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cat is bound directly. An empty string finds books stored with '' but not those holding
    // NULL; getUncategorizedBooks returns both.
    _statement.bindString(_argIndex, cat);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfBookShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookShortName");
      final int _cursorIndexOfPinyinBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinBookName");
      final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfChapterRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterRanges");
      final int _cursorIndexOfChapterTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitles");
      final int _cursorIndexOfChapterFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterFileNames");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfChapterPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPattern");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfTotalpages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpages");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTxtDone = CursorUtil.getColumnIndexOrThrow(_cursor, "txtDone");
      final int _cursorIndexOfShouldCustomFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCustomFormat");
      final int _cursorIndexOfGborbig5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gborbig5");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "readLocation");
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Book _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpCharset;
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final double _tmpStar;
        _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        final String _tmpBookShortName;
        if (_cursor.isNull(_cursorIndexOfBookShortName)) {
          _tmpBookShortName = null;
        } else {
          _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
        }
        final String _tmpPinyinBookName;
        if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
          _tmpPinyinBookName = null;
        } else {
          _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpChapterRanges;
        if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
          _tmpChapterRanges = null;
        } else {
          _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
        }
        final String _tmpChapterTitles;
        if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
          _tmpChapterTitles = null;
        } else {
          _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
        }
        final String _tmpChapterFileNames;
        if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
          _tmpChapterFileNames = null;
        } else {
          _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
        }
        final int _tmpEncoding;
        _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
        final String _tmpChapterPattern;
        _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final int _tmpCurrentChapter;
        _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalpages;
        _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTxtDone;
        _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
        final int _tmpShouldCustomFormat;
        _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
        final int _tmpGborbig5;
        _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpReadLocation;
        _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
        _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to count books, most recently read first.
   */
  @Override
  public List<Book> getRecentRead(final int count) {
    // LIMIT takes the bound count. For example, count 5 with 12 books returns the 5 with the
    // highest lastReadTime, and count 0 returns an empty list. A negative count makes SQLite apply
    // no limit, so every book comes back. There is no filter on lastReadTime, unlike
    // flowRecentReadBooks, so books never read fill the list once the read ones run out.
    final String _sql = "SELECT * FROM Book ORDER BY lastReadTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count is an int widened to long for the LIMIT placeholder.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLocation");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfBookShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookShortName");
      final int _cursorIndexOfPinyinBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinBookName");
      final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfChapterRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterRanges");
      final int _cursorIndexOfChapterTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitles");
      final int _cursorIndexOfChapterFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterFileNames");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfChapterPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPattern");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfTotalpages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpages");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTxtDone = CursorUtil.getColumnIndexOrThrow(_cursor, "txtDone");
      final int _cursorIndexOfShouldCustomFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldCustomFormat");
      final int _cursorIndexOfGborbig5 = CursorUtil.getColumnIndexOrThrow(_cursor, "gborbig5");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "readLocation");
      // The row count here is already cut by LIMIT, so the list capacity is at most count.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Book _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpCharset;
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final double _tmpStar;
        _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        final String _tmpBookShortName;
        if (_cursor.isNull(_cursorIndexOfBookShortName)) {
          _tmpBookShortName = null;
        } else {
          _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
        }
        final String _tmpPinyinBookName;
        if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
          _tmpPinyinBookName = null;
        } else {
          _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpChapterRanges;
        if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
          _tmpChapterRanges = null;
        } else {
          _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
        }
        final String _tmpChapterTitles;
        if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
          _tmpChapterTitles = null;
        } else {
          _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
        }
        final String _tmpChapterFileNames;
        if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
          _tmpChapterFileNames = null;
        } else {
          _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
        }
        final int _tmpEncoding;
        _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
        final String _tmpChapterPattern;
        _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final int _tmpCurrentChapter;
        _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalpages;
        _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTxtDone;
        _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
        final int _tmpShouldCustomFormat;
        _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
        final int _tmpGborbig5;
        _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpReadLocation;
        _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
        _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits books ordered newest-read first and runs again when Book changes.
   */
  @Override
  public Flow<List<Book>> flowRecentReadBooks() {
    // The NULL test drops rows with no read time. A stored 0 is not equal to '', so a book with
    // lastReadTime 0 still passes and sorts last. getLastReadBook uses lastReadTime > 0 instead
    // and so skips such rows.
    final String _sql = "SELECT `Book`.`uuid` AS `uuid`, `Book`.`bookName` AS `bookName`, `Book`.`charset` AS `charset`, `Book`.`chapterTitle` AS `chapterTitle`, `Book`.`chapterIndex` AS `chapterIndex`, `Book`.`chapterLocation` AS `chapterLocation`, `Book`.`lastReadTime` AS `lastReadTime`, `Book`.`downloadTime` AS `downloadTime`, `Book`.`star` AS `star`, `Book`.`progress` AS `progress`, `Book`.`bookShortName` AS `bookShortName`, `Book`.`pinyinBookName` AS `pinyinBookName`, `Book`.`character` AS `character`, `Book`.`catName` AS `catName`, `Book`.`author` AS `author`, `Book`.`tags` AS `tags`, `Book`.`bookDesc` AS `bookDesc`, `Book`.`comment` AS `comment`, `Book`.`chapterRanges` AS `chapterRanges`, `Book`.`chapterTitles` AS `chapterTitles`, `Book`.`chapterFileNames` AS `chapterFileNames`, `Book`.`encoding` AS `encoding`, `Book`.`chapterPattern` AS `chapterPattern`, `Book`.`bookType` AS `bookType`, `Book`.`images` AS `images`, `Book`.`currentChapter` AS `currentChapter`, `Book`.`currentPage` AS `currentPage`, `Book`.`totalpages` AS `totalpages`, `Book`.`totalWordCount` AS `totalWordCount`, `Book`.`status` AS `status`, `Book`.`txtDone` AS `txtDone`, `Book`.`shouldCustomFormat` AS `shouldCustomFormat`, `Book`.`gborbig5` AS `gborbig5`, `Book`.`totalSize` AS `totalSize`, `Book`.`orderId` AS `orderId`, `Book`.`readLocation` AS `readLocation` FROM Book WHERE lastReadTime IS NOT NULL AND lastReadTime != '' ORDER BY lastReadTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Book"}, new Callable<List<Book>>() {
      @Override
      @NonNull
      public List<Book> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = 0;
          final int _cursorIndexOfBookName = 1;
          final int _cursorIndexOfCharset = 2;
          final int _cursorIndexOfChapterTitle = 3;
          final int _cursorIndexOfChapterIndex = 4;
          final int _cursorIndexOfChapterLocation = 5;
          final int _cursorIndexOfLastReadTime = 6;
          final int _cursorIndexOfDownloadTime = 7;
          final int _cursorIndexOfStar = 8;
          final int _cursorIndexOfProgress = 9;
          final int _cursorIndexOfBookShortName = 10;
          final int _cursorIndexOfPinyinBookName = 11;
          final int _cursorIndexOfCharacter = 12;
          final int _cursorIndexOfCatName = 13;
          final int _cursorIndexOfAuthor = 14;
          final int _cursorIndexOfTags = 15;
          final int _cursorIndexOfBookDesc = 16;
          final int _cursorIndexOfComment = 17;
          final int _cursorIndexOfChapterRanges = 18;
          final int _cursorIndexOfChapterTitles = 19;
          final int _cursorIndexOfChapterFileNames = 20;
          final int _cursorIndexOfEncoding = 21;
          final int _cursorIndexOfChapterPattern = 22;
          final int _cursorIndexOfBookType = 23;
          final int _cursorIndexOfImages = 24;
          final int _cursorIndexOfCurrentChapter = 25;
          final int _cursorIndexOfCurrentPage = 26;
          final int _cursorIndexOfTotalpages = 27;
          final int _cursorIndexOfTotalWordCount = 28;
          final int _cursorIndexOfStatus = 29;
          final int _cursorIndexOfTxtDone = 30;
          final int _cursorIndexOfShouldCustomFormat = 31;
          final int _cursorIndexOfGborbig5 = 32;
          final int _cursorIndexOfTotalSize = 33;
          final int _cursorIndexOfOrderId = 34;
          final int _cursorIndexOfReadLocation = 35;
          // Any committed write to Book triggers a new run and a fresh emission, even
          // updateWordCount, which leaves lastReadTime alone. The Flow watches the table as a
          // whole, not single columns.
          final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Book _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpCharset;
            if (_cursor.isNull(_cursorIndexOfCharset)) {
              _tmpCharset = null;
            } else {
              _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final int _tmpChapterLocation;
            _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            final double _tmpStar;
            _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final String _tmpBookShortName;
            if (_cursor.isNull(_cursorIndexOfBookShortName)) {
              _tmpBookShortName = null;
            } else {
              _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
            }
            final String _tmpPinyinBookName;
            if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
              _tmpPinyinBookName = null;
            } else {
              _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpChapterRanges;
            if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
              _tmpChapterRanges = null;
            } else {
              _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
            }
            final String _tmpChapterTitles;
            if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
              _tmpChapterTitles = null;
            } else {
              _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
            }
            final String _tmpChapterFileNames;
            if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
              _tmpChapterFileNames = null;
            } else {
              _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
            }
            final int _tmpEncoding;
            _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
            final String _tmpChapterPattern;
            _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
            final String _tmpBookType;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmpBookType = null;
            } else {
              _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            }
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final int _tmpCurrentChapter;
            _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
            final int _tmpCurrentPage;
            _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
            final int _tmpTotalpages;
            _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
            final int _tmpTotalWordCount;
            _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpTxtDone;
            _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
            final int _tmpShouldCustomFormat;
            _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
            final int _tmpGborbig5;
            _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpReadLocation;
            _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
            _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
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

  /**
   * Same shape as flowRecentReadBooks, but filtered and ordered on downloadTime, newest download
   * first.
   */
  @Override
  public Flow<List<Book>> flowRecentDownloadBooks() {
    // As in the read-time version, a downloadTime of 0 passes both tests. Only NULL, or a value
    // stored as '', is dropped.
    final String _sql = "SELECT `Book`.`uuid` AS `uuid`, `Book`.`bookName` AS `bookName`, `Book`.`charset` AS `charset`, `Book`.`chapterTitle` AS `chapterTitle`, `Book`.`chapterIndex` AS `chapterIndex`, `Book`.`chapterLocation` AS `chapterLocation`, `Book`.`lastReadTime` AS `lastReadTime`, `Book`.`downloadTime` AS `downloadTime`, `Book`.`star` AS `star`, `Book`.`progress` AS `progress`, `Book`.`bookShortName` AS `bookShortName`, `Book`.`pinyinBookName` AS `pinyinBookName`, `Book`.`character` AS `character`, `Book`.`catName` AS `catName`, `Book`.`author` AS `author`, `Book`.`tags` AS `tags`, `Book`.`bookDesc` AS `bookDesc`, `Book`.`comment` AS `comment`, `Book`.`chapterRanges` AS `chapterRanges`, `Book`.`chapterTitles` AS `chapterTitles`, `Book`.`chapterFileNames` AS `chapterFileNames`, `Book`.`encoding` AS `encoding`, `Book`.`chapterPattern` AS `chapterPattern`, `Book`.`bookType` AS `bookType`, `Book`.`images` AS `images`, `Book`.`currentChapter` AS `currentChapter`, `Book`.`currentPage` AS `currentPage`, `Book`.`totalpages` AS `totalpages`, `Book`.`totalWordCount` AS `totalWordCount`, `Book`.`status` AS `status`, `Book`.`txtDone` AS `txtDone`, `Book`.`shouldCustomFormat` AS `shouldCustomFormat`, `Book`.`gborbig5` AS `gborbig5`, `Book`.`totalSize` AS `totalSize`, `Book`.`orderId` AS `orderId`, `Book`.`readLocation` AS `readLocation` FROM Book WHERE downloadTime IS NOT NULL AND downloadTime != '' ORDER BY downloadTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Book"}, new Callable<List<Book>>() {
      @Override
      @NonNull
      public List<Book> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = 0;
          final int _cursorIndexOfBookName = 1;
          final int _cursorIndexOfCharset = 2;
          final int _cursorIndexOfChapterTitle = 3;
          final int _cursorIndexOfChapterIndex = 4;
          final int _cursorIndexOfChapterLocation = 5;
          final int _cursorIndexOfLastReadTime = 6;
          final int _cursorIndexOfDownloadTime = 7;
          final int _cursorIndexOfStar = 8;
          final int _cursorIndexOfProgress = 9;
          final int _cursorIndexOfBookShortName = 10;
          final int _cursorIndexOfPinyinBookName = 11;
          final int _cursorIndexOfCharacter = 12;
          final int _cursorIndexOfCatName = 13;
          final int _cursorIndexOfAuthor = 14;
          final int _cursorIndexOfTags = 15;
          final int _cursorIndexOfBookDesc = 16;
          final int _cursorIndexOfComment = 17;
          final int _cursorIndexOfChapterRanges = 18;
          final int _cursorIndexOfChapterTitles = 19;
          final int _cursorIndexOfChapterFileNames = 20;
          final int _cursorIndexOfEncoding = 21;
          final int _cursorIndexOfChapterPattern = 22;
          final int _cursorIndexOfBookType = 23;
          final int _cursorIndexOfImages = 24;
          final int _cursorIndexOfCurrentChapter = 25;
          final int _cursorIndexOfCurrentPage = 26;
          final int _cursorIndexOfTotalpages = 27;
          final int _cursorIndexOfTotalWordCount = 28;
          final int _cursorIndexOfStatus = 29;
          final int _cursorIndexOfTxtDone = 30;
          final int _cursorIndexOfShouldCustomFormat = 31;
          final int _cursorIndexOfGborbig5 = 32;
          final int _cursorIndexOfTotalSize = 33;
          final int _cursorIndexOfOrderId = 34;
          final int _cursorIndexOfReadLocation = 35;
          final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Book _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpCharset;
            if (_cursor.isNull(_cursorIndexOfCharset)) {
              _tmpCharset = null;
            } else {
              _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
            }
            final String _tmpChapterTitle;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapterTitle = null;
            } else {
              _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final int _tmpChapterIndex;
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            final int _tmpChapterLocation;
            _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            final double _tmpStar;
            _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final String _tmpBookShortName;
            if (_cursor.isNull(_cursorIndexOfBookShortName)) {
              _tmpBookShortName = null;
            } else {
              _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
            }
            final String _tmpPinyinBookName;
            if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
              _tmpPinyinBookName = null;
            } else {
              _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpBookDesc;
            if (_cursor.isNull(_cursorIndexOfBookDesc)) {
              _tmpBookDesc = null;
            } else {
              _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpChapterRanges;
            if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
              _tmpChapterRanges = null;
            } else {
              _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
            }
            final String _tmpChapterTitles;
            if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
              _tmpChapterTitles = null;
            } else {
              _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
            }
            final String _tmpChapterFileNames;
            if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
              _tmpChapterFileNames = null;
            } else {
              _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
            }
            final int _tmpEncoding;
            _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
            final String _tmpChapterPattern;
            _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
            final String _tmpBookType;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmpBookType = null;
            } else {
              _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            }
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final int _tmpCurrentChapter;
            _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
            final int _tmpCurrentPage;
            _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
            final int _tmpTotalpages;
            _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
            final int _tmpTotalWordCount;
            _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpTxtDone;
            _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
            final int _tmpShouldCustomFormat;
            _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
            final int _tmpGborbig5;
            _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpReadLocation;
            _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
            _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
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

  /**
   * Counts the rows flowRecentDownloadBooks would emit, using the same WHERE clause, so the count
   * and the list agree.
   */
  @Override
  public int getRecentDownloadBooksCount() {
    final String _sql = "SELECT COUNT(*) FROM Book WHERE downloadTime IS NOT NULL AND downloadTime != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so an empty table gives a row holding 0. The else
      // branch covers a cursor with no rows at all, not an empty table.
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

  /**
   * Counts the rows that match flowRecentReadBooks's filter. It does not apply getLastReadBook's >
   * 0 rule, so a book with lastReadTime 0 is counted here.
   */
  @Override
  public int getRecentReadBooksCount() {
    final String _sql = "SELECT COUNT(*) FROM Book WHERE lastReadTime IS NOT NULL AND lastReadTime != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Returns the book with the largest positive lastReadTime, or null when no book has been read.
   */
  @Override
  public Book getLastReadBook() {
    // lastReadTime > 0 rules out 0 and NULL alike, and LIMIT 1 keeps one row. When two books tie
    // for the largest time, which one is returned is not fixed. For example, times 0, 50 and 120
    // yield the book with 120, and all zeros yield null.
    final String _sql = "SELECT `Book`.`uuid` AS `uuid`, `Book`.`bookName` AS `bookName`, `Book`.`charset` AS `charset`, `Book`.`chapterTitle` AS `chapterTitle`, `Book`.`chapterIndex` AS `chapterIndex`, `Book`.`chapterLocation` AS `chapterLocation`, `Book`.`lastReadTime` AS `lastReadTime`, `Book`.`downloadTime` AS `downloadTime`, `Book`.`star` AS `star`, `Book`.`progress` AS `progress`, `Book`.`bookShortName` AS `bookShortName`, `Book`.`pinyinBookName` AS `pinyinBookName`, `Book`.`character` AS `character`, `Book`.`catName` AS `catName`, `Book`.`author` AS `author`, `Book`.`tags` AS `tags`, `Book`.`bookDesc` AS `bookDesc`, `Book`.`comment` AS `comment`, `Book`.`chapterRanges` AS `chapterRanges`, `Book`.`chapterTitles` AS `chapterTitles`, `Book`.`chapterFileNames` AS `chapterFileNames`, `Book`.`encoding` AS `encoding`, `Book`.`chapterPattern` AS `chapterPattern`, `Book`.`bookType` AS `bookType`, `Book`.`images` AS `images`, `Book`.`currentChapter` AS `currentChapter`, `Book`.`currentPage` AS `currentPage`, `Book`.`totalpages` AS `totalpages`, `Book`.`totalWordCount` AS `totalWordCount`, `Book`.`status` AS `status`, `Book`.`txtDone` AS `txtDone`, `Book`.`shouldCustomFormat` AS `shouldCustomFormat`, `Book`.`gborbig5` AS `gborbig5`, `Book`.`totalSize` AS `totalSize`, `Book`.`orderId` AS `orderId`, `Book`.`readLocation` AS `readLocation` FROM Book WHERE lastReadTime > 0 ORDER BY lastReadTime DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed positions are reliable because the SQL names every column in a set order, whatever
      // order the table itself was created with.
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfBookName = 1;
      final int _cursorIndexOfCharset = 2;
      final int _cursorIndexOfChapterTitle = 3;
      final int _cursorIndexOfChapterIndex = 4;
      final int _cursorIndexOfChapterLocation = 5;
      final int _cursorIndexOfLastReadTime = 6;
      final int _cursorIndexOfDownloadTime = 7;
      final int _cursorIndexOfStar = 8;
      final int _cursorIndexOfProgress = 9;
      final int _cursorIndexOfBookShortName = 10;
      final int _cursorIndexOfPinyinBookName = 11;
      final int _cursorIndexOfCharacter = 12;
      final int _cursorIndexOfCatName = 13;
      final int _cursorIndexOfAuthor = 14;
      final int _cursorIndexOfTags = 15;
      final int _cursorIndexOfBookDesc = 16;
      final int _cursorIndexOfComment = 17;
      final int _cursorIndexOfChapterRanges = 18;
      final int _cursorIndexOfChapterTitles = 19;
      final int _cursorIndexOfChapterFileNames = 20;
      final int _cursorIndexOfEncoding = 21;
      final int _cursorIndexOfChapterPattern = 22;
      final int _cursorIndexOfBookType = 23;
      final int _cursorIndexOfImages = 24;
      final int _cursorIndexOfCurrentChapter = 25;
      final int _cursorIndexOfCurrentPage = 26;
      final int _cursorIndexOfTotalpages = 27;
      final int _cursorIndexOfTotalWordCount = 28;
      final int _cursorIndexOfStatus = 29;
      final int _cursorIndexOfTxtDone = 30;
      final int _cursorIndexOfShouldCustomFormat = 31;
      final int _cursorIndexOfGborbig5 = 32;
      final int _cursorIndexOfTotalSize = 33;
      final int _cursorIndexOfOrderId = 34;
      final int _cursorIndexOfReadLocation = 35;
      final Book _result;
      // A cursor with no rows means no book passed the filter, and null is returned.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpCharset;
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final double _tmpStar;
        _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        final String _tmpBookShortName;
        if (_cursor.isNull(_cursorIndexOfBookShortName)) {
          _tmpBookShortName = null;
        } else {
          _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
        }
        final String _tmpPinyinBookName;
        if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
          _tmpPinyinBookName = null;
        } else {
          _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpChapterRanges;
        if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
          _tmpChapterRanges = null;
        } else {
          _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
        }
        final String _tmpChapterTitles;
        if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
          _tmpChapterTitles = null;
        } else {
          _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
        }
        final String _tmpChapterFileNames;
        if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
          _tmpChapterFileNames = null;
        } else {
          _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
        }
        final int _tmpEncoding;
        _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
        final String _tmpChapterPattern;
        _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final int _tmpCurrentChapter;
        _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalpages;
        _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTxtDone;
        _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
        final int _tmpShouldCustomFormat;
        _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
        final int _tmpGborbig5;
        _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpReadLocation;
        _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
        _result = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking snapshot of the books flowBooksCatNull emits, those with a NULL or empty catName, in
   * no set order.
   */
  @Override
  public List<Book> getUncategorizedBooks() {
    final String _sql = "SELECT `Book`.`uuid` AS `uuid`, `Book`.`bookName` AS `bookName`, `Book`.`charset` AS `charset`, `Book`.`chapterTitle` AS `chapterTitle`, `Book`.`chapterIndex` AS `chapterIndex`, `Book`.`chapterLocation` AS `chapterLocation`, `Book`.`lastReadTime` AS `lastReadTime`, `Book`.`downloadTime` AS `downloadTime`, `Book`.`star` AS `star`, `Book`.`progress` AS `progress`, `Book`.`bookShortName` AS `bookShortName`, `Book`.`pinyinBookName` AS `pinyinBookName`, `Book`.`character` AS `character`, `Book`.`catName` AS `catName`, `Book`.`author` AS `author`, `Book`.`tags` AS `tags`, `Book`.`bookDesc` AS `bookDesc`, `Book`.`comment` AS `comment`, `Book`.`chapterRanges` AS `chapterRanges`, `Book`.`chapterTitles` AS `chapterTitles`, `Book`.`chapterFileNames` AS `chapterFileNames`, `Book`.`encoding` AS `encoding`, `Book`.`chapterPattern` AS `chapterPattern`, `Book`.`bookType` AS `bookType`, `Book`.`images` AS `images`, `Book`.`currentChapter` AS `currentChapter`, `Book`.`currentPage` AS `currentPage`, `Book`.`totalpages` AS `totalpages`, `Book`.`totalWordCount` AS `totalWordCount`, `Book`.`status` AS `status`, `Book`.`txtDone` AS `txtDone`, `Book`.`shouldCustomFormat` AS `shouldCustomFormat`, `Book`.`gborbig5` AS `gborbig5`, `Book`.`totalSize` AS `totalSize`, `Book`.`orderId` AS `orderId`, `Book`.`readLocation` AS `readLocation` FROM Book WHERE `catName` IS NULL OR `catName` = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfBookName = 1;
      final int _cursorIndexOfCharset = 2;
      final int _cursorIndexOfChapterTitle = 3;
      final int _cursorIndexOfChapterIndex = 4;
      final int _cursorIndexOfChapterLocation = 5;
      final int _cursorIndexOfLastReadTime = 6;
      final int _cursorIndexOfDownloadTime = 7;
      final int _cursorIndexOfStar = 8;
      final int _cursorIndexOfProgress = 9;
      final int _cursorIndexOfBookShortName = 10;
      final int _cursorIndexOfPinyinBookName = 11;
      final int _cursorIndexOfCharacter = 12;
      final int _cursorIndexOfCatName = 13;
      final int _cursorIndexOfAuthor = 14;
      final int _cursorIndexOfTags = 15;
      final int _cursorIndexOfBookDesc = 16;
      final int _cursorIndexOfComment = 17;
      final int _cursorIndexOfChapterRanges = 18;
      final int _cursorIndexOfChapterTitles = 19;
      final int _cursorIndexOfChapterFileNames = 20;
      final int _cursorIndexOfEncoding = 21;
      final int _cursorIndexOfChapterPattern = 22;
      final int _cursorIndexOfBookType = 23;
      final int _cursorIndexOfImages = 24;
      final int _cursorIndexOfCurrentChapter = 25;
      final int _cursorIndexOfCurrentPage = 26;
      final int _cursorIndexOfTotalpages = 27;
      final int _cursorIndexOfTotalWordCount = 28;
      final int _cursorIndexOfStatus = 29;
      final int _cursorIndexOfTxtDone = 30;
      final int _cursorIndexOfShouldCustomFormat = 31;
      final int _cursorIndexOfGborbig5 = 32;
      final int _cursorIndexOfTotalSize = 33;
      final int _cursorIndexOfOrderId = 34;
      final int _cursorIndexOfReadLocation = 35;
      // Zero uncategorised books give an empty list. Callers never receive null from this method.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Book _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpCharset;
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterLocation;
        _tmpChapterLocation = _cursor.getInt(_cursorIndexOfChapterLocation);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final double _tmpStar;
        _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        final String _tmpBookShortName;
        if (_cursor.isNull(_cursorIndexOfBookShortName)) {
          _tmpBookShortName = null;
        } else {
          _tmpBookShortName = _cursor.getString(_cursorIndexOfBookShortName);
        }
        final String _tmpPinyinBookName;
        if (_cursor.isNull(_cursorIndexOfPinyinBookName)) {
          _tmpPinyinBookName = null;
        } else {
          _tmpPinyinBookName = _cursor.getString(_cursorIndexOfPinyinBookName);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpChapterRanges;
        if (_cursor.isNull(_cursorIndexOfChapterRanges)) {
          _tmpChapterRanges = null;
        } else {
          _tmpChapterRanges = _cursor.getString(_cursorIndexOfChapterRanges);
        }
        final String _tmpChapterTitles;
        if (_cursor.isNull(_cursorIndexOfChapterTitles)) {
          _tmpChapterTitles = null;
        } else {
          _tmpChapterTitles = _cursor.getString(_cursorIndexOfChapterTitles);
        }
        final String _tmpChapterFileNames;
        if (_cursor.isNull(_cursorIndexOfChapterFileNames)) {
          _tmpChapterFileNames = null;
        } else {
          _tmpChapterFileNames = _cursor.getString(_cursorIndexOfChapterFileNames);
        }
        final int _tmpEncoding;
        _tmpEncoding = _cursor.getInt(_cursorIndexOfEncoding);
        final String _tmpChapterPattern;
        _tmpChapterPattern = _cursor.getString(_cursorIndexOfChapterPattern);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final int _tmpCurrentChapter;
        _tmpCurrentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalpages;
        _tmpTotalpages = _cursor.getInt(_cursorIndexOfTotalpages);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpTxtDone;
        _tmpTxtDone = _cursor.getInt(_cursorIndexOfTxtDone);
        final int _tmpShouldCustomFormat;
        _tmpShouldCustomFormat = _cursor.getInt(_cursorIndexOfShouldCustomFormat);
        final int _tmpGborbig5;
        _tmpGborbig5 = _cursor.getInt(_cursorIndexOfGborbig5);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpReadLocation;
        _tmpReadLocation = _cursor.getInt(_cursorIndexOfReadLocation);
        _item = new Book(_tmpUuid,_tmpBookName,_tmpCharset,_tmpChapterTitle,_tmpChapterIndex,_tmpChapterLocation,_tmpLastReadTime,_tmpDownloadTime,_tmpStar,_tmpProgress,_tmpBookShortName,_tmpPinyinBookName,_tmpCharacter,_tmpCatName,_tmpAuthor,_tmpTags,_tmpBookDesc,_tmpComment,_tmpChapterRanges,_tmpChapterTitles,_tmpChapterFileNames,_tmpEncoding,_tmpChapterPattern,_tmpBookType,_tmpImages,_tmpCurrentChapter,_tmpCurrentPage,_tmpTotalpages,_tmpTotalWordCount,_tmpStatus,_tmpTxtDone,_tmpShouldCustomFormat,_tmpGborbig5,_tmpTotalSize,_tmpOrderId,_tmpReadLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the same rows getUncategorizedBooks returns, so the size of the uncategorised group can
   * be shown without loading any books.
   */
  @Override
  public int getUncategorizedBooksCount() {
    final String _sql = "SELECT COUNT(*) FROM Book WHERE `catName` IS NULL OR `catName` = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Lists each non-empty category once. Books without a category add nothing, and the SQL sets no
   * order.
   */
  @Override
  public List<String> getAllCatNames() {
    // DISTINCT folds repeats, so three books in "SF" give one "SF" entry. Names that differ only
    // by surrounding spaces count as different categories.
    final String _sql = "SELECT DISTINCT catName FROM Book WHERE catName IS NOT NULL AND catName != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column, and the WHERE clause already rules out NULL, so it
        // is read without a null test.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Total number of rows in Book, 0 for an empty table. COUNT(*) always returns a single row.
   */
  @Override
  public int getAllBookCount() {
    final String _sql = "SELECT COUNT(*) FROM Book";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Reports whether any book has exactly this bookName. It returns TRUE when at least one does and
   * null, not FALSE, when none does, so callers must treat null as absent.
   */
  @Override
  public Boolean has(final String name) {
    // Selecting the constant 1 gives each matching row the value 1. Only the first row is
    // examined, so several matches still produce one answer.
    final String _sql = "select 1 from Book where bookName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 holds the constant 1 for any returned row, so this branch yields TRUE whenever
        // a row exists.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          // Any non-zero value maps to TRUE. The only way to get FALSE would be a stored 0, which
          // the constant 1 rules out.
          _result = _tmp != 0;
        }
      } else {
        // No matching row leaves the cursor empty, and the result is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest orderId in the table, read from the single row that max() produces.
   */
  @Override
  public int getMaxOrder() {
    // On an empty table max() still gives one row, holding NULL. The value returned then is
    // whatever getInt yields for a NULL column, because there is no isNull test.
    final String _sql = "select max(`orderId`) from Book";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Smallest orderId, the counterpart of getMaxOrder, with the same single-row result and the same
   * reading of an empty table.
   */
  @Override
  public int getMinOrder() {
    final String _sql = "select min(`orderId`) from Book";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // min() skips NULL values, so only stored numbers take part in finding the smallest orderId.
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

  /**
   * Returns an empty list because every Book column maps to a String or a primitive the cursor
   * reads directly, so this DAO needs no type converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
