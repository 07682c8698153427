package restaurant.guru.services

import org.junit.Assert.assertEquals
import org.junit.Test

class DistanceMonitorTest {

    // In time mode the location service asks for the nearby notifications once the time limit has passed, not
    // on every fix before it.
    @Test
    fun timeModeSignalsOnlyWhenTheLimitHasPassed() {
        val monitor = DistanceMonitor()
        monitor.setUpdateTime(5_000, 1_000)
        val checks = listOf(2_000L, 4_000L, 4_500L, 6_000L).map { monitor.check(null, it) }
        assertEquals(listOf(false, false, false, true), checks)
    }
}
