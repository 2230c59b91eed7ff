package com.mivavan.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.lib.theme.view.ThemeSeekBar;

/**
 * Holds the read settings dialog views: a checkbox, content layout, list, seek bar and ten text
 * views.
 */
public final class ReadSettingDialogBinding implements ViewBinding {
    public final QMUILinearLayout rootView;

    public final CheckBox checkBox;

    public final QMUILinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public final ThemeSeekBar seekBar;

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
     * Takes all fifteen views directly with no null check. Swapping two same-typed text views
     * compiles but wires the wrong ones.
     */
    public ReadSettingDialogBinding(QMUILinearLayout rootView, CheckBox checkBox,
            QMUILinearLayout contentLayout, RecyclerView recyclerView, ThemeSeekBar seekBar,
            TextView firstTextView, TextView secondTextView, TextView thirdTextView,
            TextView fourthTextView, TextView fifthTextView, TextView sixthTextView,
            TextView seventhTextView, TextView eighthTextView, TextView ninthTextView,
            TextView tenthTextView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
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

    @Override
    public final View getRoot() {
        return rootView;
    }

}
