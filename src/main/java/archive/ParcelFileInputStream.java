/*
 * Exposes a window of a shared ParcelFileDescriptor as an InputStream, tracking its own position
 * instead of relying on the descriptor's file offset. Each read seeks and then reads while holding
 * the descriptor's lock.
 */
package archive;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;

import app.fileio.FdIo;

import java.io.IOException;
import java.io.InputStream;

// Reads the byte range [offset, offset + length) of a shared descriptor.
public final class ParcelFileInputStream extends InputStream {
    public final ParcelFileDescriptor descriptor;
    public long position;
    /**
     * Exclusive end offset. For example, offset 100 and length 50 give limit 150.
     */
    public final long limit;

    public ParcelFileInputStream(ParcelFileDescriptor parcelFileDescriptor, long offset, long length) {
        this.descriptor = parcelFileDescriptor;
        this.position = offset;
        this.limit = offset + length;
    }

    @Override
    public final int available() {
        long remaining = this.limit - this.position;
        // Clamps to int. A remaining count above 2147483647 reports Integer.MAX_VALUE.
        if (remaining > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return (int) remaining;
    }

    @Override
    public final int read() throws IOException {
        if (this.position == this.limit) {
            return -1;
        }
        // The seek and read must happen together under the descriptor lock, because other streams
        // sharing the descriptor move the same file offset.
        synchronized (this.descriptor) {
            ParcelFileDescriptor parcelFileDescriptor = this.descriptor;
            long current = this.position;
            // Position advances before the read, so it moves by one even when the read returns -1
            // or throws.
            this.position = 1 + current;
            FdIo.seek(parcelFileDescriptor, current);
            byte[] buffer = FdIo.scratch;
            int read;
            try {
                read = Os.read(this.descriptor.getFileDescriptor(), buffer, 0, 1);
            } catch (ErrnoException e) {
                throw new IOException(e.getMessage(), e);
            }
            if (read == -1) {
                return -1;
            }
            // Masks to 0..255 so a negative byte is not mistaken for end of stream.
            return buffer[0] & 255;
        }
    }

    @Override
    public final long skip(long count) {
        if (count < 0) {
            throw new IllegalArgumentException();
        }
        long current = this.position;
        long end = this.limit;
        // Clamps to the bytes left. With position 90 and limit 100, skip(20) moves to 100 and
        // returns 10.
        if (count > end - current) {
            count = end - current;
        }
        this.position = current + count;
        return count;
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int read;
        long requested = count;
        long remaining = this.limit - this.position;
        // Shrinks the request to what remains. Once nothing remains, a positive request returns
        // -1.
        if (requested > remaining) {
            count = (int) remaining;
            if (count == 0) {
                return -1;
            }
        }
        synchronized (this.descriptor) {
            FdIo.seek(this.descriptor, this.position);
            try {
                read = Os.read(this.descriptor.getFileDescriptor(), buffer, offset, count);
            } catch (ErrnoException e) {
                throw new IOException(e.getMessage(), e);
            }
            // Position advances only by bytes actually read. Zero or -1 leaves it unchanged.
            if (read > 0) {
                this.position += read;
            }
        }
        return read;
    }
}
