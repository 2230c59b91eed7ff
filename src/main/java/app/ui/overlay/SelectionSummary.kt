package app.ui.overlay

/** What [SelectionState] publishes after each change of the selection. */
data class SelectionSummary(
    val selectedCount: Int,
    val totalCount: Int,
    val isSelectionMode: Boolean,
    val isAllSelected: Boolean,
    val hasSelection: Boolean,
)
