package restaurant.guru.protocol

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RestaurantScheduleTest {

    // The map card's hours of a place open now in its second interval of the day show that interval, not the
    // morning's one that has already ended.
    @Test
    fun openNowShowsTheCurrentInterval() {
        val restaurant = Gson().fromJson("""{"schedule": {"mon": ["09:00-12:00", "14:00-18:00"]},
            "local_day_week": "mon", "loct": "15:00", "next_schedule_event_time": "18:00"}""", Restaurant::class.java)
        assertEquals("14:00-18:00", restaurant.closestWorkTime.toString().substringAfter("\u2022 "))
    }
}
