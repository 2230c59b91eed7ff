/*
 * Describes one archive entry with its name, sizes, CRC, flags and optional extra bytes. Setting a
 * modification time goes through one lazily created Calendar that all entries share under a lock,
 * and cloning copies the extra bytes so a copy never shares that array.
 */
package archive;

import java.util.Calendar;
import java.util.Date;

public final class ArchiveEntry implements Cloneable {
    public static Calendar calendar;
    public byte[] extra;
    public short flags;
    public int size;
    public int compressedSize;
    public final String name;
    public int crc;
    public final int nameLength;
    /**
     * Starts at -1 rather than 0.
     */
    public short version = -1;

    public ArchiveEntry(String name, int nameLength) {
        this.flags = (short) 0;
        this.extra = null;
        this.nameLength = nameLength;
        // A name length must fit in 16 unsigned bits. For example, 65535 passes and 65536 throws
        // before name is assigned.
        if (nameLength > 65535) {
            throw new IllegalArgumentException("name length is " + nameLength);
        }
        this.name = name;
    }

    public final void setModificationTime(long seconds) {
        Calendar shared;
        // the calendar is created lazily once and shared by all entries
        synchronized (ArchiveEntry.class) {
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }
            shared = calendar;
        }
        // The second lock serialises use of the shared calendar across threads, since setTime
        // changes its state.
        synchronized (shared) {
            // Seconds become milliseconds in long arithmetic, so 1000 * seconds does not overflow
            // int.
            shared.setTime(new Date(1000 * seconds));
            shared.get(1);
            shared.get(2);
            shared.get(5);
            shared.get(11);
            shared.get(12);
            shared.get(13);
        }
        // Sets bit 3 (value 8) and keeps the other flag bits.
        this.flags = (short) (this.flags | 8);
    }

    @Override
    public final Object clone() {
        try {
            ArchiveEntry archiveEntry = (ArchiveEntry) super.clone();
            byte[] data = this.extra;
            if (data != null) {
                // Copies the array so edits to the clone's extra bytes leave this entry's extra
                // bytes unchanged.
                archiveEntry.extra = data.clone();
            }
            return archiveEntry;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new InternalError();
        }
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
