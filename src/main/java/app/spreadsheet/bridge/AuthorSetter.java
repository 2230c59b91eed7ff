/*
 * Adapts writes to a comment author list as a BiConsumer of a boxed index and a value. Kind 0
 * overwrites the string at that index. Kind 1 inserts a string there, shifting later authors up
 * one place. Any other kind writes a typed STXstring value.
 */
package app.spreadsheet.bridge;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STXstring;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;

public final class AuthorSetter implements BiConsumer {
    
    public final CTAuthorsImpl authors;

    public final int kind;

    public AuthorSetter(CTAuthorsImpl authors, int kind) {
        this.authors = authors;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o, Object value) {
        // A null or non-Integer index fails here, before anything is written.
        int i = (int) o;
        switch (kind) {
            case 0: authors.setAuthorArray(i, (String) value); break;
            case 1: authors.insertAuthor(i, (String) value); break;
            default: authors.xsetAuthorArray(i, (STXstring)value); 
        }
    }
    
}
