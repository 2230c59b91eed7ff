package app.ui.item;

/**
 * Reports its count as the int value and is always enabled.
 */
public final class CounterItem extends BaseItemView {
    public int count;
    /** Sets up the row's icon when it has one. */
    public kotlin.jvm.functions.Function1<Object, ?> callback;

    public CounterItem(int itemViewType) {
        super(itemViewType);
    }

    public final int getIntValue() {
        return this.count;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
