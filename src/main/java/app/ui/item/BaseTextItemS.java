/*
 * Abstract BaseTextItem subclass whose constructor fixes the view type at 0.
 */
package app.ui.item;

public abstract class BaseTextItemS extends BaseTextItem {
    protected BaseTextItemS() {
        super(0);
    }
}
