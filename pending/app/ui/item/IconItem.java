package app.ui.item;

/**
 * Binds an icon and label, and exposes its button model as the click action.
 */
public final class IconItem extends BaseItemView {
    public static final int STABILITY = 0;
    public com.mikepenz.iconics.e icon;
    public String label;
    public textlisteners.ButtonStyle model;

    public IconItem(int itemViewType) {
        super(itemViewType);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final ib.NoArgAction getAction() {
        return model;
    }

    @Override
    public final boolean isEnabled() {
        // Throws if model is unset, so an item without a model fails here.
        this.model.getClass();
        return true;
    }
}
