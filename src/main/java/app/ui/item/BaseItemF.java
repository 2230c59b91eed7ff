/*
 * Abstract item base whose constructor fixes the view type at 0.
 */
package app.ui.item;

public abstract class BaseItemF extends BaseItemView {
    protected BaseItemF() {
        super(0);
    }
}
