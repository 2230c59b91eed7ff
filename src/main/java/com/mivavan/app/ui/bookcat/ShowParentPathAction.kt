/*
 * Passes the parent path to the fragment's expandParentsThen starting at index 0, navigating to
 * the target category in its completion callback.
 */
package com.mivavan.app.ui.bookcat

class ShowParentPathAction(
    private val fragment: BookCatFragment,
    private val parentPath: List<String>,
    private val targetCatName: String
) {
    suspend fun run() {
        fragment.expandParentsThen(parentPath, 0) {
            fragment.navigateToCategory(targetCatName)
        }
    }
}
