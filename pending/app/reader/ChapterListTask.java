/*
 * Wraps a chapter-list load as a no-argument action. When invoked, it finds the chapter for the
 * session's current node and asks the app's repository to load that chapter with the stored
 * options, in normal or reversed order. The result is passed through kotlin.collections.x.g1, and
 * the action returns an empty list rather than null.
 */
package app.reader;

import java.util.List;

import functions.NoArgAction;
import model.Options;
import nodes.Node2;

public final class ChapterListTask implements NoArgAction {
    public final BookSession session;
    public final boolean reversed;
    public final Options options;

    public ChapterListTask(BookSession bookSession, boolean reversed, Options options) {
        this.session = bookSession;
        this.reversed = reversed;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        List list;
        BookSession session = this.session;
        Node2 node = session.context.node;
        EbookReaderApp ebookReaderApp = session.context.app;
        DataRepository dataRepository = ebookReaderApp.repository;
        // A null chapter means the current node has none, so the load is skipped and the action
        // ends with the empty list.
        Chapter2 chapter = session.findChapter(node);
        if (chapter != null) {
            if (this.reversed) {
                list = kotlin.collections.x.g1(dataRepository.loadReversed(chapter, this.options));
            } else {
                list = kotlin.collections.x.g1(dataRepository.load(chapter, this.options));
            }
        } else {
            list = null;
        }
        // This covers both a missing chapter and a null result from the g1 call, so callers never
        // receive null.
        if (list == null) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        return list;
    }
}
