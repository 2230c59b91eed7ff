package app.spreadsheet.bridge;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

/**
 * Bridges {@link Supplier#get()} to a parameterless
 * {@code sizeOf<Type>Array()} accessor on {@link CTSharedItemsImpl}. Selected by
 * {@link #kind}: {@code 0} = {@code sizeOfMArray()}, {@code 1} = {@code sizeOfSArray()}, {@code 2} = {@code sizeOfBArray()}, {@code 3} = {@code sizeOfEArray()}, {@code 4} = {@code sizeOfNArray()}, otherwise {@code sizeOfDArray()}.
 */
public final class SharedItemsSizeSupplier implements Supplier {
  /**
   * Kinds 0 to 4 count M, S, B, E and N entries. Every other value falls through to the D count.
   */
  public final int kind;
  public final CTSharedItemsImpl target;

  public SharedItemsSizeSupplier(CTSharedItemsImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object get() {
    switch (kind) {
      // Each branch returns an autoboxed Integer. Callers unbox it and must not expect null here.
      case 0: return target.sizeOfMArray();
      case 1: return target.sizeOfSArray();
      case 2: return target.sizeOfBArray();
      case 3: return target.sizeOfEArray();
      case 4: return target.sizeOfNArray();
      default: return target.sizeOfDArray();
    }
  }
}
