/*
 * Orders pairs of values for sorting, with type choosing one of eleven rules: case 0 casts to
 * BookCat, cases 1 and 7 to entry types, cases 2, 8 and 9 to String, cases 3 to 6 to date-time
 * types, and the default to Map.Entry with String keys. If an argument's class does not match the
 * chosen rule, compare throws ClassCastException.
 */
package com.mivavan.app.ui.main;

import com.mivavan.app.data.entities.BookCat;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    /**
     * Picks the rule used in compare; it is final, so one instance always applies the same rule.
     */
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int cmp;
        switch (this.type) {
            case 0:
                // obj2 is passed first, the reverse of the other cases, so the second item's last
                // read time is compared against the first's.
                return com.google.common.util.concurrent.t_2.g(((BookCat) obj2).getLastReadTime(), ((BookCat) obj).getLastReadTime());
            case 1:
                bf.RankedEntry entry = (bf.RankedEntry) obj;
                bf.RankedEntry entry2 = (bf.RankedEntry) obj2;
                // Equal keys give 0. Otherwise the lower rank sorts first, and equal ranks with
                // different keys return 1, so distinct keys never compare equal.
                if (entry.key.equals(entry2.key)) {
                    return 0;
                }
                return entry.rank < entry2.rank ? -1 : 1;
            case 2:
                return ((String) obj).compareToIgnoreCase((String) obj2);
            case 3:
                org.threeten.bp.v dateTime = (org.threeten.bp.v) obj;
                org.threeten.bp.v dateTime2 = (org.threeten.bp.v) obj2;
                // Whole epoch seconds decide first; getNano only breaks ties within the same
                // second.
                cmp = th.CompareUtils.compare(dateTime.toEpochSecond(), dateTime2.toEpochSecond());
                if (cmp == 0) {
                    return th.CompareUtils.compare(dateTime.getNano(), dateTime2.getNano());
                }
                return cmp;
            case 4:
                org.threeten.bp.chrono.c date = (org.threeten.bp.chrono.c) obj;
                org.threeten.bp.chrono.c date2 = (org.threeten.bp.chrono.c) obj2;
                return th.CompareUtils.compare(date.toEpochDay(), date2.toEpochDay());
            case 5:
                org.threeten.bp.chrono.d_2 localDateTime = (org.threeten.bp.chrono.d_2) obj;
                org.threeten.bp.chrono.d_2 localDateTime2 = (org.threeten.bp.chrono.d_2) obj2;
                // The epoch day decides first, then the nanosecond within that day.
                int dayCmp = th.CompareUtils.compare(localDateTime.toLocalDate().toEpochDay(), localDateTime2.toLocalDate().toEpochDay());
                return dayCmp == 0 ? th.CompareUtils.compare(localDateTime.toLocalTime().toNanoOfDay(), localDateTime2.toLocalTime().toNanoOfDay()) : dayCmp;
            case 6:
                org.threeten.bp.chrono.j zonedDateTime = (org.threeten.bp.chrono.j) obj;
                org.threeten.bp.chrono.j zonedDateTime2 = (org.threeten.bp.chrono.j) obj2;
                cmp = th.CompareUtils.compare(zonedDateTime.toEpochSecond(), zonedDateTime2.toEpochSecond());
                if (cmp == 0) {
                    // Ties within the same epoch second fall back to the nanosecond of the local
                    // time of day.
                    return th.CompareUtils.compare(zonedDateTime.toLocalTime().toNanoOfDay(), zonedDateTime2.toLocalTime().toNanoOfDay());
                }
                return cmp;
            case 7:
                // Ascending by index: indexes 2 and 5 give 2 - 5 = -3.
                return ((pf.IndexedEntry) obj).index - ((pf.IndexedEntry) obj2).index;
            case 8:
                String str = (String) obj;
                String str2 = (String) obj2;
                // Shorter strings come first, and equal lengths use case-sensitive order: "ab"
                // against "abc" gives 2 - 3 = -1.
                return str.length() == str2.length() ? str.compareTo(str2) : str.length() - str2.length();
            case 9:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                int length = str4.length() - str3.length();
                // Length order is reversed from case 8: "ab" against "abc" gives 3 - 2 = 1, so
                // longer strings come first, while equal lengths still sort ascending.
                return length == 0 ? str3.compareTo(str4) : length;
            default:
                // Longer keys come first: keys "a" and "abc" give 3 - 1 = 2, which puts the "abc"
                // entry ahead.
                return ((String) ((Map.Entry) obj2).getKey()).length() - ((String) ((Map.Entry) obj).getKey()).length();
        }
    }
}
