/*
 * Binds the login fragment layout: a LinearLayout root holding one QMUIRoundButton with id
 * btn_login, exposed as btnLogin. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both end in bind, which throws if the
 * button is missing.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.mivavan.app.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class AliLoginFragmentBinding implements ViewBinding {
    public final QMUIRoundButton btnLogin;
    public final LinearLayout rootView;

    public AliLoginFragmentBinding(LinearLayout linearLayout, QMUIRoundButton qMUIRoundButton) {
        this.rootView = linearLayout;
        this.btnLogin = qMUIRoundButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static AliLoginFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AliLoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params and attaching happens after, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ali_login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AliLoginFragmentBinding bind(View view) {
        int id;
        // The labeled block lets a missing view break out to the single throw below, which reports
        // the id held in id.
        missingId: {
            id = R.id.btn_login;
            QMUIRoundButton btnLogin = ViewBindings.findChildViewById(view, id);
            if (btnLogin == null) {
                break missingId;
            }
            return new AliLoginFragmentBinding((LinearLayout) view, btnLogin);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
