/*
 * Orders FontFile objects by name, using the supplied Collator rather than raw character codes, so
 * names sort by that collator's rules. Modes 0 and 1 compare the first name to the second, which
 * gives ascending order. Any other mode swaps the arguments, which reverses the order. Both
 * arguments must be FontFile objects, or the casts throw ClassCastException.
 */
package com.mivavan.app.ui.book.font;

import java.text.Collator;
import java.util.Comparator;

/* Synthetic class */
public final class FontNameComparator implements Comparator {

    public final int mode;

    public final Collator collator;

    public FontNameComparator(Collator collator, int mode) {
        super();
        this.mode = mode;
        this.collator = collator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result;
        switch(this.mode) {
            case 0:
                String firstName = ((FontFile)obj).getName();
                String secondName = ((FontFile)obj2).getName();
                result = this.collator.compare((Object)firstName, (Object)secondName);
                break;
            case 1:
                String leftName = ((FontFile)obj).getName();
                String rightName = ((FontFile)obj2).getName();
                result = this.collator.compare((Object)leftName, (Object)rightName);
                break;
            default:
                // descending order
                String otherName = ((FontFile)obj2).getName();
                String ownName = ((FontFile)obj).getName();
                result = this.collator.compare((Object)otherName, (Object)ownName);
        }

        return result;
    }
}
