/*
 * Abstract item base that always passes view type 0 to BaseItemView.
 */
package app.ui.item;

public abstract class BaseItemY extends BaseItemView {
    protected BaseItemY() {
        super(0);
    }
}
