/*
 * Abstract BaseItemView subclass whose constructor fixes the view type at 0.
 */
package app.ui.item;

public abstract class BaseItemQ extends BaseItemView {
    protected BaseItemQ() {
        super(0);
    }
}
