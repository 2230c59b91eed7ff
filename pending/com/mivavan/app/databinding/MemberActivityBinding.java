package com.mivavan.app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Holds the member screen's views: a grid, three linear layouts, a top bar and six text views.
 */
public final class MemberActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final GridLayout gridLayout;

    public final QMUILinearLayout firstLayout;

    public final QMUILinearLayout secondLayout;

    public final QMUILinearLayout thirdLayout;

    public final QMUITopBarLayout topBarLayout;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    /**
     * Stores the given views as they are, with no lookup or null check, so the caller owns correct
     * wiring.
     */
    public MemberActivityBinding(ConstraintLayout rootView, GridLayout gridLayout,
            QMUILinearLayout firstLayout, QMUILinearLayout secondLayout,
            QMUILinearLayout thirdLayout, QMUITopBarLayout topBarLayout, TextView firstTextView,
            TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
            TextView fifthTextView, TextView sixthTextView) {
        this.rootView = rootView;
        this.gridLayout = gridLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.topBarLayout = topBarLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
