package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTExternalDefinedNamesImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getDefinedNameArray(int)}, otherwise {@code insertNewDefinedName(int)}.
 */
public final class ExternalDefinedNamesEntryFunction implements Function {
  /**
   * Only 0 reads an existing defined name; every other value inserts a new one at that index.
   */
  public final int kind;
  public final CTExternalDefinedNamesImpl target;

  public ExternalDefinedNamesEntryFunction(CTExternalDefinedNamesImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws before the target is
      // touched.
      case 0: return target.getDefinedNameArray(((Integer) index).intValue());
      default: return target.insertNewDefinedName(((Integer) index).intValue());
    }
  }
}
