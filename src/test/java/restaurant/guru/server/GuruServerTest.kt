/*
 * Checks the local GuruServer through the app's own Retrofit APIs, built by
 * CoroutineErrorHandlerRetrofitFactory with GsonManager's Gson. One server on a free port serves
 * the whole class: it starts in BeforeClass and stops in AfterClass. Each test instance gets a
 * fresh OkHttp client whose cookie jar keeps the session from an authorize call. The tests cover a
 * city-limited search, a login with a wrong and then a right password, and a review added and read
 * back for place 1010.
 */
package restaurant.guru.server

import java.net.CookieManager
import java.net.CookiePolicy
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.JavaNetCookieJar
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.data.remoteDataSource.api.AuthApi
import restaurant.guru.data.remoteDataSource.api.CommentsApi
import restaurant.guru.data.remoteDataSource.api.RestaurantsApi
import restaurant.guru.data.remoteDataSource.error_handler.CoroutineErrorHandlerRetrofitFactory
import restaurant.guru.data.remoteDataSource.gson.GsonManager

class GuruServerTest {

    companion object {
        private lateinit var server: GuruServer
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun start() {
            server = GuruServer(0).start()
            // BeforeClass runs before any test instance is built, so base is set when the Retrofit
            // below reads it.
            base = "http://127.0.0.1:${server.port}"
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    // Each test is its own app, built as ApiServiceModule builds it, with its own cookie jar holding the session.
    private val client = OkHttpClient.Builder().cookieJar(JavaNetCookieJar(CookieManager(null, CookiePolicy.ACCEPT_ALL))).build()
    private val retrofit = CoroutineErrorHandlerRetrofitFactory({ client }, { base.toHttpUrl() }, { GsonManager().getGson() }).createRetrofit()

    @Test
    fun searchFindsTheDishInTheChosenCity() = runBlocking {
        // Searches ramen in location ci3, first page of up to 30. Only Ramen Kintaro may match,
        // with found equal to 1.
        val found = retrofit.create(RestaurantsApi::class.java).places(mapOf("search_text" to "ramen", "location" to "ci3", "perpage" to "30", "page" to "1"))
        assertEquals(listOf("Ramen Kintaro"), found.restaurants!!.restaurants!!.map { it.name })
        assertEquals(1, found.pager!!.found)
    }

    @Test
    fun loginChecksThePassword() = runBlocking {
        val auth = retrofit.create(AuthApi::class.java)
        // A refused sign-in carries its reason where the app's error handling reads it.
        val refused = runCatching { auth.authorize("anna@example.org", "wrong-pass") }.exceptionOrNull() as AppException
        assertEquals(listOf("Wrong e-mail or password"), (refused.appError as AppError.MultipleApiError).errorList.map { it.message })
        val ok = auth.authorize("anna@example.org", "anna-pass")
        assertEquals(1, ok.success)
        assertEquals(77L, ok.userId)
    }

    @Test
    fun addedReviewIsReadBack() = runBlocking {
        // Signing in first stores the session cookie in this test's jar, and the comment requests
        // below go through the same client.
        retrofit.create(AuthApi::class.java).authorize("marco@example.org", "marco-pass")
        val comments = retrofit.create(CommentsApi::class.java)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", "Crisp crust, fresh basil").build()
        // The returned commentId is what the read-back must match.
        val id = comments.addComment("Marco", "marco%40example.org", 78, 5, "1010", 1, false, "restaurant", content = body).commentId
        val reviews = comments.placeReviews(1010, mapOf("perpage" to "10", "page" to "1")).reviews!!
        // The read-back shows the new comment as the user's own review and lists it among the
        // reviews with score 5.
        assertEquals(id, reviews.userReview!!.id)
        assertEquals("Crisp crust, fresh basil", reviews.userReview!!.review)
        assertTrue(reviews.reviews!!.any { it.id == id && it.score == 5f })
    }
}
