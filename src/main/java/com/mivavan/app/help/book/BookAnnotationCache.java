/*
 * Loads one book's notes from the app database and keeps them grouped by chapter index, each
 * chapter mapping to a list of notes in the order the DAO returned them. The constructor stores
 * the book UUID, calls loadNotes, then reads and groups the book's bookmarks the same way.
 * loadNotes can be called again later to rebuild the note map from the database.
 */
package com.mivavan.app.help.book;

import com.mivavan.app.data.AppDatabaseKt;
import com.mivavan.app.data.entities.BookMark;
import com.mivavan.app.data.entities.BookNote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BookAnnotationCache {
    public static final HashMap cache = new HashMap<>();
    public final String bookUuid;
    /**
     * Maps chapter index to an ArrayList of BookNote; readers on other threads may see it empty or
     * partly filled while loadNotes runs, since it is cleared first and refilled one chapter at a
     * time.
     */
    public final ConcurrentHashMap notesByChapter;

    public BookAnnotationCache(String bookUuid) {
        this.bookUuid = bookUuid;
        // Bookmarks are grouped by chapter into a local map that is not kept.
        ConcurrentHashMap bookmarksByChapter = new ConcurrentHashMap<>();
        this.notesByChapter = new ConcurrentHashMap<>();
        // Must follow the assignments of bookUuid and notesByChapter, since loadNotes reads both.
        this.loadNotes();
        bookmarksByChapter.clear();
        Iterable bookmarks = AppDatabaseKt.getAppDb().getBookMarkDao().getbookmarkByBookUuid(bookUuid);
        // LinkedHashMap keeps chapters in the order they first appear in the DAO result, and each
        // chapter's list keeps DAO order; e.g. bookmarks in chapters 3, 1, 3 give 3 to [first,
        // third] and 1 to [second].
        LinkedHashMap grouped = new LinkedHashMap<>();
        for (Object element : bookmarks) {
            Integer chapterIndex = ((BookMark) element).getChapterIndex();
            Object list = grouped.get(chapterIndex);
            if (list == null) {
                list = new ArrayList<>();
                grouped.put(chapterIndex, list);
            }
            ((List) list).add(element);
        }
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            int chapter = ((Number) entry.getKey()).intValue();
            List value = (List) entry.getValue();
            bookmarksByChapter.put(chapter, new ArrayList<>(value));
        }
    }

    public final void loadNotes() {
        ConcurrentHashMap notesByChapter = this.notesByChapter;
        // Clearing first means chapters with no notes left in the database drop out of the map
        // instead of keeping stale lists.
        notesByChapter.clear();
        Iterable notes = AppDatabaseKt.getAppDb().getBookNoteDao().getBookNotesByBookUuid(bookUuid);
        Map grouped = new LinkedHashMap<>();
        for (Object element : notes) {
            Integer chapterIndex = ((BookNote) element).getChapterIndex();
            Object list = grouped.get(chapterIndex);
            if (list == null) {
                list = new ArrayList<>();
                grouped.put(chapterIndex, list);
            }
            ((List) list).add(element);
        }
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            int chapter = ((Number) entry.getKey()).intValue();
            List value = (List) entry.getValue();
            // Each group is copied into a new ArrayList, so the stored list is separate from the
            // temporary grouping map.
            notesByChapter.put(chapter, new ArrayList<>(value));
        }
    }
}
