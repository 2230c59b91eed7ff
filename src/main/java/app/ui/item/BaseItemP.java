/*
 * Abstract item base that always passes view type 0 to BaseItemView.
 */
package app.ui.item;

public abstract class BaseItemP extends BaseItemView {
    protected BaseItemP() {
        super(0);
    }
}
