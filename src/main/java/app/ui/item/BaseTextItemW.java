/*
 * Abstract BaseTextItem subclass that always passes view type 0 upward.
 */
package app.ui.item;

public abstract class BaseTextItemW extends BaseTextItem {
    protected BaseTextItemW() {
        super(0);
    }
}
