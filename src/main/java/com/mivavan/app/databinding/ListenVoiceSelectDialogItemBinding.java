/*
 * Binds one item of a voice selection list from an already inflated view, with no inflate method
 * of its own. bind checks five required children by id in a fixed order and then builds the
 * binding. Both rootView and secondRowLayout receive the root QMUILinearLayout itself. A missing
 * child ends binding with a NullPointerException naming it.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

public final class ListenVoiceSelectDialogItemBinding implements ViewBinding {
    public final QMUILinearLayout rootView;

    public final QMUILinearLayout secondRowLayout;

    public final CustomFontTextView descriptionView;

    public final CustomFontTextView description2View;

    public final CustomFontTextView isCurrentView;

    public final CustomFontTextView nameView;

    public ListenVoiceSelectDialogItemBinding(QMUILinearLayout rootView, QMUILinearLayout secondRowLayout,
            CustomFontTextView descriptionView, CustomFontTextView description2View,
            CustomFontTextView isCurrentView, CustomFontTextView nameView) {
        this.rootView = rootView;
        this.secondRowLayout = secondRowLayout;
        this.descriptionView = descriptionView;
        this.description2View = description2View;
        this.isCurrentView = isCurrentView;
        this.nameView = nameView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ListenVoiceSelectDialogItemBinding bind(View rootView) {
        // Casting first means a root that is not a QMUILinearLayout throws ClassCastException
        // before any lookup. This same object becomes secondRowLayout.
        QMUILinearLayout secondRowLayout = (QMUILinearLayout) rootView;

        int id;
        // Each lookup stores its id before searching, and every failing branch breaks out of this
        // block. So after the block, id names the first missing child; for example, tv_iscurrent
        // when the two description views exist but it does not.
        missingId: {
            id = R.id.second_row_layout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout != null) {
                id = R.id.tv_description;
                CustomFontTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
                if (descriptionView != null) {
                    id = R.id.tv_description2;
                    CustomFontTextView description2View = ViewBindings.findChildViewById(rootView, id);
                    if (description2View != null) {
                        id = R.id.tv_iscurrent;
                        CustomFontTextView isCurrentView = ViewBindings.findChildViewById(rootView, id);
                        if (isCurrentView != null) {
                            id = R.id.tv_name;
                            CustomFontTextView nameView = ViewBindings.findChildViewById(rootView, id);
                            if (nameView != null) {
                                // Reached only when all five lookups returned non-null views.
                                return new ListenVoiceSelectDialogItemBinding((QMUILinearLayout) rootView,
                                        secondRowLayout, descriptionView, description2View, isCurrentView, nameView);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Resolves the failing id to its resource name for the message; getResourceName itself
        // throws if the id is unknown to the resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
