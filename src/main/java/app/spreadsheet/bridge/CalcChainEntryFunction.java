package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTCalcChainImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getCArray(int)}, otherwise {@code insertNewC(int)}.
 */
public final class CalcChainEntryFunction implements Function {
  /**
   * Only 0 reads an existing C entry; any other kind inserts a new one at that position.
   */
  public final int kind;
  public final CTCalcChainImpl target;

  public CalcChainEntryFunction(CTCalcChainImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws.
      case 0: return target.getCArray(((Integer) index).intValue());
      default: return target.insertNewC(((Integer) index).intValue());
    }
  }
}
