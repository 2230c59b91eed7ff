package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTPageBreakImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getBrkArray(int)}, otherwise {@code insertNewBrk(int)}.
 */
public final class PageBreakEntryFunction implements Function {
  /**
   * Zero reads a Brk entry; every other kind inserts a new Brk at the given index.
   */
  public final int kind;
  public final CTPageBreakImpl target;

  public PageBreakEntryFunction(CTPageBreakImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // A null index fails on unboxing and a non-Integer fails on the cast.
      case 0: return target.getBrkArray(((Integer) index).intValue());
      default: return target.insertNewBrk(((Integer) index).intValue());
    }
  }
}
