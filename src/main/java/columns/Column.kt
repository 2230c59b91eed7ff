package columns

import app.range.FloatRange

/** One drawn piece of a text line (a character, an image, a review mark) spanning start..end on x. */
interface Column : FloatRange {

    /** Whether x lies inside the column; both bounds are excluded. */
    fun isTouch(x: Float): Boolean = x > start && x < end
}
