/*
 * Turns index-based reads and inserts on a comment author list into a Function that takes a boxed
 * Integer index. Kind 0 returns the author string, and 1 returns its XmlBeans typed value. Any
 * other kind inserts a new author at that index and returns it.
 */
package app.spreadsheet.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;

public final class AuthorAccessor implements Function {
    
    public final CTAuthorsImpl authors;

    public final int kind;

    public AuthorAccessor(CTAuthorsImpl authors, int kind) {
        this.authors = authors;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int idx = (int) o;
        switch (kind) {
            case 0: return authors.getAuthorArray(idx);
            case 1: return authors.xgetAuthorArray(idx);
            default: return authors.insertNewAuthor(idx);
        }
    }
    
}
