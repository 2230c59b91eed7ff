package app.spreadsheet.bridge;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

/**
 * Bridges {@link Consumer#accept(Object)} to a numeric-index {@code remove<Type>(int)}
 * accessor on {@link CTSharedItemsImpl}. Selected by
 * {@link #kind}: {@code 0} = {@code removeM(int)}, {@code 1} = {@code removeS(int)}, {@code 2} = {@code removeB(int)}, {@code 3} = {@code removeE(int)}, {@code 4} = {@code removeN(int)}, otherwise {@code removeD(int)}.
 */
public final class SharedItemsRemoveConsumer implements Consumer {
  /**
   * Kinds 0 to 4 pick M, S, B, E and N in that order. Every other value, including negatives and
   * values above 5, removes a D entry.
   */
  public final int kind;
  public final CTSharedItemsImpl target;

  public SharedItemsRemoveConsumer(CTSharedItemsImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object index) {
    switch (kind) {
      // The index is cast to Integer and unboxed for each branch, so null or another boxed type
      // throws before any removal.
      case 0: target.removeM(((Integer) index).intValue()); break;
      case 1: target.removeS(((Integer) index).intValue()); break;
      case 2: target.removeB(((Integer) index).intValue()); break;
      case 3: target.removeE(((Integer) index).intValue()); break;
      case 4: target.removeN(((Integer) index).intValue()); break;
      default: target.removeD(((Integer) index).intValue()); break;
    }
  }
}
