package app.ui.item;

/**
 * Fixes the view type at 0 for every subclass.
 */
public abstract class ReadStyleEditLambda extends BaseTextItem {
    protected ReadStyleEditLambda() {
        super(0);
    }
}
