/*
 * Deletes a span from the given text, saves the result as the current chapter's content, and then
 * reloads that chapter. After the reload it closes the popup and cancels the reader's text
 * selection. The span begins at start and is as long as replacement; only the length of
 * replacement is used, not its characters. The repository's current chapter index is read twice,
 * once to save and once to reload.
 */
package com.mivavan.app.ui.book.read;

import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.mivavan.app.data.entities.BookChapter;
import com.mivavan.app.model.ChapterRepository;

import functions.NoArgAction;
import kotlin.Unit;
import strings.StringUtils;

/* Synthetic class */
public final class ReplaceChapterTextAction implements NoArgAction {

    public final String text;

    public final int start;

    public final String replacement;

    public final QMUIPopup popup;

    public final SelectionPopupHelper owner;

    public ReplaceChapterTextAction(String text, int start, String replacement, QMUIPopup popup, SelectionPopupHelper owner) {
        super();
        this.text = text;
        this.start = start;
        this.replacement = replacement;
        this.popup = popup;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int start = this.start;
        int end = this.replacement.length() + start;
        // end is start plus a length, so it can fall below start only when the int sum overflows,
        // for example when start is near Integer.MAX_VALUE. The exception message reports both
        // indexes.
        if (end < start) {
            throw new IndexOutOfBoundsException(StringUtils.concat("End index (", end, ") is less than start index (", start, ")."));
        }

        String text = this.text;
        CharSequence sequence;
        if (end == start) {
            // An empty replacement gives end equal to start, so nothing is removed and the full
            // text is kept.
            sequence = text.subSequence(0, text.length());
        } else {
            // remove the range [start, end) from the text
            StringBuilder builder = new StringBuilder(text.length() - (end - start));
            builder.append(text, 0, start);
            builder.append(text, end, text.length());
            sequence = builder;
        }

        String content = sequence.toString();
        ChapterRepository repository = ChapterRepository.INSTANCE;
        BookChapter chapter = repository.getChapter(repository.getCurChapterIndex());
        // If no chapter exists at the current index, nothing is saved, but the reload, the popup
        // dismissal and the selection cancel still run.
        if (chapter != null) {
            repository.updateChapterContent(content, chapter);
        }

        repository.loadContent(repository.getCurChapterIndex(), true, false, null);
        QMUIBasePopup popup = this.popup;
        if (popup != null) {
            popup.dismiss();
        }

        // The selection is cancelled last, after the reload has been requested and the popup has
        // been dismissed.
        this.owner.activity.cancelSelection();
        return Unit.INSTANCE;
    }
}
