/*
 * Concrete item view with no state of its own; it forwards its view type.
 */
package app.ui.item;

public final class PlaceholderItem extends BaseItemView {
    public PlaceholderItem(int itemViewType) {
        super(itemViewType);
    }
}
