package expandable

/**
 * An item of an expandable tree list: its children, its depth in the tree, whether it is
 * expanded, and the position of its group.
 */
interface EmptyLocalProvider {
    val itemSublist: List<Any?>?
    var itemDepth: Int
    var itemExpand: Boolean
    var itemGroupPosition: Int
}
