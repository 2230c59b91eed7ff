/*
 * Holds the reader screen's views after a single lookup pass. inflate turns the activity_book_read
 * layout into views and hands its root to bind, which finds the seven required children by id and
 * keeps them in final fields, so callers use readView and the rest without searching again. bind
 * must get the layout's own FrameLayout root, and any absent child ends it with a
 * NullPointerException naming that id.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;
import com.mivavan.app.ui.book.read.ReadMenuFrameLayout;
import com.mivavan.app.ui.book.read.TextSearchMenu;
import com.mivavan.app.ui.book.read.page.ReadView;

/** Views of the reader (activity_book_read): the pages, the menus and the selection cursors. */
public final class ActivityBookReadBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final View bottomBar;

    public final ImageView cursorLeft;

    public final ImageView cursorRight;

    public final ReadMenuFrameLayout readMenu;

    public final ReadView readView;

    public final TextSearchMenu searchMenu;

    public final View textMenuPosition;

    /**
     * Only stores its arguments; bind is the path that checks each view is present before calling
     * it.
     */
    public ActivityBookReadBinding(FrameLayout rootView, View bottomBar, ImageView cursorLeft,
            ImageView cursorRight, ReadMenuFrameLayout readMenu, ReadView readView,
            TextSearchMenu searchMenu, View textMenuPosition) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.cursorLeft = cursorLeft;
        this.cursorRight = cursorRight;
        this.readMenu = readMenu;
        this.readView = readView;
        this.searchMenu = searchMenu;
        this.textMenuPosition = textMenuPosition;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout_ attributes have no container
        // to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root itself, which bind needs; true would
        // return parent instead, so attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_book_read, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookReadBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when one comes back null it still holds the id that
        // failed; e.g. a missing cursor_right leaves id at R.id.cursor_right.
        int id = R.id.bottom_bar;
        View bottomBar = ViewBindings.findChildViewById(rootView, id);
        if (bottomBar != null) {
            id = R.id.cursor_left;
            ImageView cursorLeft = ViewBindings.findChildViewById(rootView, id);
            if (cursorLeft != null) {
                id = R.id.cursor_right;
                ImageView cursorRight = ViewBindings.findChildViewById(rootView, id);
                if (cursorRight != null) {
                    id = R.id.read_menu;
                    ReadMenuFrameLayout readMenu = ViewBindings.findChildViewById(rootView, id);
                    if (readMenu != null) {
                        id = R.id.read_view;
                        ReadView readView = ViewBindings.findChildViewById(rootView, id);
                        if (readView != null) {
                            id = R.id.search_menu;
                            TextSearchMenu searchMenu = ViewBindings.findChildViewById(rootView, id);
                            if (searchMenu != null) {
                                id = R.id.text_menu_position;
                                View textMenuPosition = ViewBindings.findChildViewById(rootView, id);
                                if (textMenuPosition != null) {
                                    // The cast makes a root of any other type throw
                                    // ClassCastException.
                                    return new ActivityBookReadBinding((FrameLayout) rootView, bottomBar,
                                            cursorLeft, cursorRight, readMenu, readView, searchMenu,
                                            textMenuPosition);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message says exactly
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
