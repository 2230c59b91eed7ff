package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTDxfsImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getDxfArray(int)}, otherwise {@code insertNewDxf(int)}.
 */
public final class DxfsEntryFunction implements Function {
  /**
   * Zero reads an existing entry; every other value, negative ones included, inserts a new one.
   */
  public final int kind;
  public final CTDxfsImpl target;

  public DxfsEntryFunction(CTDxfsImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws before the target is
      // touched.
      case 0: return target.getDxfArray(((Integer) index).intValue());
      default: return target.insertNewDxf(((Integer) index).intValue());
    }
  }
}
