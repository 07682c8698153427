package restaurant.guru.fcm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import restaurant.guru.server.GuruServer

@RunWith(RobolectricTestRunner::class)
class TokenRegistrationTest {

    // A new FCM token goes from the service through the app's graph to POST assign_token, and the server keeps it for the device.
    @Test
    fun newTokenIsAssignedOnTheServer() {
        val server = GuruServer(0).start()
        System.setProperty("app.api.host", "http://127.0.0.1:${server.port}")
        try {
            Robolectric.buildService(FirebaseMessageService::class.java).create().get().onNewToken("tok-1")
            val end = System.currentTimeMillis() + 10_000
            while (server.data.tokens.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals(listOf("tok-1"), server.data.tokens.values.toList())
            assertTrue(server.data.tokens.keys.single().isNotEmpty())
        } finally {
            server.stop()
            System.clearProperty("app.api.host")
        }
    }
}
