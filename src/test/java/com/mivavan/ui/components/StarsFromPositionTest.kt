/*
 * Checks starsFromPosition with a first argument of 20 and a total of 5. It expects 0 to give 0,
 * 45 to give 2.5, 55 to give 3, and 130 to be capped at 5.
 */
package com.mivavan.ui.components

import org.junit.Assert.assertEquals
import org.junit.Test

class StarsFromPositionTest {
    @Test
    fun tapPositionGivesHalfOrWholeStarsWithinTheTotal() {
        assertEquals(0.0, starsFromPosition(20f, 0f, 5), 0.0)
        assertEquals(2.5, starsFromPosition(20f, 45f, 5), 0.0)
        assertEquals(3.0, starsFromPosition(20f, 55f, 5), 0.0)
        assertEquals(5.0, starsFromPosition(20f, 130f, 5), 0.0)
    }
}
