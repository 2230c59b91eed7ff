/*
 * Implemented by Column, whose isTouch tests x against start and end.
 */
package app.range

/** A stretch start..end on one axis. */
interface FloatRange {
    val start: Float
    val end: Float
}
