package com.mivavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.mivavan.app.lib.theme.view.ThemeSeekBar;

/**
 * Holds the reading menu's views: top and bottom layouts, four floating buttons, progress area,
 * top bar, seek bar, two texts and a divider.
 */
public final class ReadMenuBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout topLayout;

    public final FloatingActionButton firstButton;

    public final FloatingActionButton secondButton;

    public final FloatingActionButton thirdButton;

    public final FloatingActionButton fourthButton;

    public final LinearLayout bottomLayout;

    public final QMUILinearLayout progressLayout;

    public final QMUITopBarLayout topBarLayout;

    public final ThemeSeekBar seekBar;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final View divider;

    /**
     * Assigns each view unchanged. Nothing is looked up or checked, so the argument order must
     * match the parameter list exactly.
     */
    public ReadMenuBinding(ConstraintLayout rootView, LinearLayout topLayout,
            FloatingActionButton firstButton, FloatingActionButton secondButton,
            FloatingActionButton thirdButton, FloatingActionButton fourthButton,
            LinearLayout bottomLayout, QMUILinearLayout progressLayout,
            QMUITopBarLayout topBarLayout, ThemeSeekBar seekBar, TextView firstTextView,
            TextView secondTextView, View divider) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.bottomLayout = bottomLayout;
        this.progressLayout = progressLayout;
        this.topBarLayout = topBarLayout;
        this.seekBar = seekBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
