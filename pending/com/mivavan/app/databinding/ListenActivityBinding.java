package com.mivavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.lib.theme.view.ThemeSeekBar;

/**
 * Holds the listen screen's views: a content layout, toolbar, list, two seek bars and seven text
 * views.
 */
public final class ListenActivityBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final QMUILinearLayout contentLayout;

    public final LinearLayout toolbarLayout;

    public final RecyclerView recyclerView;

    public final ThemeSeekBar firstSeekBar;

    public final ThemeSeekBar secondSeekBar;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    public final TextView seventhTextView;

    /**
     * Takes every view ready-made and performs no lookup, so callers must pass non-null views of
     * the right layout.
     */
    public ListenActivityBinding(LinearLayout rootView, QMUILinearLayout contentLayout,
            LinearLayout toolbarLayout, RecyclerView recyclerView, ThemeSeekBar firstSeekBar,
            ThemeSeekBar secondSeekBar, TextView firstTextView, TextView secondTextView,
            TextView thirdTextView, TextView fourthTextView, TextView fifthTextView,
            TextView sixthTextView, TextView seventhTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
