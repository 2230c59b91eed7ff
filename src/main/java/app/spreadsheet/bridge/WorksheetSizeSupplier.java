package app.spreadsheet.bridge;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

/**
 * Bridges {@link Supplier#get()} to a parameterless
 * {@code sizeOf<Type>Array()} accessor on {@link CTWorksheetImpl}. Selected by
 * {@link #kind}: {@code 0} = {@code sizeOfColsArray()}, otherwise {@code sizeOfConditionalFormattingArray()}.
 */
public final class WorksheetSizeSupplier implements Supplier {
  /**
   * Only 0 selects the cols count; every other kind counts conditional-formatting entries.
   */
  public final int kind;
  public final CTWorksheetImpl target;

  public WorksheetSizeSupplier(CTWorksheetImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object get() {
    switch (kind) {
      // The int result is autoboxed, so callers receive an Integer and must cast the Object back.
      case 0: return target.sizeOfColsArray();
      default: return target.sizeOfConditionalFormattingArray();
    }
  }
}
