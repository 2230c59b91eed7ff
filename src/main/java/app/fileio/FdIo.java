/*
 * Static helpers for positioned I/O on a ParcelFileDescriptor through android.system.Os calls.
 * readFully and seek turn ErrnoException into IOException and then throw it through rethrow, so
 * the checked exception escapes without a throws clause. skip reads the current offset and the
 * file size, then moves with seek and never goes past the end.
 */
package app.fileio;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

public abstract class FdIo {
    public static final byte[] scratch = new byte[8];

    /**
     * Fills buffer from index 0 up to length, so length must not exceed buffer.length. For
     * example, with length 10 and a first read of 6, the next call asks for the remaining 4 at
     * offset 6.
     */
    public static void readFully(ParcelFileDescriptor parcelFileDescriptor, byte[] buffer, int length)
            throws EOFException, InterruptedIOException {
        try {
            int total = 0;
            // This is a do-while, so even with length 0 one read of zero bytes is made, and it
            // ends without an exception.
            do {
                int remaining = length - total;
                try {
                    int read = Os.read(parcelFileDescriptor.getFileDescriptor(), buffer, total, remaining);
                    // read(2) reports end of file by returning 0
                    if (read < 0 || (read == 0 && remaining > 0)) {
                        throw new EOFException();
                    }
                    total += read;
                } catch (ErrnoException e) {
                    throw new IOException(e.getMessage(), e);
                }
            } while (total < length);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sets an absolute offset (SEEK_SET), and any errno failure surfaces as an undeclared
     * IOException.
     */
    public static void seek(ParcelFileDescriptor parcelFileDescriptor, long position) {
        try {
            try {
                Os.lseek(
                        parcelFileDescriptor.getFileDescriptor(),
                        position,
                        OsConstants.SEEK_SET);
            } catch (ErrnoException e) {
                throw new IOException(e.getMessage(), e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the number of bytes actually moved. A count of zero or less returns 0 without any
     * system call.
     */
    public static int skip(ParcelFileDescriptor parcelFileDescriptor, int count) throws IOException {
        if (count <= 0) {
            return 0;
        }
        try {
            long lseek =
                    Os.lseek(
                            parcelFileDescriptor.getFileDescriptor(),
                            0L,
                            OsConstants.SEEK_CUR);
            try {
                long size = Os.fstat(parcelFileDescriptor.getFileDescriptor()).st_size;
                // The target is clamped to the file size. For example, at offset 100 in a 120-byte
                // file, skip(50) aims for 150, is clamped to 120 and returns 20.
                long target = count + lseek;
                if (target > size) {
                    target = size;
                }
                seek(parcelFileDescriptor, target);
                return (int) (target - lseek);
            } catch (ErrnoException e) {
                throw new IOException(e.getMessage(), e);
            }
        } catch (ErrnoException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
