package restaurant.guru.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.net.CookieManager
import java.net.CookiePolicy
import kotlinx.coroutines.runBlocking
import okhttp3.JavaNetCookieJar
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import restaurant.guru.data.model.ReviewAgenciesResponse
import restaurant.guru.data.remoteDataSource.api.AuthApi
import restaurant.guru.data.remoteDataSource.api.CommentsApi
import restaurant.guru.data.serializator.ReviewAgenciesDeserializer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GuruServerTest {

    companion object {
        private lateinit var server: GuruServer
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun start() {
            server = GuruServer(0).start()
            base = "http://127.0.0.1:${server.port}"
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    // Each test is its own app: its own cookie jar, as the app's CookieManager holds the session.
    private val client = OkHttpClient.Builder().cookieJar(JavaNetCookieJar(CookieManager(null, CookiePolicy.ACCEPT_ALL))).build()
    private val retrofit = Retrofit.Builder().baseUrl(base).client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(ReviewAgenciesResponse::class.java, ReviewAgenciesDeserializer()).create()))
        .build()

    @Test
    fun searchFindsTheDishInTheChosenCity() {
        val body = client.newCall(Request.Builder().url("$base/api/v2/places?search_text=ramen&location=ci3&perpage=30&page=1").build()).execute().body!!.string()
        val json = JsonParser.parseString(body).asJsonObject
        assertEquals(listOf("Ramen Kintaro"), json.getAsJsonArray("restaurants").map { it.asJsonObject["name"].asString })
        assertEquals(1, json.getAsJsonObject("pager")["found"].asInt)
    }

    @Test
    fun loginChecksThePassword() = runBlocking {
        val auth = retrofit.create(AuthApi::class.java)
        assertEquals(0L, auth.authorize("anna@example.org", "wrong-pass").userId)
        val ok = auth.authorize("anna@example.org", "anna-pass")
        assertEquals(1, ok.success)
        assertEquals(77L, ok.userId)
    }

    @Test
    fun addedReviewIsReadBack() = runBlocking {
        retrofit.create(AuthApi::class.java).authorize("marco@example.org", "marco-pass")
        val comments = retrofit.create(CommentsApi::class.java)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", "Crisp crust, fresh basil").build()
        val id = comments.addComment("Marco", "marco%40example.org", 78, 5, "1010", 1, false, "restaurant", content = body).commentId
        val reviews = comments.placeReviews(1010, mapOf("perpage" to "10", "page" to "1")).reviews!!
        assertEquals(id, reviews.userReview!!.id)
        assertEquals("Crisp crust, fresh basil", reviews.userReview!!.review)
        assertTrue(reviews.reviews!!.any { it.id == id && it.score == 5f })
    }
}
