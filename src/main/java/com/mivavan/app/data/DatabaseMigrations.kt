/*
 * Holds the hand-written Room schema migrations and exposes them as one array for the database
 * builder. Room chains them by version, so a version-1 file runs 1→2 and then 2→3, while a
 * version-2 file runs only 2→3. After upgrading, Room checks the resulting tables and indices
 * against the entity definitions. For that reason, the column types, NOT NULL flags, defaults and
 * index names written here must match the entities exactly.
 */
package com.mivavan.app.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库迁移集合
 */
object DatabaseMigrations {

    /**
     * 迁移：1 -> 2
     * 为 Book 表添加索引：
     * - catName
     * - uuid
     * - orderId
     * - totalSize
     * - lastReadTime
     * - downloadTime
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        // Adds indices only and leaves row data unchanged. IF NOT EXISTS lets the step pass if an
        // index is already present. Names follow Room's index_Table_column pattern, which the
        // entity index declarations must match.
        override fun migrate(db: SupportSQLiteDatabase) {
            // Book 表索引
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_catName` ON `Book` (`catName`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_uuid` ON `Book` (`uuid`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_orderId` ON `Book` (`orderId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_totalSize` ON `Book` (`totalSize`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_lastReadTime` ON `Book` (`lastReadTime`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Book_downloadTime` ON `Book` (`downloadTime`)")
        }
    }

    /**
     * 迁移：2 -> 3
     * 重建 BookCat 表，lastReadTime 改为非空 INTEGER 列：
     * - 创建 BookCat_new 表
     * - 迁移数据
     * - 删除旧表并重命名
     * - 重建索引
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        // SQLite's ALTER TABLE cannot change a column's type or nullability, so the table is
        // rebuilt under a temporary name and the rows are copied. catId is copied explicitly so
        // existing keys survive. In the copy, text '1700000000000' becomes 1700000000000, NULL
        // stays NULL through CAST and becomes 0 through COALESCE, and non-numeric text casts to 0.
        override fun migrate(db: SupportSQLiteDatabase) {
            // 1. 创建新表
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS BookCat_new (
                    catId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    catName TEXT NOT NULL DEFAULT '',
                    parentCatName TEXT,
                    show INTEGER NOT NULL DEFAULT 1,
                    coverImg TEXT,
                    bookCount INTEGER NOT NULL DEFAULT 0,
                    lastReadTime INTEGER NOT NULL DEFAULT 0,
                    orderId INTEGER NOT NULL DEFAULT 0,
                    config TEXT
                )
                """.trimIndent()
            )

            // 2. 复制数据到新表（lastReadTime 转为整数，空值取 0）
            db.execSQL(
                """
                INSERT INTO BookCat_new (catId, catName, parentCatName, show, coverImg, bookCount, lastReadTime, orderId, config)
                SELECT catId, catName, parentCatName, show, coverImg, bookCount, 
                       COALESCE(CAST(lastReadTime AS INTEGER), 0), orderId, config
                FROM BookCat
                """.trimIndent()
            )

            // 3. 删除旧表并重命名新表
            db.execSQL("DROP TABLE BookCat")
            // The rename can only follow the drop, because the name BookCat must be free. Dropping
            // the old table also drops its indices.
            db.execSQL("ALTER TABLE BookCat_new RENAME TO BookCat")

            // 4. 重建索引
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_BookCat_parentCatName` ON `BookCat` (`parentCatName`)")
            // If the copied rows contain duplicate catName values, creating this unique index
            // fails and the upgrade stops.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BookCat_catName` ON `BookCat` (`catName`)")
        }
    }

    /**
     * 所有迁移的集合
     */
    val migrations: Array<Migration> = arrayOf(MIGRATION_1_2, MIGRATION_2_3)
}
