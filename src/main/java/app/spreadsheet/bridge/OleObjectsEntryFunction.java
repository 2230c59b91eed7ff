package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTOleObjectsImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getOleObjectArray(int)}, otherwise {@code insertNewOleObject(int)}.
 */
public final class OleObjectsEntryFunction implements Function {
  /**
   * Only 0 reads an existing OLE object; any other value inserts a new one at the index.
   */
  public final int kind;
  public final CTOleObjectsImpl target;

  public OleObjectsEntryFunction(CTOleObjectsImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // A null or non-Integer index throws before the target is called.
      case 0: return target.getOleObjectArray(((Integer) index).intValue());
      default: return target.insertNewOleObject(((Integer) index).intValue());
    }
  }
}
