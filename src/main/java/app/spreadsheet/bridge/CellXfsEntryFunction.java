package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTCellXfsImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getXfArray(int)}, otherwise {@code insertNewXf(int)}.
 */
public final class CellXfsEntryFunction implements Function {
  /**
   * Zero reads an existing xf; every other value, negatives included, inserts a new one.
   */
  public final int kind;
  public final CTCellXfsImpl target;

  public CellXfsEntryFunction(CTCellXfsImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // A null or non-Integer index throws during the cast or unboxing.
      case 0: return target.getXfArray(((Integer) index).intValue());
      default: return target.insertNewXf(((Integer) index).intValue());
    }
  }
}
