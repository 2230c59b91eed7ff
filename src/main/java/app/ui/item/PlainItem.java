/*
 * Item row whose only state is an action in model; reset does nothing.
 */
package app.ui.item;

public final class PlainItem extends BaseItemView {
    public static final int STABILITY = 0;
    public kotlin.jvm.functions.Function0<?> model;

    public PlainItem(int itemViewType) {
        super(itemViewType);
    }

    @Override
    public final void reset() {
    }

    public final kotlin.jvm.functions.Function0<?> getAction() {
        return this.model;
    }

    @Override
    public final boolean isEnabled() {
        // Throws NullPointerException if model is unset, so set it before enabling.
        this.model.getClass();
        return true;
    }
}
