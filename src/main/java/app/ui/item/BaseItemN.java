/*
 * Abstract item base that hands view type 0 to BaseItemView.
 */
package app.ui.item;

public abstract class BaseItemN extends BaseItemView {
    protected BaseItemN() {
        super(0);
    }
}
