package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;

/**
 * Bridges {@link Function#apply(Object)} to a numeric accessor on
 * {@link CTExternalReferencesImpl}. Selected by {@link #kind}:
 * {@code 0} = {@code getExternalReferenceArray(int)}, otherwise {@code insertNewExternalReference(int)}.
 */
public final class ExternalReferencesEntryFunction implements Function {
  /**
   * Only 0 reads an external reference; any other kind inserts a new reference at that index.
   */
  public final int kind;
  public final CTExternalReferencesImpl target;

  public ExternalReferencesEntryFunction(CTExternalReferencesImpl target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(Object index) {
    switch (kind) {
      // The index must be a non-null Integer, or the cast or unboxing throws first.
      case 0: return target.getExternalReferenceArray(((Integer) index).intValue());
      default: return target.insertNewExternalReference(((Integer) index).intValue());
    }
  }
}
