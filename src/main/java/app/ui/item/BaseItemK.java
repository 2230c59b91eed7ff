/*
 * Abstract BaseItemView subclass whose constructor fixes the view type at 0.
 */
package app.ui.item;

public abstract class BaseItemK extends BaseItemView {
    protected BaseItemK() {
        super(0);
    }
}
