/*
 * Binds the login fragment layout: a LinearLayout root and the QMUIRoundButton found by id
 * btn_login, kept in loginButton. Both inflate overloads create the tree from
 * R.layout.baidu_login_fragment and pass it to bind, which throws NullPointerException naming the
 * id if the button is absent.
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

    public static BaiduLoginFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaiduLoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; the root is attached afterwards
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.baidu_login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BaiduLoginFragmentBinding bind(View view) {
        int id;
        // A null lookup breaks out of this block to the throw, skipping the return; id already
        // holds R.id.btn_login for the message.
        missingId: {
            id = R.id.btn_login;
            QMUIRoundButton loginButton = ViewBindings.findChildViewById(view, id);
            if (loginButton == null) {
                break missingId;
            }
            return new BaiduLoginFragmentBinding((LinearLayout) view, loginButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
