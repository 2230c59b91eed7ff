package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTExternalSheetDataImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getRowArray(int)}, otherwise {@code insertNewRow(int)}.
 */
public final class ExternalSheetDataEntryFunction implements Function {
  /**
   * Only 0 reads an existing row; any other value inserts a new row at the given index.
   */
  public final int kind;
  public final CTExternalSheetDataImpl target;

  public ExternalSheetDataEntryFunction(CTExternalSheetDataImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws before the target is
      // touched.
      case 0: return target.getRowArray(((Integer) index).intValue());
      default: return target.insertNewRow(((Integer) index).intValue());
    }
  }
}
