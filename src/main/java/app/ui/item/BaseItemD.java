/*
 * Abstract item base that always passes view type 0 to BaseItemView.
 */
package app.ui.item;

public abstract class BaseItemD extends BaseItemView {
    protected BaseItemD() {
        super(0);
    }
}
