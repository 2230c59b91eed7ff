package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTExternalSheetDataSetImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getSheetDataArray(int)}, otherwise {@code insertNewSheetData(int)}.
 */
public final class ExternalSheetDataSetEntryFunction implements Function {
  /**
   * Zero reads an existing sheet-data entry; every other kind inserts a new one at the index.
   */
  public final int kind;
  public final CTExternalSheetDataSetImpl target;

  public ExternalSheetDataSetEntryFunction(CTExternalSheetDataSetImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws before the target is
      // touched.
      case 0: return target.getSheetDataArray(((Integer) index).intValue());
      default: return target.insertNewSheetData(((Integer) index).intValue());
    }
  }
}
