/*
 * Binds the note popup layout into one holder with its editor, two containers and six action
 * labels. inflate creates the tree unattached and hands its root to bind. bind looks up each
 * required child in a fixed order and throws a NullPointerException at the first one absent, so a
 * returned binding always has every field set. Each check throws on its own, with the same message
 * text as the labeled-block bindings.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;

/** Views of a note's popup in the reader (read_note_select_popup): the note text, its colour swatches and the copy/share/underline/wave/highlight/delete buttons. */
public final class ReadNoteSelectPopupBinding implements ViewBinding {
    /**
     * The fields carry no nullability annotations, but bind never stores null in them.
     */
    public final LinearLayout rootView;

    public final EditText etNoteContent;

    public final LinearLayout llNoteButtonControl;

    public final LinearLayout llColorContainer;

    public final TextView tvCopy;

    public final TextView tvShare;

    public final TextView tvUnderline;

    public final TextView tvWave;

    public final TextView tvHighlight;

    public final TextView tvDelete;

    /**
     * Public, taking the views in this order. bind passes the root, cast to LinearLayout, first.
     */
    public ReadNoteSelectPopupBinding(LinearLayout rootView, EditText etNoteContent, LinearLayout llNoteButtonControl, LinearLayout llColorContainer, TextView tvCopy, TextView tvShare, TextView tvUnderline, TextView tvWave, TextView tvHighlight, TextView tvDelete) {
        this.rootView = rootView;
        this.etNoteContent = etNoteContent;
        this.llNoteButtonControl = llNoteButtonControl;
        this.llColorContainer = llColorContainer;
        this.tvCopy = tvCopy;
        this.tvShare = tvShare;
        this.tvUnderline = tvUnderline;
        this.tvWave = tvWave;
        this.tvHighlight = tvHighlight;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadNoteSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container layout params until something adds it
        // to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadNoteSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater returns this popup's own root.
        // Attaching, if asked for, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.read_note_select_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadNoteSelectPopupBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so each failure message resolves the id that was
        // just tried.
        int id;
        id = R.id.et_note_content;
        EditText etNoteContent = ViewBindings.findChildViewById(rootView, id);
        if (etNoteContent == null) {
            // getResourceName turns the numeric id into its package:type/entry name for the
            // message. The first missing view stops all lookups after it.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ll_note_button_control;
        LinearLayout llNoteButtonControl = ViewBindings.findChildViewById(rootView, id);
        if (llNoteButtonControl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ll_color_container;
        LinearLayout llColorContainer = ViewBindings.findChildViewById(rootView, id);
        if (llColorContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The six action labels are looked up in this order. If several are missing, only the
        // first one is reported; here that would be tv_copy.
        id = R.id.tv_copy;
        TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
        if (tvCopy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_share;
        TextView tvShare = ViewBindings.findChildViewById(rootView, id);
        if (tvShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_underline;
        TextView tvUnderline = ViewBindings.findChildViewById(rootView, id);
        if (tvUnderline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_wave;
        TextView tvWave = ViewBindings.findChildViewById(rootView, id);
        if (tvWave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_highlight;
        TextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
        if (tvHighlight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_delete;
        TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
        if (tvDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only once all nine lookups succeed. The root itself is cast, not searched, so it
        // must be a LinearLayout.
        return new ReadNoteSelectPopupBinding((LinearLayout) rootView, etNoteContent, llNoteButtonControl, llColorContainer, tvCopy, tvShare, tvUnderline, tvWave, tvHighlight, tvDelete);
    }
}
