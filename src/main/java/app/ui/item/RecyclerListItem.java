/*
 * Item row that shows a RecyclerView of items and keeps a selected position, stored as an Integer
 * value, scrolled into view. updateView refreshes the whole adapter and then schedules a scroll to
 * the selection, but only when the selection indexes into items.
 */
package app.ui.item;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public final class RecyclerListItem extends BaseItemView {
    public Object items;
    public float startX;
    public float startY;
    public float scale;
    public RecyclerView recyclerView;
    public kotlin.jvm.functions.Function1<Object, ?> settings;
    public Object styleModel;
    public com.mikepenz.iconics.IconicsDrawable iconModel;
    public ImageView imageView;

    public RecyclerListItem(int itemViewType) {
        super(itemViewType);
    }

    @Override
    public final void updateView() {
        RecyclerView list = this.recyclerView;
        if (list != null) {
            RecyclerView.Adapter adapter = list.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The value must be null or an Integer, and items must be a Collection whenever the value
        // is non-null.
        Object value = getValue();
        Integer num = (Integer) value;
        boolean inRange = true;
        if (num != null) {
            int position = num.intValue();
            Collection collection = (Collection) this.items;
            // Positions outside 0 to size-1 are ignored. For example, with 5 items a value of 5
            // scrolls nowhere, while 2 scrolls to the third row.
            if (0 > position || position >= collection.size()) {
                inRange = false;
            }
            if (!inRange) {
                value = null;
            }
            Integer selected = (Integer) value;
            if (selected != null) {
                int target = selected.intValue();
                View view = this.recyclerView;
                if (view != null) {
                    // The scroll is posted to the view's message queue and reads recyclerView
                    // again when it runs.
                    view.post(() -> this.recyclerView.scrollToPosition(target));
                }
            }
        }
    }
}
