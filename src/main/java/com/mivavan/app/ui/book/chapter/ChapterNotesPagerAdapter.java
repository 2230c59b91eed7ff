/*
 * Pager adapter serving two tab sets chosen by kind. Kind 0 gives three pages with Chinese titles:
 * a new ChapterFragment, then the notes and the bookmarks for the book currently held by
 * ChapterRepository. Any other kind gives five pages built from BookshelfSettingFragment and
 * BookCatFragment, with default titles. Each getItem call builds a new fragment.
 */
package com.mivavan.app.ui.book.chapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivavan.app.data.entities.Book;
import com.mivavan.app.model.ChapterRepository;
import com.mivavan.app.ui.book.mark.OneBookMarksFragment;
import com.mivavan.app.ui.book.note.OneBookNotesFragment;
import com.mivavan.app.ui.bookcat.BookCatFragment;
import com.mivavan.app.ui.bookshelf.BookshelfSettingFragment;

public final class ChapterNotesPagerAdapter extends FragmentPagerAdapter {
    public final int kind;

    public ChapterNotesPagerAdapter(FragmentManager fragmentManager, int i, int i10) {
        super(fragmentManager, i);
        this.kind = i10;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        // Must agree with getItem: kind 0 covers positions 0 to 2, and other kinds cover 0 to 4.
        switch (this.kind) {
            case 0:
                return 3;
            default:
                return 5;
        }
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int i) {
        Fragment fragmentNewBookNotesFragment;
        Fragment fragmentNewBookMarksFragment;
        switch (this.kind) {
            case 0:
                // Position 0 is the chapter list and 1 is the notes. Any other position, which is
                // 2 given the count of 3, is the bookmarks.
                if (i != 0) {
                    if (i != 1) {
                        Book book = ChapterRepository.INSTANCE.getCurBook();
                        // With no current book, a plain empty Fragment is returned, so the
                        // position still has a page but it shows nothing.
                        if (book != null) {
                            String uuid = book.getUuid();
                            String bookName = book.getBookName();
                            // The book's uuid and name are read at the moment this page is built
                            // and passed to the factory.
                            fragmentNewBookMarksFragment = OneBookMarksFragment.Companion.newBookMarksFragment(uuid, bookName);
                        } else {
                            fragmentNewBookMarksFragment = new Fragment();
                        }
                        return fragmentNewBookMarksFragment;
                    }
                    Book book2 = ChapterRepository.INSTANCE.getCurBook();
                    if (book2 != null) {
                        String uuid2 = book2.getUuid();
                        String bookName2 = book2.getBookName();
                        fragmentNewBookNotesFragment = OneBookNotesFragment.Companion.newBookNotesFragment(uuid2, bookName2);
                    } else {
                        fragmentNewBookNotesFragment = new Fragment();
                    }
                    return fragmentNewBookNotesFragment;
                }
                return new ChapterFragment();
            default:
                // Position 1 is the bookshelf settings page. Positions 0, 2, 3 and 4 each get
                // their own new BookCatFragment.
                if (i != 1) {
                    return new BookCatFragment();
                }
                return new BookshelfSettingFragment();
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int i) {
        switch (this.kind) {
            case 0:
                // Titles match getItem: 章节 (chapters) for position 0, 笔记 (notes) for 1 and 书签
                // (bookmarks) for any other position.
                if (i == 0) {
                    return "章节";
                }
                return i != 1 ? "书签" : "笔记";
            default:
                // The five-page kind has no titles of its own and falls back to PagerAdapter,
                // which returns null.
                return super.getPageTitle(i);
        }
    }
}
