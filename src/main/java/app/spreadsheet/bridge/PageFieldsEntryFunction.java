package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTPageFieldsImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getPageFieldArray(int)}, otherwise {@code insertNewPageField(int)}.
 */
public final class PageFieldsEntryFunction implements Function {
  /**
   * Only 0 reads a page field; any other value inserts a new page field at that position.
   */
  public final int kind;
  public final CTPageFieldsImpl target;

  public PageFieldsEntryFunction(CTPageFieldsImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws first.
      case 0: return target.getPageFieldArray(((Integer) index).intValue());
      default: return target.insertNewPageField(((Integer) index).intValue());
    }
  }
}
