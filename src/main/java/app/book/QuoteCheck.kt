/*
 * Declares a single check on whether a possibly null string reads as a number.
 */
package app.book

/**
 * Tells whether a string must be quoted when written as a JSON value.
 */
interface QuoteCheck {
    fun isNumber(s: String?): Boolean
}
