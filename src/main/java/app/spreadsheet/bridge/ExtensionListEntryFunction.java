package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTExtensionListImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getExtArray(int)}, otherwise {@code insertNewExt(int)}.
 */
public final class ExtensionListEntryFunction implements Function {
  /**
   * Zero reads an existing extension; any other value inserts a new one at the given index.
   */
  public final int kind;
  public final CTExtensionListImpl target;

  public ExtensionListEntryFunction(CTExtensionListImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws first.
      case 0: return target.getExtArray(((Integer) index).intValue());
      default: return target.insertNewExt(((Integer) index).intValue());
    }
  }
}
