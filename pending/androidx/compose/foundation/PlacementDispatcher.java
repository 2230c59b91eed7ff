/*
 * Captures an object and two ints, from and to, and applies them to a later argument in one of
 * three ways: placing a Placeable in a placement scope, running an edit on a text field buffer, or
 * the MultiParagraph.lineForOffset lambda that takes a Path and a ParagraphInfo.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;

import ib.Function1;

public final class PlacementDispatcher implements Function1 {

    // Selects which call this instance makes.
    public final int classId;
    public final int to;
    public final int from;
    public final Object dispatcher;

    /**
     * The constructor takes from before to, and invoke passes them to every target in that same
     * order, so swapping the two at a call site swaps them in each call without any error.
     */
    public PlacementDispatcher(int from, int to, int classId, Object dispatcher) {
        this.classId = classId;
        this.dispatcher = dispatcher;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0:
                return ScrollNode.place_3FvHe8I$lambda$4((Placeable) dispatcher, from, to, (Placeable.PlacementScope) obj);
            case 1:
                return ImeEditCommand_androidKt.executeCommand$lambda$9$lambda$8((ImeEditCommandScope) dispatcher, from, to, (TextFieldBuffer) obj);
            default:
                return MultiParagraph.lineForOffset$lambda$0((Path) dispatcher, from, to, (ParagraphInfo) obj);
        }
    }

}
