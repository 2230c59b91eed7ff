/*
 * Tracks multi-selection over a list. setItems supplies the items and keyExtractor, and selected
 * entries are stored under the String key the extractor returns. Changes republish a
 * SelectionSummary through summary, except toggle, which publishes nothing. Selection changes are
 * ignored while selectionEnabled is false.
 */
package app.ui.overlay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.IntCallback
import functions.SwitchFunction
import java.util.concurrent.ConcurrentHashMap

class SelectionState {
    @JvmField
    var selectionEnabled = false

    @JvmField
    val selectedItems = ConcurrentHashMap<String, Any?>()

    private val mutableSummary = MutableLiveData<SelectionSummary>()
    val summary: LiveData<SelectionSummary> get() = mutableSummary

    var items: List<Any?> = emptyList()

    var keyExtractor: IntCallback = SwitchFunction(5)

    /**
     * 清空选择状态并更新摘要
     */
    fun clear() {
        // Publishes only when something was removed.
        if (selectedItems.isNotEmpty()) {
            selectedItems.clear()
            publishState()
        }
    }

    /**
     * 切换指定项目的选择状态
     */
    fun toggle(item: Any?) {
        if (!selectionEnabled) return

        val key = keyExtractor(item) as String
        selectedItems.apply {
            containsKey(key).also { selected ->
                if (selected) remove(key) else put(key, item)
            }
        }
    }

    /**
     * 批量操作：全选
     */
    fun selectAll(select: Boolean = true) {
        // Selecting puts every item by key, so items sharing a key count once. A summary is
        // published even when nothing changed.
        if (selectionEnabled) {
            with(selectedItems) {
                if (select) {
                    var n = 0
                    while(n < items.size) {
                        val item = items[n]
                        put(keyExtractor(item) as String, item)
                        n++
                    }
                } else {
                    clear()
                }
                publishState()
            }
        }
    }

    /**
     * 发布状态到LiveData
     */
    fun publishState() {
        // LiveData.setValue must run on the main thread, so every publishing method must be called
        // there.
        mutableSummary.setValue(
            SelectionSummary(
                selectedCount = selectedItems.size,
                totalCount = items.size,
                isSelectionMode = selectionEnabled,
                isAllSelected = selectedItems.size == items.size && items.isNotEmpty(),
                hasSelection = selectedItems.isNotEmpty()
            )
        )
    }

    /**
     * 设置选择模式
     */
    fun setSelectionEnabled(enabled: Boolean = true) {
        if (selectionEnabled != enabled) {
            selectionEnabled = enabled
            // Turning selection off clears it, which may publish once, and then publishes again
            // with the new mode.
            if (!enabled) clear()
            publishState()
        }
    }

    fun setItems(f: IntCallback, dataList: List<Any?>) {
        items = dataList
        keyExtractor = f
        // Selected keys missing from the new list are dropped: {a,b} with new keys {b,c} leaves
        // {b}. Nothing is published when nothing was dropped, even if the total changed.
        if (selectedItems.isNotEmpty()) {
            val keys: Set<String> =
                items.map { keyExtractor.invoke(it) as String }.toSet()
            val toRemove: List<String> = selectedItems.keys.filter { !keys.contains(it) }
            if (toRemove.isNotEmpty()) {
                for (key in toRemove) {
                    selectedItems.remove(key)
                }
                publishState()
            }
        }
    }

    fun select(book: Any?) {
        if (!selectionEnabled) return

        val key = keyExtractor(book) as String
        if (!selectedItems.containsKey(key)) {
            selectedItems[key] = book
            publishState()
        }
    }

    fun getSelectedItems(): List<Any?> {
        return selectedItems.values.toList()
    }

    fun isSelected(it: String): Boolean {
        return selectedItems.containsKey(it)
    }

    fun buildSummaryText(): String {
        val selected = selectedItems.size
        val total = items.size
        return "已选择 $selected/$total"
    }
}
