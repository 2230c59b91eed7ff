/*
 * Binds an already inflated read-style item: a FrameLayout root with two required
 * QMUIRadiusImageView children, the style image and its edit image. There is no inflate here;
 * callers inflate the layout and pass its root to bind.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.mivavan.app.R;

public final class ReadStyleButtonItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final QMUIRadiusImageView styleImage;

    public final QMUIRadiusImageView styleEditImage;

    public ReadStyleButtonItemBinding(FrameLayout rootView, QMUIRadiusImageView styleImage,
            QMUIRadiusImageView styleEditImage) {
        this.rootView = rootView;
        this.styleImage = styleImage;
        this.styleEditImage = styleEditImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ReadStyleButtonItemBinding bind(View rootView) {
        // Cast before any lookup, so a root that is not a FrameLayout fails before the children
        // are checked.
        FrameLayout rootLayout = (FrameLayout) rootView;

        int id;
        // id is set before each search and kept on failure. So a missing iv_style_edit is the name
        // reported even when iv_style is present, and a missing iv_style is reported without
        // iv_style_edit being searched.
        missingId: {
            id = R.id.iv_style;
            QMUIRadiusImageView styleImage = ViewBindings.findChildViewById(rootView, id);
            if (styleImage != null) {
                id = R.id.iv_style_edit;
                QMUIRadiusImageView styleEditImage = ViewBindings.findChildViewById(rootView, id);
                if (styleEditImage != null) {
                    return new ReadStyleButtonItemBinding(rootLayout, styleImage, styleEditImage);
                }
                break missingId;
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
