package app.ui.item;

/**
 * Fixes the view type at 0 for every subclass.
 */
public abstract class ReadBookEventAction extends BaseItemView {
    protected ReadBookEventAction() {
        super(0);
    }
}
