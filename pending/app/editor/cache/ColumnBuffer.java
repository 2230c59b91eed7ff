/*
 * Holds one of several unrelated payloads chosen by mode, reusing the untyped fields storage,
 * entries, capacity and lock differently in each mode. The codeword constructor (mode 3) keeps a
 * first codeword, a bounding box and room for columnCount plus 2 columns, which adjustRowNumbers
 * and toString read. The int constructor's default branch builds a lock-guarded list of CacheSlot
 * entries capped at 75, which findSlot and obtainSlot use as a least-recently-used cache.
 * adjustRowNumbers (with a non-null argument), findSlot and obtainSlot cast the fields to one
 * mode's types, so on an object built for another mode they throw ClassCastException. toString
 * checks mode instead.
 */
package app.editor.cache;

import androidx.collection.MutableIntList;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import qc.CodewordColumn;

import v4.RowIndicatorColumn;

public final class ColumnBuffer {
    public final int mode;
    /**
     * A CodewordColumn array in mode 3, a ByteArrayOutputStream in mode 2, and a MutableIntList in
     * the default mode.
     */
    public Object storage;
    /**
     * The bounding box in mode 3, and an ArrayList in mode 2 and the default mode; in the default
     * mode it holds CacheSlot entries ordered from least to most recently used.
     */
    public Object entries;
    /**
     * The column count in mode 3, and the cache size cap (75) in the default mode.
     */
    public int capacity;
    /**
     * The first codeword in mode 3, an ArrayList in mode 2, and in the default mode the
     * ReentrantLock guarding entries.
     */
    public Object lock;

    public ColumnBuffer(v4.Codeword firstCodeword, v4.BoundingBox boundingBox) {
        this.mode = 3;
        this.lock = firstCodeword;
        int columnCount = firstCodeword.columnCount;
        this.capacity = columnCount;
        this.entries = boundingBox;
        // The array has two slots beyond columnCount; toString reads index 0 and index capacity+1
        // when it looks for a column to take the row count from.
        this.storage = new CodewordColumn[columnCount + 2];
    }

    // Clears codewords whose row numbers cannot follow the rows found above them.
    public void adjustRowNumbers(CodewordColumn dimension) {
        // A null argument changes nothing; otherwise the argument must be a RowIndicatorColumn and
        // this.lock must hold the mode-3 first codeword.
        if (dimension != null) {
            RowIndicatorColumn indicator = (RowIndicatorColumn) dimension;
            v4.Codeword codeword = (v4.Codeword) this.lock;
            v4.Codeword[] gridCodeWords = (v4.Codeword[]) indicator.codewords;
            // Each non-null cell refreshes its own row number before applyRowNumbers receives the
            // whole array and the first codeword.
            for (v4.Codeword cell : gridCodeWords) {
                if (cell != null) {
                    cell.updateRowNumber();
                }
            }
            indicator.applyRowNumbers(gridCodeWords, codeword);
            v4.BoundingBox matrix = (v4.BoundingBox) indicator.boundingBox;
            boolean leftToRight = indicator.isLeft;
            // isLeft selects the bounding box's left corners, otherwise its right ones;
            // imageRowToIndex turns them into the start and end indices of the scan.
            com.google.zxing.j pointTopLeft = leftToRight ? matrix.topLeft : matrix.topRight;
            com.google.zxing.j pointBottomRight = leftToRight ? matrix.bottomLeft : matrix.bottomRight;
            int columnFrom = indicator.imageRowToIndex((int) pointTopLeft.b);
            int columnTo = indicator.imageRowToIndex((int) pointBottomRight.b);
            // lastColumn holds the last accepted row number. It starts at -1, so a first row
            // number of 0 counts as the next row. foundsPerCurColumn counts codewords that share
            // that row number, and maxUnclearedPerColumn keeps the largest finished count, at
            // least 1.
            int lastColumn = -1;
            int maxUnclearedPerColumn = 1;
            int foundsPerCurColumn = 0;
            // Indices run from columnFrom up to, but not including, columnTo.
            for (int row = columnFrom; row < columnTo; row++) {
                v4.Codeword itemCodeWord = gridCodeWords[row];
                if (itemCodeWord != null) {
                    int distance = itemCodeWord.rowNumber - lastColumn;
                    // Same row number as the last accepted one, so this is another codeword in
                    // that row.
                    if (distance == 0) {
                        foundsPerCurColumn++;
                    } else if (distance == 1) {
                        maxUnclearedPerColumn = Math.max(maxUnclearedPerColumn, foundsPerCurColumn);
                        lastColumn = itemCodeWord.rowNumber;
                        foundsPerCurColumn = 1;
                    } else {
                        int rowNumber = itemCodeWord.rowNumber;
                        // A jump is cleared when it goes backwards, when it reaches the first
                        // codeword's row number, or when it is larger than the index itself.
                        if (distance < 0 || rowNumber >= codeword.rowNumber || distance > row) {
                            gridCodeWords[row] = null;
                        } else {
                            // After runs longer than 2 have been seen, the jump is multiplied by
                            // the excess; for example, runs of 4 turn a jump of 3 into 6.
                            if (maxUnclearedPerColumn > 2) {
                                distance *= maxUnclearedPerColumn - 2;
                            }
                            // Example: lastColumn 3, maximum run 1, index 10 holding row number 5,
                            // and the first codeword's row number above 5. The distance is 2, so
                            // indices 9 and 8 are checked; if both are null the codeword is kept
                            // and 5 becomes lastColumn, otherwise it is cleared.
                            boolean outOfScope = distance >= row;
                            for (int cc = 1; cc <= distance && !outOfScope; cc++) {
                                outOfScope = gridCodeWords[row - cc] != null;
                            }
                            if (outOfScope) {
                                gridCodeWords[row] = null;
                            } else {
                                lastColumn = rowNumber;
                                foundsPerCurColumn = 1;
                            }
                        }
                    }
                }
            }
        }
    }

