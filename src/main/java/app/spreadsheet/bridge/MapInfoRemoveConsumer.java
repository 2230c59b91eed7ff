package app.spreadsheet.bridge;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

/**
 * Bridges {@link Consumer#accept(Object)} to a numeric-index {@code remove<Type>(int)}
 * accessor on {@link CTMapInfoImpl}. Selected by
 * {@link #kind}: {@code 0} = {@code removeSchema(int)}, otherwise {@code removeMap(int)}.
 */
public final class MapInfoRemoveConsumer implements Consumer {
  /**
   * Only 0 removes a schema; any other kind removes a map, so an unexpected value still deletes
   * something.
   */
  public final int kind;
  public final CTMapInfoImpl target;

  public MapInfoRemoveConsumer(CTMapInfoImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object index) {
    switch (kind) {
      // A null index fails on unboxing and a non-Integer fails on the cast, and in both cases
      // nothing is removed.
      case 0: target.removeSchema(((Integer) index).intValue()); break;
      default: target.removeMap(((Integer) index).intValue()); break;
    }
  }
}
