/*
 * Checks that RatingInterval.Full.ratingAt rounds a touch up to a whole star and clamps to 1..5:
 * 2.3 gives 3, 0 gives 1 and 6.5 gives 5.
 */
package restaurant.guru.ui.rating_bar

import org.junit.Assert.assertEquals
import org.junit.Test

class RatingIntervalTest {
    @Test
    fun fullIntervalGivesTheTouchedStarWithinOneToFive() {
        assertEquals(3f, RatingInterval.Full.ratingAt(2.3f, 5))
        assertEquals(2f, RatingInterval.Full.ratingAt(2f, 5))
        assertEquals(1f, RatingInterval.Full.ratingAt(0f, 5))
        assertEquals(5f, RatingInterval.Full.ratingAt(6.5f, 5))
    }
}
