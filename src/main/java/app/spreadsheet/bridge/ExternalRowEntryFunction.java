package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTExternalRowImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getCellArray(int)}, otherwise {@code insertNewCell(int)}.
 */
public final class ExternalRowEntryFunction implements Function {
  /**
   * Zero reads a cell of the row; every other kind inserts a new cell at the given index.
   */
  public final int kind;
  public final CTExternalRowImpl target;

  public ExternalRowEntryFunction(CTExternalRowImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws first.
      case 0: return target.getCellArray(((Integer) index).intValue());
      default: return target.insertNewCell(((Integer) index).intValue());
    }
  }
}
