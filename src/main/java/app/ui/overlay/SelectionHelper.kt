/*
 * Connects a BindingAdapter list to a SelectionState. In selection mode a click toggles the item;
 * otherwise it runs the given action. Each change refreshes the affected rows.
 */
package app.ui.overlay

import android.os.Parcelable
import android.widget.CheckBox
import com.drake.brv.BindingAdapter

class SelectionHelper(
    val adapter: BindingAdapter,
    val selectionManager: SelectionState,
    val onChanged: () -> Any?,
) {
    companion object

    fun bindCheckBox(box: CheckBox, item: Parcelable) {
        box.isChecked = selectionManager.isSelected(selectionManager.keyExtractor(item) as String)
    }

    fun toggleItem(position: Int, item: Any?) {
        // Refreshes the row and calls onChanged even when toggle did nothing because selection
        // mode is off.
        selectionManager.toggle(item)
        adapter.notifyItemChanged(position)
        onChanged()
    }

    fun handleItemClick(it: Any?, position: Int, action: () -> Any?) {
        if (selectionManager.selectionEnabled) {
            toggleItem(position, it)
        } else {
            action()
        }
    }

    // 全选/取消全选
    fun selectAll(select: Boolean) {
        selectionManager.selectAll(select)
        adapter.notifyDataSetChanged()
    }
}
