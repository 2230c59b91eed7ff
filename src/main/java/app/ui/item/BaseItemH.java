/*
 * Abstract item base that hands view type 0 to BaseItemView.
 */
package app.ui.item;

public abstract class BaseItemH extends BaseItemView {
    protected BaseItemH() {
        super(0);
    }
}
