/*
 * Binds the dialog_auto_read layout, a LinearLayout holding a title, a ThemeSeekBar, a speed
 * label, two page-animation text views and a stop control, to public final fields that callers
 * read directly. inflate builds the layout and hands it to bind. bind finds each child by id in a
 * fixed order and throws at the first one that is absent, so a returned binding always has all
 * seven views. The constructor is public, so instances can also be built from views supplied by
 * hand.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.mivavan.app.lib.theme.view.ThemeSeekBar;

/** Views of the auto-read panel (dialog_auto_read): title, speed slider and value, page-turn mode and the stop button. */
public final class DialogAutoReadBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvTitle;

    public final ThemeSeekBar seekSpeed;

    public final TextView tvSpeed;

    public final TextView tvPageAnimation;

    public final TextView tvPageAnim;

    public final TextView btnStop;

    /**
     * The constructor stores its arguments without checks and carries no non-null annotations, so
     * a caller who builds an instance directly instead of through bind can leave any field null.
     */
    public DialogAutoReadBinding(LinearLayout rootView, TextView tvTitle, ThemeSeekBar seekSpeed, TextView tvSpeed, TextView tvPageAnimation, TextView tvPageAnim, TextView btnStop) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.seekSpeed = seekSpeed;
        this.tvSpeed = tvSpeed;
        this.tvPageAnimation = tvPageAnimation;
        this.tvPageAnim = tvPageAnim;
        this.btnStop = btnStop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, and parent only lends layout
        // parameters; if attachToParent is true, parent must be non-null since addView is called
        // on it.
        View root = inflater.inflate(R.layout.dialog_auto_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoReadBinding bind(@NonNull View rootView) {
        // id is set again before every lookup so that each throw below can report the resource
        // name of the view that was not found.
        int id;
        id = R.id.tv_read_speed_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        // Each check throws immediately, so lookups stop at the first missing view; if
        // tv_read_speed_title and tv_quitautopage are both absent, only tv_read_speed_title is
        // reported and the rest are never searched.
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.seek_auto_read;
        ThemeSeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
        if (seekSpeed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_read_speed;
        TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
        if (tvSpeed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_page_animation;
        TextView tvPageAnimation = ViewBindings.findChildViewById(rootView, id);
        if (tvPageAnimation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The field names do not follow the ids: tvPageAnimation comes from tv_page_animation and
        // tvPageAnim from tv_changepageanim. Check the id, not the field name, before changing
        // which view either one refers to.
        id = R.id.tv_changepageanim;
        TextView tvPageAnim = ViewBindings.findChildViewById(rootView, id);
        if (tvPageAnim == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_quitautopage;
        TextView btnStop = ViewBindings.findChildViewById(rootView, id);
        if (btnStop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root of dialog_auto_read must be a LinearLayout, or this cast throws
        // ClassCastException.
        return new DialogAutoReadBinding((LinearLayout) rootView, tvTitle, seekSpeed, tvSpeed, tvPageAnimation, tvPageAnim, btnStop);
    }
}
