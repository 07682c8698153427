package restaurant.guru.protocol

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import restaurant.guru.protocol.BaseResponse.Viewport

@RunWith(RobolectricTestRunner::class)
class BaseResponseTest {

    // A box just west of the antimeridian overlaps the eastern part of a box that wraps it: 175..179.
    @Test
    fun intersectFindsOverlapWithEasternPartOfWrappingBox() {
        val overlap = Viewport(10.0, 179.0, 0.0, 170.0).intersect(Viewport(10.0, -170.0, 0.0, 175.0))
        assertEquals("10.000000,175.000000,0.000000,179.000000", overlap?.toString())
    }

    // A wrapping box 170..-170 cut by a box inside either of its parts ends where that box ends.
    @Test
    fun intersectWithWrappingBoxEndsAtTheOtherBox() {
        val wrapping = Viewport(10.0, -170.0, 0.0, 170.0)
        assertEquals("10.000000,-178.000000,0.000000,-175.000000", wrapping.intersect(Viewport(10.0, -175.0, 0.0, -178.0)).toString())
        assertEquals("10.000000,175.000000,0.000000,178.000000", wrapping.intersect(Viewport(10.0, 178.0, 0.0, 175.0)).toString())
    }
}
