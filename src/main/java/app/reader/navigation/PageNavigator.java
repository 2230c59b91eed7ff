/*
 * Contract for paged reading: the current, previous and next chapters, the current page index,
 * whether a page exists on either side, and jumping to a page by index.
 */
package app.reader.navigation;

import com.mivavan.app.ui.book.read.page.entities.TextChapter;

public interface PageNavigator {
    TextChapter getCurrentChapter();

    TextChapter getNextChapter();

    int getPageIndex();

    TextChapter getPrevChapter();

    boolean hasNextPage();

    boolean hasPrevPage();

    void gotoPage(int idx, boolean refresh);
}
