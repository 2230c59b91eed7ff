package expandable

import com.drake.brv.item.ItemDepth
import com.drake.brv.item.ItemExpand

/**
 * An item of an expandable tree list: its children, its depth in the tree, whether it is
 * expanded, and the position of its group (BRV's expandable item and item depth).
 */
interface EmptyLocalProvider : ItemExpand, ItemDepth
