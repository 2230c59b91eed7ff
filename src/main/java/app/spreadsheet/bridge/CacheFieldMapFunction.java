package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTCacheFieldImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getMpMapArray(int)}, otherwise {@code insertNewMpMap(int)}.
 */
public final class CacheFieldMapFunction implements Function {
  /**
   * Any value other than 0 selects insertNewMpMap, so a mistyped kind inserts an entry instead of
   * reading one.
   */
  public final int kind;
  public final CTCacheFieldImpl target;

  public CacheFieldMapFunction(CTCacheFieldImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be an Integer: another type throws ClassCastException, and null throws
      // NullPointerException when unboxed.
      case 0: return target.getMpMapArray(((Integer) index).intValue());
      default: return target.insertNewMpMap(((Integer) index).intValue());
    }
  }
}
