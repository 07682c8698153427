/*
 * Runs the real repositories through the app's Retrofit stack against a JDK HttpServer on a free
 * loopback port. The handler records each request's path and raw query, Cookie header and body,
 * then answers with whatever status and body the test set beforehand. Property initializers run in
 * declaration order: the server starts first, then app.api.host is pointed at its port inside the
 * builder's initializer, then the Retrofit is made. Each test sets the answer, calls a repository,
 * and asserts on both the parsed result and the recorded request.
 */
package restaurant.guru.data

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.data.remoteDataSource.HttpClientBuilder
import restaurant.guru.data.remoteDataSource.api.AuthApi
import restaurant.guru.data.remoteDataSource.api.CommentsApi
import restaurant.guru.data.remoteDataSource.api.FiltersApi
import restaurant.guru.data.remoteDataSource.api.RestaurantsApi
import restaurant.guru.data.remoteDataSource.api.UserApi
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.data.remoteDataSource.interceptors.QueryInterceptor
import restaurant.guru.data.remoteDataSource.interceptors.UserAgentInterceptor
import restaurant.guru.data.repository.impl.AuthRepositoryImpl
import restaurant.guru.data.repository.impl.ChatRepositoryImpl
import restaurant.guru.data.repository.impl.FilterRepositoryImpl
import restaurant.guru.data.repository.impl.HomeRepositoryImpl
import restaurant.guru.di.ApiServiceModule
import restaurant.guru.di.UtilsModule
import restaurant.guru.utils.resources.LocaleProviderImpl
import retrofit2.Retrofit

