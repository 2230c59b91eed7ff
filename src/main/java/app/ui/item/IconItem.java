/*
 * Item row carrying an icon, a label and an action held in model, which getAction and setAction
 * read and replace. reset does nothing, and updateView writes the string value into the widget
 * only when that widget is a TextView.
 */
package app.ui.item;

public final class IconItem extends BaseItemView {
    public static final int STABILITY = 0;
    public com.mikepenz.iconics.IconicsDrawable icon;
    public String label;
    public kotlin.jvm.functions.Function0<?> model;

    public IconItem(int itemViewType) {
        super(itemViewType);
    }

    @Override
    public final void reset() {
    }

    public final kotlin.jvm.functions.Function0<?> getAction() {
        return model;
    }

    public final void setAction(kotlin.jvm.functions.Function0<?> action) {
        model = action;
    }

    /** The row's value (e.g. a computed size) replaces its summary line. */
    @Override
    public void updateView() {
        if (widget instanceof android.widget.TextView) {
            ((android.widget.TextView) widget).setText(getStringValue());
        }
    }

    @Override
    public final boolean isEnabled() {
        // getClass throws NullPointerException when no action is set, so model must be assigned
        // before isEnabled is called.
        this.model.getClass();
        return true;
    }
}
