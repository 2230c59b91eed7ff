/*
 * Abstract item base that always passes view type 0 to BaseItemView.
 */
package app.ui.item;

public abstract class BaseItemI extends BaseItemView {
    protected BaseItemI() {
        super(0);
    }
}
