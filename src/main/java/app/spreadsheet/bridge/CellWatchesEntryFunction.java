package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTCellWatchesImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getCellWatchArray(int)}, otherwise {@code insertNewCellWatch(int)}.
 */
public final class CellWatchesEntryFunction implements Function {
  /**
   * Only 0 reads an existing cell watch; any other value inserts a new watch at that index.
   */
  public final int kind;
  public final CTCellWatchesImpl target;

  public CellWatchesEntryFunction(CTCellWatchesImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws before the target is
      // touched.
      case 0: return target.getCellWatchArray(((Integer) index).intValue());
      default: return target.insertNewCellWatch(((Integer) index).intValue());
    }
  }
}
