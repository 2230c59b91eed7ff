/*
 * Item row that paints a QMUIRadiusImageView widget with a background color, where an override
 * color takes precedence over a default one. Widgets of any other type are left untouched.
 */
package app.ui.item;

import android.view.View;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class RadiusImageItem extends BaseItemView {
    public Integer defaultColor;
    public Integer overrideColor;

    public RadiusImageItem(int itemViewType) {
        super(itemViewType);
    }

    @Override
    public final void reset() {
        // Clearing the value and the override, then repainting, returns the view to defaultColor.
        setValue("");
        this.overrideColor = null;
        updateView();
    }

    @Override
    public final void updateView() {
        View view = this.widget;
        if (view != null && (view instanceof QMUIRadiusImageView)) {
            Integer num = this.overrideColor;
            // Falls back from the override to the default and then to 0, which is fully
            // transparent as ARGB.
            if (num == null && (num = this.defaultColor) == null) {
                num = 0;
            }
            view.setBackgroundColor(num);
        }
    }
}
