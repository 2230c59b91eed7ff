package app.spreadsheet.bridge;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

/**
 * Bridges {@link Supplier#get()} to a parameterless
 * {@code sizeOf<Type>Array()} accessor on {@link CTMapInfoImpl}. Selected by
 * {@link #kind}: {@code 0} = {@code sizeOfSchemaArray()}, otherwise {@code sizeOfMapArray()}.
 */
public final class MapInfoSizeSupplier implements Supplier {
  /**
   * Only 0 counts schemas; any other kind counts maps.
   */
  public final int kind;
  public final CTMapInfoImpl target;

  public MapInfoSizeSupplier(CTMapInfoImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object get() {
    switch (kind) {
      // The count is autoboxed to Integer because Supplier returns Object.
      case 0: return target.sizeOfSchemaArray();
      default: return target.sizeOfMapArray();
    }
  }
}
