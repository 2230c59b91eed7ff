/*
 * PageAnimation sets it when a turn starts; subclasses branch on it every frame.
 */
package app.pagedirection

/** Which way a page turn goes; NONE while no turn is under way. */
enum class PageDirection {
    NONE, PREV, NEXT
}
