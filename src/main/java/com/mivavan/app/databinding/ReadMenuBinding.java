/*
 * Inflates R.layout.read_menu and binds twelve required children of its ConstraintLayout root.
 * inflate builds the tree and hands it to bind, which looks the children up by id one at a time in
 * a nested chain, top bar first and toolbar holder last. The binding is built only when every
 * lookup succeeds. Otherwise the id of the first missing child is reported in a
 * NullPointerException, and no later child is looked up.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.mivavan.app.R;
import com.mivavan.app.lib.theme.view.ThemeSeekBar;

/**
 * Holds the reading menu's views: the top bar, the area between the bars, the four floating
 * buttons, the chapter seek bar with its previous/next texts and the holder of the bottom buttons.
 */
public final class ReadMenuBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final QMUITopBarLayout qmuiTopbar;

    /**
     * Typed as plain View, so any widget carrying the vw_menu_bg id satisfies the lookup.
     */
    public final View vwMenuBg;

    /**
     * Found under bottom_menu; it is a different view from llBottomBg, which comes from
     * ll_bottom_bg.
     */
    public final LinearLayout bottomMenu;

    public final FloatingActionButton fabAutoPage;

    public final FloatingActionButton fabImage;

    public final FloatingActionButton fabListen;

    public final FloatingActionButton fabNightTheme;

    public final LinearLayout llBottomBg;

    public final TextView tvPre;

    public final ThemeSeekBar seekReadPage;

    public final TextView tvNext;

    /**
     * Looked up under the llToolbarHolder id, a separate entry in R from ll_toolbar_holder.
     */
    public final QMUILinearLayout llToolbarHolder;

    /**
     * Parameters arrive in the order bind finds them. The constructor only stores references and
     * checks nothing; bind is the path that guarantees each one is non-null.
     */
    public ReadMenuBinding(ConstraintLayout rootView, QMUITopBarLayout qmuiTopbar, View vwMenuBg,
            LinearLayout bottomMenu, FloatingActionButton fabAutoPage, FloatingActionButton fabImage,
            FloatingActionButton fabListen, FloatingActionButton fabNightTheme,
            LinearLayout llBottomBg, TextView tvPre, ThemeSeekBar seekReadPage, TextView tvNext,
            QMUILinearLayout llToolbarHolder) {
        this.rootView = rootView;
        this.qmuiTopbar = qmuiTopbar;
        this.vwMenuBg = vwMenuBg;
        this.bottomMenu = bottomMenu;
        this.fabAutoPage = fabAutoPage;
        this.fabImage = fabImage;
        this.fabListen = fabListen;
        this.fabNightTheme = fabNightTheme;
        this.llBottomBg = llBottomBg;
        this.tvPre = tvPre;
        this.seekReadPage = seekReadPage;
        this.tvNext = tvNext;
        this.llToolbarHolder = llToolbarHolder;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the inflater has no parent from which to make
        // layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the ConstraintLayout and not
        // parent. Attaching afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.read_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadMenuBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and never after a failure, so falling out of the chain
        // leaves it on the missing view. For example, with every view present except
        // seek_read_page, the message names seek_read_page, and tv_next and llToolbarHolder are
        // not searched.
        int id = R.id.qmui_topbar;
        QMUITopBarLayout qmuiTopbar = ViewBindings.findChildViewById(rootView, id);
        if (qmuiTopbar != null) {
            id = R.id.vw_menu_bg;
            View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
            if (vwMenuBg != null) {
                id = R.id.bottom_menu;
                LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
                if (bottomMenu != null) {
                    id = R.id.fabAutoPage;
                    FloatingActionButton fabAutoPage = ViewBindings.findChildViewById(rootView, id);
                    if (fabAutoPage != null) {
                        id = R.id.fabImage;
                        FloatingActionButton fabImage = ViewBindings.findChildViewById(rootView, id);
                        if (fabImage != null) {
                            id = R.id.fabListen;
                            FloatingActionButton fabListen = ViewBindings.findChildViewById(rootView, id);
                            if (fabListen != null) {
                                id = R.id.fabNightTheme;
                                FloatingActionButton fabNightTheme = ViewBindings.findChildViewById(rootView, id);
                                if (fabNightTheme != null) {
                                    id = R.id.ll_bottom_bg;
                                    LinearLayout llBottomBg = ViewBindings.findChildViewById(rootView, id);
                                    if (llBottomBg != null) {
                                        id = R.id.tv_pre;
                                        TextView tvPre = ViewBindings.findChildViewById(rootView, id);
                                        if (tvPre != null) {
                                            id = R.id.seek_read_page;
                                            ThemeSeekBar seekReadPage = ViewBindings.findChildViewById(rootView, id);
                                            if (seekReadPage != null) {
                                                id = R.id.tv_next;
                                                TextView tvNext = ViewBindings.findChildViewById(rootView, id);
                                                if (tvNext != null) {
                                                    id = R.id.llToolbarHolder;
                                                    QMUILinearLayout llToolbarHolder = ViewBindings.findChildViewById(rootView, id);
                                                    if (llToolbarHolder != null) {
                                                        // Only the innermost branch returns. A root that is
                                                        // not a ConstraintLayout throws ClassCastException
                                                        // here, after all twelve lookups.
                                                        return new ReadMenuBinding((ConstraintLayout) rootView,
                                                                qmuiTopbar, vwMenuBg, bottomMenu, fabAutoPage,
                                                                fabImage, fabListen, fabNightTheme, llBottomBg,
                                                                tvPre, seekReadPage, tvNext, llToolbarHolder);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check in the chain falls through to here, since no branch has an else.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
