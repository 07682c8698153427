package restaurant.guru.presentation.activity

import com.sun.net.httpserver.HttpServer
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
import restaurant.guru.data.PreferencesImpl
import restaurant.guru.data.remoteDataSource.SpeedEventListener
import restaurant.guru.data.remoteDataSource.api.LogApi
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.data.repository.impl.SpeedLogRepositoryImpl
import restaurant.guru.domain.SpeedLogInteractor
import restaurant.guru.domain.stub
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class SpeedLogTest {

    // Speed log: call times are saved when the app stops and sent, per path, once an hour has passed since.
    @Test
    fun savedCallTimesAreSentPerPathAnHourLater() {
        val requests = LinkedBlockingQueue<String>()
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
        val api = Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(GsonConverterFactory.create()).build()
        val interactor = SpeedLogInteractor(
            SpeedLogRepositoryImpl(api.create(LogApi::class.java), listener),
            stub("sendImageLogs" to Unit, "clearLogs" to Unit, "saveLogs" to Unit),
        )
        try {
            client.newCall(Request.Builder().url("$base/api/v2/places/123/").build()).execute().close()
            interactor.saveLogs() // MainActivityViewModel.onStop
            preferences.saveSpeedLog(preferences.getSpeedLog().copy(time = System.currentTimeMillis() - 61 * 60_000))
            requests.clear()

            interactor.sendLogs() // MainActivityViewModel.onStart

            val sent = requests.poll(10, TimeUnit.SECONDS).orEmpty()
            assertEquals("POST /api/v2/speed_log?nocache=true&mode=places/id", sent.substringBefore("&average_ms="))
            val end = System.currentTimeMillis() + 5_000
            while (preferences.getSpeedLog().logs.isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals(emptyList<Any>(), preferences.getSpeedLog().logs)
        } finally {
            server.stop(0)
        }
    }
}
