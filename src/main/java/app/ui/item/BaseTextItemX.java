/*
 * Abstract BaseTextItem subclass that hands view type 0 to its parent.
 */
package app.ui.item;

public abstract class BaseTextItemX extends BaseTextItem {
    protected BaseTextItemX() {
        super(0);
    }
}
