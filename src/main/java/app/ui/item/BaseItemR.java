/*
 * Abstract item base that hands view type 0 to BaseItemView.
 */
package app.ui.item;

public abstract class BaseItemR extends BaseItemView {
    protected BaseItemR() {
        super(0);
    }
}
