package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTCacheFieldsImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getCacheFieldArray(int)}, otherwise {@code insertNewCacheField(int)}.
 */
public final class CacheFieldsEntryFunction implements Function {
  /**
   * Zero reads an existing cache field; every other value inserts a new field at the index.
   */
  public final int kind;
  public final CTCacheFieldsImpl target;

  public CacheFieldsEntryFunction(CTCacheFieldsImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws before the target is
      // touched.
      case 0: return target.getCacheFieldArray(((Integer) index).intValue());
      default: return target.insertNewCacheField(((Integer) index).intValue());
    }
  }
}
