/*
 * Holds just two placements, so a when over it needs only TOP and BOTTOM branches.
 */
package app.ui.overlay

/**
 * Where a tip card shows: under the status bar or above the navigation bar.
 */
enum class ToastPosition {
    TOP,
    BOTTOM
}
