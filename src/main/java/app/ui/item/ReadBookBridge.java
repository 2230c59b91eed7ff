package app.ui.item;

/**
 * Fixes the view type at 0 for every subclass.
 */
public abstract class ReadBookBridge extends BaseItemView {
    protected ReadBookBridge() {
        super(0);
    }
}
