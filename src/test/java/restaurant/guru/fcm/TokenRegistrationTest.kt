package restaurant.guru.fcm

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRegistrationTest {

    // A new FCM token goes from the service through the app's graph to POST assign_token.
    @Test
    fun newTokenIsAssignedOnTheServer() {
        val requests = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                requests += "${ex.requestMethod} ${ex.requestURI.path} ${ex.requestBody.readBytes().decodeToString()}"
                ex.sendResponseHeaders(200, 2)
                ex.responseBody.use { it.write("{}".toByteArray()) }
            }
            start()
        }
        System.setProperty("app.api.host", "http://127.0.0.1:${server.address.port}")
        try {
            Robolectric.buildService(FirebaseMessageService::class.java).create().get().onNewToken("tok-1")
            assertEquals("POST /api/v2/assign_token/ token=tok-1", requests.poll(10, TimeUnit.SECONDS))
        } finally {
            server.stop(0)
            System.clearProperty("app.api.host")
        }
    }
}
