/*
 * Binds a bookshelf group row. bind finds four required children by id under the QMUILinearLayout
 * root and builds the binding from them. If a child is missing, it throws NullPointerException
 * naming the first missing id.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

public final class BookshelfCatItemBinding implements ViewBinding {
    public final QMUILinearLayout container;
    public final TextView countText;
    public final ImageView editIcon;
    public final QMUIAlphaImageButton expandButton;
    public final TextView groupNameText;
    public final QMUILinearLayout rootView;

    /**
     * The parameters come root first, then the edit icon, the expand button, the container, the
     * count text and the group name text.
     */
    public BookshelfCatItemBinding(QMUILinearLayout qMUILinearLayout, ImageView imageView, QMUIAlphaImageButton qMUIAlphaImageButton, QMUILinearLayout qMUILinearLayout2, TextView textView, TextView textView2) {
        this.rootView = qMUILinearLayout;
        this.editIcon = imageView;
        this.expandButton = qMUIAlphaImageButton;
        this.container = qMUILinearLayout2;
        this.countText = textView;
        this.groupNameText = textView2;
    }

    public static BookshelfCatItemBinding bind(View view) {
        // i holds the id of the view being looked up, so a missing one can be reported
        int i = R.id.iv_edit;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_expand;
            QMUIAlphaImageButton qMUIAlphaImageButton = (QMUIAlphaImageButton) ViewBindings.findChildViewById(view, i);
            if (qMUIAlphaImageButton != null) {
                // The root is cast only after iv_edit and iv_expand are found, so when a root has
                // the wrong type and an icon is missing, the missing icon is reported first.
                QMUILinearLayout qMUILinearLayout = (QMUILinearLayout) view;
                i = R.id.tv_count;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_group_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // tv_count feeds countText and tv_group_name feeds groupNameText; the root
                        // is passed as both rootView and container.
                        return new BookshelfCatItemBinding(qMUILinearLayout, imageView, qMUIAlphaImageButton, qMUILinearLayout, textView, textView2);
                    }
                }
            }
        }
        // Here i holds the first id whose lookup returned null; for example, with iv_edit and
        // iv_expand present but tv_count absent, the message names tv_count.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
