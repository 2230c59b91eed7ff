/*
 * Compares two MediaFile entries only on whether each is a directory, and ignores names and every
 * other field. Every mode value, 0 through 3 and the default, runs the same expression, so the
 * mode passed to the constructor does not change the result.
 */
package com.mivavan.app.ui.book.import_.local;

import com.mivavan.app.utils.CommonUtils;
import com.mivavan.app.utils.MediaFile;

import java.util.Comparator;

/* Synthetic class */
public final class ImportLocalComparator implements Comparator {

    public final int mode;

    public ImportLocalComparator(int mode) {
        super();
        this.mode = mode;
    }

    // directories are sorted before files
    @Override
    public final int compare(Object first, Object second) {
        int result;
        switch(this.mode) {
            case 0:
                // Negating isDirectory turns a directory into false and a file into true before
                // the two flags reach compareBooleans. A directory and a file therefore give
                // different flags, while two directories or two files give equal flags.
                result = CommonUtils.compareBooleans(!((MediaFile) first).isDirectory, !((MediaFile) second).isDirectory);
                break;
            case 1:
                result = CommonUtils.compareBooleans(!((MediaFile) first).isDirectory, !((MediaFile) second).isDirectory);
                break;
            case 2:
                result = CommonUtils.compareBooleans(!((MediaFile) first).isDirectory, !((MediaFile) second).isDirectory);
                break;
            case 3:
                result = CommonUtils.compareBooleans(!((MediaFile) first).isDirectory, !((MediaFile) second).isDirectory);
                break;
            default:
                result = CommonUtils.compareBooleans(!((MediaFile) first).isDirectory, !((MediaFile) second).isDirectory);
        }

        return result;
    }
}
