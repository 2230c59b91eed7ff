package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTCellStyleXfsImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getXfArray(int)}, otherwise {@code insertNewXf(int)}.
 */
public final class CellStyleXfsEntryFunction implements Function {
  /**
   * Zero reads an xf entry; every other kind inserts a new xf at the given position.
   */
  public final int kind;
  public final CTCellStyleXfsImpl target;

  public CellStyleXfsEntryFunction(CTCellStyleXfsImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws before the target is
      // touched.
      case 0: return target.getXfArray(((Integer) index).intValue());
      default: return target.insertNewXf(((Integer) index).intValue());
    }
  }
}
