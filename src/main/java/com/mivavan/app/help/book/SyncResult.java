/*
 * Immutable record of one sync pass, with counts of books and files found, of problems detected
 * and of changes made, plus the time taken. summary renders a multi-line text report, hasChanges
 * tells whether any deletion, creation or rename happened, and equals, hashCode and toString cover
 * all nine fields.
 */
package com.mivavan.app.help.book;

import kotlin.text.StringsKt;

public final class SyncResult {
    public final int totalBooks;
    public final int totalFolders;
    public final int orphanedBooks;
    public final int orphanedFolders;
    public final int mismatchedNames;
    public final int deletedBooks;
    public final int createdBooks;
    public final int renamedFolders;
    public final long durationMs;

    public SyncResult(int totalBooks, int totalFolders, int orphanedBooks, int orphanedFolders, int mismatchedNames, int deletedBooks, int createdBooks, int renamedFolders, long durationMs) {
        this.totalBooks = totalBooks;
        this.totalFolders = totalFolders;
        this.orphanedBooks = orphanedBooks;
        this.orphanedFolders = orphanedFolders;
        this.mismatchedNames = mismatchedNames;
        this.deletedBooks = deletedBooks;
        this.createdBooks = createdBooks;
        this.renamedFolders = renamedFolders;
        this.durationMs = durationMs;
    }

    /**
     * The book and file totals and the time always appear; orphan and mismatch lines appear only
     * for counts above zero. E.g. totalBooks 10, totalFolders 9, orphanedBooks 1, others 0,
     * durationMs 42 gives four lines: books, files, one orphaned-record line, time.
     */
    public final String summary() {
        StringBuilder result = new StringBuilder();
        result.append("数据库书籍: " + this.totalBooks);
        result.append('\n');
        result.append("文件数量: " + this.totalFolders);
        result.append('\n');
        int orphanedBooks = this.orphanedBooks;
        if (orphanedBooks > 0) {
            result.append("孤立记录: " + orphanedBooks + " (已删除)");
            result.append('\n');
        }
        int orphanedFolders = this.orphanedFolders;
        if (orphanedFolders > 0) {
            result.append("孤立文件: " + orphanedFolders + " (已导入)");
            result.append('\n');
        }
        int mismatchedNames = this.mismatchedNames;
        if (mismatchedNames > 0) {
            result.append("名称不匹配: " + mismatchedNames + " (已修正)");
            result.append('\n');
        }
        result.append("耗时: " + this.durationMs + "ms");
        result.append('\n');
        // Every line, including the last, ends with a newline, so trimEnd strips the final one and
        // any trailing whitespace from the result.
        return StringsKt.trimEnd((CharSequence) result.toString()).toString();
    }

    /**
     * Looks only at deletedBooks, createdBooks and renamedFolders, not at the orphaned or
     * mismatched counts that summary prints, so the two can disagree.
     */
    public final boolean hasChanges() {
        // Returns true as soon as any of the three change counts is positive; zero or negative
        // counts all mean no change.
        if (this.deletedBooks <= 0) {
            int i = this.createdBooks;
            if (i <= 0) {
                return this.renamedFolders > 0;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncResult)) {
            return false;
        }
        SyncResult syncResult = (SyncResult) other;
        // Compares all nine fields including durationMs, so two syncs with identical counts but
        // different timings are unequal.
        return this.totalBooks == syncResult.totalBooks && this.totalFolders == syncResult.totalFolders && this.orphanedBooks == syncResult.orphanedBooks && this.orphanedFolders == syncResult.orphanedFolders && this.mismatchedNames == syncResult.mismatchedNames && this.deletedBooks == syncResult.deletedBooks && this.createdBooks == syncResult.createdBooks && this.renamedFolders == syncResult.renamedFolders && this.durationMs == syncResult.durationMs;
    }

    @Override
    public final int hashCode() {
        // Folds the nine fields in declaration order with the usual multiplier 31; Long.hashCode
        // mixes the high and low 32 bits of durationMs.
        return (((((((((((((((Integer.hashCode(this.totalBooks) * 31) + Integer.hashCode(this.totalFolders)) * 31) + Integer.hashCode(this.orphanedBooks)) * 31) + Integer.hashCode(this.orphanedFolders)) * 31) + Integer.hashCode(this.mismatchedNames)) * 31) + Integer.hashCode(this.deletedBooks)) * 31) + Integer.hashCode(this.createdBooks)) * 31) + Integer.hashCode(this.renamedFolders)) * 31) + Long.hashCode(this.durationMs);
    }

    @Override
    public final String toString() {
        return "SyncResult(totalBooks=" + this.totalBooks + ", totalFolders=" + this.totalFolders + ", orphanedBooks=" + this.orphanedBooks + ", orphanedFolders=" + this.orphanedFolders + ", mismatchedNames=" + this.mismatchedNames + ", deletedBooks=" + this.deletedBooks + ", createdBooks=" + this.createdBooks + ", renamedFolders=" + this.renamedFolders + ", durationMs=" + this.durationMs + ")";
    }
}
