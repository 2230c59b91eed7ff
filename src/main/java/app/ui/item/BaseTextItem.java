/*
 * Abstract text item base that passes its view type straight to BaseItemView.
 */
package app.ui.item;

public abstract class BaseTextItem extends BaseItemView {
    public BaseTextItem(int itemViewType) {
        super(itemViewType);
    }
}
