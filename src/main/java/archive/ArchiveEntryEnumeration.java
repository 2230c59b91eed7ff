/*
 * Wraps an iterator as an Enumeration and chooses by mode whether each element is handed out as an
 * ArchiveEntry clone or unchanged.
 */
package archive;

import java.util.Enumeration;
import java.util.Iterator;

public final class ArchiveEntryEnumeration implements Enumeration {
    // 0: elements are ArchiveEntry copies, 1: elements are passed through as they are
    public final int mode;
    public Iterator it;

    public ArchiveEntryEnumeration(Iterator it) {
        this.mode = 0;
        this.it = it;
    }

    public ArchiveEntryEnumeration() {
        this.mode = 1;
    }

    @Override
    public final boolean hasMoreElements() {
        switch (this.mode) {
            case 0:
            default:
                return this.it.hasNext();
        }
    }

    @Override
    public final Object nextElement() {
        switch (this.mode) {
            case 0:
                // A clone is returned, so callers who change it leave the entry held by the
                // iterator unchanged.
                return (ArchiveEntry) ((ArchiveEntry) this.it.next()).clone();
            default:
                return this.it.next();
        }
    }
}
