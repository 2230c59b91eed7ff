package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTMergeCellsImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getMergeCellArray(int)}, otherwise {@code insertNewMergeCell(int)}.
 */
public final class MergeCellsEntryFunction implements Function {
  /**
   * Zero reads a merge-cell entry; any other kind inserts a new entry at the given position.
   */
  public final int kind;
  public final CTMergeCellsImpl target;

  public MergeCellsEntryFunction(CTMergeCellsImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // A null or non-Integer index throws during the cast or unboxing.
      case 0: return target.getMergeCellArray(((Integer) index).intValue());
      default: return target.insertNewMergeCell(((Integer) index).intValue());
    }
  }
}
