/*
 * Adapts a comment author list to a plain Function keyed by an Integer index: op 0 fetches the
 * author at that index, and every other op inserts a fresh author there and returns it.
 */
package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;

public final class CommentAuthorAccessor implements Function {
    // selects which list operation apply performs
    public final int op;
    public final CTCommentAuthorListImpl target;

    public CommentAuthorAccessor(CTCommentAuthorListImpl target, int op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (op) {
            case 0:
                return target.getCmAuthorArray((int) o);
            default:
                return target.insertNewCmAuthor((int) o);
        }
    }

}
