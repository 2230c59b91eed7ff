/*
 * Starts a metadata edit through the supplied three-argument editor callback. It passes a dialog
 * title, the book's current text for one field, and the MetadataField that names that field. The
 * kind picks the field: 0 and 1 the comment, 2 the description, 3 the book name, 4 the short name,
 * 5 the author, and any other value the tags.
 */
package com.mivavan.app.ui.metadata;

import com.mivavan.app.data.entities.Book;

import kotlin.jvm.functions.Function3;
import functions.NoArgAction;
import kotlin.Unit;

public final class FieldEditAction implements NoArgAction {
    public final int kind;
    public final Function3 editor;
    public final Book book;

    public FieldEditAction(Function3 composableContent, Book book, int kind) {
        this.kind = kind;
        this.editor = composableContent;
        this.book = book;
    }

    @Override
    public final Object invoke() {
        // A null field value is replaced with an empty string so the editor receives text. The
        // book name is the exception and is passed exactly as returned.
        switch (this.kind) {
            case 0:
                String commentText = this.book.getComment();
                this.editor.invoke("编辑书评", commentText == null ? "" : commentText, MetadataField.COMMENT);
                break;
            case 1:
                String comment = this.book.getComment();
                this.editor.invoke("编辑书评", comment == null ? "" : comment, MetadataField.COMMENT);
                break;
            case 2:
                String description = this.book.getBookDesc();
                this.editor.invoke("编辑简介", description == null ? "" : description, MetadataField.DESCRIPTION);
                break;
            case 3:
                this.editor.invoke("编辑文件名", this.book.getBookName(), MetadataField.BOOK_NAME);
                break;
            case 4:
                String shortName = this.book.getBookShortName();
                this.editor.invoke("编辑短书名", shortName == null ? "" : shortName, MetadataField.SHORT_NAME);
                break;
            case 5:
                String author = this.book.getAuthor();
                this.editor.invoke("编辑作者", author == null ? "" : author, MetadataField.AUTHOR);
                break;
            // A kind of 6 or above, or any negative kind, edits the tags.
            default:
                String tags = this.book.getTags();
                this.editor.invoke("编辑标签", tags == null ? "" : tags, MetadataField.TAGS);
                break;
        }
        return Unit.INSTANCE;
    }
}
