package archive;

import android.os.Handler;
import android.os.Looper;

import java.util.zip.ZipEntry;

public final class EntryHolder {
    public final Object entry;
    public static EntryHolder instance;

    /**
     * Unlike the Object constructor, this one skips checkEntryType.
     */
    public EntryHolder(Cloneable cloneable) {
        this.entry = cloneable;
    }

    /**
     * Accepts only ZipEntry or ArchiveEntry and throws for anything else.
     */
    public void checkEntryType() {
        Object obj = this.entry;
        if (!(obj instanceof ZipEntry) && !(obj instanceof ArchiveEntry)) {
            throw new RuntimeException("使用了不支持的类");
        }
    }

    public EntryHolder(Object obj) {
        this.entry = obj;
        checkEntryType();
    }

    public EntryHolder() {
        this.entry = new Object();
        // The handler is not kept, so no message reaches its callback; false leaves any message to
        // the handler itself.
        new Handler(Looper.getMainLooper(), msg -> false);
    }
}
