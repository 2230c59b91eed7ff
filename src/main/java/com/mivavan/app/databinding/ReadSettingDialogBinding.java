/*
 * Inflates R.layout.read_setting_dialog and binds its QMUILinearLayout root with thirteen required
 * children: a check box, a style list, a brightness seek bar and ten text views. inflate delegates
 * to bind, which looks the children up by id in a fixed sequence and throws a NullPointerException
 * naming the first missing one, so no partly bound instance is returned. Fields named by ordinal
 * depend on that sequence, and the root object is stored twice, as rootView and contentLayout.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.mivavan.app.lib.theme.view.ThemeSeekBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/** Holds the read settings dialog views: the style list, the brightness slider and its follow-system check box, and ten setting buttons (click area, custom style, edit, font, font weight, larger and smaller font, simplified/traditional, page animation, paragraph re-flow). */
public final class ReadSettingDialogBinding implements ViewBinding {
    public final QMUILinearLayout rootView;

    /**
     * Filled from cb_follow_system_brightness.
     */
    public final CheckBox checkBox;

    /**
     * The same object as rootView; bind assigns the cast root here, not a child found by id.
     */
    public final QMUILinearLayout contentLayout;

    public final RecyclerView rvStyle;

    /**
     * Filled from sb_brightness.
     */
    public final ThemeSeekBar seekBar;

    /**
     * firstTextView to tenthTextView take, in order, tv_clickarea, tv_custom_style, tv_edit,
     * tv_font, tv_font_weight, tv_fontsize_larger, tv_fontsize_smaller, tv_gborbig5,
     * tv_page_animation and tv_resegment.
     */
    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    public final TextView seventhTextView;

    public final TextView eighthTextView;

    public final TextView ninthTextView;

    public final TextView tenthTextView;

    /**
     * Stores the fifteen references as given, with no checks; bind is the path that guarantees
     * none are null.
     */
    public ReadSettingDialogBinding(QMUILinearLayout rootView, CheckBox checkBox, QMUILinearLayout contentLayout, RecyclerView rvStyle, ThemeSeekBar seekBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView, TextView ninthTextView, TextView tenthTextView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.rvStyle = rvStyle;
        this.seekBar = seekBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
    }

    /**
     * Returns the concrete QMUILinearLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and no parent is available for building the root's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the dialog layout and not parent. attachToParent
        // true then needs a non-null parent.
        View root = inflater.inflate(R.layout.read_setting_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadSettingDialogBinding bind(@NonNull View rootView) {
        int id;
        // The check box is looked up before the root is cast. So a layout without it fails with a
        // NullPointerException even when the root type is also wrong.
        id = R.id.cb_follow_system_brightness;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Cast after the first lookup; a root of another type throws ClassCastException here.
        QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;
        // Each step below stores its id, searches, and throws at once on null, with the message
        // built from that id's resource name. For example, a layout lacking tv_font stops at the
        // fourth text lookup, and the last six are not searched.
        id = R.id.rv_style;
        RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
        if (rvStyle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sb_brightness;
        ThemeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_clickarea;
        TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
        if (firstTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_custom_style;
        TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
        if (secondTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_edit;
        TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
        if (thirdTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_font;
        TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
        if (fourthTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_font_weight;
        TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
        if (fifthTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_fontsize_larger;
        TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
        if (sixthTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_fontsize_smaller;
        TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
        if (seventhTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_gborbig5;
        TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
        if (eighthTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_page_animation;
        TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
        if (ninthTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_resegment;
        TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
        if (tenthTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView and contentLayout receive the same object: the first is cast here, the second
        // comes from the earlier local.
        return new ReadSettingDialogBinding((QMUILinearLayout) rootView, checkBox, contentLayout, rvStyle, seekBar, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView, seventhTextView, eighthTextView, ninthTextView, tenthTextView);
    }
}
