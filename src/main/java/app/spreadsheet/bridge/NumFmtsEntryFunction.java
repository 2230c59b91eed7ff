package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTNumFmtsImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getNumFmtArray(int)}, otherwise {@code insertNewNumFmt(int)}.
 */
public final class NumFmtsEntryFunction implements Function {
  /**
   * Zero reads a number format; every other value inserts a new format entry.
   */
  public final int kind;
  public final CTNumFmtsImpl target;

  public NumFmtsEntryFunction(CTNumFmtsImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // A null index fails on unboxing and a non-Integer fails on the cast.
      case 0: return target.getNumFmtArray(((Integer) index).intValue());
      default: return target.insertNewNumFmt(((Integer) index).intValue());
    }
  }
}
