package com.mivavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * View binding for a login fragment: root linear layout and its login button.
 */
public final class BaiduLoginFragmentBinding implements ViewBinding {
    public final QMUIRoundButton loginButton;
    public final LinearLayout rootView;

    public BaiduLoginFragmentBinding(LinearLayout linearLayout, QMUIRoundButton qMUIRoundButton) {
        this.rootView = linearLayout;
        this.loginButton = qMUIRoundButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
