package app.ui.item;

/**
 * Only passes the view type through to SegmentedBuilder.
 */
public final class SeekBarHolderItem extends SegmentedBuilder {
    public SeekBarHolderItem(int itemViewType) {
        super(itemViewType);
    }
}
