/*
 * Adapts an AlternateContentImpl to a java.util.function.Function that takes an Integer index.
 * switching_field, fixed at construction, picks which choice operation apply performs.
 */
package app.xml.choice;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.util.function.Function;

public final class ChoiceFunction implements Function {
    public final int switching_field;
    public final AlternateContentDocumentImpl.AlternateContentImpl alternateContent;

    public ChoiceFunction(AlternateContentDocumentImpl.AlternateContentImpl impl, int i) {
        this.switching_field = i;
        this.alternateContent = impl;
    }

    // 0 looks up the choice at the index, anything else inserts a new one there
    @Override // java.util.function.Function
    public final Object apply(Object value) {
        // The argument must be an Integer: any other type throws ClassCastException, and null
        // throws NullPointerException when unboxed.
        switch (this.switching_field) {
            case 0:
                return this.alternateContent.getChoiceArray(((Integer) value).intValue());
            default:
                return this.alternateContent.insertNewChoice(((Integer) value).intValue());
        }
    }
}
