/*
 * Item row that shows its CharSequence value in a TextView, with an adjustable gravity, a text
 * color and an action held in textModel. reset does nothing.
 */
package app.ui.item;

import android.view.View;
import android.widget.TextView;

public final class TextItem extends BaseItemView {
    public static final int STABILITY = 0;
    public kotlin.jvm.functions.Function0<?> textModel;
    public int textColor;
    /** Where the text sits in the row (a {@link android.view.Gravity} value). */
    public int textGravity = android.view.Gravity.CENTER;

    public final void setGravity(int gravity) {
        this.textGravity = gravity;
    }

    @Override
    public int getGravity() {
        return textGravity;
    }

    public TextItem(int itemViewType) {
        super(itemViewType);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void updateView() {
        View view = this.widget;
        // Widgets that are not a TextView are left as they are; the value must be a CharSequence
        // or null.
        if (view != null && (view instanceof TextView)) {
            ((TextView) view).setText((CharSequence) getValue());
        }
    }

    public final int getIntValue() {
        // Returns the stored textColor, not anything derived from the value.
        return this.textColor;
    }

    public final kotlin.jvm.functions.Function0<?> getAction() {
        return this.textModel;
    }

    @Override
    public final boolean isEnabled() {
        // Throws NullPointerException when textModel is unset, so set the action first.
        this.textModel.getClass();
        return true;
    }
}
