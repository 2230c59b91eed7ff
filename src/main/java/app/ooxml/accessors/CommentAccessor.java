/*
 * Adapts a presentation comment list to a plain Function: op 0 returns the comment at index o, and
 * any other op inserts a new comment at o, shifting later ones up, and returns it.
 */
package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl;

public final class CommentAccessor implements Function {
    // selects which list operation apply performs
    public final int op;
    public final CTCommentListImpl target;

    public CommentAccessor(CTCommentListImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (op) {
            case 0:
                return target.getCmArray((int) o);
            default:
                return target.insertNewCm((int) o);
        }
    }

}
