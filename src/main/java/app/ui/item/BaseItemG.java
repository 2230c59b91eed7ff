/*
 * Abstract BaseItemView subclass that always passes view type 0 upward.
 */
package app.ui.item;

public abstract class BaseItemG extends BaseItemView {
    protected BaseItemG() {
        super(0);
    }
}