/**
 * Repositories over the app's Retrofit set-up (ApiServiceModule's client, GsonManager, the error
 * factory) against a local server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryOverHttpTest {

    /**
     * Read by the handler at request time, so a test sets them before its call; by default the
     * answer is 200 with an empty JSON object.
     */
    private var status = 200
    private var body = "{}"
    private var lastQuery = ""
    /**
     * Null when the last request carried no Cookie header.
     */
    private var lastCookie: String? = null
    private var lastBody = ""
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            lastQuery = "${exchange.requestURI.path}?${exchange.requestURI.rawQuery}"
            lastCookie = exchange.requestHeaders.getFirst("Cookie")
            lastBody = exchange.requestBody.readBytes().decodeToString()
            // The cookie is offered only to a request that brought none. A client that kept it
            // sends it back, and one whose store was emptied is offered it again.
            if (lastCookie == null) exchange.responseHeaders.add("Set-Cookie", "session=s1; Path=/")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is the byte count of the encoded body, not its character count.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // Closing the response body ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val preferences = PreferencesImpl(RuntimeEnvironment.getApplication(), GsonManager().getGson())

    /**
     * This one store serves the builder's cookie manager and is also emptied directly by the
     * logout test.
     */
    private val cookieStore = ApiServiceModule().providePersistentCookieStore(preferences)

    /**
     * The client builder for ApiServiceModule's Retrofits on the local host (app.api.host), made as
     * provideHttpClientBuilder makes it, except that Chucker (used only when isDebug) is left out:
     * its collector needs androidx.room at run time, which is not served.
     */
    private val builder = ApiServiceModule().run {
        // Set here, after the server field has started, so that its port is known when the
        // Retrofits are made.
        System.setProperty("app.api.host", "http://127.0.0.1:${server.address.port}")
        HttpClientBuilder(
            QueryInterceptor(3503196942L, "device", LocaleProviderImpl().locale),
            UserAgentInterceptor("3503196942", System.getProperty("http.agent")),
            provideCookieManager(cookieStore),
            false,
            provideSpeedEventListener(preferences),
            Interceptor { it.proceed(it.request()) },
            preferences,
            providePortInterceptor(),
            provideChatQueryInterceptor(preferences)
        )
    }

    private val retrofit: Retrofit = ApiServiceModule().run { provideRetrofitApi(builder, provideGsonManager()) }

    /**
     * Shared by the cookie test and the two error tests.
     */
    private val auth = AuthRepositoryImpl(
        retrofit.create(AuthApi::class.java),
        retrofit.create(UserApi::class.java),
        retrofit.create(CommentsApi::class.java),
        preferences
    )

    @After
    fun stop() {
        // stop(0) closes at once. Clearing the property keeps later tests in the same JVM from
        // aiming at this closed port.
        server.stop(0)
        System.clearProperty("app.api.host")
    }

    @Test
    fun homeListIsRequestedWithLocationAndParsed() = runBlocking {
        body = """{"city_id":12,"city":"Rome","geo":{"lat":41.9,"lng":12.5},"lists":[],"sets":[],
            "tags":[{"set_id":7,"name":"Terrace","places":3}],"meals":[]}"""

        val lists = HomeRepositoryImpl(retrofit.create(RestaurantsApi::class.java))
            .list("geo" to "41.9,12.5", "2026-01-01 10:00:00")

        assertEquals("Rome", lists.city)
        assertEquals(41.9, lists.geo.lat, 0.0)
        assertEquals("Terrace", lists.tags.single().name)
        // The repository's list call goes to /api/v2/lists.
        assertTrue(lastQuery, lastQuery.startsWith("/api/v2/lists?"))
        // The location pair is sent as the geo parameter, with its value encoded.
        assertTrue(lastQuery, lastQuery.contains("geo=41.9%2C12.5"))
        // app_id comes from the number given to QueryInterceptor, so it is added to requests the
        // repository builds itself.
        assertTrue(lastQuery, lastQuery.contains("app_id=3503196942"))
    }

    @Test
    fun filtersAreSavedWithTheChatRoute() = runBlocking {
        body = """{"features":[],"cuisines":[{"id":3,"name":"Italian"}],"types":[],"sets":[],
            "sorting":{"bylang":{"name":"In my language"}},"meals":[],"tag_meals":[],
            "distance_name":"km","ai_route":"http://127.0.0.1:1/chat_assistant"}"""

        // The two coordinates are joined into geo=1.0,2.0, which is encoded as asserted below.
        FilterRepositoryImpl(retrofit.create(FiltersApi::class.java), preferences).filters(1.0, 2.0)

        assertEquals("Italian", preferences.filters.cuisines.single().name)
        // The answer's ai_route is kept as the chat base address.
        assertEquals("http://127.0.0.1:1/chat_assistant", preferences.fetchChatBaseUrl())
        assertTrue(lastQuery, lastQuery.contains("geo=1.0%2C2.0"))
    }

    @Test
    fun sessionCookieIsKeptAndDroppedOnLogout() = runBlocking {
        // The first call has no cookie, so the server sets session=s1. The second call sends it
        // back.
        auth.verify("t", "1")
        auth.verify("t", "1")
        assertEquals("session=s1", lastCookie)

        // With the store emptied, the next request carries no Cookie header.
        cookieStore.removeAll()
        auth.verify("t", "1")
        assertEquals(null, lastCookie)
    }

    @Test
    fun chatGoesToTheSavedChatAddressWithItsOwnCookie() = runBlocking {
        // The chat address points at this same server under /chat_assistant, so chat requests
        // reach the same handler.
        preferences.saveChatBaseUrl("http://127.0.0.1:${server.address.port}/chat_assistant")
        body = """{"success":true,"response":"<p>Hi</p>"}"""
        val chat = ChatRepositoryImpl(
            ApiServiceModule().run { provideChatApi(provideChatRetrofit(builder, provideGsonManager())) },
            preferences,
            UtilsModule.provideLoggerInConsole()
        )

        assertEquals("<p>Hi</p>", chat.ping().response)
        // The chat call's path pierre_assistant is appended below the saved base path.
        assertTrue(lastQuery, lastQuery.startsWith("/chat_assistant/pierre_assistant"))
        // The request body is a multipart form whose action part carries ping.
        assertTrue(lastBody, lastBody.contains("name=\"action\"") && lastBody.contains("ping"))
        chat.clear()
        // clear is sent with the session the chat client received, and preferences keep it as the
        // chat cookie.
        assertEquals("session=s1", lastCookie)
        assertEquals("session=s1", preferences.chatCookie)
    }

    @Test
    fun businessErrorsBecomeMultipleApiError() = runBlocking {
        // The status is still 200; success 0 with an errors array is enough to give one ApiError
        // per message.
        body = """{"success":0,"errors":["E-mail taken"]}"""

        assertEquals(
            AppError.MultipleApiError(listOf(AppError.ApiError("E-mail taken"))),
            appErrorOf { auth.register("n", "e@x", "p") }
        )
    }

    @Test
    fun unauthorisedBecomesAuthErrorAndOtherStatusHttpError() = runBlocking {
        // A 401 maps to AuthError. A 500 with a body that is not JSON still maps to HttpError
        // carrying the status.
        status = 401
        assertEquals(AppError.AuthError, appErrorOf { auth.removeAccount() })
        status = 500
        body = "oops"
        assertEquals(AppError.HttpError(500), appErrorOf { auth.removeAccount() })
    }

    /**
     * Returns the AppError carried by an AppException; any other exception passes through.
     */
    private suspend fun appErrorOf(block: suspend () -> Unit): AppError {
        try {
            block()
        } catch (e: AppException) {
            return e.appError
        }
        fail("no AppException")
        // fail always throws, but Kotlin sees it as returning, so error supplies the Nothing the
        // return type needs.
        error("unreachable")
    }
}
