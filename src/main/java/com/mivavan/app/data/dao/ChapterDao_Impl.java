/*
 * Implements ChapterDao with Room, keeping one JSON text per book in the Chapter table, keyed by
 * bookUUID. The constructor sets up four statement holders against the same RoomDatabase: an
 * insert-or-replace adapter, an update adapter and two shared delete statements. Each write method
 * runs its statement inside its own transaction. get reads through a pooled RoomSQLiteQuery and
 * builds a Chapter from the first matching row. Each of the five DAO methods first asserts that it
 * is not being called inside a suspending transaction.
 */
package com.mivavan.app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivavan.app.data.entities.Chapter;

import java.util.Collections;
import java.util.List;

public final class ChapterDao_Impl implements ChapterDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;
    private final EntityDeletionOrUpdateAdapter<Chapter> __updateAdapterOfChapter;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChapterDao_Impl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means that inserting a chapter whose key already exists overwrites
                // that row instead of failing, so insertOrUpdate behaves as an upsert.
                return "INSERT OR REPLACE INTO `Chapter` (`bookUUID`,`chapterjson`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Chapter chapter) {
                supportSQLiteStatement.bindString(1, chapter.getBookUUID());
                supportSQLiteStatement.bindString(2, chapter.getChapterjson());
            }
        };
        this.__updateAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                // The third placeholder repeats bookUUID to select the row. A chapter with no
                // matching row changes nothing, and OR ABORT rolls back the statement on a
                // constraint conflict.
                return "UPDATE OR ABORT `Chapter` SET `bookUUID` = ?,`chapterjson` = ? WHERE `bookUUID` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Chapter chapter) {
                supportSQLiteStatement.bindString(1, chapter.getBookUUID());
                supportSQLiteStatement.bindString(2, chapter.getChapterjson());
                supportSQLiteStatement.bindString(3, chapter.getBookUUID());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "delete from chapter where bookUUID = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "delete from chapter";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void delete(String str) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the pool even when the delete or the transaction throws.
        SupportSQLiteStatement temporaryStmtOfDelete = this.__preparedStmtOfDelete.acquire();
        temporaryStmtOfDelete.bindString(1, str);
        try {
            this.__db.beginTransaction();
            try {
                temporaryStmtOfDelete.executeUpdateDelete();
                // Marking success before endTransaction is what commits; if executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls back.
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDelete.release(temporaryStmtOfDelete);
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Uses the same acquire, transaction and release order as delete, with nothing to bind; it
        // empties the whole table.
        SupportSQLiteStatement temporaryStmtOfDeleteAll = this.__preparedStmtOfDeleteAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                temporaryStmtOfDeleteAll.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAll.release(temporaryStmtOfDeleteAll);
        }
    }

    @Override
    public Chapter get(String str) {
        // The second argument is the number of bound parameters; the query object is pooled and
        // goes back through release in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chapter Where bookUUID = ?", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "bookUUID");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "chapterjson");
            Chapter chapter = null;
            // Returns null when no row matches; if several rows matched, only the first is read.
            if (query.moveToFirst()) {
                chapter = new Chapter(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2));
            }
            return chapter;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertOrUpdate(Chapter... chapterArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every chapter in the array is written in one transaction, so a failure on any of
            // them rolls back the whole batch.
            this.__insertionAdapterOfChapter.insert(chapterArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(Chapter... chapterArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the update once per chapter, all inside this transaction.
            this.__updateAdapterOfChapter.handleMultiple(chapterArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
