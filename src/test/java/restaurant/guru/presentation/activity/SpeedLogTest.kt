/*
 * Checks the speed log end to end against an in-process HTTP server on a free local port. An
 * OkHttp SpeedEventListener or a Glide listener records timings. SpeedLogInteractor then saves
 * them, as the app does on stop, and sends them, as on start, which posts a speed_log request per
 * path or image size. Each test keeps the order call, save, send, since sending reads what saving
 * stored. Stub proxies fill the interactor's other repository, so any call to it that a test did
 * not name fails.
 */
package restaurant.guru.presentation.activity

import com.bumptech.glide.Glide
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.data.PreferencesImpl
import restaurant.guru.data.LoggerInConsole
import restaurant.guru.data.remoteDataSource.SpeedEventListener
import restaurant.guru.data.remoteDataSource.SpeedLogs
import restaurant.guru.data.remoteDataSource.api.LogApi
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.data.repository.impl.SpeedLogGlideRepositoryImpl
import restaurant.guru.data.repository.impl.SpeedLogRepositoryImpl
import restaurant.guru.domain.SpeedLogInteractor
import restaurant.guru.domain.stub
import restaurant.guru.utils.glide.GlideLoadSpeedStubListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class SpeedLogTest {

    // Speed log: call times are saved when the app stops and sent, per path, once an hour has passed since.
    @Test
    fun savedCallTimesAreSentPerPathAnHourLater() {
        val requests = LinkedBlockingQueue<String>()
        // Port 0 lets the OS pick a free port. Every request is recorded as method, path and raw
        // query, and answered with a 2-byte empty JSON object.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                requests += "${ex.requestMethod} ${ex.requestURI.path}?${ex.requestURI.rawQuery}"
                ex.sendResponseHeaders(200, 2)
                ex.responseBody.use { it.write("{}".toByteArray()) }
            }
            start()
        }
        val base = "http://127.0.0.1:${server.address.port}"
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication(), GsonManager().getGson())
        val listener = SpeedEventListener(preferences)
        val client = OkHttpClient.Builder().eventListener(listener).build()
        // Retrofit uses the same client, so the speed_log post itself also goes through the
        // listener.
        val api = Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(GsonConverterFactory.create()).build()
        val interactor = SpeedLogInteractor(
            SpeedLogRepositoryImpl(api.create(LogApi::class.java), listener),
            stub("sendImageLogs" to Unit, "clearLogs" to Unit, "saveLogs" to Unit),
        )
        try {
            // A call to places/123, which the listener files under places/id, as the assertion
            // below shows.
            client.newCall(Request.Builder().url("$base/api/v2/places/123/").build()).execute().close()
            interactor.saveLogs() // MainActivityViewModel.onStop
            // Moves the saved log's time back by 61 minutes, just past the hour that must pass
            // before a send.
            preferences.saveSpeedLog(preferences.getSpeedLog().copy(time = System.currentTimeMillis() - 61 * 60_000))
            // Drops the places call, so the next poll returns the speed_log post.
            requests.clear()

            interactor.sendLogs() // MainActivityViewModel.onStart

            val sent = requests.poll(10, TimeUnit.SECONDS).orEmpty()
            // Only the part before average_ms is compared, because the measured time changes from
            // run to run.
            assertEquals("POST /api/v2/speed_log?nocache=true&mode=places/id", sent.substringBefore("&average_ms="))
            val end = System.currentTimeMillis() + 5_000
            // Waits up to 5 s for the stored logs to be cleared after the send.
            while (preferences.getSpeedLog().logs.isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals(emptyList<Any>(), preferences.getSpeedLog().logs)
        } finally {
            server.stop(0)
        }
    }

    // Each stop saves the session's call times once: two stops after one call keep one log, not duplicates.
    @Test
    fun repeatedSavesKeepEachCallOnce() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A length of -1 sends the headers with no body.
            createContext("/") { ex -> ex.sendResponseHeaders(200, -1); ex.close() }
            start()
        }
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication(), GsonManager().getGson())
        val listener = SpeedEventListener(preferences)
        try {
            OkHttpClient.Builder().eventListener(listener).build()
                .newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/api/v2/places/123/").build()).execute().close()
            listener.saveLogs() // first onStop
            listener.saveLogs() // next onStop
            // One call saved twice must leave a single entry, with the id in its URL folded into
            // places/id.
            assertEquals(listOf("places/id"), listener.prefLogs().logs.map { it.path })
        } finally {
            server.stop(0)
        }
    }

    // Job 37, speed log of images: an image loaded through the app's Glide listener (GuruImageGlideLoader adds it) is
    // timed, kept when the app stops, and sent once under its size on the next send.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageLoadTimesAreSentPerSize() {
        val requests = LinkedBlockingQueue<String>()
        // A real PNG read from the app's resources, so Glide can decode the answer as an image.
        // The path is relative to the directory the tests run from.
        val png = File("src/main/res/mipmap/ic_launcher.png").readBytes()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val image = ex.requestURI.path.endsWith(".png")
                // Image fetches are not recorded, so the first request queued is the speed_log
                // post.
                if (!image) requests += "${ex.requestMethod} ${ex.requestURI.path}?${ex.requestURI.rawQuery}"
                val body = if (image) png else "{}".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        val base = "http://127.0.0.1:${server.address.port}"
        val app = RuntimeEnvironment.getApplication()
        val api = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
        val interactor = SpeedLogInteractor(
            stub("initialDelay" to System.currentTimeMillis() - 61 * 60_000, "logs" to SpeedLogs(0, emptyList()), "saveLogs" to Unit),
            SpeedLogGlideRepositoryImpl(api.create(LogApi::class.java), PreferencesImpl(app, GsonManager().getGson()), stub<LoggerInConsole>()),
        )
        try {
            // Glide's submit().get() blocks and must not be called on the main thread, so the load
            // runs on its own thread, joined for up to 10 s.
            val load = Thread {
                Glide.with(app).load("$base/img/p1001_0/w310.png").addListener(GlideLoadSpeedStubListener({}, {})).submit().get()
            }
            load.start()
            load.join(10_000)
            interactor.saveLogs() // MainActivityViewModel.onStop

            interactor.sendLogs() // MainActivityViewModel.onStart

            val sent = requests.poll(10, TimeUnit.SECONDS).orEmpty()
            // The mode is image/ followed by the w310 size from the loaded URL.
            assertEquals("POST /api/v2/speed_log?nocache=true&mode=image/w310", sent.substringBefore("&average_ms="))
            // Exactly one success is reported for the single load.
            assertEquals("1", sent.substringAfter("&success_count=").substringBefore("&"))
        } finally {
            server.stop(0)
        }
    }

    // An image loaded through the app's Glide listener reports its success once, though Glide calls both of the
    // listener's onResourceReady methods.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageLoadReportsSuccessOnce() {
        val png = File("src/main/res/mipmap/ic_launcher.png").readBytes()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> ex.sendResponseHeaders(200, png.size.toLong()); ex.responseBody.use { it.write(png) } }
            start()
        }
        var successes = 0
        try {
            val listener = GlideLoadSpeedStubListener({ successes++ }, {})
            val load = Thread {
                Glide.with(RuntimeEnvironment.getApplication()).load("http://127.0.0.1:${server.address.port}/img/p1_0/w400.png")
                    .addListener(listener).submit().get()
            }
            load.start()
            load.join(10_000)
            // join waits at most 10 s and the count is read afterwards, so a load slower than that
            // would show 0.
            assertEquals(1, successes)
        } finally {
            server.stop(0)
        }
    }
}
