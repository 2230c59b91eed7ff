/*
 * Implementers store the allowed drag orientations as one mutable Int.
 */
package drag

/** An item of a list that can be reordered by dragging, along the orientations it allows. */
interface DraggableItem {
    var itemOrientationDrag: Int
}