    public CacheSlot obtainSlot(int layoutKey) {
        ArrayList<CacheSlot> linked = (ArrayList<CacheSlot>) this.entries;
        // findSlot takes and releases the lock itself; on a miss the lock is taken again for the
        // insert.
        CacheSlot hit = findSlot(layoutKey);
        if (hit == null) {
            ReentrantLock lock = (ReentrantLock) this.lock;
            lock.lock();
            try {
                // A new slot starts with no values and stamp 0 and is appended as the most recent
                // entry.
                CacheSlot fresh = new CacheSlot();
                fresh.index = layoutKey;
                fresh.values = null;
                fresh.stamp = 0L;
                linked.add(fresh);
                int limit = this.capacity;
                // The oldest slots at the front are evicted until the size is within capacity; for
                // example, at capacity 75 a 76th slot removes index 0.
                while (linked.size() > limit && !linked.isEmpty()) {
                    linked.remove(0);
                }
                return fresh;
            } finally {
                lock.unlock();
            }
        }
        return hit;
    }

    // A found slot is moved to the end of the list as the most recently used.
    public CacheSlot findSlot(int layoutKey) {
        ArrayList<CacheSlot> linked = (ArrayList<CacheSlot>) this.entries;
        ReentrantLock lock = (ReentrantLock) this.lock;
        lock.lock();
        try {
            // Linear scan that stops at the first slot with the requested index.
            java.util.Iterator<CacheSlot> it = linked.iterator();
            CacheSlot hit = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CacheSlot k = it.next();
                if (k.index == layoutKey) {
                    hit = k;
                    break;
                }
            }
            if (hit != null) {
                linked.remove(hit);
                linked.add(hit);
            }
            return hit;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public String toString() {
        // Only mode 3 prints a grid; every other mode falls back to Object.toString.
        switch (this.mode) {
            case 3:
                int maxColumnIndex = this.capacity;
                CodewordColumn[] gridColumns = (CodewordColumn[]) this.storage;
                // The row count comes from column 0, or from the last column (capacity+1) when
                // column 0 is null; if both are null this throws NullPointerException.
                CodewordColumn column = gridColumns[0];
                if (column == null) {
                    column = gridColumns[maxColumnIndex + 1];
                }
                Formatter formatter = new Formatter();
                try {
                    for (int row = 0; row < ((v4.Codeword[]) column.codewords).length; row++) {
                        // Each line is the row index followed by one cell per column, either
                        // blanks or rowNumber|value. For example, row 4 with a cell of row number
                        // 2 and value 17 prints "CW   4:" and then "   2| 17".
                        formatter.format("CW %3d:", Integer.valueOf(row));
                        for (int col = 0; col < maxColumnIndex + 2; col++) {
                            CodewordColumn colWord = gridColumns[col];
                            if (colWord == null) {
                                formatter.format("    |   ");
                            } else {
                                v4.Codeword codeWord = ((v4.Codeword[]) colWord.codewords)[row];
                                if (codeWord == null) {
                                    formatter.format("    |   ");
                                } else {
                                    formatter.format(" %3d|%3d", Integer.valueOf(codeWord.rowNumber), Integer.valueOf(codeWord.value));
                                }
                            }
                        }
                        formatter.format("%n");
                    }
                    String text = formatter.toString();
                    formatter.close();
                    return text;
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        try {
                            formatter.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw rethrown;
                    }
                }
            default:
                return super.toString();
        }
    }

    public ColumnBuffer(int mode) {
        this.mode = mode;
        // Mode 1 leaves every field null and capacity at 0, mode 2 fills entries, lock and storage
        // with empty containers, and any other value builds the cache state that findSlot and
        // obtainSlot need.
        switch (mode) {
            case 1:
                break;
            case 2:
                this.entries = new ArrayList();
                this.lock = new ArrayList();
                this.storage = new ByteArrayOutputStream();
                break;
            default:
                this.lock = new ReentrantLock();
                this.storage = new MutableIntList(0, 1, null);
                this.entries = new ArrayList();
                this.capacity = 75;
                break;
        }
    }
}
